package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback for a change of a scroll pane's position; it carries the source component only.
 */
public class ScrollPanePositionChangeEvent extends Event {

	public ScrollPanePositionChangeEvent(IEventParameters parameters, Application application) {
		super(parameters, application);
	}
}
