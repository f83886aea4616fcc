package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.GradientCoordinateType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * This element is used to define the linear gradient areas to display in a graph.
 */

public class LinearGradient extends Component 
{

	/**
	 * Wraps an element that already exists; the public constructor goes through here with a
	 * freshly created element.
	 */
	LinearGradient(Element element)
	{
		super.setElement(element);
	}

	/** 
	 * Create a new instance of LinearGradient 
	 */
	public LinearGradient()
	{
		// The element is created as 'linearGradient' in the openxal UI namespace; every property
		// below is an attribute of that element.
		this(Component.createElement("linearGradient", "http://openxal.org/ui/java"));
	}

	/** 
	 * Get the 'id' property of this LinearGradient. 
	 * @return The 'id' property value, or null if the property is not set. 
	 */
	public String getId() 
	{
		// Every read and write of the element happens while holding the DOM lock, so one call
		// never sees another thread's half-finished change.
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("id");
		}
	}

	/** 
	 * Set the 'id' property of this LinearGradient. 
	 * @param id The new 'id' property value, or null to clear the property value. 
	 */
	public void setId(String id)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			if (id != null) value = String.valueOf(id);
			// A null id removes the attribute instead of storing a value, so getId returns null
			// again afterwards.
			if (value != null) {
				getElement().setAttribute("id", value);
			} else {
				getElement().removeAttribute("id");
			}
		}
	}

	/** 
	 * Get the 'name' property of this LinearGradient. 
	 * @return The 'name' property value, or null if the property is not set. 
	 */
	public String getName() 
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("name");
		}
	}

	/** 
	 * Set the 'name' property of this LinearGradient. 
	 * @param name The new 'name' property value, or null to clear the property value. 
	 */
	public void setName(String name)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			if (name != null) value = String.valueOf(name);
			if (value != null) {
				getElement().setAttribute("name", value);
			} else {
				getElement().removeAttribute("name");
			}
		}
	}

	/** 
	 * Get the list of {@link ICreateListener} instances for the LinearGradient.onCreate event. 
	 * @return An object of type {@link Vector} containing a list of {@link ICreateListener} instances, or null if none exist. 
	 */
	public Vector getCreateListeners() 
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}

	/** 
	 * Add a {@link ICreateListener} to the list of listeners for the LinearGradient.onCreate event. 
	 * @param listener The listener instance to add to the current list. 
	 */
	public void addCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONCREATE);
		}
	}

	/** 
	 * Remove a {@link ICreateListener} from the list of listeners for the LinearGradient.onCreate event. 
	 * @param listener The listener instance to remove from the current list. 
	 */
	public void removeCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCREATE);
		}
	}

	/** 
	 * Get the 'x1' property of this LinearGradient. 
	 * @return The 'x1' property value, or null if the property is not set. 
	 */
	public GradientCoordinateType getX1() 
	{
		synchronized (getDomLockObject())
		{
			// The attribute text is turned back into a type by findType, so a value written by
			// setX1 (its String.valueOf form) has to be text that findType recognises.
			return GradientCoordinateType.findType(getElement().getAttribute("x1"));
		}
	}

	/** 
	 * Set the 'x1' property of this LinearGradient. 
	 * @param x1 The new 'x1' property value, or null to clear the property value. 
	 */
	public void setX1(GradientCoordinateType x1)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			// Null removes 'x1'; any other type is stored as its String.valueOf text.
			if (x1 != null) value = String.valueOf(x1);
			if (value != null) {
				getElement().setAttribute("x1", value);
			} else {
				getElement().removeAttribute("x1");
			}
		}
	}

	/** 
	 * Get the 'x2' property of this LinearGradient. 
	 * @return The 'x2' property value, or null if the property is not set. 
	 */
	public GradientCoordinateType getX2() 
	{
		synchronized (getDomLockObject())
		{
			return GradientCoordinateType.findType(getElement().getAttribute("x2"));
		}
	}

	/** 
	 * Set the 'x2' property of this LinearGradient. 
	 * @param x2 The new 'x2' property value, or null to clear the property value. 
	 */
	public void setX2(GradientCoordinateType x2)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			if (x2 != null) value = String.valueOf(x2);
			if (value != null) {
				getElement().setAttribute("x2", value);
			} else {
				getElement().removeAttribute("x2");
			}
		}
	}

	/** 
	 * Get the 'y1' property of this LinearGradient. 
	 * @return The 'y1' property value, or null if the property is not set. 
	 */
	public GradientCoordinateType getY1() 
	{
		synchronized (getDomLockObject())
		{
			return GradientCoordinateType.findType(getElement().getAttribute("y1"));
		}
	}

	/** 
	 * Set the 'y1' property of this LinearGradient. 
	 * @param y1 The new 'y1' property value, or null to clear the property value. 
	 */
	public void setY1(GradientCoordinateType y1)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			if (y1 != null) value = String.valueOf(y1);
			if (value != null) {
				getElement().setAttribute("y1", value);
			} else {
				getElement().removeAttribute("y1");
			}
		}
	}

	/** 
	 * Get the 'y2' property of this LinearGradient. 
	 * @return The 'y2' property value, or null if the property is not set. 
	 */
	public GradientCoordinateType getY2() 
	{
		synchronized (getDomLockObject())
		{
			return GradientCoordinateType.findType(getElement().getAttribute("y2"));
		}
	}

	/** 
	 * Set the 'y2' property of this LinearGradient. 
	 * @param y2 The new 'y2' property value, or null to clear the property value. 
	 */
	public void setY2(GradientCoordinateType y2)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			if (y2 != null) value = String.valueOf(y2);
			if (value != null) {
				getElement().setAttribute("y2", value);
			} else {
				getElement().removeAttribute("y2");
			}
		}
	}

	/** 
	 * Get the list of child Stop components. 
	 * @return An array of child Stops, or null if no children exist. 
	 */
	public Stop[] getStops()
	{
		synchronized (getDomLockObject())
		{
			// Only children that are Stop instances count; other children are skipped and do not
			// use up an index.
			Component[] children = getChildren();
			if (children != null)
			{
				Vector vector = new Vector();
				for (int i=0; i<children.length; i++)
				{
					if (children[i] instanceof Stop) vector.addElement(children[i]);
				}
				Stop[] stops = null;
				// With children present but none of them a Stop, the result is null rather than an
				// empty array.
				if (vector.size() > 0)
				{
					stops = new Stop[vector.size()];
					for (int i=0; i<stops.length; i++) 
						stops[i] = (Stop) vector.elementAt(i);
				}
				return stops;
			}
		}
		return null;
	}

	/** 
	 * Get a specific child Stop component. 
	 * @param index The index of the desired child Stop. 
	 * @return The Stop instance at the requested index. 
	 */
	public Stop getStop(int index)
	{
		synchronized (getDomLockObject())
		{
			// The index counts Stop children only, so index 0 is the first Stop even if other
			// children come before it. With no Stops, getStops returns null and indexing it throws
			// NullPointerException.
			return getStops()[index];
		}
	}


	/** 
	 * Remove all child Stop components. 
	 */
	public void removeAllStops()
	{
		synchronized (getDomLockObject())
		{
			// The Stops are collected into an array before any removal, so removing a child does
			// not shift the entries still to be removed.
			Stop[] stops = getStops();
			if (stops != null)
			{
				for (int i=0; i<stops.length; i++)
					super.remove(stops[i]);
			}
		}
	}

	/** 
	 * Remove a specific child Stop component. 
	 * @param index The index of the desired child Stop. 
	 */
	public void removeStop(int index)
	{
		synchronized (getDomLockObject())
		{
			// Same indexing as getStop: a bad index throws, and with no Stops this throws
			// NullPointerException.
			super.remove(getStops()[index]);
		}
	}

	/** 
	 * Add a Stop as a child of this LinearGradient. 
	 * @param stop The Stop to add as a child. 
	 */
	public void addStop(Stop stop)
	{
		synchronized (getDomLockObject())
		{
			super.add(stop);
		}
	}

	/** 
	 * Remove a Stop from the list of children of this LinearGradient. 
	 * @param stop The stop instance to remove from the child list. 
	 */
	public void removeStop(Stop stop)
	{
		synchronized (getDomLockObject())
		{
			super.remove(stop);
		}
	}

	public void handleEvent(Application source, IEventParameters parameters)
	{
		// The event kind is read from the 'event' parameter. Only onCreate is handled here; every
		// other kind goes to the superclass.
		EventType type = EventType.findType(parameters.getParameter("event"));

		if (type == EventType.ONCREATE) {
			Vector listeners = getCreateListeners();
			if (listeners != null)
			{
				// One CreateEvent is built and shared by all listeners. It is only built when
				// there are listeners, and they are called in the Vector's order.
				CreateEvent event = new CreateEvent(parameters, source);
				for (int i=0; i<listeners.size(); i++)
				{
					((ICreateListener) listeners.elementAt(i)).processEvent(event);
				}
			}
		} else {
			super.handleEvent(source, parameters);
		}
	}
}
