package com.obnonor.nfc.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.obnonor.server.servlet.EmbeddedWebApp;
import com.obnonor.server.servlet.OverlaidWebApp;

/**
 * NFC components of a session's UI document in the running web application (the example nfc.xal and
 * nfc-listen.jsp): a page registers a
 * command listener on a button, the client's event for it reaches NfcEventServlet, and the
 * listener's change of a label goes back to the client.
 */
class NfcEventServletTest
{
    static final String CSP = "xmlns:csp=\"http://obnonor.com/protocol\"";

    @TempDir
    static Path s_overlay;

    private static OverlaidWebApp s_app;

    @BeforeAll
    static void startServer() throws Exception
    {
        s_app = OverlaidWebApp.start(s_overlay);
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    private static String handleEvent(HttpClient client, String url) throws Exception
    {
        String protocol = "<protocol><csp:command-list " + CSP + "><csp:handle-event url=\"" + url
            + "\"/></csp:command-list></protocol>";
        HttpResponse<String> response = s_app.post(client, protocol);
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }

    private static HttpResponse<String> send(HttpClient client, String method, String path) throws Exception
    {
        return client.send(HttpRequest.newBuilder(URI.create(s_app.url(path)))
            .method(method, HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void theButtonsCommandListenerChangesTheLabel() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        HttpResponse<String> openResponse = s_app.post(client, "<protocol><csp:command-list " + CSP + "><csp:create-session>"
            + "<client-info><platform>test</platform></client-info></csp:create-session>"
            + "<csp:handle-event url=\"/nfc.xal\"/></csp:command-list></protocol>");
        String opened = openResponse.body();
        assertTrue(opened.contains("<button id=\"nfcButton\""), opened);

        // registering the listener writes the server handler into the button, and the client learns it
        String registered = handleEvent(client, "/nfc-listen.jsp");
        assertTrue(registered.contains("onCommand") && registered.contains("nfcServerEventHandler"), registered);

        // the client's event for that handler: the listener runs and the label's change goes back
        String pressed = handleEvent(client, "nfcServerEventHandler?id=nfcButton&amp;event=onCommand");
        assertTrue(pressed.contains("select=\"id(&apos;nfcLabel&apos;)\"") && pressed.contains("value=\"Pressed by nfcButton\""),
            pressed);

        // when the session ends, the application of its UI document is dropped
        String sessionId = EmbeddedWebApp.sessionId(openResponse);
        Object manager = s_app.loadClass("com.obnonor.server.services.ServiceManager").getMethod("getSessionManager").invoke(null);
        Object session = manager.getClass().getMethod("findById", String.class).invoke(manager, sessionId);
        Object registry = session.getClass().getMethod("getDocumentRegistry").invoke(session);
        Object ui = registry.getClass().getMethod("getUiDocument").invoke(registry);
        java.lang.reflect.Field applications = s_app.loadClass("com.obnonor.nfc.components.ApplicationImpl").getDeclaredField("s_docToAppMap");
        applications.setAccessible(true);
        assertTrue(((java.util.Map<?, ?>)applications.get(null)).containsKey(ui));
        Object httpSession = session.getClass().getMethod("getHttpSession").invoke(session);
        httpSession.getClass().getMethod("invalidate").invoke(httpSession);
        assertFalse(((java.util.Map<?, ?>)applications.get(null)).containsKey(ui));
    }

    @Test
    void eventsSentStraightToTheServlet() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        s_app.post(client, "<protocol><csp:command-list " + CSP + "><csp:create-session>"
            + "<client-info><platform>test</platform></client-info></csp:create-session>"
            + "<csp:handle-event url=\"/nfc.xal\"/></csp:command-list></protocol>");
        handleEvent(client, "/nfc-listen.jsp");

        // an id no component has, and an event type the button has no listener for: nothing runs
        assertEquals(200, send(client, "GET", "/nfcServerEventHandler?id=noSuchComponent&event=onCommand").statusCode());
        assertEquals(200, send(client, "GET", "/nfcServerEventHandler?id=nfcButton&event=onNoSuchEvent").statusCode());
        // only GET and POST carry events
        HttpResponse<String> put = send(client, "PUT", "/nfcServerEventHandler?id=nfcButton&event=onCommand");
        assertEquals(405, put.statusCode());

        String ping = "<protocol><csp:command-list " + CSP + "><csp:ping id=\"1\"/></csp:command-list></protocol>";
        String updates = s_app.post(client, ping).body();
        assertFalse(updates.contains("Pressed by"), updates);

        // the button's command: the label's change goes to the client with its next request
        assertEquals(200, send(client, "GET", "/nfcServerEventHandler?id=nfcButton&event=onCommand").statusCode());
        updates = s_app.post(client, ping).body();
        assertTrue(updates.contains("select=\"id(&apos;nfcLabel&apos;)\"") && updates.contains("value=\"Pressed by nfcButton\""),
            updates);
    }
}
