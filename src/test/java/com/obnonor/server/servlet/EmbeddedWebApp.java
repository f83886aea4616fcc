package com.obnonor.server.servlet;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.ee10.webapp.WebAppContext;
import org.eclipse.jetty.server.ForwardedRequestCustomizer;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceFactory;

/**
 * The web application (001_obnonor/src/main/webapp with the build's classes) in an embedded Jetty
 * on 127.0.0.1, at a free port. Each start gets its own web application class loader, so the
 * server's static state starts afresh; {@link #loadClass(String)} reaches the server's classes.
 * A Forwarded header (for=address) sets the remote address a request is seen from.
 * <p>
 * {@link #post} sends the protocol as a client does: a multipart/mixed request whose first part
 * is the protocol XML and whose second part (optional) is the request the application's page gets:
 * its headers (X-NX-RequestMethod: GET for a page read with GET, Content-Type ...) and its body.
 */
public class EmbeddedWebApp
{
    private static final String WEBAPP_DIR = "001_obnonor/src/main/webapp";
    private static final String BOUNDARY = "----ObnonorTestBoundary";

    private final Server _server = new Server();
    private final WebAppContext _context = new WebAppContext();
    private int _port;

    public static EmbeddedWebApp start() throws Exception
    {
        EmbeddedWebApp app = new EmbeddedWebApp();
        app.doStart(null);
        return app;
    }

    /**
     * @param overlay a folder whose files are laid over the web application (see OverlaidWebApp), or null
     */
    void doStart(Path overlay) throws Exception
    {
        // only the Forwarded header is taken by the server: the X-Forwarded-* headers reach the application
        ForwardedRequestCustomizer forwarded = new ForwardedRequestCustomizer();
        forwarded.setForwardedOnly(true);
        HttpConfiguration config = new HttpConfiguration();
        config.addCustomizer(forwarded);
        ServerConnector connector = new ServerConnector(_server, new HttpConnectionFactory(config));
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        _server.addConnector(connector);

        // the build's classes (with the resources), loaded child-first by the web application
        File classes = new File(ObnonorServlet.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        ResourceFactory resources = ResourceFactory.of(_server);
        Resource base = resources.newResource(Path.of(WEBAPP_DIR).toRealPath());
        if (overlay != null)
        {
            base = ResourceFactory.combine(resources.newResource(overlay.toRealPath()), base);
            // settings of web.xml the test changes (init parameters ...)
            Path override = overlay.resolve("WEB-INF/override-web.xml");
            if (Files.exists(override))
                _context.addOverrideDescriptor(override.toString());
        }
        _context.setContextPath("/");
        _context.setBaseResource(base);
        _context.setExtraClasspath(classes.getAbsolutePath());
        _context.setThrowUnavailableOnStartupException(true);
        _server.setHandler(_context);
        _server.start();
        _port = connector.getLocalPort();
    }

    public void stop() throws Exception
    {
        _server.stop();
    }

    public String url(String path)
    {
        return "http://127.0.0.1:" + _port + path;
    }

    /**
     * A class of the running web application (not the test's copy).
     */
    public Class<?> loadClass(String name) throws ClassNotFoundException
    {
        return _context.getClassLoader().loadClass(name);
    }

    /**
     * A client: an HTTP client that keeps its cookies.
     */
    public static HttpClient newClient()
    {
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    }

    /**
     * Posts a protocol request to the ObnonorServlet (see {@link #request}).
     */
    public HttpResponse<String> post(HttpClient client, String protocol, String pageHeaders, String pageBody,
                                     String remoteAddress) throws IOException, InterruptedException
    {
        return client.send(request(protocol, pageHeaders, pageBody, remoteAddress),
                           HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
    }

    /**
     * A protocol request to the ObnonorServlet, for a client that reads the answer its own way.
     *
     * @param pageHeaders the header lines of the second part ("Name: value", CRLF between them)
     * @param pageBody the body of the second part; null for no second part
     * @param remoteAddress the address the request comes from (Forwarded), or null
     */
    public HttpRequest request(String protocol, String pageHeaders, String pageBody, String remoteAddress)
    {
        StringBuilder request = new StringBuilder();
        appendPart(request, "Content-Type: text/xml; charset=UTF-8", protocol);
        if (pageBody != null)
            appendPart(request, pageHeaders, pageBody);
        request.append("\r\n--").append(BOUNDARY).append("--\r\n");

        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url("/ObnonorServlet")))
            .header("Content-Type", "multipart/mixed; boundary=" + BOUNDARY)
            .POST(HttpRequest.BodyPublishers.ofString(request.toString(), StandardCharsets.UTF_8));
        if (remoteAddress != null)
            builder.header("Forwarded", "for=" + remoteAddress);
        return builder.build();
    }

    private static void appendPart(StringBuilder request, String headers, String content)
    {
        request.append("\r\n--").append(BOUNDARY).append("\r\n")
            .append(headers).append("\r\n")
            .append("Content-Length: ").append(content.getBytes(StandardCharsets.UTF_8).length).append("\r\n\r\n")
            .append(content);
    }

    /**
     * The bodies of the parts of a multipart response, in order.
     */
    public static List<String> parts(HttpResponse<String> response)
    {
        String type = response.headers().firstValue("Content-Type").orElse("");
        String boundary = "\r\n--" + type.replaceAll(".*boundary=([^;]*).*", "$1").trim();
        List<String> parts = new ArrayList<>();
        String[] pieces = response.body().split(java.util.regex.Pattern.quote(boundary));
        for (int i = 1; i < pieces.length; i++)
        {
            if (pieces[i].startsWith("--"))
                break;
            int bodyStart = pieces[i].indexOf("\r\n\r\n");
            parts.add(bodyStart < 0 ? "" : pieces[i].substring(bodyStart + 4));
        }
        return parts;
    }

    /**
     * The session id of the command list a protocol response carries.
     */
    public static String sessionId(HttpResponse<String> response)
    {
        return parts(response).get(1).replaceAll("(?s).*sessionId=\"([^\"]*)\".*", "$1");
    }
}
