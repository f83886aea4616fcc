package com.obnonor.nfc.mvc.controllers;

import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Cell;
import com.obnonor.nfc.components.Column;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.Row;
import com.obnonor.nfc.components.Tree;
import com.obnonor.nfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.nfc.mvc.model.INestedDataProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;
import com.obnonor.nfc.mvc.model.NestedDataEvent;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.nfc.types.SelectionModeType;
import com.obnonor.util.Utils;
import com.obnonor.xml.Element;

/**
 * TreeController is a single tiered controller for a Tree component.  This controller
 * handles single columned trees, and requires a INestedDataProvider
 * and a IValueProvider.
 */
public class TreeController extends NestedDataController {
	/**
	 * Shared default renderer for the tree column. It stays in use until setCellRenderer replaces
	 * it.
	 */
	IComponentRenderer _cellRenderer = RowCellController.DEFAULT_CELL_RENDERER;
	private IValueProvider _valueProvider;
		
    /**
    * returns the selected rows in a Row[].
    * @return Row[]
    */
	public Row[] getSelectedRows() {
	    return super.getSelectedRows(getTree().getRows());
	}
	
	/**
	* sets the cell renderer for the treecolumn.
	* @param renderer This is the cell renderer instance for the treecolumn.
	*
	*/
	public void setCellRenderer(IComponentRenderer renderer) {
	    _cellRenderer = renderer;
	}
	
	/**
	* returns the configured IComponentRenderer instance for the treecolumn cell.
	*
	* @return IComponentRenderer
	*/
	public IComponentRenderer getCellRenderer() {
	    return _cellRenderer;
	}
	
	/**
	* returns the value provider.
	*
	* @return IValueProvider
	*/
	public IValueProvider getValueProvider() { return _valueProvider; }
	
	/**
	* sets the value provider.
	*
	* @param provider This is the IValueProvider for the instance of the tree.
	* this cannot be null, or the controller will throw an exception
	*/
	public void setValueProvider(IValueProvider provider) { 
	    _valueProvider = provider; 
	}
	
    /**
    * returns the instance of the tree that this controller wraps.
    *
    * @return Tree
    */
	public Tree getTree() {
		return (Tree)_controlledComponent;
	}
	
	/**
	 * sets the tree that will be wrapped by this controller.
	 * this tree will have it's column determined by the controller on refresh(),
	 * the rows and cells will also be built by the controller on refresh().
	 * If we are using TWO_WAY, then the controller will
	 * addEditListener for updating the data in the INestedDataProvider.
	 * @param comp This is an instance of the tree that will be controlled
	 */
	public void setTree(Tree comp) {
		_controlledComponent = comp;
		// The edit listener is added only if the binding type is already TWO_WAY when this runs. A
		// binding type set later does not register it.
		if(getBindingType().equals(BindingType.TWO_WAY)){
			comp.addEditListener(this);
		}
	}
	
	/**
	 * constructor for creating a TreeController instance manually.
	 * @param bt sets the BindingType of the controller
	 * @param dp sets the dataprovider to be used for populating the tree
	 * @param vp sets the value provider to be used to update the tree's cells.
	 * @param comp sets the tree instance to be controlled.  null is not an acceptible value.
	 */
	public TreeController(BindingType bt, INestedDataProvider dp, IValueProvider vp, Tree comp) {
		// The binding type must be set before setTree, because setTree reads it to decide whether
		// to add the edit listener.
		setBindingType(bt);
		setDataProvider(dp);
		setValueProvider(vp);
		setTree(comp);
	}
	
	/**
	 * refreshes the data with the contents of the data provider
	 *
	 */
	public void refresh(NestedDataEvent evt) {
		// Validation runs before anything is cleared, so a misconfigured refresh throws and leaves
		// the current rows in place.
		checkConfiguration();
		//clear out the old data
		clearMappings();
		// Rows are removed before rendering, so repeated refreshes do not stack duplicate rows.
		removeExistingRows();
		renderColumn();
		//fill the tree with the rows and cells
		renderNodes();
	}
	
	protected void addRootRow(Object curData) {
		// Root contexts carry no cell value and never get setRow, setTree or setIndex. Row
		// renderers see null and -1 for those at root level.
		TreeControllerContext context = new TreeControllerContext(_controlledComponent, curData, null);
		Row row = (Row)_rowRenderer.createComponent(context);
		_rowRenderer.formatComponent(row, context);
		//if the row renderer handled the children, then we don't need to
		if(!_rowRenderer.handlesChildren(row, context)) {
			renderRowContents(row, curData);
		}
			
		//add the mapping of Data to the Row
		addMappings(curData, row);
		// The root row is attached only after its cell and children are built and its mapping is
		// recorded.
		getTree().addRow(row);
	}
	
	/**
	 * This renders all the nodes as well as their children.
	 */
	protected void renderNodes() {
		INestedDataProvider dp = getDataProvider();
		// With zero roots the tree keeps its column but has no rows.
		int rootCount = getDataProvider().getRootCount();
		for(int i=0;i<rootCount;i++) {
			Object curData = dp.getRoot(i);
			addRootRow(curData);
		}
		
	}
	
