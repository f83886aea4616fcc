package com.obnonor.referenceframework.core.data;

import com.obnonor.referenceframework.core.exceptions.ClientDataServiceException;

/**
 * Interface for listener for the ClientDataService.  
 */
public interface ClientDataServiceListener {

   /**
    * Called when the request is completed successfully.  
	 */
	public void requestCompleted (Object respObj);

   /**
    * Called if the request failed in some way.
    */
	public void requestFailed (ClientDataServiceException clientDataException);
}
