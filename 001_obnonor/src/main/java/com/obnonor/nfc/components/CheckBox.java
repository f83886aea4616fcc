/*
 * Models a check box as an XML element whose attributes hold its group, four selected-state image
 * paths and a selected flag, and routes incoming events to registered listeners. Every accessor
 * synchronizes on the object returned by getDomLockObject before touching the element, so reads
 * and writes on the shared DOM do not interleave. Listeners are kept per EventType through the
 * inherited addEventListener and getEventListeners. handleEvent maps the event parameter to a
 * type, builds the matching event object, calls each listener for that type, and hands any other
 * type to ButtonBase.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CommandEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.ToggleButtonStateChangeEvent;
import com.obnonor.nfc.listeners.ICommandListener;
import com.obnonor.nfc.listeners.IToggleButtonStateChangeListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class CheckBox extends ButtonBase {
    /**
     * Wraps an element that already exists, so the properties below read and write that element's
     * attributes directly.
     */
    CheckBox(Element element) {
        super.setElement(element);
    }

    public CheckBox() {
        // A new check box starts from a fresh element named "checkBox" built by
        // Component.createElement.
        this(Component.createElement("checkBox"));
    }

    public String getGroup() {
        synchronized (getDomLockObject()) {
            // Returns the raw attribute text; no default is applied when the attribute is absent.
            return getElement().getAttribute("group");
        }
    }

    public void setGroup(String group) {
        synchronized (getDomLockObject()) {
            String value = null;
            // Passing null removes the attribute instead of storing text; String.valueOf on a
            // non-null String returns that same string.
            if (group != null) value = String.valueOf(group);
            if (value != null) getElement().setAttribute("group", value);
            else
                getElement().removeAttribute("group");
        }
    }

    public String getImgDisabledSelected() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("imgDisabledSelected");
        }
    }

    public void setImgDisabledSelected(String image) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (image != null) value = String.valueOf(image);
            // The four selected-state image setters all follow this rule: a non-null path is
            // written, and null deletes the attribute.
            if (value != null) getElement().setAttribute("imgDisabledSelected", value);
            else
                getElement().removeAttribute("imgDisabledSelected");
        }
    }

    public String getImgOverSelected() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("imgOverSelected");
        }
    }

    public void setImgOverSelected(String image) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (image != null) value = String.valueOf(image);
            if (value != null) getElement().setAttribute("imgOverSelected", value);
            else
                getElement().removeAttribute("imgOverSelected");
        }
    }

    public String getImgPressedSelected() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("imgPressedSelected");
        }
    }

    public void setImgPressedSelected(String image) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (image != null) value = String.valueOf(image);
            if (value != null) getElement().setAttribute("imgPressedSelected", value);
            else
                getElement().removeAttribute("imgPressedSelected");
        }
    }

    public String getImgSelected() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("imgSelected");
        }
    }

    public void setImgSelected(String image) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (image != null) value = String.valueOf(image);
            if (value != null) getElement().setAttribute("imgSelected", value);
            else
                getElement().removeAttribute("imgSelected");
        }
    }


    public Vector getCommandListeners() {
        synchronized (getDomLockObject()) {
            // The lock is held only while the listener Vector is fetched, not while handleEvent
            // later walks it.
            return getEventListeners(EventType.ONCOMMAND);
        }
    }

    public void addCommandListener(ICommandListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCOMMAND);
        }
    }

    public void removeCommandListener(ICommandListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCOMMAND);
        }
    }


    public Vector getSelectListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONSELECT);
        }
    }

    public void addSelectListener(IToggleButtonStateChangeListener listener) {
        synchronized (getDomLockObject()) {
            // Select and state-change listeners share one interface but are stored under separate
            // event types, so a listener added here is not called for ONSTATECHANGE.
            addEventListener(listener, EventType.ONSELECT);
        }
    }

    public void removeSelectListener(IToggleButtonStateChangeListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONSELECT);
        }
    }


    public Vector getStateChangeListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONSTATECHANGE);
        }
    }

    public void addStateChangeListener(IToggleButtonStateChangeListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONSTATECHANGE);
        }
    }

    public void removeStateChangeListener(IToggleButtonStateChangeListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONSTATECHANGE);
        }
    }

    public boolean getSelected() {
        synchronized (getDomLockObject()) {
            // Boolean.valueOf yields true only for "true" in any letter case; any other text,
            // including null, gives false, so an absent attribute reads the same as "false".
            return Boolean.valueOf(getElement().getAttribute("selected")).booleanValue();
        }
    }

    public void setSelected(boolean selected) {
        synchronized (getDomLockObject()) {
            // Always writes "true" or "false"; use clearSelected to remove the attribute entirely.
            String value = String.valueOf(selected);
            getElement().setAttribute("selected", value);
        }
    }

    public void clearSelected() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("selected");
        }
    }


    public void handleEvent(Application application, IEventParameters parameters) {
        ICommandListener commandListener = null;
        IToggleButtonStateChangeListener selectListener = null;
        IToggleButtonStateChangeListener stateChangeListener = null;

        Vector vector = null;
        // The event kind comes from the "event" parameter; only ONCOMMAND, ONSELECT and
        // ONSTATECHANGE are handled in this class.
        EventType type = EventType.findType(parameters.getParameter("event"));
        if (type == EventType.ONCOMMAND) {
            vector = getCommandListeners();
            if (vector != null) {
                // One event object is built per dispatch and shared by every listener, which are
                // called in Vector index order; a null Vector means nothing is called.
                CommandEvent commandEvent = new CommandEvent(parameters, application);
                for (int i = 0; i < vector.size(); i++) {
                    commandListener = (ICommandListener) vector.elementAt(i);
                    commandListener.processEvent(commandEvent);
                }
            }
        } else if (type == EventType.ONSELECT) {
            vector = getSelectListeners();
            if (vector != null) {
                // ONSELECT and ONSTATECHANGE both deliver a ToggleButtonStateChangeEvent, so
                // listeners of either kind receive the same event class.
                ToggleButtonStateChangeEvent toggleButtonStateChangeEvent = new ToggleButtonStateChangeEvent(parameters, application);
                for (int i = 0; i < vector.size(); i++) {
                    selectListener = (IToggleButtonStateChangeListener) vector.elementAt(i);
                    selectListener.processEvent(toggleButtonStateChangeEvent);
                }
            }
        } else if (type == EventType.ONSTATECHANGE) {
            vector = getStateChangeListeners();
            if (vector != null) {
                ToggleButtonStateChangeEvent toggleButtonStateChangeEvent = new ToggleButtonStateChangeEvent(parameters, application);
                for (int i = 0; i < vector.size(); i++) {
                    stateChangeListener = (IToggleButtonStateChangeListener) vector.elementAt(i);
                    stateChangeListener.processEvent(toggleButtonStateChangeEvent);
                }
            }
        } else {
            // Any other event type, including one that findType cannot match, goes to ButtonBase.
            super.handleEvent(application, parameters);
        }
    }
}
