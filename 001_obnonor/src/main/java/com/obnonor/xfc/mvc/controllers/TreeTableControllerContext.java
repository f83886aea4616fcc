/*
 * Carries the tree-table rendering state that renderers receive: the table, the row and column
 * being built, their indexes and the parent node's data. Row and column indexes can be set
 * directly by the controller or, while still -1, resolved lazily by searching the table with
 * identity comparison. The setters are package-private, so only this package fills the context.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.xfc.components.Column;
import com.obnonor.xfc.components.Row;
import com.obnonor.xfc.components.TreeTable;

public class TreeTableControllerContext extends ControllerContext
{
    int _rowIndex = -1;
    int _colIndex = -1;
    Row _row = null;
    Column _col = null;
    TreeTable _treeTable = null;
    Object _parentData = null;

    TreeTableControllerContext()
    {
    }
    
    TreeTableControllerContext(Component parent, Object data, Object value)
    {
        super(parent,data,value);
    }
    
    public Object getParentData()
    {
        return _parentData;
    }
	void setParentData(Object parentData)
    {
        _parentData = parentData;
    }
    
    public Column getColumn()
    {
    	return _col;
    }
	void setColumn(Column _column)
    {
		_col = _column;
    }
	
	/**
	 * When no index was set, searches the table's columns by identity for the stored column and
	 * caches the position. If the table, column or a match is missing, it returns -1 and repeats
	 * the search on the next call.
	 */
	public int getColumnIndex()
	{
		if (_colIndex == -1 && _treeTable != null && _col != null)
		{
			Column cols[] = _treeTable.getColumns();
			if (cols != null)
			{
				for (int index = 0; index < cols.length; index++)
				{
					if (cols[index] == _col)
					{
						_colIndex = index;
						break;
					}
				}
			}
		}		
		return _colIndex;
	}
	void setColumnIndex(int colIndex)
	{
		_colIndex = colIndex;
	}

	public Row getRow()
    {
		return _row;
    }
	void setRow(Row row)
    {
		_row = row;
    }
	
	/**
	 * Same lazy lookup as getColumnIndex, over the array returned by the table's getRows: the
	 * first identical row gives the index, which is cached; otherwise -1 is returned.
	 */
	public int getRowIndex()
	{
		if (_rowIndex == -1 && _treeTable != null && _row != null)
		{
			Row rows[] = _treeTable.getRows();
			if (rows != null)
			{
				for (int index = 0; index < rows.length; index++)
				{
					if (rows[index] == _row)
					{
						_rowIndex = index;
						break;
					}
				}
			}
		}		
		return _rowIndex;
	}
	
	void setRowIndex(int rowIndex)
	{
		_rowIndex = rowIndex;
	}
    
    
    public TreeTable getTreeTable()
    {
		return _treeTable;
    }   
	
	void setTreeTable(TreeTable treeTable)
	{
	    _treeTable = treeTable;
	}
}
