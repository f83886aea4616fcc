/*
 * Exposes a date-entry widget as typed Java accessors over one XML element held by the Component
 * base class, with no state kept in this class itself. Each getter reads one attribute and
 * converts it to a String, an int through Integer.parseInt, a boolean through Boolean.valueOf, a
 * type object through findType, or an array split on spaces. Each setter writes the matching
 * string form or removes the attribute, and the listener methods register handlers per EventType
 * with the base class. handleEvent later reads the event type from incoming parameters, builds the
 * matching event object and calls the registered handlers in order. Every call into the element or
 * the listener registry runs while holding the lock returned by getDomLockObject().
 */
package com.obnonor.xfc.components;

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

/**
 * Builds on Component for the element, the DOM lock, listener storage and findComponent; this
 * class declares no fields, so its whole state is the element's attributes plus what the base
 * class stores for listeners.
 */
public class DateField extends com.obnonor.nfc.components.Component {
    /**
     * Binds the component to an element it is given, through setElement, without copying or
     * checking it; it is package-private, so only code in this package can attach a DateField to
     * an existing element.
     */
    DateField(com.obnonor.xml.Element elem) {
        super.setElement(elem);
    }

    /**
     * Creates a new element named dateField in the namespace passed to Component.createElement,
     * then delegates to the element constructor, so both constructors end in the same setElement
     * call.
     */
    public DateField(){
        this(com.obnonor.nfc.components.Component.createElement("dateField", "http://openxal.org/ui/java"));
    }

