package com.obnonor.nfc.components;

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
import com.obnonor.nfc.types.MarkerType;
import com.obnonor.xml.Element;

/**
 * A path component whose properties are stored as text attributes on its XML element. Every
 * accessor holds getDomLockObject(), so a single attribute read or write does not interleave with
 * other code that holds the same lock. Getters convert the stored text on each call, and setters
 * overwrite it.
 */
public class Path extends Component {
	
	// Creates a Path object using an Element object.
	Path(Element componentElement) {
		// All accessors in this class read and write attributes of the element passed here.
		super.setElement(componentElement);
	}
	
	// Constructs a Path component.
	public Path() {
		// Creates a new element named "path" and wraps it through the element constructor.
		this(Component.createElement("path"));
	}
	
	// Enables or disables anti-aliased painting for this instance.
	public boolean getAntiAlias() {
		synchronized(getDomLockObject()) {
			// Boolean.valueOf gives true only for "true" in any letter case. A missing attribute
			// or any other text reads as false. The same holds for every boolean getter in this
			// class.
			return Boolean.valueOf(getElement().getAttribute("antiAlias")).booleanValue();
		}
	}
	
	// Enables or disables anti-aliased painting for this instance.
	public void setAntiAlias(boolean antiAlias) {
		synchronized(getDomLockObject()) {
			// Stores "true" or "false", which the matching getter reads back unchanged.
			String vAntiAlias = String.valueOf(antiAlias);
			getElement().setAttribute("antiAlias", vAntiAlias);
		}
	}
	
