package com.obnonor.util;

import com.obnonor.exceptions.ObnonorException;

/**
 * A value could not be converted to the type asked for. The message id is looked up in the
 * bundle of this class; a plain message stands for itself.
 */
public class TypeConversionException extends ObnonorException
{
    public TypeConversionException( String msgId )
    {
        super( msgId );
    }

    public TypeConversionException( String msgId, String[] args )
    {
        super( msgId, args );
    }

    public TypeConversionException( String msgId, String[] args, Throwable cause )
    {
        super( msgId, args, cause );
    }
}
