package com.obnonor.referenceframework.core.ui;

import com.obnonor.client.ClientSession;
import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.client.mco.AbstractMco;
import com.obnonor.client.tags.AbstractTagImpl;
import com.obnonor.referenceframework.conf.Config;
import com.obnonor.referenceframework.conf.ConfigProperties;
import com.obnonor.referenceframework.conf.components.CommandButton;
import com.obnonor.referenceframework.conf.components.MenuItem;
import com.obnonor.referenceframework.conf.components.Shortcut;
import com.obnonor.referenceframework.conf.components.ShortcutManager;
import com.obnonor.referenceframework.conf.components.StatusPanel;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.referenceframework.core.page.Page;
import com.obnonor.referenceframework.core.page.PageUtils;
import com.obnonor.referenceframework.core.utils.CommandBarHelper;
import com.obnonor.referenceframework.core.utils.MenuHelper;
import com.obnonor.referenceframework.core.utils.PopupMenuComponentListener;
import com.obnonor.referenceframework.core.utils.StatusBarHelper;
import com.obnonor.referenceframework.core.utils.UIHelper;
import com.obnonor.xml.Element;

import java.awt.Component;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Builds and updates the application frame's command bar, menus, status bar, popup menu and global
 * shortcuts, mostly by delegating to the helper classes and UI macros.
 */
public class UIManager extends AbstractMco {

	PopupMenuComponentListener _popupMenuComponentListener = null;

	public UIManager(ClientSession p_session) {
		setSession(p_session);
	}

	@Override
	public void unload() {
		// The superclass unload runs before the popup listener is released.
		super.unload();

		if (_popupMenuComponentListener != null) {
			_popupMenuComponentListener.cleanup();
			// Cleared so a second unload does not call cleanup again.
			_popupMenuComponentListener = null;
		}
	}

	/**
	 * Order is command bar, menu bar, status bar. An exception from one step skips the steps after
	 * it.
	 */
	public void refreshUI() throws ConfigSettingException {
		refreshCommandBar();
		refreshMenuBar();
		refreshStatusBar();
	}
	
	public void cleanupUI() throws ConfigSettingException {
		CommandBarHelper.cleanupCommandBar();
		MenuHelper.cleanupMenuBar();
		StatusBarHelper.cleanupStatusBar();
	}

	/**
	 * Toggles on/off a popup menu element.
	 * 
	 * @param p_menuElement
	 */
	public void togglePopupMenu(Element p_menuElement) {
		String open = p_menuElement.getAttribute("open");
		
		// A missing "open" attribute counts as closed, so the first toggle opens the menu. Any
		// value other than "false" counts as open and closes it.
		if(open == null || open.equals("false")) {//open menu
			p_menuElement.setAttribute("open", "true");
			p_menuElement.setAttribute("focused", "true");
			p_menuElement.setAttribute("visible", "true");
		} 
		else {//close menu
			// Closing leaves the "focused" attribute as it was.
			p_menuElement.setAttribute("open", "false");
			p_menuElement.setAttribute("visible", "false");
		}
		
		// With menu style 2 the button list is packed to the start on every toggle, both opening
		// and closing. This expects an element with id "buttonList-menuWindow" in the menu's own
		// document.
		if (AppContext.getAppContext().getClientConfig().getMenuStyle() == ConfigProperties.MENU_STYLE_POPDOWN) {
			Element buttonListElement = p_menuElement.getOwnerDocument()
					.getElementById("buttonList-menuWindow");
			buttonListElement.setAttribute("pack", "start");
		}
	}
	
	/**
	 * Hide popup menu 
	 */
	public void hidePopupMenu() {
		// Does nothing when no "menuWindow" element exists.
		Element menuWindowElement = AppContext.getAppContext().getUIDocument().getElementById("menuWindow");

		if(menuWindowElement != null) {
			menuWindowElement.setAttribute("visible", "false");
			menuWindowElement.setAttribute("open", "false");
		}
	}

