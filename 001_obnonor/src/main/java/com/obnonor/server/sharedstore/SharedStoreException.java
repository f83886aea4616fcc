package com.obnonor.server.sharedstore;

import com.obnonor.exceptions.ObnonorException;

/**
 * Thrown when a change of a SharedStore could not be passed on to the other nodes of the cluster;
 * the change stays made on this node.
 */
public class SharedStoreException extends ObnonorException
{
    public SharedStoreException(String msgId, String[] args, Throwable cause)
    {
        super(msgId, args, cause);
    }
}
