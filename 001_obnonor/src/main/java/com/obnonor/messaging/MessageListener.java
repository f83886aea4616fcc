package com.obnonor.messaging;

import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.io.Serializable;

/**
 * Receives the messages published on the topics it subscribes to; one method for each kind
 * of content. A listener overrides those of the contents it expects; the others ignore the
 * message.
 */
public abstract class MessageListener
{
    public void onMessage( String topic, byte[] content )
    {
    }

    public void onMessage( String topic, Document content )
    {
    }

    public void onMessage( String topic, Element content )
    {
    }

    public void onMessage( String topic, Serializable content )
    {
    }

    public void onMessage( String topic, String content )
    {
    }

    public void onMessage( String topic, XmlSerializable content )
    {
    }
}
