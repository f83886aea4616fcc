/*
 * Layout component whose id and "show" value are attributes of its backing element, with a list of
 * create listeners. All accessors lock the DOM lock object. handleEvent delivers ONCREATE events
 * to the create listeners and hands other event types to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class CardLayout extends Component implements LayoutManager {
   CardLayout(Element node) {
      super();
      super.setElement(node);
   }
   
	public CardLayout(){
		this(createElement("cardLayout"));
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
    
	public String getShow() {
	    synchronized(getDomLockObject()){
	        return  getElement().getAttribute("show");    
	    }
	}
	public void setShow(String value) {
        synchronized(getDomLockObject()){
            // The text is written as given, with a null argument stored as "null". Nothing here
            // checks it against the layout's children.
            String str = String.valueOf(value);
            getElement().setAttribute("show", str);
        } 
	}
   public void handleEvent(Application application, IEventParameters parameters) {
       Object ret = null;      
       EventType type = EventType.findType(parameters.getParameter("event"));
       // Event types other than ONCREATE go to Component.handleEvent.
       if (type==EventType.ONCREATE){
           java.util.Vector list = getCreateListeners();
           if(list != null ) {
               	// The event is built once, only when a listener list exists, and then shared by
               	// all listeners in order.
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
