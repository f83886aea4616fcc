package com.obnonor.plugin.data.datasource;

/**
 * A DataChangeListener is a class that listens for changes based on the results
 * of data retrieved from a ChangeAwareDataSource.
 *
 */
public interface DataChangeListener
{
	/**
	 * A notificaiton method that is triggered based on the results of a polling of a
	 * ChangeAwareDataSource. This is the implementation of the OBSERVER design pattern
	 *
	 * @param <code>dataSource</code> the ChangeAwareDataSource that was polled to the
	 * data was different.
	 */
	public void onDataChanged(DataSource dataSource);
}
