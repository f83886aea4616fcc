package com.obnonor.referenceframework.core.application;

import com.obnonor.client.ClientEvent;
import com.obnonor.client.ClientSession;
import com.obnonor.client.cache.DocumentCache;
import com.obnonor.client.containers.ContextContainer;
import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.client.macro.MacroContainer;
import com.obnonor.client.mco.AbstractMco;
import com.obnonor.client.netservice.NetServiceException;
import com.obnonor.client.netservice.RequestService;
import com.obnonor.plugin.data.DataServiceFactory;
import com.obnonor.plugin.data.datasource.DataSourceContainer;
import com.obnonor.referenceframework.conf.Config;
import com.obnonor.referenceframework.conf.ConfigProperties;
import com.obnonor.referenceframework.conf.components.Shortcut;
import com.obnonor.referenceframework.conf.components.ShortcutManager;
import com.obnonor.referenceframework.core.data.ClientDataService;
import com.obnonor.referenceframework.core.exceptions.PageException;
import com.obnonor.referenceframework.core.page.DialogContainer;
import com.obnonor.referenceframework.core.page.DialogManager;
import com.obnonor.referenceframework.core.page.Page;
import com.obnonor.referenceframework.core.page.PageComponentStructureChangeListener;
import com.obnonor.referenceframework.core.page.PageContainer;
import com.obnonor.referenceframework.core.page.PageDefinitionContainer;
import com.obnonor.referenceframework.core.page.PageManager;
import com.obnonor.referenceframework.core.page.PageUtils;
import com.obnonor.referenceframework.core.security.RoleValidator;
import com.obnonor.referenceframework.core.security.SecurityManager;
import com.obnonor.referenceframework.core.ui.MessageDisplayService;
import com.obnonor.referenceframework.core.ui.UIManager;
import com.obnonor.referenceframework.core.utils.UIHelper;
import com.obnonor.util.Log;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.lang.reflect.Constructor;
import java.util.Vector;

public class AppContext extends AbstractMco
{
    private static AppContext           s_appContext                = null;

    private Config                      _config                     = null;
    private ClientDataService           _clientDataService          = null;
    private ShortcutManager             _globalShortcutManager      = null;
    private PageComponentStructureChangeListener _structureChangeListener = null;

    private static XPath                xpathRootPane  = XPathFactory.createXPath("./rootPane");

    private static final int            REPLACE_XAL     = 1;
    private static final int            APPEND_XAL      = 2;

    public AppContext()
    {
        super();
    }

    public static AppContext getAppContext()
    {
        return s_appContext;
    }

    /**
     * setupAppContext used to initialize the Reference Framework during normal application start up.
     * @param session
     * @param configDoc configuration xml describing the application.
     * @return
     */
    public static boolean setupAppContext(ClientSession session, Document configDoc)
    {
        s_appContext = new AppContext();
        boolean success = s_appContext.init(session, configDoc);
        return success;
    }

    /**
     * init initialize the reference framework.
     * @param session
     * @param configDoc
     */

    protected boolean init(ClientSession session, Document configDoc)
    {
        setSession(session);
        return doInit(configDoc);
    }

    /**
     * init used to at run-time initialize the Reference Framework (i.e. when the client reloaded.  This is
     * not typically required.)
     *
     * @param url
     */
    public void init(String url)
    {
        // Get the XAL configuration for the Reference Framework
        Document configDoc = null;
        try
        {
            configDoc = getRequestService().retrieve(url).toDocument();
        }
        catch (Exception e)
        {
            getSession().getLogProvider().getLog("ReferenceFramework").log(Log.EXCEPTION,
                "Unable to retreive documet for Reference Framework configuration.", e);
        }

        // Do Reference Framework specific initialization
        if (configDoc != null)
        {
            s_appContext = this;
            doInit(configDoc);
        }
    }

