package com.obnonor.nfc.mvc.controllers;

import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Cell;
import com.obnonor.nfc.components.Column;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.Header;
import com.obnonor.nfc.components.Row;
import com.obnonor.nfc.components.TreeTable;
import com.obnonor.nfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.nfc.mvc.model.IIndexedValueProvider;
import com.obnonor.nfc.mvc.model.INestedDataProvider;
import com.obnonor.nfc.mvc.model.NestedDataEvent;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.nfc.types.SelectionModeType;
import com.obnonor.util.Utils;
import com.obnonor.xml.Element;

import java.util.Hashtable;
import java.util.Vector;

/**
* TreeTableController will configure a TreeTable instance based on the data provided by an INestedDataProvider and an IIndexedValueProvider.
*/
public class TreeTableController extends NestedDataController {
    /**
     * Sentinel for _columnCount meaning neither setColumnCount nor setColumnHeaders was used.
     */
    private static final int NOT_CONFIGURED = -1;
    /**
     * Returned by getCellIndex when the cell is not a child of the row.
     */
    private static final int NO_MATCHING_CELL = -1;
	
	
	/**
	 * Keys are boxed column indexes. A column with no entry falls back to the default cell
	 * renderer at render time.
	 */
	Hashtable _indexToCellRenderMappings = new Hashtable();
	private int _columnCount =  NOT_CONFIGURED;
	private String[] _columnHeaders;
	private IIndexedValueProvider _valueProvider;

	/**
	* returns the rows that are selected in the tree table controller.
	* @return Row[]
	*/	
	public Row[] getSelectedRows() {
	    return super.getSelectedRows(getTreeTable().getRows());
	}

	/**
	* adds the cell renderer for the column index to the treetable column.
	* @param renderer This is the cell renderer instance for the given treetable column.
     * @param columnIndex This is the index of the treetable column to register the passed in renderer.
	*
	*/
	public void setCellRenderer(IComponentRenderer renderer, int columnIndex) {
	    //put it in the collection of column/renderer
	    _indexToCellRenderMappings.put(new Integer(columnIndex), renderer);	
	}
	
	/**
	* returns the cell renderer registered with the given index.
	*
     * @param columnIndex
	* @return IComponentRenderer
	*/
	public IComponentRenderer getCellRenderer(int columnIndex) {
	    return (IComponentRenderer)_indexToCellRenderMappings.get(new Integer(columnIndex));
	}
	/**
	 * returns the column count in the tree table instance.
	 * If a column count has been configured, that value is returned.<br>
	 * Otherwise it looks at the TreeTable instance to see the number of columns configured on the instance.
	 * if there is no TreeTable instance configured on the controller, or the TreeTable instance has no columns configured, then it returns the length of the column headers[].
	 * if there are no headers and setColumnCount() is not used, then -1 is returned
     @return int
	 */
	 public int getColumnCount() {
	     // Resolution order: an explicit count (set directly or by setColumnHeaders) wins.
	     // Otherwise the table's columns are used, then the header length, and finally -1.
	     if(_columnCount == NOT_CONFIGURED) {
	         TreeTable tt = getTreeTable();
	         //no treetable has been configured, nor has the column count been set
	         if(tt == null || tt.getColumns() == null) {
	             if(getColumnHeaders() != null) {
	                 return getColumnHeaders().length;
	             }
	         } else {
	             return tt.getColumns().length;
	         }
	     }
	     //this will be the configured value for the column count, or the default, which is -1
	     return _columnCount;
	 }
	 
	 /**
	  * sets the column count for the treetable
	  * if column headers are set afterwards, they will override this value
	  *
	  * @param int
	  */
	 public void setColumnCount(int columns){
	     this._columnCount = columns;
	 }
	 
	 /**
	 * returns the column headers.
     * @return String[]
	 */
	 public String[] getColumnHeaders(){
	     return _columnHeaders;
	}

	/**
	* sets the column headers for the treetable.
	* The length of the columnHeaders[] will determine how many columns are configured in the tabletable.
	* This length will determine what getColumnCount() returns
	* @param columnHeaders[] these will be the text within each of the columns
	*/	
	public void setColumnHeaders(String[] columnHeaders){
	    this._columnHeaders = columnHeaders;
	    // The count follows the header length. For example, 3 headers give a count of 3. A later
	    // setColumnCount(4) then makes checkConfiguration throw. A null array throws
	    // NullPointerException here.
	    this._columnCount = columnHeaders.length;
	}
	
	/**
	* returns the value provider for the tree table controller.
	* @return IIndexedValueProvider
	*
	* This is a convenience method to avoid confusion with the value provider
	* of other controller instances.
	*/
	 public IIndexedValueProvider getIndexedValueProvider() { return _valueProvider; }
	 
