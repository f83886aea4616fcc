package com.obnonor.server.clustering.appnode;

/**
 * An application node of the cluster: this application on one server, as its heartbeats
 * describe it.
 */
public interface AppNode
{
    /**
     * @return the messaging address of the node's application.
     */
    public String getApplicationAddress();

    /**
     * @return the number of sessions the node holds.
     */
    public int getSessionCount();
}
