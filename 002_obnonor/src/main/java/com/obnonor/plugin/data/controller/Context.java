package com.obnonor.plugin.data.controller;

/**
 * <p>What a relative query runs against: a data source answers a query made in a context from the
 * context's data instead of its whole source.</p>
 */
public interface Context {
	/**
	 * The data the queries of this context are relative to.
	 */
	public Object getData();
}