	 /**
	  * sets the value provider.
	  * This is a convenience method to avoid confusion with the value provider
	  * of other controller instances.
	  *
	  * @param vp This is the IIndexedValueProvider instance to use for this instance of TreeTableController
	  *
	  */
	 public void setIndexedValueProvider(IIndexedValueProvider vp) { 
	     this._valueProvider = vp; 
	 }
	     
	
    /**
    * returns the TreeTable instance that this controller wraps.
    *
    * @return TreeTable
    *
    */	
	 public TreeTable getTreeTable() {
	     return (TreeTable)_controlledComponent;
	 }
	
	/**
	* sets the treetable that will be wrapped by this controller
	* @param comp This is an instance of the tree table that will be controlled.
	*
	*/	
	 public void setTreeTable(TreeTable comp) {
	     this._controlledComponent = comp;
	     // The listener is registered only if TWO_WAY is already set, so the binding type must
	     // come first, as in the constructors.
	     if(getBindingType().equals(BindingType.TWO_WAY)){
	         comp.addEditListener(this);
	     }
	 }
	     
	/**
	 * default constructor
	 */
	 public TreeTableController(){
	 }
	    
	 /**
	  * constructor specifying a binding type.
	  * @param BindingType ONE_WAY or TWO_WAY
	  */
	  public TreeTableController(BindingType bt) {
	      setBindingType(bt);
	  }
	  
	  /**
	  * constructor for creating a TreeTableController instance manually.
	  * @param bt sets the BindingType of the controller
	  * @param dp sets the data provider to be used for populating the treetable
	  * @param vp sets the value provider to be used to update the treetable's cells.
	  * @param comp sets the treetable instance to be controlled.  null is not an acceptible value.
	  */
	  public TreeTableController(BindingType bt, INestedDataProvider dp, IIndexedValueProvider vp, TreeTable comp) {
	      // The binding type is set before setTreeTable so the edit listener decision sees it.
	      setBindingType(bt);
	      setDataProvider(dp);
	      setIndexedValueProvider(vp);
	      setTreeTable(comp);
	  }
	  
	 
	 /**
	  * constructor for creating a TreeTableController instance without a binding type.
      *@param dp
      *@param vp
      *@param comp
      */
	 public TreeTableController(INestedDataProvider dp, IIndexedValueProvider vp, TreeTable comp) {
	     // No binding type is set here, so setTreeTable sees whatever the base class holds by
	     // default.
	     setDataProvider(dp);
	     setIndexedValueProvider(vp);
	     setTreeTable(comp);
	 }
	 
	 public void refresh(NestedDataEvent evt){
	     // Validation runs before clearing, so a failing refresh leaves the existing rows
	     // untouched.
	     checkConfiguration();
	     
	     //clear out the old data - otherwise we get duplicates
	     clearMappings();
	     removeExistingRows();
	     // Columns are settled before rows, because renderAllCellsForRow creates one cell per
	     // getColumnCount().
	     renderHeaders();
	     renderRows();
	 }	
	 
	 /**
	  * updates the data for the given component.
	  * if the bindingtype is TWO_WAY, then this will update
	  * the data model with the value passed in from the component.
	  * This is a callback from the component if it is TWO_WAY
	  */
	 protected void updateModelData(Component cell) {
	    //have to get the row and index of the Component's cell
	    Row row = (Row) cell.getParent();
	    // If the cell is not among the row's children, -1 is passed on to the value provider as
	    // the index.
	    int index = getCellIndex(row, cell);
	    updateModelData(getDataForCell(cell), index, cell);	    
	 }
		
	 protected void updateModelData(Object rowData, int index, Component editor){
	     Object value = getValueFromCell(editor);
	     // The index is the cell's position among the row's children.
	     getIndexedValueProvider().setValue(rowData, index, value);
	 }
	 
	/**
	* gets the value for the editor.
	*/
	protected Object getValueFromCell(Component editor) {
		//right now, you can only edit the contents of a cell.
		//this is in a Cell
		return ((Cell)editor).getText();		
	}	 

	/**
	 * This will remove the row for the given data.
	 * 
	 */
	protected void removeRow(Object rowData) {
	    //we need to delete the rows first
	    TreeTable table = getTreeTable();
	    // Each data object maps to a Vector of rows, so every row bound to it is removed before
	    // its mapping entry is dropped. Unknown data is a no-op.
	    Hashtable mappings = getDataToRowMappings();
	    if(mappings.containsKey(rowData)) {
	        Vector rows = (Vector)mappings.get(rowData);
	        int rowCount = rows.size();
	        for(int i=0;i<rowCount;i++) {
	            Row curRow = (Row)rows.elementAt(i);
	            table.removeRow(curRow);
	        }
	        mappings.remove(rowData);
	    }
	}	 
			
