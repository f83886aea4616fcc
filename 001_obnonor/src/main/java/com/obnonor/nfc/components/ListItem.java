package com.obnonor.nfc.components;

import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 *
 * The ListItem component represents an item contained within a list component.
 *
 *  Sample:
 *  <pre>
 *      <font color="purple">public</font> Component getRuntimeComponent() {
 *          Document doc = <font color="purple">new</font> Document();
 *          doc.setTitlebarText(<font color="red">"My new document"</font>);
 * 
 *          List list = <font color="purple">new</font> List();
 * 
 *          ListItem listItem = <font color="purple">new</font> ListItem();
 * 
 *          list.add(listItem);
 * 
 *          doc.add(list);
 * 
 *          <font color="purple">return</font> doc;
 *      }
 *  </pre>
 */
public class ListItem extends CellBase {
	
	/**
	 * This wraps the given element. The public constructor creates a fresh listItem element for
	 * it.
	 */
	ListItem(Element elem) {
		super.setElement(elem);
	}
	
	/**
	 *  Construct a ListItem Component object.
	 */
	public ListItem() {
		this(Component.createElement("listItem"));
	}
	
	/**
	 *  Get the draggable attribute.
	 */
	public boolean getDraggable() {
		
		synchronized(getDomLockObject()) {
			// A missing attribute reads as false, the same as an explicit false. Only
			// clearDraggable removes it, since setDraggable always writes true or false.
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}		
	}
	
	/**
	 *  Set the draggable attribute.
	 */
	public void setDraggable(final boolean value) {
		
		synchronized(getDomLockObject()) {
			String valStr = String.valueOf(value);
			getElement().setAttribute("draggable", valStr);
		}
	}
	
	/**
	 *  Clears the draggable attribute.
	 */
	public void clearDraggable() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("draggable");
		}		
	}
	
	/**
	 *  Get the droppable attribute.
	 */
	public boolean getDroppable() {
		
		synchronized(getDomLockObject()) {
			// As with draggable, an absent attribute or any text other than true in any case reads
			// as false.
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}		
	}
	
	/**
	 *  Set the droppable attribute.
	 */
	public void setDroppable(final boolean value) {
		
		synchronized(getDomLockObject()) {
			String valStr = String.valueOf(value);
			getElement().setAttribute("droppable", valStr);
		}
	}
	
	/**
	 *  Clears the droppable attribute.
	 */
	public void clearDroppable() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("droppable");
		}		
	}
	
    /**
     *  Get all IDragDropListeners of this ListItem Component.  Returns
     * null if there are none.
     */
	public Vector getDragDropListeners() {
		
    	synchronized(getDomLockObject()) {
    	   // Null, not an empty Vector, means no listeners. handleEvent relies on that check, and
    	   // the other two listener getters behave the same way.
    	   return getEventListeners(EventType.ONDRAGDROP);
    	}
	}
	
    /**
     *  Add a new IDragDropListener to this ListItem.
     */
	public void addDragDropListener(final IDragDropListener listener) {
		
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

    /**
     *  Remove a IDragDropListener from this ListItem.
     */
	public void removeDragDropListener(final IDragDropListener listener) {
		
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
    /**
     *  Get all IDragEndListeners of this ListItem Component.  Returns
     * null if there are none.
     */
	public Vector getDragEndListeners() {
		
    	synchronized(getDomLockObject()) {
    	   return getEventListeners(EventType.ONDRAGEND);
    	}
	}
	
    /**
     *  Add a new IDragEndListener to this ListItem.
     */
	public void addDragEndListener(final IDragEndListener listener) {
		
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}

    /**
     *  Remove a IDragEndListener from this ListItem.
     */
	public void removeDragEndListener(final IDragEndListener listener) {
		
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}
	
    /**
     *  Get all IDragStartListeners of this ListItem Component.  Returns
     * null if there are none.
     */
	public Vector getDragStartListeners() {
		
    	synchronized(getDomLockObject()) {
    	   return getEventListeners(EventType.ONDRAGSTART);
    	}
	}
	
    /**
     *  Add a new IDragStartListener to this ListItem.
     */
	public void addDragStartListener(final IDragStartListener listener) {
		
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

    /**
     *  Remove a IDragStartListener from this ListItem.
     */
	public void removeDragStartListener(final IDragStartListener listener) {
		
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/* (non-Javadoc)
	 * @see com.obnonor.nfc.components.Component#handleEvent(com.obnonor.nfc.components.Application, com.obnonor.nfc.events.IEventParameters)
	 */
	public void handleEvent(final Application app, final IEventParameters params) {
		
		EventType type = null;
		
		/* Get the event type */
		type = EventType.findType(params.getParameter("event"));
		
		// The three drag event types are checked in turn. Each branch builds its event object only
		// when at least one listener exists, and shares that single object among all of them in
		// Vector order. The listeners run without this method holding the DOM lock.
		if(type == EventType.ONDRAGDROP) {
			
			/* Get all listeners */
			Vector list = getDragDropListeners();
			
			/* If at least one listener registered */
			if(list != null) {
				
				/* Dispatch the DragDropEvent */
				DragDropEvent event = new DragDropEvent(params, app);
				
				/* Notify all the listeners */
				for(int i = 0; i < list.size(); i++) {
					((IDragDropListener)list.elementAt(i)).processEvent(event);
				}
			}
		}
		else if(type == EventType.ONDRAGEND) {
			
			/* Get all listeners */
			Vector list = getDragEndListeners();
			
			/* If at least one listener registered */
			if(list != null) {
				
				/* Dispatch the DragEndEvent */
				DragEndEvent event = new DragEndEvent(params, app);
				
				/* Notify all the listeners */
				for(int i = 0; i < list.size(); i++) {
					((IDragEndListener)list.elementAt(i)).processEvent(event);
				}
			}
		}
		else if(type == EventType.ONDRAGSTART) {
			
			/* Get all listeners */
			Vector list = getDragStartListeners();
			
			/* If at least one listener registered */
			if(list != null) {
				
				/* Dispatch the DragStartEvent */
				DragStartEvent event = new DragStartEvent(params, app);
				
				/* Notify all the listeners */
				for(int i = 0; i < list.size(); i++) {
					((IDragStartListener)list.elementAt(i)).processEvent(event);
				}
			}
		}
		else {
			// Any type other than the three drag events, including ONCREATE, is passed on to
			// CellBase's handleEvent.
			super.handleEvent(app, params);
		}
	}
}
