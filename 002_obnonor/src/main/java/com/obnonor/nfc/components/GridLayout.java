package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

public class GridLayout extends Component implements LayoutManager {

	/**
	 * Wraps an existing element; the public constructor below supplies a new gridLayout element
	 * instead.
	 */
	GridLayout (Element element){
		super.setElement(element);
	}
	
    public GridLayout() {
        this(Component.createElement("gridLayout"));
    }

    /**
     * Returns the columns attribute as a int.
     *
     * @return The last value of the columns attribute as a int
     */

    public int getColumns() {
        // Every accessor locks on the DOM lock object, so attribute reads and writes do not
        // interleave with other DOM changes made under the same lock.
        synchronized(getDomLockObject()){
            String value = getElement().getAttribute("columns");
            // There is no default. If columns is missing or is not a decimal integer, parseInt
            // throws NumberFormatException: "3" gives 3, while "3.0" throws.
            return Integer.parseInt(value);
        }
    }

    
    /**
     * Sets the columns attribute as a String.
     *
     * @param _value The value to set the columns attribute to
     */

    public void setColumns(int _value) {
        synchronized(getDomLockObject()){
            String value = String.valueOf(_value);
            getElement().setAttribute("columns",value);
        }
    }
    

    /**
     * Returns the evenlySpace attribute as a boolean.
     *
     * @return The last value of the evenlySpace attribute as a boolean
     */

    public boolean getEvenlySpace() {
        synchronized(getDomLockObject()){
            String value = getElement().getAttribute("evenlySpace");
            // Only "true", in any letter case, reads as true. A missing attribute or text such as
            // "yes" reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }

    
    /**
     * Sets the evenlySpace attribute as a String.
     *
     * @param _value The value to set the evenlySpace attribute to
     */

    public void setEvenlySpace(boolean _value) {
        synchronized(getDomLockObject()){
            String value = String.valueOf(_value);
            getElement().setAttribute("evenlySpace",value);
        }
    }
    

    /**
     * Returns the gapHorizontal attribute as a int.
     *
     * @return The last value of the gapHorizontal attribute as a int
     */

    public int getGapHorizontal() {
        synchronized(getDomLockObject()){
            String value = getElement().getAttribute("gapHorizontal");
            return Integer.parseInt(value);
        }
    }

    
    /**
     * Sets the gapHorizontal attribute as a String.
     *
     * @param _value The value to set the gapHorizontal attribute to
     */

    public void setGapHorizontal(int _value) {
        synchronized(getDomLockObject()){
            String value = String.valueOf(_value);
            getElement().setAttribute("gapHorizontal",value);
        }
    }
    

    /**
     * Returns the gapVertical attribute as a int.
     *
     * @return The last value of the gapVertical attribute as a int
     */

    public int getGapVertical() {
        synchronized(getDomLockObject()){
            String value = getElement().getAttribute("gapVertical");
            return Integer.parseInt(value);
        }
    }

    
    /**
     * Sets the gapVertical attribute as a String.
     *
     * @param _value The value to set the gapVertical attribute to
     */

    public void setGapVertical(int _value) {
        synchronized(getDomLockObject()){
            String value = String.valueOf(_value);
            getElement().setAttribute("gapVertical",value);
        }
    }
    

    /**
     * Returns the id attribute as a String.
     *
     * @return The last value of the id attribute as a String
     */

    public String getId() {
        synchronized(getDomLockObject()){
            String value = getElement().getAttribute("id");
            return value;
        }
    }

    
    /**
     * Sets the id attribute as a String.
     *
     * @param _value The value to set the id attribute to
     */

    public void setId(String _value) {
        synchronized(getDomLockObject()){
            // String.valueOf on a null String gives the text "null", so passing null stores that
            // text instead of clearing the id.
            String value = String.valueOf(_value);
            getElement().setAttribute("id",value);
        }
    }
    

    /**
     * Returns the listeners registered for the onCreate event.
     *
     * @return the registered ICreateListener instances
     */
    public java.util.Vector getCreateListeners(){
        synchronized(getDomLockObject()){
            return getEventListeners(com.obnonor.nfc.types.EventType.ONCREATE);
        }
    }
    /**
     * Adds the specified ICreateListener, listener, to receive events of type ONCREATE
     *
     * @param listener - a class implementing the ICreateListener interface containing the event handler
     */

    public void addCreateListener(ICreateListener listener){
        synchronized(getDomLockObject()){
            addEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
     * Removes the specified ICreateListener, listener, to receive events of type ONCREATE
     *
     * @param listener - a class implementing the ICreateListener interface containing the event handler
     */

    public void removeCreateListener(ICreateListener listener) {
        synchronized(getDomLockObject()){
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    public void handleEvent(Application _application, IEventParameters _parameters){
        Object listener = null;
        // Only ONCREATE is handled here; every other event type goes to the superclass handler.
        // Each element is cast to ICreateListener, the only type addCreateListener accepts.
        if (EventType.findType(_parameters.getParameter("event")) == EventType.ONCREATE) {
            // The DOM lock is held only while the listener vector is fetched, not while the
            // listeners run.
            java.util.Vector listeners = getCreateListeners();
            if (listeners != null ) {
                // One event object is built and shared by every listener, and the listeners are
                // called in vector order. A listener that throws stops the ones after it from
                // being called.
                CreateEvent rEvent = new CreateEvent(_parameters,_application);
                for (int i=0; i<listeners.size(); i++){
                    listener = listeners.elementAt(i);
                   ((ICreateListener)listener).processEvent(rEvent);
                }
             } 
        }
        else {
           super.handleEvent(_application, _parameters);
        }
    }
}
