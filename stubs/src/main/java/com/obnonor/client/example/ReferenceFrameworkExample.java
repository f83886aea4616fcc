// Example that plays the client runtime host's part: opens a client session against the started server and starts the application shell with the data plug-in loaded.
package com.obnonor.client.example;

import com.obnonor.client.ClientSession;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.xml.Document;

/**
 * Example that plays the part of the client runtime host (the host is not rebuilt here): it
 * starts a client session against the started server, loads the data plug-in into it, and sets
 * the reference framework going with the application's configuration, then prints the UI
 * document it shows.
 * <pre>
 * java com.obnonor.client.example.ReferenceFrameworkExample http://127.0.0.1:8080/ [obnonor-reference-framework.xml]
 * </pre>
 */
public class ReferenceFrameworkExample
{
    /** The description of the data plug-in, which the host loads into each session. */
    public static final String DATA_PLUGIN = "classpath://com/obnonor/plugin/data/plugin.txt";

    /**
     * Starts a session and the reference framework on its UI update thread.
     *
     * @return the session, or null when AppContext.setupAppContext failed
     */
    public static ClientSession start(String applicationUrl, String configUrl) throws Exception
    {
        final ClientSession session = new ClientSession(applicationUrl);
        session.getPluginRegistry().addPluginDescription(
                new String(session.getRequestService().retrieve(DATA_PLUGIN).getContent(), "UTF-8"), null);
        final Document config = session.getRequestService().retrieve(configUrl).toDocument();
        final boolean[] started = new boolean[1];
        session.getUiUpdateQueue().invokeAndWait(new Runnable()
        {
            public void run()
            {
                started[0] = AppContext.setupAppContext(session, config);
            }
        });
        if (!started[0])
        {
            session.close();
            return null;
        }
        return session;
    }

    public static void main(String[] args) throws Exception
    {
        String configUrl = args.length > 1 ? args[1] : "obnonor-reference-framework.xml";
        ClientSession session = start(args[0], configUrl);
        if (session == null)
        {
            System.err.println("The reference framework did not start; see the log.");
            System.exit(1);
        }
        System.out.println(session.getDocumentRegistry().getUiDocument().toXml(true));
        session.close();
    }
}
