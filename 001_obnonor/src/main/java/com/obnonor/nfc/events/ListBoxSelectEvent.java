package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback for the selection of items of a list box; the selected items come from the state
 * change event.
 */
public class ListBoxSelectEvent extends ListBoxStateChangeEvent {

	public ListBoxSelectEvent(IEventParameters parameters, Application application) {
		super(parameters, application);
	}
}
