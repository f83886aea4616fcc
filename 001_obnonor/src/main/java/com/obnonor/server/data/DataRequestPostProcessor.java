package com.obnonor.server.data;

import com.obnonor.server.data.exceptions.DataServiceException;

/**
 * A processor named in the data service configuration that runs after the
 * data service has handled a request, before the response is written.
 */
public interface DataRequestPostProcessor {
	/**
	 * Called after the data service processed the request; the response of
	 * the data service is on the context and may be replaced there.
	 * 
	 * @param ctx
	 *            context of the data request
	 * @return true to go on; false to stop, in which case no response is
	 *         written.
	 * @throws DataServiceException
	 */
	public boolean postProcessDataRequest(DataRequestContext ctx)
			throws DataServiceException;
}
