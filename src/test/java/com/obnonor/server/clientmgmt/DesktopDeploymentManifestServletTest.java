/*
 * Writes a client jar and an obnonor-client.xml that names it into a temporary overlay, starts the
 * web application over that overlay, and fetches the manifest servlet. The first test parses the
 * manifest, follows its configuration URL to compare the served deployment file byte for byte with
 * the file in the webapp source tree, and gathers the resource elements by path to check the
 * listed XAL page and the overlay jar, with its classpath flag and content type. The second test
 * checks that a WEB-INF file not on the list, an empty resource value and a POST are each refused.
 */
package com.obnonor.server.clientmgmt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.servlet.OverlaidWebApp;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The desktop client's deployment manifest of /DesktopManifestServlet: built from the web
 * application's obnonor-desktop-client-deployment.xml, the file the configuration loader reads,
 * which the manifest also lists and serves; the resources of WEB-INF it lists are served, no
 * others.
 */
public class DesktopDeploymentManifestServletTest
{
    /**
     * Arbitrary text, not a real archive: the test only compares the bytes served with the bytes
     * written, and the content type it is served with.
     */
    static final byte[] APP_JAR = "the bytes of app.jar".getBytes(StandardCharsets.UTF_8);

    /**
     * Static so that JUnit creates it once for the class, before the BeforeAll method writes into
     * it.
     */
    @TempDir
    static Path s_overlay;

    private static OverlaidWebApp s_app;

    @BeforeAll
    static void startServer() throws Exception
    {
        // Both files are written before start, so the application sees them from the beginning;
        // the archive path in obnonor-client.xml must equal this file's path for the jar to appear
        // as a classpath resource.
        OverlaidWebApp.write(s_overlay, "WEB-INF/client/app.jar", APP_JAR);
        OverlaidWebApp.write(s_overlay, "WEB-INF/obnonor-client.xml",
            "<client-app><client-classpath><archive path='/WEB-INF/client/app.jar'/></client-classpath></client-app>"
                .getBytes(StandardCharsets.UTF_8));
        s_app = OverlaidWebApp.start(s_overlay);
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    @Test
    void theManifestListsAndServesTheDeploymentFileAndItsResources() throws Exception
    {
        // Status and content type are checked before parsing, so a wrong answer fails on them
        // rather than inside the XML parser.
        HttpResponse<byte[]> response = s_app.get("/DesktopManifestServlet");
        assertEquals(200, response.statusCode());
        assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("text/xml"));
        // The factory's default is not namespace-aware, so the tag names below are compared
        // exactly as written in the manifest.
        Document manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(response.body()));
        assertEquals("desktopClientManifest", manifest.getDocumentElement().getTagName());

        // the deployment file is the desktop client's configuration, served from WEB-INF
        Element configuration = (Element)manifest.getElementsByTagName("configuration").item(0);
        String deployment = "/WEB-INF/obnonor-desktop-client-deployment.xml";
        // The manifest gives the file as a servlet URL with the path in the resource parameter,
        // and the next assertion fetches that URL as it stands.
        assertEquals("/DesktopManifestServlet?resource=" + deployment, configuration.getAttribute("url"));
        // The expected bytes come from the source tree, relative to the working directory.
        assertArrayEquals(Files.readAllBytes(Path.of("001_obnonor/src/main/webapp" + deployment)),
            s_app.get(configuration.getAttribute("url")).body());

        // Keyed by the path attribute; if two resources had the same path, only the last would be
        // kept.
        Map<String, Element> resources = new HashMap<>();
        NodeList list = manifest.getElementsByTagName("resource");
        for (int i = 0; i < list.getLength(); i++)
            resources.put(((Element)list.item(i)).getAttribute("path"), (Element)list.item(i));
        // the resource the loaded deployment file lists
        assertEquals("/index.xal", resources.get("/index.xal").getAttribute("url"));
        // the client classpath, with its content type
        Element appJar = resources.get("/WEB-INF/client/app.jar");
        assertEquals("true", appJar.getAttribute("isClasspathResource"));
        // The jar is fetched through the URL the manifest gives, so both the listing and the
        // serving are checked.
        HttpResponse<byte[]> jar = s_app.get(appJar.getAttribute("url"));
        assertArrayEquals(APP_JAR, jar.body());
        assertEquals("application/java-archive", jar.headers().firstValue("Content-Type").orElse(""));
    }

    @Test
    void unlistedResourcesAndOtherMethodsAreRefused() throws Exception
    {
        // web.xml exists under WEB-INF yet is refused with 403, so being present is not enough; an
        // empty resource value is refused the same way.
        assertEquals(403, s_app.get("/DesktopManifestServlet?resource=/WEB-INF/web.xml").statusCode());
        assertEquals(403, s_app.get("/DesktopManifestServlet?resource=").statusCode());
        // A POST with no body, answered with 405 Method Not Allowed.
        HttpResponse<String> post = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create(s_app.url("/DesktopManifestServlet")))
                .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(405, post.statusCode());
    }
}
