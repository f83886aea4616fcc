/*
 * Checks that the profiling filter writes an XML record of a session's requests once that
 * session's HttpSession ends. The server starts once for the class over a temporary overlay
 * folder, with an override descriptor that turns on saving to files in /WEB-INF/profiles. The test
 * opens a session with one request and invalidates its HttpSession by reflection through the web
 * application's class loader. It then polls the overlay's profiles folder for the file named after
 * the HttpSession id and checks its fields against that request and its response.
 */
package com.obnonor.server.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The client requests of an HttpSession, recorded by the ClientRequestProfilingFilter of web.xml
 * (on the ObnonorServlet), saving to the folder /WEB-INF/profiles of the web application: its
 * file <HttpSession id>.xml is written there when the HttpSession ends.
 */
public class ClientRequestProfilingFilterTest
{
    @TempDir
    static Path s_overlay;

    private static OverlaidWebApp s_app;

    @BeforeAll
    static void startServer() throws Exception
    {
        // The output folder is created before start-up, so it already exists when the filter is
        // set up with it.
        Files.createDirectories(s_overlay.resolve("WEB-INF/profiles"));
        // The three init parameters send the records to /WEB-INF/profiles, resolved against the
        // application's context, and write them as files.
        OverlaidWebApp.write(s_overlay, "WEB-INF/override-web.xml", ("<web-app xmlns='https://jakarta.ee/xml/ns/jakartaee' version='6.0'>"
            + "<filter><filter-name>ClientRequestProfilingFilter</filter-name>"
            + "<init-param><param-name>outputFolder</param-name><param-value>/WEB-INF/profiles</param-value></init-param>"
            + "<init-param><param-name>relativeToAppContext</param-name><param-value>true</param-value></init-param>"
            + "<init-param><param-name>saveToFiles</param-name><param-value>true</param-value></init-param>"
            + "</filter></web-app>").getBytes(StandardCharsets.UTF_8));
        s_app = OverlaidWebApp.start(s_overlay);
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    @Test
    void theRequestsOfAnEndedSessionAreWrittenToItsFile() throws Exception
    {
        // The session is created by a fresh client with no cookies, which is why
        // hasHttpSessionAtStart is expected to be false below.
        HttpResponse<String> response = s_app.post(EmbeddedWebApp.newClient(), ObnonorServletTest.CREATE_SESSION);
        assertEquals(200, response.statusCode());
        String sessionId = EmbeddedWebApp.sessionId(response);

        // the HttpSession of the Obnonor session ends
        Object manager = s_app.loadClass("com.obnonor.server.services.ServiceManager").getMethod("getSessionManager").invoke(null);
        // The server's classes come from the web application's class loader, so they can only be
        // reached by reflection, not through the test's own copies.
        Object session = manager.getClass().getMethod("findById", String.class).invoke(manager, sessionId);
        Object httpSession = session.getClass().getMethod("getHttpSession").invoke(session);
        // The file is named after the HttpSession id, which is distinct from the Obnonor session
        // id read from the response.
        String httpSessionId = (String)httpSession.getClass().getMethod("getId").invoke(httpSession);
        httpSession.getClass().getMethod("invalidate").invoke(httpSession);

        Path file = s_overlay.resolve("WEB-INF/profiles/" + httpSessionId + ".xml");
        // Polls for at most 100 × 100 ms, about ten seconds, and then moves on; a missing file
        // then fails in readString.
        for (int i = 0; i < 100 && !Files.exists(file); i++)
            Thread.sleep(100);
        // Once the file appears, this extra pause leaves time for the rest of the record to be
        // written before it is read.
        Thread.sleep(200);
        String profile = Files.readString(file, StandardCharsets.UTF_8);
        assertTrue(profile.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"), profile);
        assertTrue(profile.contains("<httpSessionId>" + httpSessionId + "</httpSessionId>"), profile);
        assertTrue(profile.contains("<platform>test</platform>"), profile);
        assertTrue(profile.contains("<url>" + s_app.url("/ObnonorServlet") + "</url>"), profile);
        assertTrue(profile.contains("<nxSession>" + sessionId + "</nxSession>"), profile);
        assertTrue(profile.contains("<responseCode>200</responseCode>"), profile);
        // The recorded length is in bytes, so the body is encoded as UTF-8 before its length is
        // compared.
        assertTrue(profile.contains("<contentLength>" + response.body().getBytes(StandardCharsets.UTF_8).length + "</contentLength>"), profile);
        assertTrue(profile.contains("<hasHttpSessionAtStart>false</hasHttpSessionAtStart>"), profile);
        assertTrue(profile.contains("<hasNxSessionAtEnd>true</hasNxSessionAtEnd>"), profile);
        assertTrue(profile.trim().endsWith("</singleHttpSessionRequestInfo>"), profile);
    }
}
