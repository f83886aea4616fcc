/*
 * Holds the configured settings of one page or dialog and applies them to new Page or Dialog
 * objects. Configuration code fills it through setters, setShortcutKeys and addDef. createPage and
 * createDialog then run setPageSettings, which copies the scalar settings and makes fresh copies
 * of menu items, command buttons, status panels and shortcut focus keys, so each page can change
 * its own sets. When the definition's own set of menu items or status panels is empty, those come
 * from shared definitions looked up through AppContext by menu id or status panel id. copy
 * duplicates the definition itself, and clearResources undoes what addDef and setClearUps
 * registered in the UI document and the session.
 */
package com.obnonor.referenceframework.conf.components;

import com.obnonor.client.ClientSession;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.referenceframework.core.page.Dialog;
import com.obnonor.referenceframework.core.page.Page;
import com.obnonor.util.Log;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

public class PageDefinition
{
	private String      title;
    private boolean     tabPageFocusable = false;
	private String      windowType;
	private String      _menuId;
	private String      _statusPanelId;
	private String      _menuClassName;
	private String      _menuMco;
	private String      id;
	private String      xalFile;

    /**
     * Free-form window settings keyed by name and stored as strings. x, y, centered, closable and
     * showTitleBar live here rather than in fields, and every entry is carried onto created pages
     * and copies.
     */
    private Hashtable _windowAttributes = new Hashtable();
	
	private String      _useId = null;
	private String      _width = null;
	private String      _height = null;
	
	/**
	 * The definition's own menu items, command buttons and status panels. As TreeSets they keep
	 * their elements in natural order, and setPageSettings never hands these sets out directly.
	 */
	private TreeSet menuItems = new TreeSet();
	private TreeSet commandButtons = new TreeSet();
	private TreeSet statusPanels = new TreeSet();
	private PageSideBar pageSideBar;

	private boolean     isLoad = false;
	
	private String      _onPageLoadedEvent = null;
	private String      _onPageClosedEvent = null;
	private String      _onPageActivatedEvent = null;
	private String      _onPageDeactivatedEvent = null;
	private String      _onOnBeforePageClosedEvent = null;
	
	private String      _windowClass = null;
	private String      _roleOpen = null;
	private String      _roleReadOnly = null;
	
	private String      _nextPage = null;
	private String      _prevPage = null;
	private String      _parentId = null;
	private String      _targetLocation = null;
	
	private String      _resourceBundleName = null;
	
	/**
	 * Stays null until setShortcutFocusKeys is called; setPageSettings and copy skip it while it
	 * is null.
	 */
	private Hashtable _shortcutFocusKeys = null;
	private Vector _shortcutsList = new Vector();
	
	/**
	 * Strings of the form name:value that name session resources for clearResources to remove;
	 * null means there is nothing to remove.
	 */
	private List _clearUps = null;
	
	/**
	 * Objects registered through addDef; clearResources detaches the ones that are Elements from
	 * the UI document root.
	 */
	private ArrayList _defs = new ArrayList();
	
	/**
	 * Only the id of the UI root element is kept; getUiRootElement looks it up again in the
	 * current UI document on each call.
	 */
	String _uiRootElementName = null;

	/**
	 * Constructs a PageDefinition with <code>null</code> id
	 */
	public PageDefinition()
	{
	}

	/**
	 * Constructs a PageDefinition with the specified id
	 * 
	 * @param id id of this PageDefinition
	 */
	public PageDefinition(String id)
	{
		this.id = id;
	}

	public TreeSet getStatusPanels()
	{
		return statusPanels;
	}

	public void setStatusPanels(TreeSet statusPanels)
	{
		this.statusPanels = statusPanels;
	}

	public TreeSet getCommandButtons()
	{
		return commandButtons;
	}

	public void setCommandButtons(TreeSet commandButtons)
	{
		this.commandButtons = commandButtons;
	}

	public TreeSet getMenuItems()
	{
		return menuItems;
	}

	public void setMenuItems(TreeSet menuItems)
	{
		this.menuItems = menuItems;
	}
	
	public String getXalFile()
	{
		return xalFile;
	}
	
	public void setXalFile(String xalFile)
	{
		this.xalFile = xalFile;
	}

	public String getId()
	{
		return id;
	}

