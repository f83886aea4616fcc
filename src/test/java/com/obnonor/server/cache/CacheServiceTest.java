/*
 * Starts the embedded web application once for the class, posts a gzipped, Java-serialized Vector
 * of five paths to the preload endpoint, and reads the gzipped answer back as a serialized
 * Hashtable keyed by path. The test checks one kind of entry per path: a plain file's text, a
 * JSP's rendered output, an IOException for an absent file or for a JSP under WEB-INF, and no
 * entry at all for a file that is neither XAL nor JSP.
 */
package com.obnonor.server.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.servlet.EmbeddedWebApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The client's preload request (the xalCache of obnonor-reference-framework.xml) to
 * /RfCacheService/getPreloads, as Config.retrievePreloads sends it: a gzipped, serialized Vector of paths.
 */
public class CacheServiceTest
{
    /**
     * Shared by the class: set before the test and stopped after it; it also gives the endpoint's
     * URL.
     */
    private static EmbeddedWebApp s_app;

    @BeforeAll
    static void startServer() throws Exception
    {
        s_app = EmbeddedWebApp.start();
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    @Test
    void thePreloadsAreAnsweredWithTheirContentsOrTheirExceptions() throws Exception
    {
        // One path per case checked below; the answers are looked up by key, so their order here
        // does not matter.
        Vector paths = new Vector();
        paths.add("index.xal");
        paths.add("greet.jsp");
        paths.add("missing.xal");
        paths.add("WEB-INF/web.xml");
        paths.add("WEB-INF/security/login-failure.jsp");

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(body));
        out.writeObject(paths);
        // Closing the object stream also closes the GZIP stream beneath it, which writes the gzip
        // trailer; the body is only complete after this close.
        out.close();
        // Content-Encoding tells the server the body is gzipped; Accept-Encoding asks for a
        // gzipped answer, which the next line checks before the body is decoded as gzip.
        HttpResponse<InputStream> response = EmbeddedWebApp.newClient().send(
            HttpRequest.newBuilder(URI.create(s_app.url("/RfCacheService/getPreloads")))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Content-Encoding", "gzip").header("Accept-Encoding", "gzip")
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(),
            HttpResponse.BodyHandlers.ofInputStream());
        assertEquals("gzip", response.headers().firstValue("Content-Encoding").orElse(""));
        // Each value is either the path's content as a String or the exception raised for it, so
        // the map stays raw and values are cast where used.
        Hashtable contents = (Hashtable) new ObjectInputStream(new GZIPInputStream(response.body())).readObject();

        // A relative path, resolved against the working directory, which must hold the 001_obnonor
        // tree.
        assertEquals(Files.readString(Path.of("001_obnonor/src/main/webapp/index.xal")), contents.get("index.xal"));
        // a JSP is run for its output
        assertTrue(((String) contents.get("greet.jsp")).contains("Hello, stranger!"), (String) contents.get("greet.jsp"));
        // A failure is sent back as the exception object under its path, unlike the web.xml case
        // below, where the key is absent.
        assertInstanceOf(IOException.class, contents.get("missing.xal"));
        // neither XAL nor JSP: not sent
        assertFalse(contents.containsKey("WEB-INF/web.xml"));
        // a JSP of WEB-INF, which the container keeps from clients, is not run
        assertInstanceOf(IOException.class, contents.get("WEB-INF/security/login-failure.jsp"));
    }
}
