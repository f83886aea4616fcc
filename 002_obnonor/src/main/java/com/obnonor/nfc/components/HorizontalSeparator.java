package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The HorizontalSeparator component represents a line that separates other components.
 */
public class HorizontalSeparator extends Component { 

    /**
     * Wraps an element that already exists, so nothing is created or copied; every getter and
     * setter below reads and writes this element directly.
     */
    HorizontalSeparator(Element element) { 
        // The element must be set before any accessor runs, because each one goes through
        // getElement() with no null check.
        super.setElement(element);
    }

    /**
     * Creates a newly allocated horizontalSeparator object with default NFC components.
     */
    public HorizontalSeparator() { 
        // A new separator starts as a bare "horizontalSeparator" element with no attributes, so
        // boolean getters return false and int getters throw until their setters have run.
        this(Component.createElement("horizontalSeparator"));
    }
    
    /**
     * Gets the color of the overall background of a component.
     *
     * @return the color of the overall background of a component.
     */
    public String getBgColor() { 
        // Every accessor holds the DOM lock for its whole read or write, so no other thread using
        // the same lock can change the element in between.
        synchronized(getDomLockObject()) {
            return getElement().getAttribute("bgColor");
        }
    }

    /**
     * Sets the color of the overall background of a component.
     *
     * @param value the color of the overall background of a component.
     */
    public void setBgColor(String value) { 
        synchronized(getDomLockObject()) {
            // String.valueOf turns a null argument into the four-letter text "null", which is
            // stored as is; setBgColor(null) therefore stores "null" rather than clearing the
            // attribute.
            String stringObject = String.valueOf(value);
            getElement().setAttribute("bgColor", stringObject);
        }
    }

    /**
     * Gets the color of the four-sided border.
     *
     * @return the color of the four-sided border.
     */
    public String getBorderColor() { 
        synchronized(getDomLockObject()) {
            return getElement().getAttribute("borderColor");
        }
    }

    /**
     * Sets the color of the four-sided border.
     *
     * @param value the color of the four-sided border.
     */
    public void setBorderColor(String value) { 
        synchronized(getDomLockObject()) {
            // The same rule applies here: a null color is stored as the text "null".
            String stringObject = String.valueOf(value);
            getElement().setAttribute("borderColor", stringObject);
        }
    }

    /** 
     * Specifies the space, in pixels, to reduce each corner's size.
     *
     * @return the space, in pixels, to reduce each corner's size.
     */
    public String getBorderCorner() { 
        synchronized(getDomLockObject()) {
            return getElement().getAttribute("borderCorner");
        }
    }

