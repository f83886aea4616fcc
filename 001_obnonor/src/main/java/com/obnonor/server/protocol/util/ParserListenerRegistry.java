/*
 * Maps each session id to a Vector of listeners in one static map shared server-wide; every method
 * locks on the class, and a session whose list empties loses its key, so it reads back as null.
 */
package com.obnonor.server.protocol.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The ParserListeners that take part in parsing the protocol of each session's requests.
 */
public class ParserListenerRegistry
{
    private static Map s_sessionIdToListeners = new HashMap();

    public static synchronized void addParserListenerForSession(String sessionId, Object listener)
    {
        Vector listeners = (Vector)s_sessionIdToListeners.get(sessionId);
        if (listeners == null)
        {
            listeners = new Vector();
            s_sessionIdToListeners.put(sessionId, listeners);
        }
        // Adding the same listener twice stores it twice.
        listeners.addElement(listener);
    }

    public static synchronized void removeParserListenerForSession(String sessionId, Object listener)
    {
        Vector listeners = (Vector)s_sessionIdToListeners.get(sessionId);
        if (listeners != null)
        {
            // removeElement drops only the first equal entry, so a listener added twice needs two
            // removals.
            listeners.removeElement(listener);
            if (listeners.isEmpty())
            {
                s_sessionIdToListeners.remove(sessionId);
            }
        }
    }

    /**
     * @return a copy of the session's listeners, or null when it has none.
     */
    public static synchronized Vector getParserListenersForSession(String sessionId)
    {
        Vector listeners = (Vector)s_sessionIdToListeners.get(sessionId);
        // The clone lets callers iterate without holding the class lock.
        return (listeners == null) ? null : (Vector)listeners.clone();
    }

    private ParserListenerRegistry() { }
}
