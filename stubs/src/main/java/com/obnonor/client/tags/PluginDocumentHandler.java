// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.tags;

import com.obnonor.client.resolver.ResolverRegistry;
import com.obnonor.xml.Element;

/**
 * Stand-in for the client runtime host (not rebuilt here): the part of the session's UI content
 * handler that plug-in tags see.
 */
public interface PluginDocumentHandler
{
    ResolverRegistry getResolverRegistry();

    /**
     * Drops the tag handler of the element.
     */
    void deregister(Element element);
}
