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
 * An ellipse component whose properties all live as string attributes on its XML element. Every
 * read and write holds getDomLockObject(), so attribute access and listener-list changes share one
 * lock with the rest of the DOM.
 */
public class Ellipse extends Component {
	
	/**
	 * Wraps an element that already exists. No attribute is set or checked, so the int getters
	 * throw until the matching attribute holds a number.
	 */
	Ellipse(Element element) {
		super.setElement(element);
	}

	public Ellipse() {
		// Creates a fresh "ellipse" element; none of the properties below are set on it.
		this(Component.createElement("ellipse"));
	}

	/**
	 * Gets whether this component will have anti-aliased graphics.
	 * 
	 */
	public boolean getAntiAlias() {
		// Boolean.valueOf gives true only for "true" in any letter case. An absent attribute, null
		// or any other text reads as false, so the boolean getters below all default to false.
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("antiAlias");
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * Sets whether this component will have anti-aliased graphics.
	 * 
	 */
	public void setAntiAlias(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("antiAlias", text);
		}
	}

	/**
	 * The background color of the component
	 * 
	 */
	public String getBgColor() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("bgColor");
			return value;
		}
	}

	/**
	 * The background color of the component
	 * 
	 */
	public void setBgColor(String value) {
		synchronized (getDomLockObject()) {
			// String.valueOf on a null String writes the text "null" rather than removing the
			// attribute. The getter then returns "null", not null. The same holds for every String
			// setter here.
			String text = String.valueOf(value);
			getElement().setAttribute("bgColor", text);
		}
	}

	/**
	 * The color of the border
	 * 
	 */
	public String getBorderColor() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderColor");
			return value;
		}
	}

	/**
	 * The color of the border
	 * 
	 */
	public void setBorderColor(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("borderColor", text);
		}
	}

	/**
	 * The corners around the component, can be "none", a two number
	 * value indicating the x and y arcs, or a four number value indicating the
	 * arcs of the top-left, top-right, bottom-right and bottom-left
	 * corners (e.g. "2" for a 2 pixel arc around all corners or "2,0,2,0" for
	 * arcs around the top-left and bottom right corners)
	 * 
	 */
	public String getBorderCorner() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderCorner");
			return value;
		}
	}

	/**
	 * The corners around the component, can be "none", a two number
	 * value indicating the x and y arcs, or a four number value indicating the
	 * arcs of the top-left, top-right, bottom-right and bottom-left
	 * corners (e.g. "2" for a 2 pixel arc around all corners or "2,0,2,0" for
	 * arcs around the top-left and bottom right corners)
	 * 
	 */
	public void setBorderCorner(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("borderCorner", text);
		}
	}

	/**
	 * The border style of the component
	 * 
	 */
	public BorderStyleType getBorderStyle() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderStyle");
			// The stored text is mapped back to a type by findType, which also gets any value
			// written directly to the element.
			return BorderStyleType.findType(value);
		}
	}

	/**
	 * The border style of the component
	 * 
	 */
	public void setBorderStyle(BorderStyleType value) {
		synchronized (getDomLockObject()) {
			// String.valueOf uses the type's toString(). getBorderStyle reads the value back
			// through BorderStyleType.findType, so the two must agree on the text for a round
			// trip.
			String text = String.valueOf(value);
			getElement().setAttribute("borderStyle", text);
		}
	}

	/**
	 * The border width
	 * 
	 */
	public String getBorderWidth() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderWidth");
			return value;
		}
	}

	/**
	 * The border width
	 * 
	 */
	public void setBorderWidth(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("borderWidth", text);
		}
	}

	/**
	 * The CSS style class of the component
	 * 
	 */
	public String getStyleClass() {
		synchronized (getDomLockObject()) {
			// The style class is stored under the attribute "class", not "styleClass".
			String value = getElement().getAttribute("class");
			return value;
		}
	}

	/**
	 * The CSS style class of the component
	 * 
	 */
	public void setStyleClass(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("class", text);
		}
	}

	/**
	 * The mouse cursor that is displayed when mousing over the component
	 * 
	 */
	public CursorType getCursor() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("cursor");
			// Same toString/findType round trip as the border style, using CursorType.
			return CursorType.findType(value);
		}
	}

	/**
	 * The mouse cursor that is displayed when mousing over the component
	 * 
	 */
	public void setCursor(CursorType value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			// A null cursor is written as the text "null".
			getElement().setAttribute("cursor", text);
		}
	}

	/**
	 * x of the ellipse center
	 * 
	 */
	public int getCx() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("cx");
			// Integer.parseInt throws NumberFormatException if the attribute is absent, empty or
			// not a whole decimal number. For example, "12.5" and " 12" both fail. The same holds
			// for cy, rx, ry, fontSize and strokeWidth.
			return Integer.parseInt(value);
		}
	}

	/**
	 * x of the ellipse center
	 * 
	 */
	public void setCx(int value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			// Written in plain decimal, so getCx reads back exactly the value set, negatives
			// included.
			getElement().setAttribute("cx", text);
		}
	}

	/**
	 * y of the ellipse center
	 * 
	 */
	public int getCy() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("cy");
			return Integer.parseInt(value);
		}
	}

	/**
	 * y of the ellipse center
	 * 
	 */
	public void setCy(int value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("cy", text);
		}
	}

	/**
	 * If true, the component can be "dragged"
	 * 
	 */
	public boolean getDraggable() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("draggable");
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * If true, the component can be "dragged"
	 * 
	 */
	public void setDraggable(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("draggable", text);
		}
	}

	/**
	 * If true, components can be "dropped" on this component
	 * 
	 */
	public boolean getDroppable() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("droppable");
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * If true, components can be "dropped" on this component
	 * 
	 */
	public void setDroppable(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("droppable", text);
		}
	}

	/**
	 * Controls the "active" state of a component. If false (inactive), the
	 * component is still displayed, but does not respond to user input.
	 * 
	 */
	public boolean getEnabled() {
		synchronized (getDomLockObject()) {
			// An absent "enabled" attribute reads as false, the same as an explicit "false".
			String value = getElement().getAttribute("enabled");
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * Controls the "active" state of a component. If false (inactive), the
	 * component is still displayed, but does not respond to user input.
	 * 
	 */
	public void setEnabled(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("enabled", text);
		}
	}

	/**
	 * The fill color, "none" or a color value
	 * 
	 */
	public String getFill() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("fill");
			return value;
		}
	}

	/**
	 * The fill color, "none" or a color value
	 * 
	 */
	public void setFill(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("fill", text);
		}
	}

	/**
	 * Is the component currently focused
	 * 
	 */
	public boolean getFocused() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("focused");
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * Is the component currently focused
	 * 
	 */
	public void setFocused(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("focused", text);
		}
	}

	/**
	 * Gets whether the text of this component is anti-aliased
	 * 
	 */
	public boolean getFontAntiAlias() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("fontAntiAlias");
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * Sets whether the text of this component is anti-aliased
	 * 
	 */
	public void setFontAntiAlias(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("fontAntiAlias", text);
		}
	}

	/**
	 * The "bold" font attribute
	 * 
	 */
	public boolean getFontBold() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("fontBold");
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * The "bold" font attribute
	 * 
	 */
	public void setFontBold(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("fontBold", text);
		}
	}

	/**
	 * The color of the font
	 * 
	 */
	public String getFontColor() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("fontColor");
			return value;
		}
	}

	/**
	 * The color of the font
	 * 
	 */
	public void setFontColor(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("fontColor", text);
		}
	}

	/**
	 * The italic font attribute
	 * 
	 */
	public boolean getFontItalic() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("fontItalic");
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * The italic font attribute
	 * 
	 */
	public void setFontItalic(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("fontItalic", text);
		}
	}

	/**
	 * The name of the font to use
	 * 
	 */
	public String getFontName() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("fontName");
			return value;
		}
	}

	/**
	 * The name of the font to use
	 * 
	 */
	public void setFontName(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("fontName", text);
		}
	}

	/**
	 * The font size in pixels
	 * 
	 */
	public int getFontSize() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("fontSize");
			// The font size is parsed like cx, so an absent fontSize throws rather than returning
			// a default.
			return Integer.parseInt(value);
		}
	}

	/**
	 * The font size in pixels
	 * 
	 */
	public void setFontSize(int value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("fontSize", text);
		}
	}

	/**
	 * The "underline" font attribute
	 * 
	 */
	public boolean getFontUnderline() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("fontUnderline");
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * The "underline" font attribute
	 * 
	 */
	public void setFontUnderline(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("fontUnderline", text);
		}
	}

	/**
	 * The id of the component
	 * 
	 */
	public String getId() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("id");
			return value;
		}
	}

	/**
	 * The id of the component
	 * 
	 */
	public void setId(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("id", text);
		}
	}

	/**
	 * If true, the component ignores events
	 * 
	 */
	public boolean getIgnoreEvents() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("ignoreEvents");
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * If true, the component ignores events
	 * 
	 */
	public void setIgnoreEvents(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("ignoreEvents", text);
		}
	}

	/**
	 * The background image of the component
	 * 
	 */
	public String getImgBackground() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("imgBackground");
			return value;
		}
	}

	/**
	 * The background image of the component
	 * 
	 */
	public void setImgBackground(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("imgBackground", text);
		}
	}

	/**
	 * The margin space on each side of the component in pixels, can be "4"
	 * (right, left, top, and bottom margin of 4 pixels each) or "4,3,2,5" (top,
	 * right, bottom, and left margin, 4 pixels top, 3 right, 2 bottom and 5
	 * left)
	 * 
	 */
	public String getMargin() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("margin");
			return value;
		}
	}

	/**
	 * The margin space on each side of the component in pixels, can be "4"
	 * (right, left, top, and bottom margin of 4 pixels each) or "4,3,2,5" (top,
	 * right, bottom, and left margin, 4 pixels top, 3 right, 2 bottom and 5
	 * left)
	 * 
	 */
	public void setMargin(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("margin", text);
		}
	}

	/**
	 * The client name of the component
	 * 
	 */
	public String getName() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("name");
			return value;
		}
	}

	/**
	 * The client name of the component
	 * 
	 */
	public void setName(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("name", text);
		}
	}

	/**
	 * Listeners for the "activeGained" event
	 * 
	 */
	public Vector getActiveGainedListeners() {
		synchronized (getDomLockObject()) {
			// The returned Vector may be null when no listener is registered, which handleEvent
			// checks for. The same applies to every get...Listeners method here.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Adds a listener for the "activeGained" event
	 * 
	 */
	public void addActiveGainedListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			// Typed by IActiveListener so handleEvent's cast for this event type holds.
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * The remove methods take the same type as their add methods and run under the same DOM lock.
	 */
	public void removeActiveGainedListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * Listeners for the "activeLost" event
	 * 
	 */
	public Vector getActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	/**
	 * Adds a listener for the "activeLost" event
	 * 
	 */
	public void addActiveLostListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}
	
	/**
	 * Paired with addActiveLostListener; uses the same lock and event type.
	 */
	public void removeActiveLostListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Listeners for the "beforeActiveLost" event
	 * 
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Adds a listener for the "beforeActiveLost" event
	 * 
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	/**
	 * Listeners for the "contextMenu" event
	 * 
	 */
	public Vector getContextMenuListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Adds a listener for the "contextMenu" event
	 * 
	 */
	public void addContextMenuListener(IContextMenuListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	
	public void removeContextMenuListener(IContextMenuListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	/**
	 * Listeners for the "create" event
	 * 
	 */
	public Vector getCreateListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}

	/**
	 * Adds a listener for the "create" event
	 * 
	 */
	public void addCreateListener(ICreateListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONCREATE);
		}
	}
	
	public void removeCreateListener(ICreateListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONCREATE);
		}
	}
	/**
	 * Listeners for the "doubleClick" event
	 * 
	 */
	public Vector getDoubleClickListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Adds a listener for the "doubleClick" event
	 * 
	 */
	public void addDoubleClickListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}
	
	public void removeDoubleClickListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}
	/**
	 * Listeners for the "dragDrop" event
	 * 
	 */
	public Vector getDragDropListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	/**
	 * Adds a listener for the "dragDrop" event
	 * 
	 */
	public void addDragDropListener(IDragDropListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
	public void removeDragDropListener(IDragDropListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	/**
	 * Listeners for the "dragEnd" event
	 * 
	 */
	public Vector getDragEndListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	/**
	 * Adds a listener for the "dragEnd" event
	 * 
	 */
	public void addDragEndListener(IDragEndListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}
	
	public void removeDragEndListener(IDragEndListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}
	/**
	 * Listeners for the "dragStart" event
	 * 
	 */
	public Vector getDragStartListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	/**
	 * Adds a listener for the "dragStart" event
	 * 
	 */
	public void addDragStartListener(IDragStartListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	
	public void removeDragStartListener(IDragStartListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	/**
	 * Listeners for the "mouseDown" event
	 * 
	 */
	public Vector getMouseDownListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Adds a listener for the "mouseDown" event
	 * 
	 */
	public void addMouseDownListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}
	
	public void removeMouseDownListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}
	/**
	 * Listeners for the "mouseDrag" event
	 * 
	 */
	public Vector getMouseDragListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Adds a listener for the "mouseDrag" event
	 * 
	 */
	public void addMouseDragListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}
	
	public void removeMouseDragListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}
	/**
	 * Listeners for the "mouseMove" event
	 * 
	 */
	public Vector getMouseMoveListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Adds a listener for the "mouseMove" event
	 * 
	 */
	public void addMouseMoveListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}
	
	public void removeMouseMoveListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}
	/**
	 * Listeners for the "mouseOut" event
	 * 
	 */
	public Vector getMouseOutListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Adds a listener for the "mouseOut" event
	 * 
	 */
	public void addMouseOutListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}
	
	public void removeMouseOutListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}
	/**
	 * Listeners for the "mouseOver" event
	 * 
	 */
	public Vector getMouseOverListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Adds a listener for the "mouseOver" event
	 * 
	 */
	public void addMouseOverListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}
	
	public void removeMouseOverListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}
	/**
	 * Listeners for the "mouseUp" event
	 * 
	 */
	public Vector getMouseUpListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	/**
	 * Adds a listener for the "mouseUp" event
	 * 
	 */
	public void addMouseUpListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			// Every add and remove for mouse events runs under the DOM lock. A list changed while
			// handleEvent loops over it is not guarded by that lock.
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}
	
	public void removeMouseUpListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}
	/**
	 * The component associated with this one as a popup, stored as "#" followed
	 * by its id
	 * 
	 */
	public Component getPopup() {
		// The attribute holds "#" followed by the popup's id. For example, "#menu1" looks up
		// "menu1".
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("popup");
			// Null, "" or "#" alone name no component, so no lookup is made.
			if (value == null || value.length() <= 1)
				return null;
			// substring(1) drops the first character without checking that it is "#". The lookup
			// depends on the setter having written the prefix.
			return findComponent(value.substring(1));
		}
	}

	/**
	 * The component associated with this one as a popup, stored as "#" followed
	 * by its id
	 * 
	 */
	public void setPopup(Component value) {
		synchronized (getDomLockObject()) {
			// A null value throws NullPointerException here. A component with no id is written as
			// "#null", and getPopup would then look up "null".
			String text = new StringBuffer().append("#").append(value.getId()).toString();
			// Only the "#id" text is stored, not the component. A later id change on the popup is
			// not followed here.
			getElement().setAttribute("popup", text);
		}
	}

	/**
	 * If true, the popup component is shown
	 * 
	 */
	public boolean getPopupVisible() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("popupVisible");
			// Like the other booleans, an absent "popupVisible" reads as false.
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * If true, the popup component is shown
	 * 
	 */
	public void setPopupVisible(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			// Writes "true" or "false", which getPopupVisible reads back exactly.
			getElement().setAttribute("popupVisible", text);
		}
	}

	/**
	 * x radius of the ellipse
	 * 
	 */
	public int getRx() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("rx");
			// The x radius is parsed the same way as cx and throws on absent or non-integer text.
			return Integer.parseInt(value);
		}
	}

	/**
	 * x radius of the ellipse
	 * 
	 */
	public void setRx(int value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("rx", text);
		}
	}

	/**
	 * y radius of the ellipse
	 * 
	 */
	public int getRy() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("ry");
			// The y radius is parsed the same way as cx and throws on absent or non-integer text.
			return Integer.parseInt(value);
		}
	}

	/**
	 * y radius of the ellipse
	 * 
	 */
	public void setRy(int value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("ry", text);
		}
	}

	/**
	 * The stroke color
	 * 
	 */
	public String getStroke() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("stroke");
			return value;
		}
	}

	/**
	 * The stroke color
	 * 
	 */
	public void setStroke(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("stroke", text);
		}
	}

	/**
	 * The stroke width
	 * 
	 */
	public int getStrokeWidth() {
		synchronized (getDomLockObject()) {
			// This attribute name is hyphenated ("stroke-width"), unlike the camel-case names used
			// elsewhere in this class.
			String value = getElement().getAttribute("stroke-width");
			return Integer.parseInt(value);
		}
	}

	/**
	 * The stroke width
	 * 
	 */
	public void setStrokeWidth(int value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			// Must use the same hyphenated name as getStrokeWidth or the value will not read back.
			getElement().setAttribute("stroke-width", text);
		}
	}

	/**
	 * The text used as a tooltip for this component
	 * 
	 */
	public String getTooltip() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("tooltip");
			return value;
		}
	}

	/**
	 * The text used as a tooltip for this component
	 * 
	 */
	public void setTooltip(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("tooltip", text);
		}
	}

	/**
	 * The transform applied to the ellipse
	 * 
	 */
	public String getTransform() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("transform");
			return value;
		}
	}

	/**
	 * The transform applied to the ellipse
	 * 
	 */
	public void setTransform(String value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			getElement().setAttribute("transform", text);
		}
	}

	/**
	 * The render visibility of this component
	 * 
	 */
	public boolean getVisible() {
		synchronized (getDomLockObject()) {
			// An element that never had "visible" set reads as not visible, since Boolean.valueOf
			// turns a missing value into false.
			String value = getElement().getAttribute("visible");
			return Boolean.valueOf(value).booleanValue();
		}
	}

	/**
	 * The render visibility of this component
	 * 
	 */
	public void setVisible(boolean value) {
		synchronized (getDomLockObject()) {
			String text = String.valueOf(value);
			// Writes "true" or "false", so the value read back matches the one set.
			getElement().setAttribute("visible", text);
		}
	}

	/**
	 * Dispatches one client event to the listeners of this ellipse. The "event" parameter picks
	 * the branch. Each branch that matches ends the call, so Component.handleEvent sees only the
	 * event types not listed here.
	 */
	public void handleEvent(Application app, IEventParameters params) {
		// This variable is never assigned or read after this line.
		Object event = null;
		EventType eventType = EventType.findType(params.getParameter("event"));
		if (eventType == EventType.ONACTIVEGAINED) {
			Vector listeners = getActiveGainedListeners();
			// A null listener list means nothing is registered for this event. The method returns
			// here and does not fall through to the superclass.
			if (listeners == null)
				return;
			// One event object is built per dispatch and shared by every listener, so a change one
			// listener makes to it is visible to the listeners after it.
			ActiveEvent iEvent = new ActiveEvent(params, app);

			// Listeners run in list order, and size() is re-read on every pass. The DOM lock is
			// not held here; it was released when the getter returned.
			for (int i = 0; i < listeners.size(); i++) {
				// The cast holds only while the list has nothing but IActiveListener entries.
				// addActiveGainedListener accepts only that type; anything else would throw
				// ClassCastException here.
				IActiveListener listener = (IActiveListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONACTIVELOST) {
			Vector listeners = getActiveLostListeners();
			if (listeners == null)
				return;
			// activeLost uses the same ActiveEvent and IActiveListener types as activeGained. Only
			// the listener list differs.
			ActiveEvent iEvent = new ActiveEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IActiveListener listener = (IActiveListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONBEFOREACTIVELOST) {
			Vector listeners = getBeforeActiveLostListeners();
			if (listeners == null)
				return;
			BeforeActiveLostEvent iEvent = new BeforeActiveLostEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IBeforeActiveLostListener listener = (IBeforeActiveLostListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONCONTEXTMENU) {
			Vector listeners = getContextMenuListeners();
			if (listeners == null)
				return;
			ContextMenuEvent iEvent = new ContextMenuEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IContextMenuListener listener = (IContextMenuListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONCREATE) {
			Vector listeners = getCreateListeners();
			if (listeners == null)
				return;
			CreateEvent iEvent = new CreateEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				ICreateListener listener = (ICreateListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONDOUBLECLICK) {
			Vector listeners = getDoubleClickListeners();
			if (listeners == null)
				return;
			// doubleClick and all the mouse* events share MouseEvent and IMouseListener. A
			// listener registered for several of them gets a new MouseEvent for each event.
			MouseEvent iEvent = new MouseEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONDRAGDROP) {
			Vector listeners = getDragDropListeners();
			if (listeners == null)
				return;
			DragDropEvent iEvent = new DragDropEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IDragDropListener listener = (IDragDropListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONDRAGEND) {
			Vector listeners = getDragEndListeners();
			if (listeners == null)
				return;
			DragEndEvent iEvent = new DragEndEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IDragEndListener listener = (IDragEndListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONDRAGSTART) {
			Vector listeners = getDragStartListeners();
			if (listeners == null)
				return;
			DragStartEvent iEvent = new DragStartEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IDragStartListener listener = (IDragStartListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONMOUSEDOWN) {
			Vector listeners = getMouseDownListeners();
			if (listeners == null)
				return;
			MouseEvent iEvent = new MouseEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONMOUSEDRAG) {
			Vector listeners = getMouseDragListeners();
			if (listeners == null)
				return;
			MouseEvent iEvent = new MouseEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONMOUSEMOVE) {
			Vector listeners = getMouseMoveListeners();
			if (listeners == null)
				return;
			MouseEvent iEvent = new MouseEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONMOUSEOUT) {
			Vector listeners = getMouseOutListeners();
			if (listeners == null)
				return;
			MouseEvent iEvent = new MouseEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONMOUSEOVER) {
			Vector listeners = getMouseOverListeners();
			if (listeners == null)
				return;
			MouseEvent iEvent = new MouseEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		if (eventType == EventType.ONMOUSEUP) {
			Vector listeners = getMouseUpListeners();
			if (listeners == null)
				return;
			MouseEvent iEvent = new MouseEvent(params, app);

			for (int i = 0; i < listeners.size(); i++) {
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(iEvent);
			}
			return;
		}
		// Reached only for event types none of the branches above matched.
		super.handleEvent(app, params);
	}
}
