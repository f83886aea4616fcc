package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CommandEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.ToggleButtonStateChangeEvent;
import com.obnonor.nfc.listeners.ICommandListener;
import com.obnonor.nfc.listeners.IToggleButtonStateChangeListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
* The RadioButton is a ButtonBase that belongs to a named group of buttons. 
* 
*/
public class RadioButton extends ButtonBase {

/**
 * Wraps an existing element. All state lives in that element's attributes.
 */
RadioButton(Element elem) {super.setElement(elem);}


public RadioButton()   {
  // Creates a new "radioButton" element.
  this(Component.createElement("radioButton"));
}


/**
* Gets the name of the group that this component is associated with.
*/
    public String getGroup(){
      synchronized (getDomLockObject()) {
           // The group is plain text. Buttons are related only by equal strings, and nothing here
           // checks them.
           return getElement().getAttribute("group");
      } 
    }


/**
* Sets the name of the group that this component is associated with.
*/
    public void setGroup(String group){
        synchronized (getDomLockObject()) {
            // A null group is stored as "null", which then matches any other button whose group
            // was also set to null.
            String attrStr = String.valueOf(group);
            getElement().setAttribute("group",attrStr );
        }
    }


/**
* Gets the resource name of the image that provides the look of the disabled skin state of the selected toggle button.
*/
    public String getImgDisabledSelected(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("imgDisabledSelected");
      } 
    }


/**
* Sets the resource name of the image that provides the look of the disabled skin state of the selected toggle button.
*/
    public void setImgDisabledSelected(String imgDisabledSelected){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(imgDisabledSelected);
            // The image resource name is stored unchanged. It is not resolved or checked here.
            getElement().setAttribute("imgDisabledSelected",attrStr );
        }
    }


/**
* Gets the resource name of the image that provides the look of the "over" skin state of the selected toggle button.
*/
    public String getImgOverSelected(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("imgOverSelected");
      } 
    }


/**
* Sets the resource name of the image that provides the look of the "over" skin state of the selected toggle button.
*/
    public void setImgOverSelected(String imgOverSelected){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(imgOverSelected);
            getElement().setAttribute("imgOverSelected",attrStr );
        }
    }


/**
* Gets the resource name of the image that provides the look of the "pressed" skin state of the selected toggle button.
*/
    public String getImgPressedSelected(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("imgPressedSelected");
      } 
    }


/**
* Sets the resource name of the image that provides the look of the "pressed" skin state of the selected toggle button.
*/
    public void setImgPressedSelected(String imgPressedSelected){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(imgPressedSelected);
            getElement().setAttribute("imgPressedSelected",attrStr );
        }
    }


/**
* Gets the resource name of the image that provides the look of the selected toggle button.
*/
    public String getImgSelected(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("imgSelected");
      } 
    }


/**
* Sets the resource name of the image that provides the look of the selected toggle button.
*/
    public void setImgSelected(String imgSelected){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(imgSelected);
            getElement().setAttribute("imgSelected",attrStr );
        }
    }


/**
* Gets the command listeners for the RadioButton component
*/
    public Vector getCommandListeners(){
           synchronized (getDomLockObject()) {
     return  getEventListeners(com.obnonor.nfc.types.EventType.ONCOMMAND);
           }
    }


/**
* Adds a command listener to the RadioButton component
*/
    public void addCommandListener(ICommandListener eventListener){
          synchronized (getDomLockObject()) {
                // Registered under ONCOMMAND. handleEvent casts that list's entries to
                // ICommandListener.
                addEventListener(eventListener, com.obnonor.nfc.types.EventType.ONCOMMAND);
          }
    }


/**
* Removes a command listener from the RadioButton component
*/
    public void removeCommandListener(ICommandListener eventListener){
          synchronized (getDomLockObject()) {
                removeEventListener(eventListener, com.obnonor.nfc.types.EventType.ONCOMMAND);
          }
    }


/**
* Gets the select listeners for the RadioButton component
*/
    public Vector getSelectListeners(){
           synchronized (getDomLockObject()) {
     return  getEventListeners(com.obnonor.nfc.types.EventType.ONSELECT);
           }
    }


/**
* Adds a select listener to the RadioButton component
*/
    public void addSelectListener(IToggleButtonStateChangeListener eventListener){
          synchronized (getDomLockObject()) {
                // Select and state change listeners share one interface but are kept in separate
                // lists. Adding here does not subscribe to ONSTATECHANGE.
                addEventListener(eventListener, com.obnonor.nfc.types.EventType.ONSELECT);
          }
    }


