// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.xml;

import com.obnonor.exceptions.ObnonorException;

/**
 * Stand-in for the client runtime host (not rebuilt here): a XAL tag whose attributes or content
 * the tag handler cannot take. The message comes from InvalidXmlException.properties.
 */
public class InvalidXmlException extends ObnonorException
{
    public InvalidXmlException(String msgId, String[] args)
    {
        super(msgId, args);
    }

    public InvalidXmlException(String msgId, String[] args, Throwable cause)
    {
        super(msgId, args, cause);
    }
}
