package com.obnonor.server.protocol.util;

import java.util.Vector;

/**
 * The protocol text built for one response, with the notification objects of the messages it
 * carries. Once the text is written the objects are told it was sent, or told of the error.
 */
public class ProtocolContent
{
    private String _content = null;
    private Vector _objectsToNotify = null;

    public ProtocolContent(String content, Vector objectsToNotify)
    {
        _content = content;
        _objectsToNotify = objectsToNotify;
    }

    public String getContent()
    {
        return _content;
    }

    public void notifyObjects()
    {
        for (int i = 0; i < _objectsToNotify.size(); i++)
        {
            ((PushNotificationObject)_objectsToNotify.elementAt(i)).notifySent();
        }
    }

    public void notifyObjectsOnError()
    {
        for (int i = 0; i < _objectsToNotify.size(); i++)
        {
            ((PushNotificationObject)_objectsToNotify.elementAt(i)).notifyError();
        }
    }
}
