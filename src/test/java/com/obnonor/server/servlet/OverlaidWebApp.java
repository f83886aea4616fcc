package com.obnonor.server.servlet;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The web application as EmbeddedWebApp starts it (001_obnonor/src/main/webapp with the build's
 * classes, on 127.0.0.1 at a free port, its own class loader), with the files of a test folder
 * laid over it: the test's WEB-INF/obnonor-client.xml, plugins, WEB-INF/classes ... are seen by
 * the server as files of the web application, and the source folder is left as it is. A
 * WEB-INF/override-web.xml of the test folder changes settings of web.xml.
 */
public class OverlaidWebApp extends EmbeddedWebApp
{
    public static OverlaidWebApp start(Path overlay) throws Exception
    {
        OverlaidWebApp app = new OverlaidWebApp();
        app.doStart(overlay);
        return app;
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
        return post(client, protocol, "X-NX-RequestMethod: GET", "", null);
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
