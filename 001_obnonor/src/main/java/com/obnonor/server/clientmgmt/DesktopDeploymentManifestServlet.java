/*
 * Builds, once during initialization, an XML manifest of the files a desktop client needs, then
 * serves that manifest or single listed files over GET. init loads the extension-to-content-type
 * map and the exclusion rules, then createDeploymentManifest walks fixed entries, individual
 * resources, directories, plugin directories and client classpath entries, appending one tag per
 * file to a shared StringBuffer. While each tag is written, getUrlFromPath records every WEB-INF
 * path it lists in _requestableWebInfResources. service later uses that set as the only allow-list
 * for the resource parameter, so the manifest must be built before any resource request can
 * succeed.
 */
package com.obnonor.server.clientmgmt;

import com.obnonor.common.util.Configuration;
import com.obnonor.common.util.PropertiesLoader;
import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/*
 * {@link HttpServlet} that generates a list of resources that are required for a deployment of a desktop client.  Generation of this
 * manifest is based on configuration provided in the file desktop-client-deployment.xml.  The manifest is built once when the
 * servlet is initialized.  Resources in WEB-INF that are listed in the manifest can be requested through this servlet.
 */
public class DesktopDeploymentManifestServlet extends HttpServlet {

    /**
     * The classpath element is read from client.xml, and its archive, directory and
     * pre-loaded-in-applet-def children are matched by local name in addClasspathEntries.
     */
    private static final String CLASSPATH_XPATH = "/client-app/client-classpath";
    private static final String ARCHIVE_LOCAL_NAME                = "archive";
    private static final String DIRECTORY_LOCAL_NAME              = "directory";
    private static final String PRE_LOADED_LOCAL_NAME             = "pre-loaded-in-applet-def";

    private static final String SERVLET_PATH = "/DesktopManifestServlet";
    private static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";
    private static final String DESKTOP_XML_PATH = "/WEB-INF/obnonor-desktop-client-deployment.xml";

    // for file extension to content type map
    private static final String EXTENSION_ATTRIBUTE = "extension";
    private static final String CONTENT_TYPE_ATTRIBUTE = "content-type";
    private static final XPath ENTRIES = XPathFactory.createXPath("/server/client-classloader-servlet-type-map/map-entry");

    private static final String HTTP_GET_METHOD = "GET";

    // request parameter naming a WEB-INF resource to be served directly by this servlet
    private static final String RESOURCE_PARAMETER = "resource";

    /**
     * The tag and attribute fragments below are joined by plain concatenation in
     * createDeploymentManifest and addResourceWithTag, so each value fragment such as
     * URL_ATTRIBUTE opens a quote that CLOSE_ATTRIBUTE must close.
     */
    private static final String START_TAG = "<desktopClientManifest ";
    private static final String END_TAG = "</desktopClientManifest>\n";
    private static final String START_RESOURCE_TAG = "    <resource ";
    private static final String START_CONFIGURATION_TAG = "    <configuration ";
    private static final String START_BINARY_TAG = "    <binary ";
    private static final String URL_ATTRIBUTE = "url=\"";
    private static final String MAJOR_VERSION_ATTRIBUTE = "majorVersion=\"";
    private static final String MINOR_VERSION_ATTRIBUTE = "minorVersion=\"";
    private static final String MAINTENANCE_VERSION_ATTRIBUTE = "maintenanceVersion=\"";
    private static final String BUILD_NUMBER_ATTRIBUTE = "buildNumber=\"";
    private static final String LAST_MODIFIED_ATTRIBUTE = "lastModified=\"";
    private static final String PATH_ATTRIBUTE = "path=\"";
    private static final String CLOSE_ATTRIBUTE = "\" ";
    private static final String CLOSE_RESOURCE_TAG = "/>\n";
    private static final String CLASSPATH_ATTRIBUTE = "isClasspathResource=\"true\" ";
    private static final String CLASSPATH_ROOT_ATTRIBUTE = "classpathRoot=\"";
    private static final String INDIVIDUAL_RESOURCES_COMMENT = "    <!-- Resources listed individually in the manifest. -->\n";
    private static final String PLUGIN_RESOURCES_COMMENT = "    <!-- Plugins. -->\n";
    private static final String CLASSPATH_RESOURCES_COMMENT = "    <!-- Resources listed because they are in the client classpath. -->\n";
    private static final String DIRECTORY_RESOURCES_COMMENT = "    <!-- Resources listed as a result of a directory included in the manifest. -->\n";

