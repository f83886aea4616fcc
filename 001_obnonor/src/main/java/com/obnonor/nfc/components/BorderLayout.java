/*
 * Layout component whose gaps, id and create listeners are kept on a wrapped XML element. Every
 * accessor holds the lock from getDomLockObject while it touches the element, so its attribute
 * reads and writes stay ordered with other users of that lock. handleEvent serves create events
 * itself and passes other event types up to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class BorderLayout extends Component implements LayoutManager {
	
	/**
	 * Adopts an existing element; the public constructor comes here with a new borderLayout
	 * element.
	 */
	BorderLayout(Element element) {
		super.setElement(element);
	}
	public BorderLayout() {
		this(Component.createElement("borderLayout"));
	}
	/**
	 * The attribute must hold a decimal integer: "5" gives 5, while null or non-numeric text makes
	 * Integer.parseInt throw NumberFormatException, so set the gap before reading it.
	 */
	public int getGapHorizontal() {

		synchronized (this.getDomLockObject()) {

			Object retValue = null;
			String gapHorizontal = this.getElement().getAttribute("gapHorizontal");
			retValue = gapHorizontal;
			return Integer.parseInt(((String) retValue));
		}
	}
	public void setGapHorizontal(int gapHorizontal) {

		synchronized (this.getDomLockObject()) {
			String strGapHorizontal = null;
			strGapHorizontal = String.valueOf(gapHorizontal);
			this.getElement().setAttribute("gapHorizontal", strGapHorizontal);
		}
	}
	/**
	 * An int cannot be null, so removing the gap needs its own method instead of a null argument.
	 */
	public void clearGapHorizontal() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("gapHorizontal");
		}

	}
	/**
	 * Same parsing rule as getGapHorizontal: "12" gives 12, while "12px" throws
	 * NumberFormatException.
	 */
	public int getGapVertical() {
		synchronized (this.getDomLockObject()) {

			Object retValue = null;
			String gapVertical = this.getElement().getAttribute("gapVertical");
			retValue = gapVertical;
			return Integer.parseInt(((String) retValue));

		}
	}
	public void setGapVertical(int gapVertical) {

		synchronized (this.getDomLockObject()) {
			String strGapVertical = null;
			strGapVertical = String.valueOf(gapVertical);
			this.getElement().setAttribute("gapVertical", strGapVertical);
		}
	}
	public void clearGapVertical() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("gapVertical");
		}

	}

	public String getId() {
		synchronized (this.getDomLockObject()) {
			return this.getElement().getAttribute("id");
		}
	}
	/**
	 * A null id removes the attribute instead of storing any text.
	 */
	public void setId(String id) {
		synchronized (this.getDomLockObject()) {

			String value = null;
			if (id != null) {
				value = String.valueOf(id);
			}

			if (value != null) {
				this.getElement().setAttribute("id", value);
			} else {
				this.getElement().removeAttribute("id");
			}
		}
	}
	public Vector getCreateListeners() {
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONCREATE);
		}

	}
	public void addCreateListener(ICreateListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONCREATE);
		}

	}
	public void removeCreateListener(ICreateListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONCREATE);
		}

	}
	/**
	 * Takes the event name from the "event" parameter. For ONCREATE it builds one CreateEvent,
	 * only if a listener Vector exists, and hands it to each listener in index order; any other
	 * type goes to Component.handleEvent.
	 */
	public void handleEvent(Application application, IEventParameters eventParameters) {

		CreateEvent event = null;
		EventType eventType = EventType.findType(eventParameters.getParameter("event"));
		if (eventType == EventType.ONCREATE) {
			Vector listeners = this.getCreateListeners();
			if (listeners != null) {
				event = new CreateEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((ICreateListener) listeners.elementAt(i)).processEvent(event);
				}
			}
		} else {
			super.handleEvent(application, eventParameters);
		}

	}





}
