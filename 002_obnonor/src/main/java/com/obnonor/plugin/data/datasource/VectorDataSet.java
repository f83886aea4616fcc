package com.obnonor.plugin.data.datasource;

import java.util.Vector;

/**
 * A data set whose tuples are the elements of a Vector.
 */
public class VectorDataSet extends AbstractDataSet
{
	private Vector _tuples = null;

	public VectorDataSet(String query, DataSource dataSource, Vector tuples)
	{
		super(query, dataSource);
		_tuples = tuples;
	}

	public int size()
	{
		return _tuples.size();
	}

	public Object getData(int index)
	{
		return _tuples.elementAt(index);
	}
}