    protected boolean doInit(Document configDoc)
    {
        // Create the page definition container to contain page definitions created from application configuration
        PageDefinitionContainer pageDefContainer = new PageDefinitionContainer(getSession());

        try
        {
            // Step 1: Parse the application configuration file
            _config = new Config();
            _config.init(configDoc, pageDefContainer);
        }
        catch (Exception e)
        {
            getSession().getLogProvider().getLog("ReferenceFramework").log(Log.EXCEPTION,
                    "Failed to parse reference framework configuration file.", e);
            return false;
        }

        // Put the page definition container in the client session containers
        getSession().addContainer("pageDef", pageDefContainer);
        // Create the page container to contain all pages currently in the application
        getSession().addContainer("page", new PageContainer(getSession()));
        // Create the page container to contain all dialogs currently in the application
        getSession().addContainer("dialog", new DialogContainer(getSession()));

        try
        {
            // Step 2: Setup managers and services
            setupManagers();

            // Step 3 Load tag mapping definitions

            loadTagMappings();

            // Step 4) Setup the global context container
            ContextContainerManager ccm = getSession().getContextContainerManager();
            if (ccm != null)
            {
                ccm.addContextContainer("globals", new ContextContainer(getSession()));
                ccm.pushContext("globals");
            }

            try
            {
            // Step 5) Setup the rootpane tag.  This tag is used as the parent container for all content
            // displayed by the reference framework
            setupRootPane();

            // Step 6) Process "globals".  This includes creating items such as global
            // macro containers.
            processGlobals();
            }
            finally
            {
            if (ccm != null)
            {
                ccm.popContext();
            }
            }

            // Step 7) fire onAppInit
            fireApplicationInitEvent();

            // Step 8: Start the application
            startApplication();
        }
        catch (Exception e)
        {
            getSession().getLogProvider().getLog("ReferenceFramework").log(Log.EXCEPTION,
                    "Failed to startapplication.", e);
            return false;
        }
        return true;
    }

    public ClientDataService getClientDataService()
    {
        return _clientDataService;
    }

    public Config getClientConfig()
    {
        return _config;
    }

    public RequestService getRequestService()
    {
        return getSession().getRequestService();
    }

    public DataSourceContainer getDataSourceContainer()
    {
        DataSourceContainer dsc = null;
        dsc = DataServiceFactory.getDataService(getSession()).getDataSourceContainer();
        return dsc;
    }

    /**
     * getMacro the return reference to the macro container. The macro container
     * contains all defined <tt>macro</tt> tags as well as macros used for data binding.
     *
     * @return the macro container
     */
    public MacroContainer getMacroContainer()
    {
        return getSession().getMacroContainer();
    }

    public Object getMacro(String macroName)
    {
        Object macro = null;

        String containerKey = "macro:" + macroName;
        macro = getSession().findObject(containerKey);

        return macro;
    }

    public Object getMco(String mcoName)
    {
        Object mco = null;

        String containerKey = "mco:" + mcoName;
        mco = getSession().findObject(containerKey);

        return mco;
    }

    public Object getDataSource(String dataSourceName)
    {
        Object dataSource = null;

        String containerKey = "dataSource:" + dataSourceName;
        dataSource = getSession().findObject(containerKey);

        return dataSource;
    }

    /**
     * getUIDocument returns the UI document associated with the session.
     * @return
     */
    public Document getUIDocument()
    {
        return getSession().getDocumentRegistry().getUiDocument();
    }

    public SecurityManager getSecurityManager()
    {
        return (SecurityManager)getSession().getSystemContainer().get("SecurityManager");
    }

    public UIManager getUIManager()
    {
        return (UIManager)getSession().getSystemContainer().get("UIManager");
    }

    public MessageDisplayService getMessageDisplayService()
    {
        return (MessageDisplayService)getSession().getSystemContainer().get("MessageDisplayService");
    }

    public PageManager getPageManager()
    {
        return (PageManager)getSession().getSystemContainer().get("PageManager");
    }

    public DialogManager getDialogManager()
    {
        return (DialogManager)getSession().getSystemContainer().get("DialogManager");
    }

    public Page getActivePage()
    {
        return getPageManager().getActivePage();
    }

    public Page getUIActivePage()
    {
        // return the active page with a UI presence
        return getPageManager().getUIActivePage();
    }

    public Page getActiveDialog()
    {
        return getDialogManager().getActiveDialog();
    }


    public void execMacro(String macroName, Object[] params)
    {
        UIHelper.execMacro(macroName, params);
    }

    public void execMacro(String macroName)
    {
        UIHelper.execMacro(macroName);
    }

    /**
     * loadTagMappings - processes the XAL definition for Reference Framework specific
     * tags defined by the Reference Framework.
     */
    protected void loadTagMappings()
    {
        try
        {
            RequestService rs = getRequestService();
            // Retrieve Reference Framework special tag mappings.
            String tagDefLocation = "classpath://RfTagMappings.txt";
            byte[] content = rs.retrieve(tagDefLocation).getContent();
            String tagDefContent = new String(content, "UTF8");
            getSession().getPluginRegistry().addPluginDescription(tagDefContent, null);
        }
        catch (Exception e)
        {
            getSession().handleException(3, e);
        }
    }

