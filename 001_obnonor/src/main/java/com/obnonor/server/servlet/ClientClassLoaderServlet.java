package com.obnonor.server.servlet;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.clientmgmt.ClassData;
import com.obnonor.server.clientmgmt.ClientClassService;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves client classes and resources from ClientClassService. It prefers a pack200-gzip copy when
 * the client accepts one, and honors If-Modified-Since.
 */
public class ClientClassLoaderServlet extends HttpServlet {



    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss");

    private static final XPath ENTRIES =
     XPathFactory.createXPath("/server/client-classloader-servlet-type-map/map-entry");

    private static final String ALLOW_CHECKING_ACCEPT_ENCODING_XPATH = "/client-app/allow-checking-accept-encoding-header";

    private static final String CONTENT_TYPE_ATTRIBUTE = "content-type";
    private static final String CONTENT_ENCODING_ATTRIBUTE = "content-encoding";
    private static final String ACCEPT_ENCODING = "accept-encoding";
    private static final String PACK200_GZIP_ENCODING = "pack200-gzip";
    private static final String EXTENSION_ATTRIBUTE = "extension";

    private static final String HTTP_GET_METHOD = "GET";
    private static final String HTTP_HEAD_METHOD = "HEAD";
    private static final String HTTP_POST_METHOD = "POST";
    private static final String IF_MODIFIED_SINCE_HEADER = "If-Modified-Since";
    private static final String LAST_MODIFIED_HEADER = "Last-Modified";
    private static final String PACK_GZ_EXTENSION = ".pack.gz";

    private static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";

    private static final String MSG_REQUESTED_CLASS =  "classRequested";

    private static final String MSG_ERROR_MALFORMED_MAP_ENTRY = "malformedMapEntry";

    private static final String MSG_GET_POST_AND_HEAD_ONLY = "getPostAndHeadOnly";

    /**
     * This flag is static, so the last servlet instance to run init() sets it for every instance.
     * It is true until init() runs.
     */
    private static boolean s_checkingAcceptionEncoding = true;

    private ClientClassService _clientClassService = null;
    private Log _log = null;
    private Map _extensionToContentType = new HashMap();



    public void init() throws ServletException {
        // ClientClassService must already be registered with ServiceManager. If it is not, the
        // lookup returns null and the getLog() call fails.
        _clientClassService = (ClientClassService) ServiceManager
                .getServiceByInterface(ClientClassService.class);
        _log = _clientClassService.getLog();
        loadFileExtensionToContentTypeMap();
        // This setting is read from client.xml, while the content-type map comes from obnonor.xml.
        s_checkingAcceptionEncoding = Configuration.getBoolean(ALLOW_CHECKING_ACCEPT_ENCODING_XPATH, "client.xml");
    }


