/*
 * Checked exception that Dispatcher and MessagingService methods declare when a message cannot go
 * out; each constructor hands its key, arguments and cause to MessagingException.
 */
package com.obnonor.server.messaging;

/**
 * Thrown when a message could not be sent.
 */
public class MessageDispatchException extends MessagingException
{
    public MessageDispatchException(String msgId, String[] args)
    {
        super(msgId, args);
    }

    public MessageDispatchException(String msgId, Throwable cause)
    {
        super(msgId, cause);
    }

    public MessageDispatchException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }
}
