/*
 * Starts, rolls back and commits transactions by id through one shared instance. All three
 * commands go through issueServiceCall, which builds the endpoint path from the command name and
 * hands the id to the application's client data service.
 */
package com.obnonor.referenceframework.data.transaction;

import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ClientDataServiceException;

public class TransactionControlService {
	/**
	 * Created on the first getService call and returned by every later call.
	 */
	static TransactionControlService _self = null;
	
	public static TransactionControlService getService() {
		if(_self == null) {
			_self = new TransactionControlService();
		}
		return _self;
	}
	
	public void beginTransaction(String transactionId) throws ClientDataServiceException {
		issueServiceCall("beginTransaction",transactionId);
	}
	
	public void rollbackTransaction(String transactionId) throws ClientDataServiceException {
		issueServiceCall("rollbackTransaction",transactionId);		
	}
	
	public void commitTransaction(String transactionId) throws ClientDataServiceException {
		issueServiceCall("commitTransaction",transactionId);
	}
	
	// Sends the transaction command to the "txControl/<command>" data service endpoint
	private void issueServiceCall(String command,String id) throws ClientDataServiceException{
		// For example, commitTransaction("T1") retrieves "txControl/commitTransaction" with "T1";
		// the result is discarded and a ClientDataServiceException passes to the caller.
		AppContext.getAppContext().getClientDataService().retrieve("txControl/" + command, id);
	}
}
