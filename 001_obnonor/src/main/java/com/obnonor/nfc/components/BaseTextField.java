package com.obnonor.nfc.components;

import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.OvertypeTextCursorType;
import com.obnonor.nfc.types.TextEntryModeType;
import com.obnonor.nfc.types.TextSelectionPolicyType;
import com.obnonor.nfc.types.TooltipFormatType;

import java.util.Vector;

/**
 * Base for text-entry components whose properties all live as attributes on the backing XML
 * element rather than in fields. Every accessor runs inside synchronized(getDomLockObject()), so
 * each read or write is one step with respect to other code holding the same lock. String and
 * type-valued properties are cleared by passing null; int and boolean properties, which cannot be
 * null, have separate clear methods.
 */
public abstract class BaseTextField extends Component {
    /**
     * This package-private constructor wraps an existing element. The element is attached only
     * after the Component constructor has returned.
     */
    BaseTextField(com.obnonor.xml.Element element) {
        super();
        super.setElement(element);
    }

    /**
     * For components built without an element, this creates a new one named "baseTextField".
     */
    protected BaseTextField() {
        this(Component.createElement("baseTextField"));
    }



    /**
     * Gets the value of the accessibleName property.
     *
     *
     */
    public String getAccessibleName() {
        // This read holds the DOM lock, so it does not interleave with a setter on another thread
        // that uses the same lock object.
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("accessibleName");
            return v;
        }
    }


    /**
     * Sets the value of the accessibleName property.
     * @param value - accessibleName to set
     *
     */
    public void setAccessibleName(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                // For a non-null String, String.valueOf returns the same text.
                nv = String.valueOf(value);
            }
            // nv is null exactly when value is null. A null value removes the attribute instead of
            // storing text, while an empty string is stored as an empty attribute.
            if(nv != null) {
                getElement().setAttribute("accessibleName", nv);
            }
            else {
                getElement().removeAttribute("accessibleName");
            }
        }
    }


    /**
     * Gets the value of the alignHorizontal property.
     *
     *
     */
    public AlignHorizontalType getAlignHorizontal() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("alignHorizontal");
            // findType turns the stored text back into an AlignHorizontalType. What a missing or
            // unknown value yields is decided by findType.
            return AlignHorizontalType.findType(v);
        }
    }


    /**
     * Sets the value of the alignHorizontal property.
     * @param value - alignHorizontal to set
     *
     */
    public void setAlignHorizontal(AlignHorizontalType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                // String.valueOf uses the type's toString as the stored text, and
                // getAlignHorizontal maps it back through findType. The two must agree for a value
                // to survive the round trip. Passing null removes the attribute.
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("alignHorizontal", nv);
            }
            else {
                getElement().removeAttribute("alignHorizontal");
            }
        }
    }


    /**
     * Gets the value of the alignVertical property.
     *
     *
     */
    public AlignVerticalType getAlignVertical() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("alignVertical");
            return AlignVerticalType.findType(v);
        }
    }


    /**
     * Sets the value of the alignVertical property.
     * @param value - alignVertical to set
     *
     */
    public void setAlignVertical(AlignVerticalType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("alignVertical", nv);
            }
            else {
                getElement().removeAttribute("alignVertical");
            }
        }
    }


    /**
     * Gets the value of the bgColor property.
     *
     *
     */
    public String getBgColor() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("bgColor");
            return v;
        }
    }


    /**
     * Sets the value of the bgColor property.
     * @param value - bgColor to set
     *
     */
    public void setBgColor(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("bgColor", nv);
            }
            else {
                getElement().removeAttribute("bgColor");
            }
        }
    }


    /**
     * Gets the value of the borderColor property.
     *
     *
     */
    public String getBorderColor() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("borderColor");
            return v;
        }
    }


    /**
     * Sets the value of the borderColor property.
     * @param value - borderColor to set
     *
     */
    public void setBorderColor(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("borderColor", nv);
            }
            else {
                getElement().removeAttribute("borderColor");
            }
        }
    }


    /**
     * Gets the value of the borderCorner property.
     *
     *
     */
    public String getBorderCorner() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("borderCorner");
            return v;
        }
    }


    /**
     * Sets the value of the borderCorner property.
     * @param value - borderCorner to set
     *
     */
    public void setBorderCorner(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("borderCorner", nv);
            }
            else {
                getElement().removeAttribute("borderCorner");
            }
        }
    }


    /**
     * Gets the value of the borderPosition property.
     *
     *
     */
    public BorderPositionType getBorderPosition() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("borderPosition");
            // The stored text goes back through BorderPositionType.findType. It round-trips only
            // for text that setBorderPosition wrote from the type's own toString.
            return BorderPositionType.findType(v);
        }
    }


    /**
     * Sets the value of the borderPosition property.
     * @param value - borderPosition to set
     *
     */
    public void setBorderPosition(BorderPositionType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("borderPosition", nv);
            }
            else {
                getElement().removeAttribute("borderPosition");
            }
        }
    }


    /**
     * Gets the value of the borderStyle property.
     *
     *
     */
    public BorderStyleType getBorderStyle() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("borderStyle");
            return BorderStyleType.findType(v);
        }
    }


    /**
     * Sets the value of the borderStyle property.
     * @param value - borderStyle to set
     *
     */
    public void setBorderStyle(BorderStyleType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("borderStyle", nv);
            }
            else {
                getElement().removeAttribute("borderStyle");
            }
        }
    }


    /**
     * Gets the value of the borderWidth property.
     *
     *
     */
    public String getBorderWidth() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("borderWidth");
            return v;
        }
    }


    /**
     * Sets the value of the borderWidth property.
     * @param value - borderWidth to set
     *
     */
    public void setBorderWidth(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("borderWidth", nv);
            }
            else {
                getElement().removeAttribute("borderWidth");
            }
        }
    }


    /**
     * Gets the value of the styleClass property.
     *
     *
     */
    public String getStyleClass() {
        synchronized(getDomLockObject()) {
            // The styleClass property is stored under the attribute name "class", not
            // "styleClass".
            String v = getElement().getAttribute("class");
            return v;
        }
    }


    /**
     * Sets the value of the styleClass property.
     * @param value - styleClass to set
     *
     */
    public void setStyleClass(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            // A null value removes "class", while an empty string is written as an empty
            // attribute. Those two cases stay distinct.
            if(nv != null) {
                getElement().setAttribute("class", nv);
            }
            else {
                getElement().removeAttribute("class");
            }
        }
    }


    /**
     * Gets the value of the columnSpan property.
     *
     *
     */
    public int getColumnSpan() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("columnSpan");
            // Integer.parseInt throws NumberFormatException when the attribute is missing or is
            // not a decimal int. This getter therefore needs columnSpan to have been set, and it
            // throws again after clearColumnSpan.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the columnSpan property.
     * @param value - columnSpan to set
     *
     */
    public void setColumnSpan(int value) {
        synchronized(getDomLockObject()) {
            // String.valueOf writes the plain decimal form; for example, -3 becomes "-3", which
            // getColumnSpan parses back unchanged. No range is checked.
            String nv = String.valueOf(value);
            getElement().setAttribute("columnSpan", nv);
        }
    }


    /**
     * Clears the columnSpan property.
     *
     */
    public void clearColumnSpan() {
        // After this call, getColumnSpan throws NumberFormatException until a new value is set.
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("columnSpan");
        }
    }


    /**
     * Gets the value of the cursor property.
     *
     *
     */
    public CursorType getCursor() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("cursor");
            // Only text written from a CursorType's toString is sure to map back through findType
            // here.
            return CursorType.findType(v);
        }
    }


    /**
     * Sets the value of the cursor property.
     * @param value - cursor to set
     *
     */
    public void setCursor(CursorType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("cursor", nv);
            }
            else {
                getElement().removeAttribute("cursor");
            }
        }
    }


    /**
     * Gets the value of the cursorIndex property.
     *
     *
     */
    public int getCursorIndex() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("cursorIndex");
            // Integer.parseInt throws NumberFormatException when cursorIndex was never set, was
            // cleared, or holds text that is not a decimal int.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the cursorIndex property.
     * @param value - cursorIndex to set
     *
     */
    public void setCursorIndex(int value) {
        synchronized(getDomLockObject()) {
            // Any int is stored as given. Nothing here checks it against the length of the text or
            // against the selection indices.
            String nv = String.valueOf(value);
            getElement().setAttribute("cursorIndex", nv);
        }
    }


    /**
     * Clears the cursorIndex property.
     *
     */
    public void clearCursorIndex() {
        // After this call, getCursorIndex throws NumberFormatException until a new index is
        // written.
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("cursorIndex");
        }
    }


    /**
     * Gets the value of the draggable property.
     *
     *
     */
    public boolean getDraggable() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("draggable");
            // Boolean.valueOf yields true only for "true" in any letter case. A missing attribute
            // or any other text reads as false, so an unset draggable and an explicit false look
            // the same here.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the draggable property.
     * @param value - draggable to set
     *
     */
    public void setDraggable(boolean value) {
        synchronized(getDomLockObject()) {
            // This writes "true" or "false". Either text reads back exactly through getDraggable.
            String nv = String.valueOf(value);
            getElement().setAttribute("draggable", nv);
        }
    }


    /**
     * Clears the draggable property.
     *
     */
    public void clearDraggable() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("draggable");
        }
    }


    /**
     * Gets the value of the droppable property.
     *
     *
     */
    public boolean getDroppable() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("droppable");
            // A missing or unrecognised droppable value reads as false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the droppable property.
     * @param value - droppable to set
     *
     */
    public void setDroppable(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("droppable", nv);
        }
    }


    /**
     * Clears the droppable property.
     *
     */
    public void clearDroppable() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("droppable");
        }
    }


    /**
     * Gets the value of the dropShadowColor property.
     *
     *
     */
    public String getDropShadowColor() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("dropShadowColor");
            return v;
        }
    }


    /**
     * Sets the value of the dropShadowColor property.
     * @param value - dropShadowColor to set
     *
     */
    public void setDropShadowColor(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("dropShadowColor", nv);
            }
            else {
                getElement().removeAttribute("dropShadowColor");
            }
        }
    }


    /**
     * Gets the value of the dropShadowOffset property.
     *
     *
     */
    public int getDropShadowOffset() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("dropShadowOffset");
            // This getter throws NumberFormatException when dropShadowOffset is unset. A stored
            // negative value such as "-2" parses back to -2.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the dropShadowOffset property.
     * @param value - dropShadowOffset to set
     *
     */
    public void setDropShadowOffset(int value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("dropShadowOffset", nv);
        }
    }


    /**
     * Clears the dropShadowOffset property.
     *
     */
    public void clearDropShadowOffset() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("dropShadowOffset");
        }
    }


    /**
     * Gets the value of the editable property.
     *
     *
     */
    public boolean getEditable() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("editable");
            // A missing editable attribute, or text other than "true" in any case, reads as false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the editable property.
     * @param value - editable to set
     *
     */
    public void setEditable(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("editable", nv);
        }
    }


    /**
     * Clears the editable property.
     *
     */
    public void clearEditable() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("editable");
        }
    }


    /**
     * Gets the value of the enabled property.
     *
     *
     */
    public boolean getEnabled() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("enabled");
            // A component whose enabled attribute was never written reports false here, because a
            // missing attribute reads as false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the enabled property.
     * @param value - enabled to set
     *
     */
    public void setEnabled(boolean value) {
        synchronized(getDomLockObject()) {
            // Writing false stores the text "false". This reads the same as clearEnabled through
            // getEnabled, but it leaves the attribute present on the element.
            String nv = String.valueOf(value);
            getElement().setAttribute("enabled", nv);
        }
    }


    /**
     * Clears the enabled property.
     *
     */
    public void clearEnabled() {
        // After clearing, getEnabled reads false, the same result as an explicit false. The two
        // differ only in whether the attribute exists.
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("enabled");
        }
    }


    /**
     * Gets the value of the endSelectIndex property.
     *
     *
     */
    public int getEndSelectIndex() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("endSelectIndex");
            // This getter throws NumberFormatException while endSelectIndex is absent, so callers
            // must set it before reading it or catch the exception.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the endSelectIndex property.
     * @param value - endSelectIndex to set
     *
     */
    public void setEndSelectIndex(int value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("endSelectIndex", nv);
        }
    }


    /**
     * Clears the endSelectIndex property.
     *
     */
    public void clearEndSelectIndex() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("endSelectIndex");
        }
    }


    /**
     * Gets the value of the endSelectTextPosition property.
     *
     *
     */
    public int getEndSelectTextPosition() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("endSelectTextPosition");
            // Like the other int getters, this one throws NumberFormatException on a missing or
            // non-numeric endSelectTextPosition attribute.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the endSelectTextPosition property.
     * @param value - endSelectTextPosition to set
     *
     */
    public void setEndSelectTextPosition(int value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("endSelectTextPosition", nv);
        }
    }


    /**
     * Clears the endSelectTextPosition property.
     *
     */
    public void clearEndSelectTextPosition() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("endSelectTextPosition");
        }
    }


    /**
     * Gets the value of the flex property.
     *
     *
     */
    public int getFlex() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("flex");
            // This getter throws NumberFormatException when flex is absent. After clearFlex,
            // callers cannot read flex back until it is set again.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the flex property.
     * @param value - flex to set
     *
     */
    public void setFlex(int value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("flex", nv);
        }
    }


    /**
     * Clears the flex property.
     *
     */
    public void clearFlex() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("flex");
        }
    }


    /**
     * Gets the value of the focusable property.
     *
     *
     */
    public boolean getFocusable() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("focusable");
            // Unset focusable reads as false, the same result as an explicit false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the focusable property.
     * @param value - focusable to set
     *
     */
    public void setFocusable(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("focusable", nv);
        }
    }


    /**
     * Clears the focusable property.
     *
     */
    public void clearFocusable() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("focusable");
        }
    }


    /**
     * Gets the value of the focused property.
     *
     *
     */
    public boolean getFocused() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("focused");
            // getFocused reports only what the attribute holds. A missing attribute reads as
            // false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the focused property.
     * @param value - focused to set
     *
     */
    public void setFocused(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("focused", nv);
        }
    }


    /**
     * Clears the focused property.
     *
     */
    public void clearFocused() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("focused");
        }
    }


    /**
     * Gets the value of the focusSelectionPolicy property.
     *
     *
     */
    public FocusSelectionPolicyType getFocusSelectionPolicy() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("focusSelectionPolicy");
            // The stored text goes back through FocusSelectionPolicyType.findType, so it must
            // match the text setFocusSelectionPolicy writes from the type's toString.
            return FocusSelectionPolicyType.findType(v);
        }
    }


    /**
     * Sets the value of the focusSelectionPolicy property.
     * @param value - focusSelectionPolicy to set
     *
     */
    public void setFocusSelectionPolicy(FocusSelectionPolicyType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("focusSelectionPolicy", nv);
            }
            else {
                getElement().removeAttribute("focusSelectionPolicy");
            }
        }
    }


    /**
     * Gets the value of the fontAntiAlias property.
     *
     *
     */
    public boolean getFontAntiAlias() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("fontAntiAlias");
            // A missing fontAntiAlias attribute reads as false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the fontAntiAlias property.
     * @param value - fontAntiAlias to set
     *
     */
    public void setFontAntiAlias(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("fontAntiAlias", nv);
        }
    }


    /**
     * Clears the fontAntiAlias property.
     *
     */
    public void clearFontAntiAlias() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("fontAntiAlias");
        }
    }


    /**
     * Gets the value of the fontBold property.
     *
     *
     */
    public boolean getFontBold() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("fontBold");
            // A missing fontBold attribute reads as false, so this cannot tell unset from an
            // explicit false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the fontBold property.
     * @param value - fontBold to set
     *
     */
    public void setFontBold(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("fontBold", nv);
        }
    }


    /**
     * Clears the fontBold property.
     *
     */
    public void clearFontBold() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("fontBold");
        }
    }


    /**
     * Gets the value of the fontColor property.
     *
     *
     */
    public String getFontColor() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("fontColor");
            return v;
        }
    }


    /**
     * Sets the value of the fontColor property.
     * @param value - fontColor to set
     *
     */
    public void setFontColor(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("fontColor", nv);
            }
            else {
                getElement().removeAttribute("fontColor");
            }
        }
    }


    /**
     * Gets the value of the fontItalic property.
     *
     *
     */
    public boolean getFontItalic() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("fontItalic");
            // A missing fontItalic attribute reads as false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the fontItalic property.
     * @param value - fontItalic to set
     *
     */
    public void setFontItalic(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("fontItalic", nv);
        }
    }


    /**
     * Clears the fontItalic property.
     *
     */
    public void clearFontItalic() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("fontItalic");
        }
    }


    /**
     * Gets the value of the fontName property.
     *
     *
     */
    public String getFontName() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("fontName");
            return v;
        }
    }


    /**
     * Sets the value of the fontName property.
     * @param value - fontName to set
     *
     */
    public void setFontName(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("fontName", nv);
            }
            else {
                getElement().removeAttribute("fontName");
            }
        }
    }


    /**
     * Gets the value of the fontSize property.
     *
     *
     */
    public int getFontSize() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("fontSize");
            // This getter throws NumberFormatException while fontSize is unset or holds text that
            // is not a decimal int.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the fontSize property.
     * @param value - fontSize to set
     *
     */
    public void setFontSize(int value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("fontSize", nv);
        }
    }


    /**
     * Clears the fontSize property.
     *
     */
    public void clearFontSize() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("fontSize");
        }
    }


    /**
     * Gets the value of the fontUnderline property.
     *
     *
     */
    public boolean getFontUnderline() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("fontUnderline");
            // A missing fontUnderline attribute reads as false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the fontUnderline property.
     * @param value - fontUnderline to set
     *
     */
    public void setFontUnderline(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("fontUnderline", nv);
        }
    }


    /**
     * Clears the fontUnderline property.
     *
     */
    public void clearFontUnderline() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("fontUnderline");
        }
    }


    /**
     * Gets the value of the hAlign property.
     *
     *
     */
    public GridAlignmentType getHAlign() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("hAlign");
            // hAlign and vAlign both use GridAlignmentType, but they are stored under separate
            // attributes.
            return GridAlignmentType.findType(v);
        }
    }


    /**
     * Sets the value of the hAlign property.
     * @param value - hAlign to set
     *
     */
    public void setHAlign(GridAlignmentType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("hAlign", nv);
            }
            else {
                getElement().removeAttribute("hAlign");
            }
        }
    }


    /**
     * Gets the value of the height property.
     *
     *
     */
    public int getHeight() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("height");
            // This getter throws NumberFormatException when height is absent, so an unset height
            // is not read as 0.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the height property.
     * @param value - height to set
     *
     */
    public void setHeight(int value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("height", nv);
        }
    }


    /**
     * Clears the height property.
     *
     */
    public void clearHeight() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("height");
        }
    }


    /**
     * Gets the value of the hGrabSpace property.
     *
     *
     */
    public boolean getHGrabSpace() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("hGrabSpace");
            // A missing hGrabSpace attribute reads as false, the same result as an explicit false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the hGrabSpace property.
     * @param value - hGrabSpace to set
     *
     */
    public void setHGrabSpace(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("hGrabSpace", nv);
        }
    }


    /**
     * Clears the hGrabSpace property.
     *
     */
    public void clearHGrabSpace() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("hGrabSpace");
        }
    }


    /**
     * Gets the value of the id property.
     *
     *
     */
    public String getId() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("id");
            return v;
        }
    }


    /**
     * Sets the value of the id property.
     * @param value - id to set
     *
     */
    public void setId(String value) {
        synchronized(getDomLockObject()) {
            // The id is what setPopup copies into another component's popup reference when this
            // component is passed as ref. A reference already written keeps the old id after this
            // changes.
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            // Passing null removes the id attribute. An empty id is still written, and setPopup
            // would then store a bare "#", which getPopup treats as unset.
            if(nv != null) {
                getElement().setAttribute("id", nv);
            }
            else {
                getElement().removeAttribute("id");
            }
        }
    }


    /**
     * Gets the value of the imgBackground property.
     *
     *
     */
    public String getImgBackground() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("imgBackground");
            return v;
        }
    }


    /**
     * Sets the value of the imgBackground property.
     * @param value - imgBackground to set
     *
     */
    public void setImgBackground(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("imgBackground", nv);
            }
            else {
                getElement().removeAttribute("imgBackground");
            }
        }
    }


    /**
     * Gets the value of the inputCharsets property.
     *
     *
     */
    public String getInputCharsets() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("inputCharsets");
            return v;
        }
    }


    /**
     * Sets the value of the inputCharsets property.
     * @param value - inputCharsets to set
     *
     */
    public void setInputCharsets(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("inputCharsets", nv);
            }
            else {
                getElement().removeAttribute("inputCharsets");
            }
        }
    }


    /**
     * Gets the value of the inputLocale property.
     *
     *
     */
    public String getInputLocale() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("inputLocale");
            return v;
        }
    }


    /**
     * Sets the value of the inputLocale property.
     * @param value - inputLocale to set
     *
     */
    public void setInputLocale(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("inputLocale", nv);
            }
            else {
                getElement().removeAttribute("inputLocale");
            }
        }
    }


    /**
     * Gets the value of the margin property.
     *
     *
     */
    public String getMargin() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("margin");
            return v;
        }
    }


    /**
     * Sets the value of the margin property.
     * @param value - margin to set
     *
     */
    public void setMargin(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("margin", nv);
            }
            else {
                getElement().removeAttribute("margin");
            }
        }
    }


    /**
     * Gets the value of the mask property.
     *
     *
     */
    public String getMask() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("mask");
            return v;
        }
    }


    /**
     * Sets the value of the mask property.
     * @param value - mask to set
     *
     */
    public void setMask(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("mask", nv);
            }
            else {
                getElement().removeAttribute("mask");
            }
        }
    }


    /**
     * Gets the value of the maxLength property.
     *
     *
     */
    public int getMaxLength() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("maxLength");
            // This getter throws NumberFormatException when maxLength is absent, so an unset limit
            // cannot be read as a number here.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the maxLength property.
     * @param value - maxLength to set
     *
     */
    public void setMaxLength(int value) {
        synchronized(getDomLockObject()) {
            // Only the attribute is written. Nothing in this method trims text that is already
            // present.
            String nv = String.valueOf(value);
            getElement().setAttribute("maxLength", nv);
        }
    }


    /**
     * Clears the maxLength property.
     *
     */
    public void clearMaxLength() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("maxLength");
        }
    }


    /**
     * Gets the value of the name property.
     *
     *
     */
    public String getName() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("name");
            return v;
        }
    }


    /**
     * Sets the value of the name property.
     * @param value - name to set
     *
     */
    public void setName(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("name", nv);
            }
            else {
                getElement().removeAttribute("name");
            }
        }
    }


    /**
     * Gets all listeners which listen for the 'ActiveGained' Event from this component.
     */
    public Vector getActiveGainedListeners() {
        synchronized(getDomLockObject()) {
            // This returns the Vector kept under ONACTIVEGAINED. handleEvent reads this same list
            // and treats a null result as having no listeners.
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }


    /**
     * Adds a 'ActiveGained' Event listener.
     */
    public void addActiveGainedListener(com.obnonor.nfc.listeners.IActiveListener listener) {
        synchronized(getDomLockObject()) {
            // Only IActiveListener is accepted, which matches the cast handleEvent applies when it
            // dispatches this event. The lock covers only registration; listeners are called later
            // without it.
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }


    /**
     * Removes a 'ActiveGained' Event listener.
     */
    public void removeActiveGainedListener(com.obnonor.nfc.listeners.IActiveListener listener) {
        synchronized(getDomLockObject()) {
            // Removal is keyed by ONACTIVEGAINED, so a listener also registered for ActiveLost
            // stays registered there.
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }


    /**
     * Gets all listeners which listen for the 'ActiveLost' Event from this component.
     */
    public Vector getActiveLostListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }


    /**
     * Adds a 'ActiveLost' Event listener.
     */
    public void addActiveLostListener(com.obnonor.nfc.listeners.IActiveListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVELOST);
        }
    }


    /**
     * Removes a 'ActiveLost' Event listener.
     */
    public void removeActiveLostListener(com.obnonor.nfc.listeners.IActiveListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }


    /**
     * Gets all listeners which listen for the 'BeforeActiveLost' Event from this component.
     */
    public Vector getBeforeActiveLostListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }


    /**
     * Adds a 'BeforeActiveLost' Event listener.
     */
    public void addBeforeActiveLostListener(com.obnonor.nfc.listeners.IBeforeActiveLostListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }


    /**
     * Removes a 'BeforeActiveLost' Event listener.
     */
    public void removeBeforeActiveLostListener(com.obnonor.nfc.listeners.IBeforeActiveLostListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }


    /**
     * Gets all listeners which listen for the 'Command' Event from this component.
     */
    public Vector getCommandListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONCOMMAND);
        }
    }


    /**
     * Adds a 'Command' Event listener.
     */
    public void addCommandListener(com.obnonor.nfc.listeners.ITextListener listener) {
        // Command, Edit and TextChange take the same ITextListener type. One object may be added
        // to each list separately and is then called once per matching event.
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONCOMMAND);
        }
    }


    /**
     * Removes a 'Command' Event listener.
     */
    public void removeCommandListener(com.obnonor.nfc.listeners.ITextListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONCOMMAND);
        }
    }


    /**
     * Gets all listeners which listen for the 'ContextMenu' Event from this component.
     */
    public Vector getContextMenuListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }


    /**
     * Adds a 'ContextMenu' Event listener.
     */
    public void addContextMenuListener(com.obnonor.nfc.listeners.IContextMenuListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }


    /**
     * Removes a 'ContextMenu' Event listener.
     */
    public void removeContextMenuListener(com.obnonor.nfc.listeners.IContextMenuListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }


    /**
     * Gets all listeners which listen for the 'Create' Event from this component.
     */
    public Vector getCreateListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONCREATE);
        }
    }


    /**
     * Adds a 'Create' Event listener.
     */
    public void addCreateListener(com.obnonor.nfc.listeners.ICreateListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONCREATE);
        }
    }


    /**
     * Removes a 'Create' Event listener.
     */
    public void removeCreateListener(com.obnonor.nfc.listeners.ICreateListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }


    /**
     * Gets all listeners which listen for the 'DoubleClick' Event from this component.
     */
    public Vector getDoubleClickListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }


    /**
     * Adds a 'DoubleClick' Event listener.
     */
    public void addDoubleClickListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }


    /**
     * Removes a 'DoubleClick' Event listener.
     */
    public void removeDoubleClickListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }


    /**
     * Gets all listeners which listen for the 'DragDrop' Event from this component.
     */
    public Vector getDragDropListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }


    /**
     * Adds a 'DragDrop' Event listener.
     */
    public void addDragDropListener(com.obnonor.nfc.listeners.IDragDropListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGDROP);
        }
    }


    /**
     * Removes a 'DragDrop' Event listener.
     */
    public void removeDragDropListener(com.obnonor.nfc.listeners.IDragDropListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGDROP);
        }
    }


    /**
     * Gets all listeners which listen for the 'DragEnd' Event from this component.
     */
    public Vector getDragEndListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }


    /**
     * Adds a 'DragEnd' Event listener.
     */
    public void addDragEndListener(com.obnonor.nfc.listeners.IDragEndListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGEND);
        }
    }


    /**
     * Removes a 'DragEnd' Event listener.
     */
    public void removeDragEndListener(com.obnonor.nfc.listeners.IDragEndListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGEND);
        }
    }


    /**
     * Gets all listeners which listen for the 'DragStart' Event from this component.
     */
    public Vector getDragStartListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }


    /**
     * Adds a 'DragStart' Event listener.
     */
    public void addDragStartListener(com.obnonor.nfc.listeners.IDragStartListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGSTART);
        }
    }


    /**
     * Removes a 'DragStart' Event listener.
     */
    public void removeDragStartListener(com.obnonor.nfc.listeners.IDragStartListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGSTART);
        }
    }


    /**
     * Gets all listeners which listen for the 'Edit' Event from this component.
     */
    public Vector getEditListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONEDIT);
        }
    }


    /**
     * Adds a 'Edit' Event listener.
     */
    public void addEditListener(com.obnonor.nfc.listeners.ITextListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONEDIT);
        }
    }


    /**
     * Removes a 'Edit' Event listener.
     */
    public void removeEditListener(com.obnonor.nfc.listeners.ITextListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONEDIT);
        }
    }


    /**
     * Gets all listeners which listen for the 'KeyChar' Event from this component.
     */
    public Vector getKeyCharListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONKEYCHAR);
        }
    }


    /**
     * Adds a 'KeyChar' Event listener.
     */
    public void addKeyCharListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYCHAR);
        }
    }


    /**
     * Removes a 'KeyChar' Event listener.
     */
    public void removeKeyCharListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYCHAR);
        }
    }


    /**
     * Gets all listeners which listen for the 'KeyDown' Event from this component.
     */
    public Vector getKeyDownListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONKEYDOWN);
        }
    }


    /**
     * Adds a 'KeyDown' Event listener.
     */
    public void addKeyDownListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYDOWN);
        }
    }


    /**
     * Removes a 'KeyDown' Event listener.
     */
    public void removeKeyDownListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYDOWN);
        }
    }


    /**
     * Gets all listeners which listen for the 'KeyUp' Event from this component.
     */
    public Vector getKeyUpListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONKEYUP);
        }
    }


    /**
     * Adds a 'KeyUp' Event listener.
     */
    public void addKeyUpListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYUP);
        }
    }


    /**
     * Removes a 'KeyUp' Event listener.
     */
    public void removeKeyUpListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYUP);
        }
    }


    /**
     * Gets all listeners which listen for the 'MouseDown' Event from this component.
     */
    public Vector getMouseDownListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }


    /**
     * Adds a 'MouseDown' Event listener.
     */
    public void addMouseDownListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }


    /**
     * Removes a 'MouseDown' Event listener.
     */
    public void removeMouseDownListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }


    /**
     * Gets all listeners which listen for the 'MouseDrag' Event from this component.
     */
    public Vector getMouseDragListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }


    /**
     * Adds a 'MouseDrag' Event listener.
     */
    public void addMouseDragListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }


    /**
     * Removes a 'MouseDrag' Event listener.
     */
    public void removeMouseDragListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }


    /**
     * Gets all listeners which listen for the 'MouseMove' Event from this component.
     */
    public Vector getMouseMoveListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }


    /**
     * Adds a 'MouseMove' Event listener.
     */
    public void addMouseMoveListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }


    /**
     * Removes a 'MouseMove' Event listener.
     */
    public void removeMouseMoveListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }


    /**
     * Gets all listeners which listen for the 'MouseOut' Event from this component.
     */
    public Vector getMouseOutListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }


    /**
     * Adds a 'MouseOut' Event listener.
     */
    public void addMouseOutListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }


    /**
     * Removes a 'MouseOut' Event listener.
     */
    public void removeMouseOutListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }


    /**
     * Gets all listeners which listen for the 'MouseOver' Event from this component.
     */
    public Vector getMouseOverListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }


    /**
     * Adds a 'MouseOver' Event listener.
     */
    public void addMouseOverListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }


    /**
     * Removes a 'MouseOver' Event listener.
     */
    public void removeMouseOverListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }


    /**
     * Gets all listeners which listen for the 'MouseUp' Event from this component.
     */
    public Vector getMouseUpListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }


    /**
     * Adds a 'MouseUp' Event listener.
     */
    public void addMouseUpListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEUP);
        }
    }


    /**
     * Removes a 'MouseUp' Event listener.
     */
    public void removeMouseUpListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }


    /**
     * Gets all listeners which listen for the 'TextChange' Event from this component.
     */
    public Vector getTextChangeListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONTEXTCHANGE);
        }
    }


    /**
     * Adds a 'TextChange' Event listener.
     */
    public void addTextChangeListener(com.obnonor.nfc.listeners.ITextListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONTEXTCHANGE);
        }
    }


    /**
     * Removes a 'TextChange' Event listener.
     */
    public void removeTextChangeListener(com.obnonor.nfc.listeners.ITextListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONTEXTCHANGE);
        }
    }


    /**
     * Gets the value of the overtypeTextCursor property.
     *
     *
     */
    public OvertypeTextCursorType getOvertypeTextCursor() {
        synchronized(getDomLockObject()) {
            // The stored text goes back through OvertypeTextCursorType.findType. What findType
            // returns for a missing attribute is the result here.
            String v = getElement().getAttribute("overtypeTextCursor");
            return OvertypeTextCursorType.findType(v);
        }
    }


    /**
     * Sets the value of the overtypeTextCursor property.
     * @param value - overtypeTextCursor to set
     *
     */
    public void setOvertypeTextCursor(OvertypeTextCursorType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("overtypeTextCursor", nv);
            }
            else {
                getElement().removeAttribute("overtypeTextCursor");
            }
        }
    }


    /**
     * Gets the component referenced by the popup property. Returns NULL if the property is unset or not found.
     */
    public Component getPopup() {
        synchronized(getDomLockObject()) {
            // The popup attribute holds a reference of the form "#" followed by an id, which is
            // the form setPopup writes.
            String attrValue = getElement().getAttribute("popup");
            // A missing attribute and a value of length one or less both give null. A bare "#"
            // therefore counts as unset, and no lookup with an empty id is made.
            if(attrValue == null || attrValue.length() <= 1) {
                return (Component)(null);
            }
            // The first character is dropped without being checked. For example, "#menu1" looks up
            // "menu1"; any other single leading character would be dropped in the same way.
            return findComponent(attrValue.substring(1));
        }
    }


    /**
     * Sets the component referenced by the popup property.
     */
    public void setPopup(Component ref) {
        // ref must not be null, because its id is read at once. The id is copied into the
        // attribute as text at this moment, so a later change to ref's id does not change what is
        // stored here.
        synchronized(getDomLockObject()) {
            // Example: a ref whose id is "menu1" stores "#menu1", and getPopup turns that back
            // into a lookup of "menu1".
            StringBuffer buf = new StringBuffer();
            buf.append("#");
            String refId = ref.getId();
            if(refId != null) {
                buf.append(refId);
            }
            getElement().setAttribute("popup", buf.toString());
        }
    }


    /**
     * Clears the popup property.
     *
     */
    public void clearPopup() {
        // Once the attribute is removed, getPopup returns null.
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("popup");
        }
    }


    /**
     * Gets the value of the popupVisible property.
     *
     *
     */
    public boolean getPopupVisible() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("popupVisible");
            // popupVisible is a plain attribute. It reads false when unset, whatever getPopup
            // returns.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the popupVisible property.
     * @param value - popupVisible to set
     *
     */
    public void setPopupVisible(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("popupVisible", nv);
        }
    }


    /**
     * Clears the popupVisible property.
     *
     */
    public void clearPopupVisible() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("popupVisible");
        }
    }


    /**
     * Gets the value of the richText property.
     *
     *
     */
    public boolean getRichText() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("richText");
            // A missing richText attribute reads as false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the richText property.
     * @param value - richText to set
     *
     */
    public void setRichText(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("richText", nv);
        }
    }


    /**
     * Clears the richText property.
     *
     */
    public void clearRichText() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("richText");
        }
    }


    /**
     * Gets the value of the rowSpan property.
     *
     *
     */
    public int getRowSpan() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("rowSpan");
            // Integer.parseInt throws NumberFormatException on a missing rowSpan, just as
            // getColumnSpan does for columnSpan.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the rowSpan property.
     * @param value - rowSpan to set
     *
     */
    public void setRowSpan(int value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("rowSpan", nv);
        }
    }


    /**
     * Clears the rowSpan property.
     *
     */
    public void clearRowSpan() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("rowSpan");
        }
    }


    /**
     * Gets the value of the selectable property.
     *
     *
     */
    public boolean getSelectable() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("selectable");
            // A missing selectable attribute reads as false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the selectable property.
     * @param value - selectable to set
     *
     */
    public void setSelectable(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("selectable", nv);
        }
    }


    /**
     * Clears the selectable property.
     *
     */
    public void clearSelectable() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("selectable");
        }
    }


    /**
     * Gets the value of the selectedBackgroundColor property.
     *
     *
     */
    public String getSelectedBackgroundColor() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("selectedBackgroundColor");
            return v;
        }
    }


    /**
     * Sets the value of the selectedBackgroundColor property.
     * @param value - selectedBackgroundColor to set
     *
     */
    public void setSelectedBackgroundColor(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("selectedBackgroundColor", nv);
            }
            else {
                getElement().removeAttribute("selectedBackgroundColor");
            }
        }
    }


    /**
     * Gets the value of the selectedFontColor property.
     *
     *
     */
    public String getSelectedFontColor() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("selectedFontColor");
            return v;
        }
    }


    /**
     * Sets the value of the selectedFontColor property.
     * @param value - selectedFontColor to set
     *
     */
    public void setSelectedFontColor(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("selectedFontColor", nv);
            }
            else {
                getElement().removeAttribute("selectedFontColor");
            }
        }
    }


    /**
     * Gets the value of the selectedStyle property.
     *
     *
     */
    public String getSelectedStyle() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("selectedStyle");
            return v;
        }
    }


    /**
     * Sets the value of the selectedStyle property.
     * @param value - selectedStyle to set
     *
     */
    public void setSelectedStyle(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("selectedStyle", nv);
            }
            else {
                getElement().removeAttribute("selectedStyle");
            }
        }
    }


    /**
     * Gets the value of the selectedText property.
     *
     *
     */
    public String getSelectedText() {
        synchronized(getDomLockObject()) {
            // selectedText is its own attribute. It is stored and read independently of
            // startTextPosition and endSelectTextPosition, and nothing here keeps them in step.
            String v = getElement().getAttribute("selectedText");
            return v;
        }
    }


    /**
     * Sets the value of the selectedText property.
     * @param value - selectedText to set
     *
     */
    public void setSelectedText(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("selectedText", nv);
            }
            else {
                getElement().removeAttribute("selectedText");
            }
        }
    }


    /**
     * Gets the value of the startTextPosition property.
     *
     *
     */
    public int getStartTextPosition() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("startTextPosition");
            // This getter throws NumberFormatException until startTextPosition has been written.
            // Its value is kept apart from endSelectTextPosition, and nothing here keeps the two
            // in order.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the startTextPosition property.
     * @param value - startTextPosition to set
     *
     */
    public void setStartTextPosition(int value) {
        synchronized(getDomLockObject()) {
            // No check against endSelectTextPosition or the length of the text is made. Any int,
            // negative ones included, is written as decimal text.
            String nv = String.valueOf(value);
            getElement().setAttribute("startTextPosition", nv);
        }
    }


    /**
     * Clears the startTextPosition property.
     *
     */
    public void clearStartTextPosition() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("startTextPosition");
        }
    }


    /**
     * Gets the value of the tabOrder property.
     *
     *
     */
    public String getTabOrder() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("tabOrder");
            return v;
        }
    }


    /**
     * Sets the value of the tabOrder property.
     * @param value - tabOrder to set
     *
     */
    public void setTabOrder(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("tabOrder", nv);
            }
            else {
                getElement().removeAttribute("tabOrder");
            }
        }
    }


    /**
     * Gets the value of the textEntryMode property.
     *
     *
     */
    public TextEntryModeType getTextEntryMode() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("textEntryMode");
            // The stored text goes back through TextEntryModeType.findType. Only text written by
            // setTextEntryMode from a TextEntryModeType's toString is sure to map back.
            return TextEntryModeType.findType(v);
        }
    }


    /**
     * Sets the value of the textEntryMode property.
     * @param value - textEntryMode to set
     *
     */
    public void setTextEntryMode(TextEntryModeType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("textEntryMode", nv);
            }
            else {
                getElement().removeAttribute("textEntryMode");
            }
        }
    }


    /**
     * Gets the value of the textSelectionPolicy property.
     *
     *
     */
    public TextSelectionPolicyType getTextSelectionPolicy() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("textSelectionPolicy");
            // The stored text goes back through TextSelectionPolicyType.findType. Passing null to
            // setTextSelectionPolicy removes the attribute, and this getter then reports whatever
            // findType gives for a missing value.
            return TextSelectionPolicyType.findType(v);
        }
    }


    /**
     * Sets the value of the textSelectionPolicy property.
     * @param value - textSelectionPolicy to set
     *
     */
    public void setTextSelectionPolicy(TextSelectionPolicyType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("textSelectionPolicy", nv);
            }
            else {
                getElement().removeAttribute("textSelectionPolicy");
            }
        }
    }


    /**
     * Gets the value of the tooltip property.
     *
     *
     */
    public String getTooltip() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("tooltip");
            return v;
        }
    }


    /**
     * Sets the value of the tooltip property.
     * @param value - tooltip to set
     *
     */
    public void setTooltip(String value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("tooltip", nv);
            }
            else {
                getElement().removeAttribute("tooltip");
            }
        }
    }


    /**
     * Gets the value of the tooltipFormat property.
     *
     *
     */
    public TooltipFormatType getTooltipFormat() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("tooltipFormat");
            // tooltipFormat is stored apart from tooltip, and neither setter changes the other
            // attribute.
            return TooltipFormatType.findType(v);
        }
    }


    /**
     * Sets the value of the tooltipFormat property.
     * @param value - tooltipFormat to set
     *
     */
    public void setTooltipFormat(TooltipFormatType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("tooltipFormat", nv);
            }
            else {
                getElement().removeAttribute("tooltipFormat");
            }
        }
    }


    /**
     * Gets the value of the vAlign property.
     *
     *
     */
    public GridAlignmentType getVAlign() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("vAlign");
            return GridAlignmentType.findType(v);
        }
    }


    /**
     * Sets the value of the vAlign property.
     * @param value - vAlign to set
     *
     */
    public void setVAlign(GridAlignmentType value) {
        synchronized(getDomLockObject()) {
            String nv = null;
            if(value != null) {
                nv = String.valueOf(value);
            }
            if(nv != null) {
                getElement().setAttribute("vAlign", nv);
            }
            else {
                getElement().removeAttribute("vAlign");
            }
        }
    }


    /**
     * Gets the value of the vGrabSpace property.
     *
     *
     */
    public boolean getVGrabSpace() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("vGrabSpace");
            // A missing vGrabSpace attribute reads as false, the same result as an explicit false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the vGrabSpace property.
     * @param value - vGrabSpace to set
     *
     */
    public void setVGrabSpace(boolean value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("vGrabSpace", nv);
        }
    }


    /**
     * Clears the vGrabSpace property.
     *
     */
    public void clearVGrabSpace() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("vGrabSpace");
        }
    }


    /**
     * Gets the value of the visible property.
     *
     *
     */
    public boolean getVisible() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("visible");
            // A missing visible attribute reads as false here, so an element that never had
            // visible written reports false.
            return Boolean.valueOf(v);
        }
    }


    /**
     * Sets the value of the visible property.
     * @param value - visible to set
     *
     */
    public void setVisible(boolean value) {
        synchronized(getDomLockObject()) {
            // This writes "true" or "false". Other text that reaches the attribute by another path
            // reads back as false.
            String nv = String.valueOf(value);
            getElement().setAttribute("visible", nv);
        }
    }


    /**
     * Clears the visible property.
     *
     */
    public void clearVisible() {
        // After clearing, getVisible returns false, because Boolean.valueOf treats a missing value
        // as false.
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("visible");
        }
    }


    /**
     * Gets the value of the width property.
     *
     *
     */
    public int getWidth() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("width");
            // This getter throws NumberFormatException when width is absent, so an unset width is
            // not read as 0.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the width property.
     * @param value - width to set
     *
     */
    public void setWidth(int value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("width", nv);
        }
    }


    /**
     * Clears the width property.
     *
     */
    public void clearWidth() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("width");
        }
    }


    /**
     * Gets the value of the x property.
     *
     *
     */
    public int getX() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("x");
            // This getter throws NumberFormatException when x is absent. A value written by setX
            // always parses back, because it comes from an int.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the x property.
     * @param value - x to set
     *
     */
    public void setX(int value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("x", nv);
        }
    }


    /**
     * Clears the x property.
     *
     */
    public void clearX() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("x");
        }
    }


    /**
     * Gets the value of the y property.
     *
     *
     */
    public int getY() {
        synchronized(getDomLockObject()) {
            String v = getElement().getAttribute("y");
            // This getter throws NumberFormatException when y is absent. A value written by setY
            // always parses back, because it comes from an int.
            return Integer.parseInt(v);
        }
    }


    /**
     * Sets the value of the y property.
     * @param value - y to set
     *
     */
    public void setY(int value) {
        synchronized(getDomLockObject()) {
            String nv = String.valueOf(value);
            getElement().setAttribute("y", nv);
        }
    }


    /**
     * Clears the y property.
     *
     */
    public void clearY() {
        synchronized(getDomLockObject()) {
            getElement().removeAttribute("y");
        }
    }


    /**
     * notification that the component received an event.
     */
    public void handleEvent(Application app, com.obnonor.nfc.events.IEventParameters source) {
        // The event name comes from the "event" parameter of the source. Every branch below
        // compares with ==, so dispatch works only when findType returns the shared EventType
        // constants. A name that matches no branch falls through to super.handleEvent.
        EventType evtType = EventType.findType(source.getParameter("event"));
        // This method takes no lock of its own. Each listener getter holds the DOM lock only while
        // it fetches the Vector, so the listeners themselves run without the lock and may call the
        // property setters of this component.
        if(evtType ==  EventType.ONACTIVEGAINED) {
            java.util.Vector list = getActiveGainedListeners();
            // A null Vector means nothing is registered under this event type. In that case no
            // event object is built and no listener is called.
            if(list != null) {
                // One event object is built per dispatch, and the same instance goes to every
                // listener in turn. A change one listener makes to it is therefore visible to the
                // listeners after it.
                com.obnonor.nfc.events.ActiveEvent evt = new com.obnonor.nfc.events.ActiveEvent(source, app);
                // The size is read again on every pass. Listeners run in Vector order, and one
                // that throws ends the loop, so its exception leaves handleEvent and the later
                // listeners are skipped.
                for(int i = 0;i < list.size();i++) {
                    // This cast holds because addActiveGainedListener accepts only
                    // IActiveListener. Any other object found under ONACTIVEGAINED makes the cast
                    // throw ClassCastException.
                    com.obnonor.nfc.listeners.IActiveListener listener = (com.obnonor.nfc.listeners.IActiveListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            // Returning here keeps this event from also being passed to super.handleEvent.
            return; // we found our man
        }
        else if(evtType ==  EventType.ONACTIVELOST) {
            // ActiveLost uses the same listener type and event class as ActiveGained. Only the
            // EventType key separates the two lists, so one IActiveListener can be registered for
            // both.
            java.util.Vector list = getActiveLostListeners();
            if(list != null) {
                com.obnonor.nfc.events.ActiveEvent evt = new com.obnonor.nfc.events.ActiveEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IActiveListener listener = (com.obnonor.nfc.listeners.IActiveListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONBEFOREACTIVELOST) {
            java.util.Vector list = getBeforeActiveLostListeners();
            if(list != null) {
                // BeforeActiveLost has its own event class and listener type, unlike ActiveGained
                // and ActiveLost, which share theirs.
                com.obnonor.nfc.events.BeforeActiveLostEvent evt = new com.obnonor.nfc.events.BeforeActiveLostEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IBeforeActiveLostListener listener = (com.obnonor.nfc.listeners.IBeforeActiveLostListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONCOMMAND) {
            java.util.Vector list = getCommandListeners();
            if(list != null) {
                // Command, Edit and TextChange all build a TextEvent and cast to ITextListener.
                // The casts in those three branches depend on addCommandListener, addEditListener
                // and addTextChangeListener accepting only that type.
                com.obnonor.nfc.events.TextEvent evt = new com.obnonor.nfc.events.TextEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.ITextListener listener = (com.obnonor.nfc.listeners.ITextListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONCONTEXTMENU) {
            java.util.Vector list = getContextMenuListeners();
            if(list != null) {
                // The cast below relies on addContextMenuListener accepting only
                // IContextMenuListener.
                com.obnonor.nfc.events.ContextMenuEvent evt = new com.obnonor.nfc.events.ContextMenuEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IContextMenuListener listener = (com.obnonor.nfc.listeners.IContextMenuListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONCREATE) {
            java.util.Vector list = getCreateListeners();
            if(list != null) {
                // Create listeners receive a CreateEvent built from the same source parameters as
                // every other branch.
                com.obnonor.nfc.events.CreateEvent evt = new com.obnonor.nfc.events.CreateEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.ICreateListener listener = (com.obnonor.nfc.listeners.ICreateListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONDOUBLECLICK) {
            java.util.Vector list = getDoubleClickListeners();
            if(list != null) {
                // DoubleClick builds a MouseEvent for IMouseListener, the same pairing used by the
                // MouseDown, MouseDrag, MouseMove, MouseOut, MouseOver and MouseUp branches below.
                com.obnonor.nfc.events.MouseEvent evt = new com.obnonor.nfc.events.MouseEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IMouseListener listener = (com.obnonor.nfc.listeners.IMouseListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONDRAGDROP) {
            java.util.Vector list = getDragDropListeners();
            if(list != null) {
                // Each of the three drag events has its own event class and listener type, so a
                // listener must be registered separately for each drag event it wants.
                com.obnonor.nfc.events.DragDropEvent evt = new com.obnonor.nfc.events.DragDropEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IDragDropListener listener = (com.obnonor.nfc.listeners.IDragDropListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONDRAGEND) {
            java.util.Vector list = getDragEndListeners();
            if(list != null) {
                com.obnonor.nfc.events.DragEndEvent evt = new com.obnonor.nfc.events.DragEndEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IDragEndListener listener = (com.obnonor.nfc.listeners.IDragEndListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONDRAGSTART) {
            java.util.Vector list = getDragStartListeners();
            if(list != null) {
                com.obnonor.nfc.events.DragStartEvent evt = new com.obnonor.nfc.events.DragStartEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IDragStartListener listener = (com.obnonor.nfc.listeners.IDragStartListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONEDIT) {
            java.util.Vector list = getEditListeners();
            if(list != null) {
                com.obnonor.nfc.events.TextEvent evt = new com.obnonor.nfc.events.TextEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.ITextListener listener = (com.obnonor.nfc.listeners.ITextListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONKEYCHAR) {
            java.util.Vector list = getKeyCharListeners();
            if(list != null) {
                // KeyChar, KeyDown and KeyUp all build a KeyEvent and cast to IKeyListener. They
                // differ only in which list is read.
                com.obnonor.nfc.events.KeyEvent evt = new com.obnonor.nfc.events.KeyEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IKeyListener listener = (com.obnonor.nfc.listeners.IKeyListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONKEYDOWN) {
            java.util.Vector list = getKeyDownListeners();
            if(list != null) {
                com.obnonor.nfc.events.KeyEvent evt = new com.obnonor.nfc.events.KeyEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IKeyListener listener = (com.obnonor.nfc.listeners.IKeyListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONKEYUP) {
            java.util.Vector list = getKeyUpListeners();
            if(list != null) {
                com.obnonor.nfc.events.KeyEvent evt = new com.obnonor.nfc.events.KeyEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IKeyListener listener = (com.obnonor.nfc.listeners.IKeyListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONMOUSEDOWN) {
            java.util.Vector list = getMouseDownListeners();
            if(list != null) {
                com.obnonor.nfc.events.MouseEvent evt = new com.obnonor.nfc.events.MouseEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IMouseListener listener = (com.obnonor.nfc.listeners.IMouseListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONMOUSEDRAG) {
            java.util.Vector list = getMouseDragListeners();
            if(list != null) {
                com.obnonor.nfc.events.MouseEvent evt = new com.obnonor.nfc.events.MouseEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IMouseListener listener = (com.obnonor.nfc.listeners.IMouseListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONMOUSEMOVE) {
            java.util.Vector list = getMouseMoveListeners();
            if(list != null) {
                com.obnonor.nfc.events.MouseEvent evt = new com.obnonor.nfc.events.MouseEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IMouseListener listener = (com.obnonor.nfc.listeners.IMouseListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONMOUSEOUT) {
            java.util.Vector list = getMouseOutListeners();
            if(list != null) {
                com.obnonor.nfc.events.MouseEvent evt = new com.obnonor.nfc.events.MouseEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IMouseListener listener = (com.obnonor.nfc.listeners.IMouseListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONMOUSEOVER) {
            java.util.Vector list = getMouseOverListeners();
            if(list != null) {
                com.obnonor.nfc.events.MouseEvent evt = new com.obnonor.nfc.events.MouseEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IMouseListener listener = (com.obnonor.nfc.listeners.IMouseListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONMOUSEUP) {
            java.util.Vector list = getMouseUpListeners();
            if(list != null) {
                com.obnonor.nfc.events.MouseEvent evt = new com.obnonor.nfc.events.MouseEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.IMouseListener listener = (com.obnonor.nfc.listeners.IMouseListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else if(evtType ==  EventType.ONTEXTCHANGE) {
            java.util.Vector list = getTextChangeListeners();
            if(list != null) {
                com.obnonor.nfc.events.TextEvent evt = new com.obnonor.nfc.events.TextEvent(source, app);
                for(int i = 0;i < list.size();i++) {
                    com.obnonor.nfc.listeners.ITextListener listener = (com.obnonor.nfc.listeners.ITextListener)(list.elementAt(i));
                    listener.processEvent(evt);
                }
            }
            return; // we found our man
        }
        else {
            // Only event types not handled above reach the parent class. Every branch above
            // returns early, so the parent never sees one of those events, even when no listener
            // was registered for it.
            super.handleEvent(app, source);
            return;
        }
    }



}
