// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.plugin;

import com.obnonor.client.ClientSession;
import com.obnonor.client.containers.ContextContainer;

/**
 * Stand-in for the client runtime host (not rebuilt here): a client plug-in. It handles the tags
 * its description maps; a subclass named in the description is told when it is loaded and adds
 * its containers to each new context.
 */
public class Plugin
{
    private PluginFile _pluginFile;

    public void pluginLoaded(ClientSession session, PluginFile pluginFile)
    {
        _pluginFile = pluginFile;
    }

    public PluginFile getPluginFile()
    {
        return _pluginFile;
    }

    public boolean isTagHandled(String tagName)
    {
        return _pluginFile != null && _pluginFile.getTagHandlerClassName(tagName) != null;
    }

    /**
     * Adds the plug-in's containers to a new context; this base class adds none.
     */
    public void initializeContainers(ClientSession session, ContextContainer contextContainer)
    {
    }
}
