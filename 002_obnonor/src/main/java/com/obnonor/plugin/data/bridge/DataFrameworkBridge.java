package com.obnonor.plugin.data.bridge;

import com.obnonor.client.tags.xal.StylesheetAwareTagImpl;
import com.obnonor.plugin.data.DataService;
import com.obnonor.plugin.data.DataServiceFactory;
import com.obnonor.plugin.data.datasource.DataSourceContainer;
import com.obnonor.plugin.data.formatter.FormatterContainer;

/**
 * Base of the data tags: gives them the session's data service and the containers (of the current
 * context first) that they register their objects in.
 */
public class DataFrameworkBridge extends StylesheetAwareTagImpl
{
	protected DataService getDataService()
	{
		return DataServiceFactory.getDataService(getSession());
	}

	protected FormatterContainer getFormatterContainer()
	{
		return getDataService().getFormatterContainer();
	}

	protected DataSourceContainer getDataSourceContainer()
	{
		return getDataService().getDataSourceContainer();
	}
}
