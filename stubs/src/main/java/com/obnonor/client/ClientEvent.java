// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client;

import java.util.Hashtable;

/**
 * Stand-in for the client runtime host (not rebuilt here): an event handed to an MCO or macro.
 * It carries its source, string parameters (id, event, pageId ...) and object attributes.
 */
public class ClientEvent
{
    private Object _source;
    private Hashtable _parameters = new Hashtable();
    private Hashtable _attributes = new Hashtable();

    public ClientEvent(Object source)
    {
        _source = source;
    }

    public Object getSource()
    {
        return _source;
    }

    public String getParameter(String name)
    {
        return (String) _parameters.get(name);
    }

    /**
     * A null value removes the parameter.
     */
    public void setParameter(String name, String value)
    {
        if (value == null)
            _parameters.remove(name);
        else
            _parameters.put(name, value);
    }

    public Object getAttribute(String name)
    {
        return _attributes.get(name);
    }

    public void setAttribute(String name, Object value)
    {
        if (value == null)
            _attributes.remove(name);
        else
            _attributes.put(name, value);
    }
}
