package com.obnonor.server.clustering.appnode;

/**
 * Told when an application node joins the cluster or leaves it. The classes named in
 * /server/clustering/app-node-manager/app-node-listeners are made with their no-argument
 * constructor.
 */
public interface AppNodeListener
{
    /**
     * The first heartbeat of the node came in.
     */
    public void onNodeJoined(AppNodeEvent event);

    /**
     * The node sent no heartbeat for too long.
     */
    public void onNodeLeft(AppNodeEvent event);
}
