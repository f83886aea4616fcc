package com.obnonor.plugin.data.datasource;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.Container;

/**
 * Keeps data sources in the session's Container and casts stored values back to DataSource on the
 * way out.
 */
public class DataSourceContainerImpl extends Container implements DataSourceContainer
{
	public DataSourceContainerImpl(ClientSession session)
	{
		super(session);
	}

	public void addDataSource(String id, DataSource dataSource)
	{
		super.put(id, dataSource);
	}

	public DataSource getDataSource(String id)
	{
		return (DataSource)super.get(id);
	}

	public DataSource removeDataSource(String id)
	{
		return (DataSource)super.remove(id);
	}
}
