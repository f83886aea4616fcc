/*
 * Layout component that stores alignment, orientation, pack and id as attributes of its backing
 * XML element and keeps a list of create listeners. The enum-like values are written with
 * String.valueOf and read back by passing the attribute text to each type's findType. All
 * accessors synchronize on the DOM lock object. handleEvent sends ONCREATE events to the create
 * listeners and defers other event types to Component.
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
	BoxLayout(Element element) {
		super();
		super.setElement(element);
	}
	public BoxLayout(){
	    this(createElement("boxLayout"));
	}
	public BoxAlignType getAlign() {
	    synchronized (getDomLockObject()) {
	    	// The raw attribute text is converted by BoxAlignType.findType. What it returns for a
	    	// missing or unknown value depends on that method.
	    	return BoxAlignType.findType(getElement().getAttribute("align"));
		}
	}
	public void setAlign(BoxAlignType value) {
        synchronized(getDomLockObject()){
		    // A null alignment is stored as the text "null".
		    String str = String.valueOf(value);
            getElement().setAttribute("align", str);
        } 
	}
	public String getId() {
	    synchronized(getDomLockObject()){
	        return  getElement().getAttribute("id");    
	    }
	}
	public void setId(String value) {
        synchronized(getDomLockObject()){
            String str = String.valueOf(value);
            getElement().setAttribute("id", str);
        } 
	}
	public Vector getCreateListeners() {
	    synchronized(getDomLockObject()){
	    	return getEventListeners(EventType.ONCREATE);
	    }
	}
	public void addCreateListener(ICreateListener listener) {
	    synchronized(getDomLockObject()){
	        addEventListener(listener, EventType.ONCREATE);
	    }  
	}
	public void removeCreateListener(ICreateListener listener) {
	    synchronized(getDomLockObject()){
	    	removeEventListener(listener, EventType.ONCREATE);
	    }  
	}
	public OrientationType getOrientation() {
	    synchronized (getDomLockObject()) {
	    	// Like align, the orientation round-trips through text, so getOrientation only returns
	    	// what findType maps from the stored string.
	    	return OrientationType.findType(getElement().getAttribute("orientation"));
		}
	}
	public void setOrientation(OrientationType value) {
        synchronized(getDomLockObject()){
		    String str = String.valueOf(value);
            getElement().setAttribute("orientation", str);
        } 
	}
	public PackType getPack() {
	    synchronized (getDomLockObject()) {
	    	return PackType.findType(getElement().getAttribute("pack"));
		}
	}
	public void setPack(PackType value) {
        synchronized(getDomLockObject()){
		    String str = String.valueOf(value);
            // A null pack value is written as the text "null".
            getElement().setAttribute("pack", str);
        } 
	}
	
   public void handleEvent(Application application, IEventParameters parameters) {
       Object ret = null;      
       // Only ONCREATE is handled here. Every other type falls through to Component.handleEvent.
       EventType type = EventType.findType(parameters.getParameter("event"));
       if (type==EventType.ONCREATE){
           java.util.Vector list = getCreateListeners();
           if(list != null ) {
           		// One event object serves every create listener, so a change one listener makes to
           		// it is seen by the listeners after it.
           		CreateEvent event = new CreateEvent(parameters,application);
               	for (int  x = 0; x < list.size(); x++ ) {
               		ICreateListener l = (ICreateListener) list.elementAt(x);
                   	l.processEvent(event);
               	}
           }
       }else{
           super.handleEvent(application, parameters);
       }
   }
}