	// The color used to fill the background of this component.
	public String getBgColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("bgColor");
		}
	}
	
	// The color used to fill the background of this component.
	public void setBgColor(String bgColor) {
		synchronized(getDomLockObject()) {
			// String.valueOf on a null String yields the text "null". So setBgColor(null) stores
			// "null" rather than clearing the attribute, and every String setter in this class
			// behaves the same way.
			String vBgColor = String.valueOf(bgColor);
			getElement().setAttribute("bgColor", vBgColor);
		}
	}
	
	// The color used to paint the border for this component.
	public String getBorderColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("borderColor");
		}
	}
	
	// The color used to paint the border for this component.
	public void setBorderColor(String borderColor) {
		synchronized(getDomLockObject()) {
			String vBorderColor = String.valueOf(borderColor);
			getElement().setAttribute("borderColor", vBorderColor);
		}
	}
	
	// The corner degree used to paint the border for this component.
	public String getBorderCorner() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("borderCorner");
		}
	}
	
	// The corner degree used to paint the border for this component.
	public void setBorderCorner(String borderCorner) {
		synchronized(getDomLockObject()) {
			String vBorderCorner = String.valueOf(borderCorner);
			getElement().setAttribute("borderCorner", vBorderCorner);
		}
	}
	
	// The style used to paint the border for this component.
	public BorderStyleType getBorderStyle() {
		synchronized(getDomLockObject()) {
			// Reads back through findType, so only text that BorderStyleType.findType recognizes
			// comes back as a style.
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}
	
	// The style used to paint the border for this component.
	public void setBorderStyle(BorderStyleType borderStyle) {
		synchronized(getDomLockObject()) {
			// Stores the text of BorderStyleType.toString(), and a null argument stores "null". A
			// round trip through getBorderStyle works only if findType accepts that text.
			String vBorderStyle = String.valueOf(borderStyle);
			getElement().setAttribute("borderStyle", vBorderStyle);
		}
	}
	
	// The stroke size used to paint the border for this component.
	public String getBorderWidth() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("borderWidth");
		}
	}
	
	// The stroke size used to paint the border for this component.
	public void setBorderWidth(String borderWidth) {
		synchronized(getDomLockObject()) {
			String vBorderWidth = String.valueOf(borderWidth);
			getElement().setAttribute("borderWidth", vBorderWidth);
		}
	}
	
	// The style class for this component, stored in the "class" attribute. Style classes allow components to share style settings.
	public String getStyleClass() {
		synchronized(getDomLockObject()) {
			// The style class is kept under the attribute name "class", not "styleClass".
			return getElement().getAttribute("class");
		}
	}
	
	// The style class for this component, stored in the "class" attribute. Style classes allow components to share style settings.
	public void setStyleClass(String styleClass) {
		synchronized(getDomLockObject()) {
			String vClass = String.valueOf(styleClass);
			getElement().setAttribute("class", vClass);
		}
	}
	
	// The cursor to show when the pointer is over this component.
	public CursorType getCursor() {
		synchronized(getDomLockObject()) {
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}
	
	// The cursor to show when the pointer is over this component.
	public void setCursor(CursorType cursor) {
		synchronized(getDomLockObject()) {
			// Stores the text of CursorType.toString(), and a null argument stores "null".
			// getCursor reads it back through CursorType.findType.
			String vCursor = String.valueOf(cursor);
			getElement().setAttribute("cursor", vCursor);
		}
	}
	
	// Command string defining the path.
	public String getD() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("d");
		}
	}
	
	// Command string defining the path.
	public void setD(String d) {
		synchronized(getDomLockObject()) {
			String vD = String.valueOf(d);
			getElement().setAttribute("d", vD);
		}
	}
	
	// Whether the component is draggable.
	public boolean getDraggable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}
	
	// Makes the component draggable.
	public void setDraggable(boolean draggable) {
		synchronized(getDomLockObject()) {
			String vDraggable = String.valueOf(draggable);
			getElement().setAttribute("draggable", vDraggable);
		}
	}
	
	// Whether the component is droppable.
	public boolean getDroppable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}
	
	// Makes the component droppable.
	public void setDroppable(boolean droppable) {
		synchronized(getDomLockObject()) {
			String vDroppable = String.valueOf(droppable);
			getElement().setAttribute("droppable", vDroppable);
		}
	}
	
	// Gets whether or not the component is enabled.
	public boolean getEnabled() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
		}
	}
	
	// Set whether or not the component is enabled.
	public void setEnabled(boolean enabled) {
		synchronized(getDomLockObject()) {
			String vEnabled = String.valueOf(enabled);
			getElement().setAttribute("enabled", vEnabled);
		}
	}
	
	// Gets whether or not the component has focus.
	public boolean getFocused() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}
	
	// Set whether or not the component has focus.
	public void setFocused(boolean focused) {
		synchronized(getDomLockObject()) {
			String vFocused = String.valueOf(focused);
			getElement().setAttribute("focused", vFocused);
		}
	}
	
	// Enables or disables anti-aliased font rendering.
	public boolean getFontAntiAlias() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}
	
	// Enables or disables anti-aliased font rendering.
	public void setFontAntiAlias(boolean fontAntiAlias) {
		synchronized(getDomLockObject()) {
			String vFontAntiAlias = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias", vFontAntiAlias);
		}
	}
	
	// Enables or disables bold.
	public boolean getFontBold() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
		}
	}
	
	// Enables or disables bold.
	public void setFontBold(boolean fontBold) {
		synchronized(getDomLockObject()) {
			String vFontBold = String.valueOf(fontBold);
			getElement().setAttribute("fontBold", vFontBold);
		}
	}
	
	// The text color for this instance.
	public String getFontColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("fontColor");
		}
	}
	
	// The text color for this instance.
	public void setFontColor(String fontColor) {
		synchronized(getDomLockObject()) {
			String vFontColor = String.valueOf(fontColor);
			getElement().setAttribute("fontColor", vFontColor);
		}
	}
	
	// Enables or disables italics.
	public boolean getFontItalic() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
		}
	}
	
	// Enables or disables italics.
	public void setFontItalic(boolean fontItalic) {
		synchronized(getDomLockObject()) {
			String vFontItalic = String.valueOf(fontItalic);
			getElement().setAttribute("fontItalic", vFontItalic);
		}
	}
	
	// Name of font used to paint text for this instance.
	public String getFontName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("fontName");
		}
	}
	
	// Name of font used to paint text for this instance.
	public void setFontName(String fontName) {
		synchronized(getDomLockObject()) {
			String vFontName = String.valueOf(fontName);
			getElement().setAttribute("fontName", vFontName);
		}
	}
	
	// Size of font used to paint text for this instance.
	public int getFontSize() {
		synchronized(getDomLockObject()) {
			// Integer.parseInt throws NumberFormatException when the attribute is missing or is
			// not a plain decimal integer, such as "12px" or "12.5".
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}
	
	// Size of font used to paint text for this instance.
	public void setFontSize(int fontSize) {
		synchronized(getDomLockObject()) {
			// Writes only whole numbers, so a value written here always parses back in
			// getFontSize.
			String vFontSize = String.valueOf(fontSize);
			getElement().setAttribute("fontSize", vFontSize);
		}
	}
	
	// Enables or disables underlining.
	public boolean getFontUnderline() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
		}
	}
	
	// Enables or disables underlining.
	public void setFontUnderline(boolean fontUnderline) {
		synchronized(getDomLockObject()) {
			String vFontUnderline = String.valueOf(fontUnderline);
			getElement().setAttribute("fontUnderline", vFontUnderline);
		}
	}
	
	// The unique id for this component.
	public String getId() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}
	
	// The unique id for this component.
	public void setId(String id) {
		synchronized(getDomLockObject()) {
			String vId = String.valueOf(id);
			getElement().setAttribute("id", vId);
		}
	}
	
	// When true, this Component will ignore all event processing.
	public boolean getIgnoreEvents() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
		}
	}
	
	// When true, this Component will ignore all event processing.
	public void setIgnoreEvents(boolean ignoreEvents) {
		synchronized(getDomLockObject()) {
			String vIgnoreEvents = String.valueOf(ignoreEvents);
			getElement().setAttribute("ignoreEvents", vIgnoreEvents);
		}
	}
	
	// The covering image for this component.
	public String getImgBackground() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("imgBackground");
		}
	}
	
	// The covering image for this component.
	public void setImgBackground(String imgBackground) {
		synchronized(getDomLockObject()) {
			String vImgBackground = String.valueOf(imgBackground);
			getElement().setAttribute("imgBackground", vImgBackground);
		}
	}
	
	// The margin, as a pixel value or percentage, by which the component shrinks before other graphics are applied.
	public String getMargin() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("margin");
		}
	}
	
	// The margin, as a pixel value or percentage, by which the component shrinks before other graphics are applied.
	public void setMargin(String margin) {
		synchronized(getDomLockObject()) {
			String vMargin = String.valueOf(margin);
			getElement().setAttribute("margin", vMargin);
		}
	}
	
	// End marker for the path.
	public MarkerType getmarkerEnd() {
		synchronized(getDomLockObject()) {
			// The attribute name is hyphenated, "marker-end", while the method names use camel
			// case. Reads and writes must use the same name.
			return MarkerType.findType(getElement().getAttribute("marker-end"));
		}
	}
	
	// End marker for the path.
	public void setmarkerEnd(MarkerType markerEnd) {
		synchronized(getDomLockObject()) {
			// Stores the text of MarkerType.toString() under "marker-end", and a null argument
			// stores "null". getmarkerEnd reads it back through MarkerType.findType.
			String vmarkerEnd = String.valueOf(markerEnd);
			getElement().setAttribute("marker-end", vmarkerEnd);
		}
	}
	
	// Start marker for the path.
	public MarkerType getmarkerStart() {
		synchronized(getDomLockObject()) {
			return MarkerType.findType(getElement().getAttribute("marker-start"));
		}
	}
	
	// Start marker for the path.
	public void setmarkerStart(MarkerType markerStart) {
		synchronized(getDomLockObject()) {
			// Same rule as setmarkerEnd, but under "marker-start".
			String vmarkerStart = String.valueOf(markerStart);
			getElement().setAttribute("marker-start", vmarkerStart);
		}
	}
	
	// The name of the component.
	public String getName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}
	
	// The name of the component.
	public void setName(String name) {
		synchronized(getDomLockObject()) {
			String vName = String.valueOf(name);
			getElement().setAttribute("name", vName);
		}
	}
	
	// Listeners activated when the activeGained event fires on this component, i.e. when the component actively gains focus.
	public java.util.Vector getActiveGainedListeners() {
		synchronized(getDomLockObject()) {
			// handleEvent checks this result for null before using it.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	// Add an active gained event listener.
	public void addActiveGainedListener(IActiveListener activeListener) {
		synchronized(getDomLockObject()) {
			// Registers under ONACTIVEGAINED. The same listener must be removed with
			// removeActiveGainedListener, not removeActiveLostListener.
			addEventListener(activeListener, EventType.ONACTIVEGAINED);
		}
	}
	
	// Remove an active gained event listener.
	public void removeActiveGainedListener(IActiveListener activeListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(activeListener, EventType.ONACTIVEGAINED);
		}
	}

	// Listeners activated when the activeLost event fires on this component, i.e. when the component actively loses focus.
	public java.util.Vector getActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	// Add an active lost event listener.
	public void addActiveLostListener(IActiveListener activeListener) {
		synchronized(getDomLockObject()) {
			addEventListener(activeListener, EventType.ONACTIVELOST);
		}
	}
	
	// Remove an active lost event listener.
	public void removeActiveLostListener(IActiveListener activeListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(activeListener, EventType.ONACTIVELOST);
		}
	}

	// Listeners activated when the beforeActiveLost event fires on this component, i.e. when the component is about to lose focus.
	public java.util.Vector getBeforeActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	// Add a before active lost event listener.
	public void addBeforeActiveLostListener(IBeforeActiveLostListener beforeActiveLostListener) {
		synchronized(getDomLockObject()) {
			// Only IBeforeActiveLostListener is accepted, which keeps the cast in handleEvent
			// valid for this event type.
			addEventListener(beforeActiveLostListener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	// Remove a before active lost event listener.
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener beforeActiveLostListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(beforeActiveLostListener, EventType.ONBEFOREACTIVELOST);
		}
	}

	// Listeners activated when the contextMenu event fires on this component, i.e. when the component has been right-clicked on.
	public java.util.Vector getContextMenuListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	// Add a context menu event listener.
	public void addContextMenuListener(IContextMenuListener contextMenuListener) {
		synchronized(getDomLockObject()) {
			addEventListener(contextMenuListener, EventType.ONCONTEXTMENU);
		}
	}
	
	// Remove a context menu event listener.
	public void removeContextMenuListener(IContextMenuListener contextMenuListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(contextMenuListener, EventType.ONCONTEXTMENU);
		}
	}

	// Listeners activated when the create event fires on this component, i.e. when the component is created.
	public java.util.Vector getCreateListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}

	// Add a create event listener.
	public void addCreateListener(ICreateListener createListener) {
		synchronized(getDomLockObject()) {
			addEventListener(createListener, EventType.ONCREATE);
		}
	}
	
	// Remove a create event listener.
	public void removeCreateListener(ICreateListener createListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(createListener, EventType.ONCREATE);
		}
	}

	// Listeners activated when the doubleClick event fires on this component.
	public java.util.Vector getDoubleClickListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	// Add a double click event listener.
	public void addDoubleClickListener(IMouseListener doubleClickListener) {
		synchronized(getDomLockObject()) {
			// Registered only under ONDOUBLECLICK. Adding the same IMouseListener through another
			// mouse method registers it separately under that event type.
			addEventListener(doubleClickListener, EventType.ONDOUBLECLICK);
		}
	}
	
	// Remove a double click event listener.
	public void removeDoubleClickListener(IMouseListener doubleClickListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(doubleClickListener, EventType.ONDOUBLECLICK);
		}
	}

	// Listeners activated when the dragDrop event fires on this component, i.e. when the component is dropped on a new parent object.
	public java.util.Vector getDragDropListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	// Add a drag and drop event listener.
	public void addDragDropListener(IDragDropListener dragDropListener) {
		synchronized(getDomLockObject()) {
			addEventListener(dragDropListener, EventType.ONDRAGDROP);
		}
	}
	
	// Remove a drag and drop event listener.
	public void removeDragDropListener(IDragDropListener dragDropListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(dragDropListener, EventType.ONDRAGDROP);
		}
	}

	// Listeners activated when the dragEnd event fires on this component, i.e. when the component is dropped.
	public java.util.Vector getDragEndListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	// Add a drag end event listener.
	public void addDragEndListener(IDragEndListener dragEndListener) {
		synchronized(getDomLockObject()) {
			addEventListener(dragEndListener, EventType.ONDRAGEND);
		}
	}
	
	// Remove a drag end event listener.
	public void removeDragEndListener(IDragEndListener dragEndListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(dragEndListener, EventType.ONDRAGEND);
		}
	}

	// Listeners activated when the dragStart event fires on this component, i.e. when the component is picked up.
	public java.util.Vector getDragStartListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	// Add a drag start event listener.
	public void addDragStartListener(IDragStartListener dragStartListener) {
		synchronized(getDomLockObject()) {
			addEventListener(dragStartListener, EventType.ONDRAGSTART);
		}
	}
	
	// Remove a drag start event listener.
	public void removeDragStartListener(IDragStartListener dragStartListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(dragStartListener, EventType.ONDRAGSTART);
		}
	}

	// Listeners activated when the mouseDown event fires on this component.
	public java.util.Vector getMouseDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	// Add a mouse down event listener.
	public void addMouseDownListener(IMouseListener mouseDownListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseDownListener, EventType.ONMOUSEDOWN);
		}
	}
	
	// Remove a mouse down event listener.
	public void removeMouseDownListener(IMouseListener mouseDownListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseDownListener, EventType.ONMOUSEDOWN);
		}
	}

	// Listeners activated when the mouseDrag event fires on this component.
	public java.util.Vector getMouseDragListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	// Add a mouse drag event listener.
	public void addMouseDragListener(IMouseListener mouseDragListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseDragListener, EventType.ONMOUSEDRAG);
		}
	}
	
	// Remove a mouse drag event listener.
	public void removeMouseDragListener(IMouseListener mouseDragListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseDragListener, EventType.ONMOUSEDRAG);
		}
	}

	// Listeners activated when the mouseMove event fires on this component.
	public java.util.Vector getMouseMoveListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	// Add a mouse move event listener.
	public void addMouseMoveListener(IMouseListener mouseMoveListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseMoveListener, EventType.ONMOUSEMOVE);
		}
	}
	
	// Remove a mouse move event listener.
	public void removeMouseMoveListener(IMouseListener mouseMoveListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseMoveListener, EventType.ONMOUSEMOVE);
		}
	}

	// Listeners activated when the mouseOut event fires on this component.
	public java.util.Vector getMouseOutListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	// Add a mouse out event listener.
	public void addMouseOutListener(IMouseListener mouseOutListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseOutListener, EventType.ONMOUSEOUT);
		}
	}
	
	// Remove a mouse out event listener.
	public void removeMouseOutListener(IMouseListener mouseOutListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseOutListener, EventType.ONMOUSEOUT);
		}
	}

	// Listeners activated when the mouseOver event fires on this component.
	public java.util.Vector getMouseOverListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	// Add a mouse over event listener.
	public void addMouseOverListener(IMouseListener mouseOverListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseOverListener, EventType.ONMOUSEOVER);
		}
	}
	
	// Remove a mouse over event listener.
	public void removeMouseOverListener(IMouseListener mouseOverListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseOverListener, EventType.ONMOUSEOVER);
		}
	}

	// Listeners activated when the mouseUp event fires on this component.
	public java.util.Vector getMouseUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	// Add a mouse up event listener.
	public void addMouseUpListener(IMouseListener mouseUpListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseUpListener, EventType.ONMOUSEUP);
		}
	}
	
	// Remove a mouse up event listener.
	public void removeMouseUpListener(IMouseListener mouseUpListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseUpListener, EventType.ONMOUSEUP);
		}
	}
	
	// A popup component attached to this component, referenced as "#" followed by its id.
	public Component getPopup() {
		synchronized(getDomLockObject()) {
			// The attribute holds "#" followed by the popup's id, in the form setPopup writes. A
			// null value or a one-character value such as a bare "#" means no popup, so null is
			// returned without a lookup.
			String componentId = getElement().getAttribute("popup");
			if(componentId == null || componentId.length()<=1)
				return null;
			// substring(1) drops the first character, taken to be the "#", without checking it.
			// For example, "#menu1" looks up the component with id "menu1".
			return findComponent(componentId.substring(1));
		}
	}
	
	// A popup component attached to this component, referenced as "#" followed by its id.
	public void setPopup(Component popup) {
		synchronized(getDomLockObject()) {
			// popup must not be null, or popup.getId() throws NullPointerException. The id is
			// copied into the attribute when this runs, so the popup should already carry the id
			// it will keep. If getId() returns null, string concatenation stores "#null".
			String vPopup = ("#" + popup.getId());
			getElement().setAttribute("popup", vPopup);
		}
	}
	
	// Set to true to show this component's associated popup component.
	public boolean getPopupVisible() {
		synchronized(getDomLockObject()) {
			// The attribute is read through Boolean.valueOf, so a missing "popupVisible" reads as
			// false.
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}
	
	// Set to true to show this component's associated popup component.
	public void setPopupVisible(boolean popupVisible) {
		synchronized(getDomLockObject()) {
			String vPopupVisible = String.valueOf(popupVisible);
			getElement().setAttribute("popupVisible", vPopupVisible);
		}
	}
	
	// The color to use to stroke the path.
	public String getStroke() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("stroke");
		}
	}
	
	// The color to use to stroke the path.
	public void setStroke(String stroke) {
		synchronized(getDomLockObject()) {
			String vStroke = String.valueOf(stroke);
			getElement().setAttribute("stroke", vStroke);
		}
	}
	
	// The path dash format. Accepted values are numbers with commas to separate the dash/space pattern. For ex. '5,5'
	public String getStrokeDashArray() {
		synchronized(getDomLockObject()) {
			// The attribute name is "stroke-dasharray". For example, "5,5" alternates five units
			// of dash with five units of gap.
			return getElement().getAttribute("stroke-dasharray");
		}
	}
	
	// The path dash format. Accepted values are numbers with commas to separate the dash/space pattern. For ex. '5,5'
	public void setStrokeDashArray(String strokeDashArray) {
		synchronized(getDomLockObject()) {
			String vStrokeDashArray = String.valueOf(strokeDashArray);
			getElement().setAttribute("stroke-dasharray", vStrokeDashArray);
		}
	}
	
	// The width of the stroke for the path.
	public int getStrokeWidth() {
		synchronized(getDomLockObject()) {
			// Throws NumberFormatException when "stroke-width" is missing or not a plain decimal
			// integer. Values written by setStrokeWidth always parse back.
			return Integer.parseInt(getElement().getAttribute("stroke-width"));
		}
	}
	
	// The width of the stroke for the path.
	public void setStrokeWidth(int strokeWidth) {
		synchronized(getDomLockObject()) {
			String vStrokeWidth = String.valueOf(strokeWidth);
			getElement().setAttribute("stroke-width", vStrokeWidth);
		}
	}
	
	// The text displayed in a tooltip when the pointer is over this component.
	public String getTooltip() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}
	
	// The text displayed in a tooltip when the pointer is over this component.
	public void setTooltip(String tooltip) {
		synchronized(getDomLockObject()) {
			String vTooltip = String.valueOf(tooltip);
			getElement().setAttribute("tooltip", vTooltip);
		}
	}
	
	// This attribute accepts an SVG transform.
	public String getTransform() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("transform");
		}
	}
	
	// This attribute accepts an SVG transform.
	public void setTransform(String transform) {
		synchronized(getDomLockObject()) {
			String vTransform = String.valueOf(transform);
			getElement().setAttribute("transform", vTransform);
		}
	}
	
	// Gets the visibility of this component.
	public boolean getVisible() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}
	
	// Sets the visibility of this component.
	public void setVisible(boolean visible) {
		synchronized(getDomLockObject()) {
			String vVisible = String.valueOf(visible);
			getElement().setAttribute("visible", vVisible);
		}
	}
	
	// Get all the labels contained in this object; null if there are none.
	public Label[] getLabels() {
		synchronized(getDomLockObject()) {
			Component[] children = getChildren();
			
			if(children != null) {
				java.util.Vector componentDataFields = new java.util.Vector();
				
				// Children are scanned in getChildren order, so label indexes count only Label
				// children. With children [Label A, Rect, Label B], index 0 is A and index 1 is B.
				for (int i = 0; i < children.length; i++) {
					if(children[i] instanceof Label)
						componentDataFields.addElement(children[i]);
				}
				
				// labels stays null when there are children but none of them is a Label. Callers
				// get null, never an empty array, both when there are no children and when there
				// are no labels.
				Label[] labels = null;
				if(componentDataFields.size() > 0) {
					labels = new Label[componentDataFields.size()];
					
					for (int i=0; i<labels.length; i++) {
						labels[i] = (Label)componentDataFields.elementAt(i);
					}
				}
				
				return labels;
			}
			
			return null;
		}
	}
	
	// Get a label based on its index among this object's labels.
	public Label getLabel(int index) {
		synchronized(getDomLockObject()) {
			// The label array is rebuilt from the children on every call. This throws
			// NullPointerException when there are no labels, and ArrayIndexOutOfBoundsException
			// when index is outside 0 to count-1.
			return getLabels()[index];
		}
	}

	// Removes all the labels contained in this object.
	public void removeAllLabels() {
		synchronized(getDomLockObject()) {
			// The labels are gathered into an array before anything is removed, so removing
			// children does not disturb this loop. When there are no labels nothing happens.
			Label[] labels = getLabels();

			if(labels!=null)
				for(int i=0;i<labels.length;i++)
				{
					// Each label is removed through the superclass, one call per label found.
					super.remove(labels[i]);
				}
		}
	}
	
	// Remove a label based on its index among this object's labels.
	public void removeLabel(int index) {
		synchronized(getDomLockObject()) {
			// Indexes are recomputed on every call, so after index 0 is removed the former index 1
			// becomes index 0. To remove several labels by index, go from the highest index down.
			// The same exceptions as getLabel apply.
			super.remove(getLabels()[index]);
		}
	}
	
	// Adds a Label to this object.
	public void addLabel(Label labelObject) {
		synchronized(getDomLockObject()) {
			// Labels are added as ordinary children, and getLabels finds them again by type.
			super.add(labelObject);
		}
	}
	
	// Removes a particular Label from this object.
	public void removeLabel(Label labelObject) {
		synchronized(getDomLockObject()) {
			// Removes through the superclass. Label indexes of the labels that follow this one
			// shift down by one.
			super.remove(labelObject);
		}
	}

	// Handles events on this component.
	public void handleEvent(Application application, com.obnonor.nfc.events.IEventParameters eventParameters) {
		// Get the event type
		EventType eventType = EventType.findType(eventParameters.getParameter("event"));
		
		// The component actively gains focus.
		if(eventType == EventType.ONACTIVEGAINED) {
			// Each branch builds its event object only when the listener vector is non-null. It
			// then hands that one object to every listener in vector order. The listener lookup
			// takes the DOM lock, but this method does not hold that lock while the listeners run.
			java.util.Vector activeListeners = getActiveGainedListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.ActiveEvent activeEvent = new com.obnonor.nfc.events.ActiveEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IActiveListener)activeListeners.elementAt(i)).processEvent(activeEvent);
				}
			}
		}
		// The component actively loses focus.
		else if(eventType == EventType.ONACTIVELOST) {
			java.util.Vector activeListeners = getActiveLostListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.ActiveEvent activeEvent = new com.obnonor.nfc.events.ActiveEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IActiveListener)activeListeners.elementAt(i)).processEvent(activeEvent);
				}
			}
		}
		// The component is about to lose focus.
		else if(eventType == EventType.ONBEFOREACTIVELOST) {
			java.util.Vector activeListeners = getBeforeActiveLostListeners();
			
			if(activeListeners != null) {
				// Before-active-lost uses its own listener and event types, unlike the gained and
				// lost branches above.
				com.obnonor.nfc.events.BeforeActiveLostEvent beforeActiveLostEvent = new com.obnonor.nfc.events.BeforeActiveLostEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IBeforeActiveLostListener)activeListeners.elementAt(i)).processEvent(beforeActiveLostEvent);
				}
			}
		}
		// The component has been right-clicked on.
		else if(eventType == EventType.ONCONTEXTMENU) {
			java.util.Vector activeListeners = getContextMenuListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.ContextMenuEvent contextMenuEvent = new com.obnonor.nfc.events.ContextMenuEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IContextMenuListener)activeListeners.elementAt(i)).processEvent(contextMenuEvent);
				}
			}
		}
		// The component is created.
		else if(eventType == EventType.ONCREATE) {
			java.util.Vector activeListeners = getCreateListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.CreateEvent createEvent = new com.obnonor.nfc.events.CreateEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.ICreateListener)activeListeners.elementAt(i)).processEvent(createEvent);
				}
			}
		}
		// The component is double-clicked.
		else if(eventType == EventType.ONDOUBLECLICK) {
			java.util.Vector activeListeners = getDoubleClickListeners();
			
			if(activeListeners != null) {
				// Double click, mouse down, drag, move, out, over and up all build a MouseEvent
				// for IMouseListener. One listener object can therefore be registered under
				// several of these event types.
				com.obnonor.nfc.events.MouseEvent mouseEvent = new com.obnonor.nfc.events.MouseEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IMouseListener)activeListeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		// The component is dropped on a new parent object.
		else if(eventType == EventType.ONDRAGDROP) {
			java.util.Vector activeListeners = getDragDropListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.DragDropEvent dragDropEvent = new com.obnonor.nfc.events.DragDropEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IDragDropListener)activeListeners.elementAt(i)).processEvent(dragDropEvent);
				}
			}
		}
		// The component is dropped.
		else if(eventType == EventType.ONDRAGEND) {
			java.util.Vector activeListeners = getDragEndListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.DragEndEvent dragEndEvent = new com.obnonor.nfc.events.DragEndEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IDragEndListener)activeListeners.elementAt(i)).processEvent(dragEndEvent);
				}
			}
		}
		// The component is picked up.
		else if(eventType == EventType.ONDRAGSTART) {
			java.util.Vector activeListeners = getDragStartListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.DragStartEvent dragStartEvent = new com.obnonor.nfc.events.DragStartEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IDragStartListener)activeListeners.elementAt(i)).processEvent(dragStartEvent);
				}
			}
		}
		// A mouse button is pressed over the component.
		else if(eventType == EventType.ONMOUSEDOWN) {
			java.util.Vector activeListeners = getMouseDownListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.MouseEvent mouseEvent = new com.obnonor.nfc.events.MouseEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IMouseListener)activeListeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		// The mouse is moved over the component with a button pressed.
		else if(eventType == EventType.ONMOUSEDRAG) {
			java.util.Vector activeListeners = getMouseDragListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.MouseEvent mouseEvent = new com.obnonor.nfc.events.MouseEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IMouseListener)activeListeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		// The mouse is moved over the component.
		else if(eventType == EventType.ONMOUSEMOVE) {
			java.util.Vector activeListeners = getMouseMoveListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.MouseEvent mouseEvent = new com.obnonor.nfc.events.MouseEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IMouseListener)activeListeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		// The pointer leaves the component.
		else if(eventType == EventType.ONMOUSEOUT) {
			java.util.Vector activeListeners = getMouseOutListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.MouseEvent mouseEvent = new com.obnonor.nfc.events.MouseEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IMouseListener)activeListeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		// The pointer enters the component.
		else if(eventType == EventType.ONMOUSEOVER) {
			java.util.Vector activeListeners = getMouseOverListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.MouseEvent mouseEvent = new com.obnonor.nfc.events.MouseEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IMouseListener)activeListeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		// A mouse button is released over the component.
		else if(eventType == EventType.ONMOUSEUP) {
			java.util.Vector activeListeners = getMouseUpListeners();
			
			if(activeListeners != null) {
				com.obnonor.nfc.events.MouseEvent mouseEvent = new com.obnonor.nfc.events.MouseEvent(eventParameters, application);
				
				for(int i=0; i<activeListeners.size(); i++) {
					((com.obnonor.nfc.listeners.IMouseListener)activeListeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		} 
		else {
			// Only event types with no branch above reach the superclass. The types handled here
			// stop in this method and are never passed to Component.handleEvent.
			super.handleEvent(application, eventParameters);
		}
	}

}
