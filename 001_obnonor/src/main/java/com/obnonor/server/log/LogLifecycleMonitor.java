/*
 * Ties logging to the server lifecycle: it loads the Logger configuration on initialize and shuts
 * the Logger down on destroy.
 */
package com.obnonor.server.log;

import com.obnonor.common.log.Logger;
import com.obnonor.server.util.ObnonorServerLifecycleListener;

import jakarta.servlet.ServletContext;

public class LogLifecycleMonitor implements ObnonorServerLifecycleListener {
  public void onInitialize(ServletContext context) {
    Logger.loadConfiguration();
  }

  public void onDestroy(ServletContext context) {
    Logger.shutdown();
  }
}
