package com.obnonor.server.clientmgmt;

import com.obnonor.server.services.ServiceException;

/**
 * Thrown when the client class service cannot start: an archive of client.xml cannot be read.
 */
public class ClientClassServiceInitializationFailureException extends ServiceException
{
    public ClientClassServiceInitializationFailureException( String msgId, String arg, Throwable cause )
    {
        super( msgId, arg, cause );
    }
}
