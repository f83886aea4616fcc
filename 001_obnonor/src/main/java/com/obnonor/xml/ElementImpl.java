/*
 * Holds one node of the XML tree: interned names, an insertion-ordered attribute map with a
 * separate auto-assigned id, and a list of Element and String children with a parent link. Each
 * mutator first asks getDocumentOfTree whether the element hangs under a document's root; if so
 * the change is handed to that DocumentImpl, otherwise it is made on the fields directly.
 * insertChild takes a moved element out of its old place with detach before linking it. writeXml
 * serialises recursively, passing a map of in-scope namespace declarations down the tree so a
 * prefix is declared only where its binding changes.
 */
package com.obnonor.xml;

import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlUtils;
import com.obnonor.xml.events.DocumentOwnershipListener;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The element of the object model. Changes to an element in a document tree go through its
 * document, which tells the listeners and keeps the id index.
 */
public class ElementImpl implements Element
{
    /**
     * Only this attribute name falls back to the auto-assigned id in getAttribute and clears that
     * id in putAttribute.
     */
    static final String ID = "id";

    private String _localName;
    private String _prefix;
    private String _namespaceUri;
    /**
     * Insertion-ordered, so writeXml emits attributes in the order they were first set; replacing
     * a value keeps its place.
     */
    private LinkedHashMap _attributes = new LinkedHashMap();
    /** prefix to namespace URI of the prefixed attributes, null when there are none */
    private Map _attributeNamespaces;
    /**
     * Kept apart from _attributes so that getAttributeNames, getAttributeMap and
     * toXmlWithoutAutoAssignedIds leave it out.
     */
    private String _autoAssignedId;
    /**
     * Holds Elements and Strings; insertChild rejects null before anything is added.
     */
    private Vector _children = new Vector();
    private ElementImpl _parent;
    private DocumentImpl _ownerDocument;
    /**
     * Created on the first add, so it stays null for an element that never gets a listener.
     */
    private Vector _ownershipListeners;

    public ElementImpl(String localName, String prefix, String namespaceUri, DocumentImpl ownerDocument)
    {
        // Interning lets names be compared with ==; an empty prefix or namespace URI is stored as
        // null, so "" and null mean the same, and a null localName throws NullPointerException.
        _localName = localName.intern();
        _prefix = prefix == null || prefix.length() == 0 ? null : prefix.intern();
        _namespaceUri = namespaceUri == null || namespaceUri.length() == 0 ? null : namespaceUri.intern();
        _ownerDocument = ownerDocument;
    }

    public String getLocalName()
    {
        return _localName;
    }

    public String getPrefix()
    {
        return _prefix;
    }

    public String getNamespaceUri()
    {
        return _namespaceUri;
    }

