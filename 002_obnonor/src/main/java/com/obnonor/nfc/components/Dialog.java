/*
 * Wraps a dialog XML element as a Window with one extra flag, modal, stored as attribute text and
 * read back as true only when that text is true in any letter case.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public class Dialog extends Window {

	Dialog(Element dialogElement) {
		super.setElement(dialogElement);
	}
	
	public Dialog() {
		this(Component.createElement("dialog"));
	}
	
	public boolean getModal()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("modal")).booleanValue();
		}
	}

	public void setModal(boolean modal)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(modal);
			getElement().setAttribute("modal",valueStr);
		}
	}
}
