package com.obnonor.plugin.data.datasource;

import com.obnonor.plugin.data.controller.BindingType;

/**
 * A party that asks a data source for data. Its binding type tells the data source whether to
 * answer once (one time) or also after each refresh (one way).
 */
public interface RetrievalListener
{
	public BindingType getBindingType();
}
