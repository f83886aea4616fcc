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
 * A grid column defines the appearance of a grid column.
 * 
 * A grid column may contain a 'header' component and
 * 'column' components.
 */
public class GridColumn extends Component {

    /**
     * Constructor with initial Element parameter.
     */
    GridColumn(Element templateElement) {
	// Wraps an existing element as this column's DOM node. The public constructor creates a new
	// "gridColumn" element instead.
	super.setElement(templateElement);
    }

    /**
     * Default Constructor
     */
    public GridColumn() {
	this(createElement("gridColumn", "http://openxal.org/ui/java"));
    }

    /**
     * <p>Returns a boolean value indicating whether the component is
     * confined to a specific width by the AutoWrapType property
     * specified.</p>
     * <p>
     * Note: Getting the AutoWrap property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public boolean getAutoWrap() {
	boolean value;

	// The lock is held only while the element is read. The converted value is returned after the
	// lock is released.
	synchronized (getDomLockObject()) {
	    // Boolean.valueOf yields true only for "true" in any letter case. Any other text, or null,
	    // yields false. A cleared autoWrap therefore reads the same as an explicit false.
	    value = Boolean.valueOf(getElement().getAttribute("autoWrap"));
	}

	return value;
    }

    /**
     * <p>Sets whether the component is confined to a specific width
     * by the AutoWrapType property specified.</p>
     * <p>
     * Note: To remove the property, use clearAutoWrap().
     */
    public void setAutoWrap(boolean value) {
	synchronized (getDomLockObject()) {
	    // This always stores "true" or "false". It cannot remove the attribute; only clearAutoWrap
	    // can.
	    String value0 = String.valueOf(value);

	    getElement().setAttribute("autoWrap", value0);
	}
    }

    /**
     * Clears AutoWrap property to null.
     */
    public void clearAutoWrap() {
	synchronized (getDomLockObject()) {
	    // After clearing, getAutoWrap returns false. A boolean getter cannot report the attribute
	    // as absent.
	    getElement().removeAttribute("autoWrap");
	}
    }

