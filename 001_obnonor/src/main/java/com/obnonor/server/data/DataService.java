package com.obnonor.server.data;

import com.obnonor.server.data.exceptions.DataServiceException;

import jakarta.servlet.ServletConfig;

/**
 * Implements the basic interface methods required for a data service.
 */
public interface DataService {
	/**
	 * Log entry identifier if an exception occurs processing the request.
	 */
	static final String SERVICE_REQUEST_EXCEPTION = "exceptionProcessingDataRequestByService";

	/**
	 * Initialize this service with all framework-provided context information.
	 * 
	 * @param servletConfig
	 * @throws DataServiceException
	 */
	public void init(ServletConfig servletConfig) throws DataServiceException;

	/**
	 * Asks the implementer to retrieve the data requested by the request
	 * information passed and return the response data.
	 * <p>
	 * The context object passed contains information about the request,
	 * including the embedded service definition resource, if any.
	 * 
	 * @param ctx
	 *            context object containing information about the request
	 */
	public DataResponse processRequest(DataRequestContext ctx)
			throws DataServiceException;

	/**
	 * Returns the URI used to identify the dataResourceNamespace for which
	 * this service will be invoked.
	 * 
	 * @return the URI used to identify the dataResourceNamespace
	 */
	public String getResourceNamespace();

	/**
	 * Any resources internally held by the service should be released for GC.
	 */
	public void destroy();
}
