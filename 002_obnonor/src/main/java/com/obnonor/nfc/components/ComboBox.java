/*
 * Exposes a combo box whose state lives entirely in the attributes of one XML element. Every
 * getter reads and every setter writes a single attribute while holding the lock from
 * getDomLockObject, converting between the stored text and int, boolean or the enum-like types
 * through their findType methods. Listener lists are kept per EventType by the inherited listener
 * store. handleEvent reads the incoming "event" parameter, picks the matching list, wraps the
 * parameters in the right event class and calls each listener. The popup is stored as a
 * '#'-prefixed id and resolved through findComponent. The drop-down content is one child of type
 * Tree, ListBox, Table or TreeTable, which the four set methods replace or append.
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
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * No property is cached in a field, so each get reflects the element as it is at that moment,
 * including changes made through the element by other code. Every access takes the object returned
 * by getDomLockObject, so it is serialized against any other code that synchronizes on the same
 * object.
 */
public class ComboBox extends Component {

	/**
	 * Wraps an element supplied by code in this package instead of creating one; from here on that
	 * element is the only store for every property and child below.
	 */
	ComboBox(Element element) {
		super.setElement(element);
	}
	
	/**
	 * Builds a fresh element tagged comboBox through Component.createElement and passes it to the
	 * package constructor, so both constructors end in the same setElement call.
	 */
	public ComboBox() {
		this(Component.createElement("comboBox"));
	}
	

