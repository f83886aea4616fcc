package com.obnonor.common.printing;

import com.obnonor.exceptions.ObnonorException;

/**
 * A printed document could not be rendered: the stylesheet, the transformation to XSL-FO or the
 * rendering of the XSL-FO failed.
 */
public class FoRenderingException extends ObnonorException
{
    public FoRenderingException( String msgId, Throwable cause )
    {
        super( msgId, cause );
    }
}
