package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.nfc.events.TreeTableAfterSortEvent;
import com.obnonor.nfc.events.TreeTableCollapseEvent;
import com.obnonor.nfc.events.TreeTableEditEvent;
import com.obnonor.nfc.events.TreeTableEditorCloseEvent;
import com.obnonor.nfc.events.TreeTableEditorOpenEvent;
import com.obnonor.nfc.events.TreeTableExpandEvent;
import com.obnonor.nfc.events.TreeTableFirstExpandEvent;
import com.obnonor.nfc.events.TreeTableSelectEvent;
import com.obnonor.nfc.events.TreeTableSortEvent;
import com.obnonor.nfc.events.TreeTableStateChangeEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.nfc.listeners.ITreeTableAfterSortListener;
import com.obnonor.nfc.listeners.ITreeTableCollapseListener;
import com.obnonor.nfc.listeners.ITreeTableEditListener;
import com.obnonor.nfc.listeners.ITreeTableEditorCloseListener;
import com.obnonor.nfc.listeners.ITreeTableEditorOpenListener;
import com.obnonor.nfc.listeners.ITreeTableExpandListener;
import com.obnonor.nfc.listeners.ITreeTableFirstExpandListener;
import com.obnonor.nfc.listeners.ITreeTableSelectListener;
import com.obnonor.nfc.listeners.ITreeTableSortListener;
import com.obnonor.nfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.RowImageAlignVerticalType;
import com.obnonor.nfc.types.SelectionModeType;
import com.obnonor.nfc.types.SortType;
import com.obnonor.nfc.types.TableNavWrapPolicyType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * TreeTable keeps all of its state in the wrapped XML element. Each property accessor reads or
 * writes one attribute, and LockedColumns, Columns, the FooterRow and Rows are child elements.
 * Every element access takes the monitor of getDomLockObject() first, so accessors of this class
 * that use the same lock object run one after another instead of interleaving.
 */
public class TreeTable extends Component
{
    
    /**
     * Wraps an element that already exists. Nothing is created or reset, so the element's current
     * attributes and children become this table's state at once.
     */
    TreeTable(Element element)
    {
        super.setElement(element);
        
    }
    
    /**
     * Constructs a new TreeTable.
     */
    public TreeTable()
    {
        // Builds a new "treeTable" element and passes it to the wrapping constructor, so both
        // constructors finish through setElement.
        this (Component.createElement("treeTable"));
    }
    
    
    /** {@inheritDoc} */
    
