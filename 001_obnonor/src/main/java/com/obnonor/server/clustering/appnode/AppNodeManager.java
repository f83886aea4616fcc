package com.obnonor.server.clustering.appnode;

import com.obnonor.server.messaging.Application;
import com.obnonor.server.services.Service;

import java.util.Set;

/**
 * The service that knows the application nodes of the cluster, from the heartbeats they send.
 */
public interface AppNodeManager extends Service
{
    /**
     * @return the AppNodes of the cluster other than this one.
     */
    public Set getRemoteAppNodes();

    /**
     * @return the number of AppNodes of the cluster, this one included.
     */
    public int getClusterCardinality();

    /**
     * @return the AppNode of this application.
     */
    public AppNode getLocalAppNode();

    /**
     * @return the AppNode of the application, or null when none is known.
     */
    public AppNode getAppNode(Application app);

    /**
     * @return the AppNode that has been up the longest, or null when none is known.
     */
    public AppNode getOldestAppNode();

    /**
     * Waits until this node has sent its first heartbeat.
     */
    public void waitForHeartbeatToStart();
}
