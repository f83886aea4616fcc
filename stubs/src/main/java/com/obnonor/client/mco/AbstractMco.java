// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.mco;

import com.obnonor.client.ClientSession;

/**
 * Stand-in for the client runtime host (not rebuilt here): base of an MCO, a Java object that the
 * client's XAL calls by name ("name.method(args)"). It knows the session it belongs to and is told
 * when it is unloaded.
 */
public class AbstractMco
{
    private ClientSession _session = null;

    public AbstractMco()
    {
    }

    public void setSession(ClientSession session)
    {
        _session = session;
    }

    public ClientSession getSession()
    {
        return _session;
    }

    /**
     * Called when the MCO is removed from its container or the session ends.
     */
    public void unload()
    {
    }
}
