package com.obnonor.plugin.data.controller;

import com.obnonor.plugin.data.datasource.DataSet;

/**
 * <p>The iterators of a session by name. Several iterators may share a name (the copies of a
 * nested iterator, one per step of the outer one); the data set each runs over tells them
 * apart.</p>
 */
public interface IteratorContainer {
	public void addIterator(String name, Iterator iterator);

	/**
	 * The iterator of that name that runs over the data set, or null.
	 */
	public Iterator getIterator(String name, DataSet dataSet);

	public void removeIterator(Iterator iterator);
}
