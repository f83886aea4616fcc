package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Cell;
import com.obnonor.nfc.components.Component;

/**
 * Callback that is fired when user event causes an cell editor to close inside
 * of <code>TreeTable</code>.
 */
public class TreeTableEditorCloseEvent extends Event {
	/**
	 * The cell being edited.
	 */
	private Cell _cell;
	/**
	 * The editor.
	 */
	private Component _component;
	/**
	 * The text of the editor.
	 */
	private String _text;
	/**
	 * Flag if event was cancelled.
	 */
	private boolean _wasCancelled;

	public TreeTableEditorCloseEvent(IEventParameters parameters,
			Application application) {
		super(parameters, application);

		// Throws ClassCastException if the id resolves to a component that is not a Cell.
		_cell = (Cell) parameters.getEventComponent(application, parameters
				.getParameter("cellId"));

		_component = parameters.getEventComponent(application, parameters
				.getParameter("editorId"));

		_text = parameters.getParameter("text");
		{
			String wasCancelled = parameters.getParameter("wasCancelled");
			// Boolean.valueOf gives true only for "true" in any letter case. Any other text gives
			// false, and so does a missing parameter.
			if (wasCancelled != null)
				_wasCancelled = Boolean.valueOf(wasCancelled).booleanValue();
		}
	}

	/**
	 * Get the cell being edited.
	 */
	public Cell getCell() {
		return _cell;
	}

	/**
	 * Get the editor.
	 */
	public Component getComponent() {
		return _component;
	}

	/**
	 * Get the text of the editor.
	 */
	public String getText() {
		return _text;
	}

	/**
	 * Get if event was cancelled.
	 */
	public boolean getWasCancelled() {
		return _wasCancelled;
	}
}
