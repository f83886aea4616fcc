/*
 * Wraps one XML element as a date-entry component: each property is kept as a string attribute on
 * that element, and each event kind has its own listener list keyed by an EventType constant.
 * Setters turn typed values into attribute text and getters parse that text back; a null object
 * value and the clear methods both remove the attribute. Every accessor holds the lock from
 * getDomLockObject for the single read or write it makes. When an event arrives, handleEvent reads
 * its event parameter, builds one event object of the matching class and passes it to each
 * registered listener, sending unmatched kinds to the superclass.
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
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A DateField
**/
public class DateField extends Component {
	/**
	 * Adopts an existing element as it is, so any attributes already on it become this component's
	 * current property values; being package-private, only code in this package can wrap elements
	 * this way.
	 */
	DateField(Element e) {
		// Every accessor below goes through getElement, so this must run before any of them; in
		// this class the element is set nowhere else.
		super.setElement(e);
	}

	/**
	 * Creates a fresh element with the tag name dateField and delegates to the wrapping
	 * constructor, so both constructors end in the same setElement call.
	 */
	public DateField() {
		this(Component.createElement("dateField"));
	}

	// Attribute methods

	public String getAccessibleName( ) {
		// Read under the DOM lock like every accessor here, so it cannot interleave with another
		// accessor holding the same lock object.
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("accessibleName");
		}
	}

	public void setAccessibleName(String accessibleName) {
		// String.valueOf on a String yields the same text, so tmp is the argument itself; the only
		// real branch is null, which removes the attribute instead of storing text.
		synchronized(getDomLockObject()) {
			String tmp = accessibleName != null ? String.valueOf(accessibleName) : null;
			if (tmp != null) {
				getElement( ).setAttribute("accessibleName", tmp);
			} else {
				getElement( ).removeAttribute("accessibleName");
			}
		}
	}

	public AlignHorizontalType getAlignHorizontal() {
		// The raw attribute text is mapped back to a constant by AlignHorizontalType.findType;
		// what comes back for missing or unknown text is decided by findType, not here.
		synchronized(getDomLockObject()) {
			return AlignHorizontalType.findType(getElement( ).getAttribute("alignHorizontal"));
		}
	}

	public void setAlignHorizontal(AlignHorizontalType alignHorizontal) {
		// The constant is stored in its toString form through String.valueOf, and null removes the
		// attribute, so a later read passes findType whatever getAttribute yields for a missing
		// attribute.
		synchronized(getDomLockObject()) {
			String tmp = alignHorizontal != null ? String.valueOf(alignHorizontal) : null;
			if (tmp != null) {
				getElement( ).setAttribute("alignHorizontal", tmp);
			} else {
				getElement( ).removeAttribute("alignHorizontal");
			}
		}
	}

	public AlignVerticalType getAlignVertical() {
		// Same text-to-constant mapping as the horizontal getter, but through AlignVerticalType,
		// so the two axes are stored and looked up independently.
		synchronized(getDomLockObject()) {
			return AlignVerticalType.findType(getElement( ).getAttribute("alignVertical"));
		}
	}

	public void setAlignVertical(AlignVerticalType alignVertical) {
		// Removing the attribute on null, rather than storing some placeholder text, keeps an
		// unset alignment apart from any constant's text.
		synchronized(getDomLockObject()) {
			String tmp = alignVertical != null ? String.valueOf(alignVertical) : null;
			if (tmp != null) {
				getElement( ).setAttribute("alignVertical", tmp);
			} else {
				getElement( ).removeAttribute("alignVertical");
			}
		}
	}

	public String getBgColor( ) {
		// Returned exactly as stored; no colour format is checked here, so whatever text
		// setBgColor was given comes back unchanged.
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("bgColor");
		}
	}

	public void setBgColor(String bgColor) {
		synchronized(getDomLockObject()) {
			String tmp = bgColor != null ? String.valueOf(bgColor) : null;
			if (tmp != null) {
				getElement( ).setAttribute("bgColor", tmp);
			} else {
				getElement( ).removeAttribute("bgColor");
			}
		}
	}

	public String getBorderColor( ) {
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("borderColor");
		}
	}

	public void setBorderColor(String borderColor) {
		synchronized(getDomLockObject()) {
			// Only null takes the remove branch, so an empty string is stored as an empty
			// attribute rather than clearing the border colour.
			String tmp = borderColor != null ? String.valueOf(borderColor) : null;
			if (tmp != null) {
				getElement( ).setAttribute("borderColor", tmp);
			} else {
				getElement( ).removeAttribute("borderColor");
			}
		}
	}

	public String getBorderCorner( ) {
		// Kept as free text rather than an enum type, unlike borderPosition and borderStyle, so no
		// lookup limits what values it can hold.
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("borderCorner");
		}
	}

	public void setBorderCorner(String borderCorner) {
		synchronized(getDomLockObject()) {
			String tmp = borderCorner != null ? String.valueOf(borderCorner) : null;
			if (tmp != null) {
				getElement( ).setAttribute("borderCorner", tmp);
			} else {
				getElement( ).removeAttribute("borderCorner");
			}
		}
	}

	public BorderPositionType getBorderPosition() {
		// Looked up with BorderPositionType.findType, so the result for text written by other code
		// depends entirely on what findType recognises.
		synchronized(getDomLockObject()) {
			return BorderPositionType.findType(getElement( ).getAttribute("borderPosition"));
		}
	}

	public void setBorderPosition(BorderPositionType borderPosition) {
		synchronized(getDomLockObject()) {
			String tmp = borderPosition != null ? String.valueOf(borderPosition) : null;
			if (tmp != null) {
				getElement( ).setAttribute("borderPosition", tmp);
			} else {
				getElement( ).removeAttribute("borderPosition");
			}
		}
	}

	public BorderStyleType getBorderStyle() {
		synchronized(getDomLockObject()) {
			return BorderStyleType.findType(getElement( ).getAttribute("borderStyle"));
		}
	}

	public void setBorderStyle(BorderStyleType borderStyle) {
		synchronized(getDomLockObject()) {
			String tmp = borderStyle != null ? String.valueOf(borderStyle) : null;
			if (tmp != null) {
				getElement( ).setAttribute("borderStyle", tmp);
			} else {
				getElement( ).removeAttribute("borderStyle");
			}
		}
	}

	public String getBorderWidth( ) {
		// Border width is a string, not an int like height, so values such as 1 or 1px are both
		// stored unchanged and nothing is parsed on read.
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("borderWidth");
		}
	}

	public void setBorderWidth(String borderWidth) {
		synchronized(getDomLockObject()) {
			String tmp = borderWidth != null ? String.valueOf(borderWidth) : null;
			if (tmp != null) {
				getElement( ).setAttribute("borderWidth", tmp);
			} else {
				getElement( ).removeAttribute("borderWidth");
			}
		}
	}

	public String getStyleClass( ) {
		// The accessor pair is named StyleClass, but the XML attribute it reads and writes is
		// class.
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("class");
		}
	}

	public void setStyleClass(String class1) {
		synchronized(getDomLockObject()) {
			String tmp = class1 != null ? String.valueOf(class1) : null;
			if (tmp != null) {
				getElement( ).setAttribute("class", tmp);
			} else {
				getElement( ).removeAttribute("class");
			}
		}
	}

	public int getColumnSpan( ) {
		synchronized(getDomLockObject()) {
			// Integer.parseInt throws NumberFormatException unless the stored text is a decimal
			// integer, so read this only when the attribute is known to be set; for example
			// setColumnSpan(3) stores 3 and this returns 3.
			return Integer.parseInt(getElement( ).getAttribute("columnSpan"));
		}
	}

	public void setColumnSpan(int columnSpan) {
		synchronized(getDomLockObject()) {
			// An int can never be null, so this setter always writes; removal goes through
			// clearColumnSpan instead.
			String tmp = String.valueOf(columnSpan);
			getElement( ).setAttribute("columnSpan", tmp);
		}
	}

	public void clearColumnSpan( ) {
		synchronized(getDomLockObject()) {
			 // After this, getColumnSpan has no stored number to parse, so any read that may
			 // follow a clear needs to handle NumberFormatException.
			 getElement( ).removeAttribute("columnSpan");
		}
	}

	public CursorType getCursor() {
		synchronized(getDomLockObject()) {
			return CursorType.findType(getElement( ).getAttribute("cursor"));
		}
	}

	public void setCursor(CursorType cursor) {
		synchronized(getDomLockObject()) {
			String tmp = cursor != null ? String.valueOf(cursor) : null;
			if (tmp != null) {
				getElement( ).setAttribute("cursor", tmp);
			} else {
				getElement( ).removeAttribute("cursor");
			}
		}
	}

	public int getCursorIndex( ) {
		synchronized(getDomLockObject()) {
			// No range check against the text length; a stored value such as -1 parses back as -1.
			return Integer.parseInt(getElement( ).getAttribute("cursorIndex"));
		}
	}

	public void setCursorIndex(int cursorIndex) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(cursorIndex);
			getElement( ).setAttribute("cursorIndex", tmp);
		}
	}

	public void clearCursorIndex( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("cursorIndex");
		}
	}

	public boolean getDraggable( ) {
		synchronized(getDomLockObject()) {
			// Boolean.valueOf returns true only for the text true in any letter case and false for
			// anything else, null included, so an unset or malformed attribute reads as false
			// rather than throwing.
			return Boolean.valueOf(getElement( ).getAttribute("draggable")).booleanValue();
		}
	}

	public void setDraggable(boolean draggable) {
		synchronized(getDomLockObject()) {
			// Stores the literal true or false; setDraggable(false) and clearDraggable read back
			// the same through the getter, yet only the set leaves an attribute on the element.
			String tmp = String.valueOf(draggable);
			getElement( ).setAttribute("draggable", tmp);
		}
	}

	public void clearDraggable( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("draggable");
		}
	}

	public boolean getDroppable( ) {
		synchronized(getDomLockObject()) {
			// Parsed like draggable; the two flags are separate attributes, so a field can be
			// droppable without being draggable.
			return Boolean.valueOf(getElement( ).getAttribute("droppable")).booleanValue();
		}
	}

	public void setDroppable(boolean droppable) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(droppable);
			getElement( ).setAttribute("droppable", tmp);
		}
	}

	public void clearDroppable( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("droppable");
		}
	}

	public String getDropShadowColor( ) {
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("dropShadowColor");
		}
	}

	public void setDropShadowColor(String dropShadowColor) {
		synchronized(getDomLockObject()) {
			String tmp = dropShadowColor != null ? String.valueOf(dropShadowColor) : null;
			if (tmp != null) {
				getElement( ).setAttribute("dropShadowColor", tmp);
			} else {
				getElement( ).removeAttribute("dropShadowColor");
			}
		}
	}

	public int getDropShadowOffset( ) {
		synchronized(getDomLockObject()) {
			// A negative offset such as -4 round-trips as -4; nothing bounds it here.
			return Integer.parseInt(getElement( ).getAttribute("dropShadowOffset"));
		}
	}

	public void setDropShadowOffset(int dropShadowOffset) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(dropShadowOffset);
			getElement( ).setAttribute("dropShadowOffset", tmp);
		}
	}

	public void clearDropShadowOffset( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("dropShadowOffset");
		}
	}

	public boolean getEditable( ) {
		synchronized(getDomLockObject()) {
			// A false result covers both an explicit false and an unset attribute, so this getter
			// cannot tell whether editable was ever set.
			return Boolean.valueOf(getElement( ).getAttribute("editable")).booleanValue();
		}
	}

	public void setEditable(boolean editable) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(editable);
			getElement( ).setAttribute("editable", tmp);
		}
	}

	public void clearEditable( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("editable");
		}
	}

	public boolean getEnabled( ) {
		synchronized(getDomLockObject()) {
			// Same rule as the other flags: an element lacking this attribute reports getEnabled()
			// as false, not as an error.
			return Boolean.valueOf(getElement( ).getAttribute("enabled")).booleanValue();
		}
	}

	public void setEnabled(boolean enabled) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(enabled);
			getElement( ).setAttribute("enabled", tmp);
		}
	}

	public void clearEnabled( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("enabled");
		}
	}

	public int getEndSelectIndex( ) {
		synchronized(getDomLockObject()) {
			// Stored and parsed on its own; nothing here keeps endSelectIndex consistent with
			// cursorIndex or with the length of the text.
			return Integer.parseInt(getElement( ).getAttribute("endSelectIndex"));
		}
	}

	public void setEndSelectIndex(int endSelectIndex) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(endSelectIndex);
			getElement( ).setAttribute("endSelectIndex", tmp);
		}
	}

	public void clearEndSelectIndex( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("endSelectIndex");
		}
	}

	public int getFlex( ) {
		synchronized(getDomLockObject()) {
			// Parsed like the other ints; stored text beyond the int range, such as 3000000000,
			// also makes parseInt throw.
			return Integer.parseInt(getElement( ).getAttribute("flex"));
		}
	}

	public void setFlex(int flex) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(flex);
			getElement( ).setAttribute("flex", tmp);
		}
	}

	public void clearFlex( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("flex");
		}
	}

	public boolean getFocusable( ) {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement( ).getAttribute("focusable")).booleanValue();
		}
	}

	public void setFocusable(boolean focusable) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(focusable);
			getElement( ).setAttribute("focusable", tmp);
		}
	}

	public void clearFocusable( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("focusable");
		}
	}

	public boolean getFocused( ) {
		synchronized(getDomLockObject()) {
			// Writing focused only changes the attribute; this class has no check tying it to the
			// focusable flag.
			return Boolean.valueOf(getElement( ).getAttribute("focused")).booleanValue();
		}
	}

	public void setFocused(boolean focused) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(focused);
			getElement( ).setAttribute("focused", tmp);
		}
	}

	public void clearFocused( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("focused");
		}
	}

	public FocusSelectionPolicyType getFocusSelectionPolicy() {
		synchronized(getDomLockObject()) {
			return FocusSelectionPolicyType.findType(getElement( ).getAttribute("focusSelectionPolicy"));
		}
	}

	public void setFocusSelectionPolicy(FocusSelectionPolicyType focusSelectionPolicy) {
		synchronized(getDomLockObject()) {
			String tmp = focusSelectionPolicy != null ? String.valueOf(focusSelectionPolicy) : null;
			if (tmp != null) {
				getElement( ).setAttribute("focusSelectionPolicy", tmp);
			} else {
				getElement( ).removeAttribute("focusSelectionPolicy");
			}
		}
	}

	public boolean getFontAntiAlias( ) {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement( ).getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	public void setFontAntiAlias(boolean fontAntiAlias) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(fontAntiAlias);
			getElement( ).setAttribute("fontAntiAlias", tmp);
		}
	}

	public void clearFontAntiAlias( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("fontAntiAlias");
		}
	}

	public boolean getFontBold( ) {
		synchronized(getDomLockObject()) {
			// Each font flag is its own attribute read with the Boolean.valueOf rule, so bold,
			// italic, underline and anti-alias are set independently.
			return Boolean.valueOf(getElement( ).getAttribute("fontBold")).booleanValue();
		}
	}

	public void setFontBold(boolean fontBold) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(fontBold);
			getElement( ).setAttribute("fontBold", tmp);
		}
	}

	public void clearFontBold( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("fontBold");
		}
	}

	public String getFontColor( ) {
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("fontColor");
		}
	}

	public void setFontColor(String fontColor) {
		synchronized(getDomLockObject()) {
			String tmp = fontColor != null ? String.valueOf(fontColor) : null;
			if (tmp != null) {
				getElement( ).setAttribute("fontColor", tmp);
			} else {
				getElement( ).removeAttribute("fontColor");
			}
		}
	}

	public boolean getFontItalic( ) {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement( ).getAttribute("fontItalic")).booleanValue();
		}
	}

	public void setFontItalic(boolean fontItalic) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(fontItalic);
			getElement( ).setAttribute("fontItalic", tmp);
		}
	}

	public void clearFontItalic( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("fontItalic");
		}
	}

	public String getFontName( ) {
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("fontName");
		}
	}

	public void setFontName(String fontName) {
		synchronized(getDomLockObject()) {
			String tmp = fontName != null ? String.valueOf(fontName) : null;
			if (tmp != null) {
				getElement( ).setAttribute("fontName", tmp);
			} else {
				getElement( ).removeAttribute("fontName");
			}
		}
	}

	public int getFontSize( ) {
		synchronized(getDomLockObject()) {
			// The size is parsed as a plain int with no unit, so stored text like 12pt makes
			// parseInt throw.
			return Integer.parseInt(getElement( ).getAttribute("fontSize"));
		}
	}

	public void setFontSize(int fontSize) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(fontSize);
			getElement( ).setAttribute("fontSize", tmp);
		}
	}

	public void clearFontSize( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("fontSize");
		}
	}

	public boolean getFontUnderline( ) {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement( ).getAttribute("fontUnderline")).booleanValue();
		}
	}

	public void setFontUnderline(boolean fontUnderline) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(fontUnderline);
			getElement( ).setAttribute("fontUnderline", tmp);
		}
	}

	public void clearFontUnderline( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("fontUnderline");
		}
	}

	public GridAlignmentType getHAlign() {
		synchronized(getDomLockObject()) {
			// hAlign and vAlign share GridAlignmentType but are separate from alignHorizontal and
			// alignVertical, which use their own types and attribute names.
			return GridAlignmentType.findType(getElement( ).getAttribute("hAlign"));
		}
	}

	public void setHAlign(GridAlignmentType hAlign) {
		synchronized(getDomLockObject()) {
			String tmp = hAlign != null ? String.valueOf(hAlign) : null;
			if (tmp != null) {
				getElement( ).setAttribute("hAlign", tmp);
			} else {
				getElement( ).removeAttribute("hAlign");
			}
		}
	}

	public int getHeight( ) {
		synchronized(getDomLockObject()) {
			// Height, width, x and y are ints while borderWidth and margin are strings, so only
			// the int ones can throw on unparsable stored text.
			return Integer.parseInt(getElement( ).getAttribute("height"));
		}
	}

	public void setHeight(int height) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(height);
			getElement( ).setAttribute("height", tmp);
		}
	}

	public void clearHeight( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("height");
		}
	}

	public boolean getHGrabSpace( ) {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement( ).getAttribute("hGrabSpace")).booleanValue();
		}
	}

	public void setHGrabSpace(boolean hGrabSpace) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(hGrabSpace);
			getElement( ).setAttribute("hGrabSpace", tmp);
		}
	}

	public void clearHGrabSpace( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("hGrabSpace");
		}
	}

	public String getId( ) {
		synchronized(getDomLockObject()) {
			// The id returned here is what setPopup on another component stores after a # sign, so
			// changing it after linking a popup leaves the old reference text in place.
			return getElement( ).getAttribute("id");
		}
	}

	public void setId(String id) {
		synchronized(getDomLockObject()) {
			// Null removes the id; if getId then yields null, a setPopup passing this component
			// would store the text #null, since string concatenation writes null that way.
			String tmp = id != null ? String.valueOf(id) : null;
			if (tmp != null) {
				getElement( ).setAttribute("id", tmp);
			} else {
				getElement( ).removeAttribute("id");
			}
		}
	}

	public String getImgBackground( ) {
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("imgBackground");
		}
	}

	public void setImgBackground(String imgBackground) {
		synchronized(getDomLockObject()) {
			String tmp = imgBackground != null ? String.valueOf(imgBackground) : null;
			if (tmp != null) {
				getElement( ).setAttribute("imgBackground", tmp);
			} else {
				getElement( ).removeAttribute("imgBackground");
			}
		}
	}

	public String getInputFormat( ) {
		// No date parsing or formatting is done in this class; inputFormat, inputLocale and
		// outputFormat are stored and returned as opaque text.
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("inputFormat");
		}
	}

	public void setInputFormat(String inputFormat) {
		synchronized(getDomLockObject()) {
			String tmp = inputFormat != null ? String.valueOf(inputFormat) : null;
			if (tmp != null) {
				getElement( ).setAttribute("inputFormat", tmp);
			} else {
				getElement( ).removeAttribute("inputFormat");
			}
		}
	}

	public String getInputLocale( ) {
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("inputLocale");
		}
	}

	public void setInputLocale(String inputLocale) {
		synchronized(getDomLockObject()) {
			String tmp = inputLocale != null ? String.valueOf(inputLocale) : null;
			if (tmp != null) {
				getElement( ).setAttribute("inputLocale", tmp);
			} else {
				getElement( ).removeAttribute("inputLocale");
			}
		}
	}

	public String getMargin( ) {
		// Margin is free text, so one value or several can be given without any split or check
		// here.
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("margin");
		}
	}

	public void setMargin(String margin) {
		synchronized(getDomLockObject()) {
			String tmp = margin != null ? String.valueOf(margin) : null;
			if (tmp != null) {
				getElement( ).setAttribute("margin", tmp);
			} else {
				getElement( ).removeAttribute("margin");
			}
		}
	}

	public String getName( ) {
		// name is a separate attribute from id; getPopup resolves its link by id, not by name.
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("name");
		}
	}

	public void setName(String name) {
		synchronized(getDomLockObject()) {
			String tmp = name != null ? String.valueOf(name) : null;
			if (tmp != null) {
				getElement( ).setAttribute("name", tmp);
			} else {
				getElement( ).removeAttribute("name");
			}
		}
	}

	// Event methods

	public java.util.Vector getActiveGainedListeners() {
		synchronized(getDomLockObject()) {
			// Returns whatever getEventListeners holds for ONACTIVEGAINED, which may be null;
			// handleEvent checks for that before looping.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	public void addActiveGainedListener(IActiveListener activeListener) {
		synchronized(getDomLockObject()) {
			// Registers under ONACTIVEGAINED only; to hear losses as well, the same
			// IActiveListener must also be passed to addActiveLostListener, since both events
			// share one interface.
			addEventListener(activeListener, EventType.ONACTIVEGAINED);
		}
	}

	public void removeActiveGainedListener(IActiveListener activeListener) {
		synchronized(getDomLockObject()) {
			// Removal is keyed by the event type, so a listener added for both gained and lost
			// stays on the lost list after this call.
			removeEventListener(activeListener, EventType.ONACTIVEGAINED);
		}
	}

	public java.util.Vector getActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	public void addActiveLostListener(IActiveListener activeListener) {
		synchronized(getDomLockObject()) {
			addEventListener(activeListener, EventType.ONACTIVELOST);
		}
	}

	public void removeActiveLostListener(IActiveListener activeListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(activeListener, EventType.ONACTIVELOST);
		}
	}

	public java.util.Vector getBeforeActiveLostListeners() {
		synchronized(getDomLockObject()) {
			// Before-active-lost listeners get their own interface and event class, unlike the
			// gained and lost lists, which share IActiveListener and ActiveEvent.
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	public void addBeforeActiveLostListener(IBeforeActiveLostListener beforeActiveLostListener) {
		synchronized(getDomLockObject()) {
			addEventListener(beforeActiveLostListener, EventType.ONBEFOREACTIVELOST);
		}
	}

	public void removeBeforeActiveLostListener(IBeforeActiveLostListener beforeActiveLostListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(beforeActiveLostListener, EventType.ONBEFOREACTIVELOST);
		}
	}

	public java.util.Vector getCommandListeners() {
		synchronized(getDomLockObject()) {
			// Command events reuse ITextListener, the interface for edit and text change too, so a
			// listener shared among them cannot tell from its type alone which one fired.
			return getEventListeners(EventType.ONCOMMAND);
		}
	}

	public void addCommandListener(ITextListener textListener) {
		synchronized(getDomLockObject()) {
			addEventListener(textListener, EventType.ONCOMMAND);
		}
	}

	public void removeCommandListener(ITextListener textListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(textListener, EventType.ONCOMMAND);
		}
	}

	public java.util.Vector getContextMenuListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	public void addContextMenuListener(IContextMenuListener contextMenuListener) {
		synchronized(getDomLockObject()) {
			addEventListener(contextMenuListener, EventType.ONCONTEXTMENU);
		}
	}

	public void removeContextMenuListener(IContextMenuListener contextMenuListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(contextMenuListener, EventType.ONCONTEXTMENU);
		}
	}

	public java.util.Vector getCreateListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}

	public void addCreateListener(ICreateListener createListener) {
		synchronized(getDomLockObject()) {
			addEventListener(createListener, EventType.ONCREATE);
		}
	}

	public void removeCreateListener(ICreateListener createListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(createListener, EventType.ONCREATE);
		}
	}

	public java.util.Vector getDoubleClickListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	public void addDoubleClickListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			// Double-click is one of seven lists taking IMouseListener; each list is separate, so
			// registering here does not subscribe to mouse down or mouse up.
			addEventListener(mouseListener, EventType.ONDOUBLECLICK);
		}
	}

	public void removeDoubleClickListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseListener, EventType.ONDOUBLECLICK);
		}
	}

	public java.util.Vector getDragDropListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	public void addDragDropListener(IDragDropListener dragDropListener) {
		synchronized(getDomLockObject()) {
			addEventListener(dragDropListener, EventType.ONDRAGDROP);
		}
	}

	public void removeDragDropListener(IDragDropListener dragDropListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(dragDropListener, EventType.ONDRAGDROP);
		}
	}

	public java.util.Vector getDragEndListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	public void addDragEndListener(IDragEndListener dragEndListener) {
		synchronized(getDomLockObject()) {
			addEventListener(dragEndListener, EventType.ONDRAGEND);
		}
	}

	public void removeDragEndListener(IDragEndListener dragEndListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(dragEndListener, EventType.ONDRAGEND);
		}
	}

	public java.util.Vector getDragStartListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	public void addDragStartListener(IDragStartListener dragStartListener) {
		synchronized(getDomLockObject()) {
			// Drag start, drag end and drag drop each have a dedicated listener interface and
			// event class, so a drag listener cannot be put on the wrong list.
			addEventListener(dragStartListener, EventType.ONDRAGSTART);
		}
	}

	public void removeDragStartListener(IDragStartListener dragStartListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(dragStartListener, EventType.ONDRAGSTART);
		}
	}

	public java.util.Vector getEditListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONEDIT);
		}
	}

	public void addEditListener(ITextListener textListener) {
		synchronized(getDomLockObject()) {
			addEventListener(textListener, EventType.ONEDIT);
		}
	}

	public void removeEditListener(ITextListener textListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(textListener, EventType.ONEDIT);
		}
	}

	public java.util.Vector getKeyCharListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYCHAR);
		}
	}

	public void addKeyCharListener(IKeyListener keyListener) {
		synchronized(getDomLockObject()) {
			// Key char, key down and key up share IKeyListener; the list chosen when adding
			// decides which key phase reaches the listener.
			addEventListener(keyListener, EventType.ONKEYCHAR);
		}
	}

	public void removeKeyCharListener(IKeyListener keyListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(keyListener, EventType.ONKEYCHAR);
		}
	}

	public java.util.Vector getKeyDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYDOWN);
		}
	}

	public void addKeyDownListener(IKeyListener keyListener) {
		synchronized(getDomLockObject()) {
			addEventListener(keyListener, EventType.ONKEYDOWN);
		}
	}

	public void removeKeyDownListener(IKeyListener keyListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(keyListener, EventType.ONKEYDOWN);
		}
	}

	public java.util.Vector getKeyUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYUP);
		}
	}

	public void addKeyUpListener(IKeyListener keyListener) {
		synchronized(getDomLockObject()) {
			addEventListener(keyListener, EventType.ONKEYUP);
		}
	}

	public void removeKeyUpListener(IKeyListener keyListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(keyListener, EventType.ONKEYUP);
		}
	}

	public java.util.Vector getMouseDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	public void addMouseDownListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseListener, EventType.ONMOUSEDOWN);
		}
	}

	public void removeMouseDownListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseListener, EventType.ONMOUSEDOWN);
		}
	}

	public java.util.Vector getMouseDragListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	public void addMouseDragListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseListener, EventType.ONMOUSEDRAG);
		}
	}

	public void removeMouseDragListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseListener, EventType.ONMOUSEDRAG);
		}
	}

	public java.util.Vector getMouseMoveListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	public void addMouseMoveListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseListener, EventType.ONMOUSEMOVE);
		}
	}

	public void removeMouseMoveListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseListener, EventType.ONMOUSEMOVE);
		}
	}

	public java.util.Vector getMouseOutListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	public void addMouseOutListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseListener, EventType.ONMOUSEOUT);
		}
	}

	public void removeMouseOutListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseListener, EventType.ONMOUSEOUT);
		}
	}

	public java.util.Vector getMouseOverListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	public void addMouseOverListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseListener, EventType.ONMOUSEOVER);
		}
	}

	public void removeMouseOverListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseListener, EventType.ONMOUSEOVER);
		}
	}

	public java.util.Vector getMouseUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	public void addMouseUpListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			addEventListener(mouseListener, EventType.ONMOUSEUP);
		}
	}

	public void removeMouseUpListener(IMouseListener mouseListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(mouseListener, EventType.ONMOUSEUP);
		}
	}

	public java.util.Vector getTextChangeListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONTEXTCHANGE);
		}
	}

	public void addTextChangeListener(ITextListener textListener) {
		synchronized(getDomLockObject()) {
			addEventListener(textListener, EventType.ONTEXTCHANGE);
		}
	}

	public void removeTextChangeListener(ITextListener textListener) {
		synchronized(getDomLockObject()) {
			removeEventListener(textListener, EventType.ONTEXTCHANGE);
		}
	}

	// Attribute methods

	public String getOutputFormat( ) {
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("outputFormat");
		}
	}

	public void setOutputFormat(String outputFormat) {
		synchronized(getDomLockObject()) {
			String tmp = outputFormat != null ? String.valueOf(outputFormat) : null;
			if (tmp != null) {
				getElement( ).setAttribute("outputFormat", tmp);
			} else {
				getElement( ).removeAttribute("outputFormat");
			}
		}
	}

	public Component getPopup( ) {
		synchronized(getDomLockObject()) {
			// The stored form is a # followed by the popup's id, as written by setPopup.
			String tmp = getElement( ).getAttribute("popup");
			// Missing text and one-character text, such as a lone #, give null without any lookup;
			// for stored #menu the lookup below receives menu.
			if (tmp == null || tmp.length() <= 1) return null;
			// substring(1) drops the first character without checking that it is #, so any text
			// stored by other means also loses its first character before findComponent resolves
			// it.
			return findComponent(tmp.substring(1));
		}
	}

	public void setPopup(Component popup) {
		synchronized(getDomLockObject()) {
			// A null popup throws NullPointerException here; the id is read once, so the stored
			// link holds that text and does not follow later id changes.
			String tmp =  "#" + popup.getId( );
			getElement( ).setAttribute("popup", tmp);
		}
	}

	public void clearPopup( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("popup");
		}
	}

	public boolean getPopupVisible( ) {
		synchronized(getDomLockObject()) {
			// popupVisible is a separate flag; setting it true does not check that a popup is
			// linked.
			return Boolean.valueOf(getElement( ).getAttribute("popupVisible")).booleanValue();
		}
	}

	public void setPopupVisible(boolean popupVisible) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(popupVisible);
			getElement( ).setAttribute("popupVisible", tmp);
		}
	}

	public void clearPopupVisible( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("popupVisible");
		}
	}

	public int getRowSpan( ) {
		synchronized(getDomLockObject()) {
			// Parsed like columnSpan, so both spans must be present as decimal text before they
			// are read.
			return Integer.parseInt(getElement( ).getAttribute("rowSpan"));
		}
	}

	public void setRowSpan(int rowSpan) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(rowSpan);
			getElement( ).setAttribute("rowSpan", tmp);
		}
	}

	public void clearRowSpan( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("rowSpan");
		}
	}

	public String getTabOrder( ) {
		synchronized(getDomLockObject()) {
			// Tab order is held as text, not an int, so reading it cannot fail on a parse.
			return getElement( ).getAttribute("tabOrder");
		}
	}

	public void setTabOrder(String tabOrder) {
		synchronized(getDomLockObject()) {
			String tmp = tabOrder != null ? String.valueOf(tabOrder) : null;
			if (tmp != null) {
				getElement( ).setAttribute("tabOrder", tmp);
			} else {
				getElement( ).removeAttribute("tabOrder");
			}
		}
	}

	public String getText( ) {
		synchronized(getDomLockObject()) {
			// The field's text is returned raw; it is not checked against inputFormat or
			// outputFormat here.
			return getElement( ).getAttribute("text");
		}
	}

	public void setText(String text) {
		synchronized(getDomLockObject()) {
			// An empty string is stored as empty text, while null removes the attribute, so the
			// two are different states on the element.
			String tmp = text != null ? String.valueOf(text) : null;
			if (tmp != null) {
				getElement( ).setAttribute("text", tmp);
			} else {
				getElement( ).removeAttribute("text");
			}
		}
	}

	public String getTooltip( ) {
		synchronized(getDomLockObject()) {
			return getElement( ).getAttribute("tooltip");
		}
	}

	public void setTooltip(String tooltip) {
		synchronized(getDomLockObject()) {
			String tmp = tooltip != null ? String.valueOf(tooltip) : null;
			if (tmp != null) {
				getElement( ).setAttribute("tooltip", tmp);
			} else {
				getElement( ).removeAttribute("tooltip");
			}
		}
	}

	public TooltipFormatType getTooltipFormat() {
		synchronized(getDomLockObject()) {
			return TooltipFormatType.findType(getElement( ).getAttribute("tooltipFormat"));
		}
	}

	public void setTooltipFormat(TooltipFormatType tooltipFormat) {
		synchronized(getDomLockObject()) {
			String tmp = tooltipFormat != null ? String.valueOf(tooltipFormat) : null;
			if (tmp != null) {
				getElement( ).setAttribute("tooltipFormat", tmp);
			} else {
				getElement( ).removeAttribute("tooltipFormat");
			}
		}
	}

	public GridAlignmentType getVAlign() {
		synchronized(getDomLockObject()) {
			return GridAlignmentType.findType(getElement( ).getAttribute("vAlign"));
		}
	}

	public void setVAlign(GridAlignmentType vAlign) {
		synchronized(getDomLockObject()) {
			String tmp = vAlign != null ? String.valueOf(vAlign) : null;
			if (tmp != null) {
				getElement( ).setAttribute("vAlign", tmp);
			} else {
				getElement( ).removeAttribute("vAlign");
			}
		}
	}

	public boolean getVGrabSpace( ) {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement( ).getAttribute("vGrabSpace")).booleanValue();
		}
	}

	public void setVGrabSpace(boolean vGrabSpace) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(vGrabSpace);
			getElement( ).setAttribute("vGrabSpace", tmp);
		}
	}

	public void clearVGrabSpace( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("vGrabSpace");
		}
	}

	public boolean getVisible( ) {
		synchronized(getDomLockObject()) {
			// Reads false unless the stored text is true, so a cleared visibility reads the same
			// as hidden through this getter.
			return Boolean.valueOf(getElement( ).getAttribute("visible")).booleanValue();
		}
	}

	public void setVisible(boolean visible) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(visible);
			getElement( ).setAttribute("visible", tmp);
		}
	}

	public void clearVisible( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("visible");
		}
	}

	public int getWidth( ) {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement( ).getAttribute("width"));
		}
	}

	public void setWidth(int width) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(width);
			getElement( ).setAttribute("width", tmp);
		}
	}

	public void clearWidth( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("width");
		}
	}

	public int getX( ) {
		synchronized(getDomLockObject()) {
			// Coordinates may be negative; a stored -10 reads back as -10, and nothing here bounds
			// them.
			return Integer.parseInt(getElement( ).getAttribute("x"));
		}
	}

	public void setX(int x) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(x);
			getElement( ).setAttribute("x", tmp);
		}
	}

	public void clearX( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("x");
		}
	}

	public int getY( ) {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement( ).getAttribute("y"));
		}
	}

	public void setY(int y) {
		synchronized(getDomLockObject()) {
			String tmp = String.valueOf(y);
			getElement( ).setAttribute("y", tmp);
		}
	}

	public void clearY( ) {
		synchronized(getDomLockObject()) {
			 getElement( ).removeAttribute("y");
		}
	}

	public void handleEvent(Application app, IEventParameters params) {
		Object eventObj = null;
		// The kind comes from the event parameter's text; the branches below compare with ==, so
		// only the exact constant instances that findType returns can match.
		EventType eventType = EventType.findType(params.getParameter("event"));


		// Each branch fetches its list, wraps params and app in one event object, calls every
		// listener with that same object, and returns without reaching the superclass.
		if (eventType == EventType.ONACTIVEGAINED) {
			// The lock is held only inside the getter call; the loop and listener calls below run
			// without this method holding the component's DOM lock.
			java.util.Vector<IActiveListener> listeners = getActiveGainedListeners();
			// With a null list the method returns at once, so even then an event kind this class
			// handles is not passed to the superclass.
			if (listeners == null) return;
			// The event is built once, before the loop, so anything a listener changes on it is
			// seen by the listeners after it.
			ActiveEvent event = new ActiveEvent(params, app);
			// size() is read on every pass, so the loop follows the vector's length at each step;
			// with two listeners, indices 0 and 1 run in that order.
			for (int i = 0; i < listeners.size(); i++) {
				// The add method for this list takes an IActiveListener, which is what elementAt
				// is expected to yield from the raw vector treated as typed here.
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		// Lost uses the same ActiveEvent class as gained; a listener knows which one it got only
		// by the list it was added to.
		if (eventType == EventType.ONACTIVELOST) {
			java.util.Vector<IActiveListener> listeners = getActiveLostListeners();
			if (listeners == null) return;
			ActiveEvent event = new ActiveEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONBEFOREACTIVELOST) {
			java.util.Vector<IBeforeActiveLostListener> listeners = getBeforeActiveLostListeners();
			if (listeners == null) return;
			// Built from the same params and app as every other kind; only the event class
			// differs.
			BeforeActiveLostEvent event = new BeforeActiveLostEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONCOMMAND) {
			java.util.Vector<ITextListener> listeners = getCommandListeners();
			if (listeners == null) return;
			// Command, edit and text change all wrap params in a TextEvent, matching their shared
			// ITextListener interface.
			TextEvent event = new TextEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONCONTEXTMENU) {
			java.util.Vector<IContextMenuListener> listeners = getContextMenuListeners();
			if (listeners == null) return;
			ContextMenuEvent event = new ContextMenuEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONCREATE) {
			java.util.Vector<ICreateListener> listeners = getCreateListeners();
			if (listeners == null) return;
			// Create listeners run once for each ONCREATE parameter set passed to handleEvent,
			// however many times that happens.
			CreateEvent event = new CreateEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONDOUBLECLICK) {
			java.util.Vector<IMouseListener> listeners = getDoubleClickListeners();
			if (listeners == null) return;
			// Builds a MouseEvent, the same class the mouse down, drag, move, out, over and up
			// branches use.
			MouseEvent event = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONDRAGDROP) {
			java.util.Vector<IDragDropListener> listeners = getDragDropListeners();
			if (listeners == null) return;
			DragDropEvent event = new DragDropEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONDRAGEND) {
			java.util.Vector<IDragEndListener> listeners = getDragEndListeners();
			if (listeners == null) return;
			DragEndEvent event = new DragEndEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONDRAGSTART) {
			java.util.Vector<IDragStartListener> listeners = getDragStartListeners();
			if (listeners == null) return;
			DragStartEvent event = new DragStartEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONEDIT) {
			java.util.Vector<ITextListener> listeners = getEditListeners();
			if (listeners == null) return;
			TextEvent event = new TextEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONKEYCHAR) {
			java.util.Vector<IKeyListener> listeners = getKeyCharListeners();
			if (listeners == null) return;
			// Each call builds its own KeyEvent from params, so no event object is shared between
			// two handleEvent calls.
			KeyEvent event = new KeyEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONKEYDOWN) {
			java.util.Vector<IKeyListener> listeners = getKeyDownListeners();
			if (listeners == null) return;
			KeyEvent event = new KeyEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONKEYUP) {
			java.util.Vector<IKeyListener> listeners = getKeyUpListeners();
			if (listeners == null) return;
			KeyEvent event = new KeyEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONMOUSEDOWN) {
			java.util.Vector<IMouseListener> listeners = getMouseDownListeners();
			if (listeners == null) return;
			MouseEvent event = new MouseEvent(params, app);
			// If a listener throws, the exception leaves handleEvent, and the listeners after it
			// in the list are not called.
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONMOUSEDRAG) {
			java.util.Vector<IMouseListener> listeners = getMouseDragListeners();
			if (listeners == null) return;
			MouseEvent event = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONMOUSEMOVE) {
			java.util.Vector<IMouseListener> listeners = getMouseMoveListeners();
			if (listeners == null) return;
			MouseEvent event = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONMOUSEOUT) {
			java.util.Vector<IMouseListener> listeners = getMouseOutListeners();
			if (listeners == null) return;
			MouseEvent event = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONMOUSEOVER) {
			java.util.Vector<IMouseListener> listeners = getMouseOverListeners();
			if (listeners == null) return;
			MouseEvent event = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONMOUSEUP) {
			java.util.Vector<IMouseListener> listeners = getMouseUpListeners();
			if (listeners == null) return;
			MouseEvent event = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		if (eventType == EventType.ONTEXTCHANGE) {
			java.util.Vector<ITextListener> listeners = getTextChangeListeners();
			if (listeners == null) return;
			TextEvent event = new TextEvent(params, app);
			for (int i = 0; i < listeners.size(); i++) {
				listeners.elementAt(i).processEvent(event);
			}
			return;
		}

		// Reached only when the kind matched none of the branches, including when findType returns
		// a constant not tested here; the superclass decides what happens to it.
		super.handleEvent(app, params);
	}
}
