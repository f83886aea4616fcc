package com.obnonor.util;

import com.obnonor.exceptions.ObnonorException;

/**
 * A text holds an escape ('\' and a character) that its syntax does not allow.
 */
public class EscapeSyntaxException extends ObnonorException
{
    public EscapeSyntaxException( String msgId, String[] args )
    {
        super( msgId, args );
    }
}
