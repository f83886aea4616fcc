/*
 * Turns due client requests into DataRequest transfer objects, sends them in one call to the
 * client data service, and hands each returned value to the request's DataChangeListener. Two maps
 * keyed by handle link each sent transfer object to its client request and to itself, and the
 * outstanding list tracks what has not yet come back. These entries are added before sending and
 * removed when the response lists the handle as completed or when the call throws. The first
 * registration starts a Timer that runs the one shared DataRequestTimerTask every 500 ms.
 */
package com.obnonor.referenceframework.core.data.polling;

import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.data.ClientDataRequest;
import com.obnonor.referenceframework.core.data.ClientDataService;
import com.obnonor.referenceframework.core.data.listener.DataChangeListener;
import com.obnonor.referenceframework.data.dtos.DataRequest;
import com.obnonor.referenceframework.data.dtos.DataResponse;
import com.obnonor.referenceframework.data.dtos.DataValue;

import java.util.HashMap;
import java.util.Vector;

/**
 * Singleton used to send data requests to the server.
 *
 */
public class DataRetrievalManager {
	private Vector _dataRequests= new Vector();
	boolean _timerStarted = false;
	private java.util.Timer _timer = null;
	private DataRequestTimerTask _timerTask = null;
	/**
	 * Outstanding holds sent DataRequests; _handleMap maps handle to ClientDataRequest and
	 * _handleMap2 maps handle to DataRequest.
	 */
	private Vector _outstandingRequests= new Vector();
	private HashMap _handleMap= new HashMap();
	private HashMap _handleMap2 = new HashMap();
	private ClientDataService _clientDataService = null;
	
	private static DataRetrievalManager _drMgr = null;
	
	/**
	 * Constuctor.
	 */
	public DataRetrievalManager() {
		// Only this one task instance is created; its constructor reads no manager state, so
		// passing this here is harmless.
		_timerTask = new DataRequestTimerTask(this);
		_clientDataService  = AppContext.getAppContext().getClientDataService();
	}
	
	/**
	 * Returns the singleton.
	 */
	public static DataRetrievalManager getDataRetrievalManger() {
		if (_drMgr == null) {
			_drMgr = new DataRetrievalManager();
			
		}
		return _drMgr;
	}  
	
	public boolean hasOutstandingRequests() {
		return (_outstandingRequests.size() > 0);
	}
	
	public void registerDataRequest(long refreshRate, ClientDataRequest dataRequest) {
		if (dataRequest != null) {
			_dataRequests.addElement(dataRequest);
			_timerTask.registerDataRequest(refreshRate, dataRequest);
			// The flag is set once, so later registrations reuse the running Timer instead of
			// creating another.
			if (!_timerStarted) {
				_timerStarted = true;
				startTimer();
			}
		}
	}
	
	public void unregisterDataRequest(ClientDataRequest dataRequest) {
		_dataRequests.removeElement(dataRequest);
		_timerTask.unregisterDataRequest(dataRequest);
		dataRequest.cleanup();
	}
	
	public void startTimer() {
		_timer = new java.util.Timer(); 
        if (_timer != null) {
        	// No initial delay, then every 500 ms; elapsed time per request is measured by the
        	// task itself, not assumed.
        	_timer.schedule(_timerTask,  0, 500);
        }
	}
	
	public void cancelTimer() {
		if (_timer != null) {
			_timer.cancel();
			_timer = null;
		}
	}
	
