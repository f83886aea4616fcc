package com.obnonor.server.servlet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Gzip between the server and the client: a file served from its .gz copy by /CompressedFile/*,
 * and the responses the CompressionFilter compresses (the launch files and the desktop manifest).
 */
public class CompressionFilterTest
{
    static final String TEXT = "The notes of the release.\n".repeat(20);

    @TempDir
    static Path s_overlay;

    private static OverlaidWebApp s_app;

    private static byte[] s_gz;

    @BeforeAll
    static void startServer() throws Exception
    {
        OverlaidWebApp.write(s_overlay, "docs/notes.txt", TEXT.getBytes(StandardCharsets.UTF_8));
        s_gz = gzip(TEXT.getBytes(StandardCharsets.UTF_8));
        Path gz = OverlaidWebApp.write(s_overlay, "docs/notes.txt.gz", s_gz);
        // a time of whole seconds, as an HTTP date carries it
        Files.setLastModifiedTime(gz, FileTime.fromMillis(1700000000000L));
        s_app = OverlaidWebApp.start(s_overlay);
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    @Test
    void aFileIsServedFromItsGzipCopy() throws Exception
    {
        HttpResponse<byte[]> response = s_app.get("/CompressedFile/docs/notes.txt", "Accept-Encoding", "gzip, deflate");
        assertEquals(200, response.statusCode());
        assertEquals("gzip", response.headers().firstValue("Content-Encoding").orElse(""));
        assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("text/plain"));
        assertArrayEquals(s_gz, response.body());
        String lastModified = response.headers().firstValue("Last-Modified").orElseThrow();
        assertEquals(304, s_app.get("/CompressedFile/docs/notes.txt", "Accept-Encoding", "gzip", "If-Modified-Since", lastModified).statusCode());

        // a client without gzip gets the file itself
        HttpResponse<byte[]> plain = s_app.get("/CompressedFile/docs/notes.txt");
        assertEquals(TEXT, new String(plain.body(), StandardCharsets.UTF_8));
        assertFalse(plain.headers().firstValue("Content-Encoding").isPresent());

        assertEquals(404, s_app.get("/CompressedFile/docs/missing.txt", "Accept-Encoding", "gzip").statusCode());
        assertEquals(404, s_app.get("/CompressedFile").statusCode());
    }

    @Test
    void theResponsesOfTheFilteredServletsAreCompressed() throws Exception
    {
        String manifest = new String(s_app.get("/DesktopManifestServlet").body(), StandardCharsets.UTF_8);
        assertTrue(manifest.startsWith("<desktopClientManifest "), manifest);

        HttpResponse<byte[]> response = s_app.get("/DesktopManifestServlet", "Accept-Encoding", "gzip");
        assertEquals("gzip", response.headers().firstValue("Content-Encoding").orElse(""));
        assertEquals(manifest, new String(gunzip(response.body()), StandardCharsets.UTF_8));

        // the JNLP file: a page the servlet forwards to, written through the filter
        HttpResponse<byte[]> jnlp = s_app.get("/jnlp", "Accept-Encoding", "gzip");
        assertEquals("gzip", jnlp.headers().firstValue("Content-Encoding").orElse(""));
        assertTrue(new String(gunzip(jnlp.body()), StandardCharsets.UTF_8).contains("<jnlp spec="));
    }

    static byte[] gzip(byte[] bytes) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out))
        {
            gzip.write(bytes);
        }
        return out.toByteArray();
    }

    static byte[] gunzip(byte[] bytes) throws Exception
    {
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(bytes)))
        {
            return gzip.readAllBytes();
        }
    }
}
