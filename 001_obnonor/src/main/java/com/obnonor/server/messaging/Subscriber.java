package com.obnonor.server.messaging;

/**
 * Receives the messages of the topics it subscribes to, once added to a Receiver.
 */
public interface Subscriber
{
    /**
     * @return the topics subscribed to; they may hold wildcards
     */
    public Topic[] getTopics();

    /**
     * Called on a messaging thread for each message received on one of the topics.
     */
    public void onMessage(Message msg);
}
