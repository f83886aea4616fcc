/*
 * Serves class and resource bytes to callers by name, trying a map of logical archive names first,
 * then plugin resources for names that start with "nxplugin-", and otherwise an ordered classpath
 * of archive and directory entries. init reads client.xml to build the logical-name map and the
 * classpath, and deinit empties them again. Each entry caches the bytes it fetches per name and
 * refetches them when a timestamp comparison marks the copy as stale; jar entries drop their whole
 * cache when any one resource is stale. find, clearCache and getStatusDetails synchronize on the
 * singleton, and names that fail to resolve are kept for the status report until clearCache or
 * deinit.
 */
package com.obnonor.server.clientmgmt;

import com.obnonor.common.util.ArchiveUtils;
import com.obnonor.common.util.Configuration;
import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.services.ServiceStatus;
import com.obnonor.server.servlet.ContextHome;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import jakarta.servlet.ServletContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Default implementation of the ClientClassService interface.
 * <p>
 * This implementation supports application classpaths that have:
 * <ol>
 * <li> Local WAR specific JAR files and directories.
 * <li> Local JAR files and directories.
 * <li> Remote JAR files and directories.
 * </ol>
 * <p>
 * Additionally, logical archive names may be mapped to a Pack200 (.pack.gz) archive when checking
 * of the accept encoding header is allowed in the configuration.
 * <p>
 * Cached classpath resources are refreshed via a simple "last modified" timestamp comparison.
 */
public class ClientClassServiceImpl extends ServiceImpl implements ClientClassService
{
    /**
     * Resolved once when the class loads, from the resource bundle tied to this class.
     */
    private static final String       DESCRIPTION                                      = ResourceDictionary.getMessage ("serviceDescription",
                                                                                               ClientClassServiceImpl.class);
    /**
     * XPaths into client.xml that init reads: the classpath section, the accept-encoding flag and
     * the list of client archives.
     */
    private static final String       CLASSPATH_XPATH                                  = "/client-app/client-classpath";
    private static final String       ALLOW_CHECKING_ACCEPT_ENCODING_XPATH = "/client-app/allow-checking-accept-encoding-header";
    private static final String       OBNONOR_CLIENT_ARCHIVES_XPATH        = "/client-app/obnonor-client-archives";
    private static final String       URL_ATTRIBUTE                                    = "url";
    private static final String       PATH_ATTRIBUTE                                   = "path";
    /**
     * An archive whose deferred value starts with "t" in any case (for example "true" or "TRUE")
     * goes onto the ordinary classpath instead of the logical-name map.
     */
    private static final String       DEFERRED_ATTRIBUTE                               = "deferred";
    /**
     * Both pack200 attributes are read only while s_checkingAcceptionEncoding is true.
     */
    private static final String       PACK200_PATH_ATTRIBUTE                           = "pack200Path";
    private static final String       PACK200_URL_ATTRIBUTE                            = "pack200Url";
    /**
     * Appended to a logical name to form its pack200 alias, so "core.jar" becomes
     * "core.jar.pack.gz".
     */
    private static final String       PACK_GZ_EXTENSION                                = ".pack.gz";
    private static final String       NAME_ATTRIBUTE                                   = "name";
    private static final String       ARCHIVE_LOCAL_NAME                               = "archive";
    private static final String       DIRECTORY_LOCAL_NAME                             = "directory";
    private static final String       PRE_LOADED_LOCAL_NAME                            = "pre-loaded-in-applet-def";
    private static final String       INDENT                                           = "    ";
    private static final String       NEWLINE                                          = "\n";
    /**
     * Plain message keys like these are looked up at log time with arguments; the ones built with
     * getMessage below are resolved once when the class loads.
     */
    private static final String       MSG_NOT_FOUND_IN_ENTRY                         = "notFoundInEntry";
    private static final String       MSG_LOADING_DEFINITION                         = "loadingDefinition";
    private static final String       MSG_USING_CACHED_DEFINITION                   = "usingCachedDefinition";
    private static final String       MSG_EXTERNALIZED_URL_MALFORMED           = "externalizedUrlMalformed";
    private static final String       MSG_UNKNOWN_ELEMENT_IN_CLASSPATH        = "unknownElementInClasspath";
    private static final String       MSG_NO_LOGICAL_NAME_ON_PRE_LOADED       = "noLogicalNameOnPreLoaded";
    private static final String       MSG_UNKNOWN_ELEMENT_IN_PRE_LOADED      = "unknownElementInPreLoaded";
    private static final String       MSG_UNKNOWN_ELEMENT_IN_OBNONOR_CLIENT_ARCHIVES = "unknownElementInObnonorClientArchives";
    private static final String       MSG_MALFORMED_URL_IN_PRE_LOADED          = "malformedUrlInPreLoaded";
    private static final String       MSG_INVALID_CLASSPATH_ENTRY               = "invalidClasspathEntry";
    private static final String       MSG_PRE_LOADED_JAR                              = "preLoadedJar";
    private static final String       MSG_ELEMENT_WITH_NO_PATH_OR_URL       = "noPathOrUrl";
    private static final String       MSG_EMPTY_OR_ZERO_LENGTH_RESOURCE_NAME = ResourceDictionary.getMessage ("emptyOrZeroLengthName",
                                                                                               ClientClassServiceImpl.class);
    private static final String       MSG_PRE_LOADED_HEADER                           = ResourceDictionary.getMessage ("preLoadedHeader",
                                                                                               ClientClassServiceImpl.class);
    private static final String       MSG_NOT_FOUND_HEADER                            = ResourceDictionary.getMessage ("notFoundHeader",
                                                                                               ClientClassServiceImpl.class);
    private static final String       MSG_CLASSPATH_HEADER                           = ResourceDictionary.getMessage ("classpathHeader",
                                                                                               ClientClassServiceImpl.class);
    private static final String       MSG_NOTHING_LOADED_FROM_ENTRY              = ResourceDictionary.getMessage ("nothingFromEntry",
                                                                                               ClientClassServiceImpl.class);
    private static final String       MSG_CLEAR_CACHED_RESOURES_IN_ENTRY    = "clearAllCachedResourcesInEntry";
    private static final String       MSG_URL_SUFFIX                                 = "urlSuffix";
    private static final String       MSG_PATH_SUFFIX                               = "pathSuffix";
    private static final String       MSG_PATH_AS_FILE_SUFFIX               = "pathAsFileSuffix";
    /**
     * Patterns used to rename the performance token in find, given the resource name and, for
     * CLASS_LOADED, the byte length; both are used only inside the synchronized find.
     */
    private static final MessageFormat CLASS_LOADED                             = new MessageFormat (
            ResourceDictionary.getMessage ("loaded", ClientClassServiceImpl.class));
    private static final MessageFormat CLASS_NOT_FOUND                      = new MessageFormat (
            ResourceDictionary.getMessage ("notFound", ClientClassServiceImpl.class));
    /**
     * The singleton is created lazily by getInstance, which also sets s_log; the static nested
     * entry classes log through s_log, so they rely on getInstance having run first.
     */
    private static ClientClassServiceImpl s_instance                                = null;
    private static Log                s_log                                                 = null;
    /**
     * Taken when the class loads and used as the default timestamp of every entry; since
     * isUpToDate compares with >=, definitions cached by entries that keep this default never turn
     * stale.
     */
    private static long               s_serviceStart                                   = System.currentTimeMillis ();
    /**
     * Overwritten from configuration at the start of init; it stays true when the setting is
     * absent.
     */
    private static boolean            s_checkingAcceptionEncoding            = true;

