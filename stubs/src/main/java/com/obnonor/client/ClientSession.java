// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client;

import com.obnonor.client.cache.DocumentCache;
import com.obnonor.client.containers.ContextContainer;
import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.client.macro.MacroContainer;
import com.obnonor.client.mco.Container;
import com.obnonor.client.mco.McoArgumentParser;
import com.obnonor.client.mco.McoContainer;
import com.obnonor.client.netservice.RequestService;
import com.obnonor.session.ClientInfo;
import com.obnonor.session.NxSession;
import com.obnonor.util.Log;
import com.obnonor.util.UidProvider;
import com.obnonor.util.UrlUtils;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.net.URI;
import java.util.Hashtable;

/**
 * Stand-in for the client runtime host: the runtime that renders the UI and loads MCOs and
 * plug-ins is a host program and is not rebuilt here. This class is one client session of it,
 * started against the application's URL on the server. It holds the session's containers
 * (system objects, MCOs, macros, named containers, contexts), its UI document, the request
 * service that talks to the server over HTTP, the event handler that hands events to MCOs and
 * macros, and the processing of XAL documents into the UI document. It draws nothing.
 */
public class ClientSession implements NxSession
{
    private String _sessionId = UidProvider.createId();
    private Hashtable _urlParameters = new Hashtable();
    private ClientDocumentRegistry _documentRegistry = new ClientDocumentRegistry(_sessionId);
    private Hashtable _containers = new Hashtable();
    private Container _systemContainer = new Container(this);
    private McoContainer _mcoContainer = new McoContainer(this);
    private MacroContainer _macroContainer = new MacroContainer(this);
    private ContextContainerManager _contextContainerManager = null;
    private RequestService _requestService;
    private EventHandler _eventHandler = new EventHandler(this);
    private UiContentHandler _uiContentHandler = new UiContentHandler(this);
    private UiUpdateQueue _uiUpdateQueue = new UiUpdateQueue();
    private DisplayService _displayService = new DisplayService(this);
    private LogProvider _logProvider = new LogProvider();
    private PluginRegistry _pluginRegistry = new PluginRegistry(this);
    private TypeConversionService _typeConversionService = new TypeConversionService();
    private DocumentCache _documentCache = null;
    private XalProcessor _xalProcessor = new XalProcessor(this);

    /**
     * Starts a session against the application.
     *
     * @param applicationUrl the application's URL on the server, for example
     *        http://127.0.0.1:8080/app/?token=abc; its query parameters are the session's
     *        parameters
     */
    public ClientSession(String applicationUrl)
    {
        URI uri = URI.create(applicationUrl);
        String query = uri.getRawQuery();
        if (query != null)
        {
            String[] pairs = query.split("&");
            for (int i = 0; i < pairs.length; i++)
            {
                int eq = pairs[i].indexOf('=');
                if (eq > 0)
                    _urlParameters.put(UrlUtils.decode(pairs[i].substring(0, eq)), UrlUtils.decode(pairs[i].substring(eq + 1)));
            }
        }
        String base = applicationUrl;
        if (base.indexOf('?') >= 0)
            base = base.substring(0, base.indexOf('?'));
        _requestService = new RequestService(this, base);

        Document ui = ParserFactory.getParser().createEmptyDocument();
        ui.setRootElement(ui.createElement("xal", XalProcessor.UI_NAMESPACE));
        _documentRegistry.registerDocument(DocumentLocation.CLIENT, ClientDocumentRegistry.UI_DOCUMENT_NAME, ui);
        _uiContentHandler.attach(ui);

        _systemContainer.put("McoArgumentParser", new McoArgumentParser());
    }

    public String getSessionId()
    {
        return _sessionId;
    }

    public ClientDocumentRegistry getDocumentRegistry()
    {
        return _documentRegistry;
    }

    /**
     * The stand-in does not describe its client to the server: null.
     */
    public ClientInfo getClientInfo()
    {
        return null;
    }

    /**
     * A parameter of the session (a query parameter of the application URL), or null.
     */
    public String getParameter(String name)
    {
        return (String) _urlParameters.get(name);
    }