    /**
     *  Serves the client class or resource named by the request's path info
     *  for GET, POST and HEAD requests.
     */
    public void service(HttpServletRequest request, HttpServletResponse response)
                throws ServletException, IOException {
        // Make sure we support the method
        if (!(  HTTP_GET_METHOD.equalsIgnoreCase(request.getMethod()) ||
                HTTP_POST_METHOD.equalsIgnoreCase(request.getMethod()) ||
                HTTP_HEAD_METHOD.equalsIgnoreCase(request.getMethod())
             )) {

            response.sendError(
                    HttpServletResponse.SC_METHOD_NOT_ALLOWED,
                    ResourceDictionary.getMessage(
                        MSG_GET_POST_AND_HEAD_ONLY,
                        ClientClassLoaderServlet.class));
            return;
        }


        String requestedClass = request.getPathInfo();

        if (requestedClass == null) {
            // Requests with no path info get a 404.
            response.sendError(HttpServletResponse.SC_NOT_FOUND, requestedClass);
            return;
        } else if (requestedClass.startsWith("/")) {
            // The leading slash is dropped, so "/com/x/A.class" becomes "com/x/A.class".
            requestedClass = requestedClass.substring(1);
        }

        // If the header is absent this is -1, which is then passed to isClassDataNewer and logged
        // as "-1".
        long lastModifiedOnClient = request.getDateHeader(IF_MODIFIED_SINCE_HEADER);

        if (_log.isDebug()) {

            String date = "-1";
            if (lastModifiedOnClient > -1L) {
                synchronized (DATE_FORMAT) {
                    date = DATE_FORMAT.format(new Date(lastModifiedOnClient));
                }
            }
            _log.debug(
                ResourceDictionary.getMessage(
                    MSG_REQUESTED_CLASS,
                    ClientClassLoaderServlet.class,
                    new String[] { requestedClass, date }));
        }

        try {
            ClassData data = null;
            String contentEncoding = null;

            // Prefer the pack200-gzip version when the client accepts it
            if (s_checkingAcceptionEncoding) {
                String acceptEncoding = request.getHeader(ACCEPT_ENCODING);
                // This is a case-insensitive substring match on the whole header value.
                if (acceptEncoding != null && acceptEncoding.toLowerCase().indexOf(PACK200_GZIP_ENCODING) > -1) {
                    try {
                        // The packed copy is looked up as "<name>.pack.gz", for example
                        // "lib/app.jar.pack.gz". The encoding is set only after that lookup
                        // succeeds.
                        data = _clientClassService.find(requestedClass + PACK_GZ_EXTENSION);
                        contentEncoding = PACK200_GZIP_ENCODING;
                    }

                    // In the event that the compressed version of the file could
                    // not be loaded, just forget it and use the uncompressed
                    // version instead.
                    catch (ClassNotFoundException e) {
                    }
                    catch (IOException e1) {
                    }
                    catch (Exception e3) {
                    }
                }
            }

            // A ClassNotFoundException from this lookup becomes a 404. An IOException propagates
            // out of service().
            if (data == null) {
                data = _clientClassService.find(requestedClass);
            }

            // When the client's copy is current, the response is a bare 304 with no body, no
            // Last-Modified header and no encoding.
            if (data.isClassDataNewer(lastModifiedOnClient)) {

                // make sure we set the proper content encoding
                if (contentEncoding != null) {
                    // Sending this header is tied to the packed body actually being chosen. If the
                    // plain bytes were sent with it, the client would try to decode them.
                    response.addHeader(CONTENT_ENCODING_ATTRIBUTE, contentEncoding);
                }


                // If we're passing back the bytes that represent the requested
                // class, make sure we also pass back the class timestamp
                response.setDateHeader(LAST_MODIFIED_HEADER, data.getTimestamp());

                // the content type comes from the configured extension map,
                // or falls back to the default content type
                response.setContentType(getContentType(requestedClass));
                // The content type above is taken from the requested name, not the .pack.gz name,
                // so it describes the original file even when the packed body is sent.
                response.setContentLength(data.getLength());

                // HEAD requests get every header, including the length, but no body.
                if (!HTTP_HEAD_METHOD.equalsIgnoreCase(request.getMethod()))       {

                    OutputStream os = response.getOutputStream();
                    os.write(data.getBytes());
                    os.flush();
                    os.close();
                }
            } else {
                // The client has an up to date version of the class, so
                // return a proper response
                response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
            }

        }
        catch (ClassNotFoundException e) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, requestedClass);
        }
    }


    /**
     * Loads the map from file extensions (.gif, .jpg, etc) to the expected
     * MIME content-type for the extension.
     */
    private void loadFileExtensionToContentTypeMap() {
        // Keys are trimmed and lowercased. They must include the leading dot, because
        // getFileExtension returns ".gif" and not "gif". Entries missing either attribute are
        // logged and skipped.
        List entries = Configuration.getElements(ENTRIES, "obnonor.xml");
        for (Iterator i = entries.iterator(); i.hasNext(); ) {
            Element entry = (Element) i.next();

            String extension = entry.getAttribute(EXTENSION_ATTRIBUTE);
            String contentType = entry.getAttribute(CONTENT_TYPE_ATTRIBUTE);

            // add the contentType to the Map
            if (extension != null && contentType != null) {
                extension = extension.trim().toLowerCase();
                contentType = contentType.trim();

                // If an extension appears more than once, the later entry wins.
                _extensionToContentType.put(extension, contentType);
            }
            // format error
            else {
                _log.error(
                    ResourceDictionary.getMessage(
                        MSG_ERROR_MALFORMED_MAP_ENTRY,
                        ClientClassLoaderServlet.class,
                        new String[] { entry.toXml(true) }));
            }
        }
    }



    /**
     * Returns the expected MIME content type for the given filename
     * based upon the extension for the file.
     */
    private String getContentType(String filename) {

        String extension = getFileExtension(filename);

        String contentType = null;
        if (extension == null) {
            contentType = DEFAULT_CONTENT_TYPE;

        } else {
            // Lowercasing the lookup here matches the lowercased keys, so "logo.GIF" finds ".gif".
            contentType = (String) _extensionToContentType.get(extension.toLowerCase());

            if (contentType == null) {
                contentType = DEFAULT_CONTENT_TYPE;
            }
        }

        return contentType;
    }



    /**
     * Returns the extension used by the given filename.
     */
    private String getFileExtension(String filename) {

        // The last dot is searched for across the whole path. "dir.v2/readme" gives ".v2/readme",
        // which falls back to the default type. A name that starts with its only dot, such as
        // ".hidden", has no extension.
        int index = filename.lastIndexOf(".");
        String extension = null;

        if (index > 0) {
            extension = filename.substring(index);
        }

        return extension;
    }

}
