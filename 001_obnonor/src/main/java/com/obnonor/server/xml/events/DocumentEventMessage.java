/*
 * Message form of one document event for the backup node: session id, document name, event type,
 * location, event id and the document's serialized XML. toXml writes each field as a child of a
 * ds-evt-msg root element, and the String constructor reads such text back through fromXml,
 * matching children by local name. getDocument parses the stored XML lazily and caches the result,
 * so a message built from text holds only a string until the document is asked for.
 */
package com.obnonor.server.xml.events;

import com.obnonor.server.session.SessionConstants;
import com.obnonor.util.XmlSerializable;
import com.obnonor.util.XmlUtils;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.text.MessageFormat;

public class DocumentEventMessage implements XmlSerializable, SessionConstants {
   
   public static final String DOCUMENT_EVENT_MSG_TAG = "ds-evt-msg";
   
   private final static String SESSION_ID_TAG = "sid";
   
   private final static String DOCUMENT_NAME_TAG = "dsname";
   
   private final static String DOCUMENT_TAG = "ds";
   
   private final static String DOCUMENT_LOCATION_TAG = "loc";
   
   private final static String EVENT_ID_TAG = "ds-evt-id";
   
   private static final String EVENT_TYPE_TAG = "event-type";
   
   /**
    * {0} appears twice to give the open and close tag: ("sid", "abc") gives "<sid>abc</sid>".
    * MessageFormat is not thread-safe, hence the lock in toXml.
    */
   private final static MessageFormat ELEMENT_FORMAT = new MessageFormat("<{0}>{1}</{0}>");
   
   private Document _document = null;
   private String _documentXml = null;
   private String _documentLocation = null;
   private String _documentName = null;
   private String _sessionId = null;
   private String _eventType = null;
   /**
    * Stays -1 when the sender captured no document, or when the parsed text has no event id
    * element.
    */
   private long _eventId = -1;
   
   /**
    * Fields whose element is missing from the text keep their defaults.
    */
   public DocumentEventMessage(String xml) throws ParserException {
      fromXml(xml);
   }

   public DocumentEventMessage(String documentName, String documentXml, String documentLocation,
                  String sessionId, String eventType, long eventId) {
      
      _sessionId = sessionId;
      _eventId = eventId;
      _eventType = eventType;
      _documentXml = documentXml;
      _documentName = documentName;
      _documentLocation = documentLocation;
   }
   
   public String getDocumentLocation() {
      return _documentLocation;
   }
   
   public String getSessionId() {
      return _sessionId;
   }
   
   public long getEventId() {
      return _eventId;
   }
   
   public String getEventType() {
      return _eventType;
   }
   
   /**
    * Returns null when there is no XML or parsing fails; a failure is logged and not cached, so
    * the next call parses again.
    */
   public Document getDocument() {
      if (_document != null) {
         return _document;
      }
      
      try {
         if (_documentXml != null) {
            _document = ParserFactory.getParser().parseXml(_documentXml);
         }
      } catch (ParserException e) {
         s_log.exception(e);
      }
      
      return _document;
   }
   
   public String getDocumentName() {
      return _documentName;
   }
   
   @Override
   public String toXml() {
      
      synchronized (ELEMENT_FORMAT) {
         StringBuffer body = new StringBuffer(ELEMENT_FORMAT.
                              format(new Object[]{EVENT_ID_TAG, Long.toString(getEventId())}));
         
         body.append(ELEMENT_FORMAT.format(new Object[]{SESSION_ID_TAG, getSessionId()}));
         // Only the document name is XML-encoded; the other values are inserted as they are.
         body.append(ELEMENT_FORMAT.format(new Object[]{DOCUMENT_NAME_TAG, XmlUtils.encode(_documentName)}));
         body.append(ELEMENT_FORMAT.format(new Object[]{EVENT_TYPE_TAG, _eventType}));
         body.append(ELEMENT_FORMAT.format(new Object[]{DOCUMENT_LOCATION_TAG, _documentLocation}));
         
         // With no document XML the ds element is written empty, so the element is always present.
         if (_documentXml == null) {
            body.append(ELEMENT_FORMAT.format(new Object[]{DOCUMENT_TAG, ""}));
         } else {
            // CDATA keeps the document's markup as text inside ds rather than as child elements,
            // so fromXml gets it back as one text value.
            StringBuffer documentBuffer = new StringBuffer("<![CDATA[").append(_documentXml).append("]]>");
            body.append(ELEMENT_FORMAT.format(new Object[]{DOCUMENT_TAG, documentBuffer}));
         }
         
         return ELEMENT_FORMAT.format(new Object[]{DOCUMENT_EVENT_MSG_TAG, body});
      }
   }
   
   @Override
   public void fromXml(String xml) throws ParserException {
      
      Document eventDoc = ParserFactory.getParser().parseXml(xml);
      Element el;
      
      Element root = eventDoc.getRootElement();
      int childCount = root.getChildCount();
      
      // Child order does not matter and unknown tags are skipped; a repeated tag overwrites the
      // earlier value.
      for (int i = 0; i < childCount; i++) {
         el = (Element)root.getChildAt(i);
         String localName = el.getLocalName();
         
         if (localName.equals(EVENT_ID_TAG)) {
            // Long.valueOf throws NumberFormatException on non-numeric text, which is not caught
            // here.
            _eventId = Long.valueOf(el.getFirstTextChild());
         } else if (localName.equals(SESSION_ID_TAG) ) {
            _sessionId = el.getFirstTextChild();
         } else if (localName.equals(DOCUMENT_LOCATION_TAG)) {
            _documentLocation = el.getFirstTextChild();
         } else if (localName.equals(DocumentEventMessage.DOCUMENT_NAME_TAG)) {
            _documentName = el.getFirstTextChild();
         } else if (localName.equals(DocumentEventMessage.DOCUMENT_TAG)) {
            _documentXml = el.getFirstTextChild();
         } else if (localName.equals(EVENT_TYPE_TAG)) {
            _eventType = el.getFirstTextChild();
         }
      }
   }
}
