package com.obnonor.server.protocol.util;

/**
 * Rides along with a message published to a session: the thread that published the message
 * waits on it, and it is notified once the protocol that carries the message was written to the
 * client, or failed to be.
 */
public class PushNotificationObject
{
    private boolean _errorOccurred = false;

    /**
     * Wakes the waiting thread; the message reached the client.
     */
    public synchronized void notifySent()
    {
        notifyAll();
    }

    /**
     * Wakes the waiting thread; writing the message failed.
     */
    public synchronized void notifyError()
    {
        _errorOccurred = true;
        notifyAll();
    }

    public synchronized boolean didErrorOccur()
    {
        return _errorOccurred;
    }
}
