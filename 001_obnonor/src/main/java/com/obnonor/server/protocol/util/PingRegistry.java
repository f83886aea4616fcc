package com.obnonor.server.protocol.util;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;

import java.util.HashMap;
import java.util.Map;

/**
 * The pings the server sent to a session's client and that the client has not answered yet.
 * The time each reply took is recorded in the performance meter.
 */
public class PingRegistry
{
    private PerformanceMeter _perfMeter = null;

    /**
     * Ping id to the token started when the ping was sent.
     */
    private Map _pingIdToToken = new HashMap();

    public PingRegistry(PerformanceMeter perfMeter)
    {
        _perfMeter = perfMeter;
    }

    public synchronized void addPingId(String pingId)
    {
        _pingIdToToken.put(pingId, _perfMeter.start("ping-reply"));
    }

    /**
     * Called when the client answered the ping. An unknown id is ignored.
     */
    public synchronized void removePingId(String pingId)
    {
        Token token = (Token)_pingIdToToken.remove(pingId);
        if (token != null)
        {
            _perfMeter.stop(token);
        }
    }
}
