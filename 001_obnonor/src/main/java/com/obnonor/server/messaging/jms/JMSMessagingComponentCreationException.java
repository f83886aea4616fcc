package com.obnonor.server.messaging.jms;

import com.obnonor.server.messaging.MessagingComponentCreationException;

/**
 * Thrown when the JMS connection, session, destination, Dispatcher or Receiver of a
 * JMSMessagingFactory cannot be configured or created.
 */
public class JMSMessagingComponentCreationException extends MessagingComponentCreationException
{
    public JMSMessagingComponentCreationException(String msgId, String arg)
    {
        super(msgId, arg);
    }

    public JMSMessagingComponentCreationException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }
}
