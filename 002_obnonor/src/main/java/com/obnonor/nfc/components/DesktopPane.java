/*
 * Exposes a desktopPane XML element as a RootPane whose grid span, size, position, alignment,
 * grab-space, tab order and drag settings all live as attribute text on that element. Each setter
 * turns its argument into text with String.valueOf and writes it. Each getter reads the text back
 * and parses it as an int, a boolean or an enum lookup. Every accessor does this while holding the
 * monitor returned by getDomLockObject. handleEvent turns an incoming parameter set into a
 * drag-start, drag-end or drop event and hands it to the listeners registered for that type.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class DesktopPane extends RootPane {

	/**
	 * Wraps an element that already exists, such as one read from a parsed document; the public
	 * constructor below creates a fresh desktopPane element and delegates here.
	 */
	DesktopPane(Element desktopPaneElement) {
		super.setElement(desktopPaneElement);
	}
	
	public DesktopPane() {
		this(Component.createElement("desktopPane"));
	}
	
	public BorderPositionType getBorderPosition()
	{
		synchronized (getDomLockObject())
		{
			// findType receives whatever text setBorderPosition stored, which is the enum's
			// String.valueOf form.
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}

	public void setBorderPosition(BorderPositionType borderPosition)
	{
		synchronized (getDomLockObject())
		{
			// String.valueOf gives the value's toString text, or the literal text null when
			// borderPosition is null, and getBorderPosition later passes exactly that text to
			// findType.
			String valueStr=String.valueOf(borderPosition);
			getElement().setAttribute("borderPosition",valueStr);
		}
	}
	
	/**
	 * An unset columnSpan reads as the default of 1. Integer.parseInt throws NumberFormatException
	 * when the attribute is empty or not a whole number. For flex, height, rowSpan, width, x and y,
	 * an unset property also throws instead of reading as 0.
	 */
	public int getColumnSpan()
	{
		synchronized (getDomLockObject())
		{
			String valueStr=getElement().getAttribute("columnSpan");
			return valueStr == null ? 1 : Integer.parseInt(valueStr);
		}
	}

	public void setColumnSpan(int columnSpan)
	{
		synchronized (getDomLockObject())
		{
			// Writes decimal text, so 3 is stored as "3" and -2 as "-2", and getColumnSpan parses
			// either back unchanged; no range check is made.
			String valueStr=String.valueOf(columnSpan);
			getElement().setAttribute("columnSpan",valueStr);
		}
	}
	
	public boolean getDraggable()
	{
		synchronized (getDomLockObject())
		{
			// Boolean.valueOf yields true only for the text true in any letter case; a missing
			// attribute, an empty value or any other text reads as false. Every boolean getter in
			// this class follows the same rule.
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}

	public void setDraggable(boolean draggable)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(draggable);
			getElement().setAttribute("draggable",valueStr);
		}
	}
	
	public boolean getDroppable()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}

	public void setDroppable(boolean droppable)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(droppable);
			getElement().setAttribute("droppable",valueStr);
		}
	}
	
	public int getFlex()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("flex"));
		}
	}

	public void setFlex(int flex)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(flex);
			getElement().setAttribute("flex",valueStr);
		}
	}
	
	public GridAlignmentType getHAlign()
	{
		synchronized (getDomLockObject())
		{
			return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
		}
	}

	public void setHAlign(GridAlignmentType HAlign)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(HAlign);
			getElement().setAttribute("hAlign",valueStr);
		}
	}
	
	public int getHeight()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("height"));
		}
	}

	public void setHeight(int height)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(height);
			getElement().setAttribute("height",valueStr);
		}
	}
	
	public boolean getHGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
		}
	}

	public void setHGrabSpace(boolean hGrabSpace)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(hGrabSpace);
			getElement().setAttribute("hGrabSpace",valueStr);
		}
	}
	
	public Vector getDragDropListeners()
	{
		synchronized (getDomLockObject())
		{
			// May return null, which handleEvent treats as "no listeners registered" before
			// building any event.
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	public void addDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			// Listeners are stored by the base class under the ONDRAGDROP key, and this class's
			// handleEvent calls them only for events it maps to ONDRAGDROP.
			addEventListener(listener,EventType.ONDRAGDROP);
		}
	}
	
	public void removeDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONDRAGDROP);
		}
	}
	public Vector getDragEndListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	public void addDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			// Kept under the ONDRAGEND key, separate from the drop and drag-start listeners, so
			// each kind of drag event reaches only its own list.
			addEventListener(listener,EventType.ONDRAGEND);
		}
	}
	
	public void removeDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONDRAGEND);
		}
	}
	public Vector getDragStartListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	public void addDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONDRAGSTART);
		}
	}
	
	public void removeDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONDRAGSTART);
		}
	}
	public int getRowSpan()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("rowSpan"));
		}
	}

	public void setRowSpan(int rowSpan)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(rowSpan);
			getElement().setAttribute("rowSpan",valueStr);
		}
	}
	
	public String getTabOrder()
	{
		synchronized (getDomLockObject())
		{
			// Returned exactly as stored, with no parsing; a null passed to setTabOrder comes back
			// as the text null rather than as null.
			return getElement().getAttribute("tabOrder");
		}
	}

	public void setTabOrder(String tabOrder)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(tabOrder);
			getElement().setAttribute("tabOrder",valueStr);
		}
	}
	
	public GridAlignmentType getVAlign()
	{
		synchronized (getDomLockObject())
		{
			return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
		}
	}

	public void setVAlign(GridAlignmentType VAlign)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(VAlign);
			getElement().setAttribute("vAlign",valueStr);
		}
	}
	
	public boolean getVGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
		}
	}

	public void setVGrabSpace(boolean VGrabSpace)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(VGrabSpace);
			getElement().setAttribute("vGrabSpace",valueStr);
		}
	}
	
	public int getWidth()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("width"));
		}
	}

	public void setWidth(int width)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(width);
			getElement().setAttribute("width",valueStr);
		}
	}
	
	public int getX()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("x"));
		}
	}

	public void setX(int x)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(x);
			getElement().setAttribute("x",valueStr);
		}
	}
	
	public int getY()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("y"));
		}
	}

	public void setY(int y)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(y);
			getElement().setAttribute("y",valueStr);
		}
	}
	
	/**
	 * Reads the event name from the parameters and maps it to an EventType with findType. For each
	 * of the three drag types, one event object is built and the same object is passed to every
	 * listener in list order. The listener calls are made without this method taking the DOM lock.
	 * Any other event type goes to RootPane's handleEvent.
	 */
	public void handleEvent(Application app, IEventParameters parameters) {
		Vector listeners=null;
		int i, size;
		EventType evType=EventType.findType(parameters.getParameter("event"));

		if( evType==EventType.ONDRAGDROP)
		{
			listeners=getDragDropListeners();
			// A null list means nothing is registered, so no event object is built; an empty list
			// builds one but calls nobody.
			if( listeners!=null) {
				DragDropEvent event=new DragDropEvent(parameters, app);
				// The list size is read once, before the first listener runs.
				for(i=0, size=listeners.size(); i<size; i++) {
					IDragDropListener listener=(IDragDropListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		}
		else if( evType==EventType.ONDRAGEND)
		{
			listeners=getDragEndListeners();
			if( listeners!=null) {
				DragEndEvent event=new DragEndEvent(parameters, app);
				for(i=0, size=listeners.size(); i<size; i++) {
					IDragEndListener listener=(IDragEndListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		}
		else if( evType==EventType.ONDRAGSTART)
		{
			listeners=getDragStartListeners();
			if( listeners!=null) {
				DragStartEvent event=new DragStartEvent(parameters, app);
				for(i=0, size=listeners.size(); i<size; i++) {
					IDragStartListener listener=(IDragStartListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		}
		else
			super.handleEvent(app, parameters);
	}
}
