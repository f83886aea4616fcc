package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.DragEndEvent;
import com.obnonor.xfc.events.DragStartEvent;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Grid rows group rows and grid cells.
 */
public class GridRow extends Component {
    /** Standard constructor. */
    GridRow(Element e) {
        // Adopts an existing element as this row's backing node. Every accessor below reads and
        // writes this element's attributes.
        super.setElement(e);
    }

    /** Standard constructor. */
    public GridRow() {
        // Builds a new gridRow element in the UI namespace and passes it to the element
        // constructor, so both constructors end with the same setup.
        this(createElement("gridRow", "http://openxal.org/ui/java"));
    }

    /** Returns the value of the backgroundColor attribute. */
    public BackgroundColorType getBackgroundColor() {
        // Every accessor holds the DOM lock, so reads and writes on this element never interleave
        // with other code that synchronizes on the same lock object.
        synchronized (this.getDomLockObject()) {
            // findType turns the stored attribute text back into a type value.
            return BackgroundColorType.findType(this.getElement().getAttribute("backgroundColor"));
        }
    }

    /** Sets the value of the backgroundColor attribute. */
    public void setBackgroundColor(BackgroundColorType backgroundColor) {
        synchronized (this.getDomLockObject()) {
            String backgroundColorVal = null, backgroundColorString = null;
            // A null argument leaves the string null, which removes the attribute below instead of
            // storing text. This is how the setting is cleared.
            if (backgroundColor != null) {
                backgroundColorString = String.valueOf(backgroundColor);
            }
            backgroundColorVal = backgroundColorString;

            if (backgroundColorVal != null) {
                // The stored text is what String.valueOf returns for the type value, and the
                // getter parses that text back with findType.
                getElement().setAttribute("backgroundColor", backgroundColorVal);
            } else {
                getElement().removeAttribute("backgroundColor");
            }
        }
    }

    /** Returns the value of the backgroundImage attribute. */
    public String getBackgroundImage() {
        synchronized (this.getDomLockObject()) {
            // Returns the raw text. A null passed to the setter removes the attribute instead of
            // storing text.
            return this.getElement().getAttribute("backgroundImage");
        }
    }

    /** Sets the value of the backgroundImage attribute. */
    public void setBackgroundImage(String backgroundImage) {
        synchronized (this.getDomLockObject()) {
            String backgroundImageVal = null, backgroundImageString = null;
            if (backgroundImage != null) {
                // String.valueOf of a String gives back the same text. An empty string is stored
                // as an empty attribute, not removed.
                backgroundImageString = String.valueOf(backgroundImage);
            }
            backgroundImageVal = backgroundImageString;

            if (backgroundImageVal != null) {
                getElement().setAttribute("backgroundImage", backgroundImageVal);
            } else {
                getElement().removeAttribute("backgroundImage");
            }
        }
    }

