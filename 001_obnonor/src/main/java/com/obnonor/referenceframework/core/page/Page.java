/*
 * Holds one page's configuration: title, window attributes, menus, roles, shortcut tables and the
 * names of its page event handlers. It also holds the page's place in a tree of related pages.
 * Sub-pages are kept by name in a lazily created PageContainer, and child pages in a list; both
 * get a back-reference to this page. cleanup unregisters the page from the structure-change
 * listener and frees its UI elements and session resources through clearResources. It then
 * detaches from the parent and recursively cleans up its own sub-pages and child pages. The fire
 * methods visit sub-pages before this page, and a Boolean false from a deactivate or before-close
 * handler stops the chain.
 */
package com.obnonor.referenceframework.core.page;

import com.obnonor.client.ClientEvent;
import com.obnonor.client.ClientSession;
import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.referenceframework.conf.components.PageSideBar;
import com.obnonor.referenceframework.conf.components.ShortcutManager;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

public class Page
{
    // event parameter indexes
    protected static final int EVENT_PARAM_PAGEID = 1;
    protected static final int EVENT_PARAM_IS_PAGE_DIRTY = 2;
    protected static final int EVENT_PARAM_IS_SUB_PAGE = 3;

    /**
     * Values stored in _subPageType; NONE marks a page that is not a sub-page, and any other value
     * makes isSubPage true.
     */
    public static final int SUBPAGE_TYPE_NONE = 0;
    public static final int SUBPAGE_TYPE_SUBPAGE_TAG = 1;
    public static final int SUBPAGE_TYPE_TAB = 2;
    public static final int SUBPAGE_TYPE_PANEL = 3;

    private String title;
    private String windowType;
    private boolean tabPageFocusable = false;

    private String _menuId;
    private String _statusPanelId;
    private String _menuClassName;
    private String _menuMco; 
    private String id; // This field will hold the value of (pageId) and it is mostly used by the framework internally
    private String xalFile;
    private String _useId = null;
    private String _width = null;
    private String _height = null; 
    /**
     * Window attributes are strings keyed by name; centered, closable and showTitleBar are stored
     * here as "true" or "false" text and read back through getBooleanValue.
     */
    private Hashtable _windowAttributes = new Hashtable();
    /**
     * These sets are created without a comparator, so every element added must be mutually
     * comparable; the setters below replace a whole set rather than merging into it.
     */
    private TreeSet menuItems = new TreeSet();
    private TreeSet commandButtons = new TreeSet();
    private TreeSet statusPanels = new TreeSet();
    private PageSideBar pageSideBar;
    /**
     * Loaded flag; cleanup resets it to false.
     */
    private boolean isLoad = false;
    
    /**
     * Names of handler methods passed to the session event handler by the fire methods; a null
     * name means that event is not fired for this page.
     */
    private String _onPageLoadedEvent = null;
    private String _onPageClosedEvent = null;
    private String _onPageActivatedEvent = null;
    private String _onPageDeactivatedEvent = null;
    private String _onOnBeforePageClosedEvent = null; 
    private String _windowClass = null;
    
    private String _roleOpen = null;
    private String _roleReadOnly = null;
    
    private String _nextPage = null;
    private String _prevPage = null;
    //shortcut focus keys of this page
    private Hashtable _shortcutFocusKeys = null;
    //shortcut infos created from the page's shortcuts
    private Hashtable _shortcutKeysToShortcuts = new Hashtable();
    
    //flag to check if page has been modified
	private boolean _isDirty = false;
	
	//container for holding references to sub-pages
	private PageContainer _subPageContainer = null;
	
	//parent page reference
	private Page _parentPage = null;
	
	//child pages of this page
    private ArrayList _childPages = new ArrayList();
    
    //sub-page type internally used 
    private int _subPageType = SUBPAGE_TYPE_NONE;
    
    //flag set when a page is a child of another page
    private boolean _isChildPage = false;
    
