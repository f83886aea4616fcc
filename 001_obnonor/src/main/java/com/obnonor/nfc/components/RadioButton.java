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
*   This class represents the RadioButton.  Objects of this type are used for all aspects of the radioButton.
*/

public class RadioButton extends ButtonBase {
    /**
     * Wraps an existing DOM element. It is package-private, so only classes in this package can
     * build a RadioButton around existing markup.
     */
    RadioButton (Element domElement) {
        super.setElement (domElement);
    }
/**
*   Contructs a new RadioButton object.
*/
    public RadioButton () {
        this (Component.createElement ("radioButton"));
    }
/**
*   Returns the current value of the group property.
*/
    public String getGroup () {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute ("group");
        }
    }
/**
*   Assigns a new value to the group property.
*/
    public void setGroup (String newGroup) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            // Null removes the group attribute; any other text, empty included, is stored as
            // given.
            if (newGroup != null) {
                stringValue = String.valueOf (newGroup);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("group", stringValue);
            }
            else {
                this.getElement().removeAttribute ("group");
            }
        }
    }
/**
*   Returns the current value of the imgDisabledSelected property.
*/
    public String getImgDisabledSelected () {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute ("imgDisabledSelected");
        }
    }
/**
*   Assigns a new value to the imgDisabledSelected property.
*/
    public void setImgDisabledSelected (String newImgDisabledSelected) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            // The four img*Selected setters follow one rule: null removes the attribute, and any
            // other string is stored unchanged.
            if (newImgDisabledSelected != null) {
                stringValue = String.valueOf (newImgDisabledSelected);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("imgDisabledSelected", stringValue);
            }
            else {
                this.getElement().removeAttribute ("imgDisabledSelected");
            }
        }
    }
/**
*   Returns the current value of the imgOverSelected property.
*/
    public String getImgOverSelected () {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute ("imgOverSelected");
        }
    }
/**
*   Assigns a new value to the imgOverSelected property.
*/
    public void setImgOverSelected (String newImgOverSelected) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            if (newImgOverSelected != null) {
                stringValue = String.valueOf (newImgOverSelected);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("imgOverSelected", stringValue);
            }
            else {
                this.getElement().removeAttribute ("imgOverSelected");
            }
        }
    }
/**
*   Returns the current value of the imgPressedSelected property.
*/
    public String getImgPressedSelected () {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute ("imgPressedSelected");
        }
    }
/**
*   Assigns a new value to the imgPressedSelected property.
*/
    public void setImgPressedSelected (String newImgPressedSelected) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            if (newImgPressedSelected != null) {
                stringValue = String.valueOf (newImgPressedSelected);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("imgPressedSelected", stringValue);
            }
            else {
                this.getElement().removeAttribute ("imgPressedSelected");
            }
        }
    }
/**
*   Returns the current value of the imgSelected property.
*/
    public String getImgSelected () {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute ("imgSelected");
        }
    }
/**
*   Assigns a new value to the imgSelected property.
*/
    public void setImgSelected (String newImgSelected) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            if (newImgSelected != null) {
                stringValue = String.valueOf (newImgSelected);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("imgSelected", stringValue);
            }
            else {
                this.getElement().removeAttribute ("imgSelected");
            }
        }
    }
/**
*   Returns a list of all currently registered CommandListeners.
*/
    public Vector getCommandListeners () {
        synchronized (this.getDomLockObject()) {
            // Returns whatever is registered under ONCOMMAND. handleEvent allows for this to be
            // null.
            return getEventListeners (EventType.ONCOMMAND);
        }
    }
/**
*   Adds a CommandListener to this
*   RadioButton object.
*/
    public void addCommandListener (ICommandListener listener) {
        synchronized (this.getDomLockObject()) {
            this.addEventListener (listener, EventType.ONCOMMAND);
        }
    }
/**
*   Removes a CommandListener from this
*   RadioButton object.
*/
    public void removeCommandListener (ICommandListener listener) {
        synchronized (this.getDomLockObject()) {
            this.removeEventListener (listener, EventType.ONCOMMAND);
        }
    }
/**
*   Returns a list of all currently registered SelectListeners.
*/
    public Vector getSelectListeners () {
        synchronized (this.getDomLockObject()) {
            // Select and state-change listeners share IToggleButtonStateChangeListener but are
            // kept in separate lists under ONSELECT and ONSTATECHANGE. A listener added through
            // one method is not called for the other event.
            return getEventListeners (EventType.ONSELECT);
        }
    }
/**
*   Adds a SelectListener to this
*   RadioButton object.
*/
    public void addSelectListener (IToggleButtonStateChangeListener listener) {
        synchronized (this.getDomLockObject()) {
            // Registering under ONSELECT, not ONSTATECHANGE, decides which branch of handleEvent
            // reaches this listener.
            this.addEventListener (listener, EventType.ONSELECT);
        }
    }
