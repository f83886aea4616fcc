package com.obnonor.server.messaging;

/**
 * Thrown by a Requester when no response to a request arrived in time.
 */
public class RequestTimedOutException extends MessagingException
{
    /**
     * @param request the request that got no response
     * @param timeout how long it waited, in milliseconds
     */
    public RequestTimedOutException(Message request, long timeout)
    {
        super("requestTimedOut", new String[] {String.valueOf(request.getTopic()), String.valueOf(timeout)});
    }
}