    private static final String MSG_NO_DESKTOP_CLIENT_DEPLOYMENT_FOUND = "noDesktopClientDeploymentFound";
    private static final String MSG_NO_ACCESS_TO_WEB_INF_ALLOWED = "noAccessToWebInfAllowed";
    private static final String MSG_ONLY_GET_METHOD_SUPPORTED = "onlyGetMethodSupported";
    private static final String MSG_ERROR_MALFORMED_MAP_ENTRY = "malformedMapEntry";

    /**
     * Resolved once when the class loads, unlike the other message keys, which are looked up each
     * time they are reported.
     */
    private static final String MSG_CLASSPATH_ENTRIES_BY_URL_NOT_SUPPORTED = ResourceDictionary.getMessage("classpathEntriesByUrl",  DesktopDeploymentManifestServlet.class);

    private static final String INDIVIDUAL_RESOURCES_XPATH         = "/desktop-deployment/resources/resource";
    private static final String DIRECTORIES_XPATH                  = "/desktop-deployment/resources/directory";
    private static final String EXCLUDES_XPATH                     = "/desktop-deployment/excludes-by-extension/extension";

    /**
     * Read from client.xml with a default under /WEB-INF, so by default the jar is reached through
     * this servlet's resource parameter.
     */
    private static final String DESKTOP_CLIENT_JAR_PATH = Configuration.getStringFromConfig("/client-app/desktop-client-jar-location", "client.xml",
                                                "/WEB-INF/client/desktopclient/obnonor-desktop-client.jar");

    /* Paths in WEB-INF that are listed in the manifest and may therefore be requested by the client through this servlet. */
    private Set _requestableWebInfResources = new HashSet();

    /**
     * Stays null when desktop-client-deployment.xml is absent; service checks for the same
     * configuration before printing this field.
     */
    private String _deploymentManifest = null;   // the body of the deployment manifest

    /**
     * Exclusions from configuration come first, then the built-in /WEB-INF/ rule;
     * isResourceExcluded stops at the first match.
     */
    private List _exclusions = new ArrayList();

    /**
     * Created per servlet instance when the field initializers run, before init.
     */
    private PerformanceMeter _meter = PerformanceMeterFactory.getPerformanceMeter("DesktopManifestServlet");
    private Log _log = LogFactory.getLog("DesktopManifestServlet");

    // a map to map file extensions to their mime-type/content-type
    private Map _extensionToContentType = new HashMap();

    // used to look up the web application's resources
    private ServletContext _context = null;

    /**
     * Supplies the applet parameter tags appended near the end of the manifest; it is initialized
     * first in init.
     */
    private AppletParameterInterface _appletParameters = new AppletParameters();

    /**
     * The content-type map is loaded even without deployment configuration, but exclusions and the
     * manifest are only built when desktop-client-deployment.xml is present.
     */
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        _appletParameters.init();
        _context = config.getServletContext();
        loadFileExtensionToContentTypeMap();

