package com.obnonor.referenceframework.core.utils;

import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.referenceframework.conf.ConfigProperties;
import com.obnonor.referenceframework.conf.components.MenuItem;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.referenceframework.core.page.Page;
import com.obnonor.referenceframework.core.page.PageUtils;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Builds and removes the menu elements of the UI document.
 * Menu styles: 1, 2 and 4 are pop up menus, 3 is the normal menu bar,
 * 5 is the tree menu, 0 and 6 show no menu.
 */
public class MenuHelper {
	/**
	 * Dispatches on the configured menu style. Styles 0 and 6 do nothing, and any value outside 0
	 * to 6 throws ConfigSettingException.
	 */
	public static void refreshMenuBar() throws ConfigSettingException {
		// Set menu bar for Global (and any previous) menu items.
		int menuStyle = AppContext.getAppContext().getClientConfig().getMenuStyle();
		if (menuStyle == ConfigProperties.MENU_STYLE_POPDOWN || 
			menuStyle == ConfigProperties.MENU_STYLE_POPUP || 
			menuStyle == ConfigProperties.MENU_STYLE_SIDEBAR) {
			//pop up menu configs
			setPopMenuItems();
		} else if (menuStyle == ConfigProperties.MENU_STYLE_DROPDOWN) {
			setNormalMenuItems();
		} else if (menuStyle == ConfigProperties.MENU_STYLE_TREE) {
			setTreeMenuItems();
		} else if (menuStyle == ConfigProperties.MENU_STYLE_XAL || menuStyle == ConfigProperties.MENU_STYLE_NONE) {
			//  disable menu
		} else {
			throw new ConfigSettingException("Wrong menu style setting!");
		}
	}
	
	/**
	 * Empties the menu container for the current style. Styles 0 and 6 have no container, so
	 * nothing is removed.
	 */
	public static void cleanupMenuBar() throws ConfigSettingException {
		int menuStyle = AppContext.getAppContext().getClientConfig().getMenuStyle();
		ContextContainerManager ccm = AppContext.getAppContext().getSession().getContextContainerManager();
		// back-off
		if (ccm != null) {
			// The "globals" context is pushed around the removal and popped at the end.
			ccm.pushContext("globals");
		}
		if (menuStyle == ConfigProperties.MENU_STYLE_POPDOWN ||
			menuStyle == ConfigProperties.MENU_STYLE_POPUP || 
			menuStyle == ConfigProperties.MENU_STYLE_SIDEBAR) {
			Element mE = AppContext.getAppContext().getUIDocument().getElementById("buttonList-menuWindow");
			if (mE != null)	UIHelper.removeAllChildren(mE);
		} else if (menuStyle == ConfigProperties.MENU_STYLE_DROPDOWN) {
			Element mE = AppContext.getAppContext().getUIDocument().getElementById("normalMenuBar");
			if (mE != null)	UIHelper.removeAllChildren(mE);
		} else if (menuStyle == ConfigProperties.MENU_STYLE_TREE) {
			Element mE = AppContext.getAppContext().getUIDocument().getElementById("buttonList-treeMenu");
			if (mE != null)	UIHelper.removeAllChildren(mE);
		} else if (menuStyle != ConfigProperties.MENU_STYLE_XAL && menuStyle != ConfigProperties.MENU_STYLE_NONE) {
			if (ccm != null) ccm.popContext();
			throw new ConfigSettingException("Wrong menu style setting!");
		}
		// restore
		if (ccm != null) ccm.popContext();
	}
	
