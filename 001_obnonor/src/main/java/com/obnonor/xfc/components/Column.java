package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xfc.types.AutoWrapType;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.DataType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.HorizontalAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.SortType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xfc.types.VerticalAlignmentType;
import com.obnonor.xml.Element;

/**
 * Defines a column for a table component.
 */
public class Column extends Component {
    /**
     * Default constructor
     */
    public Column() {
        // Creates a new "column" element in the namespace shown and wraps it through the element
        // constructor, so both constructors end with the same backing element set.
        this(Component.createElement("column", "http://openxal.org/ui/java"));
    }
    /**
     * Constructor - wraps an existing element
     * @param element backing element
     */
    Column(Element element) {
        // Package-private: wraps an element that already exists. No attributes are set or checked
        // here, so every getter sees exactly what the element already holds.
        super.setElement(element);
    }

    /**
     * Gets the value of <b>autoWrap</b> attribute.
     * @return <code>boolean</code>
     */
    public boolean getAutoWrap() {
        // Every read and write of the backing element runs under the shared DOM lock. Threads
        // holding the same lock therefore never interleave with a change made here. Each method
        // takes the lock once per call.
        synchronized (getDomLockObject()) {
            // Boolean.valueOf yields true only for the text "true" in any letter case. A missing
            // attribute, "yes" or "1" all read as false, so this getter cannot tell an unset
            // attribute from an explicit false.
            return Boolean.valueOf(getElement().getAttribute("autoWrap")).booleanValue();
        }
    }

    /**
     * Sets the value of <b>autoWrap</b> attribute.
     * @param autoWrap Value to set
     */
    public void setAutoWrap(boolean autoWrap) {
        synchronized (getDomLockObject()) {
            // Always writes "true" or "false"; a boolean cannot express absence, so clearAutoWrap
            // is the only way back to the unset state.
            String value = String.valueOf(autoWrap);
            getElement().setAttribute("autoWrap", value);
        }
    }

