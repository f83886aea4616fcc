// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.tags;

import com.obnonor.exceptions.ObnonorException;

/**
 * Stand-in for the client runtime host (not rebuilt here): an attribute value that cannot be
 * converted to the type the tag needs.
 */
public class AttributeConversionException extends ObnonorException
{
    public AttributeConversionException(String value, String type, Throwable cause)
    {
        super("Cannot convert \"" + value + "\" to " + type, cause);
    }
}
