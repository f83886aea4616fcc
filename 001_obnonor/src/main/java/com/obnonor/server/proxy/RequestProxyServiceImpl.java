/*
 * Forwards an incoming servlet request to a URL and copies the reply back into the servlet
 * response. Headers in either direction are filtered through two lowercase exclusion sets that
 * init fills from configuration. proxyRequest opens the connection and times the call with a
 * performance-meter token. sendRequest then copies the allowed headers, the method and any body.
 * readResponse walks the reply's header fields by index, copies the allowed ones and streams the
 * body through transfer, which borrows a pooled buffer. Until init has run, the sets are empty and
 * every header is copied.
 */
package com.obnonor.server.proxy;

import com.obnonor.common.util.Configuration;
import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implementation of the request proxy service.
 */

public class RequestProxyServiceImpl extends ServiceImpl implements RequestProxyService {

    /**
     * Looked up once at class load from the resource bundle keyed by this class; getDescription
     * and getStatusDetails return these texts unchanged.
     */
    private static final String DESCRIPTION = ResourceDictionary.getMessage("serviceDescription",RequestProxyServiceImpl.class);
    private static final String REQUEST_HEADERS_EXCLUDED_DESCRIPTION = ResourceDictionary.getMessage("requestHeadersExclusionDescription",RequestProxyServiceImpl.class);
    private static final String RESPONSE_HEADERS_EXCLUDED_DESCRIPTION = ResourceDictionary.getMessage("responseHeadersExclusionDescription",RequestProxyServiceImpl.class);
    
    /**
     * These are message keys, not texts; each is resolved through ResourceDictionary with its
     * arguments only when debug logging is on.
     */
    private static final String MSG_MAKING_REQUEST = "makingRequest";
    private static final String MSG_READING_RESPONSE = "readingResponse";
    private static final String MSG_SETTING_REQUEST_HEADER = "settingRequestHeader";
    private static final String MSG_SETTING_RESPONSE_HEADER = "settingResponseHeader";
    private static final String MSG_NOT_SETTING_REQUEST_HEADER = "notSettingRequestHeader";
    private static final String MSG_NOT_SETTING_RESPONSE_HEADER = "notSettingResponseHeader";
    private static final String MSG_INSPECTING_RESPONSE_HEADER = "inspectingResponseHeader";
    private static final String MSG_DETECTED_HTTP_RESPONSE_CODE = "detectedHttpResponseCode";

    /**
     * Size of the pooled buffer used by transfer, read once at class load; the default is 16 *
     * 1024 = 16384 bytes, and intValue narrows the configured long to an int.
     */
    private static final int TRANSFER_BUFFER_SIZE =
        Configuration.getSize(
            "/server/request-proxy-service/transfer-buffer-size",
            "obnonor.xml",
            16 * 1024L).intValue();

    /**
     * Configuration paths whose matching elements each give one header name to exclude.
     */
    private static final String REQUEST_HEADER_EXCLUSION =
        "/server/request-proxy-service/excluded-request-headers/header";
    private static final String RESPONSE_HEADER_EXCLUSION =
        "/server/request-proxy-service/excluded-response-headers/header";

    private static RequestProxyServiceImpl s_instance = null;

    /**
     * Lazily creates the single instance; synchronized so that two first callers cannot each build
     * one.
     */
    public static synchronized RequestProxyServiceImpl getInstance() {
        if (s_instance == null) {
            s_instance = new RequestProxyServiceImpl();
        }
        return s_instance;
    }

    /**
     * Names are stored lowercased, so a configured "Content-Length" also matches "content-length"
     * in sendRequest and readResponse; names differing only in case collapse into one entry.
     */
    private HashSet _requestExclusionSet = new HashSet();
    private HashSet _responseExclusionSet = new HashSet();

    /**
     * As this class is intended to be a singleton the constructor is private.
     */
    private RequestProxyServiceImpl() {
    }

    public String getDescription() {
        return DESCRIPTION;
    }
    
    /**
     * Adds to the existing sets rather than replacing them, and deinit clears nothing, so names
     * from an earlier init stay in place.
     */
    protected synchronized void init() throws ServiceException {
        List requestHeadersExcluded = Configuration.getStrings(REQUEST_HEADER_EXCLUSION, "obnonor.xml");

        for (Iterator i = requestHeadersExcluded.iterator(); i.hasNext();) {
            String name = (String) i.next();
            _requestExclusionSet.add(name.toLowerCase());
        }

        List responseHeadersExcluded = Configuration.getStrings(RESPONSE_HEADER_EXCLUSION, "obnonor.xml");

        for (Iterator i = responseHeadersExcluded.iterator(); i.hasNext();) {
            String name = (String) i.next();
            _responseExclusionSet.add(name.toLowerCase());
        }
    }

