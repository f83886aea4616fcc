package com.obnonor.server.clientmgmt;

import com.obnonor.server.services.Service;

import java.io.IOException;
import java.net.URL;

/**
 * Finds the classes and resources that the client loads from the server: along the client
 * classpath of client.xml, under the logical names of the pre-loaded archives, and in the
 * plugins ("nxplugin-pluginName/resourcePath").
 */
public interface ClientClassService extends Service
{
    /**
     * @return the class or resource of that name.
     * @throws ClassNotFoundException when nothing of that name is found.
     */
    public ClassData find( String name ) throws ClassNotFoundException, IOException;

    /**
     * Forgets the cached copies, so that the next find reads them again.
     */
    public void clearCache();

    /**
     * Adds a jar (or zip) to the end of the client classpath.
     */
    public void addJarToClasspath( URL url );

    /**
     * Adds a directory to the end of the client classpath.
     */
    public void addDirectoryToClasspath( URL url );

    /**
     * Makes the archive at the url available under the logical name.
     */
    public void addLogicalMappingToArchive( String name, URL url );
}
