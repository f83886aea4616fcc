/*
 * Forwards each log event to the shared common console consumer; init and destroy do nothing, so
 * any configuration object given to init is ignored.
 */
package com.obnonor.server.log;

import com.obnonor.util.LogConsumer;
import com.obnonor.util.LogEvent;

public class ConsoleLogConsumer implements LogConsumer {
  // Data Members
  private LogConsumer _passthrough = com.obnonor.common.log.ConsoleLogConsumer.getInstance();

  // LogConsumer Interface
  public void init(Object config) {
  }

  public void log(LogEvent evt) {
    _passthrough.log(evt);
  }

  public void destroy() {
  }
}
