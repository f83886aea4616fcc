/*
 * Binds a TreeTable component to a nested data provider, rendering each data node as a row with
 * one cell per column. refresh() validates the configuration, clears the mappings and rows, sets
 * up columns and headers, then renders roots and children depth-first. Each cell's value comes
 * from an indexed value provider keyed by column index. That provider can be given directly, or
 * built on first refresh from a value provider factory plus per-column queries read by a control
 * info retriever, which exists only if a session was set before the factory. With two-way binding,
 * edited cell text is written back using the cell's position in its row as the column index.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.BindingType;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.model.IIndexedValueProvider;
import com.obnonor.nfc.mvc.model.INestedDataProvider;
import com.obnonor.nfc.mvc.model.NestedDataEvent;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.session.NxSession;
import com.obnonor.util.Utils;
import com.obnonor.xfc.components.Cell;
import com.obnonor.xfc.components.Column;
import com.obnonor.xfc.components.Header;
import com.obnonor.xfc.components.Row;
import com.obnonor.xfc.components.TreeTable;
import com.obnonor.xfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.xfc.mvc.model.INestedIndexedValueProvider;
import com.obnonor.xfc.mvc.model.NestedValueProviderFactory;
import com.obnonor.xfc.types.SelectionModeType;
import com.obnonor.xml.Element;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class TreeTableController extends NestedDataController {
	private static final int NOT_CONFIGURED = -1;

	private static final int NO_MATCHING_CELL = -1;
    /**
     * Maps a column index (boxed Integer) to its cell renderer; columns without an entry fall back
     * to the default cell renderer in renderCell.
     */
    Hashtable _indexToCellRenderMappings = new Hashtable();
    /**
     * -1 means the count is derived on demand in getColumnCount; setColumnHeaders and
     * setColumnCount replace it with a fixed number.
     */
    private int _columnCount = NOT_CONFIGURED;
	private String[] _columnHeaders;
    private NxSession _session = null;
    
    public NxSession getSession()
    {
        return _session;
    }
    
    public void setSession(NxSession session)
    {
        _session = session;    
    }    
    
    public Row[] getSelectedRows()
	{
		return super.getSelectedRows(getTreeTable().getRows());
	}
    
    public void setCellRenderer(IComponentRenderer renderer,int index)
    {
        _indexToCellRenderMappings.put(new Integer(index),renderer);
    }
    
    public IComponentRenderer getCellRenderer(int index)
    {
        return (IComponentRenderer)_indexToCellRenderMappings.get(new Integer(index));
    }
    
    /**
     * While unconfigured, the count comes from the table's columns if they exist, else from the
     * headers; with neither it returns -1, which makes the cell and column loops render nothing.
     */
    public int getColumnCount() {	    
		
		if (_columnCount == NOT_CONFIGURED)
		{
			TreeTable treeTable = getTreeTable();
			if ((treeTable != null) && (treeTable.getColumns() != null))
				return treeTable.getColumns().length;
			else if (getColumnHeaders() != null)
				return getColumnHeaders().length;
		}
		    
		return _columnCount;
	}
    public void setColumnCount(int columnCount) {
		_columnCount = columnCount;
	}
    public String[] getColumnHeaders()
	{
		return _columnHeaders;
	}
	/**
	 * Fixes the column count to the header count, e.g. three headers give a count of 3, so later
	 * checks compare the headers against their own length unless setColumnCount is called
	 * afterwards. A null array throws a NullPointerException here.
	 */
	public void setColumnHeaders(String[] columnHeaders)
	{
		_columnHeaders = columnHeaders;
		_columnCount = columnHeaders.length;
	}
    
    private NestedValueProviderFactory _valueProviderFactory = null;
    private ControlInfoRetriever       _controlInfoRetriever = null;

	public NestedValueProviderFactory getValueProviderFactory()
	{
		return _valueProviderFactory;
	}
	/**
	 * The control info retriever is created only if a session is already set and no retriever
	 * exists, so setSession must come before this call for the declared-query route in
	 * checkConfiguration to work.
	 */
	public void setValueProviderFactory(NestedValueProviderFactory factory)
	{
		this._valueProviderFactory = factory;
		if (_session != null && _controlInfoRetriever == null)
			_controlInfoRetriever = new DefaultControlInfoRetriever(Application.getApplication(_session));
	}
    
    private IIndexedValueProvider _valueProvider;
	
    public IIndexedValueProvider getIndexedValueProvider() {
		return _valueProvider;
	}

    public void setIndexedValueProvider(IIndexedValueProvider valueProvider) {
		_valueProvider = valueProvider;
	}
    
    /**
     * Each column's query is split on commas, and each trimmed part on '$'; only parts giving
     * exactly two tokens become mappings for that column. For example "a$b, c" in column 1 maps
     * ("a", "b", 1) and skips "c". The built provider replaces the indexed value provider, so
     * later refreshes do not rebuild it.
     */
    private void setDeclaredControlInfo()
	{
		INestedIndexedValueProvider indexedValueProvider = this._valueProviderFactory.createIndexedValueProvider();
		Column columns [] =  getTreeTable().getColumns();
		
		for (int index = 0; index < columns.length; index++)
		{
			String queryString = this._controlInfoRetriever.getQuery(columns[index]);
			if (queryString != null)
			{
				StringTokenizer tokenizer = new StringTokenizer(queryString,",");
				while (tokenizer.hasMoreTokens())
				{
					StringTokenizer subTokenizer = new StringTokenizer(tokenizer.nextToken().trim(), "$");
					if (subTokenizer.countTokens() != 2)
						continue;
					
					indexedValueProvider.insertProviderMapping(subTokenizer.nextToken(), subTokenizer.nextToken(), index);					
				}
			}
		}
		
		_valueProvider = indexedValueProvider;
	} 
    public TreeTable getTreeTable() {
		return (TreeTable) _controlledComponent;
	}

    public void setTreeTable(TreeTable table) {
		_controlledComponent = table;
		if(getBindingType().equals(BindingType.TWO_WAY))
			table.addEditListener(this);		
	}

    
    public TreeTableController()
    {
        super();
    }
    
    public TreeTableController(BindingType bindingType)
    {
        super();
        setBindingType(bindingType);
    } 
    public TreeTableController(BindingType bindingType, INestedDataProvider dataProvider, IIndexedValueProvider valueProvider, TreeTable table)
    {
        super();   
        setBindingType(bindingType);
        setDataProvider(dataProvider);
        setIndexedValueProvider(valueProvider);
        setTreeTable(table);          
    }  
    
    public TreeTableController(INestedDataProvider dataProvider, IIndexedValueProvider valueProvider, TreeTable table)
    {
        super();      
        setDataProvider(dataProvider);
        setIndexedValueProvider(valueProvider);
        setTreeTable(table);        
    }

    /**
     * The data event is ignored; every refresh rebuilds headers and all rows. Validation runs
     * first, and it may also build the indexed value provider that rendering needs.
     */
    public void refresh(NestedDataEvent dataEvent) {
		checkConfiguration();
		clearMappings();
		removeExistingRows();		
		renderHeaders();
		renderRows();
	}
    
    protected void updateModelData(Component component)
    {
		// The column index is the cell's position among its parent row's children, which matches
		// the column only because cells are added before child rows.
		updateModelData(getDataForCell(component), getCellIndex(((Row)component.getParent()),component),component);
    }	
    
    protected void updateModelData(Object data, int propertyindex, Component component)
    {
		Object newValue = getValueFromCell(component);
		getIndexedValueProvider().setValue(data, propertyindex, newValue);	
    }
    
    protected Object getValueFromCell(Component cellComponent)
    {
		return ((Cell)cellComponent).getText();
    }

    /**
     * One data object can map to several rows, so every row in its mapping is removed from the
     * table before the mapping itself is dropped. Data with no mapping is ignored.
     */
    protected void removeRow(Object data)
    {
        TreeTable treeTable = getTreeTable();
        
        Hashtable dataToRowMappingsHash = getDataToRowMappings();
        if (dataToRowMappingsHash.containsKey(data))
        {
            Vector rows = (Vector)dataToRowMappingsHash.get(data);
            int size = rows.size();
            for(int i=0;i<size; i++)
                treeTable.removeRow( (Row)rows.elementAt(i));            
            dataToRowMappingsHash.remove(data);
        }
        else
            return;        
    }
    
    /**
     * A missing indexed value provider is an error only if it cannot be built from the factory and
     * retriever; otherwise it is built here. Headers must then match the column count: with
     * headers set and a later setColumnCount(4) on three headers, this throws.
     */
    protected void checkConfiguration() {
		if (getTreeTable()== null)
			throw new RuntimeException("No treetable configured on the treeTable controller");
		if (getDataProvider() == null)
			throw new RuntimeException("No data provider configured on the treeTable controller");
		if (getIndexedValueProvider() == null)
		{
			if (getValueProviderFactory() == null || _controlInfoRetriever == null)
				throw new RuntimeException("No indexed value provider configured on the treeTable controller");
			else
				setDeclaredControlInfo();
		}
		if (getColumnHeaders() != null)
		{
			if (getColumnHeaders().length != getColumnCount())
				throw new RuntimeException("Colum Header count does not match column count");
		}
	}
    
	protected void removeExistingRows()
	{
		TreeTable treeTable = getTreeTable();
		treeTable.removeAllRows();
	}

    /**
     * With headers, all columns are removed and rebuilt so each carries a header; without headers,
     * existing columns are only checked against the count.
     */
    public void renderHeaders() {
		if (getColumnHeaders() != null)
		{
			getTreeTable().removeAllColumns();
			populateColumnAndHeaders();
		}
		else
			populateColumns();
	}

	/**
	 * When the table still has columns, headers are assigned to them by position; otherwise one
	 * new column per header is added.
	 */
	protected void populateColumnAndHeaders() {
		TreeTable treeTable = getTreeTable();

		Column existingCols[] = treeTable.getColumns();	
		String colHeaders[] = getColumnHeaders();
		if (existingCols != null)
		{
			for (int index = 0; index < colHeaders.length; index++)
			{
				Column column = existingCols[index];
				Header header = new Header();
				header.setText(colHeaders[index]);
				column.setHeader(header);
			}		
		}
		else
		{
			for (int index = 0; index < colHeaders.length; index++)
			{
				Column column = new Column();
				Header header = new Header();
				header.setText(colHeaders[index]);
				column.setHeader(header);
				treeTable.addColumn(column);
			}
		}
	}

	/**
	 * A table without columns gets getColumnCount() blank columns. A mismatch throws with both
	 * counts, e.g. a table with 2 columns and a count of 3 reports 2 and 3.
	 */
	protected void populateColumns() {
		TreeTable treeTable = getTreeTable();
		Column[] columns = treeTable.getColumns();
		
		if (columns == null)
		{
			for (int i = 0; i < getColumnCount(); i++)
				treeTable.addColumn(new Column());
		}
		else if (columns.length != getColumnCount())
		{
			StringBuffer buffer = new StringBuffer("The configured treetable had a column count of: ");
			buffer.append(columns.length).append(" while the controller was");
			buffer.append(" configured with: ").append(getColumnCount());
			throw new RuntimeException(buffer.toString());
		}
	}

	/**
	 * One context is reused for all roots with the table as parent and the root's position as row
	 * index. Each root row is added to the table and mapped before its cells and children are
	 * rendered.
	 */
	protected void renderRows() {
		INestedDataProvider provider = getDataProvider();
		
		int length = getDataProvider().getRootCount();
		TreeTableControllerContext treeTableControllerContext = new TreeTableControllerContext();
		treeTableControllerContext.setParent(getTreeTable());
		Object data = null;
		Row row  = null;
		
		for (int i = 0; i < length; i++)
		{
		    data = provider.getRoot(i);
		    treeTableControllerContext.setData(data);
		    treeTableControllerContext.setRowIndex(i);
			
		    row = (Row)_rowRenderer.createComponent(treeTableControllerContext);
		    _rowRenderer.formatComponent(row, treeTableControllerContext);
		    getTreeTable().addRow(row);
		    addMappings(data,row);
		    
		    if (!_rowRenderer.handlesChildren(row,treeTableControllerContext))
		    	renderRowContents(row,data);
		}
	}

	/**
	 * All cells are added before any child row, keeping cell positions equal to column indexes;
	 * then each child row is created, attached, mapped and, unless its renderer handles children,
	 * filled recursively. The one context is reused, with only its data changing per child.
	 */
	protected void renderRowContents(Row row, Object data) {
        
		renderAllCellsForRow(data,row);
		
		TreeTableControllerContext treeTableControllerContext = new TreeTableControllerContext();
		treeTableControllerContext.setParent(row);
		treeTableControllerContext.setParentData(data);
		treeTableControllerContext.setRow(row);
		
		int childCount = getDataProvider().getChildCount(data);
		for (int index = 0; index < childCount; index++)
		{
		    Object childData = getDataProvider().getChild(data,index);
		    treeTableControllerContext.setData(childData);

			Row childRow = (Row)_rowRenderer.createComponent(treeTableControllerContext);
			_rowRenderer.formatComponent(childRow, treeTableControllerContext);
			row.addChild(childRow);
			addMappings(childData,childRow);
			
			if (!_rowRenderer.handlesChildren(childRow,treeTableControllerContext))
			    renderRowContents(childRow,childData);
		}
	}

    protected void renderAllCellsForRow(Object data, Row row)
    {
        int cellLength = getColumnCount();                  
        for (int cellIndex = 0; cellIndex < cellLength; cellIndex++)
        {
            row.addChild(renderCell(row, data, cellIndex));
        }
    }

    /**
     * The renderer registered for the column is used, or the default one. Any exception from the
     * value provider leaves the value null, so a cell is still produced. The context receives the
     * column index directly, so it never needs to search for it.
     */
    protected Component renderCell(Row row, Object data, int index)
    {
	
	Object value = null;
        Component component = null;
	IIndexedValueProvider valueProvider = getIndexedValueProvider();
	Object defaultValue = null;
        IComponentRenderer cellCtrlRenderer =(IComponentRenderer) _indexToCellRenderMappings.get(new Integer(index));
			if(cellCtrlRenderer == null) 
				cellCtrlRenderer = RowCellController.DEFAULT_CELL_RENDERER;
        try{
        	value = valueProvider.getValue(data,index);
	    }
	    catch (Exception e)
	    {
		    value = defaultValue;
	    } 

	TreeTableControllerContext cellControllerContext = new TreeTableControllerContext(row,data,value);
	cellControllerContext.setRow(row);
	cellControllerContext.setTreeTable(getTreeTable());
	cellControllerContext.setColumnIndex(index);
	    	
	component = cellCtrlRenderer.createComponent(cellControllerContext);

	cellCtrlRenderer.formatComponent(component,cellControllerContext);
        
	return component;
    }
    
    /**
     * Compares with equals over all the row's children, child rows included, and returns -1 when
     * the component is not among them.
     */
    protected int getCellIndex(Row row,Component cellComponent)
    {
        Component cellArray[] = row.getChildren();
        
        for (int i = 0; i < cellArray.length; i++)
        	if (cellComponent.equals(cellArray[i]))
        		return i;
        		
       return NO_MATCHING_CELL;
    }

    protected void addRootRow(Object data)
    {
		TreeTableControllerContext treeTableControllerContext = new TreeTableControllerContext(getTreeTable(),data,null);
		
		// call the IComponentRenderer.createComponent method on the IComponentRenderer
		Row row = (Row)_rowRenderer.createComponent(treeTableControllerContext);
		// call the IComponentRenderer.formatComponent method on the IComponentRenderer
		_rowRenderer.formatComponent(row, treeTableControllerContext);
        getTreeTable().addRow(row);
        addMappings(data,row);
        
        if (!_rowRenderer.handlesChildren(row,treeTableControllerContext))
            renderRowContents(row,data);
    }
    
    /**
     * Unlike the tree controller's version, the value is left null rather than read from a value
     * provider.
     */
    protected ControllerContext getContext(Component controlledComponent, Object data)
    {
    	return new TreeTableControllerContext(controlledComponent,data,null);
    }
    
	void addStateChangeListener(ITreeTableStateChangeListener listener)
	{
		getTreeTable().addStateChangeListener(listener);		
	}
	SelectionModeType getSelectionMode()
	{
		return getTreeTable().getSelectionMode();
	}	
    /**
     * Client-only: it stores the client session, resolves the serialized element to the tree table
     * through that session's application, binds it and re-renders it.
     */
    public void handle(Element serializedForm)
    {     
        if(Utils.isRunningOnClient()){      
            ClientSession session = McoContainer.getClientSessionFromMco(this);
			_session = session;
            Component component = Application.getApplication(session).getComponent(serializedForm);
			setTreeTable((TreeTable)component);
 			refresh(null);
        }
	    else
	        throw(new RuntimeException("handle method must be called from client bean."));
    }		
}
