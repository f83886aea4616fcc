package com.obnonor.common.printing;

import com.obnonor.exceptions.ObnonorException;

/**
 * The document manager could not set up its XSLT and XSL-FO processors.
 */
public class DocumentManagerInitializationException extends ObnonorException
{
    public DocumentManagerInitializationException( String msgId, Throwable cause )
    {
        super( msgId, cause );
    }
}
