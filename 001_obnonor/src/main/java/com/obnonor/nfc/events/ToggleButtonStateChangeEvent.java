package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;

/**
 * Callback for a change of the selection state of a toggle button (check box, radio button).
 */
public class ToggleButtonStateChangeEvent extends Event {
	/**
	 * The new selection state.
	 */
	private boolean _selected;

	/**
	 * Only the text "true", in any case, gives true; absent or other text leaves false.
	 */
	public ToggleButtonStateChangeEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		_selected = Boolean.valueOf(parameters.getParameter("selected")).booleanValue();
	}

	/**
	 * Get the new selection state.
	 */
	public boolean getSelected() {
		return _selected;
	}
}
