/*
 * Keeps a circle's settings as text attributes on one XML element and gives them typed getters and
 * setters, and routes client events to listener lists kept per event type. Each setter turns its
 * argument into text with String.valueOf and writes one attribute; each getter reads that
 * attribute back and converts it with Boolean.valueOf, Integer.parseInt or a type's findType, or
 * returns the text as is. Every accessor and listener method holds the lock from getDomLockObject,
 * so a read or write never runs alongside other work under that same lock. handleEvent reads the
 * event name from the request parameters, picks the matching listener list, builds one event
 * object and hands it to each listener in turn, and passes any other event to the superclass.
 */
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
 * This component represents a circle object. 
 */ 
public class Circle extends Component {
  
    /**
     * Wraps an element that already exists, so its current attributes become this circle's state;
     * only code in this package can call it.
     */
    Circle(Element element) {
        super();
        // The element has to be set before any accessor runs, because every getter and setter
        // reaches its data through getElement.
        super.setElement(element);
    }
    
    /**
     * Builds a new element tagged "circle" and hands it to the wrapping constructor; no attributes
     * are set here, so the int getters will throw until cx, cy, r, fontSize or stroke-width have
     * been set or come from the element.
     */
    public Circle() {
        this(Component.createElement("circle"));
    }

    /** 
     * Use anti alias. 
    */ 
    public boolean getAntiAlias() {
        // Boolean.valueOf gives true only for the text "true" in any letter case, so "TRUE" reads
        // as true while "yes", "1", an empty string or null all read as false.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("antiAlias");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Writes "true" or "false", which the getter reads back unchanged.
     */
    public void setAntiAlias(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("antiAlias", text);
        }
    }

