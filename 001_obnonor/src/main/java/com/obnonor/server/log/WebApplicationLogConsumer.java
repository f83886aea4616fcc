package com.obnonor.server.log;

import com.obnonor.common.log.AsynchronousLogConsumer;
import com.obnonor.server.servlet.ContextHome;
import com.obnonor.util.LogEvent;

import jakarta.servlet.ServletContext;

/**
 * Singleton that writes events to the servlet context log, through the asynchronous queue of its
 * base class.
 */
public class WebApplicationLogConsumer extends AsynchronousLogConsumer {
  /**
   * The ServletContext that log entries are written to.
   */
  private ServletContext _context = null;

  /******************************************************************************/
  /* Instance References & Singleton Accessor                                   */
  /******************************************************************************/

  /**
   * The static instance reference held in a class-scoped variable.
   */
  private static final WebApplicationLogConsumer s_instance = new WebApplicationLogConsumer();

  /**
   * @return the static instance of this class.
   */
  public static WebApplicationLogConsumer getInstance() {
    return s_instance;
  }

  /**
   * Obtains the ServletContext from ContextHome. <P>
   */
  private WebApplicationLogConsumer() {
    // The context is read once, when the class initializes. If ContextHome has none at that
    // moment, it is never read again and doConsume drops every event.
    _context = ContextHome.getServletContext();
  }

  /******************************************************************************/
  /* AsychronousLogConsumer Abstract Method Impls                               */
  /******************************************************************************/

  /**
   * Writes the log string of the event to the ServletContext log,
   * if a context is available. <P>
   */
  public void doConsume(LogEvent event) {
    if (_context != null) {
      _context.log(event.getLogString());
    }
  }

  /**
   * Required by AsynchronousLogConsumer; nothing to do here. <P>
   */
  public void doShutdown() {}
}
