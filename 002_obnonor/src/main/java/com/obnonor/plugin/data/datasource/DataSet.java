package com.obnonor.plugin.data.datasource;

/**
 * The answer to a data set query: a list of tuples, each of which an iteration step (and the
 * bindings in it) works on.
 */
public interface DataSet
{
	public int size();

	/**
	 * The tuple at the index, from 0 to size - 1.
	 */
	public Object getData(int index);

	/**
	 * The data source that answered the query.
	 */
	public DataSource getDataSource();
}
