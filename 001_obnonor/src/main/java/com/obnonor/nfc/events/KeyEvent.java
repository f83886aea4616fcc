package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback for a keyboard key going down, coming up or typing a character.
 */
public class KeyEvent extends Event {
	/**
	 * The code of the key.
	 */
	private int _keyCode;
	/**
	 * The modifiers (e.g. control, alt, shift) depressed with the key.
	 */
	private String _mods;

	/**
	 * An absent keyCode stays 0; a non-numeric one throws NumberFormatException.
	 */
	public KeyEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		String strKeyCode = parameters.getParameter("keyCode");
		if (strKeyCode != null)
			_keyCode = Integer.parseInt(strKeyCode);
		_mods = parameters.getParameter("mods");
	}

	/**
	 * Get the code of the key.
	 */
	public int getKeyCode() {
		return _keyCode;
	}

	/**
	 * Get the modifiers (e.g. control, alt, shift) depressed with the key.
	 */
	public String getMods() {
		return _mods;
	}
}
