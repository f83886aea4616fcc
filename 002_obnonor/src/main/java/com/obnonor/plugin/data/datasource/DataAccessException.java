package com.obnonor.plugin.data.datasource;

import com.obnonor.plugin.data.DataException;

/**
 * A data source could not give the data: its source is not loaded, could not be loaded, or a
 * query failed on it.
 */
public class DataAccessException extends DataException
{
	public DataAccessException(String msgId, String msgArgument)
	{
		super(msgId, msgArgument);
	}

	public DataAccessException(String msgId, Throwable cause)
	{
		super(msgId, cause);
	}

	public DataAccessException(String msgId, String msgArgument, Throwable cause)
	{
		super(msgId, msgArgument, cause);
	}
}
