package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Row;

/**
 * Callback for a branch being expanded. Base of the collapse and first expand events.
 */
public class TreeTableExpandEvent extends Event {
	/**
	 * The row of the branch.
	 */
	private Row _row;
	/**
	 * The index of the row.
	 */
	private int _rowIndex;

	/**
	 * The cast throws ClassCastException when "rowId" names a component that is not a Row. An
	 * absent rowIndex stays 0; a non-numeric one throws NumberFormatException.
	 */
	public TreeTableExpandEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		_row = (Row) parameters.getEventComponent(application, parameters
				.getParameter("rowId"));
		String strRowIndex = parameters.getParameter("rowIndex");
		if (strRowIndex != null)
			_rowIndex = Integer.parseInt(strRowIndex);
	}

	/**
	 * Get the row of the branch.
	 */
	public Row getRow() {
		return _row;
	}

	/**
	 * Get the index of the row.
	 */
	public int getRowIndex() {
		return _rowIndex;
	}
}
