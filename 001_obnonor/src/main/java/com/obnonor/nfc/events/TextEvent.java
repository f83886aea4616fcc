package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback for text entered into a text input component.
 */
public class TextEvent extends Event {
	/**
	 * The text of the component.
	 */
	private String _text;
	/**
	 * The value of the component.
	 */
	private String _value;

	/**
	 * Both values are kept as received; either is null when its parameter is absent.
	 */
	public TextEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		_text = parameters.getParameter("text");
		_value = parameters.getParameter("value");
	}

	/**
	 * Get the text of the component.
	 */
	public String getText() {
		return _text;
	}

	/**
	 * Get the value of the component.
	 */
	public String getValue() {
		return _value;
	}
}