	/**
	 * Adds the pop up menu items from pages and global menu configs to dom document.
	 */
	public static void setPopMenuItems() throws ConfigSettingException {
		// Nothing happens when the UI document has no pop up menu root.
		Element menuRoot = AppContext.getAppContext().getUIDocument().getElementById("buttonList-menuWindow");
		if (menuRoot != null) {
			ContextContainerManager ccm = AppContext.getAppContext().getSession().getContextContainerManager();

			//  Clean up deselected menu items
			cleanupPageMenuBar();
			// Old page and global items are removed by name before new ones are added, so a
			// refresh does not duplicate entries.
			cleanupGlobalMenuBar();

			//  Adding menu items for active page.
			Page page = AppContext.getAppContext().getUIActivePage();
			if (page != null) {
				if (ccm != null) {
					ccm.pushContext(page.getId());
				}
				
				// Page items are appended before global items, so they come first under the menu
				// root. Each batch is built inside its own context: the page id here, "globals"
				// below.
				addPopMenuItems(menuRoot, page.getMenuItems());
				if (ccm != null) {
					ccm.popContext();
				}
			}

			//  Adding menu items to global attribute context.
			if (ccm != null) {
				ccm.pushContext("globals");
			}
			
			addPopMenuItems(menuRoot, AppContext.getAppContext().getClientConfig().getMenuItems());
			if (ccm != null) {
				ccm.popContext();
			}
		}
	}
	/**
	 *	Handles positioning of pop up menu.
	 */
	public static void positionPopupMenu() {
		Object mc = UIHelper.getPeerForElement("mainContainer");
		Object pu = UIHelper.getPeerForElement("menuWindow");
		if ((mc != null) && (mc instanceof Component) && (pu != null) && (pu instanceof Component)) {
			Component mcc = (Component)mc;
			Component puu = (Component)pu;
			// The popup is placed so its bottom lines up with the container's bottom. For example,
			// a 600 high container and a 200 high popup give y = 400px.
			int yOffset = getObjectHeight(mcc) - getObjectHeight(puu);
			//only try to position if sensible
			if (yOffset > 0) {
				Element menuWindow = AppContext.getAppContext().getUIDocument().getElementById("menuWindow");
				if (menuWindow != null) {
					menuWindow.setAttribute("y", String.valueOf(yOffset) + "px"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
	}

	/**
	 * Returns 0 for a null component.
	 */
	private static int getObjectHeight(Component comp) {
		int h = 0;
		if (comp != null) {
			h = comp.getSize().height;
		}
		return h;
	}
	
	/**
	 * @param mR com.obnonor.xml.Element (root element to contain menu set)
	 * @param menuList java.util.TreeSet of MenuItems
	 */
	public static void addPopMenuItems(Element mR, TreeSet menuList) throws ConfigSettingException {
		// Elements are created in a new empty document, not in the UI document, before they are
		// appended to mR.
		Document uiDocument = ParserFactory.getParser().createEmptyDocument();
		//create, init and append and the children MenuItem elements
		Iterator iterator = menuList.iterator();
		while (iterator.hasNext()) {
			MenuItem m = (MenuItem) iterator.next();
			// One MenuItem can produce several pop up elements, and all of them are appended.
			List eList = m.toPopMenuElement(uiDocument);
			Iterator ii = eList.iterator();
			while (ii.hasNext()) {
				Element e = (Element)ii.next();
				UIHelper.appendElementChild(mR, e);
			}
		}
		// Custom XAL is added once, after every item in the set has been appended.
		UIHelper.addCustomXAL(menuList);
	}
	
	/**
	 *	Adds the normal menu items from each page and global attribute context to dom document.
	 */
	public static void setNormalMenuItems() throws ConfigSettingException {
		Element menuRoot = AppContext.getAppContext().getUIDocument().getElementById("normalMenuBar");
		if (menuRoot != null) {
			ContextContainerManager ccm = AppContext.getAppContext().getSession().getContextContainerManager();

			//  Clean up deselected menu items
			cleanupPageMenuBar();
			cleanupGlobalMenuBar();

			//  Adding menu items for active page.
			Page page = AppContext.getAppContext().getUIActivePage();
			if (page != null) {
				if (ccm != null) {
					ccm.pushContext(page.getId());
				}
				
				addNormalMenuItems(menuRoot, page.getMenuItems());
				if (ccm != null) {
					ccm.popContext();
				}
			}

			//  Adding menu items to global attribute context.
			if (ccm != null) {
				ccm.pushContext("globals");
			}
			
			addNormalMenuItems(menuRoot, AppContext.getAppContext().getClientConfig().getMenuItems());
			if (ccm != null) {
				ccm.popContext();
			}
		}
	}

	/**
	 * Unlike the page menu, the dialog bar is cleared completely. The dialog's items are always
	 * added as normal menu items, whatever the menu style is.
	 */
	public static void refreshDialogMenuBar() throws ConfigSettingException {
		Element menuRoot = getDialogMenuContainer();

		if (menuRoot != null) {
			ContextContainerManager ccm = AppContext.getAppContext().getSession().getContextContainerManager();

			//  Remove all old elements under dialog menu bar element.
			UIHelper.removeAllChildren(menuRoot);

			//  Adding new menu items of the active dialog.
			Page dialog = AppContext.getAppContext().getActiveDialog();
			if (dialog != null) {
				if (ccm != null) {
					ccm.pushContext(dialog.getId());
				}
				
				addNormalMenuItems(menuRoot, dialog.getMenuItems());
				if (ccm != null) {
					ccm.popContext();
				}
			}
		}
	}

	/**
	 * Only adds items. Call cleanupPageMenuBar first, or items already present are appended again.
	 */
	public static void setupPageMenuBar() throws ConfigSettingException {
		Element menuRoot = getPageMenuContainer();

		if (menuRoot != null) {
			//  Adding menu items for active page.
			Page page = AppContext.getAppContext().getUIActivePage();
			if (page != null) {
				setupPageMenuItems(menuRoot, page);
			}
		}
	}

	/**
	 * Removes the global menu items by name from the container for the current style. Nothing is
	 * removed for styles 0 and 6.
	 */
	public static void cleanupGlobalMenuBar() throws ConfigSettingException {
		Element menuRoot = getPageMenuContainer();
		if (menuRoot != null) {
			ContextContainerManager ccm = AppContext.getAppContext().getSession().getContextContainerManager();

			//  Clean up deselected menu items
			if (ccm != null) {
				ccm.pushContext("globals");
			}
			
			removeMenuItems(menuRoot, AppContext.getAppContext().getClientConfig().getMenuItems());
			
			if (ccm != null) {
				ccm.popContext();
			}
		}
	}

	public static void cleanupPageMenuBar() throws ConfigSettingException {
		Element menuRoot = getPageMenuContainer();
		if (menuRoot != null) {
			ContextContainerManager ccm = AppContext.getAppContext().getSession().getContextContainerManager();
			
			//  Clean up deselected menu items
			Page page = AppContext.getAppContext().getUIActivePage();
			if (page != null) {
				if (ccm != null) {
					ccm.pushContext(page.getId());
				}
				
				removeMenuItems(menuRoot, page.getMenuItems());
				if (ccm != null) {
					ccm.popContext();
				}
			}
		}
	}

	public static void setupDialogMenuBar() throws ConfigSettingException {
		Element menuRoot = getDialogMenuContainer();

		if (menuRoot != null) {
			//  Adding menu items to the active dialog
			Page dialog = AppContext.getAppContext().getActiveDialog();
			if (dialog != null) {
				setupPageMenuItems(menuRoot, dialog);
			}
		}
	}

	public static void cleanupDialogMenuBar() throws ConfigSettingException {
		Element menuRoot = getDialogMenuContainer();

		if (menuRoot != null) {
			ContextContainerManager ccm = AppContext.getAppContext().getSession().getContextContainerManager();
			
			//  Clean up deselected menu items
			Page dialog = AppContext.getAppContext().getActiveDialog();
			if (dialog != null) {
				if (ccm != null) {
					ccm.pushContext(dialog.getId());
				}
				
				removeMenuItems(menuRoot, dialog.getMenuItems());
				if (ccm != null) {
					ccm.popContext();
				}
			}
		}
	}

	protected static Element getDialogMenuContainer() throws ConfigSettingException {
		return PageUtils.findElement("dialogNormalMenuBar");
	}

	/**
	 * Returns null for styles 0 and 6, or when the element is not in the UI document. It throws
	 * for any other unknown style.
	 */
	protected static Element getPageMenuContainer() throws ConfigSettingException {
		Element menuRoot = null;
		Document uiDoc = AppContext.getAppContext().getUIDocument();
		int menuStyle = AppContext.getAppContext().getClientConfig().getMenuStyle();

		if (menuStyle == ConfigProperties.MENU_STYLE_POPDOWN ||
				menuStyle == ConfigProperties.MENU_STYLE_POPUP || 
				menuStyle == ConfigProperties.MENU_STYLE_SIDEBAR) {
			//pop up menu configs
			menuRoot = uiDoc.getElementById("buttonList-menuWindow");
		} else if (menuStyle == ConfigProperties.MENU_STYLE_DROPDOWN) {
			menuRoot = uiDoc.getElementById("normalMenuBar");
		} else if (menuStyle == ConfigProperties.MENU_STYLE_TREE) {
			menuRoot = uiDoc.getElementById("buttonList-treeMenu");
		} else if (menuStyle != ConfigProperties.MENU_STYLE_XAL && menuStyle != ConfigProperties.MENU_STYLE_NONE) {
			throw new ConfigSettingException("Wrong menu style setting!");
		}

		return menuRoot;
	}

	/**
	 * page must not be null, because its id is pushed as the context before anything else.
	 */
	protected static void setupPageMenuItems(Element menuRoot, Page page) throws ConfigSettingException {
		ContextContainerManager ccm = AppContext.getAppContext().getSession().getContextContainerManager();

		if (ccm != null) {
			ccm.pushContext(page.getId());
		}

		//  Check the style of menu specified in the pushed context
		//   And pass the elements of the correct menu style.
		int menuStyle = AppContext.getAppContext().getClientConfig().getMenuStyle();

		if (menuStyle == ConfigProperties.MENU_STYLE_POPDOWN ||
				menuStyle == ConfigProperties.MENU_STYLE_POPUP || 
				menuStyle == ConfigProperties.MENU_STYLE_SIDEBAR) {
			//pop up menu configs
			addPopMenuItems(menuRoot, page.getMenuItems());
		} else if (menuStyle == ConfigProperties.MENU_STYLE_DROPDOWN) {
			addNormalMenuItems(menuRoot, page.getMenuItems());
		} else if (menuStyle == ConfigProperties.MENU_STYLE_TREE) {
			addTreeMenuItems(menuRoot, page.getMenuItems());
		} else if (menuStyle != ConfigProperties.MENU_STYLE_XAL && 
				   menuStyle != ConfigProperties.MENU_STYLE_NONE) {
			if (ccm != null) ccm.popContext();
			throw new ConfigSettingException("Wrong menu style setting!");
		}

		//  Pop the context if one was pushed
		if (ccm != null) {
			ccm.popContext();
		}
	}
	
	/**
	 * Each name is removed through UIHelper, not searched for under menuRoot. Only the items and
	 * their direct children are removed, and deeper sub-menus are left in place.
	 */
	protected static void removeMenuItems(Element menuRoot, java.util.Set menuList) throws ConfigSettingException	{
		Iterator itr = menuList.iterator();
		while (itr.hasNext()) {
			MenuItem menuItem = (MenuItem) itr.next();
			//this will not fail if not present, remove if exist
			UIHelper.removeElementByName(menuItem.getName());
			TreeSet subMenuItems = menuItem.getChildren();
			Iterator subitr = subMenuItems.iterator();
			while(subitr.hasNext()) {
				MenuItem subMenuItem = (MenuItem) subitr.next();
				//this will not fail if not present, remove if exist
				UIHelper.removeElementByName(subMenuItem.getName());
			}
		}
	}

	/**
	 * Unlike the pop up and tree menus, this path creates elements directly in the UI document,
	 * one per item, and adds no custom XAL.
	 */
	public static void addNormalMenuItems(Element menuRoot, java.util.Set menuList) throws ConfigSettingException {
		Document uiDoc = AppContext.getAppContext().getUIDocument();
		//create, init and append and the children MenuItem elements
		Iterator iterator = menuList.iterator();
		Element e = null;
		MenuItem m;

		while (iterator.hasNext()) {
			m = (MenuItem) iterator.next();
			e = m.toNormalMenuElement(uiDoc);
			UIHelper.appendElementChild(menuRoot, e);
		}
	}

	public static void setTreeMenuItems() throws ConfigSettingException {
		Document uiDoc = AppContext.getAppContext().getUIDocument();
		Element menuRoot = uiDoc.getElementById("buttonList-treeMenu");
		if (menuRoot != null) {
			ContextContainerManager ccm = AppContext.getAppContext().getSession().getContextContainerManager();

			//  Clean up deselected menu items
			cleanupPageMenuBar();
			cleanupGlobalMenuBar();

			// Cleanup by name runs first. The root is then emptied completely and seeded with a
			// single column element before the rows are added.
			UIHelper.removeAllChildren(menuRoot);
			// init tree menu with a column
			Element root = uiDoc.createElement("column", "http://openxal.org/ui/java");
			menuRoot.appendChild(root);

			//  Adding menu items for active page.
			Page page = AppContext.getAppContext().getUIActivePage();
			if (page != null) {
				if (ccm != null) {
					ccm.pushContext(page.getId());
				}
				
				// Rows are appended in TreeSet order, page items first and then global items.
				addTreeMenuItems(menuRoot, page.getMenuItems());
				if (ccm != null) {
					ccm.popContext();
				}
			}

			//  Adding menu items to global attribute context.
			if (ccm != null) {
				ccm.pushContext("globals");
			}
			
			addTreeMenuItems(menuRoot, AppContext.getAppContext().getClientConfig().getMenuItems());
			if (ccm != null) {
				ccm.popContext();
			}
		}
	}

	/**
	 * Adds the tree menu items for the specified element.
	 *
	 * @param root The root node.
	 * @param menuList The menu items.  This must be an ordered list or the proper links will not be generated.
	 */
	public static void addTreeMenuItems(Element root, TreeSet menuList) throws ConfigSettingException {
		// Elements are built in a new empty document. Custom XAL is added after all rows have been
		// appended.
		Document uiDocument = ParserFactory.getParser().createEmptyDocument();
		//create, init and append and the children MenuItem elements
		Iterator iterator = menuList.iterator();
		while (iterator.hasNext()) {
			MenuItem m = (MenuItem) iterator.next();
			Element row = m.toTreeMenuElement(uiDocument);
			UIHelper.appendElementChild(root, row);
		}
		UIHelper.addCustomXAL(menuList);
	}
}
