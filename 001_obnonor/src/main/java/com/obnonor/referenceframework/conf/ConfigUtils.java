/*
 * Turns page configuration XML elements into PageDefinition objects. setupPage copies the page
 * element's attributes, then a fixed list of window attribute names, then hands each child
 * element, chosen by its local name, to readMenuItems, readCommandButtons, readStatusPanels or
 * readPageSideBar, or handles shortcut keys and cleanup rules itself. Menu items are read
 * recursively with a nesting level. All collections are TreeSets, so their order and duplicate
 * handling come from the component classes' ordering. The list of window attribute names is built
 * once, on first use, and kept in a static field shared by every later call.
 */
package com.obnonor.referenceframework.conf;

import com.obnonor.referenceframework.conf.components.CommandButton;
import com.obnonor.referenceframework.conf.components.Custom;
import com.obnonor.referenceframework.conf.components.MenuItem;
import com.obnonor.referenceframework.conf.components.PageDefinition;
import com.obnonor.referenceframework.conf.components.PageSideBar;
import com.obnonor.referenceframework.conf.components.StatusPanel;
import com.obnonor.xml.Element;

import java.util.ArrayList;
import java.util.TreeSet;
import java.util.Vector;

public class ConfigUtils
{

	/**
	 * Names of window attributes to copy from a page element; null until the first
	 * setWindowAttributes call fills it through getWindowAtributes.
	 */
	private static ArrayList _windowAttributes = null;

	/**
	 * Builds one page from a page element. Each scalar setting is passed on as the raw attribute
	 * string, with no conversion or validation here, so values such as height or tabPageFocusable
	 * stay text.
	 */
	public static PageDefinition setupPage(Element eElement)
	{
		PageDefinition pageDef = new PageDefinition();
		pageDef.setId(eElement.getAttribute("name"));
		pageDef.setXalFile(eElement.getAttribute("xal"));
		pageDef.setTitle(eElement.getAttribute("title"));
		pageDef.setWindowType(eElement.getAttribute("windowType"));
		pageDef.setOnPageLoadedEvent(eElement.getAttribute("onPageLoaded"));
		pageDef.setOnPageClosedEvent(eElement.getAttribute("onPageClosed"));
		pageDef.setOnPageActivatedEvent(eElement.getAttribute("onPageActivated"));
		pageDef.setOnPageDeactivatedEvent(eElement.getAttribute("onPageDeactivated"));
		pageDef.setOnBeforePageClosedEvent(eElement.getAttribute("onBeforePageClosed"));
		pageDef.setWindowClass(eElement.getAttribute("windowClass"));
		pageDef.setRoleOpen(eElement.getAttribute("roleOpen"));
		pageDef.setRoleReadOnly(eElement.getAttribute("roleReadOnly"));
		pageDef.setNextPage(eElement.getAttribute("nextPage"));
		pageDef.setPrevPage(eElement.getAttribute("prevPage"));
		pageDef.setMenuId(eElement.getAttribute("menuId"));
		pageDef.setMenuClassName(eElement.getAttribute("menuClassName"));
		pageDef.setStatusPanelId(eElement.getAttribute("statusPanelId"));
		pageDef.setHeight(eElement.getAttribute("height"));
		pageDef.setWidth(eElement.getAttribute("width"));
		pageDef.setTabPageFocusable(eElement.getAttribute("tabPageFocusable"));
		// Runs after the explicit setters, so title is read twice: once into the title field and
		// again, as part of the window attribute list, into the window attribute map.
		setWindowAttributes(eElement, pageDef);

		Element eChild;
		String childName;
		Vector children = eElement.getChildren();
		// Child elements with any other local name are skipped without error; a repeated name
		// calls the same setter again with the later child's result.
		for (int i = 0; i < children.size(); i++)
		{
			eChild = (Element) children.get(i);
			childName = eChild.getLocalName();
			if (childName.equals("menuGroups"))
			{
				// Top-level menu entries start at level 1, and readMenuItems adds one for each
				// nesting step.
				pageDef.setMenuItems(readMenuItems(eChild, 1));
			}
			else if (childName.equals("commandbar"))
			{
				pageDef.setCommandButtons(readCommandButtons(eChild));
			}
			else if (childName.equals("statusPanels"))
			{
				pageDef.setStatusPanels(readStatusPanels(eChild));
			}
			else if (childName.equals("shortcutKeys"))
			{
				pageDef.setShortcutKeys(eChild);
			}
			else if (childName.equals("cleanups"))
			{
				Vector rules = eChild.getChildren();
				// An empty cleanups element leaves the page's cleanup list untouched rather than
				// setting an empty one.
				if (!rules.isEmpty())
				{
					ArrayList cleanupRules = new ArrayList();
					int size = rules.size();
					for (int j = 0; j < size; j++)
					{
						// Reusing eChild here does no harm because the outer loop reassigns it
						// from children at the start of each iteration.
						eChild = (Element) rules.elementAt(j);
						// Only each rule's tag attribute is kept, in document order.
						cleanupRules.add(eChild.getAttribute("tag"));
					}
					pageDef.setClearUps(cleanupRules);
				}
			}
			else if (childName.equals("sideBar"))
			{
				pageDef.setPageSideBar(readPageSideBar(eChild));
			}
		}
		return pageDef;
	}

