/*
 * Presents a label as a typed view over one XML element: each getter reads one attribute and
 * converts it to a String, boolean, int, lookup type or referenced Component, and each setter
 * turns its argument back into text and writes or removes that attribute. Every accessor and every
 * listener registration runs inside synchronized(getDomLockObject()). As a result, element reads
 * and writes are serialized with any other code that holds the same lock object. Listeners are
 * kept per EventType through the inherited addEventListener, removeEventListener and
 * getEventListeners. handleEvent later reads the "event" parameter, builds the matching event
 * object and calls each registered listener in Vector index order. Event types not handled here
 * are passed to Component.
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
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TextSelectionPolicyType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields. Every property lives in the element given to setElement, and the listener
 * lists are kept by the inherited event methods, so this class is only conversion and locking
 * around those.
 */
public class Label extends Component {

	/**
	 * Package-private constructor that adopts an existing element as it is and writes no
	 * attributes. Every getter therefore reports whatever that element already holds.
	 */
	Label(Element element) {
		super.setElement(element);
	}
	
	/**
	 * Builds a new node tagged "label" with the inherited createElement and hands it to the
	 * wrapping constructor. No attribute is written here.
	 */
	public Label() {
		this(createElement("label"));
	}
	
	/**
	 * Returns the raw attribute text without conversion. The lock only keeps this read from
	 * interleaving with a setter that uses the same lock object.
	 */
	public String getAccessibleName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("accessibleName");
		}
	}
	
	/**
	 * A null argument removes the attribute instead of storing text. For a non-null String,
	 * String.valueOf returns that same string, so it is written unchanged.
	 */
	public void setAccessibleName(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("accessibleName",strVal);
			} else {
				getElement().removeAttribute("accessibleName");
			}
		}
	}
	
	/**
	 * Passes the raw attribute text to AlignHorizontalType.findType. What comes back for missing
	 * or unrecognized text is decided by findType, not by this method.
	 */
	public AlignHorizontalType getAlignHorizontal() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("alignHorizontal");
			return AlignHorizontalType.findType(retVal);
		}
	}
	
	/**
	 * String.valueOf calls the value's toString, and that text is what gets stored.
	 * getAlignHorizontal returns the same value only as far as findType maps that text back to it.
	 * A null argument removes the attribute.
	 */
	public void setAlignHorizontal(AlignHorizontalType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("alignHorizontal",strVal);
			} else {
				getElement().removeAttribute("alignHorizontal");
			}
		}
	}
	
	public AlignVerticalType getAlignVertical() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("alignVertical");
			return AlignVerticalType.findType(retVal);
		}
	}
	
	public void setAlignVertical(AlignVerticalType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("alignVertical",strVal);
			} else {
				getElement().removeAttribute("alignVertical");
			}
		}
	}
	
	/**
	 * Boolean.valueOf gives true only for the text "true" in any letter case. Any other text, and
	 * a null read for a missing attribute, gives false. So after clearAutoWrap this returns false,
	 * the same as after setAutoWrap(false).
	 */
	public boolean getAutoWrap() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("autoWrap");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	/**
	 * Always writes "true" or "false". Because the parameter is a primitive, there is no null path
	 * that removes the attribute; clearAutoWrap is the only way to do that.
	 */
	public void setAutoWrap(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("autoWrap",strVal);
		}
	}
	
	/**
	 * Leaves the element with no autoWrap attribute. As a result, getAutoWrap cannot tell this
	 * state apart from an explicit false.
	 */
	public void clearAutoWrap() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("autoWrap");
		}
	}
	
	public String getBgColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("bgColor");
		}
	}
	
	/**
	 * The color text is stored exactly as given; no format is checked here. A value such as
	 * "#FF0000" or a color name reaches the element unchanged, and null removes the attribute.
	 */
	public void setBgColor(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("bgColor",strVal);
			} else {
				getElement().removeAttribute("bgColor");
			}
		}
	}
	
	public String getBorderColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("borderColor");
		}
	}
	
	/**
	 * Same store-or-remove rule as setBgColor, applied to the separate borderColor attribute.
	 * Neither setter touches the other's attribute.
	 */
	public void setBorderColor(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("borderColor",strVal);
			} else {
				getElement().removeAttribute("borderColor");
			}
		}
	}
	
	/**
	 * Kept as plain text rather than a number or lookup type, so this method neither parses nor
	 * validates it.
	 */
	public String getBorderCorner() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("borderCorner");
		}
	}
	
	public void setBorderCorner(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("borderCorner",strVal);
			} else {
				getElement().removeAttribute("borderCorner");
			}
		}
	}
	
	/**
	 * Same lookup pattern as getAlignHorizontal, using BorderPositionType.findType on the raw
	 * text.
	 */
	public BorderPositionType getBorderPosition() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("borderPosition");
			return BorderPositionType.findType(retVal);
		}
	}
	
	public void setBorderPosition(BorderPositionType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("borderPosition",strVal);
			} else {
				getElement().removeAttribute("borderPosition");
			}
		}
	}
	
	public BorderStyleType getBorderStyle() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("borderStyle");
			return BorderStyleType.findType(retVal);
		}
	}
	
	/**
	 * The stored text is BorderStyleType's toString form. getBorderStyle relies on
	 * BorderStyleType.findType to turn it back into a value.
	 */
	public void setBorderStyle(BorderStyleType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("borderStyle",strVal);
			} else {
				getElement().removeAttribute("borderStyle");
			}
		}
	}
	
	/**
	 * Unlike width and height, borderWidth is kept as text. A value such as "2" is returned
	 * without parsing, so this getter cannot throw a NumberFormatException.
	 */
	public String getBorderWidth() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("borderWidth");
		}
	}
	
	public void setBorderWidth(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("borderWidth",strVal);
			} else {
				getElement().removeAttribute("borderWidth");
			}
		}
	}
	
	/**
	 * Reads the attribute named "class", not "styleClass". Code that reads the element directly
	 * must use that name.
	 */
	public String getStyleClass() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("class");
		}
	}
	
	/**
	 * Writes to or removes the "class" attribute. A null argument removes it, which also makes
	 * getStyleClass read a missing attribute.
	 */
	public void setStyleClass(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("class",strVal);
			} else {
				getElement().removeAttribute("class");
			}
		}
	}
	
	/**
	 * Integer.parseInt on the raw text: "3" gives 3. Text such as "3.0" or "abc", or a null read
	 * for a missing attribute, throws NumberFormatException, so reading after clearColumnSpan can
	 * throw.
	 */
	public int getColumnSpan() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("columnSpan");
			return Integer.parseInt(retVal);
		}
	}
	
	/**
	 * Writes the decimal form: 2 becomes "2" and -1 becomes "-1". No range check is made, so zero
	 * or negative spans are stored as given.
	 */
	public void setColumnSpan(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("columnSpan",strVal);
		}
	}
	
	/**
	 * Removes the attribute completely. getColumnSpan then parses whatever the element returns for
	 * a missing attribute.
	 */
	public void clearColumnSpan() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("columnSpan");
		}
	}
	
	public CursorType getCursor() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("cursor");
			return CursorType.findType(retVal);
		}
	}
	
	/**
	 * A null argument removes the cursor attribute. Otherwise the CursorType's toString text is
	 * stored for getCursor to look up again.
	 */
	public void setCursor(CursorType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("cursor",strVal);
			} else {
				getElement().removeAttribute("cursor");
			}
		}
	}
	
	/**
	 * Any int round-trips exactly. For example, Integer.MIN_VALUE is written as "-2147483648", and
	 * parseInt reads that back to the same value.
	 */
	public int getCursorIndex() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("cursorIndex");
			return Integer.parseInt(retVal);
		}
	}
	
	/**
	 * Only the attribute is written. Nothing here compares the index with the text length or moves
	 * any caret.
	 */
	public void setCursorIndex(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("cursorIndex",strVal);
		}
	}
	
	public void clearCursorIndex() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("cursorIndex");
		}
	}
	
	public boolean getDraggable() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("draggable");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	/**
	 * Writes "true" or "false". Only the draggable flag changes; drag listeners are registered
	 * separately with addDragStartListener and related methods.
	 */
	public void setDraggable(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("draggable",strVal);
		}
	}
	
	public void clearDraggable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("draggable");
		}
	}
	
	/**
	 * Independent of draggable: a label can be droppable without being draggable. As with every
	 * boolean getter here, a missing attribute reads as false.
	 */
	public boolean getDroppable() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("droppable");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	public void setDroppable(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("droppable",strVal);
		}
	}
	
	public void clearDroppable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("droppable");
		}
	}
	
	public String getDropShadowColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("dropShadowColor");
		}
	}
	
	/**
	 * Stored as free text like the other color setters, and null removes it. The shadow offset is
	 * a separate int attribute.
	 */
	public void setDropShadowColor(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("dropShadowColor",strVal);
			} else {
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}
	
	/**
	 * Parsed with Integer.parseInt, so a negative offset such as "-4" is read back as -4. Missing
	 * or non-numeric text throws NumberFormatException.
	 */
	public int getDropShadowOffset() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("dropShadowOffset");
			return Integer.parseInt(retVal);
		}
	}
	
	public void setDropShadowOffset(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("dropShadowOffset",strVal);
		}
	}
	
	public void clearDropShadowOffset() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("dropShadowOffset");
		}
	}
	
	/**
	 * An element with no enabled attribute reads as false here. So until setEnabled(true) is
	 * called, or the attribute is otherwise present as "true", this getter reports false.
	 */
	public boolean getEnabled() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("enabled");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	/**
	 * Changes only the attribute. Nothing in this class stops event dispatch when it is false,
	 * because handleEvent never reads enabled.
	 */
	public void setEnabled(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("enabled",strVal);
		}
	}
	
	public void clearEnabled() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("enabled");
		}
	}
	
	/**
	 * endSelectIndex, endSelectTextPosition and startTextPosition are stored separately. No check
	 * relates them, so an end before the start is written as given.
	 */
	public int getEndSelectIndex() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("endSelectIndex");
			return Integer.parseInt(retVal);
		}
	}
	
	public void setEndSelectIndex(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("endSelectIndex",strVal);
		}
	}
	
	public void clearEndSelectIndex() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("endSelectIndex");
		}
	}
	
	/**
	 * Parsed the same way as the other int properties. Any int stored by setEndSelectTextPosition
	 * reads back unchanged.
	 */
	public int getEndSelectTextPosition() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("endSelectTextPosition");
			return Integer.parseInt(retVal);
		}
	}
	
	public void setEndSelectTextPosition(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("endSelectTextPosition",strVal);
		}
	}
	
	public void clearEndSelectTextPosition() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("endSelectTextPosition");
		}
	}
	
	public int getFlex() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("flex");
			return Integer.parseInt(retVal);
		}
	}
	
	/**
	 * Writes the weight as decimal text, for example 1 becomes "1". No check is made that it is
	 * non-negative.
	 */
	public void setFlex(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("flex",strVal);
		}
	}
	
	public void clearFlex() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("flex");
		}
	}
	
	/**
	 * Reads the focusable flag only. It is not consulted by setFocused or by any other method in
	 * this class.
	 */
	public boolean getFocusable() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("focusable");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	public void setFocusable(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("focusable",strVal);
		}
	}
	
	public void clearFocusable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("focusable");
		}
	}
	
	public boolean getFocused() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("focused");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	/**
	 * Writing focused only changes the attribute. Nothing here moves focus elsewhere or checks
	 * focusable first.
	 */
	public void setFocused(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("focused",strVal);
		}
	}
	
	public void clearFocused() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("focused");
		}
	}
	
	/**
	 * Same findType pattern, using FocusSelectionPolicyType, applied to the focusSelectionPolicy
	 * attribute.
	 */
	public FocusSelectionPolicyType getFocusSelectionPolicy() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("focusSelectionPolicy");
			return FocusSelectionPolicyType.findType(retVal);
		}
	}
	
	public void setFocusSelectionPolicy(FocusSelectionPolicyType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("focusSelectionPolicy",strVal);
			} else {
				getElement().removeAttribute("focusSelectionPolicy");
			}
		}
	}
	
	/**
	 * Each font flag (antialias, bold, italic, underline) is its own boolean attribute. A missing
	 * flag reads as false.
	 */
	public boolean getFontAntiAlias() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("fontAntiAlias");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	public void setFontAntiAlias(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("fontAntiAlias",strVal);
		}
	}
	
	public void clearFontAntiAlias() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontAntiAlias");
		}
	}
	
	public boolean getFontBold() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("fontBold");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	public void setFontBold(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("fontBold",strVal);
		}
	}
	
	public void clearFontBold() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontBold");
		}
	}
	
	public String getFontColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("fontColor");
		}
	}
	
	/**
	 * fontColor and fontColorDisabled are separate attributes. Setting one leaves the other
	 * unchanged, and null removes only the attribute named in this setter.
	 */
	public void setFontColor(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("fontColor",strVal);
			} else {
				getElement().removeAttribute("fontColor");
			}
		}
	}
	
	public String getFontColorDisabled() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("fontColorDisabled");
		}
	}
	
	public void setFontColorDisabled(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("fontColorDisabled",strVal);
			} else {
				getElement().removeAttribute("fontColorDisabled");
			}
		}
	}
	
	public boolean getFontItalic() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("fontItalic");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	public void setFontItalic(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("fontItalic",strVal);
		}
	}
	
	public void clearFontItalic() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontItalic");
		}
	}
	
	public String getFontName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("fontName");
		}
	}
	
	/**
	 * The font name is stored as given with no lookup, so an unknown name is kept as text.
	 */
	public void setFontName(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("fontName",strVal);
			} else {
				getElement().removeAttribute("fontName");
			}
		}
	}
	
	public int getFontSize() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("fontSize");
			return Integer.parseInt(retVal);
		}
	}
	
	/**
	 * setFontSize(12) stores "12". No unit is recorded with the number, and no range is checked.
	 */
	public void setFontSize(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("fontSize",strVal);
		}
	}
	
	public void clearFontSize() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontSize");
		}
	}
	
	public boolean getFontUnderline() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("fontUnderline");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	public void setFontUnderline(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("fontUnderline",strVal);
		}
	}
	
	public void clearFontUnderline() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontUnderline");
		}
	}
	
	/**
	 * A separate attribute and type from alignHorizontal. hAlign uses GridAlignmentType, so
	 * setting one does not change the other.
	 */
	public GridAlignmentType getHAlign() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("hAlign");
			return GridAlignmentType.findType(retVal);
		}
	}
	
	public void setHAlign(GridAlignmentType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("hAlign",strVal);
			} else {
				getElement().removeAttribute("hAlign");
			}
		}
	}
	
	public int getHeight() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("height");
			return Integer.parseInt(retVal);
		}
	}
	
	/**
	 * Stored as decimal text. getHeight throws NumberFormatException if the attribute is later
	 * cleared and the element returns null for it.
	 */
	public void setHeight(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("height",strVal);
		}
	}
	
	public void clearHeight() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("height");
		}
	}
	
	/**
	 * hGrabSpace and vGrabSpace are independent flags. Each reads as false when its attribute is
	 * missing.
	 */
	public boolean getHGrabSpace() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("hGrabSpace");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	public void setHGrabSpace(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("hGrabSpace",strVal);
		}
	}
	
	public void clearHGrabSpace() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("hGrabSpace");
		}
	}
	
	/**
	 * The id is also what setPopup embeds after "#" and what getPopup passes to findComponent. A
	 * label that stored this component as its popup keeps the old id text if this id changes
	 * afterwards.
	 */
	public String getId() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}
	
	/**
	 * A null argument removes the id. If this component is later passed to setPopup and getId then
	 * returns null, the string concatenation there writes the text "#null".
	 */
	public void setId(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("id",strVal);
			} else {
				getElement().removeAttribute("id");
			}
		}
	}
	
	/**
	 * handleEvent in this class never reads this attribute, so its value has no effect on the
	 * dispatch shown below.
	 */
	public boolean getIgnoreEvents() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("ignoreEvents");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	public void setIgnoreEvents(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("ignoreEvents",strVal);
		}
	}
	
	public void clearIgnoreEvents() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("ignoreEvents");
		}
	}
	
	public String getImg() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("img");
		}
	}
	
	/**
	 * Stores the image reference as text. Nothing here loads the image or checks that it exists.
	 */
	public void setImg(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("img",strVal);
			} else {
				getElement().removeAttribute("img");
			}
		}
	}
	
	public String getImgBackground() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("imgBackground");
		}
	}
	
	public void setImgBackground(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("imgBackground",strVal);
			} else {
				getElement().removeAttribute("imgBackground");
			}
		}
	}
	
	/**
	 * imgDisabled is kept apart from img; the two are stored and removed independently.
	 */
	public String getImgDisabled() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("imgDisabled");
		}
	}
	
	public void setImgDisabled(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("imgDisabled",strVal);
			} else {
				getElement().removeAttribute("imgDisabled");
			}
		}
	}
	
	/**
	 * imgHeight and imgWidth are separate ints from height and width, so sizing the image does not
	 * change the label's own size attributes.
	 */
	public int getImgHeight() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("imgHeight");
			return Integer.parseInt(retVal);
		}
	}
	
	public void setImgHeight(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("imgHeight",strVal);
		}
	}
	
	public void clearImgHeight() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("imgHeight");
		}
	}
	
	/**
	 * The hint text is stored as given, and null removes it.
	 */
	public String getImgHint() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("imgHint");
		}
	}
	
	public void setImgHint(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("imgHint",strVal);
			} else {
				getElement().removeAttribute("imgHint");
			}
		}
	}
	
	/**
	 * Parsed with Integer.parseInt like the other sizes. Missing or non-numeric text throws
	 * NumberFormatException.
	 */
	public int getImgWidth() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("imgWidth");
			return Integer.parseInt(retVal);
		}
	}
	
	public void setImgWidth(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("imgWidth",strVal);
		}
	}
	
	public void clearImgWidth() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("imgWidth");
		}
	}
	
	/**
	 * Kept as text, so a value with several parts, such as "2 4", is stored and returned without
	 * being split or checked.
	 */
	public String getMargin() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("margin");
		}
	}
	
	public void setMargin(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("margin",strVal);
			} else {
				getElement().removeAttribute("margin");
			}
		}
	}
	
	public String getName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}
	
	/**
	 * Null removes the name attribute; any other value, including an empty string, is written.
	 */
	public void setName(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("name",strVal);
			} else {
				getElement().removeAttribute("name");
			}
		}
	}
	
	/**
	 * Fetches the ONACTIVEGAINED list from the inherited getEventListeners. The lock covers only
	 * the fetch; a caller that walks the returned Vector does so after the lock has been released.
	 */
	public Vector getActiveGainedListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * Registers under ONACTIVEGAINED. handleEvent casts each element of that list to
	 * IActiveListener, the same type this method accepts.
	 */
	public void addActiveGainedListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * Removes the listener from the ONACTIVEGAINED list only. A listener also added through
	 * addActiveLostListener stays registered for that event.
	 */
	public void removeActiveGainedListener (IActiveListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * Active-gained and active-lost both use IActiveListener, and handleEvent delivers an
	 * ActiveEvent to each list. The same object can be registered on both lists.
	 */
	public Vector getActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}
	
	public void addActiveLostListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}
	
	public void removeActiveLostListener (IActiveListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}
	
	public Vector getBeforeActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/**
	 * Registers under ONBEFOREACTIVELOST. That list is dispatched with a BeforeActiveLostEvent,
	 * not an ActiveEvent.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	public void removeBeforeActiveLostListener (IBeforeActiveLostListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	public Vector getContextMenuListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}
	
	/**
	 * Context-menu listeners receive a ContextMenuEvent built from the incoming parameters.
	 */
	public void addContextMenuListener(IContextMenuListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	
	public void removeContextMenuListener (IContextMenuListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	
	public Vector getCreateListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}
	
	/**
	 * Create listeners are called only when handleEvent receives an event parameter that findType
	 * maps to ONCREATE.
	 */
	public void addCreateListener(ICreateListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONCREATE);
		}
	}
	
	public void removeCreateListener (ICreateListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONCREATE);
		}
	}
	
	/**
	 * Double clicks reuse IMouseListener and are delivered as a MouseEvent, like the other mouse
	 * lists. Registration is per EventType, though, so a listener added here is not called for
	 * mouse-down.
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
	
	public void removeDoubleClickListener (IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}
	
	public Vector getDragDropListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}
	
	/**
	 * The three drag lists (drop, end, start) each take their own listener interface and event
	 * class, and handleEvent casts to the matching one.
	 */
	public void addDragDropListener(IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
	public void removeDragDropListener (IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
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
	
	public void removeDragEndListener (IDragEndListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}
	
	public Vector getDragStartListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}
	
	/**
	 * Registers under ONDRAGSTART. Whether drag events occur at all is not checked here against
	 * getDraggable.
	 */
	public void addDragStartListener(IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	
	public void removeDragStartListener (IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	
	/**
	 * Key-char, key-down and key-up share IKeyListener and KeyEvent. To hear all three kinds of
	 * key event, a listener must be added to each list.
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
	
	public void removeKeyCharListener (IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYCHAR);
		}
	}
	
	public Vector getKeyDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONKEYDOWN);
		}
	}
	
	/**
	 * Registers under ONKEYDOWN only; the same listener must be added separately for key-char or
	 * key-up.
	 */
	public void addKeyDownListener(IKeyListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONKEYDOWN);
		}
	}
	
	public void removeKeyDownListener (IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYDOWN);
		}
	}
	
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
	
	public void removeKeyUpListener (IKeyListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYUP);
		}
	}
	
	/**
	 * Mouse-down, drag, move, out, over and up are six separate lists that all hold IMouseListener
	 * objects.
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
	
	public void removeMouseDownListener (IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}
	
	public Vector getMouseDragListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}
	
	/**
	 * Registers under ONMOUSEDRAG. This list is separate from the drag-start, drag-end and
	 * drag-drop lists.
	 */
	public void addMouseDragListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}
	
	public void removeMouseDragListener (IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}
	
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
	
	public void removeMouseMoveListener (IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}
	
	public Vector getMouseOutListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}
	
	/**
	 * Mouse-out and mouse-over are registered separately, so a listener that tracks hovering needs
	 * to be added to both.
	 */
	public void addMouseOutListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}
	
	public void removeMouseOutListener (IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}
	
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
	
	public void removeMouseOverListener (IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}
	
	public Vector getMouseUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}
	
	/**
	 * Registers under ONMOUSEUP. handleEvent delivers a new MouseEvent per incoming event to this
	 * list.
	 */
	public void addMouseUpListener(IMouseListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}
	
	public void removeMouseUpListener (IMouseListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}
	
	/**
	 * The popup attribute holds "#" followed by a component id, as written by setPopup. The length
	 * check ensures at least one character follows the first. For example, "#menu1" becomes
	 * "menu1" and is looked up with findComponent, while "#" alone or a missing attribute gives
	 * null. The first character is dropped without checking that it is "#".
	 */
	public Component getPopup() {
		synchronized(getDomLockObject()) {
			String refId = getElement().getAttribute("popup");
			if (refId != null && refId.length()>1) {
				refId = refId.substring(1);
				return findComponent(refId);
			}
			return (Component)null;
		}
	}
	
	/**
	 * Stores a reference, not the component itself: "#" plus val's current id. With id "menu1" the
	 * attribute becomes "#menu1". val must be non-null because val.getId() is called on it; use
	 * clearPopup to remove the reference.
	 */
	public void setPopup(Component val) {
		 synchronized(getDomLockObject()) {
			String ref = "#" + val.getId();
			getElement().setAttribute("popup",ref);
		}
	}
	
	/**
	 * Removes the reference, so getPopup returns null afterwards whatever the earlier id was.
	 */
	public void clearPopup() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("popup");
		}
	}
	
	public boolean getPopupVisible() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("popupVisible");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	/**
	 * Changes only the popupVisible flag. It does not check that a popup reference is set.
	 */
	public void setPopupVisible(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("popupVisible",strVal);
		}
	}
	
	public void clearPopupVisible() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("popupVisible");
		}
	}
	
	public boolean getRichText() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("richText");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	/**
	 * Writes the richText flag. getText and setText store the text the same way whatever this flag
	 * holds.
	 */
	public void setRichText(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("richText",strVal);
		}
	}
	
	public void clearRichText() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("richText");
		}
	}
	
	/**
	 * Parsed with Integer.parseInt. As with columnSpan, a missing attribute can make this getter
	 * throw NumberFormatException.
	 */
	public int getRowSpan() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("rowSpan");
			return Integer.parseInt(retVal);
		}
	}
	
	public void setRowSpan(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("rowSpan",strVal);
		}
	}
	
	public void clearRowSpan() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("rowSpan");
		}
	}
	
	public boolean getSelectable() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("selectable");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	/**
	 * The selectable flag is stored on its own. Selection positions and selectedText can still be
	 * written when it is false.
	 */
	public void setSelectable(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("selectable",strVal);
		}
	}
	
	public void clearSelectable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("selectable");
		}
	}
	
	public String getSelectedBackgroundColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("selectedBackgroundColor");
		}
	}
	
	/**
	 * The selected background color, font color and style are three independent text attributes.
	 * Null removes only the one named in each setter.
	 */
	public void setSelectedBackgroundColor(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("selectedBackgroundColor",strVal);
			} else {
				getElement().removeAttribute("selectedBackgroundColor");
			}
		}
	}
	
	public String getSelectedFontColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("selectedFontColor");
		}
	}
	
	public void setSelectedFontColor(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("selectedFontColor",strVal);
			} else {
				getElement().removeAttribute("selectedFontColor");
			}
		}
	}
	
	public String getSelectedStyle() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("selectedStyle");
		}
	}
	
	public void setSelectedStyle(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("selectedStyle",strVal);
			} else {
				getElement().removeAttribute("selectedStyle");
			}
		}
	}
	
	/**
	 * selectedText is an attribute in its own right. It is not derived from text and the selection
	 * positions, and setting it does not change them.
	 */
	public String getSelectedText() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("selectedText");
		}
	}
	
	public void setSelectedText(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("selectedText",strVal);
			} else {
				getElement().removeAttribute("selectedText");
			}
		}
	}
	
	/**
	 * Start of the text selection range. It is paired with endSelectTextPosition only by name; the
	 * two are stored separately.
	 */
	public int getStartTextPosition() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("startTextPosition");
			return Integer.parseInt(retVal);
		}
	}
	
	public void setStartTextPosition(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("startTextPosition",strVal);
		}
	}
	
	public void clearStartTextPosition() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("startTextPosition");
		}
	}
	
	/**
	 * Kept as text, unlike the int layout properties, so it is never parsed here.
	 */
	public String getTabOrder() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tabOrder");
		}
	}
	
	public void setTabOrder(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("tabOrder",strVal);
			} else {
				getElement().removeAttribute("tabOrder");
			}
		}
	}
	
	public String getText() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("text");
		}
	}
	
	/**
	 * Null removes the text attribute. Any other string, including an empty one, is stored exactly
	 * as given.
	 */
	public void setText(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("text",strVal);
			} else {
				getElement().removeAttribute("text");
			}
		}
	}
	
	/**
	 * Uses AlignHorizontalType like alignHorizontal, but reads the separate
	 * textPlacementHorizontal attribute.
	 */
	public AlignHorizontalType getTextPlacementHorizontal() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("textPlacementHorizontal");
			return AlignHorizontalType.findType(retVal);
		}
	}
	
	public void setTextPlacementHorizontal(AlignHorizontalType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("textPlacementHorizontal",strVal);
			} else {
				getElement().removeAttribute("textPlacementHorizontal");
			}
		}
	}
	
	public AlignVerticalType getTextPlacementVertical() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("textPlacementVertical");
			return AlignVerticalType.findType(retVal);
		}
	}
	
	/**
	 * Stores AlignVerticalType text in textPlacementVertical, kept apart from the alignVertical
	 * attribute.
	 */
	public void setTextPlacementVertical(AlignVerticalType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("textPlacementVertical",strVal);
			} else {
				getElement().removeAttribute("textPlacementVertical");
			}
		}
	}
	
	public TextSelectionPolicyType getTextSelectionPolicy() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("textSelectionPolicy");
			return TextSelectionPolicyType.findType(retVal);
		}
	}
	
	/**
	 * A null argument removes the attribute. Otherwise TextSelectionPolicyType's toString text is
	 * stored for getTextSelectionPolicy to look up.
	 */
	public void setTextSelectionPolicy(TextSelectionPolicyType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("textSelectionPolicy",strVal);
			} else {
				getElement().removeAttribute("textSelectionPolicy");
			}
		}
	}
	
	public String getTooltip() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}
	
	/**
	 * The tooltip text is stored as given. How it is read depends on tooltipFormat, which is a
	 * separate attribute set by setTooltipFormat.
	 */
	public void setTooltip(String val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("tooltip",strVal);
			} else {
				getElement().removeAttribute("tooltip");
			}
		}
	}
	
	public TooltipFormatType getTooltipFormat() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("tooltipFormat");
			return TooltipFormatType.findType(retVal);
		}
	}
	
	public void setTooltipFormat(TooltipFormatType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("tooltipFormat",strVal);
			} else {
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}
	
	/**
	 * GridAlignmentType counterpart of getHAlign, read from the vAlign attribute.
	 */
	public GridAlignmentType getVAlign() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("vAlign");
			return GridAlignmentType.findType(retVal);
		}
	}
	
	public void setVAlign(GridAlignmentType val) {
		 synchronized(getDomLockObject()) {
			String strVal = null;
			if (val != null) {
				strVal = String.valueOf(val);
			}
			if (strVal != null) {
				getElement().setAttribute("vAlign",strVal);
			} else {
				getElement().removeAttribute("vAlign");
			}
		}
	}
	
	public boolean getVGrabSpace() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("vGrabSpace");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	public void setVGrabSpace(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("vGrabSpace",strVal);
		}
	}
	
	public void clearVGrabSpace() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("vGrabSpace");
		}
	}
	
	/**
	 * A missing attribute reads as false, so this getter can report a label as not visible before
	 * setVisible has ever been called.
	 */
	public boolean getVisible() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("visible");
			return Boolean.valueOf(retVal).booleanValue();
		}
	}
	
	public void setVisible(boolean val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("visible",strVal);
		}
	}
	
	public void clearVisible() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("visible");
		}
	}
	
	/**
	 * Parsed with Integer.parseInt. After clearWidth, this throws NumberFormatException if the
	 * element then returns null for the attribute.
	 */
	public int getWidth() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("width");
			return Integer.parseInt(retVal);
		}
	}
	
	public void setWidth(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("width",strVal);
		}
	}
	
	public void clearWidth() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("width");
		}
	}
	
	/**
	 * getX and getY each take the lock separately. A caller reading both can see another holder of
	 * the same lock change y in between.
	 */
	public int getX() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("x");
			return Integer.parseInt(retVal);
		}
	}
	
	public void setX(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("x",strVal);
		}
	}
	
	public void clearX() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("x");
		}
	}
	
	public int getY() {
		synchronized(getDomLockObject()) {
			String retVal = getElement().getAttribute("y");
			return Integer.parseInt(retVal);
		}
	}
	
	/**
	 * Stored as decimal text, with no bounds check, so negative coordinates are kept as given.
	 */
	public void setY(int val) {
		 synchronized(getDomLockObject()) {
			String strVal = String.valueOf(val);
			getElement().setAttribute("y",strVal);
		}
	}
	
	public void clearY() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("y");
		}
	}
	
	/**
	 * Handles one incoming event. The "event" parameter is mapped with EventType.findType and
	 * compared by reference (==) against each constant. For a matched type, a single event object
	 * is built from parms and app and passed to every listener from index 0 to size()-1. A
	 * listener that throws stops the listeners after it, because nothing here catches the
	 * exception. This method takes no DOM lock itself; only the calls that fetch the lists do.
	 */
	public void handleEvent(Application app, IEventParameters parms) {
		Vector listeners = null;
		EventType ET = null;
		// If findType returns null or a type not tested below, every == comparison fails and
		// control reaches the super call at the end.
		ET = EventType.findType(parms.getParameter("event"));
		if (ET == EventType.ONACTIVEGAINED) {
			listeners = getActiveGainedListeners();
			// A null list skips the branch entirely, so no event object is built for a type that
			// has no listeners.
			if (listeners != null) {
				// One ActiveEvent is shared by every listener in this list, so any state one
				// listener changes on it is seen by the listeners after it.
				ActiveEvent ev = new ActiveEvent(parms, app);
				// size() is evaluated on every pass, so the loop follows the Vector's length at
				// that moment rather than a count taken before the loop.
				for (int i=0; i < listeners.size(); i ++) {
					IActiveListener l = (IActiveListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONACTIVELOST) {
			// The active-lost branch builds the same ActiveEvent class as active-gained; only the
			// list it reads from differs.
			listeners = getActiveLostListeners();
			if (listeners != null) {
				ActiveEvent ev = new ActiveEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IActiveListener l = (IActiveListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONBEFOREACTIVELOST) {
			listeners = getBeforeActiveLostListeners();
			if (listeners != null) {
				// Before-active-lost is the only branch that builds a BeforeActiveLostEvent; its
				// listeners are cast to IBeforeActiveLostListener.
				BeforeActiveLostEvent ev = new BeforeActiveLostEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IBeforeActiveLostListener l = (IBeforeActiveLostListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONCONTEXTMENU) {
			listeners = getContextMenuListeners();
			if (listeners != null) {
				ContextMenuEvent ev = new ContextMenuEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IContextMenuListener l = (IContextMenuListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONCREATE) {
			listeners = getCreateListeners();
			if (listeners != null) {
				// The create branch builds a CreateEvent and walks the create list in index order,
				// as the other branches do.
				CreateEvent ev = new CreateEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					ICreateListener l = (ICreateListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONDOUBLECLICK) {
			listeners = getDoubleClickListeners();
			if (listeners != null) {
				// Double click builds a MouseEvent, the same class as the mouse-down, drag, move,
				// out, over and up branches.
				MouseEvent ev = new MouseEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IMouseListener l = (IMouseListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONDRAGDROP) {
			listeners = getDragDropListeners();
			if (listeners != null) {
				// Each drag branch builds its own event class: DragDropEvent here, DragEndEvent
				// and DragStartEvent below.
				DragDropEvent ev = new DragDropEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IDragDropListener l = (IDragDropListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONDRAGEND) {
			listeners = getDragEndListeners();
			if (listeners != null) {
				DragEndEvent ev = new DragEndEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IDragEndListener l = (IDragEndListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONDRAGSTART) {
			listeners = getDragStartListeners();
			if (listeners != null) {
				DragStartEvent ev = new DragStartEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IDragStartListener l = (IDragStartListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONKEYCHAR) {
			listeners = getKeyCharListeners();
			if (listeners != null) {
				// All three key branches build a KeyEvent. They differ only in which list is read.
				KeyEvent ev = new KeyEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IKeyListener l = (IKeyListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONKEYDOWN) {
			listeners = getKeyDownListeners();
			if (listeners != null) {
				KeyEvent ev = new KeyEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IKeyListener l = (IKeyListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONKEYUP) {
			listeners = getKeyUpListeners();
			if (listeners != null) {
				KeyEvent ev = new KeyEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IKeyListener l = (IKeyListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONMOUSEDOWN) {
			listeners = getMouseDownListeners();
			if (listeners != null) {
				// Mouse branches repeat one pattern: fetch the list for this constant, build one
				// MouseEvent, and call each listener in turn.
				MouseEvent ev = new MouseEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IMouseListener l = (IMouseListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONMOUSEDRAG) {
			listeners = getMouseDragListeners();
			if (listeners != null) {
				MouseEvent ev = new MouseEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IMouseListener l = (IMouseListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONMOUSEMOVE) {
			listeners = getMouseMoveListeners();
			if (listeners != null) {
				MouseEvent ev = new MouseEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IMouseListener l = (IMouseListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONMOUSEOUT) {
			listeners = getMouseOutListeners();
			if (listeners != null) {
				MouseEvent ev = new MouseEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IMouseListener l = (IMouseListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONMOUSEOVER) {
			listeners = getMouseOverListeners();
			if (listeners != null) {
				MouseEvent ev = new MouseEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IMouseListener l = (IMouseListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else if (ET == EventType.ONMOUSEUP) {
			listeners = getMouseUpListeners();
			if (listeners != null) {
				// The last typed branch. Any EventType not matched above falls through to the
				// else.
				MouseEvent ev = new MouseEvent(parms, app);
				for (int i=0; i < listeners.size(); i ++) {
					IMouseListener l = (IMouseListener)listeners.elementAt(i);
					l.processEvent(ev);
				}
			}
		} else {
			// Types this class does not list, including a null lookup result, are handed to
			// Component.handleEvent with the same app and parms.
			super.handleEvent(app, parms);
		}
	}
	
}
