package com.obnonor.server.servlet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The client's classes and resources as /ClientClassLoader/* serves them: from the client
 * classpath of client.xml and from the plugins found in the plugin folders of obnonor.xml.
 */
public class ClientClassLoaderServletTest
{
    static final byte[] HELLO = "bytes of com.example.Hello".getBytes(StandardCharsets.UTF_8);
    static final byte[] CHART = "bytes of com.example.Chart".getBytes(StandardCharsets.UTF_8);
    static final byte[] LOGO = "the chart plugin's logo".getBytes(StandardCharsets.UTF_8);

    @TempDir
    static Path s_overlay;

    private static OverlaidWebApp s_app;

    private static byte[] s_toolsJar;

    @BeforeAll
    static void startServer() throws Exception
    {
        OverlaidWebApp.write(s_overlay, "WEB-INF/obnonor-client.xml", ("<client-app><client-classpath>"
            + "<directory path='/WEB-INF/client/classes/'/>"
            + "</client-classpath></client-app>").getBytes(StandardCharsets.UTF_8));
        OverlaidWebApp.write(s_overlay, "WEB-INF/client/classes/com/example/Hello.class", HELLO);
        // a plugin: its lib/ jars join the client classpath, its other entries are its resources
        OverlaidWebApp.write(s_overlay, "WEB-INF/client/plugins/chart.zip",
            zip("lib/chart.jar", zip("com/example/Chart.class", CHART), "images/logo.txt", LOGO));
        // a pre-loaded plugin: its lib/ jars are served under a logical name
        s_toolsJar = zip("com/example/Tool.class", HELLO);
        OverlaidWebApp.write(s_overlay, "WEB-INF/client/plugins/pre-loaded/tools.jar", zip("lib/tools.jar", s_toolsJar));
        s_app = OverlaidWebApp.start(s_overlay);
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    @Test
    void aClientClassIsServedAndAnUnchangedOneAnswered304() throws Exception
    {
        HttpResponse<byte[]> response = s_app.get("/ClientClassLoader/com/example/Hello.class");
        assertEquals(200, response.statusCode());
        assertArrayEquals(HELLO, response.body());
        assertEquals("application/java-vm", response.headers().firstValue("Content-Type").orElse(""));
        String lastModified = response.headers().firstValue("Last-Modified").orElseThrow();

        HttpResponse<byte[]> again = s_app.get("/ClientClassLoader/com/example/Hello.class", "If-Modified-Since", lastModified);
        assertEquals(304, again.statusCode());
        assertEquals(0, again.body().length);

        // a copy older than the class gets the class
        assertEquals(200, s_app.get("/ClientClassLoader/com/example/Hello.class",
            "If-Modified-Since", "Thu, 01 Jan 1970 00:00:10 GMT").statusCode());
    }

    @Test
    void thePluginsOfThePluginFoldersAreServed() throws Exception
    {
        // the plugin's jar is on the client classpath
        assertArrayEquals(CHART, s_app.get("/ClientClassLoader/com/example/Chart.class").body());
        // its resources by plugin key
        HttpResponse<byte[]> logo = s_app.get("/ClientClassLoader/nxplugin-chart/images/logo.txt");
        assertEquals(200, logo.statusCode());
        assertArrayEquals(LOGO, logo.body());
        // the jar of the pre-loaded plugin under its logical name
        assertArrayEquals(s_toolsJar, s_app.get("/ClientClassLoader/nxplugin-tools-tools.jar").body());

        Object plugins = s_app.loadClass("com.obnonor.server.services.ServiceManager")
            .getMethod("getServiceByName", String.class).invoke(null, "PluginManager");
        assertEquals(Set.of("chart", "tools"), plugins.getClass().getMethod("getPluginKeys").invoke(plugins));
    }

    @Test
    void missingResourcesOtherMethodsAndNoPackedCopy() throws Exception
    {
        assertEquals(404, s_app.get("/ClientClassLoader/com/example/Missing.class").statusCode());
        assertEquals(404, s_app.get("/ClientClassLoader").statusCode());
        // PLUGIN-INF of a plugin is never served
        assertEquals(404, s_app.get("/ClientClassLoader/nxplugin-chart/PLUGIN-INF/plugin.xml").statusCode());

        HttpResponse<String> put = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create(s_app.url("/ClientClassLoader/com/example/Hello.class")))
                .PUT(HttpRequest.BodyPublishers.ofString("x")).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(405, put.statusCode());

        // a client taking pack200-gzip gets the plain class when there is no packed copy
        HttpResponse<byte[]> plain = s_app.get("/ClientClassLoader/com/example/Hello.class", "Accept-Encoding", "pack200-gzip");
        assertArrayEquals(HELLO, plain.body());
        assertFalse(plain.headers().firstValue("Content-Encoding").isPresent());
        assertTrue(plain.headers().firstValue("Last-Modified").isPresent());
    }

    /**
     * A zip of the entries given as name, content, name, content ...
     */
    static byte[] zip(Object... entries) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes))
        {
            for (int i = 0; i < entries.length; i += 2)
            {
                zip.putNextEntry(new ZipEntry((String)entries[i]));
                zip.write((byte[])entries[i + 1]);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
