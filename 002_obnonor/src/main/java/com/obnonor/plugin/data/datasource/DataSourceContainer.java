package com.obnonor.plugin.data.datasource;

/**
 * The data sources of a session or of a context, by id.
 */
public interface DataSourceContainer
{
	public void addDataSource(String id, DataSource dataSource);

	public DataSource getDataSource(String id);

	public DataSource removeDataSource(String id);
}
