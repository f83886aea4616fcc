package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.DragEndEvent;
import com.obnonor.xfc.events.DragStartEvent;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The listItem is similar to the column but only accepts text.  It is expected to be
 included as part of a comboBox, the listBox, or the populatorList component.  It could
 be a label, but would not be as efficient since its only job is to display text.
 */

public class ListItem extends CellBase 
{

	ListItem(Element element)
	{
		super.setElement(element);
	}

	/** 
	 * Create a new instance of ListItem 
	 */
	public ListItem()
	{
		// Created as a 'listItem' element in the openxal UI namespace.
		this(Component.createElement("listItem", "http://openxal.org/ui/java"));
	}

	/** 
	 * Get the 'draggable' property of this ListItem. 
	 * @return The 'draggable' property value. 
	 */
	public boolean getDraggable() 
	{
		synchronized (getDomLockObject())
		{
			// Boolean.valueOf is true only for "true", in any letter case. A missing attribute or
			// any other text reads as false, so a cleared item and setDraggable(false) cannot be
			// told apart here.
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}

	/** 
	 * Set the 'draggable' property of this ListItem. 
	 * @param draggable The new 'draggable' property value. 
	 */
	public void setDraggable(boolean draggable)
	{
		synchronized (getDomLockObject())
		{
			// Always writes "true" or "false". Use clearDraggable to remove the attribute.
			String value = String.valueOf(draggable);
			getElement().setAttribute("draggable", value);
		}
	}

	/**
	 * Clear the 'draggable' property of this ListItem. 
	 */
	public void clearDraggable() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("draggable");
		}
	}

	/** 
	 * Get the 'droppable' property of this ListItem. 
	 * @return The 'droppable' property value. 
	 */
	public boolean getDroppable() 
	{
		synchronized (getDomLockObject())
		{
			// A missing or unrecognised 'droppable' attribute reads as false.
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}

	/** 
	 * Set the 'droppable' property of this ListItem. 
	 * @param droppable The new 'droppable' property value. 
	 */
	public void setDroppable(boolean droppable)
	{
		synchronized (getDomLockObject())
		{
			// Always writes "true" or "false". Use clearDroppable to remove the attribute.
			String value = String.valueOf(droppable);
			getElement().setAttribute("droppable", value);
		}
	}

	/**
	 * Clear the 'droppable' property of this ListItem. 
	 */
	public void clearDroppable() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("droppable");
		}
	}

	/** 
	 * Get the list of {@link IDragDropListener} instances for the ListItem.onDragDrop event. 
	 * @return An object of type {@link Vector} containing a list of {@link IDragDropListener} instances, or null if none exist. 
	 */
	public Vector getDragDropListeners() 
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	/** 
	 * Add a {@link IDragDropListener} to the list of listeners for the ListItem.onDragDrop event. 
	 * @param listener The listener instance to add to the current list. 
	 */
	public void addDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/** 
	 * Remove a {@link IDragDropListener} from the list of listeners for the ListItem.onDragDrop event. 
	 * @param listener The listener instance to remove from the current list. 
	 */
	public void removeDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/** 
	 * Get the list of {@link IDragEndListener} instances for the ListItem.onDragEnd event. 
	 * @return An object of type {@link Vector} containing a list of {@link IDragEndListener} instances, or null if none exist. 
	 */
	public Vector getDragEndListeners() 
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	/** 
	 * Add a {@link IDragEndListener} to the list of listeners for the ListItem.onDragEnd event. 
	 * @param listener The listener instance to add to the current list. 
	 */
	public void addDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/** 
	 * Remove a {@link IDragEndListener} from the list of listeners for the ListItem.onDragEnd event. 
	 * @param listener The listener instance to remove from the current list. 
	 */
	public void removeDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/** 
	 * Get the list of {@link IDragStartListener} instances for the ListItem.onDragStart event. 
	 * @return An object of type {@link Vector} containing a list of {@link IDragStartListener} instances, or null if none exist. 
	 */
	public Vector getDragStartListeners() 
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	/** 
	 * Add a {@link IDragStartListener} to the list of listeners for the ListItem.onDragStart event. 
	 * @param listener The listener instance to add to the current list. 
	 */
	public void addDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/** 
	 * Remove a {@link IDragStartListener} from the list of listeners for the ListItem.onDragStart event. 
	 * @param listener The listener instance to remove from the current list. 
	 */
	public void removeDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	public void handleEvent(Application source, IEventParameters parameters)
	{
		// Drag drop, drag end and drag start each have their own listener list and event class. A
		// listener registered for one is never called for another.
		EventType type = EventType.findType(parameters.getParameter("event"));

		// The event object is only built when listeners exist. All listeners of that kind share it
		// and are called in the Vector's order.
		if (type == EventType.ONDRAGDROP) {
			Vector listeners = getDragDropListeners();
			if (listeners != null)
			{
				DragDropEvent event = new DragDropEvent(parameters, source);
				for (int i=0; i<listeners.size(); i++)
				{
					((IDragDropListener) listeners.elementAt(i)).processEvent(event);
				}
			}
		} else if (type == EventType.ONDRAGEND) {
			Vector listeners = getDragEndListeners();
			if (listeners != null)
			{
				DragEndEvent event = new DragEndEvent(parameters, source);
				for (int i=0; i<listeners.size(); i++)
				{
					((IDragEndListener) listeners.elementAt(i)).processEvent(event);
				}
			}
		} else if (type == EventType.ONDRAGSTART) {
			Vector listeners = getDragStartListeners();
			if (listeners != null)
			{
				DragStartEvent event = new DragStartEvent(parameters, source);
				for (int i=0; i<listeners.size(); i++)
				{
					((IDragStartListener) listeners.elementAt(i)).processEvent(event);
				}
			}
		} else {
			// Event kinds not handled here, including unrecognised names, go to CellBase.
			super.handleEvent(source, parameters);
		}
	}
}
