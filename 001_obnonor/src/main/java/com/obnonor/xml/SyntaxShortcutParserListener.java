package com.obnonor.xml;

import java.util.Vector;

/**
 * The shortcut of a page: the elements at the root of a page ("xal" or "nxml") that no namespace
 * handler took stand for additions to the UI document. At the end of the parse they are moved, in
 * their order and with their ids, to the end of the UI document's root, as the client does with the
 * same page.
 */
public class SyntaxShortcutParserListener extends ParserListener
{
    public SyntaxShortcutParserListener()
    {
    }

    public boolean onElementCreation(Element element, Element parent, int index, DocumentImpl ownerDocument,
                                     DocumentRegistry registry, ParserImpl parser, Vector parserListeners,
                                     boolean handledByNamespaceHandler)
    {
        return true;
    }

    public void onParseStart(DocumentRegistry registry)
    {
    }

    public void onParseEnd(Document document, DocumentRegistry registry)
    {
        Element root = document.getRootElement();
        if (registry == null || root == null || !ApplicationNamespaceHelper.isPageRootTag(root))
            return;
        Document ui = registry.getUiDocument();
        if (ui == null || ui.getRootElement() == null)
            return;
        synchronized (ui.getDomSynchronizationObject())
        {
            Object[] children = root.getChildren().toArray();
            for (int i = 0; i < children.length; i++)
            {
                if (children[i] instanceof Element && !ParserImpl.isHandled((Element)children[i]))
                    ui.getRootElement().appendChild((Element)children[i]);
            }
        }
    }
}
