/*
 * Serializable pairing of a numeric handle with an arbitrary data object, read and written through
 * plain accessors.
 */
package com.obnonor.referenceframework.data.dtos;

import java.io.Serializable;

public class DataValue implements Serializable {
	private static final long serialVersionUID = 92347862L;
	
	private long _handle = 0;
	/**
	 * Holds any Object; serializing this value needs that object to be serializable too.
	 */
	private Object _dataObject = null;

	public DataValue() {
		super();
	}

	public long getHandle() {
		return _handle;
	}

	public void setHandle(long handle) {
		_handle = handle;
	}

	public Object getDataObject() {
		return _dataObject;
	}

	public void setDataObject(Object dataObject) {
		_dataObject = dataObject;
	}
}