/**
* Removes a select listener from the RadioButton component
*/
    public void removeSelectListener(IToggleButtonStateChangeListener eventListener){
          synchronized (getDomLockObject()) {
                removeEventListener(eventListener, com.obnonor.nfc.types.EventType.ONSELECT);
          }
    }


/**
* Gets the state change listeners for the RadioButton component
*/
    public Vector getStateChangeListeners(){
           synchronized (getDomLockObject()) {
     return  getEventListeners(com.obnonor.nfc.types.EventType.ONSTATECHANGE);
           }
    }


/**
* Adds a state change listener to the RadioButton component
*/
    public void addStateChangeListener(IToggleButtonStateChangeListener eventListener){
          synchronized (getDomLockObject()) {
                // Registered only under ONSTATECHANGE, separate from the select listeners.
                addEventListener(eventListener, com.obnonor.nfc.types.EventType.ONSTATECHANGE);
          }
    }


/**
* Removes a state change listener from the RadioButton component
*/
    public void removeStateChangeListener(IToggleButtonStateChangeListener eventListener){
          synchronized (getDomLockObject()) {
                removeEventListener(eventListener, com.obnonor.nfc.types.EventType.ONSTATECHANGE);
          }
    }


/**
* Gets whether or not the component is currently selected.
*/
    public boolean getSelected(){
      synchronized (getDomLockObject()) {
           // An unset selected attribute reads as false.
           return Boolean.valueOf(getElement().getAttribute("selected")).booleanValue();
      } 
    }


/**
* Sets whether or not the component is currently selected.
*/
    public void setSelected(boolean selected){
        synchronized (getDomLockObject()) {
            // Writes only this button's attribute. Nothing here changes other buttons in the same
            // group.
            String attrStr = String.valueOf(selected);
            getElement().setAttribute("selected",attrStr );
        }
    }


/**
* Dispatches the event to the matching listeners, otherwise to the superclass.
* @param app the Application class provided by the runtime.
* @param evt the EventParameters relating to the event.
*/
public void handleEvent(Application app,IEventParameters evt) {
   EventType evtType = null;
   Vector listenerList = null;

            Object evtSrc = null;
        // Dispatch matches by identity with the EventType constants, so findType must return those
        // same instances.
        evtType = EventType.findType(evt.getParameter("event"));
        if(evtType == com.obnonor.nfc.types.EventType.ONCOMMAND) {
             listenerList = getCommandListeners();
             // A null list means no listeners. The event is then dropped and the superclass is
             // still skipped.
             if(listenerList != null) {
                 // Built only when listeners exist. One CommandEvent is shared by all command
                 // listeners.
                 CommandEvent eventObject = new CommandEvent(evt,app);
                 for(int i = 0; i < listenerList.size(); i++) {
                        ((ICommandListener)listenerList.elementAt(i) ).processEvent(eventObject);
                 }
             }
             // A matched command event stops here and never reaches ButtonBase.
             return;
        }
        if(evtType == com.obnonor.nfc.types.EventType.ONSELECT) {
             listenerList = getSelectListeners();
             if(listenerList != null) {
                 // ONSELECT and ONSTATECHANGE both build a ToggleButtonStateChangeEvent, each for
                 // its own listener list.
                 ToggleButtonStateChangeEvent eventObject = new ToggleButtonStateChangeEvent(evt,app);
                 for(int i = 0; i < listenerList.size(); i++) {
                        ((IToggleButtonStateChangeListener)listenerList.elementAt(i) ).processEvent(eventObject);
                 }
             }
             return;
        }
        if(evtType == com.obnonor.nfc.types.EventType.ONSTATECHANGE) {
             listenerList = getStateChangeListeners();
             if(listenerList != null) {
                 ToggleButtonStateChangeEvent eventObject = new ToggleButtonStateChangeEvent(evt,app);
                 for(int i = 0; i < listenerList.size(); i++) {
                        ((IToggleButtonStateChangeListener)listenerList.elementAt(i) ).processEvent(eventObject);
                 }
             }
             return;
        }
    // Only events other than command, select and state change fall through to ButtonBase.
    super.handleEvent(app,evt);    //Now let superclass check for any valid events
}


}
