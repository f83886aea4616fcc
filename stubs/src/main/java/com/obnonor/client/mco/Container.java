// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.mco;

import com.obnonor.client.ClientSession;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the client runtime host (not rebuilt here): a named container of objects that
 * belongs to one client session. Names are unique; one object may sit under several names.
 */
public class Container
{
    private ClientSession _session;
    private Hashtable _objects = new Hashtable();
    private Vector _names = new Vector();

    public Container(ClientSession session)
    {
        _session = session;
    }

    public ClientSession getSession()
    {
        return _session;
    }

    public synchronized void put(String name, Object value)
    {
        if (!_objects.containsKey(name))
            _names.addElement(name);
        _objects.put(name, value);
    }

    public synchronized Object get(String name)
    {
        return name == null ? null : _objects.get(name);
    }

    public synchronized Object remove(String name)
    {
        if (name == null)
            return null;
        _names.removeElement(name);
        return _objects.remove(name);
    }

    /**
     * Removes every name the object sits under; true when one was found.
     */
    public synchronized boolean removeValue(Object value)
    {
        boolean removed = false;
        String name;
        while ((name = getName(value)) != null)
        {
            remove(name);
            removed = true;
        }
        return removed;
    }

    public synchronized boolean containsValue(Object value)
    {
        return _objects.containsValue(value);
    }

    /**
     * The first name the object sits under, or null.
     */
    public synchronized String getName(Object value)
    {
        for (Enumeration e = _names.elements(); e.hasMoreElements();)
        {
            String name = (String) e.nextElement();
            if (_objects.get(name) == value)
                return name;
        }
        return null;
    }

    public synchronized String[] getNames()
    {
        String[] names = new String[_names.size()];
        _names.copyInto(names);
        return names;
    }

    public synchronized Object[] getObjects()
    {
        Object[] objects = new Object[_names.size()];
        for (int i = 0; i < objects.length; i++)
            objects[i] = _objects.get(_names.elementAt(i));
        return objects;
    }

    /**
     * Empties the container. Objects that take part in the container life cycle are told first.
     */
    public void destroy()
    {
        Object[] objects = getObjects();
        synchronized (this)
        {
            _objects.clear();
            _names.removeAllElements();
        }
        for (int i = 0; i < objects.length; i++)
        {
            if (objects[i] instanceof ContainerLifecycleObject)
            {
                ContainerLifecycleObject object = (ContainerLifecycleObject) objects[i];
                if (_session != null)
                    object.deregister(_session.getUiContentHandler());
                object.destroy();
            }
        }
    }
}
