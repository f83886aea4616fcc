package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * A menu item is used within an NDUI menu in order to allow users to do more than
 press a button.  Menu items are collected into a menu that is typically associated
 with a button that looks like a bar option.  If a menu item is highlighted it has
 special formatting attributes.  Unlike other NDUI components, menu items are allowed
 to have positions that do not align with the rest of the NDUI components.
 */

public class MenuItem extends Button 
{

	MenuItem(Element element)
	{
		super.setElement(element);
	}

	/** 
	 * Create a new instance of MenuItem 
	 */
	public MenuItem()
	{
		// A Button whose element is tagged 'menuItem', plus the highlighted flag and a child
		// popup.
		this(Component.createElement("menuItem", "http://openxal.org/ui/java"));
	}

	/** 
	 * Get the 'highlighted' property of this MenuItem. 
	 * @return The 'highlighted' property value. 
	 */
	public boolean getHighlighted() 
	{
		synchronized (getDomLockObject())
		{
			// A missing or non-"true" 'highlighted' attribute reads as false.
			return Boolean.valueOf(getElement().getAttribute("highlighted")).booleanValue();
		}
	}

	/** 
	 * Set the 'highlighted' property of this MenuItem. 
	 * @param highlighted The new 'highlighted' property value. 
	 */
	public void setHighlighted(boolean highlighted)
	{
		synchronized (getDomLockObject())
		{
			// Always writes "true" or "false". Use clearHighlighted to remove the attribute.
			String value = String.valueOf(highlighted);
			getElement().setAttribute("highlighted", value);
		}
	}

	/**
	 * Clear the 'highlighted' property of this MenuItem. 
	 */
	public void clearHighlighted() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("highlighted");
		}
	}

	/** 
	 * Get the popupMenu component associated with this MenuItem instance. 
	 * @return The PopupMenu associated with this MenuItem, or null if no PopupMenu exists. 
	 */
	public PopupMenu getPopupMenu()
	{
		synchronized (getDomLockObject())
		{
			// Only the first PopupMenu child is returned.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i=0; i<children.length; i++)
				{
					if (children[i] instanceof PopupMenu)
						return (PopupMenu) children[i];
				}
			}
		}
		return null;
	}

	/** 
	 * Set the child popupMenu component for this MenuItem instance. 
	 * @param popupMenu The PopupMenu to associate with this MenuItem.   This component will replace any existing popupMenu. 
	 */
	public void setPopupMenu(PopupMenu popupMenu)
	{
		synchronized (getDomLockObject())
		{
			// Replaces the first PopupMenu child in place, or appends when none exists. Without
			// the return below, the popup would be added twice.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i=0; i<children.length; i++)
				{
					if (children[i] instanceof PopupMenu)
					{
						replaceComponent(children[i], popupMenu);
						return;
					}
				}
			}
			super.add(popupMenu);
		}
	}

	/** 
	 * Remove a popupMenu component from the list of children of this MenuItem.
	 * @param popupMenu The popupMenu component instance to remove from the child list.  If the popupMenu is not a child of this MenuItem, no action will be taken. 
	 */
	public void removePopupMenu(PopupMenu popupMenu)
	{
		synchronized (getDomLockObject())
		{
			super.remove(popupMenu);
		}
	}

}
