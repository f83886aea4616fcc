package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback for the selection of cells, columns or rows; the selection comes from the state change
 * event.
 */
public class TreeTableSelectEvent extends TreeTableStateChangeEvent {

	public TreeTableSelectEvent(IEventParameters parameters, Application application) {
		super(parameters, application);
	}
}
