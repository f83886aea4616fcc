// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.mco;

import com.obnonor.client.ClientSession;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for the client runtime host (not rebuilt here): the session's MCOs by name. It also
 * answers which session an MCO object belongs to.
 */
public class McoContainer extends Container
{
    private static Map s_mcoToSession = Collections.synchronizedMap(new IdentityHashMap());

    public McoContainer(ClientSession session)
    {
        super(session);
    }

    /**
     * The session of the container the MCO was added to, or null.
     */
    public static ClientSession getClientSessionFromMco(Object mco)
    {
        return (ClientSession) s_mcoToSession.get(mco);
    }

    public void addMco(String name, Object mco)
    {
        Object old = get(name);
        if (old != null && old != mco)
            removeMco(name);
        s_mcoToSession.put(mco, getSession());
        if (mco instanceof AbstractMco)
            ((AbstractMco) mco).setSession(getSession());
        put(name, mco);
    }

    /**
     * Removes the MCO and unloads it.
     */
    public Object removeMco(String name)
    {
        Object mco = remove(name);
        if (mco != null && !containsValue(mco))
        {
            s_mcoToSession.remove(mco);
            if (mco instanceof AbstractMco)
                ((AbstractMco) mco).unload();
        }
        return mco;
    }

    /**
     * Unloads every MCO; called when the session ends.
     */
    public void destroy()
    {
        String[] names = getNames();
        for (int i = 0; i < names.length; i++)
            removeMco(names[i]);
    }
}
