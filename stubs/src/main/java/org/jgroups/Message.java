/*
 * Stand-in for the JGroups 2.x class of the same name, which no served JGroups version has: only
 * what the server's messaging code uses. It is not the JGroups library.
 */
package org.jgroups;

import java.io.Serializable;

/**
 * A message received on a channel.
 */
public class Message
{
    private Serializable _object = null;

    /**
     * @param object the payload
     */
    Message(Serializable object)
    {
        _object = object;
    }

    /**
     * @return the payload
     */
    public Object getObject()
    {
        return _object;
    }
}
