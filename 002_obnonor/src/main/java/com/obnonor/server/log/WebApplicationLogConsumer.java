package com.obnonor.server.log;

import com.obnonor.common.log.AsynchronousLogConsumer;
import com.obnonor.server.servlet.ContextHome;
import com.obnonor.util.LogEvent;

import javax.servlet.ServletContext;

/**
 * This class wraps the ServletContext log() method.
 *
 */
public class WebApplicationLogConsumer extends AsynchronousLogConsumer
{
	/**
	 * The instance is created at class load, so the servlet context is captured at that moment.
	 */
	private static final WebApplicationLogConsumer s_instance = new WebApplicationLogConsumer();
	public static WebApplicationLogConsumer getInstance()
	{
		return s_instance;
	}

	private ServletContext _context = null;

	private WebApplicationLogConsumer()
	{
		// This is read only once. If no context is available then, every event is silently
		// dropped.
		_context = ContextHome.getServletContext();
	}

	/**
	 * Log this <code>LogEvent</code> to the servlet context, if one is available.
	 *
	 * @param evt the <code>LogEvent</code>
	 */
	public void doConsume(LogEvent evt)
	{
		// A null context means the event is discarded rather than reported.
		if (_context != null) {
			_context.log(evt.getLogString());
		}
	}

	/*
	 * Nothing to shut down.
	 */
	public void doShutdown()
	{ }
}
