package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Cell;

/**
 * Callback for the edit of a cell being completed.
 */
public class TreeTableEditEvent extends Event {
	/**
	 * The edited cell.
	 */
	private Cell _cell;
	/**
	 * The new text of the cell.
	 */
	private String _text;

	/**
	 * The cast throws ClassCastException when "cellId" names a component that is not a Cell.
	 */
	public TreeTableEditEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		_cell = (Cell) parameters.getEventComponent(application, parameters
				.getParameter("cellId"));
		_text = parameters.getParameter("text");
	}

	/**
	 * Get the edited cell.
	 */
	public Cell getCell() {
		return _cell;
	}

	/**
	 * Get the new text of the cell.
	 */
	public String getText() {
		return _text;
	}
}
