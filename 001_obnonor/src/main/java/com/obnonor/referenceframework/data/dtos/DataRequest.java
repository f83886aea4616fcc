/*
 * Serializable carrier for one request: a numeric handle, a URL string and a parameters object of
 * any type, each set and read through plain accessors.
 */
package com.obnonor.referenceframework.data.dtos;

import java.io.Serializable;

public class DataRequest implements Serializable {
	private static final long serialVersionUID = 92347868L;
	
	private long _handle = 0;
	private String _url = null;
	/**
	 * Typed as Object so any value fits; serializing the request also needs this value to be
	 * serializable.
	 */
	private Object _parameters = null;

	public DataRequest() {
		super();
	}

	public long getHandle() {
		return _handle;
	}

	public void setHandle(long handle) {
		_handle = handle;
	}

	public String getUrl() {
		return _url;
	}

	public void setUrl(String url) {
		_url = url;
	}

	public Object getParameters() {
		return _parameters;
	}

	public void setParameters(Object parameters) {
		_parameters = parameters;
	}
}