    public String getAccessibleName() {
        // Returns whatever getAttribute gives for "accessibleName", with no parsing.
        synchronized(getDomLockObject() ) {
           String attribute = "accessibleName";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setAccessibleName(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "accessibleName";    
           String valueStr = null;
           // valueStr is null exactly when value is null, since String.valueOf of a non-null
           // String returns that same string. Null therefore removes the attribute, and any other
           // text is stored unchanged without checks.
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getAltBgColor() {
        synchronized(getDomLockObject() ) {
           String attribute = "altBgColor";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setAltBgColor(String value) {
        // Passing null removes "altBgColor" rather than storing text, and any other string is
        // stored as given.
        synchronized(getDomLockObject()) {
           String attribute = "altBgColor";    
           String valueStr = null;
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getAltFontColor() {
        synchronized(getDomLockObject() ) {
           String attribute = "altFontColor";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setAltFontColor(String value) {
        // Null removes "altFontColor", and other text is stored unchanged.
        synchronized(getDomLockObject()) {
           String attribute = "altFontColor";    
           String valueStr = null;
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getBgColor() {
        synchronized(getDomLockObject() ) {
           String attribute = "bgColor";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setBgColor(String value) {
        // Null removes "bgColor", and other text is stored unchanged.
        synchronized(getDomLockObject()) {
           String attribute = "bgColor";    
           String valueStr = null;
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getBorderColor() {
        synchronized(getDomLockObject() ) {
           String attribute = "borderColor";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setBorderColor(String value) {
        // Null removes "borderColor", and other text is stored as given.
        synchronized(getDomLockObject()) {
           String attribute = "borderColor";    
           String valueStr = null;
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getBorderCorner() {
        synchronized(getDomLockObject() ) {
           String attribute = "borderCorner";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setBorderCorner(String value) {
        // Null removes "borderCorner", and other text is stored as given.
        synchronized(getDomLockObject()) {
           String attribute = "borderCorner";    
           String valueStr = null;
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public BorderPositionType getBorderPosition() {
        // The stored text is mapped back through BorderPositionType.findType, so the result
        // depends on findType recognising whatever text is present.
        synchronized(getDomLockObject() ) {
           String attribute = "borderPosition";
            String value = getElement().getAttribute(attribute);
            return BorderPositionType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setBorderPosition(BorderPositionType value) {
        synchronized(getDomLockObject()) {
           String attribute = "borderPosition";    
           String valueStr = null;
           // Stores value's toString() text, which getBorderPosition maps back with findType. Null
           // removes the attribute.
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public BorderStyleType getBorderStyle() {
        // Read back through BorderStyleType.findType from the stored text.
        synchronized(getDomLockObject() ) {
           String attribute = "borderStyle";
            String value = getElement().getAttribute(attribute);
            return BorderStyleType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setBorderStyle(BorderStyleType value) {
        synchronized(getDomLockObject()) {
           String attribute = "borderStyle";    
           String valueStr = null;
           // Stores the toString() text of the type. Null removes "borderStyle".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getBorderWidth() {
        synchronized(getDomLockObject() ) {
           String attribute = "borderWidth";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setBorderWidth(String value) {
        // borderWidth is kept as free text rather than an int, so no number check happens on
        // either side. Null removes it.
        synchronized(getDomLockObject()) {
           String attribute = "borderWidth";    
           String valueStr = null;
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getStyleClass() {
        // The attribute name is "class", not "styleClass". The method name and the stored key
        // differ.
        synchronized(getDomLockObject() ) {
           String attribute = "class";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setStyleClass(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "class";    
           String valueStr = null;
           if (value != null) valueStr = String.valueOf(value);
           // Writes to "class". Null removes it.
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getColumnSpan() {
        // Integer.parseInt throws NumberFormatException if the text is not a plain decimal int.
        // That includes null and values outside the int range, such as "3000000000".
        synchronized(getDomLockObject() ) {
            String attribute = "columnSpan";
            String value = getElement().getAttribute(attribute);
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setColumnSpan(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "columnSpan";    
           // String.valueOf writes plain decimal, for example 2 becomes "2", which parseInt in the
           // getter reads back unchanged.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearColumnSpan() {
        // The int setter always writes a value, so this is the only way to return the attribute to
        // unset.
        synchronized(getDomLockObject() ) {
           String attribute = "columnSpan";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public CursorType getCursor() {
        // Mapped from the stored text with CursorType.findType.
        synchronized(getDomLockObject() ) {
           String attribute = "cursor";
            String value = getElement().getAttribute(attribute);
            return CursorType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setCursor(CursorType value) {
        synchronized(getDomLockObject()) {
           String attribute = "cursor";    
           String valueStr = null;
           // Stores the toString() text of the cursor type. Null removes "cursor".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getDraggable() {
        // Only "true" in any letter case reads as true. "false", "yes", "1" and null all read as
        // false, so any text other than "true" looks the same as false here.
        synchronized(getDomLockObject() ) {
            String attribute = "draggable";
            String value = getElement().getAttribute(attribute);
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setDraggable(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "draggable";    
           // Always writes "true" or "false". clearDraggable is the way to remove the attribute.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearDraggable() {
        // After removal, getDraggable reads false unless getAttribute yields text equal to "true".
        synchronized(getDomLockObject() ) {
           String attribute = "draggable";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getDroppable() {
        // Same reading as getDraggable: only "true", ignoring case, gives true.
        synchronized(getDomLockObject() ) {
            String attribute = "droppable";
            String value = getElement().getAttribute(attribute);
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setDroppable(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "droppable";    
           // Writes "true" or "false". Removing the attribute needs clearDroppable.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearDroppable() {
        synchronized(getDomLockObject() ) {
           String attribute = "droppable";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getDropShadowColor() {
        synchronized(getDomLockObject() ) {
           String attribute = "dropShadowColor";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setDropShadowColor(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "dropShadowColor";    
           String valueStr = null;
           // Null removes "dropShadowColor".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getDropShadowOffset() {
        synchronized(getDomLockObject() ) {
            String attribute = "dropShadowOffset";
            String value = getElement().getAttribute(attribute);
            // parseInt throws NumberFormatException on null or non-decimal text.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setDropShadowOffset(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "dropShadowOffset";    
           // Negative offsets are written with a leading minus, for example -3 becomes "-3", and
           // parse back to the same int.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearDropShadowOffset() {
        synchronized(getDomLockObject() ) {
           String attribute = "dropShadowOffset";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getEnabled() {
        synchronized(getDomLockObject() ) {
            String attribute = "enabled";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" in some letter case reads as not enabled.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setEnabled(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "enabled";    
           // Stores "true" or "false". clearEnabled removes it.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearEnabled() {
        synchronized(getDomLockObject() ) {
           String attribute = "enabled";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getExtendVerticalLines() {
        synchronized(getDomLockObject() ) {
            String attribute = "extendVerticalLines";
            String value = getElement().getAttribute(attribute);
            // Only "true", ignoring case, gives true.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setExtendVerticalLines(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "extendVerticalLines";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearExtendVerticalLines() {
        synchronized(getDomLockObject() ) {
           String attribute = "extendVerticalLines";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getFlex() {
        synchronized(getDomLockObject() ) {
            String attribute = "flex";
            String value = getElement().getAttribute(attribute);
            // Parsed with Integer.parseInt, which throws on null or non-decimal text.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setFlex(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "flex";    
           // Stored as decimal text, for example 1 becomes "1".
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearFlex() {
        synchronized(getDomLockObject() ) {
           String attribute = "flex";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getFocusable() {
        synchronized(getDomLockObject() ) {
            String attribute = "focusable";
            String value = getElement().getAttribute(attribute);
            // Only "true", ignoring case, reads as focusable.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setFocusable(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "focusable";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearFocusable() {
        synchronized(getDomLockObject() ) {
           String attribute = "focusable";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getFocused() {
        synchronized(getDomLockObject() ) {
            String attribute = "focused";
            String value = getElement().getAttribute(attribute);
            // Reads back the stored text only. Only "true" in some letter case gives true.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setFocused(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "focused";    
           // Writes the attribute only, as "true" or "false".
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearFocused() {
        synchronized(getDomLockObject() ) {
           String attribute = "focused";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getFontAntiAlias() {
        synchronized(getDomLockObject() ) {
            String attribute = "fontAntiAlias";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setFontAntiAlias(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "fontAntiAlias";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearFontAntiAlias() {
        synchronized(getDomLockObject() ) {
           String attribute = "fontAntiAlias";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getFontBold() {
        synchronized(getDomLockObject() ) {
            String attribute = "fontBold";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setFontBold(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "fontBold";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearFontBold() {
        synchronized(getDomLockObject() ) {
           String attribute = "fontBold";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getFontColor() {
        synchronized(getDomLockObject() ) {
           String attribute = "fontColor";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setFontColor(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "fontColor";    
           String valueStr = null;
           // Null removes "fontColor", and other text is stored as given.
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getFontItalic() {
        synchronized(getDomLockObject() ) {
            String attribute = "fontItalic";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setFontItalic(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "fontItalic";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearFontItalic() {
        synchronized(getDomLockObject() ) {
           String attribute = "fontItalic";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getFontName() {
        synchronized(getDomLockObject() ) {
           String attribute = "fontName";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setFontName(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "fontName";    
           String valueStr = null;
           // Null removes "fontName". Other text is stored without checks.
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getFontSize() {
        synchronized(getDomLockObject() ) {
            String attribute = "fontSize";
            String value = getElement().getAttribute(attribute);
            // parseInt throws on null or non-decimal text, so a size written as "12pt" cannot be
            // read here.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setFontSize(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "fontSize";    
           // setFontSize(12) stores "12", which getFontSize parses back to 12.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearFontSize() {
        synchronized(getDomLockObject() ) {
           String attribute = "fontSize";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getFontUnderline() {
        synchronized(getDomLockObject() ) {
            String attribute = "fontUnderline";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setFontUnderline(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "fontUnderline";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearFontUnderline() {
        synchronized(getDomLockObject() ) {
           String attribute = "fontUnderline";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public GridAlignmentType getHAlign() {
        synchronized(getDomLockObject() ) {
           String attribute = "hAlign";
            String value = getElement().getAttribute(attribute);
            // Mapped with GridAlignmentType.findType. getVAlign uses the same type.
            return GridAlignmentType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setHAlign(GridAlignmentType value) {
        synchronized(getDomLockObject()) {
           String attribute = "hAlign";    
           String valueStr = null;
           // Stores the toString() text. Null removes "hAlign".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getHeight() {
        synchronized(getDomLockObject() ) {
            String attribute = "height";
            String value = getElement().getAttribute(attribute);
            // parseInt throws NumberFormatException when the stored text is null or not a plain
            // int.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setHeight(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "height";    
           // Stored as decimal text. clearHeight removes it.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearHeight() {
        synchronized(getDomLockObject() ) {
           String attribute = "height";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getHGrabSpace() {
        synchronized(getDomLockObject() ) {
            String attribute = "hGrabSpace";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setHGrabSpace(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "hGrabSpace";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearHGrabSpace() {
        synchronized(getDomLockObject() ) {
           String attribute = "hGrabSpace";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getHighlightBgColor() {
        synchronized(getDomLockObject() ) {
           String attribute = "highlightBgColor";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setHighlightBgColor(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "highlightBgColor";    
           String valueStr = null;
           // Null removes "highlightBgColor".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getHighlightFontColor() {
        synchronized(getDomLockObject() ) {
           String attribute = "highlightFontColor";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setHighlightFontColor(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "highlightFontColor";    
           String valueStr = null;
           // Null removes "highlightFontColor".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getHorizontalLines() {
        synchronized(getDomLockObject() ) {
           String attribute = "horizontalLines";
           // Kept as free text, not a boolean, so any value the caller stores is returned as is.
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setHorizontalLines(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "horizontalLines";    
           String valueStr = null;
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public BehaviorPolicyType getHorizontalScrollBar() {
        synchronized(getDomLockObject() ) {
           String attribute = "horizontalScrollBar";
            String value = getElement().getAttribute(attribute);
            // Mapped with BehaviorPolicyType.findType, the same type that getScrollBar uses.
            return BehaviorPolicyType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setHorizontalScrollBar(BehaviorPolicyType value) {
        synchronized(getDomLockObject()) {
           String attribute = "horizontalScrollBar";    
           String valueStr = null;
           // Stores the toString() text. Null removes "horizontalScrollBar".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getId() {
        synchronized(getDomLockObject() ) {
           String attribute = "id";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setId(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "id";    
           String valueStr = null;
           // Null removes "id". setPopup stores "#" plus the popup's id, so changing the id of a
           // component already used as a popup leaves that reference pointing at the old id.
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getImgBackground() {
        synchronized(getDomLockObject() ) {
           String attribute = "imgBackground";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setImgBackground(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "imgBackground";    
           String valueStr = null;
           // Null removes "imgBackground", and other text is stored as given.
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getImgClosed() {
        synchronized(getDomLockObject() ) {
           String attribute = "imgClosed";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setImgClosed(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "imgClosed";    
           String valueStr = null;
           // Null removes "imgClosed".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getImgLeaf() {
        synchronized(getDomLockObject() ) {
           String attribute = "imgLeaf";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setImgLeaf(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "imgLeaf";    
           String valueStr = null;
           // Null removes "imgLeaf".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getImgOpen() {
        synchronized(getDomLockObject() ) {
           String attribute = "imgOpen";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setImgOpen(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "imgOpen";    
           String valueStr = null;
           // Null removes "imgOpen".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getKeyMatchReset() {
        synchronized(getDomLockObject() ) {
            String attribute = "keyMatchReset";
            String value = getElement().getAttribute(attribute);
            // parseInt throws on null or non-decimal text.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setKeyMatchReset(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "keyMatchReset";    
           // Stored as plain decimal text.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearKeyMatchReset() {
        synchronized(getDomLockObject() ) {
           String attribute = "keyMatchReset";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getMargin() {
        synchronized(getDomLockObject() ) {
           String attribute = "margin";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setMargin(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "margin";    
           String valueStr = null;
           // margin is free text. Null removes it.
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getName() {
        synchronized(getDomLockObject() ) {
           String attribute = "name";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setName(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "name";    
           String valueStr = null;
           // Null removes "name".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public TableNavWrapPolicyType getNavigationWrapPolicy() {
        synchronized(getDomLockObject() ) {
           String attribute = "navigationWrapPolicy";
            String value = getElement().getAttribute(attribute);
            // Mapped with TableNavWrapPolicyType.findType.
            return TableNavWrapPolicyType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setNavigationWrapPolicy(TableNavWrapPolicyType value) {
        synchronized(getDomLockObject()) {
           String attribute = "navigationWrapPolicy";    
           String valueStr = null;
           // Stores the toString() text. Null removes the attribute.
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /** 
     * Gets a <code>Vector</code> of <code>IActiveListener</code>
     * objects registered for notification when the <code>TreeTable</code> object has
     * become active.
     *
     * @return the <code>IActiveListener</code> listeners
     * @see com.obnonor.nfc.events.ActiveEvent ActiveEvent
     */
    public Vector getActiveGainedListeners() {
        synchronized(getDomLockObject()) {
            // Listener lists are keyed by EventType. This getter, the add and remove pair below,
            // and handleEvent all use ONACTIVEGAINED. Callers should allow for a null result, as
            // handleEvent does.
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }
    
    /** 
     * Adds the specified <code>IActiveListener</code> to the
     * back of the list of listeners to be notified when the <code>TreeTable</code> object has
     * become active.
     *
     * @param listener the <code>IActiveListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.ActiveEvent ActiveEvent
     */
    public void addActiveGainedListener(IActiveListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }
    
    /** 
     * Removes the specified <code>IActiveListener</code> from the
     * list of listeners to be notified when the <code>TreeTable</code> object has
     * become active.
     *
     * @param listener the <code>IActiveListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.ActiveEvent ActiveEvent
     */
    public void removeActiveGainedListener(IActiveListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IActiveListener</code>
     * objects registered for notification when the <code>TreeTable</code> object has
     * lost active status.
     *
     * @return the <code>IActiveListener</code> listeners
     * @see com.obnonor.nfc.events.ActiveEvent ActiveEvent
     */
    public Vector getActiveLostListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONACTIVELOST. It holds the same listener type as the gained list but is
            // kept as a separate list.
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }
    
    /** 
     * Adds the specified <code>IActiveListener</code> to the
     * back of the list of listeners to be notified when the <code>TreeTable</code> object has
     * lost active status.
     *
     * @param listener the <code>IActiveListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.ActiveEvent ActiveEvent
     */
    public void addActiveLostListener(IActiveListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVELOST);
        }
    }
    
    /** 
     * Removes the specified <code>IActiveListener</code> from the
     * list of listeners to be notified when the <code>TreeTable</code> object has
     * lost active status.
     *
     * @param listener the <code>IActiveListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.ActiveEvent ActiveEvent
     */
    public void removeActiveLostListener(IActiveListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>ITreeTableAfterSortListener</code>
     * objects registered for notification when the <code>TreeTable</code> object has
     * been sorted.
     *
     * @return the <code>ITreeTableAfterSortListener</code> listeners
     * @see com.obnonor.nfc.events.TreeTableAfterSortEvent TreeTableAfterSortEvent
     */
    public Vector getAfterSortListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONAFTERSORT, which is distinct from ONSORT further down.
            return getEventListeners(EventType.ONAFTERSORT);
        }
    }
    
    /** 
     * Adds the specified <code>ITreeTableAfterSortListener</code> to the
     * back of the list of listeners to be notified when the <code>TreeTable</code> object has
     * been sorted.
     *
     * @param listener the <code>ITreeTableAfterSortListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.TreeTableAfterSortEvent TreeTableAfterSortEvent
     */
    public void addAfterSortListener(ITreeTableAfterSortListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONAFTERSORT);
        }
    }
    
    /** 
     * Removes the specified <code>ITreeTableAfterSortListener</code> from the
     * list of listeners to be notified when the <code>TreeTable</code> object has
     * been sorted.
     *
     * @param listener the <code>ITreeTableAfterSortListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.TreeTableAfterSortEvent TreeTableAfterSortEvent
     */
    public void removeAfterSortListener(ITreeTableAfterSortListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONAFTERSORT);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IBeforeActiveLostListener</code>
     * objects registered for notification before the <code>TreeTable</code> object loses
     * active status.
     *
     * @return the <code>IBeforeActiveLostListener</code> listeners
     * @see com.obnonor.nfc.events.BeforeActiveLostEvent BeforeActiveLostEvent
     */
    public Vector getBeforeActiveLostListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONBEFOREACTIVELOST. handleEvent reads this list to dispatch
            // BeforeActiveLostEvent.
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }
    
    /** 
     * Adds the specified <code>IBeforeActiveLostListener</code> to the
     * back of the list of listeners to be notified before the <code>TreeTable</code> object loses
     * active status.
     *
     * @param listener the <code>IBeforeActiveLostListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.BeforeActiveLostEvent BeforeActiveLostEvent
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }
    
    /** 
     * Removes the specified <code>IBeforeActiveLostListener</code> from the
     * list of listeners to be notified before the <code>TreeTable</code> object loses
     * active status.
     *
     * @param listener the <code>IBeforeActiveLostListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.BeforeActiveLostEvent BeforeActiveLostEvent
     */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>ITreeTableCollapseListener</code>
     * objects registered for notification when the <code>TreeTable</code> object has
     * collapsed.
     *
     * @return the <code>ITreeTableCollapseListener</code> listeners
     * @see com.obnonor.nfc.events.TreeTableCollapseEvent TreeTableCollapseEvent
     */
    public Vector getCollapseListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONCOLLAPSE.
            return getEventListeners(EventType.ONCOLLAPSE);
        }
    }
    
    /** 
     * Adds the specified <code>ITreeTableCollapseListener</code> to the
     * back of the list of listeners to be notified when the <code>TreeTable</code> object has
     * collapsed.
     *
     * @param listener the <code>ITreeTableCollapseListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.TreeTableCollapseEvent TreeTableCollapseEvent
     */
    public void addCollapseListener(ITreeTableCollapseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONCOLLAPSE);
        }
    }
    
    /** 
     * Removes the specified <code>ITreeTableCollapseListener</code> from the
     * list of listeners to be notified when the <code>TreeTable</code> object has
     * collapsed.
     *
     * @param listener the <code>ITreeTableCollapseListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.TreeTableCollapseEvent TreeTableCollapseEvent
     */
    public void removeCollapseListener(ITreeTableCollapseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONCOLLAPSE);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IContextMenuListener</code>
     * objects registered for notification when a context-menu event occurs while
     * the <code>TreeTable</code> object is Active.
     *
     * @return the <code>IContextMenuListener</code> listeners
     * @see com.obnonor.nfc.events.ContextMenuEvent ContextMenuEvent
     */
    public Vector getContextMenuListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONCONTEXTMENU. handleEvent builds a ContextMenuEvent for these listeners.
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }
    
    /** 
     * Adds the specified <code>IContextMenuListener</code> to the
     * back of the list of listeners to be notified when a context-menu event occurs while
     * the <code>TreeTable</code> object is Active.
     *
     * @param listener the <code>IContextMenuListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.ContextMenuEvent ContextMenuEvent
     */
    public void addContextMenuListener(IContextMenuListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }
    
    /** 
     * Removes the specified <code>IContextMenuListener</code> from the
     * list of listeners to be notified when a context-menu event occurs while
     * the <code>TreeTable</code> object is Active.
     *
     * @param listener the <code>IContextMenuListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.ContextMenuEvent ContextMenuEvent
     */
    public void removeContextMenuListener(IContextMenuListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>ICreateListener</code>
     * objects registered for notification by the <code>TreeTable</code> object upon setup.
     *
     * @return the <code>ICreateListener</code> listeners
     * @see com.obnonor.nfc.events.CreateEvent CreateEvent
     */
    public Vector getCreateListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONCREATE.
            return getEventListeners(EventType.ONCREATE);
        }
    }
    
    /** 
     * Adds the specified <code>ICreateListener</code> to the
     * back of the list of listeners to be notified by the <code>TreeTable</code> object upon setup.
     *
     * @param listener the <code>ICreateListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.CreateEvent CreateEvent
     */
    public void addCreateListener(ICreateListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONCREATE);
        }
    }
    
    /** 
     * Removes the specified <code>ICreateListener</code> from the
     * list of listeners to be notified by the <code>TreeTable</code> object upon setup.
     *
     * @param listener the <code>ICreateListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.CreateEvent CreateEvent
     */
    public void removeCreateListener(ICreateListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IMouseListener</code>
     * objects registered for notification when mouse double-click events occur
     * on the <code>TreeTable</code> object.
     *
     * @return the <code>IMouseListener</code> listeners
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public Vector getDoubleClickListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONDOUBLECLICK. The listener type is the general IMouseListener.
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }
    
    /** 
     * Adds the specified <code>IMouseListener</code> to the
     * back of the list of listeners to be notified when mouse double-click events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void addDoubleClickListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }
    
    /** 
     * Removes the specified <code>IMouseListener</code> from the
     * list of listeners to be notified when mouse double-click events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void removeDoubleClickListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IDragDropListener</code>
     * objects registered for notification when the drag operation completes on the
     * <code>TreeTable</code> object.
     *
     * @return the <code>IDragDropListener</code> listeners
     * @see com.obnonor.nfc.events.DragDropEvent DragDropEvent
     */
    public Vector getDragDropListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONDRAGDROP. The drag start, end and drop lists are three separate keys.
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }
    
    /** 
     * Adds the specified <code>IDragDropListener</code> to the
     * back of the list of listeners to be notified when the drag operation completes on the
     * <code>TreeTable</code> object.
     *
     * @param listener the <code>IDragDropListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.DragDropEvent DragDropEvent
     */
    public void addDragDropListener(IDragDropListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGDROP);
        }
    }
    
    /** 
     * Removes the specified <code>IDragDropListener</code> from the
     * list of listeners to be notified when the drag operation completes on the
     * <code>TreeTable</code> object.
     *
     * @param listener the <code>IDragDropListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.DragDropEvent DragDropEvent
     */
    public void removeDragDropListener(IDragDropListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGDROP);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IDragEndListener</code>
     * objects registered for notification when the drag operation ends.
     *
     * @return the <code>IDragEndListener</code> listeners
     * @see com.obnonor.nfc.events.DragEndEvent DragEndEvent
     */
    public Vector getDragEndListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }
    
    /** 
     * Adds the specified <code>IDragEndListener</code> to the
     * back of the list of listeners to be notified when the drag operation ends.
     *
     * @param listener the <code>IDragEndListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.DragEndEvent DragEndEvent
     */
    public void addDragEndListener(IDragEndListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGEND);
        }
    }
    
    /** 
     * Removes the specified <code>IDragEndListener</code> from the
     * list of listeners to be notified when the drag operation ends.
     *
     * @param listener the <code>IDragEndListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.DragEndEvent DragEndEvent
     */
    public void removeDragEndListener(IDragEndListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGEND);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IDragStartListener</code>
     * objects registered for notification upon the start of a drag operation on the
     * <code>TreeTable</code> object.
     *
     * @return the <code>IDragStartListener</code> listeners
     * @see com.obnonor.nfc.events.DragStartEvent DragStartEvent
     */
    public Vector getDragStartListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }
    
    /** 
     * Adds the specified <code>IDragStartListener</code> to the
     * back of the list of listeners to be notified upon the start of a drag operation on the
     * <code>TreeTable</code> object.
     *
     * @param listener the <code>IDragStartListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.DragStartEvent DragStartEvent
     */
    public void addDragStartListener(IDragStartListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGSTART);
        }
    }
    
    /** 
     * Removes the specified <code>IDragStartListener</code> from the
     * list of listeners to be notified upon the start of a drag operation on the
     * <code>TreeTable</code> object.
     *
     * @param listener the <code>IDragStartListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.DragStartEvent DragStartEvent
     */
    public void removeDragStartListener(IDragStartListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGSTART);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>ITreeTableEditListener</code>
     * objects registered for notification after an edit has occurred.
     *
     * @return the <code>ITreeTableEditListener</code> listeners
     * @see com.obnonor.nfc.events.TreeTableEditEvent TreeTableEditEvent
     */
    public Vector getEditListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONEDIT. It is separate from the editor open and close lists below.
            return getEventListeners(EventType.ONEDIT);
        }
    }
    
    /** 
     * Adds the specified <code>ITreeTableEditListener</code> to the
     * back of the list of listeners to be notified after an edit has occurred.
     *
     * @param listener the <code>ITreeTableEditListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.TreeTableEditEvent TreeTableEditEvent
     */
    public void addEditListener(ITreeTableEditListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONEDIT);
        }
    }
    
    /** 
     * Removes the specified <code>ITreeTableEditListener</code> from the
     * list of listeners to be notified after an edit has occurred.
     *
     * @param listener the <code>ITreeTableEditListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.TreeTableEditEvent TreeTableEditEvent
     */
    public void removeEditListener(ITreeTableEditListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONEDIT);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>ITreeTableEditorCloseListener</code>
     * objects registered for notification after a <code>Cell</code> editor closes.
     *
     * @return the <code>ITreeTableEditorCloseListener</code> listeners
     * @see com.obnonor.nfc.events.TreeTableEditorCloseEvent TreeTableEditorCloseEvent
     */
    public Vector getEditorCloseListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONEDITORCLOSE);
        }
    }
    
    /** 
     * Adds the specified <code>ITreeTableEditorCloseListener</code> to the
     * back of the list of listeners to be notified after a <code>Cell</code> editor closes.
     *
     * @param listener the <code>ITreeTableEditorCloseListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.TreeTableEditorCloseEvent TreeTableEditorCloseEvent
     */
    public void addEditorCloseListener(ITreeTableEditorCloseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONEDITORCLOSE);
        }
    }
    
    /** 
     * Removes the specified <code>ITreeTableEditorCloseListener</code> from the
     * list of listeners to be notified after a <code>Cell</code> editor closes.
     *
     * @param listener the <code>ITreeTableEditorCloseListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.TreeTableEditorCloseEvent TreeTableEditorCloseEvent
     */
    public void removeEditorCloseListener(ITreeTableEditorCloseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONEDITORCLOSE);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>ITreeTableEditorOpenListener</code>
     * objects registered for notification before a cell editor opens.
     *
     * @return the <code>ITreeTableEditorOpenListener</code> listeners
     * @see com.obnonor.nfc.events.TreeTableEditorOpenEvent TreeTableEditorOpenEvent
     */
    public Vector getEditorOpenListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONEDITOROPEN);
        }
    }
    
    /** 
     * Adds the specified <code>ITreeTableEditorOpenListener</code> to the
     * back of the list of listeners to be notified before a cell editor opens.
     *
     * @param listener the <code>ITreeTableEditorOpenListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.TreeTableEditorOpenEvent TreeTableEditorOpenEvent
     */
    public void addEditorOpenListener(ITreeTableEditorOpenListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONEDITOROPEN);
        }
    }
    
    /** 
     * Removes the specified <code>ITreeTableEditorOpenListener</code> from the
     * list of listeners to be notified before a cell editor opens.
     *
     * @param listener the <code>ITreeTableEditorOpenListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.TreeTableEditorOpenEvent TreeTableEditorOpenEvent
     */
    public void removeEditorOpenListener(ITreeTableEditorOpenListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONEDITOROPEN);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>ITreeTableExpandListener</code>
     * objects registered for notification when the <code>TreeTable</code> object has
     * expanded.
     *
     * @return the <code>ITreeTableExpandListener</code> listeners
     * @see com.obnonor.nfc.events.TreeTableExpandEvent TreeTableExpandEvent
     */
    public Vector getExpandListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONEXPAND. It does not include first-expand listeners.
            return getEventListeners(EventType.ONEXPAND);
        }
    }
    
    /** 
     * Adds the specified <code>ITreeTableExpandListener</code> to the
     * back of the list of listeners to be notified when the <code>TreeTable</code> object has
     * expanded.
     *
     * @param listener the <code>ITreeTableExpandListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.TreeTableExpandEvent TreeTableExpandEvent
     */
    public void addExpandListener(ITreeTableExpandListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONEXPAND);
        }
    }
    
    /** 
     * Removes the specified <code>ITreeTableExpandListener</code> from the
     * list of listeners to be notified when the <code>TreeTable</code> object has
     * expanded.
     *
     * @param listener the <code>ITreeTableExpandListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.TreeTableExpandEvent TreeTableExpandEvent
     */
    public void removeExpandListener(ITreeTableExpandListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONEXPAND);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>ITreeTableFirstExpandListener</code>
     * objects registered for notification if a leaf node expands for the first time.
     *
     * @return the <code>ITreeTableFirstExpandListener</code> listeners
     * @see com.obnonor.nfc.events.TreeTableFirstExpandEvent TreeTableFirstExpandEvent
     */
    public Vector getFirstExpandListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONFIRSTEXPAND.
            return getEventListeners(EventType.ONFIRSTEXPAND);
        }
    }
    
    /** 
     * Adds the specified <code>ITreeTableFirstExpandListener</code> to the
     * back of the list of listeners to be notified if a leaf node expands for the first time.
     *
     * @param listener the <code>ITreeTableFirstExpandListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.TreeTableFirstExpandEvent TreeTableFirstExpandEvent
     */
    public void addFirstExpandListener(ITreeTableFirstExpandListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONFIRSTEXPAND);
        }
    }
    
    /** 
     * Removes the specified <code>ITreeTableFirstExpandListener</code> from the
     * list of listeners to be notified if a leaf node expands for the first time.
     *
     * @param listener the <code>ITreeTableFirstExpandListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.TreeTableFirstExpandEvent TreeTableFirstExpandEvent
     */
    public void removeFirstExpandListener(ITreeTableFirstExpandListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONFIRSTEXPAND);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IKeyListener</code>
     * objects registered for notification when a <code>TreeTable</code> object has
     * received a <code>char</code>-type key.
     *
     * @return the <code>IKeyListener</code> listeners
     * @see com.obnonor.nfc.events.KeyEvent KeyEvent
     */
    public Vector getKeyCharListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONKEYCHAR. The key down and up lists hold the same listener type under
            // other keys.
            return getEventListeners(EventType.ONKEYCHAR);
        }
    }
    
    /** 
     * Adds the specified <code>IKeyListener</code> to the
     * back of the list of listeners to be notified when a <code>TreeTable</code> object has
     * received a <code>char</code>-type key.
     *
     * @param listener the <code>IKeyListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.KeyEvent KeyEvent
     */
    public void addKeyCharListener(IKeyListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYCHAR);
        }
    }
    
    /** 
     * Removes the specified <code>IKeyListener</code> from the
     * list of listeners to be notified when a <code>TreeTable</code> object has
     * received a <code>char</code>-type key.
     *
     * @param listener the <code>IKeyListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.KeyEvent KeyEvent
     */
    public void removeKeyCharListener(IKeyListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYCHAR);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IKeyListener</code>
     * objects registered for notification when a key is pressed.
     *
     * @return the <code>IKeyListener</code> listeners
     * @see com.obnonor.nfc.events.KeyEvent KeyEvent
     */
    public Vector getKeyDownListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONKEYDOWN);
        }
    }
    
    /** 
     * Adds the specified <code>IKeyListener</code> to the
     * back of the list of listeners to be notified when a key is pressed.
     *
     * @param listener the <code>IKeyListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.KeyEvent KeyEvent
     */
    public void addKeyDownListener(IKeyListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYDOWN);
        }
    }
    
    /** 
     * Removes the specified <code>IKeyListener</code> from the
     * list of listeners to be notified when a key is pressed.
     *
     * @param listener the <code>IKeyListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.KeyEvent KeyEvent
     */
    public void removeKeyDownListener(IKeyListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYDOWN);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IKeyListener</code>
     * objects registered for notification when a key completes a press sequence.
     *
     * @return the <code>IKeyListener</code> listeners
     * @see com.obnonor.nfc.events.KeyEvent KeyEvent
     */
    public Vector getKeyUpListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONKEYUP);
        }
    }
    
    /** 
     * Adds the specified <code>IKeyListener</code> to the
     * back of the list of listeners to be notified when a key completes a press sequence.
     *
     * @param listener the <code>IKeyListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.KeyEvent KeyEvent
     */
    public void addKeyUpListener(IKeyListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYUP);
        }
    }
    
    /** 
     * Removes the specified <code>IKeyListener</code> from the
     * list of listeners to be notified when a key completes a press sequence.
     *
     * @param listener the <code>IKeyListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.KeyEvent KeyEvent
     */
    public void removeKeyUpListener(IKeyListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYUP);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IMouseListener</code>
     * objects registered for notification when mouse button-press events occur
     * on the <code>TreeTable</code> object.
     *
     * @return the <code>IMouseListener</code> listeners
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public Vector getMouseDownListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONMOUSEDOWN. Every mouse list holds IMouseListener and differs only by key.
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }
    
    /** 
     * Adds the specified <code>IMouseListener</code> to the
     * back of the list of listeners to be notified when mouse button-press events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void addMouseDownListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }
    
    /** 
     * Removes the specified <code>IMouseListener</code> from the
     * list of listeners to be notified when mouse button-press events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void removeMouseDownListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IMouseListener</code>
     * objects registered for notification when mouse button-drag events occur
     * on the <code>TreeTable</code> object.
     *
     * @return the <code>IMouseListener</code> listeners
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public Vector getMouseDragListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }
    
    /** 
     * Adds the specified <code>IMouseListener</code> to the
     * back of the list of listeners to be notified when mouse button-drag events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void addMouseDragListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }
    
    /** 
     * Removes the specified <code>IMouseListener</code> from the
     * list of listeners to be notified when mouse button-drag events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void removeMouseDragListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IMouseListener</code>
     * objects registered for notification when mouse-move events occur
     * on the <code>TreeTable</code> object.
     *
     * @return the <code>IMouseListener</code> listeners
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public Vector getMouseMoveListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }
    
    /** 
     * Adds the specified <code>IMouseListener</code> to the
     * back of the list of listeners to be notified when mouse-move events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void addMouseMoveListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }
    
    /** 
     * Removes the specified <code>IMouseListener</code> from the
     * list of listeners to be notified when mouse-move events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void removeMouseMoveListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IMouseListener</code>
     * objects registered for notification when mouse-out events occur
     * on the <code>TreeTable</code> object.
     *
     * @return the <code>IMouseListener</code> listeners
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public Vector getMouseOutListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }
    
    /** 
     * Adds the specified <code>IMouseListener</code> to the
     * back of the list of listeners to be notified when mouse-out events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void addMouseOutListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }
    
    /** 
     * Removes the specified <code>IMouseListener</code> from the
     * list of listeners to be notified when mouse-out events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void removeMouseOutListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IMouseListener</code>
     * objects registered for notification when mouse-over events occur
     * on the <code>TreeTable</code> object.
     *
     * @return the <code>IMouseListener</code> listeners
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public Vector getMouseOverListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }
    
    /** 
     * Adds the specified <code>IMouseListener</code> to the
     * back of the list of listeners to be notified when mouse-over events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void addMouseOverListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }
    
    /** 
     * Removes the specified <code>IMouseListener</code> from the
     * list of listeners to be notified when mouse-over events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void removeMouseOverListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IMouseListener</code>
     * objects registered for notification when mouse button-release events occur
     * on the <code>TreeTable</code> object.
     *
     * @return the <code>IMouseListener</code> listeners
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public Vector getMouseUpListeners() {
        synchronized(getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }
    
    /** 
     * Adds the specified <code>IMouseListener</code> to the
     * back of the list of listeners to be notified when mouse button-release events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void addMouseUpListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEUP);
        }
    }
    
    /** 
     * Removes the specified <code>IMouseListener</code> from the
     * list of listeners to be notified when mouse button-release events occur
     * on the <code>TreeTable</code> object.
     *
     * @param listener the <code>IMouseListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.MouseEvent MouseEvent
     */
    public void removeMouseUpListener(IMouseListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>IScrollPanePositionChangeListener</code>
     * objects registered for notification when the position of the <code>TreeTable</code> object has
     * changed.
     *
     * @return the <code>IScrollPanePositionChangeListener</code> listeners
     * @see com.obnonor.nfc.events.ScrollPanePositionChangeEvent ScrollPanePositionChangeEvent
     */
    public Vector getPositionChangeListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONPOSITIONCHANGE. It holds IScrollPanePositionChangeListener.
            return getEventListeners(EventType.ONPOSITIONCHANGE);
        }
    }
    
    /** 
     * Adds the specified <code>IScrollPanePositionChangeListener</code> to the
     * back of the list of listeners to be notified when the position of the <code>TreeTable</code> object has
     * changed.
     *
     * @param listener the <code>IScrollPanePositionChangeListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.ScrollPanePositionChangeEvent ScrollPanePositionChangeEvent
     */
    public void addPositionChangeListener(IScrollPanePositionChangeListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONPOSITIONCHANGE);
        }
    }
    
    /** 
     * Removes the specified <code>IScrollPanePositionChangeListener</code> from the
     * list of listeners to be notified when the position of the <code>TreeTable</code> object has
     * changed.
     *
     * @param listener the <code>IScrollPanePositionChangeListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.ScrollPanePositionChangeEvent ScrollPanePositionChangeEvent
     */
    public void removePositionChangeListener(IScrollPanePositionChangeListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONPOSITIONCHANGE);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>ITreeTableSelectListener</code>
     * objects registered for notification when the user selects a node in the <code>TreeTable</code> object.
     *
     * @return the <code>ITreeTableSelectListener</code> listeners
     * @see com.obnonor.nfc.events.TreeTableSelectEvent TreeTableSelectEvent
     */
    public Vector getSelectListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONSELECT.
            return getEventListeners(EventType.ONSELECT);
        }
    }
    
    /** 
     * Adds the specified <code>ITreeTableSelectListener</code> to the
     * back of the list of listeners to be notified when the user selects a node in the <code>TreeTable</code> object.
     *
     * @param listener the <code>ITreeTableSelectListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.TreeTableSelectEvent TreeTableSelectEvent
     */
    public void addSelectListener(ITreeTableSelectListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONSELECT);
        }
    }
    
    /** 
     * Removes the specified <code>ITreeTableSelectListener</code> from the
     * list of listeners to be notified when the user selects a node in the <code>TreeTable</code> object.
     *
     * @param listener the <code>ITreeTableSelectListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.TreeTableSelectEvent TreeTableSelectEvent
     */
    public void removeSelectListener(ITreeTableSelectListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONSELECT);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>ITreeTableSortListener</code>
     * objects registered for notification before the <code>TreeTable</code> object is
     * sorted.
     *
     * @return the <code>ITreeTableSortListener</code> listeners
     * @see com.obnonor.nfc.events.TreeTableSortEvent TreeTableSortEvent
     */
    public Vector getSortListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONSORT. It is separate from the after-sort list.
            return getEventListeners(EventType.ONSORT);
        }
    }
    
    /** 
     * Adds the specified <code>ITreeTableSortListener</code> to the
     * back of the list of listeners to be notified before the <code>TreeTable</code> object is
     * sorted.
     *
     * @param listener the <code>ITreeTableSortListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.TreeTableSortEvent TreeTableSortEvent
     */
    public void addSortListener(ITreeTableSortListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONSORT);
        }
    }
    
    /** 
     * Removes the specified <code>ITreeTableSortListener</code> from the
     * list of listeners to be notified before the <code>TreeTable</code> object is
     * sorted.
     *
     * @param listener the <code>ITreeTableSortListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.TreeTableSortEvent TreeTableSortEvent
     */
    public void removeSortListener(ITreeTableSortListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONSORT);
        }
    }
    
    /** 
     * Gets a <code>Vector</code> of <code>ITreeTableStateChangeListener</code>
     * objects registered for notification when the state of the nodes in the <code>TreeTable</code> object changes.
     *
     * @return the <code>ITreeTableStateChangeListener</code> listeners
     * @see com.obnonor.nfc.events.TreeTableStateChangeEvent TreeTableStateChangeEvent
     */
    public Vector getStateChangeListeners() {
        synchronized(getDomLockObject()) {
            // Keyed on ONSTATECHANGE.
            return getEventListeners(EventType.ONSTATECHANGE);
        }
    }
    
    /** 
     * Adds the specified <code>ITreeTableStateChangeListener</code> to the
     * back of the list of listeners to be notified when the state of the nodes in the <code>TreeTable</code> object changes.
     *
     * @param listener the <code>ITreeTableStateChangeListener</code> object to 
     *                 add
     * @see com.obnonor.nfc.events.TreeTableStateChangeEvent TreeTableStateChangeEvent
     */
    public void addStateChangeListener(ITreeTableStateChangeListener listener) {
        synchronized(getDomLockObject()) {
            addEventListener(listener, EventType.ONSTATECHANGE);
        }
    }
    
    /** 
     * Removes the specified <code>ITreeTableStateChangeListener</code> from the
     * list of listeners to be notified when the state of the nodes in the <code>TreeTable</code> object changes.
     *
     * @param listener the <code>ITreeTableStateChangeListener</code> object to
     *                remove 
     * @see com.obnonor.nfc.events.TreeTableStateChangeEvent TreeTableStateChangeEvent
     */
    public void removeStateChangeListener(ITreeTableStateChangeListener listener) {
        synchronized(getDomLockObject()) {
            removeEventListener(listener, EventType.ONSTATECHANGE);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public Component getPopup() {
        // The attribute holds a reference in the form "#" plus an id. The length check demands at
        // least one character after the first. The first character is then dropped whatever it is,
        // so "#menu1" looks up "menu1", while a lone "#" returns null without any lookup. The
        // result is whatever findComponent yields for that id.
        synchronized(getDomLockObject() ) {
            String attribute = "popup";
            String val = getElement().getAttribute(attribute);
            Component defaultValue = null;
            if (val != null && val.length() > 1)
            {
                return findComponent(val.substring(1) );
            }
            return defaultValue;
        }
    }
    /** {@inheritDoc} */
    
    public void setPopup(Component value) {
        synchronized(getDomLockObject()) {
            String attribute = "popup";    
            // value must be non-null, because getId() is called on it. clearPopup is the way to
            // drop the reference. Only the id is stored, so the popup is looked up again by id on
            // every getPopup call. If that component's id changes afterwards, getPopup still
            // searches for the old one.
            String valueStr = "#"+value.getId();
            getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearPopup() {
        synchronized(getDomLockObject() ) {
           String attribute = "popup";    
           // Removing the attribute makes getPopup return null on its next call, because the
           // length check fails before any lookup.
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getPopupVisible() {
        synchronized(getDomLockObject() ) {
            String attribute = "popupVisible";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setPopupVisible(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "popupVisible";    
           // Writes "true" or "false" only. It is unrelated to the "popup" reference attribute.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearPopupVisible() {
        synchronized(getDomLockObject() ) {
           String attribute = "popupVisible";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getQuickEdit() {
        synchronized(getDomLockObject() ) {
            String attribute = "quickEdit";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setQuickEdit(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "quickEdit";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearQuickEdit() {
        synchronized(getDomLockObject() ) {
           String attribute = "quickEdit";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getResizeColumns() {
        synchronized(getDomLockObject() ) {
            String attribute = "resizeColumns";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setResizeColumns(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "resizeColumns";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearResizeColumns() {
        synchronized(getDomLockObject() ) {
           String attribute = "resizeColumns";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getRowHeight() {
        synchronized(getDomLockObject() ) {
            String attribute = "rowHeight";
            String value = getElement().getAttribute(attribute);
            // parseInt throws on null or non-decimal text.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setRowHeight(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "rowHeight";    
           // setRowHeight(20) stores "20".
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearRowHeight() {
        synchronized(getDomLockObject() ) {
           String attribute = "rowHeight";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public RowImageAlignVerticalType getRowImageAlignVertical() {
        synchronized(getDomLockObject() ) {
           String attribute = "rowImageAlignVertical";
            String value = getElement().getAttribute(attribute);
            // Mapped with RowImageAlignVerticalType.findType.
            return RowImageAlignVerticalType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setRowImageAlignVertical(RowImageAlignVerticalType value) {
        synchronized(getDomLockObject()) {
           String attribute = "rowImageAlignVertical";    
           String valueStr = null;
           // Stores the toString() text. Null removes the attribute.
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getRowSpan() {
        synchronized(getDomLockObject() ) {
            String attribute = "rowSpan";
            String value = getElement().getAttribute(attribute);
            // parseInt throws on null or non-decimal text.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setRowSpan(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "rowSpan";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearRowSpan() {
        synchronized(getDomLockObject() ) {
           String attribute = "rowSpan";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public BehaviorPolicyType getScrollBar() {
        synchronized(getDomLockObject() ) {
           String attribute = "scrollBar";
            String value = getElement().getAttribute(attribute);
            // Mapped with BehaviorPolicyType.findType. The horizontal bar has its own attribute.
            return BehaviorPolicyType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setScrollBar(BehaviorPolicyType value) {
        synchronized(getDomLockObject()) {
           String attribute = "scrollBar";    
           String valueStr = null;
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getScrollPosHorizontal() {
        synchronized(getDomLockObject() ) {
            String attribute = "scrollPosHorizontal";
            String value = getElement().getAttribute(attribute);
            // parseInt throws on null or non-decimal text.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setScrollPosHorizontal(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "scrollPosHorizontal";    
           // Writes the attribute only, as decimal text.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearScrollPosHorizontal() {
        synchronized(getDomLockObject() ) {
           String attribute = "scrollPosHorizontal";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getScrollPosVertical() {
        synchronized(getDomLockObject() ) {
            String attribute = "scrollPosVertical";
            String value = getElement().getAttribute(attribute);
            // parseInt throws on null or non-decimal text.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setScrollPosVertical(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "scrollPosVertical";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearScrollPosVertical() {
        synchronized(getDomLockObject() ) {
           String attribute = "scrollPosVertical";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public SelectionModeType getSelectionMode() {
        synchronized(getDomLockObject() ) {
           String attribute = "selectionMode";
            String value = getElement().getAttribute(attribute);
            // Mapped with SelectionModeType.findType.
            return SelectionModeType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setSelectionMode(SelectionModeType value) {
        synchronized(getDomLockObject()) {
           String attribute = "selectionMode";    
           String valueStr = null;
           // Stores the toString() text. Null removes "selectionMode".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public SortType getSortType() {
        synchronized(getDomLockObject() ) {
           String attribute = "sortType";
            String value = getElement().getAttribute(attribute);
            // Mapped with SortType.findType.
            return SortType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setSortType(SortType value) {
        synchronized(getDomLockObject()) {
           String attribute = "sortType";    
           String valueStr = null;
           // Stores the toString() text. Null removes "sortType".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getSwapColumns() {
        synchronized(getDomLockObject() ) {
            String attribute = "swapColumns";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setSwapColumns(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "swapColumns";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearSwapColumns() {
        synchronized(getDomLockObject() ) {
           String attribute = "swapColumns";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getTabOrder() {
        synchronized(getDomLockObject() ) {
           String attribute = "tabOrder";
           // tabOrder is kept as text, not parsed as a number.
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setTabOrder(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "tabOrder";    
           String valueStr = null;
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getTooltip() {
        synchronized(getDomLockObject() ) {
           String attribute = "tooltip";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setTooltip(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "tooltip";    
           String valueStr = null;
           // Null removes "tooltip".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public TooltipFormatType getTooltipFormat() {
        synchronized(getDomLockObject() ) {
           String attribute = "tooltipFormat";
            String value = getElement().getAttribute(attribute);
            // Mapped with TooltipFormatType.findType.
            return TooltipFormatType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setTooltipFormat(TooltipFormatType value) {
        synchronized(getDomLockObject()) {
           String attribute = "tooltipFormat";    
           String valueStr = null;
           // Stores the toString() text. Null removes "tooltipFormat".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getTreeLines() {
        synchronized(getDomLockObject() ) {
           String attribute = "treeLines";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setTreeLines(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "treeLines";    
           String valueStr = null;
           // Null removes "treeLines".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public GridAlignmentType getVAlign() {
        synchronized(getDomLockObject() ) {
           String attribute = "vAlign";
            String value = getElement().getAttribute(attribute);
            // Mapped with GridAlignmentType.findType, like getHAlign.
            return GridAlignmentType.findType(value);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setVAlign(GridAlignmentType value) {
        synchronized(getDomLockObject()) {
           String attribute = "vAlign";    
           String valueStr = null;
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public String getVerticalLines() {
        synchronized(getDomLockObject() ) {
           String attribute = "verticalLines";
           return getElement().getAttribute(attribute);
            
        }
    }
    /** {@inheritDoc} */
    
    public void setVerticalLines(String value) {
        synchronized(getDomLockObject()) {
           String attribute = "verticalLines";    
           String valueStr = null;
           // Null removes "verticalLines".
           if (value != null) valueStr = String.valueOf(value);
           if(valueStr != null) 
               getElement().setAttribute(attribute, valueStr);
           else
               getElement().removeAttribute(attribute);
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getVGrabSpace() {
        synchronized(getDomLockObject() ) {
            String attribute = "vGrabSpace";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" reads as false.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setVGrabSpace(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "vGrabSpace";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearVGrabSpace() {
        synchronized(getDomLockObject() ) {
           String attribute = "vGrabSpace";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public boolean getVisible() {
        synchronized(getDomLockObject() ) {
            String attribute = "visible";
            String value = getElement().getAttribute(attribute);
            // Any text other than "true" reads as not visible.
            return Boolean.valueOf(value).booleanValue();
        }
    }
    /** {@inheritDoc} */
    
    public void setVisible(boolean value) {
        synchronized(getDomLockObject()) {
           String attribute = "visible";    
           // Writes "true" or "false". clearVisible is the way to remove the attribute.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearVisible() {
        synchronized(getDomLockObject() ) {
           String attribute = "visible";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getWidth() {
        synchronized(getDomLockObject() ) {
            String attribute = "width";
            String value = getElement().getAttribute(attribute);
            // parseInt throws on null or non-decimal text.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setWidth(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "width";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearWidth() {
        synchronized(getDomLockObject() ) {
           String attribute = "width";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getX() {
        synchronized(getDomLockObject() ) {
            String attribute = "x";
            String value = getElement().getAttribute(attribute);
            // parseInt throws on null or non-decimal text.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setX(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "x";    
           // setX(-5) stores "-5", which parses back to -5.
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearX() {
        synchronized(getDomLockObject() ) {
           String attribute = "x";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    
    /**{@inheritDoc} */
    
    public int getY() {
        synchronized(getDomLockObject() ) {
            String attribute = "y";
            String value = getElement().getAttribute(attribute);
            // parseInt throws on null or non-decimal text.
            return Integer.parseInt(value);
        }
    }
    /** {@inheritDoc} */
    
    public void setY(int value) {
        synchronized(getDomLockObject()) {
           String attribute = "y";    
           String valueStr = String.valueOf(value);
           getElement().setAttribute(attribute, valueStr);
        }
    }
    
    /** {@inheritDoc} */
    
    public void clearY() {
        synchronized(getDomLockObject() ) {
           String attribute = "y";    
           getElement().removeAttribute(attribute);
            
        }
    }
    
    /**
     * Gets all LockedColumns in this TreeTable.
     *
     * @return The Child LockedColumns contained within this TreeTable.
     */
    public LockedColumn[] getLockedColumns()  {
        // Collects LockedColumn children in document order. It never returns an empty array: the
        // result is null both when getChildren() yields null and when no child is a LockedColumn.
        // Callers must test for null before reading length.
        synchronized(getDomLockObject()) {
            Component[] children = getChildren();
            if (children != null) {
                // Two passes are used because the array size is known only after filtering. The
                // Vector holds the matches, and the second loop copies them out in the same order.
                java.util.Vector columns = new java.util.Vector();
                for (int i=0; i < children.length; i++) {
                    if (children[i] instanceof LockedColumn) {
                        columns.addElement(children[i]);
                    }
                }
                LockedColumn[] lockedColumns = null;
                if (columns.size() > 0) {
                    lockedColumns = new LockedColumn[columns.size()];
                    for (int i=0; i < lockedColumns.length; i++) {
                        lockedColumns[i] = (LockedColumn)columns.elementAt(i);
                    }
                }
                return lockedColumns;
            } else {
                return null;
            }
        }
    }
    
    /**
     * Gets the LockedColumn at the specified index in this TreeTable.
     *
     * @param index The index of the LockedColumn child to retrieve
     *
     * @return The LockedColumn requested.
     */
    public LockedColumn getLockedColumn(int index)  {
        synchronized(getDomLockObject()) {
            // index counts LockedColumns only, not all children. With children [LockedColumn A,
            // Column, LockedColumn B], index 1 is B. The valid range is 0 up to the LockedColumn
            // count minus one. Because getLockedColumns() gives null when there are none, at least
            // one LockedColumn must exist for any index.
            return getLockedColumns()[index];
        }
    }
    
    /**
     * Removes all LockedColumns in this TreeTable.
     *
     */
    public void removeAllLockedColumns()
    {
        
        synchronized(getDomLockObject()) {
            // The array is a snapshot taken before any removal, so removing children inside the
            // loop does not shift the entries still to be visited. A null snapshot means there is
            // nothing to remove and the method does nothing.
            LockedColumn[] lockedColumns = getLockedColumns();
            if (lockedColumns != null) {
                for (int i=0; i < lockedColumns.length; i++) {
                    super.remove(lockedColumns[i]);
                }
                
            }
        }
    }
    
    /**
     * Removes the LockedColumn at the specified index in this TreeTable.
     *
     * @param index The index of the LockedColumn child to remove.
     *
     */
    public void removeLockedColumn(int index) {
        synchronized( getDomLockObject() ) {
            // Same index rule as getLockedColumn: the position among LockedColumns only, and at
            // least one must be present.
            super.remove(getLockedColumns()[index]);
        }
    }
    
    /**
     * Adds a LockedColumn to this TreeTable.
     *
     * @param lockedColumn The LockedColumn to add as a child
     *
     */
    public void addLockedColumn(LockedColumn lockedColumn) {
        // The insert point is the index of the first Column, FooterRow or Row among the current
        // children, which keeps every LockedColumn ahead of those kinds. With children
        // [LockedColumn, Column, Row] the new element goes in at index 1, right after the existing
        // LockedColumn. If none of the three kinds is present, the loop runs to children.length
        // and the element is appended. With no children at all, position stays 0.
        synchronized(getDomLockObject()) {
            // Insert before the first Column, FooterRow or Row, otherwise at the end.
            int position = 0;
            Component[] children = getChildren();
            if (children != null) {
                for (position=0; position < children.length; position++) {
                    Component child = children[position];
                    if (child instanceof Column ||
                    child instanceof FooterRow ||
                    child instanceof Row) {
                        break;
                    }
                }
            }
            // The index is counted over getChildren() but applied to the element's own child list.
            // The two lists must line up one to one for the element to land where the loop found
            // the gap. The insert goes straight to the element rather than through super.add.
            getElement().insertChildAt(position, lockedColumn.getElement());
        }
    }
    
    /**
     * Removes a LockedColumn from this TreeTable.
     *
     * @param lockedColumn The LockedColumn to remove.
     *
     */
    public void removeLockedColumn(LockedColumn lockedColumn) {
        synchronized( getDomLockObject() ) {
            super.remove(lockedColumn);
        }
    }
    
    /**
     * Gets all Columns in this TreeTable.
     *
     * @return The Child Columns contained within this TreeTable.
     */
    public Column[] getColumns()  {
        // Same filter as getLockedColumns, for Column children. The result is null rather than
        // empty when no Column exists or getChildren() yields null. Order follows the children.
        synchronized(getDomLockObject()) {
            Component[] children = getChildren();
            if (children != null) {
                java.util.Vector columns = new java.util.Vector();
                for (int i=0; i < children.length; i++) {
                    if (children[i] instanceof Column) {
                        columns.addElement(children[i]);
                    }
                }
                Column[] nColumns = null;
                if (columns.size() > 0) {
                    nColumns = new Column[columns.size()];
                    for (int i=0; i < nColumns.length; i++) {
                        nColumns[i] = (Column)columns.elementAt(i);
                    }
                }
                return nColumns;
            } else {
                return null;
            }
        }
    }
    
    /**
     * Gets the Column at the specified index in this TreeTable.
     *
     * @param index The index of the Column child to retrieve
     *
     * @return The Column requested.
     */
    public Column getColumn(int index)  {
        synchronized(getDomLockObject()) {
            // index counts Columns only, so LockedColumns before them do not shift it. With
            // [LockedColumn, Column C0, Column C1], index 0 is C0. At least one Column must exist,
            // since getColumns() gives null otherwise.
            return getColumns()[index];
        }
    }
    
    /**
     * Removes all Columns in this TreeTable.
     *
     */
    public void removeAllColumns()
    {
        
        synchronized(getDomLockObject()) {
            // Snapshot first, then remove, so the loop walks a fixed array while the children
            // change underneath. LockedColumns are not Columns here and stay in place.
            Column[] columns = getColumns();
            if (columns != null) {
                for (int i=0; i < columns.length; i++) {
                    super.remove(columns[i]);
                }
                
            }
        }
    }
    
    /**
     * Removes the Column at the specified index in this TreeTable.
     *
     * @param index The index of the Column child to remove.
     *
     */
    public void removeColumn(int index) {
        synchronized( getDomLockObject() ) {
            // Index among Columns only, with the same range and non-empty rule as getColumn.
            super.remove(getColumns()[index]);
        }
    }
    
    /**
     * Adds a Column to this TreeTable.
     *
     * @param column The Column to add as a child
     *
     */
    public void addColumn(Column column) {
        // Same scheme one level down. A Column goes before the first FooterRow or Row, so Columns
        // stay after the LockedColumns (the loop steps over them) and ahead of the footer and data
        // rows. For [LockedColumn, Column, FooterRow, Row] the position is 2. With no FooterRow or
        // Row it is children.length, so the Column is appended.
        synchronized(getDomLockObject()) {
            // Insert before the first FooterRow or Row, otherwise at the end.
            int position = 0;
            Component[] children = getChildren();
            if (children != null) {
                for (position=0; position < children.length; position++) {
                    Component child = children[position];
                    if (child instanceof FooterRow ||
                    child instanceof Row) {
                        break;
                    }
                }
            }
            // As in addLockedColumn, the getChildren() index is used on the element's child list,
            // so both must list the same children in the same order.
            getElement().insertChildAt(position, column.getElement());
        }
    }
    
    /**
     * Removes a Column from this TreeTable.
     *
     * @param column The Column to remove.
     *
     */
    public void removeColumn(Column column) {
        synchronized( getDomLockObject() ) {
            super.remove(column);
        }
    }
    
    /**
     * Gets the FooterRow in this TreeTable.
     *
     * @return The FooterRow child of the TreeTable.
     */
    public FooterRow getFooterRow() {
        // Returns the first FooterRow child in document order. Null means either no FooterRow or
        // getChildren() yielding null.
        synchronized( getDomLockObject() ) {
            Component[] children = getChildren();
            if (children != null) {
                for (int i=0; i < children.length; i++) {
                    if (children[i] instanceof FooterRow) {
                        return (FooterRow)children[i];
                    }
                }
                
            }
            return null;
        }
    }
    
    /**
     * Sets the FooterRow for this TreeTable.
     *
     * @param footerRow The FooterRow to set.
     *
     */
    public void setFooterRow(FooterRow footerRow) {
        // This method keeps a single footer. The first FooterRow found is swapped in place through
        // replaceComponent and the method returns at once, so the new footer takes the old one's
        // position. Nothing after that point runs when a footer already exists.
        synchronized( getDomLockObject() ) {
            Component[] children = getChildren();
            if (children != null) {
                for (int i=0; i < children.length; i++) {
                    if (children[i] instanceof FooterRow) {
                        replaceComponent(children[i], footerRow);
                        return;
                    }
                }
                
            }
            // No FooterRow yet: insert before the first Row, otherwise at the end.
            int position = 0;
            // Reached only when no FooterRow was found above. The footer goes before the first
            // Row, which leaves it after all LockedColumns and Columns. For [Column, Column, Row,
            // Row] the position is 2. With no Row at all it is appended, and with no children it
            // is 0.
            Component[] children2 = getChildren();
            if (children2 != null) {
                for (position=0; position < children2.length; position++) {
                    Component child = children2[position];
                    if (child instanceof Row) {
                        break;
                    }
                }
            }
            // The position indexes the element's child list directly, like the other add methods,
            // so the order kept overall is LockedColumns, then Columns, then the FooterRow, then
            // Rows.
            getElement().insertChildAt(position, footerRow.getElement());
        }
    }
    
    /**
     * Removes the specified FooterRow component from this TreeTable.
     *
     * @param footerRow The FooterRow to remove from this TreeTable.
     *
     */
    public void removeFooterRow(FooterRow footerRow) {
        synchronized( getDomLockObject() ) {
            super.remove(footerRow);
        }
    }
    
    /**
     * Gets all the Rows in this TreeTable.
     *
     * @return The Child Rows contained within this TreeTable.
     */
    public Row[] getRows()  {
        // Same filter for Row children. A table without Rows gives null, never a zero-length
        // array.
        synchronized(getDomLockObject()) {
            Component[] children = getChildren();
            if (children != null) {
                java.util.Vector rows = new java.util.Vector();
                for (int i=0; i < children.length; i++) {
                    if (children[i] instanceof Row) {
                        rows.addElement(children[i]);
                    }
                }
                Row[] nRows = null;
                if (rows.size() > 0) {
                    nRows = new Row[rows.size()];
                    for (int i=0; i < nRows.length; i++) {
                        nRows[i] = (Row)rows.elementAt(i);
                    }
                }
                return nRows;
            } else {
                return null;
            }
        }
    }
    
    /**
     * Gets the Row at the specified index in this TreeTable.
     *
     * @param index index of the Row child to retrieve
     *
     * @return The Row requested.
     */
    public Row getRow(int index)  {
        synchronized(getDomLockObject()) {
            // index counts Rows only. With [Column, FooterRow, Row R0, Row R1], index 1 is R1. At
            // least one Row must exist, because getRows() gives null otherwise.
            return getRows()[index];
        }
    }
    
    /**
     * Removes all Rows in this TreeTable.
     *
     */
    public void removeAllRows()
    {
        
        synchronized(getDomLockObject()) {
            // The Rows are gathered before the first removal, so each one is removed exactly once
            // even though the child list shrinks during the loop. Columns and the FooterRow are
            // kept.
            Row[] rows = getRows();
            if (rows != null) {
                for (int i=0; i < rows.length; i++) {
                    super.remove(rows[i]);
                }
                
            }
        }
    }
    
    /**
     * Removes the Row at the specified index in this TreeTable.
     *
     * @param index The index of the Row child to remove.
     *
     */
    public void removeRow(int index) {
        synchronized( getDomLockObject() ) {
            // Index among Rows only, with the same range and non-empty rule as getRow.
            super.remove(getRows()[index]);
        }
    }
    
    /**
     * Adds a Row to this TreeTable.
     *
     * @param row The Row to add as a child
     *
     */
    public void addRow(Row row) {
        synchronized(getDomLockObject() ) {
            // Rows are the only child kind added through super.add rather than by an index
            // computed here.
            super.add(row);
        }
    }
    
    /**
     * Removes a Row from this TreeTable.
     *
     * @param row The Row to remove.
     *
     */
    public void removeRow(Row row) {
        synchronized( getDomLockObject() ) {
            super.remove(row);
        }
    }
    
    
    /**
     * Overriding the base component class to add event type handling.
     *
     * @param context reference to the calling application.
     * @param params event parameters
     */
    
    public void handleEvent(Application context, IEventParameters params)
    {
        // Dispatch keys on the "event" parameter. Each branch compares with ==, so it relies on
        // EventType.findType returning the shared EventType constants. Any result that matches no
        // branch below goes to Component.handleEvent. handleEvent itself takes no lock: only the
        // listener lookups inside each branch do, and the processEvent calls run after that lookup
        // has returned.
        EventType eventType = null;
        
        eventType = EventType.findType( params.getParameter("event") );
        
        if (eventType == EventType.ONACTIVEGAINED)
        {
            // A null Vector means no event object is built and no listener is called. Otherwise
            // one event object is built per dispatch and passed to every listener in Vector order,
            // which the add methods describe as back-of-list order. A change one listener makes to
            // the event is therefore seen by the listeners after it.
            Vector listeners = getActiveGainedListeners();
            if (listeners != null) {
                ActiveEvent event = new ActiveEvent(params,context);
                // The cast holds for listeners added through addActiveGainedListener, which only
                // accepts IActiveListener. Anything of another type registered under
                // ONACTIVEGAINED would raise ClassCastException here and stop the remaining
                // listeners. size() is read on every pass, so the bound follows the Vector's
                // current size at each step.
                for (int i = 0; i < listeners.size(); i++) {
                    ((IActiveListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONACTIVELOST)
        {
            // Gained and lost share IActiveListener and ActiveEvent. Only the EventType key tells
            // them apart, so a listener that wants both must be added to both lists.
            Vector listeners = getActiveLostListeners();
            if (listeners != null) {
                ActiveEvent event = new ActiveEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IActiveListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONAFTERSORT)
        {
            // The after-sort list is separate from the ONSORT list handled further down. Listeners
            // on one are not called for the other.
            Vector listeners = getAfterSortListeners();
            if (listeners != null) {
                TreeTableAfterSortEvent event = new TreeTableAfterSortEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITreeTableAfterSortListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONBEFOREACTIVELOST)
        {
            // BeforeActiveLost has its own listener and event types, separate from the ActiveEvent
            // pair above. It is keyed on ONBEFOREACTIVELOST, not ONACTIVELOST.
            Vector listeners = getBeforeActiveLostListeners();
            if (listeners != null) {
                BeforeActiveLostEvent event = new BeforeActiveLostEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONCOLLAPSE)
        {
            // Collapse, expand and first-expand each have their own list. A listener added for one
            // of them receives nothing from the other two.
            Vector listeners = getCollapseListeners();
            if (listeners != null) {
                TreeTableCollapseEvent event = new TreeTableCollapseEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITreeTableCollapseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONCONTEXTMENU)
        {
            Vector listeners = getContextMenuListeners();
            if (listeners != null) {
                ContextMenuEvent event = new ContextMenuEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IContextMenuListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONCREATE)
        {
            Vector listeners = getCreateListeners();
            if (listeners != null) {
                CreateEvent event = new CreateEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ICreateListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONDOUBLECLICK)
        {
            // Double-click reuses IMouseListener and MouseEvent, the same types as the button and
            // motion branches below. Only the list chosen by the event key differs.
            Vector listeners = getDoubleClickListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONDRAGDROP)
        {
            Vector listeners = getDragDropListeners();
            if (listeners != null) {
                DragDropEvent event = new DragDropEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IDragDropListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONDRAGEND)
        {
            Vector listeners = getDragEndListeners();
            if (listeners != null) {
                DragEndEvent event = new DragEndEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IDragEndListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONDRAGSTART)
        {
            Vector listeners = getDragStartListeners();
            if (listeners != null) {
                DragStartEvent event = new DragStartEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IDragStartListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONEDIT)
        {
            // Edit, editor-open and editor-close are three separate lists with three separate
            // listener types. Each branch casts to its own type.
            Vector listeners = getEditListeners();
            if (listeners != null) {
                TreeTableEditEvent event = new TreeTableEditEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITreeTableEditListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONEDITORCLOSE)
        {
            Vector listeners = getEditorCloseListeners();
            if (listeners != null) {
                TreeTableEditorCloseEvent event = new TreeTableEditorCloseEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITreeTableEditorCloseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONEDITOROPEN)
        {
            Vector listeners = getEditorOpenListeners();
            if (listeners != null) {
                TreeTableEditorOpenEvent event = new TreeTableEditorOpenEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITreeTableEditorOpenListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONEXPAND)
        {
            Vector listeners = getExpandListeners();
            if (listeners != null) {
                TreeTableExpandEvent event = new TreeTableExpandEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITreeTableExpandListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONFIRSTEXPAND)
        {
            // First-expand listeners are kept apart from ONEXPAND listeners and are only called
            // when the event key is ONFIRSTEXPAND.
            Vector listeners = getFirstExpandListeners();
            if (listeners != null) {
                TreeTableFirstExpandEvent event = new TreeTableFirstExpandEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITreeTableFirstExpandListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONKEYCHAR)
        {
            // Char, down and up share IKeyListener and KeyEvent. One IKeyListener added to all
            // three lists receives each phase as a separate KeyEvent built for that dispatch.
            Vector listeners = getKeyCharListeners();
            if (listeners != null) {
                KeyEvent event = new KeyEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IKeyListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONKEYDOWN)
        {
            Vector listeners = getKeyDownListeners();
            if (listeners != null) {
                KeyEvent event = new KeyEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IKeyListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONKEYUP)
        {
            Vector listeners = getKeyUpListeners();
            if (listeners != null) {
                KeyEvent event = new KeyEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IKeyListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEDOWN)
        {
            // The six mouse branches from here differ only in which list they read. An
            // IMouseListener registered on several of them is called once per event kind.
            Vector listeners = getMouseDownListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEDRAG)
        {
            Vector listeners = getMouseDragListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEMOVE)
        {
            Vector listeners = getMouseMoveListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEOUT)
        {
            Vector listeners = getMouseOutListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEOVER)
        {
            Vector listeners = getMouseOverListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEUP)
        {
            Vector listeners = getMouseUpListeners();
            if (listeners != null) {
                MouseEvent event = new MouseEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONPOSITIONCHANGE)
        {
            Vector listeners = getPositionChangeListeners();
            if (listeners != null) {
                // Position changes use the scroll-pane event and listener types rather than a
                // tree-table one. The cast therefore expects IScrollPanePositionChangeListener.
                ScrollPanePositionChangeEvent event = new ScrollPanePositionChangeEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IScrollPanePositionChangeListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONSELECT)
        {
            Vector listeners = getSelectListeners();
            if (listeners != null) {
                TreeTableSelectEvent event = new TreeTableSelectEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITreeTableSelectListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONSORT)
        {
            // ONSORT is dispatched to the sort list only. The after-sort listeners are reached
            // solely through the ONAFTERSORT branch above.
            Vector listeners = getSortListeners();
            if (listeners != null) {
                TreeTableSortEvent event = new TreeTableSortEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITreeTableSortListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else if (eventType == EventType.ONSTATECHANGE)
        {
            Vector listeners = getStateChangeListeners();
            if (listeners != null) {
                TreeTableStateChangeEvent event = new TreeTableStateChangeEvent(params,context);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ITreeTableStateChangeListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else {
            // Event types without a branch here fall back to the base class, so only the types
            // listed above reach TreeTable listeners.
            super.handleEvent(context,params);
        }
    }
}
