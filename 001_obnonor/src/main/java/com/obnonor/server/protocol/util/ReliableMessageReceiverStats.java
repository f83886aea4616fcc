package com.obnonor.server.protocol.util;

import java.util.Set;
import java.util.TreeSet;

/**
 * Counts of a session's incoming reliable messages and of the acknowledgements exchanged.
 */
public class ReliableMessageReceiverStats
{
    private int _totalReceived = 0;
    private int _receivedOutOfOrder = 0;
    private int _dupsReceived = 0;
    private int _nakFailuresReceived = 0;
    private int _largestAckReceived = 0;
    private Set _nakIdsReceivedFromClient = new TreeSet();
    private Set _nakIdsSentToClient = new TreeSet();

    public synchronized void incTotalReceived()
    {
        _totalReceived++;
    }

    public synchronized int getTotalReceived()
    {
        return _totalReceived;
    }

    public synchronized void incReceivedOutOfOrder()
    {
        _receivedOutOfOrder++;
    }

    public synchronized int getReceivedOutOfOrder()
    {
        return _receivedOutOfOrder;
    }

    public synchronized void incDupsReceived()
    {
        _dupsReceived++;
    }

    public synchronized int getDupsReceived()
    {
        return _dupsReceived;
    }

    public synchronized void incNakFailuresReceived()
    {
        _nakFailuresReceived++;
    }

    public synchronized int getNakFailuresReceived()
    {
        return _nakFailuresReceived;
    }

    /**
     * Keeps the largest acknowledgement id received from the client.
     */
    public synchronized void ackReceived(Integer seqno)
    {
        if (seqno.intValue() > _largestAckReceived)
        {
            _largestAckReceived = seqno.intValue();
        }
    }

    public synchronized int getLargestAckReceived()
    {
        return _largestAckReceived;
    }

    public synchronized void nakReceived(int seqno)
    {
        _nakIdsReceivedFromClient.add(new Integer(seqno));
    }

    /**
     * @return a copy of the ids the client asked to have resent.
     */
    public synchronized Set getNakIdsReceivedFromClient()
    {
        return new TreeSet(_nakIdsReceivedFromClient);
    }

    public synchronized void addNakIdSentToClient(Integer seqno)
    {
        _nakIdsSentToClient.add(seqno);
    }

    /**
     * Called when a message arrives: it is no longer missing.
     */
    public synchronized void removeNakIdSentToClient(Integer seqno)
    {
        _nakIdsSentToClient.remove(seqno);
    }

    /**
     * @return a copy of the ids asked of the client and not yet received.
     */
    public synchronized Set getNakIdsSentToClient()
    {
        return new TreeSet(_nakIdsSentToClient);
    }
}