	/**
	 * Display popup menu 
	 */
	public void showPopupMenu() {
		Element menuWindowElement = AppContext.getAppContext().getUIDocument().getElementById("menuWindow");

		if(menuWindowElement != null) {
			menuWindowElement.setAttribute("visible", "true");
			menuWindowElement.setAttribute("focused", "true");
			menuWindowElement.setAttribute("open", "true");
		}
	}

	public void refreshCommandBar() throws ConfigSettingException{
		CommandBarHelper.refreshCommandBar();
	}

	public void refreshMenuBar() throws ConfigSettingException{
		MenuHelper.refreshMenuBar();
	}

	public void refreshStatusBar() throws ConfigSettingException{
		StatusBarHelper.refreshStatusBar();
	}

	public void addGlobalShortcut(String key, String action) throws ConfigSettingException {
		// The element is not added to the document here. It only carries the key and action into
		// the config's shortcut list.
		Element keyElm = AppContext.getAppContext().getUIDocument().createElement("shortcut");
		keyElm.setAttribute("key", key);
		keyElm.setAttribute("onCommand", action);
		// No role is set, so refreshShortcut registers this shortcut for every user.
		AppContext.getAppContext().getClientConfig().addToShortcutList(keyElm);
		refreshShortcut();
	}

	public void removeGlobalShortcut(String key){
		Vector list = AppContext.getAppContext().getClientConfig().getShortcutsList();
		Shortcut mapping = null;

		// Only the first shortcut with this key is removed. Later duplicates stay registered.
		for (int i = 0; i < list.size(); i++){
			mapping = (Shortcut) list.elementAt(i);
			if (mapping.getKey().equals(key)){
				AppContext.getAppContext().getClientConfig().removeFromShortcutList(mapping);
				break;
			}
		}
		// Runs even when no key matched, so the manager is rebuilt from the config list either
		// way.
		refreshShortcut();
	}

	private void refreshShortcut(){
		ShortcutManager manager = AppContext.getAppContext().getGlobalShortcutManager();
		// The manager is rebuilt from scratch, so it always mirrors the current config list. A
		// shortcut removed from the list disappears on the next refresh.
		manager.clearShortcuts();
		Shortcut mapping = null;

		Vector list = AppContext.getAppContext().getClientConfig().getShortcutsList();
		for (int i = 0; i < list.size(); i++){
			mapping = (Shortcut) list.elementAt(i);
			boolean showKey = true;

			// Skip shortcuts the user doesn't have access to
			// if specific roles are defined for them
			String roles = mapping.getRole();
			// A shortcut with no role is registered for everyone.
			if (roles != null){
				showKey = AppContext.getAppContext().getSecurityManager().validateRole(roles);
			}

			if (showKey) {
				manager.registerShortcut(mapping.getKey(), mapping.getOnCommand());
			}
		}
	}

	public void refreshDialogUI() throws ConfigSettingException{
		CommandBarHelper.refreshDialogCommandBar();
		MenuHelper.refreshDialogMenuBar();
		StatusBarHelper.refreshDialogStatusBar();
	}

	public void setupPageUI()throws ConfigSettingException{
		CommandBarHelper.setupPageCommandBar();
		MenuHelper.setupPageMenuBar();
		StatusBarHelper.setupPageStatusBar();
	}

	public void cleanupPageUI()throws ConfigSettingException{
		CommandBarHelper.cleanupPageCommandBar();
		MenuHelper.cleanupPageMenuBar();
		StatusBarHelper.cleanupPageStatusBar();
	}

	public void setupDialogUI()throws ConfigSettingException{
		CommandBarHelper.setupDialogCommandBar();
		MenuHelper.setupDialogMenuBar();
		StatusBarHelper.setupDialogStatusBar();
	}

	public void cleanupDialogUI()throws ConfigSettingException{
		CommandBarHelper.cleanupDialogCommandBar();
		MenuHelper.cleanupDialogMenuBar();
		StatusBarHelper.cleanupDialogStatusBar();
	}