    /**
     * Synchronized so concurrent first calls create only one instance and assign s_log once.
     */
    public static synchronized ClientClassServiceImpl getInstance () {
        if (s_instance == null)
        {
            s_instance = new ClientClassServiceImpl ();
            s_log = s_instance.getLog ();
        }
        return s_instance;
    }

    /**
     * Ordered list of entries; Classpath.find returns the first hit, so insertion order is search
     * order.
     */
    private final Classpath       _classpath               = new Classpath ();
    /**
     * Captured at construction and used to translate WAR-relative paths into real file paths.
     */
    private final ServletContext _context                 = ContextHome.getServletContext ();
    /**
     * Names that find failed to resolve; the set grows until clearCache or deinit empties it.
     */
    private final Set                _notFound                = new HashSet ();
    /**
     * Maps a logical name to its ClasspathEntry and is consulted before the classpath; putting the
     * same name again replaces the earlier entry.
     */
    private final Map                _logicalNameToAvailableArchive = new HashMap ();
    /**
     * Fetched from the ServiceManager on first use by getPluginManager.
     */
    private PluginManager         _pluginManager         = null;

    /**
     * Private so instances come only from getInstance.
     */
    private ClientClassServiceImpl () {
        super ();
    }

    // from ServiceImpl superclass
    @Override
    public String getDescription () {
        return DESCRIPTION;
    }

    // from ServiceImpl superclass
    @Override
    protected void init () throws ServiceException {
        boolean deferred;
        // Must be read before the archive list is processed, because addJarAliasMapping consults
        // this flag to decide whether to register pack200 aliases.
        s_checkingAcceptionEncoding = Configuration.getBoolean (ALLOW_CHECKING_ACCEPT_ENCODING_XPATH,
                "client.xml",
                true);
        // First pass over the client archives. Any failure here aborts init with an exception,
        // whereas failures in the classpath section below only mark the service as needing
        // attention.
        Element obnonorClientArchiveConfig = Configuration.getElement (OBNONOR_CLIENT_ARCHIVES_XPATH,
                "client.xml");
        Vector v = obnonorClientArchiveConfig.getChildren ();
        Enumeration items = v.elements ();
        while (items.hasMoreElements ())
        {
            final Element item = (Element)items.nextElement ();
            final String expectedLocalName = ARCHIVE_LOCAL_NAME;
            // Only archive children are processed; any other element is logged and skipped.
            if (expectedLocalName.equals (item.getLocalName ()))
            {
                final String _deferred = item.getAttribute (DEFERRED_ATTRIBUTE);
                // A missing attribute, "false" or "yes" all count as not deferred.
                deferred = (_deferred != null) && _deferred.toLowerCase ().startsWith ("t");
                if (deferred)
                {
                    try
                    {
                        // A deferred archive joins the classpath, so its contents are found by
                        // resource path inside the jar instead of by its logical name.
                        addArchiveToClasspath (item);
                    }
                    catch (IOException ex)
                    {
                        throw new ClientClassServiceInitializationFailureException (
                                "archiveLoadFailure",
                                item.toXmlWithoutAutoAssignedIds (true),
                                ex);
                    }
                }
                else
                {
                    try
                    {
                        // A non-deferred archive is registered under its logical name, so a
                        // request for that name returns the whole archive.
                        addJarAliasMapping (item);
                    }
                    catch (MalformedURLException ex)
                    {
                        throw new ClientClassServiceInitializationFailureException (
                                "archiveLoadFailure",
                                item.toXmlWithoutAutoAssignedIds (true),
                                ex);
                    }
                }
            }
            else
            {
                s_log.error (ResourceDictionary.getMessage (MSG_UNKNOWN_ELEMENT_IN_OBNONOR_CLIENT_ARCHIVES,
                        ClientClassServiceImpl.class,
                        item.toString ()));
            }
        }
        // Second pass, over the client-classpath children in document order, which becomes the
        // search order of the classpath.
        Element classpathConfig = Configuration.getElement (CLASSPATH_XPATH,
                "client.xml");
        v = classpathConfig.getChildren ();
        items = v.elements ();
        while (items.hasMoreElements ())
        {
            final Element item = (Element)items.nextElement ();
            if (ARCHIVE_LOCAL_NAME.equals (item.getLocalName ()))
            {
                try
                {
                    addArchiveToClasspath (item);
                }
                catch (IOException ex)
                {
                    // A bad classpath archive flags the service as NEEDS_ATTENTION and logs the
                    // entry, and the loop goes on with the remaining items.
                    setStatus (ServiceStatus.NEEDS_ATTENTION);
                    s_log.error (ResourceDictionary.getMessage (MSG_INVALID_CLASSPATH_ENTRY,
                            ClientClassServiceImpl.class,
                            item.toXmlWithoutAutoAssignedIds (true)));
                    continue;
                }
            }
            else if (DIRECTORY_LOCAL_NAME.equals (item.getLocalName ()))
            {
                addDirectoryToClasspath (item);
            }
            else if (PRE_LOADED_LOCAL_NAME.equals (item.getLocalName ()))
            {
                // A pre-loaded block holds archives that are registered by logical name only; any
                // child other than an archive is logged and skipped.
                Vector children = item.getChildren ();
                Enumeration preloaded = children.elements ();
                while (preloaded.hasMoreElements ())
                {
                    final Element child = (Element)preloaded.nextElement ();
                    if (ARCHIVE_LOCAL_NAME.equals (child.getLocalName ()))
                    {
                        try
                        {
                            addJarAliasMapping (child);
                        }
                        catch (MalformedURLException ex)
                        {
                            // A malformed URL here flags the service and is logged, but unlike the
                            // first pass it does not abort init.
                            setStatus (ServiceStatus.NEEDS_ATTENTION);
                            s_log.error (ResourceDictionary.getMessage (MSG_MALFORMED_URL_IN_PRE_LOADED,
                                    ClientClassServiceImpl.class,
                                    new String[] { ex.getMessage (),
                                            child.toXmlWithoutAutoAssignedIds (true)}));
                        }
                    }
                    else
                    {
                        s_log.error (ResourceDictionary.getMessage (MSG_UNKNOWN_ELEMENT_IN_PRE_LOADED,
                                ClientClassServiceImpl.class,
                                child.toXmlWithoutAutoAssignedIds (true)));
                    }
                }
            }
            else
            {
                s_log.error (ResourceDictionary.getMessage (MSG_UNKNOWN_ELEMENT_IN_CLASSPATH,
                        ClientClassServiceImpl.class,
                        item.toString ()));
            }
        }
    }

