package com.obnonor.server.resourcepool.threads;

import com.obnonor.exceptions.ObnonorException;

/**
 * Thrown when a pooled thread is given a task while it still runs another.
 */
public class ThreadPoolStateException extends ObnonorException
{
    /**
     * @param msgId the key of the message in this class's bundle
     * @param args the arguments of the message
     */
    public ThreadPoolStateException(String msgId, String[] args)
    {
        super(msgId, args);
    }
}