    /** 
     * Background color. 
    */ 
    public String getBgColor() {
        // Returns the stored text as it is, with no default and no check that it is a valid color.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("bgColor");
            return value;
        }
    }

    /**
     * String.valueOf on a null String gives the four-letter text "null", so passing null stores
     * that word, and the getter then returns "null" rather than null.
     */
    public void setBgColor(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("bgColor", text);
        }
    }

    /** 
     * Border color. 
    */ 
    public String getBorderColor() {
        // Same plain-text read as the background color, under the same lock.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("borderColor");
            return value;
        }
    }

    /**
     * The value is not checked; any text, including the word "null" for a null argument, goes into
     * the attribute.
     */
    public void setBorderColor(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("borderColor", text);
        }
    }

    /** 
     * Border corners.  Enter a single value to set all corners the same radius, or four separated by a space to set each corner differently. 
    */ 
    public String getBorderCorner() {
        // The text is returned without being split, so a caller gets "4" or "2 4 6 8" as written
        // and must parse the corner values itself.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("borderCorner");
            return value;
        }
    }

    /**
     * Nothing here checks that the text holds one or four numbers; whatever is passed is written.
     */
    public void setBorderCorner(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("borderCorner", text);
        }
    }

    /** 
     * Border style. 
    */ 
    public BorderStyleType getBorderStyle() {
        // findType maps the stored text to a BorderStyleType; which type, if any, comes back for
        // missing or unknown text is up to findType.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("borderStyle");
            return BorderStyleType.findType(value);
        }
    }

    /**
     * Stores the text from the type's toString, so a value only round-trips through the getter if
     * findType accepts that same text.
     */
    public void setBorderStyle(BorderStyleType value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("borderStyle", text);
        }
    }

    /** 
     * Border width. 
    */ 
    public String getBorderWidth() {
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("borderWidth");
            return value;
        }
    }

    public void setBorderWidth(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("borderWidth", text);
        }
    }

    /** 
     * Style class. 
    */ 
    public String getStyleClass() {
        synchronized(getDomLockObject()) {
            // The attribute is named "class", not "styleClass", so code that reads the element
            // directly must use "class".
            String value = getElement().getAttribute("class");
            return value;
        }
    }

    /**
     * Writes to the "class" attribute; passing null stores the text "null".
     */
    public void setStyleClass(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("class", text);
        }
    }

    /** 
     * Cursor style. 
    */ 
    public CursorType getCursor() {
        // Converts the stored text through CursorType.findType, in the same way as the border
        // style.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("cursor");
            return CursorType.findType(value);
        }
    }

    /**
     * Writes the cursor type's toString text, which findType must accept for the getter to return
     * the same type.
     */
    public void setCursor(CursorType value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("cursor", text);
        }
    }

    /** 
     * X coordinate of the center. 
    */ 
    public int getCx() {
        // Integer.parseInt turns "42" into 42 but throws NumberFormatException on null, empty text
        // or non-integers such as "10.5", so reading cx before it has been set fails instead of
        // returning 0.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("cx");
            return Integer.parseInt(value);
        }
    }

    /**
     * Writes the plain decimal form, for example -3 becomes "-3", which parseInt reads back
     * exactly.
     */
    public void setCx(int value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("cx", text);
        }
    }

    /** 
     * Y coordinate of the center. 
    */ 
    public int getCy() {
        // Parsed the same way as cx, with the same exception when the attribute is missing or not
        // a whole number.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("cy");
            return Integer.parseInt(value);
        }
    }

    /**
     * Stored as decimal text, just like cx.
     */
    public void setCy(int value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("cy", text);
        }
    }

    /** 
     * Enable draging. 
    */ 
    public boolean getDraggable() {
        // Reads false unless the attribute holds "true" in some letter case, so a circle with no
        // draggable attribute reads as not draggable.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("draggable");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Only the attribute changes; the drag listeners registered below are kept apart from this
     * flag.
     */
    public void setDraggable(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("draggable", text);
        }
    }

    /** 
     * Enable dropping. 
    */ 
    public boolean getDroppable() {
        // Like draggable, a missing attribute reads as false.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("droppable");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Writes "true" or "false" to the droppable attribute.
     */
    public void setDroppable(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("droppable", text);
        }
    }

    /** 
     * Component enabled. 
    */ 
    public boolean getEnabled() {
        // A missing enabled attribute reads as false, not true, so callers should not take a
        // default from this getter alone.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("enabled");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Only the attribute is written; handleEvent here does not read it before calling listeners.
     */
    public void setEnabled(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("enabled", text);
        }
    }

    /** 
     * Fill color. 
    */ 
    public String getFill() {
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("fill");
            return value;
        }
    }

    public void setFill(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("fill", text);
        }
    }

    /** 
     * Focused Component. 
    */ 
    public boolean getFocused() {
        // Reports only the stored attribute, so it says what was last written or received, not
        // whether anything has focus right now.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("focused");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Writes the flag text; nothing else happens here when the value changes.
     */
    public void setFocused(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("focused", text);
        }
    }

    /** 
     * Font use anti alias. 
    */ 
    public boolean getFontAntiAlias() {
        // Same Boolean.valueOf rule: only "true" in any letter case reads as true.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("fontAntiAlias");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Stores "true" or "false" under fontAntiAlias, kept apart from the shape's own antiAlias
     * attribute.
     */
    public void setFontAntiAlias(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("fontAntiAlias", text);
        }
    }

    /** 
     * Use font bold. 
    */ 
    public boolean getFontBold() {
        // A missing fontBold attribute reads as false.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("fontBold");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Writes the bold flag as "true" or "false".
     */
    public void setFontBold(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("fontBold", text);
        }
    }

    /** 
     * Font Color. 
    */ 
    public String getFontColor() {
        // Returned as stored, with no color parsing.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("fontColor");
            return value;
        }
    }

    /**
     * A null argument is stored as the text "null".
     */
    public void setFontColor(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("fontColor", text);
        }
    }

    /** 
     * Font italic. 
    */ 
    public boolean getFontItalic() {
        // A missing fontItalic attribute reads as false.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("fontItalic");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Writes the italic flag as text.
     */
    public void setFontItalic(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("fontItalic", text);
        }
    }

    /** 
     * Font name. 
    */ 
    public String getFontName() {
        // The font name is returned as written; nothing here checks that such a font exists.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("fontName");
            return value;
        }
    }

    /**
     * Stored as given, or as "null" for a null argument.
     */
    public void setFontName(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("fontName", text);
        }
    }

    /** 
     * Font size. 
    */ 
    public int getFontSize() {
        // Parsed with Integer.parseInt, so a value like "12px" or a missing attribute throws
        // NumberFormatException; only whole numbers such as "12" read back.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("fontSize");
            return Integer.parseInt(value);
        }
    }

    /**
     * Writes the plain integer, so getFontSize always reads back what this wrote.
     */
    public void setFontSize(int value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("fontSize", text);
        }
    }

    /** 
     * Use font underline. 
    */ 
    public boolean getFontUnderline() {
        // A missing fontUnderline attribute reads as false.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("fontUnderline");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Writes the underline flag as text.
     */
    public void setFontUnderline(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("fontUnderline", text);
        }
    }

    /** 
     * Component unique ID. 
    */ 
    public String getId() {
        // setPopup on another component reads this value to build its "#id" reference, so changing
        // an id after linking leaves that reference pointing at the old text.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("id");
            return value;
        }
    }

    /**
     * Nothing here checks that the id is unique; duplicates are written as given.
     */
    public void setId(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("id", text);
        }
    }

    /** 
     * Set to true if component should ignore events. 
    */ 
    public boolean getIgnoreEvents() {
        // Reads the stored flag only; handleEvent in this class does not read it before
        // dispatching.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("ignoreEvents");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Writes "true" or "false" and changes nothing else here.
     */
    public void setIgnoreEvents(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("ignoreEvents", text);
        }
    }

    /** 
     * Background image, specify the URL, Data URL 
     * (file path format) or method to retrive the image on the server. 
    */ 
    public String getImgBackground() {
        // The text is returned as stored; loading or fetching the image is not done here.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("imgBackground");
            return value;
        }
    }

    /**
     * Any text is accepted and written without checks.
     */
    public void setImgBackground(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("imgBackground", text);
        }
    }

    /** 
     * Component margin in pixels. A space separated string of 
     * numeric values representing up to 4 margin values. 
    */ 
    public String getMargin() {
        // The margin text is returned without being split into numbers.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("margin");
            return value;
        }
    }

    /**
     * The text is written as given, for example "4" or "4 8 4 8".
     */
    public void setMargin(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("margin", text);
        }
    }

    /** 
     * Component name. Used by server side applications for lookups. 
    */ 
    public String getName() {
        // Returns the raw name text, which may be empty or missing depending on the element.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("name");
            return value;
        }
    }

    /**
     * A null argument stores the text "null", which a lookup by name would then match literally.
     */
    public void setName(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("name", text);
        }
    }

    /** 
     * The onActiveGained event occurs when the active
     * state changes to 'true' (from 'false'). 
    */ 
    public Vector getActiveGainedListeners() {
        // Returns the superclass's list for this event type; it can be null, which is why
        // handleEvent checks for null before looping.
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }
    

    /**
     * The parameter type limits this method to IActiveListener, which is what lets handleEvent
     * cast each entry of this list without checks.
     */
    public void addActiveGainedListener(IActiveListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Removes the listener from the active-gained list only; the same object added as an
     * active-lost listener stays registered there.
     */
    public void removeActiveGainedListener(IActiveListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /** 
     * The onActiveLost event occurs when the active
     * state changes to 'false' (from 'true'). 
    */ 
    public Vector getActiveLostListeners() {
        // Kept as a list of its own, even though it uses the same listener interface as
        // active-gained.
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }
    

    /**
     * The same IActiveListener object can sit in both active lists, and it will then get both
     * kinds of ActiveEvent.
     */
    public void addActiveLostListener(IActiveListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
     * Affects only the active-lost list.
     */
    public void removeActiveLostListener(IActiveListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /** 
     * The onBeforeActiveLost event occurs just before the active
     * state changes to 'false' (from 'true'). 
    */ 
    public Vector getBeforeActiveLostListeners() {
        // Listeners here get a BeforeActiveLostEvent, while the two active lists get an
        // ActiveEvent.
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }
    

    /**
     * Accepts only IBeforeActiveLostListener, to match the cast in handleEvent.
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Removes from the before-active-lost list only.
     */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /** 
     * This event occurs just prior to the displaying of
     * a component context menu. 
    */ 
    public Vector getContextMenuListeners() {
        // The list of listeners handleEvent calls with a ContextMenuEvent.
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }
    

    /**
     * Accepts only IContextMenuListener, to match the cast in handleEvent.
     */
    public void addContextMenuListener(IContextMenuListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Removes from the context-menu list only.
     */
    public void removeContextMenuListener(IContextMenuListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /** 
     * The onCreate event is called when the client DOM 
     * node is created and attached to the document for the first time.
    */ 
    public Vector getCreateListeners() {
        // The list of listeners handleEvent calls with a CreateEvent.
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONCREATE);
        }
    }
    

    /**
     * Accepts only ICreateListener, to match the cast in handleEvent.
     */
    public void addCreateListener(ICreateListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
     * Removes from the create list only.
     */
    public void removeCreateListener(ICreateListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    /** 
     * The onDoubleClick event occurs when the user double clicks a component. 
    */ 
    public Vector getDoubleClickListeners() {
        // Double clicks share IMouseListener and MouseEvent with the other mouse events, but they
        // keep their own list.
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }
    

    /**
     * An IMouseListener added here is called only for double clicks, not for the other mouse
     * events.
     */
    public void addDoubleClickListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Removes from the double-click list only.
     */
    public void removeDoubleClickListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /** 
     * This event occurs when the Drag and Drop API tells 
     * the target component that a drag is moving over it or the drop has occured. 
    */ 
    public Vector getDragDropListeners() {
        // The list of listeners handleEvent calls with a DragDropEvent.
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }
    

    /**
     * Accepts only IDragDropListener, to match the cast in handleEvent.
     */
    public void addDragDropListener(IDragDropListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGDROP);
        }
    }

    /**
     * Removes from the drag-drop list only.
     */
    public void removeDragDropListener(IDragDropListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGDROP);
        }
    }

    /** 
     * This event occurs when the Drag and Drop API tells 
     * the source component that the drag is over. 
    */ 
    public Vector getDragEndListeners() {
        // The list of listeners handleEvent calls with a DragEndEvent.
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }
    

    /**
     * Accepts only IDragEndListener, to match the cast in handleEvent.
     */
    public void addDragEndListener(IDragEndListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGEND);
        }
    }

    /**
     * Removes from the drag-end list only.
     */
    public void removeDragEndListener(IDragEndListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGEND);
        }
    }

    /** 
     * This event occurs when the Drag and Drop API tells 
     * the source component that the drag has started. 
    */ 
    public Vector getDragStartListeners() {
        // The list of listeners handleEvent calls with a DragStartEvent.
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }
    

    /**
     * Accepts only IDragStartListener, to match the cast in handleEvent.
     */
    public void addDragStartListener(IDragStartListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGSTART);
        }
    }

    /**
     * Removes from the drag-start list only.
     */
    public void removeDragStartListener(IDragStartListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGSTART);
        }
    }

    /** 
     * The onMouseDown event occurs when the user presses the
     * mouse button while the cursor is over the component. 
    */ 
    public Vector getMouseDownListeners() {
        // Each mouse event type has its own list, so one IMouseListener can be added to several of
        // them.
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }
    

    /**
     * Registers for mouse-down only.
     */
    public void addMouseDownListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    public void removeMouseDownListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /** 
     * Listeners for the onMouseDrag event. 
    */ 
    public Vector getMouseDragListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }
    

    /**
     * Registers for mouse-drag events, which have their own list apart from drag-start and
     * drag-end.
     */
    public void addMouseDragListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    public void removeMouseDragListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /** 
     * The onMouseMove event occurs when the user moves
     * the mouse over the component. 
    */ 
    public Vector getMouseMoveListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }
    

    /**
     * Registers for mouse-move only.
     */
    public void addMouseMoveListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    public void removeMouseMoveListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /** 
     * This event occurs when the user moves the cursor off the
     * component. 
    */ 
    public Vector getMouseOutListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }
    

    /**
     * Registers for mouse-out only.
     */
    public void addMouseOutListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    public void removeMouseOutListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /** 
     * This event occurs when the user moves the cursor over a
     * component. 
    */ 
    public Vector getMouseOverListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }
    

    /**
     * Registers for mouse-over only.
     */
    public void addMouseOverListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    public void removeMouseOverListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /** 
     * The onMouseUp event occurs when the user releases the
     * mouse button as determined by the onMouseDown event. 
    */ 
    public Vector getMouseUpListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }
    

    /**
     * Registers for mouse-up only.
     */
    public void addMouseUpListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    public void removeMouseUpListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /** 
     * Component that should display as a popup when user interacts 
     * with this component. 
    */ 
    public Component getPopup() {
        // The attribute holds a reference in the form "#id", as setPopup writes it.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("popup");
            // Drops the first character whatever it is, so "#menu1" becomes "menu1"; a missing
            // value, or one only one character long such as "#", gives null without a lookup.
            if (value != null && value.length() > 1) {
                value = value.substring(1);          
                // findComponent resolves the id, and its result, which may also be null, is
                // returned as is.
                return findComponent(value);
            } else {
                return null;
            }
        }
    }

    /**
     * A null argument throws NullPointerException when its id is read, so this method cannot be
     * used to clear a popup.
     */
    public void setPopup(Component value) {
        synchronized(getDomLockObject()) {
            // The "#" prefix matches the one character getPopup drops before its lookup.
            String text = "#" + value.getId();
            getElement().setAttribute("popup", text);
        }
    }

    /** 
     * This attribute controlls whether any defined popup is shown or not. 
    */ 
    public boolean getPopupVisible() {
        // A missing popupVisible attribute reads as false.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("popupVisible");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Writes the flag text; the popup reference itself is left unchanged.
     */
    public void setPopupVisible(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("popupVisible", text);
        }
    }

    /** 
     * Radius of the circle. 
    */ 
    public int getR() {
        // Parsed with Integer.parseInt, so a fractional radius such as "2.5" or a missing
        // attribute throws NumberFormatException.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("r");
            return Integer.parseInt(value);
        }
    }

    /**
     * Writes the radius as decimal text; nothing here rejects a negative or zero value.
     */
    public void setR(int value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("r", text);
        }
    }

    /** 
     * Stroke color. 
    */ 
    public String getStroke() {
        // The stroke color is returned as stored.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("stroke");
            return value;
        }
    }

    /**
     * A null argument stores the text "null".
     */
    public void setStroke(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("stroke", text);
        }
    }

    /** 
     * Stroke width. 
    */ 
    public int getStrokeWidth() {
        synchronized(getDomLockObject()) {
            // The attribute name is hyphenated as "stroke-width", unlike the camel-case names used
            // elsewhere; it is parsed as a whole number and throws if missing.
            String value = getElement().getAttribute("stroke-width");
            return Integer.parseInt(value);
        }
    }

    /**
     * Writes the width under the hyphenated name that the getter reads.
     */
    public void setStrokeWidth(int value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("stroke-width", text);
        }
    }

    /** 
     * Component tooltip. 
    */ 
    public String getTooltip() {
        // Returns the tooltip text unchanged.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("tooltip");
            return value;
        }
    }

    /**
     * Stored as given, or as "null" for a null argument.
     */
    public void setTooltip(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("tooltip", text);
        }
    }

    /** 
     * Space separated list of transformations which make up the complete transform. 
    */ 
    public String getTransform() {
        // The transform list is returned without being parsed.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("transform");
            return value;
        }
    }

    /**
     * Any text is written; nothing here checks its syntax.
     */
    public void setTransform(String value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("transform", text);
        }
    }

    /** 
     * Component visibility. 
    */ 
    public boolean getVisible() {
        // A missing visible attribute reads as false, so a fresh circle reads as not visible until
        // the flag is set.
        synchronized(getDomLockObject()) {
            String value = getElement().getAttribute("visible");
            return Boolean.valueOf(value).booleanValue();
        }
    }

    /**
     * Writes the visibility flag as text.
     */
    public void setVisible(boolean value) {
        synchronized(getDomLockObject()) {
            String text = String.valueOf(value);
            getElement().setAttribute("visible", text);
        }
    }


    /** 
     * Dispatches the event to the registered listeners of its type;
     * events of other types are passed on to the superclass. 
    */ 
    public void handleEvent(Application app, IEventParameters params) {
        Object listener_obj = null;
        // The "event" parameter names the event; findType turns it into an EventType, which is
        // then compared by identity in the chain below.
        EventType type = EventType.findType(params.getParameter("event"));
  
        // Each branch gets its listener list through the locked getter, but the loop that calls
        // the listeners runs outside the DOM lock.
        if (type == EventType.ONACTIVEGAINED) {
            Vector listeners = getActiveGainedListeners();
            // A null list means no listeners for this type; the event is then dropped and is still
            // not passed to the superclass.
            if (listeners != null) {    		
    		    // One event object is built and shared by every listener, so whatever one listener
    		    // changes on it is seen by the listeners after it.
    		    ActiveEvent event = new ActiveEvent(params, app);
		        // Listeners run in list order, so with two listeners added A then B, A sees the
		        // event first; an exception from one stops the rest.
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IActiveListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            // Returning here keeps the superclass from handling an event this class has already
            // dispatched, even when no listener was registered.
            return;
        } else if (type == EventType.ONACTIVELOST) {
            // Active-lost dispatch uses the same ActiveEvent and IActiveListener as active-gained,
            // only the list differs.
            Vector listeners = getActiveLostListeners();
            if (listeners != null) {    		
    		    ActiveEvent event = new ActiveEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IActiveListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONBEFOREACTIVELOST) {
            // The before-active-lost listeners get their own event class, built from the same
            // parameters and application.
            Vector listeners = getBeforeActiveLostListeners();
            if (listeners != null) {    		
    		    BeforeActiveLostEvent event = new BeforeActiveLostEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONCONTEXTMENU) {
            // Context-menu listeners are called in order with one shared ContextMenuEvent.
            Vector listeners = getContextMenuListeners();
            if (listeners != null) {    		
    		    ContextMenuEvent event = new ContextMenuEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IContextMenuListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONCREATE) {
            // Create listeners get one shared CreateEvent.
            Vector listeners = getCreateListeners();
            if (listeners != null) {    		
    		    CreateEvent event = new CreateEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((ICreateListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONDOUBLECLICK) {
            // Double clicks build a MouseEvent, the same class the six other mouse branches use.
            Vector listeners = getDoubleClickListeners();
            if (listeners != null) {    		
    		    MouseEvent event = new MouseEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IMouseListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONDRAGDROP) {
            // Drag-drop listeners share one DragDropEvent.
            Vector listeners = getDragDropListeners();
            if (listeners != null) {    		
    		    DragDropEvent event = new DragDropEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IDragDropListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONDRAGEND) {
            // Drag-end listeners share one DragEndEvent.
            Vector listeners = getDragEndListeners();
            if (listeners != null) {    		
    		    DragEndEvent event = new DragEndEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IDragEndListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONDRAGSTART) {
            // Drag-start listeners share one DragStartEvent.
            Vector listeners = getDragStartListeners();
            if (listeners != null) {    		
    		    DragStartEvent event = new DragStartEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IDragStartListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONMOUSEDOWN) {
            // From here on, each mouse branch differs only in the list it reads; all of them build
            // a MouseEvent.
            Vector listeners = getMouseDownListeners();
            if (listeners != null) {    		
    		    MouseEvent event = new MouseEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IMouseListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONMOUSEDRAG) {
            // Mouse-drag events go to their own list, not to the drag-start or drag-end lists.
            Vector listeners = getMouseDragListeners();
            if (listeners != null) {    		
    		    MouseEvent event = new MouseEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IMouseListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONMOUSEMOVE) {
            // Mouse-move listeners get one shared MouseEvent.
            Vector listeners = getMouseMoveListeners();
            if (listeners != null) {    		
    		    MouseEvent event = new MouseEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IMouseListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONMOUSEOUT) {
            // Mouse-out listeners get one shared MouseEvent.
            Vector listeners = getMouseOutListeners();
            if (listeners != null) {    		
    		    MouseEvent event = new MouseEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IMouseListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONMOUSEOVER) {
            // Mouse-over listeners get one shared MouseEvent.
            Vector listeners = getMouseOverListeners();
            if (listeners != null) {    		
    		    MouseEvent event = new MouseEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IMouseListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        } else if (type == EventType.ONMOUSEUP) {
            // Mouse-up listeners get one shared MouseEvent.
            Vector listeners = getMouseUpListeners();
            if (listeners != null) {    		
    		    MouseEvent event = new MouseEvent(params, app);
		        for (int i = 0; i < listeners.size(); i++) {
		    	    ((IMouseListener)listeners.elementAt(i)).processEvent(event);		    	
		        }
            }
            return;
        }
    
        // Reached only when the type matched none of the thirteen branches above, for example an
        // event name that findType maps to another type.
        super.handleEvent(app, params);
    }

}
