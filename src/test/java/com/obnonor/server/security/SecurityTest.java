/*
 * Starts the web application once for both tests and posts URL-encoded forms to /login and
 * /logout. Each test checks the status code, the XML status element in the body and the Set-Cookie
 * header. A right password gets success and a JSESSIONID cookie; a wrong one gets failure and no
 * cookie, and /index.xal still answers 200 without a login. Logout answers success and sets no new
 * session cookie.
 */
package com.obnonor.server.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.servlet.EmbeddedWebApp;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Login and logout of the client's SecurityManager (a form POST of username and password to
 * /login, a POST to /logout) through the Spring Security of the web application.
 */
public class SecurityTest
{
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

    /**
     * The form is sent as given, so the caller must encode its values.
     */
    private static HttpResponse<String> post(HttpClient client, String path, String form) throws Exception
    {
        return client.send(HttpRequest.newBuilder(URI.create(s_app.url(path)))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(),
            HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void aUserLogsInAndOut() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        HttpResponse<String> login = post(client, "/login", "username=admin&password=admin");
        // Login answers 200 whether or not it succeeds; the outcome is in the body.
        assertEquals(200, login.statusCode());
        assertTrue(login.body().contains("<login status=\"success\"/>"), login.body());
        // A successful login is the point where the server's session cookie is set.
        String session = login.headers().firstValue("Set-Cookie").orElse("");
        assertTrue(session.startsWith("JSESSIONID="), session);

        // Logout is a POST with an empty form.
        HttpResponse<String> logout = post(client, "/logout", "");
        assertEquals(200, logout.statusCode());
        assertTrue(logout.body().contains("<logout status=\"success\"/>"), logout.body());
        // the answer opens no new session
        assertTrue(logout.headers().firstValue("Set-Cookie").isEmpty());
    }

    @Test
    void aWrongPasswordIsRefusedAndNothingElseNeedsALogin() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        HttpResponse<String> login = post(client, "/login", "username=admin&password=wrong");
        assertEquals(200, login.statusCode());
        assertTrue(login.body().contains("<login status=\"failure\"/>"), login.body());
        assertTrue(login.headers().firstValue("Set-Cookie").isEmpty());

        // A client whose login failed still gets the page, so it needs no login.
        HttpResponse<String> page = client.send(HttpRequest.newBuilder(URI.create(s_app.url("/index.xal"))).build(),
            HttpResponse.BodyHandlers.ofString());
        assertEquals(200, page.statusCode());
    }
}
