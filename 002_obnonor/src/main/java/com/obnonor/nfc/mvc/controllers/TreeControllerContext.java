package com.obnonor.nfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.Row;
import com.obnonor.nfc.components.Tree;

/**
 * TreeControllerContext instances exist for the lifetime of an TreeController
 * refresh call.  They are provided to the IComponentRenderer instance,
 * and provide information about the component instances
 * currently being created.
 */
public class TreeControllerContext extends ControllerContext {
	/**
	 * Defaults mean "not set". _index stays -1 and the row, tree and parent data stay null unless
	 * a setter runs.
	 */
	Row _row = null;
	//the index of the current row within the parent
	int _index = -1;
	//the Tree instance
	Tree _tree = null;
	//parent data
	Object _parentData = null;
	
	/**
	 * Used for the flyweight context, which is filled in later through the setters.
	 */
	TreeControllerContext() {
		super();
	}
	
	TreeControllerContext(Component parent, Object rowData, Object cellData) {
		super(parent, rowData, cellData);
	}
	
	void setParentData(Object rowData) { _parentData = rowData; }
	
	void setRow (Row row) { _row = row; }
	void setTree (Tree tree) { _tree = tree; }
	void setIndex (int in) { _index = in; }
	
	public Row getRow () { return _row; }
	
	/**
	 * returns the instance of the tree.
	 *
	 * @return Tree
	 */
	public Tree getTree () {  return _tree; }
	
	/**
	 * returns the index of the row within the parent 
	 * for the rows at the parent level.
	 *
	 * @return int
	 */
	public int getIndex() { return _index; }
	
	/**
	 * return the parent data within the tree.
	 *
	 * @return Object parent data
	 * 
	 */
	public Object getParentData() { return _parentData; }
}
