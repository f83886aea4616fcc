/*
 * Maps the properties and events of a text-entry component onto attributes of one XML element held
 * by the superclass. Each getter reads an attribute and converts it to a typed value: an int, a
 * boolean, a type looked up through findType, or an array of such types. Each setter converts the
 * value back to text and writes it, or removes the attribute when given null. Every attribute read
 * and write, and every listener lookup or change, runs inside a block synchronized on
 * getDomLockObject(), so it is serialised with any other code that locks the same object.
 * handleEvent reads the event name from the incoming parameters, builds one typed event object and
 * hands it to each listener registered for that EventType, passing any unmatched type to the
 * superclass.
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
import com.obnonor.xfc.types.InputCaseType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.OvertypeTextCursorType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TextEntryModeType;
import com.obnonor.xfc.types.TextSelectionPolicyType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xfc.types.VerticalAlignmentType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Declares no fields, so every value it exposes lives in the backing element, and its listener
 * lists live in the inherited listener store. Subclasses get all accessors and the event dispatch
 * from here.
 */
public abstract class BaseTextField extends Component {

    /**
     * Wraps an element that already exists. setElement makes it the element that getElement
     * returns to every accessor below, so it must be called before any of them runs.
     */
    BaseTextField(Element element) {
        super.setElement(element);
    }
    
    /**
     * Builds a new element named baseTextField, in the namespace string given here, and hands it
     * to the element constructor. A field made this way starts with none of the attributes below
     * set by this class.
     */
    protected BaseTextField() {
        this(Component.createElement("baseTextField", "http://openxal.org/ui/java"));
    }
    
    
    
    