    /**
     * Remove <b>autoWrap</b> attribute.
     */
    public void clearAutoWrap() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("autoWrap");
        }
    }

    /**
     * Gets the value of <b>autoWrapType</b> attribute.
     * @return <code>AutoWrapType</code>
     */
    public AutoWrapType getAutoWrapType() {
        synchronized (getDomLockObject()) {
            // The raw attribute text is handed to AutoWrapType.findType, and what comes back for
            // an absent or unknown value is decided there.
            return AutoWrapType.findType(getElement().getAttribute("autoWrapType"));
        }
    }

    /**
     * Sets the value of <b>autoWrapType</b> attribute.
     * @param autoWrapType Value to set
     */
    public void setAutoWrapType(AutoWrapType autoWrapType) {
        synchronized (getDomLockObject()) {
            // A null argument removes the attribute instead of storing text, so setting null and
            // clearing are the same thing. Otherwise the stored text is the String.valueOf form of
            // the type, which findType in the getter must accept for the value to read back.
            String value = null;
            if (autoWrapType != null)
                value = String.valueOf(autoWrapType);
            if (value != null)
                getElement().setAttribute("autoWrapType", value);
            else
                getElement().removeAttribute("autoWrapType");
        }
    }

    /**
     * Gets the value of <b>backgroundColor</b> attribute.
     * @return <code>BackgroundColorType</code>
     */
    public BackgroundColorType getBackgroundColor() {
        synchronized (getDomLockObject()) {
            return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
        }
    }

    /**
     * Sets the value of <b>backgroundColor</b> attribute.
     * @param backgroundColor Value to set
     */
    public void setBackgroundColor(BackgroundColorType backgroundColor) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (backgroundColor != null)
                value = String.valueOf(backgroundColor);
            if (value != null)
                getElement().setAttribute("backgroundColor", value);
            else
                getElement().removeAttribute("backgroundColor");
        }
    }

    /**
     * Gets the value of <b>backgroundImage</b> attribute.
     * @return <code>String</code>
     */
    public String getBackgroundImage() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("backgroundImage");
        }
    }

    /**
     * Sets the value of <b>backgroundImage</b> attribute.
     * @param backgroundImage Value to set
     */
    public void setBackgroundImage(String backgroundImage) {
        synchronized (getDomLockObject()) {
            // String.valueOf returns a non-null String unchanged, so the text is stored exactly as
            // given; null removes the attribute.
            String value = null;
            if (backgroundImage != null)
                value = String.valueOf(backgroundImage);
            if (value != null)
                getElement().setAttribute("backgroundImage", value);
            else
                getElement().removeAttribute("backgroundImage");
        }
    }

    /**
     * Gets the value of <b>class</b> attribute.
     * @return <code>String</code>
     */
    public String getStyleClass() {
        synchronized (getDomLockObject()) {
            // The markup attribute is "class", a reserved word in Java, hence the getStyleClass
            // and setStyleClass names. A rename must keep the attribute string "class".
            return getElement().getAttribute("class");
        }
    }

    /**
     * Sets the value of <b>class</b> attribute.
     * @param styleClass Value to set
     */
    public void setStyleClass(String styleClass) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (styleClass != null)
                value = String.valueOf(styleClass);
            if (value != null)
                getElement().setAttribute("class", value);
            else
                getElement().removeAttribute("class");
        }
    }

    /**
     * Gets the value of <b>color</b> attribute.
     * @return <code>ColorType</code>
     */
    public ColorType getColor() {
        synchronized (getDomLockObject()) {
            return ColorType.findType(getElement().getAttribute("color"));
        }
    }

    /**
     * Sets the value of <b>color</b> attribute.
     * @param color Value to set
     */
    public void setColor(ColorType color) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (color != null)
                value = String.valueOf(color);
            if (value != null)
                getElement().setAttribute("color", value);
            else
                getElement().removeAttribute("color");
        }
    }

    /**
     * Gets the value of <b>cursor</b> attribute.
     * @return <code>CursorType</code>
     */
    public CursorType getCursor() {
        synchronized (getDomLockObject()) {
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }

    /**
     * Sets the value of <b>cursor</b> attribute.
     * @param cursor Value to set
     */
    public void setCursor(CursorType cursor) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (cursor != null)
                value = String.valueOf(cursor);
            if (value != null)
                getElement().setAttribute("cursor", value);
            else
                getElement().removeAttribute("cursor");
        }
    }

    /**
     * Gets the value of <b>dataType</b> attribute.
     * @return <code>DataType</code>
     */
    public DataType getDataType() {
        synchronized (getDomLockObject()) {
            return DataType.findType(getElement().getAttribute("dataType"));
        }
    }

    /**
     * Sets the value of <b>dataType</b> attribute.
     * @param dataType Value to set
     */
    public void setDataType(DataType dataType) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (dataType != null)
                value = String.valueOf(dataType);
            if (value != null)
                getElement().setAttribute("dataType", value);
            else
                getElement().removeAttribute("dataType");
        }
    }

    /**
     * Gets the value of <b>editable</b> attribute.
     * @return <code>boolean</code>
     */
    public boolean getEditable() {
        synchronized (getDomLockObject()) {
            // Anything but "true" in any case, including an absent attribute, reads as false.
            return Boolean.valueOf(getElement().getAttribute("editable")).booleanValue();
        }
    }

    /**
     * Sets the value of <b>editable</b> attribute.
     * @param editable Value to set
     */
    public void setEditable(boolean editable) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(editable);
            getElement().setAttribute("editable", value);
        }
    }

    /**
     * Remove <b>editable</b> attribute.
     */
    public void clearEditable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("editable");
        }
    }

    /**
     * Gets the value of <b>editor</b> attribute.
     * @return <code>Component</code>
     */
    public Component getEditor() {
        synchronized (getDomLockObject()) {
            String value = getElement().getAttribute("editor");
            // The stored text is "#" followed by an id, which is how setEditor writes it. The
            // length check passes only when at least one character follows the first. A missing
            // attribute, an empty value or a bare "#" therefore return null without a lookup. For
            // "#grid1" the lookup is for "grid1". The first character is dropped whatever it is,
            // so text written by other means must also carry exactly one prefix character.
            if (value != null && value.length() > 1) {
                return findComponent(value.substring(1));
            }
            return null;
        }
    }

    /**
     * Sets the value of <b>editor</b> attribute.
     * @param editor Value to set
     */
    public void setEditor(Component editor) {
        synchronized (getDomLockObject()) {
            // editor must not be null, since calling getId on it throws NullPointerException; use
            // clearEditor to drop the reference. The reference is kept as id text, not as the
            // object. The editor should have its id set before this call, and a later change to
            // that id is not followed here.
            String value = "#" + editor.getId();
            getElement().setAttribute("editor", value);
        }
    }

    /**
     * Remove <b>editor</b> attribute.
     */
    public void clearEditor() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("editor");
        }
    }

    /**
     * Gets the value of <b>fontAntiAlias</b> attribute.
     * @return <code>boolean</code>
     */
    public boolean getFontAntiAlias() {
        synchronized (getDomLockObject()) {
            // Anything but "true" in any case, including an absent attribute, reads as false.
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
    }

    /**
     * Sets the value of <b>fontAntiAlias</b> attribute.
     * @param fontAntiAlias Value to set
     */
    public void setFontAntiAlias(boolean fontAntiAlias) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(fontAntiAlias);
            getElement().setAttribute("fontAntiAlias", value);
        }
    }

    /**
     * Remove <b>fontAntiAlias</b> attribute.
     */
    public void clearFontAntiAlias() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontAntiAlias");
        }
    }

    /**
     * Gets the value of <b>fontFamily</b> attribute.
     * @return <code>FontFamilyType</code>
     */
    public FontFamilyType getFontFamily() {
        synchronized (getDomLockObject()) {
            return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
        }
    }

    /**
     * Sets the value of <b>fontFamily</b> attribute.
     * @param fontFamily Value to set
     */
    public void setFontFamily(FontFamilyType fontFamily) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (fontFamily != null)
                value = String.valueOf(fontFamily);
            if (value != null)
                getElement().setAttribute("fontFamily", value);
            else
                getElement().removeAttribute("fontFamily");
        }
    }

    /**
     * Gets the value of <b>fontSize</b> attribute.
     * @return <code>FontMeasureType</code>
     */
    public FontMeasureType getFontSize() {
        synchronized (getDomLockObject()) {
            return FontMeasureType.findType(getElement().getAttribute("fontSize"));
        }
    }

    /**
     * Sets the value of <b>fontSize</b> attribute.
     * @param fontSize Value to set
     */
    public void setFontSize(FontMeasureType fontSize) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (fontSize != null)
                value = String.valueOf(fontSize);
            if (value != null)
                getElement().setAttribute("fontSize", value);
            else
                getElement().removeAttribute("fontSize");
        }
    }

    /**
     * Gets the value of <b>fontStyle</b> attribute.
     * @return <code>FontStyleType</code>
     */
    public FontStyleType getFontStyle() {
        synchronized (getDomLockObject()) {
            return FontStyleType.findType(getElement().getAttribute("fontStyle"));
        }
    }

    /**
     * Sets the value of <b>fontStyle</b> attribute.
     * @param fontStyle Value to set
     */
    public void setFontStyle(FontStyleType fontStyle) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (fontStyle != null)
                value = String.valueOf(fontStyle);
            if (value != null)
                getElement().setAttribute("fontStyle", value);
            else
                getElement().removeAttribute("fontStyle");
        }
    }

    /**
     * Gets the value of <b>fontWeight</b> attribute.
     * @return <code>FontWeightType</code>
     */
    public FontWeightType getFontWeight() {
        synchronized (getDomLockObject()) {
            return FontWeightType.findType(getElement().getAttribute("fontWeight"));
        }
    }

    /**
     * Sets the value of <b>fontWeight</b> attribute.
     * @param fontWeight Value to set
     */
    public void setFontWeight(FontWeightType fontWeight) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (fontWeight != null)
                value = String.valueOf(fontWeight);
            if (value != null)
                getElement().setAttribute("fontWeight", value);
            else
                getElement().removeAttribute("fontWeight");
        }
    }

    /**
     * Gets the value of <b>highlightBackgroundColor</b> attribute.
     * @return <code>BackgroundColorType</code>
     */
    public BackgroundColorType getHighlightBackgroundColor() {
        synchronized (getDomLockObject()) {
            return BackgroundColorType.findType(getElement().getAttribute("highlightBackgroundColor"));
        }
    }

    /**
     * Sets the value of <b>highlightBackgroundColor</b> attribute.
     * @param highlightBackgroundColor Value to set
     */
    public void setHighlightBackgroundColor(BackgroundColorType highlightBackgroundColor) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (highlightBackgroundColor != null)
                value = String.valueOf(highlightBackgroundColor);
            if (value != null)
                getElement().setAttribute("highlightBackgroundColor", value);
            else
                getElement().removeAttribute("highlightBackgroundColor");
        }
    }

    /**
     * Gets the value of <b>highlightColor</b> attribute.
     * @return <code>ColorType</code>
     */
    public ColorType getHighlightColor() {
        synchronized (getDomLockObject()) {
            return ColorType.findType(getElement().getAttribute("highlightColor"));
        }
    }

    /**
     * Sets the value of <b>highlightColor</b> attribute.
     * @param highlightColor Value to set
     */
    public void setHighlightColor(ColorType highlightColor) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (highlightColor != null)
                value = String.valueOf(highlightColor);
            if (value != null)
                getElement().setAttribute("highlightColor", value);
            else
                getElement().removeAttribute("highlightColor");
        }
    }

    /**
     * Gets the value of <b>horizontalAlignment</b> attribute.
     * @return <code>HorizontalAlignmentType</code>
     */
    public HorizontalAlignmentType getHorizontalAlignment() {
        synchronized (getDomLockObject()) {
            return HorizontalAlignmentType.findType(getElement().getAttribute("horizontalAlignment"));
        }
    }

    /**
     * Sets the value of <b>horizontalAlignment</b> attribute.
     * @param horizontalAlignment Value to set
     */
    public void setHorizontalAlignment(HorizontalAlignmentType horizontalAlignment) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (horizontalAlignment != null)
                value = String.valueOf(horizontalAlignment);
            if (value != null)
                getElement().setAttribute("horizontalAlignment", value);
            else
                getElement().removeAttribute("horizontalAlignment");
        }
    }

    /**
     * Gets the value of <b>id</b> attribute.
     * @return <code>String</code>
     */
    public String getId() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("id");
        }
    }

    /**
     * Sets the value of <b>id</b> attribute.
     * @param id Value to set
     */
    public void setId(String id) {
        synchronized (getDomLockObject()) {
            // Other components refer to an id by stored "#id" text. Changing or removing it here
            // leaves such references holding the old text.
            String value = null;
            if (id != null)
                value = String.valueOf(id);
            if (value != null)
                getElement().setAttribute("id", value);
            else
                getElement().removeAttribute("id");
        }
    }

    /**
     * Gets the value of <b>name</b> attribute.
     * @return <code>String</code>
     */
    public String getName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("name");
        }
    }

    /**
     * Sets the value of <b>name</b> attribute.
     * @param name Value to set
     */
    public void setName(String name) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (name != null)
                value = String.valueOf(name);
            if (value != null)
                getElement().setAttribute("name", value);
            else
                getElement().removeAttribute("name");
        }
    }

    /**
     * Gets the value of <b>popup</b> attribute.
     * @return <code>Component</code>
     */
    public Component getPopup() {
        synchronized (getDomLockObject()) {
            String value = getElement().getAttribute("popup");
            // Same "#id" form as the editor reference. Null, empty or a lone "#" give null without
            // a lookup, and "#menu1" looks up "menu1".
            if (value != null && value.length() > 1) {
                return findComponent(value.substring(1));
            }
            return null;
        }
    }

    /**
     * Sets the value of <b>popup</b> attribute.
     * @param popup Value to set
     */
    public void setPopup(Component popup) {
        synchronized (getDomLockObject()) {
            // popup must not be null; use clearPopup to remove the reference. Only the id text is
            // stored, so the popup's id must already be set and must not change afterwards for
            // getPopup to find it.
            String value = "#" + popup.getId();
            getElement().setAttribute("popup", value);
        }
    }

    /**
     * Remove <b>popup</b> attribute.
     */
    public void clearPopup() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("popup");
        }
    }

    /**
     * Gets the value of <b>popupVisible</b> attribute.
     * @return <code>boolean</code>
     */
    public boolean getPopupVisible() {
        synchronized (getDomLockObject()) {
            // Anything but "true" in any case, including an absent attribute, reads as false.
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }

    /**
     * Sets the value of <b>popupVisible</b> attribute.
     * @param popupVisible Value to set
     */
    public void setPopupVisible(boolean popupVisible) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(popupVisible);
            getElement().setAttribute("popupVisible", value);
        }
    }

    /**
     * Remove <b>popupVisible</b> attribute.
     */
    public void clearPopupVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("popupVisible");
        }
    }

    /**
     * Gets the value of <b>selected</b> attribute.
     * @return <code>boolean</code>
     */
    public boolean getSelected() {
        synchronized (getDomLockObject()) {
            // Anything but "true" in any case, including an absent attribute, reads as false.
            return Boolean.valueOf(getElement().getAttribute("selected")).booleanValue();
        }
    }

    /**
     * Sets the value of <b>selected</b> attribute.
     * @param selected Value to set
     */
    public void setSelected(boolean selected) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(selected);
            getElement().setAttribute("selected", value);
        }
    }

    /**
     * Remove <b>selected</b> attribute.
     */
    public void clearSelected() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("selected");
        }
    }

    /**
     * Gets the value of <b>sort</b> attribute.
     * @return <code>SortType</code>
     */
    public SortType getSort() {
        synchronized (getDomLockObject()) {
            return SortType.findType(getElement().getAttribute("sort"));
        }
    }

    /**
     * Sets the value of <b>sort</b> attribute.
     * @param sort Value to set
     */
    public void setSort(SortType sort) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (sort != null)
                value = String.valueOf(sort);
            if (value != null)
                getElement().setAttribute("sort", value);
            else
                getElement().removeAttribute("sort");
        }
    }

    /**
     * Gets the value of <b>sortable</b> attribute.
     * @return <code>boolean</code>
     */
    public boolean getSortable() {
        synchronized (getDomLockObject()) {
            // Anything but "true" in any case, including an absent attribute, reads as false.
            return Boolean.valueOf(getElement().getAttribute("sortable")).booleanValue();
        }
    }

    /**
     * Sets the value of <b>sortable</b> attribute.
     * @param sortable Value to set
     */
    public void setSortable(boolean sortable) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(sortable);
            getElement().setAttribute("sortable", value);
        }
    }

    /**
     * Remove <b>sortable</b> attribute.
     */
    public void clearSortable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("sortable");
        }
    }

    /**
     * Gets the value of <b>sortDepth</b> attribute.
     * @return <code>int</code>
     */
    public int getSortDepth() {
        synchronized (getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException when the attribute is absent or is not
            // a plain decimal int. Read this only once sortDepth is known to be set; no default
            // value is supplied.
            return Integer.parseInt(getElement().getAttribute("sortDepth"));
        }
    }

    /**
     * Sets the value of <b>sortDepth</b> attribute.
     * @param sortDepth Value to set
     */
    public void setSortDepth(int sortDepth) {
        synchronized (getDomLockObject()) {
            // Stored as decimal text, so -3 becomes "-3" and getSortDepth parses it back to -3.
            // Use clearSortDepth for the unset state, after which getSortDepth throws.
            String value = String.valueOf(sortDepth);
            getElement().setAttribute("sortDepth", value);
        }
    }

    /**
     * Remove <b>sortDepth</b> attribute.
     */
    public void clearSortDepth() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("sortDepth");
        }
    }

    /**
     * Gets the value of <b>sortPriority</b> attribute.
     * @return <code>int</code>
     */
    public int getSortPriority() {
        synchronized (getDomLockObject()) {
            // Throws NumberFormatException on an absent or non-numeric attribute, as in
            // getSortDepth.
            return Integer.parseInt(getElement().getAttribute("sortPriority"));
        }
    }

    /**
     * Sets the value of <b>sortPriority</b> attribute.
     * @param sortPriority Value to set
     */
    public void setSortPriority(int sortPriority) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(sortPriority);
            getElement().setAttribute("sortPriority", value);
        }
    }

    /**
     * Remove <b>sortPriority</b> attribute.
     */
    public void clearSortPriority() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("sortPriority");
        }
    }

    /**
     * Gets the value of <b>textDecoration</b> attribute.
     * @return <code>TextDecorationType</code>
     */
    public TextDecorationType getTextDecoration() {
        synchronized (getDomLockObject()) {
            return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
        }
    }

    /**
     * Sets the value of <b>textDecoration</b> attribute.
     * @param textDecoration Value to set
     */
    public void setTextDecoration(TextDecorationType textDecoration) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (textDecoration != null)
                value = String.valueOf(textDecoration);
            if (value != null)
                getElement().setAttribute("textDecoration", value);
            else
                getElement().removeAttribute("textDecoration");
        }
    }

    /**
     * Gets the value of <b>tooltip</b> attribute.
     * @return <code>String</code>
     */
    public String getTooltip() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("tooltip");
        }
    }

    /**
     * Sets the value of <b>tooltip</b> attribute.
     * @param tooltip Value to set
     */
    public void setTooltip(String tooltip) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (tooltip != null)
                value = String.valueOf(tooltip);
            if (value != null)
                getElement().setAttribute("tooltip", value);
            else
                getElement().removeAttribute("tooltip");
        }
    }

    /**
     * Gets the value of <b>tooltipFormat</b> attribute.
     * @return <code>TooltipFormatType</code>
     */
    public TooltipFormatType getTooltipFormat() {
        synchronized (getDomLockObject()) {
            return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
        }
    }

    /**
     * Sets the value of <b>tooltipFormat</b> attribute.
     * @param tooltipFormat Value to set
     */
    public void setTooltipFormat(TooltipFormatType tooltipFormat) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (tooltipFormat != null)
                value = String.valueOf(tooltipFormat);
            if (value != null)
                getElement().setAttribute("tooltipFormat", value);
            else
                getElement().removeAttribute("tooltipFormat");
        }
    }

    /**
     * Gets the value of <b>verticalAlignment</b> attribute.
     * @return <code>VerticalAlignmentType</code>
     */
    public VerticalAlignmentType getVerticalAlignment() {
        synchronized (getDomLockObject()) {
            return VerticalAlignmentType.findType(getElement().getAttribute("verticalAlignment"));
        }
    }

    /**
     * Sets the value of <b>verticalAlignment</b> attribute.
     * @param verticalAlignment Value to set
     */
    public void setVerticalAlignment(VerticalAlignmentType verticalAlignment) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (verticalAlignment != null)
                value = String.valueOf(verticalAlignment);
            if (value != null)
                getElement().setAttribute("verticalAlignment", value);
            else
                getElement().removeAttribute("verticalAlignment");
        }
    }

    /**
     * Gets the value of <b>visible</b> attribute.
     * @return <code>boolean</code>
     */
    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            // An absent attribute reads as false, the same as an explicit "false".
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }

    /**
     * Sets the value of <b>visible</b> attribute.
     * @param visible Value to set
     */
    public void setVisible(boolean visible) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(visible);
            getElement().setAttribute("visible", value);
        }
    }

    /**
     * Remove <b>visible</b> attribute.
     */
    public void clearVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("visible");
        }
    }

    /**
     * Gets the value of <b>visualIndex</b> attribute.
     * @return <code>int</code>
     */
    public int getVisualIndex() {
        synchronized (getDomLockObject()) {
            // Throws NumberFormatException on an absent or non-numeric attribute, as in
            // getSortDepth.
            return Integer.parseInt(getElement().getAttribute("visualIndex"));
        }
    }

    /**
     * Sets the value of <b>visualIndex</b> attribute.
     * @param visualIndex Value to set
     */
    public void setVisualIndex(int visualIndex) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(visualIndex);
            getElement().setAttribute("visualIndex", value);
        }
    }

    /**
     * Remove <b>visualIndex</b> attribute.
     */
    public void clearVisualIndex() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("visualIndex");
        }
    }

    /**
     * Gets the value of <b>width</b> attribute.
     * @return <code>MeasureType</code>
     */
    public MeasureType getWidth() {
        synchronized (getDomLockObject()) {
            return MeasureType.findType(getElement().getAttribute("width"));
        }
    }

    /**
     * Sets the value of <b>width</b> attribute.
     * @param width Value to set
     */
    public void setWidth(MeasureType width) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (width != null)
                value = String.valueOf(width);
            if (value != null)
                getElement().setAttribute("width", value);
            else
                getElement().removeAttribute("width");
        }
    }

    /**
     * Gets the value of <b>header</b> element.
     * @return <code>Header</code>
     */
    public Header getHeader() {
        synchronized (getDomLockObject()) {
            // Returns the first Header among the children, or null when there are no children or
            // none of them is a Header.
            Component[] children = getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof Header)
                        return (Header) children[i];
                }
            }
            return null;
        }
    }

    /**
     * Sets the value of <b>header</b> element.
     * @param header Value to set
     */
    public void setHeader(Header header) {
        synchronized (getDomLockObject()) {
            // The scan and the replace or append run under one lock, so two concurrent calls
            // cannot both find no Header and each append one. Only the first Header found is
            // replaced; any later Header children stay.
            Component[] children = getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof Header) {
                        replaceComponent(children[i], header);
                        return;
                    }
                }
            }
            // No Header child was found, so the new one is added through the inherited add.
            super.add(header);
        }
    }

    /**
     * Remove <b>header</b> element.
     * (Use this method only for removing the child element reference from this parent element)
     * @param header element to remove
     */
    public void removeHeader(Header header) {
        synchronized (getDomLockObject()) {
            // The given header is passed straight to the inherited remove; nothing here checks
            // that it is a child of this column.
            super.remove(header);
        }
    }

}
