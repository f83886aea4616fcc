package com.obnonor.plugin.data.datasource;

/**
 * A DataSource more often than not is tied with a context. That context may change
 * its scope for several reasons. However, If the context is changed or a DataSource
 * may receive new data, a DataSource may be polled for an update in data at
 * anytime. DataSources may implement this interface in order to allow interested
 * parties to be notified of this change.
 *
 */
public interface ChangeAwareDataSource
{
	/**
	 * Registers a DataChangeListener with this DataSource.
	 *
	 * @param <code>l</code> a DataChangeListener
	 */
	public void addDataChangeListener(DataChangeListener l);
	/**
	 * Removes a DataChangeListener from this DataSource.
	 *
	 * @param <code>l</code> a registered DataChangeListener
	 */
	public void removeDataChangeListener(DataChangeListener l);
}
