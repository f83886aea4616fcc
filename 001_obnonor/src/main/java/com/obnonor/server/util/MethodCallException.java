package com.obnonor.server.util;

import com.obnonor.exceptions.ObnonorException;

/**
 * Thrown when a chain of method calls cannot be run, locally or on a remote node.
 */
public class MethodCallException extends ObnonorException
{
    public MethodCallException(String msgId, String[] args)
    {
        super(msgId, args);
    }

    public MethodCallException(String msgId, String[] args, Throwable cause)
    {
        super(msgId, args, cause);
    }
}
