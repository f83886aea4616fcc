/*
 * Exposes a split-pane widget as a Java object whose whole state lives on one XML element. Every
 * property getter reads an attribute of that element and converts it to an int, a boolean, an
 * enumerated type or a Component, and every setter writes the value back as text. Child panes of
 * the Left, Right, Top and Bottom types are stored as child elements, and each set method keeps at
 * most one child of its kind, with Left inserted ahead of any Right and Top ahead of any Bottom.
 * Listeners are registered per EventType through inherited helpers, and handleEvent builds a typed
 * event object from the incoming parameters and passes it to the listeners for that type. Every
 * property accessor, child accessor and listener-registration method runs inside a block
 * synchronized on getDomLockObject(), so these calls are serialized against other code that uses
 * the same lock.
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
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.OrientationType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own; everything it reports is read back through getElement() from the
 * element handed to setElement in the constructor.
 */
public class SplitPane extends Component {

	/**
	 * Wraps an element that already exists. Because this constructor is package-private, only code
	 * in this package can attach a SplitPane to an element it already holds.
	 */
	SplitPane(Element element) {
		super.setElement(element);
	}

	/**
	 * Creates a new element through the inherited createElement with the tag name splitPane and
	 * delegates to the wrapping constructor, so both construction paths end in setElement.
	 */
	public SplitPane() {
		this(createElement("splitPane"));
	}

