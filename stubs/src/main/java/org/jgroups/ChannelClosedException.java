/*
 * Stand-in for the JGroups 2.x class of the same name, which no served JGroups version has: only
 * what the server's messaging code uses. It is not the JGroups library.
 */
package org.jgroups;

/**
 * Thrown when a closed channel is used.
 */
public class ChannelClosedException extends ChannelException
{
    public ChannelClosedException(String message)
    {
        super(message);
    }
}
