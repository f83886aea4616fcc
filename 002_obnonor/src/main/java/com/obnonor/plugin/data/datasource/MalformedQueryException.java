package com.obnonor.plugin.data.datasource;

import com.obnonor.plugin.data.DataException;

/**
 * A query that the data source cannot read or evaluate.
 */
public class MalformedQueryException extends DataException
{
	public MalformedQueryException(String msgId, String query, Throwable cause)
	{
		super(msgId, query, cause);
	}
}
