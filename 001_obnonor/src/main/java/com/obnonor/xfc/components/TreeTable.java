/*
 * Models a tree-table component entirely as one XML element: each scalar property is an attribute,
 * and locked columns, columns, an optional footer row and rows are child elements. Every accessor
 * takes the lock from getDomLockObject, so reads and writes made through these methods on one
 * instance are serialized. Typed values are written as their string form and read back through
 * each type's findType, booleans through Boolean.valueOf, ints through Integer.parseInt, and lists
 * of up to four values as space-separated tokens. Listeners are filed per EventType, and
 * handleEvent picks the list for the incoming event name and calls each listener in turn.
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
import com.obnonor.xfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.xfc.events.TreeTableAfterSortEvent;
import com.obnonor.xfc.events.TreeTableCollapseEvent;
import com.obnonor.xfc.events.TreeTableEditEvent;
import com.obnonor.xfc.events.TreeTableEditorCloseEvent;
import com.obnonor.xfc.events.TreeTableEditorOpenEvent;
import com.obnonor.xfc.events.TreeTableExpandEvent;
import com.obnonor.xfc.events.TreeTableFirstExpandEvent;
import com.obnonor.xfc.events.TreeTableSelectEvent;
import com.obnonor.xfc.events.TreeTableSortEvent;
import com.obnonor.xfc.events.TreeTableStateChangeEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IKeyListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.xfc.listeners.ITreeTableAfterSortListener;
import com.obnonor.xfc.listeners.ITreeTableCollapseListener;
import com.obnonor.xfc.listeners.ITreeTableEditListener;
import com.obnonor.xfc.listeners.ITreeTableEditorCloseListener;
import com.obnonor.xfc.listeners.ITreeTableEditorOpenListener;
import com.obnonor.xfc.listeners.ITreeTableExpandListener;
import com.obnonor.xfc.listeners.ITreeTableFirstExpandListener;
import com.obnonor.xfc.listeners.ITreeTableSelectListener;
import com.obnonor.xfc.listeners.ITreeTableSortListener;
import com.obnonor.xfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Declares no fields; every property read or write goes through the inherited getElement and every
 * listener call through the inherited listener registry, so the state of a TreeTable is exactly
 * what its element and that registry hold. Nothing is cached here, so a change made directly on
 * the element shows up in the next getter call.
 */
public class TreeTable extends Component {

    /**
     * Wraps an element that already exists, so code in this package can turn a parsed treeTable
     * node into a component. Attributes already on that element become the current property values
     * at once, because each getter reads the element afresh.
     */
    TreeTable(Element element) {
        super.setElement(element);
    }

    /**
     * Builds a new element named treeTable in the namespace given and passes it to the wrapping
     * constructor, so both ways of building a TreeTable end in the same setElement call.
     */
    public TreeTable() {
        this(Component.createElement("treeTable", "http://openxal.org/ui/java"));
    }

    /**
     * Returns the attribute text with no conversion; for a name never set, the result is whatever
     * Element.getAttribute gives for an absent attribute.
     */
    public java.lang.String getAccessibleName() {
        // Reads take the same lock object as writes, so a get and a set or remove made through
        // these accessors on one instance never interleave.
        synchronized(this.getDomLockObject()) {
            return getElement().getAttribute("accessibleName");
        }
    }

