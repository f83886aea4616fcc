/*
 * Cancels the shared flush-policy timer when the server is destroyed, which ends its thread and
 * all scheduled tasks. Initialization does nothing.
 */
package com.obnonor.server.pushconnection.flushpolicies;

import com.obnonor.server.util.ObnonorServerLifecycleListener;

import jakarta.servlet.ServletContext;

public class TimerLifecycleListener implements ObnonorServerLifecycleListener {

	public TimerLifecycleListener() {
		super();
	}
	
	public void onInitialize(ServletContext context) {
	}

	public void onDestroy(ServletContext context) {
		TimerBasedFlushPolicy.TIMER.cancel();
	}

}
