package com.obnonor.plugin.data.datasource;

/**
 * A DataSource more often than not is load in execution by making an asynchronous
 * call to the server. These calls as well as other DataSource operations may fail
 * by means of the DataSource's execution context or the failure may also occur server
 * side. DataSources may implement this interface in order to allow interested parties
 * to be notified of the status (failure or success of the retrieval of its data
 *
 */
public interface AsynchronousDataSource
{
	/**
	 * Registers a AsynchronousDataSourceListener with this DataSource.  Depending on the
	 * implementation of this DataSource this listener will or may never be notified.
	 * This is determined by it the actual request is executed synchronously or not.
	 *
	 * @param <code>l</code> a AsynchronousDataSourceListenere
	 */
	public void addAsynchronousDataSourceListener(AsynchronousDataSourceListener l);
	/**
	 * Removes a registered AsynchronousDataSourceListener from this DataSource.
	 *
	 * @param <code>l</code> a registered AsynchronousDataSourceListener.
	 */
	public void removeAsynchronousDataSourceListener(AsynchronousDataSourceListener l);
}