	public void processDataRequests(Vector dataRequestsToBeProcessed) {
		int count = 0;
		int i = 0;
		
		ClientDataRequest clientRequest = null;
		Long requestHandle = null;
		DataRequest dataRequest = null;
		DataResponse dataResponse = null;
		Vector dataRequests = new Vector();

		count = dataRequestsToBeProcessed.size();
		if (count > 0) {
			for (i = 0; i < count; i++) {
				clientRequest = (ClientDataRequest)dataRequestsToBeProcessed.elementAt(i);
				// beginProcessing pairs with the endProcessing called when the handle completes or
				// the send fails.
				clientRequest.beginProcessing();
				dataRequest = createDataRequestTranferObject(clientRequest);
				// The handle is the client request's hashCode, boxed into a Long to key both maps.
				requestHandle = new Long(dataRequest.getHandle());
				_handleMap.put(requestHandle, clientRequest);
				_handleMap2.put(requestHandle, dataRequest);
				_outstandingRequests.addElement(dataRequest);
				dataRequests.addElement(dataRequest);
			}
		}
		
		// Send request to server.
		if (_outstandingRequests.size() > 0) {
			Object result= null;
			try {
				result= _clientDataService.retrieve("dataRequestProcessor/processDataRequests", dataRequests);
			}
			catch (Exception e) {
				// On failure no response is processed; the batch is released so it is polled again.
				for (i = 0; i < dataRequests.size(); i++) {
					dataRequest = (DataRequest)dataRequests.elementAt(i);
					requestHandle = new Long(dataRequest.getHandle());
					_handleMap2.remove(requestHandle);
					_outstandingRequests.removeElement(dataRequest);
					clientRequest = (ClientDataRequest)_handleMap.remove(requestHandle);
					if (clientRequest != null) {
						clientRequest.endProcessing();
					}
				}
			}
			// A null or non-DataResponse result is ignored, and the sent requests stay
			// outstanding.
			if (result != null) {
				if (result instanceof DataResponse) {
					dataResponse = (DataResponse)result;
					processDataResponse(dataResponse);
				}
			}
		}
	}
	
	protected void processDataResponse(DataResponse response) {
		int dvCount = 0;
		int x = 0;
		
		DataValue dataValue = null;
		Long handle = null;
		Object dataObject = null;
		DataRequest dataRequest = null;
		ClientDataRequest clientRequest = null;
		Vector requestIds = new Vector();
		Vector listeners= new Vector();
		Vector dataObjects= new Vector();
		// Only handles listed as completed are removed; any others stay outstanding for a later
		// response.
		Vector completedRequests = response.getCompletedRequests();
		
		dvCount = completedRequests.size();
		for (x = 0; x < dvCount; x++) {
			dataValue = (DataValue)completedRequests.elementAt(x);
			handle = new Long(dataValue.getHandle());
			dataObject = dataValue.getDataObject();
			dataRequest = (DataRequest)_handleMap2.remove(handle);
			_outstandingRequests.removeElement(dataRequest);
			clientRequest = (ClientDataRequest) _handleMap.remove(handle);
			requestIds.addElement(clientRequest.getRequestId());
			listeners.addElement(clientRequest.getDataChangeListener());
			dataObjects.addElement(dataObject);
			clientRequest.endProcessing();
		}
		// Listeners run after the loop, so every completed request has had endProcessing before
		// any listener is called.
		handleDataChanged(requestIds, listeners, dataObjects);
	}

	protected void handleDataChanged(Vector requestIds, Vector listeners, Vector dataObjects) {
		int size = 0;
		int i = 0;
		String requestId = null;
		Object dataObject = null;
		DataChangeListener listener = null;
		
		size = dataObjects.size();
		for (i = 0; i < size; i++) {
			requestId = (String)requestIds.elementAt(i);
			dataObject = dataObjects.elementAt(i);
			listener= (DataChangeListener)listeners.elementAt(i);
			// Requests without a listener are dropped; the boolean from processData is not used.
			if (listener != null) {
				listener.processData(requestId, dataObject);
			}
		}
	}
	
	protected DataRequest createDataRequestTranferObject(ClientDataRequest clientDataRequest) {
		DataRequest dataRequest= new DataRequest();
		dataRequest.setHandle(clientDataRequest.hashCode());
		dataRequest.setUrl(clientDataRequest.getUrl());
		dataRequest.setParameters(clientDataRequest.getParameter());
		return dataRequest;
	}
}