    /**
     * Initialized the high level application managers.  This includes Page Manager,
     * Dialog Manager, UIManager, and Security Manager.
     */
    protected void setupManagers()
    {
        // Create the client data service - This is really just a container for persisted data
        _clientDataService = new ClientDataService(this);
        
        if (getClientConfig().isContextSupportEnabled() == true)
        {
            //Init the ContextContainerManager;
            ContextContainerManager contextManager = new ContextContainerManager(getSession());
            getSession().setContextContainerManager(contextManager);
        }
        
        // Create the security manager
        SecurityManager sm = new SecurityManager(getSession());
        if (sm != null)
        {
            getSession().getSystemContainer().put("SecurityManager", sm);
            //Check for role validator
            String validatorClassName = _config.getRoleValidator();
            if (validatorClassName != null)
            {
                RoleValidator roleValidator = createRoleValidator(validatorClassName);
                if (roleValidator != null)
                {
                    sm.setRoleValidator(roleValidator);
                }
            }
        }

        // Create the page manager
        PageManager pm = new PageManager(getSession());
        if (pm != null)
        {
            getSession().getSystemContainer().put("PageManager", pm);
        }

        // Create the dialog manager
        DialogManager dm = new DialogManager(getSession());
        if (dm != null)
        {
            getSession().getSystemContainer().put("DialogManager", dm);
        }

        // Create the UI manager
        UIManager pmm = new UIManager(getSession());
        if (pmm != null)
        {
            getSession().getSystemContainer().put("UIManager", pmm);
        }

        // Create the message display service
        MessageDisplayService mds = new MessageDisplayService(getSession());
        if (mds != null)
        {
            getSession().getSystemContainer().put("MessageDisplayService", mds);
        }

        // NOTE: General note on manager and services access by MCOs:
        // It is the job of the MCO to obtain a reference to the mng/svc at the point of use.
        // The manager/service should not be instantiated at MCO creation time.

            // Create the global shortcut manager
        _globalShortcutManager = new ShortcutManager();

        // Add the shortcut manager
        getSession().getDisplayService().addKeyListener(_globalShortcutManager);
    }
    protected void setupRootPane() throws ParserException
    {
        // Step 1:  Create a listener to listen to structure changes in the Document.
        _structureChangeListener = new PageComponentStructureChangeListener();
        getUIDocument().addStructureChangeListener(_structureChangeListener);

        // Create the rootPane node.
        // The rootPane is a reference to the root of our item, the container that hold all pages and dialogs.
        // Construct our rootPane in the Document - this will cause registration of our node.
        String rootPaneId = _config.getRootPaneId();
        String rootPaneXal = new StringBuffer().append("<rootPane id='").append(rootPaneId)
                .append("' xmlns='http://openxal.org/ui/java'/>").toString();

        getUIDocument().getRootElement().appendXml(rootPaneXal);
    }
    /**
     * Start the application.  Loads the login page if security requires it,
     * otherwise initializes and displays the application UI.
     * @throws Exception
     */

    public void startApplication() throws Exception
    {
        // Determine if startup is suppose to selectively render the UI depending on a role.
        // If so, trigger the startup process, which will load the specified "login" page
        String appLoginPage = null;
        String token = getSession().getParameterFromURL("token");
        if (_config.isSecurityEnabled())
        {
            appLoginPage = _config.getLoginPage();
        }
        if (appLoginPage != null && (token==null || token.length() <= 0))
        {
            loadLoginPage(appLoginPage);
        }
        else
        {
            initializeUI();
        }
    }

    public void initializeUI() throws PageException
    {
        // Cleanup from previous init
        ContextContainerManager contextManager = getSession().getContextContainerManager();
        if (contextManager != null)
        {
            contextManager.removeContextContainer("appLoginPage");
        }

        // Setup shortcuts
        setupShortcuts();

        // Do the application level UI initialization
        getUIManager().intApplicationUI();

        setupApplicationBehavior();

        // If exists, show the startup page
        String strStartupPageLocation = getClientConfig().getHomepage();
        if (strStartupPageLocation != null)
        {
            getPageManager().loadPage(strStartupPageLocation);
        }

        // Fire onAppStartup.  This allows any initial application processing to be done.
        // All user interface elements are now displayed and ready for use.
        fireApplicationStartupEvent();
    }

