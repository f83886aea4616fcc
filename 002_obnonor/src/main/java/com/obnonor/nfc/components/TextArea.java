/*
 * Presents a text area component as a typed view over one XML element. Each property getter reads
 * an attribute of that element and converts it to a boolean, int, type object or plain string, and
 * each setter turns its argument into text and writes it back. Both steps run under the object
 * returned by getDomLockObject. The text content is kept in the element's first text child rather
 * than in an attribute. Listeners are stored per EventType through inherited methods, and
 * handleEvent later reads the event parameter, picks the matching list and hands each listener one
 * event object, passing unmatched types to the superclass.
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
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.events.TextEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.ITextListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TextSelectionPolicyType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own. Every property, every listener list and the text are reached
 * through getElement, getDomLockObject and the inherited listener methods.
 */
public class TextArea extends Component {

	/**
	 * Wraps an element that already exists, without creating or changing anything. It is
	 * package-private, so code outside the package gets instances through the public constructor.
	 */
	TextArea(Element elm) {
		super.setElement(elm);
	}

	/**PUBLIC
	 */
	public TextArea() {
		// Obtains a new element from createElement with the tag name textArea and hands it to the
		// package constructor. That constructor is the single place where the element is attached.
		this(createElement("textArea"));
	}

	/**PUBLIC
	 */
	public AlignHorizontalType getAlignHorizontal() {
		// Every accessor enters the monitor of getDomLockObject before touching the element and
		// leaves it as soon as the attribute is read or written. A read or write therefore never
		// interleaves with other code that holds the same lock.
		synchronized(getDomLockObject()) {
			// findType receives whatever the attribute holds, including whatever getAttribute
			// yields when alignHorizontal was never set. Turning that text back into a type is
			// left entirely to findType.
			return AlignHorizontalType.findType(getElement().getAttribute("alignHorizontal"));
		}
	}

	/**PUBLIC
	 */
	public void setAlignHorizontal(AlignHorizontalType alignHorizontal) {
		synchronized(getDomLockObject()) {
			// String.valueOf on an object yields its toString form. On null it yields the
			// four-letter text null, so passing null stores that text instead of removing the
			// attribute.
			String alignHorizontalStr = String.valueOf(alignHorizontal);
			getElement().setAttribute("alignHorizontal", alignHorizontalStr);
		}
	}

	/**PUBLIC
	 */
	public AlignVerticalType getAlignVertical() {
		synchronized(getDomLockObject()) {
			// Uses the same pattern as alignHorizontal but a separate attribute and type, so the
			// two alignments never affect each other.
			return AlignVerticalType.findType(getElement().getAttribute("alignVertical"));
		}
	}

