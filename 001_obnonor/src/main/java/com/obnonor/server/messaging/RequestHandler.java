package com.obnonor.server.messaging;

import java.util.Iterator;

/**
 * Answers the requests a Responder receives on the handler's topics.
 */
public interface RequestHandler
{
    /**
     * @return the topics on which requests are taken
     */
    public Topic[] getTopics();

    /**
     * @param request the request received
     * @return an Iterator over the response Messages; each is sent back to the requester
     */
    public Iterator onRequest(Message request);
}
