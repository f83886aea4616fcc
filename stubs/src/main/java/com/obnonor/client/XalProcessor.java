// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client;

import com.obnonor.client.macro.Macro;
import com.obnonor.client.netservice.NetServiceException;
import com.obnonor.util.Log;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.xpath.XPathFactory;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the client runtime host (not rebuilt here): processes XAL documents into the
 * session.
 * <ul>
 * <li>&lt;xal&gt;: each child in turn; a UI element goes to the end of the UI document's root,
 * &lt;defs&gt; too, and then its children are processed as definitions;</li>
 * <li>&lt;mco:mco id class onLoad&gt;: creates the MCO and runs its onLoad handler;</li>
 * <li>&lt;macro:macro name&gt;: defines the macro;</li>
 * <li>a tag a plug-in maps and that is no UI element: its tag handler is created;</li>
 * <li>&lt;xm:modifications [document]&gt;: the xmodify instructions append, replace-children and
 * remove-element, each with a select (XPath over the UI document or the named document; "id('x')"
 * and ".//[predicate]" are accepted). Content may hold &lt;xi:include href&gt;, replaced by the
 * children of the XAL document it names.</li>
 * </ul>
 */
class XalProcessor
{
    static final String UI_NAMESPACE = "http://openxal.org/ui/java";
    static final String MCO_NAMESPACE = "http://openxal.org/core/mco";
    static final String MACRO_NAMESPACE = "http://openxal.org/core/macro";
    static final String XMODIFY_NAMESPACE = "http://openxal.org/core/xmodify";
    static final String XINCLUDE_NAMESPACE = "http://www.w3.org/2001/XInclude";

    private static final Pattern ID_SELECT = Pattern.compile("\\s*id\\(\\s*'([^']*)'\\s*\\)(.*)");

    private ClientSession _session;

    XalProcessor(ClientSession session)
    {
        _session = session;
    }

    void process(Document doc) throws ParserException
    {
        Element root = doc.getRootElement();
        if (root == null)
            return;
        if ("xal".equals(root.getLocalName()))
        {
            Object[] children = root.getChildren().toArray();
            for (int i = 0; i < children.length; i++)
            {
                if (children[i] instanceof Element)
                    processElement((Element) children[i]);
            }
        }
        else
        {
            processElement(root);
        }
    }

    private void processElement(Element element) throws ParserException
    {
        String name = element.getLocalName();
        String ns = element.getNamespaceUri();
        if ("modifications".equals(name))
        {
            applyModifications(element);
        }
        else if (MCO_NAMESPACE.equals(ns) && "mco".equals(name))
        {
            createMco(element);
        }
        else if (MACRO_NAMESPACE.equals(ns) && "macro".equals(name))
        {
            Macro macro = new Macro(_session, element);
            _session.getMacroContainer().put(macro.getName(), macro);
        }
        else if ("defs".equals(name))
        {
            detach(element);
            uiRoot().appendChild(element);
            Object[] children = element.getChildren().toArray();
            for (int i = 0; i < children.length; i++)
            {
                if (children[i] instanceof Element)
                    processDefinition((Element) children[i]);
            }
        }
        else if (UI_NAMESPACE.equals(ns))
        {
            detach(element);
            uiRoot().appendChild(element);
        }
        else if (_session.getPluginRegistry().getTagHandlerClassName(element) != null)
        {
            _session.getUiContentHandler().parseChild(element);
        }
        else
        {
            _session.getLogProvider().getLog("ClientSession").log(Log.INFO, "XAL tag ignored: " + element.getQualifiedName());
        }
    }

    /**
     * A child of defs, already in the UI document: MCOs and macros are created; plug-in tags got
     * their handlers when defs entered the document.
     */
    private void processDefinition(Element element) throws ParserException
    {
        String ns = element.getNamespaceUri();
        if (MCO_NAMESPACE.equals(ns) || MACRO_NAMESPACE.equals(ns) || "modifications".equals(element.getLocalName()))
            processElement(element);
    }

    private void createMco(Element element)
    {
        String id = element.getAttribute("id");
        String className = element.getAttribute("class");
        if (id == null || className == null)
        {
            _session.getLogProvider().getLog("ClientSession").log(Log.EXCEPTION, "mco tag without id or class: " + element);
            return;
        }
        try
        {
            Object mco = Class.forName(className.trim(), true, _session.getClassLoader()).getConstructor().newInstance();
            _session.getMcoContainer().addMco(id, mco);
        }
        catch (ReflectiveOperationException e)
        {
            _session.handleException(3, e);
            return;
        }
        String onLoad = element.getAttribute("onLoad");
        if (onLoad != null)
            _session.getEventHandler().fireEvent("onLoad", onLoad, element, new ClientEvent(element));
    }

