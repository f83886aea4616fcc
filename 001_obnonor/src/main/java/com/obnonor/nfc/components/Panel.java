package com.obnonor.nfc.components;

import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TitlePositionType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
*   This class represents the Panel.  Objects of this type are used for all aspects of the panel.
*/

public class Panel extends Pane {
    /**
     * Wraps an existing DOM element instead of creating one, so the panel reads and writes that
     * element's attributes directly. It is package-private, so only classes in this package can
     * attach a Panel to existing markup.
     */
    Panel (Element domElement) {
        super.setElement (domElement);
    }
/**
*   Contructs a new Panel object.
*/
    public Panel () {
        // Creates a fresh "panel" element and passes it to the wrapping constructor, so both
        // constructors end in the same setElement call.
        this (Component.createElement ("panel"));
    }
/**
*   Returns the current value of the borderPosition property.
*/
    public BorderPositionType getBorderPosition () {
        // Every accessor holds the DOM lock object for its whole read or write, so threads that
        // use the same lock take turns on this element's attributes.
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("borderPosition");
            // findType works on the text that setBorderPosition stored with String.valueOf, so the
            // two conversions must agree for a value to read back as the same type.
            return BorderPositionType.findType (value);
        }
    }
/**
*   Assigns a new value to the borderPosition property.
*/
    public void setBorderPosition (BorderPositionType newBorderPosition) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            // A null argument removes the attribute instead of storing text, and this is how the
            // property is reset.
            if (newBorderPosition != null) {
                stringValue = String.valueOf (newBorderPosition);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("borderPosition", stringValue);
            }
            else {
                this.getElement().removeAttribute ("borderPosition");
            }
        }
    }
/**
*   Returns the current value of the caption property.
*/
    public String getCaption () {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute ("caption");
        }
    }
/**
*   Assigns a new value to the caption property.
*/
    public void setCaption (String newCaption) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            // String.valueOf returns a non-null String unchanged. So null removes the caption, and
            // any other text is stored exactly as given.
            if (newCaption != null) {
                stringValue = String.valueOf (newCaption);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("caption", stringValue);
            }
            else {
                this.getElement().removeAttribute ("caption");
            }
        }
    }
/**
*   Returns the current value of the captionAlignment property.
*/
    public AlignHorizontalType getCaptionAlignment () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("captionAlignment");
            return AlignHorizontalType.findType (value);
        }
    }
/**
*   Assigns a new value to the captionAlignment property.
*/
    public void setCaptionAlignment (AlignHorizontalType newCaptionAlignment) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            if (newCaptionAlignment != null) {
                stringValue = String.valueOf (newCaptionAlignment);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("captionAlignment", stringValue);
            }
            else {
                this.getElement().removeAttribute ("captionAlignment");
            }
        }
    }
/**
*   Returns the current value of the captionPosition property.
*/
    public TitlePositionType getCaptionPosition () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("captionPosition");
            return TitlePositionType.findType (value);
        }
    }
/**
*   Assigns a new value to the captionPosition property.
*/
    public void setCaptionPosition (TitlePositionType newCaptionPosition) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            if (newCaptionPosition != null) {
                stringValue = String.valueOf (newCaptionPosition);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("captionPosition", stringValue);
            }
            else {
                this.getElement().removeAttribute ("captionPosition");
            }
        }
    }
/**
*   Returns the current value of the columnSpan property.
*/
    public int getColumnSpan () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("columnSpan");
            // Integer.parseInt throws NumberFormatException unless the attribute holds a decimal
            // int; for example "2" gives 2. After clearColumnSpan the attribute holds no such
            // text, so this call throws.
            return Integer.parseInt (value);
        }
    }
/**
*   Assigns a new value to the columnSpan property.
*/
    public void setColumnSpan (int newColumnSpan) {
        synchronized (this.getDomLockObject()) {
            // An int always has a decimal form, so this setter has no null path. clearColumnSpan
            // is the way to drop the attribute.
            String stringValue = String.valueOf (newColumnSpan);
            this.getElement().setAttribute ("columnSpan", stringValue);
        }
    }
/**
*   Removes the columnSpan property.
*/
    public void clearColumnSpan () {
        synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute ("columnSpan");
        }
    }
/**
*   Returns the current value of the draggable property.
*/
    public boolean getDraggable () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("draggable");
            // Boolean.valueOf gives true only for "true" in any letter case. Null, a cleared
            // attribute or any other text reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
