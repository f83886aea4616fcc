package com.obnonor.server.resourcepool;

import com.obnonor.exceptions.ObnonorException;

/**
 * Thrown when a ResourcePool cannot hand out a resource: the resource could not be created, or
 * the pool has been shut down.
 */
public class ResourceCreationException extends ObnonorException
{
    /**
     * @param msgId the key of the message in this class's bundle
     * @param arg the argument of the message
     */
    public ResourceCreationException(String msgId, String arg)
    {
        super(msgId, arg);
    }
}
