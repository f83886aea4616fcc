/*
 * Holds one backed-up document together with its name, session id and event id, and converts it to
 * and from an XML record. toXml writes a document-record element whose children are doc (the
 * document's XML inside a CDATA section), an optional doc-name, sid and event-id; fromXml parses
 * that shape back, matching children by local name and skipping any other tag. The package-private
 * constructor rebuilds a record from such XML, while the public one takes the values directly.
 */
package com.obnonor.server.clustering.backup.repository;

import com.obnonor.util.XmlSerializable;
import com.obnonor.util.XmlUtils;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.text.MessageFormat;

public class BackupDocumentRecord implements XmlSerializable
{
    public static final String DOCUMENT_RECORD_TAG = "document-record";

    private static final String DOCUMENT_TAG = "doc";

    private static final String DOCUMENT_NAME_TAG = "doc-name";

    private static final String SESSION_ID_TAG = "sid";

    private static final String DOCUMENT_EVENT_ID_TAG = "event-id";

    /**
     * {0} is used for both the opening and the closing tag and {1} is the body, so {"sid", "abc"}
     * formats as <sid>abc</sid>.
     */
    private static final MessageFormat ELEMENT_FORMAT = new MessageFormat(
            "<{0}>{1}</{0}>");

    private Document _document = null;

    private String _documentName = null;
    
    private String _sessionId = null;

    /**
     * Stays -1 unless a constructor argument, an event-id element or setEventId supplies a value.
     */
    private long _eventId = -1;

    /**
     * Any field whose element is absent from the XML keeps its default, null or -1.
     */
    BackupDocumentRecord(String xml) throws ParserException
    {
        fromXml(xml);
    }

    public BackupDocumentRecord(Document document, String documentName, String sessionId, long eventId)
    {
        _sessionId = sessionId;

        _eventId = eventId;
        _document = document;
        _documentName = documentName;
    }

    public String getSessionId()
    {
        return _sessionId;
    }

    public long getEventId()
    {
        return _eventId;
    }

    public Document getDocument()
    {
        return _document;
    }

    public String getDocumentName()
    {
        return _documentName;
    }

    /**
     * @see com.obnonor.util.XmlSerializable#toXml()
     */
    public String toXml()
    {
        StringBuffer body = new StringBuffer(500);

        // The CDATA section carries the document's markup as text of the doc element, so it is not
        // parsed as child elements here; fromXml reads it back with getFirstTextChild and parses
        // it again.
        StringBuffer temp = new StringBuffer("<![CDATA[");
        temp.append(_document.toXml(false)).append("]]>");

        // MessageFormat instances are not synchronized, so every use of the shared static format
        // happens while holding its lock.
        synchronized (ELEMENT_FORMAT)
        {
            body.append(ELEMENT_FORMAT.format(new Object[]
            { DOCUMENT_TAG, temp }));

            // When the name is null the element is left out, and fromXml then leaves _documentName
            // null.
            if(_documentName != null)
                body.append(ELEMENT_FORMAT.format(new Object[]
                { DOCUMENT_NAME_TAG, XmlUtils.encode(_documentName) }));
    
            body.append(ELEMENT_FORMAT.format(new Object[]
            { SESSION_ID_TAG, _sessionId }));
            
            body.append(ELEMENT_FORMAT
                    .format(new Object[] { DOCUMENT_EVENT_ID_TAG,
                                   String.valueOf(_eventId) }));

            // The children built so far become the body of the outer document-record element.
            return ELEMENT_FORMAT.format(new Object[] { DOCUMENT_RECORD_TAG,
                                                 body.toString() });
        }
    }

    /**
     * @see com.obnonor.util.XmlSerializable#fromXml(java.lang.String)
     */
    public void fromXml(String xml) throws ParserException
    {
        Document eventDoc = ParserFactory.getParser().parseXml(xml);
        Element root = eventDoc.getRootElement();
        int childCount = root.getChildCount();
        Element el = null;

        String localName = null;
        for (int i = 0; i < childCount; i++)
        {
            // The cast assumes every child of the root is an Element.
            el = (Element) root.getChildAt(i);
            localName = el.getLocalName();

            if (localName.equals(DOCUMENT_TAG))
            {
                // parse document
                String documentXml = el.getFirstTextChild();
                _document = ParserFactory.getParser().parseXml(documentXml);
            }
            else if (DOCUMENT_NAME_TAG.equals(localName))
            {
               _documentName = el.getFirstTextChild();
            }
            else if (DOCUMENT_EVENT_ID_TAG.equals(localName))
            {
                // Non-numeric text makes Long.valueOf throw NumberFormatException, which is not a
                // ParserException.
                _eventId = Long.valueOf(el.getFirstTextChild()).longValue();
            }
            else if (SESSION_ID_TAG.equals(localName))
            {
                _sessionId = el.getFirstTextChild();
            }
        }
    }

    /**
     * @param eventId
     *            The eventId to set.
     */
    void setEventId(long eventId)
    {
        _eventId = eventId;
    }
}
