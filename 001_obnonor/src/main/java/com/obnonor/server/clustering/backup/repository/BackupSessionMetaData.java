package com.obnonor.server.clustering.backup.repository;

import com.obnonor.server.util.MapXmlWrapper;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.text.MessageFormat;
import java.util.Map;

/**
 * State of a server session representing which attributes and
 * documents have been backed up on the session's backup server.
 * For each attribute and document in this session, the event ID
 * of the last event for this data that has been broadcast to and
 * received by the backup server will be maintained.
 */
public class BackupSessionMetaData implements XmlSerializable {

	private static final String METADATA_TAG = "meta";
	private static final String ATTRIBUTE_MAP_TAG = "attr-map";
	private static final String DOCUMENT_MAP_TAG = "doc-map";
	
	/**
	 * MessageFormat is not thread-safe, so every use of this shared instance is serialized in
	 * toXml.
	 */
	private static final MessageFormat ELEMENT_FORMAT =
		new MessageFormat("<{0}>{1}</{0}>");
	
    /**
     * Map of attribute name to event ID of the last event for
     * the attribute that has been broadcast to the backup server
     * for future syncing.
     */
	private Map _attributeEventIdMap = null;
	
	/**
	 * Map of document name to event ID of the last event for
	 * the document that has been broadcast to the backup server
	 * for future syncing.
	 */
	private Map _documentEventIdMap = null;
	
	/**
	 * Construct with state information from the given XML.
	 * @param xml BackupSessionMetaData XML.
	 * @throws ParserException
	 */
	public BackupSessionMetaData(String xml) throws ParserException {
		fromXml(xml);
	}
	
	/**
	 * Construct with given state information.
	 * @param attrEventIdMap Attribute name to event ID map.
	 * @param documentEventIdMap Document name to event ID map.
	 */
	public BackupSessionMetaData(Map attrEventIdMap,
		Map documentEventIdMap) {
		_attributeEventIdMap = attrEventIdMap;
		_documentEventIdMap = documentEventIdMap;
	}
	
	/**
	 * Returns the XML representation of this instance.
	 * @return String XML representation of this instance.
	 */
	public String toXml() {
        StringBuffer body;
        synchronized (ELEMENT_FORMAT) {
            // Produces <meta><attr-map>…</attr-map><doc-map>…</doc-map></meta>. For example,
            // {0}=attr-map and {1}=<x/> gives <attr-map><x/></attr-map>.
            body = new StringBuffer(ELEMENT_FORMAT.format(new Object[] {
                ATTRIBUTE_MAP_TAG,
                new MapXmlWrapper(_attributeEventIdMap).toXml() }));
            body.append(ELEMENT_FORMAT.format(new Object[] {
                DOCUMENT_MAP_TAG, new MapXmlWrapper(_documentEventIdMap).toXml() }));
            // body is a StringBuffer, which MessageFormat inserts through its toString.
            return ELEMENT_FORMAT.format(new Object[] {
                METADATA_TAG, body });
        }
	}

	/**
	 * Initializes this instance from the given XML.
	 * @param xml BackupSessionMetaData XML.
	 * @throws ParserException
	 */
	public void fromXml(String xml) throws ParserException {
		
		// Parse the full xml into a document.
		Document eventDoc = ParserFactory.getParser().parseXml(xml);
		
		Element root = eventDoc.getRootElement();
		int childCount = root.getChildCount();
		
		// Only the first child of each map element is read, and unknown tags are skipped. A map
		// whose tag is absent keeps its previous value, which is null for an instance built from
		// XML.
		for (int i = 0; i < childCount; i++) {
			Element el = (Element)root.getChildAt(i);
			String localName = el.getLocalName();
			
			if (localName.equals(ATTRIBUTE_MAP_TAG)) {
				MapXmlWrapper wrapper = new MapXmlWrapper(
					((Element)el.getChildAt(0)).toXml(false));
				_attributeEventIdMap = wrapper.getMap(); 
			}
			else if (localName.equals(DOCUMENT_MAP_TAG)) {
				MapXmlWrapper wrapper = new MapXmlWrapper(
					((Element)el.getChildAt(0)).toXml(false));
				_documentEventIdMap = wrapper.getMap();
			}
		}
		
	}
	
	/**
	 * Returns the Map containing attribute name to event ID
	 * mappings.
	 * @return Map containing attribute name to event ID
	 * mappings.
	 */
	public Map getAttributeEventIdMap() {
		// Returns the map passed to the constructor or built by fromXml, not a copy.
		return _attributeEventIdMap;
	}
	
	/**
	 * Returns the Map containing document name to event ID
	 * mappings.
	 * @return Map containing document name to event ID
	 * mappings.
	 */
	public Map getDocumentEventIdMap() {
		return _documentEventIdMap;
	}
}
