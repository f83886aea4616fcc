/*
 * Gives all subclasses one shared daemon Timer. The static block queues an immediate task that
 * renames the timer's thread and logs any failure.
 */
package com.obnonor.server.pushconnection.flushpolicies;

import com.obnonor.util.LogFactory;

import java.util.Timer;
import java.util.TimerTask;

public abstract class TimerBasedFlushPolicy implements ConfigurableFlushPolicy {
	final static protected Timer TIMER = new Timer(true);
	
	static{
		try {
			TIMER.schedule(new TimerTask() {
					public void run() {
					Thread.currentThread().setName("FlushPolicySharedTimer");
				}}, 0L);
		} catch (Throwable t) {
			LogFactory.getLog("FlushPolicy").exception(t);
		}
	}

}
