/*
 * Drives the server over HTTP the way a client does, against one embedded web application shared
 * by the class. It also reaches into the server's state by reflection through that application's
 * class loader. Most tests open a session with a cookie-keeping client, post protocol command
 * lists, split the multipart answer into the page part and the protocol part, and then check the
 * protocol XML. serverSession and serverUiElement turn the session id in a response into the
 * server's session object and its UI document elements, so that both sides of document changes can
 * be checked. One test starts a second application of its own, so that stopping it leaves the
 * shared one running.
 */
package com.obnonor.server.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The server in its web application, reached as a client reaches it: start-up and the services'
 * status, a session opened with its first UI document, an event handled by the application's page.
 */
public class ObnonorServletTest
{
    /**
     * The namespace declaration written on every command list, so that the csp: prefix resolves.
     */
    static final String CSP = "xmlns:csp=\"http://obnonor.com/protocol\"";

    /**
     * Creates a session, sending the client's platform as "test", and handles /index.xal in the
     * same request, so the first response already carries the first UI document.
     */
    static final String CREATE_SESSION =
        "<protocol><csp:command-list " + CSP + ">"
        + "<csp:create-session><client-info><platform>test</platform></client-info></csp:create-session>"
        + "<csp:handle-event url=\"/index.xal\"/>"
        + "</csp:command-list></protocol>";

    /**
     * A command list with no session id; the client's cookie is what ties it to a session.
     */
    static final String PING =
        "<protocol><csp:command-list " + CSP + "><csp:ping id=\"1\"/></csp:command-list></protocol>";

    /** the second part of a request for a page read with GET */
    static final String GET = "X-NX-RequestMethod: GET";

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
    void servicesStartAndReportTheirStatus() throws Exception
    {
        // The class comes from the running application's class loader, so its static methods give
        // the state of that application.
        Class<?> manager = s_app.loadClass("com.obnonor.server.services.ServiceManager");
        List<?> services = (List<?>)manager.getMethod("getAllServices").invoke(null);
        // every configured service the licence allows is started
        List<?> configured = (List<?>)s_app.loadClass("com.obnonor.common.util.Configuration")
            .getMethod("getStrings", Object.class).invoke(null, "/server/obnonor-services/service/@class");
        Class<?> licence = s_app.loadClass("com.obnonor.server.licensing.LicenseManager");
        int allowed = 0;
        // The expected count is the number of configured service classes that the licence allows,
        // so a denied service is not expected to start.
        for (Object name : configured)
            if ((Boolean)licence.getMethod("isServiceAllowed", String.class).invoke(null, name)) allowed++;
        assertEquals(allowed, services.size(), "started: " + services);
        for (Object service : services)
        {
            Class<?> type = s_app.loadClass("com.obnonor.server.services.Service");
            assertEquals("Normal", String.valueOf(type.getMethod("getStatus").invoke(service)));
            String report = (String)type.getMethod("getStatusReport").invoke(service);
            assertTrue(report.contains("<status>Normal</status>"), report);
        }
        Object licensing = manager.getMethod("getServiceByName", String.class).invoke(null, "LicensingService");
        String report = (String)licensing.getClass().getMethod("getStatusReport").invoke(licensing);
        // Both figures come from the application's licence, as read by its LicensingService.
        assertTrue(report.contains("Session Limit:\t5") && report.contains("Clustering:\tfalse"), report);
    }

    @Test
    void stoppingTheWebApplicationStopsTheServer() throws Exception
    {
        // A separate instance with its own class loader, so stopping it leaves s_app and its
        // services untouched.
        EmbeddedWebApp app = EmbeddedWebApp.start();
        Class<?> manager = app.loadClass("com.obnonor.server.services.ServiceManager");
        Class<?> licensing = app.loadClass("com.obnonor.server.licensing.LicenseManager");
        assertFalse(((List<?>)manager.getMethod("getAllServices").invoke(null)).isEmpty());

        // The Class objects fetched before the stop still reach that application's statics, which
        // show the services cleared and the licence dropped.
        app.stop();
        assertTrue(((List<?>)manager.getMethod("getAllServices").invoke(null)).isEmpty());
        assertEquals(null, licensing.getMethod("getLicense").invoke(null));
    }

