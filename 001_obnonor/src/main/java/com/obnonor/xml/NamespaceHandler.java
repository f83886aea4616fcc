package com.obnonor.xml;

import com.obnonor.exceptions.ObnonorException;

/**
 * Processes the elements of one namespace during a processing parse. The handler of each namespace
 * is named in NamespaceHandlers.properties beside this class (namespace URI = class name); one
 * instance of each handler class serves all parses.
 */
public abstract class NamespaceHandler
{
    /**
     * Whether this handler takes the element of that local name.
     */
    public abstract boolean isTagHandled(String tagName);

    /**
     * Processes a complete element of the handler's namespace.
     */
    public abstract void receiveDispatch(Element element, DocumentRegistry registry) throws ObnonorException;
}
