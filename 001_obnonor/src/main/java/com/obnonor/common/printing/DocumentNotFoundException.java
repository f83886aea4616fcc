package com.obnonor.common.printing;

import com.obnonor.exceptions.ObnonorException;

/**
 * No printed document is kept under the id asked for: it was never created, or it was removed.
 */
public class DocumentNotFoundException extends ObnonorException
{
    public DocumentNotFoundException( String msgId, String docId )
    {
        super( msgId, docId );
    }
}
