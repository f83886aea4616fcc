/*
 * Holds a session ID and an event ID and converts them to and from a small XML string. toXml nests
 * a session-id element and an event-id element inside the root tag, and fromXml parses that string
 * and reads the two children back into the fields. The string constructor therefore rebuilds the
 * values the other constructor was given.
 */
package com.obnonor.server.session.events;

import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.text.MessageFormat;

public class SessionEventMessage implements XmlSerializable
{
    /**
     * Element tag that surrounds the entire session event xml message
     */
    public static final String SESSION_EVENT_TAG = "sesion-event";

    /**
     * Element tag (child of tag <tt>SESSION_EVENT_TAG</tt>) that contains
     * the event ID of the session event.
     */
    private static final String SESSION_EVENT_ID_TAG = "event-id";

    /**
     * Element tag (child of tag <tt>SESSION_EVENT_TAG</tt>) that contains
     * the session id of the session event.
     */
    private static final String SESSION_ID_TAG = "session-id";
    
    /**
     * Elements are serialized in the format &lt;tag&gt;content&lt;/tag&gt;
     */
    private static final MessageFormat ELEMENT_FORMAT =
        new MessageFormat("<{0}>{1}</{0}>");

    private String _sessionId = null;
    /**
     * Stays -1 when the parsed XML has no event-id child.
     */
    private long _eventId = -1;
    
    
    public SessionEventMessage(String xml)
        throws ParserException
    {
        fromXml(xml);
    }
    
    public SessionEventMessage(String sessionId,
                               long eventId)
    {
        _sessionId = sessionId;
        _eventId = eventId;
    }
    
    @Override
    public String toXml()
    {
        // MessageFormat is not thread-safe, so the shared static instance is locked while all
        // three format calls run.
        synchronized(ELEMENT_FORMAT)
        {
            StringBuffer body = new StringBuffer(
                    ELEMENT_FORMAT.format(new Object[]{SESSION_ID_TAG, _sessionId}));
            
            // The ID is passed as a String so MessageFormat applies no locale number formatting;
            // 1000 stays "1000" rather than "1,000".
            body.append(ELEMENT_FORMAT.format(new Object[]{SESSION_EVENT_ID_TAG,
                                                           String.valueOf(_eventId)}));
            
            // For session "s1" and event 5 this returns
            // <sesion-event><session-id>s1</session-id><event-id>5</event-id></sesion-event>.
            return ELEMENT_FORMAT.format(new Object[]{SESSION_EVENT_TAG, body.toString()});
        }
    }
    
    @Override
    public void fromXml(String xml)
        throws ParserException
    {
        Document eventDoc = ParserFactory.getParser().parseXml(xml);
        Element root = eventDoc.getRootElement();
        int childCount = root.getChildCount();
        String localName = null;
        Element el = null;
        
        
        // Children are matched by local name in any order, and unknown ones are skipped. If a tag
        // repeats, the last one wins.
        for (int i=0; i < childCount; i++)
        {
            el = (Element)root.getChildAt(i);
            localName = el.getLocalName();
            
            if (localName.equals(SESSION_ID_TAG))
            {
                _sessionId = el.getFirstTextChild();
            }
            else if (localName.equals(SESSION_EVENT_ID_TAG))
            {
                // A non-numeric value throws NumberFormatException, not ParserException.
                _eventId = Long.valueOf(el.getFirstTextChild());
            }
        }
    }
    
    public String getSessionId()
    {
        return _sessionId;
    }
    
    public long getEventId()
    {
        return _eventId;
    }
}
