/*
 * Checks gzip between the server and the client: a file sent from its ready-made .gz copy, and
 * responses that the CompressionFilter compresses on the fly. The web application starts once for
 * the class over a temporary overlay holding a text file, its gzip copy with a fixed modification
 * time, and an override descriptor. That descriptor maps the nested OutputServlet to /output
 * behind the filter. TEXT, NON_ASCII and s_gz are shared by the setup, the servlet and the checks,
 * and gzip and gunzip act as the reference codec.
 */
package com.obnonor.server.servlet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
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

import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

/**
 * Gzip between the server and the client: a file served from its .gz copy by /CompressedFile/*,
 * and the responses the CompressionFilter compresses (the launch files and the desktop manifest,
 * and those of the test's OutputServlet, put behind the filter at /output).
 */
public class CompressionFilterTest
{
    /**
     * 26 ASCII characters repeated 20 times, so 520 characters and 520 bytes in any
     * ASCII-compatible charset.
     */
    static final String TEXT = "The notes of the release.\n".repeat(20);
    /**
     * Twelve characters: fifteen bytes in UTF-8 (ö, ß and é take two each) but twelve in
     * ISO-8859-1, so decoding with the wrong charset fails the comparison.
     */
    static final String NON_ASCII = "Größe, café\n";

    @TempDir
    static Path s_overlay;

    private static OverlaidWebApp s_app;

    /**
     * The exact compressed bytes, compared byte for byte with what the server sends and written
     * as-is by the servlet's self-compressing case.
     */
    private static byte[] s_gz;

    @BeforeAll
    static void startServer() throws Exception
    {
        OverlaidWebApp.write(s_overlay, "docs/notes.txt", TEXT.getBytes(StandardCharsets.UTF_8));
        s_gz = gzip(TEXT.getBytes(StandardCharsets.UTF_8));
        // The returned path of the copy is kept so that its modification time can be set.
        Path gz = OverlaidWebApp.write(s_overlay, "docs/notes.txt.gz", s_gz);
        // a time of whole seconds, as an HTTP date carries it
        Files.setLastModifiedTime(gz, FileTime.fromMillis(1700000000000L));
        // The filter is mapped by servlet name rather than by URL, so only OutputServlet's
        // responses pass through it.
        OverlaidWebApp.write(s_overlay, "WEB-INF/override-web.xml", ("<web-app xmlns='https://jakarta.ee/xml/ns/jakartaee' version='6.0'>"
            + "<servlet><servlet-name>OutputServlet</servlet-name><servlet-class>" + OutputServlet.class.getName() + "</servlet-class></servlet>"
            + "<servlet-mapping><servlet-name>OutputServlet</servlet-name><url-pattern>/output</url-pattern></servlet-mapping>"
            + "<filter-mapping><filter-name>CompressionFilter</filter-name><servlet-name>OutputServlet</servlet-name></filter-mapping>"
            + "</web-app>").getBytes(StandardCharsets.UTF_8));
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
        // A list of encodings is sent to check that gzip is found in it, not only when it stands
        // alone.
        HttpResponse<byte[]> response = s_app.get("/CompressedFile/docs/notes.txt", "Accept-Encoding", "gzip, deflate");
        assertEquals(200, response.statusCode());
        assertEquals("gzip", response.headers().firstValue("Content-Encoding").orElse(""));
        assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("text/plain"));
        // The body equals the stored .gz bytes exactly, so the copy is sent unchanged rather than
        // compressed again.
        assertArrayEquals(s_gz, response.body());
        String lastModified = response.headers().firstValue("Last-Modified").orElseThrow();
        // The Last-Modified value sent back as If-Modified-Since must match the copy's time, and
        // the answer is then 304 with no body.
        assertEquals(304, s_app.get("/CompressedFile/docs/notes.txt", "Accept-Encoding", "gzip", "If-Modified-Since", lastModified).statusCode());

        // a client without gzip gets the file itself
        HttpResponse<byte[]> plain = s_app.get("/CompressedFile/docs/notes.txt");
        assertEquals(TEXT, new String(plain.body(), StandardCharsets.UTF_8));
        assertFalse(plain.headers().firstValue("Content-Encoding").isPresent());

