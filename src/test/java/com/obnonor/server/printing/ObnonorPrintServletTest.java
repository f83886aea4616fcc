/*
 * Starts the embedded web application once for all tests, with a short document time to live, then
 * drives the print servlet over HTTP. create POSTs the fixed XML page with createDoc=true, a docId
 * and a format, and fetch GETs the result back by the same docId with getDoc=true. Printed
 * documents are looked up by docId, so each test uses ids of its own. The expiry test relies on
 * the time to live set before startup, and the error test expects 500 with the cause in the body.
 */
package com.obnonor.server.printing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.servlet.EmbeddedWebApp;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Printing through ObnonorPrintServlet as web.xml maps it: a client's XML rendered with the
 * default stylesheet into a PDF and a text document, then fetched; printed documents removed after
 * their time to live (the system property printing.xslfo.ttl, here 1.5 s); and the errors of a bad
 * format and of an unknown document.
 */
public class ObnonorPrintServletTest
{
    /**
     * The client's page; the text test checks that its window title and its label text both come
     * through the stylesheet onto the printed page.
     */
    private static final String PAGE =
        "<rootPane xmlns=\"http://openxal.org/ui/java\"><window title=\"Invoice 42\">"
        + "<label text=\"Total: 99 EUR\"/></window></rootPane>";

    private static EmbeddedWebApp s_app;
    private static HttpClient s_client;

    @BeforeAll
    static void startServer() throws Exception
    {
        // Set only around startup and cleared in the finally block, so the 1500 ms time to live
        // does not stay in the JVM for other test classes that start their own application.
        System.setProperty("printing.xslfo.ttl", "1500");
        try
        {
            s_app = EmbeddedWebApp.start();
        }
        finally
        {
            System.clearProperty("printing.xslfo.ttl");
        }
        // One client shared by every test of the class.
        s_client = EmbeddedWebApp.newClient();
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    /**
     * docId and format are joined into the query without encoding, so they must be URL-safe, as
     * every id used here is; the Content-Type charset matches the UTF-8 body.
     */
    private static HttpResponse<byte[]> create(String docId, String format) throws Exception
    {
        return s_client.send(HttpRequest.newBuilder(URI.create(s_app.url(
                                 "/ObnonorPrintServlet?createDoc=true&docId=" + docId + "&docFormat=" + format)))
                                 .header("Content-Type", "text/xml; charset=UTF-8")
                                 .POST(HttpRequest.BodyPublishers.ofString(PAGE, StandardCharsets.UTF_8)).build(),
                             HttpResponse.BodyHandlers.ofByteArray());
    }

    private static HttpResponse<byte[]> fetch(String docId) throws Exception
    {
        return s_client.send(HttpRequest.newBuilder(URI.create(s_app.url(
                                 "/ObnonorPrintServlet?getDoc=true&docId=" + docId))).build(),
                             HttpResponse.BodyHandlers.ofByteArray());
    }

    @Test
    void clientXmlIsPrintedAndFetched() throws Exception
    {
        assertEquals(200, create("invoice", "pdf").statusCode());
        HttpResponse<byte[]> pdf = fetch("invoice");
        assertEquals(200, pdf.statusCode());
        assertEquals("application/pdf", pdf.headers().firstValue("Content-Type").orElse(""));
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF decodes without loss
        // and the text checks on its markers work; the failure message shows its first 20 chars.
        String pdfText = new String(pdf.body(), StandardCharsets.ISO_8859_1);
        assertTrue(pdfText.startsWith("%PDF-") && pdfText.contains("/Type /Page"), pdfText.substring(0, 20));

        // the same page as text shows what the stylesheet put on it
        assertEquals(200, create("invoice-text", "text").statusCode());
        HttpResponse<byte[]> text = fetch("invoice-text");
        assertTrue(text.headers().firstValue("Content-Type").orElse("").startsWith("text/plain"));
        String page = new String(text.body(), StandardCharsets.UTF_8);
        assertTrue(page.contains("Invoice 42") && page.contains("Total: 99 EUR"), page);
    }

    @Test
    void printedDocumentsAreRemovedAfterTheirTimeToLive() throws Exception
    {
        assertEquals(200, create("short-lived", "text").statusCode());
        // With a 1.5 s time to live the document should be gone long before this 10 s deadline;
        // the 200 ms polls stop at the deadline, so a document that never expires fails the
        // assertion below instead of hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (fetch("short-lived").statusCode() == 200 && System.currentTimeMillis() < end)
            Thread.sleep(200);
        // An expired document answers like one that was never printed.
        assertEquals(500, fetch("short-lived").statusCode());
    }

    @Test
    void badFormatAndUnknownDocumentAreErrors() throws Exception
    {
        // "doc" is not a supported format, so creation fails with 500 and names the cause.
        HttpResponse<byte[]> badFormat = create("word", "doc");
        assertEquals(500, badFormat.statusCode());
        assertTrue(new String(badFormat.body(), StandardCharsets.UTF_8).contains("Unsupported document format"));

        HttpResponse<byte[]> unknown = fetch("never-printed");
        assertEquals(500, unknown.statusCode());
        // The error body names the docId that was asked for.
        assertTrue(new String(unknown.body(), StandardCharsets.UTF_8).contains("never-printed"));
    }
}
