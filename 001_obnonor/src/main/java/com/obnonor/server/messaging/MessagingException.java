/*
 * Checked base of the messaging exceptions, extended by MessageDispatchException and
 * RequestTimedOutException; each constructor passes its message key, arguments and cause straight
 * to ObnonorException.
 */
package com.obnonor.server.messaging;

import com.obnonor.exceptions.ObnonorException;

/**
 * Base of the checked exceptions of the messaging classes.
 */
public class MessagingException extends ObnonorException
{
    public MessagingException(String msgId, String[] args)
    {
        super(msgId, args);
    }

    public MessagingException(String msgId, Throwable cause)
    {
        super(msgId, cause);
    }

    public MessagingException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }
}
