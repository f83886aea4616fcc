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
import com.obnonor.nfc.events.ScrollStateChangeEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.IScrollStateChangeListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.OrientationType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A scroll bar
 */
public class ScrollBar extends Component {

	/**
	 * Create a component based on an existing element
	 */
	ScrollBar(Element element) {
		// This constructor writes no attributes itself. The getters read whatever the given
		// element already carries, so the int getters throw until their attribute exists on it.
		super.setElement(element);
	}

	/**
	 * Create a new scroll bar
	 */
	public ScrollBar() {
		// A new scroll bar starts from an element with tag "scrollBar" and goes through the same
		// setElement path as a wrapped element.
		this(Component.createElement("scrollBar"));
	}

	/**
	 * Get the background color of the scroll bar.
	 * @return Background color (see supported colors).
	 */
	public String getBgColor() {
		// Every accessor in this class locks on getDomLockObject(). Reads and writes of the
		// element's attributes made under that lock never overlap. The lock is held only for the
		// single attribute access, not across calls.
		synchronized (getDomLockObject()) {
			// The text is returned as stored. Colour names are not checked or normalised here.
			return getElement().getAttribute("bgColor");
		}
	}

	/**
	 * Set the background color of the scroll bar.
	 * @param bgColor Background color (see supported colors).
	 */
	public void setBgColor(String bgColor) {
		synchronized (getDomLockObject()) {
			// String.valueOf turns a null argument into the text "null", and that text is stored
			// as the attribute value. No setter in this class removes an attribute.
			String attributeValue = String.valueOf(bgColor);
			getElement().setAttribute("bgColor", attributeValue);
		}
	}

