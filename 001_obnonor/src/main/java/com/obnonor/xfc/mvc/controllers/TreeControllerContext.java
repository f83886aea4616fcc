/*
 * Carries the tree-specific rendering state that renderers receive: the tree, the row being built
 * or filled, the child's position under its parent and the parent's data. Index stays -1 for root
 * rows and cells, where the controller never sets it.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.xfc.components.Row;
import com.obnonor.xfc.components.Tree;

public class TreeControllerContext extends ControllerContext
{
    Tree _tree = null;
    int _index = -1;
    Row _row = null;
    Object _parentData = null;

    /**
     * Used when the controller fills the parent, data and tree fields through setters after
     * construction.
     */
    TreeControllerContext()
    {
    }
    
    TreeControllerContext(Component parent, Object data, Object value)
    {
        super(parent,data,value);
    }

    /**
     * The setters are package-private, so only code in this package fills these fields; renderers
     * only read them.
     */
    void setParentData(Object newParentData)
    {
        _parentData = newParentData;
    }
    
	void setRow(Row row)
    {
		_row = row;
    }
	
	void setTree(Tree tree)
	{
	    _tree = tree;
	}
	
	void setIndex(int index)
	{
	    _index = index;
	}
	
	public Row getRow()
    {
		return _row;
    }
    public Tree getTree()
    {
		return _tree;
    }
    public int getIndex()
    {
		return _index;
    }
    public Object getParentData()
    {
		return _parentData;
    }
}
