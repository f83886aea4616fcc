package com.obnonor.client.launcher;

import static org.junit.jupiter.api.Assertions.*;

import com.obnonor.client.launcher.example.LauncherPage;

import java.applet.Applet;
import java.awt.Graphics;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * An applet can only be made where AWT is not headless, so the page runs in a child JVM with
 * java.awt.headless=false; the JVM check path before the screen size is asked for needs no display.
 */
class DefaultJvmDetectorTest
{
    @Test
    void unmetRequirementsForwardToTheRequirementsPage() throws Exception
    {
        Process child = new ProcessBuilder(
            new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=false",
            "-cp", System.getProperty("java.class.path"), Page.class.getName())
            .redirectErrorStream(true).start();
        assertTrue(child.waitFor(60, TimeUnit.SECONDS));
        String out = new String(child.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

        assertTrue(out.contains("failed button: unmetrequirements"), out);
        assertTrue(out.contains("show document [nexaweberror]: http://127.0.0.1:8080/errors/requirements.jsp?app=home.xml&"), out);
        assertTrue(out.contains("&exception=jvm-vendor-excluded"), out);
    }

    /** The page in the child JVM: its JVM vendor is excluded, then the failure button is clicked. */
    public static class Page
    {
        public static void main(String[] args) throws Exception
        {
            Map<String, String> params = new HashMap<String, String>();
            params.put("launch-requirements-jvm-version-include-0", "*");
            params.put("launch-requirements-jvm-vendor-include-0", "*");
            params.put("launch-requirements-jvm-vendor-exclude-0", System.getProperty("java.vendor"));
            params.put("launch-requirements-error-page", "/errors/requirements.jsp");
            params.put("launch-ui-progress-handler", Recorder.class.getName());
            params.put("initialPage", "home.xml");

            DefaultJvmDetector applet = new DefaultJvmDetector();
            new LauncherPage(new URL("http://127.0.0.1:8080/app/index.html"), params).embed(applet);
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