    /**
     * <p>Specifies the method with which the component is confined
     * to a specific width.</p>
     * <p>
     * Note: Getting the AutoWrapType property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public AutoWrapType getAutoWrapType() {
	AutoWrapType value;

	synchronized (getDomLockObject()) {
	    // findType maps the stored text back to a type. What it returns for missing or unknown
	    // text is decided there.
	    value = AutoWrapType.findType(getElement().getAttribute("autoWrapType"));
	}

	return value;
    }

    /**
     * <p>Sets the method with which the component is confined
     * to a specific width.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setAutoWrapType(AutoWrapType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		// The stored text is the type's toString output. getAutoWrapType hands that text to
		// findType on read, so the two forms must agree.
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("autoWrapType", value0);
	    } else {
		// Null removes the attribute instead of writing the text "null". The same rule holds for
		// every object-valued setter in this class.
		getElement().removeAttribute("autoWrapType");
	    }
	}
    }

    /**
     * <p>Gets the background color.</p>
     * <p>
     * Note: Getting the BackgroundColor property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public BackgroundColorType getBackgroundColor() {
	BackgroundColorType value;

	synchronized (getDomLockObject()) {
	    // Same read path as autoWrapType: the stored text goes through
	    // BackgroundColorType.findType.
	    value = BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
	}

	return value;
    }

    /**
     * <p>Sets the background color.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setBackgroundColor(BackgroundColorType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("backgroundColor", value0);
	    } else {
		getElement().removeAttribute("backgroundColor");
	    }
	}
    }

    /**
     * <p>Specifies an image to display behind the component contents.</p>
     * <p>
     * Note: Getting the BackgroundImage property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public String getBackgroundImage() {
	String value;

	synchronized (getDomLockObject()) {
	    value = getElement().getAttribute("backgroundImage");
	}

	return value;
    }

    /**
     * <p>Specifies an image to display behind the component contents.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setBackgroundImage(String value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("backgroundImage", value0);
	    } else {
		getElement().removeAttribute("backgroundImage");
	    }
	}
    }

    /**
     * <p>Specifies the name of a Style Class defining
     * attributes to apply to the component.</p>
     * <p>
     * Note: Getting the Class property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public String getStyleClass() {
	String value;

	synchronized (getDomLockObject()) {
	    // The value is stored under the attribute "class". The method name differs because
	    // Object.getClass() already uses that name.
	    value = getElement().getAttribute("class");
	}

	return value;
    }

    /**
     * <p>Specifies the name of a Style Class defining
     * attributes to apply to the component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setStyleClass(String value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("class", value0);
	    } else {
		getElement().removeAttribute("class");
	    }
	}
    }

    /**
     * <p>Gets the text color.</p>
     * <p>
     * Note: Getting the Color property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public ColorType getColor() {
	ColorType value;

	synchronized (getDomLockObject()) {
	    // Same read path as autoWrapType, through ColorType.findType.
	    value = ColorType.findType(getElement().getAttribute("color"));
	}

	return value;
    }

    /**
     * <p>Sets the text color.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setColor(ColorType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("color", value0);
	    } else {
		getElement().removeAttribute("color");
	    }
	}
    }

    /**
     * <p>Specifies the shape that the on-screen cursor changes to when
     * hovering over the component.</p>
     * <p>
     * Note: Getting the Cursor property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public CursorType getCursor() {
	CursorType value;

	synchronized (getDomLockObject()) {
	    value = CursorType.findType(getElement().getAttribute("cursor"));
	}

	return value;
    }

    /**
     * <p>Specifies the shape that the on-screen cursor changes to when
     * hovering over the component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setCursor(CursorType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("cursor", value0);
	    } else {
		getElement().removeAttribute("cursor");
	    }
	}
    }

    /**
     * <p>Specifies the data type of the cell data for this column.</p>
     * <p>
     * Note: Getting the DataType property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public DataType getDataType() {
	DataType value;

	synchronized (getDomLockObject()) {
	    // Same read path as autoWrapType, through DataType.findType.
	    value = DataType.findType(getElement().getAttribute("dataType"));
	}

	return value;
    }

    /**
     * <p>Specifies the data type of the cell data for this column.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setDataType(DataType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("dataType", value0);
	    } else {
		getElement().removeAttribute("dataType");
	    }
	}
    }

    /**
     * <p>Specifies whether the contents of the cells in this column
     * are editable.</p>
     * <p>
     * Note: Getting the Editable property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public boolean getEditable() {
	boolean value;

	synchronized (getDomLockObject()) {
	    // The cell-editable flag reads false when the attribute is absent or is any text other
	    // than "true".
	    value = Boolean.valueOf(getElement().getAttribute("editable"));
	}

	return value;
    }

    /**
     * <p>Specifies whether the contents of the cells in this column
     * are editable.</p>
     * <p>
     * Note: To remove the property, use clearEditable().
     */
    public void setEditable(boolean value) {
	synchronized (getDomLockObject()) {
	    String value0 = String.valueOf(value);

	    getElement().setAttribute("editable", value0);
	}
    }

