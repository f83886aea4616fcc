// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.applet;

import com.obnonor.client.ClientSession;
import com.obnonor.client.launcher.DefaultJvmDetector;

import java.applet.Applet;
import java.awt.Panel;
import java.net.URL;
import java.util.Hashtable;

/**
 * Stand-in for the client runtime host (not rebuilt here): the runtime's applet panel, which the
 * launcher applet (DefaultJvmDetector) loads by name once the JVM check passes. It runs one
 * client session, started on the applet's initialPage at the folder of the applet's page, and
 * draws nothing.
 */
public class ClientPanel extends Panel
{
    private Applet _applet;
    private ClientSession _session;

    /**
     * The panel of the launcher applet; the parameters (null from the launcher) are not read.
     */
    public static ClientPanel instance(Applet applet, Hashtable parameters)
    {
        ClientPanel panel = new ClientPanel();
        panel._applet = applet;
        return panel;
    }

    /**
     * Opens the session and processes its initial page.
     */
    public void init() throws Exception
    {
        _session = new ClientSession(new URL(_applet.getDocumentBase(), ".").toString());
        _session.getRequestService().retrieveAndProcess(_applet.getParameter("initialPage"));
    }

    /**
     * Tells the launcher that the client has started, which stops its load timeout.
     */
    public void start()
    {
        ((DefaultJvmDetector) _applet).finishedStartingClient(this);
    }

    public void destroy()
    {
        _session.close();
    }
}
