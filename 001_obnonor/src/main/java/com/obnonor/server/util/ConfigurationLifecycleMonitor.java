/*
 * Loads the server, client and desktop-client deployment XML configuration documents when the web
 * application starts, and clears them when it stops. onInitialize runs setUpConfigurationDocuments
 * and then Utils.onServerConfigLoaded, but only if loading finished; onDestroy calls
 * Configuration.clearConfiguration. Each of the three document kinds goes through the same three
 * steps: a default bundled in the class loader, an optional server-wide file whose path comes from
 * a property, and an optional web-application resource whose path comes from a property with a
 * /WEB-INF default. Each parsed document is passed to Configuration.addConfiguration under one key
 * per kind, in that order, so the shared Configuration store receives up to nine additions per
 * startup.
 */
package com.obnonor.server.util;

import com.obnonor.common.util.ArchiveUtils;
import com.obnonor.common.util.Configuration;
import com.obnonor.common.util.PropertiesLoader;
import com.obnonor.exceptions.ObnonorException;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.Utils;
import com.obnonor.xml.Document;
import com.obnonor.xml.Parser;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import jakarta.servlet.ServletContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class ConfigurationLifecycleMonitor implements ObnonorServerLifecycleListener, EncodingConstants
{

    /**
     * Class-loader resource paths of the bundled defaults; the server and client ones must exist,
     * while the desktop one may be absent.
     */
    private static final String OBNONOR_XML_IN_JAR = "com/obnonor/server/obnonor.xml";
    private static final String CLIENT_XML_IN_JAR = "com/obnonor/server/client.xml";
    private static final String DESKTOP_CLIENT_DEPLOYMENT_XML_IN_JAR = "com/obnonor/server/desktop-client-deployment.xml";
    /**
     * The legacy property is read only when the newer Obnonor.conf.server.xml property is not set,
     * so the newer one wins when both are present.
     */
    private static final String OBNONOR_XML_CROSS_APPLICATION_FILE_PROPERTY_LEGACY = "Obnonor.conf.obnonor.xml";
    private static final String OBNONOR_XML_CROSS_APPLICATION_FILE_PROPERTY = "Obnonor.conf.server.xml";
    private static final String CLIENT_XML_CROSS_APPLICATION_FILE_PROPERTY = "Obnonor.conf.client.xml";
    private static final String DESKTOP_CLIENT_DEPLOYMENT_XML_CROSS_APPLICATION_FILE_PROPERTY = "Obnonor.conf.desktop-client-deployment.xml";
    /**
     * Message key passed to ResourceDictionary with two arguments: the source label (default,
     * cross-application or local) and the file name.
     */
    private static final String MSG_ERROR_PARSING_CONFIG = "errorParsingConfig";

    public ConfigurationLifecycleMonitor()
    {
        super();
    }


    /**
     * On server startup load the configuration documents
     */
    public void onInitialize(ServletContext ctx)
            throws ObnonorException
    {
        // load the configuration document
        try
        {
            setUpConfigurationDocuments(ctx);
            // Skipped if any load step threw, so it runs only after every configured document was
            // added.
            Utils.onServerConfigLoaded();
        }
        catch(UnsupportedEncodingException uee)
        {
            // The encoding failure is logged and swallowed: startup continues, but
            // onServerConfigLoaded is not called and documents later in the sequence are not
            // loaded.
            LogFactory.getLog("ConfigurationLoader").exception(uee);
        }
    }


    /**
     * On server shutdown destroy the configuration resources
     */
    public void onDestroy(ServletContext context)
    {
        // Drops the documents held by the Configuration store, including those added during
        // onInitialize.
        Configuration.clearConfiguration();
    }

    /**
     * Loads the server, client and desktop client deployment configuration
     * files, each from up to three locations; later ones are added after
     * earlier ones:
     * 1. the default files contained within the jar file.
     * 2. server wide files - named by a property.  For the server configuration
     *    the legacy property "Obnonor.conf.obnonor.xml" is checked as well.
     * 3. application specific files - read from the web application.
     * @param context
     */
    private void setUpConfigurationDocuments(ServletContext context)
            throws ObnonorException, UnsupportedEncodingException
    {
        // One parser and the ObnonorClassLoader instance are reused for every read below.
        Parser parser = ParserFactory.getParser();
        ClassLoader loader = ObnonorClassLoader.getInstance();

        // Step 1a: Initialize
        InputStream is = loader.getResourceAsStream(OBNONOR_XML_IN_JAR);
        // A missing bundled server default stops startup with a ConfigurationException instead of
        // continuing with no base configuration.
        if (is == null)
        {
            throw new ConfigurationException("missingDefaultConfiguration", OBNONOR_XML_IN_JAR);
        }

        // Step 1b: Parse the initial configuration parameter set
        Document obnonorXml = null;
        try
        {
            // Documents are decoded as UTF-8 whatever the platform default charset; the
            // UnsupportedEncodingException this constructor declares is what the method passes up
            // to onInitialize.
            obnonorXml = parser.parseXml(new InputStreamReader(is, "UTF-8"));
        }
        catch(ParserException pe)
        {
            // Parse failures are logged with a readable message and then rethrown, so startup
            // aborts; the label tells which of the three sources failed.
            String msg = ResourceDictionary.getMessage(MSG_ERROR_PARSING_CONFIG, ConfigurationLifecycleMonitor.class, new String[]
            {"default", "obnonor-server.xml"});
            LogFactory.getLog("ConfigurationLoader").error(msg);
            throw pe;
        }
        finally
        {
            // Closed in finally so the jar stream is released whether parsing succeeds or fails.
            ArchiveUtils.close(is);
        }
        // All server documents share the key obnonor.xml; the later steps add to that key rather
        // than using keys of their own.
        Configuration.addConfiguration("obnonor.xml", obnonorXml);

        // Step 2a: Server-wide configuration parameters, named by a property (also try the legacy property)
        String middle = PropertiesLoader.getProperty(OBNONOR_XML_CROSS_APPLICATION_FILE_PROPERTY);
        // Example: with only Obnonor.conf.obnonor.xml=/etc/obn/server.xml set, middle becomes that
        // path; with both properties set, the legacy value is never read.
        if( middle == null )
        {
            middle = PropertiesLoader.getProperty(OBNONOR_XML_CROSS_APPLICATION_FILE_PROPERTY_LEGACY);
        }
        // With neither property set, the server-wide step is skipped entirely.
        if (middle != null)
        {
            File f = new File(middle);
            try
            {
                // A path that names no existing file is skipped silently, so a stale property
                // value does not stop startup.
                if (f.exists())
                {
                    // try-with-resources closes the file stream here, whereas the class-loader and
                    // servlet streams are closed through ArchiveUtils.close.
                    try (InputStream fis = new FileInputStream(f))
                    {
                        obnonorXml = parser.parseXml(new InputStreamReader(fis, "UTF-8"));
                    }
                    // Added only after an existing file has been parsed successfully.
                    Configuration.addConfiguration("obnonor.xml", obnonorXml);
                }
            }
            catch (IOException e)
            {
                // Any I/O failure, such as an unreadable file or one removed between the exists
                // check and the open, becomes a ConfigurationException carrying the absolute path.
                throw new ConfigurationException("ioExceptionOnReadServerWideFile", new String[]
                {"obnonor-server.xml", f.getAbsolutePath()});
            }
            catch(ParserException pe)
            {
                String msg = ResourceDictionary.getMessage(MSG_ERROR_PARSING_CONFIG, ConfigurationLifecycleMonitor.class, new String[]
                {"cross-application", "obnonor-server.xml"});
                LogFactory.getLog("ConfigurationLoader").error(msg);
                throw pe;
            }
        }

        // Step 3: Application specific configuration parameters
        String obnonorXmlLocation = PropertiesLoader.getProperty("ObnonorServer.obnonorXmlLocation", "/WEB-INF/obnonor-server.xml");
        is = context.getResourceAsStream(obnonorXmlLocation);
        // The path comes from ObnonorServer.obnonorXmlLocation, defaulting to
        // /WEB-INF/obnonor-server.xml; getResourceAsStream returns null when the web application
        // has no such resource, so this local step is optional.
        if (is != null)
        {
            try
            {
                obnonorXml = parser.parseXml(new InputStreamReader(is, "UTF-8"));
            }
            catch (ParserException pe)
            {
                String msg = ResourceDictionary.getMessage(MSG_ERROR_PARSING_CONFIG, ConfigurationLifecycleMonitor.class, new String[]
                {"local", "obnonor-server.xml"});
                LogFactory.getLog("ConfigurationLoader").error(msg);
                throw pe;
            }
            finally
            {
                ArchiveUtils.close(is);
            }
            // Added last, after the default and server-wide documents.
            Configuration.addConfiguration("obnonor.xml", obnonorXml);
        }

        //------------------------------------------------------------------------------------------

        // Step 1a: Initialize
        is = loader.getResourceAsStream(CLIENT_XML_IN_JAR);
        // The client default is mandatory too and fails the same way as the server default.
        if (is == null)
        {
            throw new ConfigurationException("missingDefaultConfiguration", CLIENT_XML_IN_JAR);
        }

        // Step 1b: Parse the initial configuration parameter set
        Document clientXml = null;
        try
        {
            clientXml = parser.parseXml(new InputStreamReader(is, "UTF-8"));
        }
        catch (ParserException pe)
        {
            String msg = ResourceDictionary.getMessage(MSG_ERROR_PARSING_CONFIG, ConfigurationLifecycleMonitor.class, new String[]
            {"default", "obnonor-client.xml"});
            LogFactory.getLog("ConfigurationLoader").error(msg);
            throw pe;
        }
        finally
        {
            ArchiveUtils.close(is);
        }
        // Client documents use the key client.xml, kept apart from the server documents.
        Configuration.addConfiguration("client.xml", clientXml);

        // Step 2a: Server-wide configuration parameters, named by a property
        middle = PropertiesLoader.getProperty(CLIENT_XML_CROSS_APPLICATION_FILE_PROPERTY);
        // Unlike the server document, the client and desktop documents have no legacy property
        // fallback.
        if (middle != null)
        {
            File f = new File(middle);
            try
            {
                if (f.exists())
                {
                    try (InputStream fis = new FileInputStream(f))
                    {
                        clientXml = parser.parseXml(new InputStreamReader(fis, "UTF-8"));
                    }
                    Configuration.addConfiguration("client.xml", clientXml);
                }
            }
            catch (IOException e)
            {
                throw new ConfigurationException("ioExceptionOnReadServerWideFile", new String[]
                {"obnonor-client.xml", f.getAbsolutePath()});
            }
            catch (ParserException pe)
            {
                String msg = ResourceDictionary.getMessage(MSG_ERROR_PARSING_CONFIG, ConfigurationLifecycleMonitor.class, new String[]
                {"cross-application", "obnonor-client.xml"});
                LogFactory.getLog("ConfigurationLoader").error(msg);
                throw pe;
            }
        }

        // Step 3: Application specific configuration parameters
        String clientXmlLocation = PropertiesLoader.getProperty("ObnonorServer.clientXmlLocation", "/WEB-INF/obnonor-client.xml");
        is = context.getResourceAsStream(clientXmlLocation);
        // Same lookup as the server's local step, using ObnonorServer.clientXmlLocation with a
        // /WEB-INF/obnonor-client.xml default.
        if (is != null)
        {
            try
            {
                clientXml = parser.parseXml(new InputStreamReader(is, "UTF-8"));
            }
            catch (ParserException pe)
            {
                String msg = ResourceDictionary.getMessage(MSG_ERROR_PARSING_CONFIG, ConfigurationLifecycleMonitor.class, new String[]
                {"local", "obnonor-client.xml"});
                LogFactory.getLog("ConfigurationLoader").error(msg);
                throw pe;
            }
            finally
            {
                ArchiveUtils.close(is);
            }
            Configuration.addConfiguration("client.xml", clientXml);
        }

        // Obtain the performance meter
        PerformanceMeterFactory.getPerformanceMeter("ConfigurationLifecycleMonitor");

        //------------------------------------------------------------------------------------------
        // Step 1a: Initialize
        is = loader.getResourceAsStream(DESKTOP_CLIENT_DEPLOYMENT_XML_IN_JAR);
        // The desktop deployment default is optional: when the class loader lacks it, this step is
        // skipped instead of throwing, and the server-wide and local steps still run.
        if (is != null)
        {
            // Step 1b: Parse the initial configuration parameter set
            try
            {
                // clientXml is reused to hold the desktop documents; they are stored under their
                // own key, not under client.xml.
                clientXml = parser.parseXml(new InputStreamReader(is, "UTF-8"));
            }
            catch (ParserException pe)
            {
                String msg = ResourceDictionary.getMessage(MSG_ERROR_PARSING_CONFIG, ConfigurationLifecycleMonitor.class, new String[]
                {"default", "obnonor-desktop-client-deployment.xml"});
                LogFactory.getLog("ConfigurationLoader").error(msg);
                throw pe;
            }
            finally
            {
                ArchiveUtils.close(is);
            }
            // Desktop documents share the key desktop-client-deployment.xml across all three
            // steps.
            Configuration.addConfiguration("desktop-client-deployment.xml", clientXml);
        }

        // Step 2a: Server-wide configuration parameters, named by a property
        middle = PropertiesLoader.getProperty(DESKTOP_CLIENT_DEPLOYMENT_XML_CROSS_APPLICATION_FILE_PROPERTY);
        if (middle != null)
        {
            File f = new File(middle);
            try
            {
                if (f.exists())
                {
                    try (InputStream fis = new FileInputStream(f))
                    {
                        clientXml = parser.parseXml(new InputStreamReader(fis, "UTF-8"));
                    }
                    Configuration.addConfiguration("desktop-client-deployment.xml", clientXml);
                }
            }
            catch (IOException e)
            {
                throw new ConfigurationException("ioExceptionOnReadServerWideFile", new String[]
                {"obnonor-desktop-client-deployment.xml", f.getAbsolutePath()});
            }
            catch (ParserException pe)
            {
                String msg = ResourceDictionary.getMessage(MSG_ERROR_PARSING_CONFIG, ConfigurationLifecycleMonitor.class, new String[]
                {"cross-application", "obnonor-desktop-client-deployment.xml"});
                LogFactory.getLog("ConfigurationLoader").error(msg);
                throw pe;
            }
        }

        // Step 3: Application specific configuration parameters
        clientXmlLocation = PropertiesLoader.getProperty("ObnonorServer.desktopClientXmlLocation", "/WEB-INF/obnonor-desktop-client-deployment.xml");
        is = context.getResourceAsStream(clientXmlLocation);
        // clientXmlLocation is reused for the desktop path, read from
        // ObnonorServer.desktopClientXmlLocation with a
        // /WEB-INF/obnonor-desktop-client-deployment.xml default.
        if (is != null)
        {
            try
            {
                clientXml = parser.parseXml(new InputStreamReader(is, "UTF-8"));
            }
            catch (ParserException pe)
            {
                String msg = ResourceDictionary.getMessage(MSG_ERROR_PARSING_CONFIG, ConfigurationLifecycleMonitor.class, new String[]
                {"local", "obnonor-desktop-client-deployment.xml"});
                LogFactory.getLog("ConfigurationLoader").error(msg);
                throw pe;
            }
            finally
            {
                ArchiveUtils.close(is);
            }
            Configuration.addConfiguration("desktop-client-deployment.xml", clientXml);
        }

    }
}
