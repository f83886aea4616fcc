package com.obnonor.server.data;

import com.obnonor.server.data.exceptions.DataServiceException;

/**
 * A processor named in the data service configuration that runs before the
 * data service handles a request.
 */
public interface DataRequestPreProcessor {
	/**
	 * Called before the data service processes the request.
	 * 
	 * @param ctx
	 *            context of the data request
	 * @return true to go on with the request; false to stop it. A processor
	 *         that stops the request may set the response to write on the
	 *         context.
	 * @throws DataServiceException
	 */
	public boolean preProcessDataRequest(DataRequestContext ctx)
			throws DataServiceException;
}
