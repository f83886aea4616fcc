/*
 * Models a table column as an XML element: each property is one attribute of that element,
 * converted on the way out by Boolean.valueOf, Integer.parseInt or a type's findType, and written
 * back as text. References to other components, the editor and the popup, are stored as "#"
 * followed by the target's id and resolved again through findComponent. A Header child, if
 * present, is located among the children and either replaced in place or appended. Every accessor
 * synchronizes on getDomLockObject, and handleEvent delivers create events to registered listeners
 * while passing other types to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.DataType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.SortType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class Column extends Component {
    /**
     * Wraps an existing element; all properties below operate on its attributes without copying
     * them.
     */
    Column(Element element) {
        super.setElement(element);
    }

    public Column() {
        // A new column starts from a fresh element named "column" made by Component.createElement.
        this(Component.createElement("column"));
    }

    public AlignHorizontalType getAlignHorizontal() {
        synchronized (getDomLockObject()) {
            // Stored text is turned back into an AlignHorizontalType by findType; what it returns
            // for absent or unknown text is up to that type.
            String value = getElement().getAttribute("alignHorizontal");
            return AlignHorizontalType.findType(value);
        }
    }

    public void setAlignHorizontal(AlignHorizontalType alignHorizontal) {
        synchronized (getDomLockObject()) {
            String value = null;
            // The enum is stored as its toString text; null removes the attribute so that the
            // getter falls back to whatever findType gives for a missing value.
            if (alignHorizontal != null) value = String.valueOf(alignHorizontal);
            if (value != null) getElement().setAttribute("alignHorizontal", value);
            else
                getElement().removeAttribute("alignHorizontal");
        }
    }

    public AlignVerticalType getAlignVertical() {
        synchronized (getDomLockObject()) {
            String value = getElement().getAttribute("alignVertical");
            // Same scheme as horizontal alignment: attribute text resolved by
            // AlignVerticalType.findType.
            return AlignVerticalType.findType(value);
        }
    }

    public void setAlignVertical(AlignVerticalType alignVertical) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (alignVertical != null) value = String.valueOf(alignVertical);
            if (value != null) getElement().setAttribute("alignVertical", value);
            else
                getElement().removeAttribute("alignVertical");
        }
    }

    public String getBgColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("bgColor");
        }
    }

    public void setBgColor(String bgColor) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (bgColor != null) value = String.valueOf(bgColor);
            // Colour text is stored as given, with no format check; null deletes the attribute.
            if (value != null) getElement().setAttribute("bgColor", value);
            else
                getElement().removeAttribute("bgColor");
        }
    }


    public String getStyleClass() {
        synchronized (getDomLockObject()) {
            // The style class is kept under the attribute name "class", not "styleClass".
            return getElement().getAttribute("class");
        }
    }

    public void setStyleClass(String styleClass) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (styleClass != null) value = String.valueOf(styleClass);
            if (value != null) getElement().setAttribute("class", value);
            else
                getElement().removeAttribute("class");
        }
    }


    public DataType getDataType() {
        synchronized (getDomLockObject()) {
            String value = getElement().getAttribute("dataType");
            // The data type is read back from its text form through DataType.findType.
            return DataType.findType(value);
        }
    }

    public void setDataType(DataType dataType) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (dataType != null) value = String.valueOf(dataType);
            if (value != null) getElement().setAttribute("dataType", value);
            else
                getElement().removeAttribute("dataType");
        }
    }

    public boolean getEditable() {
        synchronized (getDomLockObject()) {
            // Absent or non-"true" text reads as false, so a cleared flag and an explicit false
            // look the same to callers.
            return Boolean.valueOf(getElement().getAttribute("editable")).booleanValue();
        }
    }

    public void setEditable(boolean editable) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(editable);
            // Always writes "true" or "false"; clearEditable is the only way to drop the
            // attribute.
            getElement().setAttribute("editable", value);
        }
    }

    public void clearEditable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("editable");
        }
    }

    public Component getEditor() {
        synchronized (getDomLockObject()) {
            String value = getElement().getAttribute("editor");
            // A reference needs at least two characters, the leading marker plus one id character;
            // the first character is dropped without being checked. Example: "#ed1" gives
            // findComponent("ed1"), while "#" alone or an absent attribute gives null.
            if (value != null && value.length() > 1)
                return findComponent(value.substring(1));
            else
                return null;
        }
    }

    public void setEditor(Component editor) {
        synchronized (getDomLockObject()) {
            // The editor must be non-null, because getId is called on it. Example: an editor with
            // id "ed1" is stored as "#ed1".
            String value = "#" + editor.getId();
            getElement().setAttribute("editor", value);
        }
    }

    public void clearEditor() {
        synchronized (getDomLockObject()) {
            // Removing the attribute makes getEditor return null.
            getElement().removeAttribute("editor");
        }
    }

    public boolean getFontAntiAlias() {
        synchronized (getDomLockObject()) {
            // The font flags below all follow the same boolean rule: only "true" in any case reads
            // as true.
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
    }

    public void setFontAntiAlias(boolean fontAntiAlias) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(fontAntiAlias);
            getElement().setAttribute("fontAntiAlias", value);
        }
    }

    public void clearFontAntiAlias() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontAntiAlias");
        }
    }

    public boolean getFontBold() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
        }
    }

    public void setFontBold(boolean fontBold) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(fontBold);
            getElement().setAttribute("fontBold", value);
        }
    }

    public void clearFontBold() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontBold");
        }
    }

    public String getFontColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("fontColor");
        }
    }

    public void setFontColor(String fontColor) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (fontColor != null) value = String.valueOf(fontColor);
            // Font colour text is stored unchanged; null removes it.
            if (value != null) getElement().setAttribute("fontColor", value);
            else
                getElement().removeAttribute("fontColor");
        }
    }

    public boolean getFontItalic() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
        }
    }

    public void setFontItalic(boolean fontItalic) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(fontItalic);
            getElement().setAttribute("fontItalic", value);
        }
    }

    public void clearFontItalic() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontItalic");
        }
    }

    public String getFontName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("fontName");
        }
    }

    public void setFontName(String fontName) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (fontName != null) value = String.valueOf(fontName);
            // The font name is passed through as text; null removes it.
            if (value != null) getElement().setAttribute("fontName", value);
            else
                getElement().removeAttribute("fontName");
        }
    }

    public int getFontSize() {
        synchronized (getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException when the text is not a decimal
            // integer, so a cleared size cannot be read back as a number. Example: "12" gives 12.
            return Integer.parseInt(getElement().getAttribute("fontSize"));
        }
    }

    public void setFontSize(int fontSize) {
        synchronized (getDomLockObject()) {
            // Any int is written as decimal text with no range check, for example -3 becomes "-3".
            String value = String.valueOf(fontSize);
            getElement().setAttribute("fontSize", value);
        }
    }

    public void clearFontSize() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontSize");
        }
    }

    public boolean getFontUnderline() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
        }
    }

    public void setFontUnderline(boolean fontUnderline) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(fontUnderline);
            getElement().setAttribute("fontUnderline", value);
        }
    }

    public void clearFontUnderline() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontUnderline");
        }
    }

    public String getId() {
        synchronized (getDomLockObject()) {
            // Another component that refers to this column uses this value after the "#" marker.
            return getElement().getAttribute("id");
        }
    }

    public void setId(String id) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (id != null) value = String.valueOf(id);
            // A null id removes the attribute, after which a reference built from this column's
            // getId would not name it.
            if (value != null) getElement().setAttribute("id", value);
            else
                getElement().removeAttribute("id");
        }
    }

    public String getImgBackground() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("imgBackground");
        }
    }

    public void setImgBackground(String imgBackground) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (imgBackground != null) value = String.valueOf(imgBackground);
            if (value != null) getElement().setAttribute("imgBackground", value);
            else
                getElement().removeAttribute("imgBackground");
        }
    }

    public Vector getCreateListeners() {
        synchronized (getDomLockObject()) {
            // ONCREATE listeners are fetched under the lock; handleEvent then calls them outside
            // it.
            return getEventListeners(EventType.ONCREATE);
        }
    }

    public void addCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCREATE);
        }
    }


    public void removeCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    public Component getPopup() {
        synchronized (getDomLockObject()) {
            String value = getElement().getAttribute("popup");
            // Resolved like the editor: the first character is stripped and the rest is looked up
            // with findComponent; text shorter than two characters gives null.
            if (value != null && value.length() > 1)
                return findComponent(value.substring(1));
            else
                return null;
        }
    }

    public void setPopup(Component popup) {
        synchronized (getDomLockObject()) {
            // The popup must be non-null; for example a popup with id "menu" is stored as "#menu".
            String value = "#" + popup.getId();
            getElement().setAttribute("popup", value);
        }
    }

    public void clearPopup() {
        synchronized (getDomLockObject()) {
            // Removing the reference makes getPopup return null.
            getElement().removeAttribute("popup");
        }
    }

    public boolean getPopupVisible() {
        synchronized (getDomLockObject()) {
            // Reads as false unless the attribute text equals "true" ignoring case.
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }

    public void setPopupVisible(boolean popupVisible) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(popupVisible);
            getElement().setAttribute("popupVisible", value);
        }
    }

    public void clearPopupVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("popupVisible");
        }
    }

    public boolean getSelected() {
        synchronized (getDomLockObject()) {
            // The selected flag uses the same boolean rule, and clearSelected removes it.
            return Boolean.valueOf(getElement().getAttribute("selected")).booleanValue();
        }
    }

    public void setSelected(boolean selected) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(selected);
            getElement().setAttribute("selected", value);
        }
    }

    public void clearSelected() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("selected");
        }
    }


    public SortType getSort() {
        synchronized (getDomLockObject()) {
            String value = getElement().getAttribute("sort");
            // The sort setting is resolved by SortType.findType from its stored text.
            return SortType.findType(value);
        }
    }

    public void setSort(SortType sort) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (sort != null) value = String.valueOf(sort);
            // Null deletes the sort attribute, and any other SortType is written as its toString
            // text.
            if (value != null) getElement().setAttribute("sort", value);
            else
                getElement().removeAttribute("sort");
        }
    }

    public boolean getSortable() {
        synchronized (getDomLockObject()) {
            // The sortable flag reads false when absent.
            return Boolean.valueOf(getElement().getAttribute("sortable")).booleanValue();
        }
    }

    public void setSortable(boolean sortable) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(sortable);
            getElement().setAttribute("sortable", value);
        }
    }

    public void clearSortable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("sortable");
        }
    }

    public int getSortDepth() {
        synchronized (getDomLockObject()) {
            // Like the font size, parsing throws NumberFormatException when the attribute holds no
            // integer text.
            return Integer.parseInt(getElement().getAttribute("sortDepth"));
        }
    }

    public void setSortDepth(int sortDepth) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(sortDepth);
            getElement().setAttribute("sortDepth", value);
        }
    }

    public void clearSortDepth() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("sortDepth");
        }
    }

    public int getSortPriority() {
        synchronized (getDomLockObject()) {
            // The sort priority is parsed the same way as the sort depth; non-numeric text throws
            // NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("sortPriority"));
        }
    }

    public void setSortPriority(int sortPriority) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(sortPriority);
            // The priority is written as decimal text, with no check for range or for other
            // columns using the same value.
            getElement().setAttribute("sortPriority", value);
        }
    }

    public void clearSortPriority() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("sortPriority");
        }
    }

    public String getTooltip() {
        synchronized (getDomLockObject()) {
            // The tooltip text is returned raw; how it is shown depends on tooltipFormat.
            return getElement().getAttribute("tooltip");
        }
    }

    public void setTooltip(String tooltip) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (tooltip != null) value = String.valueOf(tooltip);
            if (value != null) getElement().setAttribute("tooltip", value);
            else
                getElement().removeAttribute("tooltip");
        }
    }

    public TooltipFormatType getTooltipFormat() {
        synchronized (getDomLockObject()) {
            String value = getElement().getAttribute("tooltipFormat");
            // The format is resolved by TooltipFormatType.findType from the stored text.
            return TooltipFormatType.findType(value);
        }
    }

    public void setTooltipFormat(TooltipFormatType tooltipFormat) {
        synchronized (getDomLockObject()) {
            String value = null;
            if (tooltipFormat != null) value = String.valueOf(tooltipFormat);
            if (value != null) getElement().setAttribute("tooltipFormat", value);
            else
                getElement().removeAttribute("tooltipFormat");
        }
    }

    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            // An absent visible attribute reads as false, the same as an explicit "false".
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }

    public void setVisible(boolean visible) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(visible);
            getElement().setAttribute("visible", value);
        }
    }

    public void clearVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("visible");
        }
    }

    public int getVisualIndex() {
        synchronized (getDomLockObject()) {
            // The visual index is parsed as a decimal int and throws NumberFormatException when it
            // is absent or non-numeric.
            return Integer.parseInt(getElement().getAttribute("visualIndex"));
        }
    }

    public void setVisualIndex(int visualIndex) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(visualIndex);
            // No check is made that the index is unique among columns or within any range.
            getElement().setAttribute("visualIndex", value);
        }
    }

    public void clearVisualIndex() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("visualIndex");
        }
    }

    public int getWidth() {
        synchronized (getDomLockObject()) {
            // The width is parsed with Integer.parseInt, so it must be stored as plain integer
            // text, for example "120" and not "120px".
            return Integer.parseInt(getElement().getAttribute("width"));
        }
    }

    public void setWidth(int width) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(width);
            // Any int is accepted and written as text, including zero or negative values.
            getElement().setAttribute("width", value);
        }
    }

    public void clearWidth() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("width");
        }
    }


    public Header getHeader() {
        synchronized (getDomLockObject()) {
            // Scans the children in order and returns the first Header; a null child array or no
            // Header gives null.
            Component[] components = getChildren();
            if (components != null) {
                for (int i = 0; i < components.length; i++) {
                    if (components[i] instanceof Header) return (Header) components[i];
                }
            }
            return null;
        }
    }

    public void setHeader(Header header) {
        synchronized (getDomLockObject()) {
            // When a Header child already exists, the new one takes its place through
            // replaceComponent and the method returns, so at most the first Header is swapped.
            Component[] components = getChildren();
            if (components != null) {
                for (int i = 0; i < components.length; i++) {
                    if (components[i] instanceof Header) {
                        replaceComponent(components[i], header);
                        return;
                    }
                }
            }
            // With no Header child present, the header is appended to the end of the children
            // through Component.add.
            super.add(header);
        }
    }

    public void removeHeader(Header header) {
        synchronized (getDomLockObject()) {
            // The header to remove is passed in and is not checked to be the one getHeader
            // returns.
            super.remove(header);
        }
    }


    public void handleEvent(Application application, IEventParameters parameters) {
        ICreateListener createListener = null;
        Vector vector = null;
        // Only ONCREATE is handled here; the type comes from the "event" parameter.
        EventType type = EventType.findType(parameters.getParameter("event"));
        if (type == EventType.ONCREATE) {
            vector = getCreateListeners();
            if (vector != null) {
                // One CreateEvent is shared by all create listeners, which are called in Vector
                // index order.
                CreateEvent createEvent = new CreateEvent(parameters, application);
                for (int i = 0; i < vector.size(); i++) {
                    createListener = (ICreateListener) vector.elementAt(i);
                    createListener.processEvent(createEvent);
                }
            }
        } else {
            // Every other event type is handed to Component.handleEvent.
            super.handleEvent(application, parameters);
        }
    }
}
