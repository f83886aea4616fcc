/*
 * Each run measures the milliseconds since the previous run, asks every registered wrapper whether
 * its request is due, and passes the due requests to the manager as one batch. Registering,
 * unregistering and running all lock the task, so the wrapper list cannot change during a tick.
 */
package com.obnonor.referenceframework.core.data.polling;

import com.obnonor.referenceframework.core.data.ClientDataRequest;

import java.util.TimerTask;
import java.util.Vector;

/**
 * TimerTask used to process registered data requests.
 * 
 */
public class DataRequestTimerTask extends TimerTask {
	private long _lTime;

	DataRetrievalManager _dataRequestManager= null;
	Vector _dataRequests= new Vector();

	public DataRequestTimerTask(DataRetrievalManager manager) {
		_lTime= System.currentTimeMillis();
		_dataRequestManager= manager;
	}
	
	public void registerDataRequest(long refreshRate, ClientDataRequest dataRequest) {
		synchronized (this) {
			TimerTaskDataRequestWrapper wrapper= new TimerTaskDataRequestWrapper(refreshRate,
					dataRequest);
			_dataRequests.addElement(wrapper);
		}
	} 

	public void unregisterDataRequest(ClientDataRequest dataRequest) {
		synchronized (this) {
			// Walks backwards so removeElementAt does not shift entries not yet visited; every
			// wrapper holding this exact instance (compared with ==) is removed, not just the
			// first.
			for (int i = _dataRequests.size() - 1; i >= 0; i--) {
				TimerTaskDataRequestWrapper wrapper = (TimerTaskDataRequestWrapper)_dataRequests.elementAt(i);
				if (wrapper._dataRequest == dataRequest) {
					wrapper.cleanup();
					_dataRequests.removeElementAt(i);
				}
			}
		}
	}
	
	public void run() {
		synchronized (this) {
			long lCurrent= System.currentTimeMillis();
			// On the first run the delta is measured from construction; afterwards from the end of
			// the previous run, so with the 500 ms schedule it is roughly 500.
			long lDelta= lCurrent - _lTime;
			Object dataObject= null;
			Vector dataRequestsToBeProcessed= new Vector();
			int i= 0;
			int requestCount = 0;
			
			requestCount = _dataRequests.size();
			if (requestCount > 0) {
				for (i = 0; i < requestCount; i++) {
					TimerTaskDataRequestWrapper request = (TimerTaskDataRequestWrapper)_dataRequests.elementAt(i);
					ClientDataRequest clientRequest = request.processTimerTick(lDelta);
					if (clientRequest != null) {
						dataRequestsToBeProcessed.addElement(clientRequest);
					}
				}
				_dataRequestManager.processDataRequests(dataRequestsToBeProcessed);			
			}
			else {
				// With nothing registered the manager is still called with an empty batch while
				// requests are outstanding; it then sends an empty list and handles any
				// DataResponse returned.
				if (_dataRequestManager.hasOutstandingRequests()) {
					_dataRequestManager.processDataRequests(dataRequestsToBeProcessed);
				}
			}
			// Reset after processing, so time spent in the service call is not counted in the next
			// delta.
			_lTime= System.currentTimeMillis();
		}
	}

	public boolean cancel() {
		return super.cancel();
	}
}
