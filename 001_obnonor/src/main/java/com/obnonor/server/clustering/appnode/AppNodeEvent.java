package com.obnonor.server.clustering.appnode;

/**
 * An application node joined or left the cluster.
 */
public class AppNodeEvent
{
    private AppNode _appNode = null;

    public AppNodeEvent(AppNode appNode)
    {
        _appNode = appNode;
    }

    public AppNode getAppNode()
    {
        return _appNode;
    }

    public String toString()
    {
        return "[AppNodeEvent: " + _appNode + "]";
    }
}
