package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback for a change of a scroll bar's or slider's position.
 */
public class ScrollStateChangeEvent extends Event {
	/**
	 * The new position.
	 */
	private int _position;

	/**
	 * A missing position parameter leaves 0; a non-numeric value throws NumberFormatException.
	 */
	public ScrollStateChangeEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		String strPosition = parameters.getParameter("position");
		if (strPosition != null)
			_position = Integer.parseInt(strPosition);
	}

	/**
	 * Get the new position.
	 */
	public int getPosition() {
		return _position;
	}
}
