package com.obnonor.server.services;

import com.obnonor.exceptions.ObnonorException;

/**
 * Thrown when a service cannot be found, built, started or stopped. The message id is
 * resolved in ServiceException.properties.
 */
public class ServiceException extends ObnonorException
{
    public ServiceException(String msgId, String arg)
    {
        super(msgId, arg);
    }

    public ServiceException(String msgId, Throwable cause)
    {
        super(msgId, cause);
    }

    public ServiceException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }
}