	/**PUBLIC
	 */
	public void setAlignVertical(AlignVerticalType alignVertical) {
		synchronized(getDomLockObject()) {
			// The stored text is the type's toString form, so a later getAlignVertical only
			// round-trips if findType accepts that same text.
			String alignVerticalStr = String.valueOf(alignVertical);
			getElement().setAttribute("alignVertical", alignVerticalStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getAutoWrap() {
		synchronized(getDomLockObject()) {
			// Boolean.valueOf returns true only for the text true in any letter case. An absent
			// attribute, an empty value or text such as yes or 1 all read as false; for example, a
			// stored TRUE gives true and a stored 1 gives false.
			return Boolean.valueOf(getElement().getAttribute("autoWrap")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setAutoWrap(boolean autoWrap) {
		synchronized(getDomLockObject()) {
			// A boolean always becomes exactly true or false, so the value written here reads back
			// unchanged through getAutoWrap.
			String autoWrapStr = String.valueOf(autoWrap);
			getElement().setAttribute("autoWrap", autoWrapStr);
		}
	}

	/**PUBLIC
	 */
	public String getBgColor() {
		synchronized(getDomLockObject()) {
			// Returns the raw attribute text without parsing, so the caller gets whatever color
			// notation was stored.
			return getElement().getAttribute("bgColor");
		}
	}

	/**PUBLIC
	 */
	public void setBgColor(String bgColor) {
		synchronized(getDomLockObject()) {
			// A String argument passes through String.valueOf unchanged unless it is null, in
			// which case the stored text becomes null spelled out.
			String bgColorStr = String.valueOf(bgColor);
			getElement().setAttribute("bgColor", bgColorStr);
		}
	}

	/**PUBLIC
	 */
	public String getBorderColor() {
		synchronized(getDomLockObject()) {
			// Border color is stored as free text like bgColor; no format is checked here or on
			// write.
			return getElement().getAttribute("borderColor");
		}
	}

	/**PUBLIC
	 */
	public void setBorderColor(String borderColor) {
		synchronized(getDomLockObject()) {
			String borderColorStr = String.valueOf(borderColor);
			getElement().setAttribute("borderColor", borderColorStr);
		}
	}

	/**PUBLIC
	 */
	public String getBorderCorner() {
		synchronized(getDomLockObject()) {
			// Border corner is kept as a plain string, not a type, so any text is accepted and
			// returned exactly as stored.
			return getElement().getAttribute("borderCorner");
		}
	}

	/**PUBLIC
	 */
	public void setBorderCorner(String borderCorner) {
		synchronized(getDomLockObject()) {
			String borderCornerStr = String.valueOf(borderCorner);
			getElement().setAttribute("borderCorner", borderCornerStr);
		}
	}

	/**PUBLIC
	 */
	public BorderPositionType getBorderPosition() {
		synchronized(getDomLockObject()) {
			// Border position goes through BorderPositionType.findType, unlike border corner and
			// width, which stay plain strings.
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}

	/**PUBLIC
	 */
	public void setBorderPosition(BorderPositionType borderPosition) {
		synchronized(getDomLockObject()) {
			String borderPositionStr = String.valueOf(borderPosition);
			getElement().setAttribute("borderPosition", borderPositionStr);
		}
	}

	/**PUBLIC
	 */
	public BorderStyleType getBorderStyle() {
		synchronized(getDomLockObject()) {
			// Border style is stored through its type's text form, and findType maps it back on
			// read.
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}

	/**PUBLIC
	 */
	public void setBorderStyle(BorderStyleType borderStyle) {
		synchronized(getDomLockObject()) {
			String borderStyleStr = String.valueOf(borderStyle);
			getElement().setAttribute("borderStyle", borderStyleStr);
		}
	}

	/**PUBLIC
	 */
	public String getBorderWidth() {
		synchronized(getDomLockObject()) {
			// Unlike width and height, border width is kept as text and never parsed, so reading
			// it cannot throw NumberFormatException.
			return getElement().getAttribute("borderWidth");
		}
	}

	/**PUBLIC
	 */
	public void setBorderWidth(String borderWidth) {
		synchronized(getDomLockObject()) {
			String borderWidthStr = String.valueOf(borderWidth);
			getElement().setAttribute("borderWidth", borderWidthStr);
		}
	}

	/**PUBLIC
	 */
	public String getStyleClass() {
		synchronized(getDomLockObject()) {
			// The style class is stored under the attribute name class, not styleClass. Markup and
			// any other code reading the element must use that name.
			return getElement().getAttribute("class");
		}
	}

	/**PUBLIC
	 */
	public void setStyleClass(String styleClass) {
		synchronized(getDomLockObject()) {
			String styleClassStr = String.valueOf(styleClass);
			getElement().setAttribute("class", styleClassStr);
		}
	}

	/**PUBLIC
	 */
	public int getColumnSpan() {
		synchronized(getDomLockObject()) {
			// Integer.parseInt throws NumberFormatException when the attribute is missing or is
			// not a plain decimal integer. For example, 2 parses to 2, but 2px or an empty value
			// throws. columnSpan must be set before it is read, or the caller must catch the
			// exception.
			return Integer.parseInt(getElement().getAttribute("columnSpan")); 
		}
	}

	/**PUBLIC
	 */
	public void setColumnSpan(int columnSpan) {
		synchronized(getDomLockObject()) {
			// The int is written in decimal: setColumnSpan(3) stores 3 and getColumnSpan returns 3
			// again. Negative values are written with a leading minus and parse back the same.
			String columnSpanStr = String.valueOf(columnSpan);
			getElement().setAttribute("columnSpan", columnSpanStr);
		}
	}

	/**PUBLIC
	 */
	public CursorType getCursor() {
		synchronized(getDomLockObject()) {
			// The mouse cursor shape is a CursorType attribute. It is unrelated to cursorIndex,
			// which is a separate int attribute.
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	/**PUBLIC
	 */
	public void setCursor(CursorType cursor) {
		synchronized(getDomLockObject()) {
			String cursorStr = String.valueOf(cursor);
			getElement().setAttribute("cursor", cursorStr);
		}
	}

	/**PUBLIC
	 */
	public int getCursorIndex() {
		synchronized(getDomLockObject()) {
			// cursorIndex follows the same parse rules as the other int getters. A value outside
			// the int range, such as 3000000000, also makes parseInt throw.
			return Integer.parseInt(getElement().getAttribute("cursorIndex")); 
		}
	}

	/**PUBLIC
	 */
	public void setCursorIndex(int cursorIndex) {
		synchronized(getDomLockObject()) {
			String cursorIndexStr = String.valueOf(cursorIndex);
			// Only the attribute changes here; nothing in this class checks the index against the
			// length of the text returned by getText.
			getElement().setAttribute("cursorIndex", cursorIndexStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getDraggable() {
		synchronized(getDomLockObject()) {
			// draggable and droppable are independent flags; setting one leaves the other as it
			// was.
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setDraggable(boolean draggable) {
		synchronized(getDomLockObject()) {
			String draggableStr = String.valueOf(draggable);
			getElement().setAttribute("draggable", draggableStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getDroppable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setDroppable(boolean droppable) {
		synchronized(getDomLockObject()) {
			String droppableStr = String.valueOf(droppable);
			getElement().setAttribute("droppable", droppableStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getEditable() {
		synchronized(getDomLockObject()) {
			// An editable flag that was never set reads as false, because Boolean.valueOf treats a
			// missing value as false.
			return Boolean.valueOf(getElement().getAttribute("editable")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setEditable(boolean editable) {
		synchronized(getDomLockObject()) {
			String editableStr = String.valueOf(editable);
			getElement().setAttribute("editable", editableStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getEnabled() {
		synchronized(getDomLockObject()) {
			// Like every boolean getter here, this reports false both when enabled was stored as
			// false and when it was never stored.
			return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setEnabled(boolean enabled) {
		synchronized(getDomLockObject()) {
			String enabledStr = String.valueOf(enabled);
			getElement().setAttribute("enabled", enabledStr);
		}
	}

	/**PUBLIC
	 */
	public int getEndSelectIndex() {
		synchronized(getDomLockObject()) {
			// The end select index and end select text position are separate attributes. This
			// class never keeps them consistent with each other, with startTextPosition or with
			// selectedText.
			return Integer.parseInt(getElement().getAttribute("endSelectIndex")); 
		}
	}

	/**PUBLIC
	 */
	public void setEndSelectIndex(int endSelectIndex) {
		synchronized(getDomLockObject()) {
			String endSelectIndexStr = String.valueOf(endSelectIndex);
			getElement().setAttribute("endSelectIndex", endSelectIndexStr);
		}
	}

	/**PUBLIC
	 */
	public int getEndSelectTextPosition() {
		synchronized(getDomLockObject()) {
			// Parsed like the other ints, so a missing endSelectTextPosition throws
			// NumberFormatException rather than returning 0.
			return Integer.parseInt(getElement().getAttribute("endSelectTextPosition")); 
		}
	}

	/**PUBLIC
	 */
	public void setEndSelectTextPosition(int endSelectTextPosition) {
		synchronized(getDomLockObject()) {
			String endSelectTextPositionStr = String.valueOf(endSelectTextPosition);
			getElement().setAttribute("endSelectTextPosition", endSelectTextPositionStr);
		}
	}

	/**PUBLIC
	 */
	public int getFlex() {
		synchronized(getDomLockObject()) {
			// flex is an int attribute with the same parse rules; no range is enforced, so zero
			// and negative values are stored as given.
			return Integer.parseInt(getElement().getAttribute("flex")); 
		}
	}

	/**PUBLIC
	 */
	public void setFlex(int flex) {
		synchronized(getDomLockObject()) {
			String flexStr = String.valueOf(flex);
			getElement().setAttribute("flex", flexStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getFocused() {
		synchronized(getDomLockObject()) {
			// Reading focused only interprets the stored text; it does not ask any other component
			// which one holds focus.
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setFocused(boolean focused) {
		synchronized(getDomLockObject()) {
			String focusedStr = String.valueOf(focused);
			getElement().setAttribute("focused", focusedStr);
		}
	}

	/**PUBLIC
	 */
	public FocusSelectionPolicyType getFocusSelectionPolicy() {
		synchronized(getDomLockObject()) {
			// The focus selection policy and the text selection policy are separate attributes
			// with separate types.
			return FocusSelectionPolicyType.findType(getElement().getAttribute("focusSelectionPolicy"));
		}
	}

	/**PUBLIC
	 */
	public void setFocusSelectionPolicy(FocusSelectionPolicyType focusSelectionPolicy) {
		synchronized(getDomLockObject()) {
			String focusSelectionPolicyStr = String.valueOf(focusSelectionPolicy);
			getElement().setAttribute("focusSelectionPolicy", focusSelectionPolicyStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getFontAntiAlias() {
		synchronized(getDomLockObject()) {
			// Each of the font flags (anti-alias, bold, italic, underline) is its own attribute
			// and reads as false until set to true.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setFontAntiAlias(boolean fontAntiAlias) {
		synchronized(getDomLockObject()) {
			String fontAntiAliasStr = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias", fontAntiAliasStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getFontBold() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setFontBold(boolean fontBold) {
		synchronized(getDomLockObject()) {
			String fontBoldStr = String.valueOf(fontBold);
			getElement().setAttribute("fontBold", fontBoldStr);
		}
	}

	/**PUBLIC
	 */
	public String getFontColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("fontColor");
		}
	}

	/**PUBLIC
	 */
	public void setFontColor(String fontColor) {
		synchronized(getDomLockObject()) {
			String fontColorStr = String.valueOf(fontColor);
			getElement().setAttribute("fontColor", fontColorStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getFontItalic() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setFontItalic(boolean fontItalic) {
		synchronized(getDomLockObject()) {
			String fontItalicStr = String.valueOf(fontItalic);
			getElement().setAttribute("fontItalic", fontItalicStr);
		}
	}

	/**PUBLIC
	 */
	public String getFontName() {
		synchronized(getDomLockObject()) {
			// Font name is stored as given; no check is made that the name is known anywhere.
			return getElement().getAttribute("fontName");
		}
	}

	/**PUBLIC
	 */
	public void setFontName(String fontName) {
		synchronized(getDomLockObject()) {
			String fontNameStr = String.valueOf(fontName);
			getElement().setAttribute("fontName", fontNameStr);
		}
	}

	/**PUBLIC
	 */
	public int getFontSize() {
		synchronized(getDomLockObject()) {
			// fontSize follows the int rules: a stored 12 reads as 12, while a missing attribute
			// throws NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("fontSize")); 
		}
	}

	/**PUBLIC
	 */
	public void setFontSize(int fontSize) {
		synchronized(getDomLockObject()) {
			String fontSizeStr = String.valueOf(fontSize);
			getElement().setAttribute("fontSize", fontSizeStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getFontUnderline() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setFontUnderline(boolean fontUnderline) {
		synchronized(getDomLockObject()) {
			String fontUnderlineStr = String.valueOf(fontUnderline);
			getElement().setAttribute("fontUnderline", fontUnderlineStr);
		}
	}

	/**PUBLIC
	 */
	public GridAlignmentType getHAlign() {
		synchronized(getDomLockObject()) {
			// hAlign and vAlign both use GridAlignmentType, while alignHorizontal and
			// alignVertical use their own types. The two pairs are distinct attributes, and
			// setting one pair leaves the other untouched.
			return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
		}
	}

	/**PUBLIC
	 */
	public void setHAlign(GridAlignmentType HAlign) {
		synchronized(getDomLockObject()) {
			String HAlignStr = String.valueOf(HAlign);
			getElement().setAttribute("hAlign", HAlignStr);
		}
	}

	/**PUBLIC
	 */
	public int getHeight() {
		synchronized(getDomLockObject()) {
			// height must have been stored as a decimal integer before it is read; otherwise
			// parseInt throws.
			return Integer.parseInt(getElement().getAttribute("height")); 
		}
	}

	/**PUBLIC
	 */
	public void setHeight(int height) {
		synchronized(getDomLockObject()) {
			String heightStr = String.valueOf(height);
			getElement().setAttribute("height", heightStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getHGrabSpace() {
		synchronized(getDomLockObject()) {
			// hGrabSpace and vGrabSpace are independent flags with the usual false default when
			// unset.
			return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setHGrabSpace(boolean HGrabSpace) {
		synchronized(getDomLockObject()) {
			String HGrabSpaceStr = String.valueOf(HGrabSpace);
			getElement().setAttribute("hGrabSpace", HGrabSpaceStr);
		}
	}

	/**PUBLIC
	 */
	public String getId() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}

	/**PUBLIC
	 */
	public void setId(String id) {
		// If another component's setPopup was given this text area, it recorded # followed by this
		// id at that moment. Changing the id here later leaves that stored reference naming the
		// old id.
		synchronized(getDomLockObject()) {
			String idStr = String.valueOf(id);
			getElement().setAttribute("id", idStr);
		}
	}

	/**PUBLIC
	 */
	public String getImgBackground() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("imgBackground");
		}
	}

	/**PUBLIC
	 */
	public void setImgBackground(String imgBackground) {
		synchronized(getDomLockObject()) {
			String imgBackgroundStr = String.valueOf(imgBackground);
			getElement().setAttribute("imgBackground", imgBackgroundStr);
		}
	}

	/**PUBLIC
	 */
	public String getInputCharsets() {
		synchronized(getDomLockObject()) {
			// inputCharsets and inputLocale are plain text and are not interpreted anywhere in
			// this class.
			return getElement().getAttribute("inputCharsets");
		}
	}

	/**PUBLIC
	 */
	public void setInputCharsets(String inputCharsets) {
		synchronized(getDomLockObject()) {
			String inputCharsetsStr = String.valueOf(inputCharsets);
			getElement().setAttribute("inputCharsets", inputCharsetsStr);
		}
	}

	/**PUBLIC
	 */
	public String getInputLocale() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("inputLocale");
		}
	}

	/**PUBLIC
	 */
	public void setInputLocale(String inputLocale) {
		synchronized(getDomLockObject()) {
			String inputLocaleStr = String.valueOf(inputLocale);
			getElement().setAttribute("inputLocale", inputLocaleStr);
		}
	}

	/**PUBLIC
	 */
	public String getMargin() {
		synchronized(getDomLockObject()) {
			// margin is kept as text, so it can hold any notation without being parsed.
			return getElement().getAttribute("margin");
		}
	}

	/**PUBLIC
	 */
	public void setMargin(String margin) {
		synchronized(getDomLockObject()) {
			String marginStr = String.valueOf(margin);
			getElement().setAttribute("margin", marginStr);
		}
	}

	/**PUBLIC
	 */
	public int getMaxLength() {
		synchronized(getDomLockObject()) {
			// maxLength is only stored; setText does not trim or reject text longer than this
			// value.
			return Integer.parseInt(getElement().getAttribute("maxLength")); 
		}
	}

	/**PUBLIC
	 */
	public void setMaxLength(int maxLength) {
		synchronized(getDomLockObject()) {
			String maxLengthStr = String.valueOf(maxLength);
			getElement().setAttribute("maxLength", maxLengthStr);
		}
	}

	/**PUBLIC
	 */
	public String getName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}

	/**PUBLIC
	 */
	public void setName(String name) {
		synchronized(getDomLockObject()) {
			String nameStr = String.valueOf(name);
			getElement().setAttribute("name", nameStr);
		}
	}

	/**PUBLIC
	 */
	public Vector getActiveGainedListeners() {
		synchronized(getDomLockObject()) {
			// Returns the inherited list for ONACTIVEGAINED. handleEvent calls this same getter,
			// so what it returns is exactly the set of listeners notified, in index order.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**PUBLIC
	 */
	public void addActiveGainedListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			// Registration is keyed only by EventType. The parameter type IActiveListener limits
			// what can be added through this method, which is what lets handleEvent cast each
			// element back to IActiveListener.
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**PUBLIC
	 */
	public void removeActiveGainedListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			// Removal uses the same EventType key as adding, so a listener added for
			// ONACTIVEGAINED is unaffected by removeActiveLostListener.
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**PUBLIC
	 */
	public Vector getActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	/**PUBLIC
	 */
	public void addActiveLostListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			// The gained and lost lists share IActiveListener, so one object can be added to both.
			// It then gets an ActiveEvent for each of the two event types.
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**PUBLIC
	 */
	public void removeActiveLostListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**PUBLIC
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	/**PUBLIC
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized(getDomLockObject()) {
			// The before-active-lost list has its own interface and event class, so its listeners
			// receive a BeforeActiveLostEvent rather than an ActiveEvent.
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**PUBLIC
	 */
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**PUBLIC
	 */
	public Vector getContextMenuListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	/**PUBLIC
	 */
	public void addContextMenuListener(IContextMenuListener listener) {
		synchronized(getDomLockObject()) {
			// Context menu listeners are kept apart from the mouse lists and get a
			// ContextMenuEvent.
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**PUBLIC
	 */
	public void removeContextMenuListener(IContextMenuListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**PUBLIC
	 */
	public Vector getCreateListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}

	/**PUBLIC
	 */
	public void addCreateListener(ICreateListener listener) {
		synchronized(getDomLockObject()) {
			// Create listeners are stored under ONCREATE and run only when an incoming event names
			// that type; adding one does not call it.
			addEventListener(listener, EventType.ONCREATE);
		}
	}

	/**PUBLIC
	 */
	public void removeCreateListener(ICreateListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONCREATE);
		}
	}

	/**PUBLIC
	 */
	public Vector getDoubleClickListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	/**PUBLIC
	 */
	public void addDoubleClickListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			// Double click, mouse down, drag, move, out, over and up all take IMouseListener, but
			// each is a separate list. One listener object added to several lists is called once
			// for each matching event.
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**PUBLIC
	 */
	public void removeDoubleClickListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**PUBLIC
	 */
	public Vector getDragDropListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	/**PUBLIC
	 */
	public void addDragDropListener(IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			// The three drag lists (drop, end, start) each have their own interface and event
			// class, so they cannot be mixed when added.
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**PUBLIC
	 */
	public void removeDragDropListener(IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**PUBLIC
	 */
	public Vector getDragEndListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	/**PUBLIC
	 */
	public void addDragEndListener(IDragEndListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**PUBLIC
	 */
	public void removeDragEndListener(IDragEndListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**PUBLIC
	 */
	public Vector getDragStartListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	/**PUBLIC
	 */
	public void addDragStartListener(IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**PUBLIC
	 */
	public void removeDragStartListener(IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**PUBLIC
	 */
	public Vector getEditListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONEDIT);
		}
	}

	/**PUBLIC
	 */
	public void addEditListener(ITextListener listener) {
		synchronized(getDomLockObject()) {
			// Edit and text-change listeners share ITextListener and both receive a TextEvent, but
			// they sit in separate lists under ONEDIT and ONTEXTCHANGE.
			addEventListener(listener, EventType.ONEDIT);
		}
	}

	/**PUBLIC
	 */
	public void removeEditListener(ITextListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONEDIT);
		}
	}

	/**PUBLIC
	 */
	public Vector getKeyCharListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYCHAR);
		}
	}

	/**PUBLIC
	 */
	public void addKeyCharListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			// Key char, key down and key up each keep their own IKeyListener list, and each
			// dispatch builds its own KeyEvent.
			addEventListener(listener, EventType.ONKEYCHAR);
		}
	}

	/**PUBLIC
	 */
	public void removeKeyCharListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYCHAR);
		}
	}

	/**PUBLIC
	 */
	public Vector getKeyDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYDOWN);
		}
	}

	/**PUBLIC
	 */
	public void addKeyDownListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONKEYDOWN);
		}
	}

	/**PUBLIC
	 */
	public void removeKeyDownListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYDOWN);
		}
	}

	/**PUBLIC
	 */
	public Vector getKeyUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYUP);
		}
	}

	/**PUBLIC
	 */
	public void addKeyUpListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONKEYUP);
		}
	}

	/**PUBLIC
	 */
	public void removeKeyUpListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYUP);
		}
	}

	/**PUBLIC
	 */
	public Vector getMouseDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	/**PUBLIC
	 */
	public void addMouseDownListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**PUBLIC
	 */
	public void removeMouseDownListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**PUBLIC
	 */
	public Vector getMouseDragListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	/**PUBLIC
	 */
	public void addMouseDragListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**PUBLIC
	 */
	public void removeMouseDragListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**PUBLIC
	 */
	public Vector getMouseMoveListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	/**PUBLIC
	 */
	public void addMouseMoveListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**PUBLIC
	 */
	public void removeMouseMoveListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**PUBLIC
	 */
	public Vector getMouseOutListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	/**PUBLIC
	 */
	public void addMouseOutListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**PUBLIC
	 */
	public void removeMouseOutListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**PUBLIC
	 */
	public Vector getMouseOverListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	/**PUBLIC
	 */
	public void addMouseOverListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**PUBLIC
	 */
	public void removeMouseOverListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**PUBLIC
	 */
	public Vector getMouseUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	/**PUBLIC
	 */
	public void addMouseUpListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**PUBLIC
	 */
	public void removeMouseUpListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**PUBLIC
	 */
	public Vector getTextChangeListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONTEXTCHANGE);
		}
	}

	/**PUBLIC
	 */
	public void addTextChangeListener(ITextListener listener) {
		synchronized(getDomLockObject()) {
			// Adding a text-change listener does not call it with the current text; it runs only
			// when handleEvent receives ONTEXTCHANGE.
			addEventListener(listener, EventType.ONTEXTCHANGE);
		}
	}

	/**PUBLIC
	 */
	public void removeTextChangeListener(ITextListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONTEXTCHANGE);
		}
	}

	/**PUBLIC
	 */
	public Component getPopup() {
		synchronized(getDomLockObject()) {
			// The attribute holds a reference made of # followed by the popup's id, as written by
			// setPopup.
			String popupIdentity = getElement().getAttribute("popup");
			// Null means no popup was ever set, and a length of 1 would be the bare prefix with
			// nothing after it; both cases return null instead of searching. For #menu1, the
			// search is for menu1.
			if ((popupIdentity != null) && (popupIdentity.length() > 1)) {
				// substring(1) drops only the first character, without checking that it is #.
				// findComponent decides what is returned when no component has that id.
				return findComponent(popupIdentity.substring(1));
			}
			else {
				return null;
			}
		}
	}

	/**PUBLIC
	 */
	public void setPopup(Component popup) {
		synchronized(getDomLockObject()) {
			// The reference is built from the popup's id at call time, so an id of menu1 stores
			// #menu1. popup must be non-null, since its getId is called.
			String popupIdentity = "#"+popup.getId();
			getElement().setAttribute("popup", popupIdentity);
		}
	}

	/**PUBLIC
	 */
	public boolean getPopupVisible() {
		synchronized(getDomLockObject()) {
			// popupVisible is a separate flag from popup; setting a popup does not make it
			// visible, and clearing the flag keeps the stored reference.
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setPopupVisible(boolean popupVisible) {
		synchronized(getDomLockObject()) {
			String popupVisibleStr = String.valueOf(popupVisible);
			getElement().setAttribute("popupVisible", popupVisibleStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getRichText() {
		synchronized(getDomLockObject()) {
			// Only sets the attribute; getText and setText handle the first text child the same
			// way whatever this flag holds.
			return Boolean.valueOf(getElement().getAttribute("richText")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setRichText(boolean richText) {
		synchronized(getDomLockObject()) {
			String richTextStr = String.valueOf(richText);
			getElement().setAttribute("richText", richTextStr);
		}
	}

	/**PUBLIC
	 */
	public int getRowSpan() {
		synchronized(getDomLockObject()) {
			// rowSpan parses like columnSpan, so a missing value throws rather than defaulting to
			// 1.
			return Integer.parseInt(getElement().getAttribute("rowSpan")); 
		}
	}

	/**PUBLIC
	 */
	public void setRowSpan(int rowSpan) {
		synchronized(getDomLockObject()) {
			String rowSpanStr = String.valueOf(rowSpan);
			getElement().setAttribute("rowSpan", rowSpanStr);
		}
	}

	/**PUBLIC
	 */
	public BehaviorPolicyType getScrollBar() {
		synchronized(getDomLockObject()) {
			// The scroll bar setting is a BehaviorPolicyType, read and written through findType
			// and the type's text form.
			return BehaviorPolicyType.findType(getElement().getAttribute("scrollBar"));
		}
	}

	/**PUBLIC
	 */
	public void setScrollBar(BehaviorPolicyType scrollBar) {
		synchronized(getDomLockObject()) {
			String scrollBarStr = String.valueOf(scrollBar);
			getElement().setAttribute("scrollBar", scrollBarStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getSelectable() {
		synchronized(getDomLockObject()) {
			// selectable is only a stored flag; nothing here blocks changes to selectedText or the
			// selection indices when it is false.
			return Boolean.valueOf(getElement().getAttribute("selectable")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setSelectable(boolean selectable) {
		synchronized(getDomLockObject()) {
			String selectableStr = String.valueOf(selectable);
			getElement().setAttribute("selectable", selectableStr);
		}
	}

	/**PUBLIC
	 */
	public String getSelectedBackgroundColor() {
		synchronized(getDomLockObject()) {
			// The selection colors and style are plain text attributes and are not checked against
			// bgColor or fontColor.
			return getElement().getAttribute("selectedBackgroundColor");
		}
	}

	/**PUBLIC
	 */
	public void setSelectedBackgroundColor(String selectedBackgroundColor) {
		synchronized(getDomLockObject()) {
			String selectedBackgroundColorStr = String.valueOf(selectedBackgroundColor);
			getElement().setAttribute("selectedBackgroundColor", selectedBackgroundColorStr);
		}
	}

	/**PUBLIC
	 */
	public String getSelectedFontColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("selectedFontColor");
		}
	}

	/**PUBLIC
	 */
	public void setSelectedFontColor(String selectedFontColor) {
		synchronized(getDomLockObject()) {
			String selectedFontColorStr = String.valueOf(selectedFontColor);
			getElement().setAttribute("selectedFontColor", selectedFontColorStr);
		}
	}

	/**PUBLIC
	 */
	public String getSelectedStyle() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("selectedStyle");
		}
	}

	/**PUBLIC
	 */
	public void setSelectedStyle(String selectedStyle) {
		synchronized(getDomLockObject()) {
			String selectedStyleStr = String.valueOf(selectedStyle);
			getElement().setAttribute("selectedStyle", selectedStyleStr);
		}
	}

	/**PUBLIC
	 */
	public String getSelectedText() {
		synchronized(getDomLockObject()) {
			// selectedText is an attribute separate from the text child, so reading it does not
			// slice getText by the selection indices.
			return getElement().getAttribute("selectedText");
		}
	}

	/**PUBLIC
	 */
	public void setSelectedText(String selectedText) {
		synchronized(getDomLockObject()) {
			String selectedTextStr = String.valueOf(selectedText);
			getElement().setAttribute("selectedText", selectedTextStr);
		}
	}

	/**PUBLIC
	 */
	public int getStartTextPosition() {
		synchronized(getDomLockObject()) {
			// startTextPosition parses like the other ints; nothing checks that it is below
			// endSelectTextPosition.
			return Integer.parseInt(getElement().getAttribute("startTextPosition")); 
		}
	}

	/**PUBLIC
	 */
	public void setStartTextPosition(int startTextPosition) {
		synchronized(getDomLockObject()) {
			String startTextPositionStr = String.valueOf(startTextPosition);
			getElement().setAttribute("startTextPosition", startTextPositionStr);
		}
	}

	/**PUBLIC
	 */
	public String getTabOrder() {
		synchronized(getDomLockObject()) {
			// tabOrder is kept as text, not parsed to a number, so any string is accepted and a
			// missing value cannot make this getter throw.
			return getElement().getAttribute("tabOrder");
		}
	}

	/**PUBLIC
	 */
	public void setTabOrder(String tabOrder) {
		synchronized(getDomLockObject()) {
			String tabOrderStr = String.valueOf(tabOrder);
			getElement().setAttribute("tabOrder", tabOrderStr);
		}
	}

	/**PUBLIC
	 */
	public TextSelectionPolicyType getTextSelectionPolicy() {
		synchronized(getDomLockObject()) {
			return TextSelectionPolicyType.findType(getElement().getAttribute("textSelectionPolicy"));
		}
	}

	/**PUBLIC
	 */
	public void setTextSelectionPolicy(TextSelectionPolicyType textSelectionPolicy) {
		synchronized(getDomLockObject()) {
			String textSelectionPolicyStr = String.valueOf(textSelectionPolicy);
			getElement().setAttribute("textSelectionPolicy", textSelectionPolicyStr);
		}
	}

	/**PUBLIC
	 */
	public String getTooltip() {
		// tooltip is stored and returned verbatim.
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}

	/**PUBLIC
	 */
	public void setTooltip(String tooltip) {
		synchronized(getDomLockObject()) {
			String tooltipStr = String.valueOf(tooltip);
			getElement().setAttribute("tooltip", tooltipStr);
		}
	}

	/**PUBLIC
	 */
	public GridAlignmentType getVAlign() {
		synchronized(getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
		}
	}

	/**PUBLIC
	 */
	public void setVAlign(GridAlignmentType VAlign) {
		synchronized(getDomLockObject()) {
			String VAlignStr = String.valueOf(VAlign);
			getElement().setAttribute("vAlign", VAlignStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getVGrabSpace() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setVGrabSpace(boolean VGrabSpace) {
		synchronized(getDomLockObject()) {
			String VGrabSpaceStr = String.valueOf(VGrabSpace);
			getElement().setAttribute("vGrabSpace", VGrabSpaceStr);
		}
	}

	/**PUBLIC
	 */
	public boolean getVisible() {
		synchronized(getDomLockObject()) {
			// visible reads as false both when hidden and when never set.
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}

	/**PUBLIC
	 */
	public void setVisible(boolean visible) {
		synchronized(getDomLockObject()) {
			String visibleStr = String.valueOf(visible);
			getElement().setAttribute("visible", visibleStr);
		}
	}

	/**PUBLIC
	 */
	public int getWidth() {
		synchronized(getDomLockObject()) {
			// width, x and y all follow the same decimal parse rules; for example, a stored -5
			// reads back as -5, and an unset value throws.
			return Integer.parseInt(getElement().getAttribute("width")); 
		}
	}

	/**PUBLIC
	 */
	public void setWidth(int width) {
		synchronized(getDomLockObject()) {
			String widthStr = String.valueOf(width);
			getElement().setAttribute("width", widthStr);
		}
	}

	/**PUBLIC
	 */
	public int getX() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("x")); 
		}
	}

	/**PUBLIC
	 */
	public void setX(int x) {
		synchronized(getDomLockObject()) {
			String xStr = String.valueOf(x);
			getElement().setAttribute("x", xStr);
		}
	}

	/**PUBLIC
	 */
	public int getY() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("y")); 
		}
	}

	/**PUBLIC
	 */
	public void setY(int y) {
		synchronized(getDomLockObject()) {
			String yStr = String.valueOf(y);
			getElement().setAttribute("y", yStr);
		}
	}

	/**
	 * Dispatches one incoming event to this component's listeners. Each branch fetches its list
	 * through the same public getter callers use, which holds the DOM lock only during that fetch,
	 * so the listeners themselves run without the lock held.
	 */
	public void handleEvent(Application application, IEventParameters parameters) {
		// Exactly one of these locals is assigned per call, in the branch that matches. That event
		// object is built once and shared by every listener in the branch.
		ActiveEvent activeEvent=null;;
		BeforeActiveLostEvent beforeActiveLostEvent=null;;
		ContextMenuEvent contextMenuEvent=null;;
		CreateEvent createEvent=null;;
		DragDropEvent dragDropEvent=null;;
		DragEndEvent dragEndEvent=null;;
		DragStartEvent dragStartEvent=null;;
		KeyEvent keyEvent=null;;
		MouseEvent mouseEvent=null;;
		TextEvent textEvent=null;;


		// Branches compare by identity with ==, so this relies on findType returning the shared
		// EventType constants. Anything that matches no branch falls through to the superclass.
		EventType eventType = EventType.findType(parameters.getParameter("event"));
		if (eventType==EventType.ONACTIVEGAINED) {
			java.util.Vector listeners = getActiveGainedListeners();
			// A null list means nothing to notify and no event object is built. A non-null empty
			// list still builds the event, but the loop runs zero times.
			if (listeners!=null) {
				// The event is built from the raw parameters and the application, so listeners
				// read the event's details from it rather than from this component.
				activeEvent = new ActiveEvent(parameters, application);
				// Listeners run in index order from 0. An exception thrown by one propagates out
				// of handleEvent, and the listeners after it are not called.
				for (int i=0; i<listeners.size(); i++) {
					((IActiveListener) listeners.elementAt(i)).processEvent(activeEvent);
				}
			}
		}
		else if (eventType==EventType.ONACTIVELOST) {
			java.util.Vector listeners = getActiveLostListeners();
			if (listeners!=null) {
				// The lost branch builds the same ActiveEvent class as the gained branch; only the
				// list it reads differs.
				activeEvent = new ActiveEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IActiveListener) listeners.elementAt(i)).processEvent(activeEvent);
				}
			}
		}
		else if (eventType==EventType.ONBEFOREACTIVELOST) {
			java.util.Vector listeners = getBeforeActiveLostListeners();
			if (listeners!=null) {
				// A BeforeActiveLostEvent is built here instead of an ActiveEvent, matching the
				// IBeforeActiveLostListener cast in the loop.
				beforeActiveLostEvent = new BeforeActiveLostEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IBeforeActiveLostListener) listeners.elementAt(i)).processEvent(beforeActiveLostEvent);
				}
			}
		}
		else if (eventType==EventType.ONCONTEXTMENU) {
			java.util.Vector listeners = getContextMenuListeners();
			if (listeners!=null) {
				// Context menu dispatch uses its own event class, separate from the mouse
				// branches.
				contextMenuEvent = new ContextMenuEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IContextMenuListener) listeners.elementAt(i)).processEvent(contextMenuEvent);
				}
			}
		}
		else if (eventType==EventType.ONCREATE) {
			java.util.Vector listeners = getCreateListeners();
			if (listeners!=null) {
				// Create listeners receive a CreateEvent built from the same parameters as every
				// other branch.
				createEvent = new CreateEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((ICreateListener) listeners.elementAt(i)).processEvent(createEvent);
				}
			}
		}
		else if (eventType==EventType.ONDOUBLECLICK) {
			java.util.Vector listeners = getDoubleClickListeners();
			if (listeners!=null) {
				// Double click uses MouseEvent like the other mouse branches, and the listener
				// interface method is the same for all of them.
				mouseEvent = new MouseEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		else if (eventType==EventType.ONDRAGDROP) {
			java.util.Vector listeners = getDragDropListeners();
			if (listeners!=null) {
				// Each drag branch builds its own event class, and the cast in its loop matches
				// the interface its add method accepts.
				dragDropEvent = new DragDropEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IDragDropListener) listeners.elementAt(i)).processEvent(dragDropEvent);
				}
			}
		}
		else if (eventType==EventType.ONDRAGEND) {
			java.util.Vector listeners = getDragEndListeners();
			if (listeners!=null) {
				dragEndEvent = new DragEndEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IDragEndListener) listeners.elementAt(i)).processEvent(dragEndEvent);
				}
			}
		}
		else if (eventType==EventType.ONDRAGSTART) {
			java.util.Vector listeners = getDragStartListeners();
			if (listeners!=null) {
				dragStartEvent = new DragStartEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IDragStartListener) listeners.elementAt(i)).processEvent(dragStartEvent);
				}
			}
		}
		else if (eventType==EventType.ONEDIT) {
			java.util.Vector listeners = getEditListeners();
			if (listeners!=null) {
				// Edit dispatch builds a TextEvent, the same class used for ONTEXTCHANGE below.
				textEvent = new TextEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((ITextListener) listeners.elementAt(i)).processEvent(textEvent);
				}
			}
		}
		else if (eventType==EventType.ONKEYCHAR) {
			java.util.Vector listeners = getKeyCharListeners();
			if (listeners!=null) {
				// The three key branches differ only in which list they read; each builds a fresh
				// KeyEvent.
				keyEvent = new KeyEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IKeyListener) listeners.elementAt(i)).processEvent(keyEvent);
				}
			}
		}
		else if (eventType==EventType.ONKEYDOWN) {
			java.util.Vector listeners = getKeyDownListeners();
			if (listeners!=null) {
				keyEvent = new KeyEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IKeyListener) listeners.elementAt(i)).processEvent(keyEvent);
				}
			}
		}
		else if (eventType==EventType.ONKEYUP) {
			java.util.Vector listeners = getKeyUpListeners();
			if (listeners!=null) {
				keyEvent = new KeyEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IKeyListener) listeners.elementAt(i)).processEvent(keyEvent);
				}
			}
		}
		else if (eventType==EventType.ONMOUSEDOWN) {
			java.util.Vector listeners = getMouseDownListeners();
			if (listeners!=null) {
				// Mouse down, drag, move, out, over and up each build their own MouseEvent from
				// the parameters of this call.
				mouseEvent = new MouseEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		else if (eventType==EventType.ONMOUSEDRAG) {
			java.util.Vector listeners = getMouseDragListeners();
			if (listeners!=null) {
				mouseEvent = new MouseEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		else if (eventType==EventType.ONMOUSEMOVE) {
			java.util.Vector listeners = getMouseMoveListeners();
			if (listeners!=null) {
				mouseEvent = new MouseEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		else if (eventType==EventType.ONMOUSEOUT) {
			java.util.Vector listeners = getMouseOutListeners();
			if (listeners!=null) {
				mouseEvent = new MouseEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		else if (eventType==EventType.ONMOUSEOVER) {
			java.util.Vector listeners = getMouseOverListeners();
			if (listeners!=null) {
				mouseEvent = new MouseEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		else if (eventType==EventType.ONMOUSEUP) {
			java.util.Vector listeners = getMouseUpListeners();
			if (listeners!=null) {
				mouseEvent = new MouseEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((IMouseListener) listeners.elementAt(i)).processEvent(mouseEvent);
				}
			}
		}
		else if (eventType==EventType.ONTEXTCHANGE) {
			java.util.Vector listeners = getTextChangeListeners();
			if (listeners!=null) {
				// The text-change branch is the last recognized type; after it only the superclass
				// fallback remains.
				textEvent = new TextEvent(parameters, application);
				for (int i=0; i<listeners.size(); i++) {
					((ITextListener) listeners.elementAt(i)).processEvent(textEvent);
				}
			}
		}
		else {
			// Types this class has no branch for go to the superclass. An event type matched above
			// is never forwarded there, so superclass handling for it does not run.
			super.handleEvent(application, parameters);
		}
	}

	/**PUBLIC
	 */
	public String getText() {
		synchronized(getDomLockObject()) {
			// The text is the element's first text child, not an attribute, so it is stored apart
			// from every property above.
			Element elm = getElement();
			// What comes back when the element has no text child is decided by getFirstTextChild.
			return elm.getFirstTextChild();
		}
	}

	/**PUBLIC
	 */
	public void setText(String text) {
		synchronized(getDomLockObject()) {
			Element elm = getElement();
			// Writes the first text child through setFirstTextChild. No attribute, such as
			// maxLength or the selection indices, is checked or updated here.
			elm.setFirstTextChild(text);
		}
	}

}
