package com.obnonor.server.session;

import com.obnonor.server.messaging.Topic;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

/**
 * The log and performance meter shared by the session classes, and the topics on which session
 * events go to the other nodes of a cluster.
 */
public interface SessionConstants
{
    public static final Log s_log = LogFactory.getLog("Session");

    public static final PerformanceMeter s_perfMeter = PerformanceMeterFactory.getPerformanceMeter("Session");

    public static final Topic SESSION_CREATED_TOPIC = new Topic("sn.evt.created");

    public static final Topic SESSION_INVALIDATED_TOPIC = new Topic("sn.evt.invalidated");

    public static final Topic SESSION_FAILOVER_TOPIC = new Topic("sn.evt.failover");

    /**
     * Matches the three topics above.
     */
    public static final Topic ALL_SESSION_EVENTS_TOPIC = new Topic("sn.evt.*");
}