    //reference to the context string registered for this page if applicable
    private String _contextString = null;
    
    //name of resource bundle to use with this page
    private String _resourceBundleName = null;
    
    //listener notified when the page's window is activated or deactivated
    private PageWindowListener _pageWindowListener = null;
    
    /**
     * Entries of the form "type:name" that clearResources removes from session and application
     * containers; null means there is nothing to remove.
     */
    private List _clearUps = null;
    
    //list of page component definitions
    private ArrayList _defs = new ArrayList();

    /**
     * Only ids are kept, not Element references; getPageElement and getUiRootElement look the
     * elements up again in the application's UI document on each call and return null if no id was
     * recorded.
     */
    String _pageElementId = null;
    String _uiRootElementName = null;
   
    //default constructor
    public Page()
    {
    }
    
    /**
     * Returns the live set, not a copy, so a caller's changes affect this page directly.
     */
    public TreeSet getStatusPanels() {
    	return statusPanels;
    }
    
    public void setStatusPanels(TreeSet statusPanels) {
    	this.statusPanels = statusPanels;
    }
    
    public Page(String id)
    {
        this.id = id;
    }
    
    public TreeSet getCommandButtons() {
    	return commandButtons;
    }
    
    public void setCommandButtons(TreeSet commandButtons) {
    	this.commandButtons = commandButtons;
    }

    public TreeSet getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(TreeSet menuItems) {
        this.menuItems = menuItems;
    }

    public String getXalFile() {
        return xalFile;
    }

