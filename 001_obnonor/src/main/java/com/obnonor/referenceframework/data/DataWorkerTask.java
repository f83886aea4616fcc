package com.obnonor.referenceframework.data;

import com.obnonor.referenceframework.data.dtos.DataRequest;
import com.obnonor.referenceframework.data.dtos.DataValue;

/**
 * The DataWorkerTask provides a means to invoke the remoted specified object 
 * using the provided DataRequest.
 *
 */
public class DataWorkerTask implements Runnable {
	
	DataRequest _request = null;
	
	DataRequestProcessor _requestProcessor = null;
	
	/**
	 * Constructor for DataWorkerTask
	 * @param requestProcessor	The DataRequestProcessor object initiating the 
	 * 							DataWorkerTask
	 * @param request			The DataRequest to be processed. 
	 */
	public DataWorkerTask( DataRequestProcessor requestProcessor, DataRequest request )	{
		_request = request;
		_requestProcessor = requestProcessor; 
	}
	
	/**
	 * Method to perform the actual invocation of the data request and the delivery of the 
	 * return information to the request processor.
	 */
	public void run() {
		
		// Deliver the requested data
		long handle = _request.getHandle();
		String url = _request.getUrl();
		Object params = _request.getParameters();
								
		// Perform the actual invocation after establishing the methodInvoker
		Object dataValue = _requestProcessor.getMethodInvoker().invokeMehod(url, params);
		
		DataValue returnData = new DataValue();
		returnData.setHandle( handle );
		returnData.setDataObject( dataValue );
		
		// Post the request back to the request processor for aggregation
		_requestProcessor.postCompletedRequest(returnData);			
	}	
}
