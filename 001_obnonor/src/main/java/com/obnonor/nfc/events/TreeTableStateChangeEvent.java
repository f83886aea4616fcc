package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Cell;
import com.obnonor.nfc.components.Column;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.Row;

/**
 * Callback for a change of the selection of a table, tree or tree table.
 */
public class TreeTableStateChangeEvent extends Event {
	/**
	 * The selected cells.
	 */
	private Cell[] _selectedCells;
	/**
	 * The selected columns.
	 */
	private Column[] _selectedColumns;
	/**
	 * The selected rows.
	 */
	private Row[] _selectedRows;

	/**
	 * The "cellId", "columnId" and "rowId" parameters list the ids of the selected components,
	 * comma separated. Each array stays null when its parameter is absent. arraycopy throws
	 * ArrayStoreException if an id names a component of another kind.
	 */
	public TreeTableStateChangeEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		String ids = parameters.getParameter("cellId");
		if (ids != null) {
			Component[] selected = Utils.findComponents(application, ids);
			_selectedCells = new Cell[selected.length];
			System.arraycopy(selected, 0, _selectedCells, 0, selected.length);
		}
		ids = parameters.getParameter("columnId");
		if (ids != null) {
			Component[] selected = Utils.findComponents(application, ids);
			_selectedColumns = new Column[selected.length];
			System.arraycopy(selected, 0, _selectedColumns, 0, selected.length);
		}
		ids = parameters.getParameter("rowId");
		if (ids != null) {
			Component[] selected = Utils.findComponents(application, ids);
			_selectedRows = new Row[selected.length];
			System.arraycopy(selected, 0, _selectedRows, 0, selected.length);
		}
	}

	/**
	 * Get the selected cells.
	 */
	public Cell[] getSelectedCells() {
		return _selectedCells;
	}

	/**
	 * Get the selected columns.
	 */
	public Column[] getSelectedColumns() {
		return _selectedColumns;
	}

	/**
	 * Get the selected rows.
	 */
	public Row[] getSelectedRows() {
		return _selectedRows;
	}
}
