package com.obnonor.nfc.mvc.model;

/**
 * Interface for a value provider to be used for complex binding to the cells of a component
 * like a table, grid, listbox, grouplist etc..  Each cell can be bound to a different
 * row value and using the 'index' value you can specify which field to return from the
 * row of data.
 * 
 * @see IValueProvider for simpler binding to individual controls.
 */
public interface IIndexedValueProvider
{
	public Object getValue(Object data, int index);
	public void setValue(Object data, int index, Object value);
}