    // from ServiceImpl superclass
    @Override
    protected void deinit () throws ServiceException {
        // Only the contents are cleared; the singleton survives, so a later init rebuilds the map
        // and classpath from configuration.
        _classpath.clearEntries ();
        _notFound.clear ();
        _logicalNameToAvailableArchive.clear ();
        // leave the log reference intact so we can continue to log
    }

    // from ServiceImpl superclass
    @Override
    protected synchronized String getStatusDetails () {
        // Builds a report with three parts: the logical mappings sorted by name, then each
        // classpath entry with its cached names, then the unresolved names in set iteration order,
        // which is unsorted.
        StringBuffer buff = new StringBuffer ();
        buff.append (MSG_PRE_LOADED_HEADER).append (NEWLINE);
        ArrayList als = new ArrayList ();
        als.addAll (_logicalNameToAvailableArchive.keySet ());
        // The keys are Strings, so the sort uses their natural ordering.
        Collections.sort (als);
        Iterator lists = als.iterator ();
        while (lists.hasNext ())
        {
            final String logical = (String)lists.next ();
            ClasspathEntry entry = (ClasspathEntry)_logicalNameToAvailableArchive.get (logical);
            buff.append (INDENT).append (logical).append (" --> ").append (entry.getDescription ())
                    .append (NEWLINE);
        }
        buff.append (NEWLINE);
        buff.append (_classpath.getStatusDetails ())
                .append (NEWLINE)
                .append (MSG_NOT_FOUND_HEADER)
                .append (NEWLINE);
        lists = _notFound.iterator ();
        while (lists.hasNext ())
        {
            buff.append (INDENT).append (String.valueOf (lists.next ())).append (NEWLINE);
        }
        return buff.toString ();
    }

    /**
     * For example, a mapped name such as "core.jar" is served whole from its archive,
     * "nxplugin-charts/img/a.png" goes to the plugin manager, and "com/x/A.class" is searched
     * along the classpath. A null result becomes ClassNotFoundException, so callers never receive
     * null.
     */
    public synchronized ClassData find (String name) throws ClassNotFoundException, IOException {
        validateName (name);
        Token token = getPerformanceMeter ().start (name);
        ClassData result = null;
        try
        {
            if (_logicalNameToAvailableArchive.containsKey (name))
            {
                result = getArchiveFromLogicalName (name);
            }
            // The plugin branch runs only when the logical lookup gave nothing, and a name with
            // the plugin prefix never falls through to the classpath.
            if ((result == null) && name.startsWith ("nxplugin-"))
            {
                result = getPluginResource (name);
            }
            else if (result == null)
            {
                result = _classpath.find (name);
            }
            if (result == null) { throw new ClassNotFoundException (name); }
            return result;
        }
        finally
        {
            // The finally block also runs when an exception escapes; result is then still null, so
            // the name is recorded as not found.
            if ((result != null) && (token != null))
            {
                token.setName (CLASS_LOADED.format (new String[] { name,
                        String.valueOf (result.getLength ())}));
            }
            else if ((result == null) && (token != null))
            {
                _notFound.add (name); // remembered for the status details
                token.setName (CLASS_NOT_FOUND.format (new String[] { name}));
            }
            getPerformanceMeter ().stop (token);
        }
    }

    /**
     * Empties the cached definitions of every logical and classpath entry and forgets the
     * unresolved names; the entries themselves stay registered.
     */
    public synchronized void clearCache () {
        Token token = getPerformanceMeter ().start ("clearCache()");
        try
        {
            Iterator archivesIter = _logicalNameToAvailableArchive.values ().iterator ();
            while (archivesIter.hasNext ())
            {
                ClasspathEntry next = (ClasspathEntry)archivesIter.next ();
                next.clearCache ();
            }
            _classpath.clearCaches ();
            _notFound.clear ();
        }
        finally
        {
            getPerformanceMeter ().stop (token);
        }
    }

    // from the ClientClassService interface
    @Override
    public void addJarToClasspath (URL url) {
        // Appended after the configured entries, so these are searched last.
        _classpath.addEntry (new UrlJarEntry (url));
    }

    // from the ClientClassService interface
    @Override
    public void addDirectoryToClasspath (URL url) {
        _classpath.addEntry (new UrlDirectoryEntry (url));
    }

