/*
 * Wraps one XML element as a popup menu component and keeps every property as a text attribute on
 * that element rather than in Java fields. Getters read an attribute and convert it: text is
 * returned as is, flags go through Boolean.valueOf, numbers through Integer.parseInt and typed
 * values through findType. Setters turn the value into text with String.valueOf and write it back.
 * Listeners are filed by event type in the store inherited from Component, and handleEvent reads
 * the "event" parameter, picks that type's list and calls each listener with one shared event
 * object. Menu items, menus, separators and check box menu items are children of the component,
 * found by filtering the child list by class, and every accessor runs inside a block synchronized
 * on getDomLockObject().
 */
package com.obnonor.nfc.components;

/**
 * Declares no fields of its own, so every property value lives in the wrapped element. Two
 * wrappers built over the same element therefore read and write the same attributes.
 */
public class PopupMenu extends com.obnonor.nfc.components.Component  {
    
    /**
     * Wraps an element supplied by code in the same package. super() must finish before
     * setElement, because the element is held by Component, and no attribute is checked here, so
     * an element with no attributes is accepted as it is.
     */
    PopupMenu(com.obnonor.xml.Element element) {
        super();
        super.setElement(element);
    }
    /**
     * Makes a fresh element named popupMenu through Component.createElement and passes it to the
     * other constructor, so a new menu starts with none of the attributes below set. Reading an
     * int property such as getWidth before it is written then depends on what getAttribute returns
     * for a missing name, and parseInt throws on null or empty text.
     */
    public PopupMenu() {
        this(com.obnonor.nfc.components.Component.createElement("popupMenu"));
    }
    /**
     * Returns the raw attribute text with no conversion, so the result is exactly what the last
     * setter wrote, including the text "null" after setAccessKey(null).
     */
    public java.lang.String getAccessKey() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("accessKey");
            return att;
        }
    }
    public void setAccessKey(java.lang.String accessKey) {
        synchronized (getDomLockObject()) {
            // A null String reference resolves to the String.valueOf(Object) overload and yields
            // the four letters "null". setAccessKey(null) therefore stores that text instead of
            // removing the attribute.
            String s = String.valueOf(accessKey);
            getElement().setAttribute("accessKey",s);
        }
    }
    /**
     * Maps the stored text to a type through AlignHorizontalType.findType. The setter stores
     * String.valueOf of the type, which is its toString text, so a value reads back as the same
     * type only when findType accepts the text that toString produces.
     */
    public com.obnonor.nfc.types.AlignHorizontalType getAlignHorizontal() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("alignHorizontal");
            com.obnonor.nfc.types.AlignHorizontalType att = com.obnonor.nfc.types.AlignHorizontalType.findType(val);
            return att;
        }
    }
    public void setAlignHorizontal(com.obnonor.nfc.types.AlignHorizontalType alignHorizontal) {
        synchronized (getDomLockObject()) {
            // A null type also becomes the text "null" here, and that is the text findType
            // receives on the next getAlignHorizontal call.
            String s = String.valueOf(alignHorizontal);
            getElement().setAttribute("alignHorizontal",s);
        }
    }
    /**
     * Works like getAlignHorizontal but through AlignVerticalType. The same type also backs
     * textPlacementVertical, which is stored under its own attribute.
     */
    public com.obnonor.nfc.types.AlignVerticalType getAlignVertical() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("alignVertical");
            com.obnonor.nfc.types.AlignVerticalType att = com.obnonor.nfc.types.AlignVerticalType.findType(val);
            return att;
        }
    }
    /**
     * Writes only alignVertical; textPlacementVertical keeps its value even though it uses the
     * same type.
     */
    public void setAlignVertical(com.obnonor.nfc.types.AlignVerticalType alignVertical) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(alignVertical);
            getElement().setAttribute("alignVertical",s);
        }
    }
    /**
     * Boolean.valueOf yields true only for "true" in any letter case. An absent attribute or texts
     * such as "yes", "1" or "null" all read as false, so false is the default for every flag
     * getter in this class.
     */
    public boolean getAutoWrap() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("autoWrap");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    /**
     * Writes exactly "true" or "false", the two forms getAutoWrap parses back without loss.
     */
    public void setAutoWrap(boolean autoWrap) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(autoWrap);
            getElement().setAttribute("autoWrap",s);
        }
    }
    /**
     * The colour is kept as opaque text and no format is checked here, so any string is stored and
     * returned unchanged.
     */
    public java.lang.String getBgColor() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("bgColor");
            return att;
        }
    }
    /**
     * setBgColor(null) stores the text "null", which getBgColor then returns as if it were a
     * colour.
     */
    public void setBgColor(java.lang.String bgColor) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(bgColor);
            getElement().setAttribute("bgColor",s);
        }
    }
    /**
     * Like the background colour, this is plain text with no parsing on either side.
     */
    public java.lang.String getBorderColor() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("borderColor");
            return att;
        }
    }
    public void setBorderColor(java.lang.String borderColor) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(borderColor);
            getElement().setAttribute("borderColor",s);
        }
    }
    /**
     * Stored as text rather than as a number, so no range or format rule is enforced in this
     * class.
     */
    public java.lang.String getBorderCorner() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("borderCorner");
            return att;
        }
    }
    public void setBorderCorner(java.lang.String borderCorner) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(borderCorner);
            getElement().setAttribute("borderCorner",s);
        }
    }
    /**
     * Converts the stored text through BorderStyleType.findType, so the text must be one that
     * lookup knows for a typed value to come back.
     */
    public com.obnonor.nfc.types.BorderStyleType getBorderStyle() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("borderStyle");
            com.obnonor.nfc.types.BorderStyleType att = com.obnonor.nfc.types.BorderStyleType.findType(val);
            return att;
        }
    }
    /**
     * Stores the toString text of the given style; passing null stores "null".
     */
    public void setBorderStyle(com.obnonor.nfc.types.BorderStyleType borderStyle) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(borderStyle);
            getElement().setAttribute("borderStyle",s);
        }
    }
    /**
     * Returns a String, unlike width and height, which are parsed as int. A border width such as
     * "2" is therefore never checked as a number here.
     */
    public java.lang.String getBorderWidth() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("borderWidth");
            return att;
        }
    }
    /**
     * Any text is accepted, so a value that other code later parses as a number can still be
     * written here without error.
     */
    public void setBorderWidth(java.lang.String borderWidth) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(borderWidth);
            getElement().setAttribute("borderWidth",s);
        }
    }
    /**
     * Reads the attribute named "class", not "styleClass", so a class="..." value already on the
     * element is what this method returns.
     */
    public java.lang.String getStyleClass() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("class");
            return att;
        }
    }
    /**
     * Writes the "class" attribute as well, so getStyleClass and setStyleClass always address the
     * same attribute.
     */
    public void setStyleClass(java.lang.String styleClass) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(styleClass);
            getElement().setAttribute("class",s);
        }
    }
    /**
     * Reads as true only when the stored text equals "true", ignoring case; a missing attribute
     * reads as false.
     */
    public boolean getContextPopup() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("contextPopup");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    public void setContextPopup(boolean contextPopup) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(contextPopup);
            getElement().setAttribute("contextPopup",s);
        }
    }
    /**
     * Converts the stored text through CursorType.findType, and the setter writes the type's
     * toString text.
     */
    public com.obnonor.nfc.types.CursorType getCursor() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("cursor");
            com.obnonor.nfc.types.CursorType att = com.obnonor.nfc.types.CursorType.findType(val);
            return att;
        }
    }
    public void setCursor(com.obnonor.nfc.types.CursorType cursor) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(cursor);
            getElement().setAttribute("cursor",s);
        }
    }
    /**
     * Integer.parseInt throws NumberFormatException when the text is null, empty or not a plain
     * decimal. For example "3" gives 3 and "-1" gives -1, but " 3" throws because parseInt does
     * not trim spaces.
     */
    public int getCursorIndex() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("cursorIndex");
            int att = Integer.parseInt(val);
            return att;
        }
    }
    /**
     * String.valueOf(int) writes plain decimal text with a leading minus for negatives, so -1
     * becomes "-1" and parses back to -1.
     */
    public void setCursorIndex(int cursorIndex) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(cursorIndex);
            getElement().setAttribute("cursorIndex",s);
        }
    }
    /**
     * A missing enabled attribute reads as false, so the menu reports itself as disabled until
     * setEnabled(true) has written "true".
     */
    public boolean getEnabled() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("enabled");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    /**
     * Writes only the attribute; nothing else in this class reacts to the change.
     */
    public void setEnabled(boolean enabled) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(enabled);
            getElement().setAttribute("enabled",s);
        }
    }
    /**
     * Parsed with Integer.parseInt, so the stored text must be a decimal integer or this getter
     * throws NumberFormatException.
     */
    public int getEndSelectIndex() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("endSelectIndex");
            int att = Integer.parseInt(val);
            return att;
        }
    }
    /**
     * Only this one index is written, and startTextPosition and endSelectTextPosition stay as they
     * were.
     */
    public void setEndSelectIndex(int endSelectIndex) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(endSelectIndex);
            getElement().setAttribute("endSelectIndex",s);
        }
    }
    /**
     * Parsed with Integer.parseInt in the same way as the other int properties; text such as "4.0"
     * throws.
     */
    public int getEndSelectTextPosition() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("endSelectTextPosition");
            int att = Integer.parseInt(val);
            return att;
        }
    }
    /**
     * Stores the position as decimal text, so any int value, including negative ones, reads back
     * unchanged.
     */
    public void setEndSelectTextPosition(int endSelectTextPosition) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(endSelectTextPosition);
            getElement().setAttribute("endSelectTextPosition",s);
        }
    }
    /**
     * Reads as true only for the text "true", in any case.
     */
    public boolean getFocused() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("focused");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    /**
     * Only records the flag in the element; this class does nothing else when focus is set.
     */
    public void setFocused(boolean focused) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(focused);
            getElement().setAttribute("focused",s);
        }
    }
    /**
     * A missing attribute reads as false, which is also what a stored "FALSE" or any other text
     * gives.
     */
    public boolean getFocusOnActivation() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("focusOnActivation");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    public void setFocusOnActivation(boolean focusOnActivation) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(focusOnActivation);
            getElement().setAttribute("focusOnActivation",s);
        }
    }
    /**
     * Converts the stored text through FocusSelectionPolicyType.findType.
     */
    public com.obnonor.nfc.types.FocusSelectionPolicyType getFocusSelectionPolicy() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("focusSelectionPolicy");
            com.obnonor.nfc.types.FocusSelectionPolicyType att = com.obnonor.nfc.types.FocusSelectionPolicyType.findType(val);
            return att;
        }
    }
    /**
     * Stores the toString text of the given policy, or "null" when the argument is null.
     */
    public void setFocusSelectionPolicy(com.obnonor.nfc.types.FocusSelectionPolicyType focusSelectionPolicy) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(focusSelectionPolicy);
            getElement().setAttribute("focusSelectionPolicy",s);
        }
    }
    /**
     * True only when the stored text is "true" in any case.
     */
    public boolean getFontAntiAlias() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("fontAntiAlias");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    public void setFontAntiAlias(boolean fontAntiAlias) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(fontAntiAlias);
            getElement().setAttribute("fontAntiAlias",s);
        }
    }
    /**
     * Returns false for a missing fontBold attribute, the same as an explicit "false".
     */
    public boolean getFontBold() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("fontBold");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    public void setFontBold(boolean fontBold) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(fontBold);
            getElement().setAttribute("fontBold",s);
        }
    }
    /**
     * Returned as stored, with no colour parsing.
     */
    public java.lang.String getFontColor() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("fontColor");
            return att;
        }
    }
    public void setFontColor(java.lang.String fontColor) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(fontColor);
            getElement().setAttribute("fontColor",s);
        }
    }
    /**
     * A separate attribute from fontColor; setting one leaves the other as it is.
     */
    public java.lang.String getFontColorDisabled() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("fontColorDisabled");
            return att;
        }
    }
    public void setFontColorDisabled(java.lang.String fontColorDisabled) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(fontColorDisabled);
            getElement().setAttribute("fontColorDisabled",s);
        }
    }
    /**
     * Parsed with Boolean.valueOf, so only "true" in any case reads as true.
     */
    public boolean getFontItalic() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("fontItalic");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    public void setFontItalic(boolean fontItalic) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(fontItalic);
            getElement().setAttribute("fontItalic",s);
        }
    }
    /**
     * The font name is plain text and is not checked against any list of fonts here.
     */
    public java.lang.String getFontName() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("fontName");
            return att;
        }
    }
    public void setFontName(java.lang.String fontName) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(fontName);
            getElement().setAttribute("fontName",s);
        }
    }
    /**
     * Parsed as a whole decimal int, so a stored "12" gives 12 and "12.5" throws
     * NumberFormatException.
     */
    public int getFontSize() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("fontSize");
            int att = Integer.parseInt(val);
            return att;
        }
    }
    /**
     * Stores the size as decimal text, which getFontSize parses back to the same int.
     */
    public void setFontSize(int fontSize) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(fontSize);
            getElement().setAttribute("fontSize",s);
        }
    }
    /**
     * A missing attribute reads as false.
     */
    public boolean getFontUnderline() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("fontUnderline");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    public void setFontUnderline(boolean fontUnderline) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(fontUnderline);
            getElement().setAttribute("fontUnderline",s);
        }
    }
    /**
     * Integer.parseInt accepts only values inside the int range. "2147483647" parses, but
     * "2147483648" throws NumberFormatException.
     */
    public int getHeight() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("height");
            int att = Integer.parseInt(val);
            return att;
        }
    }
    /**
     * Writes the height as decimal text; no minimum or maximum is enforced here.
     */
    public void setHeight(int height) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(height);
            getElement().setAttribute("height",s);
        }
    }
    /**
     * The id is plain text. setPopup on another component reads it through getId to build a "#id"
     * reference.
     */
    public java.lang.String getId() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("id");
            return att;
        }
    }
    /**
     * A reference such as "#oldId" that another component stored through setPopup is text, so
     * changing the id here leaves that reference pointing at the old id.
     */
    public void setId(java.lang.String id) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(id);
            getElement().setAttribute("id",s);
        }
    }
    /**
     * Reads as true only when the stored text is "true" in any case.
     */
    public boolean getIgnoreEvents() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("ignoreEvents");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    /**
     * Stores the flag as "true" or "false"; handleEvent in this class does not read it.
     */
    public void setIgnoreEvents(boolean ignoreEvents) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(ignoreEvents);
            getElement().setAttribute("ignoreEvents",s);
        }
    }
    /**
     * Image references are stored as text and returned unchanged; nothing here loads or checks
     * them.
     */
    public java.lang.String getImg() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("img");
            return att;
        }
    }
    public void setImg(java.lang.String img) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(img);
            getElement().setAttribute("img",s);
        }
    }
    /**
     * Separate attribute from img, so each image slot is set and read independently.
     */
    public java.lang.String getImgBackground() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("imgBackground");
            return att;
        }
    }
    public void setImgBackground(java.lang.String imgBackground) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(imgBackground);
            getElement().setAttribute("imgBackground",s);
        }
    }
    /**
     * Text attribute, independent of img and imgBackground.
     */
    public java.lang.String getImgDisabled() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("imgDisabled");
            return att;
        }
    }
    public void setImgDisabled(java.lang.String imgDisabled) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(imgDisabled);
            getElement().setAttribute("imgDisabled",s);
        }
    }
    /**
     * Parsed with Integer.parseInt, so a missing or non-decimal value throws
     * NumberFormatException.
     */
    public int getImgHeight() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("imgHeight");
            int att = Integer.parseInt(val);
            return att;
        }
    }
    /**
     * Stores the image height as decimal text.
     */
    public void setImgHeight(int imgHeight) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(imgHeight);
            getElement().setAttribute("imgHeight",s);
        }
    }
    /**
     * Plain text attribute returned exactly as stored.
     */
    public java.lang.String getImgHint() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("imgHint");
            return att;
        }
    }
    public void setImgHint(java.lang.String imgHint) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(imgHint);
            getElement().setAttribute("imgHint",s);
        }
    }
    /**
     * Plain text attribute, independent of the other image slots.
     */
    public java.lang.String getImgOver() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("imgOver");
            return att;
        }
    }
    public void setImgOver(java.lang.String imgOver) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(imgOver);
            getElement().setAttribute("imgOver",s);
        }
    }
    /**
     * Plain text attribute, returned unchanged.
     */
    public java.lang.String getImgPressed() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("imgPressed");
            return att;
        }
    }
    public void setImgPressed(java.lang.String imgPressed) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(imgPressed);
            getElement().setAttribute("imgPressed",s);
        }
    }
    /**
     * Parsed with Integer.parseInt, so the same rules as imgHeight apply.
     */
    public int getImgWidth() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("imgWidth");
            int att = Integer.parseInt(val);
            return att;
        }
    }
    public void setImgWidth(int imgWidth) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(imgWidth);
            getElement().setAttribute("imgWidth",s);
        }
    }
    /**
     * Kept as text rather than a number, so a margin written in any form passes through unchanged.
     */
    public java.lang.String getMargin() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("margin");
            return att;
        }
    }
    public void setMargin(java.lang.String margin) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(margin);
            getElement().setAttribute("margin",s);
        }
    }
    /**
     * Stored under "name", which is a separate attribute from "id"; findComponent in getPopup is
     * given the text after the "#", which setPopup builds from getId.
     */
    public java.lang.String getName() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("name");
            return att;
        }
    }
    public void setName(java.lang.String name) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(name);
            getElement().setAttribute("name",s);
        }
    }
    /**
     * Returns whatever the inherited store holds for ONACTIVEGAINED. handleEvent treats a null
     * result as having no listeners.
     */
    public java.util.Vector getActiveGainedListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONACTIVEGAINED);
            return v;
        }
    }
    /**
     * ONACTIVEGAINED and ONACTIVELOST both take an IActiveListener, so one listener object can be
     * added under both types and is then called for each.
     */
    public void addActiveGainedListener(com.obnonor.nfc.listeners.IActiveListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONACTIVEGAINED);	
        }
    }
    /**
     * Removes the listener only from the ONACTIVEGAINED list; a registration of the same object
     * under ONACTIVELOST stays.
     */
    public void removeActiveGainedListener(com.obnonor.nfc.listeners.IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONACTIVEGAINED);
        }
    }
    /**
     * handleEvent reads this list when the event type is ONACTIVELOST and builds an ActiveEvent
     * for it.
     */
    public java.util.Vector getActiveLostListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONACTIVELOST);
            return v;
        }
    }
    /**
     * Takes the same interface as addActiveGainedListener, so which list a listener joins depends
     * only on which add method is called.
     */
    public void addActiveLostListener(com.obnonor.nfc.listeners.IActiveListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONACTIVELOST);	
        }
    }
    public void removeActiveLostListener(com.obnonor.nfc.listeners.IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONACTIVELOST);
        }
    }
    /**
     * This list holds IBeforeActiveLostListener objects, and handleEvent passes them a
     * BeforeActiveLostEvent rather than an ActiveEvent.
     */
    public java.util.Vector getBeforeActiveLostListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONBEFOREACTIVELOST);
            return v;
        }
    }
    /**
     * The typed parameter keeps this list to IBeforeActiveLostListener, which is the cast
     * handleEvent applies to each element.
     */
    public void addBeforeActiveLostListener(com.obnonor.nfc.listeners.IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONBEFOREACTIVELOST);	
        }
    }
    public void removeBeforeActiveLostListener(com.obnonor.nfc.listeners.IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONBEFOREACTIVELOST);
        }
    }
    /**
     * handleEvent builds a ContextMenuEvent from the parameters for each listener on this list.
     */
    public java.util.Vector getContextMenuListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONCONTEXTMENU);
            return v;
        }
    }
    /**
     * The parameter type matches the IContextMenuListener cast used when ONCONTEXTMENU is
     * dispatched.
     */
    public void addContextMenuListener(com.obnonor.nfc.listeners.IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONCONTEXTMENU);	
        }
    }
    public void removeContextMenuListener(com.obnonor.nfc.listeners.IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONCONTEXTMENU);
        }
    }
    /**
     * Read by handleEvent on ONCREATE, which passes the listeners a CreateEvent.
     */
    public java.util.Vector getCreateListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONCREATE);
            return v;
        }
    }
    /**
     * Takes an ICreateListener, the type handleEvent casts to on ONCREATE.
     */
    public void addCreateListener(com.obnonor.nfc.listeners.ICreateListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONCREATE);	
        }
    }
    public void removeCreateListener(com.obnonor.nfc.listeners.ICreateListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONCREATE);
        }
    }
    /**
     * Double click uses IMouseListener and MouseEvent, like the mouse down, drag, move, out, over
     * and up events.
     */
    public java.util.Vector getDoubleClickListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONDOUBLECLICK);
            return v;
        }
    }
    /**
     * The same IMouseListener can be added here and under any of the mouse event types; each
     * registration is a separate list entry.
     */
    public void addDoubleClickListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONDOUBLECLICK);	
        }
    }
    public void removeDoubleClickListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONDOUBLECLICK);
        }
    }
    /**
     * ONKEYCHAR, ONKEYDOWN and ONKEYUP all use IKeyListener and KeyEvent, so the event object
     * alone does not say which of the three lists made the call.
     */
    public java.util.Vector getKeyCharListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONKEYCHAR);
            return v;
        }
    }
    /**
     * Adds to the ONKEYCHAR list only.
     */
    public void addKeyCharListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONKEYCHAR);	
        }
    }
    public void removeKeyCharListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONKEYCHAR);
        }
    }
    /**
     * Read on ONKEYDOWN, which builds a new KeyEvent from the same parameters.
     */
    public java.util.Vector getKeyDownListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONKEYDOWN);
            return v;
        }
    }
    /**
     * Adds to the ONKEYDOWN list only; the key char and key up lists are not touched.
     */
    public void addKeyDownListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONKEYDOWN);	
        }
    }
    public void removeKeyDownListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONKEYDOWN);
        }
    }
    /**
     * Read on ONKEYUP.
     */
    public java.util.Vector getKeyUpListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONKEYUP);
            return v;
        }
    }
    /**
     * Adds to the ONKEYUP list only.
     */
    public void addKeyUpListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONKEYUP);	
        }
    }
    public void removeKeyUpListener(com.obnonor.nfc.listeners.IKeyListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONKEYUP);
        }
    }
    /**
     * Read on ONMOUSEDOWN, which passes the listeners a MouseEvent.
     */
    public java.util.Vector getMouseDownListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONMOUSEDOWN);
            return v;
        }
    }
    /**
     * Adds to the ONMOUSEDOWN list only.
     */
    public void addMouseDownListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEDOWN);	
        }
    }
    public void removeMouseDownListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEDOWN);
        }
    }
    /**
     * Read on ONMOUSEDRAG.
     */
    public java.util.Vector getMouseDragListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONMOUSEDRAG);
            return v;
        }
    }
    /**
     * Adds to the ONMOUSEDRAG list only.
     */
    public void addMouseDragListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEDRAG);	
        }
    }
    public void removeMouseDragListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEDRAG);
        }
    }
    /**
     * Read on ONMOUSEMOVE.
     */
    public java.util.Vector getMouseMoveListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONMOUSEMOVE);
            return v;
        }
    }
    /**
     * Adds to the ONMOUSEMOVE list only.
     */
    public void addMouseMoveListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEMOVE);	
        }
    }
    public void removeMouseMoveListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEMOVE);
        }
    }
    /**
     * Read on ONMOUSEOUT.
     */
    public java.util.Vector getMouseOutListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONMOUSEOUT);
            return v;
        }
    }
    /**
     * Adds to the ONMOUSEOUT list only.
     */
    public void addMouseOutListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEOUT);	
        }
    }
    public void removeMouseOutListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEOUT);
        }
    }
    /**
     * Read on ONMOUSEOVER.
     */
    public java.util.Vector getMouseOverListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONMOUSEOVER);
            return v;
        }
    }
    /**
     * Adds to the ONMOUSEOVER list only.
     */
    public void addMouseOverListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEOVER);	
        }
    }
    public void removeMouseOverListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEOVER);
        }
    }
    /**
     * Read on ONMOUSEUP, the last type handleEvent checks before handing an event to Component.
     */
    public java.util.Vector getMouseUpListeners() {
        synchronized (getDomLockObject()) {
            java.util.Vector v = getEventListeners(com.obnonor.nfc.types.EventType.ONMOUSEUP);
            return v;
        }
    }
    /**
     * Adds to the ONMOUSEUP list only.
     */
    public void addMouseUpListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEUP);	
        }
    }
    public void removeMouseUpListener(com.obnonor.nfc.listeners.IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener,com.obnonor.nfc.types.EventType.ONMOUSEUP);
        }
    }
    /**
     * Turns the stored "#id" reference back into a component. For example, "#menu1" is cut to
     * "menu1" and passed to findComponent, whose result, possibly null, is returned.
     */
    public com.obnonor.nfc.components.Component getPopup() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String loc = el.getAttribute("popup");
            // A null attribute or the bare text "#" (length 1) yields null without a lookup.
            // substring(1) drops the first character whatever it is, so the stored text is
            // expected to start with "#".
            if (loc != null && loc.length() > 1) {
                return findComponent(loc.substring(1));
            }
            return null;
        }
    }
    /**
     * Stores a reference by id rather than the component itself, so getPopup finds the target
     * again through findComponent at read time.
     */
    public void setPopup(com.obnonor.nfc.components.Component popup) {
        synchronized (getDomLockObject()) {
            // The popup argument must be non-null, or popup.getId() throws NullPointerException
            // before anything is written. An id of "menu1" is stored as "#menu1".
            String s = ("#"+popup.getId());
            getElement().setAttribute("popup",s);
        }
    }
    /**
     * A separate flag from visible; each reads as true only when its own attribute is "true".
     */
    public boolean getPopupVisible() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("popupVisible");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    /**
     * Writes only popupVisible; the visible attribute is not changed.
     */
    public void setPopupVisible(boolean popupVisible) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(popupVisible);
            getElement().setAttribute("popupVisible",s);
        }
    }
    /**
     * Reads as true only when the stored text is "true" in any case.
     */
    public boolean getRichText() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("richText");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    public void setRichText(boolean richText) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(richText);
            getElement().setAttribute("richText",s);
        }
    }
    /**
     * A missing attribute reads as false.
     */
    public boolean getSelectable() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("selectable");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    public void setSelectable(boolean selectable) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(selectable);
            getElement().setAttribute("selectable",s);
        }
    }
    /**
     * Selection colours are plain text, independent of bgColor and fontColor.
     */
    public java.lang.String getSelectedBackgroundColor() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("selectedBackgroundColor");
            return att;
        }
    }
    public void setSelectedBackgroundColor(java.lang.String selectedBackgroundColor) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(selectedBackgroundColor);
            getElement().setAttribute("selectedBackgroundColor",s);
        }
    }
    /**
     * Plain text, returned exactly as written.
     */
    public java.lang.String getSelectedFontColor() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("selectedFontColor");
            return att;
        }
    }
    public void setSelectedFontColor(java.lang.String selectedFontColor) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(selectedFontColor);
            getElement().setAttribute("selectedFontColor",s);
        }
    }
    /**
     * Kept as text and not converted to any type here.
     */
    public java.lang.String getSelectedStyle() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("selectedStyle");
            return att;
        }
    }
    public void setSelectedStyle(java.lang.String selectedStyle) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(selectedStyle);
            getElement().setAttribute("selectedStyle",s);
        }
    }
    /**
     * Returned as stored. setSelectedText writes only this attribute, so the selection index and
     * position attributes keep their values.
     */
    public java.lang.String getSelectedText() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("selectedText");
            return att;
        }
    }
    public void setSelectedText(java.lang.String selectedText) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(selectedText);
            getElement().setAttribute("selectedText",s);
        }
    }
    /**
     * The shortcut text is stored without parsing, so no key format is checked here.
     */
    public java.lang.String getShortcut() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("shortcut");
            return att;
        }
    }
    public void setShortcut(java.lang.String shortcut) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(shortcut);
            getElement().setAttribute("shortcut",s);
        }
    }
    /**
     * Separate from shortcut; each is set and read independently.
     */
    public java.lang.String getShortcutText() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("shortcutText");
            return att;
        }
    }
    public void setShortcutText(java.lang.String shortcutText) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(shortcutText);
            getElement().setAttribute("shortcutText",s);
        }
    }
    /**
     * Parsed with Integer.parseInt, so a missing or non-decimal value throws
     * NumberFormatException.
     */
    public int getStartTextPosition() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("startTextPosition");
            int att = Integer.parseInt(val);
            return att;
        }
    }
    public void setStartTextPosition(int startTextPosition) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(startTextPosition);
            getElement().setAttribute("startTextPosition",s);
        }
    }
    /**
     * Returns the text attribute as stored; after setText(null) it returns "null".
     */
    public java.lang.String getText() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("text");
            return att;
        }
    }
    public void setText(java.lang.String text) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(text);
            getElement().setAttribute("text",s);
        }
    }
    /**
     * Uses AlignHorizontalType like alignHorizontal, but reads its own textPlacementHorizontal
     * attribute.
     */
    public com.obnonor.nfc.types.AlignHorizontalType getTextPlacementHorizontal() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("textPlacementHorizontal");
            com.obnonor.nfc.types.AlignHorizontalType att = com.obnonor.nfc.types.AlignHorizontalType.findType(val);
            return att;
        }
    }
    /**
     * Writes only textPlacementHorizontal; alignHorizontal is left as it is.
     */
    public void setTextPlacementHorizontal(com.obnonor.nfc.types.AlignHorizontalType textPlacementHorizontal) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(textPlacementHorizontal);
            getElement().setAttribute("textPlacementHorizontal",s);
        }
    }
    /**
     * Uses AlignVerticalType through the textPlacementVertical attribute.
     */
    public com.obnonor.nfc.types.AlignVerticalType getTextPlacementVertical() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("textPlacementVertical");
            com.obnonor.nfc.types.AlignVerticalType att = com.obnonor.nfc.types.AlignVerticalType.findType(val);
            return att;
        }
    }
    public void setTextPlacementVertical(com.obnonor.nfc.types.AlignVerticalType textPlacementVertical) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(textPlacementVertical);
            getElement().setAttribute("textPlacementVertical",s);
        }
    }
    /**
     * Converts the stored text through TextSelectionPolicyType.findType.
     */
    public com.obnonor.nfc.types.TextSelectionPolicyType getTextSelectionPolicy() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("textSelectionPolicy");
            com.obnonor.nfc.types.TextSelectionPolicyType att = com.obnonor.nfc.types.TextSelectionPolicyType.findType(val);
            return att;
        }
    }
    public void setTextSelectionPolicy(com.obnonor.nfc.types.TextSelectionPolicyType textSelectionPolicy) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(textSelectionPolicy);
            getElement().setAttribute("textSelectionPolicy",s);
        }
    }
    /**
     * Plain text attribute returned unchanged.
     */
    public java.lang.String getTooltip() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            java.lang.String att = el.getAttribute("tooltip");
            return att;
        }
    }
    public void setTooltip(java.lang.String tooltip) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(tooltip);
            getElement().setAttribute("tooltip",s);
        }
    }
    /**
     * A missing visible attribute reads as false.
     */
    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("visible");
            boolean att = Boolean.valueOf(val).booleanValue();
            return att;
        }
    }
    public void setVisible(boolean visible) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(visible);
            getElement().setAttribute("visible",s);
        }
    }
    /**
     * Parsed with Integer.parseInt; a stored "100" gives 100.
     */
    public int getWidth() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("width");
            int att = Integer.parseInt(val);
            return att;
        }
    }
    public void setWidth(int width) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(width);
            getElement().setAttribute("width",s);
        }
    }
    /**
     * The x coordinate is parsed like the other ints, so a negative such as "-5" reads back as -5.
     */
    public int getX() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("x");
            int att = Integer.parseInt(val);
            return att;
        }
    }
    public void setX(int x) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(x);
            getElement().setAttribute("x",s);
        }
    }
    /**
     * Same parsing as getX, through the "y" attribute.
     */
    public int getY() {
        synchronized (getDomLockObject()) {
            com.obnonor.xml.Element el = this.getElement();
            String val = el.getAttribute("y");
            int att = Integer.parseInt(val);
            return att;
        }
    }
    public void setY(int y) {
        synchronized (getDomLockObject()) {
            String s = String.valueOf(y);
            getElement().setAttribute("y",s);
        }
    }
    /**
     * Filters getChildren() with instanceof and keeps the child order. For children [MenuItem A,
     * Menu B, MenuItem C] the result is [A, C]. instanceof also matches subclasses of MenuItem.
     */
    public com.obnonor.nfc.components.MenuItem[] getMenuItems() {
        // Declared outside the synchronized block so the result can be returned after the lock is
        // released.
        com.obnonor.nfc.components.MenuItem[] arr = null;
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.Component[] comps = getChildren();
            if (comps != null) {
                java.util.Vector v = new java.util.Vector();
                for (int i = 0; i < comps.length; i++) {
                    if (comps[i] instanceof com.obnonor.nfc.components.MenuItem) {
                        v.addElement(comps[i]);
                    }
                }
                // Returns null rather than an empty array when no child matches, so callers must
                // check for null before reading the length.
                if (v.size() > 0) {
                    arr = new com.obnonor.nfc.components.MenuItem[v.size()];
                    for (int i = 0; i < arr.length; i++) {
                        Object o = v.elementAt(i);
                        arr[i] = (com.obnonor.nfc.components.MenuItem) o;
                    }
                }
            }
        }
        return arr;
    }
    /**
     * The index counts menu items only, not all children. With [MenuItem A, Menu B, MenuItem C],
     * index 1 gives C. It throws NullPointerException when there are no items and
     * ArrayIndexOutOfBoundsException when the index is out of range.
     */
    public com.obnonor.nfc.components.MenuItem getMenuItem(int index) {
        synchronized (getDomLockObject()) {
            // getMenuItems locks the same object again, which Java monitors allow from the thread
            // that already holds them.
            com.obnonor.nfc.components.MenuItem[] items = getMenuItems();
            return items[index];
        }
    }
    /**
     * Takes the filtered array first and then removes each entry, so removals do not shift a list
     * while it is being walked. Other kinds of child stay.
     */
    public void removeAllMenuItems() {
        synchronized (getDomLockObject()) {
            // The null check covers a menu with no menu items, where getMenuItems returns null.
            com.obnonor.nfc.components.Component[] comps = getMenuItems();
            if (comps != null) {
                for (int i = 0; i < comps.length; i++) {
                    super.remove(comps[i]);
                }
            }
        }
    }
    /**
     * Uses the same item-only index as getMenuItem, so the same exceptions apply when no items
     * exist or the index is out of range.
     */
    public void removeMenuItem(int index) {
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.MenuItem menuItem = null;
            menuItem = getMenuItems()[index];
            super.remove(menuItem);
        }
    }
    /**
     * Delegates to Component.add. The new item's position in getMenuItems follows wherever add
     * places it in the child list.
     */
    public void addMenuItem(com.obnonor.nfc.components.MenuItem menuItem) {
        synchronized (getDomLockObject()) {
            super.add(menuItem);
        }
    }
    /**
     * Removes by reference through Component.remove.
     */
    public void removeMenuItem(com.obnonor.nfc.components.MenuItem menuItem) {
        synchronized (getDomLockObject()) {
            super.remove(menuItem);
        }
    }
    /**
     * Same filter as getMenuItems but for Menu children. It returns null when none match, and the
     * array keeps child order.
     */
    public com.obnonor.nfc.components.Menu[] getMenus() {
        com.obnonor.nfc.components.Menu[] arr = null;
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.Component[] comps = getChildren();
            if (comps != null) {
                java.util.Vector v = new java.util.Vector();
                for (int i = 0; i < comps.length; i++) {
                    if (comps[i] instanceof com.obnonor.nfc.components.Menu) {
                        v.addElement(comps[i]);
                    }
                }
                if (v.size() > 0) {
                    arr = new com.obnonor.nfc.components.Menu[v.size()];
                    for (int i = 0; i < arr.length; i++) {
                        Object o = v.elementAt(i);
                        arr[i] = (com.obnonor.nfc.components.Menu) o;
                    }
                }
            }
        }
        return arr;
    }
    /**
     * The index counts Menu children only and throws as getMenuItem does on a null array or an
     * out-of-range index.
     */
    public com.obnonor.nfc.components.Menu getMenu(int index) {
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.Menu[] items = getMenus();
            return items[index];
        }
    }
    /**
     * Snapshots the menus first and then removes each one, leaving other kinds of child in place.
     */
    public void removeAllMenus() {
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.Component[] comps = getMenus();
            if (comps != null) {
                for (int i = 0; i < comps.length; i++) {
                    super.remove(comps[i]);
                }
            }
        }
    }
    /**
     * Looks up the menu by menu-only index, then removes it by reference.
     */
    public void removeMenu(int index) {
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.Menu menu = null;
            menu = getMenus()[index];
            super.remove(menu);
        }
    }
    /**
     * Delegates placement to Component.add.
     */
    public void addMenu(com.obnonor.nfc.components.Menu menu) {
        synchronized (getDomLockObject()) {
            super.add(menu);
        }
    }
    /**
     * Removes by reference through Component.remove.
     */
    public void removeMenu(com.obnonor.nfc.components.Menu menu) {
        synchronized (getDomLockObject()) {
            super.remove(menu);
        }
    }
    /**
     * Filters children for HorizontalSeparator in child order and returns null rather than an
     * empty array when none match.
     */
    public com.obnonor.nfc.components.HorizontalSeparator[] getHorizontalSeparators() {
        com.obnonor.nfc.components.HorizontalSeparator[] arr = null;
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.Component[] comps = getChildren();
            if (comps != null) {
                java.util.Vector v = new java.util.Vector();
                for (int i = 0; i < comps.length; i++) {
                    if (comps[i] instanceof com.obnonor.nfc.components.HorizontalSeparator) {
                        v.addElement(comps[i]);
                    }
                }
                if (v.size() > 0) {
                    arr = new com.obnonor.nfc.components.HorizontalSeparator[v.size()];
                    for (int i = 0; i < arr.length; i++) {
                        Object o = v.elementAt(i);
                        arr[i] = (com.obnonor.nfc.components.HorizontalSeparator) o;
                    }
                }
            }
        }
        return arr;
    }
    /**
     * The index counts separators only. It throws NullPointerException when there are none and
     * ArrayIndexOutOfBoundsException when the index is out of range.
     */
    public com.obnonor.nfc.components.HorizontalSeparator getHorizontalSeparator(int index) {
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.HorizontalSeparator[] items = getHorizontalSeparators();
            return items[index];
        }
    }
    /**
     * Removes every separator from a snapshot array; menus and items stay.
     */
    public void removeAllHorizontalSeparators() {
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.Component[] comps = getHorizontalSeparators();
            if (comps != null) {
                for (int i = 0; i < comps.length; i++) {
                    super.remove(comps[i]);
                }
            }
        }
    }
    /**
     * Uses the separator-only index from getHorizontalSeparators.
     */
    public void removeHorizontalSeparator(int index) {
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.HorizontalSeparator horizontalSeparator = null;
            horizontalSeparator = getHorizontalSeparators()[index];
            super.remove(horizontalSeparator);
        }
    }
    /**
     * Delegates to Component.add like the other add methods.
     */
    public void addHorizontalSeparator(com.obnonor.nfc.components.HorizontalSeparator horizontalSeparator) {
        synchronized (getDomLockObject()) {
            super.add(horizontalSeparator);
        }
    }
    /**
     * Removes by reference.
     */
    public void removeHorizontalSeparator(com.obnonor.nfc.components.HorizontalSeparator horizontalSeparator) {
        synchronized (getDomLockObject()) {
            super.remove(horizontalSeparator);
        }
    }
    /**
     * Filters children for CheckBoxMenuItem, in child order, and returns null when none match.
     */
    public com.obnonor.nfc.components.CheckBoxMenuItem[] getCheckBoxMenuItems() {
        com.obnonor.nfc.components.CheckBoxMenuItem[] arr = null;
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.Component[] comps = getChildren();
            if (comps != null) {
                java.util.Vector v = new java.util.Vector();
                for (int i = 0; i < comps.length; i++) {
                    if (comps[i] instanceof com.obnonor.nfc.components.CheckBoxMenuItem) {
                        v.addElement(comps[i]);
                    }
                }
                if (v.size() > 0) {
                    arr = new com.obnonor.nfc.components.CheckBoxMenuItem[v.size()];
                    for (int i = 0; i < arr.length; i++) {
                        Object o = v.elementAt(i);
                        arr[i] = (com.obnonor.nfc.components.CheckBoxMenuItem) o;
                    }
                }
            }
        }
        return arr;
    }
    /**
     * The index counts check box menu items only, with the same exceptions as getMenuItem.
     */
    public com.obnonor.nfc.components.CheckBoxMenuItem getCheckBoxMenuItem(int index) {
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.CheckBoxMenuItem[] items = getCheckBoxMenuItems();
            return items[index];
        }
    }
    /**
     * Removes every check box menu item from a snapshot array.
     */
    public void removeAllCheckBoxMenuItems() {
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.Component[] comps = getCheckBoxMenuItems();
            if (comps != null) {
                for (int i = 0; i < comps.length; i++) {
                    super.remove(comps[i]);
                }
            }
        }
    }
    /**
     * Uses the index from getCheckBoxMenuItems.
     */
    public void removeCheckBoxMenuItem(int index) {
        synchronized (getDomLockObject()) {
            com.obnonor.nfc.components.CheckBoxMenuItem checkBoxMenuItem = null;
            checkBoxMenuItem = getCheckBoxMenuItems()[index];
            super.remove(checkBoxMenuItem);
        }
    }
    /**
     * Delegates to Component.add.
     */
    public void addCheckBoxMenuItem(com.obnonor.nfc.components.CheckBoxMenuItem checkBoxMenuItem) {
        synchronized (getDomLockObject()) {
            super.add(checkBoxMenuItem);
        }
    }
    /**
     * Removes by reference.
     */
    public void removeCheckBoxMenuItem(com.obnonor.nfc.components.CheckBoxMenuItem checkBoxMenuItem) {
        synchronized (getDomLockObject()) {
            super.remove(checkBoxMenuItem);
        }
    }
    /**
     * Dispatches one incoming event to this menu's listeners. The method takes no lock itself;
     * each get...Listeners call holds the DOM lock only while fetching its list.
     */
    public void handleEvent(com.obnonor.nfc.components.Application app, com.obnonor.nfc.events.IEventParameters eventParameters) {
        java.util.Vector v = null;
        // The "event" parameter names the type. Each comparison below uses ==, so findType must
        // return the shared EventType constants for a match.
        com.obnonor.nfc.types.EventType eventType = com.obnonor.nfc.types.EventType.findType(eventParameters.getParameter("event"));
        
        // Active gained and active lost build the same ActiveEvent class and cast to the same
        // IActiveListener, and differ only in which list is read.
        if (eventType == com.obnonor.nfc.types.EventType.ONACTIVEGAINED) {
            v = getActiveGainedListeners();
            // A handled type with a null list returns at once. These fifteen types never reach
            // super.handleEvent, even when nothing listens.
            if (v == null) {
                return;
            } else {
                // One event object is built per dispatch and passed to every listener in turn, so
                // a listener that changes it affects those called after it.
                com.obnonor.nfc.events.ActiveEvent event = new com.obnonor.nfc.events.ActiveEvent(eventParameters, app);
                // Listeners are called in list order, and an exception from one stops the loop, so
                // later listeners on the list are not called.
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IActiveListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONACTIVELOST) {
            v = getActiveLostListeners();
            if (v == null) {
                return;
            } else {
                com.obnonor.nfc.events.ActiveEvent event = new com.obnonor.nfc.events.ActiveEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IActiveListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONBEFOREACTIVELOST) {
            v = getBeforeActiveLostListeners();
            if (v == null) {
                return;
            } else {
                // Before active lost has its own event and listener types; a mismatched object in
                // this list would fail the cast here with ClassCastException.
                com.obnonor.nfc.events.BeforeActiveLostEvent event = new com.obnonor.nfc.events.BeforeActiveLostEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IBeforeActiveLostListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONCONTEXTMENU) {
            v = getContextMenuListeners();
            if (v == null) {
                return;
            } else {
                // Builds a ContextMenuEvent from the same parameters and app.
                com.obnonor.nfc.events.ContextMenuEvent event = new com.obnonor.nfc.events.ContextMenuEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IContextMenuListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONCREATE) {
            v = getCreateListeners();
            if (v == null) {
                return;
            } else {
                // Builds a CreateEvent for the ONCREATE listeners.
                com.obnonor.nfc.events.CreateEvent event = new com.obnonor.nfc.events.CreateEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.ICreateListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONDOUBLECLICK) {
            v = getDoubleClickListeners();
            if (v == null) {
                return;
            } else {
                // Double click shares MouseEvent with the other mouse types handled below.
                com.obnonor.nfc.events.MouseEvent event = new com.obnonor.nfc.events.MouseEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IMouseListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONKEYCHAR) {
            v = getKeyCharListeners();
            if (v == null) {
                return;
            } else {
                // ONKEYCHAR, ONKEYDOWN and ONKEYUP each build a new KeyEvent and differ only in
                // which list is read.
                com.obnonor.nfc.events.KeyEvent event = new com.obnonor.nfc.events.KeyEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IKeyListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONKEYDOWN) {
            v = getKeyDownListeners();
            if (v == null) {
                return;
            } else {
                com.obnonor.nfc.events.KeyEvent event = new com.obnonor.nfc.events.KeyEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IKeyListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONKEYUP) {
            v = getKeyUpListeners();
            if (v == null) {
                return;
            } else {
                com.obnonor.nfc.events.KeyEvent event = new com.obnonor.nfc.events.KeyEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IKeyListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEDOWN) {
            v = getMouseDownListeners();
            if (v == null) {
                return;
            } else {
                // The mouse down, drag, move, out, over and up branches repeat this pattern, each
                // reading its own list and building a new MouseEvent.
                com.obnonor.nfc.events.MouseEvent event = new com.obnonor.nfc.events.MouseEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IMouseListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEDRAG) {
            v = getMouseDragListeners();
            if (v == null) {
                return;
            } else {
                com.obnonor.nfc.events.MouseEvent event = new com.obnonor.nfc.events.MouseEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IMouseListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEMOVE) {
            v = getMouseMoveListeners();
            if (v == null) {
                return;
            } else {
                com.obnonor.nfc.events.MouseEvent event = new com.obnonor.nfc.events.MouseEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IMouseListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEOUT) {
            v = getMouseOutListeners();
            if (v == null) {
                return;
            } else {
                com.obnonor.nfc.events.MouseEvent event = new com.obnonor.nfc.events.MouseEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IMouseListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEOVER) {
            v = getMouseOverListeners();
            if (v == null) {
                return;
            } else {
                com.obnonor.nfc.events.MouseEvent event = new com.obnonor.nfc.events.MouseEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IMouseListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEUP) {
            v = getMouseUpListeners();
            if (v == null) {
                return;
            } else {
                com.obnonor.nfc.events.MouseEvent event = new com.obnonor.nfc.events.MouseEvent(eventParameters, app);
                for (int i = 0; i < v.size(); i++) {
                    ((com.obnonor.nfc.listeners.IMouseListener) v.elementAt(i)).processEvent(event);
                }
                return;
            }
        } else {
            // Any type not identical to one of the fifteen constants above, including whatever
            // findType returns for an unknown name, is handed to Component.
            super.handleEvent(app,eventParameters);
        }
    }
}
