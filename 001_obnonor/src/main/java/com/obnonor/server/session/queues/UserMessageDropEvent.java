package com.obnonor.server.session.queues;

import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.io.Serializable;

/**
 * A published message dropped from the messaging queue. The content is returned through the
 * getter of its content type; the other getters throw UnsupportedOperationException.
 */
public interface UserMessageDropEvent extends DropEvent
{
    public static final short CONTENT_TYPE_STRING = 0;
    public static final short CONTENT_TYPE_BYTE_ARRAY = 1;
    public static final short CONTENT_TYPE_SERIALIZABLE = 2;
    public static final short CONTENT_TYPE_XML_SERIALIZABLE = 3;
    public static final short CONTENT_TYPE_DOCUMENT = 4;
    public static final short CONTENT_TYPE_ELEMENT = 5;

    public String getTopic();

    public short getContentType();

    public String getString();

    public byte[] getByteArray();

    public Serializable getSerializable();

    public XmlSerializable getXmlSerializable();

    public Document getDocument();

    public Element getElement();
}
