package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback for a branch being collapsed; row and row index come from the expand event.
 */
public class TreeTableCollapseEvent extends TreeTableExpandEvent {

	public TreeTableCollapseEvent(IEventParameters parameters, Application application) {
		super(parameters, application);
	}
}
