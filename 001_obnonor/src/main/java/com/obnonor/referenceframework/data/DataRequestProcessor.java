package com.obnonor.referenceframework.data;

import com.obnonor.referenceframework.data.dtos.DataRequest;
import com.obnonor.referenceframework.data.dtos.DataResponse;
import com.obnonor.referenceframework.data.dtos.DataValue;
import com.obnonor.server.resourcepool.threads.ThreadPool;

import java.util.HashMap;
import java.util.Vector;

/**
 * The DataRequestProcessor is responsible for processing the aggregated DataRequest objects.
 * The DataRequestProcessor creates DataWorkerTask task objects and runs these 
 * tasks on a thread the ThreadPool is responsible for managing.
 *
 */
public class DataRequestProcessor  {

	/** 
	 * Member flag specifying whether or not we are in the process of shutting down or are already shutdown.
	 */
	boolean _shuttingDown = false;
	
	/**
	 * Member map containing the DataRequest objects currently being processed. The map is keyed
	 * by the request handle.
	 */
	HashMap _handleMap = new HashMap();

	/**
	 * Member vector containing the pending DataRequest objects that are currently being processed.
	 */
	Vector _dataRequests = new Vector();
	
	/**
	 * Member vector containing all the DataRequest values that have been processed.
	 */
	Vector _completedRequests = new Vector();

	/**
	 * The SpringMethodInvoker provides all the knowledge as to how to invoke a Spring
	 * bean based on a requested url and parameters.
	 */
	SpringMethodInvoker	_springMethodInvoker = null;
		
	/**
	 * Thread pool used to execute DataWorkerTasks.
	 */
	static ThreadPool _workerThreadPool = ThreadPool.createInstance("DataWorkerThreadPool");
	
	/**
	 * Constructor for DataRequestProcessor.
	 * @param springMethodInvoker	The SpringMethodInvoker used to invoke a Spring bean.
	 */
	public DataRequestProcessor(SpringMethodInvoker springMethodInvoker )   {
		_springMethodInvoker = springMethodInvoker;
	}
	
	/** 
	 * Method to cleanup the existing DataRequestProcessor in preparation for being destroyed
	 */
	public synchronized void cleanup()   {
	
		_shuttingDown = true;
			
		_dataRequests.clear();
		_dataRequests = null;
	
		_completedRequests.clear();
		_completedRequests = null;					
	}

	/**
	 * Method to process the list of specified DataRequest objects. This method has 
	 * the potential to block the caller if the DataRequestProcessor is busy
	 * @param dataRequests	A vector of DataRequest objects to be processed. 
	 */
	 public DataResponse processDataRequests( Vector dataRequests )	 {
		 postDataRequests(dataRequests);
		 return getCompletedDataRequests();				
	 }
	 	 
	/**
	 * Method to return the Spring Method Invoker used by the DataRequestProcessor
	 * to invoking Spring Component based on a requested url. 
	 * @return the Spring method invoker used by the DataRequestProcessor
	 */
	public SpringMethodInvoker getMethodInvoker()  {
		return _springMethodInvoker;
	}

	/**
	 * Method invoked when a vector of DataRequest objects needs to be processed.
	 * This method may block the caller if the DataRequestProcessor is currently busy. 
	 * @param dataRequests	Vector of DataRequest objects that the DataRequestProcessor needs to process. 
	 */
	 public void postDataRequests( Vector dataRequests )	{
	 	
	 	if ( dataRequests != null ) {
	 	
		 	// Since we are going to be interacting with all the members
		 	// it is important to synchronize on this or make the _dataRequests
		 	// vector synchronized unto itself.
		 	synchronized (this) {
		 		if ( _shuttingDown ) return;
		 		// Add these requests to the pending queue
		 		
		 		DataRequest request = null;
		 		Long requestHandle = null;
		 		int size = dataRequests.size();
		 		for ( int index = 0; index < size; index ++ ) {
		 				request = (DataRequest)dataRequests.elementAt( index );
		 				requestHandle = new Long( request.getHandle() );
		 				_dataRequests.addElement( request );
		 				_handleMap.put( requestHandle, request );
		 		}
		 		
		 		// Setup the request tasks
		 		setupTasks( dataRequests );				
		 	}
	 	}
	 }

	/**
	 * Method to setup the Spring Service tasks used to process the provided dataTask objects.
	 * @param dataTasks   Vector of DataRequest objects.
	 */ 
	public void setupTasks( Vector dataTasks )  {
		
		DataWorkerTask task = null;
		DataRequest request = null;					
		int size = dataTasks.size();
		if ( size > 0 ) {	 
			for ( int index = 0; index < size; index ++ )	{
					request = (DataRequest)dataTasks.elementAt( index );
					task = new DataWorkerTask( this, request );
					_workerThreadPool.submitTask(task);	
			}
		}				
	}

	/**
	 * Method to return a DataResponse object containing the completed requests.
	 * @return DataResponse containing all of the completed DataRequest objects. 
	 */
	public DataResponse getCompletedDataRequests()	{
		
		// Create the output response object that we are going to pack with
		// completed data requests.
		DataResponse dataResponse = new DataResponse();
		
		// Obtain a lock on the object so that we do not interfere with threads
		// posting to the _dataRequests vector.
		synchronized (this) {

			if ( _shuttingDown ) return dataResponse;
			// Set that there are requests outstanding if applicable
			if (_dataRequests.size() > 0) {		
				dataResponse.setRequestsOutstanding(true);
			}
						
			// See if there are completed request that need to be posted
			int size = _completedRequests.size();
			if (size > 0)	{								
				
				// Copy the completed requests into a new Vector for the response
				Vector finalizedRequestList = new Vector();
				for ( int index = 0; index < size; index ++ )	{
					finalizedRequestList.addElement( _completedRequests.elementAt( index ) );
				}
				
				// Clear out the completedDataRequests
				_completedRequests.clear();
				
				// Set the completed requests in the response
				dataResponse.setCompletedRequests(finalizedRequestList);												
			}		
		}
					
		return dataResponse; 
	}

	/**
	 * Method invoked by the DataWorkerTask upon successful or failed
	 * completion of the in process DataRequest.
	 * @param returnData
	 */
	public void postCompletedRequest( DataValue returnData )	{

		// Now we need to add the return data to the completedRequests list so that the
		// DataRequestProcessor can return it with the next response.
		synchronized (this) {
			
			if ( _shuttingDown ) return;
			// Remove this request from the pending list.
			clearPendingRequest( returnData.getHandle() );
			
			// Add the DataRequest into the completed request queue
			_completedRequests.add( returnData );
		}
	}	
		
	/**
	 * Method to remove the specified DataRequest from the pending 
	 * request queue.
	 * @param handle
	 */
	protected void clearPendingRequest( long handle )   {
		DataRequest request = null;
		
		// Build the map key for the handle
		Long requestHandle = new Long( handle );
		
		// Get the request and clear it from the map
		request = (DataRequest)_handleMap.remove( requestHandle );
		
		// Now clear the request from the vector
		if ( request != null ) {
			_dataRequests.removeElement( request );	
		}
	}

}
