package com.obnonor.plugin.data.controller;

import com.obnonor.plugin.data.datasource.DataSet;
import com.obnonor.plugin.data.datasource.DataSource;

/**
 * <p>The context of one iteration step: the tuple at an index of the data set an iterator runs
 * over, under the iterator's name.</p>
 *
 * @see ContextStack
 * @see Iterator
 */
public class ContextFrame implements Context {
	private DataSet _dataSet;
	private int _index;
	private String _name;

	public ContextFrame(DataSet dataSet, int index, String name) {
		_dataSet = dataSet;
		_index = index;
		_name = name;
	}

	/**
	 * The tuple of this step.
	 */
	public Object getData() {
		return _dataSet.getData(_index);
	}

	public DataSet getDataSet() {
		return _dataSet;
	}

	public DataSource getDataSource() {
		return _dataSet.getDataSource();
	}

	/**
	 * The name of the iterator, which may be null.
	 */
	public String getName() {
		return _name;
	}
}