    public void setAccessibleName(java.lang.String value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            // Only a non-null argument is turned into text; String.valueOf on a String yields the
            // same characters, so the value is stored unchanged.
            if(value != null) {
                strValue = String.valueOf(value);
            }

            // A null argument removes the attribute instead of storing text, so passing null is
            // how a caller clears the accessible name and a later get treats it as absent. Every
            // object-valued setter below follows this same null-means-remove rule.
            if(strValue != null) {
                getElement().setAttribute("accessibleName", strValue);
            } else {
                getElement().removeAttribute("accessibleName");
            }
        }
    }

    public com.obnonor.xfc.types.BackgroundColorType getAltBackgroundColor() {
        synchronized(this.getDomLockObject()) {
            // The stored text is turned back into a BackgroundColorType by findType; what comes
            // back for absent or unrecognised text is decided by that type, not here.
            return com.obnonor.xfc.types.BackgroundColorType.findType(getElement().getAttribute("altBackgroundColor"));
        }
    }

    public void setAltBackgroundColor(com.obnonor.xfc.types.BackgroundColorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                // For a non-null object String.valueOf calls toString, so the attribute holds the
                // type's toString form and a round trip set then get returns findType applied to
                // that text. Any change to how the type prints must still be accepted by its
                // findType.
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("altBackgroundColor", strValue);
            } else {
                getElement().removeAttribute("altBackgroundColor");
            }
        }
    }

    public com.obnonor.xfc.types.ColorType getAltColor() {
        synchronized(this.getDomLockObject()) {
            // altColor is parsed as a ColorType while altBackgroundColor is parsed as a
            // BackgroundColorType, so each attribute must be read through the type that wrote it.
            return com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("altColor"));
        }
    }

    public void setAltColor(com.obnonor.xfc.types.ColorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("altColor", strValue);
            } else {
                getElement().removeAttribute("altColor");
            }
        }
    }

    /**
     * Same conversion as getAltBackgroundColor, applied to the main backgroundColor attribute; the
     * two colors are stored and cleared independently.
     */
    public com.obnonor.xfc.types.BackgroundColorType getBackgroundColor() {
        synchronized(this.getDomLockObject()) {
            return com.obnonor.xfc.types.BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
        }
    }

    public void setBackgroundColor(com.obnonor.xfc.types.BackgroundColorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("backgroundColor", strValue);
            } else {
                getElement().removeAttribute("backgroundColor");
            }
        }
    }

    /**
     * Returns the image reference as plain text; nothing here checks that it names an existing
     * image.
     */
    public String getBackgroundImage() {
        synchronized(this.getDomLockObject()) {
            return getElement().getAttribute("backgroundImage");
        }
    }

    /**
     * Stores any non-null string as given, so the value read back by getBackgroundImage is the
     * exact same text.
     */
    public void setBackgroundImage(String value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("backgroundImage", strValue);
            } else {
                getElement().removeAttribute("backgroundImage");
            }
        }
    }

    /**
     * Reads a list of colors stored in one attribute, separated by spaces, and converts each token
     * with ColorType.findType; for example the text c1 c2 yields a two-element array holding
     * findType of c1 then findType of c2, in written order.
     */
    public com.obnonor.xfc.types.ColorType[] getBorderColor() {
        synchronized(this.getDomLockObject()) {
            String strValue = getElement().getAttribute("borderColor");
            // StringTokenizer with a single space as delimiter treats runs of spaces as one gap
            // and skips leading or trailing spaces, so a double space never produces an empty
            // entry. It needs a non-null string; a null attribute value would throw
            // NullPointerException here.
            StringTokenizer st = new StringTokenizer(strValue, " ");
            int length = st.countTokens();
            // countTokens sizes the array before any token is consumed, and the loop then calls
            // nextToken exactly that many times, so the array is always full.
            com.obnonor.xfc.types.ColorType[] aValues = new com.obnonor.xfc.types.ColorType[length];
            for (int i = 0; i < length; i++) {
                aValues[i] = com.obnonor.xfc.types.ColorType.findType(st.nextToken());
            }
            return aValues;
        }
    }

    /**
     * Writes a single value as the whole list, so getBorderColor afterwards returns a one-element
     * array.
     */
    public void setBorderColor(com.obnonor.xfc.types.ColorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("borderColor", strValue);
            } else {
                getElement().removeAttribute("borderColor");
            }
        }
    }

    /**
     * Writes up to four colors as one space-separated attribute; the list form shares the
     * attribute with the single-value overload, so whichever was called last wins.
     */
    public void setBorderColor(com.obnonor.xfc.types.ColorType[] values) {
        // The null test has to come before the length test, since values.length on a null array
        // would throw NullPointerException.
        if(values == null) {
            synchronized(this.getDomLockObject()) {
                getElement().removeAttribute("borderColor");
                // Returning from inside the synchronized block releases the lock on exit, so no
                // lock is held after the attribute is removed.
                return;
            }
        }
        // The size limit is checked before the lock is taken and before anything is written, so a
        // five-element array throws IllegalArgumentException and leaves the existing borderColor
        // text as it was.
        if(values.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized(this.getDomLockObject()) {
            // Joins the values with one space between them; the i > 0 test keeps a separator off
            // the front, so three values c1, c2, c3 become c1 c2 c3. An empty array writes empty
            // text rather than removing the attribute.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < values.length; i++) {
                if(i > 0) {
                    sb.append(" ");
                }
                sb.append(String.valueOf(values[i]));
            }
            // The whole list is written with one setAttribute call, so the previous list is
            // replaced in one step rather than edited token by token.
            getElement().setAttribute("borderColor", sb.toString());
        }
    }

    /**
     * Splits the borderCorner text on spaces exactly as getBorderColor does, but converts each
     * token with MeasureType.findType; three measures written by setBorderCorner come back as a
     * three-element array in the same order.
     */
    public com.obnonor.xfc.types.MeasureType[] getBorderCorner() {
        synchronized(this.getDomLockObject()) {
            String strValue = getElement().getAttribute("borderCorner");
            StringTokenizer st = new StringTokenizer(strValue, " ");
            int length = st.countTokens();
            com.obnonor.xfc.types.MeasureType[] aValues = new com.obnonor.xfc.types.MeasureType[length];
            for (int i = 0; i < length; i++) {
                aValues[i] = com.obnonor.xfc.types.MeasureType.findType(st.nextToken());
            }
            return aValues;
        }
    }

    /**
     * Stores one measure as the entire corner list, which getBorderCorner then reads as a
     * single-element array.
     */
    public void setBorderCorner(com.obnonor.xfc.types.MeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("borderCorner", strValue);
            } else {
                getElement().removeAttribute("borderCorner");
            }
        }
    }

    /**
     * Accepts at most four measures; the size check runs before the lock, so an oversized array
     * throws without touching the stored corners.
     */
    public void setBorderCorner(com.obnonor.xfc.types.MeasureType[] values) {
        if(values == null) {
            synchronized(this.getDomLockObject()) {
                getElement().removeAttribute("borderCorner");
                return;
            }
        }
        if(values.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized(this.getDomLockObject()) {
            // Tokens are joined with single spaces so the text splits back into the same number of
            // measures when getBorderCorner tokenizes it.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < values.length; i++) {
                if(i > 0) {
                    sb.append(" ");
                }
                sb.append(String.valueOf(values[i]));
            }
            getElement().setAttribute("borderCorner", sb.toString());
        }
    }

    public com.obnonor.xfc.types.BorderPositionType getBorderPosition() {
        synchronized(this.getDomLockObject()) {
            // A single BorderPositionType, not a list, so it is stored and read as one token with
            // no splitting.
            return com.obnonor.xfc.types.BorderPositionType.findType(getElement().getAttribute("borderPosition"));
        }
    }

    public void setBorderPosition(com.obnonor.xfc.types.BorderPositionType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("borderPosition", strValue);
            } else {
                getElement().removeAttribute("borderPosition");
            }
        }
    }

    /**
     * Reads the border styles as a space-separated list of up to four BorderStyleType values,
     * using the same tokenizing rules as the other list getters.
     */
    public com.obnonor.xfc.types.BorderStyleType[] getBorderStyle() {
        synchronized(this.getDomLockObject()) {
            String strValue = getElement().getAttribute("borderStyle");
            StringTokenizer st = new StringTokenizer(strValue, " ");
            int length = st.countTokens();
            com.obnonor.xfc.types.BorderStyleType[] aValues = new com.obnonor.xfc.types.BorderStyleType[length];
            for (int i = 0; i < length; i++) {
                aValues[i] = com.obnonor.xfc.types.BorderStyleType.findType(st.nextToken());
            }
            return aValues;
        }
    }

    /**
     * One style written on its own replaces any list already stored, and reads back as a
     * one-element array.
     */
    public void setBorderStyle(com.obnonor.xfc.types.BorderStyleType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("borderStyle", strValue);
            } else {
                getElement().removeAttribute("borderStyle");
            }
        }
    }

    /**
     * Null removes borderStyle, more than four entries throws IllegalArgumentException before
     * locking, and anything else is written as space-joined text.
     */
    public void setBorderStyle(com.obnonor.xfc.types.BorderStyleType[] values) {
        if(values == null) {
            synchronized(this.getDomLockObject()) {
                getElement().removeAttribute("borderStyle");
                return;
            }
        }
        if(values.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized(this.getDomLockObject()) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < values.length; i++) {
                if(i > 0) {
                    sb.append(" ");
                }
                sb.append(String.valueOf(values[i]));
            }
            getElement().setAttribute("borderStyle", sb.toString());
        }
    }

    /**
     * Border widths use the same list format as corners; both are MeasureType lists parsed token
     * by token in written order.
     */
    public com.obnonor.xfc.types.MeasureType[] getBorderWidth() {
        synchronized(this.getDomLockObject()) {
            String strValue = getElement().getAttribute("borderWidth");
            StringTokenizer st = new StringTokenizer(strValue, " ");
            int length = st.countTokens();
            com.obnonor.xfc.types.MeasureType[] aValues = new com.obnonor.xfc.types.MeasureType[length];
            for (int i = 0; i < length; i++) {
                aValues[i] = com.obnonor.xfc.types.MeasureType.findType(st.nextToken());
            }
            return aValues;
        }
    }

    /**
     * One width stored alone replaces any stored list and reads back as a single-element array.
     */
    public void setBorderWidth(com.obnonor.xfc.types.MeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("borderWidth", strValue);
            } else {
                getElement().removeAttribute("borderWidth");
            }
        }
    }

    /**
     * At most four widths are accepted; an empty array stores empty text, which getBorderWidth
     * then tokenizes into a zero-length array.
     */
    public void setBorderWidth(com.obnonor.xfc.types.MeasureType[] values) {
        if(values == null) {
            synchronized(this.getDomLockObject()) {
                getElement().removeAttribute("borderWidth");
                return;
            }
        }
        if(values.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized(this.getDomLockObject()) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < values.length; i++) {
                if(i > 0) {
                    sb.append(" ");
                }
                sb.append(String.valueOf(values[i]));
            }
            getElement().setAttribute("borderWidth", sb.toString());
        }
    }

    public int getBoxFlex() {
        synchronized(this.getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException for text that is not a whole number;
            // after clearBoxFlex it receives whatever getAttribute returns for an absent name, and
            // null or empty text also throws, so callers reading a possibly cleared value must
            // expect that exception.
            return Integer.parseInt(getElement().getAttribute("boxFlex"));
        }
    }

    /**
     * An int always has a value, so this setter always writes; removal is done by clearBoxFlex
     * instead. For example 3 is stored as 3 and -1 as -1, and nothing here rejects zero or
     * negative values.
     */
    public void setBoxFlex(int value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("boxFlex", strValue);
        }
    }

    /**
     * The only way to remove boxFlex, since the int setter cannot express absence.
     */
    public void clearBoxFlex() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("boxFlex");
        }
    }

    /**
     * Returns the card name as plain text; this class does not check it against anything else.
     */
    public String getCardName() {
        synchronized(this.getDomLockObject()) {
            return getElement().getAttribute("cardName");
        }
    }

    public void setCardName(String value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("cardName", strValue);
            } else {
                getElement().removeAttribute("cardName");
            }
        }
    }

    /**
     * The attribute is named class, but the accessor cannot be called getClass because
     * Object.getClass is final.
     */
    public String getStyleClass() {
        synchronized(this.getDomLockObject()) {
            return getElement().getAttribute("class");
        }
    }

    /**
     * A null value removes the class attribute, leaving the component with no style class set.
     */
    public void setStyleClass(String value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("class", strValue);
            } else {
                getElement().removeAttribute("class");
            }
        }
    }

    /**
     * One of three image attributes, collapsedImage, expandedImage and leafImage, each stored and
     * read independently with no link between them in this class.
     */
    public String getCollapsedImage() {
        synchronized(this.getDomLockObject()) {
            return getElement().getAttribute("collapsedImage");
        }
    }

    /**
     * Any non-null text is stored unchanged; null removes the attribute.
     */
    public void setCollapsedImage(String value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("collapsedImage", strValue);
            } else {
                getElement().removeAttribute("collapsedImage");
            }
        }
    }

    public com.obnonor.xfc.types.ColorType getColor() {
        synchronized(this.getDomLockObject()) {
            // Read back through ColorType.findType, the same type used for altColor,
            // highlightColor and the line colors.
            return com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("color"));
        }
    }

    public void setColor(com.obnonor.xfc.types.ColorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("color", strValue);
            } else {
                getElement().removeAttribute("color");
            }
        }
    }

    public com.obnonor.xfc.types.CursorType getCursor() {
        synchronized(this.getDomLockObject()) {
            // Converted by CursorType.findType; a cursor set through setCursor round-trips through
            // that type's toString text.
            return com.obnonor.xfc.types.CursorType.findType(getElement().getAttribute("cursor"));
        }
    }

    public void setCursor(com.obnonor.xfc.types.CursorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("cursor", strValue);
            } else {
                getElement().removeAttribute("cursor");
            }
        }
    }

    public boolean getDisabled() {
        synchronized(this.getDomLockObject()) {
            // Boolean.valueOf returns true only for the text true in any letter case, so TRUE
            // gives true while yes, 1 or an absent attribute read as null all give false.
            return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
        }
    }

    public void setDisabled(boolean value) {
        synchronized(this.getDomLockObject()) {
            // String.valueOf of a boolean writes exactly true or false, which Boolean.valueOf
            // reads back to the same value.
            String strValue = String.valueOf(value);
            getElement().setAttribute("disabled", strValue);
        }
    }

    /**
     * Removing the attribute differs from writing false in the element, yet getDisabled reports
     * false for both when getAttribute yields null or any text other than true for the absent
     * name.
     */
    public void clearDisabled() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("disabled");
        }
    }

    public boolean getDraggable() {
        synchronized(this.getDomLockObject()) {
            // Read with the same Boolean.valueOf rule as disabled: only true in any case gives
            // true.
            return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
        }
    }

    public void setDraggable(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("draggable", strValue);
        }
    }

    public void clearDraggable() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("draggable");
        }
    }

    public boolean getDroppable() {
        synchronized(this.getDomLockObject()) {
            // The droppable flag is independent of draggable; each has its own attribute and its
            // own clear method.
            return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
        }
    }

    public void setDroppable(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("droppable", strValue);
        }
    }

    public void clearDroppable() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("droppable");
        }
    }

    public com.obnonor.xfc.types.ColorType getDropShadowColor() {
        synchronized(this.getDomLockObject()) {
            // Shadow color and shadow offset are two separate attributes, each removed on its own
            // by passing null.
            return com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("dropShadowColor"));
        }
    }

    public void setDropShadowColor(com.obnonor.xfc.types.ColorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("dropShadowColor", strValue);
            } else {
                getElement().removeAttribute("dropShadowColor");
            }
        }
    }

    public com.obnonor.xfc.types.MeasureType getDropShadowOffset() {
        synchronized(this.getDomLockObject()) {
            // A single MeasureType, unlike padding or borderWidth, so it is read without any
            // splitting.
            return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
        }
    }

    public void setDropShadowOffset(com.obnonor.xfc.types.MeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("dropShadowOffset", strValue);
            } else {
                getElement().removeAttribute("dropShadowOffset");
            }
        }
    }

    public com.obnonor.xfc.types.DynamicTooltipType getDynamicTooltip() {
        synchronized(this.getDomLockObject()) {
            // Converted through DynamicTooltipType.findType; it is stored apart from the plain
            // tooltip text and tooltipFormat.
            return com.obnonor.xfc.types.DynamicTooltipType.findType(getElement().getAttribute("dynamicTooltip"));
        }
    }

    public void setDynamicTooltip(com.obnonor.xfc.types.DynamicTooltipType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("dynamicTooltip", strValue);
            } else {
                getElement().removeAttribute("dynamicTooltip");
            }
        }
    }

    public String getExpandedImage() {
        synchronized(this.getDomLockObject()) {
            // Pairs with getCollapsedImage; each is read from its own attribute and either may be
            // set without the other.
            return getElement().getAttribute("expandedImage");
        }
    }

    public void setExpandedImage(String value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("expandedImage", strValue);
            } else {
                getElement().removeAttribute("expandedImage");
            }
        }
    }

    public boolean getExtendVerticalLines() {
        synchronized(this.getDomLockObject()) {
            // Follows the same Boolean.valueOf rule as the other flags, so only true in any letter
            // case reads as true.
            return Boolean.valueOf(getElement().getAttribute("extendVerticalLines")).booleanValue();
        }
    }

    public void setExtendVerticalLines(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("extendVerticalLines", strValue);
        }
    }

    public void clearExtendVerticalLines() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("extendVerticalLines");
        }
    }

    public boolean getFocusable() {
        synchronized(this.getDomLockObject()) {
            // focusable and focused are separate attributes; setting one never changes the other
            // here.
            return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
        }
    }

    public void setFocusable(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("focusable", strValue);
        }
    }

    public void clearFocusable() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("focusable");
        }
    }

    public boolean getFocused() {
        synchronized(this.getDomLockObject()) {
            // Reads the focused attribute as written into the element; no focus tracking is done
            // in this class.
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
    }

    public void setFocused(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("focused", strValue);
        }
    }

    public void clearFocused() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("focused");
        }
    }

    public boolean getFontAntiAlias() {
        synchronized(this.getDomLockObject()) {
            // Only the text true in any case reads as true; clearFontAntiAlias removes the
            // attribute entirely.
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
    }

    public void setFontAntiAlias(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("fontAntiAlias", strValue);
        }
    }

    public void clearFontAntiAlias() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("fontAntiAlias");
        }
    }

    public com.obnonor.xfc.types.FontFamilyType getFontFamily() {
        synchronized(this.getDomLockObject()) {
            // Font family, size, style and weight are four independent attributes, each parsed by
            // its own type.
            return com.obnonor.xfc.types.FontFamilyType.findType(getElement().getAttribute("fontFamily"));
        }
    }

    public void setFontFamily(com.obnonor.xfc.types.FontFamilyType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("fontFamily", strValue);
            } else {
                getElement().removeAttribute("fontFamily");
            }
        }
    }

    public com.obnonor.xfc.types.FontMeasureType getFontSize() {
        synchronized(this.getDomLockObject()) {
            // Size is parsed by FontMeasureType rather than MeasureType, so text written by
            // setHeight or setWidth is not read through this type.
            return com.obnonor.xfc.types.FontMeasureType.findType(getElement().getAttribute("fontSize"));
        }
    }

    public void setFontSize(com.obnonor.xfc.types.FontMeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("fontSize", strValue);
            } else {
                getElement().removeAttribute("fontSize");
            }
        }
    }

    public com.obnonor.xfc.types.FontStyleType getFontStyle() {
        synchronized(this.getDomLockObject()) {
            return com.obnonor.xfc.types.FontStyleType.findType(getElement().getAttribute("fontStyle"));
        }
    }

    public void setFontStyle(com.obnonor.xfc.types.FontStyleType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("fontStyle", strValue);
            } else {
                getElement().removeAttribute("fontStyle");
            }
        }
    }

    public com.obnonor.xfc.types.FontWeightType getFontWeight() {
        synchronized(this.getDomLockObject()) {
            return com.obnonor.xfc.types.FontWeightType.findType(getElement().getAttribute("fontWeight"));
        }
    }

    public void setFontWeight(com.obnonor.xfc.types.FontWeightType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("fontWeight", strValue);
            } else {
                getElement().removeAttribute("fontWeight");
            }
        }
    }

    public int getGridColumnSpan() {
        synchronized(this.getDomLockObject()) {
            // Parsed with Integer.parseInt, so non-numeric or absent text throws
            // NumberFormatException; the setter writes any int, including zero or negative spans.
            return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
        }
    }

    public void setGridColumnSpan(int value) {
        synchronized(this.getDomLockObject()) {
            // String.valueOf of an int gives plain decimal text, for example 2 for a span of two,
            // which parseInt reads back exactly.
            String strValue = String.valueOf(value);
            getElement().setAttribute("gridColumnSpan", strValue);
        }
    }

    public void clearGridColumnSpan() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("gridColumnSpan");
        }
    }

    public com.obnonor.xfc.types.GridAlignmentType getGridHorizontalAlignment() {
        synchronized(this.getDomLockObject()) {
            // Horizontal and vertical grid alignment share GridAlignmentType but are stored in
            // separate attributes.
            return com.obnonor.xfc.types.GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
        }
    }

    public void setGridHorizontalAlignment(com.obnonor.xfc.types.GridAlignmentType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("gridHorizontalAlignment", strValue);
            } else {
                getElement().removeAttribute("gridHorizontalAlignment");
            }
        }
    }

    public boolean getGridHorizontalGrabSpace() {
        synchronized(this.getDomLockObject()) {
            // Grab-space flags for each axis are separate booleans, read with Boolean.valueOf.
            return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
        }
    }

    public void setGridHorizontalGrabSpace(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("gridHorizontalGrabSpace", strValue);
        }
    }

    public void clearGridHorizontalGrabSpace() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("gridHorizontalGrabSpace");
        }
    }

    public int getGridRowSpan() {
        synchronized(this.getDomLockObject()) {
            // Same parsing and failure rules as getGridColumnSpan, applied to gridRowSpan.
            return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
        }
    }

    public void setGridRowSpan(int value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("gridRowSpan", strValue);
        }
    }

    public void clearGridRowSpan() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("gridRowSpan");
        }
    }

    public com.obnonor.xfc.types.GridAlignmentType getGridVerticalAlignment() {
        synchronized(this.getDomLockObject()) {
            return com.obnonor.xfc.types.GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
        }
    }

    public void setGridVerticalAlignment(com.obnonor.xfc.types.GridAlignmentType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("gridVerticalAlignment", strValue);
            } else {
                getElement().removeAttribute("gridVerticalAlignment");
            }
        }
    }

    /**
     * Only the text true in any letter case gives true; clearGridVerticalGrabSpace removes the
     * attribute.
     */
    public boolean getGridVerticalGrabSpace() {
        synchronized(this.getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
        }
    }

    public void setGridVerticalGrabSpace(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("gridVerticalGrabSpace", strValue);
        }
    }

    public void clearGridVerticalGrabSpace() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("gridVerticalGrabSpace");
        }
    }

    public com.obnonor.xfc.types.MeasureType getHeight() {
        synchronized(this.getDomLockObject()) {
            // Height is a single MeasureType read through findType with no splitting.
            return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("height"));
        }
    }

    public void setHeight(com.obnonor.xfc.types.MeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("height", strValue);
            } else {
                getElement().removeAttribute("height");
            }
        }
    }

    public com.obnonor.xfc.types.BackgroundColorType getHighlightBackgroundColor() {
        synchronized(this.getDomLockObject()) {
            // Highlight background and highlight text color are two attributes of different types,
            // BackgroundColorType and ColorType.
            return com.obnonor.xfc.types.BackgroundColorType.findType(getElement().getAttribute("highlightBackgroundColor"));
        }
    }

    public void setHighlightBackgroundColor(com.obnonor.xfc.types.BackgroundColorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("highlightBackgroundColor", strValue);
            } else {
                getElement().removeAttribute("highlightBackgroundColor");
            }
        }
    }

    public com.obnonor.xfc.types.ColorType getHighlightColor() {
        synchronized(this.getDomLockObject()) {
            return com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("highlightColor"));
        }
    }

    public void setHighlightColor(com.obnonor.xfc.types.ColorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("highlightColor", strValue);
            } else {
                getElement().removeAttribute("highlightColor");
            }
        }
    }

    public com.obnonor.xfc.types.ColorType getHorizontalLineColor() {
        synchronized(this.getDomLockObject()) {
            // Horizontal, vertical and tree line colors are three separate ColorType attributes
            // with no link between them here.
            return com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("horizontalLineColor"));
        }
    }

    public void setHorizontalLineColor(com.obnonor.xfc.types.ColorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("horizontalLineColor", strValue);
            } else {
                getElement().removeAttribute("horizontalLineColor");
            }
        }
    }

    public com.obnonor.xfc.types.BehaviorPolicyType getHorizontalScrollBarPolicy() {
        synchronized(this.getDomLockObject()) {
            // Horizontal and vertical scroll bar policies share BehaviorPolicyType but are set and
            // cleared independently.
            return com.obnonor.xfc.types.BehaviorPolicyType.findType(getElement().getAttribute("horizontalScrollBarPolicy"));
        }
    }

    public void setHorizontalScrollBarPolicy(com.obnonor.xfc.types.BehaviorPolicyType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("horizontalScrollBarPolicy", strValue);
            } else {
                getElement().removeAttribute("horizontalScrollBarPolicy");
            }
        }
    }

    public com.obnonor.xfc.types.MeasureType getHorizontalScrollPosition() {
        synchronized(this.getDomLockObject()) {
            // The scroll position is only stored and read as an attribute here; position change
            // notifications come through the ONPOSITIONCHANGE listeners instead.
            return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("horizontalScrollPosition"));
        }
    }

    public void setHorizontalScrollPosition(com.obnonor.xfc.types.MeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("horizontalScrollPosition", strValue);
            } else {
                getElement().removeAttribute("horizontalScrollPosition");
            }
        }
    }

    public java.lang.String getId() {
        synchronized(this.getDomLockObject()) {
            // setPopup on another component reads this value through getId and stores it prefixed
            // with #, so changing the id afterwards leaves any such stored reference holding the
            // old text.
            return getElement().getAttribute("id");
        }
    }

    /**
     * A null id removes the attribute; getPopup lookups that rely on this id then have nothing to
     * match.
     */
    public void setId(java.lang.String value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("id", strValue);
            } else {
                getElement().removeAttribute("id");
            }
        }
    }

    public int getKeyMatchReset() {
        synchronized(this.getDomLockObject()) {
            // Parsed with Integer.parseInt; absent or non-numeric text throws
            // NumberFormatException, so clearKeyMatchReset followed by this getter can throw.
            return Integer.parseInt(getElement().getAttribute("keyMatchReset"));
        }
    }

    /**
     * Any int is written as decimal text; nothing here limits the range.
     */
    public void setKeyMatchReset(int value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("keyMatchReset", strValue);
        }
    }

    public void clearKeyMatchReset() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("keyMatchReset");
        }
    }

    public String getLeafImage() {
        synchronized(this.getDomLockObject()) {
            // Leaf image text is stored and returned unchanged, separately from the collapsed and
            // expanded images.
            return getElement().getAttribute("leafImage");
        }
    }

    public void setLeafImage(String value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("leafImage", strValue);
            } else {
                getElement().removeAttribute("leafImage");
            }
        }
    }

    public java.lang.String getName() {
        synchronized(this.getDomLockObject()) {
            // Plain text with no conversion; a null argument to setName removes it.
            return getElement().getAttribute("name");
        }
    }

    public void setName(java.lang.String value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("name", strValue);
            } else {
                getElement().removeAttribute("name");
            }
        }
    }

    public com.obnonor.xfc.types.TableNavWrapPolicyType getNavigationWrapPolicy() {
        synchronized(this.getDomLockObject()) {
            // Converted through TableNavWrapPolicyType.findType from the navigationWrapPolicy
            // text.
            return com.obnonor.xfc.types.TableNavWrapPolicyType.findType(getElement().getAttribute("navigationWrapPolicy"));
        }
    }

    public void setNavigationWrapPolicy(com.obnonor.xfc.types.TableNavWrapPolicyType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("navigationWrapPolicy", strValue);
            } else {
                getElement().removeAttribute("navigationWrapPolicy");
            }
        }
    }

    /**
     * Returns the listeners filed under ONACTIVEGAINED; handleEvent treats a null result as having
     * no listeners to call.
     */
    public Vector getActiveGainedListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Adds an event listener listening to when this component gains activation.
     * @param listener The listener to be added.
     */
    public void addActiveGainedListener(com.obnonor.xfc.listeners.IActiveListener listener) {
        synchronized(this.getDomLockObject()) {
            // The EventType constant is the key shared with getActiveGainedListeners and
            // handleEvent; registering under a different constant would mean the listener is never
            // reached by the ONACTIVEGAINED branch.
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Removes an event listener listening to when this component gains activation.
     * @param listener The listener to be removed.
     */
    public void removeActiveGainedListener(com.obnonor.xfc.listeners.IActiveListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONACTIVEGAINED);
        }
    }

    /**
     * ONACTIVEGAINED and ONACTIVELOST both take IActiveListener, so one listener object added
     * through both add methods is called for both events, each time with an ActiveEvent.
     */
    public Vector getActiveLostListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONACTIVELOST);
        }
    }

    /**
     * Adds an event listener listening to when this component loses activation.
     * @param listener The listener to be added.
     */
    public void addActiveLostListener(com.obnonor.xfc.listeners.IActiveListener listener) {
        synchronized(this.getDomLockObject()) {
            // Files the listener under ONACTIVELOST only; it is not also added to the gained list.
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONACTIVELOST);
        }
    }

    /**
     * Removes an event listener listening to when this component loses activation.
     * @param listener The listener to be removed.
     */
    public void removeActiveLostListener(com.obnonor.xfc.listeners.IActiveListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONACTIVELOST);
        }
    }

    /**
     * Listeners here are called by the ONAFTERSORT branch with a TreeTableAfterSortEvent; ONSORT
     * keeps a separate list.
     */
    public Vector getAfterSortListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONAFTERSORT);
        }
    }

    /**
     * Adds an event listener listening to when the table has been sorted.
     * @param listener The listener to be added.
     */
    public void addAfterSortListener(ITreeTableAfterSortListener listener) {
        synchronized(this.getDomLockObject()) {
            // Only ITreeTableAfterSortListener objects can be added through this method, which
            // matches the cast made in the ONAFTERSORT branch of handleEvent.
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONAFTERSORT);
        }
    }

    /**
     * Removes an event listener listening to when the table has been sorted.
     * @param listener The listener to be removed.
     */
    public void removeAfterSortListener(ITreeTableAfterSortListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONAFTERSORT);
        }
    }

    /**
     * Returns the ONBEFOREACTIVELOST list, which is kept apart from ONACTIVELOST even though both
     * concern losing activation.
     */
    public Vector getBeforeActiveLostListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Adds an event listener listening to when this component is about to lose activation.
     * @param listener The listener to be added.
     */
    public void addBeforeActiveLostListener(com.obnonor.xfc.listeners.IBeforeActiveLostListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Removes an event listener listening to when this component is about to lose activation.
     * @param listener The listener to be removed.
     */
    public void removeBeforeActiveLostListener(com.obnonor.xfc.listeners.IBeforeActiveLostListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Read by the ONCOLLAPSE branch of handleEvent, which builds a TreeTableCollapseEvent from the
     * incoming parameters.
     */
    public Vector getCollapseListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONCOLLAPSE);
        }
    }

    /**
     * Adds an event listener to notify when a tree node is collapsed.
     * @param listener The listener to be added.
     */
    public void addCollapseListener(ITreeTableCollapseListener listener) {
        synchronized(this.getDomLockObject()) {
            // The typed parameter keeps this list holding only ITreeTableCollapseListener objects,
            // the type handleEvent casts each element to.
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONCOLLAPSE);
        }
    }

    /**
     * Removes an event listener to notify when a tree node is collapsed.
     * @param listener The listener to be removed.
     */
    public void removeCollapseListener(ITreeTableCollapseListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONCOLLAPSE);
        }
    }

    /**
     * Returns the ONCONTEXTMENU list; handleEvent gives each entry a ContextMenuEvent.
     */
    public Vector getContextMenuListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Adds an event listener to handle context menu requests from the user.
     * @param listener The listener to be added.
     */
    public void addContextMenuListener(com.obnonor.xfc.listeners.IContextMenuListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Removes an event listener to handle context menu requests from the user.
     * @param listener The listener to be removed.
     */
    public void removeContextMenuListener(com.obnonor.xfc.listeners.IContextMenuListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Returns the ONCREATE list, dispatched with a CreateEvent when an event named for creation
     * arrives.
     */
    public Vector getCreateListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONCREATE);
        }
    }

    /**
     * Adds an event listener to handle the create event of this component.
     * @param listener The listener to be added.
     */
    public void addCreateListener(com.obnonor.xfc.listeners.ICreateListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONCREATE);
        }
    }

    /**
     * Removes an event listener to handle the create event of this component.
     * @param listener The listener to be removed.
     */
    public void removeCreateListener(com.obnonor.xfc.listeners.ICreateListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONCREATE);
        }
    }

    /**
     * Double click shares IMouseListener with the six mouse event types further down, so one
     * listener object can be filed under any of them and each call receives a MouseEvent.
     */
    public Vector getDoubleClickListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Adds an event listener to handle the double click event on this component
     * @param listener The listener to be added.
     */
    public void addDoubleClickListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Removes an event listener to handle the double click event on this component
     * @param listener The listener to be removed.
     */
    public void removeDoubleClickListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Drag-drop, drag-end and drag-start each have their own listener type and list, and
     * handleEvent builds a different event object for each.
     */
    public Vector getDragDropListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONDRAGDROP);
        }
    }

    /**
     * Adds an event listener to handle a drop operation on this component.
     * @param listener The listener to be added.
     */
    public void addDragDropListener(com.obnonor.xfc.listeners.IDragDropListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONDRAGDROP);
        }
    }

    /**
     * Removes an event listener to handle a drop operation on this component.
     * @param listener The listener to be removed.
     */
    public void removeDragDropListener(com.obnonor.xfc.listeners.IDragDropListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONDRAGDROP);
        }
    }

    /**
     * Returns the ONDRAGEND list read by the matching handleEvent branch.
     */
    public Vector getDragEndListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONDRAGEND);
        }
    }

    /**
     * Adds an event listener to process the completion of the drag event.
     * @param listener The listener to be added.
     */
    public void addDragEndListener(com.obnonor.xfc.listeners.IDragEndListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONDRAGEND);
        }
    }

    /**
     * Removes an event listener to process the completion of the drag event.
     * @param listener The listener to be removed.
     */
    public void removeDragEndListener(com.obnonor.xfc.listeners.IDragEndListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONDRAGEND);
        }
    }

    /**
     * Returns the ONDRAGSTART list read by the matching handleEvent branch.
     */
    public Vector getDragStartListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONDRAGSTART);
        }
    }

    /**
     * Adds an event listener to handle the start of a drag operation.
     * @param listener The listener to be added.
     */
    public void addDragStartListener(com.obnonor.xfc.listeners.IDragStartListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONDRAGSTART);
        }
    }

    /**
     * Removes an event listener to handle the start of a drag operation.
     * @param listener The listener to be removed.
     */
    public void removeDragStartListener(com.obnonor.xfc.listeners.IDragStartListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONDRAGSTART);
        }
    }

    /**
     * Edit, editor-open and editor-close are three separate lists, each with its own event class
     * built in handleEvent.
     */
    public Vector getEditListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONEDIT);
        }
    }

    /**
     * Adds an event listener to notify about edit on some cell.
     * @param listener The listener to be added.
     */
    public void addEditListener(ITreeTableEditListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONEDIT);
        }
    }

    /**
     * Removes an event listener to notify about edit on some cell.
     * @param listener The listener to be removed.
     */
    public void removeEditListener(ITreeTableEditListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONEDIT);
        }
    }

    /**
     * Returns the ONEDITORCLOSE list; its entries receive a TreeTableEditorCloseEvent.
     */
    public Vector getEditorCloseListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONEDITORCLOSE);
        }
    }

    /**
     * Adds an event listener to notify when cell editor closed.
     * @param listener The listener to be added.
     */
    public void addEditorCloseListener(ITreeTableEditorCloseListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONEDITORCLOSE);
        }
    }

    /**
     * Removes an event listener to notify when cell editor closed.
     * @param listener The listener to be removed.
     */
    public void removeEditorCloseListener(ITreeTableEditorCloseListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONEDITORCLOSE);
        }
    }

    /**
     * Returns the ONEDITOROPEN list; its entries receive a TreeTableEditorOpenEvent.
     */
    public Vector getEditorOpenListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONEDITOROPEN);
        }
    }

    /**
     * Adds an event listener to notify when cell editor opened.
     * @param listener The listener to be added.
     */
    public void addEditorOpenListener(ITreeTableEditorOpenListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONEDITOROPEN);
        }
    }

    /**
     * Removes an event listener to notify when cell editor opened.
     * @param listener The listener to be removed.
     */
    public void removeEditorOpenListener(ITreeTableEditorOpenListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONEDITOROPEN);
        }
    }

    /**
     * ONEXPAND and ONFIRSTEXPAND are separate lists, so a listener wanting both must be added
     * through both methods.
     */
    public Vector getExpandListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONEXPAND);
        }
    }

    /**
     * Adds an event listener to notify when a tree node is expanded.
     * @param listener The listener to be added.
     */
    public void addExpandListener(ITreeTableExpandListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONEXPAND);
        }
    }

    /**
     * Removes an event listener to notify when a tree node is expanded.
     * @param listener The listener to be removed.
     */
    public void removeExpandListener(ITreeTableExpandListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONEXPAND);
        }
    }

    /**
     * Returns the ONFIRSTEXPAND list; only listeners added by addFirstExpandListener are in it.
     */
    public Vector getFirstExpandListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONFIRSTEXPAND);
        }
    }

    /**
     * Adds an event listener to notify when a tree node is expanded for the first time.
     * @param listener The listener to be added.
     */
    public void addFirstExpandListener(ITreeTableFirstExpandListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONFIRSTEXPAND);
        }
    }

    /**
     * Removes an event listener to notify when a tree node is expanded for the first time.
     * @param listener The listener to be removed.
     */
    public void removeFirstExpandListener(ITreeTableFirstExpandListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONFIRSTEXPAND);
        }
    }

    /**
     * Key char, key down and key up all take IKeyListener and each dispatch builds a KeyEvent, so
     * one key listener can be filed under any of the three.
     */
    public Vector getKeyCharListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONKEYCHAR);
        }
    }

    /**
     * Adds an event listener to handle keyboard events on this component.
     * @param listener The listener to be added.
     */
    public void addKeyCharListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONKEYCHAR);
        }
    }

    /**
     * Removes an event listener to handle keyboard events on this component.
     * @param listener The listener to be removed.
     */
    public void removeKeyCharListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONKEYCHAR);
        }
    }

    /**
     * Returns the ONKEYDOWN list, separate from the char and up lists.
     */
    public Vector getKeyDownListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONKEYDOWN);
        }
    }

    /**
     * Adds an event listener to handle keyboard events on this component.
     * @param listener The listener to be added.
     */
    public void addKeyDownListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONKEYDOWN);
        }
    }

    /**
     * Removes an event listener to handle keyboard events on this component.
     * @param listener The listener to be removed.
     */
    public void removeKeyDownListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONKEYDOWN);
        }
    }

    /**
     * Returns the ONKEYUP list, separate from the char and down lists.
     */
    public Vector getKeyUpListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONKEYUP);
        }
    }

    /**
     * Adds an event listener to handle keyboard events on this component.
     * @param listener The listener to be added.
     */
    public void addKeyUpListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONKEYUP);
        }
    }

    /**
     * Removes an event listener to handle keyboard events on this component.
     * @param listener The listener to be removed.
     */
    public void removeKeyUpListener(com.obnonor.xfc.listeners.IKeyListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONKEYUP);
        }
    }

    /**
     * Mouse down, drag, move, out, over and up each keep their own list though all hold
     * IMouseListener objects.
     */
    public Vector getMouseDownListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Adds an event listener to handle mouse events on this component.
     * @param listener The listener to be added.
     */
    public void addMouseDownListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Removes an event listener to handle mouse events on this component.
     * @param listener The listener to be removed.
     */
    public void removeMouseDownListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Returns the ONMOUSEDRAG list, which handleEvent calls with a MouseEvent.
     */
    public Vector getMouseDragListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Adds an event listener to handle mouse events on this component.
     * @param listener The listener to be added.
     */
    public void addMouseDragListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Removes an event listener to handle mouse events on this component.
     * @param listener The listener to be removed.
     */
    public void removeMouseDragListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Returns the ONMOUSEMOVE list, which handleEvent calls with a MouseEvent.
     */
    public Vector getMouseMoveListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Adds an event listener to handle mouse events on this component.
     * @param listener The listener to be added.
     */
    public void addMouseMoveListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Removes an event listener to handle mouse events on this component.
     * @param listener The listener to be removed.
     */
    public void removeMouseMoveListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Returns the ONMOUSEOUT list; it is kept apart from the ONMOUSEOVER list.
     */
    public Vector getMouseOutListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEOUT);
        }
    }

    /**
     * Adds an event listener to handle mouse events on this component.
     * @param listener The listener to be added.
     */
    public void addMouseOutListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEOUT);
        }
    }

    /**
     * Removes an event listener to handle mouse events on this component.
     * @param listener The listener to be removed.
     */
    public void removeMouseOutListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEOUT);
        }
    }

    /**
     * Returns the ONMOUSEOVER list; it is kept apart from the ONMOUSEOUT list.
     */
    public Vector getMouseOverListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEOVER);
        }
    }

    /**
     * Adds an event listener to handle mouse events on this component.
     * @param listener The listener to be added.
     */
    public void addMouseOverListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEOVER);
        }
    }

    /**
     * Removes an event listener to handle mouse events on this component.
     * @param listener The listener to be removed.
     */
    public void removeMouseOverListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEOVER);
        }
    }

    /**
     * Returns the ONMOUSEUP list, separate from the ONMOUSEDOWN list.
     */
    public Vector getMouseUpListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEUP);
        }
    }

    /**
     * Adds an event listener to handle mouse events on this component.
     * @param listener The listener to be added.
     */
    public void addMouseUpListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEUP);
        }
    }

    /**
     * Removes an event listener to handle mouse events on this component.
     * @param listener The listener to be removed.
     */
    public void removeMouseUpListener(com.obnonor.xfc.listeners.IMouseListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEUP);
        }
    }

    /**
     * Returns the ONPOSITIONCHANGE list, whose entries receive a ScrollPanePositionChangeEvent.
     */
    public Vector getPositionChangeListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONPOSITIONCHANGE);
        }
    }

    /**
     * Adds an event listener listening to when the scroll position changes.
     * @param listener The listener to be added.
     */
    public void addPositionChangeListener(com.obnonor.xfc.listeners.IScrollPanePositionChangeListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONPOSITIONCHANGE);
        }
    }

    /**
     * Removes an event listener listening to when the scroll position changes.
     * @param listener The listener to be removed.
     */
    public void removePositionChangeListener(com.obnonor.xfc.listeners.IScrollPanePositionChangeListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONPOSITIONCHANGE);
        }
    }

    /**
     * Returns the ONSELECT list; each entry is called with a TreeTableSelectEvent.
     */
    public Vector getSelectListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONSELECT);
        }
    }

    /**
     * Adds an event listener to notify about select on some cell.
     * @param listener The listener to be added.
     */
    public void addSelectListener(ITreeTableSelectListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONSELECT);
        }
    }

    /**
     * Removes an event listener to notify about select on some cell.
     * @param listener The listener to be removed.
     */
    public void removeSelectListener(ITreeTableSelectListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONSELECT);
        }
    }

    /**
     * ONSORT and ONAFTERSORT keep separate lists with separate event classes.
     */
    public Vector getSortListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONSORT);
        }
    }

    /**
     * Adds an event listener to notify when a column is sorted.
     * @param listener The listener to be added.
     */
    public void addSortListener(ITreeTableSortListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONSORT);
        }
    }

    /**
     * Removes an event listener to notify when a column is sorted.
     * @param listener The listener to be removed.
     */
    public void removeSortListener(ITreeTableSortListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONSORT);
        }
    }

    /**
     * Returns the ONSTATECHANGE list, called with a TreeTableStateChangeEvent; expand and collapse
     * have their own lists too.
     */
    public Vector getStateChangeListeners() {
        synchronized(this.getDomLockObject()) {
            return getEventListeners(com.obnonor.xfc.types.EventType.ONSTATECHANGE);
        }
    }

    /**
     * Adds an event listener to notify when the state of the tree table changes, e.g. tree nodes expanded or collapsed.
     * @param listener The listener to be added.
     */
    public void addStateChangeListener(ITreeTableStateChangeListener listener) {
        synchronized(this.getDomLockObject()) {
            addEventListener(listener, com.obnonor.xfc.types.EventType.ONSTATECHANGE);
        }
    }

    /**
     * Removes an event listener to notify when the state of the tree table changes, e.g. tree nodes expanded or collapsed.
     * @param listener The listener to be removed.
     */
    public void removeStateChangeListener(ITreeTableStateChangeListener listener) {
        synchronized(this.getDomLockObject()) {
            removeEventListener(listener, com.obnonor.xfc.types.EventType.ONSTATECHANGE);
        }
    }

    /**
     * Padding uses the shared list format: up to four MeasureType tokens separated by spaces,
     * returned in written order.
     */
    public com.obnonor.xfc.types.MeasureType[] getPadding() {
        synchronized(this.getDomLockObject()) {
            String strValue = getElement().getAttribute("padding");
            StringTokenizer st = new StringTokenizer(strValue, " ");
            int length = st.countTokens();
            com.obnonor.xfc.types.MeasureType[] aValues = new com.obnonor.xfc.types.MeasureType[length];
            for (int i = 0; i < length; i++) {
                aValues[i] = com.obnonor.xfc.types.MeasureType.findType(st.nextToken());
            }
            return aValues;
        }
    }

    /**
     * A single padding measure replaces any list and reads back as a one-element array.
     */
    public void setPadding(com.obnonor.xfc.types.MeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("padding", strValue);
            } else {
                getElement().removeAttribute("padding");
            }
        }
    }

    /**
     * Null removes padding; more than four values throws IllegalArgumentException before the lock
     * is taken, so nothing is written in that case.
     */
    public void setPadding(com.obnonor.xfc.types.MeasureType[] values) {
        if(values == null) {
            synchronized(this.getDomLockObject()) {
                getElement().removeAttribute("padding");
                return;
            }
        }
        if(values.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized(this.getDomLockObject()) {
            // Values are joined with single spaces, so two measures m1 and m2 are written as m1 m2
            // and split back into two entries by getPadding.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < values.length; i++) {
                if(i > 0) {
                    sb.append(" ");
                }
                sb.append(String.valueOf(values[i]));
            }
            getElement().setAttribute("padding", sb.toString());
        }
    }

    /**
     * The popup is stored as a reference of the form # followed by an id, and resolved to a
     * component on every call through findComponent.
     */
    public Component getPopup() {
        synchronized(this.getDomLockObject()) {
            String strId = getElement().getAttribute("popup");
            // Text of length 0 or 1, such as a lone #, yields null instead of a lookup; for #menu1
            // the leading character is dropped and findComponent receives menu1. The first
            // character is dropped without checking that it is #.
            if((strId != null) && (strId.length() > 1)) {
                return this.findComponent(strId.substring(1));
            } else {
                return null;
            }
        }
    }

    /**
     * Stores a reference built from the component's id at call time, so the popup component must
     * be non-null and should already carry the id that getPopup will later look up.
     */
    public void setPopup(Component value) {
        synchronized(this.getDomLockObject()) {
            String strId = "#" + value.getId();
            getElement().setAttribute("popup", strId);
        }
    }

    /**
     * Removes the popup reference, after which getPopup returns null if getAttribute yields null
     * or short text for the absent name.
     */
    public void clearPopup() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("popup");
        }
    }

    public boolean getPopupVisible() {
        synchronized(this.getDomLockObject()) {
            // popupVisible is only an attribute here; it is independent of whether a popup
            // reference is set.
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }

    public void setPopupVisible(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("popupVisible", strValue);
        }
    }

    public void clearPopupVisible() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("popupVisible");
        }
    }

    public boolean getQuickEdit() {
        synchronized(this.getDomLockObject()) {
            // quickEdit is a plain flag; the navigation keys used with it are stored separately in
            // quickEditHorizontalNavigationKeys.
            return Boolean.valueOf(getElement().getAttribute("quickEdit")).booleanValue();
        }
    }

    public void setQuickEdit(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("quickEdit", strValue);
        }
    }

    public void clearQuickEdit() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("quickEdit");
        }
    }

    public com.obnonor.xfc.types.QuickEditHorizontalNavPolicyType getQuickEditHorizontalNavigationKeys() {
        synchronized(this.getDomLockObject()) {
            // Converted through QuickEditHorizontalNavPolicyType.findType from its own attribute.
            return com.obnonor.xfc.types.QuickEditHorizontalNavPolicyType.findType(getElement().getAttribute("quickEditHorizontalNavigationKeys"));
        }
    }

    public void setQuickEditHorizontalNavigationKeys(com.obnonor.xfc.types.QuickEditHorizontalNavPolicyType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("quickEditHorizontalNavigationKeys", strValue);
            } else {
                getElement().removeAttribute("quickEditHorizontalNavigationKeys");
            }
        }
    }

    public boolean getResizableColumns() {
        synchronized(this.getDomLockObject()) {
            // resizableColumns and swappableColumns are separate flags, each read with
            // Boolean.valueOf.
            return Boolean.valueOf(getElement().getAttribute("resizableColumns")).booleanValue();
        }
    }

    public void setResizableColumns(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("resizableColumns", strValue);
        }
    }

    public void clearResizableColumns() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("resizableColumns");
        }
    }

    public com.obnonor.xfc.types.MeasureType getRowHeight() {
        synchronized(this.getDomLockObject()) {
            // Row height is one MeasureType read without splitting.
            return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("rowHeight"));
        }
    }

    public void setRowHeight(com.obnonor.xfc.types.MeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("rowHeight", strValue);
            } else {
                getElement().removeAttribute("rowHeight");
            }
        }
    }

    public com.obnonor.xfc.types.RowImageVerticalAlignmentType getRowImageVerticalAlignment() {
        synchronized(this.getDomLockObject()) {
            // Converted through RowImageVerticalAlignmentType.findType from the
            // rowImageVerticalAlignment text.
            return com.obnonor.xfc.types.RowImageVerticalAlignmentType.findType(getElement().getAttribute("rowImageVerticalAlignment"));
        }
    }

    public void setRowImageVerticalAlignment(com.obnonor.xfc.types.RowImageVerticalAlignmentType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("rowImageVerticalAlignment", strValue);
            } else {
                getElement().removeAttribute("rowImageVerticalAlignment");
            }
        }
    }

    public com.obnonor.xfc.types.SelectionModeType getSelectionMode() {
        synchronized(this.getDomLockObject()) {
            // Selection mode is converted by SelectionModeType.findType; this class does not track
            // what is selected.
            return com.obnonor.xfc.types.SelectionModeType.findType(getElement().getAttribute("selectionMode"));
        }
    }

    public void setSelectionMode(com.obnonor.xfc.types.SelectionModeType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("selectionMode", strValue);
            } else {
                getElement().removeAttribute("selectionMode");
            }
        }
    }

    public com.obnonor.xfc.types.SortType getSortType() {
        synchronized(this.getDomLockObject()) {
            // Sort type is only stored here; sort notifications arrive through the ONSORT and
            // ONAFTERSORT lists.
            return com.obnonor.xfc.types.SortType.findType(getElement().getAttribute("sortType"));
        }
    }

    public void setSortType(com.obnonor.xfc.types.SortType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("sortType", strValue);
            } else {
                getElement().removeAttribute("sortType");
            }
        }
    }

    public boolean getSwappableColumns() {
        synchronized(this.getDomLockObject()) {
            // Only true in any letter case reads as true; clearSwappableColumns removes the
            // attribute.
            return Boolean.valueOf(getElement().getAttribute("swappableColumns")).booleanValue();
        }
    }

    public void setSwappableColumns(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("swappableColumns", strValue);
        }
    }

    public void clearSwappableColumns() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("swappableColumns");
        }
    }

    public String getTabOrder() {
        synchronized(this.getDomLockObject()) {
            // Tab order is kept as plain text, with no parsing into a number.
            return getElement().getAttribute("tabOrder");
        }
    }

    public void setTabOrder(String value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("tabOrder", strValue);
            } else {
                getElement().removeAttribute("tabOrder");
            }
        }
    }

    public com.obnonor.xfc.types.TextDecorationType getTextDecoration() {
        synchronized(this.getDomLockObject()) {
            return com.obnonor.xfc.types.TextDecorationType.findType(getElement().getAttribute("textDecoration"));
        }
    }

    public void setTextDecoration(com.obnonor.xfc.types.TextDecorationType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("textDecoration", strValue);
            } else {
                getElement().removeAttribute("textDecoration");
            }
        }
    }

    public String getTooltip() {
        synchronized(this.getDomLockObject()) {
            // The tooltip text is stored unchanged and is separate from tooltipFormat and
            // dynamicTooltip.
            return getElement().getAttribute("tooltip");
        }
    }

    public void setTooltip(String value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("tooltip", strValue);
            } else {
                getElement().removeAttribute("tooltip");
            }
        }
    }

    public com.obnonor.xfc.types.TooltipFormatType getTooltipFormat() {
        synchronized(this.getDomLockObject()) {
            // Converted through TooltipFormatType.findType.
            return com.obnonor.xfc.types.TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
        }
    }

    public void setTooltipFormat(com.obnonor.xfc.types.TooltipFormatType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("tooltipFormat", strValue);
            } else {
                getElement().removeAttribute("tooltipFormat");
            }
        }
    }

    public com.obnonor.xfc.types.ColorType getTreeLineColor() {
        synchronized(this.getDomLockObject()) {
            // Tree line color is a ColorType attribute separate from the horizontal and vertical
            // line colors.
            return com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("treeLineColor"));
        }
    }

    public void setTreeLineColor(com.obnonor.xfc.types.ColorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("treeLineColor", strValue);
            } else {
                getElement().removeAttribute("treeLineColor");
            }
        }
    }

    public com.obnonor.xfc.types.ColorType getVerticalLineColor() {
        synchronized(this.getDomLockObject()) {
            // Vertical line color, set and cleared independently of the horizontal one.
            return com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("verticalLineColor"));
        }
    }

    public void setVerticalLineColor(com.obnonor.xfc.types.ColorType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("verticalLineColor", strValue);
            } else {
                getElement().removeAttribute("verticalLineColor");
            }
        }
    }

    public com.obnonor.xfc.types.BehaviorPolicyType getVerticalScrollBarPolicy() {
        synchronized(this.getDomLockObject()) {
            // Converted through BehaviorPolicyType.findType, as is the horizontal policy.
            return com.obnonor.xfc.types.BehaviorPolicyType.findType(getElement().getAttribute("verticalScrollBarPolicy"));
        }
    }

    public void setVerticalScrollBarPolicy(com.obnonor.xfc.types.BehaviorPolicyType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("verticalScrollBarPolicy", strValue);
            } else {
                getElement().removeAttribute("verticalScrollBarPolicy");
            }
        }
    }

    public com.obnonor.xfc.types.MeasureType getVerticalScrollPosition() {
        synchronized(this.getDomLockObject()) {
            // Vertical scroll position is stored as a MeasureType, separately from the horizontal
            // position.
            return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("verticalScrollPosition"));
        }
    }

    public void setVerticalScrollPosition(com.obnonor.xfc.types.MeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("verticalScrollPosition", strValue);
            } else {
                getElement().removeAttribute("verticalScrollPosition");
            }
        }
    }

    public boolean getVisible() {
        synchronized(this.getDomLockObject()) {
            // Read with Boolean.valueOf, so only true in any letter case gives true; clearVisible
            // removes the attribute.
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }

    public void setVisible(boolean value) {
        synchronized(this.getDomLockObject()) {
            String strValue = String.valueOf(value);
            getElement().setAttribute("visible", strValue);
        }
    }

    public void clearVisible() {
        synchronized(this.getDomLockObject()) {
            getElement().removeAttribute("visible");
        }
    }

    public com.obnonor.xfc.types.MeasureType getWidth() {
        synchronized(this.getDomLockObject()) {
            // Width, x and y are each a single MeasureType attribute read without splitting.
            return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("width"));
        }
    }

    public void setWidth(com.obnonor.xfc.types.MeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("width", strValue);
            } else {
                getElement().removeAttribute("width");
            }
        }
    }

    public com.obnonor.xfc.types.MeasureType getX() {
        synchronized(this.getDomLockObject()) {
            // The x position is read as a single MeasureType.
            return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("x"));
        }
    }

    public void setX(com.obnonor.xfc.types.MeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("x", strValue);
            } else {
                getElement().removeAttribute("x");
            }
        }
    }

    public com.obnonor.xfc.types.MeasureType getY() {
        synchronized(this.getDomLockObject()) {
            // The y position is read as a single MeasureType.
            return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("y"));
        }
    }

    public void setY(com.obnonor.xfc.types.MeasureType value) {
        synchronized(this.getDomLockObject()) {
            String strValue = null;
            if(value != null) {
                strValue = String.valueOf(value);
            }

            if(strValue != null) {
                getElement().setAttribute("y", strValue);
            } else {
                getElement().removeAttribute("y");
            }
        }
    }

    /**
     * Filters the children down to LockedColumn instances in child order and copies them into a
     * typed array. It returns null, never an empty array, both when there are no children and when
     * none is a LockedColumn, so callers must test for null.
     */
    public LockedColumn[] getLockedColumns() {
        synchronized(this.getDomLockObject()) {
            Component[] children = this.getChildren();
            if(children != null) {
                Vector vList = new Vector();
                for (int i = 0; i < children.length; i++) {
                    if(children[i] instanceof LockedColumn) {
                        vList.addElement(children[i]);
                    }
                }
                LockedColumn[] components = null;
                // The typed array is only created when at least one match exists; otherwise
                // components stays null.
                if(vList.size() > 0) {
                    components = new LockedColumn[vList.size()];
                    for (int i = 0; i < components.length; i++) {
                        components[i] = (LockedColumn) vList.elementAt(i);
                    }
                }
                return components;
            }
            return null;
        }
    }

    /**
     * The index counts locked columns only, not all children; a null result from getLockedColumns
     * throws NullPointerException and an index outside the matches throws
     * ArrayIndexOutOfBoundsException. The nested synchronized call is allowed because Java
     * monitors are reentrant.
     */
    public LockedColumn getLockedColumn(int index) {
        synchronized(this.getDomLockObject()) {
            return getLockedColumns()[index];
        }
    }

    public void removeAllLockedColumns() {
        synchronized(this.getDomLockObject()) {
            // The array is taken as a snapshot before any removal, so removing children during the
            // loop cannot shift the entries being walked.
            LockedColumn[] children = getLockedColumns();
            if(children != null) {
                for (int i = 0; i < children.length; i++) {
                    super.remove(children[i]);
                }
            }
        }
    }

    /**
     * The index is resolved against a fresh list of locked columns on each call; after one removal
     * the remaining ones move down by one.
     */
    public void removeLockedColumn(int index) {
        synchronized(this.getDomLockObject()) {
            super.remove(getLockedColumns()[index]);
        }
    }

    /**
     * Children are kept in the order locked columns, columns, footer row, rows, and a new locked
     * column goes after the existing leading children and before the first Column, FooterRow or
     * Row.
     */
    public void addLockedColumn(LockedColumn value) {
        synchronized(this.getDomLockObject()) {
            int iOffset = 0;
            Component[] children = this.getChildren();
            if(children != null) {
                // iOffset counts children up to the first column, footer row or row. For children
                // LockedColumn, Column, Row the loop stops at index 1, so the new locked column is
                // inserted at position 1, after the existing one and before the column.
                for (int i = 0; i < children.length; i++) {
                    Component item = children[i];
                    if(item instanceof Column) {
                        break;/*children should be in this order*/
                    } else if(item instanceof FooterRow) {
                        break;/*children should be in this order*/
                    } else if(item instanceof Row) {
                        break;/*children should be in this order*/
                    }
                    iOffset++;
                }
            }
            // Inserts straight into the element at the computed position; with no children or no
            // stopping child, iOffset equals the child count and the new element goes last.
            getElement().insertChildAt(iOffset, value.getElement());
        }
    }

    /**
     * Removes through the inherited remove, the same call the index-based and bulk removers use.
     */
    public void removeLockedColumn(LockedColumn value) {
        synchronized(this.getDomLockObject()) {
            super.remove(value);
        }
    }

    /**
     * Same filtering as getLockedColumns: returns null rather than an empty array when no Column
     * child exists, and keeps child order.
     */
    public Column[] getColumns() {
        synchronized(this.getDomLockObject()) {
            Component[] children = this.getChildren();
            if(children != null) {
                Vector vList = new Vector();
                for (int i = 0; i < children.length; i++) {
                    if(children[i] instanceof Column) {
                        vList.addElement(children[i]);
                    }
                }
                Column[] components = null;
                if(vList.size() > 0) {
                    components = new Column[vList.size()];
                    for (int i = 0; i < components.length; i++) {
                        components[i] = (Column) vList.elementAt(i);
                    }
                }
                return components;
            }
            return null;
        }
    }

    /**
     * The index counts Column children only, so locked columns before them do not shift it; null
     * or out-of-range cases throw as in getLockedColumn.
     */
    public Column getColumn(int index) {
        synchronized(this.getDomLockObject()) {
            return getColumns()[index];
        }
    }

    public void removeAllColumns() {
        synchronized(this.getDomLockObject()) {
            // Works from a snapshot array so removals inside the loop do not disturb iteration.
            Column[] children = getColumns();
            if(children != null) {
                for (int i = 0; i < children.length; i++) {
                    super.remove(children[i]);
                }
            }
        }
    }

    /**
     * Resolves the index against a fresh getColumns result on each call.
     */
    public void removeColumn(int index) {
        synchronized(this.getDomLockObject()) {
            super.remove(getColumns()[index]);
        }
    }

    /**
     * A new column goes after every locked column and existing column and before the footer row
     * and rows, keeping the child order the other add methods rely on.
     */
    public void addColumn(Column value) {
        synchronized(this.getDomLockObject()) {
            int iOffset = 0;
            Component[] children = this.getChildren();
            if(children != null) {
                // For children LockedColumn, Column, Column, FooterRow, Row, Row the loop stops at
                // the footer row with iOffset 3, so the new column becomes the fourth child, right
                // after the last existing column.
                for (int i = 0; i < children.length; i++) {
                    Component item = children[i];
                    if(item instanceof FooterRow) {
                        break;/*children should be in this order*/
                    } else if(item instanceof Row) {
                        break;/*children should be in this order*/
                    }
                    iOffset++;
                }
            }
            getElement().insertChildAt(iOffset, value.getElement());
        }
    }

    public void removeColumn(Column value) {
        synchronized(this.getDomLockObject()) {
            super.remove(value);
        }
    }

    public FooterRow getFooterRow() {
        synchronized(this.getDomLockObject()) {
            Component[] children = this.getChildren();
            if(children != null) {
                for (int i = 0; i < children.length; i++) {
                    if(children[i] instanceof FooterRow) {
                        return (FooterRow) children[i];
                    }
                }
            }
            return null;
        }
    }

    /**
     * At most one footer row is kept: an existing FooterRow child is swapped for the new one in
     * place, and only when none exists is a new one inserted.
     */
    public void setFooterRow(FooterRow value) {
        synchronized(this.getDomLockObject()) {
            Component[] children = this.getChildren();
            if(children != null) {
                for (int i = 0; i < children.length; i++) {
                    if(children[i] instanceof FooterRow) {
                        // The return is what stops the insertion below from running, so the
                        // replacement path never leaves two footer rows.
                        replaceComponent(children[i], value);
                        return;
                    }
                }
            }
            // Reached only when no FooterRow was found, so the new one goes right before the first
            // Row, or at the end if there are no rows.
            int iOffset = 0;
            Component[] children1 = this.getChildren();
            if(children1 != null) {
                for (int i = 0; i < children1.length; i++) {
                    Component item = children1[i];
                    // For children Column, Column, Row the loop stops at index 2, placing the
                    // footer row after both columns and before the first row.
                    if(item instanceof Row) {
                        break;/*children should be in this order*/
                    }
                    iOffset++;
                }
            }
            getElement().insertChildAt(iOffset, value.getElement());
        }
    }

    /**
     * Removes the given footer row through the inherited remove; getFooterRow then returns null.
     */
    public void removeFooterRow(FooterRow value) {
        synchronized(this.getDomLockObject()) {
            super.remove(value);
        }
    }

    /**
     * Returns the Row children in child order, or null when there are none, matching the other
     * typed getters.
     */
    public Row[] getRows() {
        synchronized(this.getDomLockObject()) {
            Component[] children = this.getChildren();
            if(children != null) {
                Vector vList = new Vector();
                for (int i = 0; i < children.length; i++) {
                    if(children[i] instanceof Row) {
                        vList.addElement(children[i]);
                    }
                }
                Row[] components = null;
                if(vList.size() > 0) {
                    components = new Row[vList.size()];
                    for (int i = 0; i < components.length; i++) {
                        components[i] = (Row) vList.elementAt(i);
                    }
                }
                return components;
            }
            return null;
        }
    }

    /**
     * The index counts rows only; null or out-of-range cases throw like the other indexed getters.
     */
    public Row getRow(int index) {
        synchronized(this.getDomLockObject()) {
            return getRows()[index];
        }
    }

    public void removeAllRows() {
        synchronized(this.getDomLockObject()) {
            // Takes a snapshot of the rows first so each removal leaves the array being walked
            // unchanged.
            Row[] children = getRows();
            if(children != null) {
                for (int i = 0; i < children.length; i++) {
                    super.remove(children[i]);
                }
            }
        }
    }

    /**
     * Resolves the index against a fresh getRows result each call, so repeated removeRow(0) calls
     * remove rows one by one from the front.
     */
    public void removeRow(int index) {
        synchronized(this.getDomLockObject()) {
            super.remove(getRows()[index]);
        }
    }

    /**
     * Rows come last in the child order kept by the other add methods, and this delegates to the
     * inherited add rather than computing an offset.
     */
    public void addRow(Row value) {
        synchronized(this.getDomLockObject()) {
            super.add(value);
        }
    }

    public void removeRow(Row value) {
        synchronized(this.getDomLockObject()) {
            super.remove(value);
        }
    }

    /**
     * Dispatches one incoming event: the event name parameter is turned into an EventType, the
     * matching listener list is fetched, and every listener in it is called with one event object
     * built from the parameters and the application. Types with no branch here go to the base
     * class. The method takes no lock itself; each listener getter locks only while reading its
     * list.
     */
    public void handleEvent(Application app, IEventParameters parameters) {
        // One local per event class; every branch builds at most one event object, and the null
        // tests in the branches mean the object is created only when that branch has a non-null
        // listener list.
        ActiveEvent activeEvent = null;
        BeforeActiveLostEvent beforeActivelostEvent = null;
        TreeTableAfterSortEvent treetableaftersortEvent = null;
        TreeTableSortEvent treetablesortEvent = null;
        TreeTableSelectEvent treetableselectEvent = null;
        TreeTableFirstExpandEvent treetablefirstexpandEvent = null;
        TreeTableExpandEvent treetableexpandEvent = null;
        TreeTableEditorOpenEvent treetableeditoropenEvent = null;
        TreeTableEditorCloseEvent treetableeditorcloseEvent = null;
        TreeTableEditEvent treetableeditEvent = null;
        TreeTableCollapseEvent treetablecollapseEvent = null;
        CreateEvent createEvent = null;
        ContextMenuEvent contextmenuEvent = null;
        DragDropEvent dragdropEvent = null;
        DragStartEvent dragstartEvent = null;
        DragEndEvent dragendEvent = null;
        MouseEvent mouseEvent = null;
        KeyEvent keyEvent = null;
        ScrollPanePositionChangeEvent scrollpanepositionchangeEvent = null;
        TreeTableStateChangeEvent treetablestatechangeEvent = null;
        // The event name comes from the parameter named event; findType maps it to a constant, and
        // the if-else chain compares by identity against each constant in turn.
        EventType eventType = com.obnonor.xfc.types.EventType.findType(parameters.getParameter("event"));
        if(eventType == com.obnonor.xfc.types.EventType.ONACTIVEGAINED) {
            Vector listeners = getActiveGainedListeners();
            // A null list means nothing to call, and no event object is built in that case.
            if(listeners != null) {
                if(activeEvent == null) {
                    activeEvent = new ActiveEvent(parameters, app);
                }
                // Listeners are called in list order with the same ActiveEvent instance, so
                // anything one listener changes on the event is seen by the next.
                for (int i = 0; i < listeners.size(); i++) {
                    IActiveListener listener = (IActiveListener) listeners.elementAt(i);
                    listener.processEvent(activeEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONACTIVELOST) {
            // The lost-activation branch reuses ActiveEvent, the same class as the gained branch,
            // but reads its own listener list.
            Vector listeners = getActiveLostListeners();
            if(listeners != null) {
                if(activeEvent == null) {
                    activeEvent = new ActiveEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IActiveListener listener = (IActiveListener) listeners.elementAt(i);
                    listener.processEvent(activeEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONAFTERSORT) {
            // Builds a TreeTableAfterSortEvent only when after-sort listeners exist, then calls
            // each one in order.
            Vector listeners = getAfterSortListeners();
            if(listeners != null) {
                if(treetableaftersortEvent == null) {
                    treetableaftersortEvent = new TreeTableAfterSortEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    ITreeTableAfterSortListener listener = (ITreeTableAfterSortListener) listeners.elementAt(i);
                    listener.processEvent(treetableaftersortEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST) {
            // Before-active-lost has its own event class and list, kept apart from the active-lost
            // branch above.
            Vector listeners = getBeforeActiveLostListeners();
            if(listeners != null) {
                if(beforeActivelostEvent == null) {
                    beforeActivelostEvent = new BeforeActiveLostEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IBeforeActiveLostListener listener = (IBeforeActiveLostListener) listeners.elementAt(i);
                    listener.processEvent(beforeActivelostEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONCOLLAPSE) {
            // Collapse listeners each receive the same TreeTableCollapseEvent instance.
            Vector listeners = getCollapseListeners();
            if(listeners != null) {
                if(treetablecollapseEvent == null) {
                    treetablecollapseEvent = new TreeTableCollapseEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    ITreeTableCollapseListener listener = (ITreeTableCollapseListener) listeners.elementAt(i);
                    listener.processEvent(treetablecollapseEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONCONTEXTMENU) {
            // Context menu requests go to ONCONTEXTMENU listeners with a ContextMenuEvent.
            Vector listeners = getContextMenuListeners();
            if(listeners != null) {
                if(contextmenuEvent == null) {
                    contextmenuEvent = new ContextMenuEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IContextMenuListener listener = (IContextMenuListener) listeners.elementAt(i);
                    listener.processEvent(contextmenuEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONCREATE) {
            // Create listeners get a CreateEvent built from the incoming parameters.
            Vector listeners = getCreateListeners();
            if(listeners != null) {
                if(createEvent == null) {
                    createEvent = new CreateEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    ICreateListener listener = (ICreateListener) listeners.elementAt(i);
                    listener.processEvent(createEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONDOUBLECLICK) {
            // Double click builds a MouseEvent, the same class the six mouse branches below use,
            // and calls only the double-click list.
            Vector listeners = getDoubleClickListeners();
            if(listeners != null) {
                if(mouseEvent == null) {
                    mouseEvent = new MouseEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent(mouseEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONDRAGDROP) {
            // Drop listeners each get the same DragDropEvent.
            Vector listeners = getDragDropListeners();
            if(listeners != null) {
                if(dragdropEvent == null) {
                    dragdropEvent = new DragDropEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IDragDropListener listener = (IDragDropListener) listeners.elementAt(i);
                    listener.processEvent(dragdropEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONDRAGEND) {
            // Drag-end listeners each get the same DragEndEvent.
            Vector listeners = getDragEndListeners();
            if(listeners != null) {
                if(dragendEvent == null) {
                    dragendEvent = new DragEndEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IDragEndListener listener = (IDragEndListener) listeners.elementAt(i);
                    listener.processEvent(dragendEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONDRAGSTART) {
            // Drag-start listeners each get the same DragStartEvent.
            Vector listeners = getDragStartListeners();
            if(listeners != null) {
                if(dragstartEvent == null) {
                    dragstartEvent = new DragStartEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IDragStartListener listener = (IDragStartListener) listeners.elementAt(i);
                    listener.processEvent(dragstartEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONEDIT) {
            // Cell edits go to ONEDIT listeners with a TreeTableEditEvent.
            Vector listeners = getEditListeners();
            if(listeners != null) {
                if(treetableeditEvent == null) {
                    treetableeditEvent = new TreeTableEditEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    ITreeTableEditListener listener = (ITreeTableEditListener) listeners.elementAt(i);
                    listener.processEvent(treetableeditEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONEDITORCLOSE) {
            // Editor close listeners receive a TreeTableEditorCloseEvent, separate from the editor
            // open branch.
            Vector listeners = getEditorCloseListeners();
            if(listeners != null) {
                if(treetableeditorcloseEvent == null) {
                    treetableeditorcloseEvent = new TreeTableEditorCloseEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    ITreeTableEditorCloseListener listener = (ITreeTableEditorCloseListener) listeners.elementAt(i);
                    listener.processEvent(treetableeditorcloseEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONEDITOROPEN) {
            // Editor open listeners receive a TreeTableEditorOpenEvent.
            Vector listeners = getEditorOpenListeners();
            if(listeners != null) {
                if(treetableeditoropenEvent == null) {
                    treetableeditoropenEvent = new TreeTableEditorOpenEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    ITreeTableEditorOpenListener listener = (ITreeTableEditorOpenListener) listeners.elementAt(i);
                    listener.processEvent(treetableeditoropenEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONEXPAND) {
            // Expand listeners are called here; first-expand listeners have their own branch below
            // and are not called for ONEXPAND.
            Vector listeners = getExpandListeners();
            if(listeners != null) {
                if(treetableexpandEvent == null) {
                    treetableexpandEvent = new TreeTableExpandEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    ITreeTableExpandListener listener = (ITreeTableExpandListener) listeners.elementAt(i);
                    listener.processEvent(treetableexpandEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONFIRSTEXPAND) {
            // Only ONFIRSTEXPAND listeners are called for this type, with a
            // TreeTableFirstExpandEvent.
            Vector listeners = getFirstExpandListeners();
            if(listeners != null) {
                if(treetablefirstexpandEvent == null) {
                    treetablefirstexpandEvent = new TreeTableFirstExpandEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    ITreeTableFirstExpandListener listener = (ITreeTableFirstExpandListener) listeners.elementAt(i);
                    listener.processEvent(treetablefirstexpandEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONKEYCHAR) {
            // The three key branches each build a KeyEvent from the same parameters but call
            // different lists.
            Vector listeners = getKeyCharListeners();
            if(listeners != null) {
                if(keyEvent == null) {
                    keyEvent = new KeyEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IKeyListener listener = (IKeyListener) listeners.elementAt(i);
                    listener.processEvent(keyEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONKEYDOWN) {
            // Key-down listeners get a KeyEvent built for this call.
            Vector listeners = getKeyDownListeners();
            if(listeners != null) {
                if(keyEvent == null) {
                    keyEvent = new KeyEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IKeyListener listener = (IKeyListener) listeners.elementAt(i);
                    listener.processEvent(keyEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONKEYUP) {
            // Key-up listeners get a KeyEvent built for this call.
            Vector listeners = getKeyUpListeners();
            if(listeners != null) {
                if(keyEvent == null) {
                    keyEvent = new KeyEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IKeyListener listener = (IKeyListener) listeners.elementAt(i);
                    listener.processEvent(keyEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONMOUSEDOWN) {
            // Mouse-down listeners get a MouseEvent; one event instance is shared by every
            // listener in the list.
            Vector listeners = getMouseDownListeners();
            if(listeners != null) {
                if(mouseEvent == null) {
                    mouseEvent = new MouseEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent(mouseEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONMOUSEDRAG) {
            // Mouse-drag listeners are read from their own list and given a MouseEvent.
            Vector listeners = getMouseDragListeners();
            if(listeners != null) {
                if(mouseEvent == null) {
                    mouseEvent = new MouseEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent(mouseEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONMOUSEMOVE) {
            // Mouse-move listeners are read from their own list and given a MouseEvent.
            Vector listeners = getMouseMoveListeners();
            if(listeners != null) {
                if(mouseEvent == null) {
                    mouseEvent = new MouseEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent(mouseEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONMOUSEOUT) {
            // Mouse-out listeners are read from their own list and given a MouseEvent.
            Vector listeners = getMouseOutListeners();
            if(listeners != null) {
                if(mouseEvent == null) {
                    mouseEvent = new MouseEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent(mouseEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONMOUSEOVER) {
            // Mouse-over listeners are read from their own list and given a MouseEvent.
            Vector listeners = getMouseOverListeners();
            if(listeners != null) {
                if(mouseEvent == null) {
                    mouseEvent = new MouseEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent(mouseEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONMOUSEUP) {
            // Mouse-up listeners are read from their own list and given a MouseEvent.
            Vector listeners = getMouseUpListeners();
            if(listeners != null) {
                if(mouseEvent == null) {
                    mouseEvent = new MouseEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent(mouseEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONPOSITIONCHANGE) {
            // Scroll position changes go to ONPOSITIONCHANGE listeners with a
            // ScrollPanePositionChangeEvent.
            Vector listeners = getPositionChangeListeners();
            if(listeners != null) {
                if(scrollpanepositionchangeEvent == null) {
                    scrollpanepositionchangeEvent = new ScrollPanePositionChangeEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    IScrollPanePositionChangeListener listener = (IScrollPanePositionChangeListener) listeners.elementAt(i);
                    listener.processEvent(scrollpanepositionchangeEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONSELECT) {
            // Selection listeners receive a TreeTableSelectEvent built from the incoming
            // parameters.
            Vector listeners = getSelectListeners();
            if(listeners != null) {
                if(treetableselectEvent == null) {
                    treetableselectEvent = new TreeTableSelectEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    ITreeTableSelectListener listener = (ITreeTableSelectListener) listeners.elementAt(i);
                    listener.processEvent(treetableselectEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONSORT) {
            // Sort listeners receive a TreeTableSortEvent; after-sort listeners are handled in
            // their own branch.
            Vector listeners = getSortListeners();
            if(listeners != null) {
                if(treetablesortEvent == null) {
                    treetablesortEvent = new TreeTableSortEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    ITreeTableSortListener listener = (ITreeTableSortListener) listeners.elementAt(i);
                    listener.processEvent(treetablesortEvent);
                }
            }
        } else if(eventType == com.obnonor.xfc.types.EventType.ONSTATECHANGE) {
            // State change listeners receive a TreeTableStateChangeEvent.
            Vector listeners = getStateChangeListeners();
            if(listeners != null) {
                if(treetablestatechangeEvent == null) {
                    treetablestatechangeEvent = new TreeTableStateChangeEvent(parameters, app);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    ITreeTableStateChangeListener listener = (ITreeTableStateChangeListener) listeners.elementAt(i);
                    listener.processEvent(treetablestatechangeEvent);
                }
            }
        } else {
            // Any type without a branch here, including one findType could not match, is passed to
            // the inherited handleEvent with the same arguments.
            super.handleEvent(app, parameters);
        }
    }
}
