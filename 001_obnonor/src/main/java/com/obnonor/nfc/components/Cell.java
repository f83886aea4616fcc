/*
 * Table cell built on CellBase that stores editable, editing and rich-text flags plus a sort value
 * as attributes on its XML element. Each accessor holds the lock from getDomLockObject while it
 * touches the element. Boolean flags read as false when absent and have clear methods to drop the
 * attribute, while the sort value is cleared by passing null.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public class Cell extends CellBase {

	/**
	 * Wraps an existing element; new Cell() creates a cell element and routes it here.
	 */
	Cell(Element element) {
		super.setElement(element);
	}

	public Cell() {
		this(Component.createElement("cell"));
	}
	/**
	 * Boolean.valueOf yields true only for "true" ignoring case: "True" gives true, "1" gives
	 * false, and an absent attribute gives false.
	 */
	public boolean getEditable() {

		synchronized (this.getDomLockObject()) {

			Object retValue = null;
			String editable = this.getElement().getAttribute("editable");
			retValue = editable;
			return (retValue != null) ? (Boolean.valueOf(((String) retValue))).booleanValue() : false;
		}
	}
	public void setEditable(boolean editable) {

		synchronized (this.getDomLockObject()) {
			String strEditable = null;
			strEditable = String.valueOf(editable);
			this.getElement().setAttribute("editable", strEditable);
		}
	}
	public void clearEditable() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("editable");
		}

	}
	public boolean getEditing() {

		synchronized (this.getDomLockObject()) {

			Object retValue = null;
			String editing = this.getElement().getAttribute("editing");
			retValue = editing;
			return (retValue != null) ? (Boolean.valueOf(((String) retValue))).booleanValue() : false;
		}
	}
	/**
	 * Writes "true" or "false" through String.valueOf, so the attribute stays present after this
	 * call until clearEditing removes it.
	 */
	public void setEditing(boolean editing) {

		synchronized (this.getDomLockObject()) {
			String strEditing = null;
			strEditing = String.valueOf(editing);
			this.getElement().setAttribute("editing", strEditing);
		}
	}
	public void clearEditing() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("editing");
		}

	}
	public boolean getRichText() {

		synchronized (this.getDomLockObject()) {

			Object retValue = null;
			String richText = this.getElement().getAttribute("richText");
			retValue = richText;
			return (retValue != null) ? (Boolean.valueOf(((String) retValue))).booleanValue() : false;
		}
	}
	public void setRichText(boolean richText) {

		synchronized (this.getDomLockObject()) {
			String strRichText = null;
			strRichText = String.valueOf(richText);
			this.getElement().setAttribute("richText", strRichText);
		}
	}
	public void clearRichText() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("richText");
		}

	}
	public String getSortValue() {
		synchronized (this.getDomLockObject()) {
			return this.getElement().getAttribute("sortValue");
		}
	}
	/**
	 * Null removes sortValue instead of storing text.
	 */
	public void setSortValue(String sortValue) {
		synchronized (this.getDomLockObject()) {

			String value = null;
			if (sortValue != null) {
				value = String.valueOf(sortValue);
			}

			if (value != null) {
				this.getElement().setAttribute("sortValue", value);
			} else {
				this.getElement().removeAttribute("sortValue");
			}
		}
	}





}