	/**
	 * Only the attribute read happens under the lock; the text is converted by
	 * AlignHorizontalType.findType after the lock is released, because only the read touches the
	 * element.
	 */
	public AlignHorizontalType getAlignHorizontal() {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			element = getElement();
			attributeValue = element.getAttribute("alignHorizontal");
		}
		return AlignHorizontalType.findType(attributeValue);
	}
	
	/**
	 * The stored text is String.valueOf(type), so the pair round-trips only if findType accepts
	 * what the type's toString produces; a null type is stored as the text "null".
	 */
	public void setAlignHorizontal(AlignHorizontalType type) {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			attributeValue = String.valueOf(type);
			element = getElement();
			element.setAttribute("alignHorizontal", attributeValue);
		}
	}
	/**
	 * Same read-under-lock, convert-after pattern as getAlignHorizontal, applied to the
	 * alignVertical attribute.
	 */
	public AlignVerticalType getAlignVertical() {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			element = getElement();
			attributeValue = element.getAttribute("alignVertical");
		}
		return AlignVerticalType.findType(attributeValue);
	}
	
	/**
	 * Writes String.valueOf(type), so the getter can map it back only through
	 * AlignVerticalType.findType.
	 */
	public void setAlignVertical(AlignVerticalType type) {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			attributeValue = String.valueOf(type);
			element = getElement();
			element.setAttribute("alignVertical", attributeValue);
		}
	}
	/**
	 * Returns the raw attribute text with no colour parsing, so whatever format the setter stored
	 * comes back unchanged.
	 */
	public String getBgColor() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("bgColor");
		}
	}
	
	/**
	 * String.valueOf turns a null argument into the four-character text "null", so passing null
	 * stores that word instead of removing the attribute.
	 */
	public void setBgColor(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("bgColor", docValue);
		}
	}
	/**
	 * Plain text read; the value is not checked or parsed here.
	 */
	public String getBorderColor() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("borderColor");
		}
	}
	
	/**
	 * As with setBgColor, a null argument is stored as the text "null".
	 */
	public void setBorderColor(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("borderColor", docValue);
		}
	}
	/**
	 * Returned as stored text; nothing here interprets the corner value.
	 */
	public String getBorderCorner() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("borderCorner");
		}
	}
	
	/**
	 * Any string is accepted and written verbatim through String.valueOf.
	 */
	public void setBorderCorner(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("borderCorner", docValue);
		}
	}
	/**
	 * The attribute text is read under the lock and turned into a BorderPositionType outside it.
	 */
	public BorderPositionType getBorderPosition() {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			element = getElement();
			attributeValue = element.getAttribute("borderPosition");
		}
		return BorderPositionType.findType(attributeValue);
	}
	
	/**
	 * Stores the toString form of the type, which getBorderPosition must be able to find again.
	 */
	public void setBorderPosition(BorderPositionType type) {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			attributeValue = String.valueOf(type);
			element = getElement();
			element.setAttribute("borderPosition", attributeValue);
		}
	}
	/**
	 * Same pattern as getBorderPosition, reading borderStyle and converting through
	 * BorderStyleType.findType.
	 */
	public BorderStyleType getBorderStyle() {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			element = getElement();
			attributeValue = element.getAttribute("borderStyle");
		}
		return BorderStyleType.findType(attributeValue);
	}
	
	/**
	 * Writes String.valueOf(type); null is stored as the text "null".
	 */
	public void setBorderStyle(BorderStyleType type) {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			attributeValue = String.valueOf(type);
			element = getElement();
			element.setAttribute("borderStyle", attributeValue);
		}
	}
	/**
	 * Kept as free text, unlike width and height, which are parsed as ints.
	 */
	public String getBorderWidth() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("borderWidth");
		}
	}
	
	/**
	 * Stored verbatim; no numeric check is made on the border width.
	 */
	public void setBorderWidth(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("borderWidth", docValue);
		}
	}
	/**
	 * The Java name differs from the stored one: the value lives in the attribute named class.
	 */
	public String getStyleClass() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("class");
		}
	}
	
	/**
	 * Writes to the attribute class, the same one getStyleClass reads.
	 */
	public void setStyleClass(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("class", docValue);
		}
	}
	/**
	 * Integer.parseInt throws NumberFormatException if the attribute is null or not a decimal
	 * integer. For example, "2" gives 2 and "2.5" throws, so reading before any value was stored
	 * can fail.
	 */
	public int getColumnSpan() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Integer.parseInt(element.getAttribute("columnSpan"));
		}
	}
	
	/**
	 * Stores the decimal form, for example 3 becomes "3", which getColumnSpan parses back exactly.
	 */
	public void setColumnSpan(int v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("columnSpan", docValue);
		}
	}
	/**
	 * The attribute is read under the lock and mapped through CursorType.findType after it is
	 * released.
	 */
	public CursorType getCursor() {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			element = getElement();
			attributeValue = element.getAttribute("cursor");
		}
		return CursorType.findType(attributeValue);
	}
	
	/**
	 * Writes String.valueOf(type); the getter relies on findType to recognise that text.
	 */
	public void setCursor(CursorType type) {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			attributeValue = String.valueOf(type);
			element = getElement();
			element.setAttribute("cursor", attributeValue);
		}
	}
	/**
	 * Parsed with Integer.parseInt, so missing or non-numeric text throws NumberFormatException
	 * instead of returning a default.
	 */
	public int getCursorIndex() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Integer.parseInt(element.getAttribute("cursorIndex"));
		}
	}
	
	/**
	 * Negative values are written as given, for example -1 becomes "-1"; no range check is made
	 * against the text length.
	 */
	public void setCursorIndex(int v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("cursorIndex", docValue);
		}
	}
	/**
	 * Boolean.valueOf yields true only for the text "true" in any letter case; null or any other
	 * text gives false, so an unset attribute reads as false.
	 */
	public boolean getDraggable() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("draggable")).booleanValue();
		}
	}
	
	/**
	 * String.valueOf(boolean) writes "true" or "false", and the getter reads either back
	 * unchanged.
	 */
	public void setDraggable(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("draggable", docValue);
		}
	}
	/**
	 * Same boolean parsing as getDraggable: only "true", ignoring case, reads as true.
	 */
	public boolean getDroppable() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("droppable")).booleanValue();
		}
	}
	
	/**
	 * Writes "true" or "false" to droppable.
	 */
	public void setDroppable(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("droppable", docValue);
		}
	}
	/**
	 * An attribute holding, say, "yes" reads as false, because only "true" counts.
	 */
	public boolean getEditable() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("editable")).booleanValue();
		}
	}
	
	/**
	 * Writes the boolean's text form to editable.
	 */
	public void setEditable(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("editable", docValue);
		}
	}
	/**
	 * Missing or unrecognised text reads as false, so a fresh element that never had enabled
	 * stored reports disabled.
	 */
	public boolean getEnabled() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("enabled")).booleanValue();
		}
	}
	
	/**
	 * Writes "true" or "false" to enabled.
	 */
	public void setEnabled(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("enabled", docValue);
		}
	}
	/**
	 * Throws NumberFormatException on missing or non-numeric text, like the other int getters.
	 */
	public int getEndSelectIndex() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Integer.parseInt(element.getAttribute("endSelectIndex"));
		}
	}
	
	/**
	 * Stores the index as decimal text; no check is made against cursorIndex or the text length.
	 */
	public void setEndSelectIndex(int v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("endSelectIndex", docValue);
		}
	}
	/**
	 * Parsed with Integer.parseInt; for example "0" gives 0 and an empty value throws.
	 */
	public int getFlex() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Integer.parseInt(element.getAttribute("flex"));
		}
	}
	
	/**
	 * Writes the decimal form of v to flex.
	 */
	public void setFlex(int v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("flex", docValue);
		}
	}
	/**
	 * Reads the stored focused flag only; it reports what was last written to the element.
	 */
	public boolean getFocused() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("focused")).booleanValue();
		}
	}
	
	/**
	 * Writes the text of the flag to focused.
	 */
	public void setFocused(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("focused", docValue);
		}
	}
	/**
	 * Converted outside the lock through FocusSelectionPolicyType.findType, like the other
	 * enum-like getters.
	 */
	public FocusSelectionPolicyType getFocusSelectionPolicy() {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			element = getElement();
			attributeValue = element.getAttribute("focusSelectionPolicy");
		}
		return FocusSelectionPolicyType.findType(attributeValue);
	}
	
	/**
	 * Stores String.valueOf(type) for the getter to map back.
	 */
	public void setFocusSelectionPolicy(FocusSelectionPolicyType type) {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			attributeValue = String.valueOf(type);
			element = getElement();
			element.setAttribute("focusSelectionPolicy", attributeValue);
		}
	}
	/**
	 * Only "true", ignoring case, reads as true.
	 */
	public boolean getFontAntiAlias() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("fontAntiAlias")).booleanValue();
		}
	}
	
	/**
	 * Writes "true" or "false" to fontAntiAlias.
	 */
	public void setFontAntiAlias(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("fontAntiAlias", docValue);
		}
	}
	/**
	 * Unset or unrecognised text reads as false.
	 */
	public boolean getFontBold() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("fontBold")).booleanValue();
		}
	}
	
	/**
	 * Writes the flag's text form to fontBold.
	 */
	public void setFontBold(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("fontBold", docValue);
		}
	}
	/**
	 * Returned as the raw stored text, like the other colour getters.
	 */
	public String getFontColor() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("fontColor");
		}
	}
	
	/**
	 * A null argument is stored as the text "null".
	 */
	public void setFontColor(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("fontColor", docValue);
		}
	}
	/**
	 * Only "true", ignoring case, reads as true.
	 */
	public boolean getFontItalic() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("fontItalic")).booleanValue();
		}
	}
	
	/**
	 * Writes "true" or "false" to fontItalic.
	 */
	public void setFontItalic(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("fontItalic", docValue);
		}
	}
	/**
	 * Returned verbatim; no check that the font exists is made here.
	 */
	public String getFontName() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("fontName");
		}
	}
	
	/**
	 * Stored through String.valueOf, so null becomes "null".
	 */
	public void setFontName(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("fontName", docValue);
		}
	}
	/**
	 * Parsed with Integer.parseInt; missing or non-integer text such as "12pt" throws
	 * NumberFormatException.
	 */
	public int getFontSize() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Integer.parseInt(element.getAttribute("fontSize"));
		}
	}
	
	/**
	 * Writes the decimal text, for example 12 becomes "12".
	 */
	public void setFontSize(int v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("fontSize", docValue);
		}
	}
	/**
	 * Only "true", ignoring case, reads as true.
	 */
	public boolean getFontUnderline() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("fontUnderline")).booleanValue();
		}
	}
	
	/**
	 * Writes "true" or "false" to fontUnderline.
	 */
	public void setFontUnderline(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("fontUnderline", docValue);
		}
	}
	/**
	 * hAlign uses GridAlignmentType, the same type as vAlign, not AlignHorizontalType.
	 */
	public GridAlignmentType getHAlign() {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			element = getElement();
			attributeValue = element.getAttribute("hAlign");
		}
		return GridAlignmentType.findType(attributeValue);
	}
	
	/**
	 * Writes the grid alignment's text form to hAlign.
	 */
	public void setHAlign(GridAlignmentType type) {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			attributeValue = String.valueOf(type);
			element = getElement();
			element.setAttribute("hAlign", attributeValue);
		}
	}
	/**
	 * Parsed with Integer.parseInt; throws NumberFormatException if height was never stored or is
	 * not a whole number.
	 */
	public int getHeight() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Integer.parseInt(element.getAttribute("height"));
		}
	}
	
	/**
	 * Writes the decimal form of v; negative values are not rejected.
	 */
	public void setHeight(int v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("height", docValue);
		}
	}
	/**
	 * Only "true", ignoring case, reads as true.
	 */
	public boolean getHGrabSpace() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("hGrabSpace")).booleanValue();
		}
	}
	
	/**
	 * Writes "true" or "false" to hGrabSpace.
	 */
	public void setHGrabSpace(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("hGrabSpace", docValue);
		}
	}
	/**
	 * setPopup reads this value to build the '#'-prefixed popup reference.
	 */
	public String getId() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("id");
		}
	}
	
	/**
	 * Changing the id does not update any popup attribute of another combo box that already stores
	 * "#" plus the old id.
	 */
	public void setId(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("id", docValue);
		}
	}
	/**
	 * Returned as the raw stored text.
	 */
	public String getImgBackground() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("imgBackground");
		}
	}
	
	/**
	 * Stored verbatim; null becomes the text "null".
	 */
	public void setImgBackground(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("imgBackground", docValue);
		}
	}
	/**
	 * Kept as free text, so any multi-value form is returned unparsed.
	 */
	public String getMargin() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("margin");
		}
	}
	
	/**
	 * Written verbatim to margin.
	 */
	public void setMargin(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("margin", docValue);
		}
	}
	/**
	 * Plain attribute read of name; this is separate from id, which getPopup resolves through.
	 */
	public String getName() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("name");
		}
	}
	
	/**
	 * Stored through String.valueOf, so null becomes "null".
	 */
	public void setName(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("name", docValue);
		}
	}
	/**
	 * Returns the Vector the inherited store keeps for ONACTIVEGAINED; handleEvent fetches it
	 * through this method on every dispatch.
	 */
	public Vector getActiveGainedListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * Lists are keyed by EventType, so the same IActiveListener can also be added for ONACTIVELOST
	 * and receive both events.
	 */
	public void addActiveGainedListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * Removes the listener from the ONACTIVEGAINED list only; any ONACTIVELOST registration of the
	 * same object stays.
	 */
	public void removeActiveGainedListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	
	/**
	 * Holds the listeners handleEvent calls with an ActiveEvent when ONACTIVELOST arrives.
	 */
	public Vector getActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}
	
	/**
	 * Shares the IActiveListener interface with active-gained listeners but goes into the separate
	 * ONACTIVELOST list.
	 */
	public void addActiveLostListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}
	
	public void removeActiveLostListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	
	/**
	 * These listeners get a BeforeActiveLostEvent, a different event class from the two active
	 * events.
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/**
	 * Registered under ONBEFOREACTIVELOST; handleEvent casts each entry back to
	 * IBeforeActiveLostListener.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	
	/**
	 * Command listeners share ITextListener with edit and text-change listeners, but sit in their
	 * own ONCOMMAND list and are called only for that type.
	 */
	public Vector getCommandListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCOMMAND);
		}
	}
	
	/**
	 * The ITextListener type lets one object serve command, edit and text-change events if it is
	 * added to each list.
	 */
	public void addCommandListener(ITextListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONCOMMAND);
		}
	}
	
	public void removeCommandListener(ITextListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONCOMMAND);
		}
	}

	
	/**
	 * Dispatched with a ContextMenuEvent built from the raw event parameters.
	 */
	public Vector getContextMenuListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}
	
	public void addContextMenuListener(IContextMenuListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	
	public void removeContextMenuListener(IContextMenuListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	
	/**
	 * Dispatched with a CreateEvent when an ONCREATE event arrives.
	 */
	public Vector getCreateListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}
	
	public void addCreateListener(ICreateListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONCREATE);
		}
	}
	
	public void removeCreateListener(ICreateListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONCREATE);
		}
	}

	
	/**
	 * Double-click listeners receive the same MouseEvent class as the six other mouse event types.
	 */
	public Vector getDoubleClickListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	
	public void addDoubleClickListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}
	
	public void removeDoubleClickListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	
	/**
	 * Called with a DragDropEvent; handleEvent casts each entry to IDragDropListener.
	 */
	public Vector getDragDropListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}
	
	public void addDragDropListener(IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
	public void removeDragDropListener(IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	
	/**
	 * Called with a DragEndEvent for ONDRAGEND.
	 */
	public Vector getDragEndListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}
	
	public void addDragEndListener(IDragEndListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}
	
	public void removeDragEndListener(IDragEndListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}

	
	/**
	 * Called with a DragStartEvent for ONDRAGSTART.
	 */
	public Vector getDragStartListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}
	
	public void addDragStartListener(IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	
	public void removeDragStartListener(IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	
	/**
	 * Edit listeners receive a TextEvent, like command and text-change listeners.
	 */
	public Vector getEditListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONEDIT);
		}
	}
	
	public void addEditListener(ITextListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONEDIT);
		}
	}
	
	public void removeEditListener(ITextListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONEDIT);
		}
	}

	
	/**
	 * Char, down and up listeners all receive a KeyEvent; only the list they are kept in differs.
	 */
	public Vector getKeyCharListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYCHAR);
		}
	}
	
	public void addKeyCharListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONKEYCHAR);
		}
	}
	
	public void removeKeyCharListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYCHAR);
		}
	}

	
	/**
	 * Called with a KeyEvent for ONKEYDOWN.
	 */
	public Vector getKeyDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYDOWN);
		}
	}
	
	public void addKeyDownListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONKEYDOWN);
		}
	}
	
	public void removeKeyDownListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYDOWN);
		}
	}

	
	/**
	 * Called with a KeyEvent for ONKEYUP.
	 */
	public Vector getKeyUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYUP);
		}
	}
	
	public void addKeyUpListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONKEYUP);
		}
	}
	
	public void removeKeyUpListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYUP);
		}
	}

	
	/**
	 * Called with a MouseEvent for ONMOUSEDOWN.
	 */
	public Vector getMouseDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}
	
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
	 * Called with a MouseEvent for ONMOUSEDRAG.
	 */
	public Vector getMouseDragListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}
	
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
	 * Called with a MouseEvent for ONMOUSEMOVE.
	 */
	public Vector getMouseMoveListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}
	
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
	 * Called with a MouseEvent for ONMOUSEOUT.
	 */
	public Vector getMouseOutListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}
	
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
	 * Called with a MouseEvent for ONMOUSEOVER.
	 */
	public Vector getMouseOverListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}
	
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
	 * Called with a MouseEvent for ONMOUSEUP.
	 */
	public Vector getMouseUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}
	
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
	 * Text-change listeners receive a TextEvent, the same class command and edit listeners get.
	 */
	public Vector getTextChangeListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONTEXTCHANGE);
		}
	}
	
	public void addTextChangeListener(ITextListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONTEXTCHANGE);
		}
	}
	
	public void removeTextChangeListener(ITextListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONTEXTCHANGE);
		}
	}

	/**
	 * The attribute holds a reference in the form setPopup writes. A null value, or one of length
	 * 0 or 1, gives null. For "#menu1", substring(1) yields "menu1", and findComponent's result,
	 * which may itself be null, is returned. substring(1) drops the first character whatever it
	 * is.
	 */
	public Component getPopup() {
		synchronized(getDomLockObject()) {
			// check for component reference.
			String uid = getElement().getAttribute("popup");
			// strip the leading '#' and look the component up
			if (uid != null && uid.length() > 1) {
				uid = uid.substring(1);
				return findComponent(uid);
			}
			// no component pointed
			return null;
		}		
	}	

	/**
	 * Stores a reference, not the component: an id of "menu1" is written as "#menu1". A null c
	 * throws NullPointerException at getId. An id of null is written as "#null", because string
	 * concatenation renders null that way, and getPopup then looks up "null".
	 */
	public void setPopup( Component c ) {
		synchronized(getDomLockObject()) {
			String uid = c.getId();
			uid = "#"+uid;
			getElement().setAttribute("popup", uid);
		}
	}

	/**
	 * Only "true", ignoring case, reads as true, so an unset popupVisible reports a hidden popup.
	 */
	public boolean getPopupVisible() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("popupVisible")).booleanValue();
		}
	}
	
	/**
	 * Writes "true" or "false"; the popup reference itself is not touched.
	 */
	public void setPopupVisible(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("popupVisible", docValue);
		}
	}
	/**
	 * Parsed with Integer.parseInt, so missing or non-numeric text throws NumberFormatException.
	 */
	public int getRowSpan() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Integer.parseInt(element.getAttribute("rowSpan"));
		}
	}
	
	/**
	 * Writes the decimal form, for example 2 becomes "2".
	 */
	public void setRowSpan(int v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("rowSpan", docValue);
		}
	}
	/**
	 * Tab order is kept and returned as text, not parsed as an int like rowSpan.
	 */
	public String getTabOrder() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("tabOrder");
		}
	}
	
	/**
	 * Stored verbatim; null becomes the text "null".
	 */
	public void setTabOrder(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("tabOrder", docValue);
		}
	}
	/**
	 * Returns the stored text attribute, which is separate from the value attribute read by
	 * getValue.
	 */
	public String getText() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("text");
		}
	}
	
	/**
	 * Writes only the text attribute; value is left as it was.
	 */
	public void setText(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("text", docValue);
		}
	}
	/**
	 * Returned as the raw stored text.
	 */
	public String getTooltip() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("tooltip");
		}
	}
	
	/**
	 * A null argument is stored as the text "null".
	 */
	public void setTooltip(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("tooltip", docValue);
		}
	}
	/**
	 * Reads vAlign under the lock and maps it through GridAlignmentType.findType after the lock is
	 * released.
	 */
	public GridAlignmentType getVAlign() {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			element = getElement();
			attributeValue = element.getAttribute("vAlign");
		}
		return GridAlignmentType.findType(attributeValue);
	}
	
	/**
	 * Writes the grid alignment's text form to vAlign.
	 */
	public void setVAlign(GridAlignmentType type) {
		Element element = null;
		String attributeValue = null;
		synchronized(getDomLockObject()) {
			attributeValue = String.valueOf(type);
			element = getElement();
			element.setAttribute("vAlign", attributeValue);
		}
	}
	/**
	 * Returns the value attribute, which is independent of the text attribute.
	 */
	public String getValue() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return element.getAttribute("value");
		}
	}
	
	/**
	 * Stored through String.valueOf, so null becomes "null".
	 */
	public void setValue(String v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("value", docValue);
		}
	}
	/**
	 * Only "true", ignoring case, reads as true.
	 */
	public boolean getVGrabSpace() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("vGrabSpace")).booleanValue();
		}
	}
	
	/**
	 * Writes "true" or "false" to vGrabSpace.
	 */
	public void setVGrabSpace(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("vGrabSpace", docValue);
		}
	}
	/**
	 * An unset visible attribute reads as false, because Boolean.valueOf treats anything but
	 * "true" as false.
	 */
	public boolean getVisible() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Boolean.valueOf(element.getAttribute("visible")).booleanValue();
		}
	}
	
	/**
	 * Writes "true" or "false" to visible.
	 */
	public void setVisible(boolean v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("visible", docValue);
		}
	}
	/**
	 * Parsed with Integer.parseInt; throws NumberFormatException on missing or non-integer text.
	 */
	public int getWidth() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Integer.parseInt(element.getAttribute("width"));
		}
	}
	
	/**
	 * Writes the decimal text of v; no lower bound is applied.
	 */
	public void setWidth(int v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("width", docValue);
		}
	}
	/**
	 * Parsed from the x attribute; for example "-5" gives -5, and empty text throws.
	 */
	public int getX() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Integer.parseInt(element.getAttribute("x"));
		}
	}
	
	/**
	 * Writes the decimal text of v to x.
	 */
	public void setX(int v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("x", docValue);
		}
	}
	/**
	 * Parsed from the y attribute with the same NumberFormatException rule as getX.
	 */
	public int getY() {
		Element element = null;
		synchronized(getDomLockObject()) {
			element = getElement();

			return Integer.parseInt(element.getAttribute("y"));
		}
	}
	
	/**
	 * Writes the decimal text of v to y.
	 */
	public void setY(int v) {
		Element element = null;
		synchronized(getDomLockObject()) {
			String docValue = String.valueOf(v);
			element = getElement();
			element.setAttribute("y", docValue);
		}
	}
	/**
	 * Scans the children in order and returns the first that is a Tree, even if a ListBox, Table
	 * or TreeTable comes earlier. If getChildren returns null or no Tree is found, control leaves
	 * the lock and null is returned.
	 */
	public Tree getTree() {
		synchronized(getDomLockObject()) {		
			Component[] components = getChildren();
			if (components != null) {
				for (int i=0; i<components.length; i++) {
					if (components[i] instanceof Tree)
						return (Tree)components[i];
				}
			}
		}
		return null;
	}

	/** sets the tree components, replacing any one previously set.
	 * 
	 * @param child the tree
	 */
	public void setTree(Tree child) {
		// The loop stops at the first child of any of the four content types, not only a Tree. For
		// example, with children holding a ListBox and then a Table, setTree(t) hands the ListBox
		// to replaceComponent and leaves the Table in place.
		synchronized(getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i=0; i<components.length; i++) {
					if (components[i] instanceof Tree) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof ListBox) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof Table) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof TreeTable) {
						replaceComponent( components[i], child );
						return;
					}					
				}
			}
			// Reached only when getChildren returned null or no child is one of the four content
			// types, so the tree is added as a new child through the inherited add.
			super.add( child );
		}
	}

	/**
	 * Delegates to the inherited remove under the same lock the set methods use.
	 */
	public void removeTree(Tree child) {
		synchronized(getDomLockObject()) {
			super.remove( child );
		}
	}

	/**
	 * Returns the first ListBox child, skipping any Tree, Table or TreeTable in front of it;
	 * returns null when there is none.
	 */
	public ListBox getListBox() {
		synchronized(getDomLockObject()) {		
			Component[] components = getChildren();
			if (components != null) {
				for (int i=0; i<components.length; i++) {
					if (components[i] instanceof ListBox)
						return (ListBox)components[i];
				}
			}
		}
		return null;
	}

	/** sets the listBox components, replacing any one previously set.
	 * 
	 * @param child the list box
	 */
	public void setListBox(ListBox child) {
		// Same replacement rule as setTree: the first child of any of the four content types is
		// swapped for the list box.
		synchronized(getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i=0; i<components.length; i++) {
					if (components[i] instanceof Tree) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof ListBox) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof Table) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof TreeTable) {
						replaceComponent( components[i], child );
						return;
					}					
				}
			}
			// Appended only when no content child of the four types exists.
			super.add( child );
		}
	}

	/**
	 * Removal goes straight to the inherited remove; no other content child is restored in its
	 * place.
	 */
	public void removeListBox(ListBox child) {
		synchronized(getDomLockObject()) {
			super.remove( child );
		}
	}

	/**
	 * Returns the first Table child in child order, or null when getChildren is null or holds no
	 * Table.
	 */
	public Table getTable() {
		synchronized(getDomLockObject()) {		
			Component[] components = getChildren();
			if (components != null) {
				for (int i=0; i<components.length; i++) {
					if (components[i] instanceof Table)
						return (Table)components[i];
				}
			}
		}
		return null;
	}

	/** sets the Table components, replacing any one previously set.
	 * 
	 * @param child the table
	 */
	public void setTable(Table child) {
		// The first Tree, ListBox, Table or TreeTable child is replaced by the table, whichever of
		// the four types it is.
		synchronized(getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i=0; i<components.length; i++) {
					if (components[i] instanceof Tree) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof ListBox) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof Table) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof TreeTable) {
						replaceComponent( components[i], child );
						return;
					}					
				}
			}
			// Appended when no child matched any of the four content types.
			super.add( child );
		}
	}

	/**
	 * Delegates to the inherited remove while holding the lock.
	 */
	public void removeTable(Table child) {
		synchronized(getDomLockObject()) {
			super.remove( child );
		}
	}

	/**
	 * Returns the first TreeTable child, or null. A TreeTable placed after another content type is
	 * still found here, though the set methods would replace the earlier child first.
	 */
	public TreeTable getTreeTable() {
		synchronized(getDomLockObject()) {		
			Component[] components = getChildren();
			if (components != null) {
				for (int i=0; i<components.length; i++) {
					if (components[i] instanceof TreeTable)
						return (TreeTable)components[i];
				}
			}
		}
		return null;
	}

	/** sets the TreeTable components, replacing any one previously set.
	 * 
	 * @param child the tree table
	 */
	public void setTreeTable(TreeTable child) {
		// Same four-way replacement rule as the other set methods, so setting a tree table
		// replaces an existing Tree, ListBox or Table.
		synchronized(getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i=0; i<components.length; i++) {
					if (components[i] instanceof Tree) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof ListBox) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof Table) {
						replaceComponent( components[i], child );
						return;
					}
					if (components[i] instanceof TreeTable) {
						replaceComponent( components[i], child );
						return;
					}					
				}
			}
			// Appended only when no content child of the four types was found.
			super.add( child );
		}
	}

	/**
	 * Delegates removal to the inherited remove under the lock.
	 */
	public void removeTreeTable(TreeTable child) {
		synchronized(getDomLockObject()) {
			super.remove( child );
		}
	}



	

		/**
		 * The "event" parameter is mapped by EventType.findType and compared by identity with each
		 * constant. The first matching branch dispatches and returns, so super.handleEvent only
		 * sees types that none of the branches handles.
		 */
		public void handleEvent(Application application, IEventParameters params) {
			Vector listeners = null;
			EventType type;

			type = EventType.findType(params.getParameter("event"));
			if (type == EventType.ONACTIVEGAINED) {
				// handleEvent itself takes no lock: the getter holds it only while fetching the
				// Vector, and the listener calls below run after it has been released.
				listeners = getActiveGainedListeners();
				if (listeners != null) {
					// One event object is built per dispatch, and the same instance goes to every
					// listener in list order. A null Vector skips it; an empty Vector builds it
					// and loops zero times.
					ActiveEvent e = new ActiveEvent(params, application);
					// size() is re-read on each pass, and each entry is cast to the interface its
					// add method accepts.
					for (int i=0; i < listeners.size(); i++)
						((IActiveListener)listeners.elementAt(i)).processEvent(e);
				}
				// Returning here keeps a handled type away from super.handleEvent, even when no
				// listener was registered.
				return;
			}
			else if (type == EventType.ONACTIVELOST) {
				listeners = getActiveLostListeners();
				if (listeners != null) {
					ActiveEvent e = new ActiveEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IActiveListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONBEFOREACTIVELOST) {
				listeners = getBeforeActiveLostListeners();
				if (listeners != null) {
					// This branch builds a BeforeActiveLostEvent, unlike the two active branches
					// above, which build an ActiveEvent.
					BeforeActiveLostEvent e = new BeforeActiveLostEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONCOMMAND) {
				listeners = getCommandListeners();
				if (listeners != null) {
					// Command dispatch builds a TextEvent and casts entries to ITextListener, as
					// the edit and text-change branches do.
					TextEvent e = new TextEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((ITextListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONCONTEXTMENU) {
				listeners = getContextMenuListeners();
				if (listeners != null) {
					// The ContextMenuEvent is built from the same params and application as every
					// other event class here.
					ContextMenuEvent e = new ContextMenuEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IContextMenuListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONCREATE) {
				listeners = getCreateListeners();
				if (listeners != null) {
					// Create listeners get a CreateEvent; their list is fetched fresh, so a
					// listener added earlier in the same thread is included.
					CreateEvent e = new CreateEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((ICreateListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONDOUBLECLICK) {
				listeners = getDoubleClickListeners();
				if (listeners != null) {
					// Double-click builds a MouseEvent, the same class the six mouse branches
					// below build.
					MouseEvent e = new MouseEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IMouseListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONDRAGDROP) {
				listeners = getDragDropListeners();
				if (listeners != null) {
					// The drag-drop, drag-end and drag-start branches each build their own event
					// class and cast to the matching listener interface.
					DragDropEvent e = new DragDropEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IDragDropListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONDRAGEND) {
				listeners = getDragEndListeners();
				if (listeners != null) {
					DragEndEvent e = new DragEndEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IDragEndListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONDRAGSTART) {
				listeners = getDragStartListeners();
				if (listeners != null) {
					DragStartEvent e = new DragStartEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IDragStartListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONEDIT) {
				listeners = getEditListeners();
				if (listeners != null) {
					// Edit uses TextEvent, the same as command; the two differ only in which list
					// is fetched.
					TextEvent e = new TextEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((ITextListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONKEYCHAR) {
				listeners = getKeyCharListeners();
				if (listeners != null) {
					// Key char, down and up all build a KeyEvent; only the listener list differs.
					KeyEvent e = new KeyEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IKeyListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONKEYDOWN) {
				listeners = getKeyDownListeners();
				if (listeners != null) {
					KeyEvent e = new KeyEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IKeyListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONKEYUP) {
				listeners = getKeyUpListeners();
				if (listeners != null) {
					KeyEvent e = new KeyEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IKeyListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONMOUSEDOWN) {
				listeners = getMouseDownListeners();
				if (listeners != null) {
					// Each mouse branch builds a new MouseEvent from the same params, so listeners
					// of different mouse types never share one instance.
					MouseEvent e = new MouseEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IMouseListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONMOUSEDRAG) {
				listeners = getMouseDragListeners();
				if (listeners != null) {
					MouseEvent e = new MouseEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IMouseListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONMOUSEMOVE) {
				listeners = getMouseMoveListeners();
				if (listeners != null) {
					MouseEvent e = new MouseEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IMouseListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONMOUSEOUT) {
				listeners = getMouseOutListeners();
				if (listeners != null) {
					MouseEvent e = new MouseEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IMouseListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONMOUSEOVER) {
				listeners = getMouseOverListeners();
				if (listeners != null) {
					MouseEvent e = new MouseEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IMouseListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONMOUSEUP) {
				listeners = getMouseUpListeners();
				if (listeners != null) {
					MouseEvent e = new MouseEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((IMouseListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			else if (type == EventType.ONTEXTCHANGE) {
				listeners = getTextChangeListeners();
				if (listeners != null) {
					// Text-change is the last branch checked; any type after it in the chain falls
					// through to the superclass.
					TextEvent e = new TextEvent(params, application);
					for (int i=0; i < listeners.size(); i++)
						((ITextListener)listeners.elementAt(i)).processEvent(e);
				}
				return;
			}
			// Reached when the type matched none of the branches above; the superclass handles or
			// ignores it.
			super.handleEvent(application, params);
		}

}