    // from the ClientClassService interface
    @Override
    public void addLogicalMappingToArchive (String name, URL url) {
        try
        {
            // The logical name also becomes the entry's name, so a find for that name returns the
            // whole archive; the constructor parses the URL, and a malformed one is logged and the
            // mapping skipped.
            _logicalNameToAvailableArchive.put (name, new UrlJarEntry (url.toExternalForm (), name));
        }
        catch (MalformedURLException ex)
        {
            getLog ().exception (ex);
        }
    }
    /////////////
    // Internals
    /////////////
    private synchronized PluginManager getPluginManager () {
        // The lookup is put off until the first plugin request.
        if (_pluginManager == null)
        {
            _pluginManager = (PluginManager)ServiceManager.getServiceByInterface (PluginManager.class);
        }
        return _pluginManager;
    }

    private void validateName (String name) {
        // Rejects null, empty and whitespace-only names such as "   ".
        if ((name == null) || (name.trim ().length () == 0)) { throw new IllegalArgumentException (
                MSG_EMPTY_OR_ZERO_LENGTH_RESOURCE_NAME); }
    }

    private ClassData getArchiveFromLogicalName (String name) throws ClassNotFoundException,
            IOException
    {
        // Called only after containsKey succeeded, so the entry is present.
        ClasspathEntry archive = (ClasspathEntry)_logicalNameToAvailableArchive.get (name);
        // The logical name is passed as the resource name; JarEntry.getUrl returns the base URL
        // when the name equals the entry's own name, so the result holds the bytes of the whole
        // archive.
        ClassData result = archive.find (name);
        if ((result != null) && s_log.isDebug ())
        {
            s_log.debug (ResourceDictionary.getMessage (MSG_PRE_LOADED_JAR,
                    ClientClassServiceImpl.class,
                    new String[] { name, archive.getDescription ()}));
        }
        return result;
    }

    // resolves a resource held by a plugin
    private ClassData getPluginResource( String name ) throws ClassNotFoundException, IOException
    {
        // Expected format: nxplugin-pluginName/resourcePath
        // Split the plugin name and the resource path:
        String procedureName = name.substring( "nxplugin-".length() );
        // Example: "nxplugin-charts/img/a.png" leaves "charts/img/a.png", the slash sits at index
        // 6, so pluginName is "charts" and resourcePath is "img/a.png"; a name with no slash fails
        // with ClassNotFoundException.
        int slashIndex = procedureName.indexOf( "/" );
        if( slashIndex < 0 )
        {
            throw new ClassNotFoundException( name );
        }
        String pluginName = procedureName.substring( 0, slashIndex );
        String resourcePath = procedureName.substring( slashIndex + 1);
        if( getLog().isDebug() )
        {
            getLog().debug( "Requesting Plugin Resource \"" + resourcePath + "\" from plugin \"" + pluginName + "\"" );
        }
        
        // A null result from the plugin manager is turned into ClassNotFoundException by find.
        return getPluginManager().find( pluginName, resourcePath );
    }

    /**
     * Requires a non-blank name. The path attribute wins over url, and url is read only when path
     * is absent. A pack200 alias may be added as well, and an error is logged when neither path
     * nor url was given. A malformed url propagates to the caller.
     */
    private void addJarAliasMapping (final Element item) throws MalformedURLException {
        final String logicalPath = item.getAttribute (NAME_ATTRIBUTE);
        if ((logicalPath != null) && (logicalPath.trim ().length () != 0))
        {
            String path = null;
            String url = null;
            path = item.getAttribute (PATH_ATTRIBUTE);
            if (path != null)
            {
                addFileAliasMapping (logicalPath, path);
            }
            else
            {
                // implication with next if is url or null
                url = item.getAttribute (URL_ATTRIBUTE);
                if (url != null)
                {
                    // The two-argument UrlJarEntry constructor parses the URL at once, so a
                    // malformed value throws here instead of at first lookup.
                    _logicalNameToAvailableArchive.put (logicalPath,
                            new UrlJarEntry (url, logicalPath));
                }
            }
            // check for an optional pack200 compressed archive
            if (s_checkingAcceptionEncoding)
            {
                String pack200 = item.getAttribute (PACK200_PATH_ATTRIBUTE);
                // For example, logical name "core.jar" yields the alias "core.jar.pack.gz", which
                // is registered like any other logical name.
                String pack200Alias = (new StringBuffer (16)).append (logicalPath)
                        .append (PACK_GZ_EXTENSION)
                        .toString ();
                if (pack200 != null)
                {
                    addFileAliasMapping (pack200Alias, pack200);
                }
                else
                {
                    // implicit with next if is pack200 url correlate or null
                    pack200 = item.getAttribute (PACK200_URL_ATTRIBUTE);
                    if (pack200 != null)
                    {
                        _logicalNameToAvailableArchive.put (pack200Alias,
                                new UrlJarEntry (pack200, pack200Alias));
                    }
                }
            }
            // This check covers only the main archive, so the error is logged even when a pack200
            // alias was registered.
            if ((path == null) && (url == null))
            {
                s_log.error (ResourceDictionary.getMessage (MSG_ELEMENT_WITH_NO_PATH_OR_URL,
                        ClientClassServiceImpl.class,
                        new String[] { ARCHIVE_LOCAL_NAME, item.toString ()}));
            }
        }
        else
        {
            s_log.error (ResourceDictionary.getMessage (MSG_NO_LOGICAL_NAME_ON_PRE_LOADED,
                    ClientClassServiceImpl.class,
                    item.toString ()));
        }
    }

    /**
     * Prefers a direct file when the servlet context maps the path to a readable regular file, so
     * the LocalJarEntry can track the file's modification time; otherwise it falls back to a
     * PathJarEntry resolved through the context. An existing mapping under the same name is
     * replaced.
     */
    private void addFileAliasMapping (String name, String realPath) {
        ClasspathEntry entry = null;
        File dir = null;
        String path = _context.getRealPath (realPath);
        if (path != null)
        {
            dir = new File (path);
            if (dir.exists () && dir.isFile () && dir.canRead ())
            {
                entry = new LocalJarEntry (dir, name);
            }
        }
        if (entry == null)
        {
            entry = new PathJarEntry (realPath, name);
        }
        _logicalNameToAvailableArchive.put (name, entry);
    }