    /**
     * Returns the attribute text with no conversion; what comes back for an absent accessibleName
     * is whatever getAttribute yields in that case.
     */
    public String getAccessibleName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("accessibleName");
        }
    }

    /**
     * String properties have no clear method: passing null is how the attribute is removed. For a
     * non-null String, String.valueOf hands back the same text.
     */
    public void setAccessibleName(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            // valueStr is null only when value is null or, for object types, when its toString
            // returns null; in both cases the attribute is deleted rather than written as text.
            if (valueStr != null) {
                getElement().setAttribute("accessibleName", valueStr);
            }
            else {
                getElement().removeAttribute("accessibleName");
            }
        }
    }

    /**
     * Turns the stored text back into a BackgroundColorType through findType; the result for an
     * absent or unrecognised string is decided by findType.
     */
    public BackgroundColorType getBackgroundColor() {
        synchronized (getDomLockObject()) {
            return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
        }
    }

    /**
     * Stores the value's toString form, which getBackgroundColor later passes to findType, so the
     * pair round-trips as far as findType accepts what toString produced; null removes
     * backgroundColor.
     */
    public void setBackgroundColor(BackgroundColorType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("backgroundColor", valueStr);
            }
            else {
                getElement().removeAttribute("backgroundColor");
            }
        }
    }

    /**
     * Plain string read; no path, format or existence check is made on the image reference here.
     */
    public String getBackgroundImage() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("backgroundImage");
        }
    }

    /**
     * Writes the image reference unchanged; null deletes backgroundImage, so a later read sees the
     * attribute as absent.
     */
    public void setBackgroundImage(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("backgroundImage", valueStr);
            }
            else {
                getElement().removeAttribute("backgroundImage");
            }
        }
    }

    /**
     * Splits borderColor on spaces and resolves each piece with ColorType.findType, keeping
     * attribute order. For example, text with three space-separated colour names yields a
     * three-element array. The read places no upper bound on the count, although the array setter
     * refuses more than four.
     */
    public ColorType[] getBorderColor() {
        synchronized (getDomLockObject()) {
            String str = getElement().getAttribute("borderColor");
            // StringTokenizer needs a non-null string; if getAttribute returns null for a missing
            // attribute, the constructor throws NullPointerException.
            java.util.StringTokenizer tok = new java.util.StringTokenizer(str, " ");
            // countTokens is taken before any nextToken call, so the array is sized exactly; runs
            // of spaces count as one separator, and an empty or all-space attribute gives a
            // zero-length array.
            int tokCount = tok.countTokens();
            ColorType[] list = new ColorType[tokCount];
            for (int i = 0; i < tokCount; i++) {
                list[i] = ColorType.findType(tok.nextToken());
            }
            return list;
        }
    }

    /**
     * Single-value form: the one colour becomes the whole attribute, which getBorderColor then
     * returns as a one-element array; null removes borderColor.
     */
    public void setBorderColor(ColorType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("borderColor", valueStr);
            }
            else {
                getElement().removeAttribute("borderColor");
            }
        }
    }

    /**
     * Array form, taking up to four colours and storing them space-separated in one attribute so
     * getBorderColor can split them back out.
     */
    public void setBorderColor(ColorType[] list) {
        // The null case is handled before the length check, so a null list always clears
        // borderColor and never throws.
        if (list == null) {
            synchronized (getDomLockObject()) {
                getElement().removeAttribute("borderColor");
            }
            return;
        }
        // Validated outside the lock, so an oversized list throws IllegalArgumentException before
        // the element is touched and the previous value stays. Four colours are written; five
        // throw.
        if (list.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized (getDomLockObject()) {
            // A space goes before every entry but the first, so colours whose strings are a and b
            // give "a b". A zero-length array writes an empty string rather than removing the
            // attribute, and a null entry is written as the text null, because
            // String.valueOf(Object) renders null that way.
            StringBuffer str = new StringBuffer();
            for (int i = 0; i < list.length; i++) {
                if (i > 0) {
                    str.append(" ");
                }
                str.append(String.valueOf(list[i]));
            }
            getElement().setAttribute("borderColor", str.toString());
        }
    }

    /**
     * Reads borderCorner as up to any number of space-separated measures, each passed to
     * MeasureType.findType; "a b" gives a two-element array in that order.
     */
    public MeasureType[] getBorderCorner() {
        synchronized (getDomLockObject()) {
            String str = getElement().getAttribute("borderCorner");
            java.util.StringTokenizer tok = new java.util.StringTokenizer(str, " ");
            int tokCount = tok.countTokens();
            MeasureType[] list = new MeasureType[tokCount];
            for (int i = 0; i < tokCount; i++) {
                list[i] = MeasureType.findType(tok.nextToken());
            }
            return list;
        }
    }

    /**
     * Writes one MeasureType as the whole borderCorner value, read back later as an array of
     * length one; null deletes the attribute.
     */
    public void setBorderCorner(MeasureType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("borderCorner", valueStr);
            }
            else {
                getElement().removeAttribute("borderCorner");
            }
        }
    }

    /**
     * Same rules as the colour list: null clears, more than four entries throws before any write,
     * and otherwise the entries' strings are joined with single spaces, so three measures give
     * three tokens that getBorderCorner returns as a length-3 array.
     */
    public void setBorderCorner(MeasureType[] list) {
        if (list == null) {
            synchronized (getDomLockObject()) {
                getElement().removeAttribute("borderCorner");
            }
            return;
        }
        if (list.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized (getDomLockObject()) {
            StringBuffer str = new StringBuffer();
            for (int i = 0; i < list.length; i++) {
                if (i > 0) {
                    str.append(" ");
                }
                str.append(String.valueOf(list[i]));
            }
            getElement().setAttribute("borderCorner", str.toString());
        }
    }

    /**
     * borderPosition holds a single value, not a list, so it goes straight through
     * BorderPositionType.findType.
     */
    public BorderPositionType getBorderPosition() {
        synchronized (getDomLockObject()) {
            return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
        }
    }

    /**
     * Writes the position's toString text; null removes borderPosition.
     */
    public void setBorderPosition(BorderPositionType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("borderPosition", valueStr);
            }
            else {
                getElement().removeAttribute("borderPosition");
            }
        }
    }

    /**
     * Tokenises borderStyle on spaces and maps each token with BorderStyleType.findType, so a
     * stored "a b c d" comes back as four styles in the same order.
     */
    public BorderStyleType[] getBorderStyle() {
        synchronized (getDomLockObject()) {
            String str = getElement().getAttribute("borderStyle");
            java.util.StringTokenizer tok = new java.util.StringTokenizer(str, " ");
            int tokCount = tok.countTokens();
            BorderStyleType[] list = new BorderStyleType[tokCount];
            for (int i = 0; i < tokCount; i++) {
                list[i] = BorderStyleType.findType(tok.nextToken());
            }
            return list;
        }
    }

    /**
     * One style becomes the whole borderStyle attribute; getBorderStyle will return it as a
     * single-element array.
     */
    public void setBorderStyle(BorderStyleType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("borderStyle", valueStr);
            }
            else {
                getElement().removeAttribute("borderStyle");
            }
        }
    }

    /**
     * Joins at most four styles with single spaces; a null array clears borderStyle, and a
     * five-element array throws IllegalArgumentException with the attribute left as it was.
     */
    public void setBorderStyle(BorderStyleType[] list) {
        if (list == null) {
            synchronized (getDomLockObject()) {
                getElement().removeAttribute("borderStyle");
            }
            return;
        }
        if (list.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized (getDomLockObject()) {
            StringBuffer str = new StringBuffer();
            for (int i = 0; i < list.length; i++) {
                if (i > 0) {
                    str.append(" ");
                }
                str.append(String.valueOf(list[i]));
            }
            getElement().setAttribute("borderStyle", str.toString());
        }
    }

    /**
     * Each space-separated token of borderWidth becomes a MeasureType via findType; the array
     * length equals the token count, e.g. two widths stored as "a b" give length 2.
     */
    public MeasureType[] getBorderWidth() {
        synchronized (getDomLockObject()) {
            String str = getElement().getAttribute("borderWidth");
            java.util.StringTokenizer tok = new java.util.StringTokenizer(str, " ");
            int tokCount = tok.countTokens();
            MeasureType[] list = new MeasureType[tokCount];
            for (int i = 0; i < tokCount; i++) {
                list[i] = MeasureType.findType(tok.nextToken());
            }
            return list;
        }
    }

    /**
     * Writes a single width as the whole attribute; null removes borderWidth.
     */
    public void setBorderWidth(MeasureType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("borderWidth", valueStr);
            }
            else {
                getElement().removeAttribute("borderWidth");
            }
        }
    }

    /**
     * List form of the width: null clears, over four entries throws before locking, otherwise
     * entries are joined with one space between each.
     */
    public void setBorderWidth(MeasureType[] list) {
        if (list == null) {
            synchronized (getDomLockObject()) {
                getElement().removeAttribute("borderWidth");
            }
            return;
        }
        if (list.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized (getDomLockObject()) {
            StringBuffer str = new StringBuffer();
            for (int i = 0; i < list.length; i++) {
                if (i > 0) {
                    str.append(" ");
                }
                str.append(String.valueOf(list[i]));
            }
            getElement().setAttribute("borderWidth", str.toString());
        }
    }

    /**
     * Parses boxFlex as a decimal int. Text that is not one, including null or an empty string,
     * makes Integer.parseInt throw NumberFormatException, so reading after clearBoxFlex can throw
     * depending on what getAttribute returns for a missing attribute.
     */
    public int getBoxFlex() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("boxFlex"));
        }
    }

    /**
     * An int can't be null, so this always writes the decimal text (3 becomes "3", -1 becomes
     * "-1"); removing the attribute takes clearBoxFlex.
     */
    public void setBoxFlex(int value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("boxFlex", valueStr);
        }
    }

    /**
     * The only way to unset boxFlex, since setBoxFlex always writes a number.
     */
    public void clearBoxFlex() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("boxFlex");
        }
    }

    /**
     * Returns the cardName text as stored, without conversion.
     */
    public String getCardName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("cardName");
        }
    }

    /**
     * Writes cardName unchanged, or removes it when given null.
     */
    public void setCardName(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("cardName", valueStr);
            }
            else {
                getElement().removeAttribute("cardName");
            }
        }
    }

    /**
     * Maps to the attribute literally named class; the accessor can't be called getClass because
     * Object.getClass is final.
     */
    public String getStyleClass() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("class");
        }
    }

    /**
     * Writes the class attribute as given; null removes it.
     */
    public void setStyleClass(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("class", valueStr);
            }
            else {
                getElement().removeAttribute("class");
            }
        }
    }

    /**
     * Single colour read through ColorType.findType, the same conversion getBorderColor applies to
     * each of its tokens.
     */
    public ColorType getColor() {
        synchronized (getDomLockObject()) {
            return ColorType.findType(getElement().getAttribute("color"));
        }
    }

    /**
     * Stores the colour's toString text under color; null removes it.
     */
    public void setColor(ColorType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("color", valueStr);
            }
            else {
                getElement().removeAttribute("color");
            }
        }
    }

    /**
     * Converts the cursor attribute with CursorType.findType.
     */
    public CursorType getCursor() {
        synchronized (getDomLockObject()) {
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }

    /**
     * Writes the cursor's string form; null deletes the attribute.
     */
    public void setCursor(CursorType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("cursor", valueStr);
            }
            else {
                getElement().removeAttribute("cursor");
            }
        }
    }

    /**
     * Parses cursorIndex with Integer.parseInt; no check against the text length is made, and
     * non-numeric, null or empty text throws NumberFormatException.
     */
    public int getCursorIndex() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("cursorIndex"));
        }
    }

    /**
     * Any int is accepted, negatives included, and stored as decimal text.
     */
    public void setCursorIndex(int value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("cursorIndex", valueStr);
        }
    }

    /**
     * Removes cursorIndex; after this, getCursorIndex depends on what getAttribute returns for a
     * missing attribute and may throw.
     */
    public void clearCursorIndex() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("cursorIndex");
        }
    }

    /**
     * Boolean.valueOf is true only for the text "true" in any letter case; anything else,
     * including null, reads as false.
     */
    public boolean getDisabled() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("disabled"));
        }
    }

    /**
     * Writes the literal text "true" or "false", which getDisabled reads back exactly.
     */
    public void setDisabled(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("disabled", valueStr);
        }
    }

    /**
     * Once disabled is removed, the getter can't tell unset from an explicit false when
     * getAttribute reports the missing attribute as null or empty: both read as false.
     */
    public void clearDisabled() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("disabled");
        }
    }

    /**
     * Same boolean parse as getDisabled: only "true", ignoring case, gives true.
     */
    public boolean getDraggable() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("draggable"));
        }
    }

    /**
     * Stores "true" or "false" for draggable.
     */
    public void setDraggable(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("draggable", valueStr);
        }
    }

    /**
     * Removes draggable, leaving it to read as false under Boolean.valueOf's rules.
     */
    public void clearDraggable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("draggable");
        }
    }

    /**
     * Reads droppable; any text other than "true", ignoring case, yields false.
     */
    public boolean getDroppable() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("droppable"));
        }
    }

    /**
     * Writes droppable as "true" or "false".
     */
    public void setDroppable(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("droppable", valueStr);
        }
    }

    /**
     * Deletes droppable; the three-state form (true, false, unset) exists only in the element, not
     * in the getter's result.
     */
    public void clearDroppable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("droppable");
        }
    }

    /**
     * The shadow colour goes through the same ColorType.findType conversion as color.
     */
    public ColorType getDropShadowColor() {
        synchronized (getDomLockObject()) {
            return ColorType.findType(getElement().getAttribute("dropShadowColor"));
        }
    }

    /**
     * Writes the shadow colour's string form; null deletes dropShadowColor.
     */
    public void setDropShadowColor(ColorType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("dropShadowColor", valueStr);
            }
            else {
                getElement().removeAttribute("dropShadowColor");
            }
        }
    }

    /**
     * A single MeasureType, unlike the four-slot lists such as padding, so no tokenising is done.
     */
    public MeasureType getDropShadowOffset() {
        synchronized (getDomLockObject()) {
            return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
        }
    }

    /**
     * Stores one offset under dropShadowOffset; null removes it.
     */
    public void setDropShadowOffset(MeasureType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("dropShadowOffset", valueStr);
            }
            else {
                getElement().removeAttribute("dropShadowOffset");
            }
        }
    }

    /**
     * Boolean read of editable; missing or unrecognised text gives false.
     */
    public boolean getEditable() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("editable"));
        }
    }

    /**
     * Writes editable as "true" or "false".
     */
    public void setEditable(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("editable", valueStr);
        }
    }

    /**
     * Removes editable from the element.
     */
    public void clearEditable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("editable");
        }
    }

    /**
     * Parsed with Integer.parseInt like cursorIndex; nothing here checks its order against any
     * other index, and non-numeric text throws NumberFormatException.
     */
    public int getEndSelectIndex() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("endSelectIndex"));
        }
    }

    /**
     * Writes the index as decimal text, without range checks.
     */
    public void setEndSelectIndex(int value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("endSelectIndex", valueStr);
        }
    }

    /**
     * Unsets endSelectIndex; a later read may throw, as with the other int properties.
     */
    public void clearEndSelectIndex() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("endSelectIndex");
        }
    }

    /**
     * Reads focusable; only "true", ignoring case, returns true.
     */
    public boolean getFocusable() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("focusable"));
        }
    }

    /**
     * Stores "true" or "false" under focusable.
     */
    public void setFocusable(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("focusable", valueStr);
        }
    }

    /**
     * Removes focusable.
     */
    public void clearFocusable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("focusable");
        }
    }

    /**
     * Returns the stored focused flag as a boolean; this reads an attribute and doesn't query any
     * live focus state.
     */
    public boolean getFocused() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("focused"));
        }
    }

    /**
     * Only writes the focused attribute; no focus event is dispatched from here.
     */
    public void setFocused(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("focused", valueStr);
        }
    }

    /**
     * Removes focused.
     */
    public void clearFocused() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("focused");
        }
    }

    /**
     * Converts focusSelectionPolicy through FocusSelectionPolicyType.findType.
     */
    public FocusSelectionPolicyType getFocusSelectionPolicy() {
        synchronized (getDomLockObject()) {
            return FocusSelectionPolicyType.findType(getElement().getAttribute("focusSelectionPolicy"));
        }
    }

    /**
     * Writes the policy's string form; null deletes the attribute.
     */
    public void setFocusSelectionPolicy(FocusSelectionPolicyType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("focusSelectionPolicy", valueStr);
            }
            else {
                getElement().removeAttribute("focusSelectionPolicy");
            }
        }
    }

    /**
     * Boolean read of fontAntiAlias, false unless the text is "true" in any case.
     */
    public boolean getFontAntiAlias() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias"));
        }
    }

    /**
     * Writes fontAntiAlias as "true" or "false".
     */
    public void setFontAntiAlias(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("fontAntiAlias", valueStr);
        }
    }

    /**
     * Removes fontAntiAlias.
     */
    public void clearFontAntiAlias() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontAntiAlias");
        }
    }

    /**
     * Maps fontFamily through FontFamilyType.findType.
     */
    public FontFamilyType getFontFamily() {
        synchronized (getDomLockObject()) {
            return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
        }
    }

    /**
     * Writes the family's string form; null removes fontFamily.
     */
    public void setFontFamily(FontFamilyType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("fontFamily", valueStr);
            }
            else {
                getElement().removeAttribute("fontFamily");
            }
        }
    }

    /**
     * Uses FontMeasureType rather than MeasureType, so font sizes go through a separate findType
     * from widths and offsets.
     */
    public FontMeasureType getFontSize() {
        synchronized (getDomLockObject()) {
            return FontMeasureType.findType(getElement().getAttribute("fontSize"));
        }
    }

    /**
     * Stores the size's toString text under fontSize; null removes it.
     */
    public void setFontSize(FontMeasureType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("fontSize", valueStr);
            }
            else {
                getElement().removeAttribute("fontSize");
            }
        }
    }

    /**
     * Converts fontStyle through FontStyleType.findType.
     */
    public FontStyleType getFontStyle() {
        synchronized (getDomLockObject()) {
            return FontStyleType.findType(getElement().getAttribute("fontStyle"));
        }
    }

    /**
     * Writes fontStyle, or deletes it for null.
     */
    public void setFontStyle(FontStyleType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("fontStyle", valueStr);
            }
            else {
                getElement().removeAttribute("fontStyle");
            }
        }
    }

    /**
     * Converts fontWeight through FontWeightType.findType.
     */
    public FontWeightType getFontWeight() {
        synchronized (getDomLockObject()) {
            return FontWeightType.findType(getElement().getAttribute("fontWeight"));
        }
    }

    /**
     * Writes fontWeight, or deletes it when the value is null.
     */
    public void setFontWeight(FontWeightType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("fontWeight", valueStr);
            }
            else {
                getElement().removeAttribute("fontWeight");
            }
        }
    }

    /**
     * Integer.parseInt of gridColumnSpan; NumberFormatException for non-numeric, null or empty
     * text.
     */
    public int getGridColumnSpan() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
        }
    }

    /**
     * Zero and negative spans are written like any other int; no limits are enforced here.
     */
    public void setGridColumnSpan(int value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("gridColumnSpan", valueStr);
        }
    }

    /**
     * Removes gridColumnSpan.
     */
    public void clearGridColumnSpan() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("gridColumnSpan");
        }
    }

    /**
     * Horizontal grid alignment uses GridAlignmentType, the same type as the vertical one.
     */
    public GridAlignmentType getGridHorizontalAlignment() {
        synchronized (getDomLockObject()) {
            return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
        }
    }

    /**
     * Writes gridHorizontalAlignment, or deletes it for null.
     */
    public void setGridHorizontalAlignment(GridAlignmentType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("gridHorizontalAlignment", valueStr);
            }
            else {
                getElement().removeAttribute("gridHorizontalAlignment");
            }
        }
    }

    /**
     * Boolean read of gridHorizontalGrabSpace: "true" in any case gives true, everything else
     * false.
     */
    public boolean getGridHorizontalGrabSpace() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace"));
        }
    }

    /**
     * Writes "true" or "false" for gridHorizontalGrabSpace.
     */
    public void setGridHorizontalGrabSpace(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("gridHorizontalGrabSpace", valueStr);
        }
    }

    /**
     * Removes gridHorizontalGrabSpace.
     */
    public void clearGridHorizontalGrabSpace() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("gridHorizontalGrabSpace");
        }
    }

    /**
     * Parses gridRowSpan as an int, throwing NumberFormatException when the text isn't a decimal
     * number.
     */
    public int getGridRowSpan() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
        }
    }

    /**
     * Stores the row span as decimal text with no range check.
     */
    public void setGridRowSpan(int value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("gridRowSpan", valueStr);
        }
    }

    /**
     * Removes gridRowSpan.
     */
    public void clearGridRowSpan() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("gridRowSpan");
        }
    }

    /**
     * Reads gridVerticalAlignment through GridAlignmentType.findType, sharing the type with the
     * horizontal setting.
     */
    public GridAlignmentType getGridVerticalAlignment() {
        synchronized (getDomLockObject()) {
            return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
        }
    }

    /**
     * Writes gridVerticalAlignment; null removes it.
     */
    public void setGridVerticalAlignment(GridAlignmentType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("gridVerticalAlignment", valueStr);
            }
            else {
                getElement().removeAttribute("gridVerticalAlignment");
            }
        }
    }

    /**
     * Boolean read of gridVerticalGrabSpace under Boolean.valueOf's rules.
     */
    public boolean getGridVerticalGrabSpace() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace"));
        }
    }

    /**
     * Writes gridVerticalGrabSpace as "true" or "false".
     */
    public void setGridVerticalGrabSpace(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("gridVerticalGrabSpace", valueStr);
        }
    }

    /**
     * Removes gridVerticalGrabSpace.
     */
    public void clearGridVerticalGrabSpace() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("gridVerticalGrabSpace");
        }
    }

    /**
     * Height is a single MeasureType converted with findType.
     */
    public MeasureType getHeight() {
        synchronized (getDomLockObject()) {
            return MeasureType.findType(getElement().getAttribute("height"));
        }
    }

    /**
     * Writes height's string form; null deletes it.
     */
    public void setHeight(MeasureType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("height", valueStr);
            }
            else {
                getElement().removeAttribute("height");
            }
        }
    }

    /**
     * Uses HorizontalAlignmentType, a different type from the GridAlignmentType used for grid
     * placement.
     */
    public HorizontalAlignmentType getHorizontalAlignment() {
        synchronized (getDomLockObject()) {
            return HorizontalAlignmentType.findType(getElement().getAttribute("horizontalAlignment"));
        }
    }

    /**
     * Writes horizontalAlignment, or removes it for null.
     */
    public void setHorizontalAlignment(HorizontalAlignmentType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("horizontalAlignment", valueStr);
            }
            else {
                getElement().removeAttribute("horizontalAlignment");
            }
        }
    }

    /**
     * setPopup builds its reference from comp.getId(), so a DateField used as a popup target needs
     * its id set first; with a null id the reference text becomes "#null".
     */
    public String getId() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("id");
        }
    }

    /**
     * Writes id unchanged; null removes the attribute.
     */
    public void setId(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("id", valueStr);
            }
            else {
                getElement().removeAttribute("id");
            }
        }
    }

    /**
     * The input format is held as plain text; nothing in this class parses the field's text with
     * it.
     */
    public String getInputFormat() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("inputFormat");
        }
    }

    /**
     * Writes inputFormat as given; null removes it.
     */
    public void setInputFormat(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("inputFormat", valueStr);
            }
            else {
                getElement().removeAttribute("inputFormat");
            }
        }
    }

    /**
     * Stored as a plain string; no locale lookup or validation happens here.
     */
    public String getInputLocale() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("inputLocale");
        }
    }

    /**
     * Writes inputLocale unchanged, or removes it for null.
     */
    public void setInputLocale(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("inputLocale", valueStr);
            }
            else {
                getElement().removeAttribute("inputLocale");
            }
        }
    }

    /**
     * Parses maxLength as an int; setText doesn't check against it.
     */
    public int getMaxLength() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("maxLength"));
        }
    }

    /**
     * Writes the limit as decimal text; negative or zero values aren't rejected.
     */
    public void setMaxLength(int value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("maxLength", valueStr);
        }
    }

    /**
     * Removes maxLength.
     */
    public void clearMaxLength() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("maxLength");
        }
    }

    /**
     * Returns the name attribute, separate from id, which is the key setPopup and getPopup use.
     */
    public String getName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("name");
        }
    }

    /**
     * Writes name, or removes it when given null.
     */
    public void setName(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("name", valueStr);
            }
            else {
                getElement().removeAttribute("name");
            }
        }
    }

    /**
     * Returns what the base class stores for ONACTIVEGAINED, typed as a Vector of IActiveListener;
     * the annotation silences the unchecked conversion of the result. handleEvent treats a null
     * return as having no listeners.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IActiveListener> getActiveGainedListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Registers under ONACTIVEGAINED; IActiveListener is also the type for ONACTIVELOST, so the
     * same object can be added to both.
     */
    public void addActiveGainedListener(com.obnonor.xfc.listeners.IActiveListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Unregisters from ONACTIVEGAINED only; a registration under ONACTIVELOST is untouched.
     */
    public void removeActiveGainedListener(com.obnonor.xfc.listeners.IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Same lookup as the gained list, keyed by ONACTIVELOST instead.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IActiveListener> getActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    /**
     * Adds an IActiveListener for ONACTIVELOST.
     */
    public void addActiveLostListener(com.obnonor.xfc.listeners.IActiveListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
     * Removes the listener from ONACTIVELOST only.
     */
    public void removeActiveLostListener(com.obnonor.xfc.listeners.IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
     * Fetches listeners for ONBEFOREACTIVELOST, which uses its own listener interface and its own
     * event class.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IBeforeActiveLostListener> getBeforeActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Registers for ONBEFOREACTIVELOST.
     */
    public void addBeforeActiveLostListener(com.obnonor.xfc.listeners.IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Unregisters from ONBEFOREACTIVELOST.
     */
    public void removeBeforeActiveLostListener(com.obnonor.xfc.listeners.IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Command listeners are ITextListener, the same interface used for edit and text-change
     * events.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.ITextListener> getCommandListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCOMMAND);
        }
    }

    /**
     * Adds a listener under ONCOMMAND.
     */
    public void addCommandListener(com.obnonor.xfc.listeners.ITextListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCOMMAND);
        }
    }

    /**
     * Removes a listener from ONCOMMAND.
     */
    public void removeCommandListener(com.obnonor.xfc.listeners.ITextListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCOMMAND);
        }
    }

    /**
     * Lists ONCONTEXTMENU listeners as IContextMenuListener.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IContextMenuListener> getContextMenuListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Registers a context-menu handler.
     */
    public void addContextMenuListener(com.obnonor.xfc.listeners.IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Removes a context-menu handler.
     */
    public void removeContextMenuListener(com.obnonor.xfc.listeners.IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Lists ONCREATE listeners as ICreateListener.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.ICreateListener> getCreateListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCREATE);
        }
    }

    /**
     * Registers for ONCREATE.
     */
    public void addCreateListener(com.obnonor.xfc.listeners.ICreateListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
     * Unregisters from ONCREATE.
     */
    public void removeCreateListener(com.obnonor.xfc.listeners.ICreateListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
     * Double-click handlers are IMouseListener, the interface shared with all the mouse events
     * below.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> getDoubleClickListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Adds an IMouseListener under ONDOUBLECLICK.
     */
    public void addDoubleClickListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Removes it from ONDOUBLECLICK.
     */
    public void removeDoubleClickListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Lists ONDRAGDROP listeners as IDragDropListener.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IDragDropListener> getDragDropListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }

    /**
     * Registers a drop handler.
     */
    public void addDragDropListener(com.obnonor.xfc.listeners.IDragDropListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGDROP);
        }
    }

    /**
     * Removes a drop handler.
     */
    public void removeDragDropListener(com.obnonor.xfc.listeners.IDragDropListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGDROP);
        }
    }

    /**
     * Lists ONDRAGEND listeners as IDragEndListener.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IDragEndListener> getDragEndListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }

    /**
     * Registers a drag-end handler.
     */
    public void addDragEndListener(com.obnonor.xfc.listeners.IDragEndListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGEND);
        }
    }

    /**
     * Removes a drag-end handler.
     */
    public void removeDragEndListener(com.obnonor.xfc.listeners.IDragEndListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGEND);
        }
    }

    /**
     * Lists ONDRAGSTART listeners as IDragStartListener.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IDragStartListener> getDragStartListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }

    /**
     * Registers a drag-start handler.
     */
    public void addDragStartListener(com.obnonor.xfc.listeners.IDragStartListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGSTART);
        }
    }

    /**
     * Removes a drag-start handler.
     */
    public void removeDragStartListener(com.obnonor.xfc.listeners.IDragStartListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGSTART);
        }
    }

    /**
     * Edit listeners are ITextListener and receive a TextEvent, like command and text-change
     * listeners.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.ITextListener> getEditListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONEDIT);
        }
    }

    /**
     * Adds a listener under ONEDIT.
     */
    public void addEditListener(com.obnonor.xfc.listeners.ITextListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONEDIT);
        }
    }

    /**
     * Removes a listener from ONEDIT.
     */
    public void removeEditListener(com.obnonor.xfc.listeners.ITextListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONEDIT);
        }
    }

    /**
     * Key-character listeners are IKeyListener, shared with key-down and key-up.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IKeyListener> getKeyCharListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONKEYCHAR);
        }
    }

    /**
     * Registers under ONKEYCHAR.
     */
    public void addKeyCharListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYCHAR);
        }
    }

    /**
     * Unregisters from ONKEYCHAR.
     */
    public void removeKeyCharListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYCHAR);
        }
    }

    /**
     * Lists ONKEYDOWN listeners.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IKeyListener> getKeyDownListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONKEYDOWN);
        }
    }

    /**
     * Registers under ONKEYDOWN.
     */
    public void addKeyDownListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYDOWN);
        }
    }

    /**
     * Unregisters from ONKEYDOWN.
     */
    public void removeKeyDownListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYDOWN);
        }
    }

    /**
     * Lists ONKEYUP listeners.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IKeyListener> getKeyUpListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONKEYUP);
        }
    }

    /**
     * Registers under ONKEYUP.
     */
    public void addKeyUpListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYUP);
        }
    }

    /**
     * Unregisters from ONKEYUP.
     */
    public void removeKeyUpListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYUP);
        }
    }

    /**
     * Lists ONMOUSEDOWN listeners as IMouseListener.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> getMouseDownListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Registers under ONMOUSEDOWN.
     */
    public void addMouseDownListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Unregisters from ONMOUSEDOWN.
     */
    public void removeMouseDownListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Lists ONMOUSEDRAG listeners.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> getMouseDragListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Registers under ONMOUSEDRAG.
     */
    public void addMouseDragListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Unregisters from ONMOUSEDRAG.
     */
    public void removeMouseDragListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Lists ONMOUSEMOVE listeners.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> getMouseMoveListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Registers under ONMOUSEMOVE.
     */
    public void addMouseMoveListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Unregisters from ONMOUSEMOVE.
     */
    public void removeMouseMoveListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Lists ONMOUSEOUT listeners.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> getMouseOutListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    /**
     * Registers under ONMOUSEOUT.
     */
    public void addMouseOutListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /**
     * Unregisters from ONMOUSEOUT.
     */
    public void removeMouseOutListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /**
     * Lists ONMOUSEOVER listeners.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> getMouseOverListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    /**
     * Registers under ONMOUSEOVER.
     */
    public void addMouseOverListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /**
     * Unregisters from ONMOUSEOVER.
     */
    public void removeMouseOverListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /**
     * Lists ONMOUSEUP listeners.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> getMouseUpListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    /**
     * Registers under ONMOUSEUP.
     */
    public void addMouseUpListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /**
     * Unregisters from ONMOUSEUP.
     */
    public void removeMouseUpListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /**
     * Lists ONTEXTCHANGE listeners; setText doesn't call them, only handleEvent does.
     */
    @SuppressWarnings("unchecked")
    public java.util.Vector<com.obnonor.xfc.listeners.ITextListener> getTextChangeListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONTEXTCHANGE);
        }
    }

    /**
     * Registers an ITextListener under ONTEXTCHANGE.
     */
    public void addTextChangeListener(com.obnonor.xfc.listeners.ITextListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONTEXTCHANGE);
        }
    }

    /**
     * Unregisters it from ONTEXTCHANGE.
     */
    public void removeTextChangeListener(com.obnonor.xfc.listeners.ITextListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONTEXTCHANGE);
        }
    }

    /**
     * The output format is kept as plain text and isn't applied to the text attribute by this
     * class.
     */
    public String getOutputFormat() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("outputFormat");
        }
    }

    /**
     * Writes outputFormat unchanged, or removes it for null.
     */
    public void setOutputFormat(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("outputFormat", valueStr);
            }
            else {
                getElement().removeAttribute("outputFormat");
            }
        }
    }

    /**
     * Converts overtypeTextCursor with OvertypeTextCursorType.findType.
     */
    public OvertypeTextCursorType getOvertypeTextCursor() {
        synchronized (getDomLockObject()) {
            return OvertypeTextCursorType.findType(getElement().getAttribute("overtypeTextCursor"));
        }
    }

    /**
     * Writes the overtype cursor's string form; null removes it.
     */
    public void setOvertypeTextCursor(OvertypeTextCursorType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("overtypeTextCursor", valueStr);
            }
            else {
                getElement().removeAttribute("overtypeTextCursor");
            }
        }
    }

    /**
     * Splits padding on spaces into MeasureType entries, so "a b" gives two; an empty or all-space
     * value gives a zero-length array.
     */
    public MeasureType[] getPadding() {
        synchronized (getDomLockObject()) {
            String str = getElement().getAttribute("padding");
            java.util.StringTokenizer tok = new java.util.StringTokenizer(str, " ");
            int tokCount = tok.countTokens();
            MeasureType[] list = new MeasureType[tokCount];
            for (int i = 0; i < tokCount; i++) {
                list[i] = MeasureType.findType(tok.nextToken());
            }
            return list;
        }
    }

    /**
     * One measure becomes the whole padding value, read back later as a one-element array.
     */
    public void setPadding(MeasureType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("padding", valueStr);
            }
            else {
                getElement().removeAttribute("padding");
            }
        }
    }

    /**
     * Padding list of at most four measures: null clears, a fifth entry throws
     * IllegalArgumentException before any write, otherwise entries are joined with single spaces.
     */
    public void setPadding(MeasureType[] list) {
        if (list == null) {
            synchronized (getDomLockObject()) {
                getElement().removeAttribute("padding");
            }
            return;
        }
        if (list.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized (getDomLockObject()) {
            StringBuffer str = new StringBuffer();
            for (int i = 0; i < list.length; i++) {
                if (i > 0) {
                    str.append(" ");
                }
                str.append(String.valueOf(list[i]));
            }
            getElement().setAttribute("padding", str.toString());
        }
    }

    /**
     * Resolves the popup reference stored by setPopup into a Component through the base class's
     * findComponent, returning null when no usable reference is stored.
     */
    public com.obnonor.nfc.components.Component getPopup() {
        synchronized (getDomLockObject()) {
            String compIdVal = getElement().getAttribute("popup");
            // length() > 1 requires at least one character after the prefix, so an empty value and
            // a bare "#" both return null without a lookup.
            if (compIdVal != null && compIdVal.length() > 1) {
                // substring(1) drops the first character whatever it is, matching the "#" setPopup
                // writes; a stored "#side" looks up "side". The result of findComponent is
                // returned as is, so it may also be null.
                com.obnonor.nfc.components.Component controllingComponent = findComponent(compIdVal.substring(1));
                return controllingComponent;
            }
            else {
                return null;
            }
        }
    }

    /**
     * Stores the target as "#" plus its id, the form getPopup strips back off.
     */
    public void setPopup(com.obnonor.nfc.components.Component comp) {
        synchronized (getDomLockObject()) {
            // comp is dereferenced without a check, so passing null throws NullPointerException;
            // clearPopup is the way to unlink. The id is read now, so a later id change on the
            // target leaves this reference pointing at the old id.
            String compIdVal = "#" + comp.getId();
            getElement().setAttribute("popup", compIdVal);
        }
    }

    /**
     * Removes the popup reference; getPopup then returns null if getAttribute reports the missing
     * attribute as null or empty.
     */
    public void clearPopup() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("popup");
        }
    }

    /**
     * Boolean read of popupVisible: only "true", ignoring case, gives true.
     */
    public boolean getPopupVisible() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("popupVisible"));
        }
    }

    /**
     * Writes popupVisible as "true" or "false".
     */
    public void setPopupVisible(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("popupVisible", valueStr);
        }
    }

    /**
     * Removes popupVisible.
     */
    public void clearPopupVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("popupVisible");
        }
    }

    /**
     * Held as a String, unlike the int indexes above, so any text is returned without parsing.
     */
    public String getTabOrder() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("tabOrder");
        }
    }

    /**
     * Writes tabOrder as given; null removes it.
     */
    public void setTabOrder(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("tabOrder", valueStr);
            }
            else {
                getElement().removeAttribute("tabOrder");
            }
        }
    }

    /**
     * The field's content is a plain string attribute; nothing here parses it against inputFormat,
     * outputFormat or inputLocale.
     */
    public String getText() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("text");
        }
    }

    /**
     * Changes only the attribute and doesn't go through handleEvent, so no text-change or edit
     * listeners run; maxLength isn't enforced either.
     */
    public void setText(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("text", valueStr);
            }
            else {
                getElement().removeAttribute("text");
            }
        }
    }

    /**
     * Converts textDecoration with TextDecorationType.findType.
     */
    public TextDecorationType getTextDecoration() {
        synchronized (getDomLockObject()) {
            return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
        }
    }

    /**
     * Writes the decoration's string form; null removes it.
     */
    public void setTextDecoration(TextDecorationType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("textDecoration", valueStr);
            }
            else {
                getElement().removeAttribute("textDecoration");
            }
        }
    }

    /**
     * Converts textEntryMode with TextEntryModeType.findType.
     */
    public TextEntryModeType getTextEntryMode() {
        synchronized (getDomLockObject()) {
            return TextEntryModeType.findType(getElement().getAttribute("textEntryMode"));
        }
    }

    /**
     * Writes textEntryMode, or removes it for null.
     */
    public void setTextEntryMode(TextEntryModeType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("textEntryMode", valueStr);
            }
            else {
                getElement().removeAttribute("textEntryMode");
            }
        }
    }

    /**
     * Boolean read of toggleableTextEntryMode under Boolean.valueOf's rules.
     */
    public boolean getToggleableTextEntryMode() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("toggleableTextEntryMode"));
        }
    }

    /**
     * Writes toggleableTextEntryMode as "true" or "false".
     */
    public void setToggleableTextEntryMode(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("toggleableTextEntryMode", valueStr);
        }
    }

    /**
     * Removes toggleableTextEntryMode.
     */
    public void clearToggleableTextEntryMode() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("toggleableTextEntryMode");
        }
    }

    /**
     * Returns the tooltip text; how it is rendered is set separately by tooltipFormat.
     */
    public String getTooltip() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("tooltip");
        }
    }

    /**
     * Writes the tooltip unchanged; null removes it.
     */
    public void setTooltip(String value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("tooltip", valueStr);
            }
            else {
                getElement().removeAttribute("tooltip");
            }
        }
    }

    /**
     * Converts tooltipFormat with TooltipFormatType.findType.
     */
    public TooltipFormatType getTooltipFormat() {
        synchronized (getDomLockObject()) {
            return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
        }
    }

    /**
     * Writes tooltipFormat, or removes it for null.
     */
    public void setTooltipFormat(TooltipFormatType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("tooltipFormat", valueStr);
            }
            else {
                getElement().removeAttribute("tooltipFormat");
            }
        }
    }

    /**
     * Uses VerticalAlignmentType, separate from the GridAlignmentType of gridVerticalAlignment.
     */
    public VerticalAlignmentType getVerticalAlignment() {
        synchronized (getDomLockObject()) {
            return VerticalAlignmentType.findType(getElement().getAttribute("verticalAlignment"));
        }
    }

    /**
     * Writes verticalAlignment; null removes it.
     */
    public void setVerticalAlignment(VerticalAlignmentType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("verticalAlignment", valueStr);
            }
            else {
                getElement().removeAttribute("verticalAlignment");
            }
        }
    }

    /**
     * Reads visible with Boolean.valueOf, so a missing or unrecognised value reads as false, not
     * as visible.
     */
    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("visible"));
        }
    }

    /**
     * Writes visible as "true" or "false".
     */
    public void setVisible(boolean value) {
        synchronized (getDomLockObject()) {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("visible", valueStr);
        }
    }

    /**
     * Removes visible; under the getter's rules this reads as false, not as a default of true.
     */
    public void clearVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("visible");
        }
    }

    /**
     * Width is one MeasureType converted with findType.
     */
    public MeasureType getWidth() {
        synchronized (getDomLockObject()) {
            return MeasureType.findType(getElement().getAttribute("width"));
        }
    }

    /**
     * Writes width's string form; null removes it.
     */
    public void setWidth(MeasureType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("width", valueStr);
            }
            else {
                getElement().removeAttribute("width");
            }
        }
    }

    /**
     * The x position is stored as a MeasureType, not an int.
     */
    public MeasureType getX() {
        synchronized (getDomLockObject()) {
            return MeasureType.findType(getElement().getAttribute("x"));
        }
    }

    /**
     * Writes x, or removes it for null.
     */
    public void setX(MeasureType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("x", valueStr);
            }
            else {
                getElement().removeAttribute("x");
            }
        }
    }

    /**
     * The y position uses the same MeasureType conversion as x.
     */
    public MeasureType getY() {
        synchronized (getDomLockObject()) {
            return MeasureType.findType(getElement().getAttribute("y"));
        }
    }

    /**
     * Writes y, or removes it for null.
     */
    public void setY(MeasureType value) {
        synchronized (getDomLockObject()) {
            String valueStr = null;
            if (value != null) {
                valueStr = String.valueOf(value);
            }
            if (valueStr != null) {
                getElement().setAttribute("y", valueStr);
            }
            else {
                getElement().removeAttribute("y");
            }
        }
    }

    /*
     *   ================================== Event Handling =================================
    */

    @SuppressWarnings("unchecked")
    public void handleEvent(com.obnonor.nfc.components.Application app, com.obnonor.nfc.events.IEventParameters params) {
        // Each type listed below is
        // handled and returns here even when it has no listeners; only other types reach
        // super.handleEvent.
        EventType eventType = EventType.findType(params.getParameter("event"));
        // Branches compare with ==, so a match needs findType to return these same EventType
        // instances; the first matching branch wins. handleEvent takes no lock of its own: each
        // getter holds the DOM lock only while fetching its Vector, so listener code runs after
        // that lock is released.
        if ( eventType == EventType.ONACTIVEGAINED ) {
            java.util.Vector<com.obnonor.xfc.listeners.IActiveListener> activeGainedWorkListeners = getActiveGainedListeners();
            if (activeGainedWorkListeners != null){
                // One event object is built from the raw parameters and the application, only when
                // the Vector is non-null, and every listener in this dispatch receives that same
                // instance.
                ActiveEvent activeGainedEvent = new ActiveEvent(params, app);
                // Listeners run in Vector order from index 0, with size() re-read each pass; there
                // is no try/catch, so an exception from one listener skips the rest and propagates
                // to the caller.
                for (int i = 0; i < activeGainedWorkListeners.size(); i++) {
                    activeGainedWorkListeners.elementAt(i).processEvent(activeGainedEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONACTIVELOST ) {
            // Active-lost reuses ActiveEvent and IActiveListener, so a handler sees the same event
            // class for gaining and losing and must rely on which list it was registered in.
            java.util.Vector<com.obnonor.xfc.listeners.IActiveListener> activeLostWorkListeners = getActiveLostListeners();
            if (activeLostWorkListeners != null){
                ActiveEvent activeLostEvent = new ActiveEvent(params, app);
                for (int i = 0; i < activeLostWorkListeners.size(); i++) {
                    activeLostWorkListeners.elementAt(i).processEvent(activeLostEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONBEFOREACTIVELOST ) {
            // BeforeActiveLostEvent is the one event class in this method used for a single event
            // type.
            java.util.Vector<com.obnonor.xfc.listeners.IBeforeActiveLostListener> beforeActiveLostWorkListeners = getBeforeActiveLostListeners();
            if (beforeActiveLostWorkListeners != null){
                BeforeActiveLostEvent beforeActiveLostEvent = new BeforeActiveLostEvent(params, app);
                for (int i = 0; i < beforeActiveLostWorkListeners.size(); i++) {
                    beforeActiveLostWorkListeners.elementAt(i).processEvent(beforeActiveLostEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONCOMMAND ) {
            // Command events are delivered as a TextEvent, the same class edit and text-change
            // use.
            java.util.Vector<com.obnonor.xfc.listeners.ITextListener> commandWorkListeners = getCommandListeners();
            if (commandWorkListeners != null){
                TextEvent commandEvent = new TextEvent(params, app);
                for (int i = 0; i < commandWorkListeners.size(); i++) {
                    commandWorkListeners.elementAt(i).processEvent(commandEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONCONTEXTMENU ) {
            // Context-menu requests get their own ContextMenuEvent class.
            java.util.Vector<com.obnonor.xfc.listeners.IContextMenuListener> contextMenuWorkListeners = getContextMenuListeners();
            if (contextMenuWorkListeners != null){
                ContextMenuEvent contextMenuEvent = new ContextMenuEvent(params, app);
                for (int i = 0; i < contextMenuWorkListeners.size(); i++) {
                    contextMenuWorkListeners.elementAt(i).processEvent(contextMenuEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONCREATE ) {
            // Create events are dispatched like any other type: a CreateEvent built from the same
            // parameters, handed to each ICreateListener in turn.
            java.util.Vector<com.obnonor.xfc.listeners.ICreateListener> createWorkListeners = getCreateListeners();
            if (createWorkListeners != null){
                CreateEvent createEvent = new CreateEvent(params, app);
                for (int i = 0; i < createWorkListeners.size(); i++) {
                    createWorkListeners.elementAt(i).processEvent(createEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONDOUBLECLICK ) {
            // Double-click shares MouseEvent with every mouse branch below; only the list fetched
            // differs.
            java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> doubleClickWorkListeners = getDoubleClickListeners();
            if (doubleClickWorkListeners != null){
                MouseEvent doubleClickEvent = new MouseEvent(params, app);
                for (int i = 0; i < doubleClickWorkListeners.size(); i++) {
                    doubleClickWorkListeners.elementAt(i).processEvent(doubleClickEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONDRAGDROP ) {
            // Drop events carry a DragDropEvent to IDragDropListener handlers.
            java.util.Vector<com.obnonor.xfc.listeners.IDragDropListener> dragDropWorkListeners = getDragDropListeners();
            if (dragDropWorkListeners != null){
                DragDropEvent dragDropEvent = new DragDropEvent(params, app);
                for (int i = 0; i < dragDropWorkListeners.size(); i++) {
                    dragDropWorkListeners.elementAt(i).processEvent(dragDropEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONDRAGEND ) {
            // Drag end builds a DragEndEvent, separate from the drop and start classes.
            java.util.Vector<com.obnonor.xfc.listeners.IDragEndListener> dragEndWorkListeners = getDragEndListeners();
            if (dragEndWorkListeners != null){
                DragEndEvent dragEndEvent = new DragEndEvent(params, app);
                for (int i = 0; i < dragEndWorkListeners.size(); i++) {
                    dragEndWorkListeners.elementAt(i).processEvent(dragEndEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONDRAGSTART ) {
            // Drag start builds a DragStartEvent for IDragStartListener handlers.
            java.util.Vector<com.obnonor.xfc.listeners.IDragStartListener> dragStartWorkListeners = getDragStartListeners();
            if (dragStartWorkListeners != null){
                DragStartEvent dragStartEvent = new DragStartEvent(params, app);
                for (int i = 0; i < dragStartWorkListeners.size(); i++) {
                    dragStartWorkListeners.elementAt(i).processEvent(dragStartEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONEDIT ) {
            // Edit events produce a TextEvent for the ITextListener handlers registered under
            // ONEDIT.
            java.util.Vector<com.obnonor.xfc.listeners.ITextListener> editWorkListeners = getEditListeners();
            if (editWorkListeners != null){
                TextEvent editEvent = new TextEvent(params, app);
                for (int i = 0; i < editWorkListeners.size(); i++) {
                    editWorkListeners.elementAt(i).processEvent(editEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONKEYCHAR ) {
            // Key-char, key-down and key-up each build a fresh KeyEvent from the same parameters;
            // only the list differs.
            java.util.Vector<com.obnonor.xfc.listeners.IKeyListener> keyCharWorkListeners = getKeyCharListeners();
            if (keyCharWorkListeners != null){
                KeyEvent keyCharEvent = new KeyEvent(params, app);
                for (int i = 0; i < keyCharWorkListeners.size(); i++) {
                    keyCharWorkListeners.elementAt(i).processEvent(keyCharEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONKEYDOWN ) {
            // Key-down dispatch; one KeyEvent is shared by the handlers in this list.
            java.util.Vector<com.obnonor.xfc.listeners.IKeyListener> keyDownWorkListeners = getKeyDownListeners();
            if (keyDownWorkListeners != null){
                KeyEvent keyDownEvent = new KeyEvent(params, app);
                for (int i = 0; i < keyDownWorkListeners.size(); i++) {
                    keyDownWorkListeners.elementAt(i).processEvent(keyDownEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONKEYUP ) {
            // Key-up dispatch, same pattern as key-down.
            java.util.Vector<com.obnonor.xfc.listeners.IKeyListener> keyUpWorkListeners = getKeyUpListeners();
            if (keyUpWorkListeners != null){
                KeyEvent keyUpEvent = new KeyEvent(params, app);
                for (int i = 0; i < keyUpWorkListeners.size(); i++) {
                    keyUpWorkListeners.elementAt(i).processEvent(keyUpEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONMOUSEDOWN ) {
            // Mouse-down dispatch with a MouseEvent shared by this list's handlers.
            java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> mouseDownWorkListeners = getMouseDownListeners();
            if (mouseDownWorkListeners != null){
                MouseEvent mouseDownEvent = new MouseEvent(params, app);
                for (int i = 0; i < mouseDownWorkListeners.size(); i++) {
                    mouseDownWorkListeners.elementAt(i).processEvent(mouseDownEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONMOUSEDRAG ) {
            // Mouse-drag dispatch; an IMouseListener registered for several mouse events is called
            // once per matching dispatch.
            java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> mouseDragWorkListeners = getMouseDragListeners();
            if (mouseDragWorkListeners != null){
                MouseEvent mouseDragEvent = new MouseEvent(params, app);
                for (int i = 0; i < mouseDragWorkListeners.size(); i++) {
                    mouseDragWorkListeners.elementAt(i).processEvent(mouseDragEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONMOUSEMOVE ) {
            // Mouse-move dispatch, built and delivered like the other mouse branches.
            java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> mouseMoveWorkListeners = getMouseMoveListeners();
            if (mouseMoveWorkListeners != null){
                MouseEvent mouseMoveEvent = new MouseEvent(params, app);
                for (int i = 0; i < mouseMoveWorkListeners.size(); i++) {
                    mouseMoveWorkListeners.elementAt(i).processEvent(mouseMoveEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONMOUSEOUT ) {
            // Mouse-out dispatch to the ONMOUSEOUT list.
            java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> mouseOutWorkListeners = getMouseOutListeners();
            if (mouseOutWorkListeners != null){
                MouseEvent mouseOutEvent = new MouseEvent(params, app);
                for (int i = 0; i < mouseOutWorkListeners.size(); i++) {
                    mouseOutWorkListeners.elementAt(i).processEvent(mouseOutEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONMOUSEOVER ) {
            // Mouse-over dispatch to the ONMOUSEOVER list.
            java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> mouseOverWorkListeners = getMouseOverListeners();
            if (mouseOverWorkListeners != null){
                MouseEvent mouseOverEvent = new MouseEvent(params, app);
                for (int i = 0; i < mouseOverWorkListeners.size(); i++) {
                    mouseOverWorkListeners.elementAt(i).processEvent(mouseOverEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONMOUSEUP ) {
            // Mouse-up dispatch to the ONMOUSEUP list.
            java.util.Vector<com.obnonor.xfc.listeners.IMouseListener> mouseUpWorkListeners = getMouseUpListeners();
            if (mouseUpWorkListeners != null){
                MouseEvent mouseUpEvent = new MouseEvent(params, app);
                for (int i = 0; i < mouseUpWorkListeners.size(); i++) {
                    mouseUpWorkListeners.elementAt(i).processEvent(mouseUpEvent);
                }
            }
            return;
        }
        else if ( eventType == EventType.ONTEXTCHANGE ) {
            // Text-change is the last type handled here; any event type not matched above,
            // including ones findType doesn't map to these constants, goes on to the base class.
            java.util.Vector<com.obnonor.xfc.listeners.ITextListener> textChangeWorkListeners = getTextChangeListeners();
            if (textChangeWorkListeners != null){
                TextEvent textChangeEvent = new TextEvent(params, app);
                for (int i = 0; i < textChangeWorkListeners.size(); i++) {
                    textChangeWorkListeners.elementAt(i).processEvent(textChangeEvent);
                }
            }
            return;
        }
        // call superclass if not processed
        super.handleEvent(app, params);
    }

}
