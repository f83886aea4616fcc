package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
*   This class represents the PasswordField.  Objects of this type are used for all aspects of the passwordField.
*/

public class PasswordField extends BaseTextField {
    /**
     * Wraps an existing DOM element. It is package-private, so only classes in this package can
     * build a PasswordField around existing markup.
     */
    PasswordField (Element domElement) {
        super.setElement (domElement);
    }
/**
*   Contructs a new PasswordField object.
*/
    public PasswordField () {
        this (Component.createElement ("passwordField"));
    }
/**
*   Returns the current value of the text property.
*/
    public String getText () {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute ("text");
        }
    }
/**
*   Assigns a new value to the text property.
*/
    public void setText (String newText) {
        synchronized (this.getDomLockObject()) {
            // Null removes the text attribute; any other string is stored exactly as given.
            String stringValue = null;
            if (newText != null) {
                stringValue = String.valueOf (newText);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("text", stringValue);
            }
            else {
                this.getElement().removeAttribute ("text");
            }
        }
    }
}
