package com.obnonor.client.launcher;

import static org.junit.jupiter.api.Assertions.*;

import com.obnonor.client.launcher.example.LauncherPage;
import com.obnonor.server.servlet.EmbeddedWebApp;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.DebugGraphics;

import org.junit.jupiter.api.Test;

/**
 * An applet or a button can only be made where AWT is not headless, so each page runs in a child
 * JVM with java.awt.headless=false; the paths taken (no screen size, no window) need no display.
 */
class DefaultJvmDetectorTest
{
    @Test
    void unmetRequirementsForwardToTheRequirementsPage() throws Exception
    {
        String out = run(Page.class);

        assertTrue(out.contains("failed button: unmetrequirements"), out);
        assertTrue(out.contains("show document [nexaweberror]: http://127.0.0.1:8080/errors/requirements.jsp?app=home.xml&"), out);
        assertTrue(out.contains("&exception=jvm-vendor-excluded"), out);
    }

    @Test
    void aRelativeRequirementsPageOfAPageAtTheServerRootOpens() throws Exception
    {
        String out = run(Page.class, "http://127.0.0.1:8080/index.html", "errors/requirements.jsp");

        assertTrue(out.contains("show document [nexaweberror]: http://127.0.0.1:8080/errors/requirements.jsp?app=home.xml&"), out);
    }

    @Test
    void theClientPanelOpensItsSessionOnTheServerAndReportsBack() throws Exception
    {
        EmbeddedWebApp app = EmbeddedWebApp.start();
        try
        {
            String out = run(Launch.class, app.url("/index.html"));

            assertTrue(out.contains("launched: ok, stage 3"), out);
        }
        finally
        {
            app.stop();
        }
    }

    @Test
    void aLoadTimeoutIsDrawnWhileLoading() throws Exception
    {
        String out = run(Loading.class);

        assertTrue(out.contains("drawn: Loading Obnonor has taken longer than expected."), out);
    }

    /** Runs the main class in a child JVM that is not headless and returns what it printed. */
    private static String run(Class<?> main, String... args) throws Exception
    {
        List<String> command = new ArrayList<String>(List.of(
            new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=false",
            "-cp", System.getProperty("java.class.path"), main.getName()));
        command.addAll(List.of(args));
        Process child = new ProcessBuilder(command).redirectErrorStream(true).start();
        assertTrue(child.waitFor(60, TimeUnit.SECONDS));
        return new String(child.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * A page on the server (args[0]) whose client is loaded: the detector starts the client panel
     * as its load thread does, then tells its status and loading stage.
     */
    public static class Launch
    {
        public static void main(String[] args) throws Exception
        {
            Map<String, String> params = new HashMap<String, String>();
            params.put("launch-ui-progress-handler", Recorder.class.getName());
            params.put("initialPage", "index.xal");

            DefaultJvmDetector applet = new DefaultJvmDetector();
            new LauncherPage(new URL(args[0]), params).embed(applet);
            applet.init();
            applet.finishedLoadingClient();
            applet.startObnonorClient();
            Field stage = DefaultJvmDetector.class.getDeclaredField("s_loadingMode");
            stage.setAccessible(true);
            System.out.println("launched: " + applet.getStatusString() + ", stage " + stage.getInt(null));
            applet.destroy();
        }
    }

    /** The default progress handler draws the loading mode with the timeout status. */
    public static class Loading
    {
        public static void main(String[] args)
        {
            new DefaultProgressHandler((Applet) null).detectErrorOrDrawBarRect(new DebugGraphics()
            {
                public void setColor(Color color) {}

                public void drawString(String text, int x, int y)
                {
                    System.out.println("drawn: " + text);
                }
            }, ProgressHandler.LAUNCH_STATUS_TIMEOUT, ProgressHandler.MODE_LOADING);
        }
    }

    /**
     * The page in the child JVM (its address and requirements page args[0] and args[1] if given):
     * its JVM vendor is excluded, then the failure button is clicked.
     */
    public static class Page
    {
        public static void main(String[] args) throws Exception
        {
            Map<String, String> params = new HashMap<String, String>();
            params.put("launch-requirements-jvm-version-include-0", "*");
            params.put("launch-requirements-jvm-vendor-include-0", "*");
            params.put("launch-requirements-jvm-vendor-exclude-0", System.getProperty("java.vendor"));
            params.put("launch-requirements-error-page", args.length > 1 ? args[1] : "/errors/requirements.jsp");
            params.put("launch-ui-progress-handler", Recorder.class.getName());
            params.put("initialPage", "home.xml");

            DefaultJvmDetector applet = new DefaultJvmDetector();
            new LauncherPage(new URL(args.length > 0 ? args[0] : "http://127.0.0.1:8080/app/index.html"), params).embed(applet);
            applet.init();
            applet.start();
            applet.actionPerformed(null);
        }
    }

    /** A progress handler that prints what it is asked to show. */
    public static class Recorder implements ProgressHandler
    {
        public Recorder(Applet applet) {}

        public void paint(Graphics graphics, String statusString, int loadingMode) {}

        public void createVerificationFailedButton(String prompt, String statusString)
        {
            System.out.println("failed button: " + statusString);
        }

        public void animatedRepaint(String status) {}

        public void updateDisplayString(String display) {}
    }
}
