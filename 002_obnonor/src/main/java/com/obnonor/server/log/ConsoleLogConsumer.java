package com.obnonor.server.log;

import com.obnonor.util.LogConsumer;
import com.obnonor.util.LogEvent;

/**
 * This log consumer simply writes to the system console.
 * <p>
 * This class delegates to its common applet/server implementation.
 *
 */
public class ConsoleLogConsumer implements LogConsumer
{
	/**
	 * Every instance shares the single common console consumer from getInstance.
	 */
	private LogConsumer _passthrough = 
		com.obnonor.common.log.ConsoleLogConsumer.getInstance();

	/*
	 * Nothing to initialize.
	 */
	public void init(Object consumer)
	{
	}
	
	/**
	 * Log this <code>LogEvent</code> by passing it to the common console consumer.
	 *
	 * @param evt the <code>LogEvent</code>
	 */
	public void log(LogEvent evt)
	{
		// All formatting and output happen in the common consumer.
		_passthrough.log(evt);
	}

	/**
	 * Clean up and shutdown this <code>LogConsumer</code>.
	 */
	public void destroy()
	{ }
}
