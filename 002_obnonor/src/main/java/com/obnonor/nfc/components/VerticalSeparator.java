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
 * A separator component whose whole state lives in the attributes of its XML element. Each
 * accessor reads or writes one attribute under the DOM lock, and handleEvent sends the event types
 * listed there to the listeners registered under the same EventType.
 */
public class VerticalSeparator extends Component {
    //--  constructors -----------------------------------------------------------------------
    VerticalSeparator(Element e) {
        // Wraps an element that already exists and adds no attributes, so every getter reflects
        // whatever that element already carries.
        super.setElement(e);
    }

    /**
     * Creates a VerticalSeparator object.
     */
    public VerticalSeparator() {
        // The new element has no attributes yet. Until they are set, the boolean getters return
        // false and the int getters throw NumberFormatException.
        this(Component.createElement("verticalSeparator"));
    }
    //-------------
    //- accessors -
    //-------------

    /**
     * Gets the background color of the separator.
     * @return The bgColor.
     */
    public String getBgColor() {
        // Every accessor synchronizes on the same DOM lock, so one attribute read or write does
        // not overlap another accessor using that lock. A getter followed by a setter takes the
        // lock twice and is not one atomic step.
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("bgColor");
        }
    }
    /**
     * Sets the background color of the separator.
     * @param aBgColor The bgColor.
     */
    public void setBgColor(String aBgColor) {
        synchronized (getDomLockObject()) {
            // String.valueOf turns a null reference into the text "null". Passing null therefore
            // stores that four-letter text rather than clearing the attribute, and getBgColor
            // returns "null" afterwards.
            String value = String.valueOf(aBgColor);
            getElement().setAttribute("bgColor", value);
        }
    }

    /**
     * Gets the border color of the separator.
     * @return The borderColor.
     */
    public String getBorderColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderColor");
        }
    }
    /**
     * Sets the border color of the separator.
     * @param aBorderColor The borderColor.
     */
    public void setBorderColor(String aBorderColor) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aBorderColor);
            getElement().setAttribute("borderColor", value);
        }
    }

    /**
     * Gets the size of the borders corners.
     * @return The borderCorner.
     */
    public String getBorderCorner() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderCorner");
        }
    }
    /**
     * Sets the size of the borders corners.
     * @param aBorderCorner The borderCorner.
     */
    public void setBorderCorner(String aBorderCorner) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aBorderCorner);
            getElement().setAttribute("borderCorner", value);
        }
    }

    /**
     * Gets the style of the border.
     * @return The borderStyle.
     */
    public BorderStyleType getBorderStyle() {
        synchronized (getDomLockObject()) {
            // The setter stores the type's toString text, and this getter maps the stored text
            // back through findType. A round trip therefore returns the same type only if findType
            // recognises that text.
            return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
        }
    }
    /**
     * Sets the style of the border.
     * @param aBorderStyle The borderStyle.
     */
    public void setBorderStyle(BorderStyleType aBorderStyle) {
        synchronized (getDomLockObject()) {
            // A null type is stored as the text "null", the same as the String setters.
            String value = String.valueOf(aBorderStyle);
            getElement().setAttribute("borderStyle", value);
        }
    }

    /**
     * Gets the width of the border.
     * @return The borderWidth.
     */
    public String getBorderWidth() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderWidth");
        }
    }
    /**
     * Sets the width of the border.
     * @param aBorderWidth The borderWidth.
     */
    public void setBorderWidth(String aBorderWidth) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aBorderWidth);
            getElement().setAttribute("borderWidth", value);
        }
    }

    /**
     * Gets the type of cursor displayed when the mouse cursor passes over the separator.
     * @return The cursor.
     */
    public CursorType getCursor() {
        synchronized (getDomLockObject()) {
            // Works the same way as getBorderStyle: the stored text is mapped back through
            // CursorType.findType.
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }
    /**
     * Sets the type of cursor displayed when the mouse cursor passes over the separator.
     * @param aCursor The cursor.
     */
    public void setCursor(CursorType aCursor) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aCursor);
            getElement().setAttribute("cursor", value);
        }
    }

    /**
     * Gets whether the component is draggable or not.
     * @return <code>true</code> if draggable; <code>false</code> if not draggable.
     */
    public boolean getDraggable() {
        synchronized (getDomLockObject()) {
            // Boolean.valueOf is true only for "true" in any letter case. A missing attribute, or
            // text such as "yes" or "1", reads as false.
            return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
        }
    }
    /**
     * Sets whether the component is draggable or not.
     * @param aDraggable <code>true</code> if draggable; <code>false</code> if not draggable.
     */
    public void setDraggable(boolean aDraggable) {
        synchronized (getDomLockObject()) {
            // The setter always writes "true" or "false", which the getter reads back unchanged.
            String value = String.valueOf(aDraggable);
            getElement().setAttribute("draggable", value);
        }
    }

    /**
     * Gets whether the separator is droppable or not.
     * @return <code>true</code> if droppable; <code>false</code> if not droppable.
     */
    public boolean getDroppable() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
        }
    }
    /**
     * Sets whether the separator is droppable or not.
     * @param aDroppable <code>true</code> if droppable; <code>false</code> if not droppable.
     */
    public void setDroppable(boolean aDroppable) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aDroppable);
            getElement().setAttribute("droppable", value);
        }
    }

    /**
     * Gets whether the component is enabled or not.
     * @return <code>true</code> if enabled; <code>false</code> if not enabled/disabled.
     */
    public boolean getEnabled() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
        }
    }
    /**
     * Sets whether the component is enabled or not.
     * @param aEnabled <code>true</code> if enabled; <code>false</code> if not enabled/disabled.
     */
    public void setEnabled(boolean aEnabled) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aEnabled);
            getElement().setAttribute("enabled", value);
        }
    }

    /**
     * Gets whether the component is focused or not.
     * @return <code>true</code> if focused; <code>false</code> if not focused.
     */
    public boolean getFocused() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
    }
    /**
     * Sets whether the component is focused or not.
     * @param aFocused <code>true</code> if focused; <code>false</code> if not focused.
     */
    public void setFocused(boolean aFocused) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aFocused);
            getElement().setAttribute("focused", value);
        }
    }

    /**
     * Gets the height of the separator.
     * @return The height.
     */
    public int getHeight() {
        synchronized (getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException when the attribute is missing or
            // empty, carries a unit such as "10px", or lies outside the int range. A value such as
            // "-5" parses to -5.
            return Integer.parseInt(getElement().getAttribute("height"));
        }
    }
    /**
     * Sets the height of the separator.
     * @param aHeight The height.
     */
    public void setHeight(int aHeight) {
        synchronized (getDomLockObject()) {
            // The setter writes a plain decimal such as "120", so any value stored through
            // setHeight always parses back in getHeight.
            String value = String.valueOf(aHeight);
            getElement().setAttribute("height", value);
        }
    }

    /**
     * Gets the id of the Component.
     * @return The id.
     */
    public String getId() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("id");
        }
    }
    /**
     * Sets the id of the Component.
     * @param aId The id.
     */
    public void setId(String aId) {
        synchronized (getDomLockObject()) {
            // A null id is stored as the text "null", and setPopup on another component would then
            // write the reference "#null".
            String value = String.valueOf(aId);
            getElement().setAttribute("id", value);
        }
    }

    /**
     * Gets whether any events are ignored or not.
     * @return <code>true</code> if ignore events; <code>false</code> if not ignore events.
     */
    public boolean getIgnoreEvents() {
        synchronized (getDomLockObject()) {
            // handleEvent in this class does not read this attribute before dispatching.
            return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
        }
    }
    /**
     * Sets whether any events are ignored or not.
     * @param aIgnoreEvents <code>true</code> if ignore events; <code>false</code> if not ignore events.
     */
    public void setIgnoreEvents(boolean aIgnoreEvents) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aIgnoreEvents);
            getElement().setAttribute("ignoreEvents", value);
        }
    }

    /**
     * Gets the image which should be used for the separator background.
     * @return The imgBackground.
     */
    public String getImgBackground() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("imgBackground");
        }
    }
    /**
     * Sets the image which should be used for the separator background.
     * @param aImgBackground The imgBackground.
     */
    public void setImgBackground(String aImgBackground) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aImgBackground);
            getElement().setAttribute("imgBackground", value);
        }
    }

    /**
     * Gets the line color of the separator.
     * @return The lineColor.
     */
    public String getLineColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("lineColor");
        }
    }
    /**
     * Sets the line color of the separator.
     * @param aLineColor The lineColor.
     */
    public void setLineColor(String aLineColor) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aLineColor);
            getElement().setAttribute("lineColor", value);
        }
    }

    /**
     * Gets the margin of the separator.
     * @return The margin.
     */
    public String getMargin() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("margin");
        }
    }
    /**
     * Sets the margin of the separator.
     * @param aMargin The margin.
     */
    public void setMargin(String aMargin) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aMargin);
            getElement().setAttribute("margin", value);
        }
    }

    /**
     * Gets the name of the Component.
     * @return The name.
     */
    public String getName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("name");
        }
    }
    /**
     * Sets the name of the Component.
     * @param aName The name.
     */
    public void setName(String aName) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aName);
            getElement().setAttribute("name", value);
        }
    }

    //-------------
    //-  Listeners -
    //-------------

    /**
     * Gets all of the Active Gained Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getActiveGainedListeners() {
        synchronized (getDomLockObject()) {
            // handleEvent treats a null result from this lookup as meaning no listeners are
            // registered.
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }
    /**
     * Adds an Active Gained Listener.
     * @param anActiveListener The <code>IActiveListener</code>.
     */
    public void addActiveGainedListener(IActiveListener anActiveListener) {
        synchronized (getDomLockObject()) {
            // The add, remove and get methods for one kind of event, plus its branch in
            // handleEvent, must all use the same EventType constant. Otherwise a listener is
            // stored under a key that is never dispatched.
            addEventListener(anActiveListener, EventType.ONACTIVEGAINED);
        }
    }
    /**
     * Remove an active Gained Listener.
     * @param anActiveListener The <code>IActiveListener</code>.
     */
    public void removeActiveGainedListener(IActiveListener anActiveListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(anActiveListener, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Gets all of the Active Lost Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }
    /**
     * Adds an Active Lost Listeners.
     * @param anActiveListener The <code>IActiveListener</code>.
     */
    public void addActiveLostListener(IActiveListener anActiveListener) {
        synchronized (getDomLockObject()) {
            addEventListener(anActiveListener, EventType.ONACTIVELOST);
        }
    }
    /**
     * Remove an Active Lost Listeners.
     * @param anActiveListener The <code>IActiveListener</code>.
     */
    public void removeActiveLostListener(IActiveListener anActiveListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(anActiveListener, EventType.ONACTIVELOST);
        }
    }

    /**
     * Gets all of the Before Active Lost Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getBeforeActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }
    /**
     * Adds a Before Active Lost Listeners.
     * @param anActiveListener The <code>IBeforeActiveLostListener</code>.
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener anActiveListener) {
        synchronized (getDomLockObject()) {
            addEventListener(anActiveListener, EventType.ONBEFOREACTIVELOST);
        }
    }
    /**
     * Remove a Before Active Lost Listeners.
     * @param anActiveListener The <code>IBeforeActiveLostListener</code>.
     */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener anActiveListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(anActiveListener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Gets all of the Context Menu Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getContextMenuListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }
    /**
     * Adds a Context Menu Listeners.
     * @param aContextMenuListener The <code>IContextMenuListener</code>.
     */
    public void addContextMenuListener(IContextMenuListener aContextMenuListener) {
        synchronized (getDomLockObject()) {
            addEventListener(aContextMenuListener, EventType.ONCONTEXTMENU);
        }
    }
    /**
     * Remove a Context Menu Listeners.
     * @param aContextMenuListener The <code>IContextMenuListener</code>.
     */
    public void removeContextMenuListener(IContextMenuListener aContextMenuListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aContextMenuListener, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Gets all of the Create Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getCreateListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCREATE);
        }
    }
    /** Adds a Create Listener.
    * @param aCreateListener The <code>ICreateListener</code>.
    */
    public void addCreateListener(ICreateListener aCreateListener) {
        synchronized (getDomLockObject()) {
            addEventListener(aCreateListener, EventType.ONCREATE);
        }
    }
    /**
     * Remove a Create Listeners.
     * @param aCreateListener The <code>ICreateListener</code>.
     */
    public void removeCreateListener(ICreateListener aCreateListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aCreateListener, EventType.ONCREATE);
        }
    }

    /**
     * Gets all of the Double Click Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getDoubleClickListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }
    /** Adds a Double Click Listener.
    * @param aDoubleClickListener The <code>IMouseListener</code>.
    */
    public void addDoubleClickListener(IMouseListener aDoubleClickListener) {
        synchronized (getDomLockObject()) {
            // The listener is stored under ONDOUBLECLICK even though its type is the general
            // IMouseListener.
            addEventListener(aDoubleClickListener, EventType.ONDOUBLECLICK);
        }
    }
    /**
     * Remove a Double Click Listeners.
     * @param aDoubleClickListener The <code>IMouseListener</code>.
     */
    public void removeDoubleClickListener(IMouseListener aDoubleClickListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aDoubleClickListener, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Gets all of the Drag Drop Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getDragDropListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }
    /** Adds a Drag Drop Listener.
    * @param aDragDropListener The <code>IDragDropListener</code>.
    */
    public void addDragDropListener(IDragDropListener aDragDropListener) {
        synchronized (getDomLockObject()) {
            addEventListener(aDragDropListener, EventType.ONDRAGDROP);
        }
    }
    /**
     * Remove a Drag Drop Listeners.
     * @param aDragDropListener The <code>IDragDropListener</code>.
     */
    public void removeDragDropListener(IDragDropListener aDragDropListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aDragDropListener, EventType.ONDRAGDROP);
        }
    }

    /**
     * Gets all of the Drag End Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getDragEndListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }
    /** Adds a Drag End Listener.
    * @param aDragEndListener The <code>IDragEndListener</code>.
    */
    public void addDragEndListener(IDragEndListener aDragEndListener) {
        synchronized (getDomLockObject()) {
            addEventListener(aDragEndListener, EventType.ONDRAGEND);
        }
    }
    /**
     * Remove a Drag End Listeners.
     * @param aDragEndListener The <code>IDragEndListener</code>.
     */
    public void removeDragEndListener(IDragEndListener aDragEndListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aDragEndListener, EventType.ONDRAGEND);
        }
    }

    /**
     * Gets all of the Drag Start Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getDragStartListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }
    /** Adds a Drag Start Listener.
    * @param aDragStartListener The <code>IDragStartListener</code>.
    */
    public void addDragStartListener(IDragStartListener aDragStartListener) {
        synchronized (getDomLockObject()) {
            addEventListener(aDragStartListener, EventType.ONDRAGSTART);
        }
    }
    /**
     * Remove a Drag Start Listeners.
     * @param aDragStartListener The <code>IDragStartListener</code>.
     */
    public void removeDragStartListener(IDragStartListener aDragStartListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aDragStartListener, EventType.ONDRAGSTART);
        }
    }

    /**
     * Gets all of the Mouse Down Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getMouseDownListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }
    /** Adds a Mouse Down Listener.
    * @param aMouseDownListener The <code>IMouseListener</code>.
    */
    public void addMouseDownListener(IMouseListener aMouseDownListener) {
        synchronized (getDomLockObject()) {
            addEventListener(aMouseDownListener, EventType.ONMOUSEDOWN);
        }
    }
    /**
     * Remove a Mouse Down Listeners.
     * @param aMouseDownListener The <code>IMouseListener</code>.
     */
    public void removeMouseDownListener(IMouseListener aMouseDownListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aMouseDownListener, EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Gets all of the Mouse Drag Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getMouseDragListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }
    /** Adds a Mouse Drag Listener.
    * @param aMouseDragListener The <code>IMouseListener</code>.
    */
    public void addMouseDragListener(IMouseListener aMouseDragListener) {
        synchronized (getDomLockObject()) {
            addEventListener(aMouseDragListener, EventType.ONMOUSEDRAG);
        }
    }
    /**
     * Remove a Mouse Drag Listeners.
     * @param aMouseDragListener The <code>IMouseListener</code>.
     */
    public void removeMouseDragListener(IMouseListener aMouseDragListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aMouseDragListener, EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Gets all of the Mouse Move Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getMouseMoveListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }
    /** Adds a Mouse Move Listener.
    * @param aMouseMoveListener The <code>IMouseListener</code>.
    */
    public void addMouseMoveListener(IMouseListener aMouseMoveListener) {
        synchronized (getDomLockObject()) {
            addEventListener(aMouseMoveListener, EventType.ONMOUSEMOVE);
        }
    }
    /**
     * Remove a Mouse Move Listeners.
     * @param aMouseMoveListener The <code>IMouseListener</code>.
     */
    public void removeMouseMoveListener(IMouseListener aMouseMoveListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aMouseMoveListener, EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Gets all of the Mouse Out Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getMouseOutListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }
    /** Adds a Mouse Out Listener.
    * @param aMouseOutListener The <code>IMouseListener</code>.
    */
    public void addMouseOutListener(IMouseListener aMouseOutListener) {
        synchronized (getDomLockObject()) {
            addEventListener(aMouseOutListener, EventType.ONMOUSEOUT);
        }
    }
    /**
     * Remove a Mouse Out Listeners.
     * @param aMouseOutListener The <code>IMouseListener</code>.
     */
    public void removeMouseOutListener(IMouseListener aMouseOutListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aMouseOutListener, EventType.ONMOUSEOUT);
        }
    }

    /**
     * Gets all of the Mouse Over Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getMouseOverListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }
    /** Adds a Mouse Over Listener.
    * @param aMouseOverListener The <code>IMouseListener</code>.
    */
    public void addMouseOverListener(IMouseListener aMouseOverListener) {
        synchronized (getDomLockObject()) {
            addEventListener(aMouseOverListener, EventType.ONMOUSEOVER);
        }
    }
    /**
     * Remove a Mouse Over Listeners.
     * @param aMouseOverListener The <code>IMouseListener</code>.
     */
    public void removeMouseOverListener(IMouseListener aMouseOverListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aMouseOverListener, EventType.ONMOUSEOVER);
        }
    }

    /**
     * Gets all of the Mouse Up Listeners.
     * @return <code>Vector</code> of the Listeners.
     */
    public Vector getMouseUpListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }
    /** Adds a Mouse Up Listener.
    * @param aMouseUpListener The <code>IMouseListener</code>.
    */
    public void addMouseUpListener(IMouseListener aMouseUpListener) {
        synchronized (getDomLockObject()) {
            addEventListener(aMouseUpListener, EventType.ONMOUSEUP);
        }
    }
    /**
     * Remove a Mouse Up Listeners.
     * @param aMouseUpListener The <code>IMouseListener</code>.
     */
    public void removeMouseUpListener(IMouseListener aMouseUpListener) {
        synchronized (getDomLockObject()) {
            removeEventListener(aMouseUpListener, EventType.ONMOUSEUP);
        }
    }

    /**
     * Gets the popup of the separator.
     * @return The popup.
     */
    public Component getPopup() {
        synchronized (getDomLockObject()) {
            // The popup is stored as a reference made of "#" followed by the popup's id, and this
            // getter drops the first character and looks up the rest. For example, "#menu1"
            // resolves through findComponent("menu1"). The first character is dropped without
            // checking that it is "#", so "xmenu1" would also look up "menu1".
            String aPopup = getElement().getAttribute("popup");
            // The length must be greater than 1 because a missing attribute, an empty value or a
            // lone "#" leaves no id to look up, so all three return null.
            if (aPopup != null && aPopup.length() > 1) {
                return findComponent(aPopup.substring(1));
            }
            return null;
        }
    }
    /**
     * Sets the popup of the separator.
     * @param aPopup The popup.
     */
    public void setPopup(Component aPopup) {
        synchronized (getDomLockObject()) {
            // A null aPopup throws NullPointerException here. The id is copied into the attribute
            // at this moment, so renaming the popup later leaves this reference pointing at the
            // old id.
            String value = "#"+aPopup.getId();
            getElement().setAttribute("popup", value);
        }
    }

    /**
     * Gets whether the popup is visible or not.
     * @return <code>true</code> if visible; <code>false</code> if not visible.
     */
    public boolean getPopupVisible() {
        synchronized (getDomLockObject()) {
            // This only reads the stored flag. Nothing in this class shows or hides the popup when
            // it changes.
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }
    /**
     * Sets whether the popup is visible or not.
     * @param aPopupVisible <code>true</code> if visible; <code>false</code> if not visible.
     */
    public void setPopupVisible(boolean aPopupVisible) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aPopupVisible);
            // Only the attribute is written here, and no popup is looked up or checked.
            getElement().setAttribute("popupVisible", value);
        }
    }

    /**
     * Gets the tooltip of the separator.
     * @return The tooltip.
     */
    public String getTooltip() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("tooltip");
        }
    }
    /**
     * Sets the tooltip of the separator.
     * @param aTooltip The tooltip.
     */
    public void setTooltip(String aTooltip) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aTooltip);
            getElement().setAttribute("tooltip", value);
        }
    }

    /**
     * Gets whether the component is visible or not.
     * @return <code>true</code> if visible; <code>false</code> if not visible.
     */
    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }
    /**
     * Sets whether the component is visible or not.
     * @param aVisible <code>true</code> if visible; <code>false</code> if not visible.
     */
    public void setVisible(boolean aVisible) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aVisible);
            getElement().setAttribute("visible", value);
        }
    }

    /**
     * Gets the width of the separator.
     * @return The width.
     */
    public int getWidth() {
        synchronized (getDomLockObject()) {
            // Parses like getHeight, so a missing or non-numeric width throws
            // NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("width"));
        }
    }
    /**
     * Sets the width of the separator.
     * @param aWidth The width.
     */
    public void setWidth(int aWidth) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aWidth);
            getElement().setAttribute("width", value);
        }
    }

    /**
     * Gets the X coordinate of the separator.
     * @return The x.
     */
    public int getX() {
        synchronized (getDomLockObject()) {
            // Negative coordinates such as "-20" parse normally. A missing x attribute throws
            // NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("x"));
        }
    }
    /**
     * Sets the X coordinate of the separator.
     * @param aX The x.
     */
    public void setX(int aX) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aX);
            getElement().setAttribute("x", value);
        }
    }

    /**
     * Gets the Y coordinate of the separator.
     * @return The y.
     */
    public int getY() {
        synchronized (getDomLockObject()) {
            // The same parsing rules as getX apply to y.
            return Integer.parseInt(getElement().getAttribute("y"));
        }
    }
    /**
     * Sets the Y coordinate of the separator.
     * @param aY The y.
     */
    public void setY(int aY) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(aY);
            getElement().setAttribute("y", value);
        }
    }

    /**
     * Dispatches an event sent to the Component to the registered listeners.
     * @param aApplication The Application object.
     * @param aEventParameters The IEventParameters object.
     */
    public void handleEvent(Application aApplication, IEventParameters aEventParameters) {
        // The event name comes from the "event" parameter. Any result that is not one of the
        // EventType constants tested below, including the result for a missing or unknown name,
        // goes to Component.handleEvent.
        EventType eventType = EventType.findType(aEventParameters.getParameter("event"));
        //find the event type
        if (eventType == EventType.ONACTIVEGAINED) {
            // This method does not hold the DOM lock itself. The getter takes the lock only while
            // fetching the Vector, so the listeners below run without this method holding it.
            Vector listeners = (Vector)getActiveGainedListeners();
            // A null Vector means nothing is dispatched and no event object is built. An empty
            // Vector still builds the event but calls no listener.
            if (listeners != null) {
                // One event object is shared by every listener in this loop, so a change one
                // listener makes to it is seen by the listeners after it.
                ActiveEvent event = new ActiveEvent(aEventParameters, aApplication);
                // Listeners run in Vector order on the calling thread, and an exception from one
                // stops the rest. size() is re-read on every pass, so adding to or removing from
                // this same Vector during dispatch changes how many listeners run. An element that
                // is not an IActiveListener fails the cast with ClassCastException.
                for (int i=0; i<listeners.size(); i++) {
                    ((IActiveListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONACTIVELOST) {
            Vector listeners = (Vector)getActiveLostListeners();
            if (listeners != null) {
                ActiveEvent event = new ActiveEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IActiveListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONBEFOREACTIVELOST) {
            Vector listeners = (Vector)getBeforeActiveLostListeners();
            if (listeners != null) {
                // Only the before-active-lost branch builds a BeforeActiveLostEvent. The gained
                // and lost branches above both build the same ActiveEvent type.
                BeforeActiveLostEvent event = new BeforeActiveLostEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IBeforeActiveLostListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONCONTEXTMENU) {
            Vector listeners = (Vector)getContextMenuListeners();
            if (listeners != null) {
                ContextMenuEvent event = new ContextMenuEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IContextMenuListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONCREATE) {
            Vector listeners = (Vector)getCreateListeners();
            if (listeners != null) {
                CreateEvent event = new CreateEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((ICreateListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONDOUBLECLICK) {
            // Double-click listeners are plain IMouseListener instances and receive a MouseEvent
            // like the mouse down, drag, move, out, over and up branches. They are kept apart from
            // those only by their EventType key.
            Vector listeners = (Vector)getDoubleClickListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONDRAGDROP) {
            Vector listeners = (Vector)getDragDropListeners();
            if (listeners != null) {
                DragDropEvent event = new DragDropEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IDragDropListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONDRAGEND) {
            Vector listeners = (Vector)getDragEndListeners();
            if (listeners != null) {
                DragEndEvent event = new DragEndEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IDragEndListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONDRAGSTART) {
            Vector listeners = (Vector)getDragStartListeners();
            if (listeners != null) {
                DragStartEvent event = new DragStartEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IDragStartListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONMOUSEDOWN) {
            Vector listeners = (Vector)getMouseDownListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONMOUSEDRAG) {
            Vector listeners = (Vector)getMouseDragListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONMOUSEMOVE) {
            Vector listeners = (Vector)getMouseMoveListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONMOUSEOUT) {
            Vector listeners = (Vector)getMouseOutListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONMOUSEOVER) {
            Vector listeners = (Vector)getMouseOverListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else if (eventType == EventType.ONMOUSEUP) {
            Vector listeners = (Vector)getMouseUpListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(aEventParameters, aApplication);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
        } else {
            // Event types this class has no branch for are left to the superclass, which decides
            // whether anything handles them.
            super.handleEvent(aApplication, aEventParameters);
        }
    }
}
