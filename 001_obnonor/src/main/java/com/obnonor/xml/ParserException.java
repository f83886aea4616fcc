package com.obnonor.xml;

import com.obnonor.exceptions.ObnonorException;

/**
 * XML that could not be parsed or processed. The message id is looked up in the bundle of this
 * class.
 */
public class ParserException extends ObnonorException
{
    public ParserException(String msgId)
    {
        super(msgId);
    }

    public ParserException(String msgId, Throwable cause)
    {
        super(msgId, cause);
    }

    public ParserException(String msgId, String arg, Throwable cause)
    {
        super(msgId, arg, cause);
    }
}
