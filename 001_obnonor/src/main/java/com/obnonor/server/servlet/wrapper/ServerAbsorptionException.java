package com.obnonor.server.servlet.wrapper;

import com.obnonor.util.ResourceDictionary;

import java.io.IOException;

/**
 * Thrown when the absorption of a response part into the server's documents cannot be set up.
 * The argument tells whether the part was an xinclude.
 */
public class ServerAbsorptionException extends IOException
{
    public ServerAbsorptionException(String msgId, String arg, Throwable cause)
    {
        super(ResourceDictionary.getMessage(msgId, ServerAbsorptionException.class, arg), cause);
    }
}
