package com.obnonor.webservices;

import com.obnonor.exceptions.ObnonorException;

/**
 * A web service could not be built, found or called. The message id is looked up in the
 * bundle of this class; a plain message stands for itself.
 */
public class WebServiceException extends ObnonorException
{
    public WebServiceException( String msgId )
    {
        super( msgId );
    }

    public WebServiceException( String msgId, Throwable cause )
    {
        super( msgId, cause );
    }

    public WebServiceException( String msgId, String arg )
    {
        super( msgId, arg );
    }

    public WebServiceException( String msgId, String arg, Throwable cause )
    {
        super( msgId, arg, cause );
    }

    public WebServiceException( String msgId, String[] args )
    {
        super( msgId, args );
    }

    public WebServiceException( String msgId, String[] args, Throwable cause )
    {
        super( msgId, args, cause );
    }
}
