package com.obnonor.xml.xupdate;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.NamespaceHandler;
import com.obnonor.xml.xpath.Text;
import com.obnonor.xml.xpath.XPathException;
import com.obnonor.xml.xpath.XPathFactory;

import java.util.Vector;

/**
 * Applies &lt;modifications&gt; of the xmodify namespace (http://openxal.org/core/xmodify) to a
 * document of the registry: the one named by its "document" (or "dataset") attribute, else the UI
 * document. Each directive selects its targets with the XPath of its "select" attribute, evaluated
 * on that document:
 * <ul>
 * <li>append [index="i"]: copies of the directive's children go at the end of each target (at index i)</li>
 * <li>replace-children: the target's children are replaced by copies of the directive's children</li>
 * <li>remove-element: the targets (elements or texts) are removed</li>
 * <li>set-attributes / remove-attributes: the &lt;attribute name value&gt; children are set on / removed
 * from each target</li>
 * </ul>
 * A directive with mustExist="true" whose selection is empty fails; without it, it does nothing.
 */
public class XUpdateNamespaceHandler extends NamespaceHandler
{
    private static final String MODIFICATIONS = "modifications";

    public boolean isTagHandled(String tagName)
    {
        return MODIFICATIONS.equals(tagName);
    }

    public void receiveDispatch(Element modifications, DocumentRegistry registry) throws ObnonorException
    {
        String name = modifications.getAttribute("document");
        if (name == null)
            name = modifications.getAttribute("dataset");
        if (registry == null)
            throw new UpdateException("documentNotFound", String.valueOf(name));
        Document target = name == null ? registry.getUiDocument() : registry.findDocument(name);
        if (target == null)
            throw new UpdateException("documentNotFound", String.valueOf(name));

        synchronized (target.getDomSynchronizationObject())
        {
            for (int i = 0; i < modifications.getChildCount(); i++)
            {
                Object directive = modifications.getChildAt(i);
                if (directive instanceof Element)
                    apply((Element)directive, target);
            }
        }
    }

    private void apply(Element directive, Document target) throws UpdateException
    {
        String select = directive.getAttribute("select");
        Vector targets;
        try
        {
            targets = select == null ? new Vector() : XPathFactory.createXPath(select).evaluate(target);
        }
        catch (XPathException e)
        {
            throw new UpdateException("badSelect", select);
        }
        if (targets.isEmpty() && "true".equals(directive.getAttribute("mustExist")))
            throw new UpdateException("targetNotFound", select);

        String name = directive.getLocalName();
        if (name == "remove-element")
        {
            // last first, so that the index of a text still to remove stays right
            for (int i = targets.size() - 1; i >= 0; i--)
            {
                Object node = targets.elementAt(i);
                if (node instanceof Element && ((Element)node).getParent() != null)
                    ((Element)node).getParent().removeChild((Element)node);
                else if (node instanceof Text)
                    ((Text)node).getParent().removeChildAt(((Text)node).getIndex());
            }
            return;
        }
        for (int i = 0; i < targets.size(); i++)
        {
            if (!(targets.elementAt(i) instanceof Element))
                continue;
            Element element = (Element)targets.elementAt(i);
            if (name == "append")
            {
                String index = directive.getAttribute("index");
                insertCopies(directive, element, index == null ? element.getChildCount() : Integer.parseInt(index));
            }
            else if (name == "replace-children")
            {
                while (element.getChildCount() > 0)
                    element.removeChildAt(element.getChildCount() - 1);
                insertCopies(directive, element, 0);
            }
            else if (name == "set-attributes" || name == "remove-attributes")
            {
                for (int j = 0; j < directive.getChildCount(); j++)
                {
                    Object attribute = directive.getChildAt(j);
                    if (!(attribute instanceof Element))
                        continue;
                    String attributeName = ((Element)attribute).getAttribute("name");
                    if (name == "set-attributes")
                        element.setAttribute(attributeName, ((Element)attribute).getAttribute("value"));
                    else
                        element.removeAttribute(attributeName);
                }
            }
            else
            {
                throw new UpdateException("unknownDirective", name);
            }
        }
    }

    private static void insertCopies(Element directive, Element target, int index)
    {
        for (int i = 0; i < directive.getChildCount(); i++)
        {
            Object child = directive.getChildAt(i);
            if (child instanceof Element)
                target.insertChildAt(index++, ((Element)child).deepClone(true));
            else
                target.insertChildAt(index++, (String)child);
        }
    }
}
