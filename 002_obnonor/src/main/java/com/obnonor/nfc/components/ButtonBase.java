/*
 * Abstract button base that extends Label with access key, shortcut, shortcut text, hover and
 * pressed images, and focus-on-activation. Each of these is kept as an attribute of the backing
 * element and read or written under the DOM lock object. Subclasses supply their own element
 * through the package-private constructor. The protected no-argument constructor creates a
 * "buttonBase" element.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public abstract class ButtonBase extends com.obnonor.nfc.components.Label {
   /**
    * Label's no-argument constructor runs implicitly first, and the given node then becomes this
    * component's element.
    */
   ButtonBase(Element node) {
      super.setElement(node);
   }
   
    
	protected ButtonBase(){
		this(createElement("buttonBase"));
	}
	public String getAccessKey() {
	    synchronized(getDomLockObject()){
	        return  getElement().getAttribute("accessKey");    
	    }
	}
	public void setAccessKey(String value) {
        synchronized(getDomLockObject()){
            // String.valueOf stores a null argument as the text "null", so passing null leaves a
            // literal value rather than clearing the attribute.
            String str = String.valueOf(value);
            getElement().setAttribute("accessKey", str);
        } 
	}
	public boolean getFocusOnActivation() {
	    synchronized (getDomLockObject()) {
	    	// Only the text "true", in any letter case, reads as true.
	    	return Boolean.valueOf(getElement().getAttribute("focusOnActivation")).booleanValue();
		}
	}
	public void setFocusOnActivation(boolean value) {
        synchronized(getDomLockObject()){
		    String str = String.valueOf(value);
            // The flag is written as "true" or "false", which getFocusOnActivation reads back
            // unchanged.
            getElement().setAttribute("focusOnActivation", str);
        } 
	}
	public String getImgOver() {
	    synchronized(getDomLockObject()){
	        return  getElement().getAttribute("imgOver");    
	    }
	}
	public void setImgOver(String value) {
        synchronized(getDomLockObject()){
            String str = String.valueOf(value);
            getElement().setAttribute("imgOver", str);
        } 
	}
	public String getImgPressed() {
	    synchronized(getDomLockObject()){
	        return  getElement().getAttribute("imgPressed");    
	    }
	}
	public void setImgPressed(String value) {
        synchronized(getDomLockObject()){
            String str = String.valueOf(value);
            getElement().setAttribute("imgPressed", str);
        } 
	}
	public String getShortcut() {
	    synchronized(getDomLockObject()){
	        return  getElement().getAttribute("shortcut");    
	    }
	}
	public void setShortcut(String value) {
        synchronized(getDomLockObject()){
            String str = String.valueOf(value);
            getElement().setAttribute("shortcut", str);
        } 
	}
	public String getShortcutText() {
	    synchronized(getDomLockObject()){
	        return  getElement().getAttribute("shortcutText");    
	    }
	}
	public void setShortcutText(String value) {
        synchronized(getDomLockObject()){
            String str = String.valueOf(value);
            getElement().setAttribute("shortcutText", str);
        } 
	}
}
