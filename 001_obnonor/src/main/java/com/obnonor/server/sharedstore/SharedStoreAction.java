/*
 * Serializable record of one change to a named shared store: an operation code, a key and a value,
 * with a readable form for logging.
 */
package com.obnonor.server.sharedstore;

import java.io.Serializable;

public class SharedStoreAction implements Serializable
{
	/**
	 * Operation codes; 0, the field's initial value, matches none of them and prints as <unknown>.
	 */
	final static int PUT = 1;
	final static int REMOVE = 2;
	final static int CLEAR = 3;
	final static int PUT_ALL = 4;

	private int _requestType = 0;

	private Object _key = null;
	private Object _val = null;

	private String _storeName = null;
	
	SharedStoreAction(String storeName, int requestType, Object key, Object val)
	{
		_storeName = storeName;
		_requestType = requestType;
		_key = key;
		_val = val;
	}

	public int getType()
	{
		return _requestType;
	}
	
	public Object getKey()
	{
		return _key;
	}
	
	public Object getValue()
	{
		return _val;
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(this.type2String(this.getType()));
		Object key = _key;
		if (key == null)
			key = "NULL";

		Object val = _val;
		if (val == null)
			val = "NULL";

		// For example, a PUT of key "a" with a null value prints PUT[SharedStoreAction:
		// key=a,value=NULL].
		sb.append("[SharedStoreAction: key=").append(key)
			.append(",value=").append(val).append("]");
		
		return sb.toString();
	}
	
	public String getSharedStoreName()
	{
		return _storeName;
	}
	
	String type2String(int t)
	{
		switch (t)
		{
		case PUT:
			return "PUT";
		case REMOVE:
			return "REMOVE";
		case CLEAR:
			return "CLEAR";
		case PUT_ALL:
			return "PUT_ALL";
		default:
			return "<unknown>";
		}
	}
}