    protected synchronized void deinit() throws ServiceException {
    }

    /**
     * Prints each set under its description, one indented name per line, in HashSet iteration
     * order, which is not sorted.
     */
    protected synchronized String getStatusDetails() {
        StringBuffer buff = new StringBuffer();
        
        buff.append(REQUEST_HEADERS_EXCLUDED_DESCRIPTION).append("\n");
        for( Iterator i = _requestExclusionSet.iterator(); i.hasNext(); ) {
            buff.append("    ").append(i.next()).append("\n");
        }

        buff.append(RESPONSE_HEADERS_EXCLUDED_DESCRIPTION).append("\n");
        for( Iterator i = _responseExclusionSet.iterator(); i.hasNext(); ) {
            buff.append("    ").append(i.next()).append("\n");
        }

        return buff.toString();
    }

    /* (non-Javadoc)
     * @see com.obnonor.server.proxy.RequestProxyService#proxyRequest(java.net.URL, jakarta.servlet.http.HttpServletRequest, jakarta.servlet.http.HttpServletResponse)
     */
    public void proxyRequest(URL url, HttpServletRequest request, HttpServletResponse response)
        throws IOException, ObnonorException {
        
        // Set only on IOException, so the token is renamed with " FAILURE" before it is stopped. A
        // ObnonorException or runtime exception still stops the token but keeps its name.
        boolean exception = false;
        // The token name carries the full URL, so meter entries for different targets stay apart.
        Token token = getPerformanceMeter().start(new StringBuffer("proxyRequest( ").append(url.toExternalForm()).append(" )").toString());
        URLConnection connection = null;

        try {
            // Opening does not contact the server; the actual connect happens in sendRequest,
            // after headers and method are set.
            connection = url.openConnection();

            connection.setDoInput(true);

            sendRequest(connection, request);
            readResponse(connection, response);
        } catch (IOException e) {
            exception = true;
            throw e;
        } finally {
            // Runs on every exit path, including failures; connections that are not HTTP are left
            // as they are.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
            if( exception && token != null ) {
                token.setName(token.getName()+" FAILURE");
            }
            getPerformanceMeter().stop(token);
        }
    }

    /* (non-Javadoc)
     * @see com.obnonor.server.proxy.RequestProxyService#getRequestHeaderPropagationExclusionSet()
     */
    public Set getRequestHeaderPropagationExclusionSet() {
        Token token = getPerformanceMeter().start("getRequestHeaderPropagationExclusionSet()");

        try {
            // Returns a copy, so callers cannot change the sets used for filtering; the elements
            // are immutable strings.
            return (Set)_requestExclusionSet.clone();
        } finally {
            getPerformanceMeter().stop(token);
        }
    }

    /* (non-Javadoc)
     * @see com.obnonor.server.proxy.RequestProxyService#getResponseHeaderPropagationExclusionSet()
     */
    public Set getResponseHeaderPropagationExclusionSet() {
        Token token = getPerformanceMeter().start("getResponseHeaderPropagationExclusionSet()");

        try {
            return (Set)_responseExclusionSet.clone();
        } finally {
            getPerformanceMeter().stop(token);
        }
    }

    /**
     * Headers, method and the doOutput flag must all be set before connect, because URLConnection
     * rejects these settings once it is connected.
     */
    private void sendRequest(URLConnection connection, HttpServletRequest request)
        throws IOException {
        if (getLog().isDebug()) {
            getLog().debug(
                ResourceDictionary.getMessage(
                    MSG_MAKING_REQUEST,
                    RequestProxyServiceImpl.class,
                    connection.getURL().toString()));
        }

        // What about headers with multiple values?
        // TODO Support headers with multiple values
        for (Enumeration e = request.getHeaderNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();

            // Lowercasing the incoming name matches the lowercase form stored by init.
            if (!_requestExclusionSet.contains(name.toLowerCase())) {
                if (getLog().isDebug()) {
                    getLog().debug(
                        ResourceDictionary.getMessage(
                            MSG_SETTING_REQUEST_HEADER,
                            RequestProxyServiceImpl.class,
                            new String[] {name, request.getHeader(name)
                        }));
                }
                // getHeader gives only the first value of a multi-valued header, and
                // setRequestProperty replaces any earlier value under the same name.
                connection.setRequestProperty(name, request.getHeader(name));
            } else {
                if (getLog().isDebug()) {
                    getLog().debug(
                        ResourceDictionary.getMessage(
                            MSG_NOT_SETTING_REQUEST_HEADER,
                            RequestProxyServiceImpl.class,
                            new String[] {name, request.getHeader(name)
                        }));
                }
            }
        }

        // Only an HTTP connection carries a method; other connections keep their default
        // behaviour.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(request.getMethod());
        }

