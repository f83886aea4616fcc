/*
 * Wraps one XML element with the tag toolBar and exposes its attributes as typed Java properties,
 * and keeps listener lists for fifteen UI event types through methods inherited from Component.
 * Each property getter reads an attribute string and either returns it as is or converts it by an
 * enum lookup, Integer.parseInt, Boolean.valueOf or a component lookup by id. Each setter except
 * setPopup turns its argument into text with String.valueOf and writes it back. The class declares
 * no fields, so the element holds the attribute values and the Component methods it calls hold the
 * listeners. Every property, listener and child accessor synchronizes on the object from
 * getDomLockObject, and handleEvent turns an incoming parameter set into one typed event that it
 * passes to each matching listener.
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
 * A toolbar node in the component tree; all of its visible state is read from and written to the
 * wrapped element, so two ToolBar objects built on the same element see each other's changes.
 */
public class ToolBar extends Component {

	/**
	 * Package-private so that code in this package can wrap an element that already exists, for
	 * example one found while walking a parsed document, instead of creating a new one.
	 */
	ToolBar(Element e) {
		// The element must be set before any accessor runs, because every getter and setter goes
		// through getElement.
		super.setElement(e);
	}

	/** empty constructor - generates @see com.obnonor.nfc.components.Component#createElement(java.lang.String) */
	public ToolBar() {
		// Delegates to the element constructor with a freshly created element whose tag is
		// toolBar, so both constructors end with the same setElement call.
		this(Component.createElement("toolBar"));
	}

