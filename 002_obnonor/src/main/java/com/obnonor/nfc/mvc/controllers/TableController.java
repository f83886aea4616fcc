/*
 * Renders an IDataProvider's objects as Table rows. refresh clears the mappings and rows, sets up
 * columns and headers, then renders one row per object. Each cell value comes from the
 * IIndexedValueProvider by column index and is built by the renderer registered for that index, or
 * the default one. Unless binding is ONE_TIME, the controller listens to the provider, so adds,
 * removes and changes touch only the affected rows. Under TWO_WAY it also listens to the table's
 * edits and writes edited cell text back through setValue. Set the binding type before the
 * provider and table, because their setters read it.
 */
package com.obnonor.nfc.mvc.controllers;

import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Cell;
import com.obnonor.nfc.components.Column;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.Header;
import com.obnonor.nfc.components.Row;
import com.obnonor.nfc.components.Table;
import com.obnonor.nfc.events.TreeTableEditEvent;
import com.obnonor.nfc.listeners.ITreeTableEditListener;
import com.obnonor.nfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.nfc.mvc.model.DataEvent;
import com.obnonor.nfc.mvc.model.IDataListener;
import com.obnonor.nfc.mvc.model.IDataProvider;
import com.obnonor.nfc.mvc.model.IIndexedValueProvider;
import com.obnonor.nfc.mvc.renderers.CellRenderer;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.nfc.types.SelectionModeType;
import com.obnonor.util.Utils;
import com.obnonor.xml.Element;

import java.util.Hashtable;
import java.util.Vector;