/**
*   Removes a SelectListener from this
*   RadioButton object.
*/
    public void removeSelectListener (IToggleButtonStateChangeListener listener) {
        synchronized (this.getDomLockObject()) {
            this.removeEventListener (listener, EventType.ONSELECT);
        }
    }
/**
*   Returns a list of all currently registered StateChangeListeners.
*/
    public Vector getStateChangeListeners () {
        synchronized (this.getDomLockObject()) {
            return getEventListeners (EventType.ONSTATECHANGE);
        }
    }
/**
*   Adds a StateChangeListener to this
*   RadioButton object.
*/
    public void addStateChangeListener (IToggleButtonStateChangeListener listener) {
        synchronized (this.getDomLockObject()) {
            this.addEventListener (listener, EventType.ONSTATECHANGE);
        }
    }
/**
*   Removes a StateChangeListener from this
*   RadioButton object.
*/
    public void removeStateChangeListener (IToggleButtonStateChangeListener listener) {
        synchronized (this.getDomLockObject()) {
            this.removeEventListener (listener, EventType.ONSTATECHANGE);
        }
    }
/**
*   Returns the current value of the selected property.
*/
    public boolean getSelected () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("selected");
            // Boolean.valueOf gives true only for "true" in any letter case. Null, a cleared
            // attribute or other text reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
/**
*   Assigns a new value to the selected property.
*/
    public void setSelected (boolean newSelected) {
        synchronized (this.getDomLockObject()) {
            // Always writes "true" or "false". So setSelected(false) keeps an explicit attribute
            // while clearSelected removes it, though getSelected returns false for both.
            String stringValue = String.valueOf (newSelected);
            this.getElement().setAttribute ("selected", stringValue);
        }
    }
/**
*   Removes the selected property.
*/
    public void clearSelected () {
        synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute ("selected");
        }
    }
/**
*   This method is used by the framework to process and deliver events that are received from Obnonor.
*/
    public void handleEvent (Application application, IEventParameters eventParameters) {
        // Sends command, select and state-change events to this button's own listeners and passes
        // every other code to ButtonBase. For these three codes ButtonBase.handleEvent is not
        // called.
        EventType eventCode;
        Object eventObjectDispatcher = null;
        // The code comes from the "event" parameter. A value matching none of the three types
        // falls through to the final else.
        eventCode = EventType.findType (eventParameters.getParameter ("event"));
        if (eventCode == EventType.ONCOMMAND) {
            Vector eventDispatcherList = this.getCommandListeners();
            // With a null list no event object is built and nothing is delivered.
            if (eventDispatcherList != null) {
                // One CommandEvent is built per dispatch, and the same instance goes to every
                // listener in list order.
                CommandEvent event = new CommandEvent (eventParameters, application);
                // The cast relies on every entry under ONCOMMAND implementing ICommandListener,
                // which addCommandListener ensures for what it registers.
                for (int dispatcherIndex = 0; dispatcherIndex < eventDispatcherList.size(); ++dispatcherIndex) {
                    ((ICommandListener)eventDispatcherList.elementAt(dispatcherIndex)).processEvent (event);
                }
            }
        }
        else if (eventCode == EventType.ONSELECT) {
            Vector eventDispatcherList = this.getSelectListeners();
            if (eventDispatcherList != null) {
                // ONSELECT and ONSTATECHANGE both build a ToggleButtonStateChangeEvent from the
                // same parameters. Each branch builds its own instance and delivers it only to its
                // own list.
                ToggleButtonStateChangeEvent event = new ToggleButtonStateChangeEvent (eventParameters, application);
                for (int dispatcherIndex = 0; dispatcherIndex < eventDispatcherList.size(); ++dispatcherIndex) {
                    ((IToggleButtonStateChangeListener)eventDispatcherList.elementAt(dispatcherIndex)).processEvent (event);
                }
            }
        }
        else if (eventCode == EventType.ONSTATECHANGE) {
            Vector eventDispatcherList = this.getStateChangeListeners();
            if (eventDispatcherList != null) {
                // This instance goes only to listeners added with addStateChangeListener, never to
                // select listeners.
                ToggleButtonStateChangeEvent event = new ToggleButtonStateChangeEvent (eventParameters, application);
                for (int dispatcherIndex = 0; dispatcherIndex < eventDispatcherList.size(); ++dispatcherIndex) {
                    ((IToggleButtonStateChangeListener)eventDispatcherList.elementAt(dispatcherIndex)).processEvent (event);
                }
            }
        }
        else {
            // Any other code, including ones RadioButton does not define, is handled by
            // ButtonBase.
            super.handleEvent (application, eventParameters);
        }
    }
}
