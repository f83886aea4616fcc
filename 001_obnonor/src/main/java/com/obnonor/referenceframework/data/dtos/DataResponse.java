/*
 * Serializable response holding a flag for whether requests are still outstanding and a Vector of
 * completed requests, both set and read through plain accessors.
 */
package com.obnonor.referenceframework.data.dtos;

import java.io.Serializable;
import java.util.Vector;

public class DataResponse implements Serializable {
	private static final long serialVersionUID = 92347868L;
	
	private boolean _requestsOutstanding = false;
	/**
	 * Starts empty rather than null, so the getter returns a usable list until the setter replaces
	 * it with the given Vector, null included.
	 */
	private Vector _completedRequests = new Vector();

	public DataResponse() {
		super();
	}

	public boolean getRequestsOutstanding() {
		return _requestsOutstanding;
	}

	public void setRequestsOutstanding(boolean requestsOutstanding) {
		_requestsOutstanding = requestsOutstanding;
	}

	public Vector getCompletedRequests() {
		return _completedRequests;
	}

	public void setCompletedRequests(Vector completedRequests) {
		_completedRequests = completedRequests;
	}
}