    public String getQualifiedName()
    {
        return _prefix == null ? _localName : _prefix + ":" + _localName;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Attributes
    //-----------------------------------------------------------------------------------------------------------------

    public String getAttribute(String name)
    {
        // An explicit id attribute wins; the auto-assigned id is given only when the map has none.
        String value = (String)_attributes.get(name);
        if (value == null && ID.equals(name))
            return _autoAssignedId;
        return value;
    }

    public void setAttribute(String name, String value)
    {
        // A null value is treated as removal, so this path never stores null in the map.
        if (value == null)
        {
            removeAttribute(name);
            return;
        }
        // A loose element, with no document root above it, is changed in place; inside a tree the
        // document makes the change.
        DocumentImpl doc = getDocumentOfTree();
        if (doc == null)
        {
            putAttribute(name, value);
            return;
        }
        doc.setAttribute(this, name, value);
    }

    public void removeAttribute(String name)
    {
        // Only explicit attributes are removed: an auto-assigned id is not in the map, so
        // removeAttribute("id") leaves it in place.
        if (!_attributes.containsKey(name))
            return;
        DocumentImpl doc = getDocumentOfTree();
        if (doc == null)
        {
            _attributes.remove(name);
            return;
        }
        doc.removeAttribute(this, name);
    }

    public Enumeration getAttributeNames()
    {
        // Copies the key set, so the enumeration stays valid while attributes change afterwards.
        return Collections.enumeration(new Vector(_attributes.keySet()));
    }

    /**
     * The attributes set on this element (name to value), without an auto-assigned id.
     */
    Map getAttributeMap()
    {
        return _attributes;
    }

    void putAttribute(String name, String value)
    {
        // Setting an explicit id drops the auto-assigned one, so once the explicit id is removed
        // from the map getAttribute("id") gives null rather than the old auto id.
        if (ID.equals(name))
            _autoAssignedId = null;
        _attributes.put(name, value);
    }

    void declareAttributeNamespace(String prefix, String uri)
    {
        // Created on first use; declaring a prefix again replaces its URI.
        if (_attributeNamespaces == null)
            _attributeNamespaces = new HashMap();
        _attributeNamespaces.put(prefix, uri);
    }

    void setAutoAssignedId(String id)
    {
        _autoAssignedId = id;
    }

    /**
     * The id of this element, set or auto-assigned, or null.
     */
    String getId()
    {
        return getAttribute(ID);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Children
    //-----------------------------------------------------------------------------------------------------------------

    public int getChildCount()
    {
        return _children.size();
    }

    public Object getChildAt(int index)
    {
        return _children.elementAt(index);
    }

    public Vector getChildren()
    {
        return _children;
    }

    public int indexOfChild(Object child)
    {
        if (child instanceof Element)
        {
            // identity, never equals
            for (int i = 0; i < _children.size(); i++)
            {
                if (_children.elementAt(i) == child)
                    return i;
            }
            return -1;
        }
        // Text is matched with equals, so the first equal string is found: with children ["a", e,
        // "a"], removeChild("a") removes index 0.
        return _children.indexOf(child);
    }

    public void appendChild(Element child)
    {
        insertChild(_children.size(), child);
    }

    public void appendChild(String text)
    {
        insertChild(_children.size(), text);
    }

    public void insertChildAt(int index, Element child)
    {
        insertChild(index, child);
    }

    public void insertChildAt(int index, String text)
    {
        insertChild(index, text);
    }

    public void removeChild(Element child)
    {
        // Does nothing when child is not a direct child of this element.
        int index = indexOfChild(child);
        if (index >= 0)
            removeChildAt(index);
    }

    public void removeChild(String text)
    {
        int index = indexOfChild(text);
        if (index >= 0)
            removeChildAt(index);
    }

    public void removeChildAt(int index)
    {
        DocumentImpl doc = getDocumentOfTree();
        // With no document above, the child is taken out directly and its parent link cleared, so
        // detach and getDocumentOfTree no longer see the old parent; an index out of range throws
        // ArrayIndexOutOfBoundsException from Vector.
        if (doc == null)
        {
            Object child = _children.remove(index);
            if (child instanceof ElementImpl)
                ((ElementImpl)child)._parent = null;
            return;
        }
        doc.removeChild(this, index);
    }

    private void insertChild(int index, Object child)
    {
        if (child == null)
            throw new IllegalArgumentException(ResourceDictionary.getMessage("nullChild", ElementImpl.class));
        if (child instanceof ElementImpl)
        {
            // an ancestor cannot become its own descendant
            for (ElementImpl e = this; e != null; e = e._parent)
            {
                // The walk includes this element itself, so inserting an element into itself
                // throws too.
                if (e == child)
                    throw new IllegalArgumentException(ResourceDictionary.getMessage("childIsAncestor", ElementImpl.class));
            }
        }
        DocumentImpl doc = getDocumentOfTree();
        if (doc == null)
        {
            if (child instanceof ElementImpl)
            {
                ElementImpl element = (ElementImpl)child;
                // detach takes the element out of its old parent or old document first; a move
                // within this same parent can lower the index by one.
                index = element.detach(this, index);
                if (index < 0)
                    return; // the old document refused the removal
                element._parent = this;
            }
            // An index beyond the list size throws ArrayIndexOutOfBoundsException from Vector.
            _children.insertElementAt(child, index);
            return;
        }
        // Inside a tree the whole insert, move of the child included, is handed to the document.
        doc.insertChild(this, index, child);
    }

    /**
     * Takes this element out of its parent, or out of the document it is the root of, before it goes
     * into parent (null for a root) at index. Gives that index, one less when the element left an
     * earlier place in the same parent, or -1 when the removal was refused.
     */
    int detach(ElementImpl parent, int index)
    {
        ElementImpl oldParent = _parent;
        if (oldParent != null)
        {
            int oldIndex = oldParent.indexOfChild(this);
            // This removal goes through the old parent's document when it has one, and that
            // document may refuse it.
            oldParent.removeChildAt(oldIndex);
            // If the parent link is still set, the removal did not take place.
            if (_parent != null)
                return -1;
            // Example: with children [a, x, b], moving x (old index 1) to index 3 leaves [a, b]
            // after removal, so the index becomes 2 and x ends up last.
            if (oldParent == parent && oldIndex < index)
                index--;
        }
        else if (isRoot())
        {
            // A root has no parent but is held by its document, so the document releases it before
            // it is placed elsewhere.
            _ownerDocument.setRootElement(null);
        }
        return index;
    }

    void setParent(ElementImpl parent)
    {
        // Sets only the link; no child list is changed.
        _parent = parent;
    }

    public String getFirstTextChild()
    {
        for (int i = 0; i < _children.size(); i++)
        {
            Object child = _children.elementAt(i);
            // Gives the first text in child order, even when elements come before it.
            if (child instanceof String)
                return (String)child;
        }
        return null;
    }

    public void setFirstTextChild(String text)
    {
        for (int i = 0; i < _children.size(); i++)
        {
            if (_children.elementAt(i) instanceof String)
            {
                // The new text goes back at the same index, keeping its place among element
                // children; both steps take the same document-or-direct path as removeChildAt and
                // insertChild.
                removeChildAt(i);
                if (text != null)
                    insertChild(i, text);
                return;
            }
        }
        // With no text child, a non-null text is added at the end and null does nothing.
        if (text != null)
            insertChild(_children.size(), text);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Tree and document
    //-----------------------------------------------------------------------------------------------------------------

    public Element getParent()
    {
        return _parent;
    }

    public Document getOwnerDocument()
    {
        return _ownerDocument;
    }

    /**
     * Sets the document of this element and of its subtree, without adding it to the tree.
     */
    public void setOwnerDocument(DocumentImpl ownerDocument)
    {
        // Recurses into element children only; text children carry no document.
        _ownerDocument = ownerDocument;
        for (int i = 0; i < _children.size(); i++)
        {
            Object child = _children.elementAt(i);
            if (child instanceof ElementImpl)
                ((ElementImpl)child).setOwnerDocument(ownerDocument);
        }
    }

    /**
     * Unlike setOwnerDocument, leaves the subtree alone.
     */
    void setOwnerDocumentOnly(DocumentImpl ownerDocument)
    {
        _ownerDocument = ownerDocument;
    }

    /**
     * The document whose tree (from its root) holds this element, or null.
     */
    DocumentImpl getDocumentOfTree()
    {
        // Walks to the top of the parent chain; every mutator pays this cost, which grows with
        // depth.
        ElementImpl top = this;
        while (top._parent != null)
            top = top._parent;
        // A subtree cut from its document keeps its owner document but gets null here, since its
        // top is not that document's root.
        return top.isRoot() ? top._ownerDocument : null;
    }

    private boolean isRoot()
    {
        return _ownerDocument != null && _ownerDocument.getRootElement() == this;
    }

    public Element deepClone(boolean keepAutoAssignedIds)
    {
        // The clone keeps the owner document but has no parent, so getDocumentOfTree gives null
        // for it until it is inserted.
        ElementImpl clone = new ElementImpl(_localName, _prefix, _namespaceUri, _ownerDocument);
        // Attribute and namespace maps are copied, so later changes on one element do not reach
        // the other.
        clone._attributes.putAll(_attributes);
        if (_attributeNamespaces != null)
            clone._attributeNamespaces = new HashMap(_attributeNamespaces);
        if (keepAutoAssignedIds)
            clone._autoAssignedId = _autoAssignedId;
        for (int i = 0; i < _children.size(); i++)
        {
            Object child = _children.elementAt(i);
            if (child instanceof ElementImpl)
            {
                ElementImpl childClone = (ElementImpl)((ElementImpl)child).deepClone(keepAutoAssignedIds);
                childClone._parent = clone;
                // Children go straight into the list, bypassing insertChild, so no document takes
                // part; ownership listeners are not copied.
                clone._children.addElement(childClone);
            }
            else
            {
                // Text Strings are shared, which is enough since Strings cannot change.
                clone._children.addElement(child);
            }
        }
        return clone;
    }

    public void appendXml(String xml) throws ParserException
    {
        // A ParserException leaves this element unchanged, since parsing comes before any change.
        Document fragment = ParserFactory.getParser().parseXml(xml);
        Element root = fragment.getRootElement();
        // The root is released from the fragment first, so it arrives as a loose element with no
        // parent.
        fragment.setRootElement(null);
        appendChild(root);
    }

    public void addDocumentOwnershipListener(DocumentOwnershipListener listener)
    {
        if (_ownershipListeners == null)
            _ownershipListeners = new Vector();
        // A listener already present, by equals, is not added twice.
        if (!_ownershipListeners.contains(listener))
            _ownershipListeners.addElement(listener);
    }

    public void removeDocumentOwnershipListener(DocumentOwnershipListener listener)
    {
        if (_ownershipListeners != null)
            _ownershipListeners.removeElement(listener);
    }

    /**
     * The ownership listener of exactly that class registered on this element, or null.
     */
    public DocumentOwnershipListener getListenerInstance(Class listenerClass)
    {
        if (_ownershipListeners == null)
            return null;
        for (int i = 0; i < _ownershipListeners.size(); i++)
        {
            Object listener = _ownershipListeners.elementAt(i);
            // Exact class match: an instance of a subclass is not returned; the first match wins.
            if (listener.getClass() == listenerClass)
                return (DocumentOwnershipListener)listener;
        }
        return null;
    }

    Vector getOwnershipListeners()
    {
        // May be null when no listener was ever added; otherwise the live list.
        return _ownershipListeners;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Serialisation
    //-----------------------------------------------------------------------------------------------------------------

    public String toXml(boolean indent)
    {
        StringBuffer buff = new StringBuffer();
        // Starts at level 0 with no namespaces in scope, so the top element declares its own
        // namespace; EMPTY_MAP cannot be written to, which is why writeXml copies before adding a
        // declaration.
        writeXml(buff, true, indent, 0, Collections.EMPTY_MAP);
        return buff.toString();
    }

    public String toXmlWithoutAutoAssignedIds(boolean indent)
    {
        StringBuffer buff = new StringBuffer();
        writeXml(buff, false, indent, 0, Collections.EMPTY_MAP);
        return buff.toString();
    }

    public String toString()
    {
        // Includes auto-assigned ids.
        return toXml(false);
    }

    /**
     * Writes this element; inScope maps the prefixes declared by the ancestors ("" for the default
     * namespace) to their URI.
     */
    void writeXml(StringBuffer buff, boolean withAutoIds, boolean indent, int level, Map inScope)
    {
        String qname = getQualifiedName();
        buff.append('<').append(qname);

        Map scope = inScope;
        String prefixKey = _prefix == null ? "" : _prefix;
        String uri = _namespaceUri == null ? "" : _namespaceUri;
        // A declaration is written when the prefix ("" for none) is unbound and the URI is not
        // empty, or bound to another URI; e.g. a no-namespace child of an element in default
        // namespace u gets xmlns="".
        String declared = (String)inScope.get(prefixKey);
        if (declared == null ? uri.length() > 0 : !declared.equals(uri))
        {
            // Copied before adding, so the caller's map, shared by the siblings, keeps the
            // parent's scope.
            scope = new HashMap(inScope);
            scope.put(prefixKey, uri);
            buff.append(_prefix == null ? " xmlns" : " xmlns:" + _prefix).append("=\"").append(XmlUtils.encode(uri)).append('"');
        }
        if (_attributeNamespaces != null)
        {
            // An attribute prefix is declared only when scope does not already bind it to the same
            // URI; the order follows the HashMap and is not fixed.
            for (Iterator i = _attributeNamespaces.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry entry = (Map.Entry)i.next();
                if (!entry.getValue().equals(scope.get(entry.getKey())))
                {
                    if (scope == inScope)
                        scope = new HashMap(inScope);
                    scope.put(entry.getKey(), entry.getValue());
                    buff.append(" xmlns:").append(entry.getKey()).append("=\"").append(XmlUtils.encode((String)entry.getValue())).append('"');
                }
            }
        }
        // The auto id comes first, and only when no explicit id exists.
        if (withAutoIds && _autoAssignedId != null && !_attributes.containsKey(ID))
            buff.append(" id=\"").append(XmlUtils.encode(_autoAssignedId)).append('"');
        for (Iterator i = _attributes.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry)i.next();
            buff.append(' ').append(entry.getKey()).append("=\"").append(encodeAttribute((String)entry.getValue())).append('"');
        }

        // No children gives a self-closing tag.
        if (_children.isEmpty())
        {
            buff.append("/>");
            return;
        }
        buff.append('>');

        // Children go on lines of their own only when there is no text among them.
        boolean lines = indent;
        // Any text among the children turns indentation off for this element, since added newlines
        // and spaces would become part of its text.
        for (int i = 0; lines && i < _children.size(); i++)
            lines = !(_children.elementAt(i) instanceof String);

        for (int i = 0; i < _children.size(); i++)
        {
            Object child = _children.elementAt(i);
            if (lines)
                buff.append('\n').append(XmlUtils.getIndentation(level + 1));
            if (child instanceof ElementImpl)
                ((ElementImpl)child).writeXml(buff, withAutoIds, indent, level + 1, scope);
            else
                buff.append(encodeText((String)child));
        }
        // The closing tag's line uses this element's level, one less than its children.
        if (lines)
            buff.append('\n').append(XmlUtils.getIndentation(level));
        buff.append("</").append(qname).append('>');
    }

    private static String encodeText(String text)
    {
        StringBuffer buff = new StringBuffer(text.length() + 8);
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // Quotes are left as they are, since text is never written inside quotes.
            if (c == '&')
                buff.append("&amp;");
            else if (c == '<')
                buff.append("&lt;");
            else if (c == '>')
                buff.append("&gt;");
            else
                buff.append(c);
        }
        return buff.toString();
    }

    private static String encodeAttribute(String value)
    {
        String encoded = XmlUtils.encode(value);
        // When there are no line ends or tabs the encoded value is returned without the three
        // replace passes.
        if (encoded.indexOf('\n') < 0 && encoded.indexOf('\r') < 0 && encoded.indexOf('\t') < 0)
            return encoded;
        // line ends and tabs survive a reparse only as character references
        return encoded.replace("\n", "&#10;").replace("\r", "&#13;").replace("\t", "&#9;");
    }
}
