package com.obnonor.xfc.mvc.controllers;

import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.BindingType;
import com.obnonor.nfc.mvc.model.DataEvent;
import com.obnonor.nfc.mvc.model.IDataListener;
import com.obnonor.nfc.mvc.model.IDataProvider;
import com.obnonor.nfc.mvc.model.IIndexedValueProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.session.NxSession;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.Utils;
import com.obnonor.xfc.components.Cell;
import com.obnonor.xfc.components.Column;
import com.obnonor.xfc.components.Header;
import com.obnonor.xfc.components.Row;
import com.obnonor.xfc.components.Table;
import com.obnonor.xfc.events.TreeTableEditEvent;
import com.obnonor.xfc.listeners.ITreeTableEditListener;
import com.obnonor.xfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.xfc.mvc.listeners.UiComponentChangeListener;
import com.obnonor.xfc.mvc.model.ValueProviderFactory;
import com.obnonor.xfc.mvc.renderers.CellRenderer;
import com.obnonor.xfc.mvc.renderers.ComponentTracker;
import com.obnonor.xfc.types.SelectionModeType;
import com.obnonor.xml.Element;

import java.util.Hashtable;
import java.util.Vector;

public class TableController
    extends RowCellController
    implements IDataListener, ITreeTableEditListener, UiComponentChangeListener
{
    private static final int NOT_CONFIGURED = -1;
    private static final int NO_MATCHING_CELL = -1;
    private static final CellRenderer s_baseCellRenderer = new CellRenderer();
    /**
     * Starts as one CellRenderer instance shared by every TableController; setDefaultCellRenderer
     * replaces it only for this controller.
     */
    private IComponentRenderer _defaultCellRenderer = s_baseCellRenderer;
    private ControlInfoRetriever _controlInfoRetriever = null;
    private ValueProviderFactory _valueProviderFactory = null;
    private NxSession _session = null;
    private static Log s_log = LogFactory.getLog(TableController.class.getName());
    Hashtable _indexToCellRendererMappings = new Hashtable();
    /**
     * Stays NOT_CONFIGURED until setColumnCount is called or getColumnCount can read it from the
     * table's columns. After that it is cached, so later column changes on the table are not
     * picked up.
     */
    private int _columnCount = NOT_CONFIGURED;
    private String[] _columnHeaders;
    private IDataProvider _dataProvider;
    private IIndexedValueProvider _indexedValueProvider;
    private Table _table;

    /**
     * Change the Renderer used for rendering cells when no renderer has been registered for a
     * cell with the index specified, or an error is encountered returning a renderer for a
     * given index.
     *
     * @param cellRenderer The renderer to use as the default.
     */
    public void setDefaultCellRenderer(IComponentRenderer cellRenderer)
    {
        _defaultCellRenderer = cellRenderer;
    }

    /**
     * Get the renderer that is used as the default if no renderer is configured for an indexed
     * position, or there is a problem retrieving a Renderer for an indexed position.
     *
     * @return The default renderer.
     */
    public IComponentRenderer getDefaultCellRenderer()
    {
        return _defaultCellRenderer;
    }

    /**
     * Get all the selected rows for this TableController.  if all rows are selected contained in
     * this table the array will be empty.  if this is converted in to one time binding, you
     * must maintain the selection not the controller.
     * @return all the currently selected rows.
     */
    public Row[] getSelectedRows()
    {
	    return super.getSelectedRows(getTable().getRows());
	}

    /**
     * The no-arg constructor for this class.  A <code>TableController</code> requires values to
     * be set using the setters.
     *
     * @see #TableController(BindingType)
     */
    public TableController()
    {
    }

    /**
     * Constructor that only sets the binding type; the remaining values have to be set using
     * the setters.
     *
     * @param bindingType The type of binding desired.
     * @see com.obnonor.nfc.mvc.controllers.BindingType
     */
    public TableController(BindingType bindingType)
    {
        setBindingType(bindingType);
    }

    /**
     * Constructor that should be used when creating components manually, or inside of a Setup
     * bean.
     *
     * @param bindingType The type of binding desired.  See <code>BindingType</code> for
     *                    increase information
     * @param dataProvider The IDataProvider for this TableController.
     * @param indexedValueProvider The IIndexedValueProvider for this TableController
     * @param table the UI component that will be controlled by this controller.
     * @see com.obnonor.nfc.mvc.controllers.BindingType
     */
    public TableController(BindingType bindingType,
                           IDataProvider dataProvider,
                           IIndexedValueProvider indexedValueProvider,
                           Table table)
    {
        setBindingType(bindingType);
        setDataProvider(dataProvider);
        setIndexedValueProvider(indexedValueProvider);
        setTable(table);
    }

    /**
     * Convenience constructor that keeps the current binding type.
     * @see #TableController(BindingType, IDataProvider, IIndexedValueProvider, Table)
     */
    public TableController(IDataProvider dataProvider,
                           IIndexedValueProvider indexedValueProvider,
                           Table table)
    {
        setDataProvider(dataProvider);
        setIndexedValueProvider(indexedValueProvider);
        setTable(table);
    }

    /**
     * Set the type of binding of this controller via a String.
     * @see com.obnonor.nfc.mvc.controllers.BindingType
     */
    public void setBindingTypeByString(String bindingTypeString)
    {
        _bindingType = BindingType.getBindingType(bindingTypeString);
    }

    /**
     * Refresh the table: removes all existing rows and renders headers and rows again.
     *
     * @param event The DataEvent to handle.
     */
    public void refresh(DataEvent event)
    {
        // Configuration is checked first because it may build the indexed value provider from the
        // table's columns, which every later step reads.
        checkConfiguration();
        // Mappings are cleared before the rows are removed, so no data object still points at a
        // row that is no longer in the table.
        clearMappings();
        removeExistingRows();
        // Headers and columns are set up before rows, because each row renders one cell per
        // getColumnCount(), which may be derived from the columns.
        renderHeaders();
        renderRows();
    }

    /**
     * @see com.obnonor.nfc.mvc.model.IDataListener#dataAdded(com.obnonor.nfc.mvc.model.DataEvent)
     */
    public void dataAdded(DataEvent event)
    {
        checkConfiguration();
        // The new row goes after every row already in the table, including rows this controller
        // did not create. For example, a table with 3 rows gets the new row at index 3. A table
        // whose getRows() is null starts at 0.
        int currentIndex = 0;  //zero based rows!
        if(_table.getRows()!=null)
        {
            currentIndex = _table.getRows().length;
        }
        renderRow(event.getData(), currentIndex);
    }

    /**
     * @see com.obnonor.nfc.mvc.model.IDataListener#dataRemoved(com.obnonor.nfc.mvc.model.DataEvent)
     */
    public void dataRemoved(DataEvent event)
    {
        checkConfiguration();
        removeRow(event.getData());
    }

    /**
     * @see com.obnonor.nfc.mvc.model.IDataListener#dataChanged(com.obnonor.nfc.mvc.model.DataEvent)
     */
    public void dataChanged(DataEvent event)
    {
        checkConfiguration();
        refreshRows(event.getData());
    }

    /**
     * This method is called when an edit event occurs on the table for which this controller is
     * listening.  The default implmentation handles cell edits, in which updates
     * the IndexedValueProvider using the renderer for the cell the edit occured upon to extract
     * the value.  If you wish to do something other than persist the value (for example, perform
     * a comparison) this method should be overridden.
     * @param event The event indicating an edit to the table for which this controller is
     * listening
     */
    public void processEvent(TreeTableEditEvent event)
    {
        Cell cell = event.getCell();
        if (cell != null)
        {
            updateModelData(cell);
        }
    }

    /**
     * Used to track changes in cells when using TWO WAY binding per the UiComponentChangeListener
     * interface.
     * @see com.obnonor.xfc.mvc.listeners.UiComponentChangeListener#componentChanged(com.obnonor.nfc.components.Component)
     */
    public void componentChanged(Component component)
    {
        updateModelData(component);
    }

    /**
     * Used for cleanup only, to remove the listener for tracking the component from the tracking
     * IComponentRenderer that originiated this tracking.
     */
    public void componentRemoved(Component component)
    {
        ComponentTracker ct = (ComponentTracker) getCellRenderer(getCellIndex((Row)component.getParent(), component));
        ct.stopTracking(component);
    }

    /**
     * Set the IComponentRenderer to use for rendering a Cell at the index specified.
     *
     * @param renderer The renderer to be used to render the Cell at the index provided.
     * @param cellIndex The 0 based column index that the renderer should be used for.
     */
    public void setCellRenderer(IComponentRenderer renderer, int cellIndex)
    {
        _indexToCellRendererMappings.put(new Integer(cellIndex), renderer);
    }

    /**
     * Get the CellRenderer used to render the cell at the specified column index.  This
     * implementation assumes a 0 based column index.
     *
     * @param cellIndex The 0 based index of the column in question.
     */
    public IComponentRenderer getCellRenderer(int cellIndex)
    {
        IComponentRenderer renderer = null;
        // A renderer from the declarative column setup wins over one registered with
        // setCellRenderer. The registered renderer is used only when the declarative one is null
        // for this index.
        if (_indexedValueProvider instanceof DeclarativeControlInfo)
        {
            renderer = ((DeclarativeControlInfo)_indexedValueProvider).getRenderer(cellIndex);
        }

        // Fall back to the renderer registered for this index.

        if (renderer == null)
        {
            renderer = (IComponentRenderer) _indexToCellRendererMappings.get(new Integer(cellIndex));
        }
        return renderer;
    }

    /**
     * Get the total number of columns in the table managed.
     * @return the configured column count, or the number of columns of the table if none was
     * configured.
     */
    public int getColumnCount()
    {
        if (_columnCount == NOT_CONFIGURED)
        {
            // A missing table or missing columns leaves the count at -1 and retries on the next
            // call. A -1 count makes renderCellsForRow render no cells and populateColumns create
            // none.
            Column[] columns = (getTable() == null) ? null : getTable().getColumns();
            if (columns != null)
            {
                _columnCount = columns.length;
            }
        }
        return _columnCount;
    }

    /**
     * Explicitly set the total number of columns in the rendered table.
     */
    public void setColumnCount(int i)
    {
        _columnCount = i;
    }

    /**
     * Get all the configured column headers.
     * @return the header text for all column headers or null if none are configured.
     */
    public String[] getColumnHeaders()
    {
        return _columnHeaders;
    }

    /**
     * Set all the column headers for this table.
     * @param columnHeaders the column headers for each column.
     */
    public void setColumnHeaders(String[] columnHeaders)
    {
        _columnHeaders = columnHeaders;
    }

    /**
     * The IDataProvider currently configured (if any).
     *
     * @return the IDataProvider for this TableController.
     */
    public IDataProvider getDataProvider()
    {
        return _dataProvider;
    }

    /**
     * Set the data provider to be used by this TableController.  Unless the binding is one time,
     * this controller registers itself as a listener on the provider.
     *
     * @param provider the IDataProvider for this TableController.
     */
    public void setDataProvider(IDataProvider provider)
    {
        if(_dataProvider != null)
            _dataProvider.removeDataListener(this);
        _dataProvider = provider;
        // The binding type in effect at this moment decides whether the listener is added, so the
        // binding type must be set before the provider. The full constructor does this in that
        // order. Changing the binding type later neither adds nor removes the listener.
        if(!getBindingType().equals(BindingType.ONE_TIME))
        {
            _dataProvider.addDataListener(this);
        }
    }

    /**
     * The IndexedValueProvider currently configured (if any) for this TableController.
     *
     * @return The IIndexedValueProvider used by this TableController.
     */
    public IIndexedValueProvider getIndexedValueProvider()
    {
        return _indexedValueProvider;
    }

    /**
     * Set the IIndexedValueProvider that is used to retrieve values from data objects based on
     * an index.
     *
     * @param indexedValueProvider the provider used to read and write the cell values.
     */
    public void setIndexedValueProvider(IIndexedValueProvider indexedValueProvider)
    {
        _indexedValueProvider = indexedValueProvider;
    }

    /**
     * Get the Application object from the table the controller is managing.  A table has to be
     * configured before this method is called.
     *
     * @return An Application object.
     */
    public Application getApplication()
    {
        return _table.getApplication();
    }

    /**
     * @return The configured table for this TableController.
     */
    public Table getTable()
    {
        return _table;
    }

    /**
     * Set the table configured for the TableController.  With TWO WAY binding this controller
     * registers itself as an edit listener on the table.
     *
     * @param table The table to be managed by this TableController.
     */
    public void setTable(Table table)
    {
        _table = table;
        // As with setDataProvider, only the binding type current at this call decides whether the
        // edit listener is added.
        if(getBindingType().equals(BindingType.TWO_WAY))
        {
            _table.addEditListener(this);
        }
    }

    /*
     * Utility methods.
     */

    /**
     * Removes the row associated with the data object in question.  Note that this will only remove
     * rows created by this controller, so if you have other rows in the table that are managed
     * elsewhere, they will be unaffected by this method invocation.
     *
     * @param data The data to match when removing a row.
     */
    protected void removeRow(Object data)
    {
        Table table = getTable();
        Hashtable dataToRowMappings = getDataToRowMappings();
        // Only data found in the mappings is removed. Mappings are added only when the binding is
        // not ONE_TIME, so with ONE_TIME binding this removes nothing.
        if(dataToRowMappings.containsKey(data))
        {
            Vector rowList = (Vector)dataToRowMappings.get(data);
            int entries = rowList.size();
            for(int i=0; i<entries; i++)
            {
                Row row = (Row)rowList.elementAt(i);
                table.removeRow(row);
            }
            removeMappings(data);
        }
    }

    /**
     * Update the row associated with data, rather than remove and re-render it.
     *
     * @param data The data that correlates to row(s) that should have their cells
     * updated.
     */
    protected void refreshRows(Object data)
    {
        // Compares the binding type by reference against the shared ONE_TIME constant.
        if(_bindingType==BindingType.ONE_TIME)
        {
            throw new IllegalStateException("refresh rows can not be called with one time binding");
        }
        Hashtable dataToRowMappings = getDataToRowMappings();
        if(dataToRowMappings.containsKey(data))
        {
            Vector rowList = (Vector)dataToRowMappings.get(data);
            int entries = rowList.size();
            for(int i=0; i<entries; i++)
            {
                Row row = (Row)rowList.elementAt(i);
                // The row object keeps its position and its mapping. Only its cells are dropped
                // and rendered again from the data.
                row.removeAllChildren();
                renderCellsForRow(data, row);
            }
        }
    }

    /**
     * Ensure that this controller is configured properly to render rows.  Which means,
     * ensure that all required values are populated.  A exception will be thrown if it is not.
     */
    protected void checkConfiguration()
    {
        if(getTable()==null)
        {
            throw new RuntimeException("No table configured on the table controller");
        }
        if(getDataProvider()==null)
        {
            throw new RuntimeException("No data provider configured on the table controller");
        }
        if(getIndexedValueProvider()==null)
        {
            // The declarative provider is built lazily and needs both a factory and a retriever.
            // The retriever exists only once both a factory and a session have been supplied, in
            // either order.
            if (_valueProviderFactory == null || _controlInfoRetriever == null)
            {
                throw new RuntimeException("No indexed value provider or value provider factory configured on the table controller");
            }
            // Built from the table's columns as they are now, with one value provider and one
            // renderer per column.
            setIndexedValueProvider(new DeclarativeControlInfo(_valueProviderFactory, getTable().getColumns(), _controlInfoRetriever));
        }
        String[] columnHeaders = getColumnHeaders();
        // Headers must match the column count exactly. If the count is still -1 because neither
        // the table nor setColumnCount supplied one, any header array fails this check.
        if(columnHeaders!=null && columnHeaders.length!=getColumnCount())
        {
            throw new RuntimeException("Colum Header count does not match column count");
        }
    }

    /**
     * Removes all the rows from the table.
     */
    protected void removeExistingRows()
    {
        getTable().removeAllRows();
    }

    /*
     * Rendering methods.
     */

    /**
     * Render column headers, this method will populate any existing columns in the table
     * managed by this controller or create them if none exist.  Will throw an exception if
     * existing columns do not match the expected column count.
     *
     * @see #setColumnCount(int)
     * @see #getColumnCount()
     */
    public void renderHeaders()
    {
        if(getColumnHeaders()!=null)
        {
            populateColumnAndHeaders();
        }
        else
        {
            populateColumns();
        }
    }

    public void setValueProviderFactory(ValueProviderFactory valueProviderFactory)
    {
        _valueProviderFactory = valueProviderFactory;
        // The retriever is created once, by whichever of this method and initializeController runs
        // second. An existing retriever is never replaced.
        if (_session != null && _controlInfoRetriever == null)
        {
            _controlInfoRetriever = new DefaultControlInfoRetriever(Application.getApplication(_session));
        }
    }

    /**
     * Handles populating the components for an existing set of columns.
     */
    protected void populateColumnAndHeaders()
    {
        Table table = getTable();
        Column[] columns = table.getColumns();
        String[] headers = getColumnHeaders();
        if(columns!=null)
        {
            // Indexes the existing columns by header position. This relies on checkConfiguration
            // having matched the header count to the column count.
            for(int i=0; i<headers.length; i++)
            {
                Column column = columns[i];
                Header header = new Header();
                header.setText(headers[i]);
                column.setHeader(header);
            }
        }
        else
        {
            for(int i=0; i<headers.length; i++)
            {
                Column column = new Column();
                Header header = new Header();
                header.setText(headers[i]);
                column.setHeader(header);
                table.addColumn(column);
            }
        }
    }

    /**
     * Populate all components in existing columns.
     */
    protected void populateColumns()
    {
        Table table = getTable();
        Column[] columns = table.getColumns();
        if(columns==null)
        {
            // A table with no columns gets getColumnCount() empty columns. Existing columns are
            // never added to, only checked against the count.
            for(int i=0; i<getColumnCount(); i++)
            {
                Column column = new Column();
                table.addColumn(column);
            }
        }
        else
        {
            if(columns.length!=getColumnCount())
            {
                StringBuffer buffer = new StringBuffer("The configured table had a column count of: ");
                buffer.append(columns.length).append(" while the controller was");
                buffer.append(" configured with: ").append(getColumnCount());
                throw new RuntimeException(buffer.toString());
            }
        }
    }

    /**
     * Render all the rows and their respective cells for the data provided in the IDataProvider
     * that was configured for this TableController.
     */
    protected void renderRows()
    {
        IDataProvider provider = getDataProvider();
        int dataCount = provider.getDataCount();
        for (int i = 0; i < dataCount; i++)
        {
            Object data = provider.getData(i);
            renderRow(data, i);
        }
    }

    /**
     * Render one row item, independent of iterating in the case of the table model
     * being loaded on run time.
     */
    private void renderRow(Object data, int position)
    {
        // Row-level context: the value is null and no column index is set.
        TableControllerContext rowContext = new TableControllerContext(_table, data, null);
        rowContext.setRowIndex(position);
        Row row = (Row) _rowRenderer.createComponent(rowContext);
        _rowRenderer.formatComponent(row, rowContext);
        // The row is added to the table before its cells are rendered, so renderers and listeners
        // can already see it in the table.
        getTable().addRow(row);
        // With ONE_TIME binding no data-to-row mapping is kept, so later removeRow and refreshRows
        // calls cannot find this row.
        if(_bindingType!= BindingType.ONE_TIME)
        {
            addMappings(data, row);
        }

        // A row renderer that builds its own children stops the per-column cell rendering.
        if (!_rowRenderer.handlesChildren(row, rowContext))
        {
            renderCellsForRow(data, row);
        }
    }

    /**
     * Render all Cells for the data object specified and add them to the row provided.
     *
     * @param data The Object that originated the creation of the <code>row</code> passed in.
     * @param row A Row created by this TableController to which Cells should be added.
     */
    protected void renderCellsForRow(Object data, Row row)
    {
        int cellCount = getColumnCount();
        for (int i = 0; i < cellCount; i++)
        {
            Component component = renderCell(row, data, i);
            row.addChild(component);
        }
    }

    /**
     * Render the cell at the colIndex provided, based on the Object provided.  The renderer
     * to be used is determined by the result of:
     * <pre>
     *      getCellRenderer(colIndex);
     * </pre>
     *
     * @param data The data that originated the creation of the row.
     * @param colIndex The 0 based column index that this cell should be rendered in.
     * @return A UiComponent representing the cell.
     */
    protected Component renderCell(Row row, Object data, int colIndex)
    {
        Component component = null;
        IComponentRenderer cr = getCellRenderer(colIndex);
        if (cr == null)
        {
            cr = _defaultCellRenderer;
        }
        Object value = null;
        // An exception from the value provider is swallowed. The renderer then receives a null
        // value rather than the rendering being aborted.
        try
        {
            value = _indexedValueProvider.getValue(data, colIndex);
        }
        catch (Exception e)
        {
            // The value stays null when it cannot be retrieved.
        }
        TableControllerContext context = new TableControllerContext(row, data, value);
        context.setColumnIndex(colIndex);
        context.setRow(row);
        context.setTable(_table);

        component = cr.createComponent(context);
        // The change listener is registered before formatting. Tracking starts only after
        // formatComponent has applied the initial value.
        if (_bindingType == BindingType.TWO_WAY)
        {
            if (cr instanceof ComponentTracker)
            {
                ((ComponentTracker)cr).addChangeListener(this);
            }
        }
        cr.formatComponent(component, context);
        if (_bindingType == BindingType.TWO_WAY)
        {
            if (cr instanceof ComponentTracker)
            {
                ((ComponentTracker)cr).startTracking(component, false);
            }
        }
        return component;
    }

    /*
     * TWO WAY BINDING related methods
     */

    /**
     * Convenience method that performs:
     * <pre>
     *      updateModelData(getDataForCell(component), colIndex, component);
     * </pre>
     *
     * @param component The component that is causing the update.
     */
    protected void updateModelData(Component component)
    {
        updateModelData(getDataForCell(component),
                        getCellIndex((Row)component.getParent(), component), component);
    }

    /**
     * Update the model (or underlying data) to reflect changes made to the table when TWO WAY
     * binding is configured.  The value is extracted by the ComponentTracker found through
     * getCellRenderer(int), or taken from the text of the cell if there is none, and then
     * stored through the IIndexedValueProvider unless it is NO_PERSIST.
     *
     * @param data The data Object corresponding the cell to be updated.
     * @param colIndex The column position of the cell that needs to be updated.
     * @param component The UI representation of the cell that should be updated.
     */
    protected void updateModelData(Object data, int colIndex, Component component)
    {
        Object value = null;
        IComponentRenderer cr = getCellRenderer(colIndex);
        // Without a ComponentTracker the value is the cell text. A component that is not a Cell
        // yields NO_PERSIST and is not written.
        if (cr == null || ! (cr instanceof ComponentTracker))
        {
            value = getValueFromCell(component);
        }
        else
        {
            ComponentTracker ct = (ComponentTracker) cr;
            value = ct.getUiValue(component);
        }
        // NO_PERSIST is a sentinel compared by reference. Any other value, including null, is
        // written to the provider.
        if (value != ComponentTracker.NO_PERSIST)
        {
            getIndexedValueProvider().setValue(data, colIndex, value);
        }
    }

    /**
     * Return the value of the cell passed in.  If the component
     * is not instanceof Cell, then NO_PERSIST will be returned, otherwise, text value of the
     * Cell passed in.
     *
     * @param component The component to extract the value out of
     * @return The extracted value from this component or NO_PERSIST if the component does not
     * represent a valid value, such as an HTML component that should be rendered, etc.
     */
    protected Object getValueFromCell(Component component)
    {
        Object value = null;
        if (component instanceof Cell)
        {
            value = ((Cell)component).getText();
        }
        else
        {
            value = ComponentTracker.NO_PERSIST;
        }
        return value;
    }

    /**
     * Get the array position of this component in the passed in row.
     *
     * @param row The row to search against.
     * @param component The Cell to find the position of.
     * @return The index of the Cell in the row or -1 if no matching Cell is found.
     */
    protected int getCellIndex(Row row, Component component)
    {
        Component[] children = row.getChildren();
        for (int i = 0; i < children.length; i++)
        {
            // Uses equals, so the first child equal to the component gives the index.
            if (component.equals(children[i]))
            {
                return i;
                //base 0.
            }
        }
        return NO_MATCHING_CELL;
    }

    /**
     * Add a ITreeTableStateChangeListener to the underlying component being managed by this controller
     * @param listener the listener to add to the table.
     */
    void addStateChangeListener(ITreeTableStateChangeListener listener)
    {
        getTable().addStateChangeListener(listener);
    }

    /**
     * Retrieve the selection mode from the component being managed by this controller.
     */
    SelectionModeType getSelectionMode()
    {
        return getTable().getSelectionMode();
    }

    /**
     * Initialize the session that this controller is associated with, and initialize resources
     * that are reliant on having a session.  This is separate from the constructor, which
     * requires no context.
     *
     * @param session The session to associate this controller with.
     */
    public void initializeController(NxSession session)
    {
        _session = session;
        if (_valueProviderFactory != null && _controlInfoRetriever == null)
        {
            _controlInfoRetriever = new DefaultControlInfoRetriever(Application.getApplication(_session));
        }
    }

    /**
     * Handle current iteration over the underlying data.  This is use to pull in the UI
     * component that this controller is responsible for managing from the XML.  This method
     * can only be called on a client.
     * @param node The XML to pull the UI Component from, this should represent the UI component
     * that all components generated by this controller will be added to directly.
     */
    public void handle(Element node)
    {
        // Works only on the client and only while no session is set. A second call after a
        // successful one throws.
        if(_session == null && Utils.isRunningOnClient())
        {
            initializeController(McoContainer.getClientSessionFromMco(this));
            Object component = Application.getApplication(_session).getComponent(node);
            setTable((Table)component);
            // refresh ignores its event argument, so passing null is fine here.
            refresh((DataEvent)null);
            return;
        }
        throw new RuntimeException("handle method must be called from client bean, or " +
            "initializeController must be called prior to this call.");
    }

    /**
     * The hook to perform any clean up tasks that need to be performed.  This implementation
     * does nothing and always allows the component to lose its active state.
     * @see com.obnonor.xfc.mvc.controllers.RowCellController#componentBeforeActiveLost(com.obnonor.nfc.components.Component)
     */
    public boolean componentBeforeActiveLost(Component component)
    {
        return true;
    }

    /*
     * Convenience class to handle delegation to the declarative query system.
     */
    private static final class DeclarativeControlInfo implements IIndexedValueProvider
    {
        private IValueProvider[] _valueProviders = null;
        private IComponentRenderer[] _columnRenderers = null;

        public DeclarativeControlInfo(ValueProviderFactory factory,
                                      Column[] columns,
                                      ControlInfoRetriever retriever)
        {
            // The arrays are sized from the columns at construction. A column index at or beyond
            // that length throws ArrayIndexOutOfBoundsException in getValue, setValue and
            // getRenderer.
            _valueProviders = new IValueProvider[columns.length];
            _columnRenderers = new IComponentRenderer[columns.length];
            for (int i = 0; i < columns.length; i++)
            {
                String query = retriever.getQuery(columns[i]);
                _valueProviders[i] = factory.createValueProvider(query);
                _columnRenderers[i] = retriever.getRenderer(columns[i]);
                // A null entry is kept. TableController then falls back to a registered renderer
                // or the default cell renderer.
                if (_columnRenderers[i] == null)
                {
                    // The level check avoids building the message when that level is not logged.
                    if (s_log.shouldLog(Log.DEBUG))
                    {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("Renderer not found for column at index "+i+" with query "+query);
                        buffer.append("\n\t\tthe default cell renderer will be used.");
                        s_log.log(Log.DEBUG, buffer.toString());
                    }
                }
            }
        }

        public Object getValue(Object dataObject, int index)
        {
            return _valueProviders[index].getValue(dataObject);
        }

        public void setValue(Object dataObject, int index, Object value)
        {
            _valueProviders[index].setValue(dataObject, value);
        }

        public IComponentRenderer getRenderer(int index)
        {
            return _columnRenderers[index];
        }
    }
}
