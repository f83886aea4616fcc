package com.obnonor.server.sharedstore;

import com.obnonor.exceptions.ObnonorException;

/**
 * Thrown when a node that joins the cluster cannot get the shared stores of the oldest node.
 */
public class StateRetrievalException extends ObnonorException
{
    public StateRetrievalException(String msgId, String[] args)
    {
        super(msgId, args);
    }

    public StateRetrievalException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }
}
