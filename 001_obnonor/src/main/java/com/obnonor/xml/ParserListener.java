package com.obnonor.xml;

import java.util.Vector;

/**
 * Told by a processing parse of its start and end and of each element it creates.
 */
public abstract class ParserListener
{
    /**
     * Called when an element is created, before it is added to its parent (or made the root).
     *
     * @param element the new element, its attributes set, without children yet
     * @param parent the element it goes into, null for the root
     * @param index its index in the parent
     * @param handledByNamespaceHandler whether a NamespaceHandler takes it
     * @return false to leave the element out of the tree
     */
    public abstract boolean onElementCreation(Element element, Element parent, int index, DocumentImpl ownerDocument,
                                              DocumentRegistry registry, ParserImpl parser, Vector parserListeners,
                                              boolean handledByNamespaceHandler) throws ParserException;

    public abstract void onParseStart(DocumentRegistry registry);

    public abstract void onParseEnd(Document document, DocumentRegistry registry);
}
