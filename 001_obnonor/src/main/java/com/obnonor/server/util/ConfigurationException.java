package com.obnonor.server.util;

import com.obnonor.exceptions.ObnonorException;

/**
 * Thrown when a configuration file or a class it names cannot be read or used.
 */
public class ConfigurationException extends ObnonorException
{
    public ConfigurationException(String msgId, String arg)
    {
        super(msgId, arg);
    }

    public ConfigurationException(String msgId, String[] args)
    {
        super(msgId, args);
    }

    public ConfigurationException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }

    public ConfigurationException(String msgId, String[] args, Throwable cause)
    {
        super(msgId, args, cause);
    }
}