public class TableController extends RowCellController implements IDataListener,
		ITreeTableEditListener {
	/**
	 * -1 means the column count is unknown; getColumnCount then tries to take it from the table's
	 * columns.
	 */
	private final static int NOT_CONFIGURED = -1;
	private final static int NO_MATCHING_CELL = -1;

	private final static CellRenderer s_baseCellRenderer = new CellRenderer();
	private IComponentRenderer _defaultCellRenderer = s_baseCellRenderer;
	/**
	 * Keyed by Integer column index; any index without an entry falls back to
	 * _defaultCellRenderer.
	 */
	Hashtable _indexToCellRendererMappings = new Hashtable();
	private int _columnCount = NOT_CONFIGURED;
	private String[] _columnHeaders;
	private IDataProvider _dataProvider;
	private IIndexedValueProvider _indexedValueProvider;
	private Table _table;

	public void setDefaultCellRenderer(IComponentRenderer cellRenderer) {
		_defaultCellRenderer = cellRenderer;
	}

	public IComponentRenderer getDefaultCellRenderer() {
		return _defaultCellRenderer;
	}

	public Row[] getSelectedRows() {
		return super.getSelectedRows(getTable().getRows());
	}

	public TableController() {
	}

	/**
	 * Setting the binding type first matters, because setDataProvider and setTable decide listener
	 * registration from it.
	 */
	public TableController(BindingType bindingType) {
		setBindingType(bindingType);
	}

	public TableController(BindingType bindingType,
			IDataProvider dataProvider,
			IIndexedValueProvider indexedValueProvider, Table table) {
		setBindingType(bindingType);
		setDataProvider(dataProvider);
		setIndexedValueProvider(indexedValueProvider);
		setTable(table);
	}

	/**
	 * Keeps the base ONE_WAY binding: the controller registers as a data listener but not as an
	 * edit listener.
	 */
	public TableController(IDataProvider dataProvider,
			IIndexedValueProvider indexedValueProvider, Table table) {
		setDataProvider(dataProvider);
		setIndexedValueProvider(indexedValueProvider);
		setTable(table);
	}

	public void refresh(DataEvent event) {
		// make sure all the properties are set
		checkConfiguration();
		// Clears the mappings before the rows are rebuilt, so no entry refers to a removed row.
		// The event is not read, which lets handle pass null.
		clearMappings();
		removeExistingRows();
		renderHeaders();
		renderRows();
	}

	public void dataAdded(DataEvent event) {
		// make sure all the properties are set
		checkConfiguration();

		// for Data added we're going to render the data as the last row in the
		// table (row 0 when the table has no rows yet).
		Row[] rows = _table.getRows();
		// Appends the row. For example, with 3 existing rows the new row gets index 3, matching
		// the 0-based indexes that renderRows assigns.
		renderRow(event.getData(), rows == null ? 0 : rows.length);
	}

	public void dataRemoved(DataEvent event) {
		checkConfiguration();
		// Removes every row mapped to the object; data with no mapping, as under ONE_TIME, leaves
		// the table unchanged.
		removeRow(event.getData());
	}

	public void dataChanged(DataEvent event) {
		checkConfiguration();
		refreshRows(event.getData());
	}

	public void processEvent(TreeTableEditEvent event) {
		Cell cell = event.getCell();
		if (cell != null) {
			// Edit events without a cell are ignored.
			updateModelData(cell);
		}

	}

	public void setCellRenderer(IComponentRenderer renderer, int cellIndex) {
		// Replaces any renderer already stored for the same index.
		_indexToCellRendererMappings.put(new Integer(cellIndex), renderer);
	}

	public IComponentRenderer getCellRenderer(int index) {
		return (IComponentRenderer) _indexToCellRendererMappings
				.get(new Integer(index));
	}

	public int getColumnCount() {
		// Once found, the count is cached and not recomputed if columns change later. It stays -1
		// while there is no table or the table has no columns.
		if (_columnCount == NOT_CONFIGURED) {
			Table table = getTable();
			Column[] columns = (table == null) ? null : table.getColumns();

			if (columns != null) {
				_columnCount = columns.length;
			}
		}

		return _columnCount;
	}

	public void setColumnCount(int columnCount) {
		_columnCount = columnCount;
	}

	public String[] getColumnHeaders() {
		return _columnHeaders;
	}

	public void setColumnHeaders(String[] columnHeaders) {
		_columnHeaders = columnHeaders;
	}

	public IDataProvider getDataProvider() {
		return _dataProvider;
	}

	public void setDataProvider(IDataProvider dataProvider) {
		// Detaches from the previous provider first so it no longer notifies this controller.
		if (_dataProvider != null)
			_dataProvider.removeDataListener(this);
		_dataProvider = dataProvider;
		// The new provider must be non-null unless binding is ONE_TIME, since addDataListener is
		// called on it.
		if (!getBindingType().equals(BindingType.ONE_TIME)) {
			_dataProvider.addDataListener(this);
		}
	}

	public IIndexedValueProvider getIndexedValueProvider() {
		return _indexedValueProvider;
	}

	public void setIndexedValueProvider(
			IIndexedValueProvider indexedValueProvider) {
		_indexedValueProvider = indexedValueProvider;
	}

	public Application getApplication() {
		return _table.getApplication();
	}

	public Table getTable() {
		return _table;
	}

	public void setTable(Table table) {
		_table = table;
		if (getBindingType().equals(BindingType.TWO_WAY)) {
			_table.addEditListener(this);
		}
	}

	protected void removeRow(Object dataObject) {
		Table table = getTable();
		Hashtable dataToRowMappings = getDataToRowMappings();
		if (dataToRowMappings.containsKey(dataObject)) {
			Vector rowsForData = (Vector) dataToRowMappings.get(dataObject);
			int numRows = rowsForData.size();
			for (int i = 0; i < numRows; i++) {
				table.removeRow((Row) rowsForData.elementAt(i));
			}

			removeMappings(dataObject);
		}
	}

	protected void refreshRows(Object dataObject) {
		// ONE_TIME rendering records no mappings, so there would be no rows to find.
		if (_bindingType == BindingType.ONE_TIME) {
			throw new IllegalStateException(
					"refresh rows can not be called with one time binding");
		}

		Hashtable dataToRowMappings = getDataToRowMappings();
		if (dataToRowMappings.containsKey(dataObject)) {
			Vector rowsForData = (Vector) dataToRowMappings.get(dataObject);
			int numRows = rowsForData.size();
			for (int i = 0; i < numRows; i++) {
				Row row = (Row) rowsForData.elementAt(i);
				// Keeps the Row object and rebuilds only its cells, so the row's mappings stay
				// valid.
				row.removeAllChildren();
				renderCellsForRow(dataObject, row);
			}
		}
	}

	protected void checkConfiguration() {
		if (getTable() == null) {
			throw new RuntimeException(
					"No table configured on the table controller");
		}

		if (getDataProvider() == null) {
			throw new RuntimeException(
					"No data provider configured on the table controller");
		}

		if (getIndexedValueProvider() == null) {
			throw new RuntimeException(
					"No indexed value  provider configured on the table controller");
		}

		// When headers are given, their count must equal the column count. For example, 3 headers
		// against a 4-column table throws.
		String[] columnHeaders = getColumnHeaders();
		if (columnHeaders != null) {
			if (columnHeaders.length != getColumnCount())
				throw new RuntimeException(
						"Colum Header count does not match column count");
		}
	}

	protected void removeExistingRows() {
		getTable().removeAllRows();
	}

	public void renderHeaders() {
		if (getColumnHeaders() != null) {
			// column header and columns are different artifacts so deal with
			// them
			// separately.
			populateColumnAndHeaders();
		} else {
			populateColumns();
		}
	}

	/**
	 * Existing columns receive headers in order; otherwise one new column is created per header.
	 * This relies on checkConfiguration having already matched the header count to the column
	 * count.
	 */
	protected void populateColumnAndHeaders() {
		Table table = getTable();
		Column[] definedColumns = table.getColumns();
		String[] columnHeaders = getColumnHeaders();
		if (definedColumns != null) {
			for (int i = 0; i < columnHeaders.length; i++) {
				Column column = definedColumns[i];
				Header header = new Header();
				header.setText(columnHeaders[i]);
				column.setHeader(header);
			}
		} else {
			for (int i = 0; i < columnHeaders.length; i++) {
				Column column = new Column();
				Header header = new Header();
				header.setText(columnHeaders[i]);
				column.setHeader(header);
				table.addColumn(column);
			}
		}
	}

	protected void populateColumns() {
		Table table = getTable();
		Column[] definedColumns = table.getColumns();
		if (definedColumns == null) { // no columns defined, so add them
			// If the table has no columns and no count was set, getColumnCount returns -1 and no
			// columns are added.
			for (int i = 0; i < getColumnCount(); i++) {
				table.addColumn(new Column());
			}
		} else {
			if (definedColumns.length != getColumnCount()) {
				StringBuffer buf = new StringBuffer(
						"The configured table had a column count of: ");
				buf.append(definedColumns.length).append(
						" while the controller was");
				buf.append(" configured with: ").append(getColumnCount());
				throw new RuntimeException(buf.toString());
			}
		}
	}

	protected void renderRows() {
		IDataProvider dataProvider = getDataProvider();
		int numData = dataProvider.getDataCount();
		for (int i = 0; i < numData; i++) {
			renderRow(dataProvider.getData(i), i);
		}
	}

	/**
	 * The row is created and formatted before it is added to the table. It is mapped unless
	 * binding is ONE_TIME, and cells are rendered here only when the row renderer does not build
	 * children itself.
	 */
	private void renderRow(Object dataObject, int rowIndex) {
		TableControllerContext context = new TableControllerContext(_table,
				dataObject, null);
		context.setRowIndex(rowIndex);

		Row row = (Row) _rowRenderer.createComponent(context);
		_rowRenderer.formatComponent(row, context);
		getTable().addRow(row);

		if (_bindingType != BindingType.ONE_TIME) {
			addMappings(dataObject, row);
		}

		if (!(_rowRenderer.handlesChildren(row, context))) {
			renderCellsForRow(dataObject, row);
		}
	}

	protected void renderCellsForRow(Object dataObject, Row row) {
		int colLimit = getColumnCount();
		for (int i = 0; i < colLimit; i++) {
			row.addChild(renderCell(row, dataObject, i));
		}
	}

	protected Component renderCell(Row row, Object dataObject, int cellIndex) {
		Component cell = null;
		IComponentRenderer cellRenderer = getCellRenderer(cellIndex);

		if (cellRenderer == null) {
			cellRenderer = _defaultCellRenderer;
		}

		Object value = null;
		try {
			// Runtime exceptions are rethrown unchanged; checked ones are wrapped with the column
			// index in the message.
			value = _indexedValueProvider.getValue(dataObject, cellIndex);
		} catch (Exception e) {
			// TODO - should we do something smarter here.
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException("Could not read value for column "
					+ cellIndex + ": " + e);
		}

		TableControllerContext context = new TableControllerContext(row,
				dataObject, value);

		// set the indexes so they don't have to be calculated
		context.setColumnIndex(cellIndex);
		context.setRow(row);
		context.setTable(_table);

		cell = cellRenderer.createComponent(context);
		cellRenderer.formatComponent(cell, context);
		return cell;
	}

	protected void updateModelData(Component cell) {
		// The cell's position among its row's children serves as the column index passed to
		// setValue.
		updateModelData(getDataForCell(cell), getCellIndex((Row) cell
				.getParent(), cell), cell);
	}

	protected void updateModelData(Object dataObject, int cellIndex,
			Component cell) {
		Object value = getValueFromCell(cell);
		getIndexedValueProvider().setValue(dataObject, cellIndex, value);
	}

	/**
	 * Assumes the edited component is a Cell; any other component makes the cast throw.
	 */
	protected Object getValueFromCell(Component cell) {
		// TODO: Can we make this not table specific
		return ((Cell) cell).getText();
	}

	/**
	 * Matches by equals; returns -1 when the cell is not among the row's children.
	 */
	protected int getCellIndex(Row row, Component cell) {
		Component[] cells = row.getChildren();
		for (int i = 0; i < cells.length; i++) {
			if (cell.equals(cells[i])) {
				return i;
			}
		}

		return NO_MATCHING_CELL;
	}

	void addStateChangeListener(ITreeTableStateChangeListener stateChangeListener) {
		getTable().addStateChangeListener(stateChangeListener);
	}

	SelectionModeType getSelectionMode() {
		return getTable().getSelectionMode();
	}

	public void handle(Element element) {
		// Only runs on the client. It finds the table for the element in the client session's
		// Application, then rebuilds it with refresh.
		if (Utils.isRunningOnClient()) {
			setTable((Table) Application.getApplication(
					McoContainer.getClientSessionFromMco(this))
					.getComponent(element));
			refresh(null);
		} else {
			throw new RuntimeException(
					"handle method must be called from client bean.");
		}
	}
}
