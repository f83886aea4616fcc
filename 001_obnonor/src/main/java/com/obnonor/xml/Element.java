package com.obnonor.xml;

import com.obnonor.xml.events.DocumentOwnershipListener;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An element of the XML object model. Its children are Elements or Strings (text). Names are
 * interned, so they may be compared with ==. getAttribute gives null for an absent attribute.
 * <p>
 * An element that joins a document tree without an "id" gets one assigned by the document (an
 * auto-assigned id): getAttribute("id") and Document.getElementById see it, toXml writes it, while
 * toXmlWithoutAutoAssignedIds, getAttributeNames and XPath attribute tests leave it out.
 */
public interface Element
{
    String getLocalName();

    String getPrefix();

    /**
     * The namespace URI, or null when the element is in no namespace.
     */
    String getNamespaceUri();

    /**
     * prefix:localName, or the local name when there is no prefix.
     */
    String getQualifiedName();

    String getAttribute(String name);

    void setAttribute(String name, String value);

    void removeAttribute(String name);

    /**
     * The names of the attributes set on this element, without an auto-assigned id.
     */
    Enumeration getAttributeNames();

    int getChildCount();

    /**
     * The child at index: an Element or a String.
     */
    Object getChildAt(int index);

    /**
     * The live list of children (Elements and Strings). Change the children through the methods
     * of this element, not through the list, so that listeners are told.
     */
    Vector getChildren();

    int indexOfChild(Object child);

    void appendChild(Element child);

    void appendChild(String text);

    void insertChildAt(int index, Element child);

    void insertChildAt(int index, String text);

    void removeChild(Element child);

    void removeChild(String text);

    void removeChildAt(int index);

    /**
     * The first text child, or null when there is none.
     */
    String getFirstTextChild();

    /**
     * Replaces the first text child (or adds one at the end when there is none); attributes and
     * element children are left alone. null removes the first text child.
     */
    void setFirstTextChild(String text);

    Element getParent();

    /**
     * The document whose tree holds this element; for an element not yet added to a tree, the
     * document that created it.
     */
    Document getOwnerDocument();

    /**
     * A copy of this element and its subtree, without a parent and without listeners. With
     * keepAutoAssignedIds false the copy gets new ids when it joins a document.
     */
    Element deepClone(boolean keepAutoAssignedIds);

    /**
     * Parses the XML fragment and appends its root element as the last child.
     */
    void appendXml(String xml) throws ParserException;

    void addDocumentOwnershipListener(DocumentOwnershipListener listener);

    void removeDocumentOwnershipListener(DocumentOwnershipListener listener);

    /**
     * The XML of this element and its subtree, with auto-assigned ids. indent puts each element
     * child on a line of its own.
     */
    String toXml(boolean indent);

    String toXmlWithoutAutoAssignedIds(boolean indent);
}
