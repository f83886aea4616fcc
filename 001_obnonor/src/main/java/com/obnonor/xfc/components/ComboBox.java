/*
 * Presents a combo-box component as typed properties over the attributes of one XML element, which
 * the inherited Component holds and which both constructors install. Setters turn values into
 * attribute text: toString() for the *Type values, decimal for ints, true or false for booleans,
 * and space-joined lists of at most four for the border and padding arrays. Getters parse that
 * text back, and passing null or calling a clear method removes the attribute. The ListBox, Tree,
 * Table and TreeTable children share one slot, and listeners are kept per EventType constant for
 * handleEvent to call. Attribute, child and listener access is serialized on getDomLockObject(),
 * but handleEvent takes that lock only inside the listener-list getters, so listener calls happen
 * outside any lock it acquires.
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
import com.obnonor.xfc.events.KeyEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.events.TextEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IKeyListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.listeners.ITextListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FocusSelectionPolicyType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.HorizontalAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.OvertypeTextCursorType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TextEntryModeType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xfc.types.VerticalAlignmentType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own, so nothing is cached. Each property getter reads the element's
 * current attribute text when it is called, and each setter writes straight back to that element.
 */
public class ComboBox extends Component {
	
	/**
	 * Package-private, so only code in this package can wrap an element that already exists. The
	 * element becomes the backing store that every accessor below reads and writes through
	 * getElement().
	 */
	ComboBox(Element element) {
		super.setElement(element);
	}
	
	/**
	 * Builds a new element with the local name comboBox under a fixed namespace URI, then
	 * delegates to the element constructor so both paths install their element through setElement.
	 */
	public ComboBox() {
		this(Component.createElement("comboBox", "http://openxal.org/ui/java"));
	}

