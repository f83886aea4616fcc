package com.obnonor.xml;

import com.obnonor.xml.events.AttributeChangeListener;
import com.obnonor.xml.events.StructureChangeListener;

/**
 * A document of the XML object model: a root element, an index of element ids and the listeners
 * told of changes to the tree. Changes should be made while holding the lock of
 * getDomSynchronizationObject().
 */
public interface Document
{
    Element getRootElement();

    void setRootElement(Element root);

    Element createElement(String localName);

    Element createElement(String localName, String namespaceUri);

    Element createElement(String localName, String prefix, String namespaceUri);

    /**
     * The element of this document's tree with that id, or null.
     */
    Element getElementById(String id);

    /**
     * When true, an element that joins the tree with an id another element already has is refused
     * with an IllegalArgumentException.
     */
    void setEnforceUniqueIds(boolean enforce);

    boolean getEnforceUniqueIds();

    void addStructureChangeListener(StructureChangeListener listener);

    void removeStructureChangeListener(StructureChangeListener listener);

    void addAttributeChangeListener(AttributeChangeListener listener);

    void removeAttributeChangeListener(AttributeChangeListener listener);

    /**
     * Removes the listeners the library registered (the Obnonor listeners); user listeners stay.
     */
    void clearObnonorListeners();

    Object getDomSynchronizationObject();

    String toXml(boolean indent);

    String toXmlWithoutAutoAssignedIds(boolean indent);
}
