package com.obnonor.nfc.mvc.controllers;

import com.obnonor.nfc.components.Column;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.Row;
import com.obnonor.nfc.components.TreeTable;

/**
 * TreeTableControllerContext instances exist for the lifetime of an TreeTableController
 * refresh call.  They are provided to the IComponentRenderer instance,
 * and provide information about the component instances
 * currently being created.
 */
public class TreeTableControllerContext extends ControllerContext {
	/**
	 * -1 means "not set". The index getters search lazily and cache any result in these fields.
	 */
	int _rowIndex = -1;
	int _colIndex = -1;
	Row _row = null;
	Column _col = null;
	TreeTable _treeTable = null;
	//need to know the object for Row.getData()
	Object _parentData = null;
	
	/**
	 * Used for flyweight contexts that the controller fills in through setters.
	 */
	TreeTableControllerContext() {
		super();
	}
	
	TreeTableControllerContext(Component parent, Object rowData, Object cellData) {
		super(parent, rowData, cellData);
	}
	
	/**
	 * returns the parent data for the row as passed in to the renderRowContents method of 
	 * the TreeTableController.  For non-descendant rows, this can be null.
	 *
	 * @return parent data
	 * 
	 * 
	 */
	public Object getParentData(){
	    return _parentData;
	}
	
	void setParentData (Object parentData){
	    _parentData = parentData;
	}
	
	/**
	 * returns the instance of the column this context instance points to.
	 * It may be more efficient to call this as opposed to the getColumnIndex().
	 * This is because of this getColumnIndex will have to search through the parent
	 * in order to find the matching column instance
	 * 
     * @return Column
	 */
	public Column getColumn () { return _col; }
	
	/**
	 * This will set the Column child that the component will be
	 * parented to.
     * @param col
	 */
	void setColumn (Column col) { _col = col; }
	
	/**
	 * returns the index of the column this context instance is currently nested in.
	 * 
     * @return int
	 */
	public int getColumnIndex() { 
	    // The search runs only while no index is set and both table and column are known. Columns
	    // are matched by identity. A hit is cached, so later calls skip the search. No hit leaves
	    // -1.
	    if(_colIndex == -1 && _treeTable != null && _col != null) {
	        TreeTable table = _treeTable;
	        Column[] cols = table.getColumns();
	        if(cols != null) {
		    	//zero based, as the controllers set it
				for(int i=0;i<cols.length;i++) {
		    		if(cols[i] == _col) {
		    			_colIndex = i;
		    			break;
		    		}
		    	}
	        }
	    }
	    return _colIndex; 
	}
	
	/**
	 * This will set the column index for this context.
	 * 
     * @param index
	 */
	void setColumnIndex (int index) { _colIndex = index; }
	
	/**
	 * returns the Row instance that was passed into the renderRowContents
	 * method(for child rows) or the cell is being created within a row.
	 * 
     * @return Row
	 */
	public Row getRow () { return _row; }
	
	void setRow (Row row) { _row = row; }
	
	/**
	 * returns the index of the row as it appears in the TreeTable.
	 * If this is not a root row, then this will return -1;
	 * 
     * @return int
	 */
	public int getRowIndex() { 
	    // The search runs only while no index is set and both table and row are known. Rows are
	    // matched by identity against the table's own rows. A hit is cached, and a miss keeps -1.
	    if(_rowIndex == -1 && _treeTable != null) {
	        if(_row != null) {
	            //need to search for a match
	            Row[] rows = _treeTable.getRows();
                if(rows != null) {
        	    	//zero based, as the controllers set it
        			for(int i=0;i<rows.length;i++) {
        	    		if(rows[i] == _row) {
        	    			_rowIndex = i;
        	    			break;
        	    		}
        	    	}
                }
	        }
	    }
	    return _rowIndex; 
	}
	
	void setRowIndex (int rowIndex){
	    _rowIndex = rowIndex;
	}
	
	/**
	 * returns the TreeTable instance the current row is being created for.
	 * 
     * @return TreeTable
	 */
	public TreeTable getTreeTable() { return _treeTable; }
	
	void setTreeTable (TreeTable table) { _treeTable = table; }
}
