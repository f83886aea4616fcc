// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client;

import com.obnonor.client.mco.McoException;
import com.obnonor.client.resolver.ResolutionInfo;
import com.obnonor.client.resolver.ResolverRegistry;
import com.obnonor.client.tags.AbstractTagImpl;
import com.obnonor.client.tags.AwtComponentBridge;
import com.obnonor.client.tags.PluginDocumentHandler;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.events.AttributeChangeEvent;
import com.obnonor.xml.events.AttributeChangeListener;
import com.obnonor.xml.events.StructureChangeEvent;
import com.obnonor.xml.events.StructureChangeListener;

import java.awt.Component;
import java.awt.Container;
import java.util.Collections;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the client runtime host (not rebuilt here): creates the tag handlers of UI
 * elements. Elements whose tag a plug-in maps get their handler as soon as they enter the UI
 * document, and their handler is told of their attribute changes; parseChild creates handlers on
 * demand for any element. The stand-in draws nothing: a tag no plug-in maps gets a plain
 * AwtComponentBridge.
 * <p>An attribute value or a text of a UI element that is written "{expression}" is resolved
 * when it enters the UI document: the expression is an MCO call in the event handler's syntax,
 * such as {bind('select=/a/@b;dataSource=ds')}; it runs with the ResolutionInfo of the value as
 * the event's attribute "resolverInfo", and its result, escaped, takes the value's place.
 */
public class UiContentHandler implements PluginDocumentHandler
{
    private ClientSession _session;
    private Map _handlers = Collections.synchronizedMap(new IdentityHashMap());
    private ResolverRegistry _resolverRegistry = new ResolverRegistry();

    public UiContentHandler(ClientSession session)
    {
        _session = session;
    }

    /**
     * Follows the UI document: plug-in tags added to it get their handlers.
     */
    void attach(Document uiDocument)
    {
        uiDocument.addStructureChangeListener(new StructureChangeListener()
        {
            public void beforeChildAdded(StructureChangeEvent event)
            {
            }

            public void onChildAdded(StructureChangeEvent event)
            {
                if (event.getChange() instanceof Element)
                {
                    createPluginHandlers((Element) event.getChange());
                    resolveExpressions((Element) event.getChange());
                }
                else if (isUiContent(event.getSourceElement()))
                {
                    resolveText(event.getSourceElement(), (String) event.getChange(), event.getIndex());
                }
            }

            public void beforeChildRemoved(StructureChangeEvent event)
            {
            }

            public void onChildRemoved(StructureChangeEvent event)
            {
                if (event.getChange() instanceof Element)
                    deregisterTree((Element) event.getChange());
            }
        });
        uiDocument.addAttributeChangeListener(new AttributeChangeListener()
        {
            public void beforeAttributeSet(AttributeChangeEvent event)
            {
            }

            public void onAttributeSet(AttributeChangeEvent event)
            {
                AbstractTagImpl handler = getHandlerForElement(event.getSourceElement());
                if (handler != null)
                    handler.onAttributeSet(event);
            }

            public void beforeAttributeRemoved(AttributeChangeEvent event)
            {
            }

            public void onAttributeRemoved(AttributeChangeEvent event)
            {
                AbstractTagImpl handler = getHandlerForElement(event.getSourceElement());
                if (handler != null)
                    handler.onAttributeRemoved(event);
            }
        });
    }

    /**
     * Creates the handler of the element (and, for a plain tag, of its child elements) and
     * initializes it.
     */
    public AbstractTagImpl parseChild(Element element)
    {
        String className = _session.getPluginRegistry().getMappedTagHandlerClassName(element);
        AbstractTagImpl handler;
        if (className == null)
        {
            handler = new AwtComponentBridge();
        }
        else
        {
            try
            {
                handler = (AbstractTagImpl) Class.forName(className.trim(), true, _session.getClassLoader())
                        .getConstructor().newInstance();
            }
            catch (ReflectiveOperationException e)
            {
                _session.handleException(14, e);
                return null;
            }
        }
        handler.setSession(_session);
        handler.setElement(element);
        _handlers.put(element, handler);
        handler.init();

        if (className == null)
        {
            for (int i = 0; i < element.getChildCount(); i++)
            {
                Object child = element.getChildAt(i);
                if (!(child instanceof Element))
                    continue;
                AbstractTagImpl childHandler = parseChild((Element) child);
                Object peer = handler.getPeer();
                Object childPeer = childHandler == null ? null : childHandler.getPeer();
                if (peer instanceof Container && childPeer instanceof Component)
                    ((Container) peer).add((Component) childPeer);
            }
        }
        return handler;
    }

