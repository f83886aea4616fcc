/*
 * Cell component that adds editable, editing, rich-text and sort-value settings to CellBase. Each
 * setting is stored as an attribute on the backing element and accessed under the DOM lock object.
 * Boolean settings are written as "true" or "false" and read with Boolean.valueOf, so an unset
 * attribute reads as false.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public class Cell extends com.obnonor.nfc.components.CellBase {
   Cell(Element node) {
      super.setElement(node);
   }
	public Cell(){
		this(createElement("cell"));
	}
	public boolean getEditable() {
	    synchronized (getDomLockObject()) {
	    	return Boolean.valueOf(getElement().getAttribute("editable")).booleanValue();
		}
	}
	public void setEditable(boolean value) {
        synchronized(getDomLockObject()){
		    String str = String.valueOf(value);
            getElement().setAttribute("editable", str);
        } 
	}
	public boolean getEditing() {
	    synchronized (getDomLockObject()) {
	    	return Boolean.valueOf(getElement().getAttribute("editing")).booleanValue();
		}
	}
	public void setEditing(boolean value) {
        synchronized(getDomLockObject()){
		    // Writing the flag only changes the attribute. Nothing here checks it against
		    // getEditable.
		    String str = String.valueOf(value);
            getElement().setAttribute("editing", str);
        } 
	}
	public boolean getRichText() {
	    synchronized (getDomLockObject()) {
	    	return Boolean.valueOf(getElement().getAttribute("richText")).booleanValue();
		}
	}
	public void setRichText(boolean value) {
        synchronized(getDomLockObject()){
		    String str = String.valueOf(value);
            getElement().setAttribute("richText", str);
        } 
	}
	public String getSortValue() {
	    // The sort value is returned as stored text, without parsing or a default.
	    synchronized(getDomLockObject()){
	        return  getElement().getAttribute("sortValue");    
	    }
	}
	public void setSortValue(String value) {
        synchronized(getDomLockObject()){
            String str = String.valueOf(value);
            getElement().setAttribute("sortValue", str);
        } 
	}
}
