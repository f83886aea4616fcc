package com.obnonor.server.clustering.appnode;

import com.obnonor.server.services.ServiceException;

/**
 * Thrown when the AppNodeManager cannot start, for example with a heartbeat setting out of range.
 */
public class AppNodeServiceException extends ServiceException
{
    public AppNodeServiceException(String msgId, String arg)
    {
        super(msgId, arg);
    }
}