	/**
	 * Returns the attribute text unchanged, with no parsing, so whatever getAttribute yields for
	 * an unset attribute goes straight to the caller.
	 */
	public java.lang.String getBgColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("bgColor");
		}
	}

	/**
	 * The parameter's static type is String, so String.valueOf resolves to the Object overload. A
	 * null argument is therefore stored as the four-letter text "null" rather than clearing the
	 * attribute, and getBgColor then returns "null". The other String setters in this class follow
	 * the same rule.
	 */
	public void setBgColor(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("bgColor", strValue);
		}
	}

	public java.lang.String getBorderColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderColor");
		}
	}

	public void setBorderColor(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("borderColor", strValue);
		}
	}

	public java.lang.String getBorderCorner() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderCorner");
		}
	}

	public void setBorderCorner(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("borderCorner", strValue);
		}
	}

	/**
	 * Converts the stored text back to a BorderPositionType through findType. The mapping from
	 * text to constant, and the result for unknown or missing text, are decided by findType.
	 */
	public BorderPositionType getBorderPosition() {
		synchronized (getDomLockObject()) {
			return BorderPositionType.findType(getElement().getAttribute(
					"borderPosition"));
		}
	}

	/**
	 * Stores String.valueOf(value), which is the constant's toString() text, or "null" for a null
	 * argument. getBorderPosition can round-trip the value only if findType accepts that same
	 * text. The style, cursor, alignment and orientation setters work the same way.
	 */
	public void setBorderPosition(BorderPositionType value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("borderPosition", strValue);
		}
	}

	public BorderStyleType getBorderStyle() {
		synchronized (getDomLockObject()) {
			return BorderStyleType.findType(getElement().getAttribute(
					"borderStyle"));
		}
	}

	public void setBorderStyle(BorderStyleType value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("borderStyle", strValue);
		}
	}

	public java.lang.String getBorderWidth() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderWidth");
		}
	}

	public void setBorderWidth(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("borderWidth", strValue);
		}
	}

	/**
	 * The style class is kept under the attribute name class, not styleClass, so code that reads
	 * the element directly must look for that name.
	 */
	public java.lang.String getStyleClass() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("class");
		}
	}

	public void setStyleClass(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("class", strValue);
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException when the stored text is null, empty or not a
	 * plain decimal integer. Reading this before columnSpan holds a number can therefore fail
	 * rather than return 0. The other int getters share this behaviour.
	 */
	public int getColumnSpan() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("columnSpan"));
		}
	}

	/**
	 * setColumnSpan(2) stores "2", which getColumnSpan parses back to 2. Negative values are
	 * written with a leading minus sign, which parseInt also accepts.
	 */
	public void setColumnSpan(int value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("columnSpan", strValue);
		}
	}

	public CursorType getCursor() {
		synchronized (getDomLockObject()) {
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	public void setCursor(CursorType value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("cursor", strValue);
		}
	}

	/**
	 * Boolean.valueOf yields true only for the text "true" in any letter case. A missing
	 * attribute, null, or any other text such as "yes" or "1" reads as false. Every boolean getter
	 * in this class follows this rule.
	 */
	public boolean getDraggable() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("draggable"))
					.booleanValue();
		}
	}

	/**
	 * String.valueOf(boolean) writes exactly "true" or "false", which getDraggable reads back
	 * unchanged.
	 */
	public void setDraggable(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("draggable", strValue);
		}
	}

	public boolean getDroppable() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("droppable"))
					.booleanValue();
		}
	}

	public void setDroppable(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("droppable", strValue);
		}
	}

	public boolean getEnabled() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("enabled"))
					.booleanValue();
		}
	}

	public void setEnabled(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("enabled", strValue);
		}
	}

	public int getFlex() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("flex"));
		}
	}

	public void setFlex(int value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("flex", strValue);
		}
	}

	public boolean getFocused() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focused"))
					.booleanValue();
		}
	}

	public void setFocused(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("focused", strValue);
		}
	}

	public boolean getFontAntiAlias() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias"))
					.booleanValue();
		}
	}

	public void setFontAntiAlias(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("fontAntiAlias", strValue);
		}
	}

	public boolean getFontBold() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontBold"))
					.booleanValue();
		}
	}

	public void setFontBold(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("fontBold", strValue);
		}
	}

	public java.lang.String getFontColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontColor");
		}
	}

	public void setFontColor(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("fontColor", strValue);
		}
	}

	public boolean getFontItalic() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontItalic"))
					.booleanValue();
		}
	}

	public void setFontItalic(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("fontItalic", strValue);
		}
	}

	public java.lang.String getFontName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontName");
		}
	}

	public void setFontName(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("fontName", strValue);
		}
	}

	/**
	 * The font size must be a whole number. Text such as "10.5" placed on the element by other
	 * means makes this getter throw NumberFormatException instead of rounding.
	 */
	public int getFontSize() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}

	public void setFontSize(int value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("fontSize", strValue);
		}
	}

	public boolean getFontUnderline() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontUnderline"))
					.booleanValue();
		}
	}

	public void setFontUnderline(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("fontUnderline", strValue);
		}
	}

	/**
	 * Horizontal and vertical alignment both use GridAlignmentType and differ only in the
	 * attribute name, hAlign versus vAlign.
	 */
	public GridAlignmentType getHAlign() {
		synchronized (getDomLockObject()) {
			return GridAlignmentType.findType(getElement()
					.getAttribute("hAlign"));
		}
	}

	public void setHAlign(GridAlignmentType value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("hAlign", strValue);
		}
	}

	public int getHeight() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("height"));
		}
	}

	public void setHeight(int value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("height", strValue);
		}
	}

	public boolean getHGrabSpace() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("hGrabSpace"))
					.booleanValue();
		}
	}

	public void setHGrabSpace(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("hGrabSpace", strValue);
		}
	}

	/**
	 * setPopup builds its reference from the getId() of the component passed to it; for a
	 * SplitPane, that value is this id attribute.
	 */
	public java.lang.String getId() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}

	/**
	 * A null id is stored as the text "null". A later setPopup given this pane would then write
	 * the reference "#null", and getPopup would look up "null".
	 */
	public void setId(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("id", strValue);
		}
	}

	public java.lang.String getImgBackground() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("imgBackground");
		}
	}

	public void setImgBackground(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("imgBackground", strValue);
		}
	}

	public java.lang.String getMargin() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("margin");
		}
	}

	public void setMargin(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("margin", strValue);
		}
	}

	public java.lang.String getName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}

	public void setName(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("name", strValue);
		}
	}

	/**
	 * Returns whatever the inherited getEventListeners holds for ONACTIVEGAINED. handleEvent
	 * treats a null result as meaning there are no listeners.
	 */
	public Vector getActiveGainedListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Registration is keyed only by EventType. Active-gained and active-lost listeners share the
	 * IActiveListener interface, so the key chosen here decides which of the two events reaches
	 * the listener.
	 */
	public void addActiveGainedListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	public void removeActiveGainedListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	public Vector getActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	public void addActiveLostListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	public void removeActiveLostListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	public Vector getBeforeActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	public void removeBeforeActiveLostListener(
			IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	public Vector getContextMenuListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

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

	public Vector getCreateListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}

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
	 * Double-click listeners use the general IMouseListener interface. One listener object can
	 * therefore be registered under several mouse event types, and it receives each of them
	 * through handleEvent.
	 */
	public Vector getDoubleClickListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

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

	public Vector getDragDropListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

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

	public Vector getDragEndListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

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

	public Vector getDragStartListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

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
	 * The mouse-down, drag, move, out, over and up methods that follow differ only in the
	 * EventType key they pass to the inherited helpers.
	 */
	public Vector getMouseDownListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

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

	public Vector getMouseDragListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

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

	public Vector getMouseMoveListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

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

	public Vector getMouseOutListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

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

	public Vector getMouseOverListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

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

	public Vector getMouseUpListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	public void addMouseUpListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	public void removeMouseUpListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Orientation is a plain attribute. Nothing in this class relates it to which pair of
	 * children, Left/Right or Top/Bottom, is present.
	 */
	public OrientationType getOrientation() {
		synchronized (getDomLockObject()) {
			return OrientationType.findType(getElement().getAttribute(
					"orientation"));
		}
	}

	public void setOrientation(OrientationType value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("orientation", strValue);
		}
	}

	/**
	 * Reads the popup reference that setPopup writes, a '#' followed by the target id, and
	 * resolves it through the inherited findComponent.
	 */
	public Component getPopup() {
		synchronized (getDomLockObject()) {
			String id = getElement().getAttribute("popup");
			// At least two characters are required, so something must follow the leading marker.
			// For example, "#menu" gives substring(1) = "menu", while null, "" or "#" return null
			// without a lookup. The first character is dropped whatever it is.
			if ((id != null) && (id.length() > 1))
				return findComponent(id.substring(1));
			return null;
		}
	}

	/**
	 * Stores a reference by id, not the object itself. obj must be non-null because getId() is
	 * called on it, and if its id changes later, getPopup still looks up the id stored here.
	 */
	public void setPopup(Component obj) {
		synchronized (getDomLockObject()) {
			String strValue = "#" + obj.getId();
			getElement().setAttribute("popup", strValue);
		}
	}

	/**
	 * Kept separately from the popup reference. Setting it does not check whether getPopup can
	 * find a component.
	 */
	public boolean getPopupVisible() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("popupVisible"))
					.booleanValue();
		}
	}

	public void setPopupVisible(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("popupVisible", strValue);
		}
	}

	public int getRowSpan() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("rowSpan"));
		}
	}

	public void setRowSpan(int value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("rowSpan", strValue);
		}
	}

	/**
	 * Kept as free text rather than an int, so its format is whatever the caller writes. This
	 * class neither parses nor checks the value.
	 */
	public java.lang.String getSplitPosition() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("splitPosition");
		}
	}

	public void setSplitPosition(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("splitPosition", strValue);
		}
	}

	public java.lang.String getTabOrder() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("tabOrder");
		}
	}

	public void setTabOrder(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("tabOrder", strValue);
		}
	}

	public java.lang.String getTooltip() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}

	public void setTooltip(java.lang.String value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("tooltip", strValue);
		}
	}

	public GridAlignmentType getVAlign() {
		synchronized (getDomLockObject()) {
			return GridAlignmentType.findType(getElement()
					.getAttribute("vAlign"));
		}
	}

	public void setVAlign(GridAlignmentType value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("vAlign", strValue);
		}
	}

	public boolean getVGrabSpace() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("vGrabSpace"))
					.booleanValue();
		}
	}

	public void setVGrabSpace(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("vGrabSpace", strValue);
		}
	}

	public boolean getVisible() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("visible"))
					.booleanValue();
		}
	}

	public void setVisible(boolean value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("visible", strValue);
		}
	}

	/**
	 * setWidth(250) stores "250", and getWidth returns 250. The x, y and height properties work
	 * the same way, and each getter throws NumberFormatException when the stored text is not a
	 * decimal integer.
	 */
	public int getWidth() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("width"));
		}
	}

	public void setWidth(int value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("width", strValue);
		}
	}

	public int getX() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("x"));
		}
	}

	public void setX(int value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("x", strValue);
		}
	}

	public int getY() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("y"));
		}
	}

	public void setY(int value) {
		synchronized (getDomLockObject()) {
			String strValue = String.valueOf(value);
			getElement().setAttribute("y", strValue);
		}
	}

	/**
	 * Scans the children in order and returns the first one that is a Left. It returns null when
	 * no child matches or when getChildren returns null. getRight, getTop and getBottom search the
	 * same way for their own types.
	 */
	public Left getLeft() {
		synchronized (getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Left)
						return (Left) components[i];
				}
			}
			return null;
		}
	}

	/**
	 * Keeps at most one Left. An existing Left is swapped for obj at the same position through
	 * replaceComponent, and the method returns at once, so the insertion step below runs only when
	 * no Left was found.
	 */
	public void setLeft(Left obj) {
		synchronized (getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Left) {
						replaceComponent(components[i], obj);
						return;
					}
				}
			}
			// Places the new Left just before the first Right child, so Left precedes Right among
			// the children. For example, children [Right] give index 0 and [X, Right] give index
			// 1. [X] or no children give an index equal to the child count, which inserts at the
			// end.
			int index = 0;
			Component[] orderComps = getChildren();
			if (orderComps != null) {
				while (index < orderComps.length) {
					if (orderComps[index] instanceof Right)
						break;
					index++;
				}
			}
			// Inserts the child element directly into the DOM with insertChildAt, rather than
			// through the inherited add that setRight and setBottom use.
			getElement().insertChildAt(index, obj.getElement());
		}
	}

	/**
	 * Passes the argument to the inherited remove as it is; nothing here checks that it is the
	 * Left currently held by this pane.
	 */
	public void removeLeft(Left obj) {
		synchronized (getDomLockObject()) {
			super.remove(obj);
		}
	}

	public Right getRight() {
		synchronized (getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Right)
						return (Right) components[i];
				}
			}
			return null;
		}
	}

	/**
	 * Replaces an existing Right in place. Unlike setLeft, there is no position search: when no
	 * Right exists, obj is handed to the inherited add, which decides where it goes.
	 */
	public void setRight(Right obj) {
		synchronized (getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Right) {
						replaceComponent(components[i], obj);
						return;
					}
				}
			}
			super.add(obj);
		}
	}

	public void removeRight(Right obj) {
		synchronized (getDomLockObject()) {
			super.remove(obj);
		}
	}

	public Top getTop() {
		synchronized (getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Top)
						return (Top) components[i];
				}
			}
			return null;
		}
	}

	/**
	 * Follows the same pattern as setLeft, with Top and Bottom. A Top replaces an existing Top, or
	 * is otherwise inserted before the first Bottom child. With children [Bottom] the index stops
	 * at 0, putting Top first; with no children it is also 0.
	 */
	public void setTop(Top obj) {
		synchronized (getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Top) {
						replaceComponent(components[i], obj);
						return;
					}
				}
			}
			int index = 0;
			Component[] orderComps = getChildren();
			if (orderComps != null) {
				while (index < orderComps.length) {
					if (orderComps[index] instanceof Bottom)
						break;
					index++;
				}
			}
			getElement().insertChildAt(index, obj.getElement());
		}
	}

	public void removeTop(Top obj) {
		synchronized (getDomLockObject()) {
			super.remove(obj);
		}
	}

	public Bottom getBottom() {
		synchronized (getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Bottom)
						return (Bottom) components[i];
				}
			}
			return null;
		}
	}

	/**
	 * Mirrors setRight: it replaces an existing Bottom in place, or otherwise passes obj to the
	 * inherited add.
	 */
	public void setBottom(Bottom obj) {
		synchronized (getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Bottom) {
						replaceComponent(components[i], obj);
						return;
					}
				}
			}
			super.add(obj);
		}
	}

	public void removeBottom(Bottom obj) {
		synchronized (getDomLockObject()) {
			super.remove(obj);
		}
	}

	/**
	 * Dispatches one incoming event. It maps the "event" parameter to an EventType, builds the
	 * event object that type expects from the same parameters and application, and calls
	 * processEvent on each registered listener in vector order. Each handled type returns once its
	 * listeners have run; any other type falls through to super.handleEvent.
	 */
	public void handleEvent(Application app, IEventParameters data) {
		java.util.Vector listeners = null;

		// This method takes no lock itself. Only the listener lookups below synchronize, so the
		// listeners are called outside those lookups' synchronized blocks.
		EventType et = EventType.findType(data.getParameter("event"));

		if (et == EventType.ONACTIVEGAINED) {
			listeners = this.getActiveGainedListeners();
			// A null vector means there is nothing to notify, and the event object is then never
			// built.
			if (listeners != null) {
				// A single event object is shared by every listener in this dispatch, so any
				// change one listener makes to it is visible to the listeners called after it.
				ActiveEvent eventObj = new ActiveEvent(data, app);
				// The loop re-reads listeners.size() on every pass, and each element is cast to
				// the listener interface for this branch before processEvent is called.
				for (int i = 0; i < listeners.size(); i++) {
					((IActiveListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			// Returning here keeps handled events away from super.handleEvent; without this
			// return, the inherited handling would also run for this type.
			return;
		} else if (et == EventType.ONACTIVELOST) {
			listeners = this.getActiveLostListeners();
			if (listeners != null) {
				ActiveEvent eventObj = new ActiveEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IActiveListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONBEFOREACTIVELOST) {
			listeners = this.getBeforeActiveLostListeners();
			if (listeners != null) {
				// The before-active-lost branch has its own event class and listener interface,
				// unlike the gained and lost branches above, which share ActiveEvent and
				// IActiveListener.
				BeforeActiveLostEvent eventObj = new BeforeActiveLostEvent(
						data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IBeforeActiveLostListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONCONTEXTMENU) {
			listeners = this.getContextMenuListeners();
			if (listeners != null) {
				ContextMenuEvent eventObj = new ContextMenuEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IContextMenuListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONCREATE) {
			listeners = this.getCreateListeners();
			if (listeners != null) {
				CreateEvent eventObj = new CreateEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((ICreateListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONDOUBLECLICK) {
			// The double-click branch and the six mouse branches below all build a MouseEvent and
			// call IMouseListener; they differ only in which listener vector they read.
			listeners = this.getDoubleClickListeners();
			if (listeners != null) {
				MouseEvent eventObj = new MouseEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONDRAGDROP) {
			// Each of the three drag branches uses its own pairing of event class and listener
			// interface: DragDropEvent, DragEndEvent and DragStartEvent.
			listeners = this.getDragDropListeners();
			if (listeners != null) {
				DragDropEvent eventObj = new DragDropEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IDragDropListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONDRAGEND) {
			listeners = this.getDragEndListeners();
			if (listeners != null) {
				DragEndEvent eventObj = new DragEndEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IDragEndListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONDRAGSTART) {
			listeners = this.getDragStartListeners();
			if (listeners != null) {
				DragStartEvent eventObj = new DragStartEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IDragStartListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONMOUSEDOWN) {
			listeners = this.getMouseDownListeners();
			if (listeners != null) {
				MouseEvent eventObj = new MouseEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONMOUSEDRAG) {
			listeners = this.getMouseDragListeners();
			if (listeners != null) {
				MouseEvent eventObj = new MouseEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONMOUSEMOVE) {
			listeners = this.getMouseMoveListeners();
			if (listeners != null) {
				MouseEvent eventObj = new MouseEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONMOUSEOUT) {
			listeners = this.getMouseOutListeners();
			if (listeners != null) {
				MouseEvent eventObj = new MouseEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONMOUSEOVER) {
			listeners = this.getMouseOverListeners();
			if (listeners != null) {
				MouseEvent eventObj = new MouseEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		} else if (et == EventType.ONMOUSEUP) {
			listeners = this.getMouseUpListeners();
			if (listeners != null) {
				MouseEvent eventObj = new MouseEvent(data, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i))
							.processEvent(eventObj);
				}
			}
			return;
		}
		// Reached for any event type not matched above, including a null result from findType; the
		// inherited handler decides what happens to such events.
		super.handleEvent(app, data);
	}
}