	/**
	 * Returns the raw attribute text with no parsing. What comes back for an absent attribute is
	 * decided by Element.getAttribute, not by this class.
	 */
	public String getAccessibleName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("accessibleName");
		}
	}

	/**
	 * String.valueOf on a non-null String yields the same text, so the only branch that matters is
	 * null, which removes the attribute. An empty string is still written, as an empty attribute.
	 */
	public void setAccessibleName(String accessibleName) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (accessibleName != null) {
				attrValue = String.valueOf(accessibleName);
			}
			if (attrValue != null) {
				getElement().setAttribute("accessibleName",attrValue);
			} else {
				getElement().removeAttribute("accessibleName");
			}
		}
	}

	/**
	 * Passes the stored text to BackgroundColorType.findType. The result for absent or
	 * unrecognised text is whatever findType returns for it.
	 */
	public BackgroundColorType getBackgroundColor() {
		synchronized(getDomLockObject()) {
			return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
		}
	}

	/**
	 * Writes the value's toString(), which is the text the getter later hands to findType. Both
	 * the write and the removal for null happen while the DOM lock is held, so a concurrent getter
	 * sees either the old or the new text.
	 */
	public void setBackgroundColor(BackgroundColorType backgroundColor) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (backgroundColor != null) {
				attrValue = String.valueOf(backgroundColor);
			}
			if (attrValue != null) {
				getElement().setAttribute("backgroundColor",attrValue);
			} else {
				getElement().removeAttribute("backgroundColor");
			}
		}
	}

	/**
	 * Plain string property. The image reference is stored and returned exactly as given, with no
	 * resolution or checking here.
	 */
	public String getBackgroundImage() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("backgroundImage");
		}
	}

	/**
	 * Null removes backgroundImage rather than writing the text null. Any other string, including
	 * an empty one, is stored verbatim.
	 */
	public void setBackgroundImage(String backgroundImage) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (backgroundImage != null) {
				attrValue = String.valueOf(backgroundImage);
			}
			if (attrValue != null) {
				getElement().setAttribute("backgroundImage",attrValue);
			} else {
				getElement().removeAttribute("backgroundImage");
			}
		}
	}

	/**
	 * Splits the attribute on spaces and maps each token through ColorType.findType. For example,
	 * a stored value of "a b c" gives a three-element array in the same order; the getter does not
	 * enforce the four-entry limit the array setter applies.
	 */
	public ColorType[] getBorderColor() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("borderColor");
			// Only the space character separates tokens, and runs of spaces count as one, so "a
			// b" still yields two entries. If the attribute read returns null, the StringTokenizer
			// constructor throws NullPointerException.
			java.util.StringTokenizer tok = new java.util.StringTokenizer(value," ");
			// countTokens is taken before any token is consumed, so it sizes the array to exactly
			// the number of nextToken calls the loop makes.
			int count = tok.countTokens();
			ColorType[] result = new ColorType[count];
			for (int i=0;i<count;i++) {
				String valuei = tok.nextToken();
				result[i] = ColorType.findType(valuei);
			}
			return result;
		}
	}

	/**
	 * Single-value form. It writes one token, so a following getBorderColor returns a one-element
	 * array. Null removes the attribute, as the array form does.
	 */
	public void setBorderColor(ColorType borderColor) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (borderColor != null) {
				attrValue = String.valueOf(borderColor);
			}
			if (attrValue != null) {
				getElement().setAttribute("borderColor",attrValue);
			} else {
				getElement().removeAttribute("borderColor");
			}
		}
	}

	/**
	 * Array form. It writes up to four values as one space-separated attribute, the format
	 * getBorderColor splits again.
	 */
	public void setBorderColor(ColorType[] borderColor) {
		// The null check comes before the length check, so a null array removes the attribute
		// instead of failing on .length.
		if (borderColor == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderColor");
				return;						
			}
		}
		// The length is checked before the lock is taken and before anything is written, so an
		// array of five throws IllegalArgumentException and leaves the old attribute untouched. An
		// array of four is accepted.
		if (borderColor.length>4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized(getDomLockObject()) {
			// Joins with a single space between entries and none at the ends. For example, {c1,
			// c2} becomes "c1 c2", and splitting that in the getter gives back two tokens.
			StringBuffer sb = new StringBuffer();
			for (int i=0;i<borderColor.length;i++) {
				if (i>0) {
					sb.append(" ");
				}
				// This calls the Object overload of String.valueOf, so a null element is written
				// as the four-letter text null.
				sb.append(String.valueOf(borderColor[i]));
			}
			// An empty array reaches here and writes an empty string rather than removing the
			// attribute. getBorderColor then finds zero tokens and returns an empty array.
			getElement().setAttribute("borderColor",sb.toString());
		}
	}


	/**
	 * Same splitting as getBorderColor, but each token is parsed with MeasureType.findType. For
	 * example, "x y" gives two MeasureType entries.
	 */
	public MeasureType[] getBorderCorner() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("borderCorner");
			java.util.StringTokenizer tok = new java.util.StringTokenizer(value," ");
			int count = tok.countTokens();
			MeasureType[] result = new MeasureType[count];
			for (int i=0;i<count;i++) {
				String valuei = tok.nextToken();
				result[i] = MeasureType.findType(valuei);
			}
			return result;
		}
	}

	/**
	 * Writes a single MeasureType as the whole borderCorner list, replacing any earlier
	 * multi-value text. Null removes the attribute.
	 */
	public void setBorderCorner(MeasureType borderCorner) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (borderCorner != null) {
				attrValue = String.valueOf(borderCorner);
			}
			if (attrValue != null) {
				getElement().setAttribute("borderCorner",attrValue);
			} else {
				getElement().removeAttribute("borderCorner");
			}
		}
	}

	/**
	 * Null removes borderCorner. A non-null array is joined with spaces after the length check
	 * below.
	 */
	public void setBorderCorner(MeasureType[] borderCorner) {
		if (borderCorner == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderCorner");
				return;						
			}
		}
		// Rejects five or more corner values before locking, so the stored list can reach its
		// fifth entry only through another writer of the attribute.
		if (borderCorner.length>4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized(getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			for (int i=0;i<borderCorner.length;i++) {
				if (i>0) {
					sb.append(" ");
				}
				sb.append(String.valueOf(borderCorner[i]));
			}
			getElement().setAttribute("borderCorner",sb.toString());
		}
	}

	/**
	 * Single-valued, unlike the border colour, style and width lists. The whole attribute text
	 * goes to BorderPositionType.findType without splitting.
	 */
	public BorderPositionType getBorderPosition() {
		synchronized(getDomLockObject()) {
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}

	/**
	 * Stores toString() of the position, or removes borderPosition when given null.
	 */
	public void setBorderPosition(BorderPositionType borderPosition) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (borderPosition != null) {
				attrValue = String.valueOf(borderPosition);
			}
			if (attrValue != null) {
				getElement().setAttribute("borderPosition",attrValue);
			} else {
				getElement().removeAttribute("borderPosition");
			}
		}
	}

	/**
	 * Splits borderStyle on spaces and maps each token through BorderStyleType.findType, keeping
	 * the stored order.
	 */
	public BorderStyleType[] getBorderStyle() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("borderStyle");
			java.util.StringTokenizer tok = new java.util.StringTokenizer(value," ");
			int count = tok.countTokens();
			BorderStyleType[] result = new BorderStyleType[count];
			for (int i=0;i<count;i++) {
				String valuei = tok.nextToken();
				result[i] = BorderStyleType.findType(valuei);
			}
			return result;
		}
	}

	/**
	 * Single style written as the whole list. A following getBorderStyle returns an array of
	 * length one.
	 */
	public void setBorderStyle(BorderStyleType borderStyle) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (borderStyle != null) {
				attrValue = String.valueOf(borderStyle);
			}
			if (attrValue != null) {
				getElement().setAttribute("borderStyle",attrValue);
			} else {
				getElement().removeAttribute("borderStyle");
			}
		}
	}

	/**
	 * Array form for borderStyle. Null removes the attribute, more than four entries throws, and
	 * zero entries writes an empty string.
	 */
	public void setBorderStyle(BorderStyleType[] borderStyle) {
		if (borderStyle == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderStyle");
				return;						
			}
		}
		// The maximum of four is checked outside the lock because it depends only on the argument,
		// not on the element.
		if (borderStyle.length>4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized(getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			for (int i=0;i<borderStyle.length;i++) {
				if (i>0) {
					sb.append(" ");
				}
				sb.append(String.valueOf(borderStyle[i]));
			}
			getElement().setAttribute("borderStyle",sb.toString());
		}
	}

	/**
	 * Splits borderWidth into MeasureType values in stored order. For example, "w1 w2 w3 w4" gives
	 * four entries.
	 */
	public MeasureType[] getBorderWidth() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("borderWidth");
			java.util.StringTokenizer tok = new java.util.StringTokenizer(value," ");
			int count = tok.countTokens();
			MeasureType[] result = new MeasureType[count];
			for (int i=0;i<count;i++) {
				String valuei = tok.nextToken();
				result[i] = MeasureType.findType(valuei);
			}
			return result;
		}
	}

	/**
	 * Single width written as the whole list, replacing any multi-value text already stored.
	 */
	public void setBorderWidth(MeasureType borderWidth) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (borderWidth != null) {
				attrValue = String.valueOf(borderWidth);
			}
			if (attrValue != null) {
				getElement().setAttribute("borderWidth",attrValue);
			} else {
				getElement().removeAttribute("borderWidth");
			}
		}
	}

	/**
	 * Array form for borderWidth. It follows the same null, length and join rules as
	 * setBorderColor(ColorType[]).
	 */
	public void setBorderWidth(MeasureType[] borderWidth) {
		if (borderWidth == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderWidth");
				return;						
			}
		}
		if (borderWidth.length>4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized(getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			for (int i=0;i<borderWidth.length;i++) {
				if (i>0) {
					sb.append(" ");
				}
				sb.append(String.valueOf(borderWidth[i]));
			}
			getElement().setAttribute("borderWidth",sb.toString());
		}
	}

	/**
	 * Integer.parseInt of the attribute text. An absent attribute or non-integer text such as
	 * "2.5" makes parseInt throw NumberFormatException, so callers that may meet an unset value
	 * need to handle that.
	 */
	public int getBoxFlex() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("boxFlex"));
		}
	}

	/**
	 * No range check: any int, including zero or a negative number, is written in decimal. For
	 * example, 3 becomes "3", which getBoxFlex parses back to 3.
	 */
	public void setBoxFlex(int boxFlex) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(boxFlex);
			getElement().setAttribute("boxFlex",attrValue);
		}
	}

	/**
	 * An int parameter cannot be null, so removing boxFlex needs this separate method. After it
	 * runs, getBoxFlex has no text to parse.
	 */
	public void clearBoxFlex() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("boxFlex");
		}
	}

	/**
	 * Returns the cardName text unparsed.
	 */
	public String getCardName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("cardName");
		}
	}

	/**
	 * Null removes cardName. Any other string is written as given.
	 */
	public void setCardName(String cardName) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (cardName != null) {
				attrValue = String.valueOf(cardName);
			}
			if (attrValue != null) {
				getElement().setAttribute("cardName",attrValue);
			} else {
				getElement().removeAttribute("cardName");
			}
		}
	}

	/**
	 * Backed by the attribute named class. The Java accessor uses another name because class is a
	 * reserved word.
	 */
	public String getStyleClass() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("class");
		}
	}

	/**
	 * The parameter is _class because class cannot be a Java identifier. Null removes the
	 * attribute.
	 */
	public void setStyleClass(String _class) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (_class != null) {
				attrValue = String.valueOf(_class);
			}
			if (attrValue != null) {
				getElement().setAttribute("class",attrValue);
			} else {
				getElement().removeAttribute("class");
			}
		}
	}

	/**
	 * Single ColorType parsed from the whole color attribute, unlike the four-entry border colour
	 * list.
	 */
	public ColorType getColor() {
		synchronized(getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute("color"));
		}
	}

	/**
	 * Writes the colour's toString(), or removes color when given null.
	 */
	public void setColor(ColorType color) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (color != null) {
				attrValue = String.valueOf(color);
			}
			if (attrValue != null) {
				getElement().setAttribute("color",attrValue);
			} else {
				getElement().removeAttribute("color");
			}
		}
	}

	/**
	 * Whole-text lookup through CursorType.findType.
	 */
	public CursorType getCursor() {
		synchronized(getDomLockObject()) {
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	/**
	 * Stores the cursor value's toString(). Null removes the attribute so no cursor value remains
	 * on the element.
	 */
	public void setCursor(CursorType cursor) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (cursor != null) {
				attrValue = String.valueOf(cursor);
			}
			if (attrValue != null) {
				getElement().setAttribute("cursor",attrValue);
			} else {
				getElement().removeAttribute("cursor");
			}
		}
	}

	/**
	 * Parses cursorIndex as a decimal int. A missing or non-numeric value throws
	 * NumberFormatException.
	 */
	public int getCursorIndex() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("cursorIndex"));
		}
	}

	/**
	 * Writes the index with no bounds check against the length of the text attribute.
	 */
	public void setCursorIndex(int cursorIndex) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(cursorIndex);
			getElement().setAttribute("cursorIndex",attrValue);
		}
	}

	/**
	 * Removes cursorIndex. The int setter cannot express the unset state, so this method provides
	 * it.
	 */
	public void clearCursorIndex() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("cursorIndex");
		}
	}

	/**
	 * Boolean.valueOf yields true only for the text true in any letter case. Absent text or any
	 * other text reads as false, so a cleared attribute and an explicit false look the same here.
	 */
	public boolean getDisabled() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
		}
	}

	/**
	 * Writes the text true or false.
	 */
	public void setDisabled(boolean disabled) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(disabled);
			getElement().setAttribute("disabled",attrValue);
		}
	}

	/**
	 * Removes disabled. Because of the parsing in getDisabled, the getter then reports false.
	 */
	public void clearDisabled() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("disabled");
		}
	}

	/**
	 * Parsed with Boolean.valueOf, so anything other than case-insensitive true gives false.
	 */
	public boolean getDraggable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}

	/**
	 * Stores the flag as the text true or false.
	 */
	public void setDraggable(boolean draggable) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(draggable);
			getElement().setAttribute("draggable",attrValue);
		}
	}

	/**
	 * Removes draggable. getDraggable then returns false.
	 */
	public void clearDraggable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("draggable");
		}
	}

	/**
	 * Same boolean parsing as getDraggable, applied to the droppable attribute.
	 */
	public boolean getDroppable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}

	/**
	 * Writes true or false into droppable.
	 */
	public void setDroppable(boolean droppable) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(droppable);
			getElement().setAttribute("droppable",attrValue);
		}
	}

	/**
	 * Removes droppable. getDroppable then returns false.
	 */
	public void clearDroppable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("droppable");
		}
	}

	/**
	 * Parses the whole dropShadowColor text with ColorType.findType.
	 */
	public ColorType getDropShadowColor() {
		synchronized(getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute("dropShadowColor"));
		}
	}

	/**
	 * Stores the shadow colour's toString(), or removes the attribute for null.
	 */
	public void setDropShadowColor(ColorType dropShadowColor) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (dropShadowColor != null) {
				attrValue = String.valueOf(dropShadowColor);
			}
			if (attrValue != null) {
				getElement().setAttribute("dropShadowColor",attrValue);
			} else {
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}

	/**
	 * Single MeasureType with no list splitting, unlike borderWidth and padding.
	 */
	public MeasureType getDropShadowOffset() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
		}
	}

	/**
	 * Writes the offset's toString(). Null removes dropShadowOffset.
	 */
	public void setDropShadowOffset(MeasureType dropShadowOffset) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (dropShadowOffset != null) {
				attrValue = String.valueOf(dropShadowOffset);
			}
			if (attrValue != null) {
				getElement().setAttribute("dropShadowOffset",attrValue);
			} else {
				getElement().removeAttribute("dropShadowOffset");
			}
		}
	}

	/**
	 * Case-insensitive true reads as true. Missing or other text reads as false.
	 */
	public boolean getEditable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("editable")).booleanValue();
		}
	}

	/**
	 * Writes true or false into editable.
	 */
	public void setEditable(boolean editable) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(editable);
			getElement().setAttribute("editable",attrValue);
		}
	}

	/**
	 * Removes editable. The getter then returns false, not a separate unset state.
	 */
	public void clearEditable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("editable");
		}
	}

	/**
	 * Parses endSelectIndex as an int. Absent or non-integer text throws NumberFormatException.
	 */
	public int getEndSelectIndex() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("endSelectIndex"));
		}
	}

	/**
	 * Writes the index in decimal with no check against cursorIndex or the text length.
	 */
	public void setEndSelectIndex(int endSelectIndex) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(endSelectIndex);
			getElement().setAttribute("endSelectIndex",attrValue);
		}
	}

	/**
	 * Removes endSelectIndex. getEndSelectIndex then has no number to parse.
	 */
	public void clearEndSelectIndex() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("endSelectIndex");
		}
	}

	/**
	 * Boolean parsing of focusable. Absence reads as false.
	 */
	public boolean getFocusable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
		}
	}

	/**
	 * Stores true or false in focusable.
	 */
	public void setFocusable(boolean focusable) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(focusable);
			getElement().setAttribute("focusable",attrValue);
		}
	}

	/**
	 * Removes focusable.
	 */
	public void clearFocusable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("focusable");
		}
	}

	/**
	 * Reads the focused attribute as a boolean. Absent or unexpected text gives false.
	 */
	public boolean getFocused() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}

	/**
	 * Writes true or false into focused.
	 */
	public void setFocused(boolean focused) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(focused);
			getElement().setAttribute("focused",attrValue);
		}
	}

	/**
	 * Removes focused. A later getFocused returns false.
	 */
	public void clearFocused() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("focused");
		}
	}

	/**
	 * Whole-text lookup through FocusSelectionPolicyType.findType.
	 */
	public FocusSelectionPolicyType getFocusSelectionPolicy() {
		synchronized(getDomLockObject()) {
			return FocusSelectionPolicyType.findType(getElement().getAttribute("focusSelectionPolicy"));
		}
	}

	/**
	 * Stores toString() of the policy, or removes the attribute for null.
	 */
	public void setFocusSelectionPolicy(FocusSelectionPolicyType focusSelectionPolicy) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (focusSelectionPolicy != null) {
				attrValue = String.valueOf(focusSelectionPolicy);
			}
			if (attrValue != null) {
				getElement().setAttribute("focusSelectionPolicy",attrValue);
			} else {
				getElement().removeAttribute("focusSelectionPolicy");
			}
		}
	}

	/**
	 * Boolean parsing of fontAntiAlias. Only case-insensitive true yields true.
	 */
	public boolean getFontAntiAlias() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	/**
	 * Writes true or false into fontAntiAlias.
	 */
	public void setFontAntiAlias(boolean fontAntiAlias) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias",attrValue);
		}
	}

	/**
	 * Removes fontAntiAlias.
	 */
	public void clearFontAntiAlias() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontAntiAlias");
		}
	}

	/**
	 * Whole-text lookup through FontFamilyType.findType.
	 */
	public FontFamilyType getFontFamily() {
		synchronized(getDomLockObject()) {
			return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
		}
	}

	/**
	 * Stores the family's toString(). Null removes fontFamily.
	 */
	public void setFontFamily(FontFamilyType fontFamily) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (fontFamily != null) {
				attrValue = String.valueOf(fontFamily);
			}
			if (attrValue != null) {
				getElement().setAttribute("fontFamily",attrValue);
			} else {
				getElement().removeAttribute("fontFamily");
			}
		}
	}

	/**
	 * Uses FontMeasureType, not the MeasureType used by the size and position properties.
	 */
	public FontMeasureType getFontSize() {
		synchronized(getDomLockObject()) {
			return FontMeasureType.findType(getElement().getAttribute("fontSize"));
		}
	}

	/**
	 * Writes toString() of the FontMeasureType, or removes fontSize for null.
	 */
	public void setFontSize(FontMeasureType fontSize) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (fontSize != null) {
				attrValue = String.valueOf(fontSize);
			}
			if (attrValue != null) {
				getElement().setAttribute("fontSize",attrValue);
			} else {
				getElement().removeAttribute("fontSize");
			}
		}
	}

	/**
	 * Whole-text lookup through FontStyleType.findType.
	 */
	public FontStyleType getFontStyle() {
		synchronized(getDomLockObject()) {
			return FontStyleType.findType(getElement().getAttribute("fontStyle"));
		}
	}

	/**
	 * Stores the style's toString(). Null removes fontStyle.
	 */
	public void setFontStyle(FontStyleType fontStyle) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (fontStyle != null) {
				attrValue = String.valueOf(fontStyle);
			}
			if (attrValue != null) {
				getElement().setAttribute("fontStyle",attrValue);
			} else {
				getElement().removeAttribute("fontStyle");
			}
		}
	}

	/**
	 * Whole-text lookup through FontWeightType.findType.
	 */
	public FontWeightType getFontWeight() {
		synchronized(getDomLockObject()) {
			return FontWeightType.findType(getElement().getAttribute("fontWeight"));
		}
	}

	/**
	 * Stores the weight's toString(). Null removes fontWeight.
	 */
	public void setFontWeight(FontWeightType fontWeight) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (fontWeight != null) {
				attrValue = String.valueOf(fontWeight);
			}
			if (attrValue != null) {
				getElement().setAttribute("fontWeight",attrValue);
			} else {
				getElement().removeAttribute("fontWeight");
			}
		}
	}

	/**
	 * Parses gridColumnSpan as an int. A missing value throws NumberFormatException rather than
	 * defaulting.
	 */
	public int getGridColumnSpan() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
		}
	}

	/**
	 * Writes the span in decimal with no range check, so 0 or negative values are stored as given.
	 */
	public void setGridColumnSpan(int gridColumnSpan) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(gridColumnSpan);
			getElement().setAttribute("gridColumnSpan",attrValue);
		}
	}

	/**
	 * Removes gridColumnSpan.
	 */
	public void clearGridColumnSpan() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("gridColumnSpan");
		}
	}

	/**
	 * Parsed with GridAlignmentType, the same type getGridVerticalAlignment uses.
	 */
	public GridAlignmentType getGridHorizontalAlignment() {
		synchronized(getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
		}
	}

	/**
	 * Stores the alignment's toString(). Null removes gridHorizontalAlignment.
	 */
	public void setGridHorizontalAlignment(GridAlignmentType gridHorizontalAlignment) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (gridHorizontalAlignment != null) {
				attrValue = String.valueOf(gridHorizontalAlignment);
			}
			if (attrValue != null) {
				getElement().setAttribute("gridHorizontalAlignment",attrValue);
			} else {
				getElement().removeAttribute("gridHorizontalAlignment");
			}
		}
	}

	/**
	 * Boolean parsing of gridHorizontalGrabSpace. Absence reads as false.
	 */
	public boolean getGridHorizontalGrabSpace() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
		}
	}

	/**
	 * Writes true or false.
	 */
	public void setGridHorizontalGrabSpace(boolean gridHorizontalGrabSpace) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(gridHorizontalGrabSpace);
			getElement().setAttribute("gridHorizontalGrabSpace",attrValue);
		}
	}

	/**
	 * Removes gridHorizontalGrabSpace.
	 */
	public void clearGridHorizontalGrabSpace() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("gridHorizontalGrabSpace");
		}
	}

	/**
	 * Parses gridRowSpan as an int. Absent or non-integer text throws NumberFormatException.
	 */
	public int getGridRowSpan() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
		}
	}

	/**
	 * Writes the row span in decimal with no range check.
	 */
	public void setGridRowSpan(int gridRowSpan) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(gridRowSpan);
			getElement().setAttribute("gridRowSpan",attrValue);
		}
	}

	/**
	 * Removes gridRowSpan.
	 */
	public void clearGridRowSpan() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("gridRowSpan");
		}
	}

	/**
	 * Whole-text lookup through GridAlignmentType.findType for the vertical axis.
	 */
	public GridAlignmentType getGridVerticalAlignment() {
		synchronized(getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
		}
	}

	/**
	 * Stores toString(), or removes gridVerticalAlignment for null.
	 */
	public void setGridVerticalAlignment(GridAlignmentType gridVerticalAlignment) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (gridVerticalAlignment != null) {
				attrValue = String.valueOf(gridVerticalAlignment);
			}
			if (attrValue != null) {
				getElement().setAttribute("gridVerticalAlignment",attrValue);
			} else {
				getElement().removeAttribute("gridVerticalAlignment");
			}
		}
	}

	/**
	 * Boolean parsing of gridVerticalGrabSpace. Absence reads as false.
	 */
	public boolean getGridVerticalGrabSpace() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
		}
	}

	/**
	 * Writes true or false.
	 */
	public void setGridVerticalGrabSpace(boolean gridVerticalGrabSpace) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(gridVerticalGrabSpace);
			getElement().setAttribute("gridVerticalGrabSpace",attrValue);
		}
	}

	/**
	 * Removes gridVerticalGrabSpace.
	 */
	public void clearGridVerticalGrabSpace() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("gridVerticalGrabSpace");
		}
	}

	/**
	 * Single MeasureType parsed from the whole height text.
	 */
	public MeasureType getHeight() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("height"));
		}
	}

	/**
	 * Writes the height's toString(). Null removes height.
	 */
	public void setHeight(MeasureType height) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (height != null) {
				attrValue = String.valueOf(height);
			}
			if (attrValue != null) {
				getElement().setAttribute("height",attrValue);
			} else {
				getElement().removeAttribute("height");
			}
		}
	}

	/**
	 * Uses HorizontalAlignmentType, a different type from the GridAlignmentType of the grid
	 * properties.
	 */
	public HorizontalAlignmentType getHorizontalAlignment() {
		synchronized(getDomLockObject()) {
			return HorizontalAlignmentType.findType(getElement().getAttribute("horizontalAlignment"));
		}
	}

	/**
	 * Stores toString(), or removes horizontalAlignment for null.
	 */
	public void setHorizontalAlignment(HorizontalAlignmentType horizontalAlignment) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (horizontalAlignment != null) {
				attrValue = String.valueOf(horizontalAlignment);
			}
			if (attrValue != null) {
				getElement().setAttribute("horizontalAlignment",attrValue);
			} else {
				getElement().removeAttribute("horizontalAlignment");
			}
		}
	}

	/**
	 * Returns the id text. getPopup resolves references of the form '#' plus an id through
	 * findComponent.
	 */
	public String getId() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}

	/**
	 * Null removes id. Any other string, including an empty one, is written as given.
	 */
	public void setId(String id) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (id != null) {
				attrValue = String.valueOf(id);
			}
			if (attrValue != null) {
				getElement().setAttribute("id",attrValue);
			} else {
				getElement().removeAttribute("id");
			}
		}
	}

	/**
	 * Parses maxLength as an int. A missing attribute throws NumberFormatException.
	 */
	public int getMaxLength() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("maxLength"));
		}
	}

	/**
	 * Writes the limit in decimal. This method does not check it against the current text length.
	 */
	public void setMaxLength(int maxLength) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(maxLength);
			getElement().setAttribute("maxLength",attrValue);
		}
	}

	/**
	 * Removes maxLength.
	 */
	public void clearMaxLength() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("maxLength");
		}
	}

	/**
	 * Returns the name text unparsed.
	 */
	public String getName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}

	/**
	 * Null removes name. Otherwise the string is stored verbatim.
	 */
	public void setName(String name) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (name != null) {
				attrValue = String.valueOf(name);
			}
			if (attrValue != null) {
				getElement().setAttribute("name",attrValue);
			} else {
				getElement().removeAttribute("name");
			}
		}
	}

	/**
	 * Returns the Vector the inherited registry keeps under ONACTIVEGAINED. handleEvent calls this
	 * and skips dispatch when it is null.
	 */
	public Vector getActiveGainedListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * The listener type here, IActiveListener, is the type handleEvent casts to when it dispatches
	 * ONACTIVEGAINED.
	 */
	public void addActiveGainedListener(com.obnonor.xfc.listeners.IActiveListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Removal goes through the inherited registry under the same constant that
	 * addActiveGainedListener used.
	 */
	public void removeActiveGainedListener(com.obnonor.xfc.listeners.IActiveListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * Listener list for ONACTIVELOST. It is kept separately from the gained list although both use
	 * IActiveListener.
	 */
	public Vector getActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}
	
	/**
	 * Registers under ONACTIVELOST. A listener added only to the gained list is not called for
	 * this event.
	 */
	public void addActiveLostListener(com.obnonor.xfc.listeners.IActiveListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONACTIVELOST);
		}
	}

	/**
	 * Removes from the ONACTIVELOST list only.
	 */
	public void removeActiveLostListener(com.obnonor.xfc.listeners.IActiveListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONACTIVELOST);
		}
	}
	/**
	 * Listener list for ONBEFOREACTIVELOST, which handleEvent dispatches as a
	 * BeforeActiveLostEvent.
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/**
	 * Takes IBeforeActiveLostListener, matching the cast handleEvent applies for this constant.
	 */
	public void addBeforeActiveLostListener(com.obnonor.xfc.listeners.IBeforeActiveLostListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Unregisters from ONBEFOREACTIVELOST.
	 */
	public void removeBeforeActiveLostListener(com.obnonor.xfc.listeners.IBeforeActiveLostListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONBEFOREACTIVELOST);
		}
	}
	/**
	 * Listener list for ONCOMMAND. handleEvent wraps this event in a TextEvent, the same event
	 * class used for edit and text-change events.
	 */
	public Vector getCommandListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCOMMAND);
		}
	}
	
	/**
	 * Takes ITextListener. That interface also serves the edit and text-change lists, so one
	 * object can sit in all three.
	 */
	public void addCommandListener(com.obnonor.xfc.listeners.ITextListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONCOMMAND);
		}
	}

	/**
	 * Removes from ONCOMMAND only.
	 */
	public void removeCommandListener(com.obnonor.xfc.listeners.ITextListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONCOMMAND);
		}
	}
	/**
	 * Listener list for ONCONTEXTMENU, dispatched as ContextMenuEvent.
	 */
	public Vector getContextMenuListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}
	
	/**
	 * Takes IContextMenuListener, matching the cast in handleEvent.
	 */
	public void addContextMenuListener(com.obnonor.xfc.listeners.IContextMenuListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Unregisters from ONCONTEXTMENU.
	 */
	public void removeContextMenuListener(com.obnonor.xfc.listeners.IContextMenuListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONCONTEXTMENU);
		}
	}
	/**
	 * Listener list for ONCREATE, dispatched as CreateEvent.
	 */
	public Vector getCreateListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}
	
	/**
	 * Takes ICreateListener.
	 */
	public void addCreateListener(com.obnonor.xfc.listeners.ICreateListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONCREATE);
		}
	}

	/**
	 * Unregisters from ONCREATE.
	 */
	public void removeCreateListener(com.obnonor.xfc.listeners.ICreateListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONCREATE);
		}
	}
	/**
	 * Listener list for ONDOUBLECLICK. This event is delivered as a MouseEvent, like the six mouse
	 * events further down.
	 */
	public Vector getDoubleClickListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	
	/**
	 * Takes IMouseListener, so a double-click handler has the same shape as a mouse-button
	 * handler.
	 */
	public void addDoubleClickListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Unregisters from ONDOUBLECLICK.
	 */
	public void removeDoubleClickListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONDOUBLECLICK);
		}
	}
	/**
	 * Listener list for ONDRAGDROP, dispatched as DragDropEvent.
	 */
	public Vector getDragDropListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}
	
	/**
	 * Takes IDragDropListener.
	 */
	public void addDragDropListener(com.obnonor.xfc.listeners.IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONDRAGDROP);
		}
	}

	/**
	 * Unregisters from ONDRAGDROP.
	 */
	public void removeDragDropListener(com.obnonor.xfc.listeners.IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONDRAGDROP);
		}
	}
	/**
	 * Listener list for ONDRAGEND, dispatched as DragEndEvent.
	 */
	public Vector getDragEndListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}
	
	/**
	 * Takes IDragEndListener.
	 */
	public void addDragEndListener(com.obnonor.xfc.listeners.IDragEndListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONDRAGEND);
		}
	}

	/**
	 * Unregisters from ONDRAGEND.
	 */
	public void removeDragEndListener(com.obnonor.xfc.listeners.IDragEndListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONDRAGEND);
		}
	}
	/**
	 * Listener list for ONDRAGSTART, dispatched as DragStartEvent.
	 */
	public Vector getDragStartListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}
	
	/**
	 * Takes IDragStartListener.
	 */
	public void addDragStartListener(com.obnonor.xfc.listeners.IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONDRAGSTART);
		}
	}

	/**
	 * Unregisters from ONDRAGSTART.
	 */
	public void removeDragStartListener(com.obnonor.xfc.listeners.IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONDRAGSTART);
		}
	}
	/**
	 * Listener list for ONEDIT, delivered as a TextEvent.
	 */
	public Vector getEditListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONEDIT);
		}
	}
	
	/**
	 * Takes ITextListener, the interface the command and text-change lists also use.
	 */
	public void addEditListener(com.obnonor.xfc.listeners.ITextListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONEDIT);
		}
	}

	/**
	 * Unregisters from ONEDIT.
	 */
	public void removeEditListener(com.obnonor.xfc.listeners.ITextListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONEDIT);
		}
	}
	/**
	 * Listener list for ONKEYCHAR. All three key lists receive a KeyEvent.
	 */
	public Vector getKeyCharListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYCHAR);
		}
	}
	
	/**
	 * Takes IKeyListener.
	 */
	public void addKeyCharListener(com.obnonor.xfc.listeners.IKeyListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONKEYCHAR);
		}
	}

	/**
	 * Unregisters from ONKEYCHAR.
	 */
	public void removeKeyCharListener(com.obnonor.xfc.listeners.IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONKEYCHAR);
		}
	}
	/**
	 * Listener list for ONKEYDOWN.
	 */
	public Vector getKeyDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYDOWN);
		}
	}
	
	/**
	 * Takes IKeyListener for key-down events.
	 */
	public void addKeyDownListener(com.obnonor.xfc.listeners.IKeyListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONKEYDOWN);
		}
	}

	/**
	 * Unregisters from ONKEYDOWN.
	 */
	public void removeKeyDownListener(com.obnonor.xfc.listeners.IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONKEYDOWN);
		}
	}
	/**
	 * Listener list for ONKEYUP.
	 */
	public Vector getKeyUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYUP);
		}
	}
	
	/**
	 * Takes IKeyListener for key-up events.
	 */
	public void addKeyUpListener(com.obnonor.xfc.listeners.IKeyListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONKEYUP);
		}
	}

	/**
	 * Unregisters from ONKEYUP.
	 */
	public void removeKeyUpListener(com.obnonor.xfc.listeners.IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONKEYUP);
		}
	}
	/**
	 * Listener list for ONMOUSEDOWN, delivered as a MouseEvent.
	 */
	public Vector getMouseDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}
	
	/**
	 * Takes IMouseListener.
	 */
	public void addMouseDownListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Unregisters from ONMOUSEDOWN.
	 */
	public void removeMouseDownListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEDOWN);
		}
	}
	/**
	 * Listener list for ONMOUSEDRAG.
	 */
	public Vector getMouseDragListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}
	
	/**
	 * Takes IMouseListener for drag motion. This is separate from the drag-start, drag-end and
	 * drag-drop lists.
	 */
	public void addMouseDragListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Unregisters from ONMOUSEDRAG.
	 */
	public void removeMouseDragListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEDRAG);
		}
	}
	/**
	 * Listener list for ONMOUSEMOVE.
	 */
	public Vector getMouseMoveListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}
	
	/**
	 * Takes IMouseListener.
	 */
	public void addMouseMoveListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Unregisters from ONMOUSEMOVE.
	 */
	public void removeMouseMoveListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEMOVE);
		}
	}
	/**
	 * Listener list for ONMOUSEOUT.
	 */
	public Vector getMouseOutListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}
	
	/**
	 * Takes IMouseListener.
	 */
	public void addMouseOutListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Unregisters from ONMOUSEOUT.
	 */
	public void removeMouseOutListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEOUT);
		}
	}
	/**
	 * Listener list for ONMOUSEOVER.
	 */
	public Vector getMouseOverListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}
	
	/**
	 * Takes IMouseListener.
	 */
	public void addMouseOverListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Unregisters from ONMOUSEOVER.
	 */
	public void removeMouseOverListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEOVER);
		}
	}
	/**
	 * Listener list for ONMOUSEUP.
	 */
	public Vector getMouseUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}
	
	/**
	 * Takes IMouseListener.
	 */
	public void addMouseUpListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONMOUSEUP);
		}
	}

	/**
	 * Unregisters from ONMOUSEUP.
	 */
	public void removeMouseUpListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONMOUSEUP);
		}
	}
	/**
	 * Listener list for ONTEXTCHANGE, delivered as a TextEvent.
	 */
	public Vector getTextChangeListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONTEXTCHANGE);
		}
	}
	
	/**
	 * Takes ITextListener.
	 */
	public void addTextChangeListener(com.obnonor.xfc.listeners.ITextListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener,EventType.ONTEXTCHANGE);
		}
	}

	/**
	 * Unregisters from ONTEXTCHANGE.
	 */
	public void removeTextChangeListener(com.obnonor.xfc.listeners.ITextListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener,EventType.ONTEXTCHANGE);
		}
	}

	/**
	 * Whole-text lookup through OvertypeTextCursorType.findType.
	 */
	public OvertypeTextCursorType getOvertypeTextCursor() {
		synchronized(getDomLockObject()) {
			return OvertypeTextCursorType.findType(getElement().getAttribute("overtypeTextCursor"));
		}
	}

	/**
	 * Stores toString(), or removes overtypeTextCursor for null.
	 */
	public void setOvertypeTextCursor(OvertypeTextCursorType overtypeTextCursor) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (overtypeTextCursor != null) {
				attrValue = String.valueOf(overtypeTextCursor);
			}
			if (attrValue != null) {
				getElement().setAttribute("overtypeTextCursor",attrValue);
			} else {
				getElement().removeAttribute("overtypeTextCursor");
			}
		}
	}

	/**
	 * Splits padding on spaces into MeasureType values, the same way the border lists are read.
	 * For example, "p1 p2" gives a two-element array.
	 */
	public MeasureType[] getPadding() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("padding");
			java.util.StringTokenizer tok = new java.util.StringTokenizer(value," ");
			int count = tok.countTokens();
			MeasureType[] result = new MeasureType[count];
			for (int i=0;i<count;i++) {
				String valuei = tok.nextToken();
				result[i] = MeasureType.findType(valuei);
			}
			return result;
		}
	}

	/**
	 * Single padding value written as the whole list. A following getPadding returns one entry.
	 */
	public void setPadding(MeasureType padding) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (padding != null) {
				attrValue = String.valueOf(padding);
			}
			if (attrValue != null) {
				getElement().setAttribute("padding",attrValue);
			} else {
				getElement().removeAttribute("padding");
			}
		}
	}

	/**
	 * Array form for padding. Null removes the attribute, and an empty array writes an empty
	 * string.
	 */
	public void setPadding(MeasureType[] padding) {
		if (padding == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("padding");
				return;						
			}
		}
		// Five or more values throw IllegalArgumentException before the lock is taken, leaving the
		// stored padding unchanged.
		if (padding.length>4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized(getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			for (int i=0;i<padding.length;i++) {
				if (i>0) {
					sb.append(" ");
				}
				sb.append(String.valueOf(padding[i]));
			}
			getElement().setAttribute("padding",sb.toString());
		}
	}

	/**
	 * Resolves the popup attribute, stored as '#' plus an id, to a component through the inherited
	 * findComponent.
	 */
	public Component getPopup() {
		synchronized(getDomLockObject()) {
			String refId = getElement().getAttribute("popup");
			// A length greater than 1 requires at least one character after the leading mark. Both
			// "#" and null return null without a lookup.
			if (refId != null && refId.length()>1) {
				// substring(1) drops the first character whatever it is. For example, "#menu1"
				// looks up menu1.
				return findComponent(refId.substring(1));
			}
			return null;
		}
	}

	/**
	 * Stores a reference, not the component itself. The popup is found again by id when getPopup
	 * runs, so a component whose id changes later no longer matches.
	 */
	public void setPopup(Component popup) {
		synchronized(getDomLockObject()) {
			// A null popup throws NullPointerException here. A popup whose getId() returns null is
			// written as "#null" by string concatenation.
			String attrValue = "#"+popup.getId();
			getElement().setAttribute("popup",attrValue);
		}
	}

	/**
	 * Removes the popup reference. getPopup then returns null once the attribute read no longer
	 * gives text longer than one character.
	 */
	public void clearPopup() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("popup");
		}
	}

	/**
	 * Boolean parsing of popupVisible. Absence reads as false.
	 */
	public boolean getPopupVisible() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	/**
	 * Writes true or false into popupVisible.
	 */
	public void setPopupVisible(boolean popupVisible) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(popupVisible);
			getElement().setAttribute("popupVisible",attrValue);
		}
	}

	/**
	 * Removes popupVisible.
	 */
	public void clearPopupVisible() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("popupVisible");
		}
	}

	/**
	 * Kept as a String, unlike the int-valued index properties, so its text is returned without
	 * parsing.
	 */
	public String getTabOrder() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tabOrder");
		}
	}

	/**
	 * Null removes tabOrder. Other text is stored verbatim.
	 */
	public void setTabOrder(String tabOrder) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (tabOrder != null) {
				attrValue = String.valueOf(tabOrder);
			}
			if (attrValue != null) {
				getElement().setAttribute("tabOrder",attrValue);
			} else {
				getElement().removeAttribute("tabOrder");
			}
		}
	}

	/**
	 * Returns the text attribute unparsed. This string is separate from the value attribute read
	 * by getValue.
	 */
	public String getText() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("text");
		}
	}

	/**
	 * Null removes text. An empty string writes an empty attribute instead.
	 */
	public void setText(String text) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (text != null) {
				attrValue = String.valueOf(text);
			}
			if (attrValue != null) {
				getElement().setAttribute("text",attrValue);
			} else {
				getElement().removeAttribute("text");
			}
		}
	}

	/**
	 * Whole-text lookup through TextDecorationType.findType.
	 */
	public TextDecorationType getTextDecoration() {
		synchronized(getDomLockObject()) {
			return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
		}
	}

	/**
	 * Stores toString(), or removes textDecoration for null.
	 */
	public void setTextDecoration(TextDecorationType textDecoration) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (textDecoration != null) {
				attrValue = String.valueOf(textDecoration);
			}
			if (attrValue != null) {
				getElement().setAttribute("textDecoration",attrValue);
			} else {
				getElement().removeAttribute("textDecoration");
			}
		}
	}

	/**
	 * Whole-text lookup through TextEntryModeType.findType.
	 */
	public TextEntryModeType getTextEntryMode() {
		synchronized(getDomLockObject()) {
			return TextEntryModeType.findType(getElement().getAttribute("textEntryMode"));
		}
	}

	/**
	 * Stores the mode's toString(). Null removes textEntryMode.
	 */
	public void setTextEntryMode(TextEntryModeType textEntryMode) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (textEntryMode != null) {
				attrValue = String.valueOf(textEntryMode);
			}
			if (attrValue != null) {
				getElement().setAttribute("textEntryMode",attrValue);
			} else {
				getElement().removeAttribute("textEntryMode");
			}
		}
	}

	/**
	 * Boolean parsing of toggleableTextEntryMode. Absence reads as false.
	 */
	public boolean getToggleableTextEntryMode() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("toggleableTextEntryMode")).booleanValue();
		}
	}

	/**
	 * Writes true or false.
	 */
	public void setToggleableTextEntryMode(boolean toggleableTextEntryMode) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(toggleableTextEntryMode);
			getElement().setAttribute("toggleableTextEntryMode",attrValue);
		}
	}

	/**
	 * Removes toggleableTextEntryMode.
	 */
	public void clearToggleableTextEntryMode() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("toggleableTextEntryMode");
		}
	}

	/**
	 * Returns the tooltip text. How it is rendered depends on the separate tooltipFormat
	 * attribute.
	 */
	public String getTooltip() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}

	/**
	 * Null removes tooltip. Otherwise the text is stored as given.
	 */
	public void setTooltip(String tooltip) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (tooltip != null) {
				attrValue = String.valueOf(tooltip);
			}
			if (attrValue != null) {
				getElement().setAttribute("tooltip",attrValue);
			} else {
				getElement().removeAttribute("tooltip");
			}
		}
	}

	/**
	 * Whole-text lookup through TooltipFormatType.findType.
	 */
	public TooltipFormatType getTooltipFormat() {
		synchronized(getDomLockObject()) {
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}

	/**
	 * Stores toString(), or removes tooltipFormat for null.
	 */
	public void setTooltipFormat(TooltipFormatType tooltipFormat) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (tooltipFormat != null) {
				attrValue = String.valueOf(tooltipFormat);
			}
			if (attrValue != null) {
				getElement().setAttribute("tooltipFormat",attrValue);
			} else {
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}

	/**
	 * Returns the value attribute unparsed. It is independent of the text attribute.
	 */
	public String getValue() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("value");
		}
	}

	/**
	 * Null removes value. An empty string is stored as an empty attribute.
	 */
	public void setValue(String value) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (value != null) {
				attrValue = String.valueOf(value);
			}
			if (attrValue != null) {
				getElement().setAttribute("value",attrValue);
			} else {
				getElement().removeAttribute("value");
			}
		}
	}

	/**
	 * Whole-text lookup through VerticalAlignmentType.findType.
	 */
	public VerticalAlignmentType getVerticalAlignment() {
		synchronized(getDomLockObject()) {
			return VerticalAlignmentType.findType(getElement().getAttribute("verticalAlignment"));
		}
	}

	/**
	 * Stores toString(), or removes verticalAlignment for null.
	 */
	public void setVerticalAlignment(VerticalAlignmentType verticalAlignment) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (verticalAlignment != null) {
				attrValue = String.valueOf(verticalAlignment);
			}
			if (attrValue != null) {
				getElement().setAttribute("verticalAlignment",attrValue);
			} else {
				getElement().removeAttribute("verticalAlignment");
			}
		}
	}

	/**
	 * Boolean parsing of visible. A missing attribute reads as false, the same as an explicit
	 * false.
	 */
	public boolean getVisible() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}

	/**
	 * Writes true or false into visible.
	 */
	public void setVisible(boolean visible) {
		synchronized(getDomLockObject()) {
			String attrValue = String.valueOf(visible);
			getElement().setAttribute("visible",attrValue);
		}
	}

	/**
	 * Removes visible. getVisible then reports false.
	 */
	public void clearVisible() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("visible");
		}
	}

	/**
	 * Single MeasureType parsed from the whole width text.
	 */
	public MeasureType getWidth() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("width"));
		}
	}

	/**
	 * Stores the width's toString(). Null removes width.
	 */
	public void setWidth(MeasureType width) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (width != null) {
				attrValue = String.valueOf(width);
			}
			if (attrValue != null) {
				getElement().setAttribute("width",attrValue);
			} else {
				getElement().removeAttribute("width");
			}
		}
	}

	/**
	 * Single MeasureType parsed from x.
	 */
	public MeasureType getX() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("x"));
		}
	}

	/**
	 * Stores toString(), or removes x for null.
	 */
	public void setX(MeasureType x) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (x != null) {
				attrValue = String.valueOf(x);
			}
			if (attrValue != null) {
				getElement().setAttribute("x",attrValue);
			} else {
				getElement().removeAttribute("x");
			}
		}
	}

	/**
	 * Single MeasureType parsed from y.
	 */
	public MeasureType getY() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("y"));
		}
	}

	/**
	 * Stores toString(), or removes y for null.
	 */
	public void setY(MeasureType y) {
		synchronized(getDomLockObject()) {
			String attrValue = null;
			if (y != null) {
				attrValue = String.valueOf(y);
			}
			if (attrValue != null) {
				getElement().setAttribute("y",attrValue);
			} else {
				getElement().removeAttribute("y");
			}
		}
	}

	/**
	 * Scans the children in order and returns the first ListBox, or null when there are no
	 * children or none is a ListBox. After setTree has replaced a ListBox, this returns null
	 * unless another ListBox remains.
	 */
	public com.obnonor.xfc.components.ListBox getListBox() {
		synchronized(getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				for (int i=0;i<children.length;i++) {
					if (children[i] instanceof com.obnonor.xfc.components.ListBox) {
						return (com.obnonor.xfc.components.ListBox)children[i];
					}
				}
			}
			return null;
		}
	}

	/**
	 * Any of ListBox, Tree, Table or TreeTable counts as the slot being filled. The first child of
	 * those four types is replaced, whichever of them it is. For example, with children [Tree,
	 * ListBox], the Tree at index 0 is replaced and the existing ListBox is kept.
	 */
	public void setListBox(com.obnonor.xfc.components.ListBox child) {
		synchronized(getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				for (int i=0;i<children.length;i++) {
					if (children[i] instanceof com.obnonor.xfc.components.ListBox) {
						// The return right after the replacement means at most one child changes
						// per call, even if several children of the four types exist.
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.Tree) {
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.Table) {
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.TreeTable) {
						replaceComponent(children[i],child);
						return;
					}
				}
			}
			// Reached only when no child has one of the four types, or there are no children. The
			// new child is then appended through the inherited add.
			super.add(child);
		}
	}

	/**
	 * Delegates to the inherited remove without checking that the argument is currently a child.
	 */
	public void removeListBox(com.obnonor.xfc.components.ListBox child) {
		synchronized(getDomLockObject()) {
			super.remove(child);
		}
	}

	/**
	 * Returns the first Tree child in order, or null. A ListBox, Table or TreeTable in the slot is
	 * not returned here.
	 */
	public com.obnonor.xfc.components.Tree getTree() {
		synchronized(getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				for (int i=0;i<children.length;i++) {
					if (children[i] instanceof com.obnonor.xfc.components.Tree) {
						return (com.obnonor.xfc.components.Tree)children[i];
					}
				}
			}
			return null;
		}
	}

	/**
	 * Uses the same slot rule as setListBox. The first ListBox, Tree, Table or TreeTable child is
	 * swapped for the tree, and if there is none the tree is appended.
	 */
	public void setTree(com.obnonor.xfc.components.Tree child) {
		synchronized(getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				for (int i=0;i<children.length;i++) {
					if (children[i] instanceof com.obnonor.xfc.components.ListBox) {
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.Tree) {
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.Table) {
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.TreeTable) {
						replaceComponent(children[i],child);
						return;
					}
				}
			}
			// Appends only after the scan has found none of the four types.
			super.add(child);
		}
	}

	/**
	 * Delegates removal to the inherited remove.
	 */
	public void removeTree(com.obnonor.xfc.components.Tree child) {
		synchronized(getDomLockObject()) {
			super.remove(child);
		}
	}

	/**
	 * Returns the first Table child in order, or null.
	 */
	public com.obnonor.xfc.components.Table getTable() {
		synchronized(getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				for (int i=0;i<children.length;i++) {
					if (children[i] instanceof com.obnonor.xfc.components.Table) {
						return (com.obnonor.xfc.components.Table)children[i];
					}
				}
			}
			return null;
		}
	}

	/**
	 * Fills the shared slot. For example, with children [Table, Tree], the Table at index 0 is
	 * replaced, and the Tree stays as a second child of the four types.
	 */
	public void setTable(com.obnonor.xfc.components.Table child) {
		synchronized(getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				for (int i=0;i<children.length;i++) {
					if (children[i] instanceof com.obnonor.xfc.components.ListBox) {
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.Tree) {
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.Table) {
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.TreeTable) {
						replaceComponent(children[i],child);
						return;
					}
				}
			}
			// Append path used when no existing child has one of the four types.
			super.add(child);
		}
	}

	/**
	 * Delegates removal to the inherited remove.
	 */
	public void removeTable(com.obnonor.xfc.components.Table child) {
		synchronized(getDomLockObject()) {
			super.remove(child);
		}
	}

	/**
	 * Returns the first TreeTable child in order, or null. Because TreeTable is tested by its own
	 * instanceof check, a TreeTable child is found here whatever its relation to Tree or Table.
	 */
	public com.obnonor.xfc.components.TreeTable getTreeTable() {
		synchronized(getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				for (int i=0;i<children.length;i++) {
					if (children[i] instanceof com.obnonor.xfc.components.TreeTable) {
						return (com.obnonor.xfc.components.TreeTable)children[i];
					}
				}
			}
			return null;
		}
	}

	/**
	 * Same first-match replacement over the four types as the other slot setters, appending when
	 * none is present.
	 */
	public void setTreeTable(com.obnonor.xfc.components.TreeTable child) {
		synchronized(getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				for (int i=0;i<children.length;i++) {
					if (children[i] instanceof com.obnonor.xfc.components.ListBox) {
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.Tree) {
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.Table) {
						replaceComponent(children[i],child);
						return;
					}
					if (children[i] instanceof com.obnonor.xfc.components.TreeTable) {
						replaceComponent(children[i],child);
						return;
					}
				}
			}
			// Append path used when the slot is empty.
			super.add(child);
		}
	}

	/**
	 * Delegates removal to the inherited remove.
	 */
	public void removeTreeTable(com.obnonor.xfc.components.TreeTable child) {
		synchronized(getDomLockObject()) {
			super.remove(child);
		}
	}

	/**
	 * Converts the event parameter to an EventType, builds one event object of the class that
	 * matches the listener interface, and calls the registered listeners in Vector order. If the
	 * type is known but no list exists, nothing happens and the superclass is not consulted.
	 */
	public void handleEvent(Application application,IEventParameters parameters) {
		Object event = null;
		// EventType.findType maps the text of the event parameter. A result matching none of the
		// constants below, including null, reaches the final else branch.
		EventType eventType = EventType.findType(parameters.getParameter("event"));
		// The constants are compared with ==, so the chain relies on findType returning those same
		// constant objects.
		if (eventType == EventType.ONACTIVEGAINED) {
			Vector listeners = getActiveGainedListeners();
			// A null list means no listener was registered for this type. Dispatch is skipped and
			// no event object is built.
			if (listeners != null) {
				// One ActiveEvent is built per dispatch and shared by every listener in the list,
				// so a change one listener makes to it is visible to the listeners after it.
				event = new ActiveEvent(parameters,application);
				// Loops by index over the Vector returned by the getter. The lock is released
				// before the loop starts, because the getter's synchronized block has already
				// ended.
				for (int i=0;i<listeners.size();i++) {
					((IActiveListener)listeners.elementAt(i)).processEvent((ActiveEvent)event);
				}
			}
		} else if (eventType == EventType.ONACTIVELOST) {
			// The lost case builds the same ActiveEvent class as the gained case. The two differ
			// only in which list is called.
			Vector listeners = getActiveLostListeners();
			if (listeners != null) {
				event = new ActiveEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IActiveListener)listeners.elementAt(i)).processEvent((ActiveEvent)event);
				}
			}
		} else if (eventType == EventType.ONBEFOREACTIVELOST) {
			// Builds a BeforeActiveLostEvent and casts each entry to IBeforeActiveLostListener.
			Vector listeners = getBeforeActiveLostListeners();
			if (listeners != null) {
				event = new BeforeActiveLostEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent((BeforeActiveLostEvent)event);
				}
			}
		} else if (eventType == EventType.ONCOMMAND) {
			// Command events are delivered as a TextEvent to ITextListener entries.
			Vector listeners = getCommandListeners();
			if (listeners != null) {
				event = new TextEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((ITextListener)listeners.elementAt(i)).processEvent((TextEvent)event);
				}
			}
		} else if (eventType == EventType.ONCONTEXTMENU) {
			// Builds a ContextMenuEvent for the context-menu list.
			Vector listeners = getContextMenuListeners();
			if (listeners != null) {
				event = new ContextMenuEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IContextMenuListener)listeners.elementAt(i)).processEvent((ContextMenuEvent)event);
				}
			}
		} else if (eventType == EventType.ONCREATE) {
			// Builds a CreateEvent for the create list.
			Vector listeners = getCreateListeners();
			if (listeners != null) {
				event = new CreateEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((ICreateListener)listeners.elementAt(i)).processEvent((CreateEvent)event);
				}
			}
		} else if (eventType == EventType.ONDOUBLECLICK) {
			// Double click is delivered as a MouseEvent, the same class as the mouse-button and
			// motion cases.
			Vector listeners = getDoubleClickListeners();
			if (listeners != null) {
				event = new MouseEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)event);
				}
			}
		} else if (eventType == EventType.ONDRAGDROP) {
			// Builds a DragDropEvent for the drag-drop list.
			Vector listeners = getDragDropListeners();
			if (listeners != null) {
				event = new DragDropEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IDragDropListener)listeners.elementAt(i)).processEvent((DragDropEvent)event);
				}
			}
		} else if (eventType == EventType.ONDRAGEND) {
			// Builds a DragEndEvent for the drag-end list.
			Vector listeners = getDragEndListeners();
			if (listeners != null) {
				event = new DragEndEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IDragEndListener)listeners.elementAt(i)).processEvent((DragEndEvent)event);
				}
			}
		} else if (eventType == EventType.ONDRAGSTART) {
			// Builds a DragStartEvent for the drag-start list.
			Vector listeners = getDragStartListeners();
			if (listeners != null) {
				event = new DragStartEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IDragStartListener)listeners.elementAt(i)).processEvent((DragStartEvent)event);
				}
			}
		} else if (eventType == EventType.ONEDIT) {
			// Edit events share the TextEvent class with the command and text-change cases.
			Vector listeners = getEditListeners();
			if (listeners != null) {
				event = new TextEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((ITextListener)listeners.elementAt(i)).processEvent((TextEvent)event);
				}
			}
		} else if (eventType == EventType.ONKEYCHAR) {
			// The three key cases, char, down and up, each build a KeyEvent for their own list.
			Vector listeners = getKeyCharListeners();
			if (listeners != null) {
				event = new KeyEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IKeyListener)listeners.elementAt(i)).processEvent((KeyEvent)event);
				}
			}
		} else if (eventType == EventType.ONKEYDOWN) {
			Vector listeners = getKeyDownListeners();
			if (listeners != null) {
				event = new KeyEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IKeyListener)listeners.elementAt(i)).processEvent((KeyEvent)event);
				}
			}
		} else if (eventType == EventType.ONKEYUP) {
			Vector listeners = getKeyUpListeners();
			if (listeners != null) {
				event = new KeyEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IKeyListener)listeners.elementAt(i)).processEvent((KeyEvent)event);
				}
			}
		} else if (eventType == EventType.ONMOUSEDOWN) {
			// The six mouse cases from here to mouse-up build a MouseEvent and call their own
			// IMouseListener list.
			Vector listeners = getMouseDownListeners();
			if (listeners != null) {
				event = new MouseEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)event);
				}
			}
		} else if (eventType == EventType.ONMOUSEDRAG) {
			Vector listeners = getMouseDragListeners();
			if (listeners != null) {
				event = new MouseEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)event);
				}
			}
		} else if (eventType == EventType.ONMOUSEMOVE) {
			Vector listeners = getMouseMoveListeners();
			if (listeners != null) {
				event = new MouseEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)event);
				}
			}
		} else if (eventType == EventType.ONMOUSEOUT) {
			Vector listeners = getMouseOutListeners();
			if (listeners != null) {
				event = new MouseEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)event);
				}
			}
		} else if (eventType == EventType.ONMOUSEOVER) {
			Vector listeners = getMouseOverListeners();
			if (listeners != null) {
				event = new MouseEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)event);
				}
			}
		} else if (eventType == EventType.ONMOUSEUP) {
			Vector listeners = getMouseUpListeners();
			if (listeners != null) {
				event = new MouseEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)event);
				}
			}
		} else if (eventType == EventType.ONTEXTCHANGE) {
			// Text-change events are delivered as a TextEvent to the ITextListener entries.
			Vector listeners = getTextChangeListeners();
			if (listeners != null) {
				event = new TextEvent(parameters,application);
				for (int i=0;i<listeners.size();i++) {
					((ITextListener)listeners.elementAt(i)).processEvent((TextEvent)event);
				}
			}
		} 
		else {
			// Any event type not named above is passed to Component.handleEvent with the same
			// application and parameters.
			super.handleEvent(application,parameters);
		}
	}}
