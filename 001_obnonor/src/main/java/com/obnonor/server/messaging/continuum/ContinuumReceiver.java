package com.obnonor.server.messaging.continuum;

import com.obnonor.server.messaging.Receiver;
import com.obnonor.server.util.PerformanceMeter;

/**
 * Receiver reading the UDP datagrams of ContinuumDispatchers on its own thread. The
 * ContinuumComponentFactory picks the implementation.
 */
public abstract class ContinuumReceiver extends Receiver
{
    protected ContinuumReceiver(PerformanceMeter meter)
    {
        super(meter);
    }

    /**
     * Stops the receive thread, which then closes the socket.
     */
    protected abstract void shutdown();
}
