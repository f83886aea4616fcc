package com.obnonor.client;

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
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for the client runtime host (not rebuilt here): creates the tag handlers of UI
 * elements. Elements whose tag a plug-in maps get their handler as soon as they enter the UI
 * document, and their handler is told of their attribute changes; parseChild creates handlers on
 * demand for any element. The stand-in draws nothing: a tag no plug-in maps gets a plain
 * AwtComponentBridge.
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
                    createPluginHandlers((Element) event.getChange());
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
        String className = _session.getPluginRegistry().getTagHandlerClassName(element);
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
            && _session.getPluginRegistry().getTagHandlerClassName(element) != null)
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
