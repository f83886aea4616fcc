/*
 * Stand-in for the JGroups 2.x class of the same name, which no served JGroups version has: only
 * what the server's messaging code uses. It is not the JGroups library: its groups live in this
 * JVM, and a message sent on a channel is queued to every connected channel of the same group.
 */
package org.jgroups;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A channel whose group is made of the JChannels of this JVM connected under the same name. The
 * protocol stack is kept but not used.
 */
public class JChannel extends Channel
{
    /**
     * Group name to the List of its connected channels.
     */
    private static final Map s_groups = new HashMap();

    private String _protocolStack = null;
    private String _groupName = null;
    private boolean _open = true;
    private boolean _connected = false;
    private boolean _local = true;
    private LinkedList _queue = new LinkedList();

    /**
     * @param protocolStack the JGroups protocol stack description
     */
    public JChannel(String protocolStack) throws ChannelException
    {
        _protocolStack = protocolStack;
    }

    public synchronized void connect(String groupName) throws ChannelException
    {
        if (!_open)
        {
            throw new ChannelClosedException("channel is closed");
        }
        if (_connected)
        {
            return;
        }
        synchronized (s_groups)
        {
            List members = (List)s_groups.get(groupName);
            if (members == null)
            {
                members = new ArrayList();
                s_groups.put(groupName, members);
            }
            members.add(this);
        }
        _groupName = groupName;
        _connected = true;
    }

    public synchronized void disconnect()
    {
        if (_connected)
        {
            synchronized (s_groups)
            {
                List members = (List)s_groups.get(_groupName);
                members.remove(this);
                if (members.isEmpty())
                {
                    s_groups.remove(_groupName);
                }
            }
            _connected = false;
        }
    }

    public synchronized void open() throws ChannelException
    {
        if (!_open)
        {
            _queue.clear();
            _open = true;
        }
    }

    public synchronized void close()
    {
        disconnect();
        _open = false;
        notifyAll();
    }

    public synchronized boolean isOpen()
    {
        return _open;
    }

    public synchronized boolean isConnected()
    {
        return _connected;
    }

    public synchronized String getChannelName()
    {
        return _groupName;
    }

    /**
     * Only LOCAL is acted on; the other options are accepted and have no effect here.
     */
    public synchronized void setOpt(int option, Object value)
    {
        if (option == LOCAL)
        {
            _local = ((Boolean)value).booleanValue();
        }
    }

    /**
     * Queues the object to the connected members of the group, this one included unless LOCAL
     * is false. Every member here is in the group, so a destination is not looked at.
     */
    public void send(Address dest, Address src, Serializable object) throws ChannelException
    {
        List members = null;
        synchronized (this)
        {
            if (!_open)
            {
                throw new ChannelClosedException("channel is closed");
            }
            if (!_connected)
            {
                throw new ChannelException("channel is not connected");
            }
            synchronized (s_groups)
            {
                members = new ArrayList((List)s_groups.get(_groupName));
            }
        }
        for (Iterator i = members.iterator(); i.hasNext();)
        {
            JChannel member = (JChannel)i.next();
            if (member != this || _local)
            {
                member.deliver(new Message(object));
            }
        }
    }

    /**
     * An interrupt ends the wait with null, also when the channel was closed meanwhile.
     */
    public synchronized Object receive(long timeout) throws ChannelException
    {
        long end = System.currentTimeMillis() + timeout;
        while (_queue.isEmpty())
        {
            if (Thread.interrupted())
            {
                return null;
            }
            if (!_open)
            {
                throw new ChannelClosedException("channel is closed");
            }
            long wait = 0;
            if (timeout > 0)
            {
                wait = end - System.currentTimeMillis();
                if (wait <= 0)
                {
                    return null;
                }
            }
            try
            {
                wait(wait);
            }
            catch (InterruptedException e)
            {
                return null;
            }
        }
        return _queue.removeFirst();
    }

    private synchronized void deliver(Message msg)
    {
        if (_connected)
        {
            _queue.add(msg);
            notifyAll();
        }
    }

    public String toString()
    {
        return "JChannel[" + _groupName + ", " + _protocolStack + "]";
    }
}
