/*
 * Claims every tag and ignores each dispatched element, so elements in a namespace bound to it are
 * accepted without any effect.
 */
package com.obnonor.server.xml;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.NamespaceHandler;

public class NoopNamespaceHandler extends NamespaceHandler
{
    public boolean isTagHandled(String tagName)
    {
        return true;
    }

    public void receiveDispatch(Element element, DocumentRegistry registry) throws ObnonorException
    {
        // do nothing
    }
}
