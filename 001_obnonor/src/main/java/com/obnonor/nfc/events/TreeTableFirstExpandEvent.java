package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback for a branch being expanded for the first time; row and row index come from the expand event.
 */
public class TreeTableFirstExpandEvent extends TreeTableExpandEvent {

	public TreeTableFirstExpandEvent(IEventParameters parameters, Application application) {
		super(parameters, application);
	}
}