	public void setId (String id)
	{
		this.id = id;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle (String title)
	{
		this.title = title;
	}

	public String getWindowType()
	{
		return windowType;
	}

	public void setWindowType (String windowType)
	{
		this.windowType = windowType;
	}

	public String getRoleOpen()
	{
		return this._roleOpen;
	}

	public void setRoleOpen (String roleOpen)
	{
		this._roleOpen = roleOpen;
	}
	
	public String getRoleReadOnly()
	{
		return this._roleReadOnly;
	}

	public void setRoleReadOnly (String roleReadOnly)
	{
		this._roleReadOnly = roleReadOnly;
	}
	
	
	/**
	 * Asks the application's page manager to close the page with this definition's id. A
	 * ConfigSettingException is printed and swallowed, so callers never see the failure.
	 */
	public void close()
	{
		try
		{
			AppContext.getAppContext().getPageManager().closePage(this.id);
		}
		catch (ConfigSettingException ex)
		{
			ex.printStackTrace();
		}
	}

	public boolean isLoad()
	{
		return isLoad;
	}

	public void setLoad(boolean isLoad)
	{
		this.isLoad = isLoad;
	}

	public PageSideBar getPageSideBar()
	{
		return pageSideBar;
	}

	public void setPageSideBar(PageSideBar pageSideBar)
	{
		this.pageSideBar = pageSideBar;
	}

	public List getClearUps()
	{
		return _clearUps;
	}
	
	public void setClearUps(List list)
	{
		this._clearUps = list;
	}
	
	public String getMenuId()
	{
		return _menuId;
	}

	public void setMenuId(String id)
	{
		_menuId = id;
	}

	public String getStatusPanelId()
	{
		return _statusPanelId;
	}

	public void setStatusPanelId(String id)
	{
		_statusPanelId = id;
	}

	public String getMenuClassName()
	{
		return _menuClassName;
	}

	public void setMenuClassName(String className)
	{
		_menuClassName = className;
	}

	public String getMenuMco()
	{
		return _menuMco;
	}
	
	public void setMenuMco(String mco)
	{
		_menuMco = mco;
	}
	
	public String getOnPageLoadedEvent()
	{
		return _onPageLoadedEvent;
	}
	
	public void setOnPageLoadedEvent(String panelId)
	{
		_onPageLoadedEvent = panelId;
	}

	public String getOnPageClosedEvent()
	{
		return _onPageClosedEvent;
	}
	
	public void setOnPageClosedEvent(String panelId)
	{
		_onPageClosedEvent = panelId;
	}
	
	public String getOnPageActivatedEvent()
	{
		return _onPageActivatedEvent;
	}
	
	public void setOnPageActivatedEvent(String panelId)
	{
		_onPageActivatedEvent = panelId;
	}

	public String getOnPageDeactivatedEvent()
	{
		return _onPageDeactivatedEvent;
	}
	
	public void setOnPageDeactivatedEvent(String panelId)
	{
		_onPageDeactivatedEvent = panelId;
	}
	
	public String getOnBeforePageClosedEvent()
	{
		return _onOnBeforePageClosedEvent;
	}
	
	public void setOnBeforePageClosedEvent(String panelId)
	{
		_onOnBeforePageClosedEvent = panelId;
	}
	
	public String getWindowClass()
	{
		return _windowClass;
	}
	
	public void setWindowClass(String windowClass)
	{
		_windowClass = windowClass;
	}
	
	public String getHeight()
	{
		return _height;
	}
	
	public void setHeight(String height)
	{
		_height = height;
	}
	
	public String getWidth()
	{
		return _width;
	}
	
	public void setWidth(String width)
	{
		_width = width;
	}
		
	public String getParentId()
	{
		return _parentId;
	}
	
	public void setParentId(String id)
	{
		_parentId = id;
	}
	
	public String getTargetLocation()
	{
		return _targetLocation;
	}
	
	public void setTargetLocation(String location)
	{
		_targetLocation = location;
	}
	
    /**
     * Hashtable rejects null, so a null name or value throws NullPointerException; setting an
     * existing name replaces its value.
     */
    public void setWindowAttribute(String name, String value)
    {
        this._windowAttributes.put(name, value);
    }
    public String getWindowAttribute(String name)
    {
        return (String)this._windowAttributes.get(name);
    }
    public Enumeration getWindowAttributeNames()
    {
        return this._windowAttributes.keys();
    }
	/**
	 * The x and y positions are window attributes under the keys x and y rather than fields, so
	 * they travel through copy and setPageSettings with the rest of the table.
	 */
	public String getX()
	{
		return getWindowAttribute("x");
	}
	
	public void setX(String x)
	{
        setWindowAttribute("x", x);
	}
	
	public String getY()
	{
		return getWindowAttribute("y");
	}
	public void setY(String y)
	{
        setWindowAttribute("y", y);
	}

	/**
	 * Centered defaults to false when no centered attribute is set, while closable and
	 * showTitleBar default to true.
	 */
	public boolean isCentered()
	{
		return getBooleanValue("centered", false);
	}

	public void setCentered(boolean centered)
	{
        setWindowAttribute("centered", String.valueOf(centered));
	}

	public boolean isClosable()
	{
		return getBooleanValue("closable", true);
	}
	public void setClosable(boolean closable)
	{
        setWindowAttribute("closable", String.valueOf(closable));
	}

	public boolean showTitleBar()
	{
		return getBooleanValue("showTitleBar", true);
	}
	public void setShowTitleBar(boolean showTitleBar)
	{
        setWindowAttribute("showTitleBar", String.valueOf(showTitleBar));
	}
	
	public String getUseId()
	{
		return _useId;
	}
	
	public void setUseId(String id)
	{
		_useId = id;
	}
	
	public String getNextPage()
	{
		return _nextPage;
	}

	public void setNextPage(String value)
	{
		_nextPage = value;
	}

	public String getPrevPage()
	{
		return _prevPage;
	}

	public void setPrevPage(String value)
	{
		_prevPage = value;
	}

	public String getResourceBundleName()
	{
		return _resourceBundleName;
	}
	
	public void setResourceBundleName(String name)
	{
		_resourceBundleName = name;
	}

	public void addDef(Object def)
	{
		_defs.add(def);
	}
	
	public boolean isTabPageFocusable()
    {
        return tabPageFocusable;
    }

    public void setTabPageFocusable(boolean tabPageFocusable)
    {
        this.tabPageFocusable = tabPageFocusable;
    }

    /**
     * Runs two passes, and each is skipped when its list is null or empty. Element defs are
     * removed from the UI document's root element, and other objects in the defs list are ignored.
     * Clear-up entries whose name is not mco, macro or dataSource are ignored.
     */
    public void clearResources()
	{
		// remove elements added into ui dom
		if (_defs != null && _defs.size() > 0)
		{
			Document uiDoc = AppContext.getAppContext().getUIDocument();
			Object de = null;
			for (int i = 0; i < _defs.size(); i++)
			{
				de = _defs.get(i);
				if (de != null && de instanceof Element)
				{
					uiDoc.getRootElement().removeChild((Element)de);
				}
			}
		}
		
		// remove resources like mco, macro, datasource
		if (_clearUps != null && _clearUps.size() > 0)
		{
			ClientSession cs = AppContext.getAppContext().getSession();
			Iterator iterator = _clearUps.iterator();
			while (iterator.hasNext())
			{
				String units = (String)iterator.next();
				
				// Splits at the first colon, so mco:abc removes abc from the session's mco
				// container, while a:b:c gives the name a and the value b:c.
				int pos = units.indexOf(":");
				String name = units.substring(0, pos);
				String value = units.substring(pos + 1);
				if (name.equals("mco"))
				{
					cs.getMcoContainer().removeMco(value);
				}
				else if (name.equals("macro"))
				{
					cs.getMacroContainer().remove(value);
				}
				else if (name.equals("dataSource"))
				{
					AppContext.getAppContext().getDataSourceContainer().removeDataSource(value);
				}
			}
		}		
	}
	
	/**
	 * Stores only the element's id attribute, not the element itself.
	 */
	public void setUiRootElement(Element uiElement)
	{
		_uiRootElementName = uiElement.getAttribute("id");
	}
	
	/**
	 * Returns null when no root element id was set or when the current UI document has no element
	 * with that id.
	 */
	public Element getUiRootElement()
	{
		Element de = null;
		if (_uiRootElementName != null)
		{
			Document uiDoc = AppContext.getAppContext().getUIDocument();
			de = uiDoc.getElementById(_uiRootElementName);
		}
		return de;
	}
	
	public Hashtable getShortcutFocusKeys()
	{
		return _shortcutFocusKeys;
	}
	
	public void setShortcutFocusKeys(Hashtable keys)
	{
		_shortcutFocusKeys = keys;
	}
	
	public Vector getShortcutsList()
	{
		return _shortcutsList;
	}
	
	/**
	 * Scans only the element's direct children and handles those whose local name is shortcut. A
	 * bad shortcut is logged under ReferenceFramework and skipped, so the remaining shortcuts are
	 * still added. Entries are appended, so a second call with the same element adds them again.
	 */
	public void setShortcutKeys(Element element)
	{
		Element ce = null;
		Vector eleShortcuts = null;
		Vector children = element.getChildren();
		for (int j = 0; j < children.size(); j++)
		{
			ce = (Element)children.elementAt(j);
			if(ce.getLocalName().equals("shortcut"))
			{
				try
				{
					addToShortcutList(ce);					
				}
				catch (ConfigSettingException ex)
				{
					String warningMessage = "Improper shortcut configuration on page. " + ce.toString();
					AppContext.getAppContext().getSession().getLogProvider().getLog("ReferenceFramework").log(Log.EXCEPTION, warningMessage);
				}
			}				
		}								
	}
		
	/**
	 * Both the key and onCommand attributes must be non-null, otherwise ConfigSettingException is
	 * thrown. Whatever getAttribute returns for role is stored as is.
	 */
	protected void addToShortcutList(Element shortcutElem) throws ConfigSettingException
	{
		String key = shortcutElem.getAttribute("key");
		String onCommand = shortcutElem.getAttribute("onCommand");
		
		if(key != null && onCommand != null)
		{
			String role = shortcutElem.getAttribute("role");
			Shortcut shortcut = new Shortcut(key, onCommand, role);
			
			_shortcutsList.addElement(shortcut);
		}
		else
		{
			throw new ConfigSettingException("Invalid shortcut definition : " + shortcutElem.toString());
		}		
	}
	
	/**
	 * Each call builds a new Page, so pages created from one definition do not share their menu
	 * item, command button or status panel sets.
	 */
	public Page createPage()
	{
		Page page = new Page();

		setPageSettings(page);
				
		return page;
	}
	
	public Dialog createDialog(boolean isModal)
	{
		Dialog dialog = new Dialog(isModal);
		
		setDialogSettings(dialog);
		
		return dialog;
	}
	
	/**
	 * Applies exactly the common page settings; because it is protected, a subclass can override
	 * it to add settings that apply only to dialogs.
	 */
	protected void setDialogSettings(Dialog dialog)
	{
		setPageSettings(dialog);
	}
	
	protected void setPageSettings(Page page)
	{
		page.setLoad(isLoad);
		page.setId(id);
		page.setTitle(title);
		page.setWindowType(windowType);
		page.setXalFile(xalFile);
		page.setOnPageLoadedEvent(_onPageLoadedEvent);
		page.setOnPageClosedEvent(_onPageClosedEvent);
		page.setOnPageActivatedEvent(_onPageActivatedEvent);
		page.setOnPageDeactivatedEvent(_onPageDeactivatedEvent);
		page.setOnBeforePageClosedEvent(_onOnBeforePageClosedEvent);
		page.setWindowClass(_windowClass);
		page.setRoleOpen(_roleOpen);
		page.setRoleReadOnly(_roleReadOnly);
		page.setNextPage(_nextPage);
		page.setPrevPage(_prevPage);
		page.setMenuId(_menuId);
		page.setStatusPanelId(_statusPanelId);
		page.setMenuMco(_menuMco);
		page.setMenuClassName(_menuClassName);
        page.setTabPageFocusable(tabPageFocusable);
		page.setResourceBundleName(_resourceBundleName);
		
		// The side bar is copied for the page; if its copy returns null, the page is left without
		// a side bar from this definition.
		if (this.pageSideBar != null)
		{
			// Need to make copy for the page
			PageSideBar pageSideBarCopied = (PageSideBar)this.pageSideBar.copy();
			if (pageSideBarCopied != null)
			{
				page.setPageSideBar(pageSideBarCopied);
			}
		}
		
		// The definition's own menu items take priority. Only when that set is empty and a menu id
		// is set are the items copied from the shared menu definition; an unknown id leaves the
		// page with an empty set. For example, with no own items and menu id main, the page gets
		// copies of main's items.
		TreeSet menuItemsCopied = new TreeSet();
		if (this.menuItems.size() > 0)
		{
			copyTreeSet(this.menuItems, menuItemsCopied);
		}
		else
		{
			if (this._menuId != null)
			{
				MenuDefinition menuDef = AppContext.getAppContext().getClientConfig().getMenuDefintion(this._menuId);
				if (menuDef != null)
				{
					copyTreeSet(menuDef.getMenuItems(), menuItemsCopied);
				}
			}
		}
		page.setMenuItems(menuItemsCopied);
		
		// Command buttons have no shared fallback, so they are always copied from this definition,
		// possibly as an empty set.
		TreeSet commandButtonsCopied = new TreeSet();
		copyTreeSet(this.commandButtons, commandButtonsCopied);
		page.setCommandButtons(commandButtonsCopied);
		
		TreeSet statusPanelsCopied = new TreeSet();
		// Follows the same rule as menu items: own status panels first, otherwise those of the
		// shared definition named by the status panel id.
		if (this.statusPanels.size() > 0)
		{
			copyTreeSet(this.statusPanels, statusPanelsCopied);
		}
		else
		{
			if (this._statusPanelId != null)
			{
				StatusPanelDefinition statusDef = AppContext.getAppContext().getClientConfig().getStatusPanelDefintion(this._statusPanelId);
				if (statusDef != null)
				{
					copyTreeSet(statusDef.getStatusPanels(), statusPanelsCopied);
				}
			}			
		}
		page.setStatusPanels(statusPanelsCopied);
		
		// Focus keys go into a new table only when set; otherwise the page's focus keys are not
		// touched.
		if (_shortcutFocusKeys != null)
		{
			Hashtable shortcutFocusKeysCopied = new Hashtable();
			copyHashtable(_shortcutFocusKeys, shortcutFocusKeysCopied);
			page.setShortcutFocusKeys(shortcutFocusKeysCopied);
		}
		
		// Passes the definition's own shortcut Vector, not a copy, and only when it holds at least
		// one shortcut.
		if (_shortcutsList.size() > 0)
		{
			page.setupShorcuts(_shortcutsList);
		}

		page.setUseId(_useId);
		page.setHeight(_height);
		page.setWidth(_width);
		
        // Copies the window attributes one key at a time, which carries x, y, centered, closable
        // and showTitleBar along with any other attribute.
        if (_windowAttributes.size() > 0)
        {
            Enumeration keyEnum = null;
            String key = null;
            String value = null;
            keyEnum = this.getWindowAttributeNames();
            while (keyEnum.hasMoreElements())
            {
                key = (String)keyEnum.nextElement();
                if (key != null)
                {
                    value = getWindowAttribute(key);
                    if (value != null)
                    {
                        page.setWindowAttribute(key, value);
                    }
                }
            }
        }
	}
	
	/**
	 * Strings and flags are assigned directly. The side bar and the menu item, command button and
	 * status panel sets are copied element by element, and focus keys are copied entry by entry.
	 * Shortcuts are added by reference to the new Vector. The defs list, the clear-up list and the
	 * UI root element id are not assigned, so they keep their defaults in the copy.
	 */
	public Object copy()
	{
		PageDefinition pageDef_copied = new PageDefinition();
		pageDef_copied.isLoad = this.isLoad;
		pageDef_copied.id = this.id;
		pageDef_copied.title = this.title;
		pageDef_copied.windowType = this.windowType;
		pageDef_copied.xalFile = this.xalFile;
		pageDef_copied._onPageLoadedEvent = this._onPageLoadedEvent;
		pageDef_copied._onPageClosedEvent = this._onPageClosedEvent;
		pageDef_copied._onPageActivatedEvent = this._onPageActivatedEvent;
		pageDef_copied._onPageDeactivatedEvent = this._onPageDeactivatedEvent;
		pageDef_copied._onOnBeforePageClosedEvent = this._onOnBeforePageClosedEvent;
		pageDef_copied._windowClass = this._windowClass;
		pageDef_copied._roleOpen = this._roleOpen;
		pageDef_copied._roleReadOnly = this._roleReadOnly;
		pageDef_copied._nextPage = this._nextPage;
		pageDef_copied._prevPage = this._prevPage;
		pageDef_copied._menuId = this._menuId;
		pageDef_copied._menuClassName = this._menuClassName;
		pageDef_copied._menuMco = this._menuMco;
		pageDef_copied._statusPanelId = this._statusPanelId;
		pageDef_copied._resourceBundleName = this._resourceBundleName;

		pageDef_copied._useId = this._useId;
		pageDef_copied._height = this._height;
		pageDef_copied._width = this._width;
		
		pageDef_copied._targetLocation = this._targetLocation;
		pageDef_copied._parentId = this._parentId;
		
		pageDef_copied.tabPageFocusable = this.tabPageFocusable;

		if (this.pageSideBar != null)
		{
			pageDef_copied.pageSideBar = (PageSideBar)this.pageSideBar.copy();
		}
		
		copyTreeSet(this.menuItems, pageDef_copied.menuItems);
		copyTreeSet(this.commandButtons, pageDef_copied.commandButtons);
		copyTreeSet(this.statusPanels, pageDef_copied.statusPanels);
		
		if (this._shortcutFocusKeys != null)
		{
			pageDef_copied._shortcutFocusKeys = new Hashtable();
			copyHashtable(this._shortcutFocusKeys, pageDef_copied._shortcutFocusKeys);			
		}
		
		if (this._shortcutsList.size() > 0)
		{		
			copyVector(this._shortcutsList, pageDef_copied._shortcutsList);
		}
		
		if (_windowAttributes.size() > 0)
		{
            copyHashtable(this._windowAttributes, pageDef_copied._windowAttributes);
		}
		
		return pageDef_copied;
	}

	/**
	 * Adds a copy of each MenuItem, CommandButton or StatusPanel to the target; null elements and
	 * elements of other types are left out. The target is not cleared first, so its existing
	 * entries remain.
	 */
	protected void copyTreeSet(TreeSet sources, TreeSet targets)
	{
		Object source = null;
		Iterator iterator = sources.iterator();
		while (iterator.hasNext())
		{
			source = iterator.next();
			if (source != null)
			{
				if (source instanceof com.obnonor.referenceframework.conf.components.MenuItem)
				{
					targets.add(((com.obnonor.referenceframework.conf.components.MenuItem)source).copy());
				}
				else if (source instanceof com.obnonor.referenceframework.conf.components.CommandButton)
				{
					targets.add(((com.obnonor.referenceframework.conf.components.CommandButton)source).copy());
				}
				else if (source instanceof StatusPanel)
				{
					targets.add(((StatusPanel)source).copy());
				}
			}
		}
	}
	
	/**
	 * Copies entries whose value is a String as is and entries whose value is a Shortcut through
	 * Shortcut.copy; values of other types are not copied. A target entry with the same key is
	 * replaced.
	 */
	protected void copyHashtable(Hashtable sourceTab, Hashtable targetTab)
	{
		Object key = null;
		Object obj = null;
		Iterator iterator = sourceTab.keySet().iterator();
		
		while (iterator.hasNext())
		{
			key = iterator.next();
			if (key != null)
			{
				obj = sourceTab.get(key);
				if (obj != null)
				{
					if (obj instanceof String)
					{
						targetTab.put(key, obj);
					}
					else if (obj instanceof com.obnonor.referenceframework.conf.components.Shortcut)
					{
						targetTab.put(key, ((com.obnonor.referenceframework.conf.components.Shortcut)obj).copy());
					}
				}
			}
		}
	}
	
	/**
	 * Replaces the target's contents with the source's elements in the same order; the elements
	 * themselves are shared, not copied. Nothing happens if either Vector is null.
	 */
	protected void copyVector(Vector sourceVec, Vector targetVec)
	{
		if (sourceVec != null && targetVec != null)
		{
			int vecSize = sourceVec.size();
			targetVec.clear();
			for (int i=0; i<vecSize; i++)
			{
				targetVec.addElement(sourceVec.elementAt(i));
			}
		}
	}

	/*
	 * Utility methods
	 */		
	private boolean getBooleanValue(String name, boolean defaultValue)
	{
		// The default applies only when the attribute is absent. Boolean.valueOf is true just for
		// a case-insensitive true, so closable set to yes reads as false even though its default
		// is true.
		boolean result = defaultValue;
		String str = getWindowAttribute(name);
		if (str != null)
		{
			try
			{
				result = (Boolean.valueOf(str)).booleanValue();
			}
			catch (Exception ex)
			{
				
			}
		}
		return result;
	}
	
    /**
     * Leaves the flag unchanged for null or empty input. Only the exact lowercase string true sets
     * it, so TRUE or yes clears it.
     */
    public void setTabPageFocusable(String focusable)
    {
        if (focusable != null && focusable.length() > 0)
        {
            if (focusable.equals("true"))
                tabPageFocusable = true;
            else
                tabPageFocusable = false;
        }
    }
}