    /**
     * Tries the path attribute first; if that yields no entry, it tries the url attribute; if both
     * fail, it logs an error. IOException and MalformedURLException propagate to init.
     */
    private void addArchiveToClasspath (Element item) throws MalformedURLException, IOException {
        String path = null;
        boolean success = false;
        path = item.getAttribute (PATH_ATTRIBUTE);
        if (path != null)
        {
            success = addPathBasedArchiveToClasspath (path);
        }
        if (!success)
        {
            // implication is url or null
            path = item.getAttribute (URL_ATTRIBUTE);
            // Returns false when the url attribute is absent.
            success = addUrlBasedArchiveToClasspath (path);
        }
        if (!success)
        {
            s_log.error (ResourceDictionary.getMessage (MSG_ELEMENT_WITH_NO_PATH_OR_URL,
                    ClientClassServiceImpl.class,
                    new String[] { "archive", item.toString ()}));
        }
    }

    private boolean addUrlBasedArchiveToClasspath (String url) {
        if (url != null)
        {
            // This constructor does not parse the URL, so a malformed value surfaces only on
            // lookup, as a MalformedURLException thrown from find.
            _classpath.addEntry (new UrlJarEntry (url));
            return true;
        }
        return false;
    }

    private boolean addPathBasedArchiveToClasspath (String path) throws IOException {
        File jar = null;
        String realPath = null;
        // getRealPath returns null when the path cannot be translated into a file system path, and
        // the code then falls through to the context-resource route.
        realPath = _context.getRealPath (path);
        if (realPath != null)
        {
            jar = new File (realPath);
            if (jar.exists () && jar.isFile () && jar.canRead ())
            {
                _classpath.addEntry (new LocalJarEntry (jar));
                return true;
            }
        }
        // only if the jar cannot be read from the file system is it accessed through its
        // servlet context resource url
        JarEntry entry = new PathJarEntry (path);
        URL url = null;
        URL originUrl = entry.getBaseUrl ();
        
        try
        {
           // A NullPointerException from this call is logged as an invalid entry and reported as
           // failure, so addArchiveToClasspath goes on to try the url attribute.
           url = ArchiveUtils.makeArchiveSafeUrl (originUrl,
                   (File)_context.getAttribute ("jakarta.servlet.context.tempdir"), true);
        }
        catch (NullPointerException ex)
        {
            s_log.error (ResourceDictionary.getMessage (MSG_INVALID_CLASSPATH_ENTRY,
                    ClientClassServiceImpl.class,
                    new String[] { path}));
            return false;
        }
        // When a URL comes back, a UrlJarEntry named after the path replaces the PathJarEntry;
        // otherwise the PathJarEntry is added as it is.
        if (url != null)
        {
            entry = new UrlJarEntry (url.toExternalForm (), path);
        }
        _classpath.addEntry (entry);
        return true;
    }

    /**
     * A path attribute takes precedence: a readable real directory becomes a LocalDirectoryEntry,
     * otherwise a WarDirectoryEntry resolved through the context. The url attribute is consulted
     * only when path is absent, and an element with neither is logged.
     */
    private void addDirectoryToClasspath (Element item) {
        String name = null;
        String path = null;
        File dir = null;
        path = item.getAttribute (PATH_ATTRIBUTE);
        if (path != null)
        {
            name = _context.getRealPath (path);
            if (name != null)
            {
                dir = new File (name);
                if (dir.exists () && dir.isDirectory () && dir.canRead ())
                {
                    _classpath.addEntry (new LocalDirectoryEntry (dir));
                    return;
                }
            }
            _classpath.addEntry (new WarDirectoryEntry (path));
            return;
        }
        path = item.getAttribute (URL_ATTRIBUTE);
        if (path != null)
        {
            _classpath.addEntry (new UrlDirectoryEntry (path));
            return;
        }
        s_log.error (ResourceDictionary.getMessage (MSG_ELEMENT_WITH_NO_PATH_OR_URL,
                ClientClassServiceImpl.class,
                new String[] { DIRECTORY_LOCAL_NAME, item.toString ()}));
    }
    ////////////
    // Internal Classes
    ////////////
    private static final class Classpath
    {
        /**
         * Entries in insertion order, which is also the search order.
         */
        private List _entries;

        public Classpath ()
        {
            super ();
            _entries = new ArrayList (16);
        }

        public void addEntry (ClasspathEntry entry)
        {
            _entries.add (entry);
        }

        public void removeEntry (ClasspathEntry entry)
        {
            _entries.remove (entry);
        }

        public void clearEntries ()
        {
            _entries.clear ();
        }

        public void clearCaches ()
        {
            Iterator entries = _entries.iterator ();
            while (entries.hasNext ())
            {
                ClasspathEntry next = (ClasspathEntry)entries.next ();
                next.clearCache ();
            }
        }

        /**
         * Walks the entries in order and stops at the first non-null result. An IOException from
         * any entry ends the search and propagates, so later entries are not tried.
         */
        public ClassData find (String name) throws IOException
        {
            ClassData result = null;
            Iterator entries = _entries.iterator ();
            ClasspathEntry entry;
            while (entries.hasNext () && (result == null))
            {
                entry = (ClasspathEntry)entries.next ();
                result = entry.find (name);
            }
            return result;
        }

        /**
         * Lists the header followed by each entry's toString, which includes the names cached in
         * that entry.
         */
        public String getStatusDetails ()
        {
            StringBuffer buff = new StringBuffer (MSG_CLASSPATH_HEADER);
            buff.append (NEWLINE);
            Iterator entries = _entries.iterator ();
            while (entries.hasNext ())
            {
                ClasspathEntry entry = (ClasspathEntry)entries.next ();
                buff.append (entry.toString ());
            }
            return buff.toString ();
        }
    }

    /**
     * Holds a snapshot of one resource: its bytes, the timestamp recorded when it was loaded, and
     * its URL kept as a string.
     */
    private static final class Definition
    {
        private long     _timestamp = -1L;
        private String _name         = null;
        private byte []      _bytes = null;
        private String _externalizedUrl = null;

        /**
         * The bytes are read in the constructor, so building a Definition does the I/O; a missing
         * resource typically shows up as FileNotFoundException, which getDefinition treats as
         * absent.
         */
        public Definition (String name, long timestamp, URL url)
                throws IOException
        {
            super ();
            _name = name;
            _timestamp = timestamp;
            _externalizedUrl = url.toExternalForm ();
            _bytes = getBytes (url);
        }

        public long getTimestamp ()
        {
            return _timestamp;
        }