        assertEquals(404, s_app.get("/CompressedFile/docs/missing.txt", "Accept-Encoding", "gzip").statusCode());
        // The bare prefix names no file, and it gets a 404 just as a missing file does.
        assertEquals(404, s_app.get("/CompressedFile").statusCode());
    }

    @Test
    void theResponsesOfTheFilteredServletsAreCompressed() throws Exception
    {
        // Fetched without Accept-Encoding first, to get the uncompressed manifest for comparison.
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

    @Test
    void theWriterEncodesWithTheCharacterEncodingOfTheResponse() throws Exception
    {
        // The content type with its charset is passed to the servlet as a query parameter; the
        // servlet writes NON_ASCII through its writer.
        HttpResponse<byte[]> latin1 = s_app.get("/output?type=text/plain;charset=ISO-8859-1", "Accept-Encoding", "gzip");
        assertEquals("gzip", latin1.headers().firstValue("Content-Encoding").orElse(""));
        assertEquals(NON_ASCII, new String(gunzip(latin1.body()), StandardCharsets.ISO_8859_1));

        // text/xml without a charset (the desktop manifest) is written as UTF-8
        HttpResponse<byte[]> xml = s_app.get("/output?type=text/xml", "Accept-Encoding", "gzip");
        assertEquals(NON_ASCII, new String(gunzip(xml.body()), StandardCharsets.UTF_8));
    }

    @Test
    void aContentLengthIsIgnoredWhileTheResponseIsCompressed() throws Exception
    {
        // Each way a servlet can set a length is tried: as a long, as a string header, as an added
        // header in lower case, and as int headers. A status of 200 and a full, intact
        // decompressed body show that the 520-byte length was not sent with the shorter gzip body.
        for (String length : new String[] { "long", "header", "addHeader", "intHeader", "addIntHeader" })
        {
            HttpResponse<byte[]> response = s_app.get("/output?length=" + length, "Accept-Encoding", "gzip");
            assertEquals(200, response.statusCode(), length);
            assertEquals("gzip", response.headers().firstValue("Content-Encoding").orElse(""), length);
            assertEquals(TEXT, new String(gunzip(response.body()), StandardCharsets.UTF_8), length);
        }

        // a servlet that compresses itself keeps the length it sets
        HttpResponse<byte[]> own = s_app.get("/output?length=gzip", "Accept-Encoding", "gzip");
        // Because the servlet already set Content-Encoding: gzip itself, the filter leaves its
        // length and body alone.
        assertEquals(String.valueOf(s_gz.length), own.headers().firstValue("Content-Length").orElse(""));
        assertArrayEquals(s_gz, own.body());
    }

    /**
     * Behind the CompressionFilter: ?type= writes NON_ASCII through the writer with that content
     * type; ?length= sets the length of TEXT as named (long, header ...), or (gzip) compresses TEXT
     * itself and sets that length, then sends the headers (flush) and writes the body through the
     * stream.
     */
    public static class OutputServlet extends HttpServlet
    {
        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException
        {
            // The type branch returns early and writes through the writer; every other request
            // writes bytes through the output stream.
            if (req.getParameter("type") != null)
            {
                res.setContentType(req.getParameter("type"));
                res.getWriter().print(NON_ASCII);
                return;
            }
            byte[] body = TEXT.getBytes(StandardCharsets.UTF_8);
            // Any value other than the five named ones, including gzip, takes the default branch.
            switch (req.getParameter("length"))
            {
                case "long" -> res.setContentLengthLong(body.length);
                case "header" -> res.setHeader("Content-Length", String.valueOf(body.length));
                // A lower-case header name checks that Content-Length is recognised whatever its
                // case.
                case "addHeader" -> res.addHeader("content-length", String.valueOf(body.length));
                case "intHeader" -> res.setIntHeader("Content-Length", body.length);
                case "addIntHeader" -> res.addIntHeader("Content-Length", body.length);
                default ->
                {
                    res.setHeader("Content-Encoding", "gzip");
                    body = s_gz;
                    res.setContentLengthLong(body.length);
                }
            }
            ServletOutputStream out = res.getOutputStream();
            // Flushing commits the response, so the headers go out before any byte of the body and
            // must already hold whatever length is kept.
            out.flush();
            out.write(body);
        }
    }

    /**
     * Closing the gzip stream at the end of the try writes the gzip trailer, so toByteArray
     * returns a complete member.
     */
    static byte[] gzip(byte[] bytes) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out))
        {
            gzip.write(bytes);
        }
        return out.toByteArray();
    }

    /**
     * Reads the whole decompressed body, for comparison as text or bytes.
     */
    static byte[] gunzip(byte[] bytes) throws Exception
    {
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(bytes)))
        {
            return gzip.readAllBytes();
        }
    }
}
