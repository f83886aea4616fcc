/*
 * Wraps a "listItem" element as a CellBase subtype. It adds draggable and droppable flags, stored
 * as attribute text. It also keeps three listener lists, one each for drag start, drag end and
 * drag drop. Accessors hold the lock from getDomLockObject while touching the element or the
 * listener store. handleEvent reads the "event" parameter, delivers drag events to the matching
 * listeners, and hands everything else to CellBase.
 */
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

public class ListItem extends CellBase {
	ListItem(Element element) {
		super.setElement(element);
	}

	public ListItem() {
		this((Element) createElement("listItem"));
	}

	/**
	 * Boolean.valueOf yields true only for "true" in any letter case, so a missing or different
	 * value reads as false.
	 */
	public boolean getDraggable() {
		synchronized (getDomLockObject()) {
			String var_retval = this.getElement().getAttribute("draggable");
			Boolean retval = Boolean.valueOf(var_retval);
			return retval.booleanValue();
		}
	}

	/**
	 * Writes "true" or "false", which getDraggable reads back unchanged.
	 */
	public void setDraggable(boolean p_draggable) {
		synchronized (getDomLockObject()) {
			String var_value = String.valueOf(p_draggable);
			this.getElement().setAttribute("draggable", var_value);
		}
	}

	public boolean getDroppable() {
		synchronized (getDomLockObject()) {
			String var_retval = this.getElement().getAttribute("droppable");
			Boolean retval = Boolean.valueOf(var_retval);
			return retval.booleanValue();
		}
	}

	public void setDroppable(boolean p_droppable) {
		synchronized (getDomLockObject()) {
			String var_value = String.valueOf(p_droppable);
			this.getElement().setAttribute("droppable", var_value);
		}
	}

	/**
	 * Listener lists live in the base class keyed by event type, so each add and remove method
	 * here only picks the key for its drag event.
	 */
	public Vector getDragDropListeners() {
		synchronized (getDomLockObject()) {
			return this.getEventListeners(EventType.ONDRAGDROP);
		}
	}

	public void addDragDropListener(IDragDropListener dragDropListener) {
		synchronized (getDomLockObject()) {
			this.addEventListener(dragDropListener, EventType.ONDRAGDROP);
		}
	}

	public void removeDragDropListener(IDragDropListener dragDropListener) {
		synchronized (getDomLockObject()) {
			this.removeEventListener(dragDropListener, EventType.ONDRAGDROP);
		}
	}

	public Vector getDragEndListeners() {
		synchronized (getDomLockObject()) {
			return this.getEventListeners(EventType.ONDRAGEND);
		}
	}

	public void addDragEndListener(IDragEndListener dragEndListener) {
		synchronized (getDomLockObject()) {
			this.addEventListener(dragEndListener, EventType.ONDRAGEND);
		}
	}

	public void removeDragEndListener(IDragEndListener dragEndListener) {
		synchronized (getDomLockObject()) {
			this.removeEventListener(dragEndListener, EventType.ONDRAGEND);
		}
	}

	public Vector getDragStartListeners() {
		synchronized (getDomLockObject()) {
			return this.getEventListeners(EventType.ONDRAGSTART);
		}
	}

	public void addDragStartListener(IDragStartListener dragStartListener) {
		synchronized (getDomLockObject()) {
			this.addEventListener(dragStartListener, EventType.ONDRAGSTART);
		}
	}

	public void removeDragStartListener(IDragStartListener dragStartListener) {
		synchronized (getDomLockObject()) {
			this.removeEventListener(dragStartListener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Each drag event builds one event object that is shared by all of its listeners, which are
	 * called in list order. Once a drag type matches, the method returns even when no listener is
	 * registered, so CellBase never sees that event. Only unmatched types reach super.handleEvent.
	 * The DOM lock is held just while each list is fetched.
	 */
	public void handleEvent(Application app, IEventParameters parms) {
		Vector listeners = null;
		EventType event = EventType.findType(parms.getParameter("event"));
		if (event == EventType.ONDRAGDROP) {
			listeners = getDragDropListeners();
			if (listeners != null) {
				DragDropEvent clickEvent = new DragDropEvent(parms, app);
				for (int i = 0; i < listeners.size(); i++) {
					IDragDropListener target = (IDragDropListener) listeners.elementAt(i);
					target.processEvent(clickEvent);
				}
			}
			return;
		}
		if (event == EventType.ONDRAGEND) {
			listeners = getDragEndListeners();
			if (listeners != null) {
				DragEndEvent clickEvent = new DragEndEvent(parms, app);
				for (int i = 0; i < listeners.size(); i++) {
					IDragEndListener target = (IDragEndListener) listeners.elementAt(i);
					target.processEvent(clickEvent);
				}
			}
			return;
		}
		if (event == EventType.ONDRAGSTART) {
			listeners = getDragStartListeners();
			if (listeners != null) {
				DragStartEvent clickEvent = new DragStartEvent(parms, app);
				for (int i = 0; i < listeners.size(); i++) {
					IDragStartListener target = (IDragStartListener) listeners.elementAt(i);
					target.processEvent(clickEvent);
				}
			}
			return;
		}
		super.handleEvent(app, parms);
	}

}
