package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.CommandEvent;
import com.obnonor.xfc.events.ToggleButtonStateChangeEvent;
import com.obnonor.xfc.listeners.ICommandListener;
import com.obnonor.xfc.listeners.IToggleButtonStateChangeListener;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The CheckBox is a display control that allows for a simple yes/no option.  Like
 * the ToggleButton, the CheckBox can be configured with alternate graphics
 * representing the various possible states which it can take.  The CheckBox can
 * be included in a Group so that only one member of the group can be selected
 * at a time; otherwise, the CheckBox can be selected independently of other
 * CheckBoxes on the same page.
 * 
 */
public class  CheckBox extends ButtonBase {
    /**
     * Package-private. It wraps an existing element as it is, without creating a new one.
     */
    CheckBox(Element element) {
        super.setElement(element);
    }

    public CheckBox() {
        // Creates a new checkBox element in the given namespace and passes it to the wrapping
        // constructor.
        this(Component.createElement("checkBox", "http://openxal.org/ui/java"));
    }

    /**
     * The disabled selected image is the image display when the button is fixed.
     * 
     * @return String containing the image partial URL.
     */
    public String getDisabledSelectedImage() {
        // Every accessor reads or writes the element only while holding getDomLockObject(), so
        // changes to this element are serialized with any other code that holds the same lock.
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute("disabledSelectedImage");
        }
    }
    /**
     * The disabled selected image is the image display when the button is fixed.
     * 
     * @param value String containing the image partial URL.
     */
    public void setDisabledSelectedImage(String value) {
        synchronized (this.getDomLockObject()) {
            String temp = null;
            final String strValue;
            // The null check keeps String.valueOf from turning null into the text "null". A null
            // value removes the attribute instead, and a non-null String is stored with the same
            // characters.
            if (value != null) {
                temp = String.valueOf(value);
            }
            strValue = temp;
            if (strValue != null) {
                this.getElement().setAttribute("disabledSelectedImage", strValue);
            } else {
                this.getElement().removeAttribute("disabledSelectedImage");
            }
        }
    }

    /**
     * The group field stores the name of the ButtonGroup to which the Button
     * belongs.
     * 
     * @return A String that contains the name of the ButtonGroup of which 
     * it is a member.  If the button does not belong to any ButtonGroup, this
     * returns null.  Note that is is possible for a CheckBox to belong to a 
     * ButtonGroup that is empty
     */
    public String getGroup() {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute("group");
        }
    }
    /**
     * The group field stores the name of the ButtonGroup to which the Button
     * belongs.
     * 
     * @param value A String that contains the name of the ButtonGroup of which 
     * it is a member.  If the button does not belong to any ButtonGroup, assign
     * this to null.  Note that is is possible for a CheckBox to belong to a 
     * ButtonGroup that is empty.
     */
    public void setGroup(String value) {
        synchronized (this.getDomLockObject()) {
            String temp = null;
            final String strValue;
            // Same rule as the other string setters: null removes the attribute and never stores
            // "null".
            if (value != null) {
                temp = String.valueOf(value);
            }
            strValue = temp;
            if (strValue != null) {
                this.getElement().setAttribute("group", strValue);
            } else {
                this.getElement().removeAttribute("group");
            }
        }
    }

    /**
     * This is the image displayed when the mouse moves over a selected CheckBox.
     * 
     * @return String containing the partial image URL.
     */
    public String getMouseOverSelectedImage() {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute("mouseOverSelectedImage");
        }
    }
    /**
     * This is the image displayed when the mouse moves over a selected CheckBox.
     * 
     * @param value String containing the partial image URL.
     */
    public void setMouseOverSelectedImage(String value) {
        synchronized (this.getDomLockObject()) {
            String temp = null;
            final String strValue;
            // Null removes the attribute rather than storing the text "null".
            if (value != null) {
                temp = String.valueOf(value);
            }
            strValue = temp;
            if (strValue != null) {
                this.getElement().setAttribute("mouseOverSelectedImage", strValue);
            } else {
                this.getElement().removeAttribute("mouseOverSelectedImage");
            }
        }
    }

    /**
     * This event is fired when a CheckBox is selected.  As implied by the
     * name, it is like the onselect event in that it is fired by a user
     * interaction.  It is also like onstatechange because it is fired
     * when the state changes (hence, the relevance to toggle buttons).
     * The event is NOT fired if the element state 
     * is changed via a programmatic method.
     * 
     * 
     * @return A list of all the CommandEvent listeners
     * 
     */
    public Vector getCommandListeners() {
        synchronized (this.getDomLockObject()) {
            // Listeners are kept per EventType. ONCOMMAND here must match the type used by
            // add/remove and by handleEvent, or registered listeners are never reached.
            return getEventListeners(EventType.ONCOMMAND);
        }
    }
    /**
     * This event is fired when a CheckBox is selected.  As implied by the
     * name, it is like the onselect event in that it is fired by a user
     * interaction.  It is also like onstatechange because it is fired
     * when the state changes (hence, the relevance to toggle buttons).
     * The event is NOT fired if the element state 
     * is changed via a programmatic method.
     * 
     * 
     * @param value The CommandEvent listener to add to the list
     * 
     */
    public void addCommandListener(ICommandListener value) {
        synchronized (this.getDomLockObject()) {
            addEventListener(value, EventType.ONCOMMAND);
        }
    }
    /**
     * This event is fired when a CheckBox is selected.  As implied by the
     * name, it is like the onselect event in that it is fired by a user
     * interaction.  It is also like onstatechange because it is fired
     * when the state changes (hence, the relevance to toggle buttons).
     * The event is NOT fired if the element state 
     * is changed via a programmatic method.
     * 
     * 
     * @param value The CommandEvent listener to remove
     * from the list
     * 
     */
    public void removeCommandListener(ICommandListener value) {
        synchronized (this.getDomLockObject()) {
            removeEventListener(value,EventType.ONCOMMAND);
        }
    }

    /**
     * This event is fired whenever the checkbox is clicked.  As implied by the
     * name, it is only fired when the user interacts with the checkbox.  In
     * practical terms, this means that if the user clicks a checkbox that is
     * already selected, two events are fired (one as the box transitions from
     * selected to not selected, and one as it transitions from not selected to
     * selected).  It is also like onstatechange because it is fired
     * when the state changes (hence, the relevance to toggle buttons).
     * This event is fired ONLY when the user clicks the button.  The 
     * event is NOT fired if the element state 
     * is changed via a programmatic method.
     * 
     * 
     * @return A list of all the ToggleButtonStateChangeEvent listeners
     * 
     */
    public Vector getSelectListeners() {
        synchronized (this.getDomLockObject()) {
            // ONSELECT listeners use the same interface as ONSTATECHANGE listeners but are kept in
            // a separate list, so registering for one does not deliver the other.
            return getEventListeners(EventType.ONSELECT);
        }
    }
    /**
     * This event is fired whenever the checkbox is clicked.  As implied by the
     * name, it is only fired when the user interacts with the checkbox.  In
     * practical terms, this means that if the user clicks a checkbox that is
     * already selected, two events are fired (one as the box transitions from
     * selected to not selected, and one as it transitions from not selected to
     * selected).  It is also like onstatechange because it is fired
     * when the state changes (hence, the relevance to toggle buttons).
     * This event is fired ONLY when the user clicks the button.  The 
     * event is NOT fired if the element state 
     * is changed via a programmatic method.
     * 
     * @param value The ToggleButtonStateChangeEvent listener to add to the 
     * list
     * 
     */
    public void addSelectListener(IToggleButtonStateChangeListener value) {
        synchronized (this.getDomLockObject()) {
            addEventListener(value, EventType.ONSELECT);
        }
    }
    /**
     * This event is fired whenever the checkbox is clicked.  As implied by the
     * name, it is only fired when the user interacts with the checkbox.  In
     * practical terms, this means that if the user clicks a checkbox that is
     * already selected, two events are fired (one as the box transitions from
     * selected to not selected, and one as it transitions from not selected to
     * selected).  It is also like onstatechange because it is fired
     * when the state changes (hence, the relevance to toggle buttons).
     * This event is fired ONLY when the user clicks the button.  The 
     * event is NOT fired if the element state 
     * is changed via a programmatic method.
     * 
     * 
     * @param value The ToggleButtonStateChangeEvent listener to remove
     * from the list
     * 
     */
    public void removeSelectListener(IToggleButtonStateChangeListener value) {
        synchronized (this.getDomLockObject()) {
            removeEventListener(value,EventType.ONSELECT);
        }
    }

    /**
     * This event is fired when a CheckBox is selected.  As implied by the
     * name, it is only fired when the state changes (hence, the relevance to
     * toggle buttons).  The event is fired when the user interacts with 
     * the button. It is also fired when a programmatic change is 
     * made to an element's selection state.
     * 
     * 
     * @return A list of all the ToggleButtonStateChangeEvent listeners
     * 
     */
    public Vector getStateChangeListeners() {
        synchronized (this.getDomLockObject()) {
            // Per the contract above, this list is also reached when the selection changes
            // programmatically, not only through user clicks.
            return getEventListeners(EventType.ONSTATECHANGE);
        }
    }
    /**
     * This event is fired when a CheckBox is selected.  As implied by the
     * name, it is only fired when the state changes (hence, the relevance to
     * toggle buttons).  The event is fired when the user interacts with 
     * the button. It is also fired when a programmatic change is 
     * made to an element's selection state.
     * 
     * 
     * @param value The ToggleButtonStateChangeEvent listener to add to the 
     * list
     * 
     */
    public void addStateChangeListener(IToggleButtonStateChangeListener value) {
        synchronized (this.getDomLockObject()) {
            addEventListener(value, EventType.ONSTATECHANGE);
        }
    }
    /**
     * This event is fired when a CheckBox is selected.  As implied by the
     * name, it is only fired when the state changes (hence, the relevance to
     * toggle buttons).  The event is fired when the user interacts with 
     * the button. It is also fired when a programmatic change is 
     * made to an element's selection state.
     * 
     * 
     * @param value The ToggleButtonStateChangeEvent listener to remove
     * from the list
     * 
     */
    public void removeStateChangeListener(IToggleButtonStateChangeListener value) {
        synchronized (this.getDomLockObject()) {
            removeEventListener(value,EventType.ONSTATECHANGE);
        }
    }

    /**
     * This represents the image that is shown when the pressed button is pressed
     * again.
     * 
     * As an example, if you had a button labeled "Start", the pressedImage
     * would be the "For Unselected State: Start is Not Selected" and the 
     * pressedSelectedImage would be "For Selected State: Start is Selected".
     * 
     * This is one of two image properties.  The other is selectedImage, 
     * which is associated with the selected state.
     * 
     * @return A String containing the partial URL
     * 
     */
    public String getPressedSelectedImage() {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute("pressedSelectedImage");
        }
    }
    /**
     * This represents the image that is shown when the pressed button is pressed
     * again.
     * 
     * As an example, if you had a button labeled "Start", the pressedImage
     * would be the "For Unselected State: Start is Not Selected" and the 
     * pressedSelectedImage would be "For Selected State: Start is Selected".
     * 
     * This is one of two image properties.  The other is selectedImage, 
     * which is associated with the selected state.
     * 
     * @param value String containing a partial URL
     */
    public void setPressedSelectedImage(String value) {
        synchronized (this.getDomLockObject()) {
            String temp = null;
            final String strValue;
            // Null removes the attribute rather than storing the text "null".
            if (value != null) {
                temp = String.valueOf(value);
            }
            strValue = temp;
            if (strValue != null) {
                this.getElement().setAttribute("pressedSelectedImage", strValue);
            } else {
                this.getElement().removeAttribute("pressedSelectedImage");
            }
        }
    }

    /**
     * Variable indicates whether or not the button is currently on.
     * If the button is part of a group, only one of the buttons in the
     * group can have the selected value set to true. Note that this
     * property is a runtime property.
     * 
     * 
     * @return Returns a boolean containing the <i>selected</i> state of the button.
     */
    public boolean getSelected() {
        synchronized (this.getDomLockObject()) {
            // Boolean.valueOf(String) is true only for "true" in any letter case. An absent
            // attribute or any other text reads as false, so after clearSelected or
            // setSelected(false) this returns false. The Boolean result is auto-unboxed.
            return Boolean.valueOf(this.getElement().getAttribute("selected"));
        }
    }
    /**
     * Variable indicates whether or not the button is currently on.
     * If the button is part of a group, only one of the buttons in the
     * group can have the selected value set to true. Note that this
     * property is a runtime property.
     * 
     * 
     * @param value true if button is selected
     */
    public void setSelected(boolean value) {
        synchronized (this.getDomLockObject()) {
            final String strValue;
            // This writes "true" or "false", which getSelected parses back to the same value.
            strValue = String.valueOf(value);
            this.getElement().setAttribute("selected", strValue);
        }
    }
    /**
     * Variable indicates whether or not the button is currently on.
     * If the button is part of a group, only one of the buttons in the
     * group can have the selected value set to true. Note that this
     * property is a runtime property.
     * 
     * 
     * 
     */
    public void clearSelected() {
        synchronized (this.getDomLockObject()) {
            // This removes the attribute rather than writing "false", and getSelected returns
            // false in both cases.
            this.getElement().removeAttribute("selected");
        }
    }

    /**
     * This represents the image that is shown when the button is on.
     * 
     * As an example, if you had a button labeled "Start", the pressedImage
     * would be the "For Unselected State: Start is Not Selected" and the 
     * pressedSelectedImage would be "For Selected State: Start is Selected".
     * 
     * This is one of two image properties.  The other is pressedSelectedImage, 
     * which is associated pressed state.
     * 
     * @return A String containing the partial URL
     * 
     */
    public String getSelectedImage() {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute("selectedImage");
        }
    }
    /**
     * This represents the image that is shown when the button is on.
     * 
     * As an example, if you had a button labeled "Start", the pressedImage
     * would be the "For Unselected State: Start is Not Selected" and the 
     * pressedSelectedImage would be "For Selected State: Start is Selected".
     * 
     * This is one of two image properties.  The other is pressedSelectedImage, 
     * which is associated pressed state.
     * 
     * @param value String containing a partial URL
     */
    public void setSelectedImage(String value) {
        synchronized (this.getDomLockObject()) {
            String temp = null;
            final String strValue;
            // Null removes the attribute rather than storing the text "null".
            if (value != null) {
                temp = String.valueOf(value);
            }
            strValue = temp;
            if (strValue != null) {
                this.getElement().setAttribute("selectedImage", strValue);
            } else {
                this.getElement().removeAttribute("selectedImage");
            }
        }
    }

    /**
     * This method handles an event that was raised by the framework.  It
     * creates a UI Event from the event parameters.  Once the
     * event object is created, it is emitted to all the event listeners
     * that have been registered in the listener list for that event type.
     * Other event types are passed on to the superclass.
     * 
     * @param application This is an application reference.  It is used
     * to create the event objects.
     * @param message This object contains the parameters of the event.
     */
    public void handleEvent(Application application, IEventParameters message) {
        // Each handled type is dispatched here and returns early, so the superclass only sees
        // event types other than ONCOMMAND, ONSELECT and ONSTATECHANGE. The DOM lock is taken only
        // inside each listener getter and is released before any listener runs.
        Vector listeners = null;
        // Whatever the event parameter held, any result from findType that is not one of the three
        // types below falls through to super.handleEvent.
        EventType eventType = EventType.findType(message.getParameter("event"));
        if (eventType == EventType.ONCOMMAND) {
            listeners = getCommandListeners();
            // A null list means nothing is dispatched. The event object is built only once a list
            // exists, even if that list is empty.
            if (listeners != null) {
                // One event instance is shared by every listener in this pass, and listeners are
                // called in Vector order from index 0.
                CommandEvent event = new CommandEvent(message, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ICommandListener listener;
                    // This cast holds only while ONCOMMAND listeners are registered through
                    // addCommandListener. Any other type stored under ONCOMMAND throws
                    // ClassCastException here, and the listeners after it are not called.
                    listener = (ICommandListener)listeners.elementAt(i);
                    listener.processEvent(event);
                }
            }
            return;
        } else if (eventType == EventType.ONSELECT) {
            listeners = getSelectListeners();
            if (listeners != null) {
                // ONSELECT and ONSTATECHANGE both build a ToggleButtonStateChangeEvent from the
                // same message. Only the listener list differs.
                ToggleButtonStateChangeEvent event = new ToggleButtonStateChangeEvent(message, application);
                for (int i = 0; i < listeners.size(); i++) {
                    IToggleButtonStateChangeListener listener;
                    // Like the command cast, this relies on ONSELECT entries coming only from
                    // addSelectListener.
                    listener = (IToggleButtonStateChangeListener)listeners.elementAt(i);
                    listener.processEvent(event);
                }
            }
            return;
        } else if (eventType == EventType.ONSTATECHANGE) {
            listeners = getStateChangeListeners();
            if (listeners != null) {
                ToggleButtonStateChangeEvent event = new ToggleButtonStateChangeEvent(message, application);
                for (int i = 0; i < listeners.size(); i++) {
                    IToggleButtonStateChangeListener listener;
                    // Relies on ONSTATECHANGE entries coming only from addStateChangeListener.
                    listener = (IToggleButtonStateChangeListener)listeners.elementAt(i);
                    listener.processEvent(event);
                }
            }
            return;
        }
        super.handleEvent(application, message);
    }
}