    /** Returns the value of the class attribute. */
    public String getStyleClass() {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute("class");
        }
    }

    /** Sets the value of the class attribute. */
    public void setStyleClass(String styleClass) {
        synchronized (this.getDomLockObject()) {
            String styleClassVal = null, styleClassString = null;
            if (styleClass != null) {
                styleClassString = String.valueOf(styleClass);
            }
            styleClassVal = styleClassString;

            if (styleClassVal != null) {
                getElement().setAttribute("class", styleClassVal);
            } else {
                getElement().removeAttribute("class");
            }
        }
    }

    /** Returns the value of the color attribute. */
    public ColorType getColor() {
        synchronized (this.getDomLockObject()) {
            // Parsed with findType, as for backgroundColor.
            return ColorType.findType(this.getElement().getAttribute("color"));
        }
    }

    /** Sets the value of the color attribute. */
    public void setColor(ColorType color) {
        synchronized (this.getDomLockObject()) {
            String colorVal = null, colorString = null;
            // Null removes the attribute, as in setBackgroundColor.
            if (color != null) {
                colorString = String.valueOf(color);
            }
            colorVal = colorString;

            if (colorVal != null) {
                getElement().setAttribute("color", colorVal);
            } else {
                getElement().removeAttribute("color");
            }
        }
    }

    /** Returns the value of the draggable attribute. */
    public boolean getDraggable() {
        synchronized (this.getDomLockObject()) {
            // Boolean.valueOf yields true only for the text "true" in any letter case. An absent
            // attribute or any other text reads as false, so unset and false look the same here.
            return Boolean.valueOf(this.getElement().getAttribute("draggable")).booleanValue();
        }
    }

    /** Sets the value of the draggable attribute. */
    public void setDraggable(boolean draggable) {
        synchronized (this.getDomLockObject()) {
            String draggableVal = null, draggableString = null;

            // A primitive boolean cannot be null, so this setter always writes "true" or "false".
            // Use clearDraggable to remove the attribute.
            draggableString = String.valueOf(draggable);
            draggableVal = draggableString;

            getElement().setAttribute("draggable", draggableVal);
        }
    }

    /** Clears the value of the draggable attribute. */
    public void clearDraggable() {
        synchronized (this.getDomLockObject()) {
            // After removal the getter reports false, the same as an explicit false.
            getElement().removeAttribute("draggable");
        }
    }

    /** Returns the value of the droppable attribute. */
    public boolean getDroppable() {
        synchronized (this.getDomLockObject()) {
            // Unset reads as false, as with draggable.
            return Boolean.valueOf(this.getElement().getAttribute("droppable")).booleanValue();
        }
    }

    /** Sets the value of the droppable attribute. */
    public void setDroppable(boolean droppable) {
        synchronized (this.getDomLockObject()) {
            String droppableVal = null, droppableString = null;

            droppableString = String.valueOf(droppable);
            droppableVal = droppableString;

            // Always written. Removing it takes clearDroppable.
            getElement().setAttribute("droppable", droppableVal);
        }
    }

    /** Clears the value of the droppable attribute. */
    public void clearDroppable() {
        synchronized (this.getDomLockObject()) {
            getElement().removeAttribute("droppable");
        }
    }

    /** Returns the value of the fontAntiAlias attribute. */
    public boolean getFontAntiAlias() {
        synchronized (this.getDomLockObject()) {
            // Unset reads as false, as with draggable.
            return Boolean.valueOf(this.getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
    }

    /** Sets the value of the fontAntiAlias attribute. */
    public void setFontAntiAlias(boolean fontAntiAlias) {
        synchronized (this.getDomLockObject()) {
            String fontAntiAliasVal = null, fontAntiAliasString = null;

            fontAntiAliasString = String.valueOf(fontAntiAlias);
            fontAntiAliasVal = fontAntiAliasString;

            getElement().setAttribute("fontAntiAlias", fontAntiAliasVal);
        }
    }

    /** Clears the value of the fontAntiAlias attribute. */
    public void clearFontAntiAlias() {
        synchronized (this.getDomLockObject()) {
            getElement().removeAttribute("fontAntiAlias");
        }
    }

    /** Returns the value of the fontFamily attribute. */
    public FontFamilyType getFontFamily() {
        synchronized (this.getDomLockObject()) {
            return FontFamilyType.findType(this.getElement().getAttribute("fontFamily"));
        }
    }

    /** Sets the value of the fontFamily attribute. */
    public void setFontFamily(FontFamilyType fontFamily) {
        synchronized (this.getDomLockObject()) {
            String fontFamilyVal = null, fontFamilyString = null;
            // Null removes the attribute, as in setBackgroundColor.
            if (fontFamily != null) {
                fontFamilyString = String.valueOf(fontFamily);
            }
            fontFamilyVal = fontFamilyString;

            if (fontFamilyVal != null) {
                getElement().setAttribute("fontFamily", fontFamilyVal);
            } else {
                getElement().removeAttribute("fontFamily");
            }
        }
    }

    /** Returns the value of the fontSize attribute. */
    public FontMeasureType getFontSize() {
        synchronized (this.getDomLockObject()) {
            return FontMeasureType.findType(this.getElement().getAttribute("fontSize"));
        }
    }

    /** Sets the value of the fontSize attribute. */
    public void setFontSize(FontMeasureType fontSize) {
        synchronized (this.getDomLockObject()) {
            String fontSizeVal = null, fontSizeString = null;
            // Null removes the attribute. Otherwise the text is String.valueOf of the measure.
            if (fontSize != null) {
                fontSizeString = String.valueOf(fontSize);
            }
            fontSizeVal = fontSizeString;

            if (fontSizeVal != null) {
                getElement().setAttribute("fontSize", fontSizeVal);
            } else {
                getElement().removeAttribute("fontSize");
            }
        }
    }

    /** Returns the value of the fontStyle attribute. */
    public FontStyleType getFontStyle() {
        synchronized (this.getDomLockObject()) {
            return FontStyleType.findType(this.getElement().getAttribute("fontStyle"));
        }
    }

    /** Sets the value of the fontStyle attribute. */
    public void setFontStyle(FontStyleType fontStyle) {
        synchronized (this.getDomLockObject()) {
            String fontStyleVal = null, fontStyleString = null;
            if (fontStyle != null) {
                fontStyleString = String.valueOf(fontStyle);
            }
            fontStyleVal = fontStyleString;

            if (fontStyleVal != null) {
                getElement().setAttribute("fontStyle", fontStyleVal);
            } else {
                getElement().removeAttribute("fontStyle");
            }
        }
    }

    /** Returns the value of the fontWeight attribute. */
    public FontWeightType getFontWeight() {
        synchronized (this.getDomLockObject()) {
            return FontWeightType.findType(this.getElement().getAttribute("fontWeight"));
        }
    }

    /** Sets the value of the fontWeight attribute. */
    public void setFontWeight(FontWeightType fontWeight) {
        synchronized (this.getDomLockObject()) {
            String fontWeightVal = null, fontWeightString = null;
            if (fontWeight != null) {
                fontWeightString = String.valueOf(fontWeight);
            }
            fontWeightVal = fontWeightString;

            if (fontWeightVal != null) {
                getElement().setAttribute("fontWeight", fontWeightVal);
            } else {
                getElement().removeAttribute("fontWeight");
            }
        }
    }

    /** Returns the value of the height attribute. */
    public MeasureType getHeight() {
        synchronized (this.getDomLockObject()) {
            return MeasureType.findType(this.getElement().getAttribute("height"));
        }
    }

    /** Sets the value of the height attribute. */
    public void setHeight(MeasureType height) {
        synchronized (this.getDomLockObject()) {
            String heightVal = null, heightString = null;
            // Null removes the attribute. Otherwise the text is String.valueOf of the measure.
            if (height != null) {
                heightString = String.valueOf(height);
            }
            heightVal = heightString;

            if (heightVal != null) {
                getElement().setAttribute("height", heightVal);
            } else {
                getElement().removeAttribute("height");
            }
        }
    }

    /** Returns the value of the highlightBackgroundColor attribute. */
    public BackgroundColorType getHighlightBackgroundColor() {
        synchronized (this.getDomLockObject()) {
            return BackgroundColorType.findType(this.getElement().getAttribute("highlightBackgroundColor"));
        }
    }

    /** Sets the value of the highlightBackgroundColor attribute. */
    public void setHighlightBackgroundColor(BackgroundColorType highlightBackgroundColor) {
        synchronized (this.getDomLockObject()) {
            String highlightBackgroundColorVal = null, highlightBackgroundColorString = null;
            // Null removes the attribute, as in setBackgroundColor.
            if (highlightBackgroundColor != null) {
                highlightBackgroundColorString = String.valueOf(highlightBackgroundColor);
            }
            highlightBackgroundColorVal = highlightBackgroundColorString;

            if (highlightBackgroundColorVal != null) {
                getElement().setAttribute("highlightBackgroundColor", highlightBackgroundColorVal);
            } else {
                getElement().removeAttribute("highlightBackgroundColor");
            }
        }
    }

    /** Returns the value of the highlightColor attribute. */
    public ColorType getHighlightColor() {
        synchronized (this.getDomLockObject()) {
            return ColorType.findType(this.getElement().getAttribute("highlightColor"));
        }
    }

    /** Sets the value of the highlightColor attribute. */
    public void setHighlightColor(ColorType highlightColor) {
        synchronized (this.getDomLockObject()) {
            String highlightColorVal = null, highlightColorString = null;
            if (highlightColor != null) {
                highlightColorString = String.valueOf(highlightColor);
            }
            highlightColorVal = highlightColorString;

            if (highlightColorVal != null) {
                getElement().setAttribute("highlightColor", highlightColorVal);
            } else {
                getElement().removeAttribute("highlightColor");
            }
        }
    }

    /** Returns the value of the id attribute. */
    public String getId() {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute("id");
        }
    }

    /** Sets the value of the id attribute. */
    public void setId(String id) {
        synchronized (this.getDomLockObject()) {
            String idVal = null, idString = null;
            // Null removes the id. setPopup on another row builds its reference from getId, so
            // changing this id leaves earlier references pointing at the old one.
            if (id != null) {
                idString = String.valueOf(id);
            }
            idVal = idString;

            if (idVal != null) {
                getElement().setAttribute("id", idVal);
            } else {
                getElement().removeAttribute("id");
            }
        }
    }

    /** Returns the value of the name attribute. */
    public String getName() {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute("name");
        }
    }

    /** Sets the value of the name attribute. */
    public void setName(String name) {
        synchronized (this.getDomLockObject()) {
            String nameVal = null, nameString = null;
            if (name != null) {
                nameString = String.valueOf(name);
            }
            nameVal = nameString;

            if (nameVal != null) {
                getElement().setAttribute("name", nameVal);
            } else {
                getElement().removeAttribute("name");
            }
        }
    }

    /** Returns a vector of listeners associated with this component. */
    public Vector getDragDropListeners() {
        synchronized (this.getDomLockObject()) {
            // Returns the list the base class holds for this event type. handleEvent treats a null
            // result as having no listeners.
            return this.getEventListeners(EventType.ONDRAGDROP);
        }
    }
        
    /** Add a listener to be notified of an event. */
    public void addDragDropListener(IDragDropListener l) {
        synchronized (this.getDomLockObject()) {
            // Listeners are kept per event type, so this one is only called by handleEvent for
            // drag-drop events.
            this.addEventListener(l, EventType.ONDRAGDROP);
        }
    }
        
    /** Remove a listener from being notified of an event. */
    public void removeDragDropListener(IDragDropListener l) {
        synchronized (this.getDomLockObject()) {
            // Only affects the drag-drop list. A listener also added for another event type stays
            // there.
            this.removeEventListener(l, EventType.ONDRAGDROP);
        }
    }
        
    /** Returns a vector of listeners associated with this component. */
    public Vector getDragEndListeners() {
        synchronized (this.getDomLockObject()) {
            // Same lookup as getDragDropListeners, for drag-end.
            return this.getEventListeners(EventType.ONDRAGEND);
        }
    }
        
    /** Add a listener to be notified of an event. */
    public void addDragEndListener(IDragEndListener l) {
        synchronized (this.getDomLockObject()) {
            this.addEventListener(l, EventType.ONDRAGEND);
        }
    }
        
    /** Remove a listener from being notified of an event. */
    public void removeDragEndListener(IDragEndListener l) {
        synchronized (this.getDomLockObject()) {
            this.removeEventListener(l, EventType.ONDRAGEND);
        }
    }
        
    /** Returns a vector of listeners associated with this component. */
    public Vector getDragStartListeners() {
        synchronized (this.getDomLockObject()) {
            // Same lookup as getDragDropListeners, for drag-start.
            return this.getEventListeners(EventType.ONDRAGSTART);
        }
    }
        
    /** Add a listener to be notified of an event. */
    public void addDragStartListener(IDragStartListener l) {
        synchronized (this.getDomLockObject()) {
            this.addEventListener(l, EventType.ONDRAGSTART);
        }
    }
        
    /** Remove a listener from being notified of an event. */
    public void removeDragStartListener(IDragStartListener l) {
        synchronized (this.getDomLockObject()) {
            this.removeEventListener(l, EventType.ONDRAGSTART);
        }
    }
        
    /** Returns the popup component referenced by the popup attribute, looked up by id. */
    public Component getPopup() {
        synchronized (this.getDomLockObject()) {
            String v = this.getElement().getAttribute("popup");
            // Needs at least two characters: an empty value or a single character yields null
            // instead of a lookup of an empty id. The first character is dropped whatever it is.
            // For "#menu1" the lookup is for "menu1".
            if (v != null && v.length() > 1) {
                // strip the leading '#'
                return this.findComponent(v.substring(1));
            }
            return(null);
        }
    }

    /** Sets the popup attribute to reference the given component by its id. */
    public void setPopup(Component popup) {
        synchronized (this.getDomLockObject()) {
            // popup must not be null, since its id is read here. The id is copied at call time.
            // For an id "menu1" the attribute becomes "#menu1".
            String popupVal = "#" + popup.getId();

            getElement().setAttribute("popup", popupVal);
        }
    }

    /** Removes the popup. */
    public void clearPopup() {
        synchronized (this.getDomLockObject()) {
            getElement().removeAttribute("popup");
        }
    }

    /** Returns the value of the popupVisible attribute. */
    public boolean getPopupVisible() {
        synchronized (this.getDomLockObject()) {
            // Unset reads as false, as with draggable.
            return Boolean.valueOf(this.getElement().getAttribute("popupVisible")).booleanValue();
        }
    }

    /** Sets the value of the popupVisible attribute. */
    public void setPopupVisible(boolean popupVisible) {
        synchronized (this.getDomLockObject()) {
            String popupVisibleVal = null, popupVisibleString = null;

            popupVisibleString = String.valueOf(popupVisible);
            popupVisibleVal = popupVisibleString;

            // Always written. Removing it takes clearPopupVisible.
            getElement().setAttribute("popupVisible", popupVisibleVal);
        }
    }

    /** Clears the value of the popupVisible attribute. */
    public void clearPopupVisible() {
        synchronized (this.getDomLockObject()) {
            getElement().removeAttribute("popupVisible");
        }
    }

    /** Returns the value of the selected attribute. */
    public boolean getSelected() {
        synchronized (this.getDomLockObject()) {
            // Unset reads as false, so an unset row and an unselected row look the same here.
            return Boolean.valueOf(this.getElement().getAttribute("selected")).booleanValue();
        }
    }

    /** Sets the value of the selected attribute. */
    public void setSelected(boolean selected) {
        synchronized (this.getDomLockObject()) {
            String selectedVal = null, selectedString = null;

            selectedString = String.valueOf(selected);
            selectedVal = selectedString;

            getElement().setAttribute("selected", selectedVal);
        }
    }

    /** Clears the value of the selected attribute. */
    public void clearSelected() {
        synchronized (this.getDomLockObject()) {
            getElement().removeAttribute("selected");
        }
    }

    /** Returns the value of the textDecoration attribute. */
    public TextDecorationType getTextDecoration() {
        synchronized (this.getDomLockObject()) {
            return TextDecorationType.findType(this.getElement().getAttribute("textDecoration"));
        }
    }

    /** Sets the value of the textDecoration attribute. */
    public void setTextDecoration(TextDecorationType textDecoration) {
        synchronized (this.getDomLockObject()) {
            String textDecorationVal = null, textDecorationString = null;
            // Null removes the attribute, as in setBackgroundColor.
            if (textDecoration != null) {
                textDecorationString = String.valueOf(textDecoration);
            }
            textDecorationVal = textDecorationString;

            if (textDecorationVal != null) {
                getElement().setAttribute("textDecoration", textDecorationVal);
            } else {
                getElement().removeAttribute("textDecoration");
            }
        }
    }

    /** Returns the value of the tooltip attribute. */
    public String getTooltip() {
        synchronized (this.getDomLockObject()) {
            return this.getElement().getAttribute("tooltip");
        }
    }

    /** Sets the value of the tooltip attribute. */
    public void setTooltip(String tooltip) {
        synchronized (this.getDomLockObject()) {
            String tooltipVal = null, tooltipString = null;
            // Null removes the tooltip. An empty string is kept as an empty attribute.
            if (tooltip != null) {
                tooltipString = String.valueOf(tooltip);
            }
            tooltipVal = tooltipString;

            if (tooltipVal != null) {
                getElement().setAttribute("tooltip", tooltipVal);
            } else {
                getElement().removeAttribute("tooltip");
            }
        }
    }

    /** Returns the value of the tooltipFormat attribute. */
    public TooltipFormatType getTooltipFormat() {
        synchronized (this.getDomLockObject()) {
            return TooltipFormatType.findType(this.getElement().getAttribute("tooltipFormat"));
        }
    }

    /** Sets the value of the tooltipFormat attribute. */
    public void setTooltipFormat(TooltipFormatType tooltipFormat) {
        synchronized (this.getDomLockObject()) {
            String tooltipFormatVal = null, tooltipFormatString = null;
            // Null removes the attribute, as in setBackgroundColor.
            if (tooltipFormat != null) {
                tooltipFormatString = String.valueOf(tooltipFormat);
            }
            tooltipFormatVal = tooltipFormatString;

            if (tooltipFormatVal != null) {
                getElement().setAttribute("tooltipFormat", tooltipFormatVal);
            } else {
                getElement().removeAttribute("tooltipFormat");
            }
        }
    }

    /** Returns the value of the visible attribute. */
    public boolean getVisible() {
        synchronized (this.getDomLockObject()) {
            // Unset reads as false, as with draggable.
            return Boolean.valueOf(this.getElement().getAttribute("visible")).booleanValue();
        }
    }

    /** Sets the value of the visible attribute. */
    public void setVisible(boolean visible) {
        synchronized (this.getDomLockObject()) {
            String visibleVal = null, visibleString = null;

            visibleString = String.valueOf(visible);
            visibleVal = visibleString;

            getElement().setAttribute("visible", visibleVal);
        }
    }

    /** Clears the value of the visible attribute. */
    public void clearVisible() {
        synchronized (this.getDomLockObject()) {
            getElement().removeAttribute("visible");
        }
    }

    /** Returns the children of this object. */
    public Component[] getChildren() {
        synchronized (this.getDomLockObject()) {
            // Delegates under this object's lock. getChild and removeChild(int) index into this
            // array's order.
            return(super.getChildren());
        }
    }

    /** Returns the specified child of this object. */
    public Component getChild(int indx) {
        synchronized (this.getDomLockObject()) {
            // indx must be from 0 to the child count minus one, or the array access throws.
            return(super.getChildren()[indx]);
        }
    }

    /** Removes all children from this object. */
    public void removeAllChildren() {
        synchronized (this.getDomLockObject()) {
            // The array is fetched once before any removal, so removals cannot shift the positions
            // still being walked. A null array means there is nothing to remove.
            Component[] c = this.getChildren();
            if (c != null) {
                for (int i = 0; i < c.length; i++) {
                    super.remove(c[i]);
                }
            }
        }
    }

    /** Removes the specified child from this object. */
    public void removeChild(int indx) {
        synchronized (this.getDomLockObject()) {
            // The index counts all children of any type, resolved at call time.
            super.remove(this.getChildren()[indx]);
        }
    }

    /** Adds a child to this object. */
    public void addChild(Component child) {
        synchronized (this.getDomLockObject()) {
            // Rows and cells share this one child list. getRows and getCells filter it by type.
            super.add(child);
        }
    }

    /** Removes the specified child from the object. */
    public void removeChild(Component child) {
        synchronized (this.getDomLockObject()) {
            super.remove(child);
        }
    }

    /** Returns the row children of this object. */
    public Row[] getRows() {
        synchronized (this.getDomLockObject()) {
            // Keeps only Row children, in child order. Cells and any other children are skipped.
            Component[] c = this.getChildren();
            Row[] m = null;
            if (c != null) {
                Vector v = new Vector();
                for (int i = 0; i < c.length; i++) {
                    if (c[i] instanceof Row) {
                        v.addElement(c[i]);
                    }
                }
                // No Row children gives null, not an empty array, so callers must check for null.
                if (v.size() > 0) {
                    m = new Row[v.size()];
                    for (int i = 0; i < m.length; i++) {
                        m[i] = (Row) v.elementAt(i);
                    }
                }
            }
            return(m);
        }
    }

    /** Returns the specified row child of this object. */
    public Row getRow(int indx) {
        synchronized (this.getDomLockObject()) {
            // indx counts Rows only. With children [Cell, Row, Row], getRow(0) is the second
            // child. With no rows getRows returns null and this throws NullPointerException.
            return(this.getRows()[indx]);
        }
    }

    /** Removes all row children from this object. */
    public void removeAllRows() {
        synchronized (this.getDomLockObject()) {
            // Removes only Row children. Cells and other children stay.
            Row[] c = this.getRows();
            if (c != null) {
                for (int i = 0; i < c.length; i++) {
                    super.remove(c[i]);
                }
            }
        }
    }

    /** Removes the specified row child from this object. */
    public void removeRow(int indx) {
        synchronized (this.getDomLockObject()) {
            // Uses the same Row-only indexing as getRow, and throws the same way when there are no
            // rows.
            super.remove(this.getRows()[indx]);
        }
    }

    /** Adds a row child to this object. */
    public void addRow(Row row) {
        synchronized (this.getDomLockObject()) {
            // Goes through the same base add as addChild, so getChildren indices include the new
            // row.
            super.add(row);
        }
    }

    /** Removes the specified row child from the object. */
    public void removeRow(Row row) {
        synchronized (this.getDomLockObject()) {
            super.remove(row);
        }
    }

    /** Returns the cell children of this object. */
    public Cell[] getCells() {
        synchronized (this.getDomLockObject()) {
            // Keeps only Cell children, in child order. Rows are skipped.
            Component[] c = this.getChildren();
            Cell[] m = null;
            if (c != null) {
                Vector v = new Vector();
                for (int i = 0; i < c.length; i++) {
                    if (c[i] instanceof Cell) {
                        v.addElement(c[i]);
                    }
                }
                // No Cell children gives null, not an empty array.
                if (v.size() > 0) {
                    m = new Cell[v.size()];
                    for (int i = 0; i < m.length; i++) {
                        m[i] = (Cell) v.elementAt(i);
                    }
                }
            }
            return(m);
        }
    }

    /** Returns the specified cell child of this object. */
    public Cell getCell(int indx) {
        synchronized (this.getDomLockObject()) {
            // Counts Cells only, ignoring Rows between them. With no cells this throws
            // NullPointerException.
            return(this.getCells()[indx]);
        }
    }

    /** Removes all cell children from this object. */
    public void removeAllCells() {
        synchronized (this.getDomLockObject()) {
            // Removes only Cell children. Row children stay.
            Cell[] c = this.getCells();
            if (c != null) {
                for (int i = 0; i < c.length; i++) {
                    super.remove(c[i]);
                }
            }
        }
    }

    /** Removes the specified cell child from this object. */
    public void removeCell(int indx) {
        synchronized (this.getDomLockObject()) {
            // Uses the same Cell-only indexing as getCell.
            super.remove(this.getCells()[indx]);
        }
    }

    /** Adds a cell child to this object. */
    public void addCell(Cell cell) {
        synchronized (this.getDomLockObject()) {
            super.add(cell);
        }
    }

    /** Removes the specified cell child from the object. */
    public void removeCell(Cell cell) {
        synchronized (this.getDomLockObject()) {
            super.remove(cell);
        }
    }

    /** Used to notify a listener of an event associated with the component. */
    public void handleEvent(Application application, IEventParameters parameters) {
        // The event kind comes from the "event" parameter. Only the three drag events are handled
        // here. All others go to the base class.
        EventType eventType = EventType.findType(parameters.getParameter("event"));

        if (eventType == EventType.ONDRAGDROP) {
            // Listeners are fetched under the lock but called outside it. A null list means nobody
            // registered, and then no event object is built.
            Vector l = this.getDragDropListeners();
            if (l != null) {
                // One event object is built and handed to every listener, in list order.
                DragDropEvent event = new DragDropEvent(parameters, application);
                for (int i = 0; i < l.size(); i++) {
                    ((IDragDropListener) l.elementAt(i)).processEvent(event);
                }
            }
            // Returning here keeps the base class from also handling the drag event.
            return;
        }
        else if (eventType == EventType.ONDRAGEND) {
            // Same dispatch as drag-drop, for drag-end listeners.
            Vector l = this.getDragEndListeners();
            if (l != null) {
                DragEndEvent event = new DragEndEvent(parameters, application);
                for (int i = 0; i < l.size(); i++) {
                    ((IDragEndListener) l.elementAt(i)).processEvent(event);
                }
            }
            return;
        }
        else if (eventType == EventType.ONDRAGSTART) {
            // Same dispatch as drag-drop, for drag-start listeners.
            Vector l = this.getDragStartListeners();
            if (l != null) {
                DragStartEvent event = new DragStartEvent(parameters, application);
                for (int i = 0; i < l.size(); i++) {
                    ((IDragStartListener) l.elementAt(i)).processEvent(event);
                }
            }
            return;
        }
        else {
            // Non-drag events keep the base class behaviour.
            super.handleEvent(application, parameters);
            return;
        }
    }
}
