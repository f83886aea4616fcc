package com.obnonor.server.protocol;

import com.obnonor.protocol.ProtocolException;

/**
 * Thrown when a protocol command fails on the server: a missing or malformed attribute, or a
 * page or resource that could not be reached.
 */
public class ServerProtocolException extends ProtocolException
{
    public ServerProtocolException(String msgId, String[] args)
    {
        super(msgId, args);
    }

    public ServerProtocolException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }

    public ServerProtocolException(String msgId, String[] args, Throwable cause)
    {
        super(msgId, args, cause);
    }
}
