package com.obnonor.server.messaging.continuum;

import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.util.PerformanceMeter;

/**
 * Dispatcher sending messages as UDP datagrams to a broadcast or multicast address. The
 * ContinuumComponentFactory picks the implementation.
 */
public abstract class ContinuumDispatcher extends Dispatcher
{
    protected ContinuumDispatcher(PerformanceMeter meter)
    {
        super(meter);
    }

    /**
     * Closes the socket.
     */
    protected abstract void shutdown();
}