/**
*   Assigns a new value to the draggable property.
*/
    public void setDraggable (boolean newDraggable) {
        synchronized (this.getDomLockObject()) {
            // Always writes "true" or "false". So setDraggable(false) leaves an explicit attribute
            // while clearDraggable removes it, even though getDraggable returns false for both.
            String stringValue = String.valueOf (newDraggable);
            this.getElement().setAttribute ("draggable", stringValue);
        }
    }
/**
*   Removes the draggable property.
*/
    public void clearDraggable () {
        synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute ("draggable");
        }
    }
/**
*   Returns the current value of the droppable property.
*/
    public boolean getDroppable () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("droppable");
            // Same rule as getDraggable: only "true", in any case, reads as true.
            return Boolean.valueOf(value).booleanValue();
        }
    }
/**
*   Assigns a new value to the droppable property.
*/
    public void setDroppable (boolean newDroppable) {
        synchronized (this.getDomLockObject()) {
            String stringValue = String.valueOf (newDroppable);
            this.getElement().setAttribute ("droppable", stringValue);
        }
    }
/**
*   Removes the droppable property.
*/
    public void clearDroppable () {
        synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute ("droppable");
        }
    }
/**
*   Returns the current value of the flex property.
*/
    public int getFlex () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("flex");
            // Throws NumberFormatException unless flex holds a decimal int, including after
            // clearFlex.
            return Integer.parseInt (value);
        }
    }
/**
*   Assigns a new value to the flex property.
*/
    public void setFlex (int newFlex) {
        synchronized (this.getDomLockObject()) {
            String stringValue = String.valueOf (newFlex);
            this.getElement().setAttribute ("flex", stringValue);
        }
    }
/**
*   Removes the flex property.
*/
    public void clearFlex () {
        synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute ("flex");
        }
    }
/**
*   Returns the current value of the horizontal alignment style property.
*/
    public GridAlignmentType getHAlign () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("hAlign");
            // hAlign and vAlign are both read through GridAlignmentType, so the same set of values
            // applies to each.
            return GridAlignmentType.findType (value);
        }
    }
/**
*   Assigns a new value to the horizontal alignment style property.
*/
    public void setHAlign (GridAlignmentType newHAlign) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            // Null removes hAlign; otherwise the type's String.valueOf text is stored for findType
            // to read back.
            if (newHAlign != null) {
                stringValue = String.valueOf (newHAlign);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("hAlign", stringValue);
            }
            else {
                this.getElement().removeAttribute ("hAlign");
            }
        }
    }
/**
*   Returns the current value of the hGrabSpace property.
*/
    public boolean getHGrabSpace () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("hGrabSpace");
            // Reads as false unless the stored text is "true" in some letter case.
            return Boolean.valueOf(value).booleanValue();
        }
    }
/**
*   Assigns a new value to the hGrabSpace property.
*/
    public void setHGrabSpace (boolean newHGrabSpace) {
        synchronized (this.getDomLockObject()) {
            String stringValue = String.valueOf (newHGrabSpace);
            this.getElement().setAttribute ("hGrabSpace", stringValue);
        }
    }
/**
*   Removes the hGrabSpace property.
*/
    public void clearHGrabSpace () {
        synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute ("hGrabSpace");
        }
    }
/**
*   Returns the current value of the ignoreEvents property.
*/
    public boolean getIgnoreEvents () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("ignoreEvents");
            // Reads as false unless the stored text is "true" in some letter case, so a cleared
            // ignoreEvents gives false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
/**
*   Assigns a new value to the ignoreEvents property.
*/
    public void setIgnoreEvents (boolean newIgnoreEvents) {
        synchronized (this.getDomLockObject()) {
            String stringValue = String.valueOf (newIgnoreEvents);
            this.getElement().setAttribute ("ignoreEvents", stringValue);
        }
    }
/**
*   Removes the ignoreEvents property.
*/
    public void clearIgnoreEvents () {
        synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute ("ignoreEvents");
        }
    }
/**
*   Returns the current value of the inputCharsets property.
*/
    public String getInputCharsets () {
        synchronized (this.getDomLockObject()) {
            // Returned as stored text, and nothing here checks its format.
            return this.getElement().getAttribute ("inputCharsets");
        }
    }
