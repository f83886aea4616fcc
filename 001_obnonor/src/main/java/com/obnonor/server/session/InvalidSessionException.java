package com.obnonor.server.session;

import com.obnonor.util.ResourceDictionary;

/**
 * Thrown when a session is used after it was invalidated or failed over, or when no session is
 * given. It is unchecked, since any call on a session may meet it. The message id is resolved in
 * InvalidSessionException.properties, with the session id as argument.
 */
public class InvalidSessionException extends RuntimeException
{
    public InvalidSessionException(String msgId)
    {
        super(ResourceDictionary.getMessage(msgId, InvalidSessionException.class));
    }

    public InvalidSessionException(String msgId, String sessionId)
    {
        super(ResourceDictionary.getMessage(msgId, InvalidSessionException.class, sessionId));
    }
}
