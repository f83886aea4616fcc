package com.obnonor.nfc.mvc.controllers;

import com.obnonor.nfc.components.Column;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.Row;
import com.obnonor.nfc.components.Table;

public class TableControllerContext extends ControllerContext {
	// cached indexes; -1 means not yet known and looked up on demand
	int _rowIndex = -1;
	int _colIndex = -1;

	// the row and column let the indexes be looked up from the table
	Row _row = null;
	Column _col = null;
	Table _table = null;

	TableControllerContext() {
		super();
	}

	TableControllerContext(Component cell, Object dataObject, Object value) {
		super(cell, dataObject, value);
	}

	public Column getColumn() {
		return _col;
	}

	void setColumn(Column col) {
		_col = col;
	}

	public int getColumnIndex() {
		if ((_colIndex == -1) && (_table != null) && (_col != null)) {
			Column[] cols = _table.getColumns();
			if (cols != null) {
				// the looked up index is 1 based
				for (int i = 0; i < cols.length; i++) {
					if (cols[i] == _col) {
						_colIndex = (i + 1);
						break;
					}
				}
			}
		}
		// If the column is not found the index stays -1, and the search runs again on the next
		// call.
		return _colIndex;
	}

	/**
	 * Stored as given, with no base conversion. TableController sets zero-based indexes, and these
	 * skip the one-based lookup.
	 */
	void setColumnIndex(int colIndex) {
		_colIndex = colIndex;
	}

	public Row getRow() {
		return _row;
	}

	void setRow(Row row) {
		_row = row;

	}

	public int getRowIndex() {
		if ((_rowIndex == -1) && (_table != null) && (_row != null)) {
			Row[] rows = _table.getRows();
			if (rows != null) {
				// the looked up index is 1 based
				for (int i = 0; i < rows.length; i++) {
					if (rows[i] == _row) {
						_rowIndex = (i + 1);
						break;
					}
				}
			}
		}
		// If the row is not found the index stays -1, and the lookup repeats on every call.
		return _rowIndex;
	}

	void setRowIndex(int rowIndex) {
		_rowIndex = rowIndex;
	}

	public Table getTable() {
		return _table;
	}

	void setTable(Table table) {
		_table = table;
	}
}
