/*
 * Layout component that records an id and a show value as attributes on its XML element, guarded
 * by the DOM lock object, and dispatches create events to listeners registered through it.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class CardLayout extends Component implements LayoutManager {

	/**
	 * Wraps an existing element; new CardLayout() creates a cardLayout element and passes it here.
	 */
	CardLayout(Element element) {
		super.setElement(element);
	}
	public CardLayout() {
		this(Component.createElement("cardLayout"));
	}
	public String getId() {
		synchronized (this.getDomLockObject()) {
			return this.getElement().getAttribute("id");
		}
	}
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
	/**
	 * Returns the listener Vector that Component keeps for ONCREATE; handleEvent iterates this
	 * same list.
	 */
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
	 * Returns the stored text unchanged, with no lookup or check here.
	 */
	public String getShow() {
		synchronized (this.getDomLockObject()) {
			return this.getElement().getAttribute("show");
		}
	}
	/**
	 * Null clears show; any other string is stored as given, since String.valueOf returns a String
	 * argument's own text.
	 */
	public void setShow(String show) {
		synchronized (this.getDomLockObject()) {

			String value = null;
			if (show != null) {
				value = String.valueOf(show);
			}

			if (value != null) {
				this.getElement().setAttribute("show", value);
			} else {
				this.getElement().removeAttribute("show");
			}
		}
	}
	/**
	 * ONCREATE is served here with one shared CreateEvent, built only when listeners exist and
	 * delivered in Vector order; other event types fall through to Component.handleEvent.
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