	public void intApplicationUI(){
		// The "application" macro runs before the primary UI is built.
		UIHelper.execMacro("application");
		try {
			initPrimaryUI();
		} catch (ConfigSettingException ex) {
			ex.printStackTrace();
		}
	}

	protected void initPrimaryUI() throws ConfigSettingException {
		Config config = AppContext.getAppContext().getClientConfig();
		// Create Header, Menus, and Footer

		ContextContainerManager containerMgr = AppContext.getAppContext()
		.getSession().getContextContainerManager();

		if (containerMgr != null) {
			// Elements created by the macros below are made in the "globals" context. It is popped
			// at the end only when it was pushed here.
			containerMgr.pushContext("globals");
		}

		if (config.isStatusbarVisible()) {
			// Orientation 2 adds the stacked status bar. Any other value uses the default status
			// bar macro.
			switch (config.getStatusbarOrientation()) {
			case ConfigProperties.STATUS_BAR_ORIENTATION_VERTICAL:
				UIHelper.execMacro("addStackedStatusBar");
				break;
			default:
				UIHelper.execMacro("showStatusBar");
				break;
			}
		}

		// A menu style outside 1 to 5 adds no menu at all.
		switch (config.getMenuStyle()) {
		case ConfigProperties.MENU_STYLE_POPUP:
			UIHelper.execMacro("addMenu", new String[] {"bottomPane"});
			break;
		case ConfigProperties.MENU_STYLE_POPDOWN:
			UIHelper.execMacro("addMenu", new String[] {"topPane"});

			break;
		case ConfigProperties.MENU_STYLE_DROPDOWN:
			
			UIHelper.execMacro("addNormalMenu", new String[] {"topPane"});

			break;
		case ConfigProperties.MENU_STYLE_SIDEBAR:
			UIHelper.execMacro("addSideBar");

			break;
		case ConfigProperties.MENU_STYLE_TREE:
			UIHelper.execMacro("addTreeMenu");

			break;
		}

		// Location 1 places the command bar in the top pane and 2 in the bottom pane. Any other
		// value adds no command bar. The embedded bar is used only when the menu shares that pane:
		// style 2 puts its menu in the top pane and style 1 in the bottom pane. The embedded flag
		// in the config records which variant was added.
		switch (config.getCommandbarLocation()) {
		case ConfigProperties.TOOLBAR_LOCATION_TOP:
			if (config.getMenuStyle() == ConfigProperties.MENU_STYLE_POPDOWN) {

				addCommandBarToPane("topPane",
				"/XAL/Obnonor/Components/EmbededCommandBar.xal");
				config.setCommandBarEmbedded(true);

			} else if (config.getMenuStyle() == ConfigProperties.MENU_STYLE_DROPDOWN){
				addCommandBarToPane("topPane",
				"/XAL/Obnonor/Components/StandardCommandBar.xal");
				config.setCommandBarEmbedded(false);

			} else {

				addCommandBarToPane("topPane",
				"/XAL/Obnonor/Components/TopCommandBar.xal");
				config.setCommandBarEmbedded(false);

			}

			break;
		case ConfigProperties.TOOLBAR_LOCATION_BOTTOM:
			if (config.getMenuStyle() == ConfigProperties.MENU_STYLE_POPUP) {
				addCommandBarToPane("bottomPane",
				"/XAL/Obnonor/Components/EmbededCommandBar.xal");
				config.setCommandBarEmbedded(true);
			}
			else if (config.getMenuStyle() == ConfigProperties.MENU_STYLE_DROPDOWN) {
				addCommandBarToPane("bottomPane",
				"/XAL/Obnonor/Components/StandardCommandBar.xal");
				config.setCommandBarEmbedded(false);
			}
			else {
				addCommandBarToPane("bottomPane",
				"/XAL/Obnonor/Components/BottomCommandBar.xal");
				config.setCommandBarEmbedded(false);
			}
			break;
		}

		if (config.getHeader() != null) {
			// A header that fails to load is printed and skipped, so the footer and the context
			// pop still run.
			try {
				PageUtils
				.loadXalFragment("headerPane", config.getHeader());
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		if (config.getFooter() != null) {
			UIHelper.execMacro("addHeaderOrFooter", new String[] {"bottomPane", config.getFooter()});
		}

		if (containerMgr != null)
			containerMgr.popContext();

	}

	/**
	 * Disables/Enables a command button and only attempts to disable buttons
	 * whose name equals the given name.
	 * 
	 * @param name
	 *            The name of the button to locate.
	 * @param p_value
	 *            True to disable the button, false to enable.
	 */
	public void setCommandButtonDisabledByName(String name, boolean p_value) {
		// Both the active page's buttons and the global buttons are updated. A button with the
		// same name in both sets changes in both.
		Page page = AppContext.getAppContext().getUIActivePage();

		if (page != null) {
			setActionButtonDisabled(page.getCommandButtons(), name, p_value);
		}

		setActionButtonDisabled(AppContext.getAppContext().getClientConfig()
				.getCommandButtons(), name, p_value);
	}

	/**
	 * Sets the visibility of a command button and only attempts to modify
	 * buttons whose name equals the given name.
	 * 
	 * @param name
	 *            The name of the button to locate.
	 * @param p_value
	 *            True to show a command button, false to hide
	 */
	public void setCommandButtonVisibleByName(String name, boolean p_value) {
		Page page = AppContext.getAppContext().getUIActivePage();

		if (page != null) {
			setActionButtonVisible(page.getCommandButtons(), name, p_value);
		}

		setActionButtonVisible(AppContext.getAppContext()
				.getClientConfig().getCommandButtons(), name, p_value);
	}

	/**
	 * Disables/Enables a menu item and only attempts to disable menus that have
	 * an action Id that equals the name.
	 * 
	 * @param pageId
	 *            The id of the page or dialog to search first. If null, only
	 *            the global menu items are searched.
	 * @param name
	 *            The actionId of the item to locate.
	 * @param p_value
	 *            True to disable the menu item, false to enable.
	 */
	public void setMenuItemDisabledByName(String pageId, String name,
			boolean p_value) {
		MenuItem foundItem = findMenuItem(pageId, name);

		// Updating the MenuItem as well as the element keeps the state when the menu is rebuilt
		// from config.
		if (foundItem != null) {
			foundItem.setDisabled(p_value);

			UIHelper.setElementDisabled(foundItem.getName(), p_value);
		} else {
			// With no matching MenuItem, the name is used directly as the element name.
			UIHelper.setElementDisabled(name, p_value);
		}
	}

	/**
	 * Calls {@link #setMenuItemDisabledByName(String, String, boolean)} with the
	 * pageId parameter set to null.
	 * 
	 * @param name
	 * @param p_value
	 */
	public void setMenuItemDisabledByName(String name, boolean p_value) {
		setMenuItemDisabledByName(null, name, p_value);
	}

	/**
	 * Sets the visibility of a menu item and only attempts to hide menus that
	 * have an action Id that equals the name.
	 * 
	 * @param pageId
	 *            The id of the page or dialog to search first. If null, only
	 *            the global menu items are searched.
	 * @param name
	 *            The actionId of the item to locate.
	 * @param p_value
	 *            True to show the menu item, false to hide.
	 */
	public void setMenuItemVisibleByName(String pageId, String name,
			boolean p_value) {
		MenuItem foundItem = findMenuItem(pageId, name);

		if (foundItem != null) {
			foundItem.setVisible(p_value);

			UIHelper.setElementVisible(foundItem.getName(), p_value);
		} else {
			// With no matching MenuItem, the name is used directly as the element name.
			UIHelper.setElementVisible(name, p_value);
		}
	}

	/**
	 * Calls {@link #setMenuItemVisibleByName(String, String, boolean)} with the
	 * pageId parameter set to null.
	 * 
	 * @param name
	 * @param p_value
	 */
	public void setMenuItemVisibleByName(String name, boolean p_value) {
		setMenuItemVisibleByName(null, name, p_value);
	}

	/**
	 * Disables/enables command buttons.
	 * 
	 * @param p_collection
	 *            The set of command buttons to iterate over.
	 * @param p_actionId
	 *            The name of the item to locate.
	 * @param p_value
	 *            True to disable the command button, false to enable.
	 */
	protected void setActionButtonDisabled(Set p_collection, String p_actionId,
			boolean p_value) {
		CommandButton commandButton = null;

		Iterator iter = p_collection.iterator();

		// Every button whose name matches is updated, not just the first.
		while (iter.hasNext()) {
			commandButton = (CommandButton) iter.next();

			if (p_actionId.equals(commandButton.getName())) {
				UIHelper.setElementDisabled(commandButton.getName(), p_value);
				commandButton.setDisabled(p_value);
			}
		}
	}

	/**
	 * Sets visibility of command buttons.
	 * 
	 * @param p_collection
	 *            The set of command buttons to iterate over.
	 * @param p_actionId
	 *            The name of the item to locate.
	 * @param p_value
	 *            True to show the command button, false to hide.
	 */
	protected void setActionButtonVisible(Set p_collection, String p_actionId,
			boolean p_value) {
		CommandButton commandButton = null;

		Iterator iter = p_collection.iterator();

		while (iter.hasNext()) {
			commandButton = (CommandButton) iter.next();

			if (p_actionId.equals(commandButton.getName())) {
				UIHelper.setElementVisible(commandButton.getName(), p_value);
				commandButton.setVisible(p_value);
			}
		}
	}

	/**
	 * Disables/Enables menu items.
	 * 
	 * @param p_collection
	 *            The collection of menu items to iterate over.
	 * @param p_actionId
	 *            The actionId of the item to locate.
	 * @param p_value
	 *            True to disable the menu item, false to enable.
	 */
	protected void setActionMenuItemDisabled(Set p_collection,
			String p_actionId, boolean p_value) {
		Object next = null;
		MenuItem item = null;

		Iterator iter = p_collection.iterator();

		while (iter.hasNext()) {
			next = iter.next();

			// Entries that are not MenuItems are skipped.
			if (!(next instanceof MenuItem)) {
				continue;
			}

			item = (MenuItem) next;

			if (p_actionId.equals(item.getActionId())) {
				UIHelper.setElementDisabled(item.getName(), p_value);
				item.setDisabled(p_value);
			}

			// Also look through the children of this item.
			if (item.hasChildren()) {
				setActionMenuItemDisabled(item.getChildren(), p_actionId,
						p_value);
			}
		}
	}

	/**
	 * Sets the visibility of the command bar of a page.
	 * 
	 * @param id
	 *            The id of the page to alter.
	 * @param val
	 *            True will show the command bar, false will hide it.
	 */
	public void setPageCommandBarVisible(String id, boolean val) {
		CommandBarHelper.setPageCommandBarVisible(val);
	}
	
	/**
	 * Gets the visibility of the command bar of a page.
	 * 
	 * @param id
	 *            The id of the page to get.
	 * 
	 * @return True will show the command bar, false it is currently hidden.
	 */
	public boolean getPageCommandBarVisible(String id){
		return CommandBarHelper.getPageCommandBarVisible();
	}
	
	/**
	 * Sets the visibility of the command buttons labels.
	 * 
	 * @param p_value
	 *            True will show the label, false will hide it.
	 */
	public void setShowCommandBarText(boolean p_value) {
		CommandBarHelper.setShowCommandBarText(p_value);
	}
	
	/**
	 * Gets the visibility of the command buttons labels.
	 * 
	 * @return True will show the label, false it is currently hidden.
	 */
	public boolean getShowCommandBarText() {
		return CommandBarHelper.getShowCommandBarText();
	}

	/**
	 * Adds a command bar to the provided pane.
	 * 
	 * @param paneId
	 *            id of the pane to add to.
	 * @param commandBar
	 *            The file name of the command bar xal file to add.
	 */
	protected void addCommandBarToPane(String paneId, String commandBar) {
		String[] args = new String[] {paneId, commandBar};

		UIHelper.execMacro("addCommandBar", args);
	}

	public void createPopupMenu(Element element) throws ConfigSettingException {
		// The menu bar is refreshed before the element's handler is looked up.
		refreshMenuBar();
		AbstractTagImpl rootImpl = AppContext.getAppContext().
		getSession().getUiContentHandler().getHandlerForElement(element);

		if (rootImpl != null && rootImpl instanceof AbstractTagImpl) {
			Object peer = rootImpl.getPeer();

			// A listener is attached only when the element has a tag handler whose peer is an AWT
			// Component. Otherwise the field keeps its previous value.
			if (peer != null && peer instanceof Component) {
				if (_popupMenuComponentListener != null) {
					_popupMenuComponentListener.cleanup();
				}
				_popupMenuComponentListener = new PopupMenuComponentListener(
						(Component) peer);
			}
		}
	}

	/**
	 * Set text of a menu item.
	 * 
	 * @param pageId
	 *            The id of the page or dialog to search first. If null, only
	 *            the global menu items are searched.
	 * @param name
	 *            The actionId of the item to locate.
	 * @param text
	 *            Text for the action
	 */
	public void setMenuItemTextByName(String pageId, String name, String text) {
		MenuItem foundItem = findMenuItem(pageId, name);

		// Both the MenuItem and the element are updated. With no MenuItem, the name is used
		// directly as the element name.
		if (foundItem != null) {
			foundItem.setText(text);
			UIHelper.setElementText(foundItem.getName(), text);
		} else {
			UIHelper.setElementText(name, text);
		}
	}

	/**
	 * Calls {@link #setMenuItemTextByName(String, String, String)} with the
	 * pageId parameter set to null.
	 * 
	 * @param name
	 * @param text
	 */
	public void setMenuItemTextByName(String name, String text) {
		setMenuItemTextByName(null, name, text);
	}

	/**
	 * Set menu item Access Key
	 * 
	 * @param pageId
	 *            The id of the page or dialog to search first. If null, only
	 *            the global menu items are searched.
	 * @param name
	 *            The actionId of the item to locate.
	 * @param p_text
	 *            Access key for the action
	 */
	public void setMenuItemAccessKeyByName(String pageId, String name,
			String p_text) {
		MenuItem foundItem = findMenuItem(pageId, name);

		if (foundItem != null) {
			foundItem.setAccessKey(p_text);
			UIHelper.setElementAccessKey(foundItem.getName(), p_text);
		} else {
			UIHelper.setElementAccessKey(name, p_text);
		}
	}

	/**
	 * Set menu item Access Key
	 * 
	 * @param name
	 *            The actionId of the item to locate.
	 * @param p_text
	 *            Access key for the action
	 */
	public void setMenuItemAccessKeyByName(String name, String p_text) {
		setMenuItemAccessKeyByName(null, name, p_text);
	}

	/**
	 * Get menu item class name.
	 * 
	 * @return class name
	 * @param pageId
	 *            The id of the page or dialog to search first. If null, only the global menu items are searched.
	 * @param name
	 *            The actionId of the item to locate.
	 */
	public String getMenuControlClass(String pageId, String name) {
		// Returns null when no menu item matches.
		String className = null;
		MenuItem foundItem = findMenuItem(pageId, name);

		if(foundItem != null) {
			className = foundItem.getClassName();
		}

		return className;
	}

	/**
	 * get the menu xml element by action Id
	 * 
	 * @return menu xml element
	 * @param pageId
	 *            The id of the page or dialog to search first. If null, only the global menu items are searched.
	 * @param name
	 *            The actionId of the item to locate.
	 */
	public Element getMenuElement(String pageId, String name) {
		Element menuXmlElement = null;
		MenuItem foundItem = findMenuItem(pageId, name);

		if(foundItem != null) {
			// A found item is resolved through its element name. Otherwise the session object
			// registered under "obj:" plus the name is tried. Anything that is not an Element
			// gives null.
			menuXmlElement = AppContext.getAppContext().getSession().getElementByName(foundItem.getName());
		} else {
			Object obj = AppContext.getAppContext().getSession().findObject("obj:"+name);
			if (obj instanceof Element) {
				menuXmlElement = (Element) obj;
			}
		}

		return menuXmlElement;
	}

	/**
	 * finds the menu item specified by the action Id
	 * 
	 * @return the MenuItem object found
	 * @param pageId
	 *            The id of the page or dialog to search first. If null, only the global menu items are searched.
	 * @param name
	 *            The actionId of the item to locate.
	 */
	protected MenuItem findMenuItem(String pageId, String name) {
		// Search order is the dialog with this id, then the page with this id, then the global
		// menu items. The first match wins. For example, an actionId present on both a dialog and
		// the globals resolves to the dialog's item.
		MenuItem foundItem = null;

		// If a page or dialog id is provided search it first. Menu items
		// can be added or removed at runtime, so fall back to the global
		// menu items if nothing is found on the page or dialog.
		if (pageId != null) {
			// Search the dialog with that id
			Page dialog = AppContext.getAppContext().getDialogManager()
					.getDialogById(pageId);

			if (dialog != null) {
				foundItem = findMenuItem(dialog.getMenuItems(), name);
			}

			if (foundItem == null) {
				// Not found in the dialog, search the page with that id
				Page page = AppContext.getAppContext().getPageManager()
						.getPageById(pageId);

				if (page != null) {
					foundItem = findMenuItem(page.getMenuItems(), name);
				}
			}
		}

		if (foundItem == null) {
			foundItem = findMenuItem(AppContext.getAppContext()
					.getClientConfig().getMenuItems(), name);
		}

		return foundItem;
	}

	/**
	 * recursively finds the menu item specified by the action Id
	 * 
	 * @return the MenuItem object found
	 * @param p_collection
	 *            The collection of menu items to search.
	 * @param p_actionId
	 *            The actionId of the item to locate.
	 */
	protected MenuItem findMenuItem(Set p_collection, String p_actionId) {
		Object next = null;
		MenuItem item = null;
		MenuItem foundItem = null;

		// Depth-first in iteration order. The first match returned stops the search, so later
		// siblings and their children are never visited.
		Iterator iter = p_collection.iterator();

		while (iter.hasNext()) {
			next = iter.next();

			if (!(next instanceof MenuItem)) {
				continue;
			}

			item = (MenuItem) next;

			if (p_actionId.equals(item.getActionId())) {
				foundItem = item;
				break;
			}

			// Also look through the children of this item.
			if (item.hasChildren()) {
				foundItem = findMenuItem(item.getChildren(), p_actionId);

				if (foundItem != null) {
					break;
				}
			}
		}

		return foundItem;
	}

	/**
	 * Get the element with the given scoped element name. 
	 * 
	 * @param objectName
	 *            The element name to look for.
	 * @return Element result
	 */
	public Element getScopedElement(String objectName) {
		Element resultElement = null;
		// Scoped objects are registered in the session under the "obj:" prefix. The result is null
		// when nothing is registered or the object is not an Element.
		String scopedName = "obj:"+objectName;
		
		Object obj = AppContext.getAppContext().getSession().findObject(scopedName);
		if (obj instanceof Element) {
			resultElement = (Element) obj;
		}
		
		return resultElement; 
	}

	/**
	 * Set the text of a status bar panel.
	 * 
	 * @param name
	 *            the name of the panel to update
	 * @param text
	 *            the text to set the panel to
	 */
	public void setStatusPanelText(String name, String text) {
		StatusPanel statusPanel = StatusBarHelper.getStatusPanel(name);
		// Nothing changes unless the status bar helper knows the panel. The model text is set even
		// when no element exists for it.
		if(statusPanel != null){
			statusPanel.setText(text);

			Element statusPanelElement = getScopedElement(name);
			if( statusPanelElement != null){
				statusPanelElement.setAttribute("text", text);
			}
		}
	}
}
