package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback for a select or state change on a chart; it carries the source component only.
 */
public class ChartEvent extends Event {

	public ChartEvent(IEventParameters parameters, Application application) {
		super(parameters, application);
	}
}
