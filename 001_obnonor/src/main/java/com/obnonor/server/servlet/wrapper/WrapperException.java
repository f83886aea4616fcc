package com.obnonor.server.servlet.wrapper;

import com.obnonor.exceptions.ObnonorException;

/**
 * Thrown when a request or response wrapper is used out of order, for example when part
 * headers are set after they were written.
 */
public class WrapperException extends ObnonorException
{
    public WrapperException(String msgId)
    {
        super(msgId);
    }

    public WrapperException(String msgId, Throwable cause)
    {
        super(msgId, cause);
    }
}
