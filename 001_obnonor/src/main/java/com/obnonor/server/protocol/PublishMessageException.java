package com.obnonor.server.protocol;

import com.obnonor.protocol.ProtocolException;

/**
 * Thrown when a message a client publishes cannot be decoded or dispatched.
 */
public class PublishMessageException extends ProtocolException
{
    public PublishMessageException(String msgId, String topic, Throwable cause)
    {
        super(msgId, topic, cause);
    }
}
