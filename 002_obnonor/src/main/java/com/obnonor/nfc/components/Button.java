/*
 * Button component that adds a default flag and a list of command listeners to ButtonBase.
 * handleEvent passes ONCOMMAND events to every registered command listener through one shared
 * CommandEvent. Other event types go up to the inherited handling.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CommandEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICommandListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class Button extends ButtonBase {
   Button(Element node) {
      super.setElement(node);
   }
	public Button(){
		this(createElement("button"));
	}
	public boolean getDefault() {
	    synchronized (getDomLockObject()) {
	    	// Boolean.valueOf gives true only for "true", in any letter case. A missing or
	    	// different value reads as false.
	    	return Boolean.valueOf(getElement().getAttribute("default")).booleanValue();
		}
	}
	public void setDefault(boolean value) {
        synchronized(getDomLockObject()){
		    String str = String.valueOf(value);
            getElement().setAttribute("default", str);
        } 
	}
	public Vector getCommandListeners() {
	    synchronized(getDomLockObject()){
	    	return getEventListeners(EventType.ONCOMMAND);
	    }
	}
	public void addCommandListener(ICommandListener listener) {
	    synchronized(getDomLockObject()){
	        addEventListener(listener, EventType.ONCOMMAND);
	    }  
	}
	public void removeCommandListener(ICommandListener listener) {
	    synchronized(getDomLockObject()){
	    	removeEventListener(listener, EventType.ONCOMMAND);
	    }  
	}
	
	
	public void handleEvent(Application application, IEventParameters parameters) {
		Object ret = null;
		// The event type comes from the "event" parameter. Only ONCOMMAND stops here.
		EventType type = EventType.findType(parameters.getParameter("event"));
		if (type==EventType.ONCOMMAND) {
			java.util.Vector list = getCommandListeners();
			// With a null listener list the command is dropped, and it is not passed to the
			// superclass either.
			if(list != null ) {
				CommandEvent event = new CommandEvent(parameters,application);
				for (int  x = 0; x < list.size(); x++ ) {
					ICommandListener l = (ICommandListener) list.elementAt(x);
					l.processEvent(event);
				}
			}
		} else {
			super.handleEvent(application, parameters);
		}
	}

}