	/**	get <b>bgColor</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getBgColor() {
		// The lock comes from the base class, so this read is serialized with every other accessor
		// in the class and with any other code that uses the same lock object.
		synchronized (getDomLockObject()) {
			// Returns the raw attribute text with no conversion; whatever the element yields for
			// an unset attribute is passed straight to the caller.
			return (getElement().getAttribute("bgColor"));
		}
	}
	
	/**	
	 * set <b>bgColor</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setBgColor(String newBgColor) {
		synchronized (getDomLockObject()) {
			// String.valueOf on a null reference yields the four-letter text null, so passing null
			// here stores that word rather than removing the attribute.
			String value = String.valueOf(newBgColor);
			getElement().setAttribute("bgColor", value);

		}
	}
	
	/**	get <b>borderColor</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getBorderColor() {
		synchronized (getDomLockObject()) {
			// Same raw string read as the background color, under the same lock.
			return (getElement().getAttribute("borderColor"));
		}
	}
	
	/**	
	 * set <b>borderColor</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setBorderColor(String newBorderColor) {
		synchronized (getDomLockObject()) {
			// As with the other string setters, the argument is not checked for format; any text,
			// including null turned into the word null, is written as given.
			String value = String.valueOf(newBorderColor);
			getElement().setAttribute("borderColor", value);

		}
	}
	
	/**	get <b>borderCorner</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getBorderCorner() {
		synchronized (getDomLockObject()) {
			// Returned as raw text; the class does not parse or check the corner value.
			return (getElement().getAttribute("borderCorner"));
		}
	}
	
	/**	
	 * set <b>borderCorner</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setBorderCorner(String newBorderCorner) {
		synchronized (getDomLockObject()) {
			// No format check is made, so the caller decides how the corner value is written.
			String value = String.valueOf(newBorderCorner);
			getElement().setAttribute("borderCorner", value);

		}
	}
	
	/**	get <b>borderPosition</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public BorderPositionType getBorderPosition() {
		synchronized (getDomLockObject()) {
			// The attribute text is handed to BorderPositionType.findType, which decides the enum
			// value; this method adds no default of its own.
			return (BorderPositionType.findType(getElement().getAttribute("borderPosition")));
		}
	}
	
	/**	
	 * set <b>borderPosition</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setBorderPosition(BorderPositionType newBorderPosition) {
		synchronized (getDomLockObject()) {
			// String.valueOf calls toString on the enum value, so the getter can read back what
			// was written only if findType accepts the text that toString produces.
			String value = String.valueOf(newBorderPosition);
			getElement().setAttribute("borderPosition", value);

		}
	}
	
	/**	get <b>borderStyle</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public BorderStyleType getBorderStyle() {
		synchronized (getDomLockObject()) {
			// Same enum lookup pattern as the border position, using BorderStyleType.findType.
			return (BorderStyleType.findType(getElement().getAttribute("borderStyle")));
		}
	}
	
	/**	
	 * set <b>borderStyle</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setBorderStyle(BorderStyleType newBorderStyle) {
		synchronized (getDomLockObject()) {
			// Written through toString of the BorderStyleType value; a null argument is stored as
			// the text null.
			String value = String.valueOf(newBorderStyle);
			getElement().setAttribute("borderStyle", value);

		}
	}
	
	/**	get <b>borderWidth</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getBorderWidth() {
		synchronized (getDomLockObject()) {
			// Kept as a string, not parsed as an int, so any unit or other text written by
			// setBorderWidth comes back unchanged.
			return (getElement().getAttribute("borderWidth"));
		}
	}
	
	/**	
	 * set <b>borderWidth</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setBorderWidth(String newBorderWidth) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newBorderWidth);
			getElement().setAttribute("borderWidth", value);

		}
	}
	
	/**	get <b>class</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getStyleClass() {
		synchronized (getDomLockObject()) {
			// Reads the attribute named class; the Java method cannot be called getClass because
			// Object.getClass is final, so the property is exposed as getStyleClass.
			return (getElement().getAttribute("class"));
		}
	}
	
	/**	
	 * set <b>class</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setStyleClass(String newStyleClass) {
		synchronized (getDomLockObject()) {
			// Writes the class attribute; the name mismatch between the method and the attribute
			// means a search for class alone will not find this setter.
			String value = String.valueOf(newStyleClass);
			getElement().setAttribute("class", value);

		}
	}
	
	/**	get <b>columnSpan</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public int getColumnSpan() {
		synchronized (getDomLockObject()) {
			// Integer.parseInt throws NumberFormatException when the attribute is missing (null
			// text), empty or not a decimal int, so callers should only read spans that were set.
			return (Integer.parseInt(getElement().getAttribute("columnSpan")));
		}
	}
	
	/**	
	 * set <b>columnSpan</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setColumnSpan(int newColumnSpan) {
		synchronized (getDomLockObject()) {
			// The int is written as decimal text, for example 3 becomes 3 and -1 becomes -1, which
			// parses back to the same value in getColumnSpan.
			String value = String.valueOf(newColumnSpan);
			getElement().setAttribute("columnSpan", value);

		}
	}
	
	/**	get <b>cursor</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public CursorType getCursor() {
		synchronized (getDomLockObject()) {
			// Cursor text is mapped to a CursorType by findType; unlike the int getters, no
			// exception is thrown here by this method itself.
			return (CursorType.findType(getElement().getAttribute("cursor")));
		}
	}
	
	/**	
	 * set <b>cursor</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setCursor(CursorType newCursor) {
		synchronized (getDomLockObject()) {
			// Stored through the enum's toString, matching the lookup done by getCursor.
			String value = String.valueOf(newCursor);
			getElement().setAttribute("cursor", value);

		}
	}
	
	/**	get <b>draggable</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getDraggable() {
		synchronized (getDomLockObject()) {
			// Boolean.valueOf returns true only for the text true in any letter case; null, empty
			// or any other text such as yes or 1 gives false, so an unset attribute reads as
			// false.
			return (Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue());
		}
	}
	
	/**	
	 * set <b>draggable</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setDraggable(boolean newDraggable) {
		synchronized (getDomLockObject()) {
			// Always produces the text true or false, which getDraggable reads back to the same
			// boolean.
			String value = String.valueOf(newDraggable);
			getElement().setAttribute("draggable", value);

		}
	}
	
	/**	get <b>droppable</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getDroppable() {
		synchronized (getDomLockObject()) {
			// Same boolean rule as draggable: only a case-insensitive true reads as true.
			return (Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue());
		}
	}
	
	/**	
	 * set <b>droppable</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setDroppable(boolean newDroppable) {
		synchronized (getDomLockObject()) {
			// Writes true or false as text.
			String value = String.valueOf(newDroppable);
			getElement().setAttribute("droppable", value);

		}
	}
	
	/**	get <b>enabled</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getEnabled() {
		synchronized (getDomLockObject()) {
			// An absent enabled attribute reads as false under Boolean.valueOf, so a toolbar with
			// no such attribute reports as disabled here even if the renderer treats it otherwise.
			return (Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue());
		}
	}
	
	/**	
	 * set <b>enabled</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setEnabled(boolean newEnabled) {
		synchronized (getDomLockObject()) {
			// Writes the text true or false.
			String value = String.valueOf(newEnabled);
			getElement().setAttribute("enabled", value);

		}
	}
	
	/**	get <b>flex</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public int getFlex() {
		synchronized (getDomLockObject()) {
			// Parsed with Integer.parseInt, so flex must hold a plain decimal int; a missing
			// attribute makes this getter throw NumberFormatException.
			return (Integer.parseInt(getElement().getAttribute("flex")));
		}
	}
	
	/**	
	 * set <b>flex</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setFlex(int newFlex) {
		synchronized (getDomLockObject()) {
			// The int is written in decimal, so a flex of 2 is stored as 2.
			String value = String.valueOf(newFlex);
			getElement().setAttribute("flex", value);

		}
	}
	
	/**	get <b>focused</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getFocused() {
		synchronized (getDomLockObject()) {
			// An absent focused attribute reads as false.
			return (Boolean.valueOf(getElement().getAttribute("focused")).booleanValue());
		}
	}
	
	/**	
	 * set <b>focused</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setFocused(boolean newFocused) {
		synchronized (getDomLockObject()) {
			// Only changes the attribute text; nothing in this method moves focus or fires an
			// event.
			String value = String.valueOf(newFocused);
			getElement().setAttribute("focused", value);

		}
	}
	
	/**	get <b>fontAntiAlias</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getFontAntiAlias() {
		synchronized (getDomLockObject()) {
			// An absent fontAntiAlias attribute reads as false.
			return (Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue());
		}
	}
	
	/**	
	 * set <b>fontAntiAlias</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setFontAntiAlias(boolean newFontAntiAlias) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newFontAntiAlias);
			getElement().setAttribute("fontAntiAlias", value);

		}
	}
	
	/**	get <b>fontBold</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getFontBold() {
		synchronized (getDomLockObject()) {
			// An absent fontBold attribute reads as false.
			return (Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue());
		}
	}
	
	/**	
	 * set <b>fontBold</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setFontBold(boolean newFontBold) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newFontBold);
			getElement().setAttribute("fontBold", value);

		}
	}
	
	/**	get <b>fontColor</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getFontColor() {
		synchronized (getDomLockObject()) {
			// Returned as raw text with no color parsing.
			return (getElement().getAttribute("fontColor"));
		}
	}
	
	/**	
	 * set <b>fontColor</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setFontColor(String newFontColor) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newFontColor);
			getElement().setAttribute("fontColor", value);

		}
	}
	
	/**	get <b>fontItalic</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getFontItalic() {
		synchronized (getDomLockObject()) {
			// An absent fontItalic attribute reads as false.
			return (Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue());
		}
	}
	
	/**	
	 * set <b>fontItalic</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setFontItalic(boolean newFontItalic) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newFontItalic);
			getElement().setAttribute("fontItalic", value);

		}
	}
	
	/**	get <b>fontName</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getFontName() {
		synchronized (getDomLockObject()) {
			// Returned as raw text; no check is made that the font exists.
			return (getElement().getAttribute("fontName"));
		}
	}
	
	/**	
	 * set <b>fontName</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setFontName(String newFontName) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newFontName);
			getElement().setAttribute("fontName", value);

		}
	}
	
	/**	get <b>fontSize</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public int getFontSize() {
		synchronized (getDomLockObject()) {
			// The size is an int, so fractional sizes such as 10.5 cannot be read and make
			// parseInt throw.
			return (Integer.parseInt(getElement().getAttribute("fontSize")));
		}
	}
	
	/**	
	 * set <b>fontSize</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setFontSize(int newFontSize) {
		synchronized (getDomLockObject()) {
			// A size of 12 is stored as the text 12.
			String value = String.valueOf(newFontSize);
			getElement().setAttribute("fontSize", value);

		}
	}
	
	/**	get <b>fontUnderline</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getFontUnderline() {
		synchronized (getDomLockObject()) {
			// An absent fontUnderline attribute reads as false.
			return (Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue());
		}
	}
	
	/**	
	 * set <b>fontUnderline</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setFontUnderline(boolean newFontUnderline) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newFontUnderline);
			getElement().setAttribute("fontUnderline", value);

		}
	}
	
	/**	get <b>hAlign</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public GridAlignmentType getHAlign() {
		synchronized (getDomLockObject()) {
			// Horizontal and vertical alignment share GridAlignmentType, so the same set of values
			// applies to both.
			return (GridAlignmentType.findType(getElement().getAttribute("hAlign")));
		}
	}
	
	/**	
	 * set <b>hAlign</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setHAlign(GridAlignmentType newHAlign) {
		synchronized (getDomLockObject()) {
			// Written through toString of the alignment value.
			String value = String.valueOf(newHAlign);
			getElement().setAttribute("hAlign", value);

		}
	}
	
	/**	get <b>height</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public int getHeight() {
		synchronized (getDomLockObject()) {
			// Height must hold a decimal int; missing or non-numeric text throws
			// NumberFormatException.
			return (Integer.parseInt(getElement().getAttribute("height")));
		}
	}
	
	/**	
	 * set <b>height</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setHeight(int newHeight) {
		synchronized (getDomLockObject()) {
			// Written as decimal text, for example 40 becomes 40.
			String value = String.valueOf(newHeight);
			getElement().setAttribute("height", value);

		}
	}
	
	/**	get <b>hGrabSpace</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getHGrabSpace() {
		synchronized (getDomLockObject()) {
			// An absent hGrabSpace attribute reads as false.
			return (Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue());
		}
	}
	
	/**	
	 * set <b>hGrabSpace</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setHGrabSpace(boolean newHGrabSpace) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newHGrabSpace);
			getElement().setAttribute("hGrabSpace", value);

		}
	}
	
	/**	get <b>id</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getId() {
		synchronized (getDomLockObject()) {
			// This id is also the text that setPopup on another component stores after a leading
			// hash, and the text that findComponent receives when that popup is resolved.
			return (getElement().getAttribute("id"));
		}
	}
	
	/**	
	 * set <b>id</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setId(String newId) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newId);
			// A component that already stored this toolbar as its popup keeps the old text,
			// because setPopup copies the id at the time it is called.
			getElement().setAttribute("id", value);

		}
	}
	
	/**	get <b>imgBackground</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getImgBackground() {
		synchronized (getDomLockObject()) {
			// Returned as raw text with no image loading or path check.
			return (getElement().getAttribute("imgBackground"));
		}
	}
	
	/**	
	 * set <b>imgBackground</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setImgBackground(String newImgBackground) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newImgBackground);
			getElement().setAttribute("imgBackground", value);

		}
	}
	
	/**	get <b>margin</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getMargin() {
		synchronized (getDomLockObject()) {
			// Kept as a string, so multi-part margin text comes back as written.
			return (getElement().getAttribute("margin"));
		}
	}
	
	/**	
	 * set <b>margin</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setMargin(String newMargin) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newMargin);
			getElement().setAttribute("margin", value);

		}
	}
	
	/**	get <b>name</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getName() {
		synchronized (getDomLockObject()) {
			// Returned as raw text; it is a separate attribute from id and plays no part in the
			// popup lookup.
			return (getElement().getAttribute("name"));
		}
	}
	
	/**	
	 * set <b>name</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setName(String newName) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newName);
			getElement().setAttribute("name", value);

		}
	}
	
	/**	get <b>onActiveGained</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getActiveGainedListeners() {
		synchronized (getDomLockObject()) {
			// The result comes from Component.getEventListeners and can be null, which is why
			// handleEvent checks for null before iterating.
			return (getEventListeners(EventType.ONACTIVEGAINED));
		}
	}
	

	/**	
	 * add <b>onActiveGained</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addActiveGainedListener(IActiveListener l) {
		synchronized (getDomLockObject()) {
			// The parameter type limits this entry point to IActiveListener, which is the
			// interface handleEvent casts to when it dispatches this event type.
			addEventListener(l, EventType.ONACTIVEGAINED);
		}
	}
	

	/**	
	 * remove <b>onActiveGained</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeActiveGainedListener(IActiveListener l) {
		synchronized (getDomLockObject()) {
			// Removes the listener from the ONACTIVEGAINED list only; the same object registered
			// for active lost stays registered there.
			removeEventListener(l, EventType.ONACTIVEGAINED);
		}
	}
	
	/**	get <b>onActiveLost</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getActiveLostListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for the active lost event; like the others, it may be null when
			// nothing was added.
			return (getEventListeners(EventType.ONACTIVELOST));
		}
	}
	

	/**	
	 * add <b>onActiveLost</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addActiveLostListener(IActiveListener l) {
		synchronized (getDomLockObject()) {
			// Uses the same IActiveListener interface as active gained, so one object can be
			// registered for both types, and handleEvent builds an ActiveEvent for each.
			addEventListener(l, EventType.ONACTIVELOST);
		}
	}
	

	/**	
	 * remove <b>onActiveLost</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeActiveLostListener(IActiveListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONACTIVELOST list.
			removeEventListener(l, EventType.ONACTIVELOST);
		}
	}
	
	/**	get <b>onBeforeActiveLost</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getBeforeActiveLostListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for the before active lost event, dispatched with a
			// BeforeActiveLostEvent.
			return (getEventListeners(EventType.ONBEFOREACTIVELOST));
		}
	}
	

	/**	
	 * add <b>onBeforeActiveLost</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addBeforeActiveLostListener(IBeforeActiveLostListener l) {
		synchronized (getDomLockObject()) {
			// Takes an IBeforeActiveLostListener, the interface handleEvent casts to for this
			// type.
			addEventListener(l, EventType.ONBEFOREACTIVELOST);
		}
	}
	

	/**	
	 * remove <b>onBeforeActiveLost</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONBEFOREACTIVELOST list.
			removeEventListener(l, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/**	get <b>onContextMenu</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getContextMenuListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for the context menu event, dispatched with a ContextMenuEvent.
			return (getEventListeners(EventType.ONCONTEXTMENU));
		}
	}
	

	/**	
	 * add <b>onContextMenu</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addContextMenuListener(IContextMenuListener l) {
		synchronized (getDomLockObject()) {
			// Takes an IContextMenuListener, matching the cast in handleEvent.
			addEventListener(l, EventType.ONCONTEXTMENU);
		}
	}
	

	/**	
	 * remove <b>onContextMenu</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeContextMenuListener(IContextMenuListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONCONTEXTMENU list.
			removeEventListener(l, EventType.ONCONTEXTMENU);
		}
	}
	
	/**	get <b>onCreate</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getCreateListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for the create event, dispatched with a CreateEvent.
			return (getEventListeners(EventType.ONCREATE));
		}
	}
	

	/**	
	 * add <b>onCreate</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addCreateListener(ICreateListener l) {
		synchronized (getDomLockObject()) {
			// Takes an ICreateListener, matching the cast in handleEvent.
			addEventListener(l, EventType.ONCREATE);
		}
	}
	

	/**	
	 * remove <b>onCreate</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeCreateListener(ICreateListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONCREATE list.
			removeEventListener(l, EventType.ONCREATE);
		}
	}
	
	/**	get <b>onDoubleClick</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getDoubleClickListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for double click; double click and all five mouse types share
			// IMouseListener and MouseEvent.
			return (getEventListeners(EventType.ONDOUBLECLICK));
		}
	}
	

	/**	
	 * add <b>onDoubleClick</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addDoubleClickListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Because the interface is shared, one IMouseListener can be added under several mouse
			// event types, and each registration is kept in its own list.
			addEventListener(l, EventType.ONDOUBLECLICK);
		}
	}
	

	/**	
	 * remove <b>onDoubleClick</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeDoubleClickListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONDOUBLECLICK list.
			removeEventListener(l, EventType.ONDOUBLECLICK);
		}
	}
	
	/**	get <b>onDragDrop</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getDragDropListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for the drag drop event, dispatched with a DragDropEvent.
			return (getEventListeners(EventType.ONDRAGDROP));
		}
	}
	

	/**	
	 * add <b>onDragDrop</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addDragDropListener(IDragDropListener l) {
		synchronized (getDomLockObject()) {
			// Takes an IDragDropListener, matching the cast in handleEvent.
			addEventListener(l, EventType.ONDRAGDROP);
		}
	}
	

	/**	
	 * remove <b>onDragDrop</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeDragDropListener(IDragDropListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONDRAGDROP list.
			removeEventListener(l, EventType.ONDRAGDROP);
		}
	}
	
	/**	get <b>onDragEnd</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getDragEndListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for the drag end event, dispatched with a DragEndEvent.
			return (getEventListeners(EventType.ONDRAGEND));
		}
	}
	

	/**	
	 * add <b>onDragEnd</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addDragEndListener(IDragEndListener l) {
		synchronized (getDomLockObject()) {
			// Takes an IDragEndListener, matching the cast in handleEvent.
			addEventListener(l, EventType.ONDRAGEND);
		}
	}
	

	/**	
	 * remove <b>onDragEnd</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeDragEndListener(IDragEndListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONDRAGEND list.
			removeEventListener(l, EventType.ONDRAGEND);
		}
	}
	
	/**	get <b>onDragStart</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getDragStartListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for the drag start event, dispatched with a DragStartEvent.
			return (getEventListeners(EventType.ONDRAGSTART));
		}
	}
	

	/**	
	 * add <b>onDragStart</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addDragStartListener(IDragStartListener l) {
		synchronized (getDomLockObject()) {
			// Takes an IDragStartListener, matching the cast in handleEvent.
			addEventListener(l, EventType.ONDRAGSTART);
		}
	}
	

	/**	
	 * remove <b>onDragStart</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeDragStartListener(IDragStartListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONDRAGSTART list.
			removeEventListener(l, EventType.ONDRAGSTART);
		}
	}
	
	/**	get <b>onMouseDown</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getMouseDownListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for mouse down, dispatched with a MouseEvent.
			return (getEventListeners(EventType.ONMOUSEDOWN));
		}
	}
	

	/**	
	 * add <b>onMouseDown</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addMouseDownListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Registers under ONMOUSEDOWN only.
			addEventListener(l, EventType.ONMOUSEDOWN);
		}
	}
	

	/**	
	 * remove <b>onMouseDown</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeMouseDownListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONMOUSEDOWN list.
			removeEventListener(l, EventType.ONMOUSEDOWN);
		}
	}
	
	/**	get <b>onMouseDrag</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getMouseDragListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for mouse drag, dispatched with a MouseEvent.
			return (getEventListeners(EventType.ONMOUSEDRAG));
		}
	}
	

	/**	
	 * add <b>onMouseDrag</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addMouseDragListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Registers under ONMOUSEDRAG only.
			addEventListener(l, EventType.ONMOUSEDRAG);
		}
	}
	

	/**	
	 * remove <b>onMouseDrag</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeMouseDragListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONMOUSEDRAG list.
			removeEventListener(l, EventType.ONMOUSEDRAG);
		}
	}
	
	/**	get <b>onMouseMove</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getMouseMoveListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for mouse move, dispatched with a MouseEvent.
			return (getEventListeners(EventType.ONMOUSEMOVE));
		}
	}
	

	/**	
	 * add <b>onMouseMove</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addMouseMoveListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Registers under ONMOUSEMOVE only.
			addEventListener(l, EventType.ONMOUSEMOVE);
		}
	}
	

	/**	
	 * remove <b>onMouseMove</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeMouseMoveListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONMOUSEMOVE list.
			removeEventListener(l, EventType.ONMOUSEMOVE);
		}
	}
	
	/**	get <b>onMouseOut</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getMouseOutListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for mouse out, dispatched with a MouseEvent.
			return (getEventListeners(EventType.ONMOUSEOUT));
		}
	}
	

	/**	
	 * add <b>onMouseOut</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addMouseOutListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Registers under ONMOUSEOUT only.
			addEventListener(l, EventType.ONMOUSEOUT);
		}
	}
	

	/**	
	 * remove <b>onMouseOut</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeMouseOutListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONMOUSEOUT list.
			removeEventListener(l, EventType.ONMOUSEOUT);
		}
	}
	
	/**	get <b>onMouseOver</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getMouseOverListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for mouse over, dispatched with a MouseEvent.
			return (getEventListeners(EventType.ONMOUSEOVER));
		}
	}
	

	/**	
	 * add <b>onMouseOver</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addMouseOverListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Registers under ONMOUSEOVER only.
			addEventListener(l, EventType.ONMOUSEOVER);
		}
	}
	

	/**	
	 * remove <b>onMouseOver</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeMouseOverListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONMOUSEOVER list.
			removeEventListener(l, EventType.ONMOUSEOVER);
		}
	}
	
	/**	get <b>onMouseUp</b> 
	 * @see com.obnonor.nfc.components.Component#getEventListeners(com.obnonor.nfc.types.EventType) 
	*/
	public Vector getMouseUpListeners() {
		synchronized (getDomLockObject()) {
			// Listener list for mouse up, dispatched with a MouseEvent.
			return (getEventListeners(EventType.ONMOUSEUP));
		}
	}
	

