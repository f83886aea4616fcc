/*
 * EXAMPLE, not part of the product: it plays the browser's part for the launcher applet
 * com.obnonor.client.launcher.DefaultJvmDetector. As the page that embeds the applet it hands it
 * the page's parameters and address (AppletStub), fetches the images it asks for and, in place of
 * opening the pages the applet forwards to (status and error pages), prints their addresses
 * (AppletContext). main() puts the applet in a window and runs init() and start() as a browser
 * does; it needs a display. The client panel that the applet loads by name once the JVM check
 * passes (com.obnonor.client.applet.ClientPanel) is the client runtime's stand-in: it opens a
 * client session on the initialPage parameter (index.xal unless given), read from the folder of
 * the page address.
 *
 * Run: java -cp <classes> com.obnonor.client.launcher.example.LauncherPage [name=value ...]
 * (each name=value is an applet parameter; documentBase=<url> sets the page address)
 */
package com.obnonor.client.launcher.example;

import com.obnonor.client.launcher.DefaultJvmDetector;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LauncherPage implements AppletStub, AppletContext {

  private final URL _documentBase;
  private final Map<String, String> _params;
  private final Map<String, InputStream> _streams = new HashMap<String, InputStream>();
  private Applet _applet;

  public LauncherPage(URL documentBase, Map<String, String> params) {
    _documentBase = documentBase;
    _params = params;
  }

  /** Makes the applet this page's applet. */
  public void embed(Applet applet) {
    _applet = applet;
    applet.setStub(this);
  }

  // AppletStub

  public boolean isActive() {
    return true;
  }

  public URL getDocumentBase() {
    return _documentBase;
  }

  public URL getCodeBase() {
    return _documentBase;
  }

  public String getParameter(String name) {
    return _params.get(name);
  }

  public AppletContext getAppletContext() {
    return this;
  }

  public void appletResize(int width, int height) {
    _applet.setSize(width, height);
  }

  // AppletContext

  public AudioClip getAudioClip(URL url) {
    return null;
  }

  public Image getImage(URL url) {
    return Toolkit.getDefaultToolkit().getImage(url);
  }

  public Applet getApplet(String name) {
    return _applet != null && name.equals(_params.get("name")) ? _applet : null;
  }

  public Enumeration<Applet> getApplets() {
    return Collections.enumeration(_applet == null ? Collections.<Applet>emptyList() : Collections.singletonList(_applet));
  }

  public void showDocument(URL url) {
    showDocument(url, "_self");
  }

  public void showDocument(URL url, String target) {
    System.out.println("show document [" + target + "]: " + url);
  }

  public void showStatus(String status) {
    System.out.println("status: " + status);
  }

  public void setStream(String key, InputStream stream) {
    _streams.put(key, stream);
  }

  public InputStream getStream(String key) {
    return _streams.get(key);
  }

  public Iterator<String> getStreamKeys() {
    return _streams.keySet().iterator();
  }

  public static void main(String[] args) throws Exception {
    Map<String, String> params = new LinkedHashMap<String, String>();
    // Accept any JVM, vendor and browser unless the arguments say otherwise.
    params.put("launch-requirements-jvm-version-include-0", "*");
    params.put("launch-requirements-jvm-vendor-include-0", "*");
    params.put("launch-requirements-user-agent-include-0", "*");
    params.put("useragent", "LauncherPage");
    params.put("launch-ui-bgcolor", "#ffffff");
    params.put("launch-ui-title", "Obnonor");
    params.put("launch-ui-display", "Loading...");
    params.put("errorLoadingFailed", "/errorLoadingFailed.jsp");
    params.put("initialPage", "index.xal");
    String documentBase = "http://127.0.0.1:8080/index.html";
    for (int i = 0; i < args.length; i++) {
      int eq = args[i].indexOf('=');
      if (args[i].startsWith("documentBase=")) {
        documentBase = args[i].substring(eq + 1);
      }
      else if (eq > 0) {
        params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
      }
    }

    final DefaultJvmDetector applet = new DefaultJvmDetector();
    new LauncherPage(new URL(documentBase), params).embed(applet);

    Frame frame = new Frame("Launcher page");
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.add(applet);
    frame.setSize(500, 400);
    applet.init();
    frame.setVisible(true);
    applet.start();
  }
}
