package com.obnonor.nfc.mvc.model;

/**
 * Interface for a value provider, to be used with a databound control to facilitate
 * using the MVC pattern to connect a component to a data source.
 * 
 * @see IIndexedValueProvider for more advanced binding as required by tables, grids, etc.
 */
public interface IValueProvider
{
	public Object getValue(Object data);
	public void setValue(Object data, Object value);
}