/**
*   Assigns a new value to the inputCharsets property.
*/
    public void setInputCharsets (String newInputCharsets) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            if (newInputCharsets != null) {
                stringValue = String.valueOf (newInputCharsets);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("inputCharsets", stringValue);
            }
            else {
                this.getElement().removeAttribute ("inputCharsets");
            }
        }
    }
/**
*   Returns the current value of the inputLocale property.
*/
    public String getInputLocale () {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute ("inputLocale");
        }
    }
/**
*   Assigns a new value to the inputLocale property.
*/
    public void setInputLocale (String newInputLocale) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            if (newInputLocale != null) {
                stringValue = String.valueOf (newInputLocale);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("inputLocale", stringValue);
            }
            else {
                this.getElement().removeAttribute ("inputLocale");
            }
        }
    }
/**
*   Returns a list of all currently registered DragDropListeners.
*/
    public Vector getDragDropListeners () {
        synchronized (this.getDomLockObject()) {
            // Returns whatever is registered under ONDRAGDROP. handleEvent allows for this to be
            // null.
            return getEventListeners (EventType.ONDRAGDROP);
        }
    }
/**
*   Adds a DragDropListener to this
*   Pane object.
*/
    public void addDragDropListener (IDragDropListener listener) {
        synchronized (this.getDomLockObject()) {
            // Registering under ONDRAGDROP is what lets handleEvent cast each entry of that list
            // to IDragDropListener.
            this.addEventListener (listener, EventType.ONDRAGDROP);
        }
    }
/**
*   Removes a DragDropListener from this
*   Pane object.
*/
    public void removeDragDropListener (IDragDropListener listener) {
        synchronized (this.getDomLockObject()) {
            this.removeEventListener (listener, EventType.ONDRAGDROP);
        }
    }
/**
*   Returns a list of all currently registered DragEndListeners.
*/
    public Vector getDragEndListeners () {
        synchronized (this.getDomLockObject()) {
            return getEventListeners (EventType.ONDRAGEND);
        }
    }
/**
*   Adds a DragEndListener to this
*   Pane object.
*/
    public void addDragEndListener (IDragEndListener listener) {
        synchronized (this.getDomLockObject()) {
            // Registering under ONDRAGEND is what lets handleEvent cast each entry of that list to
            // IDragEndListener.
            this.addEventListener (listener, EventType.ONDRAGEND);
        }
    }
/**
*   Removes a DragEndListener from this
*   Pane object.
*/
    public void removeDragEndListener (IDragEndListener listener) {
        synchronized (this.getDomLockObject()) {
            this.removeEventListener (listener, EventType.ONDRAGEND);
        }
    }
/**
*   Returns a list of all currently registered DragStartListeners.
*/
    public Vector getDragStartListeners () {
        synchronized (this.getDomLockObject()) {
            return getEventListeners (EventType.ONDRAGSTART);
        }
    }
/**
*   Adds a DragStartListener to this
*   Pane object.
*/
    public void addDragStartListener (IDragStartListener listener) {
        synchronized (this.getDomLockObject()) {
            // Registering under ONDRAGSTART is what lets handleEvent cast each entry of that list
            // to IDragStartListener.
            this.addEventListener (listener, EventType.ONDRAGSTART);
        }
    }
/**
*   Removes a DragStartListener from this
*   Pane object.
*/
    public void removeDragStartListener (IDragStartListener listener) {
        synchronized (this.getDomLockObject()) {
            this.removeEventListener (listener, EventType.ONDRAGSTART);
        }
    }
/**
*   Returns the current value of the rowSpan property.
*/
    public int getRowSpan () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("rowSpan");
            // Throws NumberFormatException unless rowSpan holds a decimal int, including after
            // clearRowSpan.
            return Integer.parseInt (value);
        }
    }
/**
*   Assigns a new value to the rowSpan property.
*/
    public void setRowSpan (int newRowSpan) {
        synchronized (this.getDomLockObject()) {
            String stringValue = String.valueOf (newRowSpan);
            this.getElement().setAttribute ("rowSpan", stringValue);
        }
    }
/**
*   Removes the rowSpan property.
*/
    public void clearRowSpan () {
        synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute ("rowSpan");
        }
    }
/**
*   Returns the current value of the tabOrder property.
*/
    public String getTabOrder () {
        synchronized (this.getDomLockObject()) {
            // tabOrder is kept as a String and never parsed as a number, so any text is accepted
            // and returned.
            return this.getElement().getAttribute ("tabOrder");
        }
    }