    public void setXalFile(String xalFile) {
        this.xalFile = xalFile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWindowType() {
        return windowType;
    }

    public void setWindowType(String windowType) {
        this.windowType = windowType;
    }
    
    public String getRoleOpen() {
        return _roleOpen;
    }

    public void setRoleOpen(String roleOpen) {
        this._roleOpen = roleOpen;
    }
    
    public String getRoleReadOnly() {
        return _roleReadOnly;
    }

    public void setRoleReadOnly(String roleReadOnly) {
        this._roleReadOnly = roleReadOnly;
    }
    
    /**
     * Closes the page.
     */
    public void close()
    {
    	// Delegates to the application's page manager by this page's id; a ConfigSettingException
    	// is only printed, so the caller gets no signal that the close did not happen.
    	try
    	{
    		AppContext.getAppContext().getPageManager().closePage(id);
    	}
    	catch (ConfigSettingException cse)
    	{
    		cse.printStackTrace();
    	}
    }
    
    public boolean isLoad(){
    	return isLoad;
    }

    public void setLoad(boolean isLoad){
    	this.isLoad = isLoad;
    }
    
    /**
     * True for TAB, SUBPAGE_TAG or PANEL; this also decides whether firePageEvent pushes the
     * page's context string around a handler call.
     */
    public boolean isSubPage()
    {
    	return (_subPageType != SUBPAGE_TYPE_NONE);
    }
    public void setSubPageType(int subPageType)
    {
    	_subPageType = subPageType;
    }
    
    /**
     * Gets the sub page type for this page.  These are either
     * annotated as being that of (SUBPAGE_TAG, TAB, PANEL)  
     * SUBPAGE_TYPE_NONE means that the page is not a subpage 
     * at all.
     */
    public int getSubPageType()
    {
    	return _subPageType;
    }
    
    public PageSideBar getPageSideBar() {
        return pageSideBar;
    }

    public void setPageSideBar(PageSideBar pageSideBar) {
        this.pageSideBar = pageSideBar;
    }
    
    public boolean isDirty() {
		return _isDirty;
	}

	public void setDirty(boolean dirty) {
		_isDirty = dirty;
	}
	
	public boolean isChildPage() {
		return _isChildPage;
	}

	public void setChildPage(boolean childPage) {
		_isChildPage = childPage;
	}
	
	public List getClearUps() {
        return _clearUps;
    }

	public void setClearUps(List clearUps) {
        this._clearUps = clearUps;
    }

	public String getMenuId() {
		return _menuId;
	}

	public void setMenuId(String menuId) {
		_menuId = menuId;
	}
	
	public String getStatusPanelId() {
		return _statusPanelId;
	}

	public void setStatusPanelId(String statusPanelId) {
		_statusPanelId = statusPanelId;
	}

	public String getMenuClassName() {
        return _menuClassName;
    }

	public void setMenuClassName(String menuClassName) {
        _menuClassName = menuClassName;
    }
	
	public String getMenuMco() {
        return _menuMco;
    }

	public void setMenuMco(String menuMco) {
        _menuMco = menuMco;
    }
	
	public String getOnPageLoadedEvent() {
        return _onPageLoadedEvent;
    }
	
	public void setOnPageLoadedEvent(String onPageLoadedEvent)
	{
		_onPageLoadedEvent = onPageLoadedEvent;
	}
	
	public String getOnPageClosedEvent() {
        return _onPageClosedEvent;
    }
	
	public void setOnPageClosedEvent(String onPageClosedEvent)
	{
		_onPageClosedEvent = onPageClosedEvent;
	}

	public String getOnPageActivatedEvent() {
        return _onPageActivatedEvent;
    }
	
	public void setOnPageActivatedEvent(String onPageActivatedEvent)
	{
		_onPageActivatedEvent = onPageActivatedEvent;
	}
	
	public String getOnPageDeactivatedEvent() {
        return _onPageDeactivatedEvent;
    }
	
	public void setOnPageDeactivatedEvent(String onPageDeactivatedEvent)
	{
		_onPageDeactivatedEvent = onPageDeactivatedEvent;
	}
	
	public String getOnBeforePageClosedEvent() {
        return _onOnBeforePageClosedEvent;
    }
	
	public void setOnBeforePageClosedEvent(String onBeforePageClosedEvent)
	{
		_onOnBeforePageClosedEvent = onBeforePageClosedEvent;
	}
	
	public String getWindowClass() {
        return _windowClass;
    }
	
	public void setWindowClass(String windowClass)
	{
		_windowClass = windowClass;
	}
	
	/**
	 * Hashtable rejects null keys and values, so a null name or value throws NullPointerException.
	 */
	public void setWindowAttribute(String name, String value)
	{
		_windowAttributes.put(name,value);
	}
	
	public String getWindowAttribute(String name)
	{
		return (String)_windowAttributes.get(name);
	}
	
	public boolean isTabPageFocusable() {
		return tabPageFocusable;
	}

	public void setTabPageFocusable(boolean tabPageFocusable) {
		this.tabPageFocusable = tabPageFocusable;
	}
	
	public String getHeight() {
		return _height;
	}

	public void setHeight(String height) {
		_height = height;
	}

	public String getWidth() {
		return _width;
	}

	public void setWidth(String width) {
		_width = width;
	}
	
	public String getUseId() {
		return _useId;
	}
	
	public void setUseId(String useId) {
		_useId = useId;
	}
	
	public Hashtable getWindowAttributes()
	{
		return (_windowAttributes);
	}
	
	public Enumeration getWindowAttributeNames()
	{
		return (_windowAttributes.keys());
	}
	
	/**
	 * Defaults to false when unset, while closable and showTitleBar default to true.
	 */
	public boolean isCentered() {
		return (getBooleanValue("centered", false));
	}
	
	public void setCentered(boolean centered) {
		setWindowAttribute("centered", String.valueOf(centered));
	}
	
	public boolean isClosable() {
		return (getBooleanValue("closable", true));
	}
	
	public void setClosable(boolean closable) {
		setWindowAttribute("closable", String.valueOf(closable));
	}
	
	public boolean showTitleBar() {
		return (getBooleanValue("showTitleBar", true));
	}
	
	public void setShowTitleBar(boolean showTitleBar) {
		setWindowAttribute("showTitleBar", String.valueOf(showTitleBar));
	}
	
	public String getNextPage() {
		return _nextPage;
	}
	
	public void setNextPage(String nextPage) {
		_nextPage = nextPage;
	}
	
	public String getPrevPage() {
		return _prevPage;
	}
	
	public void setPrevPage(String prevPage) {
		_prevPage = prevPage;
	}
	
	/**
	 * clearResources later acts only on entries that are Element instances, detaching each from
	 * the UI document root; other objects are just held.
	 */
	public void addDef(Object def)
	{
		_defs.add(def);
	}
	
	public void clearResources() {
		//clear up defs
		if (_defs != null && _defs.size() > 0)
		{
			// removeChild is called on the document root for each Element def, so only defs added
			// directly under the root are taken out; null and non-Element entries are skipped.
			Document doc = AppContext.getAppContext().getUIDocument();
			for (int i = 0; i < _defs.size(); i++) {
				Object o = _defs.get(i);
				// remove any pagecomponentdefs added to the root element
				if (o != null && (o instanceof Element)) {
					doc.getRootElement().removeChild((Element)o);
				}
			}
		} 
		
	    // Each entry is split at its first colon, so "mco:orders" gives type "mco" and name
	    // "orders". Every entry must contain a colon, because otherwise indexOf returns -1 and
	    // substring(0, -1) throws. Unknown types are ignored.
	    if (_clearUps != null && _clearUps.size() > 0) 
	    { 
	        ClientSession session = AppContext.getAppContext().getSession();
	        Iterator iter= _clearUps.iterator();
	        int idx;
	        String val, type, name;
	        // entries have the form "type:name"
	        while (iter.hasNext()) 
	        { 
	            val = (String) iter.next(); 
	            idx = val.indexOf(":");

	            type = val.substring(0, idx);
	            name = val.substring(idx + 1);

	            if (type.equals("mco")) { 
	                session.getMcoContainer().removeMco(name);
	            } 
	            else if (type.equals("macro")) 
	            { 
	                session.getMacroContainer().remove(name); 
	            } 
	            else if (type.equals("dataSource")) 
	            { 
	            	AppContext.getAppContext().getDataSourceContainer().removeDataSource(name);
	            } 
	        } 
	    }
	}
	
	/**
	 * Keeps only the element's id attribute, so the element must carry an id for getPageElement to
	 * find it later.
	 */
	public void setPageElement(Element pageElement)
	{
		_pageElementId = pageElement.getAttribute("id");
	}

	public String getPageElementId()
	{
		return _pageElementId;
	}
	
	public Element getPageElement()
	{
		Element pageElement = null;
		if (_pageElementId != null)
		{
			Document doc = AppContext.getAppContext().getUIDocument();
			pageElement = doc.getElementById(_pageElementId);
		}
		return pageElement;
	}

	public void setUiRootElement(Element uiRootElement)
	{
		_uiRootElementName = uiRootElement.getAttribute("id");
	}

	public String getUiRootElementName()
	{
		return _uiRootElementName;
	}
	
	public Element getUiRootElement()
	{
		Element uiRootElement = null;
		if (_uiRootElementName != null)
		{
			Document doc = AppContext.getAppContext().getUIDocument();
			uiRootElement = doc.getElementById(_uiRootElementName);
		}
		return uiRootElement;
	}
	
	/**
	 * Returns the shortcut focus keys of this page.
	 */
	public Hashtable getShortcutFocusKeys()
	{
		return _shortcutFocusKeys;
	}

	public void setShortcutFocusKeys(Hashtable shortcutFocusKeys)
	{
		_shortcutFocusKeys = shortcutFocusKeys;
	}
	
	public Hashtable getShortcuts()
	{
		return _shortcutKeysToShortcuts;
	}

	/**
	 * Replaces the whole shortcut table with the one ShortcutManager builds from the vector, so
	 * earlier shortcuts are discarded.
	 */
	public void setupShorcuts(Vector shortcuts)
	{
		_shortcutKeysToShortcuts = ShortcutManager.createShortcutInfos(shortcuts);
	}
	
	/**
	 * The container is created on first use with the current session. The parent is set before
	 * storing, and _isChildPage stays false, so the sub-page's cleanup later detaches through
	 * removeSubPage(Page).
	 */
	public void addSubPage(String name, Page subPage)
	{
		if (_subPageContainer == null)
		{
			ClientSession session = AppContext.getAppContext().getSession();
			_subPageContainer = new PageContainer(session);
		}
		subPage.setParentPage(this);
		_subPageContainer.put(name, subPage);
	}	
	
	/**
	 * Requires the container to exist, which means addSubPage must have run at least once. Unlike
	 * removeSubPage(String), this overload does not clean up the page, because it is called from
	 * the sub-page's own cleanup.
	 */
	public void removeSubPage(Page subPage)
	{
		_subPageContainer.removeValue(subPage);
	}	
	
	/**
	 * Returns null when no sub-page was ever added or none is stored under the name.
	 */
	public Page getSubPage(String name)
	{
		Page subPage = null;
		if (_subPageContainer != null)
		{
			 subPage = (Page)_subPageContainer.get(name);
		}
		return subPage;
	}
	
	/**
	 * A page already in the list by equals is ignored. Marking it as a child makes its cleanup
	 * detach through removeChildPage instead of removeSubPage.
	 */
	public void addChildPage(Page childPage)
	{
		if (!_childPages.contains(childPage))
		{
			childPage.setChildPage(true);
			childPage.setParentPage(this);
			_childPages.add(childPage);
		}
	}	
	
	public void removeChildPage(Page childPage)
	{
		_childPages.remove(childPage);
	}	

	/**
	 * Unregistering the id first stops the structure-change listener from applying shortcuts and
	 * roles to elements added under this page. Resources are then freed and the page detaches from
	 * its parent before its own descendants are cleaned.
	 */
	public void cleanup()
	{
		// unregister the page from the component structure change listener
		AppContext.getAppContext().getPageStructureChangedListener().unRegisterPage(getId());
		//remove resources (MCOs, etc. associated with this page)
		clearResources();
		setLoad(false);
		//detach from the parent page
		if (_parentPage != null)
		{
			if (_isChildPage)
			{
				_parentPage.removeChildPage(this);
			}
			else
			{
				_parentPage.removeSubPage(this);
			}
		}
		
		// cleanup child pages
		removeAllSubPages();
		removeAllChildPages();
	}
	
	/**
	 * Besides cleaning each child, this also drops the child's id from the session's "page"
	 * container and removes its context container.
	 */
	public void removeAllChildPages()
	{
		if (_childPages.size() > 0)
		{
			//remove child pages (if there are any)
			Page childPage = null;
			String childPageId = null;
			ClientSession session = AppContext.getAppContext().getSession();
			
			ContextContainerManager contextContainerManager = null;
			PageContainer pageContainer = (PageContainer)session.getContainer("page");
			
			contextContainerManager = session.getContextContainerManager();
			// A copy is iterated because each child's cleanup calls removeChildPage on this page,
			// which would otherwise change the list during the loop.
			Object[] childPagesCopy = _childPages.toArray();
			for (int i =0; i < childPagesCopy.length; i++) {
				childPage = (Page)childPagesCopy[i];
	            if (childPage != null) {
	            	childPage.cleanup();
	            	childPageId = childPage.getId();
	            	//remove reference to page in container
	            	if (pageContainer != null)
	            	{
	            		pageContainer.remove(childPageId);
	            	}
	            	//remove context container for page
	            	if (contextContainerManager != null)
	            	{
	            		contextContainerManager.removeContextContainer(childPageId);
	            	}
	            }
	        }
			// Clears any entries the callbacks did not remove, for example a child whose parent
			// reference now points to another page.
			_childPages.clear();
		}
	}
	
	/**
	 * getSubPages returns a fresh array, so each sub-page removing itself from the container
	 * during cleanup does not disturb this loop. The container is then destroyed and dropped, and
	 * a later addSubPage creates a new one.
	 */
	public void removeAllSubPages()
	{
		Page[] subPages = getSubPages();
		for (int i = 0; i < subPages.length; i++)
		{
			subPages[i].cleanup();
		}
		if (_subPageContainer != null)
		{
			_subPageContainer.destroy();
			_subPageContainer = null;
		}
	}	
	
	/**
	 * The page is removed from the container before its cleanup runs, so the removeSubPage(Page)
	 * callback from cleanup finds nothing left to remove.
	 */
	public void removeSubPage(String name)
	{
		Page subPage = null;
		if (_subPageContainer != null)
		{
			subPage = (Page)_subPageContainer.remove(name);
			if (subPage != null)
			{
				subPage.cleanup();
			}
		}
	}
	
	/**
	 * Returns an empty array, not null, when no sub-page container exists.
	 */
	public String[] getSubPageNames() {
		String[] names = new String[0];
		
		if (_subPageContainer != null) {
			names = _subPageContainer.getNames();
		}
		
		return names;
	}
	
	/**
	 * Returns a new array on every call, empty when there is no container or no entry, so callers
	 * can loop without null checks.
	 */
	public Page[] getSubPages() {
		Page[] pages = new Page[0];
		
		if (_subPageContainer != null) {
			Object[] objs = _subPageContainer.getObjects();
			if (objs != null && objs.length > 0)
			{
				pages = new Page[objs.length];
				for (int i = 0; i < objs.length; i++)
				{
					pages[i] = (Page)objs[i];
				}
			}
		}
		return pages;
	}
	
	public void setContextString(String contextString)
	{
		_contextString = contextString;
	}
	
	public String getContextString()
	{
		return _contextString;
	}
	
	public String getResourceBundleName() {
		return _resourceBundleName;
	}

	public void setResourceBundleName(String _resourceBundleName) {
		this._resourceBundleName = _resourceBundleName;
	}
	

	public Page getParentPage()
	{
		return _parentPage;
	}
	
	public void setParentPage(Page parentPage)
	{
		_parentPage = parentPage;
	}

	/**
	 * Fires a Deactivate event on the sub-pages and then on this page
	 */
	public boolean firePageDeactivateEvent()
	{
		// Sub-pages are asked first, depth-first. The first one whose handler returns false stops
		// everything, so later sub-pages and this page's listener and handler do not run.
		// Otherwise the window listener is deactivated before the handler receives pageId,
		// isPageDirty and isSubPage.
		boolean goOn = true;
		
		Page[] subPages = getSubPages();
		for (int i =0; i < subPages.length; i++)
		{
			if (subPages[i] != null)
			{
				goOn = subPages[i].firePageDeactivateEvent();
				if (!goOn)
				{
					//page event handler does not want to continue
					return false;
				}
			}
		}
		
		PageWindowListener windowListener = getPageWindowListener();
		if (windowListener != null)
		{
			windowListener.deactivate();
		}
		
		String method = getOnPageDeactivatedEvent();
		if (method != null)
		{
			goOn = firePageEvent("onPageDeactivated", method, setupPageEventParams(new int[]{EVENT_PARAM_PAGEID, EVENT_PARAM_IS_PAGE_DIRTY, EVENT_PARAM_IS_SUB_PAGE}));
		}
		
		return goOn;
	}
	
	/**
	 * Fires a BeforePageClosed event on the sub-pages and then on this page
	 */
	public boolean fireOnBeforePageClosed()
	{
		// Uses the same veto rule as deactivation: any sub-page returning false ends the chain
		// with false. There is no window listener step here.
		boolean goOn = true;
		Page[] subPages = getSubPages();
		for (int i =0; i < subPages.length; i++)
		{
			if (subPages[i] != null)
			{
				goOn = subPages[i].fireOnBeforePageClosed();
				if (!goOn)
				{
					//page even handler does not want to continue 
					return false;
				}
			}
		}
		
		String method = getOnBeforePageClosedEvent();
		if (method != null)
		{
			goOn = firePageEvent("onBeforePageClosed", method, setupPageEventParams(new int[]{EVENT_PARAM_PAGEID, EVENT_PARAM_IS_PAGE_DIRTY, EVENT_PARAM_IS_SUB_PAGE}));
		}
		
		return goOn;
	}

	/**
	 * Fires a Close event on the sub-pages and then on this page
	 */
	public void fireOnPageClosedEvent()
	{
		// There is no veto here: every sub-page is notified, then this page's handler receives the
		// page id through the single-value overload, whose result is ignored.
		Page[] subPages = getSubPages();
		for (int i =0; i < subPages.length; i++)
		{
			if (subPages[i] != null)
			{
				subPages[i].fireOnPageClosedEvent();
			}
		}
		
		String method = getOnPageClosedEvent();
		if (method != null)
		{
			//handler with default param of page id
			firePageEvent("onPageClosed", method, getId());
		}
	}
	
	/**
	 * Fires an Activate event on the sub-pages and then on this page
	 */
	public void fireOnPageActivatedEvent()
	{
		// The order is sub-pages first, then the window listener's activate, then this page's
		// handler; all results are ignored.
		Page[] subPages = getSubPages();
		for (int i =0; i < subPages.length; i++)
		{
			if (subPages[i] != null)
			{
				subPages[i].fireOnPageActivatedEvent();
			}
		}
		
		PageWindowListener windowListener = getPageWindowListener();
		if (windowListener != null)
		{
			windowListener.activate();
		}
		
		String method = getOnPageActivatedEvent();
		if (method != null)
		{
			//handler with default param of page id
			firePageEvent("onPageActivated", method, getId());
		}
	}
	
	/**
	 * Fires a page event with the page id parameter and the sub-page flag
	 */
	public boolean firePageEvent(String eventName, String method, String paramValue)
	{
		// For a sub-page, its context string is pushed on the session's context manager during the
		// handler call and popped afterwards; a top-level page fires with no pushed context. A
		// Boolean result becomes the return value, and any other result, including null, leaves it
		// true.
		boolean goOn = true;
		if (method != null)
		{
			ClientSession session = AppContext.getAppContext().getSession();
			ContextContainerManager cm = null;
			
			// install the Page context if there is one
			if (isSubPage())
			{
				cm = session.getContextContainerManager();
				if (cm != null)
				{
					cm.pushContext(getContextString());
				}
			}
			
			ClientEvent ce = new ClientEvent(this);
			ce.setParameter("isSubPage", String.valueOf(isSubPage()));
			ce.setParameter("pageId", paramValue);

			Object retVal = session.getEventHandler().fireEvent(eventName,method,null,ce);
			if (retVal != null && retVal instanceof Boolean)  goOn = ((Boolean)retVal).booleanValue();
			
			// uninstall the Page context if there is one
			if (cm != null)
			{
				cm.popContext();
			}
		}
		
		return goOn;
	}
	
	/**
	 * Fires a page event with string parameters passed in the Hashtable, parameter values are keyed by the parameter name
	 */	
	public boolean firePageEvent(String eventName, String method, Hashtable params)
	{
		// Applies the same context push and pop and the same Boolean result handling as the
		// overload above, but the event parameters are copied from the table.
		boolean goOn = true;
		if (method != null)
		{
			ClientSession session = AppContext.getAppContext().getSession();
			ContextContainerManager cm = null;
			
			// install the Page context if there is one
			if (isSubPage())
			{
				cm = session.getContextContainerManager();
				if (cm != null)
				{
					cm.pushContext(getContextString());
				}
			}

			ClientEvent ce = new ClientEvent(this);
			addParametersToEvent(ce, params);
			Object retVal = session.getEventHandler().fireEvent(eventName,method,null,ce);
			if (retVal != null && retVal instanceof Boolean)  goOn = ((Boolean)retVal).booleanValue();
						
			// uninstall the Page context if there is one
			if (cm != null)
			{
				cm.popContext();
			}

		}
		
		return goOn;
	}
	
	/**
	 * Copies every entry as an event parameter. params must not be null and its values must be
	 * Strings, since each value is cast; Hashtable keys are never null.
	 */
	protected void addParametersToEvent(ClientEvent ce, Hashtable params)
	{
		Enumeration keys = params.keys();
		if (keys != null)
		{
			String key = null;
			String paramValue = null;
			while (keys.hasMoreElements())
			{
				key = (String)keys.nextElement();
				if (key != null)
				{
					paramValue = (String)params.get(key);
					ce.setParameter(key, paramValue);
				}
			}
		}
	}
	
	/**
	 * Maps each index to a named string. For example, {EVENT_PARAM_PAGEID,
	 * EVENT_PARAM_IS_PAGE_DIRTY} on a dirty page with id "p1" gives pageId="p1" and
	 * isPageDirty="true". Unknown indexes are skipped and a null array gives an empty table. The
	 * page id must be set, because Hashtable rejects null values.
	 */
	protected Hashtable setupPageEventParams(int[] params) 
	{
		Hashtable ht = new Hashtable();
		if (params != null)
		{
			for (int i = 0; i < params.length; i++)
			{
				switch(params[i])
				{
					case EVENT_PARAM_PAGEID:
						ht.put("pageId", getId());
						break;
					case EVENT_PARAM_IS_PAGE_DIRTY:
						ht.put("isPageDirty", String.valueOf(isDirty()));
						break;
					case EVENT_PARAM_IS_SUB_PAGE:
						ht.put("isSubPage", String.valueOf(isSubPage()));
						break;
					default:
						break;
				}
			}
		}
		return ht;
	}

	/**
	 * A null element or one without a local name gives NONE; tabPane gives TAB, subPage gives
	 * SUBPAGE_TAG, and any other name counts as PANEL.
	 */
	public static int getSubPageTypeFromElement(Element pageElement)
	{
		int subPageType = SUBPAGE_TYPE_NONE;
		if (pageElement != null)
		{
			String elementName = pageElement.getLocalName();
			if (elementName != null)
			{
				if (elementName.equals("tabPane"))
				{
					subPageType = SUBPAGE_TYPE_TAB;
				}
				else if (elementName.equals("subPage"))
				{
					subPageType = SUBPAGE_TYPE_SUBPAGE_TAG;
				}
				else  // default (just using a div as the "subpage")
				{
					subPageType = SUBPAGE_TYPE_PANEL;
				}
			}
		}
		return subPageType;
	}
	
	/**
	 * Returns a boolean value from a window attribute string value, or
	 * defaultValue if the attribute is not set.
	 */
	private boolean getBooleanValue(String name, boolean defaultValue) {
		boolean value = defaultValue;
		String attr = getWindowAttribute(name);
		// Boolean.valueOf treats only "true", in any letter case, as true, so a set but
		// unrecognised value such as "yes" gives false rather than defaultValue.
		if (attr != null) {
			try {
				value = Boolean.valueOf(attr).booleanValue();
			} catch (Exception e) {
				//ignore, value will be set to defaultValue
			}
		}
		
		return (value);
	}

	/**
	 * This listener is told activate or deactivate by the fire methods before this page's own
	 * handler runs.
	 */
	public PageWindowListener getPageWindowListener()
	{
		return _pageWindowListener;
	}
	
	public void setPageWindowListener(PageWindowListener windowListener)
	{
		_pageWindowListener = windowListener;
	}
	
	public void clearPageWindowListener()
	{
		_pageWindowListener = null;
	}
	
}
