package com.obnonor.plugin.data.datasource;

/**
 * A AsynchronousDataSourceListener notifies an interested party to the state of the
 * overall retrieval attempt of the data. Only a failure based on the asynchronous
 * call is captured and relayed through the use of this class.
 *
 */
public interface AsynchronousDataSourceListener
{
	/**
	 * A notification method, triggered upon the successfull completion of requesting data.
	 *
	 * @param <code>dataSource</code> the DataSource that was responsible for trying to
	 * retrieve the data.
	 */
	public void onDataRequestCompleted(DataSource dataSource);
	/**
	 * A notification method, triggered upon failure to retrieve data. It receives a
	 * Exception object that could be a NetServiceException, but may not be depending
	 * on the implementation of the DataSource.
	 *
	 * @param <code>dataSource</code> the DataSource that was responsible for trying to
	 * retrieve the data.
	 * @param <code>failureCause</code> a Exception object containing the cause of the
	 * failure.
	 */
	public void onDataRequestFailed(DataSource dataSource, Exception failureCause);
}
