package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback fired before a component loses focus; a listener may cancel the focus change.
 */
public class BeforeActiveLostEvent extends CancelableEvent {

	public BeforeActiveLostEvent(IEventParameters parameters, Application application) {
		super(parameters, application);
	}
}
