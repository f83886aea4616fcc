/*
 * Exposes a menu bar's settings and child components as typed accessors over a backing XML
 * element, and routes incoming UI events to listeners registered for each event type. Every
 * property is a string attribute of that element: getters parse it through findType,
 * Integer.parseInt or Boolean.valueOf, and setters render values with String.valueOf or remove the
 * attribute. Menus and vertical separators are stored as child components, and their typed arrays
 * are rebuilt from getChildren on every call. Accessors lock on the object from getDomLockObject,
 * while handleEvent takes no lock of its own and fetches listeners through those locked getters.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.ActiveEvent;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.ContextMenuEvent;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.DragEndEvent;
import com.obnonor.xfc.events.DragStartEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A Component that keeps no fields of its own: every read and write below goes through getElement,
 * so its whole state is that element's attributes and children.
 */
public class MenuBar extends Component {
	/**
	 * Wraps an element that already exists; it is passed to setElement before any accessor can
	 * run, since every accessor calls getElement.
	 */
	MenuBar(Element dataElement){
		super.setElement(dataElement);
	}
	/**
	 * Builds a new element named menuBar in the namespace string given to createElement, then
	 * hands it to the wrapping constructor.
	 */
	public MenuBar(){
		this(createElement("menuBar","http://openxal.org/ui/java"));
	}
	/**
	 * Returns the raw attribute text with no conversion; the lock keeps the read from interleaving
	 * with writers that share the same lock object.
	 */
	public String getAccessibleName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("accessibleName");
		}
	}
	/**
	 * A null argument removes the attribute instead of writing it; for a non-null String,
	 * String.valueOf returns that same text, so the value is stored as given.
	 */
	public void setAccessibleName(String accessibleName) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (accessibleName != null) value = String.valueOf(accessibleName);
			if (value != null) getElement().setAttribute("accessibleName", value);
			else getElement().removeAttribute("accessibleName");
		}
	}
	/**
	 * The stored text is mapped back through BackgroundColorType.findType, which decides what a
	 * missing or unrecognised value yields.
	 */
	public BackgroundColorType getBackgroundColor() {
		synchronized(getDomLockObject()) {
			return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
		}
	}
	/**
	 * Writes the String.valueOf text of the value, which getBackgroundColor later passes to
	 * findType, so the pair only round-trips if findType accepts that text.
	 */
	public void setBackgroundColor(BackgroundColorType backgroundColor) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (backgroundColor != null) value = String.valueOf(backgroundColor);
			if (value != null) getElement().setAttribute("backgroundColor", value);
			else getElement().removeAttribute("backgroundColor");
		}
	}
	/**
	 * Plain string property with no parsing; whatever text was stored comes back unchanged.
	 */
	public String getBackgroundImage() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("backgroundImage");
		}
	}
	/**
	 * Null removes backgroundImage; any other text, including text with spaces, is stored as one
	 * value.
	 */
	public void setBackgroundImage(String backgroundImage) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (backgroundImage != null) value = String.valueOf(backgroundImage);
			if (value != null) getElement().setAttribute("backgroundImage", value);
			else getElement().removeAttribute("backgroundImage");
		}
	}
	/**
	 * Splits the attribute on spaces and maps each token through ColorType.findType, keeping token
	 * order; a value holding two color tokens yields a two-element array with the first token at
	 * index 0.
	 */
	public ColorType[] getBorderColor() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("borderColor");
			// StringTokenizer skips empty tokens, so runs of spaces count as one separator, and
			// text with no tokens gives a zero-length array.
			StringTokenizer tokenizer = new StringTokenizer(value," ");
			// countTokens is read before any nextToken call, so it gives the full count and the
			// loop consumes exactly that many tokens.
			int length = tokenizer.countTokens();
			ColorType[] result = new ColorType[length];
			for(int i=0;i<length;i++) {
				result[i] = ColorType.findType(tokenizer.nextToken());
			}
			return result;
		}
	}
	/**
	 * Writes a single color as the whole attribute, replacing any list stored by the array
	 * overload; null removes the attribute.
	 */
	public void setBorderColor(ColorType borderColor) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (borderColor != null) value = String.valueOf(borderColor);
			if (value != null) getElement().setAttribute("borderColor", value);
			else getElement().removeAttribute("borderColor");
		}
	}
	/**
	 * Null removes the attribute. More than four entries throws IllegalArgumentException and
	 * leaves the attribute untouched. Otherwise the entries are joined with single spaces, so
	 * three colors a, b and c are stored as a b c.
	 */
	public void setBorderColor(ColorType[] borderColor) {
		if (borderColor == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderColor");
			}
			return;
		}
		// The length check runs before the lock is taken because it reads only the caller's array,
		// not the element.
		if (borderColor.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		synchronized(getDomLockObject()) {
			// A null entry is rendered by String.valueOf as the word null rather than being
			// skipped, so it still takes a position in the stored list.
			StringBuffer value = new StringBuffer();
			for(int i=0;i<borderColor.length;i++) {
				if (i > 0) value.append(" ");
				value.append(String.valueOf(borderColor[i]));
			}
			// A zero-length array stores text with no tokens, which getBorderColor reads back as a
			// zero-length array.
			getElement().setAttribute("borderColor",value.toString());
		}
	}
	/**
	 * Same tokenizing as getBorderColor, but each token goes through MeasureType.findType; a list
	 * written by the array setter holds at most four values.
	 */
	public MeasureType[] getBorderCorner() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("borderCorner");
			StringTokenizer tokenizer = new StringTokenizer(value," ");
			int length = tokenizer.countTokens();
			MeasureType[] result = new MeasureType[length];
			for(int i=0;i<length;i++) {
				result[i] = MeasureType.findType(tokenizer.nextToken());
			}
			return result;
		}
	}
	/**
	 * Single-value form; it overwrites any list, so getBorderCorner then returns one entry for
	 * this value.
	 */
	public void setBorderCorner(MeasureType borderCorner) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (borderCorner != null) value = String.valueOf(borderCorner);
			if (value != null) getElement().setAttribute("borderCorner", value);
			else getElement().removeAttribute("borderCorner");
		}
	}
	/**
	 * Same null, length and joining rules as setBorderColor(ColorType[]), applied to MeasureType
	 * entries.
	 */
	public void setBorderCorner(MeasureType[] borderCorner) {
		if (borderCorner == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderCorner");
			}
			return;
		}
		if (borderCorner.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		synchronized(getDomLockObject()) {
			StringBuffer value = new StringBuffer();
			for(int i=0;i<borderCorner.length;i++) {
				if (i > 0) value.append(" ");
				value.append(String.valueOf(borderCorner[i]));
			}
			getElement().setAttribute("borderCorner",value.toString());
		}
	}
	/**
	 * Unlike the border list properties, borderPosition holds one value and has no array form.
	 */
	public BorderPositionType getBorderPosition() {
		synchronized(getDomLockObject()) {
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}
	/**
	 * Null removes borderPosition; otherwise the enum's text replaces the old value.
	 */
	public void setBorderPosition(BorderPositionType borderPosition) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (borderPosition != null) value = String.valueOf(borderPosition);
			if (value != null) getElement().setAttribute("borderPosition", value);
			else getElement().removeAttribute("borderPosition");
		}
	}
	/**
	 * Space-separated list read through BorderStyleType.findType, in the order it was stored.
	 */
	public BorderStyleType[] getBorderStyle() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("borderStyle");
			StringTokenizer tokenizer = new StringTokenizer(value," ");
			int length = tokenizer.countTokens();
			BorderStyleType[] result = new BorderStyleType[length];
			for(int i=0;i<length;i++) {
				result[i] = BorderStyleType.findType(tokenizer.nextToken());
			}
			return result;
		}
	}
	/**
	 * Stores one style as the whole list, replacing any earlier entries.
	 */
	public void setBorderStyle(BorderStyleType borderStyle) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (borderStyle != null) value = String.valueOf(borderStyle);
			if (value != null) getElement().setAttribute("borderStyle", value);
			else getElement().removeAttribute("borderStyle");
		}
	}
	/**
	 * Null clears the attribute; more than four styles throws IllegalArgumentException before the
	 * lock is taken.
	 */
	public void setBorderStyle(BorderStyleType[] borderStyle) {
		if (borderStyle == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderStyle");
			}
			return;
		}
		if (borderStyle.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		synchronized(getDomLockObject()) {
			StringBuffer value = new StringBuffer();
			for(int i=0;i<borderStyle.length;i++) {
				if (i > 0) value.append(" ");
				value.append(String.valueOf(borderStyle[i]));
			}
			getElement().setAttribute("borderStyle",value.toString());
		}
	}
	/**
	 * Reads borderWidth as a list of MeasureType values in stored order, using the same tokenizing
	 * as the other border lists.
	 */
	public MeasureType[] getBorderWidth() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("borderWidth");
			StringTokenizer tokenizer = new StringTokenizer(value," ");
			int length = tokenizer.countTokens();
			MeasureType[] result = new MeasureType[length];
			for(int i=0;i<length;i++) {
				result[i] = MeasureType.findType(tokenizer.nextToken());
			}
			return result;
		}
	}
	public void setBorderWidth(MeasureType borderWidth) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (borderWidth != null) value = String.valueOf(borderWidth);
			if (value != null) getElement().setAttribute("borderWidth", value);
			else getElement().removeAttribute("borderWidth");
		}
	}
	/**
	 * Same four-entry limit and single-space joining as the other border list setters; for
	 * example, two widths w1 and w2 are stored as w1 w2.
	 */
	public void setBorderWidth(MeasureType[] borderWidth) {
		if (borderWidth == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderWidth");
			}
			return;
		}
		if (borderWidth.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		synchronized(getDomLockObject()) {
			StringBuffer value = new StringBuffer();
			for(int i=0;i<borderWidth.length;i++) {
				if (i > 0) value.append(" ");
				value.append(String.valueOf(borderWidth[i]));
			}
			getElement().setAttribute("borderWidth",value.toString());
		}
	}
	/**
	 * Parses the attribute as a decimal int; text that is not a valid int, including a missing
	 * value, makes Integer.parseInt throw NumberFormatException, so read it only when the
	 * attribute is known to be present.
	 */
	public int getBoxFlex() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("boxFlex"));
		}
	}
	/**
	 * Always writes, because an int cannot be null; the value 3 is stored as the text 3. Only
	 * clearBoxFlex returns the attribute to unset.
	 */
	public void setBoxFlex(int boxFlex) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(boxFlex);
			getElement().setAttribute("boxFlex", value);
		}
	}
	/**
	 * After this call getBoxFlex throws NumberFormatException rather than returning a default.
	 */
	public void clearBoxFlex() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("boxFlex");
		}
	}
	/**
	 * Returns the stored cardName text unchanged.
	 */
	public String getCardName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("cardName");
		}
	}
	public void setCardName(String cardName) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (cardName != null) value = String.valueOf(cardName);
			if (value != null) getElement().setAttribute("cardName", value);
			else getElement().removeAttribute("cardName");
		}
	}
	/**
	 * The Java property styleClass is backed by the attribute named class.
	 */
	public String getStyleClass() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("class");
		}
	}
	/**
	 * Null removes the class attribute; other text, spaces included, is stored as one value.
	 */
	public void setStyleClass(String styleClass) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (styleClass != null) value = String.valueOf(styleClass);
			if (value != null) getElement().setAttribute("class", value);
			else getElement().removeAttribute("class");
		}
	}
	/**
	 * Single color read through ColorType.findType; unlike borderColor it is never split into
	 * tokens.
	 */
	public ColorType getColor() {
		synchronized(getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute("color"));
		}
	}
	public void setColor(ColorType color) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (color != null) value = String.valueOf(color);
			if (value != null) getElement().setAttribute("color", value);
			else getElement().removeAttribute("color");
		}
	}
	/**
	 * Maps the stored text back through CursorType.findType.
	 */
	public CursorType getCursor() {
		synchronized(getDomLockObject()) {
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}
	public void setCursor(CursorType cursor) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (cursor != null) value = String.valueOf(cursor);
			if (value != null) getElement().setAttribute("cursor", value);
			else getElement().removeAttribute("cursor");
		}
	}
	/**
	 * Boolean.valueOf yields true only for the text true in any letter case; an absent attribute
	 * or any other text reads as false, so false cannot tell unset from explicitly false.
	 */
	public boolean getDisabled() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
		}
	}
	/**
	 * Always writes true or false; clearDisabled is the only way back to the unset state.
	 */
	public void setDisabled(boolean disabled) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(disabled);
			getElement().setAttribute("disabled", value);
		}
	}
	public void clearDisabled() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("disabled");
		}
	}
	/**
	 * Same parsing as getDisabled: anything other than true, in any letter case, reads as false.
	 */
	public boolean getDraggable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}
	/**
	 * Writes the flag as true or false text; the drag listener lists below are stored separately.
	 */
	public void setDraggable(boolean draggable) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(draggable);
			getElement().setAttribute("draggable", value);
		}
	}
	public void clearDraggable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("draggable");
		}
	}
	/**
	 * Reads droppable with the same true-only parsing as the other boolean properties.
	 */
	public boolean getDroppable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}
	public void setDroppable(boolean droppable) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(droppable);
			getElement().setAttribute("droppable", value);
		}
	}
	public void clearDroppable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("droppable");
		}
	}
	/**
	 * Separate from color and borderColor; it holds one value, read through ColorType.findType.
	 */
	public ColorType getDropShadowColor() {
		synchronized(getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute("dropShadowColor"));
		}
	}
	public void setDropShadowColor(ColorType dropShadowColor) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (dropShadowColor != null) value = String.valueOf(dropShadowColor);
				if (value != null) getElement().setAttribute("dropShadowColor", value);
			else getElement().removeAttribute("dropShadowColor");
		}
	}
	/**
	 * Single MeasureType value with no list form.
	 */
	public MeasureType getDropShadowOffset() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
		}
	}
	public void setDropShadowOffset(MeasureType dropShadowOffset) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (dropShadowOffset != null) value = String.valueOf(dropShadowOffset);
				if (value != null) getElement().setAttribute("dropShadowOffset", value);
			else getElement().removeAttribute("dropShadowOffset");
		}
	}
	/**
	 * Unset and false both read as false here.
	 */
	public boolean getFocusable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
		}
	}
	public void setFocusable(boolean focusable) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(focusable);
			getElement().setAttribute("focusable", value);
		}
	}
	public void clearFocusable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("focusable");
		}
	}
	/**
	 * Reads only the stored flag; getElement's attribute is the sole source of the answer.
	 */
	public boolean getFocused() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}
	/**
	 * Writes the focused attribute; like every setter here it changes only element state.
	 */
	public void setFocused(boolean focused) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(focused);
			getElement().setAttribute("focused", value);
		}
	}
	public void clearFocused() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("focused");
		}
	}
	/**
	 * Read with Boolean.valueOf, so an unset attribute reads as false.
	 */
	public boolean getFontAntiAlias() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}
	public void setFontAntiAlias(boolean fontAntiAlias) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias", value);
		}
	}
	public void clearFontAntiAlias() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontAntiAlias");
		}
	}
	/**
	 * Maps the stored text through FontFamilyType.findType.
	 */
	public FontFamilyType getFontFamily() {
		synchronized(getDomLockObject()) {
			return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
		}
	}
	public void setFontFamily(FontFamilyType fontFamily) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (fontFamily != null) value = String.valueOf(fontFamily);
				if (value != null) getElement().setAttribute("fontFamily", value);
			else getElement().removeAttribute("fontFamily");
		}
	}
	/**
	 * Uses FontMeasureType rather than MeasureType, so font sizes are looked up in their own set
	 * of values.
	 */
	public FontMeasureType getFontSize() {
		synchronized(getDomLockObject()) {
			return FontMeasureType.findType(getElement().getAttribute("fontSize"));
		}
	}
	/**
	 * Null removes fontSize; otherwise the FontMeasureType text is stored.
	 */
	public void setFontSize(FontMeasureType fontSize) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (fontSize != null) value = String.valueOf(fontSize);
				if (value != null) getElement().setAttribute("fontSize", value);
			else getElement().removeAttribute("fontSize");
		}
	}
	/**
	 * Maps the stored text through FontStyleType.findType.
	 */
	public FontStyleType getFontStyle() {
		synchronized(getDomLockObject()) {
			return FontStyleType.findType(getElement().getAttribute("fontStyle"));
		}
	}
	public void setFontStyle(FontStyleType fontStyle) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (fontStyle != null) value = String.valueOf(fontStyle);
				if (value != null) getElement().setAttribute("fontStyle", value);
			else getElement().removeAttribute("fontStyle");
		}
	}
	/**
	 * Maps the stored text through FontWeightType.findType.
	 */
	public FontWeightType getFontWeight() {
		synchronized(getDomLockObject()) {
			return FontWeightType.findType(getElement().getAttribute("fontWeight"));
		}
	}
	public void setFontWeight(FontWeightType fontWeight) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (fontWeight != null) value = String.valueOf(fontWeight);
				if (value != null) getElement().setAttribute("fontWeight", value);
			else getElement().removeAttribute("fontWeight");
		}
	}
	/**
	 * Same parsing as getBoxFlex: a missing or non-numeric value throws NumberFormatException.
	 */
	public int getGridColumnSpan() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
		}
	}
	/**
	 * Stores any int, including zero and negative values; no range check is made.
	 */
	public void setGridColumnSpan(int gridColumnSpan) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(gridColumnSpan);
			getElement().setAttribute("gridColumnSpan", value);
		}
	}
	public void clearGridColumnSpan() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("gridColumnSpan");
		}
	}
	/**
	 * Read through GridAlignmentType.findType, the same type that gridVerticalAlignment uses.
	 */
	public GridAlignmentType getGridHorizontalAlignment() {
		synchronized(getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
		}
	}
	public void setGridHorizontalAlignment(GridAlignmentType gridHorizontalAlignment) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (gridHorizontalAlignment != null) value = String.valueOf(gridHorizontalAlignment);
				if (value != null) getElement().setAttribute("gridHorizontalAlignment", value);
			else getElement().removeAttribute("gridHorizontalAlignment");
		}
	}
	/**
	 * Only the text true, in any letter case, reads as true.
	 */
	public boolean getGridHorizontalGrabSpace() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
		}
	}
	public void setGridHorizontalGrabSpace(boolean gridHorizontalGrabSpace) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(gridHorizontalGrabSpace);
			getElement().setAttribute("gridHorizontalGrabSpace", value);
		}
	}
	public void clearGridHorizontalGrabSpace() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("gridHorizontalGrabSpace");
		}
	}
	/**
	 * Parsed with Integer.parseInt; call clearGridRowSpan to remove the value, after which this
	 * getter throws.
	 */
	public int getGridRowSpan() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
		}
	}
	/**
	 * Writes the span as decimal text with no range check.
	 */
	public void setGridRowSpan(int gridRowSpan) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(gridRowSpan);
			getElement().setAttribute("gridRowSpan", value);
		}
	}
	public void clearGridRowSpan() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("gridRowSpan");
		}
	}
	/**
	 * Vertical counterpart of getGridHorizontalAlignment, stored under its own attribute.
	 */
	public GridAlignmentType getGridVerticalAlignment() {
		synchronized(getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
		}
	}
	public void setGridVerticalAlignment(GridAlignmentType gridVerticalAlignment) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (gridVerticalAlignment != null) value = String.valueOf(gridVerticalAlignment);
				if (value != null) getElement().setAttribute("gridVerticalAlignment", value);
			else getElement().removeAttribute("gridVerticalAlignment");
		}
	}
	/**
	 * Unset and false both read as false here.
	 */
	public boolean getGridVerticalGrabSpace() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
		}
	}
	public void setGridVerticalGrabSpace(boolean gridVerticalGrabSpace) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(gridVerticalGrabSpace);
			getElement().setAttribute("gridVerticalGrabSpace", value);
		}
	}
	public void clearGridVerticalGrabSpace() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("gridVerticalGrabSpace");
		}
	}
	/**
	 * Single MeasureType value; the same type backs width, x, y and the padding entries.
	 */
	public MeasureType getHeight() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("height"));
		}
	}
	public void setHeight(MeasureType height) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (height != null) value = String.valueOf(height);
				if (value != null) getElement().setAttribute("height", value);
			else getElement().removeAttribute("height");
		}
	}
	/**
	 * Returns the id text; setPopup on another component copies this value at call time, so a link
	 * made earlier keeps the old id text if this one changes later.
	 */
	public String getId() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}
	/**
	 * Null removes the id attribute.
	 */
	public void setId(String id) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (id != null) value = String.valueOf(id);
				if (value != null) getElement().setAttribute("id", value);
			else getElement().removeAttribute("id");
		}
	}
	/**
	 * Returns the stored name text unchanged.
	 */
	public String getName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}
	public void setName(String name) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (name != null) value = String.valueOf(name);
				if (value != null) getElement().setAttribute("name", value);
			else getElement().removeAttribute("name");
		}
	}
	/**
	 * Returns whatever the inherited registry holds under ONACTIVEGAINED; handleEvent checks the
	 * result for null before iterating.
	 */
	public Vector getActiveGainedListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * Registers under the ONACTIVEGAINED key; handleEvent calls these listeners with an
	 * ActiveEvent when the event parameter names that type.
	 */
	public void addActiveGainedListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * Removes from the ONACTIVEGAINED list only; a registration of the same object under another
	 * key stays.
	 */
	public void removeActiveGainedListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * Shares IActiveListener and ActiveEvent with the gained case; only the EventType key
	 * separates the two lists, so one listener object can sit in both.
	 */
	public Vector getActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}
	/**
	 * Added under ONACTIVELOST, so it runs only for that event type, not for ONBEFOREACTIVELOST.
	 */
	public void addActiveLostListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONACTIVELOST);
		}
	}
	public void removeActiveLostListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONACTIVELOST);
		}
	}
	/**
	 * Listeners for ONBEFOREACTIVELOST, which handleEvent dispatches with a BeforeActiveLostEvent.
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	/**
	 * Accepts only IBeforeActiveLostListener, which matches the cast made in handleEvent's
	 * ONBEFOREACTIVELOST branch.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONBEFOREACTIVELOST);
		}
	}
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONBEFOREACTIVELOST);
		}
	}
	/**
	 * Listeners for ONCONTEXTMENU, which receive a ContextMenuEvent.
	 */
	public Vector getContextMenuListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}
	public void addContextMenuListener(IContextMenuListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONCONTEXTMENU);
		}
	}
	public void removeContextMenuListener(IContextMenuListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONCONTEXTMENU);
		}
	}
	/**
	 * Listeners for ONCREATE, which receive a CreateEvent.
	 */
	public Vector getCreateListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}
	public void addCreateListener(ICreateListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONCREATE);
		}
	}
	public void removeCreateListener(ICreateListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONCREATE);
		}
	}
	/**
	 * Uses IMouseListener, the same interface as the mouse down, drag, move, out, over and up
	 * lists, so one object can be registered under several of these keys and is called once for
	 * each matching event.
	 */
	public Vector getDoubleClickListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	public void addDoubleClickListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONDOUBLECLICK);
		}
	}
	public void removeDoubleClickListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONDOUBLECLICK);
		}
	}
	/**
	 * Drag drop, drag end and drag start each have their own listener interface and event class.
	 */
	public Vector getDragDropListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}
	public void addDragDropListener(IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONDRAGDROP);
		}
	}
	public void removeDragDropListener(IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONDRAGDROP);
		}
	}
	/**
	 * ONDRAGEND listeners, which handleEvent calls with a DragEndEvent.
	 */
	public Vector getDragEndListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}
	public void addDragEndListener(IDragEndListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONDRAGEND);
		}
	}
	public void removeDragEndListener(IDragEndListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONDRAGEND);
		}
	}
	/**
	 * ONDRAGSTART listeners, which handleEvent calls with a DragStartEvent.
	 */
	public Vector getDragStartListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}
	public void addDragStartListener(IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONDRAGSTART);
		}
	}
	public void removeDragStartListener(IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONDRAGSTART);
		}
	}
	/**
	 * Mouse down listeners; like the other mouse lists, they receive a MouseEvent built from the
	 * raw parameters.
	 */
	public Vector getMouseDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}
	public void addMouseDownListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEDOWN);
		}
	}
	public void removeMouseDownListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEDOWN);
		}
	}
	/**
	 * Listeners kept under ONMOUSEDRAG, apart from the drag start, drag end and drag drop lists.
	 */
	public Vector getMouseDragListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}
	public void addMouseDragListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEDRAG);
		}
	}
	public void removeMouseDragListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEDRAG);
		}
	}
	/**
	 * ONMOUSEMOVE listeners, which also receive a MouseEvent.
	 */
	public Vector getMouseMoveListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}
	public void addMouseMoveListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEMOVE);
		}
	}
	public void removeMouseMoveListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEMOVE);
		}
	}
	/**
	 * ONMOUSEOUT listeners; the key alone tells them apart from the mouse over list.
	 */
	public Vector getMouseOutListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}
	public void addMouseOutListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEOUT);
		}
	}
	public void removeMouseOutListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEOUT);
		}
	}
	/**
	 * ONMOUSEOVER listeners, dispatched in their own branch of handleEvent.
	 */
	public Vector getMouseOverListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}
	public void addMouseOverListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEOVER);
		}
	}
	public void removeMouseOverListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEOVER);
		}
	}
	/**
	 * ONMOUSEUP listeners; this is the last type handleEvent dispatches before deferring to the
	 * superclass.
	 */
	public Vector getMouseUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}
	public void addMouseUpListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEUP);
		}
	}
	public void removeMouseUpListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEUP);
		}
	}
	/**
	 * Same tokenizing as the border lists: each space-separated token becomes a MeasureType in
	 * stored order.
	 */
	public MeasureType[] getPadding() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("padding");
			StringTokenizer tokenizer = new StringTokenizer(value," ");
			int length = tokenizer.countTokens();
			MeasureType[] result = new MeasureType[length];
			for(int i=0;i<length;i++) {
				result[i] = MeasureType.findType(tokenizer.nextToken());
			}
			return result;
		}
	}
	/**
	 * One padding value stored as the whole attribute, replacing any list.
	 */
	public void setPadding(MeasureType padding) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (padding != null) value = String.valueOf(padding);
			if (value != null) getElement().setAttribute("padding", value);
			else getElement().removeAttribute("padding");
		}
	}
	/**
	 * Null removes padding; more than four values throws IllegalArgumentException before the lock
	 * is taken, and the rest are joined with single spaces.
	 */
	public void setPadding(MeasureType[] padding) {
		if (padding == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("padding");
			}
			return;
		}
		if (padding.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		synchronized(getDomLockObject()) {
			StringBuffer value = new StringBuffer();
			for(int i=0;i<padding.length;i++) {
				if (i > 0) value.append(" ");
				value.append(String.valueOf(padding[i]));
			}
			getElement().setAttribute("padding",value.toString());
		}
	}
	/**
	 * The attribute holds a # followed by the target's id. The length check requires at least one
	 * character after it, so a missing attribute or a bare # returns null. Otherwise substring(1)
	 * drops the first character, which setPopup always writes as #, and findComponent resolves the
	 * rest: for example #menu1 looks up menu1.
	 */
	public Component getPopup() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("popup");
			if (value != null && value.length() > 1) {
				return findComponent(value.substring(1));
			} else return null;
		}
	}
	/**
	 * Stores a reference, not the component: popup's id at this moment, prefixed with #. popup
	 * must be non-null because its getId is called; use clearPopup to remove the link.
	 */
	public void setPopup(Component popup) {
		synchronized(getDomLockObject()) {
			String value = new StringBuffer("#").append(popup.getId()).toString();
			getElement().setAttribute("popup", value);
		}
	}
	/**
	 * Removes the reference, so getPopup returns null afterwards.
	 */
	public void clearPopup() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("popup");
		}
	}
	/**
	 * A flag stored apart from the popup reference; it reads as false when unset.
	 */
	public boolean getPopupVisible() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}
	/**
	 * Writes only the flag; the popup attribute itself is left unchanged.
	 */
	public void setPopupVisible(boolean popupVisible) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(popupVisible);
			getElement().setAttribute("popupVisible", value);
		}
	}
	public void clearPopupVisible() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("popupVisible");
		}
	}
	/**
	 * Returned as raw text; it is not parsed as a number.
	 */
	public String getTabOrder() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tabOrder");
		}
	}
	public void setTabOrder(String tabOrder) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (tabOrder != null) value = String.valueOf(tabOrder);
				if (value != null) getElement().setAttribute("tabOrder", value);
			else getElement().removeAttribute("tabOrder");
		}
	}
	/**
	 * Maps the stored text through TextDecorationType.findType.
	 */
	public TextDecorationType getTextDecoration() {
		synchronized(getDomLockObject()) {
			return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
		}
	}
	public void setTextDecoration(TextDecorationType textDecoration) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (textDecoration != null) value = String.valueOf(textDecoration);
				if (value != null) getElement().setAttribute("textDecoration", value);
			else getElement().removeAttribute("textDecoration");
		}
	}
	/**
	 * Returns the stored tooltip text; tooltipFormat is a separate attribute.
	 */
	public String getTooltip() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}
	public void setTooltip(String tooltip) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (tooltip != null) value = String.valueOf(tooltip);
				if (value != null) getElement().setAttribute("tooltip", value);
			else getElement().removeAttribute("tooltip");
		}
	}
	/**
	 * Maps the stored text through TooltipFormatType.findType.
	 */
	public TooltipFormatType getTooltipFormat() {
		synchronized(getDomLockObject()) {
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}
	public void setTooltipFormat(TooltipFormatType tooltipFormat) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (tooltipFormat != null) value = String.valueOf(tooltipFormat);
				if (value != null) getElement().setAttribute("tooltipFormat", value);
			else getElement().removeAttribute("tooltipFormat");
		}
	}
	/**
	 * As with the other flags, an absent attribute reads as false rather than as a default of
	 * visible.
	 */
	public boolean getVisible() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}
	/**
	 * Always writes the flag; clearVisible removes it.
	 */
	public void setVisible(boolean visible) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(visible);
			getElement().setAttribute("visible", value);
		}
	}
	public void clearVisible() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("visible");
		}
	}
	/**
	 * Single MeasureType value, read through findType.
	 */
	public MeasureType getWidth() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("width"));
		}
	}
	public void setWidth(MeasureType width) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (width != null) value = String.valueOf(width);
				if (value != null) getElement().setAttribute("width", value);
			else getElement().removeAttribute("width");
		}
	}
	/**
	 * Position values x and y are MeasureType text, like width and height.
	 */
	public MeasureType getX() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("x"));
		}
	}
	public void setX(MeasureType x) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (x != null) value = String.valueOf(x);
				if (value != null) getElement().setAttribute("x", value);
			else getElement().removeAttribute("x");
		}
	}
	/**
	 * Vertical position, read through MeasureType.findType.
	 */
	public MeasureType getY() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("y"));
		}
	}
	public void setY(MeasureType y) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (y != null) value = String.valueOf(y);
				if (value != null) getElement().setAttribute("y", value);
			else getElement().removeAttribute("y");
		}
	}
	/**
	 * Filters getChildren down to Menu instances in child order. It returns null, not an empty
	 * array, when there are no children or none of them is a Menu, and callers must check for
	 * that. For example, children Menu A, VerticalSeparator S, Menu B give A, B.
	 */
	public Menu[] getMenus() {
		synchronized(getDomLockObject()) {
			Component[] components = getChildren();
			Menu[] result = null;
			if (components != null) {
				// Matches are gathered first because the array size is known only after the scan.
				Vector vector = new Vector();
				for(int i=0;i<components.length;i++) {
					if (components[i] instanceof Menu) vector.addElement(components[i]);
				}
				if (vector.size() > 0) {
					result = new Menu[vector.size()];
					for(int i=0;i<result.length;i++) {
						result[i] = (Menu)vector.elementAt(i);
					}
				}
			}
			return result;
		}
	}
	/**
	 * The index counts menus only, so with children A, S, B index 1 is B. With no menus the array
	 * is null and indexing throws NullPointerException; an index outside the menus throws
	 * ArrayIndexOutOfBoundsException. getMenus takes the same lock again, which Java's reentrant
	 * monitors allow.
	 */
	public Menu getMenu(int index) {
		synchronized(getDomLockObject()) {
			Menu[] menus = getMenus();
			return menus[index];
		}
	}
	/**
	 * Works from a snapshot array, so removing each menu through super.remove does not change what
	 * the loop walks; separators and other children stay.
	 */
	public void removeAllMenus() {
		synchronized(getDomLockObject()) {
			Menu[] menus = getMenus();
			if (menus != null) {
				for(int i=0;i<menus.length;i++) {
					super.remove(menus[i]);
				}
			}
		}
	}
	/**
	 * Same indexing rules as getMenu; the lookup and the removal run under one lock, so the index
	 * refers to the children as they stood when the call began.
	 */
	public void removeMenu(int index) {
		synchronized(getDomLockObject()) {
			Menu[] menus = getMenus();
			Menu menu = menus[index];
			super.remove(menu);
		}
	}
	/**
	 * Appends through the inherited add; where the menu lands among existing children is decided
	 * there.
	 */
	public void addMenu(Menu menu) {
		synchronized(getDomLockObject()) {
			super.add(menu);
		}
	}
	/**
	 * Removes by reference through the inherited remove, whatever index the menu has.
	 */
	public void removeMenu(Menu menu) {
		synchronized(getDomLockObject()) {
			super.remove(menu);
		}
	}
	/**
	 * Same filtering as getMenus, but for VerticalSeparator; it returns null when none are
	 * present, and its indexes count separators only.
	 */
	public VerticalSeparator[] getVerticalSeparators() {
		synchronized(getDomLockObject()) {
			Component[] components = getChildren();
			VerticalSeparator[] result = null;
			if (components != null) {
				Vector vector = new Vector();
				for(int i=0;i<components.length;i++) {
					if (components[i] instanceof VerticalSeparator) vector.addElement(components[i]);
				}
				if (vector.size() > 0) {
					result = new VerticalSeparator[vector.size()];
					for(int i=0;i<result.length;i++) {
						result[i] = (VerticalSeparator)vector.elementAt(i);
					}
				}
			}
			return result;
		}
	}
	/**
	 * With children A, S, B, index 0 is S. A null result from getVerticalSeparators makes this
	 * throw NullPointerException.
	 */
	public VerticalSeparator getVerticalSeparator(int index) {
		synchronized(getDomLockObject()) {
			VerticalSeparator[] verticalSeparators = getVerticalSeparators();
			return verticalSeparators[index];
		}
	}
	/**
	 * Removes only separators, walking a snapshot taken before the first removal; menus stay.
	 */
	public void removeAllVerticalSeparators() {
		synchronized(getDomLockObject()) {
			VerticalSeparator[] verticalSeparators = getVerticalSeparators();
			if (verticalSeparators != null) {
				for(int i=0;i<verticalSeparators.length;i++) {
					super.remove(verticalSeparators[i]);
				}
			}
		}
	}
	/**
	 * The index is counted among separators only, as in getVerticalSeparator.
	 */
	public void removeVerticalSeparator(int index) {
		synchronized(getDomLockObject()) {
			VerticalSeparator[] verticalSeparators = getVerticalSeparators();
			VerticalSeparator verticalSeparator = verticalSeparators[index];
			super.remove(verticalSeparator);
		}
	}
	/**
	 * Appends through the inherited add, like addMenu.
	 */
	public void addVerticalSeparator(VerticalSeparator verticalSeparator) {
		synchronized(getDomLockObject()) {
			super.add(verticalSeparator);
		}
	}
	public void removeVerticalSeparator(VerticalSeparator verticalSeparator) {
		synchronized(getDomLockObject()) {
			super.remove(verticalSeparator);
		}
	}
	/**
	 * Maps the event parameter to an EventType and runs the one matching branch. Each branch
	 * fetches that type's listeners, builds one event from the parameters and application, and
	 * passes it to each listener in Vector order. A null Vector skips the branch without building
	 * an event, and any type with no branch here goes to super.handleEvent.
	 */
	public void handleEvent(Application application,IEventParameters parameters) {
		// This method takes no lock itself: each listener getter locks only while fetching its
		// Vector, so listeners run without this method holding the DOM lock.
		EventType eventType = EventType.findType(parameters.getParameter("event"));
		if (eventType == EventType.ONACTIVEGAINED) {
			Vector listeners = getActiveGainedListeners();
			if (listeners != null) {
				// The event is created once per dispatch, not once per listener, and only when a
				// listener Vector exists.
				ActiveEvent event = new ActiveEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					// The cast holds for listeners added through addActiveGainedListener, which
					// accepts only IActiveListener.
					IActiveListener listener = (IActiveListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONACTIVELOST) {
			Vector listeners = getActiveLostListeners();
			if (listeners != null) {
				// Built from the same ActiveEvent class as the gained branch; the two are told
				// apart only by which list is read.
				ActiveEvent event = new ActiveEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IActiveListener listener = (IActiveListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONBEFOREACTIVELOST) {
			Vector listeners = getBeforeActiveLostListeners();
			if (listeners != null) {
				// BeforeActiveLostEvent is used only by this branch.
				BeforeActiveLostEvent event = new BeforeActiveLostEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IBeforeActiveLostListener listener = (IBeforeActiveLostListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONCONTEXTMENU) {
			Vector listeners = getContextMenuListeners();
			if (listeners != null) {
				// Context menu listeners receive their own event class, not a MouseEvent.
				ContextMenuEvent event = new ContextMenuEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IContextMenuListener listener = (IContextMenuListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONCREATE) {
			Vector listeners = getCreateListeners();
			if (listeners != null) {
				// Create listeners are dispatched like the others, once for each incoming ONCREATE
				// event.
				CreateEvent event = new CreateEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					ICreateListener listener = (ICreateListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONDOUBLECLICK) {
			Vector listeners = getDoubleClickListeners();
			if (listeners != null) {
				// Double click is dispatched with a MouseEvent, like the plain mouse branches
				// below.
				MouseEvent event = new MouseEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IMouseListener listener = (IMouseListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONDRAGDROP) {
			Vector listeners = getDragDropListeners();
			if (listeners != null) {
				// The three drag branches each build a different event class to match their
				// listener interfaces.
				DragDropEvent event = new DragDropEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IDragDropListener listener = (IDragDropListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONDRAGEND) {
			Vector listeners = getDragEndListeners();
			if (listeners != null) {
				DragEndEvent event = new DragEndEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IDragEndListener listener = (IDragEndListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONDRAGSTART) {
			Vector listeners = getDragStartListeners();
			if (listeners != null) {
				DragStartEvent event = new DragStartEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IDragStartListener listener = (IDragStartListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONMOUSEDOWN) {
			// The mouse branches differ only in which list they read; all build a MouseEvent and
			// cast to IMouseListener.
			Vector listeners = getMouseDownListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IMouseListener listener = (IMouseListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONMOUSEDRAG) {
			Vector listeners = getMouseDragListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IMouseListener listener = (IMouseListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONMOUSEMOVE) {
			Vector listeners = getMouseMoveListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IMouseListener listener = (IMouseListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONMOUSEOUT) {
			Vector listeners = getMouseOutListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IMouseListener listener = (IMouseListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONMOUSEOVER) {
			Vector listeners = getMouseOverListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IMouseListener listener = (IMouseListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (eventType == EventType.ONMOUSEUP) {
			// Last handled type; any other value goes to super.handleEvent, so a new event kind
			// needs its own branch before that fallback.
			Vector listeners = getMouseUpListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(parameters,application);
				for(int i=0;i<listeners.size();i++) {
					IMouseListener listener = (IMouseListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else super.handleEvent(application,parameters);
	}
}