        public String getName ()
        {
            return _name;
        }

        public byte [] getBytes ()
        {
            return _bytes;
        }

        /**
         * Rebuilds the URL from its stored form; a malformed value is logged and null is returned.
         */
        public URL getUrl ()
        {
            URL result = null;
            try
            {
                result = new URL (_externalizedUrl);
            }
            catch (MalformedURLException ex)
            {
                s_log
                        .exception(ResourceDictionary.getMessage(MSG_EXTERNALIZED_URL_MALFORMED, ClientClassServiceImpl.class, _externalizedUrl), ex);
            }
            return result;
        }

        /**
         * Opens a connection with caching off so the content is read fresh, sizes the output
         * buffer from the content length, copies the stream through a pooled 16384-byte buffer and
         * closes the stream.
         */
        private byte [] getBytes (URL url) throws IOException {
            byte [] result = null;
            URLConnection connection = null;
            InputStream is = null;
            int read = -1;
            ByteArrayOutputStream baos = null;
            int length = -1;
            byte [] buffer = null;

            try
            {
                connection = url.openConnection ();
                connection.setUseCaches(false);
                is = connection.getInputStream ();
                length = connection.getContentLength ();
                // A content length of -1 means unknown and starts with 4096 bytes; a reported
                // length of 10000 starts the buffer at exactly 10000.
                baos = (length == -1)
                        ? new ByteArrayOutputStream (4096)
                        : new ByteArrayOutputStream (length);
                buffer = ByteBufferPool.checkout (16384);
                try
                {
                    read = -1;
                    while ( (read = is.read (buffer, 0, buffer.length)) != -1)
                    {
                        baos.write (buffer, 0, read);
                    }
                }
                finally
                {
                    // The pooled buffer is checked back in even when a read fails part way.
                    ByteBufferPool.checkin (buffer);
                }
                result = baos.toByteArray ();
            }
            finally
            {
                // A failure while closing is logged and not rethrown, so bytes already read are
                // still returned.
                if (is != null)
                {
                    try
                    {
                        is.close ();
                    }
                    catch (IOException ex)
                    {
                        s_log.exception (ex);
                    }
                }
            }
            return result;
        }
    }

    /**
     * Base for every entry: a per-name cache of Definitions plus staleness checks; subclasses
     * supply getUrl and getDescription, and may override getTimestamp and whole-entry
     * invalidation.
     */
    private static abstract class ClasspathEntry
    {
        private Map  _nameToCachedDefinition = new HashMap ();
        /**
         * Defaults to the service start time; see getTimestamp.
         */
        private long _timestamp             = s_serviceStart;

        // resolve the url of the named resource within this entry
        public abstract URL getUrl (String resourceName)
                throws MalformedURLException;

        // implementation provides a clear descriptive name of this entry
        protected abstract String getDescription ();

        /**
         * The whole lookup, including fetching bytes, runs while holding the lock on this entry's
         * cache map, so concurrent finds on the same entry run one after another.
         */
        public ClassData find (String name) throws IOException
        {
            ClassData result = null;
            Definition def = null;
            // check for an existing copy of the resource
            synchronized (_nameToCachedDefinition)
            {
                if (_nameToCachedDefinition.containsKey (name))
                {
                    def = (Definition)_nameToCachedDefinition.get (name);
                    // Example for a LocalJarEntry: the definition was stored with file time 1000
                    // and the jar is later modified to 2000; 1000 >= 2000 is false, so the copy is
                    // stale and, since the entry is a jar, its whole map is cleared.
                    if (isUpToDate (def))
                    {
                        if (s_log.isDebug ())
                        {
                            s_log.debug (ResourceDictionary.getMessage (MSG_USING_CACHED_DEFINITION,
                                    ClientClassServiceImpl.class,
                                    name));
                        }
                        result = new ClassData (name, def.getBytes (), def.getTimestamp ());
                        return result;
                    }
                    else
                    {
                        if (isEverythingInEntryOutOfDateIfOneResourceIs ())
                        {
                            if (s_log.isDebug ())
                            {
                                s_log.debug (ResourceDictionary.getMessage (MSG_CLEAR_CACHED_RESOURES_IN_ENTRY,
                                        ClientClassServiceImpl.class,
                                        new String [] {name, getDescription()}));
                            }
                            // toss the map and start fresh - everything is out of date because one
                            // resource inside
                            // is out of date
                            _nameToCachedDefinition.clear ();
                        }
                        else
                        {
                            _nameToCachedDefinition.remove (name);
                        }
                    }
                }
                // if here a fresh copy of the resource needs to be tracked down
                def = getDefinition (name);
                if (def == null)
                {
                    return null;
                }
                else
                {
                    if (s_log.isDebug ())
                    {
                        s_log.debug (ResourceDictionary.getMessage (MSG_LOADING_DEFINITION,
                                ClientClassServiceImpl.class,
                                name));
                    }
                    _nameToCachedDefinition.put (name, def);
                    result = new ClassData (name, def.getBytes (), def.getTimestamp ());
                }
            }
            return result;
        }

        public void clearCache ()
        {
            _nameToCachedDefinition.clear ();
        }

        /**
         * getTimestamp is evaluated as an argument before the constructor reads the bytes, so a
         * change made during the fetch leaves a newer file time and triggers a refetch next time.
         */
        public Definition getDefinition (String name) throws IOException {
            URL finalUrl = getUrl (name);
            if (finalUrl == null)
            {
                return null;
            }
            try
            {
                return new Definition (name, getTimestamp (name), finalUrl);
            }
            catch (FileNotFoundException ex)
            {
                if (s_log.isDebug ())
                {
                    s_log.debug (ResourceDictionary.getMessage (MSG_NOT_FOUND_IN_ENTRY,
                            ClientClassServiceImpl.class,
                            new String[] { name, getDescription ()}));
                }
                return null;
            }
            catch (IOException ex)
            {
                throw ex;
            }
        }

        // entries that have values known ahead of time can override this method to provide specific values
        // the default returns the time the service started, so cached resources stay up to date
        // while the jvm remains active
        protected long getTimestamp (String name)
        {
            return _timestamp;
        }

        // jar based entries override this so that one out of date resource purges the cache of
        // the whole entry
        protected boolean isEverythingInEntryOutOfDateIfOneResourceIs ()
        {
            return false;
        }

