/*
 * Records which cells of one table row have changed, keyed by cell index.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.xfc.components.Row;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;

public class DirtyRow {
	private Row _row;
	private Hashtable _changedCells = new Hashtable();
	
	public DirtyRow(Row row){
		_row = row;
	}
	
	public Row getRow(){
		return _row;
	}
	
	/**
	 * Only the first cell recorded for an index is kept; a repeated index leaves the table
	 * unchanged and returns false. The changed cells come back in Hashtable order, not index
	 * order.
	 */
	public boolean addChange(Component cell, int index){
	    Integer cellNum = new Integer(index);
		if (!_changedCells.containsKey(cellNum)){
			_changedCells.put(cellNum, cell);
			return true;
		} else{
			return false;
		}
	}
	
	public Collection getChangedCells(){
		return _changedCells.values();
	}
	
	public Enumeration getChangedCellIndices(){
		return _changedCells.keys();
	}
	
	public Component getChangedCellByIndex(Integer index){
		return (Component)_changedCells.get(index);
	}
}
