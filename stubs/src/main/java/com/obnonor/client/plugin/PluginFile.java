// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.plugin;

import java.util.Properties;

/**
 * Stand-in for the client runtime host (not rebuilt here): a plug-in description. It is plain
 * text in properties form: "plugin" names the Plugin class (optional), "namespace" the namespace
 * of its tags (optional), and every other line maps a tag name to the class of its tag handler:
 * <pre>
 * plugin=com.example.MyPlugin
 * namespace=http://openxal.org/ui/java
 * subPage=com.example.SubPageBridge
 * </pre>
 */
public class PluginFile
{
    public static final String PLUGIN_KEY = "plugin";
    public static final String NAMESPACE_KEY = "namespace";

    private Properties _entries;

    public PluginFile(Properties entries)
    {
        _entries = entries;
    }

    public String getPluginClassName()
    {
        return _entries.getProperty(PLUGIN_KEY);
    }

    public String getNamespace()
    {
        return _entries.getProperty(NAMESPACE_KEY);
    }

    /**
     * The class name of the tag's handler, or null when the description does not map the tag.
     */
    public String getTagHandlerClassName(String tagName)
    {
        if (tagName == null || PLUGIN_KEY.equals(tagName) || NAMESPACE_KEY.equals(tagName))
            return null;
        return _entries.getProperty(tagName);
    }
}
