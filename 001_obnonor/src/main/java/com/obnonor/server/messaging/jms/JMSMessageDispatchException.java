package com.obnonor.server.messaging.jms;

import com.obnonor.server.messaging.MessageDispatchException;

/**
 * Thrown when a message could not be sent to the JMS destination.
 */
public class JMSMessageDispatchException extends MessageDispatchException
{
    public JMSMessageDispatchException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }
}