        if (Configuration.isConfigurationPresent("desktop-client-deployment.xml")) {
            // Exclusions must be loaded before the manifest is built, because addDirectory
            // consults them while walking directories.
            lookupExcludes();

            try {
                createDeploymentManifest();
            } catch (IOException e) {
                // The failure is logged and initialization fails.
                _log.exception(e);
                // Wrapping the IOException makes the container treat the servlet as failed to
                // start instead of serving a partial or null manifest.
                throw new ServletException(e);
            }
        }
    }

    public void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        // The meter entry is started and stopped at once, before any request work.
        _meter.stop(_meter.start("service()"));

        // Without deployment configuration every request gets 404, whatever its method or
        // parameters.
        if (!Configuration.isConfigurationPresent("desktop-client-deployment.xml")) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND, ResourceDictionary.getMessage(MSG_NO_DESKTOP_CLIENT_DEPLOYMENT_FOUND, DesktopDeploymentManifestServlet.class));
            return;
        }

        if (!HTTP_GET_METHOD.equalsIgnoreCase(req.getMethod())) {
            res.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, ResourceDictionary.getMessage(MSG_ONLY_GET_METHOD_SUPPORTED, DesktopDeploymentManifestServlet.class));
            return;
        }

        // Any value for the resource parameter, even an empty one, takes the file path; only its
        // absence returns the manifest.
        if (req.getParameter(RESOURCE_PARAMETER) != null) {
            handleRequestedResource(req, res);
        } else {
            // return the deployment manifest
            res.setContentType("text/xml");
            res.getWriter().print(_deploymentManifest);
        }
    }

    /**
     * Creates the deployment manifest from the resources configured in desktop-client-deployment.xml.
     */
    private void createDeploymentManifest() throws IOException {


        // Sections are written in a fixed order: header with version properties, configuration
        // file, client jar, individual resources, directories, plugins, classpath entries, applet
        // parameters. A path matched by more than one section gets one tag per section.
        StringBuffer buff = new StringBuffer(START_TAG);

        // build the header for the deployment
        buff.append(MAJOR_VERSION_ATTRIBUTE).append(PropertiesLoader.getProperty("Obnonor.version.major"))
            .append(CLOSE_ATTRIBUTE)
            .append(MINOR_VERSION_ATTRIBUTE).append(PropertiesLoader.getProperty("Obnonor.version.minor"))
            .append(CLOSE_ATTRIBUTE)
            .append(MAINTENANCE_VERSION_ATTRIBUTE).append(PropertiesLoader.getProperty("Obnonor.version.maintenance"))
            .append(CLOSE_ATTRIBUTE)
            .append(BUILD_NUMBER_ATTRIBUTE).append(PropertiesLoader.getProperty("Obnonor.build.number"))
            .append(CLOSE_ATTRIBUTE)
            .append(">\n");

        /*
         The obnonor-desktop-client-deployment.xml configuration file used by the desktop client
        */
        addResourceWithTag(START_CONFIGURATION_TAG, buff, DESKTOP_XML_PATH, false, null);

        /*
         The desktop client jar itself
         */
        addResourceWithTag(START_BINARY_TAG, buff, DESKTOP_CLIENT_JAR_PATH, false, null);

        // These calls add to _requestableWebInfResources as a side effect, so the set is complete
        // only once this method returns.
        addIndividualResourcesToManifest(buff);
        addDirectoriesToManifest(buff);

        // PLUGINS
        addPluginsToManifest(buff);

        addClasspathEntries(buff);

        buff.append(_appletParameters.getAppletParametersAsTags());
        buff.append(END_TAG);

        // Stored only after the whole buffer is built, so an IOException part way leaves the field
        // null.
        _deploymentManifest = buff.toString();
    }

    // Serves a requested resource, but only if it is one of the WEB-INF paths listed in the manifest.
    private void handleRequestedResource(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {
        // The check is an exact string match, so a path spelled differently from the manifest,
        // such as one with "/../" in it, gets 403 even if it names the same file.
        String resource = req.getParameter(RESOURCE_PARAMETER);

        if (!_requestableWebInfResources.contains(resource)) {
            res.sendError(HttpServletResponse.SC_FORBIDDEN, ResourceDictionary.getMessage(MSG_NO_ACCESS_TO_WEB_INF_ALLOWED, DesktopDeploymentManifestServlet.class));
            return;
        }

        // Looked up in the web application through the servlet context, which can also read
        // WEB-INF; a listed path whose file has gone away gets 404.
        InputStream is = _context.getResourceAsStream(resource);

        if (is == null) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // Content type comes from the file extension, falling back to application/octet-stream.
        res.setContentType(getContentType(resource));
        OutputStream os = res.getOutputStream();

        // A 16 KB buffer is borrowed from the shared pool and must be checked in again, which the
        // finally block does even when a read or write fails.
        byte[] buff = ByteBufferPool.checkout(16 * 1024);

        try {
            int read = 0;

            while ((read = is.read(buff, 0, buff.length)) != -1) {
                os.write(buff, 0, read);
            }
        } finally {
            ByteBufferPool.checkin(buff);
            // The response stream is left open for the container; only the resource stream is
            // closed here.
            is.close();
        }
    }

    /**
     * Handle the client classpath entries as resources.
     *
     * @param buff the destination for the entries.
     */
    private void addClasspathEntries(StringBuffer buff) throws IOException {
        buff.append(CLASSPATH_RESOURCES_COMMENT);
        // Each archive with a path attribute becomes a classpath resource; entries without one are
        // only logged and left out of the manifest.
        Element element = Configuration.getElement(CLASSPATH_XPATH, "client.xml");

        Vector children = element.getChildren();

        Enumeration childEnum = children.elements();
        while (childEnum.hasMoreElements()) {
            Element child = (Element) childEnum.nextElement();
            if (ARCHIVE_LOCAL_NAME.equals(child.getLocalName())) {
                String path = child.getAttribute("path");
                if (path != null) {
                    addResource(buff, path, true);
                } else {
                    _log.error(MSG_CLASSPATH_ENTRIES_BY_URL_NOT_SUPPORTED);
                }
            } else if (DIRECTORY_LOCAL_NAME.equals(child.getLocalName())) {
                String path = child.getAttribute("path");
                if (path != null) {
                    // Directory entries are walked recursively and each file records the
                    // configured directory as its classpathRoot, so nested files share one root.
                    addDirectory(path, buff, true, true, path);
                } else {
                    _log.error(MSG_CLASSPATH_ENTRIES_BY_URL_NOT_SUPPORTED);
                }
            } else if (PRE_LOADED_LOCAL_NAME.equals(child.getLocalName())) {
                // Only archive children of the pre-loaded element are considered; any other child
                // is skipped without a log entry.
                Vector jars = child.getChildren();

                Enumeration jarEnum = jars.elements();
                while (jarEnum.hasMoreElements()) {
                    Element archive = (Element) jarEnum.nextElement();
                    if (ARCHIVE_LOCAL_NAME.equals(archive.getLocalName())) {
                        String path = archive.getAttribute("path");
                        if (path != null) {
                            addResource(buff, path, true);
                        } else {
                            _log.error(MSG_CLASSPATH_ENTRIES_BY_URL_NOT_SUPPORTED);
                        }
                    }
                }
            }
        }
    }

    private void addPluginsToManifest(StringBuffer buff) throws IOException {
        buff.append(PLUGIN_RESOURCES_COMMENT);

        // The trailing slash is added so the directory lookup gets a directory path, e.g.
        // "/WEB-INF/client/plugins" becomes "/WEB-INF/client/plugins/".
        String pluginDir = Configuration.getStringFromConfig("/server/plugins/plugin-dir", "obnonor.xml", "/WEB-INF/client/plugins/");
        if (!pluginDir.endsWith("/")) {
            pluginDir += "/";
        }
        // Not recursive, so only files directly inside the plugin directory are listed.
        addDirectory(pluginDir, buff, false);

        String preLoadedPluginDir = Configuration.getStringFromConfig("/server/plugins/pre-loaded-plugin-dir", "obnonor.xml", "/WEB-INF/client/plugins/pre-loaded/");
        if (!preLoadedPluginDir.endsWith("/")) {
            preLoadedPluginDir += "/";
        }
        addDirectory(preLoadedPluginDir, buff, false);
    }

    private void addIndividualResourcesToManifest(StringBuffer buff) throws IOException {
        buff.append(INDIVIDUAL_RESOURCES_COMMENT);
        // Each configured string is listed as-is after a leading slash is ensured; exclusions are
        // not applied to individually listed resources.
        List resources = Configuration.getStrings(INDIVIDUAL_RESOURCES_XPATH, "desktop-client-deployment.xml");

        if (_log.isDebug()) {
            _log.debug(ResourceDictionary.getMessage("xIndividualResourcesListed", DesktopDeploymentManifestServlet.class, String.valueOf(resources.size())));
        }

        Iterator i = resources.iterator();
        while (i.hasNext()) {
            String path = (String) i.next();
            path = getCleanPath(path);

            if (_log.isDebug()) {
                _log.debug(ResourceDictionary.getMessage("addingIndividualResource", DesktopDeploymentManifestServlet.class, path));
            }

            addResource(buff, path, false);
        }
    }

    private void addDirectoriesToManifest(StringBuffer buff) throws IOException {
        buff.append(DIRECTORY_RESOURCES_COMMENT);

        List directoryElements = Configuration.getElements(DIRECTORIES_XPATH, "desktop-client-deployment.xml");

        if (_log.isDebug()) {
            _log.debug(ResourceDictionary.getMessage("xDirectoryResourcesListed", DesktopDeploymentManifestServlet.class, String.valueOf(directoryElements.size())));
        }

        Iterator i = directoryElements.iterator();
        while (i.hasNext()) {
            Element directory = (Element) i.next();

            // A directory without a recursive attribute lists only its direct files.
            boolean isRecursive = false;
            String recursive = directory.getAttribute("recursive");

            if (recursive != null) {
                isRecursive = Configuration.parseBoolean(recursive);
            }

            addDirectory(getCleanPath(directory.getFirstTextChild()), buff, isRecursive);
        }
    }

    private void addDirectory(String path, StringBuffer buff, boolean isRecursive) throws IOException {
        addDirectory(path, buff, isRecursive, false);
    }

    private void addDirectory(String path, StringBuffer buff, boolean isRecursive, boolean isClasspathResource) throws IOException {
        addDirectory(path, buff, isRecursive, isClasspathResource, null);
    }

    private void addDirectory(String path, StringBuffer buff, boolean isRecursive, boolean isClasspathResource, String root) throws IOException {
        // getResourcePaths returns the direct children of the path, with subdirectories marked by
        // a trailing slash; it returns null when nothing is there, which adds nothing.
        Set resourcePaths = this._context.getResourcePaths(path);

        if (resourcePaths != null) {
            Iterator i = resourcePaths.iterator();
            while (i.hasNext()) {
                String resourcePath = (String) i.next();

                resourcePath = getCleanPath(resourcePath);

                // directory paths end with a slash
                if (resourcePath.endsWith("/")) {
                    // Subdirectories are skipped entirely when not recursive; when recursive the
                    // exclusions apply to the directory path too, so an excluded suffix like
                    // "/WEB-INF/" prunes the whole subtree.
                    if (isRecursive) {
                        if (!isResourceExcluded(resourcePath)) {
                            // The classpath flag and root pass down unchanged, so every level
                            // reports the same classpathRoot as the top-level call.
                            addDirectory(resourcePath, buff, true, isClasspathResource, root);
                        }
                    }
                } else {
                    if (!isResourceExcluded(resourcePath)) {
                        addResource(buff, resourcePath, isClasspathResource, root);
                    }
                }
            }
        }
    }

    /**
     * Returns true on the first exclusion whose suffix matches; with no exclusions loaded nothing
     * is excluded.
     */
    private boolean isResourceExcluded(String path) {
        Iterator i = _exclusions.iterator();
        Exclusion e = null;
        boolean result = false;

        while (i.hasNext()) {
            e = (Exclusion) i.next();

            if (e.isMatch(path)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Example: "/WEB-INF/client/a.jar" becomes
     * "/DesktopManifestServlet?resource=/WEB-INF/client/a.jar" and is added to the allow-list,
     * while "/images/logo.png" is returned unchanged and served by the container directly.
     */
    private String getUrlFromPath(String path) {
        if (path.startsWith("/WEB-INF/")) {
            String url = SERVLET_PATH + "?" + RESOURCE_PARAMETER + "=" + path;

            // add this to the list of accessible resources in WEB-INF
            _requestableWebInfResources.add(path);
            return url;
        } else {
            return path;
        }
    }

    /**
     * Only a missing leading slash is added; "lib/x.jar" becomes "/lib/x.jar", and other forms are
     * left unchanged.
     */
    private String getCleanPath(String path) {
        if (!path.startsWith("/")) {
            path = "/" + path;
        }

        return path;
    }

    private String getLastModifiedTime(String path) throws IOException {
        // The connection's last-modified value is used; URLConnection returns 0 when the source
        // does not report one.
        URL url = this.getServletContext().getResource(path);

        if (url != null) {
            URLConnection connection = url.openConnection();
            long lastModified = connection.getLastModified();
            try {
                // Opening and closing the input stream releases whatever the connection may hold,
                // for example a file handle; a failure here is ignored since the timestamp was
                // already read.
                connection.getInputStream().close();
            } catch (IOException e) {
                // no stream was opened, so there is nothing to release
            }
            return String.valueOf(lastModified);
        } else {
            // A path with no resource gets the current time, so its value differs each time the
            // manifest is built.
            return String.valueOf(System.currentTimeMillis());
        }
    }

    private void addResource(StringBuffer buff, String path, boolean isClasspathResource) throws IOException {
        addResource(buff, path, isClasspathResource, null);
    }

    private void addResource(StringBuffer buff, String path, boolean isClasspathResource, String root) throws IOException {
        addResourceWithTag(START_RESOURCE_TAG, buff, path, isClasspathResource, root);
    }

    /**
     * Example output for a plain resource: <resource url="..." path="/WEB-INF/x.jar"
     * lastModified="123" />, with isClasspathResource and classpathRoot added on their own lines
     * only when requested.
     */
    private void addResourceWithTag(String openTag, StringBuffer buff, String path, boolean isClasspathResource, String root) throws IOException {
        // Must run before the tag is written so a WEB-INF path is registered as requestable
        // whenever it appears in the manifest.
        String url = getUrlFromPath(path);

        buff.append(openTag)
            .append(URL_ATTRIBUTE).append(url).append(CLOSE_ATTRIBUTE)
            .append("\n              ").append(PATH_ATTRIBUTE).append(path)
            .append(CLOSE_ATTRIBUTE).append("\n              ")
            .append(LAST_MODIFIED_ATTRIBUTE).append(getLastModifiedTime(path)).append(CLOSE_ATTRIBUTE);

        if (isClasspathResource) {
            buff.append("\n              ").append(CLASSPATH_ATTRIBUTE);
        }

        if (root != null) {
            buff.append("\n              ").append(CLASSPATH_ROOT_ATTRIBUTE).append(root).append(CLOSE_ATTRIBUTE);
        }

        buff.append(CLOSE_RESOURCE_TAG);
    }

    /**
     * Each configured extension element becomes an Exclusion, case-insensitive unless its
     * caseSensitive attribute says otherwise.
     */
    private void lookupExcludes() {
        List excludes = Configuration.getElements(EXCLUDES_XPATH, "desktop-client-deployment.xml");

        Iterator i = excludes.iterator();
        while (i.hasNext()) {
            _exclusions.add(new Exclusion((Element) i.next()));
        }
        //always exclude paths ending in /WEB-INF/
        _exclusions.add(new Exclusion("/WEB-INF/", true));
    }

    private void loadFileExtensionToContentTypeMap() {

        // Entries lacking either attribute are logged with their XML and skipped; for a duplicate
        // extension the later entry replaces the earlier one.
        List entries = Configuration.getElements(ENTRIES, "obnonor.xml");

        Iterator i = entries.iterator();
        Element entry = null;
        String extension = null;
        String contentType = null;

        while (i.hasNext()) {
            entry = (Element) i.next();

            extension = entry.getAttribute(EXTENSION_ATTRIBUTE);
            contentType = entry.getAttribute(CONTENT_TYPE_ATTRIBUTE);

            if (extension == null || contentType == null) {
                _log.error(ResourceDictionary.getMessage(MSG_ERROR_MALFORMED_MAP_ENTRY, DesktopDeploymentManifestServlet.class, new String[] {
                               entry.toXml(true)
                           }));
            } else {
                // Extensions are stored trimmed and lower-cased so getContentType can match
                // regardless of the case of the requested file name.
                extension = extension.trim().toLowerCase();
                contentType = contentType.trim();

                _extensionToContentType.put(extension, contentType);
            }
        }
    }

    private String getContentType(String filename) {
        String extension = getFileExtension(filename);
        // Example: "/WEB-INF/doc/Guide.PDF" gives ".PDF", looked up as ".pdf"; no extension or no
        // map entry yields application/octet-stream.
        String contentType = (extension == null ? DEFAULT_CONTENT_TYPE : (String) _extensionToContentType.get(extension.toLowerCase()));

        if (contentType == null) {
            contentType = DEFAULT_CONTENT_TYPE;
        }

        return contentType;
    }

    private String getFileExtension(String filename) {
        int index = filename.lastIndexOf(".");
        String extension = null;

        // The index must be above zero, so a name whose only dot is the first character, such as
        // ".profile", has no extension; the returned value keeps the dot.
        if (index > 0) {
            extension = filename.substring(index);
        }

        return extension;
    }

    /**
     * A suffix rule matched against whole paths; despite the field name it can match any trailing
     * text, such as "/WEB-INF/".
     */
    private final static class Exclusion {
        private String _extension = null;
        private boolean _isCaseSensitive = false;

        public Exclusion(String path, boolean isCaseSensitive) {
            _extension = path;
            _isCaseSensitive = isCaseSensitive;
        }

        public Exclusion(Element e) {
            // The element's text is used as the suffix exactly as written, with no trimming.
            _extension = e.getFirstTextChild();

            String isCaseSensitive = e.getAttribute("caseSensitive");

            if (isCaseSensitive != null) {
                _isCaseSensitive = Configuration.parseBoolean(isCaseSensitive);
            }
        }

        public boolean isMatch(String path) {
            if (_isCaseSensitive) {
                return path.endsWith(_extension);
            } else {
                // Both sides are lower-cased, so ".JAR" excludes "lib/a.jar" and "lib/B.Jar"
                // alike.
                return path.toLowerCase().endsWith(_extension.toLowerCase());
            }
        }
    }
}