	/**
	 * Reads one menu level. Each child named custom becomes a Custom entry; every other child,
	 * whatever its name, becomes a MenuItem whose own children are read by a recursive call at
	 * level + 1. Example: menuGroups holding a file element that holds an open element gives file
	 * at level 1, with open at level 2 in file's children set; a child with no children gets an
	 * empty set. An entry that the TreeSet ordering reports equal to one already present is not
	 * added.
	 */
	public static TreeSet readMenuItems(Element element, int level)
	{
		String className;
		Element eChild;
		MenuItem menuItem;
		Custom custom;
		TreeSet menuItems = new TreeSet();
		Vector children = element.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			eChild = (Element) children.get(i);
			className = eChild.getLocalName();

			if (className.equals("custom"))
			{
				custom = new Custom();
				// A custom entry takes its href from its first text child and records the
				// enclosing element's id as beforeId.
				custom.setHref(eChild.getFirstTextChild());
				custom.setBeforeId(eChild.getParent().getAttribute("id"));
				menuItems.add(custom);
			}
			else
			{
				menuItem = new MenuItem();
				menuItem.setId(eChild.getAttribute("id"));
				menuItem.setName(eChild.getAttribute("name"));
				menuItem.setText(eChild.getAttribute("text"));
				menuItem.setImage(eChild.getAttribute("image"));
				menuItem.setTooltip(eChild.getAttribute("tooltip"));
				menuItem.setAction(eChild.getAttribute("onCommand"));
				// The name attribute feeds both name and actionId.
				menuItem.setActionId(eChild.getAttribute("name"));
				menuItem.setRole(eChild.getAttribute("role"));
				menuItem.setRoleVisible(eChild.getAttribute("roleVisible"));
				menuItem.setRoleEnabled(eChild.getAttribute("roleEnabled"));
				menuItem.setAccessKey(eChild.getAttribute("accessKey"));
				menuItem.setShortcut(eChild.getAttribute("shortcut"));
				menuItem.setShortcutText(eChild.getAttribute("shortcutText"));
				menuItem.setDisabled(eChild.getAttribute("disabled"));
				menuItem.setVisible(eChild.getAttribute("visible"));
				menuItem.setClassName(eChild.getAttribute("className"));
				menuItem.setLevel(level);
				menuItem.setChildren(readMenuItems(eChild, level + 1));
				menuItems.add(menuItem);
			}
		}
		return menuItems;
	}

	/**
	 * Each child is handed whole to the CommandButton constructor; the result set is ordered and
	 * de-duplicated by the CommandButton ordering.
	 */
	public static TreeSet readCommandButtons(Element element)
	{
		CommandButton cmdButton = null;
		Element eChild;
		TreeSet commandButtons = new TreeSet();
		Vector children = element.getChildren();
		int size = children.size();

		for (int i = 0; i < size; i++)
		{
			eChild = (Element) children.get(i);
			cmdButton = new CommandButton(eChild);
			if (cmdButton != null)
			{
				commandButtons.add(cmdButton);
			}
		}
		return commandButtons;
	}

	public static TreeSet readStatusPanels(Element element)
	{
		StatusPanel statusP = null;
		Element eChild;
		TreeSet statusPs = new TreeSet();
		Vector children = element.getChildren();
		int size = children.size();

		for (int i = 0; i < size; i++)
		{
			eChild = (Element) children.get(i);
			statusP = new StatusPanel();
			statusP.setId(eChild.getAttribute("id"));
			statusP.setName(eChild.getAttribute("name"));
			statusP.setText(eChild.getAttribute("text"));
			// The image attribute is stored as the panel's icon file.
			statusP.setIconFile(eChild.getAttribute("image"));
			statusP.setWidth(eChild.getAttribute("width"));
			statusP.setHeight(eChild.getAttribute("height"));
			statusP.setColor(eChild.getAttribute("color"));
			statusP.setBackgroundColor(eChild.getAttribute("backgroundColor"));
			statusP.setPadding(eChild.getAttribute("padding"));
			// After the fixed fields are set, the whole child element is also handed to the panel.
			statusP.setStatusPanelAttributes(eChild);
			statusPs.add(statusP);
		}
		return statusPs;
	}

	/**
	 * Reads only width, position and xal from the sideBar element; its children are not examined.
	 */
	public static PageSideBar readPageSideBar(Element element)
	{
		PageSideBar sideBar = new PageSideBar();
		sideBar.setWidth(element.getAttribute("width"));
		sideBar.setPosition(element.getAttribute("position"));
		sideBar.setXal(element.getAttribute("xal"));
		return sideBar;
	}

	/**
	 * Copies each listed attribute that has a non-null value into the page's window attribute map,
	 * in list order, so attributes that come back null never create entries.
	 */
	private static void setWindowAttributes(Element element, PageDefinition pageDef)
	{
		ArrayList attributes = getWindowAtributes();
		int size = attributes.size();
		String attrName = null;
		String value = null;
		for (int i = 0; i < size; i++)
		{
			attrName = (String) attributes.get(i);
			if (attrName == null)
			{
				continue;
			}
			value = element.getAttribute(attrName);
			if (value != null)
			{
				pageDef.setWindowAttribute(attrName, value);
			}
		}
	}

	/**
	 * Builds the shared list on the first call; later calls reuse the same list instance.
	 */
	private static ArrayList getWindowAtributes()
	{
		if (_windowAttributes == null)
		{
			setupWindowAttributes();
		}
		return _windowAttributes;
	}

	/**
	 * Fixed set of 56 attribute names covering position, window buttons and states, events, focus,
	 * border, shadow, font and text styling.
	 */
	private static void setupWindowAttributes()
	{
		_windowAttributes = new ArrayList();
		_windowAttributes.add("x");
		_windowAttributes.add("y");
		_windowAttributes.add("backgroundColor");
		_windowAttributes.add("backgroundImage");
		_windowAttributes.add("cursor");
		_windowAttributes.add("centered");
		_windowAttributes.add("closable");
		_windowAttributes.add("closeImage");
		_windowAttributes.add("iconImage");
		_windowAttributes.add("maximizable");
		_windowAttributes.add("maximized");
		_windowAttributes.add("maximizeImage");
		_windowAttributes.add("minimizable");
		_windowAttributes.add("minimized");
		_windowAttributes.add("minimizeImage");
		_windowAttributes.add("resizable");
		_windowAttributes.add("restoreImage");
		_windowAttributes.add("showTitleBar");
		_windowAttributes.add("title");
		_windowAttributes.add("titleBackgroundColor");
		_windowAttributes.add("titleColor");
		_windowAttributes.add("onDoubleClick");
		_windowAttributes.add("onDragDrop");
		_windowAttributes.add("onMaximize");
		_windowAttributes.add("onMaximizing");
		_windowAttributes.add("onMinimize");
		_windowAttributes.add("onMinimizing");
		_windowAttributes.add("onMouseDown");
		_windowAttributes.add("onMouseDrag");
		_windowAttributes.add("onMouseMove");
		_windowAttributes.add("onMouseOut");
		_windowAttributes.add("onMouseOver");
		_windowAttributes.add("onMouseUp");
		_windowAttributes.add("onRestore");
		_windowAttributes.add("onRestoring");
		_windowAttributes.add("droppable");
		_windowAttributes.add("focusable");
		_windowAttributes.add("focused");
		_windowAttributes.add("tabOrder");
		_windowAttributes.add("borderColor");
		_windowAttributes.add("borderCorner");
		_windowAttributes.add("borderStyle");
		_windowAttributes.add("borderWidth");
		_windowAttributes.add("dropShadowColor");
		_windowAttributes.add("dropShadowOffset");
		_windowAttributes.add("padding");
		_windowAttributes.add("color");
		_windowAttributes.add("fontAntiAlias");
		_windowAttributes.add("fontFamily");
		_windowAttributes.add("fontSize");
		_windowAttributes.add("fontStyle");
		_windowAttributes.add("fontWeight");
		_windowAttributes.add("textDecoration");
		_windowAttributes.add("popup");
		_windowAttributes.add("tooltip");
		_windowAttributes.add("class");
	}
}
