package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * The dialog element is used to create modal and non-modal Dialog Boxes.
 * <br>
 */
public class Dialog extends Window  {

	/**
	 * Constructor used internally by the framework.  Creates a 
	 * wrapper component around the specified Element.
	 * @param e XML DOM Element that backs this component
	 * @see com.obnonor.nfc.components.Component#getElement()
	 */
	Dialog(Element e) {
		super.setElement(e);
	}

	/**
	 * Default constructor creates the underlying Element.	
	 */
	public Dialog() {
		// Creates a fresh dialog Element; 'modal' stays unset until setModal is called.
		this(Component.createElement("dialog", "http://openxal.org/ui/java"));
	}
	
	/**
	 * Specifies a modal or nonmodal dialog box.
	 * @return 'modal' XML DOM attribute value.
	 */
	public boolean getModal() {
		synchronized(getDomLockObject()) {
			// Boolean.valueOf reads only "true", in any case, as true, so an unset 'modal'
			// attribute reports a nonmodal dialog.
			return Boolean.valueOf(getElement().getAttribute("modal")).booleanValue();
		}
	}

	
	/**
	 * Specifies a modal or nonmodal dialog box.
	 * @param value Valid 'modal' XML DOM attribute.
	 */
	public void setModal(boolean value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			stringValue = String.valueOf(value);
			getElement().setAttribute( "modal", stringValue);
		}
	}
	
	/**
	 * Remove modal support from the dialog.
	 */
	public void clearModal() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute( "modal");
		}
	}
	
}