/**
*   Assigns a new value to the tabOrder property.
*/
    public void setTabOrder (String newTabOrder) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            if (newTabOrder != null) {
                stringValue = String.valueOf (newTabOrder);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("tabOrder", stringValue);
            }
            else {
                this.getElement().removeAttribute ("tabOrder");
            }
        }
    }
/**
*   Returns the current value of the Vertical alignment style property.
*/
    public GridAlignmentType getVAlign () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("vAlign");
            return GridAlignmentType.findType (value);
        }
    }
/**
*   Assigns a new value to the Vertical alignment style property.
*/
    public void setVAlign (GridAlignmentType newVAlign) {
        synchronized (this.getDomLockObject()) {
            String stringValue = null;
            if (newVAlign != null) {
                stringValue = String.valueOf (newVAlign);
            }
            if (stringValue != null) {
                this.getElement().setAttribute ("vAlign", stringValue);
            }
            else {
                this.getElement().removeAttribute ("vAlign");
            }
        }
    }
/**
*   Returns the current value of the vGrabSpace property.
*/
    public boolean getVGrabSpace () {
        synchronized (this.getDomLockObject()) {
            String value = this.getElement().getAttribute ("vGrabSpace");
            // Reads as false unless the stored text is "true" in some letter case.
            return Boolean.valueOf(value).booleanValue();
        }
    }
/**
*   Assigns a new value to the vGrabSpace property.
*/
    public void setVGrabSpace (boolean newVGrabSpace) {
        synchronized (this.getDomLockObject()) {
            String stringValue = String.valueOf (newVGrabSpace);
            this.getElement().setAttribute ("vGrabSpace", stringValue);
        }
    }
/**
*   Removes the vGrabSpace property.
*/
    public void clearVGrabSpace () {
        synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute ("vGrabSpace");
        }
    }
/**
*   This method is used by the framework to process and deliver events that are received from Obnonor.
*/
    public void handleEvent (Application application, IEventParameters eventParameters) {
        // Sends the three drag events to this panel's own listeners and passes every other event
        // code to Pane. For the drag codes Pane.handleEvent is not called.
        EventType eventCode;
        Object eventObjectDispatcher = null;
        // The code comes from the "event" parameter. A value matching none of the three drag types
        // falls through to the final else.
        eventCode = EventType.findType (eventParameters.getParameter ("event"));
        if (eventCode == EventType.ONDRAGDROP) {
            Vector eventDispatcherList = this.getDragDropListeners();
            // With a null list no event object is built and nothing is delivered.
            if (eventDispatcherList != null) {
                // One event object is built per dispatch, and the same instance goes to every
                // listener in list order.
                DragDropEvent event = new DragDropEvent (eventParameters, application);
                // The cast relies on every entry under ONDRAGDROP implementing IDragDropListener,
                // which addDragDropListener ensures for what it registers.
                for (int dispatcherIndex = 0; dispatcherIndex < eventDispatcherList.size(); ++dispatcherIndex) {
                    ((IDragDropListener)eventDispatcherList.elementAt(dispatcherIndex)).processEvent (event);
                }
            }
        }
        else if (eventCode == EventType.ONDRAGEND) {
            Vector eventDispatcherList = this.getDragEndListeners();
            if (eventDispatcherList != null) {
                // Same pattern: one DragEndEvent is shared by all drag-end listeners in list
                // order.
                DragEndEvent event = new DragEndEvent (eventParameters, application);
                for (int dispatcherIndex = 0; dispatcherIndex < eventDispatcherList.size(); ++dispatcherIndex) {
                    ((IDragEndListener)eventDispatcherList.elementAt(dispatcherIndex)).processEvent (event);
                }
            }
        }
        else if (eventCode == EventType.ONDRAGSTART) {
            Vector eventDispatcherList = this.getDragStartListeners();
            if (eventDispatcherList != null) {
                // Same pattern: one DragStartEvent is shared by all drag-start listeners in list
                // order.
                DragStartEvent event = new DragStartEvent (eventParameters, application);
                for (int dispatcherIndex = 0; dispatcherIndex < eventDispatcherList.size(); ++dispatcherIndex) {
                    ((IDragStartListener)eventDispatcherList.elementAt(dispatcherIndex)).processEvent (event);
                }
            }
        }
        else {
            // Any code other than the three drag types, including codes Panel does not define, is
            // handled by Pane.
            super.handleEvent (application, eventParameters);
        }
    }
}
