package com.obnonor.server.messaging.jgroups;

import com.obnonor.server.messaging.MessagingComponentCreationException;

/**
 * Thrown when the JGroups channel of a JGMessagingFactory cannot be configured or created.
 */
public class JGMessagingComponentCreationException extends MessagingComponentCreationException
{
    public JGMessagingComponentCreationException(String msgId, String arg)
    {
        super(msgId, arg);
    }

    public JGMessagingComponentCreationException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }
}
