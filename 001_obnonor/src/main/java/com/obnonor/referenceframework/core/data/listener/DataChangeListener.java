package com.obnonor.referenceframework.core.data.listener;

/**
 * DataChangeListener is an interface for the processor object of data returned from a Client Data Request.
 *
 */
public interface DataChangeListener {
   /**
    * processData is called if the request was completed successfully.
    */
   boolean processData(String requestId, Object data);
   
   /**
    * processError is called if the request was unable to be fulfilled for some reason.
    */
   boolean processError(String requestId, Throwable throwable);
}
