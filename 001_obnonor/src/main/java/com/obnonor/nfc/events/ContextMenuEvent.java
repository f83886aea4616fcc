package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback fired when a context menu is requested over a component.
 */
public class ContextMenuEvent extends Event {
	/**
	 * The x coordinate of the mouse pointer.
	 */
	private int _x;
	/**
	 * The y coordinate of the mouse pointer.
	 */
	private int _y;
	/**
	 * The modifiers (e.g. control, alt, shift) depressed with the mouse button.
	 */
	private String _mods;

	/**
	 * Reads the same x, y and mods parameters as the drag events. Absent coordinates stay 0, and
	 * non-numeric ones throw NumberFormatException.
	 */
	public ContextMenuEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		String strx = parameters.getParameter("x");
		if (strx != null)
			_x = Integer.parseInt(strx);
		String stry = parameters.getParameter("y");
		if (stry != null)
			_y = Integer.parseInt(stry);
		_mods = parameters.getParameter("mods");
	}

	/**
	 * Get the x coordinate of the mouse pointer.
	 */
	public int getX() {
		return _x;
	}

	/**
	 * Get the y coordinate of the mouse pointer.
	 */
	public int getY() {
		return _y;
	}

	/**
	 * Get the modifiers (e.g. control, alt, shift) depressed with the mouse button.
	 */
	public String getMods() {
		return _mods;
	}
}
