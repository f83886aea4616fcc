/*
 * Layout component whose horizontal gap, vertical gap and id are kept as attributes of its backing
 * XML element, along with a list of create listeners. Every accessor holds the DOM lock object
 * while it touches the element or the listener list. handleEvent delivers ONCREATE events to the
 * create listeners and passes every other event type to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class BorderLayout extends Component implements LayoutManager {
	BorderLayout(Element node) {
		super();
		super.setElement(node);
	}
	public BorderLayout(){
	    this(createElement("borderLayout"));
	}
	public int getGapHorizontal() {
	    synchronized(getDomLockObject()){
            // Integer.parseInt throws NumberFormatException unless the attribute holds decimal
            // integer text. For example, "4" gives 4.
            return Integer.parseInt(getElement().getAttribute("gapHorizontal"));
	    }  
	}
	public void setGapHorizontal(int value) {
        synchronized(getDomLockObject()){
            // The gap is stored as decimal text, so 12 becomes "12", and getGapHorizontal can
            // parse it back.
            String str = String.valueOf(value);
            getElement().setAttribute("gapHorizontal", str);
        } 
	}
	public int getGapVertical() {
	    synchronized(getDomLockObject()){
	            return Integer.parseInt(getElement().getAttribute("gapVertical"));
	    }
	}
	public void setGapVertical(int value) {
        synchronized(getDomLockObject()){
            String str = String.valueOf(value);
            getElement().setAttribute("gapVertical", str);
        } 
	}
	public String getId() {
	    synchronized(getDomLockObject()){
	        return  getElement().getAttribute("id");    
	    }
	}
	public void setId(String value) {
        synchronized(getDomLockObject()){
            // String.valueOf turns a null id into the text "null" instead of passing null to the
            // element.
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
   public void handleEvent(Application application, IEventParameters parameters) {
       Object ret = null;      
       // The type is read from the "event" parameter. Any type other than ONCREATE, including one
       // findType does not recognise, goes to the superclass.
       EventType type = EventType.findType(parameters.getParameter("event"));
       if (type==EventType.ONCREATE){
           java.util.Vector list = getCreateListeners();
           if(list != null ) {
           		// One CreateEvent is built and shared by all listeners, which are called in list
           		// order. An empty list still creates the event but notifies no one.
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
