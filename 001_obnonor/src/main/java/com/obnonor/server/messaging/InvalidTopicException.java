package com.obnonor.server.messaging;

import com.obnonor.util.ResourceDictionary;

/**
 * Thrown when a topic given to the MessagingService is not allowed there.
 */
public class InvalidTopicException extends IllegalArgumentException
{
    private String _msgId = null;
    private String _arg = null;

    /**
     * @param msgId the key of the message in this class's bundle
     * @param arg the argument of the message
     */
    public InvalidTopicException(String msgId, String arg)
    {
        super(msgId);
        _msgId = msgId;
        _arg = arg;
    }

    public String getMessage()
    {
        return ResourceDictionary.getMessage(_msgId, InvalidTopicException.class, _arg);
    }
}