        // A request whose length is zero or unknown (getContentLength returns -1) sends no body,
        // so doOutput stays false.
        if (request.getContentLength() > 0) {
            connection.setDoOutput(true);
        }

        connection.connect();

        if (request.getContentLength() > 0) {
            // transfer closes the connection's output stream when the copy ends, which completes
            // the body before readResponse reads the reply.
            transfer(request.getInputStream(), connection.getOutputStream());
        }
    }

    private void readResponse(URLConnection connection, HttpServletResponse response)
        throws IOException {
        if (getLog().isDebug()) {
            getLog().debug(
                ResourceDictionary.getMessage(
                    MSG_READING_RESPONSE,
                    RequestProxyServiceImpl.class,
                    connection.getURL().toString()));
        }

        // Walks the header fields by index until both key and value are null. For an HTTP
        // connection, index 0 is the status line with a null key, e.g. null and "HTTP/1.1 200 OK",
        // then index 1 might be "Content-Type" and "text/html".
        for (int index = 0;; index++) {
            String key = connection.getHeaderFieldKey(index);
            String val = null;

            // The value is fetched only for a non-null key or the HTTP status line. On a non-HTTP
            // connection, a null key at index 0 therefore ends the loop at once. Any exception
            // from getHeaderField is logged, and the field is treated as having no value.
            if (key != null || (index == 0 && connection instanceof HttpURLConnection)) {
                try {
                    val = connection.getHeaderField(index);
                } catch (Exception e) {
                    getLog().exception(e);
                }
            }

            // Ends the walk once a field has neither key nor value.
            if (key == null && val == null) {
                break;
            }

            if (getLog().isDebug()) {
                getLog().debug(
                    ResourceDictionary.getMessage(
                        MSG_INSPECTING_RESPONSE_HEADER,
                        RequestProxyServiceImpl.class,
                        new String[] {String.valueOf(index), key, val
                    }));
            }

            // The status line itself is never copied to the response. A status below 200 or of
            // 400 and above, such as "HTTP/1.1 404 Not Found", turns the reply into a 500 error
            // and nothing further is copied.
            if (key == null && index == 0 && connection instanceof HttpURLConnection) {
                if (getLog().isDebug()) {
                    getLog().debug(
                        ResourceDictionary.getMessage(
                            MSG_DETECTED_HTTP_RESPONSE_CODE,
                            RequestProxyServiceImpl.class,
                            val));
                }

                // getResponseCode parses the status line. A 302, for example, falls inside the
                // accepted range, so its headers, including Location unless excluded, are copied
                // and the body is streamed.
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code < 200 || code >= 400) {
                    // The upstream body is never sent; the return skips transfer, and the finally
                    // in proxyRequest still disconnects.
                    response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                    return;
                }
            } else if (val != null && key != null) {
                if (!_responseExclusionSet.contains(key.toLowerCase())) {
                    if (getLog().isDebug()) {
                        getLog().debug(
                            ResourceDictionary.getMessage(
                                MSG_SETTING_RESPONSE_HEADER,
                                RequestProxyServiceImpl.class,
                                new String[] {key, val
                            }));
                    }
                    // setHeader replaces earlier values, so when a key repeats across indexes,
                    // such as several Set-Cookie fields, only the last one reaches the client.
                    response.setHeader(key, val);
                } else {
                    if (getLog().isDebug()) {
                        getLog().debug(
                            ResourceDictionary.getMessage(
                                MSG_NOT_SETTING_RESPONSE_HEADER,
                                RequestProxyServiceImpl.class,
                                new String[] {key, val
                            }));
                    }
                }
            }
        }

        // An HttpURLConnection with a status of 400 or above has returned above; any IOException
        // from the copy reaches the catch in proxyRequest.
        transfer(connection.getInputStream(), response.getOutputStream());
    }

    /**
     * Copies until end of stream and then closes only the output. If a read or write throws, the
     * output stays open, but the buffer is still returned to the pool.
     */
    private void transfer(InputStream input, OutputStream output) throws IOException {
        int read = -1;
        // Reads use buff.length rather than TRANSFER_BUFFER_SIZE, so the loop works with whatever
        // length the pool hands back.
        byte[] buff = ByteBufferPool.checkout(TRANSFER_BUFFER_SIZE);

        try {
            // A read may return zero bytes without ending the stream; only -1 stops the loop.
            while ((read = input.read(buff, 0, buff.length)) != -1) {
                output.write(buff, 0, read);
            }

            output.close();
        } finally {
            ByteBufferPool.checkin(buff);
        }
    }
}
