/*
 * Event payload carrying the single data object affected by a change.
 */
package com.obnonor.nfc.mvc.model;

public class DataEvent
{
	Object _data;

	public DataEvent(Object data)
	{
		_data = data;
	}
	
	public Object getData()
	{
		return _data;
	}
}