	/**
	 * Get border color.
	 * @return Border color (see supported colors).
	 */
	public String getBorderColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderColor");
		}
	}

	/**
	 * Set border color.
	 * @param borderColor Border color (see supported colors).
	 */
	public void setBorderColor(String borderColor) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(borderColor);
			getElement().setAttribute("borderColor", attributeValue);
		}
	}

	/**
	 * Get border corner type.
	 * @return Border corner type.
	 */
	public String getBorderCorner() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderCorner");
		}
	}

	/**
	 * Set border corner type.
	 * @param borderCorner Border corner type.
	 */
	public void setBorderCorner(String borderCorner) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(borderCorner);
			getElement().setAttribute("borderCorner", attributeValue);
		}
	}

	/**
	 * Get position of the border.
	 * @return Border position (see BorderPositionType).
	 */
	public BorderPositionType getBorderPosition() {
		synchronized (getDomLockObject()) {
			// findType maps the stored text back to a type. The setter stores the type's
			// toString() text, so a value survives the round trip only if findType accepts that
			// text.
			return BorderPositionType.findType(getElement()
					.getAttribute("borderPosition"));
		}
	}

	/**
	 * Set position of the border.
	 * @param borderPosition Border position (see BorderPositionType).
	 */
	public void setBorderPosition(BorderPositionType borderPosition) {
		synchronized (getDomLockObject()) {
			// A null borderPosition is stored as the text "null", not as an absent attribute.
			String attributeValue = String.valueOf(borderPosition);
			getElement().setAttribute("borderPosition", attributeValue);
		}
	}

	/**
	 * Get style of the border.
	 * @return Border style (see BorderStyleType).
	 */
	public BorderStyleType getBorderStyle() {
		synchronized (getDomLockObject()) {
			return BorderStyleType.findType(getElement()
					.getAttribute("borderStyle"));
		}
	}

	/**
	 * Set style of the border.
	 * @param borderStyle Border style (see BorderStyleType).
	 */
	public void setBorderStyle(BorderStyleType borderStyle) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(borderStyle);
			getElement().setAttribute("borderStyle", attributeValue);
		}
	}

	/**
	 * Get width of the border.
	 * @return Border width
	 */
	public String getBorderWidth() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderWidth");
		}
	}

	/**
	 * Set width of the border.
	 * @param borderWidth Border width
	 */
	public void setBorderWidth(String borderWidth) {
		synchronized (getDomLockObject()) {
			// The width is free text and is not parsed here, unlike int-valued attributes such as
			// height.
			String attributeValue = String.valueOf(borderWidth);
			getElement().setAttribute("borderWidth", attributeValue);
		}
	}

	/**
	 * Get style class of this component.
	 * @return Style class
	 */
	public String getStyleClass() {
		synchronized (getDomLockObject()) {
			// The XML attribute name is "class", not "styleClass".
			return getElement().getAttribute("class");
		}
	}

	/**
	 * Set style class of this component.
	 * @param styleClass Style class
	 */
	public void setStyleClass(String styleClass) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(styleClass);
			getElement().setAttribute("class", attributeValue);
		}
	}

	/**
	 * Get number of columns this cell will span in the grid layout
	 * @return Number of columns the cell spans
	 */
	public int getColumnSpan() {
		synchronized (getDomLockObject()) {
			// parseInt throws NumberFormatException when the attribute is missing (null) or is not
			// a plain decimal integer. For example "2" gives 2, but "2.0", " 2" or "" throw. No
			// default is substituted.
			return Integer.parseInt(getElement().getAttribute("columnSpan"));
		}
	}

	/**
	 * Set number of columns this cell will span in the grid layout
	 * @param columnSpan Number of columns the cell spans
	 */
	public void setColumnSpan(int columnSpan) {
		synchronized (getDomLockObject()) {
			// Ints are written in decimal, for example 3 becomes "3", so the getter reads back the
			// same value. Zero and negative values are stored without a range check.
			String attributeValue = String.valueOf(columnSpan);
			getElement().setAttribute("columnSpan", attributeValue);
		}
	}

	/**
	 * Get type of cursor
	 * @return Text cursor type will change to when cursor is over the
	 * 		component (see CursorType).
	 */
	public CursorType getCursor() {
		synchronized (getDomLockObject()) {
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	/**
	 * Set type of cursor
	 * @param cursor Text cursor type will change to when cursor is over the
	 * 		component (see CursorType).
	 */
	public void setCursor(CursorType cursor) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(cursor);
			getElement().setAttribute("cursor", attributeValue);
		}
	}

	/**
	 * Whether this component can be dragged or not
	 * @return Whether this component is draggable
	 */
	public boolean getDraggable() {
		synchronized (getDomLockObject()) {
			// Boolean.valueOf returns true only for "true" in any letter case. A missing attribute
			// or any other text, such as "yes" or "1", reads as false.
			return Boolean.valueOf(getElement().getAttribute("draggable"))
					.booleanValue();
		}
	}

	/**
	 * Set whether this component can be dragged or not
	 * @param draggable Whether this component is draggable
	 */
	public void setDraggable(boolean draggable) {
		synchronized (getDomLockObject()) {
			// Always stored as "true" or "false", which the getter reads back exactly.
			String attributeValue = String.valueOf(draggable);
			getElement().setAttribute("draggable", attributeValue);
		}
	}

	/**
	 * Whether this component can have other components dropped on it
	 * @return Whether this component is droppable
	 */
	public boolean getDroppable() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("droppable"))
					.booleanValue();
		}
	}

	/**
	 * Set whether this component can have other components dropped on it
	 * @param droppable Whether this component is droppable
	 */
	public void setDroppable(boolean droppable) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(droppable);
			getElement().setAttribute("droppable", attributeValue);
		}
	}

	/**
	 * Whether this component responds to user events
	 * @return Whether this component responds to user events
	 */
	public boolean getEnabled() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("enabled"))
					.booleanValue();
		}
	}

	/**
	 * Set whether this component responds to user events
	 * @param enabled Whether this component responds to user events
	 */
	public void setEnabled(boolean enabled) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(enabled);
			getElement().setAttribute("enabled", attributeValue);
		}
	}

	/**
	 * Get flexibility of the row in the grid layout
	 * @return flexibility of the row
	 */
	public int getFlex() {
		synchronized (getDomLockObject()) {
			// Same rule as getColumnSpan: missing or non-integer text throws rather than yielding
			// a default flex.
			return Integer.parseInt(getElement().getAttribute("flex"));
		}
	}

	/**
	 * Set flexibility of the row in the grid layout
	 * @param flex flexibility of the row
	 */
	public void setFlex(int flex) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(flex);
			getElement().setAttribute("flex", attributeValue);
		}
	}

	/**
	 * Get whether the component has focus
	 * @return Whether component is focused
	 */
	public boolean getFocused() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focused"))
					.booleanValue();
		}
	}

	/**
	 * Set whether the component has focus
	 * @param focused Whether component is focused
	 */
	public void setFocused(boolean focused) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(focused);
			getElement().setAttribute("focused", attributeValue);
		}
	}

	/**
	 * Get whether the font is smoothed using antialiasing
	 * @return Whether the font is smoothed using antialiasing
	 */
	public boolean getFontAntiAlias() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias"))
					.booleanValue();
		}
	}

	/**
	 * Set whether the font is smoothed using antialiasing
	 * @param fontAntiAlias Whether the font is smoothed using antialiasing
	 */
	public void setFontAntiAlias(boolean fontAntiAlias) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias", attributeValue);
		}
	}

	/**
	 * Get whether the font is bold
	 * @return Whether the font is bold
	 */
	public boolean getFontBold() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontBold"))
					.booleanValue();
		}
	}

	/**
	 * Set whether the font is bold
	 * @param fontBold Whether the font is bold
	 */
	public void setFontBold(boolean fontBold) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(fontBold);
			getElement().setAttribute("fontBold", attributeValue);
		}
	}

	/**
	 * Get the font color
	 * @return Font color (see supported colors). HTML values also permitted,
	 * e.g. #ff0000 for red.
	 */
	public String getFontColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontColor");
		}
	}

	/**
	 * Set the font color
	 * @param fontColor Font color (see supported colors). HTML values also
	 *  permitted, e.g. #ff0000 for red.
	 */
	public void setFontColor(String fontColor) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(fontColor);
			getElement().setAttribute("fontColor", attributeValue);
		}
	}

	/**
	 * Get whether the font is italic
	 * @return Whether the font is italic
	 */
	public boolean getFontItalic() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontItalic"))
					.booleanValue();
		}
	}

	/**
	 * Set whether the font is italic
	 * @param fontItalic Whether the font is italic
	 */
	public void setFontItalic(boolean fontItalic) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(fontItalic);
			getElement().setAttribute("fontItalic", attributeValue);
		}
	}

	/**
	 * Get the font name
	 * @return Font name
	 */
	public String getFontName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontName");
		}
	}

	/**
	 * Set the font name
	 * @param fontName Font name
	 */
	public void setFontName(String fontName) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(fontName);
			getElement().setAttribute("fontName", attributeValue);
		}
	}

	/**
	 * Get the font size
	 * @return Font size in points
	 */
	public int getFontSize() {
		synchronized (getDomLockObject()) {
			// Missing or non-integer text throws NumberFormatException; the size is not defaulted.
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}

	/**
	 * Set the font size
	 * @param fontSize Font size in points
	 */
	public void setFontSize(int fontSize) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(fontSize);
			getElement().setAttribute("fontSize", attributeValue);
		}
	}

	/**
	 * Get whether the font is underlined
	 * @return Whether the font is underlined
	 */
	public boolean getFontUnderline() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontUnderline"))
					.booleanValue();
		}
	}

	/**
	 * Set whether the font is underlined
	 * @param fontUnderline Whether the font is underlined
	 */
	public void setFontUnderline(boolean fontUnderline) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(fontUnderline);
			getElement().setAttribute("fontUnderline", attributeValue);
		}
	}

	/**
	 * Get horizontal alignment of the cell in the grid layout
	 * @return Alignment (see GridAlignmentType).
	 */
	public GridAlignmentType getHAlign() {
		synchronized (getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute(
					"hAlign"));
		}
	}

	/**
	 * Set horizontal alignment of the cell in the grid layout
	 * @param hAlign Alignment (see GridAlignmentType).
	 */
	public void setHAlign(GridAlignmentType hAlign) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(hAlign);
			getElement().setAttribute("hAlign", attributeValue);
		}
	}

	/**
	 * Get the height of the component when placed in a grid layout
	 * @return Height of the component
	 */
	public int getHeight() {
		synchronized (getDomLockObject()) {
			// Same parse rule as the other int getters, so a scroll bar created without a height
			// throws here.
			return Integer.parseInt(getElement().getAttribute("height"));
		}
	}

	/**
	 * Set the height of the component when placed in a grid layout
	 * @param height Height of the component
	 */
	public void setHeight(int height) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(height);
			getElement().setAttribute("height", attributeValue);
		}
	}

	/**
	 * Get whether the cell will use horizontal space when placed in a grid
	 * layout
	 * @return Whether the cell will use horizontal space
	 */
	public boolean getHGrabSpace() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("hGrabSpace"))
					.booleanValue();
		}
	}

	/**
	 * Set whether the cell will use horizontal space when placed in a grid
	 * layout
	 * @param hGrabSpace Whether the cell will use horizontal space
	 */
	public void setHGrabSpace(boolean hGrabSpace) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(hGrabSpace);
			getElement().setAttribute("hGrabSpace", attributeValue);
		}
	}

	/**
	 * Get the Component ID
	 * @return ID of the component
	 */
	public String getId() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}

	/**
	 * Set the Component ID
	 * @param id ID of the component
	 */
	public void setId(String id) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(id);
			getElement().setAttribute("id", attributeValue);
		}
	}

	/**
	 * Get a background image for the scroll bar.
	 * @return URL of the image
	 */
	public String getImgBackground() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("imgBackground");
		}
	}

	/**
	 * Set a background image for the scroll bar.
	 * @param imgBackground URL of the image
	 */
	public void setImgBackground(String imgBackground) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(imgBackground);
			getElement().setAttribute("imgBackground", attributeValue);
		}
	}

	/**
	 * Get increment to use when clicked.
	 * @return Increment current position should be incremented by when
	 * 			single-clicked
	 */
	public int getIncrement() {
		synchronized (getDomLockObject()) {
			// Same parse rule as the other int getters.
			return Integer.parseInt(getElement().getAttribute("increment"));
		}
	}

	/**
	 * Set increment to use when clicked.
	 * @param increment Increment current position should be incremented by when
	 * 			single-clicked
	 */
	public void setIncrement(int increment) {
		synchronized (getDomLockObject()) {
			// The increment is stored as given. A zero or negative value is not rejected here.
			String attributeValue = String.valueOf(increment);
			getElement().setAttribute("increment", attributeValue);
		}
	}

	/**
	 * Get margin to leave around the cell in the grid layout.
	 * @return Margin (defined by up to four integers separated by spaces).
	 */
	public String getMargin() {
		synchronized (getDomLockObject()) {
			// The margin is returned as one string. It is not split into its integers or validated
			// here.
			return getElement().getAttribute("margin");
		}
	}

	/**
	 * Set margin to leave around the cell in the grid layout.
	 * @param margin Margin (defined by up to four integers separated by spaces).
	 */
	public void setMargin(String margin) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(margin);
			getElement().setAttribute("margin", attributeValue);
		}
	}

	/**
	 * Get the Component name
	 * @return Name of the component
	 */
	public String getName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}

	/**
	 * Set the Component name
	 * @param name Name of the component
	 */
	public void setName(String name) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(name);
			getElement().setAttribute("name", attributeValue);
		}
	}

	/**
	 * Get active gained listeners.
	 * @return A Instances of IActiveListener that are assigned to be notified
	 * 			when the component gains the active state (see ActiveEvent)
	 */
	public Vector getActiveGainedListeners() {
		synchronized (getDomLockObject()) {
			// The listener list is looked up under the DOM lock. The lock is released on return,
			// so any caller iterating the returned Vector does so outside this lock.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Add active gained listener.
	 * @param listener Event listener to add.
	 */
	public void addActiveGainedListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			// Listeners are kept per EventType. The get, add and remove methods for one event, and
			// the matching branch in handleEvent, must all use the same constant. The
			// IActiveListener parameter type is what lets handleEvent's cast succeed for listeners
			// added here.
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Remove Active gained listener.
	 * @param listener Event listener to remove.
	 */
	public void removeActiveGainedListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Get active lost listeners.
	 * @return A Instances of IActiveListener that are assigned to be notified
	 * 			when the component loses the active state (see ActiveEvent)
	 */
	public Vector getActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	/**
	 * Add active lost listener.
	 * @param listener Event listener to add.
	 */
	public void addActiveLostListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Remove active lost listener.
	 * @param listener Event listener to remove.
	 */
	public void removeActiveLostListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Get Before active lost listeners.
	 * @return A Instances of IBeforeActiveLostListener that are assigned to
	 * 			be notified when the component is about to lose the
	 * 			active state
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Add before active lost listener.
	 * @param listener Event listener to add.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Remove before active lost listener.
	 * @param listener Event listener to remove.
	 */
	public void removeBeforeActiveLostListener(
			IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Get context menu listeners.
	 * @return A Instances of IContextMenuListener that are assigned to be
	 * 			notified when the component is clicked after the right mouse
	 * 			button is pressed
	 */
	public Vector getContextMenuListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Add context menu listener.
	 * @param listener Event listener to add.
	 */
	public void addContextMenuListener(IContextMenuListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Remove context menu listener.
	 * @param listener Event listener to remove.
	 */
	public void removeContextMenuListener(IContextMenuListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Get create listeners.
	 * @return A Instances of ICreateListener that are assigned to be notified
	 * 			when the component is created (see CreateEvent)
	 */
	public Vector getCreateListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}

	/**
	 * Add create listener.
	 * @param listener Event listener to add.
	 */
	public void addCreateListener(ICreateListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Remove create listener.
	 * @param listener Event listener to remove.
	 */
	public void removeCreateListener(ICreateListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Get double click listeners.
	 * @return A Instances of IMouseListener that are assigned to be notified
	 * 			when the component is double clicked
	 */
	public Vector getDoubleClickListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Add double click listener.
	 * @param listener Event listener to add.
	 */
	public void addDoubleClickListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Remove double click listener.
	 * @param listener Event listener to remove.
	 */
	public void removeDoubleClickListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Get drag drop listeners.
	 * @return A Instances of IDragDropListener that are assigned to be notified
	 * 			when a component is dropped on top of this component
	 */
	public Vector getDragDropListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	/**
	 * Add drag drop listener.
	 * @param listener Event listener to add.
	 */
	public void addDragDropListener(IDragDropListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Remove drag drop listener.
	 * @param listener Event listener to remove.
	 */
	public void removeDragDropListener(IDragDropListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Get drag end listeners.
	 * @return A Instances of IDragEndListener that are assigned to be notified
	 * 			when a drag operation has ended on this component
	 */
	public Vector getDragEndListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	/**
	 * Add drag end listener.
	 * @param listener Event listener to add.
	 */
	public void addDragEndListener(IDragEndListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Remove drag end listener.
	 * @param listener Event listener to remove.
	 */
	public void removeDragEndListener(IDragEndListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Get drag start listeners.
	 * @return A Instances of IDragStartListener that are assigned to be
	 * 			notified when a drag operation is started
	 */
	public Vector getDragStartListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	/**
	 * Add drag start listener.
	 * @param listener Event listener to add.
	 */
	public void addDragStartListener(IDragStartListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Remove drag start listener.
	 * @param listener Event listener to remove.
	 */
	public void removeDragStartListener(IDragStartListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Get mouse down listeners.
	 * @return A Instances of IMouseListener that are assigned to be notified
	 * 			when the component is clicked
	 */
	public Vector getMouseDownListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Add mouse down listener.
	 * @param listener Event listener to add.
	 */
	public void addMouseDownListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Remove mouse down listener.
	 * @param listener Event listener to remove.
	 */
	public void removeMouseDownListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Get mouse drag listeners.
	 * @return A Instances of IMouseListener that are assigned to be notified
	 * 			when the mouse is dragged across the component
	 */
	public Vector getMouseDragListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Add mouse drag listener.
	 * @param listener Event listener to add.
	 */
	public void addMouseDragListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Remove mouse drag listener.
	 * @param listener Event listener to remove.
	 */
	public void removeMouseDragListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Get mouse move listeners.
	 * @return A Instances of IMouseListener that are assigned to be notified
	 * 			when the mouse is moved across the component
	 */
	public Vector getMouseMoveListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Add mouse move listener.
	 * @param listener Event listener to add.
	 */
	public void addMouseMoveListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Remove mouse move listener.
	 * @param listener Event listener to remove.
	 */
	public void removeMouseMoveListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Get mouse out listeners.
	 * @return A Instances of IMouseListener that are assigned to be notified
	 * 			when the mouse is moved off the component (see MouseEvent)
	 */
	public Vector getMouseOutListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Add mouse out listener.
	 * @param listener Event listener to add.
	 */
	public void addMouseOutListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Remove mouse out listener.
	 * @param listener Event listener to remove.
	 */
	public void removeMouseOutListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Get mouse over listeners.
	 * @return A Instances of IMouseListener that are assigned to be notified
	 * 			when the mouse moves over the component (see MouseEvent)
	 */
	public Vector getMouseOverListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Add mouse over listener.
	 * @param listener Event listener to add.
	 */
	public void addMouseOverListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Remove mouse over listener.
	 * @param listener Event listener to remove.
	 */
	public void removeMouseOverListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Get mouse up listeners.
	 * @return A Instances of IMouseListener that are assigned to be notified
	 * 			when the component is unclicked (the mouse click is released)
	 */
	public Vector getMouseUpListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	/**
	 * Add mouse up listener.
	 * @param listener Event listener to add.
	 */
	public void addMouseUpListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Remove mouse up listener.
	 * @param listener Event listener to remove.
	 */
	public void removeMouseUpListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Get position change listeners.
	 * @return A Instances of IScrollStateChangeListener that are assigned to be
	 * notified when the position changes (see ScrollStateChangeEvent).
	 */
	public Vector getPositionChangeListeners() {
		synchronized (getDomLockObject()) {
			// Position change and select both deliver ScrollStateChangeEvent to
			// IScrollStateChangeListener. Only the EventType constant keeps the two lists apart.
			return getEventListeners(EventType.ONPOSITIONCHANGE);
		}
	}

	/**
	 * Add position change listener.
	 * @param listener Event listener to add.
	 */
	public void addPositionChangeListener(IScrollStateChangeListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONPOSITIONCHANGE);
		}
	}

	/**
	 * Remove position change listener.
	 * @param listener Event listener to remove.
	 */
	public void removePositionChangeListener(
			IScrollStateChangeListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONPOSITIONCHANGE);
		}
	}

	/**
	 * Get select listeners.
	 * @return A Instances of IScrollStateChangeListener that are assigned to be
	 * notified on select events (see ScrollStateChangeEvent).
	 */
	public Vector getSelectListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONSELECT);
		}
	}

	/**
	 * Add select listener.
	 * @param listener Event listener to add.
	 */
	public void addSelectListener(IScrollStateChangeListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONSELECT);
		}
	}

	/**
	 * Remove select listener.
	 * @param listener Event listener to remove.
	 */
	public void removeSelectListener(IScrollStateChangeListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONSELECT);
		}
	}

	/**
	 * Get orientation.
	 * @return Orientation.
	 */
	public OrientationType getOrientation() {
		synchronized (getDomLockObject()) {
			return OrientationType.findType(getElement()
					.getAttribute("orientation"));
		}
	}

	/**
	 * Set orientation.
	 * @param orientation Orientation.
	 */
	public void setOrientation(OrientationType orientation) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(orientation);
			getElement().setAttribute("orientation", attributeValue);
		}
	}

	/**
	 * Get page increment.
	 * @return Amount the current position should be increased by when
	 * 			page-clicked.
	 */
	public int getPageIncrement() {
		synchronized (getDomLockObject()) {
			// Missing or non-integer text throws NumberFormatException, the same as the other int
			// getters.
			return Integer.parseInt(getElement().getAttribute("pageIncrement"));
		}
	}

	/**
	 * Set page increment.
	 * @param pageIncrement Amount the current position should be increased by
	 * 			when page-clicked.
	 */
	public void setPageIncrement(int pageIncrement) {
		synchronized (getDomLockObject()) {
			// The page increment is stored as given, with no sign or range check and no relation
			// enforced to increment.
			String attributeValue = String.valueOf(pageIncrement);
			getElement().setAttribute("pageIncrement", attributeValue);
		}
	}

	/**
	 * Get popup menu.
	 * @return The popup Component referenced by this component, or null if
	 * 			none is set
	 */
	public Component getPopup() {
		synchronized (getDomLockObject()) {
			// The length() > 1 test makes null, empty or a lone "#" return null instead of looking
			// up an empty id. For example "#menu1" looks up "menu1".
			String componentId = getElement().getAttribute("popup");
			// The attribute holds "#" followed by the popup's id
			if (componentId != null && componentId.length() > 1)
				return findComponent(componentId.substring(1));
			// Reached when no popup reference is stored or the stored text is too short to hold an
			// id.
			return null;
		}
	}

	/**
	 * Set popup menu.
	 * @param popup Popup Component to reference by its ID
	 */
	public void setPopup(Component popup) {
		synchronized (getDomLockObject()) {
			// popup must not be null, because popup.getId() is called on it. Only the id is
			// stored, for example id "menu1" becomes "#menu1". getPopup resolves it again by id,
			// so if the popup's id changes later, the reference no longer finds it. A null id
			// appends as "null", giving "#null".
			String attributeValue = new StringBuffer().append("#").append(
					popup.getId()).toString();
			getElement().setAttribute("popup", attributeValue);
		}
	}

	/**
	 * Get whether the popup menu is visible.
	 * @return Whether the popup menu is visible
	 */
	public boolean getPopupVisible() {
		synchronized (getDomLockObject()) {
			// Same rule as the other boolean getters: anything but "true" in any case, including a
			// missing attribute, reads as false.
			return Boolean.valueOf(getElement()
					.getAttribute("popupVisible")).booleanValue();
		}
	}

	/**
	 * Set whether the popup menu is visible.
	 * @param popupVisible Whether the popup menu is visible
	 */
	public void setPopupVisible(boolean popupVisible) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(popupVisible);
			getElement().setAttribute("popupVisible", attributeValue);
		}
	}

	/**
	 * Get current position.
	 * @return Current value.
	 */
	public int getPos() {
		synchronized (getDomLockObject()) {
			// Throws NumberFormatException if no position has been stored or the text is not a
			// decimal integer.
			return Integer.parseInt(getElement().getAttribute("pos"));
		}
	}

	/**
	 * Set current position.
	 * @param pos Current value.
	 */
	public void setPos(int pos) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(pos);
			// The position is stored as given. It is not clamped to posMin..posMax, so
			// setPosMax(10) followed by setPos(15) stores "15".
			getElement().setAttribute("pos", attributeValue);
		}
	}

	/**
	 * Get maximum position.
	 * @return Maximum value that can be set for the object's position.
	 */
	public int getPosMax() {
		synchronized (getDomLockObject()) {
			// Same parse rule as getPos.
			return Integer.parseInt(getElement().getAttribute("posMax"));
		}
	}

	/**
	 * Set maximum position.
	 * @param posMax Maximum value that can be set for the object's position.
	 */
	public void setPosMax(int posMax) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(posMax);
			// posMax is not compared with posMin or pos here. The order in which min, max and pos
			// are set is not checked.
			getElement().setAttribute("posMax", attributeValue);
		}
	}

	/**
	 * Get minimum position.
	 * @return Minimum value that can be set for the object's position.
	 */
	public int getPosMin() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("posMin"));
		}
	}

	/**
	 * Set minimum position.
	 * @param posMin Minimum value that can be set for the object's position.
	 */
	public void setPosMin(int posMin) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(posMin);
			// posMin is not compared with posMax or pos here.
			getElement().setAttribute("posMin", attributeValue);
		}
	}

	/**
	 * Get number of rows this cell will span in the grid layout
	 * @return Number of rows the cell spans
	 */
	public int getRowSpan() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("rowSpan"));
		}
	}

	/**
	 * Set number of rows this cell will span in the grid layout
	 * @param rowSpan Number of rows the cell spans
	 */
	public void setRowSpan(int rowSpan) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(rowSpan);
			getElement().setAttribute("rowSpan", attributeValue);
		}
	}

	/**
	 * Get the tab order of the component
	 * @return Integer specifying the order that tab focus will step through
	 * 		contained components or component id(s) of components. If the tab
	 * 		order is a single value n, the focus will step to component id=n
	 * 		then following ids until wrapping.
	 * 		If the tab order has the format #cid1 #cid2 ... #cidn or
	 * 		cid:n cid:n ...cid:n, the focus will step first to the left to
	 * 		right and top to down on the components not specified in the list,
	 * 		then for the components in the list components in the order they
	 * 		are listed.
	 */
	public String getTabOrder() {
		synchronized (getDomLockObject()) {
			// The tab order is stored and returned as plain text. Neither the single-number form
			// nor the id-list form is parsed here.
			return getElement().getAttribute("tabOrder");
		}
	}

	/**
	 * Set the tab order of the component
	 * @param tabOrder Integer specifying the order that tab focus will step through
	 * 		contained components or component id(s) of components. If the tab
	 * 		order is a single value n, the focus will step to component id=n
	 * 		then following ids until wrapping.
	 * 		If the tab order has the format #cid1 #cid2 ... #cidn or
	 * 		cid:n cid:n ...cid:n, the focus will step first to the left to
	 * 		right and top to down on the components not specified in the list,
	 * 		then for the components in the list components in the order they
	 * 		are listed.
	 */
	public void setTabOrder(String tabOrder) {
		synchronized (getDomLockObject()) {
			// A null tabOrder is stored as the text "null".
			String attributeValue = String.valueOf(tabOrder);
			getElement().setAttribute("tabOrder", attributeValue);
		}
	}

	/**
	 * Get tool tip for this component.
	 * @return Tool tip text
	 */
	public String getTooltip() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}

	/**
	 * Set tool tip for this component.
	 * @param tooltip Tool tip text
	 */
	public void setTooltip(String tooltip) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(tooltip);
			getElement().setAttribute("tooltip", attributeValue);
		}
	}

	/**
	 * Get vertical alignment of the cell in the grid layout.
	 * @return Vertical alignment of the cell in the grid layout (see
	 * 		GridAlignmentType).
	 */
	public GridAlignmentType getVAlign() {
		synchronized (getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute(
					"vAlign"));
		}
	}

	/**
	 * Set vertical alignment of the cell in the grid layout.
	 * @param vAlign Vertical alignment of the cell in the grid layout (see
	 * 		GridAlignmentType).
	 */
	public void setVAlign(GridAlignmentType vAlign) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(vAlign);
			getElement().setAttribute("vAlign", attributeValue);
		}
	}

	/**
	 * Get whether the cell will use vertical space when placed in a grid
	 * layout
	 * @return Whether the cell will use vertical space
	 */
	public boolean getVGrabSpace() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("vGrabSpace"))
					.booleanValue();
		}
	}

	/**
	 * Set whether the cell will use vertical space when placed in a grid
	 * layout
	 * @param vGrabSpace Whether the cell will use vertical space
	 */
	public void setVGrabSpace(boolean vGrabSpace) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(vGrabSpace);
			getElement().setAttribute("vGrabSpace", attributeValue);
		}
	}

	/**
	 * Get whether the component is visible.
	 * @return Whether the component is visible
	 */
	public boolean getVisible() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("visible"))
					.booleanValue();
		}
	}

	/**
	 * Set whether the component is visible.
	 * @param visible Whether the component is visible
	 */
	public void setVisible(boolean visible) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(visible);
			getElement().setAttribute("visible", attributeValue);
		}
	}

	/**
	 * Get the width of the component when placed in a grid layout
	 * @return Width of the component
	 */
	public int getWidth() {
		synchronized (getDomLockObject()) {
			// Same parse rule as getHeight.
			return Integer.parseInt(getElement().getAttribute("width"));
		}
	}

	/**
	 * Set the width of the component when placed in a grid layout
	 * @param width Width of the component
	 */
	public void setWidth(int width) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(width);
			getElement().setAttribute("width", attributeValue);
		}
	}

	/**
	 * Get the components x-position relative to its parent container when
	 * placed in a grid layout.
	 * @return X position of the contained component
	 */
	public int getX() {
		synchronized (getDomLockObject()) {
			// Same parse rule as the other int getters, so an unset x throws.
			return Integer.parseInt(getElement().getAttribute("x"));
		}
	}

	/**
	 * Set the components x-position relative to its parent container when
	 * placed in a grid layout.
	 * @param x X position of the contained component
	 */
	public void setX(int x) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(x);
			getElement().setAttribute("x", attributeValue);
		}
	}

	/**
	 * Get the components y-position relative to its parent container when
	 * placed in a grid layout.
	 * @return Y position of the contained component
	 */
	public int getY() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("y"));
		}
	}

	/**
	 * Set the components y-position relative to its parent container when
	 * placed in a grid layout.
	 * @param y Y position of the contained component
	 */
	public void setY(int y) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(y);
			getElement().setAttribute("y", attributeValue);
		}
	}

	/**
	 * Handles an event returned by the Nexaserver to notify the application of a
	 * user interaction with the component. This event will be dispatched to
	 * handler functions specified for the event.
	 * 
	 * @param application
	 *            Instance of the Application that is recieving the event.
	 * @param eventParams
	 *            Event parameters sent from the Nexaserver.
	 */
	public void handleEvent(Application application,
			IEventParameters eventParams) {
		// Holds the listener currently being called. It is only read inside the loops below.
		Object listener = null;
		// The "event" parameter picks the branch. Any value that does not match one of the
		// constants below falls through to Component.handleEvent.
		EventType type = EventType.findType(eventParams.getParameter("event"));
		if (type == EventType.ONACTIVEGAINED) {
			// This method takes no lock itself. The getter holds the DOM lock only for the lookup,
			// and the listener calls below run without it.
			Vector listeners = getActiveGainedListeners();
			// A null Vector means no listener list exists for this type, so no event object is
			// built and nothing is called.
			if (listeners != null) {
				// One event object is built per dispatch and handed to every listener in Vector
				// order. A listener that throws stops the remaining listeners, and the exception
				// propagates to this method's caller.
				ActiveEvent activeEvent = new ActiveEvent(eventParams,
						application);
				// size() is re-read on each pass rather than cached before the loop.
				for (int l = 0; l < listeners.size(); l++) {
					// The cast holds for listeners added through addActiveGainedListener, which
					// only accepts IActiveListener. Any other object in this list would cause a
					// ClassCastException.
					listener = listeners.elementAt(l);
					((IActiveListener) listener).processEvent(activeEvent);
				}
			}
		} else if (type == EventType.ONACTIVELOST) {
			Vector listeners = getActiveLostListeners();
			if (listeners != null) {
				// Active gained and active lost share ActiveEvent and IActiveListener. A listener
				// can tell them apart only by which list it was added to.
				ActiveEvent activeEvent = new ActiveEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IActiveListener) listener).processEvent(activeEvent);
				}
			}
		} else if (type == EventType.ONBEFOREACTIVELOST) {
			Vector listeners = getBeforeActiveLostListeners();
			if (listeners != null) {
				// Built only when a list exists, like the other branches. It receives the same
				// eventParams and application as every other event type.
				BeforeActiveLostEvent beforeActiveLostEvent = new BeforeActiveLostEvent(
						eventParams, application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IBeforeActiveLostListener) listener)
							.processEvent(beforeActiveLostEvent);
				}
			}
		} else if (type == EventType.ONCONTEXTMENU) {
			Vector listeners = getContextMenuListeners();
			if (listeners != null) {
				ContextMenuEvent contextMenuEvent = new ContextMenuEvent(
						eventParams, application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IContextMenuListener) listener)
							.processEvent(contextMenuEvent);
				}
			}
		} else if (type == EventType.ONCREATE) {
			Vector listeners = getCreateListeners();
			if (listeners != null) {
				CreateEvent createEvent = new CreateEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((ICreateListener) listener).processEvent(createEvent);
				}
			}
		} else if (type == EventType.ONDOUBLECLICK) {
			Vector listeners = getDoubleClickListeners();
			if (listeners != null) {
				// Double click, mouse down, drag, move, out, over and up all deliver MouseEvent to
				// IMouseListener. The list fetched is the only thing that separates them.
				MouseEvent mouseEvent = new MouseEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IMouseListener) listener).processEvent(mouseEvent);
				}
			}
		} else if (type == EventType.ONDRAGDROP) {
			Vector listeners = getDragDropListeners();
			if (listeners != null) {
				DragDropEvent dragDropEvent = new DragDropEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IDragDropListener) listener).processEvent(dragDropEvent);
				}
			}
		} else if (type == EventType.ONDRAGEND) {
			Vector listeners = getDragEndListeners();
			if (listeners != null) {
				DragEndEvent dragEndEvent = new DragEndEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IDragEndListener) listener).processEvent(dragEndEvent);
				}
			}
		} else if (type == EventType.ONDRAGSTART) {
			Vector listeners = getDragStartListeners();
			if (listeners != null) {
				DragStartEvent dragStartEvent = new DragStartEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IDragStartListener) listener)
							.processEvent(dragStartEvent);
				}
			}
		} else if (type == EventType.ONMOUSEDOWN) {
			Vector listeners = getMouseDownListeners();
			if (listeners != null) {
				MouseEvent mouseEvent = new MouseEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IMouseListener) listener).processEvent(mouseEvent);
				}
			}
		} else if (type == EventType.ONMOUSEDRAG) {
			Vector listeners = getMouseDragListeners();
			if (listeners != null) {
				MouseEvent mouseEvent = new MouseEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IMouseListener) listener).processEvent(mouseEvent);
				}
			}
		} else if (type == EventType.ONMOUSEMOVE) {
			Vector listeners = getMouseMoveListeners();
			if (listeners != null) {
				MouseEvent mouseEvent = new MouseEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IMouseListener) listener).processEvent(mouseEvent);
				}
			}
		} else if (type == EventType.ONMOUSEOUT) {
			Vector listeners = getMouseOutListeners();
			if (listeners != null) {
				MouseEvent mouseEvent = new MouseEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IMouseListener) listener).processEvent(mouseEvent);
				}
			}
		} else if (type == EventType.ONMOUSEOVER) {
			Vector listeners = getMouseOverListeners();
			if (listeners != null) {
				MouseEvent mouseEvent = new MouseEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IMouseListener) listener).processEvent(mouseEvent);
				}
			}
		} else if (type == EventType.ONMOUSEUP) {
			Vector listeners = getMouseUpListeners();
			if (listeners != null) {
				MouseEvent mouseEvent = new MouseEvent(eventParams,
						application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IMouseListener) listener).processEvent(mouseEvent);
				}
			}
		} else if (type == EventType.ONPOSITIONCHANGE) {
			Vector listeners = getPositionChangeListeners();
			if (listeners != null) {
				// Position change and select both build ScrollStateChangeEvent from the same
				// parameters. The branch differs only in which listener list is fetched.
				ScrollStateChangeEvent scrollStateChangeEvent = new ScrollStateChangeEvent(
						eventParams, application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IScrollStateChangeListener) listener)
							.processEvent(scrollStateChangeEvent);
				}
			}
		} else if (type == EventType.ONSELECT) {
			Vector listeners = getSelectListeners();
			if (listeners != null) {
				ScrollStateChangeEvent scrollStateChangeEvent = new ScrollStateChangeEvent(
						eventParams, application);
				for (int l = 0; l < listeners.size(); l++) {
					listener = listeners.elementAt(l);
					((IScrollStateChangeListener) listener)
							.processEvent(scrollStateChangeEvent);
				}
			}
		} else {
			// Types without a branch here go to the superclass handler instead of being dropped.
			super.handleEvent(application, eventParams);
		}
	}

}
