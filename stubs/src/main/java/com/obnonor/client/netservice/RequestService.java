// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.netservice;

import com.obnonor.client.ClientSession;
import com.obnonor.xml.ParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the client runtime host (not rebuilt here): sends the session's requests to the
 * server over HTTP and keeps the server's cookies (the HTTP session) between them.
 * <p>URLs: "http(s)://..." as they are; "classpath://path" from the client's class path; any other
 * URL relative to the application URL the session was started with ("/x" and "x" alike). When the
 * server has no file for such a relative URL (404), the file is looked up on the client's class
 * path, where the application's own XAL files ship.
 * <p>An answer with the Content-Encoding gzip is handed on unzipped and without that header;
 * any other Content-Encoding (xml, rf-compressed ...) is left for the caller.
 */
public class RequestService
{
    private static final String CLASSPATH_SCHEME = "classpath://";

    private ClientSession _session;
    private String _baseUrl;
    private CookieManager _cookies = new CookieManager();

    /**
     * @param baseUrl the application URL, for example http://127.0.0.1:8080/app/
     */
    public RequestService(ClientSession session, String baseUrl)
    {
        _session = session;
        _baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public HttpRequest createHttpRequest(String url)
    {
        return new HttpRequest(url);
    }

    public HttpResponse retrieve(String url) throws NetServiceException
    {
        return retrieve(createHttpRequest(url));
    }

    /**
     * Sends the request and reads the answer.
     *
     * @throws NetServiceException when it cannot be sent or the status is 400 or more
     */
    public HttpResponse retrieve(HttpRequest request) throws NetServiceException
    {
        String url = request.getUrl();
        if (url.startsWith(CLASSPATH_SCHEME))
            return readFromClassPath(url, url.substring(CLASSPATH_SCHEME.length()));

        HttpResponse response = send(request, resolve(url));
        if (response.getResponseCode() == 404 && !isAbsolute(url))
        {
            HttpResponse local = findOnClassPath(url);
            if (local != null)
                return local;
        }
        if (response.getResponseCode() >= 400)
            throw new NetServiceException("Request " + url + " failed: HTTP " + response.getResponseCode(),
                    response.getResponseCode());
        return response;
    }

    /**
     * Retrieves the URL as a XAL document and processes it in the session.
     */
    public void retrieveAndProcess(String url) throws NetServiceException, ParserException
    {
        _session.processXml(retrieve(url).toDocument());
    }

    public void retrieveAsynchronously(String url, NetServiceListener listener)
    {
        retrieveAsynchronously(createHttpRequest(url), listener);
    }

    /**
     * Sends the request on a thread of its own and tells the listener the outcome.
     */
    public void retrieveAsynchronously(final HttpRequest request, final NetServiceListener listener)
    {
        Thread thread = new Thread("RequestService " + request.getUrl())
        {
            public void run()
            {
                HttpResponse response;
                try
                {
                    response = retrieve(request);
                }
                catch (NetServiceException e)
                {
                    listener.requestFailed(request.getUrl(), e);
                    return;
                }
                listener.requestCompleted(request.getUrl(), response);
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    private static boolean isAbsolute(String url)
    {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * The absolute URL a request to the URL goes to ("classpath://" URLs are left as they are).
     */
    public String qualifyUrl(String url)
    {
        if (url.startsWith(CLASSPATH_SCHEME))
            return url;
        return resolve(url);
    }

    private String resolve(String url)
    {
        if (isAbsolute(url))
            return url;
        return _baseUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    private HttpResponse send(HttpRequest request, String url) throws NetServiceException
    {
        try
        {
            URI uri = new URI(url);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod(request.getRequestMethod());
            String[] names = request.getHeaderNames();
            String[] values = request.getHeaderValues();
            for (int i = 0; i < names.length; i++)
                connection.addRequestProperty(names[i], values[i]);
            Map cookies = _cookies.get(uri, new HashMap());
            for (Iterator i = cookies.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry entry = (Map.Entry) i.next();
                List list = (List) entry.getValue();
                if (!list.isEmpty())
                    connection.addRequestProperty((String) entry.getKey(), String.join("; ", list));
            }
            byte[] content = request.getContent();
            if (content != null)
            {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(content);
                out.close();
            }
            int code = connection.getResponseCode();
            _cookies.put(uri, connection.getHeaderFields());

            Map headers = new HashMap();
            for (Iterator i = connection.getHeaderFields().entrySet().iterator(); i.hasNext();)
            {
                Map.Entry entry = (Map.Entry) i.next();
                List list = (List) entry.getValue();
                if (entry.getKey() != null && !list.isEmpty())
                    headers.put(((String) entry.getKey()).toLowerCase(), list.get(0));
            }
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = in == null ? new byte[0] : readAll(in);
            // a gzip Content-Encoding is undone here, and its header dropped, as HTTP clients do
            if ("gzip".equalsIgnoreCase((String) headers.get("content-encoding")) && body.length > 0)
            {
                body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
                headers.remove("content-encoding");
                headers.remove("content-length");
            }
            return new HttpResponse(code, headers, body);
        }
        catch (Exception e)
        {
            throw new NetServiceException("Request " + url + " failed: " + e, e);
        }
    }

    private HttpResponse readFromClassPath(String url, String path) throws NetServiceException
    {
        HttpResponse response = findOnClassPath(path);
        if (response == null)
            throw new NetServiceException("Request " + url + " failed: not on the class path", 404);
        return response;
    }

    private HttpResponse findOnClassPath(String path)
    {
        if (path.startsWith("/"))
            path = path.substring(1);
        InputStream in = _session.getClassLoader().getResourceAsStream(path);
        if (in == null)
            return null;
        try
        {
            return new HttpResponse(200, new HashMap(), readAll(in));
        }
        catch (IOException e)
        {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException
    {
        try (in)
        {
            return in.readAllBytes();
        }
    }
}