    private void applyModifications(Element modifications) throws ParserException
    {
        Document target = _session.getDocumentRegistry().getUiDocument();
        String documentName = modifications.getAttribute("document");
        if (documentName != null)
            target = _session.getDocumentRegistry().findDocument(documentName);
        if (target == null)
            throw new ParserException("No document named " + documentName + " for xmodify");

        Object[] instructions = modifications.getChildren().toArray();
        for (int i = 0; i < instructions.length; i++)
        {
            if (!(instructions[i] instanceof Element))
                continue;
            Element instruction = (Element) instructions[i];
            String name = instruction.getLocalName();
            Vector selected = select(target, instruction.getAttribute("select"));
            if ("append".equals(name))
            {
                insertContent(instruction, selected, false);
            }
            else if ("replace-children".equals(name))
            {
                insertContent(instruction, selected, true);
            }
            else if ("remove-element".equals(name))
            {
                for (int j = 0; j < selected.size(); j++)
                    detach((Element) selected.elementAt(j));
            }
            else
            {
                throw new ParserException("Unknown xmodify instruction " + name);
            }
        }
    }

    private void insertContent(Element instruction, Vector targets, boolean replace) throws ParserException
    {
        Vector content = expandIncludes(instruction);
        for (int j = 0; j < targets.size(); j++)
        {
            Element target = (Element) targets.elementAt(j);
            if (replace)
                for (int c = target.getChildCount() - 1; c >= 0; c--)
                    target.removeChildAt(c);
            for (int k = 0; k < content.size(); k++)
            {
                Object child = content.elementAt(k);
                if (child instanceof Element)
                {
                    Element element = (Element) child;
                    if (j > 0)
                        element = element.deepClone(false);
                    else
                        detach(element);
                    target.appendChild(element);
                }
                else if (((String) child).trim().length() > 0)
                {
                    target.appendChild((String) child);
                }
            }
        }
    }

    /**
     * The instruction's children, with each xi:include replaced by the content it names.
     */
    private Vector expandIncludes(Element parent) throws ParserException
    {
        Vector content = new Vector();
        Object[] children = parent.getChildren().toArray();
        for (int i = 0; i < children.length; i++)
        {
            Object child = children[i];
            if (child instanceof Element && XINCLUDE_NAMESPACE.equals(((Element) child).getNamespaceUri())
                && "include".equals(((Element) child).getLocalName()))
            {
                String href = ((Element) child).getAttribute("href");
                Document included;
                try
                {
                    included = _session.getRequestService().retrieve(href).toDocument();
                }
                catch (NetServiceException e)
                {
                    throw new ParserException("Cannot include " + href, e);
                }
                Element root = included.getRootElement();
                if ("xal".equals(root.getLocalName()))
                    content.addAll(expandIncludes(root));
                else
                    content.addElement(root);
            }
            else
            {
                content.addElement(child);
            }
        }
        return content;
    }

    private Vector select(Document target, String expression)
    {
        Vector result = new Vector();
        if (expression == null)
            return result;
        Matcher idMatch = ID_SELECT.matcher(expression);
        if (idMatch.matches())
        {
            Element element = target.getElementById(idMatch.group(1));
            String rest = idMatch.group(2).trim();
            if (element == null)
                return result;
            if (rest.length() == 0)
            {
                result.addElement(element);
                return result;
            }
            return elementsOf(XPathFactory.createXPath("." + rest).evaluate(element));
        }
        return elementsOf(XPathFactory.createXPath(expression.replace("//[", "//*[")).evaluate(target));
    }

    private static Vector elementsOf(Vector nodes)
    {
        Vector result = new Vector();
        for (int i = 0; i < nodes.size(); i++)
        {
            if (nodes.elementAt(i) instanceof Element)
                result.addElement(nodes.elementAt(i));
        }
        return result;
    }

    private Element uiRoot()
    {
        return _session.getDocumentRegistry().getUiDocument().getRootElement();
    }

    private static void detach(Element element)
    {
        Element parent = element.getParent();
        if (parent != null)
            parent.removeChild(element);
        else if (element.getOwnerDocument() != null && element.getOwnerDocument().getRootElement() == element)
            element.getOwnerDocument().setRootElement(null);
    }
}
