// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.containers;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.Container;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Stand-in for the client runtime host (not rebuilt here): the containers of one context (a page,
 * a dialog, "globals" ...). Objects created while a context is current go into its containers, and
 * lookups try the current context before the session. A context can hold sub contexts (sub pages).
 */
public class ContextContainer
{
    private ClientSession _session;
    private Hashtable _containers = new Hashtable();
    private Hashtable _subContexts = new Hashtable();

    public ContextContainer(ClientSession session)
    {
        _session = session;
    }

    public void addContainer(String name, Container container)
    {
        _containers.put(name, container);
    }

    public Container getContainer(String name)
    {
        return (Container) _containers.get(name);
    }

    /**
     * Adds a sub context named after the given name, made unique within this context ("x", "x_1",
     * "x_2" ...), and returns the name it got.
     */
    public synchronized String createSubContext(String name)
    {
        String subName = name;
        for (int i = 1; _subContexts.containsKey(subName); i++)
            subName = name + "_" + i;
        ContextContainer sub = new ContextContainer(_session);
        _subContexts.put(subName, sub);
        _session.getPluginRegistry().initializeContainers(sub);
        return subName;
    }

    public ContextContainer getSubContext(String name)
    {
        return (ContextContainer) _subContexts.get(name);
    }

    public ContextContainer removeSubContext(String name)
    {
        ContextContainer sub = (ContextContainer) _subContexts.remove(name);
        if (sub != null)
            sub.destroy();
        return sub;
    }

    /**
     * Empties the containers of this context and of its sub contexts.
     */
    public void destroy()
    {
        for (Enumeration e = _subContexts.elements(); e.hasMoreElements();)
            ((ContextContainer) e.nextElement()).destroy();
        _subContexts.clear();
        for (Enumeration e = _containers.elements(); e.hasMoreElements();)
            ((Container) e.nextElement()).destroy();
        _containers.clear();
    }
}
