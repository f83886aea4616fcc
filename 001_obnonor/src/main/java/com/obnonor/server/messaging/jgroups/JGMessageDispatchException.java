package com.obnonor.server.messaging.jgroups;

import com.obnonor.server.messaging.MessageDispatchException;

/**
 * Thrown when a message could not be sent on the JGroups channel.
 */
public class JGMessageDispatchException extends MessageDispatchException
{
    public JGMessageDispatchException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }
}
