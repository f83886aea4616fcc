package com.obnonor.server.clustering.appnode;

/**
 * What the AppNodeManager keeps of a node: the node as its last heartbeat described it, and when
 * that heartbeat came.
 */
public class AppNodeRecord
{
    private AppNode _appNode = null;
    private long _lastModified = 0L;

    AppNodeRecord(AppNode appNode)
    {
        update(appNode);
    }

    public AppNode getApplicationNode()
    {
        return _appNode;
    }

    /**
     * Takes the node of a newer heartbeat.
     */
    void update(AppNode appNode)
    {
        _appNode = appNode;
        _lastModified = System.currentTimeMillis();
    }

    /**
     * @return the milliseconds since the last heartbeat of the node.
     */
    public long getTimeSinceLastModified()
    {
        return System.currentTimeMillis() - _lastModified;
    }
}
