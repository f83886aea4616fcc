// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.mco;

import com.obnonor.client.tags.PluginDocumentHandler;

/**
 * Stand-in for the client runtime host (not rebuilt here): an object kept in a session container
 * that is told when the container lets it go.
 */
public interface ContainerLifecycleObject
{
    /**
     * Removes what the object registered with the document handler (its tag handlers).
     */
    void deregister(PluginDocumentHandler handler);

    /**
     * Releases the object's resources.
     */
    void destroy();
}
