/*
 * Starts the embedded web application once for the class. Two tests open a session by posting a
 * command list that creates it and loads index.xal, then take the session id from the cookie. They
 * then call a static method of XfcWebAppSide through a class loader whose parent is the web
 * application's, so that method works on the server's own session objects. The other two tests
 * build xfc renderers and events directly with stub event parameters and need no session.
 */
package com.obnonor.xfc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.server.servlet.EmbeddedWebApp;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.TreeTableSelectEvent;
import com.obnonor.xfc.events.TreeTableStateChangeEvent;
import com.obnonor.xfc.mvc.listeners.UiComponentChangeListener;
import com.obnonor.xfc.mvc.renderers.TextAreaRenderer;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * xfc on the UI document of a session of the running web application: each test opens a session
 * with the example page (index.xal, xfc markup) and runs its part of XfcWebAppSide with the
 * server's own classes.
 */
public class XfcTest
{
    /**
     * One command list both creates the session and loads /index.xal, so the UI document exists
     * before the server-side method runs.
     */
    static final String CREATE_SESSION =
        "<protocol><csp:command-list xmlns:csp=\"http://obnonor.com/protocol\">"
        + "<csp:create-session><client-info><platform>test</platform></client-info></csp:create-session>"
        + "<csp:handle-event url=\"/index.xal\"/>"
        + "</csp:command-list></protocol>";

    private static EmbeddedWebApp s_app;

    @BeforeAll
    static void startServer() throws Exception
    {
        // One server serves both session tests; each test opens its own session.
        s_app = EmbeddedWebApp.start();
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    @Test
    void componentsEventsControllersAndValidationOnTheUiDocument() throws Throwable
    {
        inWebApp("componentsEventsControllersAndValidation");
    }

    @Test
    void failedValidationCancelsFocusLossAndAnUnknownRendererLeavesTheComponent() throws Throwable
    {
        inWebApp("validationRulesAndUnknownRenderer");
    }

    @Test
    void aTextAreaKeepsTheFocusWhenItsListenerRefusesTheLoss()
    {
        TextAreaRenderer renderer = new TextAreaRenderer();
        // The listener refuses the focus loss by returning false from componentBeforeActiveLost.
        renderer.addChangeListener(new UiComponentChangeListener()
        {
            public void componentChanged(Component component) { }
            public boolean componentBeforeActiveLost(Component component) { return false; }
            public void componentRemoved(Component component) { }
        });
        // An array, because the anonymous class can capture only an effectively final variable yet
        // must store the return object.
        Object[] returned = new Object[1];
        renderer.processEvent(new BeforeActiveLostEvent(new IEventParameters()
        {
            public String getParameter(String name) { return null; }
            public void setEventReturnObject(Object value) { returned[0] = value; }
            public Object getEventReturnObject() { return returned[0]; }
            public Component getEventComponent(Application application, String id) { return null; }
        }, null));
        // The renderer passes the listener's refusal on as Boolean.FALSE in the event's return
        // object.
        assertEquals(Boolean.FALSE, returned[0]);
    }

    @Test
    void selectionEventsReadTheRowIndexes()
    {
        IEventParameters params = new IEventParameters()
        {
            // rowIndex is comma-separated: both event types read 0,2 as {0, 2}.
            public String getParameter(String name) { return Map.of("rowIndex", "0,2").get(name); }
            public void setEventReturnObject(Object value) { }
            public Object getEventReturnObject() { return null; }
            public Component getEventComponent(Application application, String id) { return null; }
        };
        assertArrayEquals(new int[] {0, 2}, new TreeTableStateChangeEvent(params, null).getRowIndex());
        assertArrayEquals(new int[] {0, 2}, new TreeTableSelectEvent(params, null).getRowIndex());
        // Without a rowIndex parameter the index array is null, not empty.
        assertNull(new TreeTableStateChangeEvent(new IEventParameters()
        {
            public String getParameter(String name) { return null; }
            public void setEventReturnObject(Object value) { }
            public Object getEventReturnObject() { return null; }
            public Component getEventComponent(Application application, String id) { return null; }
        }, null).getRowIndex());
    }

    /**
     * Opens a session with the example page and runs XfcWebAppSide.method(sessionId) with the web
     * application's classes.
     */
    private static void inWebApp(String method) throws Throwable
    {
        HttpClient client = EmbeddedWebApp.newClient();
        HttpResponse<String> response = s_app.post(client, CREATE_SESSION, "X-NX-RequestMethod: GET", "", null);
        assertEquals(200, response.statusCode());
        // Keeps the cookie value up to the first ';': NX-ServerSessionId=abc; Path=/ gives abc.
        // orElseThrow fails the test when the server sets no such cookie.
        String sessionId = response.headers().allValues("Set-Cookie").stream()
            .filter(c -> c.startsWith("NX-ServerSessionId=")).findFirst().orElseThrow()
            .replaceAll("NX-ServerSessionId=([^;]*).*", "$1");

        URL testClasses = XfcTest.class.getProtectionDomain().getCodeSource().getLocation();
        String side = XfcWebAppSide.class.getName();
        // The parent is the class loader of the web application's ServiceManager. Classes defined
        // here therefore link against the same server classes and static state that hold the
        // session just opened.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {testClasses}, s_app.loadClass("com.obnonor.server.services.ServiceManager").getClassLoader())
            {
                // XfcWebAppSide and its nested classes come from the test classes, everything else
                // from the web application
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
                {
                    // Only classes whose names start with XfcWebAppSide, its nested classes
                    // included, are defined by this loader from the test classes. Their references
                    // to server classes then resolve through this loader's parent, the web
                    // application's.
                    if (!name.startsWith(side))
                        return super.loadClass(name, resolve);
                    // The per-name lock and the findLoadedClass check keep a class from being
                    // defined twice by this loader, which would throw LinkageError.
                    synchronized (getClassLoadingLock(name))
                    {
                        Class<?> c = findLoadedClass(name);
                        return c != null ? c : findClass(name);
                    }
                }
            })
        {
            // A static method, so the target is null and the session id is the only argument.
            loader.loadClass(side).getMethod(method, String.class).invoke(null, sessionId);
        }
        catch (InvocationTargetException e)
        {
            // Unwraps the reflective wrapper so a server-side assertion failure shows up as the
            // test's own failure.
            throw e.getCause();
        }
    }
}