	protected void checkConfiguration() {
	    if(getTreeTable() == null)
	        throw new RuntimeException("No treetable configured on the treeTable controller");
	    if(getDataProvider() == null)
	    	    throw new RuntimeException("No data provider configured on the treeTable controller");
	    if(getIndexedValueProvider() == null)
	        throw new RuntimeException("No indexed value provider configured on the treeTable controller");
	    String[] columnHeadings = getColumnHeaders();
	    // Headers, when present, must agree with the count. This fails only when setColumnCount
	    // was called after setColumnHeaders with a different value.
	    if(columnHeadings != null && columnHeadings.length != this.getColumnCount())
	        throw new RuntimeException("Colum Header count does not match column count");
	}
	
	/**
	 * remove all existing rows.
	 *
	 */
	protected void removeExistingRows() {
	    getTreeTable().removeAllRows();
	}
	
	public void renderHeaders(){
	    // With headers, every refresh discards the table's columns and rebuilds them from the
	    // headers.
	    if(getColumnHeaders() != null) {
	        //there are column headers configured.
	        //this will cause the creation for each header
	        getTreeTable().removeAllColumns();
	        populateColumnAndHeaders();
	    } else {
	        //no headers configured, so just set up the columns
	        populateColumns();
	    }
	}
	
	protected void populateColumnAndHeaders(){
	    TreeTable table = getTreeTable();
	    Column[] columns = table.getColumns();
	    String[] colHead = this.getColumnHeaders();
	    // When the table reports columns, header i is attached to columns[i] positionally. No new
	    // columns are added.
	    if(columns != null) {
            for(int i=0;i<colHead.length;i++) {
                //get the column for the matching header.
                Column curCol = columns[i];
                Header header = new Header();
                header.setText(colHead[i]);
                curCol.setHeader(header);
            }
        } else {
            for(int i=0;i<colHead.length;i++) {
                Column curCol = new Column();
                Header header = new Header();
                header.setText(colHead[i]);
                curCol.setHeader(header);
                table.addColumn(curCol);
            }
        }
	}
	
	protected void populateColumns(){
	    TreeTable table = getTreeTable();
	    Column[] columns = table.getColumns();
	    // Columns are created only when the table has none. A count of -1 creates none.
	    if(columns == null) {
	        //since we have not configured the column headers, 
	        //we need to create as many columns as have been configured
	        for(int i=0;i<getColumnCount();i++) {
	            table.addColumn(new Column());
	        }
	    } else {
	        // An existing column set must match the count exactly. This method never adds or
	        // removes columns in that case.
	        if(columns.length != this.getColumnCount()) {
	            StringBuffer msg = new StringBuffer("The configured treetable ");
	            msg.append("had a column count of: ").append(columns.length);
	            msg.append(" while the controller was");
	            msg.append(" configured with: ").append(getColumnCount());
	            throw new RuntimeException(msg.toString());
	        }
	    }
	}
	
	protected void renderRows() {
	    //deal with non-descendants first
	    INestedDataProvider dp = getDataProvider();
	    int rowCount = getDataProvider().getRootCount();
	    // One context is reused for all root rows. Data and row index change per root, and the
	    // parent is always the treetable.
	    TreeTableControllerContext curContext = new TreeTableControllerContext();
	    //this assumes that a treetable is the parent of the rows
	    curContext.setParent(getTreeTable());
	    for(int i=0;i<rowCount;i++) {
	        Object curData = dp.getRoot(i);
	        curContext.setData(curData);
	        //set the rowIndex, colIndex is set elsewhere, as is the TreeTable
	        curContext.setRowIndex(i);
	        Row curRow = (Row)_rowRenderer.createComponent(curContext);
	        _rowRenderer.formatComponent(curRow, curContext);
	        // Root rows are attached to the table before their cells and children are rendered.
	        getTreeTable().addRow(curRow);
	        //setup the mapping for Data to Row
	        addMappings(curData, curRow);
			// Contents are rendered only when the row renderer does not build the children itself.
			if(!_rowRenderer.handlesChildren(curRow, curContext)) {
				renderRowContents(curRow, curData);
			}	        
	    }
	}
	
