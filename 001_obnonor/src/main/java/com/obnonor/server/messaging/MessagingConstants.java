package com.obnonor.server.messaging;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.resourcepool.threads.ThreadPool;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

/**
 * Members shared by the messaging classes.
 */
public interface MessagingConstants
{
    /**
     * The log of the messaging classes.
     */
    public static final Log s_log = LogFactory.getLog("Messaging");

    /**
     * The performance meter of the messaging classes' static work.
     */
    public static final PerformanceMeter s_perfMeter =
        PerformanceMeterFactory.getPerformanceMeter("Messaging");

    /**
     * The pool whose threads deliver received messages to subscribers and run request handlers.
     * Its sizes come from the resource-pool named MessagingThreadPool, if configured.
     */
    public static final ThreadPool MESSAGING_THREAD_POOL =
        ThreadPool.createInstance("MessagingThreadPool");

    /**
     * How long, in milliseconds, a request waits for its responses
     * (/server/messaging/request-timeout, 10 seconds by default).
     */
    public static final long REQUEST_TIMEOUT =
        Configuration.getInterval("/server/messaging/request-timeout", "obnonor.xml", 10000L);
}
