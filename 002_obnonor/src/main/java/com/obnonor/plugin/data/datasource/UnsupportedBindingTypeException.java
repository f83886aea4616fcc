package com.obnonor.plugin.data.datasource;

import com.obnonor.plugin.data.DataException;
import com.obnonor.plugin.data.controller.BindingType;

/**
 * A data source was asked for data by a listener whose binding type it does not support.
 */
public class UnsupportedBindingTypeException extends DataException
{
	public UnsupportedBindingTypeException(BindingType bindingType, Class dataSourceClass)
	{
		super("unsupportedBindingType", new String[] {String.valueOf(bindingType), dataSourceClass.getName()});
	}
}
