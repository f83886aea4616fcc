package com.obnonor.server.servlet.wrapper;

/**
 * Thrown when a client request is not the multipart request the server expects.
 */
public class MalformedRequestException extends WrapperException
{
    public MalformedRequestException(String msgId)
    {
        super(msgId);
    }
}
