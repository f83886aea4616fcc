package com.obnonor.server.clustering.appnode;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.messaging.Topic;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

/**
 * The heartbeat settings of the application nodes (read once, from
 * /server/clustering/app-node-manager in obnonor.xml) and the log they share.
 */
public interface AppNodeConstants
{
    public static final Log s_log = LogFactory.getLog("Clustering");

    /**
     * The topic every node sends its heartbeat on.
     */
    public static final Topic HEARTBEAT_TOPIC = new Topic("Obnonor.AppNode.Heartbeat");

    /**
     * Milliseconds between two heartbeats of a node; at least 1000.
     */
    public static final long HEARTBEAT_PERIOD = Configuration.getInterval(
        "/server/clustering/app-node-manager/heartbeat-period", "obnonor.xml", 5000);

    /**
     * The heartbeats a node may miss before it counts as gone; at least 1.
     */
    public static final int MAX_MISSED_HEARTBEATS = Configuration.getInteger(
        "/server/clustering/app-node-manager/max-missed-heartbeats", "obnonor.xml", 3);

    /**
     * Milliseconds between the start of the node and its first heartbeat.
     */
    public static final long CLUSTER_SYNCHRONIZATION_DELAY = Configuration.getInterval(
        "/server/clustering/app-node-manager/cluster-synchronization-delay", "obnonor.xml", 5000);

    /**
     * Milliseconds between two readings of the memory the node uses.
     */
    public static final long USED_MEMORY_UPDATE_PERIOD = Configuration.getInterval(
        "/server/clustering/app-node-manager/used-memory-update-period", "obnonor.xml", 10000);
}