    /** 
     * Sets the space, in pixels, to reduce each corner's size.
     *
     * @param value the space, in pixels, to reduce each corner's size.
     */
    public void setBorderCorner(String value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("borderCorner", stringObject);
        }
    }

    /**
     * Gets the style of the rectangular border around the component.
     *
     * @return the style of the rectangular border around the component.
     */
    public BorderStyleType getBorderStyle() { 
        synchronized(getDomLockObject()) {
            // A value written by setBorderStyle reads back correctly only while findType accepts
            // the text that String.valueOf produces for that type.
            return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
        }
    }

    /**
     * Sets the style of the rectangular border around the component.
     *
     * @param value the style of the rectangular border around the component.
     */
    public void setBorderStyle(BorderStyleType value) { 
        synchronized(getDomLockObject()) {
            // The attribute holds String.valueOf(value), so a null style is stored as the text
            // "null", not removed.
            String stringObject = String.valueOf(value);
            getElement().setAttribute("borderStyle", stringObject);
        }
    }

    /**
     * Gets the width of the border.
     *
     * @return the width of the border.
     */
    public String getBorderWidth() { 
        synchronized(getDomLockObject()) {
            return getElement().getAttribute("borderWidth");
        }
    }

    /**
     * Sets the width of the border.
     *
     * @param value the width of the border.
     */
    public void setBorderWidth(String value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("borderWidth", stringObject);
        }
    }

    /**
     * Gets the cursor that is set when the user moves over the component.
     *
     * @return the cursor that is set when the user moves over the component.
     */
    public CursorType getCursor() { 
        synchronized(getDomLockObject()) {
            // Like getBorderStyle, this depends on findType matching the text that setCursor
            // stores.
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }

    /**
     * Sets the cursor that is set when the user moves over the component.
     *
     * @param value the cursor that is set when the user moves over the component.
     */
    public void setCursor(CursorType value) { 
        synchronized(getDomLockObject()) {
            // A null cursor is stored as the text "null".
            String stringObject = String.valueOf(value);
            getElement().setAttribute("cursor", stringObject);
        }
    }

    /**
     * Indicates if a component can be dragged.
     *
     * @return true if the component can be dragged.
     */
    public boolean getDraggable() { 
        synchronized(getDomLockObject()) {
            // Boolean.valueOf gives true only for "true" in any letter case; a missing attribute,
            // an empty one, or text such as "yes" or "1" all read as false.
            return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
        }
    }

    /**
     * Sets the draggable attribute. If true, the component can be dragged.
     *
     * @param value the component can be dragged.
     */
    public void setDraggable(boolean value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("draggable", stringObject);
        }
    }

    /**
     * Indicates if a component can be dropped on.
     *
     * @return true if the component can be dropped on.
     */
    public boolean getDroppable() { 
        synchronized(getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
        }
    }

    /**
     * Sets the droppable attribute. If true, the component can be dropped on.
     *
     * @param value the component can be dropped on.
     */
    public void setDroppable(boolean value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("droppable", stringObject);
        }
    }

    /**
     * Indicates if the component is enabled.
     *
     * @return true if the component is enabled.
     */
    public boolean getEnabled() { 
        synchronized(getDomLockObject()) {
            // If the attribute was never set, this returns false, so a new separator reports
            // itself as disabled until setEnabled(true) is called.
            return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
        }
    }

    /**
     * Sets the enabled attribute.
     *
     * @param value whether the component is enabled.
     */
    public void setEnabled(boolean value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("enabled", stringObject);
        }
    }

    /**
     * Indicates if the component is to gain the initial focus.
     *
     * @return true if the component is to gain focus.
     */
    public boolean getFocused() { 
        synchronized(getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
    }

    /**
     * Sets the focused attribute. If true, sets the initial component focus. 
     *
     * @param value sets the initial component focus. 
     */
    public void setFocused(boolean value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("focused", stringObject);
        }
    }

    /**
     * Gets the height of a component in pixels.
     *
     * @return the height of a component in pixels
     */
    public int getHeight() { 
        synchronized(getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException when the attribute is missing, empty
            // or not a whole number, for example "10px" or "12.5"; callers must set the height
            // first or catch the exception.
            return Integer.parseInt(getElement().getAttribute("height"));
        }
    }

    /**
     * Sets the height of a component in pixels.
     *
     * @param value the height of a component in pixels
     */
    public void setHeight(int value) { 
        synchronized(getDomLockObject()) {
            // The int is stored in decimal form, for example 24 becomes "24", which getHeight
            // parses back without loss.
            String stringObject = String.valueOf(value);
            getElement().setAttribute("height", stringObject);
        }
    }

    /**
     * The name or unique identifier of the component in a screen.
     *
     * @return the name or unique identifier of the component in a screen.
     */
    public String getId() { 
        synchronized(getDomLockObject()) {
            return getElement().getAttribute("id");
        }
    }

    /**
     * Sets the name or unique identifier of the component in a screen.
     *
     * @param value the name or unique identifier of the component in a screen. 
     */
    public void setId(String value) { 
        synchronized(getDomLockObject()) {
            // A null id is stored as the text "null", and setPopup on another component would then
            // refer to it as "#null".
            String stringObject = String.valueOf(value);
            getElement().setAttribute("id", stringObject);
        }
    }

    /**
     * If true, ignore all events on this component.
     *
     * @return true if all events are to be ignored.
     */
    public boolean getIgnoreEvents() { 
        synchronized(getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
        }
    }

    /**
     * Sets the ignoreEvents attribute. If true, ignore all events on this 
     * component. 
     *
     * @param value ignore all events on this component. 
     */
    public void setIgnoreEvents(boolean value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("ignoreEvents", stringObject);
        }
    }

    /**
     * The URL of the image for the background.
     *
     * @return the URL of the image for the background.
     */
    public String getImgBackground() { 
        synchronized(getDomLockObject()) {
            return getElement().getAttribute("imgBackground");
        }
    }

    /** 
     * Sets the URL of the image for the background.
     *
     * @param value the URL of the image for the background.
     */
    public void setImgBackground(String value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("imgBackground", stringObject);
        }
    }

    /**
     * The color of the line.
     *
     * @return the color of the line.
     */
    public String getLineColor() { 
        synchronized(getDomLockObject()) {
            return getElement().getAttribute("lineColor");
        }
    }

    /**
     * Sets the color of the line.
     *
     * @param value the color of the line.
     */
    public void setLineColor(String value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("lineColor", stringObject);
        }
    }
    
    /**
     * Gets the margin of the component.
     *
     * @return the margin of the component.
     */
    public String getMargin() { 
        synchronized(getDomLockObject()) {
            return getElement().getAttribute("margin");
        }
    }

    /**
     * Sets the margin of the component.
     *
     * @param value the margin of the component.
     */
    public void setMargin(String value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("margin", stringObject);
        }
    }

    /**
     * Gets the name of this component.
     *
     * @return the name of this component.
     */
    public String getName() { 
        synchronized(getDomLockObject()) {
            return getElement().getAttribute("name");
        }
    }

    /**
     * Sets the name of this component.
     *
     * @param value the name of this component.
     */
    public void setName(String value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("name", stringObject);
        }
    }

    /**
     * @return an <code>Vector</code> containing the registered ActiveGainedListeners.
     */
    public Vector getActiveGainedListeners() {
	    // The listener list is fetched under the DOM lock, the same lock that add and remove take,
	    // so a lookup never runs at the same time as a change to the registrations.
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addActiveGainedListener(IActiveListener listener) {
	// Registration and removal take the DOM lock as well, so they are serialized with attribute
	// reads and writes on this component.
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONACTIVEGAINED);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeActiveGainedListener(IActiveListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONACTIVEGAINED);
	    }
    }
    
    /**
     * @return an <code>Vector</code> containing the registered ActiveLostListeners.
     */
    public Vector getActiveLostListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addActiveLostListener(IActiveListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONACTIVELOST);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeActiveLostListener(IActiveListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONACTIVELOST);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered BeforeActiveLostListeners.
     */
    public Vector getBeforeActiveLostListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONBEFOREACTIVELOST);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered ContextMenuListeners.
     */
    public Vector getContextMenuListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addContextMenuListener(IContextMenuListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONCONTEXTMENU);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeContextMenuListener(IContextMenuListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONCONTEXTMENU);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered CreateListeners.
     */
    public Vector getCreateListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONCREATE);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addCreateListener(ICreateListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONCREATE);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeCreateListener(ICreateListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONCREATE);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered DoubleClickListeners.
     */
    public Vector getDoubleClickListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addDoubleClickListener(IMouseListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONDOUBLECLICK);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeDoubleClickListener(IMouseListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONDOUBLECLICK);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered DragDropListeners.
     */
    public Vector getDragDropListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONDRAGDROP);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addDragDropListener(IDragDropListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONDRAGDROP);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeDragDropListener(IDragDropListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONDRAGDROP);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered DragEndListeners.
     */
    public Vector getDragEndListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONDRAGEND);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addDragEndListener(IDragEndListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONDRAGEND);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeDragEndListener(IDragEndListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONDRAGEND);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered DragStartListeners.
     */
    public Vector getDragStartListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONDRAGSTART);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addDragStartListener(IDragStartListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONDRAGSTART);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeDragStartListener(IDragStartListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONDRAGSTART);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered MouseDownListeners.
     */
    public Vector getMouseDownListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addMouseDownListener(IMouseListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONMOUSEDOWN);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeMouseDownListener(IMouseListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONMOUSEDOWN);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered MouseDragListeners.
     */
    public Vector getMouseDragListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addMouseDragListener(IMouseListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONMOUSEDRAG);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeMouseDragListener(IMouseListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONMOUSEDRAG);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered MouseMoveListeners.
     */
    public Vector getMouseMoveListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addMouseMoveListener(IMouseListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONMOUSEMOVE);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeMouseMoveListener(IMouseListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONMOUSEMOVE);
	    }
    }
    
    /**
     * @return an <code>Vector</code> containing the registered MouseOutListeners.
     */
    public Vector getMouseOutListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addMouseOutListener(IMouseListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONMOUSEOUT);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeMouseOutListener(IMouseListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONMOUSEOUT);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered MouseOverListeners.
     */
    public Vector getMouseOverListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addMouseOverListener(IMouseListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONMOUSEOVER);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeMouseOverListener(IMouseListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONMOUSEOVER);
	    }
    }

    /**
     * @return an <code>Vector</code> containing the registered MouseUpListeners.
     */
    public Vector getMouseUpListeners() {
	    synchronized(getDomLockObject()) {
	        return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    /**
     * Registers the specified listener.
     */
    public void addMouseUpListener(IMouseListener listener) {
	synchronized(getDomLockObject()) {
        addEventListener(listener, EventType.ONMOUSEUP);
	    }
    }

    /**
     * Removes the specified listener.
     */
    public void removeMouseUpListener(IMouseListener listener) {
	    synchronized(getDomLockObject()) {
	        removeEventListener(listener, EventType.ONMOUSEUP);
	    }
    }


    /**
     * Gets the popup component referenced by the popup attribute. 
     *
     * @return the popup component, or null if none is set.
     */
    public Component getPopup() { 
        synchronized(getDomLockObject()) {
            // The popup is stored as a reference string made of '#' followed by the target
            // component's id, as written by setPopup.
            String value = getElement().getAttribute("popup");
            // Anything of one character or less, including a lone "#", means no popup. The first
            // character is dropped without checking that it is '#'; for example "#menu1" looks up
            // "menu1", and "xmenu1" would do the same.
            if (value != null && value.length() > 1)
                return findComponent(value.substring(1));
            else
                return null;
        }
    }

    /**
     * Sets the popup component, referenced by its id.
     *
     * @param value the popup component.
     */
    public void setPopup(Component value) { 
        synchronized(getDomLockObject()) {
            // The char '#' followed by a String concatenates into text, for example an id of
            // "menu1" stores "#menu1". A null value throws NullPointerException, and a component
            // with a null id stores "#null".
            String stringObject = '#' + value.getId();
            getElement().setAttribute("popup", stringObject);
        }
    }

    /**
     * Gets the visibility of the popup component.
     *
     * @return true, if popup component is visible.
     */
    public boolean getPopupVisible() { 
        synchronized(getDomLockObject()) {
            // A missing popupVisible attribute reads as false.
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }

    /**
     * Sets the visibility of the popup component.
     *
     * @param value true, if popup component is visible.
     */
    public void setPopupVisible(boolean value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("popupVisible", stringObject);
        }
    }


    /**
     * Gets the tooltip that appears when the user hovers the 
     * mouse pointer over the component.
     *
     * @return the tooltip that appears when the user hovers
     */
    public String getTooltip() { 
        synchronized(getDomLockObject()) {
            return getElement().getAttribute("tooltip");
        }
    }

    /**
     * Sets the tooltip that appears when the user hovers the 
     * mouse pointer over the component.
     *
     * @param value the tooltip that appears when the user hovers
     */
    public void setTooltip(String value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("tooltip", stringObject);
        }
    }

    /**
     * Determines if the component should be visible on the screen.
     *
     * @return true if the component should be visible on the screen.
     */
    public boolean getVisible() { 
        synchronized(getDomLockObject()) {
            // A missing visible attribute reads as false, so a new separator reports itself as
            // hidden until setVisible(true) is called.
            return (Boolean.valueOf(getElement().getAttribute("visible")).booleanValue());
        }
    }

    /**
     * Sets the visible attribute.
     *
     * @param value whether the component is visible on the screen.
     */
    public void setVisible(boolean value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("visible", stringObject);
        }
    }

    /**
     * Gets the width of a component in pixels.
     *
     * @return the width of a component in pixels.
     */
    public int getWidth() { 
        synchronized(getDomLockObject()) {
            // Throws NumberFormatException if the width was never set or does not hold a whole
            // number.
            return Integer.parseInt(getElement().getAttribute("width"));
        }
    }

    /**
     * Sets the width of a component in pixels.
     *
     * @param value the width of a component in pixels.
     */
    public void setWidth(int value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("width", stringObject);
        }
    }

    /**
     * Gets the x position of the component relative to where it resides in 
     * its parent.
     *
     * @return the x position of the component relative to where it resides in 
     *  its parent.
     */
    public int getX() { 
        synchronized(getDomLockObject()) {
            // Throws NumberFormatException if x was never set or does not hold a whole number;
            // negative values such as "-5" parse correctly.
            return Integer.parseInt(getElement().getAttribute("x"));
        }
    }

    /**
     * Sets the x position of the component relative to where it resides in 
     * its parent.
     *
     * @param value the x position of the component relative to where it resides in 
     *  its parent.
     */
    public void setX(int value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("x", stringObject);
        }
    }

    /**
     * The y position of the component relative to where it resides in its parent.
     *
     * @return  the y position of the component, in relation to where it resides in its parent.
     */
    public int getY() { 
        synchronized(getDomLockObject()) {
            // Throws NumberFormatException if y was never set or does not hold a whole number.
            return Integer.parseInt(getElement().getAttribute("y"));
        }
    }

    /**
     * Sets the y position of the component relative to where it resides in 
     * its parent.
     *
     * @param value the y position of the component, relative to where it resides in 
     * its parent.
     */
    public void setY(int value) { 
        synchronized(getDomLockObject()) {
            String stringObject = String.valueOf(value);
            getElement().setAttribute("y", stringObject);
        }
    }

    /**
     * Dispatches an event to the listeners registered for its type; event
     * types not handled here are passed to the superclass.
     *
     * @param root the application the event belongs to.
     * @param parameterList the parameters passed with an event.
     */
    public void handleEvent(Application root, IEventParameters parameterList) {

        // The "event" parameter names the event type, and that type alone decides which listener
        // list is used.
        EventType eventType = EventType.findType(parameterList.getParameter("event"));

        // At most one of these is assigned per call; each is built only inside its own branch, and
        // only when that branch finds a non-null list.
        ActiveEvent activeEvent = null;
        BeforeActiveLostEvent beforeactivelostEvent = null;
        ContextMenuEvent contextmenuEvent = null;
        CreateEvent createEvent = null;
        DragDropEvent dragdropEvent = null;
        DragEndEvent dragendEvent = null;
        DragStartEvent dragstartEvent = null;
        MouseEvent mouseEvent = null;
    
        // Every handled type ends in a return, so a matched type is never passed on to the
        // superclass, even when it has no listeners.
        if (eventType == EventType.ONACTIVEGAINED) {
            Vector list = getActiveGainedListeners();
            // A null list means no listeners are registered for this type; no event object is
            // built and the call just returns.
            if (list != null) {
                // One event object is built per dispatch and handed to every listener in turn, so
                // a change one listener makes to it is visible to the listeners after it.
                activeEvent = new ActiveEvent(parameterList,root);
                // Listeners run one after another in the order the Vector holds them, on the
                // calling thread, and without the DOM lock held during processEvent. If a listener
                // throws, the listeners after it are skipped.
                for (int i=0; i < list.size(); i++) {
                    ((IActiveListener)list.elementAt(i)).processEvent(activeEvent);
                }
            }
            // Returning here keeps the superclass from handling this event a second time.
            return;
        } else if (eventType == EventType.ONACTIVELOST) {
            Vector list = getActiveLostListeners();
            if (list != null) {
                // Gained and lost share the ActiveEvent class and IActiveListener, so the listener
                // cannot tell them apart by type; only the list it was registered on separates
                // them.
                activeEvent = new ActiveEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IActiveListener)list.elementAt(i)).processEvent(activeEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONBEFOREACTIVELOST) {
            Vector list = getBeforeActiveLostListeners();
            if (list != null) {
                // This is the only branch that uses BeforeActiveLostEvent. It is kept separate
                // from the ActiveEvent of the lost branch, which has its own list.
                beforeactivelostEvent = new BeforeActiveLostEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IBeforeActiveLostListener)list.elementAt(i)).processEvent(beforeactivelostEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONCONTEXTMENU) {
            Vector list = getContextMenuListeners();
            if (list != null) {
                contextmenuEvent = new ContextMenuEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IContextMenuListener)list.elementAt(i)).processEvent(contextmenuEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONCREATE) {
            Vector list = getCreateListeners();
            if (list != null) {
                createEvent = new CreateEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((ICreateListener)list.elementAt(i)).processEvent(createEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONDOUBLECLICK) {
            Vector list = getDoubleClickListeners();
            if (list != null) {
                // Double-click and the five mouse branches below all use MouseEvent and
                // IMouseListener. The branch chosen, and so the list used, is the only thing that
                // separates these event types.
                mouseEvent = new MouseEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONDRAGDROP) {
            Vector list = getDragDropListeners();
            if (list != null) {
                dragdropEvent = new DragDropEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IDragDropListener)list.elementAt(i)).processEvent(dragdropEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONDRAGEND) {
            Vector list = getDragEndListeners();
            if (list != null) {
                dragendEvent = new DragEndEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IDragEndListener)list.elementAt(i)).processEvent(dragendEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONDRAGSTART) {
            Vector list = getDragStartListeners();
            if (list != null) {
                dragstartEvent = new DragStartEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IDragStartListener)list.elementAt(i)).processEvent(dragstartEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEDOWN) {
            Vector list = getMouseDownListeners();
            if (list != null) {
                // The cast to IMouseListener holds because addMouseDownListener accepts only that
                // type for this list.
                mouseEvent = new MouseEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEDRAG) {
            Vector list = getMouseDragListeners();
            if (list != null) {
                // A drag is reported through this mouse list, separately from the DragStart,
                // DragEnd and DragDrop lists above, which use their own event classes.
                mouseEvent = new MouseEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEMOVE) {
            Vector list = getMouseMoveListeners();
            if (list != null) {
                mouseEvent = new MouseEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEOUT) {
            Vector list = getMouseOutListeners();
            if (list != null) {
                // Mouse-out listeners get a fresh MouseEvent, built from this call's parameters
                // only.
                mouseEvent = new MouseEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEOVER) {
            Vector list = getMouseOverListeners();
            if (list != null) {
                mouseEvent = new MouseEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEUP) {
            Vector list = getMouseUpListeners();
            if (list != null) {
                mouseEvent = new MouseEvent(parameterList,root);
                for (int i=0; i < list.size(); i++) {
                    ((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        }

        // event types not handled by this component go to the superclass
        
        super.handleEvent(root, parameterList);
    }
        
}
