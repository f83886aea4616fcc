package com.obnonor.server.servlet;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jetty.ee10.webapp.WebAppContext;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.ResourceFactory;

/**
 * The web application as EmbeddedWebApp starts it (001_obnonor/src/main/webapp with the build's
 * classes, on 127.0.0.1 at a free port, its own class loader), with the files of a test folder
 * laid over it: the test's WEB-INF/obnonor-client.xml, plugins, WEB-INF/classes ... are seen by
 * the server as files of the web application, and the source folder is left as it is. A
 * WEB-INF/override-web.xml of the test folder changes settings of web.xml.
 */
public class OverlaidWebApp
{
    private static final String WEBAPP_DIR = "001_obnonor/src/main/webapp";

    private final Server _server = new Server();
    private final WebAppContext _context = new WebAppContext();
    private int _port;

    public static OverlaidWebApp start(Path overlay) throws Exception
    {
        OverlaidWebApp app = new OverlaidWebApp();
        app.doStart(overlay);
        return app;
    }

    private void doStart(Path overlay) throws Exception
    {
        ServerConnector connector = new ServerConnector(_server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        _server.addConnector(connector);

        File classes = new File(ObnonorServlet.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        ResourceFactory resources = ResourceFactory.of(_server);
        _context.setContextPath("/");
        _context.setBaseResource(ResourceFactory.combine(resources.newResource(overlay.toRealPath()),
            resources.newResource(Path.of(WEBAPP_DIR).toRealPath())));
        _context.setExtraClasspath(classes.getAbsolutePath());
        // settings of web.xml the test changes (init parameters ...)
        Path override = overlay.resolve("WEB-INF/override-web.xml");
        if (Files.exists(override))
            _context.addOverrideDescriptor(override.toString());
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
     * A GET of the path with the headers given as name, value, name, value ...
     */
    public HttpResponse<byte[]> get(String path, String... headers) throws IOException, InterruptedException
    {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url(path)));
        if (headers.length > 0)
            request.headers(headers);
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    /**
     * Posts a protocol request to the ObnonorServlet, the application's page it names read with GET.
     */
    public HttpResponse<String> post(HttpClient client, String protocol) throws IOException, InterruptedException
    {
        String boundary = "----ObnonorTestBoundary";
        String body = "\r\n--" + boundary + "\r\nContent-Type: text/xml; charset=UTF-8\r\nContent-Length: "
            + protocol.getBytes(StandardCharsets.UTF_8).length + "\r\n\r\n" + protocol
            + "\r\n--" + boundary + "\r\nX-NX-RequestMethod: GET\r\nContent-Length: 0\r\n\r\n"
            + "\r\n--" + boundary + "--\r\n";
        return client.send(HttpRequest.newBuilder(URI.create(url("/ObnonorServlet")))
            .header("Content-Type", "multipart/mixed; boundary=" + boundary)
            .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8)).build(),
            HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
    }

    /**
     * Writes a file of the overlay, making its folders.
     */
    public static Path write(Path overlay, String path, byte[] content) throws IOException
    {
        Path file = overlay.resolve(path);
        Files.createDirectories(file.getParent());
        return Files.write(file, content);
    }
}
