package com.obnonor.server.data;

import com.obnonor.server.servlet.ObnonorServlet;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.jetty.ee10.webapp.WebAppContext;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.ResourceFactory;

/**
 * The web application as EmbeddedWebApp starts it, with a folder of the tests laid over it (its
 * files win) and the test classes on the web application's class path, for a data service
 * configuration that names test classes.
 */
class OverlaidWebApp
{
    private final Server _server = new Server();
    private int _port;

    OverlaidWebApp(String overlayResource) throws Exception
    {
        ServerConnector connector = new ServerConnector(_server);
        connector.setHost("127.0.0.1");
        _server.addConnector(connector);

        WebAppContext context = new WebAppContext();
        ResourceFactory resources = ResourceFactory.of(context);
        File overlay = new File(OverlaidWebApp.class.getResource(overlayResource).toURI());
        context.setContextPath("/");
        context.setBaseResource(ResourceFactory.combine(resources.newResource(overlay.toPath()),
                                                        resources.newResource(new File("001_obnonor/src/main/webapp").toPath())));
        context.setExtraClasspath(codeSource(ObnonorServlet.class) + "," + codeSource(OverlaidWebApp.class));
        context.setThrowUnavailableOnStartupException(true);
        _server.setHandler(context);
        _server.start();
        _port = connector.getLocalPort();
    }

    private static String codeSource(Class<?> cls) throws Exception
    {
        return new File(cls.getProtectionDomain().getCodeSource().getLocation().toURI()).getAbsolutePath();
    }

    void stop() throws Exception
    {
        _server.stop();
    }

    String url(String path)
    {
        return "http://127.0.0.1:" + _port + path;
    }

    /**
     * Opens a session for the client, as SqlDataServiceTest does through the ObnonorServlet.
     */
    void openSession(HttpClient client) throws Exception
    {
        String boundary = "----ObnonorDataTest";
        String protocol = SqlDataServiceTest.CREATE_SESSION;
        String body = "\r\n--" + boundary + "\r\nContent-Type: text/xml; charset=UTF-8\r\nContent-Length: "
                      + protocol.length() + "\r\n\r\n" + protocol + "\r\n--" + boundary + "--\r\n";
        HttpResponse<String> response = client.send(
            HttpRequest.newBuilder(URI.create(url("/ObnonorServlet")))
                .header("Content-Type", "multipart/mixed; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
            HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200)
            throw new IllegalStateException("no session: " + response.body());
    }
}
