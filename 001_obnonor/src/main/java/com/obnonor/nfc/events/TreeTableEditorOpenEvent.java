package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Cell;
import com.obnonor.nfc.components.Component;

/**
 * Callback that is fired when user event causes an cell editor to open inside of
 * <code>TreeTable</code>.
 */
public class TreeTableEditorOpenEvent extends Event {
	/**
	 * The cell being edited.
	 */
	private Cell _cell;
	/**
	 * The editor.
	 */
	private Component _component;
	/**
	 * The initial text of the editor.
	 */
	private String _text;

	public TreeTableEditorOpenEvent(IEventParameters parameters,
			Application application) {
		super(parameters, application);

		// The cast throws ClassCastException when the resolved component is not a Cell.
		_cell = (Cell) parameters.getEventComponent(application, parameters
				.getParameter("cellId"));

		_component = parameters.getEventComponent(application, parameters
				.getParameter("editorId"));

		// Null when the request carries no text parameter.
		_text = parameters.getParameter("text");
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
	 * Get the initial text of the editor.
	 */
	public String getText() {
		return _text;
	}
}
