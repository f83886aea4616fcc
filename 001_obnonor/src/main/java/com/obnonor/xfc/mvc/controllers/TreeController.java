/*
 * Binds a Tree component to a nested data provider and builds one row per data node. refresh()
 * checks the configuration and clears the data-to-row mappings. It then empties the tree, makes
 * sure at least one column exists, and walks the roots and, recursively, their children. Rows come
 * from the inherited row renderer; each row's single cell comes from the cell renderer, fed by the
 * value provider. With two-way binding the controller also listens for edits on the tree, and
 * updateModelData writes the edited cell text back through the value provider.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.BindingType;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.model.INestedDataProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;
import com.obnonor.nfc.mvc.model.NestedDataEvent;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.util.Utils;
import com.obnonor.xfc.components.Cell;
import com.obnonor.xfc.components.Column;
import com.obnonor.xfc.components.Row;
import com.obnonor.xfc.components.Tree;
import com.obnonor.xfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.xfc.types.SelectionModeType;
import com.obnonor.xml.Element;

public class TreeController extends NestedDataController{
	/**
	 * Renders the one cell that each node row gets; it starts as the shared default cell renderer
	 * and can be replaced with setCellRenderer.
	 */
	IComponentRenderer _cellRenderer = RowCellController.DEFAULT_CELL_RENDERER;

	private IValueProvider _valueProvider;

	public Row[] getSelectedRows()
	{
		return super.getSelectedRows(getTree().getRows());	
	}

	public void setCellRenderer(IComponentRenderer renderer)
	{
		_cellRenderer = renderer;
	}

	public IComponentRenderer getCellRenderer()
	{
		return _cellRenderer;
	}

	public IValueProvider getValueProvider() {
		return _valueProvider;
	}

	public void setValueProvider(IValueProvider valueProvider) {
		_valueProvider = valueProvider;
	}

	public Tree getTree() {
		return (Tree) _controlledComponent;
	}

	/**
	 * The edit listener is registered only if the binding type is already two-way when this runs,
	 * so the binding type must be set first, as the constructor does.
	 */
	public void setTree(Tree tree) {
		_controlledComponent = tree;
		if(getBindingType().equals(BindingType.TWO_WAY))
			tree.addEditListener(this);		
	}

	public TreeController(BindingType bindingType,
			INestedDataProvider dataProvider, IValueProvider valueProvider,
			Tree tree)
	{
		super();
		setBindingType(bindingType);		
		setDataProvider(dataProvider);
		setValueProvider(valueProvider);
		setTree(tree);
	}

	/**
	 * The data event is never read: every refresh rebuilds the whole tree. The configuration check
	 * comes first, so a misconfigured controller throws before existing rows or mappings are
	 * cleared.
	 */
	public void refresh(NestedDataEvent dataEvent) {
		checkConfiguration();
		clearMappings();
		removeExistingRows();
		renderColumn();
		renderNodes();
	}
    /**
     * The root context has the tree as parent, the root data and no value. The root's contents and
     * descendants are rendered before the row is mapped and added to the tree.
     */
    protected void addRootRow(Object data)
    {
		TreeControllerContext treeControllerContext = new TreeControllerContext(_controlledComponent,data,null);
		// call the IComponentRenderer.createComponent method on the IComponentRenderer
		Row row = (Row)_rowRenderer.createComponent(treeControllerContext);
		// call the IComponentRenderer.formatComponent method on the IComponentRenderer
		_rowRenderer.formatComponent(row, treeControllerContext);
		
		// A row renderer that reports it handles children takes over the row's cell and subtree;
		// otherwise the controller renders them.
		if (!_rowRenderer.handlesChildren(row,treeControllerContext))
		    renderRowContents(row,data);

		addMappings(data,row);
        getTree().addRow(row);
    }
	protected void renderNodes() {
		INestedDataProvider provider = getDataProvider();
		
		int length = getDataProvider().getRootCount();
		
		for (int i = 0; i < length; i++)
    		addRootRow(provider.getRoot(i));
	}
    /**
     * Unlike the contexts built during rendering, this one carries the value provider's value for
     * the data, and it does not catch exceptions from the provider.
     */
    protected ControllerContext getContext(Component controlledComponent, Object data)
    {
    	return new TreeControllerContext(controlledComponent,data,_valueProvider.getValue(data));
    }
    
    /**
     * Depth-first: the node's cell is added to the row first, then one child row per child, each
     * rendered recursively before the next sibling. For a node with two children that have no
     * children of their own, the row ends up with its cell, then two child rows, each holding one
     * cell.
     */
    protected void renderRowContents(Row row, Object data)
    {    
        Component nodeComponent = renderCell(row, data);
        row.addChild(nodeComponent);
        
		// One context instance is reused for every child; only index and data change per
		// iteration, so its values are current only for the child being created.
		TreeControllerContext treeControllerContext = new TreeControllerContext();
		treeControllerContext.setParent(row);
		treeControllerContext.setParentData(data);
		treeControllerContext.setRow(row);
		treeControllerContext.setTree(getTree());
		
		int childCount = getDataProvider().getChildCount(data);
		for (int index = 0; index < childCount; index++)
		{
		    Object childData = getDataProvider().getChild(data,index);
		    treeControllerContext.setIndex(index);
		    treeControllerContext.setData(childData);

			Row childRow = (Row)_rowRenderer.createComponent(treeControllerContext);
			_rowRenderer.formatComponent(childRow, treeControllerContext);
			row.addChild(childRow);
			addMappings(childData,childRow);
			
			if (!_rowRenderer.handlesChildren(childRow,treeControllerContext))
			    renderRowContents(childRow,childData);
		}		
    }
    
    /**
     * Any exception from the value provider leaves the value null, so the cell renderer is still
     * called and the row still gets a cell.
     */
    public Component renderCell(Row row, Object data)
    {
	
	Object value = null;
        Component component = null;
	IValueProvider valueProvider = getValueProvider();
	Object defaultValue = null;
        try{
        	value = valueProvider.getValue(data);
        }
	    catch (Exception e)
	    {
		    value = defaultValue;
	    } 

	TreeControllerContext cellControllerContext = new TreeControllerContext(row,data,value);
	cellControllerContext.setRow(row);
	cellControllerContext.setTree(getTree());
	    	
	component = _cellRenderer.createComponent(cellControllerContext);
			
	_cellRenderer.formatComponent(component,cellControllerContext);
        
	return component;
    }
	/**
	 * Adds one default column only when the tree has none; columns the tree already has are kept
	 * unchanged.
	 */
	protected void renderColumn() {
		Column columns[] = getTree().getColumns();
			if (columns == null || columns.length == 0)
			{	
				Column column = createColumn();
				getTree().addColumn(column);
			}
	}  
	protected Column createColumn()
	{
		return new Column();
	}  	
	protected void removeExistingRows()
	{
		getTree().removeAllRows();
	}
	/**
	 * Throws on the first missing piece, in this order: tree, data provider, value provider.
	 */
	protected void checkConfiguration() {
		if (getTree() == null)
			throw new RuntimeException("No tree configured on the tree controller");
		if (getDataProvider() == null)
			throw new RuntimeException("No data provider configured on the tree controller");
		if (getValueProvider() == null)
			throw new RuntimeException("No value provider configured on the tree controller");
	}
	/**
	 * Finds the data bound to the edited cell through the inherited mappings, then stores the
	 * cell's text as the new value.
	 */
	protected void updateModelData(Component component)
    {
		updateModelData(getDataForCell(component),component);
    }
    protected void updateModelData(Object data, Component component)
    {
		Object value = getValueFromCell(component);
		getValueProvider().setValue(data, value);	
    }
    protected Object getValueFromCell(Component cellComponent)
    {
		return ((Cell)cellComponent).getText();
    }

	void addStateChangeListener(ITreeTableStateChangeListener listener)
	{
		getTree().addStateChangeListener(listener);		
	}
	SelectionModeType getSelectionMode()
	{
		return getTree().getSelectionMode();
	}
    /**
     * Only works on the client. The serialized element is resolved to a component through the
     * application of this object's client session, bound as the tree (registering the edit
     * listener again under two-way binding), and fully rendered.
     */
    public void handle(Element serializedForm)
    {  
        if(Utils.isRunningOnClient())
        {       
	    Component component = Application.getApplication(McoContainer.getClientSessionFromMco(this)).getComponent(serializedForm);
	    setTree((Tree)component);
	    refresh(null);
	}
	else
	    throw(new RuntimeException("handle method must be called from client object."));
    } 	       		
}