    /**
     * Clears Editable property to null.
     */
    public void clearEditable() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("editable");
	}
    }

    /**
     * <p>Gets the component used as the editor for the cells in this
     * column. The attribute holds a "#" followed by the component's id.</p>
     */
    public Component getEditor() {
	Component value;

	synchronized (getDomLockObject()) {

	    String value0 = getElement().getAttribute("editor");
	    // length > 1 requires at least one character after the prefix. substring(1) drops the
	    // first character without checking that it is "#". For "#ed1" the lookup is on "ed1". A
	    // bare "#" or a null attribute gives null without a lookup.
	    if (value0 != null && value0.length() > 1) {
		value = findComponent(value0.substring(1));
	    } else {
		value = null;
	    }
	}

	return value;
    }

    /**
     * <p>Sets the component used as the editor for the cells in this
     * column. It is stored as "#" followed by the component's id.</p>
     */
    public void setEditor(Component value) {
	synchronized (getDomLockObject()) {
	    // A null value throws NullPointerException here; use clearEditor to remove the reference.
	    // If value.getId() returns null, string concatenation stores "#null". Only the id text is
	    // stored, so a later change to the editor's id is not reflected here.
	    getElement().setAttribute("editor", "#" + value.getId());
	}
    }

    /**
     * Clears Editor property to null.
     */
    public void clearEditor() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("editor");
	}
    }

    /**
     * <p>Specifies whether the text of the component is anti-aliased.</p>
     * <p>
     * Note: Getting the FontAntiAlias property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public boolean getFontAntiAlias() {
	boolean value;

	synchronized (getDomLockObject()) {
	    // The anti-alias flag reads false when the attribute is absent or is not "true", the same
	    // as setFontAntiAlias(false).
	    value = Boolean.valueOf(getElement().getAttribute("fontAntiAlias"));
	}

	return value;
    }

    /**
     * <p>Specifies whether the text of the component is anti-aliased.</p>
     * <p>
     * Note: To remove the property, use clearFontAntiAlias().
     */
    public void setFontAntiAlias(boolean value) {
	synchronized (getDomLockObject()) {
	    String value0 = String.valueOf(value);

	    getElement().setAttribute("fontAntiAlias", value0);
	}
    }

    /**
     * Clears FontAntiAlias property to null.
     */
    public void clearFontAntiAlias() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("fontAntiAlias");
	}
    }

    /**
     * <p>Specifies the font family of the contents of this
     * component.</p>
     * <p>
     * Note: Getting the FontFamily property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public FontFamilyType getFontFamily() {
	FontFamilyType value;

	synchronized (getDomLockObject()) {
	    // Same read path as autoWrapType, through FontFamilyType.findType.
	    value = FontFamilyType.findType(getElement().getAttribute("fontFamily"));
	}

	return value;
    }

    /**
     * <p>Specifies the font family of the contents of this
     * component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setFontFamily(FontFamilyType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("fontFamily", value0);
	    } else {
		getElement().removeAttribute("fontFamily");
	    }
	}
    }

    /**
     * <p>Specifies the font size of the contents of this component.</p>
     * <p>
     * Note: Getting the FontSize property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public FontMeasureType getFontSize() {
	FontMeasureType value;

	synchronized (getDomLockObject()) {
	    // The font size uses FontMeasureType, not MeasureType, so its stored text must be what
	    // FontMeasureType.findType accepts.
	    value = FontMeasureType.findType(getElement().getAttribute("fontSize"));
	}

	return value;
    }

    /**
     * <p>Specifies the font size of the contents of this component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setFontSize(FontMeasureType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("fontSize", value0);
	    } else {
		getElement().removeAttribute("fontSize");
	    }
	}
    }

    /**
     * <p>Specifies the style of font of the contents of this component.</p>
     * <p>
     * Note: Getting the FontStyle property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public FontStyleType getFontStyle() {
	FontStyleType value;

	synchronized (getDomLockObject()) {
	    value = FontStyleType.findType(getElement().getAttribute("fontStyle"));
	}

	return value;
    }

    /**
     * <p>Specifies the style of font of the contents of this component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setFontStyle(FontStyleType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("fontStyle", value0);
	    } else {
		getElement().removeAttribute("fontStyle");
	    }
	}
    }

    /**
     * <p>Specifies the font weight of the contents of the component.</p>
     * <p>
     * Note: Getting the FontWeight property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public FontWeightType getFontWeight() {
	FontWeightType value;

	synchronized (getDomLockObject()) {
	    value = FontWeightType.findType(getElement().getAttribute("fontWeight"));
	}

	return value;
    }

    /**
     * <p>Specifies the font weight of the contents of the component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setFontWeight(FontWeightType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("fontWeight", value0);
	    } else {
		getElement().removeAttribute("fontWeight");
	    }
	}
    }

    /**
     * <p>Specifies how many grid rows the component spans.</p>
     * <p>
     * Note: Getting the GridRowSpan property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public int getGridRowSpan() {
	int value;

	synchronized (getDomLockObject()) {
	    // Integer.parseInt throws NumberFormatException on null or on text that is not a decimal
	    // int, such as "2.5". No default is substituted, so set the attribute before reading it.
	    value = Integer.parseInt(getElement().getAttribute("gridRowSpan"));
	}

	return value;
    }

    /**
     * <p>Specifies how many grid rows the component spans.</p>
     * <p>
     * Note: To remove the property, use clearGridRowSpan().
     */
    public void setGridRowSpan(int value) {
	synchronized (getDomLockObject()) {
	    // No range check is made. Zero and negative values are stored as their decimal text, e.g.
	    // -1 becomes "-1".
	    String value0 = String.valueOf(value);

	    getElement().setAttribute("gridRowSpan", value0);
	}
    }

    /**
     * Clears GridRowSpan property to null.
     */
    public void clearGridRowSpan() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("gridRowSpan");
	}
    }

    /**
     * <p>Gets the highlight background color of the component.</p>
     * <p>
     * Note: Getting the HighlightBackgroundColor property will return
     * the explicitly set (if any) value, unlike a standard value property,
     * which returns the explicit, implicit, inherited, or default value.
     */
    public BackgroundColorType getHighlightBackgroundColor() {
	BackgroundColorType value;

	synchronized (getDomLockObject()) {
	    // The highlight background reuses BackgroundColorType, so it takes the same stored forms
	    // as backgroundColor.
	    value = BackgroundColorType.findType(getElement().getAttribute("highlightBackgroundColor"));
	}

	return value;
    }

    /**
     * <p>Sets the highlight background color of the component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setHighlightBackgroundColor(BackgroundColorType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("highlightBackgroundColor", value0);
	    } else {
		getElement().removeAttribute("highlightBackgroundColor");
	    }
	}
    }

    /**
     * <p>Gets the highlight text color of the component.</p>
     * <p>
     * Note: Getting the HighlightColor property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public ColorType getHighlightColor() {
	ColorType value;

	synchronized (getDomLockObject()) {
	    // The highlight text color reuses ColorType, so it takes the same stored forms as color.
	    value = ColorType.findType(getElement().getAttribute("highlightColor"));
	}

	return value;
    }

    /**
     * <p>Sets the highlight text color of the component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setHighlightColor(ColorType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("highlightColor", value0);
	    } else {
		getElement().removeAttribute("highlightColor");
	    }
	}
    }

    /**
     * <p>Specifies the horizontal position of the contents of the component.</p>
     * <p>
     * Note: Getting the HorizontalAlignment property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public HorizontalAlignmentType getHorizontalAlignment() {
	HorizontalAlignmentType value;

	synchronized (getDomLockObject()) {
	    // Same read path as autoWrapType, through HorizontalAlignmentType.findType.
	    value = HorizontalAlignmentType.findType(getElement().getAttribute("horizontalAlignment"));
	}

	return value;
    }

    /**
     * <p>Specifies the horizontal position of the contents of the component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setHorizontalAlignment(HorizontalAlignmentType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("horizontalAlignment", value0);
	    } else {
		getElement().removeAttribute("horizontalAlignment");
	    }
	}
    }

    /**
     * Gets component ID.
     * Note: this value should be unique within the application.
     */
    public String getId() {
	String value;

	synchronized (getDomLockObject()) {
	    value = getElement().getAttribute("id");
	}

	return value;
    }

    /**
     * Sets component ID.
     * Note: this value should be unique within the application.
     */
    public void setId(String value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		// A GridColumn's editor or popup reference stores an id as text after "#". Changing an id
		// later does not update such stored references.
		getElement().setAttribute("id", value0);
	    } else {
		getElement().removeAttribute("id");
	    }
	}
    }

    /**
     * Gets component name.
     */
    public String getName() {
	String value;

	synchronized (getDomLockObject()) {
	    // Unlike id, the name has no uniqueness note and is not used by the editor or popup
	    // lookup.
	    value = getElement().getAttribute("name");
	}

	return value;
    }

    /**
     * Sets component name.
     */
    public void setName(String value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("name", value0);
	    } else {
		getElement().removeAttribute("name");
	    }
	}
    }

    /**
     * <p>Gets the component used as the popup for the cells in this
     * column. The attribute holds a "#" followed by the component's id.</p>
     */
    public Component getPopup() {
	Component value;

	synchronized (getDomLockObject()) {

	    String value0 = getElement().getAttribute("popup");
	    if (value0 != null && value0.length() > 1) {
		// Same "#id" form as editor: the first character is dropped, so "#menu" looks up "menu".
		// An absent or one-character attribute gives null.
		value = findComponent(value0.substring(1));
	    } else {
		value = null;
	    }
	}

	return value;
    }

    /**
     * <p>Sets the component used as the popup for the cells in this
     * column. It is stored as "#" followed by the component's id.</p>
     */
    public void setPopup(Component value) {
	synchronized (getDomLockObject()) {
	    // Same rules as setEditor. A null value throws NullPointerException, and a null id is
	    // stored as "#null".
	    getElement().setAttribute("popup", "#" + value.getId());
	}
    }

    /**
     * Clears Popup property to null.
     */
    public void clearPopup() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("popup");
	}
    }

    /**
     * <p>Gets the visibility status of the popup component.</p>
     * <p>
     * Note: Getting the PopupVisible property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.</p>
     */
    public boolean getPopupVisible() {
	boolean value;

	synchronized (getDomLockObject()) {
	    // The popup-visible flag reads false when the attribute is absent or is not "true".
	    value = Boolean.valueOf(getElement().getAttribute("popupVisible"));
	}

	return value;
    }

    /**
     * <p>Sets the visibility status of the popup component.</p>
     * <p>
     * Note: To remove the property, use clearPopupVisible().</p>
     */
    public void setPopupVisible(boolean value) {
	synchronized (getDomLockObject()) {
	    String value0 = String.valueOf(value);

	    getElement().setAttribute("popupVisible", value0);
	}
    }

    /**
     * Clears PopupVisible property to null.
     */
    public void clearPopupVisible() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("popupVisible");
	}
    }

    /**
     * Specifies whether the column is selected.
     * 
     * Note: Getting the Selected property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public boolean getSelected() {
	boolean value;

	synchronized (getDomLockObject()) {
	    // The selected flag reads false when the attribute is absent or is not "true".
	    value = Boolean.valueOf(getElement().getAttribute("selected"));
	}

	return value;
    }

    /**
     * Specifies whether the column is selected.
     * 
     * Note: To remove the property, use clearSelected().
     */
    public void setSelected(boolean value) {
	synchronized (getDomLockObject()) {
	    String value0 = String.valueOf(value);

	    getElement().setAttribute("selected", value0);
	}
    }

    /**
     * Clears Selected property to null.
     */
    public void clearSelected() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("selected");
	}
    }

    /**
     * Gets sort property.
     */
    public SortType getSort() {
	SortType value;

	synchronized (getDomLockObject()) {
	    // Same read path as autoWrapType, through SortType.findType. Setting null below removes
	    // the sort attribute.
	    value = SortType.findType(getElement().getAttribute("sort"));
	}

	return value;
    }

    /**
     * Specifies whether the column is sorted and in which order.
     */
    public void setSort(SortType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("sort", value0);
	    } else {
		getElement().removeAttribute("sort");
	    }
	}
    }

    /**
     * Allows the columns to be sorted by this attribute.
     *
     * Note: Getting the Sortable property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public boolean getSortable() {
	boolean value;

	synchronized (getDomLockObject()) {
	    // The sortable flag reads false when the attribute is absent or is not "true".
	    value = Boolean.valueOf(getElement().getAttribute("sortable"));
	}

	return value;
    }

    /**
     * Allows the columns to be sorted by this attribute.
     *
     * Note: To remove the property, use clearSortable().
     */
    public void setSortable(boolean value) {
	synchronized (getDomLockObject()) {
	    String value0 = String.valueOf(value);

	    getElement().setAttribute("sortable", value0);
	}
    }

    /**
     * Clears Sortable property to null.
     */
    public void clearSortable() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("sortable");
	}
    }

    /**
     * <p>Specifies how many levels of subcolumns may be sorted.</p>
     *
     * Note: Getting the SortDepth property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public int getSortDepth() {
	int value;

	synchronized (getDomLockObject()) {
	    // Same parsing rule as gridRowSpan: null or non-integer text throws NumberFormatException.
	    value = Integer.parseInt(getElement().getAttribute("sortDepth"));
	}

	return value;
    }

    /**
     * <p>Specifies how many levels of subcolumns may be sorted.</p>
     *
     * Note: To remove the property, use clearSortDepth().
     */
    public void setSortDepth(int value) {
	synchronized (getDomLockObject()) {
	    String value0 = String.valueOf(value);

	    getElement().setAttribute("sortDepth", value0);
	}
    }

    /**
     * Clears SortDepth property to null.
     */
    public void clearSortDepth() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("sortDepth");
	}
    }

    /**
     * <p>Specifies priority indicating the order in which the
     * column will be sorted.</p>
     *
     * Note: Getting the SortPriority property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public int getSortPriority() {
	int value;

	synchronized (getDomLockObject()) {
	    // Same parsing rule as gridRowSpan: null or non-integer text throws NumberFormatException.
	    value = Integer.parseInt(getElement().getAttribute("sortPriority"));
	}

	return value;
    }

    /**
     * <p>Specifies priority indicating the order in which the
     * column will be sorted.</p>
     *
     * Note: To remove the property, use clearSortPriority().
     */
    public void setSortPriority(int value) {
	synchronized (getDomLockObject()) {
	    // No check is made against other columns here, so two columns can hold the same priority.
	    String value0 = String.valueOf(value);

	    getElement().setAttribute("sortPriority", value0);
	}
    }

    /**
     * Clears SortPriority property to null.
     */
    public void clearSortPriority() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("sortPriority");
	}
    }

    /**
     * <p>Specifies the text decoration of the component.</p>
     * <p>
     * Note: Getting the TextDecoration property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public TextDecorationType getTextDecoration() {
	TextDecorationType value;

	synchronized (getDomLockObject()) {
	    // Same read path as autoWrapType, through TextDecorationType.findType.
	    value = TextDecorationType.findType(getElement().getAttribute("textDecoration"));
	}

	return value;
    }

    /**
     * <p>Specifies the text decoration of the component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setTextDecoration(TextDecorationType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("textDecoration", value0);
	    } else {
		getElement().removeAttribute("textDecoration");
	    }
	}
    }

    /**
     * <p>Gets the tooltip text of the component.</p>
     * <p>
     * Note: Getting the Tooltip property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public String getTooltip() {
	String value;

	synchronized (getDomLockObject()) {
	    value = getElement().getAttribute("tooltip");
	}

	return value;
    }

    /**
     * <p>Sets the tooltip text of the component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setTooltip(String value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("tooltip", value0);
	    } else {
		getElement().removeAttribute("tooltip");
	    }
	}
    }

    /**
     * <p>Specifies the tooltip format of the component.</p>
     * <p>
     * Note: Getting the TooltipFormat property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public TooltipFormatType getTooltipFormat() {
	TooltipFormatType value;

	synchronized (getDomLockObject()) {
	    // Same read path as autoWrapType, through TooltipFormatType.findType.
	    value = TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
	}

	return value;
    }

    /**
     * <p>Specifies the tooltip format of the component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setTooltipFormat(TooltipFormatType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("tooltipFormat", value0);
	    } else {
		getElement().removeAttribute("tooltipFormat");
	    }
	}
    }

    /**
     * <p>Specifies the vertical position of the contents of the component.</p>
     * <p>
     * Note: Getting the VerticalAlignment property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public VerticalAlignmentType getVerticalAlignment() {
	VerticalAlignmentType value;

	synchronized (getDomLockObject()) {
	    // Same read path as autoWrapType, through VerticalAlignmentType.findType.
	    value = VerticalAlignmentType.findType(getElement().getAttribute("verticalAlignment"));
	}

	return value;
    }

    /**
     * <p>Specifies the vertical position of the contents of the component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setVerticalAlignment(VerticalAlignmentType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("verticalAlignment", value0);
	    } else {
		getElement().removeAttribute("verticalAlignment");
	    }
	}
    }

    /**
     * Gets the visibility of the component.
     *
     * Note: Getting the Visible property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public boolean getVisible() {
	boolean value;

	synchronized (getDomLockObject()) {
	    // A cleared visible attribute reads as false here, the same as setVisible(false).
	    value = Boolean.valueOf(getElement().getAttribute("visible"));
	}

	return value;
    }

    /**
     * Sets the visibility of the component.
     *
     * Note: To remove the property, use clearVisible().
     */
    public void setVisible(boolean value) {
	synchronized (getDomLockObject()) {
	    String value0 = String.valueOf(value);

	    getElement().setAttribute("visible", value0);
	}
    }

    /**
     * Clears Visible property to null.
     */
    public void clearVisible() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("visible");
	}
    }

    /**
     * Gets column's display index relative to other columns.
     *
     * Note: Getting the VisualIndex property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public int getVisualIndex() {
	int value;

	synchronized (getDomLockObject()) {
	    // Same parsing rule as gridRowSpan: null or non-integer text throws NumberFormatException.
	    value = Integer.parseInt(getElement().getAttribute("visualIndex"));
	}

	return value;
    }

    /**
     * Sets column's display index relative to other columns.
     *
     * Note: To remove the property, use clearVisualIndex().
     */
    public void setVisualIndex(int value) {
	synchronized (getDomLockObject()) {
	    // No range or uniqueness check is made. Two columns can be given the same visual index.
	    String value0 = String.valueOf(value);

	    getElement().setAttribute("visualIndex", value0);
	}
    }

    /**
     * Clears VisualIndex property to null.
     */
    public void clearVisualIndex() {
	synchronized (getDomLockObject()) {
	    getElement().removeAttribute("visualIndex");
	}
    }

    /**
     * <p>Specifies the width of the component.</p>
     * <p>
     * Note: Getting the Width property will return the explicitly
     * set (if any) value, unlike a standard value property, which
     * returns the explicit, implicit, inherited, or default value.
     */
    public MeasureType getWidth() {
	MeasureType value;

	synchronized (getDomLockObject()) {
	    // The width uses MeasureType, not FontMeasureType, so its stored text must be what
	    // MeasureType.findType accepts.
	    value = MeasureType.findType(getElement().getAttribute("width"));
	}

	return value;
    }

    /**
     * <p>Specifies the width of the component.</p>
     * <p>
     * Note: To remove a value property, set it to null.
     */
    public void setWidth(MeasureType value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("width", value0);
	    } else {
		getElement().removeAttribute("width");
	    }
	}
    }

    /**
     * Gets a Header component.
     */
    public Header getHeader() {
	synchronized (getDomLockObject()) {
	    Header returnValue = null;
	    Component[] components = getChildren();

	    if (components != null) {
		for (int i = 0; i < components.length; i++) {
		    // Only the first Header child is returned. Any later Header children are ignored here.
		    if (components[i] instanceof Header) {
			returnValue = (Header) components[i];
			break;
		    }
		}
	    }

	    return returnValue;
	}
    }

    /**
     * Sets a Header component, replacing an existing one or
     * inserting it before the first column.
     * 
     * @param component - 
     *            Component object to set.
     */
    public void setHeader(Header component) {
	synchronized (getDomLockObject()) {
	    Component[] components = getChildren();
	    boolean flag = false;

	    if (components != null) {
		for (int i = 0; i < components.length; i++) {
		    if (components[i] instanceof Header) {
			// replaceComponent puts the new header where the old one was, so its position among
			// the children is kept. Only the first Header is replaced.
			replaceComponent(components[i], component);
			flag = true;
			break;
		    }
		}
	    }

	    if (!flag) {
		// pos ends at the index of the first Column, or at the array length when there is none,
		// which appends. For children [Other, Column, Column] pos is 1. With no children, pos
		// stays 0.
		int pos = 0;

		components = getChildren();
		if (components != null) {
		    for (pos = 0; pos < components.length; pos++) {
			if (components[pos] instanceof Column) {
			    break;
			}
		    }
		}

		// pos is counted over getChildren() but applied to the element's child list. The two must
		// list children in the same order.
		getElement().insertChildAt(pos, component.getElement());
	    }
	}
    }

    /**
     * Removes a Header component.
     * 
     * @param component - 
     *            Component object to remove.
     */
    public void removeHeader(Header component) {
	synchronized (getDomLockObject()) {
	    super.remove(component);
	}
    }

    /**
     * Gets column components belonging to this component.
     */
    public Column[] getColumns() {
	synchronized (getDomLockObject()) {
	    Column[] array = null;
	    // The result is null, not an empty array, when there are no children or none of them is a
	    // Column.
	    Component[] components = getChildren();

	    if (components != null) {
		java.util.Vector v = new java.util.Vector();

		for (int i = 0; i < components.length; i++) {
		    if (components[i] instanceof Column) {
			v.addElement(components[i]);
		    }
		}

		if (v.size() > 0) {
		    array = new Column[v.size()];

		    for (int i = 0; i < array.length; i++) {
			array[i] = (Column) v.elementAt(i);
		    }
		}
	    }

	    return array;
	}
    }

    /**
     * Gets a column component.
     * 
     * @param index - 
     *            index of the component to find.
     */
    public Column getColumn(int index) {
	synchronized (getDomLockObject()) {
	    // The index counts Column children only. With no columns this throws NullPointerException;
	    // an index out of range throws ArrayIndexOutOfBoundsException.
	    return getColumns()[index];
	}
    }

    /**
     * Removes all column components belonging to this component.
     */
    public void removeAllColumns() {
	synchronized (getDomLockObject()) {
	    // Removal works from a snapshot array, so each removal does not shift what the loop
	    // visits. The header and other children stay.
	    Column components[] = getColumns();

	    if (components != null) {
		for (int i = 0; i < components.length; i++) {
		    super.remove(components[i]);
		}
	    }
	}
    }

    /**
     * Removes a column component.
     * 
     * @param index -
     *            index of the component to remove.
     */
    public void removeColumn(int index) {
	synchronized (getDomLockObject()) {
	    // The index counts Column children only. With [Header, Column, Column], removeColumn(0)
	    // removes the first Column, not the Header.
	    super.remove(getColumns()[index]);
	}
    }

    /**
     * Adds a column component to this container.
     * 
     * @param component - 
     *            component object to add.
     */
    public void addColumn(Column component) {
	synchronized (getDomLockObject()) {
	    super.add(component);
	}
    }

    /**
     * Removes a column component from this component.
     * 
     * @param component - 
     *            component object to remove.
     */
    public void removeColumn(Column component) {
	synchronized (getDomLockObject()) {
	    super.remove(component);
	}
    }
}