    public AbstractTagImpl getHandlerForElement(Element element)
    {
        return element == null ? null : (AbstractTagImpl) _handlers.get(element);
    }

    public ResolverRegistry getResolverRegistry()
    {
        return _resolverRegistry;
    }

    public void deregister(Element element)
    {
        _handlers.remove(element);
    }

    private void createPluginHandlers(Element element)
    {
        if (getHandlerForElement(element) == null
            && _session.getPluginRegistry().getMappedTagHandlerClassName(element) != null)
        {
            parseChild(element);
            return;
        }
        for (int i = 0; i < element.getChildCount(); i++)
        {
            Object child = element.getChildAt(i);
            if (child instanceof Element)
                createPluginHandlers((Element) child);
        }
    }

    /**
     * Resolves the "{...}" expressions in the attributes and text of the element and of its
     * descendants, where they are UI content.
     */
    private void resolveExpressions(Element element)
    {
        if (!isUiContent(element))
            return;
        Vector names = new Vector();
        for (Enumeration e = element.getAttributeNames(); e.hasMoreElements();)
            names.addElement(e.nextElement());
        for (int i = 0; i < names.size(); i++)
        {
            String name = (String) names.elementAt(i);
            String expression = expressionOf(element.getAttribute(name));
            if (expression != null)
            {
                String value = resolve(expression, element, new ResolutionInfo(element, name));
                if (value != null)
                    element.setAttribute(name, value);
            }
        }
        Object[] children = element.getChildren().toArray();
        for (int i = 0; i < children.length; i++)
        {
            if (children[i] instanceof Element)
                resolveExpressions((Element) children[i]);
            else
                resolveText(element, (String) children[i], -1);
        }
    }

    /**
     * Resolves a text child that is a "{...}" expression and puts the value in its place.
     *
     * @param index the index of the text, or -1 while the element's initial children are parsed
     *        (the text is then looked up)
     */
    private void resolveText(Element element, String text, int index)
    {
        String expression = expressionOf(text);
        if (expression == null)
            return;
        String value = resolve(expression, element, new ResolutionInfo(element, text, index));
        int at = index >= 0 ? index : element.indexOfChild(text);
        if (value != null && at >= 0 && at < element.getChildCount() && text.equals(element.getChildAt(at)))
        {
            element.removeChildAt(at);
            element.insertChildAt(at, value);
        }
    }

    /**
     * The value of the expression (an MCO call such as "bind('select=...')" or "*('@name')"),
     * escaped; null when it fails, which is reported to the session.
     */
    private String resolve(String expression, Element element, ResolutionInfo info)
    {
        ClientEvent event = new ClientEvent(element);
        event.setAttribute("resolverInfo", info);
        try
        {
            Object value = _session.getEventHandler().resolveMcoArgument(expression, element, event);
            return _resolverRegistry.escapeString(value == null ? "" : value.toString());
        }
        catch (McoException e)
        {
            _session.handleException(14, e);
            return null;
        }
    }

    /**
     * The expression of a value written "{expression}", else null.
     */
    private static String expressionOf(String value)
    {
        if (value == null || value.length() < 2 || value.charAt(0) != '{' || value.charAt(value.length() - 1) != '}')
            return null;
        return value.substring(1, value.length() - 1).trim();
    }

    /**
     * Whether the element and its ancestors are UI elements: the content of other tags (macros,
     * MCOs, plug-in tags such as an iterator's template) is not resolved.
     */
    private static boolean isUiContent(Element element)
    {
        for (Element e = element; e != null; e = e.getParent())
        {
            if (!XalProcessor.UI_NAMESPACE.equals(e.getNamespaceUri()))
                return false;
        }
        return true;
    }

    private void deregisterTree(Element element)
    {
        deregister(element);
        for (int i = 0; i < element.getChildCount(); i++)
        {
            Object child = element.getChildAt(i);
            if (child instanceof Element)
                deregisterTree((Element) child);
        }
    }
}
