package com.obnonor.server.messaging;

import com.obnonor.util.ResourceDictionary;

import java.util.Locale;

/**
 * Thrown when a MessagingFactory, or its Dispatcher or Receiver, cannot be configured or created.
 * It is unchecked, as it mostly comes out of a factory's set-up. The message is looked up by its
 * key in the bundle of the exception's class or of its super classes.
 */
public class MessagingComponentCreationException extends RuntimeException
{
    private String _msgId = null;
    private String[] _args = null;

    public MessagingComponentCreationException(String msgId)
    {
        this(msgId, (String[])null, null);
    }

    public MessagingComponentCreationException(String msgId, String arg)
    {
        this(msgId, new String[] {arg}, null);
    }

    public MessagingComponentCreationException(String msgId, String[] args)
    {
        this(msgId, args, null);
    }

    public MessagingComponentCreationException(String msgId, Throwable cause)
    {
        this(msgId, (String[])null, cause);
    }

    public MessagingComponentCreationException(String msgId, String arg, Throwable cause)
    {
        this(msgId, new String[] {arg}, cause);
    }

    public MessagingComponentCreationException(String msgId, String[] args, Throwable cause)
    {
        super(msgId, cause);
        _msgId = msgId;
        _args = args;
    }

    /**
     * The message of the key in the bundle of this class, or else of its super classes.
     */
    public String getMessage()
    {
        for (Class cls = getClass(); cls != RuntimeException.class; cls = cls.getSuperclass())
        {
            String msg = ResourceDictionary.getMessage(_msgId, cls, _args, Locale.getDefault());
            if (msg != null)
            {
                return msg;
            }
        }
        return _msgId;
    }
}