        private boolean isUpToDate (Definition def)
        {
            // Equal timestamps count as fresh, so a definition from an entry that keeps the
            // default timestamp is never stale.
            return def.getTimestamp () >= getTimestamp (def.getName ());
        }

        @Override
        public String toString ()
        {
            // Prints the description and then the cached names sorted alphabetically, or a
            // nothing-loaded line when the cache is empty.
            StringBuffer buff = new StringBuffer ();
            buff.append (INDENT).append (getDescription ()).append (NEWLINE);
            if (_nameToCachedDefinition.size () != 0)
            {
                List alphabetical = new ArrayList ();
                alphabetical.addAll (_nameToCachedDefinition.values ());
                Collections.sort (alphabetical, new Comparator()
                {
                    @Override
                    public int compare(Object one, Object two)
                    {
                        Definition left = (Definition)one;
                        Definition right = (Definition)two;
                        return left.getName().compareTo(right.getName());
                    }
                });
                Iterator iter = alphabetical.iterator();
                while(iter.hasNext())
                {
                    Definition def = (Definition)iter.next();
                    buff.append (INDENT).append (INDENT).append (def.getName ()).append (NEWLINE);
                }
                buff.append (NEWLINE);
            }
            else
            {
                // nothing loaded
                buff.append (INDENT).append (INDENT).append (MSG_NOTHING_LOADED_FROM_ENTRY).append (NEWLINE).append (NEWLINE);
            }
            return buff.toString ();
        }
    }

    /**
     * Addresses members of an archive with jar: URLs built on a base URL from the subclass.
     */
    private static abstract class JarEntry extends ClasspathEntry
    {
        /**
         * Example: base "file:/w/lib/a.jar" and resource "com/x/A.class" give
         * "jar:file:/w/lib/a.jar!/com/x/A.class".
         */
        private static final MessageFormat JAR_ENTRY_URL = new MessageFormat ("jar:{0}!/{1}");
        /**
         * The logical name of the entry, or null for a plain classpath jar; a request for exactly
         * this name returns the archive itself.
         */
        private String           _name         = null;

        public JarEntry ()
        {
            super ();
        }

        public JarEntry (String name)
        {
            super ();
            _name = name;
        }

        // get the base url for this entry
        protected abstract URL getBaseUrl () throws MalformedURLException;

        // from the superclass
        @Override
        public URL getUrl (String resourceName) throws MalformedURLException
        {
            URL result = null;
            URL base = getBaseUrl ();
            if (base == null)
            {
                return result;
            }
            // When _name is null this comparison is false, so every request resolves inside the
            // archive.
            if (resourceName.equals (_name))
            {
                result = base;
            }
            else
            {
                result = new URL (JAR_ENTRY_URL.format (new String [] { base.toExternalForm (), resourceName}));
            }
            return result;
        }

        // from the super class
        @Override
        protected boolean isEverythingInEntryOutOfDateIfOneResourceIs ()
        {
            // An archive changes as a whole, so one stale member invalidates every definition
            // cached from it.
            return true;
        }
    }

    /**
     * Keeps the URL as a string and parses it each time getBaseUrl is called.
     */
    private static final class UrlJarEntry extends JarEntry
    {
        private static final String SUFFIX = ResourceDictionary.getMessage (MSG_URL_SUFFIX,
                                                   ClientClassServiceImpl.class,
                                                   ARCHIVE_LOCAL_NAME);
        private String         _url                  = null;

        public UrlJarEntry (URL url)
        {
            super ();
            _url = url.toExternalForm ();
        }

        public UrlJarEntry (String url)
        {
            super ();
            _url = url;
        }

        /**
         * Parses the URL immediately so a malformed value fails at registration time.
         */
        public UrlJarEntry (String url, String name) throws MalformedURLException
        {
            super (name);
            _url = url;
            // fail early on a malformed url
            getBaseUrl ();
        }

        @Override
        protected String getDescription ()
        {
            StringBuffer buff = new StringBuffer (_url.length () + SUFFIX.length ());
            buff.append (_url).append (SUFFIX);
            return buff.toString ();
        }

        // get the base url for this entry
        @Override
        protected URL getBaseUrl () throws MalformedURLException
        {
            return new URL (_url);
        }
    }

    /**
     * Resolves its archive through the servlet context on every lookup; when the context has no
     * resource at the path, getBaseUrl returns null, and getUrl then yields null, treated as
     * absent.
     */
    private static final class PathJarEntry extends JarEntry
    {
        private static final String SUFFIX   = ResourceDictionary.getMessage (MSG_PATH_SUFFIX,
                                                     ClientClassServiceImpl.class,
                                                     ARCHIVE_LOCAL_NAME);
        private String           _path      = null;
        private ServletContext _context = null;

        public PathJarEntry (String path)
        {
            super ();
            _path = path;
            _context = ContextHome.getServletContext ();
        }

        public PathJarEntry (String path, String name)
        {
            super (name);
            _path = path;
            _context = ContextHome.getServletContext ();
        }

        // from the superclass
        @Override
        protected String getDescription ()
        {
            StringBuffer buff = new StringBuffer (_path.length () + SUFFIX.length ());
            buff.append (_path).append (SUFFIX);
            return buff.toString ();
        }

        // from the super class
        @Override
        protected URL getBaseUrl () throws MalformedURLException
        {
            return _context.getResource (_path);
        }
    }

    /**
     * Uses the jar file's modification time as the timestamp of every member, so replacing the
     * file invalidates the cache. If the file disappears, lastModified returns 0 and cached copies
     * still count as fresh.
     */
    private static final class LocalJarEntry extends JarEntry
    {
        private static final String SUFFIX   = ResourceDictionary.getMessage (MSG_PATH_AS_FILE_SUFFIX,
                                                     ClientClassServiceImpl.class,
                                                     ARCHIVE_LOCAL_NAME);
        private File              _jar       = null;

        public LocalJarEntry (File jar)
        {
            super ();
            _jar = jar;
        }

        public LocalJarEntry (File jar, String name)
        {
            super (name);
            _jar = jar;
        }