    /**
     * Process what is required to logout and start a new login session.
     *
     * @throws Exception
     */
    public void processLogout() throws Exception
    {
        // Unregister all key listeners.
        _globalShortcutManager.clearShortcuts();
        // Close all pages
		getAppContext().getPageManager().closeAllPages();
		getAppContext().getDialogManager().closeAllDialogs();
        // Cleanup the UI and restart the application
        getUIManager().cleanupUI();
        getAppContext().startApplication();
    }
    protected void loadLoginPage(String appLoginPage)
    {
        // Create the login page context container
        ContextContainerManager contextManager = getSession().getContextContainerManager();
        if (contextManager != null)
        {
            contextManager.addContextContainer("appLoginPage", new ContextContainer(getSession()));
            contextManager.pushContext("appLoginPage");
        }

        // Open the page
        try
        {
            PageUtils.replaceXalFragment("rootPane", appLoginPage);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (contextManager != null)
        {
            contextManager.popContext();
        }
    }

    public void appendXal(String url, String targetElementId)
    {
        Document xalDoc = loadXal(url);
        if (xalDoc != null)
        {
            appendXal(targetElementId, xalDoc);
        }
    }

    protected Document loadXal(String url)
    {
        Document xalDoc = null;
        try
        {
            // Retrieve the xal document
            RequestService rs = getRequestService();
            xalDoc = rs.retrieve(url).toDocument();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return xalDoc;
    }

    public void replaceXal(String targetElementId, Document xalDoc)
    {
        processXal(REPLACE_XAL, targetElementId, xalDoc);
    }

    public void appendXal(String targetElementId, Document xalDoc)
    {
        processXal(APPEND_XAL, targetElementId, xalDoc);
    }

    protected void processXal(int mode, String targetElementId, Document xalDoc)
    {
        try
        {
            // Create the temporary xal document
            Document tempDoc = null;
            // get all rootPane elements from the xalDoc
            Element xalDocRoot = xalDoc.getRootElement();
            Vector rootPaneSet = xpathRootPane.evaluate(xalDocRoot);
            if (rootPaneSet.size() == 1)
            {
                Element tempRootPane = (Element)rootPaneSet.elementAt(0);
                if (tempRootPane != null)
                {
                    // Grab a reference to the first child of the rootPane and create an xal
                    // modifications document for it
                    Element contextNode = (Element)tempRootPane.getChildAt(0);
                    tempDoc = getModificationDocument(mode, targetElementId);
                    if (tempDoc != null)
                    {
                        Element xalRoot = tempDoc.getRootElement();
                        Element xmRemover = (Element)xalRoot.getChildAt(0);
                        // move the child node into the modification element
                        xmRemover.appendChild(contextNode);
                        // Process the modification
                        getSession().processXml(tempDoc);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    protected Document getModificationDocument(int mode, String targetElementId)
    {
        Document modDoc = null;
        switch (mode)
        {
            case REPLACE_XAL:
                modDoc = getReplaceDocument(targetElementId);
                break;
            case APPEND_XAL:
                modDoc = getAppendDocument(targetElementId);
                break;
        }
        return modDoc;
    }

    protected Document getAppendDocument(String targetElementId)
    {
        Document xalDoc = null;
        StringBuffer sb = new StringBuffer();
        sb.append("<xm:modifications xmlns:xm=\"http://openxal.org/core/xmodify\"> ");
        sb.append("<xm:append select=\"id('");
        sb.append(targetElementId);
        sb.append("')\">");
        sb.append("</xm:append>");
        sb.append("</xm:modifications>");
        String strDoc = sb.toString();
        try
        {
            xalDoc = ParserFactory.getParser().parseXml(strDoc);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return xalDoc;
    }

    protected Document getReplaceDocument(String targetElementId)
    {
        Document xalDoc = null;
        StringBuffer sb = new StringBuffer();
        sb.append("<xm:modifications xmlns:xm=\"http://openxal.org/core/xmodify\"> ");
        sb.append("<xm:replace-children select=\"id('");
        sb.append(targetElementId);
        sb.append("')\">");
        sb.append("</xm:replace-children>");
        sb.append("</xm:modifications>");
        String strDoc = sb.toString();
        try
        {
            xalDoc = ParserFactory.getParser().parseXml(strDoc);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return xalDoc;
    }

    /**
     * fireApplicationInitEvent
     * Fire onAppInit.  This allows any initial application processing to be done before any user interface
     * element is displayed.
     * @return
     */
    protected boolean fireApplicationInitEvent()
    {
        // Fire the application onAppInit event
        boolean bHandled = false;
        String initEventMacro = getClientConfig().getAppInitEvent();

        if (initEventMacro != null)
        {
            Object result = null;
            // Process event <code> execution
            ClientEvent exeEvent = new ClientEvent(this);
            result = getSession().getEventHandler().fireEvent("onAppInit", initEventMacro, null, exeEvent);
            if (result != null && result instanceof Boolean)
            {
                bHandled = ((Boolean)result).booleanValue();
            }
        }
        return bHandled;
    }

    /**
     * fireApplicationStartupEvent
     * fires the application onAppStartup macro.
     * @return
     */
    protected boolean fireApplicationStartupEvent()
    {
        boolean bHandled = false;
        String strStartupEvent = getClientConfig().getAppStartupEvent();

        if (strStartupEvent != null)
        {
            Object result = null;
            // Process event <code> execution
            ClientEvent exeEvent = new ClientEvent(this);
            result = getSession().getEventHandler().fireEvent("onAppStartup", strStartupEvent, null, exeEvent);
            if (result != null && result instanceof Boolean)
            {
                bHandled = ((Boolean)result).booleanValue();
            }
        }
        return bHandled;
    }

    /**
     * processGlobals
     * processes the definitions for the initialization of global tag elements.  This includes:
     * macro
     * mco
     * xal
     * @throws ParserException
     * @throws NetServiceException
     */
    protected void processGlobals() throws ParserException, NetServiceException
    {
        // First load the predefined Obnonor globals file
        RequestService rs = getRequestService();
        String rfGlobalFile = "XAL/Obnonor/RfMacros.xal";
        rs.retrieveAndProcess(rfGlobalFile);

        Element xalElement = null;
        Element modElement = getUIDocument().createElement("xal", "http://openxal.org/ui/java");
        String glbUrl = null;
        Vector glbUrls = new Vector();
        Vector globalList = getClientConfig().getGlobalsList();
        for (int i = 0; i < globalList.size(); i++)
        {
            xalElement = null;
            Element elemGlobal = (Element)globalList.elementAt(i);
            String localName = elemGlobal.getLocalName();
            if (localName.equals("mco") == true)
            {
                xalElement = createMcoElement(elemGlobal);
                if (xalElement != null)
                {
                    modElement.appendChild(xalElement);
                }
            }
            else if (localName.equals("macro") == true)
            {
                xalElement = createMacroElement(elemGlobal);
                if (xalElement != null)
                {
                    modElement.appendChild(xalElement);
                }
            }
            else if (localName.equals("xal"))
            {
                //Save URL for later
                glbUrl = elemGlobal.getFirstTextChild();
                if (glbUrl != null)
                {
                    glbUrls.addElement(glbUrl);
                }
            }
            else
            {
                xalElement = elemGlobal.deepClone(false);
                if (xalElement != null)
                {
                    modElement.appendChild(xalElement);
                }
            }
        }
        if (modElement.getChildCount() > 0)
        {
            Document xalDoc = ParserFactory.getParser().createEmptyDocument();
            if (xalDoc != null)
            {
                xalDoc.setRootElement(modElement);
            }
            getSession().processXml(xalDoc);
        }

        for (int i = 0; i < glbUrls.size(); i++ )
            {
                glbUrl = (String)glbUrls.elementAt(i);
                rs.retrieveAndProcess(glbUrl);
            }
    }

    protected Element createMcoElement(Element elemGlobal)
    {
        // Create a mco element
        Element mcoElement = getUIDocument().createElement("mco", "mco", "http://openxal.org/core/mco");
        if (mcoElement != null)
        {
            // Set attributes found in global element
            String[] mcoAtts = new String[] { "onLoad", "id", "src", "class" };
            copyAttributes(elemGlobal, mcoElement, mcoAtts);
            copyChildren(elemGlobal, mcoElement);
        }
        return mcoElement;
    }

    protected Element createMacroElement(Element elemGlobal)
    {
        // Create a macro element
        Element macroElement = getUIDocument().createElement("macro", "macro", "http://openxal.org/core/macro");
        if (macroElement != null)
        {
            // Set attributes found in global element
            String[] macroAtts = new String[] { "name", "useMessageFormat" };
            copyAttributes(elemGlobal, macroElement, macroAtts);
            copyChildren(elemGlobal, macroElement);
        }
        return macroElement;
    }

    protected void copyAttributes(Element source, Element target, String[] attributes)
    {
        if (attributes == null || source == null || target == null)
        {
            return;
        }
        String attName = null;
        String attValue = null;
        for (int i = 0; i < attributes.length; i++)
        {
            attName = attributes[i];
            if (attName == null)
            {
                continue;
            }
            attValue = source.getAttribute(attName);
            if (attValue != null)
            {
                target.setAttribute(attName, attValue);
            }
        }
    }

    protected void copyChildren(Element source, Element target)
    {
        if (source == null || target == null)
        {
            return;
        }
        // Get children to copy
        Vector children = source.getChildren();
        if (children == null)
        {
            return;
        }
        // Copy the children
        Element child = null;
        Element clone = null;
        int size = children.size();
        for (int i=0; i < size; i++)
        {
            child = (Element)children.elementAt(i);
            if (child != null)
            {
                clone = child.deepClone(false);
                if (clone != null)
                {
                    target.appendChild(clone);
                }
            }
        }
    }

    protected void setupShortcuts()
    {
        Shortcut shortcut = null;
        Vector shortcutList = getClientConfig().getShortcutsList();
        for (int i=0; i < shortcutList.size(); i++)
        {
            shortcut = (Shortcut)shortcutList.elementAt(i);
            boolean reg = true;
            // Register shortcut if not role constrained or current one has
            // sufficient priviledge
            String scRole = shortcut.getRole();
            if (scRole != null)
            reg = getSecurityManager().validateRole(scRole);
            if (reg)
            {
            _globalShortcutManager.registerShortcut(shortcut.getKey(), shortcut.getOnCommand());
        }
    }
    }

    /**
     * getGlobalShortcutManager get the global shortcut mgr
     * @return
     */
    public ShortcutManager getGlobalShortcutManager()
    {
        return _globalShortcutManager;
    }

    /**
     * isCachingEnabled
     *
     * @return true if this session has caching enabled.
     */
    public boolean isCachingEnabled()
    {
        boolean rtn = false;
        if (getDocumentCache() != null)
        {
            rtn = true;
        }
        return rtn;
    }

    /**
    * Get the document cache instance associated with this session.
    * @return the document cache
    */
    public DocumentCache getDocumentCache()
    {
        return getSession().getDocumentCache();
    }

    /**
    * Set the document cache instance associated with this session.
    * @param documentCache cache instance
    */
    public void setDocumentCache(DocumentCache documentCache)
    {
        getSession().setDocumentCache(documentCache);
    }

    /**
     * setPageStructureChangedListener sets the page structure changed listener for the
     * page definition tag mappings.
     *
     * THIS FUNCTION IS NOT FOR GENERAL USE!  This function is provide for those
     * special occasions when the structure changed listener is replaced.
     * @param pscl
     */
    public void setPageStructureChangedListener(PageComponentStructureChangeListener pscl)
    {
        _structureChangeListener = pscl;
    }

    /**
     * getPageStructureChangedListener returns the current page structure change listener.
     */
    public PageComponentStructureChangeListener getPageStructureChangedListener()
    {
        return _structureChangeListener;
    }

    protected RoleValidator createRoleValidator(String className)
    {
        RoleValidator ret = null;

        // Create RoleValidator class
        Constructor constructor = null;
        try
        {
            Class loadedClass = Class.forName(className);
            Class[] classArray = null;
            constructor = loadedClass.getConstructor(classArray);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Unable to load role validator class " + className, e);
        }
        // Create the RoleValidator instance
        Object obj = null;
        try
        {
            Object[] objArray = null;
            obj = constructor.newInstance(objArray);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        if (obj != null)
        {
            ret = (RoleValidator)obj;
        }
        return ret;
    }

    protected void setupApplicationBehavior()
    {
        // Configure button behavior
        int policy = _config.getButtonGroupSelectionPolicy();
        if (policy != 1)
        {
            getSession().getDisplayService().setButtonGroupSelectionPolicy(policy);
        }
        // If the menu access key behavior is 2 and the menu style is 3, register the menubar
        int accelerationKeyMode = _config.getMenuAccessKeyBehavior();
        if (accelerationKeyMode == ConfigProperties.MENU_KEY_ACCESS_WINDOWS_OS &&
            _config.getMenuStyle() == ConfigProperties.MENU_STYLE_DROPDOWN)
        {
            // register it
            getSession().getDisplayService().registerApplicationMenuBar("normalMenuBar");
        }
    }
}
