/*
 * Keeps one session's largest acknowledgement id sent and its count of resent reliable messages;
 * every method locks the instance, so updates from concurrent threads are not lost.
 */
package com.obnonor.server.protocol.util;

/**
 * Counts of a session's outgoing reliable messages.
 */
public class ClientCommunicatorStats
{
    private int _largestAckIdSentToClient = 0;
    private int _totalReliableMessagesResent = 0;

    /**
     * Keeps the largest acknowledgement id sent so far.
     */
    public synchronized void updateLargestAckIdSentToClient(int seqno)
    {
        // An id of 5 after 7 leaves 7 stored; zero or negative ids never change the starting 0.
        if (seqno > _largestAckIdSentToClient)
        {
            _largestAckIdSentToClient = seqno;
        }
    }

    public synchronized int getLargestAckIdSentToClient()
    {
        return _largestAckIdSentToClient;
    }

    public synchronized void incReliableMessagesResent()
    {
        _totalReliableMessagesResent++;
    }

    public synchronized int getTotalReliableMessagesResent()
    {
        return _totalReliableMessagesResent;
    }
}