	protected void renderRowContents(Row row, Object rowData) {
		//create the cells for this component
		renderAllCellsForRow(rowData, row);
		//create a row content context
		TreeTableControllerContext curContext = new TreeTableControllerContext();
		curContext.setParent(row);
		curContext.setParentData(rowData);
		curContext.setRow(row);
		//number of child rows to render below this row
		int columnCount = getDataProvider().getChildCount(rowData);
		for(int i=0;i<columnCount;i++) {
			Object curData = getDataProvider().getChild(rowData, i);
			curContext.setData(curData);
			Row curRow = (Row)_rowRenderer.createComponent(curContext);
			_rowRenderer.formatComponent(curRow, curContext);
			//add the row to the tree
			row.addChild(curRow);
			//add the mapping of Data to the Row
			addMappings(curData, curRow);

			//if the row renderer handled the children, then we don't need to
			if(!_rowRenderer.handlesChildren(curRow, curContext)) {
				//else render the contents of the row and do the recursive thing
				renderRowContents(curRow, curData);
			}
		}
	}
	
	protected void renderAllCellsForRow(Object rowData, Row child) {
		// One cell per column, in index order. A count of -1 yields a row with no cells.
		int cellCount = getColumnCount();
		for(int i=0;i<cellCount;i++) {
			child.addChild(renderCell(child, rowData, i));
		}
	}
	    	
    protected Component renderCell(Row parent, Object rowData, int columnIndex) {
			Object value = null;
			IIndexedValueProvider vp = getIndexedValueProvider();
			//look through the IComponentRenderer instances for a column based renderer
			IComponentRenderer renderer = (IComponentRenderer)_indexToCellRenderMappings.get(new Integer(columnIndex));
			if(renderer == null) {
			    renderer = RowCellController.DEFAULT_CELL_RENDERER;
			}
			// Exceptions from the value provider are swallowed, so the renderer may receive a null
			// value.
			try {
				value = vp.getValue(rowData, columnIndex);
			}catch(Exception ex){
				//do nothing for now.  The renderer should be able
				//to handle a null value OK
			}
		    TreeTableControllerContext context = new TreeTableControllerContext(parent, rowData, value);
		    context.setRow(parent);
		    context.setTreeTable(getTreeTable());
		    // The cell context records the row, table and column index, so renderers can tell
		    // which column they are building.
		    context.setColumnIndex(columnIndex);		    
		    Component cell = renderer.createComponent(context);
		    renderer.formatComponent(cell, context);
		    return cell;
	}
    	
    protected int getCellIndex(Row row, Component cell) {
        Component[] children = row.getChildren();
        for(int i=0;i<children.length;i++) {
            // The first child equal to the cell decides the index.
            if(cell.equals(children[i])){
                return i;
            }
        }
        return NO_MATCHING_CELL;
    }
    
    protected void addRootRow(Object curData) {
    	TreeTableControllerContext context = new TreeTableControllerContext(getTreeTable(), curData, null);
		Row row = (Row)_rowRenderer.createComponent(context);
		_rowRenderer.formatComponent(row, context);
		// The row is added to the table and mapped before its cells and children are rendered.
		getTreeTable().addRow(row);
		addMappings(curData, row);
		//if the row renderer handled the children, then we don't need to
		if(!_rowRenderer.handlesChildren(row, context)) {
			renderRowContents(row, curData);
		}
    }
    	
	/**
	 * Subclasses can override this method in
	 * order to provide a controller with more context information
	 * when populating a particular tree component.
	 * 
	 * This implementation will return a TreeTableControllerContext
	 * initialized with the parent and data parameters.
	 * 
	 * @param parent
	 * @param data
	 * @return TreeTableControllerContext
	 */	
	protected ControllerContext getContext(Component parent, Object data) {
		// The context carries no cell value.
		TreeTableControllerContext context = new TreeTableControllerContext(parent, data, null);	
		return context;
	}

	/**
	 * package protected method for adding a tablestate change listener.
	 * for regular development, this is not recommended to be used.
	 * 
	 * @param tl ITreeTableStateChangeListener to register on the treetable.
	 */
	void addStateChangeListener(ITreeTableStateChangeListener tl) {
		getTreeTable().addStateChangeListener(tl);
	}
	
	/**
	 * returns the  selection mode of the table for use within the package
	 * @return SelectionModeType this maps to the type of selection mode this table is in
	 * This method is not public, and is provided for internal use only;
	 */
	SelectionModeType getSelectionMode() {
		return getTreeTable().getSelectionMode();
	}
    
    /**
     * callback method for when the component handled by an MCO is ready.  This will assign the tree 
     * to the given one in the beandescriptor and refresh the controller.
     */
    public void handle(Element element) {
    	// Only valid on the client. The resolved component replaces the controlled treetable and
    	// is rebuilt with a null event.
    	if(Utils.isRunningOnClient()) {
    		Component comp = Application.getApplication(McoContainer.getClientSessionFromMco(this)).getComponent(element);
    		setTreeTable((TreeTable)comp);
    		refresh(null);
    	} 
    	else {
    		throw new RuntimeException("handle method must be called from client bean.");
    	} 
    }
}
