// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.containers;

import com.obnonor.client.ClientSession;

import java.util.Hashtable;
import java.util.Stack;

/**
 * Stand-in for the client runtime host (not rebuilt here): the session's contexts by name and the
 * current one. A context name is a path: "page/sub" names the sub context "sub" of "page".
 */
public class ContextContainerManager
{
    private ClientSession _session;
    private Hashtable _contexts = new Hashtable();
    private Stack _stack = new Stack();
    private String _currentContext = null;

    public ContextContainerManager(ClientSession session)
    {
        _session = session;
    }

    /**
     * Adds a context; the loaded plug-ins add their containers to it.
     */
    public void addContextContainer(String name, ContextContainer container)
    {
        _contexts.put(name, container);
        _session.getPluginRegistry().initializeContainers(container);
    }

    /**
     * Removes the context (or sub context) of that path and empties its containers.
     */
    public ContextContainer removeContextContainer(String name)
    {
        if (name == null)
            return null;
        int slash = name.lastIndexOf('/');
        if (slash < 0)
        {
            ContextContainer container = (ContextContainer) _contexts.remove(name);
            if (container != null)
                container.destroy();
            return container;
        }
        ContextContainer parent = getContextContainer(name.substring(0, slash));
        return parent == null ? null : parent.removeSubContext(name.substring(slash + 1));
    }

    /**
     * The context of that path, or null.
     */
    public ContextContainer getContextContainer(String name)
    {
        if (name == null)
            return null;
        String[] parts = name.split("/");
        ContextContainer container = (ContextContainer) _contexts.get(parts[0]);
        for (int i = 1; i < parts.length && container != null; i++)
            container = container.getSubContext(parts[i]);
        return container;
    }

    /**
     * Makes the context current; popContext makes the one before current again.
     */
    public synchronized void pushContext(String name)
    {
        _stack.push(_currentContext == null ? "" : _currentContext);
        _currentContext = name;
    }

    public synchronized void popContext()
    {
        if (!_stack.isEmpty())
        {
            String previous = (String) _stack.pop();
            _currentContext = previous.length() == 0 ? null : previous;
        }
    }

    public synchronized void setCurrentContext(String name)
    {
        _currentContext = name;
    }

    public synchronized String getCurrentContext()
    {
        return _currentContext;
    }

    /**
     * The current context, or null when none is current or it was never added.
     */
    public ContextContainer getCurrentContextContainer()
    {
        return getContextContainer(getCurrentContext());
    }
}
