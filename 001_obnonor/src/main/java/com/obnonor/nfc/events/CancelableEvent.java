package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * An event whose default handling on the client a listener can cancel.
 */
public class CancelableEvent extends Event {

	public CancelableEvent(IEventParameters parameters, Application application) {
		super(parameters, application);
	}

	/**
	 * Cancels the default handling of the event: the dispatcher hands Boolean.FALSE back to the
	 * caller as the event's return value.
	 */
	public void cancelDefaultHandler() {
		getParameters().setEventReturnObject(Boolean.FALSE);
	}
}
