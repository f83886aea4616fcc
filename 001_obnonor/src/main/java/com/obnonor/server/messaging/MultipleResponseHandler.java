package com.obnonor.server.messaging;

/**
 * Sees every response to a request and decides which one ends the wait.
 */
public interface MultipleResponseHandler
{
    /**
     * @param response a response to the request
     * @return true when this response is the one the request returns
     */
    public boolean onMessage(Message response);
}
