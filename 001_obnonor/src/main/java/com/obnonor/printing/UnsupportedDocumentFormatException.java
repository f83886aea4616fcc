package com.obnonor.printing;

import com.obnonor.exceptions.ObnonorException;

/**
 * A printed document was asked for in a format that printing does not make.
 */
public class UnsupportedDocumentFormatException extends ObnonorException
{
    public UnsupportedDocumentFormatException( String msgId, String format )
    {
        super( msgId, format );
    }
}
