package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;

/**
 * Base of all NFC events: the component that fired the event (named by the "id" parameter) and the
 * application it belongs to.
 */
public class Event {
	/**
	 * The parameters of the event as the dispatcher passed them.
	 */
	private IEventParameters _parameters;
	/**
	 * The application the event is dispatched in.
	 */
	private Application _application;
	/**
	 * The component that fired the event, null when no component has the id.
	 */
	private Component _source;

	public Event(IEventParameters parameters, Application application) {
		_parameters = parameters;
		_application = application;
		_source = parameters.getEventComponent(application, parameters
				.getParameter("id"));
	}

	/**
	 * Get the component that fired the event.
	 */
	public Component getSource() {
		return _source;
	}

	/**
	 * Get the application the event is dispatched in.
	 */
	public Application getApplication() {
		return _application;
	}

	/**
	 * Get the parameters of the event.
	 */
	protected IEventParameters getParameters() {
		return _parameters;
	}
}
