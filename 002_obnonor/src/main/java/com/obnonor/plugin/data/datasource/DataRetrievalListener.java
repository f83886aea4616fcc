package com.obnonor.plugin.data.datasource;

import com.obnonor.plugin.data.controller.Context;

/**
 * Receives the answers to a data query.
 */
public interface DataRetrievalListener extends RetrievalListener
{
	/**
	 * @param query <code>String</code> the query answered
	 * @param data <code>Object</code> the data, or null when the query selected nothing
	 * @param context <code>Context</code> the context the query ran in, or null
	 */
	public void dataRetrieved(String query, Object data, Context context);
}
