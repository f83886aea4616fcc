/*
 * Abstract base for buttons that extends Label with an access key, hover and pressed images, a
 * keyboard shortcut and its display text, and a focus-on-activation flag. All values are
 * attributes on the component's XML element, read and written while holding the lock from
 * getDomLockObject. String setters treat null as a request to remove the attribute, and the
 * boolean flag has a separate clear method because a primitive cannot be null.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public abstract class ButtonBase extends Label {

	ButtonBase(Element element) {
		super.setElement(element);
	}
	/**
	 * Subclass constructors such as Button(Element) reach this through their implicit super(), so
	 * a throwaway buttonBase element is created and set before the subclass swaps in its own.
	 */
	protected ButtonBase() {
		this(Component.createElement("buttonBase"));
	}
	public String getAccessKey() {
		synchronized (this.getDomLockObject()) {
			return this.getElement().getAttribute("accessKey");
		}
	}
	public void setAccessKey(String accessKey) {
		synchronized (this.getDomLockObject()) {

			String value = null;
			if (accessKey != null) {
				value = String.valueOf(accessKey);
			}

			if (value != null) {
				this.getElement().setAttribute("accessKey", value);
			} else {
				this.getElement().removeAttribute("accessKey");
			}
		}
	}
	/**
	 * An absent attribute reads as false; only text equal to "true", ignoring case, reads as true.
	 */
	public boolean getFocusOnActivation() {

		synchronized (this.getDomLockObject()) {

			Object retValue = null;
			String focusOnActivation = this.getElement().getAttribute("focusOnActivation");
			retValue = focusOnActivation;
			return (retValue != null) ? (Boolean.valueOf(((String) retValue))).booleanValue() : false;
		}
	}
	public void setFocusOnActivation(boolean focusOnActivation) {

		synchronized (this.getDomLockObject()) {
			String strFocusOnActivation = null;
			strFocusOnActivation = String.valueOf(focusOnActivation);
			this.getElement().setAttribute("focusOnActivation", strFocusOnActivation);
		}
	}
	/**
	 * After removal the getter returns false, since Boolean.valueOf gives false for null, empty or
	 * any text other than "true".
	 */
	public void clearFocusOnActivation() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("focusOnActivation");
		}

	}
	public String getImgOver() {
		synchronized (this.getDomLockObject()) {
			return this.getElement().getAttribute("imgOver");
		}
	}
	/**
	 * Null removes imgOver instead of storing text; every string setter in this class keeps that
	 * rule.
	 */
	public void setImgOver(String imgOver) {
		synchronized (this.getDomLockObject()) {

			String value = null;
			if (imgOver != null) {
				value = String.valueOf(imgOver);
			}

			if (value != null) {
				this.getElement().setAttribute("imgOver", value);
			} else {
				this.getElement().removeAttribute("imgOver");
			}
		}
	}
	public String getImgPressed() {
		synchronized (this.getDomLockObject()) {
			return this.getElement().getAttribute("imgPressed");
		}
	}
	public void setImgPressed(String imgPressed) {
		synchronized (this.getDomLockObject()) {

			String value = null;
			if (imgPressed != null) {
				value = String.valueOf(imgPressed);
			}

			if (value != null) {
				this.getElement().setAttribute("imgPressed", value);
			} else {
				this.getElement().removeAttribute("imgPressed");
			}
		}
	}
	public String getShortcut() {
		synchronized (this.getDomLockObject()) {
			return this.getElement().getAttribute("shortcut");
		}
	}
	public void setShortcut(String shortcut) {
		synchronized (this.getDomLockObject()) {

			String value = null;
			if (shortcut != null) {
				value = String.valueOf(shortcut);
			}

			if (value != null) {
				this.getElement().setAttribute("shortcut", value);
			} else {
				this.getElement().removeAttribute("shortcut");
			}
		}
	}
	public String getShortcutText() {
		synchronized (this.getDomLockObject()) {
			return this.getElement().getAttribute("shortcutText");
		}
	}
	public void setShortcutText(String shortcutText) {
		synchronized (this.getDomLockObject()) {

			String value = null;
			if (shortcutText != null) {
				value = String.valueOf(shortcutText);
			}

			if (value != null) {
				this.getElement().setAttribute("shortcutText", value);
			} else {
				this.getElement().removeAttribute("shortcutText");
			}
		}
	}





}