	/**
	 * Unlike renderCell, this calls the value provider without a try block, so its exceptions
	 * propagate to the caller.
	 */
	protected ControllerContext getContext(Component comp, Object row) {
		TreeControllerContext context 
			= new TreeControllerContext(comp, row,  
						_valueProvider.getValue(row));
			
		return context;
	}
	
	/**
	 * If the componentRenderer does not handle the children orn
	 * a row, then this will render the contents (the children) 
	 * as well as any child nodes.
	 */
	protected void renderRowContents(Row row, Object rowData) {
		//pass control off to a cell renderer for a TreeColumn
		row.addChild(renderCell(row, rowData));
		//create a flyweight context for this level
		TreeControllerContext curContext = new TreeControllerContext();
		// One flyweight context is reused for every child at this level. Renderers must not keep
		// it, because the next child overwrites its data and index. Each recursion level builds
		// its own context, so a parent's context is not disturbed.
		curContext.setParent(row);
		curContext.setParentData(rowData);
		curContext.setRow(row);
		curContext.setTree(getTree());		
		int rowCount = getDataProvider().getChildCount(rowData);
		// A row with no children gets only its cell.
		for(int i=0;i<rowCount;i++) {
			Object curData = getDataProvider().getChild(rowData, i);
			curContext.setIndex(i);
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

	/**
	 * renders the given rowData in a Cell.
	 * @param row parent of the given cell.
	 * @param rowData must conform to the IValueProvider configured with the controller
	 * @return Component of the cell.
	 */	
	public Component renderCell(Row row, Object rowData) {
		Object value = null;
		IValueProvider vp = getValueProvider();
		// Any exception from the value provider is swallowed. The cell renderer then receives a
		// null value.
		try {
			value = vp.getValue(rowData);
		}catch(Exception ex){
			//do nothing for now.  The renderer should be able
			//to handle a null value OK
		}
		TreeControllerContext context = new TreeControllerContext(row, rowData, value);
		context.setRow(row);
		context.setTree(getTree());
		// The context's parent is the row, so the cell is created for that row.
		Component comp = _cellRenderer.createComponent(context);
		_cellRenderer.formatComponent(comp, context);
		return comp;
	}
	
	protected void renderColumn() {
		Column[] col = getTree().getColumns();
		// Existing columns are kept. A single column is created only when the tree has none, so
		// repeated refreshes do not add columns.
		if(col == null || col.length == 0) {
			col = new Column[1];
			col[0] = createColumn();
			getTree().addColumn(col[0]);
		}
	}
	
	/**
	 * Hook for subclasses to supply a different Column for a tree that has none.
	 */
	protected Column createColumn() {
		return new Column();
	}
	
	protected void removeExistingRows() {
	    getTree().removeAllRows();
	}
	
	protected void checkConfiguration() {
	    // Refresh needs all three of tree, data provider and value provider. The first one missing
	    // decides the message.
	    if(getTree() == null)
	        throw new RuntimeException("No tree configured on the tree controller");
	    if(getDataProvider() == null)
	    	throw new RuntimeException("No data provider configured on the tree controller");
	    if(getValueProvider() == null)
    	    	throw new RuntimeException("No value provider configured on the tree controller");
	}
	
	protected void updateModelData(Component editor) {
	       updateModelData(getDataForCell(editor), editor);
	}
	
	/**
	 * updates the data for the given component.
	 * if the bindingtype is TWO_WAY then this will update
	 * the data model with the value passed in from the component.
	 * This is a callback from the component if it is TWO_WAY
	 */
	protected void updateModelData(Object rowData, Component editor) {
	    // The editor must be a Cell, or getValueFromCell throws ClassCastException. Its text is
	    // written back as the new value.
	    Object value = getValueFromCell(editor);
	    getValueProvider().setValue(rowData, value);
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
	 * package protected method for adding a tablestate change listener.
	 * for regular development, this is not recommended to be used.
	 * 
	 * @param tl ITreeTableStateChangeListener to register on the tree.
	 */
	void addStateChangeListener(ITreeTableStateChangeListener tl) {
		getTree().addStateChangeListener(tl);
	}
	
	/**
	 * returns the  selection mode of the table for use within the package
	 * @returns SelectionModeType this maps to the type of selection mode this table is in
	 * This method is not public, and is provided for internal use only;
	 */
	SelectionModeType getSelectionMode() {
		return getTree().getSelectionMode();
	}
	
    /**
     * callback method for when the component handled by an MCO is ready.  This will assign the tree 
     * to the given one in the beandescriptor and refresh the controller.
     */
    public void handle(Element element) {
    	// Only valid on the client. The resolved component replaces the controlled tree and is
    	// fully rebuilt with a null event.
    	if(Utils.isRunningOnClient()) {
    		Component comp = Application.getApplication(McoContainer.getClientSessionFromMco(this)).getComponent(element);
       		 setTree((Tree)comp);
       		 refresh(null);
    	} 
    	else {
    		throw new RuntimeException("handle method must be called from client object.");
    	} 
    }	
}
