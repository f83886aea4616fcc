package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * General purpose command callback (button press, menu item choice); it carries the source component only.
 */
public class CommandEvent extends Event {

	public CommandEvent(IEventParameters parameters, Application application) {
		super(parameters, application);
	}
}
