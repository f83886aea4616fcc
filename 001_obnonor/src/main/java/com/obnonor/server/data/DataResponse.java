package com.obnonor.server.data;

import java.io.IOException;

/**
 * The result of a data request, as a data service returns it. The data
 * service manager writes it to the servlet response once the post-processors
 * have run.
 */
public interface DataResponse {
	/**
	 * Write the data of this response into the servlet response of the
	 * request context.
	 * 
	 * @param ctx
	 *            context of the data request being answered
	 * @throws IOException
	 */
	public void writeResult(DataRequestContext ctx) throws IOException;
}