	/**
	 * Returns the attribute text as stored, without conversion. The setter below writes the same
	 * attribute name, so the two always agree on where the value lives.
	 */
	public String getAccessibleName() {
		// Holding the shared DOM lock keeps this read from running at the same moment as a write
		// made by any other method that locks the same object.
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("accessibleName");
		}
	}
	/**
	 * Null removes the attribute instead of writing text, so unset and empty stay distinct:
	 * setAccessibleName("") stores an empty attribute, while setAccessibleName(null) deletes it.
	 */
	public void setAccessibleName(String accessibleName) {
		synchronized(getDomLockObject()) {
			String value = null;
			// For a String argument, String.valueOf returns the same text, so value is null only
			// when the argument is null, and the branch below picks between write and remove on
			// that alone.
			if (accessibleName != null) value = String.valueOf(accessibleName);
			
			if (value != null) {
				getElement().setAttribute("accessibleName", value);
			} else {
				getElement().removeAttribute("accessibleName");
			}
		}
	}
	
	/**
	 * findType turns the stored text back into a BackgroundColorType. The setter writes
	 * String.valueOf of the type, so a round trip holds only as far as findType accepts that text.
	 */
	public BackgroundColorType getBackgroundColor() {
		synchronized(getDomLockObject()) {
			return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
		}
	}
	/**
	 * A null argument removes the attribute rather than storing the text "null", which is what
	 * String.valueOf would give for a null object.
	 */
	public void setBackgroundColor(BackgroundColorType backgroundColor) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (backgroundColor != null) value = String.valueOf(backgroundColor);
			
			if (value != null) {
				getElement().setAttribute("backgroundColor", value);
			} else {
				getElement().removeAttribute("backgroundColor");
			}
		}
	}
	
	/**
	 * Kept as plain attribute text. Nothing here checks that it names a reachable image.
	 */
	public String getBackgroundImage() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("backgroundImage");
		}
	}
	/**
	 * Same write-or-remove rule as the other String setters: a non-null argument is stored
	 * unchanged, null deletes the attribute.
	 */
	public void setBackgroundImage(String backgroundImage) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (backgroundImage != null) value = String.valueOf(backgroundImage);
			
			if (value != null) {
				getElement().setAttribute("backgroundImage", value);
			} else {
				getElement().removeAttribute("backgroundImage");
			}
		}
	}
	
	/**
	 * Reads a space-separated list. For a stored value of three tokens such as "a b c", the
	 * tokenizer reports 3, the array gets 3 slots and each slot holds findType of one token. Runs
	 * of spaces collapse, so "a  b" still gives 2 entries.
	 */
	public ColorType[] getBorderColor() {
		synchronized(getDomLockObject()) {
			String list = getElement().getAttribute("borderColor");
			
			StringTokenizer tokens = new StringTokenizer(list, " ");
			
			// The array is sized from countTokens before any token is consumed, so the loop calls
			// nextToken exactly that many times and never runs past the end.
			ColorType[] array = new ColorType[tokens.countTokens()];
			
			for (int i = 0; i < array.length; i++) {
				array[i] = ColorType.findType(tokens.nextToken());
			}
			
			return array;
		}
	}
	/**
	 * Writes one token only, so a later getBorderColor returns a one-element array. Null removes
	 * the whole list.
	 */
	public void setBorderColor(ColorType borderColor) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (borderColor != null) value = String.valueOf(borderColor);
			
			if (value != null) {
				getElement().setAttribute("borderColor", value);
			} else {
				getElement().removeAttribute("borderColor");
			}
		}
	}
	/**
	 * Null removes the attribute. More than four entries throws before the lock is taken, so the
	 * stored list stays as it was: a length of 5 fails, a length of 4 becomes "a b c d".
	 */
	public void setBorderColor(ColorType[] borderColor) {
		if (borderColor == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderColor");
			}
			return;
		} else if (borderColor.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		
		synchronized(getDomLockObject()) {
			// A space goes before every entry after the first, so the result has no leading or
			// trailing space. An empty array writes an empty attribute, which the getter tokenizes
			// into a zero-length array.
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < borderColor.length; i++) {
				if (i > 0) buffer.append(" ");
				buffer.append(String.valueOf(borderColor[i]));
			}
			getElement().setAttribute("borderColor", buffer.toString());
		}
	}
	
	/**
	 * Same list format as the border color, but each token is looked up as a MeasureType. Tokens
	 * are read in stored order, first token to index 0.
	 */
	public MeasureType[] getBorderCorner() {
		synchronized(getDomLockObject()) {
			String list = getElement().getAttribute("borderCorner");
			
			StringTokenizer tokens = new StringTokenizer(list, " ");
			
			MeasureType[] array = new MeasureType[tokens.countTokens()];
			
			for (int i = 0; i < array.length; i++) {
				array[i] = MeasureType.findType(tokens.nextToken());
			}
			
			return array;
		}
	}
	/**
	 * Stores a single MeasureType, so the list getter afterwards returns one entry. Null removes
	 * the attribute.
	 */
	public void setBorderCorner(MeasureType borderCorner) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (borderCorner != null) value = String.valueOf(borderCorner);
			
			if (value != null) {
				getElement().setAttribute("borderCorner", value);
			} else {
				getElement().removeAttribute("borderCorner");
			}
		}
	}
	/**
	 * Accepts up to four corner measures and joins them with single spaces. Five or more throw
	 * IllegalArgumentException with the attribute unchanged, and null removes it.
	 */
	public void setBorderCorner(MeasureType[] borderCorner) {
		if (borderCorner == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderCorner");
			}
			return;
		} else if (borderCorner.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		
		synchronized(getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < borderCorner.length; i++) {
				if (i > 0) buffer.append(" ");
				buffer.append(String.valueOf(borderCorner[i]));
			}
			getElement().setAttribute("borderCorner", buffer.toString());
		}
	}
	
	/**
	 * A single value, not a list: the whole attribute text goes to findType in one piece.
	 */
	public BorderPositionType getBorderPosition() {
		synchronized(getDomLockObject()) {
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}
	/**
	 * Null removes the attribute; otherwise the text of the type is written as is.
	 */
	public void setBorderPosition(BorderPositionType borderPosition) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (borderPosition != null) value = String.valueOf(borderPosition);
			
			if (value != null) {
				getElement().setAttribute("borderPosition", value);
			} else {
				getElement().removeAttribute("borderPosition");
			}
		}
	}
	
	/**
	 * Reads up to as many BorderStyleType entries as there are space-separated tokens. The count
	 * comes from the stored text, so a value written elsewhere with more than four tokens is still
	 * returned in full.
	 */
	public BorderStyleType[] getBorderStyle() {
		synchronized(getDomLockObject()) {
			String list = getElement().getAttribute("borderStyle");
			
			StringTokenizer tokens = new StringTokenizer(list, " ");
			
			BorderStyleType[] array = new BorderStyleType[tokens.countTokens()];
			
			for (int i = 0; i < array.length; i++) {
				array[i] = BorderStyleType.findType(tokens.nextToken());
			}
			
			return array;
		}
	}
	/**
	 * One style for the whole list; the getter then yields a one-element array.
	 */
	public void setBorderStyle(BorderStyleType borderStyle) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (borderStyle != null) value = String.valueOf(borderStyle);
			
			if (value != null) {
				getElement().setAttribute("borderStyle", value);
			} else {
				getElement().removeAttribute("borderStyle");
			}
		}
	}
	/**
	 * The four-entry limit is checked on the caller's array before any change. Entries are joined
	 * in array order, so index 0 becomes the first token.
	 */
	public void setBorderStyle(BorderStyleType[] borderStyle) {
		if (borderStyle == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderStyle");
			}
			return;
		} else if (borderStyle.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		
		synchronized(getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < borderStyle.length; i++) {
				if (i > 0) buffer.append(" ");
				buffer.append(String.valueOf(borderStyle[i]));
			}
			getElement().setAttribute("borderStyle", buffer.toString());
		}
	}
	
	/**
	 * Each token is looked up as a MeasureType, the same lookup used for corners and padding.
	 */
	public MeasureType[] getBorderWidth() {
		synchronized(getDomLockObject()) {
			String list = getElement().getAttribute("borderWidth");
			
			StringTokenizer tokens = new StringTokenizer(list, " ");
			
			MeasureType[] array = new MeasureType[tokens.countTokens()];
			
			for (int i = 0; i < array.length; i++) {
				array[i] = MeasureType.findType(tokens.nextToken());
			}
			
			return array;
		}
	}
	/**
	 * Writes one measure, replacing any list stored before.
	 */
	public void setBorderWidth(MeasureType borderWidth) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (borderWidth != null) value = String.valueOf(borderWidth);
			
			if (value != null) {
				getElement().setAttribute("borderWidth", value);
			} else {
				getElement().removeAttribute("borderWidth");
			}
		}
	}
	/**
	 * Four entries at most, joined by single spaces. For example, two measures x and y are stored
	 * as "x y", and getBorderWidth then returns them in that order.
	 */
	public void setBorderWidth(MeasureType[] borderWidth) {
		if (borderWidth == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderWidth");
			}
			return;
		} else if (borderWidth.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		
		synchronized(getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < borderWidth.length; i++) {
				if (i > 0) buffer.append(" ");
				buffer.append(String.valueOf(borderWidth[i]));
			}
			getElement().setAttribute("borderWidth", buffer.toString());
		}
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException when the text is not a decimal integer, so
	 * read this only once the attribute holds one, for example after setBoxFlex.
	 */
	public int getBoxFlex() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("boxFlex"));
		}
	}
	/**
	 * A primitive int cannot be null, so this setter always writes: setBoxFlex(2) stores "2".
	 * clearBoxFlex below is the only way to remove the attribute.
	 */
	public void setBoxFlex(int boxFlex) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(boxFlex);
	
			getElement().setAttribute("boxFlex", value);
		}
	}
	/**
	 * Deletes the attribute outright, which is different from writing 0.
	 */
	public void clearBoxFlex() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("boxFlex");
		}
	}
	
	/**
	 * Plain text attribute with the usual rule that null removes it.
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
			
			if (value != null) {
				getElement().setAttribute("cardName", value);
			} else {
				getElement().removeAttribute("cardName");
			}
		}
	}
	
	/**
	 * The Java name differs from the stored name: this reads the attribute named class, and
	 * setStyleClass writes that same attribute.
	 */
	public String getStyleClass() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("class");
		}
	}
	/**
	 * Null removes the class attribute; any other text, including an empty string, is written
	 * unchanged.
	 */
	public void setStyleClass(String styleClass) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (styleClass != null) value = String.valueOf(styleClass);
			
			if (value != null) {
				getElement().setAttribute("class", value);
			} else {
				getElement().removeAttribute("class");
			}
		}
	}
	
	/**
	 * Reads the foreground color as a single ColorType, unlike the border color, which is a list.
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
			
			if (value != null) {
				getElement().setAttribute("color", value);
			} else {
				getElement().removeAttribute("color");
			}
		}
	}
	
	/**
	 * Reads the pointer type through CursorType. This is a different attribute from cursorIndex
	 * below.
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
			
			if (value != null) {
				getElement().setAttribute("cursor", value);
			} else {
				getElement().removeAttribute("cursor");
			}
		}
	}
	
	/**
	 * Parsed with Integer.parseInt, so the attribute must hold decimal integer text. No range is
	 * checked against the length of any text.
	 */
	public int getCursorIndex() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("cursorIndex"));
		}
	}
	/**
	 * Any int is written, negatives included: setCursorIndex(-5) stores "-5".
	 */
	public void setCursorIndex(int cursorIndex) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(cursorIndex);
	
			getElement().setAttribute("cursorIndex", value);
		}
	}
	public void clearCursorIndex() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("cursorIndex");
		}
	}
	
	/**
	 * Boolean.valueOf returns true only for the text "true", ignoring case; null or any other text
	 * reads as false.
	 */
	public boolean getDisabled() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("disabled"));
		}
	}
	/**
	 * Writes "true" or "false". clearDisabled removes the attribute instead, which is not the same
	 * as storing "false".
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
	 * Same parsing as getDisabled: only "true", in any case, reads as true.
	 */
	public boolean getDraggable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("draggable"));
		}
	}
	/**
	 * Always writes, because a boolean has no null; use clearDraggable to drop the attribute.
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
	 * Reads the drop flag with the same true-only parsing as the other boolean getters.
	 */
	public boolean getDroppable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("droppable"));
		}
	}
	/**
	 * Stores "true" or "false". Nothing here ties this to the draggable flag; each attribute is
	 * set on its own.
	 */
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
	 * A single ColorType for the shadow, looked up from the whole attribute text.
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
			
			if (value != null) {
				getElement().setAttribute("dropShadowColor", value);
			} else {
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}
	
	/**
	 * A single MeasureType, not a list, unlike the border widths.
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
			
			if (value != null) {
				getElement().setAttribute("dropShadowOffset", value);
			} else {
				getElement().removeAttribute("dropShadowOffset");
			}
		}
	}
	
	/**
	 * Parsed with Boolean.valueOf, so an attribute that is missing or malformed reads as false,
	 * not true.
	 */
	public boolean getEditable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("editable"));
		}
	}
	/**
	 * Writes the flag as text; clearEditable removes it.
	 */
	public void setEditable(boolean editable) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(editable);
	
			getElement().setAttribute("editable", value);
		}
	}
	public void clearEditable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("editable");
		}
	}
	
	/**
	 * Parsed with Integer.parseInt. It is stored apart from cursorIndex and startTextPosition, and
	 * nothing here keeps them in order.
	 */
	public int getEndSelectIndex() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("endSelectIndex"));
		}
	}
	/**
	 * Writes the index as given. Setting 3 here and 7 as the start leaves an end below the start
	 * without any error.
	 */
	public void setEndSelectIndex(int endSelectIndex) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(endSelectIndex);
	
			getElement().setAttribute("endSelectIndex", value);
		}
	}
	public void clearEndSelectIndex() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("endSelectIndex");
		}
	}
	
	/**
	 * Another int read through Integer.parseInt; it has the same precondition that the attribute
	 * holds integer text.
	 */
	public int getEndSelectTextPosition() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("endSelectTextPosition"));
		}
	}
	/**
	 * Any int is accepted and written in decimal form.
	 */
	public void setEndSelectTextPosition(int endSelectTextPosition) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(endSelectTextPosition);
	
			getElement().setAttribute("endSelectTextPosition", value);
		}
	}
	public void clearEndSelectTextPosition() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("endSelectTextPosition");
		}
	}
	
	/**
	 * True-only parsing, as for the other boolean getters.
	 */
	public boolean getFocusable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focusable"));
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
	 * Reports the stored focused flag only; the value comes from the element, not from any live
	 * focus state in this class.
	 */
	public boolean getFocused() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focused"));
		}
	}
	/**
	 * Writes the flag; clearFocused removes it.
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
	 * One FocusSelectionPolicyType from the whole attribute text.
	 */
	public FocusSelectionPolicyType getFocusSelectionPolicy() {
		synchronized(getDomLockObject()) {
			return FocusSelectionPolicyType.findType(getElement().getAttribute("focusSelectionPolicy"));
		}
	}
	public void setFocusSelectionPolicy(FocusSelectionPolicyType focusSelectionPolicy) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (focusSelectionPolicy != null) value = String.valueOf(focusSelectionPolicy);
			
			if (value != null) {
				getElement().setAttribute("focusSelectionPolicy", value);
			} else {
				getElement().removeAttribute("focusSelectionPolicy");
			}
		}
	}
	
	/**
	 * Boolean.valueOf parsing: anything but "true", ignoring case, reads as false.
	 */
	public boolean getFontAntiAlias() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias"));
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
	 * The family is read as one token. The text is not split on spaces the way the border lists
	 * are.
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
			
			if (value != null) {
				getElement().setAttribute("fontFamily", value);
			} else {
				getElement().removeAttribute("fontFamily");
			}
		}
	}
	
	/**
	 * Uses FontMeasureType, a separate type from the MeasureType used for widths and offsets.
	 */
	public FontMeasureType getFontSize() {
		synchronized(getDomLockObject()) {
			return FontMeasureType.findType(getElement().getAttribute("fontSize"));
		}
	}
	public void setFontSize(FontMeasureType fontSize) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (fontSize != null) value = String.valueOf(fontSize);
			
			if (value != null) {
				getElement().setAttribute("fontSize", value);
			} else {
				getElement().removeAttribute("fontSize");
			}
		}
	}
	
	/**
	 * One FontStyleType looked up from the stored text.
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
			
			if (value != null) {
				getElement().setAttribute("fontStyle", value);
			} else {
				getElement().removeAttribute("fontStyle");
			}
		}
	}
	
	/**
	 * One FontWeightType looked up from the stored text.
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
			
			if (value != null) {
				getElement().setAttribute("fontWeight", value);
			} else {
				getElement().removeAttribute("fontWeight");
			}
		}
	}
	
	/**
	 * Integer.parseInt, so the span must be stored as integer text; no lower bound is enforced,
	 * and a span of 0 or below is stored as given.
	 */
	public int getGridColumnSpan() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
		}
	}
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
	 * GridAlignmentType is shared with the vertical alignment below; the two are stored under
	 * separate attributes.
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
			
			if (value != null) {
				getElement().setAttribute("gridHorizontalAlignment", value);
			} else {
				getElement().removeAttribute("gridHorizontalAlignment");
			}
		}
	}
	
	/**
	 * Reads as true only when the stored text is "true", ignoring case.
	 */
	public boolean getGridHorizontalGrabSpace() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace"));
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
	 * Parsed like the column span, with no range check.
	 */
	public int getGridRowSpan() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
		}
	}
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
	 * Same type as the horizontal grid alignment, stored under its own attribute.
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
			
			if (value != null) {
				getElement().setAttribute("gridVerticalAlignment", value);
			} else {
				getElement().removeAttribute("gridVerticalAlignment");
			}
		}
	}
	
	/**
	 * Boolean flag with true-only parsing, paired with the horizontal grab flag above.
	 */
	public boolean getGridVerticalGrabSpace() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace"));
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
	 * A single MeasureType for the height.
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
			
			if (value != null) {
				getElement().setAttribute("height", value);
			} else {
				getElement().removeAttribute("height");
			}
		}
	}
	
	/**
	 * The text alignment, distinct from the grid alignments above.
	 */
	public HorizontalAlignmentType getHorizontalAlignment() {
		synchronized(getDomLockObject()) {
			return HorizontalAlignmentType.findType(getElement().getAttribute("horizontalAlignment"));
		}
	}
	public void setHorizontalAlignment(HorizontalAlignmentType horizontalAlignment) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (horizontalAlignment != null) value = String.valueOf(horizontalAlignment);
			
			if (value != null) {
				getElement().setAttribute("horizontalAlignment", value);
			} else {
				getElement().removeAttribute("horizontalAlignment");
			}
		}
	}
	
	/**
	 * When a BaseTextField is passed to another component's setPopup, this id is what gets stored
	 * there, and getPopup later looks the component up by it.
	 */
	public String getId() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}
	/**
	 * Null removes the id. A field without an id can still be used as a popup target, but its
	 * reference is stored as a lone "#".
	 */
	public void setId(String id) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (id != null) value = String.valueOf(id);
			
			if (value != null) {
				getElement().setAttribute("id", value);
			} else {
				getElement().removeAttribute("id");
			}
		}
	}
	
	/**
	 * One InputCaseType from the stored text.
	 */
	public InputCaseType getInputCase() {
		synchronized(getDomLockObject()) {
			return InputCaseType.findType(getElement().getAttribute("inputCase"));
		}
	}
	public void setInputCase(InputCaseType inputCase) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (inputCase != null) value = String.valueOf(inputCase);
			
			if (value != null) {
				getElement().setAttribute("inputCase", value);
			} else {
				getElement().removeAttribute("inputCase");
			}
		}
	}
	
	/**
	 * Returned as raw text; no parsing into separate charsets happens here.
	 */
	public String getInputCharsets() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("inputCharsets");
		}
	}
	public void setInputCharsets(String inputCharsets) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (inputCharsets != null) value = String.valueOf(inputCharsets);
			
			if (value != null) {
				getElement().setAttribute("inputCharsets", value);
			} else {
				getElement().removeAttribute("inputCharsets");
			}
		}
	}
	
	/**
	 * Returned as raw text; it is not turned into a locale object.
	 */
	public String getInputLocale() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("inputLocale");
		}
	}
	public void setInputLocale(String inputLocale) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (inputLocale != null) value = String.valueOf(inputLocale);
			
			if (value != null) {
				getElement().setAttribute("inputLocale", value);
			} else {
				getElement().removeAttribute("inputLocale");
			}
		}
	}
	
	/**
	 * The mask is stored as given and not validated here.
	 */
	public String getMask() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("mask");
		}
	}
	public void setMask(String mask) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (mask != null) value = String.valueOf(mask);
			
			if (value != null) {
				getElement().setAttribute("mask", value);
			} else {
				getElement().removeAttribute("mask");
			}
		}
	}
	
	/**
	 * Parsed with Integer.parseInt; the attribute must hold integer text.
	 */
	public int getMaxLength() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("maxLength"));
		}
	}
	/**
	 * Writes any int, including 0 or a negative value, without checking it against the current
	 * text.
	 */
	public void setMaxLength(int maxLength) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(maxLength);
	
			getElement().setAttribute("maxLength", value);
		}
	}
	public void clearMaxLength() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("maxLength");
		}
	}
	
	/**
	 * Plain text attribute; null removes it.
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
			
			if (value != null) {
				getElement().setAttribute("name", value);
			} else {
				getElement().removeAttribute("name");
			}
		}
	}
	
	/**
	 * Returns the list that handleEvent walks for this event type. handleEvent treats a null
	 * result as no listeners and builds no event object.
	 */
	public Vector getActiveGainedListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * handleEvent casts every element of this list to IActiveListener, so this typed parameter is
	 * what keeps that cast valid. Listeners of another type added to the same EventType through
	 * the inherited method would fail there.
	 */
	public void addActiveGainedListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * Removes from the same per-EventType list that the add method fills.
	 */
	public void removeActiveGainedListener(IActiveListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * Shares IActiveListener and ActiveEvent with the gained case; only the EventType key differs.
	 */
	public Vector getActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}
	/**
	 * The listener type must match the IActiveListener cast that handleEvent applies to this list.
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
	 * handleEvent wraps these calls in a BeforeActiveLostEvent, a separate class from ActiveEvent.
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	/**
	 * Typed so that the IBeforeActiveLostListener cast in handleEvent holds.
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
	 * Command, edit and text-change listeners all take ITextListener, and handleEvent gives each
	 * of them a TextEvent.
	 */
	public Vector getCommandListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCOMMAND);
		}
	}
	/**
	 * Adding the same listener under ONCOMMAND and ONEDIT keeps two separate registrations, one
	 * per EventType list.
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
	 * Dispatched with a ContextMenuEvent built from the raw parameters.
	 */
	public Vector getContextMenuListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}
	/**
	 * Must implement IContextMenuListener, which is the cast handleEvent applies.
	 */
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
	 * Dispatched with a CreateEvent.
	 */
	public Vector getCreateListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}
	/**
	 * Registered under ONCREATE and called by handleEvent when the incoming event name maps to
	 * that type.
	 */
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
	 * Double-click shares IMouseListener and MouseEvent with the six mouse events further down.
	 */
	public Vector getDoubleClickListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	/**
	 * Registered only under ONDOUBLECLICK, so it is not called for mouse down or up.
	 */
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
	 * Dispatched with a DragDropEvent.
	 */
	public Vector getDragDropListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}
	/**
	 * The IDragDropListener type matches the cast in handleEvent.
	 */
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
	 * Dispatched with a DragEndEvent.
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
	 * Dispatched with a DragStartEvent. The start, end and drop listeners are kept in three
	 * separate lists.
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
	 * Edit listeners receive a TextEvent, the same class used for command and text change.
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
	 * All three key events use IKeyListener and KeyEvent; only the list key changes.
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
	 * Registered only under ONKEYDOWN.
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
	 * Registered only under ONKEYUP.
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
	 * Mouse down, drag, move, out, over and up each keep their own list, all dispatched with
	 * MouseEvent.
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
	 * Registered only under ONMOUSEDRAG.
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
	 * Registered only under ONMOUSEMOVE.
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
	 * Registered only under ONMOUSEOUT.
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
	 * Registered only under ONMOUSEOVER.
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
	 * Registered only under ONMOUSEUP.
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
	 * Text-change listeners receive a TextEvent, like the command and edit listeners.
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
	 * One OvertypeTextCursorType from the stored text.
	 */
	public OvertypeTextCursorType getOvertypeTextCursor() {
		synchronized(getDomLockObject()) {
			return OvertypeTextCursorType.findType(getElement().getAttribute("overtypeTextCursor"));
		}
	}
	public void setOvertypeTextCursor(OvertypeTextCursorType overtypeTextCursor) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (overtypeTextCursor != null) value = String.valueOf(overtypeTextCursor);
			
			if (value != null) {
				getElement().setAttribute("overtypeTextCursor", value);
			} else {
				getElement().removeAttribute("overtypeTextCursor");
			}
		}
	}
	
	/**
	 * Padding uses the same space-separated MeasureType list as the border widths and corners.
	 */
	public MeasureType[] getPadding() {
		synchronized(getDomLockObject()) {
			String list = getElement().getAttribute("padding");
			
			StringTokenizer tokens = new StringTokenizer(list, " ");
			
			MeasureType[] array = new MeasureType[tokens.countTokens()];
			
			for (int i = 0; i < array.length; i++) {
				array[i] = MeasureType.findType(tokens.nextToken());
			}
			
			return array;
		}
	}
	/**
	 * One measure written alone; the getter then returns a one-element array.
	 */
	public void setPadding(MeasureType padding) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (padding != null) value = String.valueOf(padding);
			
			if (value != null) {
				getElement().setAttribute("padding", value);
			} else {
				getElement().removeAttribute("padding");
			}
		}
	}
	/**
	 * Null removes the padding; more than four entries throw with nothing written; otherwise the
	 * entries are joined with single spaces in array order.
	 */
	public void setPadding(MeasureType[] padding) {
		if (padding == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("padding");
			}
			return;
		} else if (padding.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		
		synchronized(getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < padding.length; i++) {
				if (i > 0) buffer.append(" ");
				buffer.append(String.valueOf(padding[i]));
			}
			getElement().setAttribute("padding", buffer.toString());
		}
	}
	
	/**
	 * Resolves the stored reference back to a component. For a stored value "#search", the first
	 * character is dropped and findComponent receives "search".
	 */
	public Component getPopup() {
		synchronized(getDomLockObject()) {
			String value = getElement().getAttribute("popup");
			
			// A value of one character or less, such as the lone "#" written for a popup without
			// an id, returns null without calling findComponent.
			if (value != null && value.length() > 1) {
				return findComponent(value.substring(1));
			}
			
			return null;
		}
	}
	/**
	 * Stores the popup's id, not the component itself. The argument must be non-null because getId
	 * is called on it; clearPopup is the way to drop the reference. A popup without id is stored
	 * as a lone "#", which getPopup reads as unset.
	 */
	public void setPopup(Component popup) {
		synchronized(getDomLockObject()) {
			// For a popup whose id is "menu1" the stored value becomes "#menu1", which getPopup
			// strips back to "menu1".
			String value = "#" + (popup.getId() == null ? "" : popup.getId());
			
			getElement().setAttribute("popup", value);
		}
	}
	/**
	 * Removes the reference; getPopup returns null afterwards only if getAttribute then yields
	 * null or text of one character or less.
	 */
	public void clearPopup() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("popup");
		}
	}
	
	/**
	 * True-only Boolean.valueOf parsing. This flag is stored apart from the popup reference, so it
	 * can be true while no popup is set.
	 */
	public boolean getPopupVisible() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("popupVisible"));
		}
	}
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
	 * Reads the flag with true-only parsing.
	 */
	public boolean getRichText() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("richText"));
		}
	}
	public void setRichText(boolean richText) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(richText);
	
			getElement().setAttribute("richText", value);
		}
	}
	public void clearRichText() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("richText");
		}
	}
	
	/**
	 * Reads the flag with true-only parsing; it is stored apart from textSelectionPolicy.
	 */
	public boolean getSelectable() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("selectable"));
		}
	}
	public void setSelectable(boolean selectable) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(selectable);
	
			getElement().setAttribute("selectable", value);
		}
	}
	public void clearSelectable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("selectable");
		}
	}
	
	/**
	 * A single ColorType behind the selected text.
	 */
	public ColorType getSelectedBackgroundColor() {
		synchronized(getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute("selectedBackgroundColor"));
		}
	}
	public void setSelectedBackgroundColor(ColorType selectedBackgroundColor) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (selectedBackgroundColor != null) value = String.valueOf(selectedBackgroundColor);
			
			if (value != null) {
				getElement().setAttribute("selectedBackgroundColor", value);
			} else {
				getElement().removeAttribute("selectedBackgroundColor");
			}
		}
	}
	
	/**
	 * A single ColorType for the selected text itself.
	 */
	public ColorType getSelectedColor() {
		synchronized(getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute("selectedColor"));
		}
	}
	public void setSelectedColor(ColorType selectedColor) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (selectedColor != null) value = String.valueOf(selectedColor);
			
			if (value != null) {
				getElement().setAttribute("selectedColor", value);
			} else {
				getElement().removeAttribute("selectedColor");
			}
		}
	}
	
	/**
	 * Returned as raw text; the style string is not parsed here.
	 */
	public String getSelectedStyle() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("selectedStyle");
		}
	}
	public void setSelectedStyle(String selectedStyle) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (selectedStyle != null) value = String.valueOf(selectedStyle);
			
			if (value != null) {
				getElement().setAttribute("selectedStyle", value);
			} else {
				getElement().removeAttribute("selectedStyle");
			}
		}
	}
	
	/**
	 * Read straight from its own attribute; it is not derived from the selection indices or any
	 * text held by this class.
	 */
	public String getSelectedText() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("selectedText");
		}
	}
	/**
	 * Stores the text as given. Nothing updates endSelectIndex or startTextPosition to match.
	 */
	public void setSelectedText(String selectedText) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (selectedText != null) value = String.valueOf(selectedText);
			
			if (value != null) {
				getElement().setAttribute("selectedText", value);
			} else {
				getElement().removeAttribute("selectedText");
			}
		}
	}
	
	/**
	 * Parsed with Integer.parseInt; the attribute must hold integer text.
	 */
	public int getStartTextPosition() {
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("startTextPosition"));
		}
	}
	/**
	 * Written as given, with no check against endSelectTextPosition.
	 */
	public void setStartTextPosition(int startTextPosition) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(startTextPosition);
	
			getElement().setAttribute("startTextPosition", value);
		}
	}
	public void clearStartTextPosition() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("startTextPosition");
		}
	}
	
	/**
	 * Kept as a String, not an int, so no numeric parsing happens on either side.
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
			
			if (value != null) {
				getElement().setAttribute("tabOrder", value);
			} else {
				getElement().removeAttribute("tabOrder");
			}
		}
	}
	
	/**
	 * One TextDecorationType from the stored text.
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
			
			if (value != null) {
				getElement().setAttribute("textDecoration", value);
			} else {
				getElement().removeAttribute("textDecoration");
			}
		}
	}
	
	/**
	 * One TextEntryModeType. Whether the user may switch it is a separate boolean stored under
	 * toggleableTextEntryMode.
	 */
	public TextEntryModeType getTextEntryMode() {
		synchronized(getDomLockObject()) {
			return TextEntryModeType.findType(getElement().getAttribute("textEntryMode"));
		}
	}
	public void setTextEntryMode(TextEntryModeType textEntryMode) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (textEntryMode != null) value = String.valueOf(textEntryMode);
			
			if (value != null) {
				getElement().setAttribute("textEntryMode", value);
			} else {
				getElement().removeAttribute("textEntryMode");
			}
		}
	}
	
	/**
	 * One TextSelectionPolicyType from the stored text.
	 */
	public TextSelectionPolicyType getTextSelectionPolicy() {
		synchronized(getDomLockObject()) {
			return TextSelectionPolicyType.findType(getElement().getAttribute("textSelectionPolicy"));
		}
	}
	public void setTextSelectionPolicy(TextSelectionPolicyType textSelectionPolicy) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (textSelectionPolicy != null) value = String.valueOf(textSelectionPolicy);
			
			if (value != null) {
				getElement().setAttribute("textSelectionPolicy", value);
			} else {
				getElement().removeAttribute("textSelectionPolicy");
			}
		}
	}
	
	/**
	 * True-only Boolean.valueOf parsing.
	 */
	public boolean getToggleableTextEntryMode() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("toggleableTextEntryMode"));
		}
	}
	public void setToggleableTextEntryMode(boolean toggleableTextEntryMode) {
		synchronized(getDomLockObject()) {
			String value = String.valueOf(toggleableTextEntryMode);
	
			getElement().setAttribute("toggleableTextEntryMode", value);
		}
	}
	public void clearToggleableTextEntryMode() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("toggleableTextEntryMode");
		}
	}
	
	/**
	 * Raw tooltip text. How it is read is governed by the separate tooltipFormat attribute.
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
			
			if (value != null) {
				getElement().setAttribute("tooltip", value);
			} else {
				getElement().removeAttribute("tooltip");
			}
		}
	}
	
	/**
	 * One TooltipFormatType from the stored text.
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
			
			if (value != null) {
				getElement().setAttribute("tooltipFormat", value);
			} else {
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}
	
	/**
	 * The text's vertical alignment, distinct from gridVerticalAlignment.
	 */
	public VerticalAlignmentType getVerticalAlignment() {
		synchronized(getDomLockObject()) {
			return VerticalAlignmentType.findType(getElement().getAttribute("verticalAlignment"));
		}
	}
	public void setVerticalAlignment(VerticalAlignmentType verticalAlignment) {
		synchronized(getDomLockObject()) {
			String value = null;
			if (verticalAlignment != null) value = String.valueOf(verticalAlignment);
			
			if (value != null) {
				getElement().setAttribute("verticalAlignment", value);
			} else {
				getElement().removeAttribute("verticalAlignment");
			}
		}
	}
	
	/**
	 * True-only parsing, so an attribute that is absent or malformed reads as not visible.
	 */
	public boolean getVisible() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("visible"));
		}
	}
	/**
	 * Writes "true" or "false"; clearVisible removes the attribute instead.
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
	 * A single MeasureType for the width.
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
			
			if (value != null) {
				getElement().setAttribute("width", value);
			} else {
				getElement().removeAttribute("width");
			}
		}
	}
	
	/**
	 * A single MeasureType for the horizontal position.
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
			
			if (value != null) {
				getElement().setAttribute("x", value);
			} else {
				getElement().removeAttribute("x");
			}
		}
	}

	/**
	 * A single MeasureType for the vertical position.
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
			
			if (value != null) {
				getElement().setAttribute("y", value);
			} else {
				getElement().removeAttribute("y");
			}
		}
	}


    /**
     * Dispatches one incoming event. The "event" parameter picks the branch, each branch fetches
     * its listener list and hands every listener the same event object, and any type not named
     * here goes to Component.handleEvent.
     */
    public void handleEvent(Application application, IEventParameters parameters) {
        
    	// The branches compare with ==, so they rely on findType returning the same EventType
    	// constants that the add methods used as keys.
    	EventType sourceEvent = EventType.findType(parameters.getParameter("event"));
    
        // Each branch below follows one pattern: fetch the list, skip it when null, build one
        // event, then call the listeners in order.
        if (sourceEvent == EventType.ONACTIVEGAINED) {
            // The getter takes the DOM lock only for the lookup; the loop that follows calls the
            // listeners without holding it.
            Vector listeners = this.getActiveGainedListeners();
            
            // A null list means nothing is registered, so no ActiveEvent is built.
            if (listeners != null) {
                // One event instance is shared by all listeners of this dispatch, so a listener
                // that changes it affects the listeners called after it.
                ActiveEvent event = new ActiveEvent(parameters, application);
                // Listeners run from index 0 upward, in the order they sit in the list. The size
                // is read again on each pass rather than once before the loop.
                for (int i = 0; i < listeners.size(); i++) {
                    ((IActiveListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONACTIVELOST) {
            // Lost and gained both use ActiveEvent and IActiveListener; only the list differs.
            Vector listeners = this.getActiveLostListeners();
            
            if (listeners != null) {
                ActiveEvent event = new ActiveEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IActiveListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONBEFOREACTIVELOST) {
            // A BeforeActiveLostEvent goes to each listener in list order.
            Vector listeners = this.getBeforeActiveLostListeners();
            
            if (listeners != null) {
                BeforeActiveLostEvent event = new BeforeActiveLostEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONCOMMAND) {
            // Command events reach ITextListener instances through a TextEvent.
            Vector listeners = this.getCommandListeners();
            
            if (listeners != null) {
                TextEvent event = new TextEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITextListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONCONTEXTMENU) {
            // One ContextMenuEvent is built and shared by every listener in the list.
            Vector listeners = this.getContextMenuListeners();
            
            if (listeners != null) {
                ContextMenuEvent event = new ContextMenuEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IContextMenuListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONCREATE) {
            // One CreateEvent is built and shared by every listener in the list.
            Vector listeners = this.getCreateListeners();
            
            if (listeners != null) {
                CreateEvent event = new CreateEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ICreateListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONDOUBLECLICK) {
            // Double-click reuses MouseEvent, like the mouse branches below.
            Vector listeners = this.getDoubleClickListeners();
            
            if (listeners != null) {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONDRAGDROP) {
            // One DragDropEvent is built for all drop listeners.
            Vector listeners = this.getDragDropListeners();
            
            if (listeners != null) {
                DragDropEvent event = new DragDropEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IDragDropListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONDRAGEND) {
            // One DragEndEvent is built for all end listeners.
            Vector listeners = this.getDragEndListeners();
            
            if (listeners != null) {
                DragEndEvent event = new DragEndEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IDragEndListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONDRAGSTART) {
            // One DragStartEvent is built for all start listeners.
            Vector listeners = this.getDragStartListeners();
            
            if (listeners != null) {
                DragStartEvent event = new DragStartEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IDragStartListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONEDIT) {
            // Edit events reach ITextListener instances through a TextEvent.
            Vector listeners = this.getEditListeners();
            
            if (listeners != null) {
                TextEvent event = new TextEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITextListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONKEYCHAR) {
            // Key-char, key-down and key-up each build their own KeyEvent from the same
            // parameters.
            Vector listeners = this.getKeyCharListeners();
            
            if (listeners != null) {
                KeyEvent event = new KeyEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IKeyListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONKEYDOWN) {
            // Only listeners added through addKeyDownListener are called here.
            Vector listeners = this.getKeyDownListeners();
            
            if (listeners != null) {
                KeyEvent event = new KeyEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IKeyListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONKEYUP) {
            // Only listeners added through addKeyUpListener are called here.
            Vector listeners = this.getKeyUpListeners();
            
            if (listeners != null) {
                KeyEvent event = new KeyEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IKeyListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONMOUSEDOWN) {
            // Only listeners added through addMouseDownListener are called here.
            Vector listeners = this.getMouseDownListeners();
            
            if (listeners != null) {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONMOUSEDRAG) {
            // Only listeners added through addMouseDragListener are called here.
            Vector listeners = this.getMouseDragListeners();
            
            if (listeners != null) {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONMOUSEMOVE) {
            // Only listeners added through addMouseMoveListener are called here.
            Vector listeners = this.getMouseMoveListeners();
            
            if (listeners != null) {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONMOUSEOUT) {
            // Only listeners added through addMouseOutListener are called here.
            Vector listeners = this.getMouseOutListeners();
            
            if (listeners != null) {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONMOUSEOVER) {
            // Only listeners added through addMouseOverListener are called here.
            Vector listeners = this.getMouseOverListeners();
            
            if (listeners != null) {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONMOUSEUP) {
            // Only listeners added through addMouseUpListener are called here.
            Vector listeners = this.getMouseUpListeners();
            
            if (listeners != null) {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else if (sourceEvent == EventType.ONTEXTCHANGE) {
            // Text-change events reach ITextListener instances through a TextEvent.
            Vector listeners = this.getTextChangeListeners();
            
            if (listeners != null) {
                TextEvent event = new TextEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITextListener)listeners.elementAt(i)).processEvent(event);
                }
            }
            
        } else {
        	// Any event type with no branch above, including one that findType does not recognise,
        	// is passed to Component.handleEvent unchanged.
        	super.handleEvent(application, parameters);
        }
    }
}
