/*
 * Adapts the object model to jaxen's navigator interface through one shared instance. Element
 * children that are not Elements are wrapped as Text nodes keyed by parent and index, and
 * attributes as Attribute nodes keyed by element and name. Both wrappers are built fresh on each
 * axis walk and compared with equals. Parent lookups climb from a Text or an Attribute to its
 * element, and from a root element to its Document, which getDocumentNode and getElementById rely
 * on to reach the top.
 */
package com.obnonor.xml.xpath;

import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import org.jaxen.DefaultNavigator;
import org.jaxen.JaxenConstants;
import org.jaxen.XPath;
import org.jaxen.saxpath.SAXPathException;
import org.jaxen.util.SingleObjectIterator;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * Lets jaxen walk the object model: Documents, Elements, Texts (the String children) and
 * Attributes. Namespace URIs are reported empty, so that names match by their local part.
 */
final class ModelNavigator extends DefaultNavigator
{
    /**
     * Holds no state, so one instance serves every XPath compiled over the model.
     */
    private static final ModelNavigator s_instance = new ModelNavigator();

    static ModelNavigator getInstance()
    {
        return s_instance;
    }

    private ModelNavigator()
    {
    }

    public XPath parseXPath(String xpath) throws SAXPathException
    {
        // Compiles the expression against this navigator, so its evaluation walks the object model
        // through the methods below.
        return new org.jaxen.BaseXPath(xpath, this);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Node kinds
    //-----------------------------------------------------------------------------------------------------------------

    public boolean isDocument(Object o)
    {
        return o instanceof Document;
    }

    public boolean isElement(Object o)
    {
        return o instanceof Element;
    }

    public boolean isAttribute(Object o)
    {
        return o instanceof Attribute;
    }

    public boolean isText(Object o)
    {
        // Only the wrappers built in getChildAxisIterator count as text; a raw String child is not
        // recognized here.
        return o instanceof Text;
    }

    public boolean isNamespace(Object o)
    {
        // These kinds never occur in the model, so tests for them always fail.
        return false;
    }

    public boolean isComment(Object o)
    {
        return false;
    }

    public boolean isProcessingInstruction(Object o)
    {
        return false;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Names and values
    //-----------------------------------------------------------------------------------------------------------------

    public String getElementNamespaceUri(Object element)
    {
        // An empty URI makes a prefixless name test match on the local name, whatever the
        // element's namespace.
        return "";
    }

    public String getElementName(Object element)
    {
        return ((Element)element).getLocalName();
    }

    public String getElementQName(Object element)
    {
        return ((Element)element).getQualifiedName();
    }

    public String getAttributeNamespaceUri(Object attribute)
    {
        return "";
    }

    public String getAttributeName(Object attribute)
    {
        String name = ((Attribute)attribute).getName();
        // Drops any prefix: "xm:foo" has ':' at 2 and yields "foo"; "id" has none, so indexOf
        // gives -1 and substring(0) keeps "id".
        return name.substring(name.indexOf(':') + 1);
    }

    public String getAttributeQName(Object attribute)
    {
        return ((Attribute)attribute).getName();
    }

    public String getElementStringValue(Object element)
    {
        StringBuffer buff = new StringBuffer();
        appendText((Element)element, buff);
        return buff.toString();
    }

    /**
     * Concatenates all descendant text in document order: for an element a with children "x", then
     * b holding "y", then "z", the result is "xyz".
     */
    private static void appendText(Element element, StringBuffer buff)
    {
        for (int i = 0; i < element.getChildCount(); i++)
        {
            Object child = element.getChildAt(i);
            if (child instanceof Element)
                appendText((Element)child, buff);
            else
                buff.append(child);
        }
    }

    public String getAttributeStringValue(Object attribute)
    {
        return ((Attribute)attribute).getValue();
    }

    public String getTextStringValue(Object text)
    {
        return ((Text)text).getText();
    }

    public String getCommentStringValue(Object comment)
    {
        return "";
    }

    public String getNamespaceStringValue(Object namespace)
    {
        return "";
    }

    public String getNamespacePrefix(Object namespace)
    {
        return null;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Axes
    //-----------------------------------------------------------------------------------------------------------------

    public Iterator getChildAxisIterator(Object node)
    {
        if (node instanceof Document)
        {
            Element root = ((Document)node).getRootElement();
            // The document's only child is its root element; a document without one has no
            // children.
            return root == null ? JaxenConstants.EMPTY_ITERATOR : new SingleObjectIterator(root);
        }
        if (!(node instanceof Element))
            return JaxenConstants.EMPTY_ITERATOR;
        Element element = (Element)node;
        List children = new ArrayList(element.getChildCount());
        for (int i = 0; i < element.getChildCount(); i++)
        {
            Object child = element.getChildAt(i);
            // Text wrappers are rebuilt on each walk; equals and hashCode on parent and index let
            // two wrappers for the same child compare equal.
            children.add(child instanceof Element ? child : new Text(element, i));
        }
        return children.iterator();
    }

    public Iterator getParentAxisIterator(Object node)
    {
        Object parent = getParentNode(node);
        return parent == null ? JaxenConstants.EMPTY_ITERATOR : new SingleObjectIterator(parent);
    }

    public Object getParentNode(Object node)
    {
        if (node instanceof Element)
        {
            Element element = (Element)node;
            if (element.getParent() != null)
                return element.getParent();
            // With no parent element, only the owner document's root climbs to the Document; any
            // other detached element is the top of its tree.
            Document owner = element.getOwnerDocument();
            return owner != null && owner.getRootElement() == element ? owner : null;
        }
        if (node instanceof Text)
            return ((Text)node).getParent();
        // An attribute's parent is its element, though the element's child axis never yields it.
        if (node instanceof Attribute)
            return ((Attribute)node).getElement();
        return null;
    }

    /**
     * The attributes set on the element; an auto-assigned id is not among them.
     */
    public Iterator getAttributeAxisIterator(Object node)
    {
        if (!(node instanceof Element))
            return JaxenConstants.EMPTY_ITERATOR;
        Element element = (Element)node;
        List attributes = new ArrayList();
        for (Enumeration e = element.getAttributeNames(); e.hasMoreElements();)
            attributes.add(new Attribute(element, (String)e.nextElement()));
        return attributes.iterator();
    }

    /**
     * The document of the node's tree; for an element outside any document, the top of its tree.
     */
    public Object getDocumentNode(Object node)
    {
        if (node instanceof Document)
            return node;
        // Climbs parent by parent until none is left, so a Text or an Attribute reaches the
        // Document through its element.
        Object top = node;
        Object parent = getParentNode(top);
        while (parent != null)
        {
            top = parent;
            parent = getParentNode(top);
        }
        return top;
    }

    public Object getElementById(Object node, String id)
    {
        Object doc = getDocumentNode(node);
        // Answers id() only when the climb ended at a Document; nodes of a detached tree find no
        // element.
        return doc instanceof Document ? ((Document)doc).getElementById(id) : null;
    }
}
