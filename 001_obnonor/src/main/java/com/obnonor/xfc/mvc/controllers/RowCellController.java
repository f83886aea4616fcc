/*
 * Keeps two-way maps between data objects and the Row components that show them, and turns the
 * current row or cell selection into arrays of those data objects. Subclasses supply the selected
 * rows, the selection mode and the place where a tree-table state listener is registered. The
 * first addSelectionChangeListener call installs one internal listener there, which forwards each
 * state change to every registered selection listener. addMappings and removeMappings keep both
 * maps in step.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.BindingType;
import com.obnonor.nfc.mvc.listeners.IDataSelectionChangeListener;
import com.obnonor.xfc.components.Cell;
import com.obnonor.xfc.components.Row;
import com.obnonor.xfc.events.TreeTableStateChangeEvent;
import com.obnonor.xfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.xfc.mvc.renderers.CellRenderer;
import com.obnonor.xfc.mvc.renderers.RowRenderer;
import com.obnonor.xfc.types.SelectionModeType;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

abstract class RowCellController {
	final static RowRenderer DEFAULT_ROW_RENDERER = new RowRenderer();
	final static CellRenderer DEFAULT_CELL_RENDERER = new CellRenderer();
	/**
	 * Shared empty results, so callers with nothing to map get an empty array rather than null.
	 */
	final static Row[] NO_ROWS = new Row[0];
	final static Object[] NO_DATA = new Object[0];

	protected RowRenderer _rowRenderer = DEFAULT_ROW_RENDERER;
	protected BindingType _bindingType = BindingType.ONE_WAY;

	// Keep maps of the data to row mappings and row to data mappings
	private Hashtable _dataToRowMappings = new Hashtable();
	/**
	 * Values of the data-to-row map are Vectors of Row, so one data object may have several rows;
	 * here each row maps to one data object, and a later put for the same row replaces it.
	 */
	private Hashtable _rowToDataMappings = new Hashtable();

	protected Vector _selectionChangeListeners = new Vector();
	private ITreeTableStateChangeListener _globalStateChangeListener = null;

	public RowCellController() {
		super();
	}

	/**
	 * Passing null restores the shared default renderer instead of storing null.
	 */
	public final void setRowRenderer(RowRenderer renderer) {
		if (renderer == null) {
			_rowRenderer = DEFAULT_ROW_RENDERER;
		} else {
			_rowRenderer = renderer;
		}
	}

	public final RowRenderer getRowRenderer() {
		return _rowRenderer;
	}

	public final BindingType getBindingType() {
		return _bindingType;
	}

	public final void setBindingType(BindingType bindingType) {
		_bindingType = bindingType;
	}

	public final Object[] getDataForSelectedRows() {
		return getDataForRows(getSelectedRows());
	}

	public final Object getDataForRow(Row row) {
		// Returns null for a row that was never mapped.
		return getRowToDataMappings().get(row);
	}

	public final Object[] getDataForRows(Row[] rows) {
		Object[] data = NO_DATA;

		if (rows != null && rows.length > 0) {
			data = new Object[rows.length];
			for (int i = 0; i < rows.length; i++) {
				data[i] = getDataForRow(rows[i]);
			}
		}

		return data;
	}

	public final Row[] getRowsForData(Object dataObject) {
		Row[] rows = null;
		// A data object mapped to rows r1 then r2 yields [r1, r2]; an unmapped object yields
		// NO_ROWS, never null.
		Vector rowsVector = (Vector) getDataToRowMappings().get(dataObject);
		if (rowsVector != null) {
			rows = new Row[rowsVector.size()];
			rowsVector.copyInto(rows);
		} else {
			rows = NO_ROWS;
		}

		return rows;
	}

	public final Object getDataForCell(Component component) {
		// The cell's parent is cast to Row, so the component must sit directly in a row.
		return getDataForRow((Row) component.getParent());
	}

	public abstract Row[] getSelectedRows();

	public final void addSelectionChangeListener(
			IDataSelectionChangeListener listener) {
		// The field check inside means only the first call registers the global listener. The same
		// selection listener added twice is stored twice and notified twice.
		initializeGlobalStateChangeListener();
		_selectionChangeListeners.addElement(listener);
	}

	public final void removeSelectionChangeListener(
			IDataSelectionChangeListener listener) {
		_selectionChangeListeners.removeElement(listener);
	}

	Hashtable getDataToRowMappings() {
		return _dataToRowMappings;
	}

	Hashtable getRowToDataMappings() {
		return _rowToDataMappings;
	}

	final void addMappings(Object dataObject, Row row) {
		Hashtable dataToRowMappings = getDataToRowMappings();
		if (dataToRowMappings.containsKey(dataObject)) {
			((Vector) dataToRowMappings.get(dataObject)).addElement(row);
		} else {
			Vector rowsForData = new Vector();
			rowsForData.addElement(row);
			dataToRowMappings.put(dataObject, rowsForData);
		}

		getRowToDataMappings().put(row, dataObject);
	}

	final void removeMappings(Object dataObject) {
		if (getDataToRowMappings().containsKey(dataObject)) {
			Vector rowsForData = (Vector) getDataToRowMappings().get(dataObject);
			int numRows = rowsForData.size();
			for (int i = 0; i < numRows; i++) {
				// Drops each row's reverse entry before the data key itself; data with no mapping
				// is ignored.
				getRowToDataMappings().remove(rowsForData.elementAt(i));
			}

			getDataToRowMappings().remove(dataObject);
		}
	}

	Row[] getSelectedRows(Row[] rows) {
		Row[] selectedRows = NO_ROWS;

		if (rows != null && rows.length != 0) {
			// Locks on the first row's DOM lock, so all given rows are expected to share one
			// document.
			synchronized(rows[0].getDomLockObject()) {
				Vector selectedRowsVector = new Vector();

				for (int i = 0; i < rows.length; i++) {
					if (rows[i].getSelected()) {
						selectedRowsVector.addElement(rows[i]);
					}

					// Children are searched even under unselected rows. Rows A (selected) with
					// child B (selected) and C (unselected) with child D (selected) give [A, B,
					// D].
					retrieveSelectedSubRows(selectedRowsVector, rows[i]);
				}

				if (selectedRowsVector.size() > 0) {
					selectedRows = new Row[selectedRowsVector.size()];
					selectedRowsVector.copyInto(selectedRows);
				}
			}
		}

		return selectedRows;
	}

	final void clearMappings() {
		getRowToDataMappings().clear();
		getDataToRowMappings().clear();
	}

	final void initializeGlobalStateChangeListener() {
		if (_globalStateChangeListener == null) {
			_globalStateChangeListener = new ITreeTableStateChangeListener() {

				public void processEvent(TreeTableStateChangeEvent event) {
					Enumeration listeners = _selectionChangeListeners
							.elements();
					while (listeners.hasMoreElements()) {
						IDataSelectionChangeListener listener = (IDataSelectionChangeListener) listeners
								.nextElement();
						// The mode is read for each listener on each event; in modes other than
						// these four, no listener is called.
						SelectionModeType selectionMode = getSelectionMode();
						if ((selectionMode == SelectionModeType.SINGLEROW) 
							|| (selectionMode == SelectionModeType.MULTIROW)) {
							Row[] rows = event.getSelectedRows();
							listener.onSelectionChange(getDataForRows(rows),
									rows);
						}
						else if ((selectionMode == SelectionModeType.SINGLECELL)
							|| (selectionMode == SelectionModeType.MULTICELL)) {
							Cell[] cells = event.getSelectedCells();
							// Cells are reduced to their distinct parent rows: cells in r1, r1, r2
							// give rows [r1, r2] and the data of those two rows.
							Vector rowsVector = new Vector(cells.length);
							for (int i = 0; i < cells.length; i++) {
								Row row = (Row)cells[i].getParent();
								if (!rowsVector.contains(row)) {
									rowsVector.addElement(row);
								}
							}
							
							Row[] rows = new Row[rowsVector.size()];
							rowsVector.copyInto(rows);
							listener.onSelectionChange(getDataForRows(rows),
									rows);
						}
					}
				}
			};

			addStateChangeListener(_globalStateChangeListener);
		}
	}

	/**
	 * Depth-first, each selected child is added before its own descendants.
	 */
	private void retrieveSelectedSubRows(Vector selectedRowsVector, Row row) {
		Row[] subRows = row.getRows();
		if ((subRows != null) && (subRows.length > 0)) {
			for (int i = 0; i < subRows.length; i++) {
				if (subRows[i].getSelected()) {
					selectedRowsVector.addElement(subRows[i]);
				}
				retrieveSelectedSubRows(selectedRowsVector, subRows[i]);
			}
		}
	}

	abstract void addStateChangeListener(ITreeTableStateChangeListener listener);

	abstract SelectionModeType getSelectionMode();

}
