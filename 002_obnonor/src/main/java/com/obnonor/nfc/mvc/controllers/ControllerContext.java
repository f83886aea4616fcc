package com.obnonor.nfc.mvc.controllers;

import com.obnonor.nfc.components.Component;

/**
 * Context handed to component renderers: the parent component,
 * the data being rendered and the value derived from that data.
 */
public class ControllerContext
{
	protected Component _parent = null;
	protected Object _data = null;
	protected Object _value = null;

    /**
     * Package-private so subclasses in this package can build an empty context and fill it in
     * through the protected setters.
     */
    ControllerContext()
    {
    }

	protected ControllerContext(Component parent, Object data, Object value)
	{
		_parent = parent;
		_data = data;
		_value = value;
	}

	public Component getParent()
	{
		return _parent;
	}

	protected void setParent(Component parent)
	{
		_parent = parent;
	}

	public Object getData()
	{
		return _data;
	}

	protected void setData(Object data)
	{
		_data = data;
	}

	public Object getValue()
	{
		return _value;
	}

	protected void setValue(Object value)
	{
		_value = value;
	}

}
