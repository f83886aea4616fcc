/*
 * Stand-in for the JGroups 2.x class of the same name, which no served JGroups version has: only
 * what the server's messaging code uses. It is not the JGroups library.
 */
package org.jgroups;

import java.io.Serializable;

/**
 * A member of a named group: what it sends reaches every connected member of the group.
 */
public abstract class Channel
{
    /** Option: pass block events to receive(). */
    public static final int BLOCK = 1;
    /** Option: pass view changes to receive(). */
    public static final int VIEW = 2;
    /** Option: pass suspicions to receive(). */
    public static final int SUSPECT = 3;
    /** Option: deliver the member's own messages to itself (Boolean, true by default). */
    public static final int LOCAL = 4;
    /** Option: pass state transfer events to receive(). */
    public static final int GET_STATE_EVENTS = 5;
    /** Option: reconnect after being shunned. */
    public static final int AUTO_RECONNECT = 6;
    /** Option: fetch the state again after reconnecting. */
    public static final int AUTO_GETSTATE = 7;

    /**
     * Joins the group of that name.
     */
    public abstract void connect(String groupName) throws ChannelException;

    /**
     * Leaves the group; the channel stays open and may connect again.
     */
    public abstract void disconnect();

    /**
     * Reopens a closed channel.
     */
    public abstract void open() throws ChannelException;

    /**
     * Leaves the group and closes the channel.
     */
    public abstract void close();

    public abstract boolean isOpen();

    public abstract boolean isConnected();

    /**
     * @return the name of the group last joined
     */
    public abstract String getChannelName();

    public abstract void setOpt(int option, Object value);

    /**
     * Sends the object to the group (dest null) or to one member.
     */
    public abstract void send(Address dest, Address src, Serializable object) throws ChannelException;

    /**
     * Waits for the next message.
     *
     * @param timeout how long to wait in milliseconds, 0 for no limit
     * @return the next Message, or null when the wait ended without one
     */
    public abstract Object receive(long timeout) throws ChannelException;
}
