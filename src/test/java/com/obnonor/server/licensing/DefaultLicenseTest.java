package com.obnonor.server.licensing;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.servlet.EmbeddedWebApp;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The server without a licence file runs under the default licence: its session limit refuses a
 * client on another host once the limit is reached, while clients on the server's own host are
 * not counted against it. The other host is the remote address the request is seen from.
 */
public class DefaultLicenseTest
{
    private static final String CREATE_SESSION =
        "<protocol><csp:command-list xmlns:csp=\"http://obnonor.com/protocol\">"
        + "<csp:create-session><client-info/></csp:create-session>"
        + "</csp:command-list></protocol>";
    private static final String OTHER_HOST = "192.0.2.10";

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
    void sessionsFromOtherHostsAreRefusedAtTheLimit() throws Exception
    {
        // below the limit a client on another host gets its session
        String answer = protocol(s_app.post(EmbeddedWebApp.newClient(), CREATE_SESSION, null, null, OTHER_HOST));
        assertTrue(answer.contains("<csp:session-configuration"), answer);

        for (int i = 1; i < DefaultLicense.SESSION_LIMIT; i++)
            s_app.post(EmbeddedWebApp.newClient(), CREATE_SESSION, null, null, null);

        HttpResponse<String> refused = s_app.post(EmbeddedWebApp.newClient(), CREATE_SESSION, null, null, OTHER_HOST);
        assertTrue(protocol(refused).contains("<csp:session-rejected />"), refused.body());
        assertFalse(refused.headers().allValues("Set-Cookie").toString().contains("ServerSessionId"));

        // a client on the server's own host still gets one
        answer = protocol(s_app.post(EmbeddedWebApp.newClient(), CREATE_SESSION, null, null, null));
        assertTrue(answer.contains("<csp:session-configuration"), answer);
    }

    private static String protocol(HttpResponse<String> response)
    {
        return EmbeddedWebApp.parts(response).get(1);
    }
}
