package com.obnonor.plugin.data.datasource;

import com.obnonor.plugin.data.controller.Context;

/**
 * Receives the answers to a data set query.
 */
public interface DataSetRetrievalListener extends RetrievalListener
{
	/**
	 * @param query <code>String</code> the query answered
	 * @param dataSet <code>DataSet</code> the tuples the query selected
	 * @param context <code>Context</code> the context the query ran in, or null
	 */
	public void dataSetRetrieved(String query, DataSet dataSet, Context context);
}
