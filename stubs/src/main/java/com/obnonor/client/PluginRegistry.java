// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client;

import com.obnonor.client.containers.ContextContainer;
import com.obnonor.client.plugin.Plugin;
import com.obnonor.client.plugin.PluginFile;
import com.obnonor.xml.Element;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;
import java.util.Vector;

/**
 * Stand-in for the client runtime host (not rebuilt here): the session's plug-ins and the tag
 * handlers they map (see PluginFile for the description format).
 */
public class PluginRegistry
{
    private ClientSession _session;
    private Vector _plugins = new Vector();

    public PluginRegistry(ClientSession session)
    {
        _session = session;
    }

    /**
     * Loads a plug-in from its description: creates the Plugin it names (a plain Plugin when it
     * names none) and tells it it is loaded.
     *
     * @param loader the class loader of the plug-in's classes; null for the session's
     */
    public Plugin addPluginDescription(String description, ClassLoader loader) throws IOException, ReflectiveOperationException
    {
        Properties entries = new Properties();
        entries.load(new StringReader(description));
        PluginFile file = new PluginFile(entries);

        Plugin plugin;
        String className = file.getPluginClassName();
        if (className == null)
            plugin = new Plugin();
        else
            plugin = (Plugin) Class.forName(className.trim(), true,
                    loader == null ? _session.getClassLoader() : loader).getConstructor().newInstance();
        plugin.pluginLoaded(_session, file);
        _plugins.addElement(plugin);
        return plugin;
    }

    /**
     * The class name of the handler of the element's tag, or null when no plug-in handles it.
     */
    public String getTagHandlerClassName(Element element)
    {
        return findTagHandlerClassName(element, true);
    }

    /**
     * The class name of the handler a plug-in maps the element's tag to, or null. Unlike
     * getTagHandlerClassName it does not ask Plugin.isTagHandled, which only says whether the
     * plug-in takes the tag where it stands in processed XAL: a mapped tag in the UI document gets
     * its handler all the same.
     */
    public String getMappedTagHandlerClassName(Element element)
    {
        return findTagHandlerClassName(element, false);
    }

    /**
     * The mapping of the first plug-in of the element's namespace that takes the tag: that
     * Plugin.isTagHandled says so when askPlugin, else that its description maps the tag.
     */
    private String findTagHandlerClassName(Element element, boolean askPlugin)
    {
        String tag = element.getLocalName();
        for (int i = 0; i < _plugins.size(); i++)
        {
            Plugin plugin = (Plugin) _plugins.elementAt(i);
            PluginFile file = plugin.getPluginFile();
            String namespace = file.getNamespace();
            if (namespace != null && !namespace.equals(element.getNamespaceUri()))
                continue;
            if (askPlugin ? plugin.isTagHandled(tag) : file.getTagHandlerClassName(tag) != null)
                return file.getTagHandlerClassName(tag);
        }
        return null;
    }

    /**
     * Lets every plug-in add its containers to a new context.
     */
    public void initializeContainers(ContextContainer contextContainer)
    {
        for (int i = 0; i < _plugins.size(); i++)
            ((Plugin) _plugins.elementAt(i)).initializeContainers(_session, contextContainer);
    }
}
