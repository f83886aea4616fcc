/*
 * Box layout component that keeps alignment, orientation, pack mode and id as attributes on a
 * wrapped XML element and lets callers register create listeners. Typed values are written with
 * String.valueOf and read back through each type's findType, so a stored value only round-trips if
 * findType recognises that text. Every accessor holds the lock from getDomLockObject; handleEvent
 * serves ONCREATE itself and passes other events to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.BoxAlignType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.OrientationType;
import com.obnonor.nfc.types.PackType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class BoxLayout extends Component implements LayoutManager {
	/**
	 * Adopts an existing element; the public constructor supplies a new boxLayout element.
	 */
	BoxLayout(Element element) {
		super.setElement(element);
	}
	public BoxLayout() {
		this(Component.createElement("boxLayout"));
	}
	/**
	 * Converts the raw attribute through BoxAlignType.findType, so the result for absent or
	 * unknown text is whatever findType returns.
	 */
	public BoxAlignType getAlign() {

		synchronized (this.getDomLockObject()) {

			Object retValue = null;
			String align = this.getElement().getAttribute("align");
			retValue = BoxAlignType.findType(align);
			return ((BoxAlignType) retValue);
		}
	}
	/**
	 * A null align removes the attribute, so no alignment stays stored on the element.
	 */
	public void setAlign(BoxAlignType align) {

		synchronized (this.getDomLockObject()) {
			String strAlign = null;
			if (align != null) {
				strAlign = String.valueOf(align);
			}

			if (strAlign != null) {
				this.getElement().setAttribute("align", strAlign);
			} else {
				this.getElement().removeAttribute("align");
			}
		}
	}
	public String getId() {
		synchronized (this.getDomLockObject()) {
			return this.getElement().getAttribute("id");
		}
	}
	/**
	 * A null id clears the attribute instead of storing text.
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
	 * Same lookup pattern as getAlign, here through OrientationType.findType.
	 */
	public OrientationType getOrientation() {

		synchronized (this.getDomLockObject()) {

			Object retValue = null;
			String orientation = this.getElement().getAttribute("orientation");
			retValue = OrientationType.findType(orientation);
			return ((OrientationType) retValue);
		}
	}
	/**
	 * String.valueOf calls the value's toString, so the stored text is whatever toString yields;
	 * null clears the attribute.
	 */
	public void setOrientation(OrientationType orientation) {

		synchronized (this.getDomLockObject()) {
			String strOrientation = null;
			if (orientation != null) {
				strOrientation = String.valueOf(orientation);
			}

			if (strOrientation != null) {
				this.getElement().setAttribute("orientation", strOrientation);
			} else {
				this.getElement().removeAttribute("orientation");
			}
		}
	}
	/**
	 * Resolved with PackType.findType on the raw pack attribute.
	 */
	public PackType getPack() {

		synchronized (this.getDomLockObject()) {

			Object retValue = null;
			String pack = this.getElement().getAttribute("pack");
			retValue = PackType.findType(pack);
			return ((PackType) retValue);
		}
	}
	/**
	 * Null removes pack; any other value is stored as its toString text.
	 */
	public void setPack(PackType pack) {

		synchronized (this.getDomLockObject()) {
			String strPack = null;
			if (pack != null) {
				strPack = String.valueOf(pack);
			}

			if (strPack != null) {
				this.getElement().setAttribute("pack", strPack);
			} else {
				this.getElement().removeAttribute("pack");
			}
		}
	}
	/**
	 * Only ONCREATE is handled here. One CreateEvent is shared by all listeners and called in
	 * Vector order, and nothing is built when getEventListeners returns null; other types go to
	 * the superclass.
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
