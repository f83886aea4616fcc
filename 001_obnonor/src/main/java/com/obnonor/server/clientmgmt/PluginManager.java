package com.obnonor.server.clientmgmt;

import com.obnonor.server.services.Service;

import java.io.IOException;
import java.net.URL;
import java.util.Set;

/**
 * Manages the client plugins found in the plugin folders of obnonor.xml: the jars of a plugin
 * join the client classpath (or, for a pre-loaded plugin, are named for the launch page), and
 * the plugin's own resources are found by plugin key.
 */
public interface PluginManager extends Service
{
    /**
     * @return the keys of the plugins managed.
     */
    public Set getPluginKeys();

    /**
     * @return the logical names of the jars of the pre-loaded plugins.
     */
    public Set getPreLoadedPluginJarNames();

    /**
     * Adds the plugin archive at the url.
     *
     * @return the key of the plugin.
     */
    public String addPlugin( URL url ) throws IOException;

    /**
     * Adds the pre-loaded plugin archive at the url.
     *
     * @return the key of the plugin.
     */
    public String addPreLoadedPlugin( URL url ) throws IOException;

    /**
     * @return the resource of the plugin, or null when there is no plugin of that key.
     */
    public ClassData find( String pluginName, String resource ) throws IOException;
}
