package com.obnonor.server.messaging;

import java.io.IOException;

/**
 * Thrown when a serialized message was written in a wire format version this server cannot read.
 */
public class MessageVersionException extends IOException
{
    /**
     * @param message the resolved message text
     */
    public MessageVersionException(String message)
    {
        super(message);
    }
}
