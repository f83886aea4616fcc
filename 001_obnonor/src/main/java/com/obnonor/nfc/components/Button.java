/*
 * Clickable button built on ButtonBase that adds a default flag and command listeners, both kept
 * on its XML element under the DOM lock. handleEvent turns ONCOMMAND requests into a CommandEvent
 * for the listeners and forwards anything else up the superclass chain.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CommandEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICommandListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class Button extends ButtonBase {

	/**
	 * The implicit super() first runs ButtonBase's protected constructor, which installs a
	 * buttonBase element; setElement then replaces it with this one.
	 */
	Button(Element element) {
		super.setElement(element);
	}
	public Button() {
		this(Component.createElement("button"));
	}
	/**
	 * Boolean.valueOf accepts "true" in any case, so "TRUE" gives true, "yes" gives false and a
	 * null attribute gives false.
	 */
	public boolean getDefault() {

		synchronized (this.getDomLockObject()) {

			Object retValue = null;
			String defaultValue = this.getElement().getAttribute("default");
			retValue = defaultValue;
			return (retValue != null) ? (Boolean.valueOf(((String) retValue))).booleanValue() : false;
		}
	}
	public void setDefault(boolean defaultValue) {

		synchronized (this.getDomLockObject()) {
			String strDefaultValue = null;
			strDefaultValue = String.valueOf(defaultValue);
			this.getElement().setAttribute("default", strDefaultValue);
		}
	}
	public void clearDefault() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("default");
		}

	}
	public Vector getCommandListeners() {
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONCOMMAND);
		}

	}
	public void addCommandListener(ICommandListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONCOMMAND);
		}

	}
	public void removeCommandListener(ICommandListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONCOMMAND);
		}

	}
	/**
	 * One CommandEvent is created and handed to each listener in index order, and only when the
	 * listener Vector is non-null.
	 */
	public void handleEvent(Application application, IEventParameters eventParameters) {

		CommandEvent event = null;
		EventType eventType = EventType.findType(eventParameters.getParameter("event"));
		if (eventType == EventType.ONCOMMAND) {
			Vector listeners = this.getCommandListeners();
			if (listeners != null) {
				event = new CommandEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((ICommandListener) listeners.elementAt(i)).processEvent(event);
				}
			}
		} else {
			super.handleEvent(application, eventParameters);
		}

	}





}
