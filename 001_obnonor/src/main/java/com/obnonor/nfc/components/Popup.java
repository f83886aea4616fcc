package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
*   This class represents the popup.  Objects of this type are used for all aspects of the popup.
*/

public class Popup extends Pane {
    /**
     * Package-private wrap of an existing element. The public constructor creates a new "popup"
     * element instead.
     */
    Popup (Element domElement) {
        super.setElement (domElement);
    }
/**
*   Contructs a new Popup object.
*/
    public Popup () {
        this (Component.createElement ("popup"));
    }
/**
*   Returns the current value of the contextPopup property.
*/
    public boolean getContextPopup () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("contextPopup");
            // Only "true", in any case, reads as true. A cleared or other value reads as false,
            // the same as setContextPopup(false).
            return Boolean.valueOf(value).booleanValue();
        }
    }
/**
*   Assigns a new value to the contextPopup property.
*/
    public void setContextPopup (boolean newContextPopup) {
        synchronized (this.getDomLockObject()) {
            String stringValue = String.valueOf (newContextPopup);
            this.getElement().setAttribute ("contextPopup", stringValue);
        }
    }
/**
*   Removes the contextPopup property.
*/
    public void clearContextPopup () {
        synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute ("contextPopup");
        }
    }
}
