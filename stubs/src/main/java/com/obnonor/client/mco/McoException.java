// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.mco;

import com.obnonor.exceptions.ObnonorException;

/**
 * Stand-in for the client runtime host (not rebuilt here): an MCO reference or call that cannot be
 * resolved or run.
 */
public class McoException extends ObnonorException
{
    public McoException(String message)
    {
        super(message);
    }

    public McoException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