	/**	
	 * add <b>onMouseUp</b>
	 * @see com.obnonor.nfc.components.Component#addEventListener 
	*/
	public void addMouseUpListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Registers under ONMOUSEUP only.
			addEventListener(l, EventType.ONMOUSEUP);
		}
	}
	

	/**	
	 * remove <b>onMouseUp</b>
	 * @see com.obnonor.nfc.components.Component#removeEventListener 
	*/
	public void removeMouseUpListener(IMouseListener l) {
		synchronized (getDomLockObject()) {
			// Removes only from the ONMOUSEUP list.
			removeEventListener(l, EventType.ONMOUSEUP);
		}
	}
	
	/**	get <b>orientation</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public OrientationType getOrientation() {
		synchronized (getDomLockObject()) {
			// Orientation text is resolved by OrientationType.findType, following the same pattern
			// as the other enum getters.
			return (OrientationType.findType(getElement().getAttribute("orientation")));
		}
	}
	
	/**	
	 * set <b>orientation</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setOrientation(OrientationType newOrientation) {
		synchronized (getDomLockObject()) {
			// Written through toString of the orientation value.
			String value = String.valueOf(newOrientation);
			getElement().setAttribute("orientation", value);

		}
	}
	
	/**	get <b>popup</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public Component getPopup() {
		synchronized (getDomLockObject()) {
			// The popup attribute holds a reference of the form hash followed by an id, as written
			// by setPopup.
			String value = getElement().getAttribute("popup");
			// Requiring more than one character skips the null case and a bare hash; for example
			// the text # alone returns null, while #menu1 passes.
			if(value != null && value.length() > 1) {
				// Dropping the first character removes the hash, so #menu1 becomes menu1, and
				// findComponent resolves that id to a component.
				return (findComponent(value.substring(1)));
			} 
			// Reached when the attribute is null or has one character or fewer; the result is null
			// with no lookup.
			return null;
		}
	}
	
	/**	
	 * set <b>popup</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setPopup(Component newPopup) {
		synchronized (getDomLockObject()) {
			// The popup is stored by id reference, not by object, so newPopup must be non-null and
			// should already carry the id that getPopup will later look up; an id of menu1 is
			// written as #menu1.
			String value = "#" + newPopup.getId();
			getElement().setAttribute("popup", value);

		}
	}
	
	/**	get <b>popupVisible</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getPopupVisible() {
		synchronized (getDomLockObject()) {
			// An absent popupVisible attribute reads as false.
			return (Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue());
		}
	}
	
	/**	
	 * set <b>popupVisible</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setPopupVisible(boolean newPopupVisible) {
		synchronized (getDomLockObject()) {
			// Only sets the attribute text; the popup component itself is not touched here.
			String value = String.valueOf(newPopupVisible);
			getElement().setAttribute("popupVisible", value);

		}
	}
	
	/**	get <b>rowSpan</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public int getRowSpan() {
		synchronized (getDomLockObject()) {
			// Row span must hold a decimal int; missing or non-numeric text throws
			// NumberFormatException.
			return (Integer.parseInt(getElement().getAttribute("rowSpan")));
		}
	}
	
	/**	
	 * set <b>rowSpan</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setRowSpan(int newRowSpan) {
		synchronized (getDomLockObject()) {
			// Written as decimal text, for example 2 becomes 2.
			String value = String.valueOf(newRowSpan);
			getElement().setAttribute("rowSpan", value);

		}
	}
	
	/**	get <b>tabOrder</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getTabOrder() {
		synchronized (getDomLockObject()) {
			// Tab order is kept as a string rather than an int, so it is returned as written with
			// no parsing.
			return (getElement().getAttribute("tabOrder"));
		}
	}
	
	/**	
	 * set <b>tabOrder</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setTabOrder(String newTabOrder) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newTabOrder);
			getElement().setAttribute("tabOrder", value);

		}
	}
	
	/**	get <b>tooltip</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public String getTooltip() {
		synchronized (getDomLockObject()) {
			// Returned as raw text.
			return (getElement().getAttribute("tooltip"));
		}
	}
	
	/**	
	 * set <b>tooltip</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setTooltip(String newTooltip) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newTooltip);
			getElement().setAttribute("tooltip", value);

		}
	}
	
	/**	get <b>vAlign</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public GridAlignmentType getVAlign() {
		synchronized (getDomLockObject()) {
			// Uses the same GridAlignmentType lookup as getHAlign, applied to the vAlign
			// attribute.
			return (GridAlignmentType.findType(getElement().getAttribute("vAlign")));
		}
	}
	
	/**	
	 * set <b>vAlign</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setVAlign(GridAlignmentType newVAlign) {
		synchronized (getDomLockObject()) {
			// Written through toString of the alignment value.
			String value = String.valueOf(newVAlign);
			getElement().setAttribute("vAlign", value);

		}
	}
	
	/**	get <b>vGrabSpace</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getVGrabSpace() {
		synchronized (getDomLockObject()) {
			// An absent vGrabSpace attribute reads as false.
			return (Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue());
		}
	}
	
	/**	
	 * set <b>vGrabSpace</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setVGrabSpace(boolean newVGrabSpace) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(newVGrabSpace);
			getElement().setAttribute("vGrabSpace", value);

		}
	}
	
	/**	get <b>visible</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public boolean getVisible() {
		synchronized (getDomLockObject()) {
			// An absent visible attribute reads as false, so an unset toolbar reports as not
			// visible through this getter.
			return (Boolean.valueOf(getElement().getAttribute("visible")).booleanValue());
		}
	}
	
	/**	
	 * set <b>visible</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setVisible(boolean newVisible) {
		synchronized (getDomLockObject()) {
			// Writes true or false; nothing in this method fires an event or redraws.
			String value = String.valueOf(newVisible);
			getElement().setAttribute("visible", value);

		}
	}
	
	/**	get <b>width</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public int getWidth() {
		synchronized (getDomLockObject()) {
			// Width must hold a decimal int; missing or non-numeric text throws
			// NumberFormatException.
			return (Integer.parseInt(getElement().getAttribute("width")));
		}
	}
	
	/**	
	 * set <b>width</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setWidth(int newWidth) {
		synchronized (getDomLockObject()) {
			// Written as decimal text, for example 200 becomes 200.
			String value = String.valueOf(newWidth);
			getElement().setAttribute("width", value);

		}
	}
	
	/**	get <b>x</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public int getX() {
		synchronized (getDomLockObject()) {
			// The x position must be a decimal int, read with the same parseInt rule as the sizes.
			return (Integer.parseInt(getElement().getAttribute("x")));
		}
	}
	
	/**	
	 * set <b>x</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setX(int newX) {
		synchronized (getDomLockObject()) {
			// Written as decimal text; negative positions such as -5 round-trip as -5.
			String value = String.valueOf(newX);
			getElement().setAttribute("x", value);

		}
	}
	
	/**	get <b>y</b> 
	 * @see com.obnonor.xml.Element#getAttribute(java.lang.String) 
	*/
	public int getY() {
		synchronized (getDomLockObject()) {
			// The y position must be a decimal int, read with the same parseInt rule.
			return (Integer.parseInt(getElement().getAttribute("y")));
		}
	}
	
	/**	
	 * set <b>y</b>
	 * @see com.obnonor.xml.Element#setAttribute(java.lang.String, java.lang.String)
	 */	
	public void setY(int newY) {
		synchronized (getDomLockObject()) {
			// Written as decimal text.
			String value = String.valueOf(newY);
			getElement().setAttribute("y", value);

		}
	}
	
	/**
	 * Overrides the base method only to hold the DOM lock while the base class builds the children
	 * array.
	 */
	public Component[] getChildren() {
		// Java monitors are reentrant, so methods below that already hold this lock can call
		// getChildren without deadlocking.
		synchronized (getDomLockObject()) {
			return (super.getChildren());
		}
	}
	
	/**
	 * The index must lie within the current children array, because an out-of-range index raises
	 * ArrayIndexOutOfBoundsException from the array access.
	 */
	public Component getChild(int i) {
		synchronized (getDomLockObject()) {
			// Each call fetches the children again and indexes them, so an index that was valid
			// earlier may point to a different child after adds or removes.
			return (super.getChildren()[i]);
		}
	}

	/**
	 * Removes every child while holding the lock, so no other thread using the same lock can add a
	 * child partway through.
	 */
	public void removeAllChildren() {
		synchronized (getDomLockObject()) {
			// The array is fetched once before the loop, so each removal works from the same list
			// of components no matter how the base class reorders its own storage.
			Component[] c = getChildren();
			// A null array means there is nothing to remove, and the loop is skipped.
			if (c != null) {
				// Removes in index order from the array fetched above; with three children it
				// calls remove on c[0], c[1] and c[2].
				for (int i = 0; i < c.length; i++)
					super.remove(c[i]);
			}
		}
	}
	
	/**
	 * Removes by position; as with getChild, the index must be valid for the children array at the
	 * moment of the call.
	 */
	public void removeChild(int i){
		synchronized (getDomLockObject()) {
			// The index is resolved to a component first, and then the removal by reference below
			// does the work, so removing by index and by component take the same path.
			Component c =  getChildren()[i];
			super.remove(c);
		}
	}
	
	/**
	 * Adds under the DOM lock; where the child is placed is decided by Component.add.
	 */
	public void addChild (Component c){
		synchronized (getDomLockObject()) {
			super.add(c);
		}
	}
	
	/**
	 * Removes by reference under the DOM lock; the effect for a component that is not a child is
	 * decided by Component.remove.
	 */
	public void removeChild (Component c){
		synchronized (getDomLockObject()) {
			super.remove(c);
		}
	}
	
	/**
	 * handleEvent dispatches incoming events to the registered listeners:
	 *  on active gained, active lost, before active lost, context menu, create, double click, drag drop, drag end, drag start, mouse down, mouse drag, mouse move, mouse out, mouse over, mouse up events */
	
	public void handleEvent(Application app, IEventParameters p){
		// Holds each listener as a plain Object until it is cast to the interface that belongs to
		// the current event type.
		Object listener = null;
		// The event kind comes from the event parameter and is resolved by EventType.findType; the
		// branches below compare the result with == against the EventType constants.
		EventType type = EventType.findType(p.getParameter("event"));
		
		// handleEvent takes no lock itself, and each getter call below holds the lock only while
		// it fetches the vector, so listeners run without the DOM lock and can call the
		// synchronized setters.
		if(type == EventType.ONACTIVEGAINED){
			// A null list means nobody registered for this type; the branch then does nothing and,
			// unlike unknown types, the event is not passed to the base class.
			Vector listeners = getActiveGainedListeners();
			if(listeners != null){
				// One event object is built per dispatch and passed to every listener in the list,
				// so anything one listener changes on it is seen by the listeners that follow.
				ActiveEvent ae = new ActiveEvent(p,app);
				// Listeners run in vector index order, which is the order in which the add methods
				// stored them unless Component changes that order.
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IActiveListener)listener).processEvent(ae);  
				}
			}
		} else
		if(type == EventType.ONACTIVELOST){
			// Active lost uses the same ActiveEvent and IActiveListener as active gained,
			// differing only in which list is read.
			Vector listeners = getActiveLostListeners();
			if(listeners != null){
				ActiveEvent ae = new ActiveEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IActiveListener)listener).processEvent(ae);  
				}
			}
		} else
		if(type == EventType.ONBEFOREACTIVELOST){
			// Before active lost has its own event class and listener interface.
			Vector listeners = getBeforeActiveLostListeners();
			if(listeners != null){
				// The BeforeActiveLostEvent wraps the same parameters and application as the other
				// event types.
				BeforeActiveLostEvent bale = new BeforeActiveLostEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IBeforeActiveLostListener)listener).processEvent(bale);  
				}
			}
		} else
		if(type == EventType.ONCONTEXTMENU){
			// Context menu dispatch follows the same pattern with a ContextMenuEvent.
			Vector listeners = getContextMenuListeners();
			if(listeners != null){
				ContextMenuEvent cme = new ContextMenuEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IContextMenuListener)listener).processEvent(cme);  
				}
			}
		} else
		if(type == EventType.ONCREATE){
			// Create dispatch follows the same pattern with a CreateEvent.
			Vector listeners = getCreateListeners();
			if(listeners != null){
				CreateEvent ce = new CreateEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((ICreateListener)listener).processEvent(ce);  
				}
			}
		} else
		if(type == EventType.ONDOUBLECLICK){
			// Double click shares MouseEvent with the five mouse branches below, so a listener is
			// told apart only by which list it was added to and what the parameters hold.
			Vector listeners = getDoubleClickListeners();
			if(listeners != null){
				MouseEvent me = new MouseEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(me);  
				}
			}
		} else
		if(type == EventType.ONDRAGDROP){
			// Drag drop dispatch uses a DragDropEvent.
			Vector listeners = getDragDropListeners();
			if(listeners != null){
				DragDropEvent dde = new DragDropEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IDragDropListener)listener).processEvent(dde);  
				}
			}
		} else
		if(type == EventType.ONDRAGEND){
			// Drag end dispatch uses a DragEndEvent.
			Vector listeners = getDragEndListeners();
			if(listeners != null){
				DragEndEvent dee = new DragEndEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IDragEndListener)listener).processEvent(dee);  
				}
			}
		} else
		if(type == EventType.ONDRAGSTART){
			// Drag start dispatch uses a DragStartEvent.
			Vector listeners = getDragStartListeners();
			if(listeners != null){
				DragStartEvent dse = new DragStartEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IDragStartListener)listener).processEvent(dse);  
				}
			}
		} else
		if(type == EventType.ONMOUSEDOWN){
			// Mouse down dispatch builds a new MouseEvent for this call alone.
			Vector listeners = getMouseDownListeners();
			if(listeners != null){
				MouseEvent me = new MouseEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(me);  
				}
			}
		} else
		if(type == EventType.ONMOUSEDRAG){
			// Mouse drag dispatch builds a new MouseEvent.
			Vector listeners = getMouseDragListeners();
			if(listeners != null){
				MouseEvent me = new MouseEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(me);  
				}
			}
		} else
		if(type == EventType.ONMOUSEMOVE){
			// Mouse move dispatch builds a new MouseEvent.
			Vector listeners = getMouseMoveListeners();
			if(listeners != null){
				MouseEvent me = new MouseEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(me);  
				}
			}
		} else
		if(type == EventType.ONMOUSEOUT){
			// Mouse out dispatch builds a new MouseEvent.
			Vector listeners = getMouseOutListeners();
			if(listeners != null){
				MouseEvent me = new MouseEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(me);  
				}
			}
		} else
		if(type == EventType.ONMOUSEOVER){
			// Mouse over dispatch builds a new MouseEvent.
			Vector listeners = getMouseOverListeners();
			if(listeners != null){
				MouseEvent me = new MouseEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(me);  
				}
			}
		} else
		if(type == EventType.ONMOUSEUP){
			// Mouse up dispatch builds a new MouseEvent.
			Vector listeners = getMouseUpListeners();
			if(listeners != null){
				MouseEvent me = new MouseEvent(p,app);
				for(int i=0; i<listeners.size(); i++){
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(me);  
				}
			}
		}
		else {
			// Any type not matched above, including whatever findType returns for an unrecognized
			// event parameter, goes to Component.handleEvent, so types handled only in the base
			// class still reach their listeners.
			super.handleEvent(app, p);
		}
	}
}
