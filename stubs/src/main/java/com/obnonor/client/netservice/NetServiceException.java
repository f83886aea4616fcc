// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.netservice;

import com.obnonor.exceptions.ObnonorException;

/**
 * Stand-in for the client runtime host (not rebuilt here): a request that could not be sent, or
 * that the server refused (an HTTP status of 400 or more).
 */
public class NetServiceException extends ObnonorException
{
    private int _responseCode = -1;

    public NetServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public NetServiceException(String message, int responseCode)
    {
        super(message);
        _responseCode = responseCode;
    }

    /**
     * The HTTP status the server answered, or -1 when no answer came.
     */
    public int getResponseCode()
    {
        return _responseCode;
    }
}