        // from the super class
        @Override
        protected String getDescription ()
        {
            String path = _jar.getAbsolutePath ();
            StringBuffer buff = new StringBuffer (path.length () + SUFFIX.length ());
            buff.append (path).append (SUFFIX);
            return buff.toString ();
        }

        // from the super class
        @Override
        public URL getBaseUrl () throws MalformedURLException
        {
            return _jar.toURL ();
        }

        // from the super class
        @Override
        public long getTimestamp (String resourceName)
        {
            return _jar.lastModified ();
        }
    }

    /**
     * Serves readable files under a local directory. Each file carries its own timestamp, and a
     * stale file drops only its own cached copy.
     */
    private static final class LocalDirectoryEntry extends ClasspathEntry
    {
        private static final String SUFFIX = ResourceDictionary.getMessage (MSG_PATH_AS_FILE_SUFFIX,
                                                   ClientClassServiceImpl.class,
                                                   DIRECTORY_LOCAL_NAME);
        private File _dir = null;

        public LocalDirectoryEntry (File dir)
        {
            super ();
            _dir = dir;
        }

        // from the superclass
        @Override
        public URL getUrl (String resourceName) throws MalformedURLException
        {
            File file = getFile (resourceName);
            if (file != null)
            {
                return file.toURL ();
            }
            if (s_log.isDebug ())
            {
                s_log.debug (ResourceDictionary.getMessage (MSG_NOT_FOUND_IN_ENTRY,
                        ClientClassServiceImpl.class,
                        new String[] { resourceName, getDescription ()}));
            }
            return null;
        }

        // from the super class
        @Override
        protected String getDescription ()
        {
            String path = _dir.getAbsolutePath ();
            StringBuffer buff = new StringBuffer (path.length () + SUFFIX.length ());
            buff.append (path).append (SUFFIX);
            return buff.toString ();
        }

        // from the super class
        @Override
        public long getTimestamp (String resourceName)
        {
            // A missing file reports the current time, so a cached copy of a removed file counts
            // as stale and the refetch returns null.
            long result = System.currentTimeMillis ();
            File resource = getFile (resourceName);
            if (resource != null)
            {
                result = resource.lastModified ();
            }
            return result;
        }

        /**
         * The file must stay inside the directory, exist, be a regular file and be readable;
         * otherwise null is returned.
         */
        private File getFile (String name)
        {
            File result = new File (_dir, name);
            if (isWithinDirectory (result) && result.exists () && result.isFile () && result.canRead ())
            {
                return result;
            }
            return null;
        }

        /**
         * Compares normalized absolute paths: with directory /w/classes, the name "../other.txt"
         * becomes /w/other.txt, which lies outside the base and is refused. The directory itself
         * is refused too, and an invalid path yields false.
         */
        private boolean isWithinDirectory (File file)
        {
            try
            {
                Path base = _dir.toPath ().toAbsolutePath ().normalize ();
                Path target = file.toPath ().toAbsolutePath ().normalize ();
                return target.startsWith (base) && !target.equals (base);
            }
            catch (InvalidPathException ex)
            {
                return false;
            }
        }
    }

    private static class UrlDirectoryEntry extends ClasspathEntry
    {
        private static final String SUFFIX   = ResourceDictionary.getMessage (MSG_URL_SUFFIX,
                                                     ClientClassServiceImpl.class,
                                                     DIRECTORY_LOCAL_NAME);
        private String              _baseUrl = null;

        public UrlDirectoryEntry (URL baseUrl)
        {
            super ();
            _baseUrl = baseUrl.toExternalForm ();
        }

        public UrlDirectoryEntry (String baseUrl)
        {
            super ();
            _baseUrl = baseUrl;
        }

        // from the superclass
        @Override
        public URL getUrl (String resourceName) throws MalformedURLException
        {
            StringBuffer buff = new StringBuffer ();
            buff.append (_baseUrl);
            buff.append (resourceName);
            return new URL (buff.toString ());
        }

        // from the super class
        @Override
        protected String getDescription ()
        {
            StringBuffer buff = new StringBuffer (_baseUrl.length () + SUFFIX.length ());
            buff.append (_baseUrl).append (SUFFIX);
            return buff.toString ();
        }

        protected String getBaseUrl ()
        {
            return _baseUrl;
        }
    }

    /**
     * Treats the base as a context-relative path, resolves resources through the servlet context
     * and refuses names that leave the base.
     */
    private static final class WarDirectoryEntry extends UrlDirectoryEntry
    {
        private static final String SUFFIX   = ResourceDictionary.getMessage (MSG_PATH_SUFFIX,
                                                     ClientClassServiceImpl.class,
                                                     DIRECTORY_LOCAL_NAME);
        private ServletContext _context = null;

        public WarDirectoryEntry (String basePath)
        {
            super (basePath);
            _context = ContextHome.getServletContext ();
        }

        // from the superclass
        // resolves the resource through the servlet context
        @Override
        public URL getUrl (String resourceName) throws MalformedURLException
        {
            StringBuffer buff = new StringBuffer ();
            buff.append (getBaseUrl ());
            buff.append (resourceName);
            String path = buff.toString ();
            if (!isWithinBase (path))
            {
                return null;
            }
            // getResource returns null when the context has no such resource, and that null is
            // treated as absent.
            return _context.getResource (path);
        }

        /**
         * Example: base "/WEB-INF/classes" becomes "/WEB-INF/classes/", and
         * "/WEB-INF/classes/../web.xml" normalizes to "/WEB-INF/web.xml", which does not start
         * with the base, so it is refused; a syntax error also yields false.
         */
        private boolean isWithinBase (String path)
        {
            try
            {
                String base = new URI (null, null, getBaseUrl (), null).normalize ().getPath ();
                String target = new URI (null, null, path, null).normalize ().getPath ();
                if (!base.endsWith ("/"))
                {
                    base = base + "/";
                }
                return target.startsWith (base);
            }
            catch (URISyntaxException ex)
            {
                return false;
            }
        }

        // from the super class
        @Override
        protected String getDescription ()
        {
            // Uses this class's own SUFFIX, which hides the inherited one, so the description
            // labels the base as a path rather than a URL.
            StringBuffer buff = new StringBuffer (getBaseUrl ().length () + SUFFIX.length ());
            buff.append (getBaseUrl ()).append (SUFFIX);
            return buff.toString ();
        }
    }
}
