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
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The MenuBar class represents a Menu Bar container.
 */
public class MenuBar extends Component {

	/**
	 * Creates a new MenuBar object attached to the XML Element given as a
	 * parameter.
	 * 
	 * @param element
	 *            An DOM XML Element of type 'menuBar'.
	 */
	MenuBar(Element element) {
		// Every accessor below reads or writes attributes of this element, so it must be set
		// before any of them is called.
		super.setElement(element);
	}

	/**
	 * Default constructor.
	 */
	public MenuBar() {
		// Builds its own element of type 'menuBar' instead of wrapping an existing one.
		this(createElement("menuBar"));
	}

	/**
	 * This attribute is used to change the background color of the menu bar.
	 */
	public java.lang.String getBgColor() {
		// String getters return the attribute text unchanged, with no default applied. Each
		// accessor in this class holds the DOM lock only for its single read or write.
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("bgColor");
		}
	}

	/**
	 * String.valueOf turns a null argument into the text "null". Passing null therefore stores
	 * that word instead of removing the attribute. The same holds for every setter here that takes
	 * an object.
	 */
	public void setBgColor(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("bgColor", attr);
		}
	}

	/**
	 * This attribute is used to change the border color of the menu bar.
	 */
	public java.lang.String getBorderColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderColor");
		}
	}

	public void setBorderColor(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("borderColor", attr);
		}
	}

	/**
	 * This attribute is used to change the border corner of the menu bar.
	 */
	public java.lang.String getBorderCorner() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderCorner");
		}
	}

	public void setBorderCorner(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("borderCorner", attr);
		}
	}

	/**
	 * This attribute is used to change the border position of the menu bar.
	 */
	public BorderPositionType getBorderPosition() {
		// The stored text is mapped to a type through findType. The setter below writes the
		// value's toString form, so a null value is stored as the text "null".
		synchronized (getDomLockObject()) {
			return BorderPositionType.findType(getElement().getAttribute(
					"borderPosition"));
		}
	}

	/**
	 * Stores the toString form of the value; getBorderPosition reads it back through
	 * BorderPositionType.findType.
	 */
	public void setBorderPosition(BorderPositionType value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("borderPosition", attr);
		}
	}

	/**
	 * This attribute is used to change the border style of the menu bar.
	 */
	public BorderStyleType getBorderStyle() {
		synchronized (getDomLockObject()) {
			return BorderStyleType.findType(getElement().getAttribute(
					"borderStyle"));
		}
	}

	public void setBorderStyle(BorderStyleType value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("borderStyle", attr);
		}
	}

	/**
	 * This attribute is used to change the border width of the menu bar.
	 */
	public java.lang.String getBorderWidth() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderWidth");
		}
	}

	public void setBorderWidth(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("borderWidth", attr);
		}
	}

	/**
	 * This attribute is used to choose what style class you want to use for
	 * Menu Bar.
	 */
	public java.lang.String getStyleClass() {
		synchronized (getDomLockObject()) {
			// The Java name differs from the attribute: the style class lives in the DOM 'class'
			// attribute.
			return getElement().getAttribute("class");
		}
	}

	public void setStyleClass(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("class", attr);
		}
	}

	/**
	 * This attribute defines the number of column the cell should span.
	 */
	public int getColumnSpan() {
		synchronized (getDomLockObject()) {
			// Integer.parseInt throws NumberFormatException unless the attribute holds a plain
			// decimal integer. Reading before the attribute is written, or when it holds text like
			// "2px", fails instead of returning a default. The same applies to every int getter in
			// this class (flex, fontSize, height, rowSpan, width, x, y).
			return Integer.parseInt(getElement().getAttribute("columnSpan"));
		}
	}

	public void setColumnSpan(int value) {
		synchronized (getDomLockObject()) {
			// An int is written as its decimal text, so 3 becomes "3", which getColumnSpan parses
			// back to 3.
			String attr = String.valueOf(value);
			getElement().setAttribute("columnSpan", attr);
		}
	}

	/**
	 * This attribute allows the developer to specify which mouse cursor is
	 * used when it enters this component.
	 */
	public CursorType getCursor() {
		synchronized (getDomLockObject()) {
			return CursorType
					.findType(getElement().getAttribute("cursor"));
		}
	}

	public void setCursor(CursorType value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("cursor", attr);
		}
	}

	/**
	 * This attribute, if set, makes the menu bar draggable.
	 */
	public boolean getDraggable() {
		synchronized (getDomLockObject()) {
			// Boolean.valueOf is true only for "true" in any letter case. A missing, empty or any
			// other value reads as false. The same rule covers every boolean getter in this class.
			return Boolean.valueOf(getElement().getAttribute("draggable"))
					.booleanValue();
		}
	}

	public void setDraggable(boolean value) {
		synchronized (getDomLockObject()) {
			// Writes "true" or "false", both of which the getter reads back as the same boolean.
			String attr = String.valueOf(value);
			getElement().setAttribute("draggable", attr);
		}
	}

	/**
	 * This attribute, if set, makes the menu bar droppable.
	 */
	public boolean getDroppable() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("droppable"))
					.booleanValue();
		}
	}

	public void setDroppable(boolean value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("droppable", attr);
		}
	}

	/**
	 * True if the user can interact with the component, False if he can not.
	 */
	public boolean getEnabled() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("enabled"))
					.booleanValue();
		}
	}

	public void setEnabled(boolean value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("enabled", attr);
		}
	}

	/**
	 * This attribute is used to change the flex size of the menu bar.
	 */
	public int getFlex() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("flex"));
		}
	}

	public void setFlex(int value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("flex", attr);
		}
	}

	/**
	 * Returns True if the component has the focus, False otherwise.
	 */
	public boolean getFocused() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focused"))
					.booleanValue();
		}
	}

	public void setFocused(boolean value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("focused", attr);
		}
	}

	/**
	 * This attribute, if set, draw the text using anti-alias font rendering.
	 */
	public boolean getFontAntiAlias() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias"))
					.booleanValue();
		}
	}

	public void setFontAntiAlias(boolean value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("fontAntiAlias", attr);
		}
	}

	/**
	 * This attribute, if set, draw the text using a bold font.
	 */
	public boolean getFontBold() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontBold"))
					.booleanValue();
		}
	}

	public void setFontBold(boolean value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("fontBold", attr);
		}
	}

	/**
	 * This attribute is used to change the font color.
	 */
	public java.lang.String getFontColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontColor");
		}
	}

	public void setFontColor(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("fontColor", attr);
		}
	}

	/**
	 * This attribute, if set, draw the text using a italic font.
	 */
	public boolean getFontItalic() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontItalic"))
					.booleanValue();
		}
	}

	public void setFontItalic(boolean value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("fontItalic", attr);
		}
	}

	/**
	 * This attribute is used to change the font name.
	 */
	public java.lang.String getFontName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontName");
		}
	}

	public void setFontName(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("fontName", attr);
		}
	}

	/**
	 * This attribute is used to change the font size.
	 */
	public int getFontSize() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}

	public void setFontSize(int value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("fontSize", attr);
		}
	}

	/**
	 * This attribute, if set, draw the text using a underline font.
	 */
	public boolean getFontUnderline() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontUnderline"))
					.booleanValue();
		}
	}

	public void setFontUnderline(boolean value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("fontUnderline", attr);
		}
	}

	/**
	 * This attribute defines the horizontal space occupied in the cell by the
	 * component.
	 */
	public GridAlignmentType getHAlign() {
		synchronized (getDomLockObject()) {
			return GridAlignmentType.findType(getElement()
					.getAttribute("hAlign"));
		}
	}

	public void setHAlign(GridAlignmentType value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("hAlign", attr);
		}
	}

	/**
	 * The height of the menu bar.
	 */
	public int getHeight() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("height"));
		}
	}

	public void setHeight(int value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("height", attr);
		}
	}

	/**
	 * This attribute is used to force the container horizontally figure out
	 * their size based on the children rather than the providing the parent
	 * size by the parent container.
	 */
	public boolean getHGrabSpace() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("hGrabSpace"))
					.booleanValue();
		}
	}

	public void setHGrabSpace(boolean value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("hGrabSpace", attr);
		}
	}

	/**
	 * An unique identifier used to reference the attached UI DOM element.
	 */
	public java.lang.String getId() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}

	public void setId(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("id", attr);
		}
	}

	/**
	 * This attribute is used to change the background image of the menu bar.
	 */
	public java.lang.String getImgBackground() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("imgBackground");
		}
	}

	public void setImgBackground(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("imgBackground", attr);
		}
	}

	/**
	 * Margin of the component to the element that contains it.
	 */
	public java.lang.String getMargin() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("margin");
		}
	}

	public void setMargin(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("margin", attr);
		}
	}

	/**
	 * The name of the MenuBar object (different from its ID).
	 */
	public java.lang.String getName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}

	public void setName(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("name", attr);
		}
	}

	/**
	 * Return a Vector of all the registered ActiveGained Events listeners for
	 * the component.
	 *
	 * @see com.obnonor.nfc.listeners.IActiveListener
	 */
	public Vector getActiveGainedListeners() {
		synchronized (getDomLockObject()) {
			// handleEvent treats a null result from this lookup as no listeners registered.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Add the given IActiveListener to the component list of listener for the
	 * ActiveGained Event.
	 *
	 * @param listener
	 *            The IActiveListener instance to add.
	 * @see com.obnonor.nfc.events.ActiveEvent
	 * @see com.obnonor.nfc.listeners.IActiveListener
	 */
	public void addActiveGainedListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Remove the given IActiveListener to the component list of listener for
	 * the ActiveGained Event.
	 *
	 * @param listener
	 *            The IActiveListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IActiveListener
	 */
	public void removeActiveGainedListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Return a Vector of all the registered ActiveLost Events listeners for the
	 * component.
	 *
	 * @see com.obnonor.nfc.listeners.IActiveListener
	 */
	public Vector getActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	/**
	 * Add the given IActiveListener to the component list of listener for the
	 * ActiveLost Event.
	 *
	 * @param listener
	 *            The IActiveListener instance to add.
	 * @see com.obnonor.nfc.events.ActiveEvent
	 * @see com.obnonor.nfc.listeners.IActiveListener
	 */
	public void addActiveLostListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Remove the given IActiveListener to the component list of listener for
	 * the ActiveLost Event.
	 *
	 * @param listener
	 *            The IActiveListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IActiveListener
	 */
	public void removeActiveLostListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Return a Vector of all the registered BeforeActiveLost Events listeners
	 * for the component.
	 *
	 * @see com.obnonor.nfc.listeners.IBeforeActiveLostListener
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Add the given IBeforeActiveLostListener to the component list of listener
	 * for the BeforeActiveLost Event.
	 *
	 * @param listener
	 *            The IBeforeActiveLostListener instance to add.
	 * @see com.obnonor.nfc.events.BeforeActiveLostEvent
	 * @see com.obnonor.nfc.listeners.IBeforeActiveLostListener
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Remove the given IBeforeActiveLostListener to the component list of
	 * listener for the BeforeActiveLost Event.
	 *
	 * @param listener
	 *            The IBeforeActiveLostListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IBeforeActiveLostListener
	 */
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Return a Vector of all the registered ContextMenu Events listeners for
	 * the component.
	 *
	 * @see com.obnonor.nfc.listeners.IContextMenuListener
	 */
	public Vector getContextMenuListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Add the given IContextMenuListener to the component list of listener for
	 * the ContextMenu Event.
	 *
	 * @param listener
	 *            The IContextMenuListener instance to add.
	 * @see com.obnonor.nfc.events.ContextMenuEvent
	 * @see com.obnonor.nfc.listeners.IContextMenuListener
	 */
	public void addContextMenuListener(IContextMenuListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Remove the given IContextMenuListener to the component list of listener
	 * for the ContextMenu Event.
	 *
	 * @param listener
	 *            The IContextMenuListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IContextMenuListener
	 */
	public void removeContextMenuListener(IContextMenuListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Return a Vector of all the registered Create Events listeners for the
	 * component.
	 *
	 * @see com.obnonor.nfc.listeners.ICreateListener
	 */
	public Vector getCreateListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}

	/**
	 * Add the given ICreateListener to the component list of listener for the
	 * Create Event.
	 *
	 * @param listener
	 *            The ICreateListener instance to add.
	 * @see com.obnonor.nfc.events.CreateEvent
	 * @see com.obnonor.nfc.listeners.ICreateListener
	 */
	public void addCreateListener(ICreateListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Remove the given ICreateListener to the component list of listener for
	 * the Create Event.
	 *
	 * @param listener
	 *            The ICreateListener instance to remove.
	 * @see com.obnonor.nfc.listeners.ICreateListener
	 */
	public void removeCreateListener(ICreateListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Return a Vector of all the registered DoubleClick Events listeners for
	 * the component.
	 *
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public Vector getDoubleClickListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Add the given IMouseListener to the component list of listener for the
	 * DoubleClick Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to add.
	 * @see com.obnonor.nfc.events.MouseEvent
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void addDoubleClickListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Remove the given IMouseListener to the component list of listener for the
	 * DoubleClick Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void removeDoubleClickListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Return a Vector of all the registered DragDrop Events listeners for the
	 * component.
	 *
	 * @see com.obnonor.nfc.listeners.IDragDropListener
	 */
	public Vector getDragDropListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	/**
	 * Add the given IDragDropListener to the component list of listener for the
	 * DragDrop Event.
	 *
	 * @param listener
	 *            The IDragDropListener instance to add.
	 * @see com.obnonor.nfc.events.DragDropEvent
	 * @see com.obnonor.nfc.listeners.IDragDropListener
	 */
	public void addDragDropListener(IDragDropListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Remove the given IDragDropListener to the component list of listener for
	 * the DragDrop Event.
	 *
	 * @param listener
	 *            The IDragDropListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IDragDropListener
	 */
	public void removeDragDropListener(IDragDropListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Return a Vector of all the registered DragEnd Events listeners for the
	 * component.
	 *
	 * @see com.obnonor.nfc.listeners.IDragEndListener
	 */
	public Vector getDragEndListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	/**
	 * Add the given IDragEndListener to the component list of listener for the
	 * DragEnd Event.
	 *
	 * @param listener
	 *            The IDragEndListener instance to add.
	 * @see com.obnonor.nfc.events.DragEndEvent
	 * @see com.obnonor.nfc.listeners.IDragEndListener
	 */
	public void addDragEndListener(IDragEndListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Remove the given IDragEndListener to the component list of listener for
	 * the DragEnd Event.
	 *
	 * @param listener
	 *            The IDragEndListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IDragEndListener
	 */
	public void removeDragEndListener(IDragEndListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Return a Vector of all the registered DragStart Events listeners for the
	 * component.
	 *
	 * @see com.obnonor.nfc.listeners.IDragStartListener
	 */
	public Vector getDragStartListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	/**
	 * Add the given IDragStartListener to the component list of listener for
	 * the DragStart Event.
	 *
	 * @param listener
	 *            The IDragStartListener instance to add.
	 * @see com.obnonor.nfc.events.DragStartEvent
	 * @see com.obnonor.nfc.listeners.IDragStartListener
	 */
	public void addDragStartListener(IDragStartListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Remove the given IDragStartListener to the component list of listener for
	 * the DragStart Event.
	 *
	 * @param listener
	 *            The IDragStartListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IDragStartListener
	 */
	public void removeDragStartListener(IDragStartListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Return a Vector of all the registered MouseDown Events listeners for the
	 * component.
	 *
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public Vector getMouseDownListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Add the given IMouseListener to the component list of listener for the
	 * MouseDown Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to add.
	 * @see com.obnonor.nfc.events.MouseEvent
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void addMouseDownListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			// Registration is per event type. An IMouseListener added here receives MouseDown
			// only, and must be removed with removeMouseDownListener, even if the same object is
			// also registered for other mouse events.
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Remove the given IMouseListener to the component list of listener for the
	 * MouseDown Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void removeMouseDownListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Return a Vector of all the registered MouseDrag Events listeners for the
	 * component.
	 *
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public Vector getMouseDragListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Add the given IMouseListener to the component list of listener for the
	 * MouseDrag Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to add.
	 * @see com.obnonor.nfc.events.MouseEvent
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void addMouseDragListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Remove the given IMouseListener to the component list of listener for the
	 * MouseDrag Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void removeMouseDragListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Return a Vector of all the registered MouseMove Events listeners for the
	 * component.
	 *
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public Vector getMouseMoveListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Add the given IMouseListener to the component list of listener for the
	 * MouseMove Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to add.
	 * @see com.obnonor.nfc.events.MouseEvent
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void addMouseMoveListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Remove the given IMouseListener to the component list of listener for the
	 * MouseMove Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void removeMouseMoveListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Return a Vector of all the registered MouseOut Events listeners for the
	 * component.
	 *
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public Vector getMouseOutListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Add the given IMouseListener to the component list of listener for the
	 * MouseOut Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to add.
	 * @see com.obnonor.nfc.events.MouseEvent
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void addMouseOutListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Remove the given IMouseListener to the component list of listener for the
	 * MouseOut Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void removeMouseOutListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Return a Vector of all the registered MouseOver Events listeners for the
	 * component.
	 *
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public Vector getMouseOverListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Add the given IMouseListener to the component list of listener for the
	 * MouseOver Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to add.
	 * @see com.obnonor.nfc.events.MouseEvent
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void addMouseOverListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Remove the given IMouseListener to the component list of listener for the
	 * MouseOver Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void removeMouseOverListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Return a Vector of all the registered MouseUp Events listeners for the
	 * component.
	 *
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public Vector getMouseUpListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	/**
	 * Add the given IMouseListener to the component list of listener for the
	 * MouseUp Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to add.
	 * @see com.obnonor.nfc.events.MouseEvent
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void addMouseUpListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Remove the given IMouseListener to the component list of listener for the
	 * MouseUp Event.
	 *
	 * @param listener
	 *            The IMouseListener instance to remove.
	 * @see com.obnonor.nfc.listeners.IMouseListener
	 */
	public void removeMouseUpListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * The component used as popup of the menu bar. The 'popup' attribute holds
	 * '#' followed by the ID of that component.
	 */
	public Component getPopup() {
		synchronized (getDomLockObject()) {
			// The attribute holds a reference of the form "#id". Only text longer than one
			// character is resolved, so an absent value, an empty one or a bare "#" all yield
			// null. For example, "#fileMenu" looks up the component with ID "fileMenu". The first
			// character is dropped without checking that it is '#'.
			String value = getElement().getAttribute("popup");
			if (value != null && value.length() > 1) {
				return findComponent(value.substring(1));
			} else {
				return null;
			}
		}
	}

	public void setPopup(Component value) {
		synchronized (getDomLockObject()) {
			// value must not be null, since its getId is called. The stored text is "#" followed
			// by that ID, the form getPopup expects: ID "ctx" is stored as "#ctx". The component
			// is found again by ID on each getPopup call, and a later change to its ID is not
			// reflected in this attribute.
			String attr = new StringBuffer().append("#").append(
					value.getId()).toString();
			getElement().setAttribute("popup", attr);
		}
	}

	/**
	 * If set the system shows the popup window. If unset, it closes the popup.
	 */
	public boolean getPopupVisible() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("popupVisible"))
					.booleanValue();
		}
	}

	public void setPopupVisible(boolean value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("popupVisible", attr);
		}
	}

	/**
	 * This attribute defines the number of row the cell should span.
	 */
	public int getRowSpan() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("rowSpan"));
		}
	}

	public void setRowSpan(int value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("rowSpan", attr);
		}
	}

	/**
	 * Indicates the tab order of the given container children.
	 */
	public java.lang.String getTabOrder() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("tabOrder");
		}
	}

	public void setTabOrder(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("tabOrder", attr);
		}
	}

	/**
	 * Tooltip text used for the menu bar.
	 */
	public java.lang.String getTooltip() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}

	public void setTooltip(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("tooltip", attr);
		}
	}

	/**
	 * This attribute defines the vertical space occupied in the cell by the
	 * component.
	 */
	public GridAlignmentType getVAlign() {
		synchronized (getDomLockObject()) {
			return GridAlignmentType.findType(getElement()
					.getAttribute("vAlign"));
		}
	}

	public void setVAlign(GridAlignmentType value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("vAlign", attr);
		}
	}

	/**
	 * This attribute is used to force the container vertically figure out
	 * their size based on the children rather than the providing the parent
	 * size by the parent container.
	 */
	public boolean getVGrabSpace() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("vGrabSpace"))
					.booleanValue();
		}
	}

	public void setVGrabSpace(boolean value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("vGrabSpace", attr);
		}
	}

	/**
	 * True if the component appears on the screen, false if it's hidden.
	 */
	public boolean getVisible() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("visible"))
					.booleanValue();
		}
	}

	public void setVisible(boolean value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("visible", attr);
		}
	}

	/**
	 * The width of the menu bar.
	 */
	public int getWidth() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("width"));
		}
	}

	public void setWidth(int value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("width", attr);
		}
	}

	/**
	 * The X position of the upper left corner of the menu bar.
	 */
	public int getX() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("x"));
		}
	}

	public void setX(int value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("x", attr);
		}
	}

	/**
	 * The Y position of the upper left corner of the menu bar.
	 */
	public int getY() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("y"));
		}
	}

	public void setY(int value) {
		synchronized (getDomLockObject()) {
			String attr = String.valueOf(value);
			getElement().setAttribute("y", attr);
		}
	}

	/**
	 * Returns all the nested menu elements, or null if there are none.
	 */
	public Menu[] getMenus() {
		synchronized (getDomLockObject()) {
			// Only children that are Menu instances are kept, in the order getChildren returns
			// them. Other children are skipped, so a Menu index here does not match its position
			// among all children.
			Component[] children = getChildren();
			Menu[] ret = null;

			if (children != null) {
				Vector retVector = new Vector();
				for (int i = 0; i < children.length; i++) {
					if (children[i] instanceof Menu) {
						retVector.addElement(children[i]);
					}
				}
				// With no Menu children the result stays null rather than an empty array, and
				// callers must check for null.
				if (retVector.size() > 0) {
					// The Vector is copied into a typed array because Vector elements come back as
					// Object.
					ret = new Menu[retVector.size()];
					for (int i = 0; i < ret.length; i++) {
						ret[i] = (Menu) retVector.elementAt(i);
					}
				}
			}
			return ret;
		}
	}

	/**
	 * Returns a reference to the menu element that is nested in the current DOM
	 * component with the specified index in the internal array. Indexing is
	 * zero based.
	 *
	 * @param index
	 *            Index of the menu to get.
	 * @return Returns a reference to the Menu element on the given index.
	 */
	public Menu getMenu(int index) {
		synchronized (getDomLockObject()) {
			// index counts Menu children only, zero based, as produced by getMenus. With no menus
			// arr is null and this throws NullPointerException. An index outside the range throws
			// ArrayIndexOutOfBoundsException. Java monitors are reentrant, so the nested lock in
			// getMenus does not block this thread when getDomLockObject returns the same object.
			Menu[] arr = getMenus();

			return arr[index];
		}
	}

	/**
	 * Removes all the menu elements contained in the current DOM component.
	 */
	public void removeAllMenus() {
		synchronized (getDomLockObject()) {
			// The array is a snapshot taken before any removal, so removing each entry does not
			// shift the ones still to be visited. With no menus nothing is removed.
			Menu[] arr = getMenus();

			if (arr != null) {
				for (int i = 0; i < arr.length; i++) {
					super.remove(arr[i]);
				}
			}
		}
	}

	/**
	 * Removes the menu element with the specified index from the current DOM
	 * component. Indexing is zero based.
	 *
	 * @param index
	 *            Index of the menu to remove.
	 */
	public void removeMenu(int index) {
		synchronized (getDomLockObject()) {
			// Same index rules as getMenu: only Menu children are counted. This throws
			// NullPointerException when there are none and ArrayIndexOutOfBoundsException when the
			// index is out of range.
			Menu mn = getMenus()[index];

			super.remove(mn);
		}
	}

	/**
	 * Adds a new menu element to the nested menu collection of the current DOM
	 * component.
	 *
	 * @param m
	 *            Instance of the menu to add the collection.
	 */
	public void addMenu(Menu m) {
		synchronized (getDomLockObject()) {
			// The menu becomes an ordinary child. Because it is a Menu instance, getMenus lists it
			// afterwards.
			super.add(m);
		}
	}

	/**
	 * Removes the given Menu object from the Menu collection of the current DOM
	 * component.
	 *
	 * @param m
	 *            An instance of the menu to remove from the menu collection.
	 */
	public void removeMenu(Menu m) {
		synchronized (getDomLockObject()) {
			super.remove(m);
		}
	}

	/**
	 * Dispatches an incoming event to the listeners registered on this menu bar for its type.
	 */
	public void handleEvent(Application app, IEventParameters params) {
		Vector lst = null;
		// The "event" parameter selects the branch. Any type other than the fifteen compared below
		// reaches super.handleEvent at the end of the chain.
		EventType eventType = EventType.findType(params.getParameter("event"));

		/** Event # 1 ActiveGained */
		if (eventType == EventType.ONACTIVEGAINED) {
			// The listener list is fetched under the DOM lock, but that lock is released before
			// any listener runs. Listeners may therefore call this component's synchronized
			// accessors. handleEvent itself takes no lock.
			lst = getActiveGainedListeners();
			if (lst != null) {
				// One event object is built per dispatch, and the same instance goes to every
				// listener. Listeners run in Vector order. An exception thrown by one propagates
				// out of handleEvent, and the remaining listeners are not called.
				ActiveEvent evt = new ActiveEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IActiveListener) lst.elementAt(i)).processEvent(evt);
				}
				// This return is reached only with a non-null list. When the list is null the
				// if-else chain still ends without calling super.handleEvent. For these fifteen
				// event types the superclass never sees the event, whether or not listeners exist.
				return;
			}
		} else
		/** Event # 2 ActiveLost */
		if (eventType == EventType.ONACTIVELOST) {
			lst = getActiveLostListeners();
			if (lst != null) {
				// ActiveGained and ActiveLost both build an ActiveEvent and call IActiveListener.
				// Only the listener list they read differs.
				ActiveEvent evt = new ActiveEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IActiveListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 3 BeforeActiveLost */
		if (eventType == EventType.ONBEFOREACTIVELOST) {
			lst = getBeforeActiveLostListeners();
			if (lst != null) {
				BeforeActiveLostEvent evt = new BeforeActiveLostEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IBeforeActiveLostListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 4 ContextMenu */
		if (eventType == EventType.ONCONTEXTMENU) {
			lst = getContextMenuListeners();
			if (lst != null) {
				ContextMenuEvent evt = new ContextMenuEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IContextMenuListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 5 Create */
		if (eventType == EventType.ONCREATE) {
			lst = getCreateListeners();
			if (lst != null) {
				CreateEvent evt = new CreateEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((ICreateListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 6 DoubleClick */
		if (eventType == EventType.ONDOUBLECLICK) {
			lst = getDoubleClickListeners();
			if (lst != null) {
				// DoubleClick shares IMouseListener and MouseEvent with the five mouse events
				// below. A listener added for several of them gets the same processEvent call for
				// each.
				MouseEvent evt = new MouseEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IMouseListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 7 DragDrop */
		if (eventType == EventType.ONDRAGDROP) {
			lst = getDragDropListeners();
			if (lst != null) {
				DragDropEvent evt = new DragDropEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IDragDropListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 8 DragEnd */
		if (eventType == EventType.ONDRAGEND) {
			lst = getDragEndListeners();
			if (lst != null) {
				DragEndEvent evt = new DragEndEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IDragEndListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 9 DragStart */
		if (eventType == EventType.ONDRAGSTART) {
			lst = getDragStartListeners();
			if (lst != null) {
				DragStartEvent evt = new DragStartEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IDragStartListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 10 MouseDown */
		if (eventType == EventType.ONMOUSEDOWN) {
			lst = getMouseDownListeners();
			if (lst != null) {
				MouseEvent evt = new MouseEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IMouseListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 11 MouseDrag */
		if (eventType == EventType.ONMOUSEDRAG) {
			lst = getMouseDragListeners();
			if (lst != null) {
				MouseEvent evt = new MouseEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IMouseListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 12 MouseMove */
		if (eventType == EventType.ONMOUSEMOVE) {
			lst = getMouseMoveListeners();
			if (lst != null) {
				MouseEvent evt = new MouseEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IMouseListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 13 MouseOut */
		if (eventType == EventType.ONMOUSEOUT) {
			lst = getMouseOutListeners();
			if (lst != null) {
				MouseEvent evt = new MouseEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IMouseListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 14 MouseOver */
		if (eventType == EventType.ONMOUSEOVER) {
			lst = getMouseOverListeners();
			if (lst != null) {
				MouseEvent evt = new MouseEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IMouseListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		/** Event # 15 MouseUp */
		if (eventType == EventType.ONMOUSEUP) {
			lst = getMouseUpListeners();
			if (lst != null) {
				MouseEvent evt = new MouseEvent(params, app);
				for (int i = 0; i < lst.size(); i++) {
					((IMouseListener) lst.elementAt(i)).processEvent(evt);
				}
				return;
			}
		} else
		super.handleEvent(app, params);
	}
}
