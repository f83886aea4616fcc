package com.obnonor.server.messaging.continuum;

import com.obnonor.server.messaging.MessagingComponentCreationException;

/**
 * Thrown when a Continuum Dispatcher or Receiver cannot be created.
 */
public class ContinuumComponentCreationException extends MessagingComponentCreationException
{
    public ContinuumComponentCreationException(String msgId, String arg)
    {
        super(msgId, arg);
    }

    public ContinuumComponentCreationException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }
}
