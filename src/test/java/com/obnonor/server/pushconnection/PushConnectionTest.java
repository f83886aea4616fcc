package com.obnonor.server.pushconnection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.servlet.EmbeddedWebApp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Push connections of the running web application, as a client opens them: what the server has
 * for a session (here a message published by another session to a topic it subscribed to) is
 * pushed down the session's open connection, one connection per session.
 */
@Timeout(60)
public class PushConnectionTest
{
    private static final String CSP = "xmlns:csp=\"http://obnonor.com/protocol\"";

    private static final String CREATE_SESSION = protocol(
        "<csp:create-session><client-info><platform>test</platform></client-info></csp:create-session>"
        + "<csp:handle-event url=\"/index.xal\"/>");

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

    private static String protocol(String commands)
    {
        return "<protocol><csp:command-list " + CSP + ">" + commands + "</csp:command-list></protocol>";
    }

    private static HttpResponse<String> post(HttpClient client, String commands) throws Exception
    {
        return s_app.post(client, protocol(commands), null, null, null);
    }

    /**
     * A new client with its session; returns the session id.
     */
    private static String openSession(HttpClient client) throws Exception
    {
        return EmbeddedWebApp.sessionId(s_app.post(client, CREATE_SESSION, "X-NX-RequestMethod: GET", "", null));
    }

    /**
     * Sends open-push-connection; the response comes with the first thing pushed and streams for
     * as long as the connection lasts. Waits until the server holds the connection.
     */
    private static CompletableFuture<HttpResponse<InputStream>> openPushConnection(HttpClient client, String sessionId)
        throws Exception
    {
        Object before = findPushConnection(sessionId);
        CompletableFuture<HttpResponse<InputStream>> response = client.sendAsync(
            s_app.request(protocol("<csp:open-push-connection/>"), null, null, null), HttpResponse.BodyHandlers.ofInputStream());
        for (int i = 0; i < 100 && (findPushConnection(sessionId) == null || findPushConnection(sessionId) == before); i++)
        {
            Thread.sleep(50);
        }
        assertTrue(findPushConnection(sessionId) != before, "no push connection for " + sessionId);
        return response;
    }

    /**
     * Reads the pushed stream until the text has come, or to its end when the text is null;
     * returns all read.
     */
    private static String readUntil(InputStream pushed, String text) throws Exception
    {
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (text == null || !read.toString("UTF-8").contains(text))
        {
            int n = pushed.read(buffer);
            if (n < 0)
            {
                break;
            }
            read.write(buffer, 0, n);
        }
        return read.toString("UTF-8");
    }

    private static Object findPushConnection(String sessionId) throws Exception
    {
        Object manager = s_app.loadClass("com.obnonor.server.services.ServiceManager")
            .getMethod("getPushConnectionManager").invoke(null);
        return s_app.loadClass("com.obnonor.server.pushconnection.PushConnectionManager")
            .getMethod("findById", String.class).invoke(manager, sessionId);
    }

    @Test
    void aMessagePublishedToASubscribedTopicIsPushedDownTheOpenConnection() throws Exception
    {
        HttpClient subscriber = EmbeddedWebApp.newClient();
        String sessionId = openSession(subscriber);
        post(subscriber, "<csp:subscribe topic=\"news\"/>");
        CompletableFuture<HttpResponse<InputStream>> connection = openPushConnection(subscriber, sessionId);

        HttpClient publisher = EmbeddedWebApp.newClient();
        openSession(publisher);
        post(publisher, "<csp:publish-message topic=\"weather\" encoding=\"UTF8\">rain</csp:publish-message>");
        post(publisher, "<csp:publish-message topic=\"news\" encoding=\"UTF8\"><![CDATA[hello <all>]]></csp:publish-message>");
        InputStream push = connection.get(10, TimeUnit.SECONDS).body();
        String pushed = readUntil(push, "</csp:message>");
        assertTrue(pushed.contains(
            "<csp:message topic=\"news\" encoding=\"UTF8\"><![CDATA[hello <all>]]></csp:message>"), pushed);
        assertFalse(pushed.contains("rain"), pushed);

        post(subscriber, "<csp:close-push-connection/>");
        // the client is told to close its end, and the stream ends
        pushed = readUntil(push, "<csp:close-push-connection />");
        assertTrue(pushed.contains("<csp:close-push-connection />"), pushed);
        readUntil(push, null);
        assertEquals(null, findPushConnection(sessionId));
    }

    @Test
    void aSecondConnectionReplacesTheFirstAndTheEndOfTheSessionEndsIt() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        String sessionId = openSession(client);
        CompletableFuture<HttpResponse<InputStream>> first = openPushConnection(client, sessionId);
        CompletableFuture<HttpResponse<InputStream>> second = openPushConnection(client, sessionId);

        // the first is ended, and its client told to close it
        InputStream firstPushed = first.get(10, TimeUnit.SECONDS).body();
        assertTrue(readUntil(firstPushed, null).contains("<csp:close-push-connection />"));
        assertFalse(second.isDone());

        post(client, "<csp:exit-session/>");
        // the second ends with the session
        readUntil(second.get(10, TimeUnit.SECONDS).body(), null);
    }
}
