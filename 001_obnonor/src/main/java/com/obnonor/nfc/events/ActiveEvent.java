package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback for a component gaining or losing focus; it carries the source component only.
 */
public class ActiveEvent extends Event {

	public ActiveEvent(IEventParameters parameters, Application application) {
		super(parameters, application);
	}
}