    public String getParameterFromURL(String name)
    {
        return getParameter(name);
    }

    public Container getSystemContainer()
    {
        return _systemContainer;
    }

    public McoContainer getMcoContainer()
    {
        return _mcoContainer;
    }

    public MacroContainer getMacroContainer()
    {
        return _macroContainer;
    }

    public void addContainer(String name, Container container)
    {
        _containers.put(name, container);
    }

    /**
     * The container of that name in the current context, else the session's.
     */
    public Container getContainer(String name)
    {
        if (_contextContainerManager != null)
        {
            ContextContainer context = _contextContainerManager.getCurrentContextContainer();
            Container container = context == null ? null : context.getContainer(name);
            if (container != null)
                return container;
        }
        return (Container) _containers.get(name);
    }

    public ContextContainerManager getContextContainerManager()
    {
        return _contextContainerManager;
    }

    public void setContextContainerManager(ContextContainerManager manager)
    {
        _contextContainerManager = manager;
    }

    /**
     * An object by key "kind:name": "mco:" an MCO, "macro:" a macro, "obj:" a UI element by name
     * or id, any other kind the object in the container of that name (current context first).
     */
    public Object findObject(String key)
    {
        int colon = key.indexOf(':');
        if (colon < 0)
            return null;
        String kind = key.substring(0, colon);
        String name = key.substring(colon + 1);
        if (kind.equals("mco"))
            return _mcoContainer.get(name);
        if (kind.equals("macro"))
            return _macroContainer.get(name);
        if (kind.equals("obj"))
            return getElementByName(name);
        Container container = getContainer(kind);
        Object found = container == null ? null : container.get(name);
        if (found == null && container != _containers.get(kind) && _containers.get(kind) != null)
            found = ((Container) _containers.get(kind)).get(name);
        return found;
    }

    /**
     * The UI element whose name attribute is the name, else the one with that id, else null.
     */
    public Element getElementByName(String name)
    {
        Document ui = _documentRegistry.getUiDocument();
        Element found = findByName(ui.getRootElement(), name);
        return found != null ? found : ui.getElementById(name);
    }

    private static Element findByName(Element element, String name)
    {
        if (element == null)
            return null;
        if (name.equals(element.getAttribute("name")))
            return element;
        for (int i = 0; i < element.getChildCount(); i++)
        {
            Object child = element.getChildAt(i);
            if (child instanceof Element)
            {
                Element found = findByName((Element) child, name);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Processes a XAL document into the session (see XalProcessor).
     */
    public void processXml(Document doc) throws ParserException
    {
        synchronized (_documentRegistry.getUiDocument().getDomSynchronizationObject())
        {
            _xalProcessor.process(doc);
        }
    }

    public LogProvider getLogProvider()
    {
        return _logProvider;
    }

    public EventHandler getEventHandler()
    {
        return _eventHandler;
    }

    /**
     * Reports an error of the session to its log; the code says where it arose.
     */
    public void handleException(int code, Throwable t)
    {
        _logProvider.getLog("ClientSession").log(Log.EXCEPTION, "Client error " + code + ": " + t.getMessage(), t);
    }

    public RequestService getRequestService()
    {
        return _requestService;
    }

    public ClassLoader getClassLoader()
    {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : ClientSession.class.getClassLoader();
    }

    public DocumentCache getDocumentCache()
    {
        return _documentCache;
    }

    public void setDocumentCache(DocumentCache documentCache)
    {
        _documentCache = documentCache;
    }

    public UiUpdateQueue getUiUpdateQueue()
    {
        return _uiUpdateQueue;
    }

    public PluginRegistry getPluginRegistry()
    {
        return _pluginRegistry;
    }

    public DisplayService getDisplayService()
    {
        return _displayService;
    }

    public UiContentHandler getUiContentHandler()
    {
        return _uiContentHandler;
    }

    public TypeConversionService getTypeConversionService()
    {
        return _typeConversionService;
    }

    /**
     * Ends the session: unloads the MCOs and stops the UI update thread.
     */
    public void close()
    {
        _mcoContainer.destroy();
        _uiUpdateQueue.shutdown();
    }
}
