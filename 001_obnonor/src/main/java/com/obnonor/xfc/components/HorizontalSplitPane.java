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
 * Defines horizontalSplitPane tag.
 */
public class HorizontalSplitPane extends Component {

    /**
     * This wraps an existing element and does not create one. It is reachable only from this
     * package.
     */
    HorizontalSplitPane(Element element) {
        super.setElement(element);
    }

    public HorizontalSplitPane() {
        // This creates a fresh element with the horizontalSplitPane tag name in the given
        // namespace.
        this(Component.createElement("horizontalSplitPane", "http://openxal.org/ui/java"));
    }

    /**
     * Retrieves the accessibleName attribute.
     */
    public String getAccessibleName() {
        // Every read and write of the element goes through the DOM lock object, so it cannot
        // interleave with other code holding the same lock.
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("accessibleName");
        }
    }

    /**
     * Sets the accessibleName attribute.
     */
    public void setAccessibleName(String value) {
        // A null value removes the attribute instead of storing text, so a getter afterwards sees
        // the attribute as absent rather than the word "null".
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("accessibleName", encoded);
            } else {
                getElement().removeAttribute("accessibleName");
            }
        }
    }

    /**
     * Retrieves the backgroundColor attribute.
     */
    public BackgroundColorType getBackgroundColor() {
        synchronized (getDomLockObject()) {
            // findType maps the stored text back to a type. What comes back for missing or unknown
            // text is decided by findType, not here.
            return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
        }
    }

    /**
     * Sets the backgroundColor attribute.
     */
    public void setBackgroundColor(BackgroundColorType value) {
        // The stored text is String.valueOf of the type, and getBackgroundColor turns it back with
        // findType. Both sides must agree on the text form for a round trip.
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("backgroundColor", encoded);
            } else {
                getElement().removeAttribute("backgroundColor");
            }
        }
    }

    /**
     * Retrieves the backgroundImage attribute.
     */
    public String getBackgroundImage() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("backgroundImage");
        }
    }

    /**
     * Sets the backgroundImage attribute.
     */
    public void setBackgroundImage(String value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("backgroundImage", encoded);
            } else {
                getElement().removeAttribute("backgroundImage");
            }
        }
    }

    /**
     * Retrieves the borderColor attribute. This is a vector attribute consisting
     * of up to 4 values.
     */
    public ColorType[] getBorderColor() {
        synchronized (getDomLockObject()) {
            String tmp = getElement().getAttribute("borderColor");
            // StringTokenizer rejects null text, so the attribute must yield a string here. Only a
            // single space counts as a separator. Empty or all-space text gives a zero-length
            // array, and "1px 2px 3px" gives three entries.
            StringTokenizer st = new StringTokenizer(tmp, " ");
            int count = st.countTokens();
            // The array length is the token count read from the element, not capped at 4. Only the
            // array setter enforces the limit.
            ColorType[] rval = new ColorType[count];
            for (int i = 0; i < count; i++) {
                rval[i] = ColorType.findType(st.nextToken());
            }
            return rval;
        }
    }

    /**
     * Sets the borderColor attribute. 
     */
    public void setBorderColor(ColorType value) {
        // This single-value overload writes one token, which getBorderColor reads back as a
        // one-element array.
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("borderColor", encoded);
            } else {
                getElement().removeAttribute("borderColor");
            }
        }
    }

    /**
     * Sets the borderColor attribute. This is a vector attribute consisting
     * of up to 4 values.
     */
    public void setBorderColor(ColorType[] value) {
        // A null array removes the attribute and returns before the length check, so null never
        // throws.
        if (value == null) {
            synchronized (getDomLockObject()) {
                getElement().removeAttribute("borderColor");
            }
            return;
        }

        // The length check runs before the lock is taken and before anything is written, so an
        // oversized array leaves the attribute unchanged. A null array was already handled above
        // and removes the attribute instead of throwing.
        if (value.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }

        synchronized (getDomLockObject()) {
            // Values are joined with single spaces and nothing leading or trailing, so {a, b, c}
            // becomes "a b c", the form the getter splits on. A zero-length array writes an empty
            // attribute rather than removing it. A null element is written as the text "null" by
            // String.valueOf.
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < value.length; i++) {
                if (i > 0) {
                    buffer.append(" ");
                }

                buffer.append(String.valueOf(value[i]));
            }

            getElement().setAttribute("borderColor", buffer.toString());
        }
    }

    /**
     * Retrieves the borderCorner attribute. This is a vector attribute consisting
     * of up to 4 values.
     */
    public MeasureType[] getBorderCorner() {
        synchronized (getDomLockObject()) {
            // The text is split on spaces into MeasureType values, one per token. Empty text gives
            // a zero-length array.
            String tmp = getElement().getAttribute("borderCorner");
            StringTokenizer st = new StringTokenizer(tmp, " ");
            int count = st.countTokens();
            MeasureType[] rval = new MeasureType[count];
            for (int i = 0; i < count; i++) {
                rval[i] = MeasureType.findType(st.nextToken());
            }
            return rval;
        }
    }

    /**
     * Sets the borderCorner attribute. 
     */
    public void setBorderCorner(MeasureType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("borderCorner", encoded);
            } else {
                getElement().removeAttribute("borderCorner");
            }
        }
    }

    /**
     * Sets the borderCorner attribute. This is a vector attribute consisting
     * of up to 4 values.
     */
    public void setBorderCorner(MeasureType[] value) {
        // Same rules as setBorderColor(ColorType[]): null removes the attribute, more than 4
        // entries throws before any write, and entries are space-joined.
        if (value == null) {
            synchronized (getDomLockObject()) {
                getElement().removeAttribute("borderCorner");
            }
            return;
        }

        if (value.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }

        // Entries are joined with single spaces, so {a, b} becomes "a b", the form getBorderCorner
        // splits on.
        synchronized (getDomLockObject()) {
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < value.length; i++) {
                if (i > 0) {
                    buffer.append(" ");
                }

                buffer.append(String.valueOf(value[i]));
            }

            getElement().setAttribute("borderCorner", buffer.toString());
        }
    }

    /**
     * Retrieves the borderPosition attribute.
     */
    public BorderPositionType getBorderPosition() {
        synchronized (getDomLockObject()) {
            return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
        }
    }

    /**
     * Sets the borderPosition attribute.
     */
    public void setBorderPosition(BorderPositionType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("borderPosition", encoded);
            } else {
                getElement().removeAttribute("borderPosition");
            }
        }
    }

    /**
     * Retrieves the borderStyle attribute. This is a vector attribute consisting
     * of up to 4 values.
     */
    public BorderStyleType[] getBorderStyle() {
        synchronized (getDomLockObject()) {
            String tmp = getElement().getAttribute("borderStyle");
            StringTokenizer st = new StringTokenizer(tmp, " ");
            int count = st.countTokens();
            BorderStyleType[] rval = new BorderStyleType[count];
            for (int i = 0; i < count; i++) {
                rval[i] = BorderStyleType.findType(st.nextToken());
            }
            return rval;
        }
    }

    /**
     * Sets the borderStyle attribute. 
     */
    public void setBorderStyle(BorderStyleType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("borderStyle", encoded);
            } else {
                getElement().removeAttribute("borderStyle");
            }
        }
    }

    /**
     * Sets the borderStyle attribute. This is a vector attribute consisting
     * of up to 4 values.
     */
    public void setBorderStyle(BorderStyleType[] value) {
        // Same rules as the other array setters: null removes the attribute, and more than 4
        // entries throws without writing.
        if (value == null) {
            synchronized (getDomLockObject()) {
                getElement().removeAttribute("borderStyle");
            }
            return;
        }

        if (value.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }

        synchronized (getDomLockObject()) {
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < value.length; i++) {
                if (i > 0) {
                    buffer.append(" ");
                }

                buffer.append(String.valueOf(value[i]));
            }

            getElement().setAttribute("borderStyle", buffer.toString());
        }
    }

    /**
     * Retrieves the borderWidth attribute. This is a vector attribute consisting
     * of up to 4 values.
     */
    public MeasureType[] getBorderWidth() {
        synchronized (getDomLockObject()) {
            String tmp = getElement().getAttribute("borderWidth");
            StringTokenizer st = new StringTokenizer(tmp, " ");
            int count = st.countTokens();
            MeasureType[] rval = new MeasureType[count];
            for (int i = 0; i < count; i++) {
                rval[i] = MeasureType.findType(st.nextToken());
            }
            return rval;
        }
    }

    /**
     * Sets the borderWidth attribute. 
     */
    public void setBorderWidth(MeasureType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("borderWidth", encoded);
            } else {
                getElement().removeAttribute("borderWidth");
            }
        }
    }

    /**
     * Sets the borderWidth attribute. This is a vector attribute consisting
     * of up to 4 values.
     */
    public void setBorderWidth(MeasureType[] value) {
        // Same rules as the other array setters: null removes the attribute, and more than 4
        // entries throws without writing.
        if (value == null) {
            synchronized (getDomLockObject()) {
                getElement().removeAttribute("borderWidth");
            }
            return;
        }

        if (value.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }

        synchronized (getDomLockObject()) {
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < value.length; i++) {
                if (i > 0) {
                    buffer.append(" ");
                }

                buffer.append(String.valueOf(value[i]));
            }

            getElement().setAttribute("borderWidth", buffer.toString());
        }
    }

    /**
     * Retrieves the boxFlex attribute.
     */
    public int getBoxFlex() {
        synchronized (getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException unless the text is a decimal int, and
            // empty or null text counts as invalid. Call this only when boxFlex is set.
            return Integer.parseInt(getElement().getAttribute("boxFlex"));
        }
    }

    /**
     * Sets the boxFlex attribute.
     */
    public void setBoxFlex(int value) {
        synchronized (getDomLockObject()) {
            // The value is written in decimal, so 3 becomes "3" and -1 becomes "-1", which
            // parseInt reads back unchanged.
            String encoded = String.valueOf(value);
            getElement().setAttribute("boxFlex", encoded);
        }
    }

    /**
     * Clears the boxFlex attribute.
     */
    public void clearBoxFlex() {
        // After this, getBoxFlex no longer finds numeric text to parse.
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("boxFlex");
        }
    }

    /**
     * Retrieves the cardName attribute.
     */
    public String getCardName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("cardName");
        }
    }

    /**
     * Sets the cardName attribute.
     */
    public void setCardName(String value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("cardName", encoded);
            } else {
                getElement().removeAttribute("cardName");
            }
        }
    }

    /**
     * Retrieves the class attribute.
     */
    public String getStyleClass() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("class");
        }
    }

    /**
     * Sets the class attribute.
     */
    public void setStyleClass(String value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("class", encoded);
            } else {
                getElement().removeAttribute("class");
            }
        }
    }

    /**
     * Retrieves the color attribute.
     */
    public ColorType getColor() {
        synchronized (getDomLockObject()) {
            return ColorType.findType(getElement().getAttribute("color"));
        }
    }

    /**
     * Sets the color attribute.
     */
    public void setColor(ColorType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("color", encoded);
            } else {
                getElement().removeAttribute("color");
            }
        }
    }

    /**
     * Retrieves the cursor attribute.
     */
    public CursorType getCursor() {
        synchronized (getDomLockObject()) {
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }

    /**
     * Sets the cursor attribute.
     */
    public void setCursor(CursorType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("cursor", encoded);
            } else {
                getElement().removeAttribute("cursor");
            }
        }
    }

    /**
     * Retrieves the disabled attribute.
     */
    public boolean getDisabled() {
        synchronized (getDomLockObject()) {
            // Boolean.valueOf gives true only for "true" in any letter case. Any other text,
            // including null, reads as false, so a cleared attribute and "false" look the same
            // here.
            return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
        }
    }

    /**
     * Sets the disabled attribute.
     */
    public void setDisabled(boolean value) {
        synchronized (getDomLockObject()) {
            // This writes exactly "true" or "false". Only clearDisabled removes the attribute.
            String encoded = String.valueOf(value);
            getElement().setAttribute("disabled", encoded);
        }
    }

    /**
     * Clears the disabled attribute.
     */
    public void clearDisabled() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("disabled");
        }
    }

    /**
     * Retrieves the draggable attribute.
     */
    public boolean getDraggable() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
        }
    }

    /**
     * Sets the draggable attribute.
     */
    public void setDraggable(boolean value) {
        synchronized (getDomLockObject()) {
            String encoded = String.valueOf(value);
            getElement().setAttribute("draggable", encoded);
        }
    }

    /**
     * Clears the draggable attribute.
     */
    public void clearDraggable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("draggable");
        }
    }

    /**
     * Retrieves the droppable attribute.
     */
    public boolean getDroppable() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
        }
    }

    /**
     * Sets the droppable attribute.
     */
    public void setDroppable(boolean value) {
        synchronized (getDomLockObject()) {
            String encoded = String.valueOf(value);
            getElement().setAttribute("droppable", encoded);
        }
    }

    /**
     * Clears the droppable attribute.
     */
    public void clearDroppable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("droppable");
        }
    }

    /**
     * Retrieves the dropShadowColor attribute.
     */
    public ColorType getDropShadowColor() {
        synchronized (getDomLockObject()) {
            return ColorType.findType(getElement().getAttribute("dropShadowColor"));
        }
    }

    /**
     * Sets the dropShadowColor attribute.
     */
    public void setDropShadowColor(ColorType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("dropShadowColor", encoded);
            } else {
                getElement().removeAttribute("dropShadowColor");
            }
        }
    }

    /**
     * Retrieves the dropShadowOffset attribute.
     */
    public MeasureType getDropShadowOffset() {
        synchronized (getDomLockObject()) {
            return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
        }
    }

    /**
     * Sets the dropShadowOffset attribute.
     */
    public void setDropShadowOffset(MeasureType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("dropShadowOffset", encoded);
            } else {
                getElement().removeAttribute("dropShadowOffset");
            }
        }
    }

    /**
     * Retrieves the focusable attribute.
     */
    public boolean getFocusable() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
        }
    }

    /**
     * Sets the focusable attribute.
     */
    public void setFocusable(boolean value) {
        synchronized (getDomLockObject()) {
            String encoded = String.valueOf(value);
            getElement().setAttribute("focusable", encoded);
        }
    }

    /**
     * Clears the focusable attribute.
     */
    public void clearFocusable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("focusable");
        }
    }

    /**
     * Retrieves the focused attribute.
     */
    public boolean getFocused() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
    }

    /**
     * Sets the focused attribute.
     */
    public void setFocused(boolean value) {
        synchronized (getDomLockObject()) {
            String encoded = String.valueOf(value);
            getElement().setAttribute("focused", encoded);
        }
    }

    /**
     * Clears the focused attribute.
     */
    public void clearFocused() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("focused");
        }
    }

    /**
     * Retrieves the fontAntiAlias attribute.
     */
    public boolean getFontAntiAlias() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
    }

    /**
     * Sets the fontAntiAlias attribute.
     */
    public void setFontAntiAlias(boolean value) {
        synchronized (getDomLockObject()) {
            String encoded = String.valueOf(value);
            getElement().setAttribute("fontAntiAlias", encoded);
        }
    }

    /**
     * Clears the fontAntiAlias attribute.
     */
    public void clearFontAntiAlias() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontAntiAlias");
        }
    }

    /**
     * Retrieves the fontFamily attribute.
     */
    public FontFamilyType getFontFamily() {
        synchronized (getDomLockObject()) {
            return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
        }
    }

    /**
     * Sets the fontFamily attribute.
     */
    public void setFontFamily(FontFamilyType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("fontFamily", encoded);
            } else {
                getElement().removeAttribute("fontFamily");
            }
        }
    }

    /**
     * Retrieves the fontSize attribute.
     */
    public FontMeasureType getFontSize() {
        synchronized (getDomLockObject()) {
            return FontMeasureType.findType(getElement().getAttribute("fontSize"));
        }
    }

    /**
     * Sets the fontSize attribute.
     */
    public void setFontSize(FontMeasureType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("fontSize", encoded);
            } else {
                getElement().removeAttribute("fontSize");
            }
        }
    }

    /**
     * Retrieves the fontStyle attribute.
     */
    public FontStyleType getFontStyle() {
        synchronized (getDomLockObject()) {
            return FontStyleType.findType(getElement().getAttribute("fontStyle"));
        }
    }

    /**
     * Sets the fontStyle attribute.
     */
    public void setFontStyle(FontStyleType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("fontStyle", encoded);
            } else {
                getElement().removeAttribute("fontStyle");
            }
        }
    }

    /**
     * Retrieves the fontWeight attribute.
     */
    public FontWeightType getFontWeight() {
        synchronized (getDomLockObject()) {
            return FontWeightType.findType(getElement().getAttribute("fontWeight"));
        }
    }

    /**
     * Sets the fontWeight attribute.
     */
    public void setFontWeight(FontWeightType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("fontWeight", encoded);
            } else {
                getElement().removeAttribute("fontWeight");
            }
        }
    }

    /**
     * Retrieves the gridColumnSpan attribute.
     */
    public int getGridColumnSpan() {
        synchronized (getDomLockObject()) {
            // Same parsing as getBoxFlex: non-numeric or absent text throws NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
        }
    }

    /**
     * Sets the gridColumnSpan attribute.
     */
    public void setGridColumnSpan(int value) {
        synchronized (getDomLockObject()) {
            String encoded = String.valueOf(value);
            getElement().setAttribute("gridColumnSpan", encoded);
        }
    }

    /**
     * Clears the gridColumnSpan attribute.
     */
    public void clearGridColumnSpan() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("gridColumnSpan");
        }
    }

    /**
     * Retrieves the gridHorizontalAlignment attribute.
     */
    public GridAlignmentType getGridHorizontalAlignment() {
        synchronized (getDomLockObject()) {
            return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
        }
    }

    /**
     * Sets the gridHorizontalAlignment attribute.
     */
    public void setGridHorizontalAlignment(GridAlignmentType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("gridHorizontalAlignment", encoded);
            } else {
                getElement().removeAttribute("gridHorizontalAlignment");
            }
        }
    }

    /**
     * Retrieves the gridHorizontalGrabSpace attribute.
     */
    public boolean getGridHorizontalGrabSpace() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
        }
    }

    /**
     * Sets the gridHorizontalGrabSpace attribute.
     */
    public void setGridHorizontalGrabSpace(boolean value) {
        synchronized (getDomLockObject()) {
            String encoded = String.valueOf(value);
            getElement().setAttribute("gridHorizontalGrabSpace", encoded);
        }
    }

    /**
     * Clears the gridHorizontalGrabSpace attribute.
     */
    public void clearGridHorizontalGrabSpace() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("gridHorizontalGrabSpace");
        }
    }

    /**
     * Retrieves the gridRowSpan attribute.
     */
    public int getGridRowSpan() {
        synchronized (getDomLockObject()) {
            // Same parsing as getBoxFlex: non-numeric or absent text throws NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
        }
    }

    /**
     * Sets the gridRowSpan attribute.
     */
    public void setGridRowSpan(int value) {
        synchronized (getDomLockObject()) {
            String encoded = String.valueOf(value);
            getElement().setAttribute("gridRowSpan", encoded);
        }
    }

    /**
     * Clears the gridRowSpan attribute.
     */
    public void clearGridRowSpan() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("gridRowSpan");
        }
    }

    /**
     * Retrieves the gridVerticalAlignment attribute.
     */
    public GridAlignmentType getGridVerticalAlignment() {
        synchronized (getDomLockObject()) {
            return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
        }
    }

    /**
     * Sets the gridVerticalAlignment attribute.
     */
    public void setGridVerticalAlignment(GridAlignmentType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("gridVerticalAlignment", encoded);
            } else {
                getElement().removeAttribute("gridVerticalAlignment");
            }
        }
    }

    /**
     * Retrieves the gridVerticalGrabSpace attribute.
     */
    public boolean getGridVerticalGrabSpace() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
        }
    }

    /**
     * Sets the gridVerticalGrabSpace attribute.
     */
    public void setGridVerticalGrabSpace(boolean value) {
        synchronized (getDomLockObject()) {
            String encoded = String.valueOf(value);
            getElement().setAttribute("gridVerticalGrabSpace", encoded);
        }
    }

    /**
     * Clears the gridVerticalGrabSpace attribute.
     */
    public void clearGridVerticalGrabSpace() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("gridVerticalGrabSpace");
        }
    }

    /**
     * Retrieves the height attribute.
     */
    public MeasureType getHeight() {
        synchronized (getDomLockObject()) {
            return MeasureType.findType(getElement().getAttribute("height"));
        }
    }

    /**
     * Sets the height attribute.
     */
    public void setHeight(MeasureType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("height", encoded);
            } else {
                getElement().removeAttribute("height");
            }
        }
    }

    /**
     * Retrieves the id attribute.
     */
    public String getId() {
        synchronized (getDomLockObject()) {
            // The id is plain text. setPopup on another pane stores it after a "#" prefix, so
            // changing it here changes what that reference resolves to.
            return getElement().getAttribute("id");
        }
    }

    /**
     * Sets the id attribute.
     */
    public void setId(String value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                // Other panes whose popup refers to the old id will no longer find this component
                // once the id changes.
                getElement().setAttribute("id", encoded);
            } else {
                getElement().removeAttribute("id");
            }
        }
    }

    /**
     * Retrieves the name attribute.
     */
    public String getName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("name");
        }
    }

    /**
     * Sets the name attribute.
     */
    public void setName(String value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("name", encoded);
            } else {
                getElement().removeAttribute("name");
            }
        }
    }


    /**
     * Returns all objects that are listening for the onActiveGained event.
     */
    public Vector getActiveGainedListeners() {
        synchronized (getDomLockObject()) {
            // The listener vector is fetched under the lock, but handleEvent iterates it after the
            // lock is released.
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onActiveGained events. Note that the same listener
     * may be added to more than one properties.
     * Use removeActiveGainedListener() to remove the listener.
     */
    public void addActiveGainedListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            // The typed parameter keeps the ONACTIVEGAINED list limited to IActiveListener, which
            // handleEvent casts each entry to. The same listener may also sit in other event
            // lists.
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onActiveGained events.
     */
    public void removeActiveGainedListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            // This changes only the ONACTIVEGAINED list; registrations for other events are
            // untouched.
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Returns all objects that are listening for the onActiveLost event.
     */
    public Vector getActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onActiveLost events. Note that the same listener
     * may be added to more than one properties.
     * Use removeActiveLostListener() to remove the listener.
     */
    public void addActiveLostListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onActiveLost events.
     */
    public void removeActiveLostListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
     * Returns all objects that are listening for the onBeforeActiveLost event.
     */
    public Vector getBeforeActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onBeforeActiveLost events. Note that the same listener
     * may be added to more than one properties.
     * Use removeBeforeActiveLostListener() to remove the listener.
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            // The BeforeActiveLost list takes its own listener type, separate from the
            // ActiveGained and ActiveLost lists, which share IActiveListener.
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onBeforeActiveLost events.
     */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Returns all objects that are listening for the onContextMenu event.
     */
    public Vector getContextMenuListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onContextMenu events. Note that the same listener
     * may be added to more than one properties.
     * Use removeContextMenuListener() to remove the listener.
     */
    public void addContextMenuListener(IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onContextMenu events.
     */
    public void removeContextMenuListener(IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Returns all objects that are listening for the onCreate event.
     */
    public Vector getCreateListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCREATE);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onCreate events. Note that the same listener
     * may be added to more than one properties.
     * Use removeCreateListener() to remove the listener.
     */
    public void addCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onCreate events.
     */
    public void removeCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
     * Returns all objects that are listening for the onDoubleClick event.
     */
    public Vector getDoubleClickListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onDoubleClick events. Note that the same listener
     * may be added to more than one properties.
     * Use removeDoubleClickListener() to remove the listener.
     */
    public void addDoubleClickListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            // Double-click listeners use IMouseListener like the other mouse events but are kept
            // in their own ONDOUBLECLICK list.
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onDoubleClick events.
     */
    public void removeDoubleClickListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Returns all objects that are listening for the onDragDrop event.
     */
    public Vector getDragDropListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onDragDrop events. Note that the same listener
     * may be added to more than one properties.
     * Use removeDragDropListener() to remove the listener.
     */
    public void addDragDropListener(IDragDropListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGDROP);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onDragDrop events.
     */
    public void removeDragDropListener(IDragDropListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGDROP);
        }
    }

    /**
     * Returns all objects that are listening for the onDragEnd event.
     */
    public Vector getDragEndListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onDragEnd events. Note that the same listener
     * may be added to more than one properties.
     * Use removeDragEndListener() to remove the listener.
     */
    public void addDragEndListener(IDragEndListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGEND);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onDragEnd events.
     */
    public void removeDragEndListener(IDragEndListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGEND);
        }
    }

    /**
     * Returns all objects that are listening for the onDragStart event.
     */
    public Vector getDragStartListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onDragStart events. Note that the same listener
     * may be added to more than one properties.
     * Use removeDragStartListener() to remove the listener.
     */
    public void addDragStartListener(IDragStartListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGSTART);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onDragStart events.
     */
    public void removeDragStartListener(IDragStartListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGSTART);
        }
    }

    /**
     * Returns all objects that are listening for the onMouseDown event.
     */
    public Vector getMouseDownListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onMouseDown events. Note that the same listener
     * may be added to more than one properties.
     * Use removeMouseDownListener() to remove the listener.
     */
    public void addMouseDownListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onMouseDown events.
     */
    public void removeMouseDownListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Returns all objects that are listening for the onMouseDrag event.
     */
    public Vector getMouseDragListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onMouseDrag events. Note that the same listener
     * may be added to more than one properties.
     * Use removeMouseDragListener() to remove the listener.
     */
    public void addMouseDragListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onMouseDrag events.
     */
    public void removeMouseDragListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Returns all objects that are listening for the onMouseMove event.
     */
    public Vector getMouseMoveListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onMouseMove events. Note that the same listener
     * may be added to more than one properties.
     * Use removeMouseMoveListener() to remove the listener.
     */
    public void addMouseMoveListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onMouseMove events.
     */
    public void removeMouseMoveListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Returns all objects that are listening for the onMouseOut event.
     */
    public Vector getMouseOutListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onMouseOut events. Note that the same listener
     * may be added to more than one properties.
     * Use removeMouseOutListener() to remove the listener.
     */
    public void addMouseOutListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onMouseOut events.
     */
    public void removeMouseOutListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /**
     * Returns all objects that are listening for the onMouseOver event.
     */
    public Vector getMouseOverListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onMouseOver events. Note that the same listener
     * may be added to more than one properties.
     * Use removeMouseOverListener() to remove the listener.
     */
    public void addMouseOverListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onMouseOver events.
     */
    public void removeMouseOverListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /**
     * Returns all objects that are listening for the onMouseUp event.
     */
    public Vector getMouseUpListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    /**
     * Adds the specified event listener to the list of objects that wish to react 
     * to onMouseUp events. Note that the same listener
     * may be added to more than one properties.
     * Use removeMouseUpListener() to remove the listener.
     */
    public void addMouseUpListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /**
     * Removes the specified event listener from the list of objects that wish to react to onMouseUp events.
     */
    public void removeMouseUpListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /**
     * Retrieves the padding attribute. This is a vector attribute consisting
     * of up to 4 values.
     */
    public MeasureType[] getPadding() {
        synchronized (getDomLockObject()) {
            // Padding is read the same way as the border vectors: space-separated tokens, one
            // MeasureType each. The result is not capped at 4.
            String tmp = getElement().getAttribute("padding");
            StringTokenizer st = new StringTokenizer(tmp, " ");
            int count = st.countTokens();
            MeasureType[] rval = new MeasureType[count];
            for (int i = 0; i < count; i++) {
                rval[i] = MeasureType.findType(st.nextToken());
            }
            return rval;
        }
    }

    /**
     * Sets the padding attribute. 
     */
    public void setPadding(MeasureType value) {
        // This writes a single padding token, which getPadding returns as a one-element array.
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("padding", encoded);
            } else {
                getElement().removeAttribute("padding");
            }
        }
    }

    /**
     * Sets the padding attribute. This is a vector attribute consisting
     * of up to 4 values.
     */
    public void setPadding(MeasureType[] value) {
        // Same rules as the other array setters: null removes the attribute, and more than 4
        // entries throws without writing.
        if (value == null) {
            synchronized (getDomLockObject()) {
                getElement().removeAttribute("padding");
            }
            return;
        }

        if (value.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }

        synchronized (getDomLockObject()) {
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < value.length; i++) {
                if (i > 0) {
                    buffer.append(" ");
                }

                buffer.append(String.valueOf(value[i]));
            }

            getElement().setAttribute("padding", buffer.toString());
        }
    }

    /**
     * Retrieves the popup attribute.
     */
    public Component getPopup() {
        synchronized (getDomLockObject()) {
            String tmp = getElement().getAttribute("popup");
            // The popup is stored as "#" followed by a component id. Requiring length > 1 ensures
            // at least one character after the marker, so a null value, an empty value or "#"
            // alone all give null. For example, "#menu1" looks up "menu1".
            if (tmp != null && tmp.length() > 1) {
                return findComponent(tmp.substring(1));
            } else {
                return null;
            }
        }
    }

    /**
     * Sets the popup attribute.
     */
    public void setPopup(Component value) {
        synchronized (getDomLockObject()) {
            // value must not be null, because its id is read here. The "#" prefix must match the
            // single character that getPopup strips; changing the format means changing both
            // methods.
            String encoded = new StringBuffer().append("#").append(value.getId()).toString();
            getElement().setAttribute("popup", encoded);
        }
    }

    /**
     * Clears the popup attribute.
     */
    public void clearPopup() {
        synchronized (getDomLockObject()) {
            // After this, getPopup returns null because there is no stored reference to strip and
            // look up.
            getElement().removeAttribute("popup");
        }
    }

    /**
     * Retrieves the popupVisible attribute.
     */
    public boolean getPopupVisible() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }

    /**
     * Sets the popupVisible attribute.
     */
    public void setPopupVisible(boolean value) {
        synchronized (getDomLockObject()) {
            String encoded = String.valueOf(value);
            getElement().setAttribute("popupVisible", encoded);
        }
    }

    /**
     * Clears the popupVisible attribute.
     */
    public void clearPopupVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("popupVisible");
        }
    }

    /**
     * Retrieves the splitPosition attribute.
     */
    public String getSplitPosition() {
        synchronized (getDomLockObject()) {
            // The split position is stored and returned as raw text, with no parsing or range
            // check.
            return getElement().getAttribute("splitPosition");
        }
    }

    /**
     * Sets the splitPosition attribute.
     */
    public void setSplitPosition(String value) {
        // A null value removes splitPosition. Any other text is stored exactly as given.
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("splitPosition", encoded);
            } else {
                getElement().removeAttribute("splitPosition");
            }
        }
    }

    /**
     * Retrieves the tabOrder attribute.
     */
    public String getTabOrder() {
        synchronized (getDomLockObject()) {
            // The tab order is kept as plain text, not parsed as a number.
            return getElement().getAttribute("tabOrder");
        }
    }

    /**
     * Sets the tabOrder attribute.
     */
    public void setTabOrder(String value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("tabOrder", encoded);
            } else {
                getElement().removeAttribute("tabOrder");
            }
        }
    }

    /**
     * Retrieves the textDecoration attribute.
     */
    public TextDecorationType getTextDecoration() {
        synchronized (getDomLockObject()) {
            return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
        }
    }

    /**
     * Sets the textDecoration attribute.
     */
    public void setTextDecoration(TextDecorationType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("textDecoration", encoded);
            } else {
                getElement().removeAttribute("textDecoration");
            }
        }
    }

    /**
     * Retrieves the tooltip attribute.
     */
    public String getTooltip() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("tooltip");
        }
    }

    /**
     * Sets the tooltip attribute.
     */
    public void setTooltip(String value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("tooltip", encoded);
            } else {
                getElement().removeAttribute("tooltip");
            }
        }
    }

    /**
     * Retrieves the tooltipFormat attribute.
     */
    public TooltipFormatType getTooltipFormat() {
        synchronized (getDomLockObject()) {
            return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
        }
    }

    /**
     * Sets the tooltipFormat attribute.
     */
    public void setTooltipFormat(TooltipFormatType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("tooltipFormat", encoded);
            } else {
                getElement().removeAttribute("tooltipFormat");
            }
        }
    }

    /**
     * Retrieves the visible attribute.
     */
    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            // As with the other boolean getters, only "true" in any case reads as true. A cleared
            // visible attribute reads as false.
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }

    /**
     * Sets the visible attribute.
     */
    public void setVisible(boolean value) {
        synchronized (getDomLockObject()) {
            String encoded = String.valueOf(value);
            getElement().setAttribute("visible", encoded);
        }
    }

    /**
     * Clears the visible attribute.
     */
    public void clearVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("visible");
        }
    }

    /**
     * Retrieves the width attribute.
     */
    public MeasureType getWidth() {
        synchronized (getDomLockObject()) {
            // The width text is turned into a MeasureType by findType. The result for absent text
            // is decided by findType.
            return MeasureType.findType(getElement().getAttribute("width"));
        }
    }

    /**
     * Sets the width attribute.
     */
    public void setWidth(MeasureType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("width", encoded);
            } else {
                getElement().removeAttribute("width");
            }
        }
    }

    /**
     * Retrieves the x attribute.
     */
    public MeasureType getX() {
        synchronized (getDomLockObject()) {
            return MeasureType.findType(getElement().getAttribute("x"));
        }
    }

    /**
     * Sets the x attribute.
     */
    public void setX(MeasureType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("x", encoded);
            } else {
                getElement().removeAttribute("x");
            }
        }
    }

    /**
     * Retrieves the y attribute.
     */
    public MeasureType getY() {
        synchronized (getDomLockObject()) {
            return MeasureType.findType(getElement().getAttribute("y"));
        }
    }

    /**
     * Sets the y attribute.
     */
    public void setY(MeasureType value) {
        String encoded = null;
        synchronized (getDomLockObject()) {
            if (value != null) {
                encoded = String.valueOf(value);
            }

            if(encoded != null) {
                getElement().setAttribute("y", encoded);
            } else {
                getElement().removeAttribute("y");
            }
        }
    }


    /**
     * Returns the left sub-component.
     */
    public Left getLeft() {
        synchronized (getDomLockObject()) {
            // Returns null when there are no children or none of them is a Left.
            Component[] comps = getChildren();

            if(comps !=null){
                for(int i=0; i<comps.length; i++){
                    // Only the first Left child found is returned. Any later Left children are not
                    // seen by this getter or by setLeft.
                    if (comps[i] instanceof Left) {
                        return (Left)comps[i];
                    }
                }
            }

            return null;
        }
    }

    /**
     * Sets the left sub-component. It replaces an existing Left child, or otherwise inserts the
     * new one ahead of any Right child.
     */
    public void setLeft(Left child) {
        synchronized (getDomLockObject()) {
            Component[] comps = getChildren();

            if(comps !=null){
                for(int i=0; i<comps.length; i++){
                    if (comps[i] instanceof Left) {
                        // An existing Left is swapped in place. It keeps its position relative to
                        // Right and the other children, and this path never adds a second Left.
                        super.replaceComponent(comps[i], child);
                        return;
                    }
                }
            }

            // No existing Left child: insert before the first Right child, or at the end

            int index = 0;

            // The Right search uses a fresh child list. If the list is null, index stays 0 and
            // Left is inserted as the first child.
            Component[] comps1 = getChildren();

            if(comps1 != null){
                for(index=0; index<comps1.length; index++){
                    if (comps1[index] instanceof Right){
                        break;
                    }
                }
            }

            // The Left element is inserted at the index of the first Right child, so Left always
            // comes before Right. If there is no Right child, the loop runs to the end and index
            // equals the child count, which appends. For example, children [Right] give index 0,
            // [X, Right] give 1, and [X] give 1.
            getElement().insertChildAt(index, child.getElement());
        }
    }

    /**
     * Removes the given Left child.
     */
    public void removeLeft(Left child) {
        synchronized (getDomLockObject()) {
            // Removal is delegated to Component with the argument as given. It is not looked up as
            // the current Left first.
            super.remove(child);
        }
    }

    /**
     * Returns the right sub-component.
     */
    public Right getRight() {
        synchronized (getDomLockObject()) {
            // Returns null when there are no children or none of them is a Right. Only the first
            // match is returned.
            Component[] comps = getChildren();

            if(comps !=null){
                for(int i=0; i<comps.length; i++){
                    if (comps[i] instanceof Right) {
                        return (Right)comps[i];
                    }
                }
            }

            return null;
        }
    }

    /**
     * Sets the right sub-component. It replaces an existing Right child, or otherwise adds the new
     * one.
     */
    public void setRight(Right child) {
        synchronized (getDomLockObject()) {
            Component[] comps = getChildren();

            if(comps !=null){
                for(int i=0; i<comps.length; i++){
                    if (comps[i] instanceof Right) {
                        // An existing Right is replaced in place, so its position among the
                        // children is kept and no second Right is added.
                        super.replaceComponent(comps[i], child);
                        return;
                    }
                }
            }

            // With no existing Right child, the new one is handed to super.add. Left stays ahead
            // of Right because setLeft inserts before the first Right.
            super.add(child);
        }
    }

    /**
     * Removes the given Right child.
     */
    public void removeRight(Right child) {
        synchronized (getDomLockObject()) {
            // Removal is delegated to Component with the argument as given. It is not looked up as
            // the current Right first.
            super.remove(child);
        }
    }

    /**
     * Dispatches events bound for this component.
     */
    public void handleEvent(Application app, IEventParameters eventParameters) {
        Vector handlers = null;
        Object evt = null;
        // The event type comes from the "event" parameter. The branches below compare with ==, so
        // only the constant instances that findType returns will match.
        EventType et = EventType.findType(eventParameters.getParameter("event"));

        if (et == EventType.ONACTIVEGAINED) {
            handlers = getActiveGainedListeners();
            // If there is no listener vector, the method returns without building an event and
            // without passing the event to super.handleEvent.
            if (handlers == null) return;
            // One event object is built per dispatch and passed to each listener in turn.
            evt = new ActiveEvent(eventParameters, app);

            // size() is read again on every pass, so listeners added or removed during dispatch
            // change how many run.
            for (int i = 0; i < handlers.size(); i++) {
                ((IActiveListener)handlers.elementAt(i)).processEvent(((ActiveEvent)evt));
            }
            // Each matched branch returns here, so only unmatched event types reach
            // super.handleEvent.
            return;
        }
        if (et == EventType.ONACTIVELOST) {
            handlers = getActiveLostListeners();
            if (handlers == null) return;
            evt = new ActiveEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IActiveListener)handlers.elementAt(i)).processEvent(((ActiveEvent)evt));
            }
            return;
        }
        if (et == EventType.ONBEFOREACTIVELOST) {
            handlers = getBeforeActiveLostListeners();
            if (handlers == null) return;
            // Before-active-lost listeners get a BeforeActiveLostEvent, not the ActiveEvent used
            // for the gained and lost events.
            evt = new BeforeActiveLostEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IBeforeActiveLostListener)handlers.elementAt(i)).processEvent(((BeforeActiveLostEvent)evt));
            }
            return;
        }
        if (et == EventType.ONCONTEXTMENU) {
            handlers = getContextMenuListeners();
            if (handlers == null) return;
            evt = new ContextMenuEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IContextMenuListener)handlers.elementAt(i)).processEvent(((ContextMenuEvent)evt));
            }
            return;
        }
        if (et == EventType.ONCREATE) {
            handlers = getCreateListeners();
            if (handlers == null) return;
            evt = new CreateEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((ICreateListener)handlers.elementAt(i)).processEvent(((CreateEvent)evt));
            }
            return;
        }
        if (et == EventType.ONDOUBLECLICK) {
            handlers = getDoubleClickListeners();
            if (handlers == null) return;
            // Double-click listeners receive the same MouseEvent type as the other mouse branches.
            evt = new MouseEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IMouseListener)handlers.elementAt(i)).processEvent(((MouseEvent)evt));
            }
            return;
        }
        if (et == EventType.ONDRAGDROP) {
            handlers = getDragDropListeners();
            if (handlers == null) return;
            evt = new DragDropEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IDragDropListener)handlers.elementAt(i)).processEvent(((DragDropEvent)evt));
            }
            return;
        }
        if (et == EventType.ONDRAGEND) {
            handlers = getDragEndListeners();
            if (handlers == null) return;
            evt = new DragEndEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IDragEndListener)handlers.elementAt(i)).processEvent(((DragEndEvent)evt));
            }
            return;
        }
        if (et == EventType.ONDRAGSTART) {
            handlers = getDragStartListeners();
            if (handlers == null) return;
            evt = new DragStartEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IDragStartListener)handlers.elementAt(i)).processEvent(((DragStartEvent)evt));
            }
            return;
        }
        if (et == EventType.ONMOUSEDOWN) {
            handlers = getMouseDownListeners();
            if (handlers == null) return;
            evt = new MouseEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IMouseListener)handlers.elementAt(i)).processEvent(((MouseEvent)evt));
            }
            return;
        }
        if (et == EventType.ONMOUSEDRAG) {
            handlers = getMouseDragListeners();
            if (handlers == null) return;
            evt = new MouseEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IMouseListener)handlers.elementAt(i)).processEvent(((MouseEvent)evt));
            }
            return;
        }
        if (et == EventType.ONMOUSEMOVE) {
            handlers = getMouseMoveListeners();
            if (handlers == null) return;
            evt = new MouseEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IMouseListener)handlers.elementAt(i)).processEvent(((MouseEvent)evt));
            }
            return;
        }
        if (et == EventType.ONMOUSEOUT) {
            handlers = getMouseOutListeners();
            if (handlers == null) return;
            evt = new MouseEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IMouseListener)handlers.elementAt(i)).processEvent(((MouseEvent)evt));
            }
            return;
        }
        if (et == EventType.ONMOUSEOVER) {
            handlers = getMouseOverListeners();
            if (handlers == null) return;
            evt = new MouseEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IMouseListener)handlers.elementAt(i)).processEvent(((MouseEvent)evt));
            }
            return;
        }
        if (et == EventType.ONMOUSEUP) {
            handlers = getMouseUpListeners();
            if (handlers == null) return;
            evt = new MouseEvent(eventParameters, app);

            for (int i = 0; i < handlers.size(); i++) {
                ((IMouseListener)handlers.elementAt(i)).processEvent(((MouseEvent)evt));
            }
            return;
        }
        // Event types with no branch above, including any that findType does not recognise, are
        // handled by Component.
        super.handleEvent(app, eventParameters);
    }
}
