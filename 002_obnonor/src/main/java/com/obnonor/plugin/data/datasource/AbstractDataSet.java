package com.obnonor.plugin.data.datasource;

import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base of the data sets: the query and the data source that answered it.
 */
public abstract class AbstractDataSet implements DataSet
{
	private String _query = null;
	private DataSource _dataSource = null;

	protected AbstractDataSet(String query, DataSource dataSource)
	{
		_query = query;
		_dataSource = dataSource;
	}

	public String getQuery()
	{
		return _query;
	}

	public DataSource getDataSource()
	{
		return _dataSource;
	}

	/**
	 * The data set of a query result: a DataSet as it is; the elements of a Vector, an
	 * Enumeration, a Collection or an array as tuples; no tuple for null; else the result as the
	 * only tuple.
	 *
	 * @param query <code>String</code> the query that gave the result
	 * @param dataSource <code>DataSource</code> the data source that ran it
	 * @param result <code>Object</code> the result
	 */
	public static DataSet getDataSet(String query, DataSource dataSource, Object result)
	{
		if (result instanceof DataSet)
		{
			return (DataSet)result;
		}
		if (result instanceof Vector)
		{
			return new VectorDataSet(query, dataSource, (Vector)result);
		}
		if (result instanceof Enumeration)
		{
			return new EnumerationDataSet(query, dataSource, (Enumeration)result);
		}
		if (result instanceof Collection)
		{
			return new VectorDataSet(query, dataSource, new Vector((Collection)result));
		}
		if (result instanceof Object[])
		{
			return new VectorDataSet(query, dataSource, new Vector(Arrays.asList((Object[])result)));
		}
		Vector tuples = new Vector(1);
		if (result != null)
		{
			tuples.addElement(result);
		}
		return new VectorDataSet(query, dataSource, tuples);
	}
}
