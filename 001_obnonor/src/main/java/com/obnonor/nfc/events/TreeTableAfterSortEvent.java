package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback fired right after a tree or table is sorted; it carries the source component only.
 */
public class TreeTableAfterSortEvent extends Event {

	public TreeTableAfterSortEvent(IEventParameters parameters, Application application) {
		super(parameters, application);
	}
}
