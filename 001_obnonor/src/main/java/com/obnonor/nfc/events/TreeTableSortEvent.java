package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Column;

/**
 * Callback fired before a tree or table is sorted; a listener may cancel the sort.
 */
public class TreeTableSortEvent extends CancelableEvent {
	/**
	 * The column to sort by.
	 */
	private Column _column;

	/**
	 * The cast throws ClassCastException when "columnId" names a component that is not a Column.
	 */
	public TreeTableSortEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		_column = (Column) parameters.getEventComponent(application, parameters
				.getParameter("columnId"));
	}

	/**
	 * Get the column to sort by.
	 */
	public Column getColumn() {
		return _column;
	}
}