    @Test
    void sessionOpensWithItsFirstUiDocument() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        // The GET header with an empty body makes a second part, so the page /index.xal is read as
        // with GET.
        HttpResponse<String> response = s_app.post(client, CREATE_SESSION, GET, "", null);

        assertEquals(200, response.statusCode());
        List<String> parts = EmbeddedWebApp.parts(response);
        // Two parts: the page's UI document first, then the protocol answer with the session's
        // command list.
        assertEquals(2, parts.size(), response.body());
        assertTrue(parts.get(0).contains("<label id=\"greeting\""), parts.get(0));
        assertTrue(parts.get(1).contains("<csp:session-configuration nag=\"false\">"), parts.get(1));
        assertTrue(parts.get(1).contains("<server-ui-dom-enabled>true</server-ui-dom-enabled>"), parts.get(1));
        // The cookie that later requests on this client send back to stay in the same session.
        assertTrue(response.headers().allValues("Set-Cookie").toString().contains("NX-ServerSessionId="));
        // the page went into the server's copy of the session's UI document as well
        assertTrue(serverUiElement(response, "greeting") != null);
    }

    @Test
    void eventRunsThePageAndItsUiChangeGoesBack() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        s_app.post(client, CREATE_SESSION, GET, "", null);

        String event = "<protocol><csp:command-list " + CSP + "><csp:handle-event url=\"/greet.jsp\"/></csp:command-list></protocol>";
        // The form body goes in the second part, where greet.jsp reads name=Ada as a request
        // parameter and answers with a modification to the greeting label.
        HttpResponse<String> response = s_app.post(client, event,
            "Content-Type: application/x-www-form-urlencoded", "name=Ada", null);

        assertEquals(200, response.statusCode());
        List<String> parts = EmbeddedWebApp.parts(response);
        assertTrue(parts.get(0).contains("<xm:attribute name=\"text\" value=\"Hello, Ada!\"/>"), parts.get(0));
        assertTrue(parts.get(1).startsWith("<protocol><csp:command-list sessionId="), parts.get(1));
        // the server's copy of the UI document took the change too
        assertEquals("Hello, Ada!", serverUiElement(response, "greeting").getClass()
            .getMethod("getAttribute", String.class).invoke(serverUiElement(response, "greeting"), "text"));
    }

    @Test
    void aPageHeaderWithAnEmptyValueIsRead() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        s_app.post(client, CREATE_SESSION, GET, "", null);

        HttpResponse<String> response = s_app.post(client, commands("<csp:handle-event url=\"/greet.jsp\"/>"),
            "Content-Type: application/x-www-form-urlencoded\r\nX-Note:", "name=Ada", null);

        assertEquals(200, response.statusCode());
        assertTrue(EmbeddedWebApp.parts(response).get(0).contains("value=\"Hello, Ada!\""), response.body());
    }

    /**
     * The element of the session's UI document on the server, found by id.
     */
    static Object serverUiElement(HttpResponse<String> response, String id) throws Exception
    {
        // Looks up the session by the id in the response's command list, then walks from the
        // session to its document registry, its UI document and the element with that id.
        Object session = serverSession(response);
        Object registry = session.getClass().getMethod("getDocumentRegistry").invoke(session);
        Object ui = registry.getClass().getMethod("getUiDocument").invoke(registry);
        return ui.getClass().getMethod("getElementById", String.class).invoke(ui, id);
    }

    @Test
    void documentChangesGoBothWays() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        HttpResponse<String> opened = s_app.post(client, CREATE_SESSION, GET, "", null);
        Object label = serverUiElement(opened, "greeting");

        // a change made on the server goes to the client with the next response
        label.getClass().getMethod("setAttribute", String.class, String.class).invoke(label, "text", "Changed");
        HttpResponse<String> response = s_app.post(client, PING, null, null, null);
        String protocol = EmbeddedWebApp.parts(response).get(1);
        assertTrue(protocol.contains("<csp:updates><xm:modifications document=\"ui\""), protocol);
        // The select expression arrives with its quotes escaped as &apos; inside the attribute.
        assertTrue(protocol.contains("select=\"id(&apos;greeting&apos;)\"") && protocol.contains("value=\"Changed\""), protocol);

        // a change made on the client is applied on the server and not sent back
        String updates = "<protocol><csp:command-list " + CSP + "><csp:updates>"
            + "<xm:modifications xmlns:xm=\"http://openxal.org/core/xmodify\"><xm:set-attributes select=\"id('name')\">"
            + "<xm:attribute name=\"text\" value=\"Bob\"/></xm:set-attributes></xm:modifications>"
            + "</csp:updates></csp:command-list></protocol>";
        // The client's modification of the name element is applied to the server's copy.
        response = s_app.post(client, updates, null, null, null);
        Object field = serverUiElement(opened, "name");
        assertEquals("Bob", field.getClass().getMethod("getAttribute", String.class).invoke(field, "text"));
        // The change came from the client, so the answer carries no updates to send it back.
        assertFalse(EmbeddedWebApp.parts(response).get(1).contains("csp:updates"), response.body());
    }

    @Test
    void theEndOfTheHttpSessionEndsTheSession() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        HttpResponse<String> opened = s_app.post(client, CREATE_SESSION, GET, "", null);
        Object session = serverSession(opened);
        Object httpSession = session.getClass().getMethod("getHttpSession").invoke(session);
        // Invalidating the HttpSession directly stands for its expiry; the Obnonor session is
        // expected to end with it.
        httpSession.getClass().getMethod("invalidate").invoke(httpSession);

        assertEquals(Boolean.FALSE, session.getClass().getMethod("isValid").invoke(session));
        HttpResponse<String> response = s_app.post(client, PING, null, null, null);
        // The client still sends its cookie, but its session has ended, so the answer tells it of
        // a timeout.
        assertTrue(EmbeddedWebApp.parts(response).get(1).contains("<csp:session-timeout />"), response.body());
    }

    @Test
    void clientFetchesResourcesSharesDocumentsAndEndsItsSession() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        Object session = serverSession(s_app.post(client, CREATE_SESSION, GET, "", null));
        Object registry = session.getClass().getMethod("getDocumentRegistry").invoke(session);
        // The same registry and method are reused after each request to see whether the shared
        // document is there.
        java.lang.reflect.Method find = registry.getClass().getMethod("findDocument", String.class);

        // a resource fetched for the client comes in the first part, and the client's ping is answered
        HttpResponse<String> response = s_app.post(client, commands("<csp:get-resource url=\""
            + s_app.url("/index.xal") + "\"/><csp:ping id=\"7\"/>"), GET, "", null);
        assertTrue(EmbeddedWebApp.parts(response).get(0).contains("<label id=\"greeting\""), response.body());
        assertTrue(EmbeddedWebApp.parts(response).get(1).contains("<csp:ping-reply id=\"7\" />"), response.body());

        // a document the client shares is kept on the server and takes the client's changes; nothing goes back
        response = s_app.post(client, commands("<csp:register-document name=\"prefs\" location=\"both\">"
            + "<![CDATA[<prefs color=\"red\"/>]]></csp:register-document><csp:updates><xm:modifications document=\"prefs\" "
            + "xmlns:xm=\"http://openxal.org/core/xmodify\"><xm:set-attributes select=\"/prefs\">"
            + "<xm:attribute name=\"color\" value=\"blue\"/></xm:set-attributes></xm:modifications></csp:updates>"), null, null, null);
        Object prefs = find.invoke(registry, "prefs");
        Object root = prefs.getClass().getMethod("getRootElement").invoke(prefs);
        assertEquals("blue", root.getClass().getMethod("getAttribute", String.class).invoke(root, "color"));
        // An empty command list: the client's change is not echoed back.
        assertTrue(EmbeddedWebApp.parts(response).get(1).endsWith(CSP + "></csp:command-list></protocol>"), response.body());
        // until the client drops it
        response = s_app.post(client, commands("<csp:unregister-document name=\"prefs\"/>"), null, null, null);
        assertEquals(null, find.invoke(registry, "prefs"));
        assertTrue(EmbeddedWebApp.parts(response).get(1).endsWith(CSP + "></csp:command-list></protocol>"), response.body());

        // the client ends its session, and is not told of a timeout
        response = s_app.post(client, commands("<csp:exit-session/>"), null, null, null);
        assertEquals(Boolean.FALSE, session.getClass().getMethod("isValid").invoke(session));
        // The command list is self-closed, with no session-timeout inside it, because the client
        // ended the session itself.
        assertTrue(EmbeddedWebApp.parts(response).get(1).endsWith(CSP + " /></protocol>"), response.body());
    }

    @Test
    void aResourceAnsweredWithNoContentIsNoError() throws Exception
    {
        // A throwaway HTTP server on a free local port stands for an outside resource.
        com.sun.net.httpserver.HttpServer upstream =
            com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        upstream.createContext("/empty", exchange -> {
            // Status 204 with length -1 sends no body at all.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        upstream.start();
        try
        {
            HttpClient client = EmbeddedWebApp.newClient();
            s_app.post(client, CREATE_SESSION, GET, "", null);
            HttpResponse<String> response = s_app.post(client, commands("<csp:get-resource url=\"http://127.0.0.1:"
                + upstream.getAddress().getPort() + "/empty\"/><csp:ping id=\"8\"/>"), GET, "", null);

            assertEquals(200, response.statusCode());
            assertTrue(EmbeddedWebApp.parts(response).get(1).contains("<csp:ping-reply id=\"8\" />"), response.body());
        }
        finally
        {
            // Stopped in finally, so the port is released even when an assertion fails.
            upstream.stop(0);
        }
    }

    /**
     * Wraps commands in a command list with no session id, leaving the cookie to pick the session.
     */
    static String commands(String commands)
    {
        return "<protocol><csp:command-list " + CSP + ">" + commands + "</csp:command-list></protocol>";
    }

    @Test
    void requestsTheServerCannotServe() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();

        // not a multipart request
        HttpResponse<String> response = client.send(
            java.net.http.HttpRequest.newBuilder(java.net.URI.create(s_app.url("/ObnonorServlet")))
                .header("Content-Type", "text/xml").POST(java.net.http.HttpRequest.BodyPublishers.ofString(PING)).build(),
            HttpResponse.BodyHandlers.ofString());
        assertEquals(500, response.statusCode());

        // a session the server does not know: the client is told it timed out
        String unknown = "<protocol><csp:command-list sessionId=\"no-such-session\" " + CSP + "><csp:ping id=\"1\"/></csp:command-list></protocol>";
        // An unknown session id is no error: the answer echoes the id with a session-timeout.
        response = s_app.post(client, unknown, null, null, null);
        assertEquals(200, response.statusCode());
        assertTrue(EmbeddedWebApp.parts(response).get(1).contains("sessionId=\"no-such-session\"")
                   && response.body().contains("<csp:session-timeout />"), response.body());

        // a command the protocol does not know
        s_app.post(client, CREATE_SESSION, GET, "", null);
        String bad = "<protocol><csp:command-list " + CSP + "><csp:no-such-command/></csp:command-list></protocol>";
        assertEquals(500, s_app.post(client, bad, null, null, null).statusCode());

        // a session created without the client's information
        String noInfo = "<protocol><csp:command-list " + CSP + "><csp:create-session/></csp:command-list></protocol>";
        // A fresh client without a cookie, so the create-session without client-info opens a new
        // session.
        assertEquals(500, s_app.post(EmbeddedWebApp.newClient(), noInfo, null, null, null).statusCode());
    }

    /**
     * Goes from a response to the server's session object through the session manager of the
     * shared application.
     */
    static Object serverSession(HttpResponse<String> response) throws Exception
    {
        String sessionId = EmbeddedWebApp.sessionId(response);
        Object manager = s_app.loadClass("com.obnonor.server.services.ServiceManager").getMethod("getSessionManager").invoke(null);
        return manager.getClass().getMethod("findById", String.class).invoke(manager, sessionId);
    }
}
