/*
 * Protocol exception carrying a message id, one or several message arguments and an optional
 * cause, all passed unchanged to ObnonorException.
 */
package com.obnonor.protocol;

import com.obnonor.exceptions.ObnonorException;

/**
 * Thrown when a client/server protocol command cannot be handled.
 */
public class ProtocolException extends ObnonorException
{
    public ProtocolException(String msgId, String arg)
    {
        super(msgId, arg);
    }

    public ProtocolException(String msgId, String[] args)
    {
        super(msgId, args);
    }

    /**
     * The cause variants keep the underlying failure, as when ProtocolNamespaceHandler cannot
     * instantiate an executor class.
     */
    public ProtocolException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }

    public ProtocolException(String msgId, String[] args, Throwable cause)
    {
        super(msgId, args, cause);
    }
}
