package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.CommandEvent;
import com.obnonor.xfc.listeners.ICommandListener;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class Menu extends ButtonBase 
{

	Menu(Element element)
	{
		super.setElement(element);
	}

	/** 
	 * Create a new instance of Menu 
	 */
	public Menu()
	{
		// Created as a 'menu' element in the openxal UI namespace.
		this(Component.createElement("menu", "http://openxal.org/ui/java"));
	}

	/** 
	 * Get the list of {@link ICommandListener} instances for the Menu.onCommand event. 
	 * @return An object of type {@link Vector} containing a list of {@link ICommandListener} instances, or null if none exist. 
	 */
	public Vector getCommandListeners() 
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCOMMAND);
		}
	}

	/** 
	 * Add a {@link ICommandListener} to the list of listeners for the Menu.onCommand event. 
	 * @param listener The listener instance to add to the current list. 
	 */
	public void addCommandListener(ICommandListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONCOMMAND);
		}
	}

	/** 
	 * Remove a {@link ICommandListener} from the list of listeners for the Menu.onCommand event. 
	 * @param listener The listener instance to remove from the current list. 
	 */
	public void removeCommandListener(ICommandListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCOMMAND);
		}
	}

	/** 
	 * Get the popupMenu component associated with this Menu instance. 
	 * @return The PopupMenu associated with this Menu, or null if no PopupMenu exists. 
	 */
	public PopupMenu getPopupMenu()
	{
		synchronized (getDomLockObject())
		{
			// Returns the first PopupMenu child only; any later PopupMenu children are ignored.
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
	 * Set the child popupMenu component for this Menu instance. 
	 * @param popupMenu The PopupMenu to associate with this Menu.   This component will replace any existing popupMenu. 
	 */
	public void setPopupMenu(PopupMenu popupMenu)
	{
		synchronized (getDomLockObject())
		{
			// An existing PopupMenu is replaced in place so it keeps its position among the
			// children; only when there is none is the new one appended.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i=0; i<children.length; i++)
				{
					if (children[i] instanceof PopupMenu)
					{
						replaceComponent(children[i], popupMenu);
						// Returning here stops the new popup from also being appended as a second
						// child.
						return;
					}
				}
			}
			super.add(popupMenu);
		}
	}

	/** 
	 * Remove a popupMenu component from the list of children of this Menu.
	 * @param popupMenu The popupMenu component instance to remove from the child list.  If the popupMenu is not a child of this Menu, no action will be taken. 
	 */
	public void removePopupMenu(PopupMenu popupMenu)
	{
		synchronized (getDomLockObject())
		{
			// Removes this exact instance, and only if it is a child.
			super.remove(popupMenu);
		}
	}

	public void handleEvent(Application source, IEventParameters parameters)
	{
		// Only onCommand is dispatched here. One CommandEvent is shared by all command listeners;
		// other kinds go to ButtonBase.
		EventType type = EventType.findType(parameters.getParameter("event"));

		if (type == EventType.ONCOMMAND) {
			Vector listeners = getCommandListeners();
			if (listeners != null)
			{
				CommandEvent event = new CommandEvent(parameters, source);
				for (int i=0; i<listeners.size(); i++)
				{
					((ICommandListener) listeners.elementAt(i)).processEvent(event);
				}
			}
		} else {
			super.handleEvent(source, parameters);
		}
	}
}
