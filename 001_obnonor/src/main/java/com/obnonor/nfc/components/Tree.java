/*
 * A tree-table component whose state lives in an XML element: each property is one attribute, read
 * and written while holding the lock from getDomLockObject. Getters convert the stored text. Ints
 * go through Integer.parseInt, booleans through Boolean.valueOf, and the enumeration-like types
 * through their findType. Object setters remove the attribute on null, while int and boolean
 * properties have separate clear methods. Child components are kept in the order columns, then
 * footer row, then rows. Incoming events reach handleEvent, which matches the "event" parameter to
 * an EventType, wraps the parameters in the matching event class and calls each listener
 * registered through the typed add methods.
 */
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
 * Declares no fields of its own; properties sit in the element given to setElement, and listeners
 * are reached through the inherited getEventListeners, addEventListener and removeEventListener.
 */
public class Tree extends Component {

    /**
     * Wraps an element supplied by code in this package instead of creating one; nothing is
     * written here, so every getter reflects whatever attributes that element already holds.
     */
    Tree(Element element)
    {
        super.setElement(element);
    }


    public Tree()
    {
        // Creates an element tagged "tree" and hands it to the wrapping constructor, so both
        // construction paths end in the same setElement call.
        this(Component.createElement("tree"));
    }


    /**
     * Returns the accessibleName attribute exactly as stored, with no conversion, under the DOM
     * lock so the read is ordered with writes made by other lock holders.
     */
    public String getAccessibleName()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("accessibleName");
        }
    }


    /**
     * Writes or removes accessibleName in one locked step; passing null is the way to drop the
     * attribute, since this property has no separate clear method.
     */
    public void setAccessibleName(String value)
    {
        synchronized(getDomLockObject())
        {
            String accessibleName = null;

            // The null check has to come before String.valueOf, because String.valueOf(Object)
            // turns null into the four-letter text "null", which would then be stored as a real
            // value.
            if (value != null)
                accessibleName = String.valueOf(value);

            // Chooses between storing and removing; after removal the getter returns whatever the
            // element reports for a missing attribute, not an empty value written here.
            if (accessibleName != null)
            {
                getElement().setAttribute("accessibleName", accessibleName);
            }
            else
            {
                getElement().removeAttribute("accessibleName");
            }
        }
    }


    /**
     * Returns altBgColor unparsed; no colour format is checked on either the read or the write
     * side.
     */
    public String getAltBgColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("altBgColor");
        }
    }


    /**
     * Same null-removes rule as setAccessibleName; any non-null text, including an empty string,
     * is stored as is.
     */
    public void setAltBgColor(String value)
    {
        synchronized(getDomLockObject())
        {
            String altBgColor = null;

            if (value != null)
                altBgColor = String.valueOf(value);

            if (altBgColor != null)
            {
                getElement().setAttribute("altBgColor", altBgColor);
            }
            else
            {
                getElement().removeAttribute("altBgColor");
            }
        }
    }


    /**
     * Returns the altFontColor attribute text without validation.
     */
    public String getAltFontColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("altFontColor");
        }
    }


    /**
     * Stores altFontColor, or removes it when value is null, so a later getAltFontColor sees no
     * stored text.
     */
    public void setAltFontColor(String value)
    {
        synchronized(getDomLockObject())
        {
            String altFontColor = null;

            if (value != null)
                altFontColor = String.valueOf(value);

            if (altFontColor != null)
            {
                getElement().setAttribute("altFontColor", altFontColor);
            }
            else
            {
                getElement().removeAttribute("altFontColor");
            }
        }
    }


    /**
     * Returns the bgColor attribute text as last stored.
     */
    public String getBgColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("bgColor");
        }
    }


    /**
     * Stores or, for null, removes bgColor while holding the DOM lock.
     */
    public void setBgColor(String value)
    {
        synchronized(getDomLockObject())
        {
            String bgColor = null;

            if (value != null)
                bgColor = String.valueOf(value);

            if (bgColor != null)
            {
                getElement().setAttribute("bgColor", bgColor);
            }
            else
            {
                getElement().removeAttribute("bgColor");
            }
        }
    }


    /**
     * Returns the borderColor attribute text unchanged.
     */
    public String getBorderColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("borderColor");
        }
    }


    /**
     * Null removes borderColor; other text is written verbatim.
     */
    public void setBorderColor(String value)
    {
        synchronized(getDomLockObject())
        {
            String borderColor = null;

            if (value != null)
                borderColor = String.valueOf(value);

            if (borderColor != null)
            {
                getElement().setAttribute("borderColor", borderColor);
            }
            else
            {
                getElement().removeAttribute("borderColor");
            }
        }
    }


    /**
     * Returns borderCorner as plain text; no numeric parsing is done even if the text holds a
     * number.
     */
    public String getBorderCorner()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("borderCorner");
        }
    }


    /**
     * Stores borderCorner as given, or removes it for null.
     */
    public void setBorderCorner(String value)
    {
        synchronized(getDomLockObject())
        {
            String borderCorner = null;

            if (value != null)
                borderCorner = String.valueOf(value);

            if (borderCorner != null)
            {
                getElement().setAttribute("borderCorner", borderCorner);
            }
            else
            {
                getElement().removeAttribute("borderCorner");
            }
        }
    }


    /**
     * Maps the stored text back to a constant through BorderPositionType.findType; what comes back
     * for absent or unknown text is decided by findType, not here.
     */
    public BorderPositionType getBorderPosition()
    {
        synchronized(getDomLockObject())
        {
            return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
        }
    }


    /**
     * Stores the constant as String.valueOf(value), which is its toString text; the getter
     * recovers it only if findType accepts that same text, so the two must stay in step.
     */
    public void setBorderPosition(BorderPositionType value)
    {
        synchronized(getDomLockObject())
        {
            String borderPosition = null;

            // Skipped for null so that the removal branch runs instead of storing the text "null".
            if (value != null)
                borderPosition = String.valueOf(value);

            if (borderPosition != null)
            {
                getElement().setAttribute("borderPosition", borderPosition);
            }
            else
            {
                getElement().removeAttribute("borderPosition");
            }
        }
    }


    /**
     * Decodes borderStyle through BorderStyleType.findType under the DOM lock.
     */
    public BorderStyleType getBorderStyle()
    {
        synchronized(getDomLockObject())
        {
            return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
        }
    }


    /**
     * Writes the toString text of the BorderStyleType, or removes the attribute for null; the
     * round trip relies on findType reading back what toString writes.
     */
    public void setBorderStyle(BorderStyleType value)
    {
        synchronized(getDomLockObject())
        {
            String borderStyle = null;

            if (value != null)
                borderStyle = String.valueOf(value);

            if (borderStyle != null)
            {
                getElement().setAttribute("borderStyle", borderStyle);
            }
            else
            {
                getElement().removeAttribute("borderStyle");
            }
        }
    }


    /**
     * Returns borderWidth as text; callers that need a number must parse it themselves.
     */
    public String getBorderWidth()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("borderWidth");
        }
    }


    /**
     * Stores borderWidth unparsed, so values that are not numbers are accepted here.
     */
    public void setBorderWidth(String value)
    {
        synchronized(getDomLockObject())
        {
            String borderWidth = null;

            if (value != null)
                borderWidth = String.valueOf(value);

            if (borderWidth != null)
            {
                getElement().setAttribute("borderWidth", borderWidth);
            }
            else
            {
                getElement().removeAttribute("borderWidth");
            }
        }
    }


    /**
     * The Java property is named StyleClass, but the attribute it reads is literally "class".
     */
    public String getStyleClass()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("class");
        }
    }


    /**
     * Writes to the "class" attribute; null removes it.
     */
    public void setStyleClass(String value)
    {
        synchronized(getDomLockObject())
        {
            // Named class_ because class is a reserved word in Java and cannot be a variable name.
            String class_ = null;

            if (value != null)
                class_ = String.valueOf(value);

            if (class_ != null)
            {
                getElement().setAttribute("class", class_);
            }
            else
            {
                getElement().removeAttribute("class");
            }
        }
    }


    /**
     * Integer.parseInt throws NumberFormatException unless the stored text is a decimal int; an
     * attribute that was never set or was cleared can therefore make this getter throw rather than
     * return a default.
     */
    public int getColumnSpan()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("columnSpan"));
        }
    }


    /**
     * An int cannot be null, so there is no removal branch; clearColumnSpan is the only way to
     * drop the attribute. For example, setColumnSpan(2) stores "2" and getColumnSpan then returns
     * 2.
     */
    public void setColumnSpan(int value)
    {
        synchronized(getDomLockObject())
        {
            String columnSpan = null;

            columnSpan = String.valueOf(value);

            getElement().setAttribute("columnSpan", columnSpan);
        }
    }


    /**
     * Removes columnSpan; after this, getColumnSpan has no stored number to parse.
     */
    public void clearColumnSpan()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("columnSpan");
        }
    }


    /**
     * Decodes the cursor attribute through CursorType.findType.
     */
    public CursorType getCursor()
    {
        synchronized(getDomLockObject())
        {
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }


    /**
     * Stores the CursorType's toString text, or removes cursor when value is null.
     */
    public void setCursor(CursorType value)
    {
        synchronized(getDomLockObject())
        {
            String cursor = null;

            if (value != null)
                cursor = String.valueOf(value);

            if (cursor != null)
            {
                getElement().setAttribute("cursor", cursor);
            }
            else
            {
                getElement().removeAttribute("cursor");
            }
        }
    }


    /**
     * Boolean.valueOf gives true only for "true" in any letter case; null and any other text, such
     * as "yes" or "1", read as false, so a cleared attribute and an explicit false look the same
     * here.
     */
    public boolean getDraggable()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
        }
    }


    /**
     * String.valueOf(boolean) always yields "true" or "false", both of which the getter reads back
     * correctly.
     */
    public void setDraggable(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String draggable = null;

            draggable = String.valueOf(value);

            getElement().setAttribute("draggable", draggable);
        }
    }


    /**
     * Removes draggable; getDraggable then reports false, the same as an explicit
     * setDraggable(false).
     */
    public void clearDraggable()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("draggable");
        }
    }


    /**
     * Reads droppable with the same rule: only text equal to "true", ignoring case, counts as
     * true.
     */
    public boolean getDroppable()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
        }
    }


    /**
     * Stores "true" or "false" for droppable.
     */
    public void setDroppable(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String droppable = null;

            droppable = String.valueOf(value);

            getElement().setAttribute("droppable", droppable);
        }
    }


    /**
     * Drops the droppable attribute; the getter cannot tell this apart from a stored false.
     */
    public void clearDroppable()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("droppable");
        }
    }


    /**
     * Returns dropShadowColor unparsed.
     */
    public String getDropShadowColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("dropShadowColor");
        }
    }


    /**
     * Null removes dropShadowColor; other text is stored verbatim.
     */
    public void setDropShadowColor(String value)
    {
        synchronized(getDomLockObject())
        {
            String dropShadowColor = null;

            if (value != null)
                dropShadowColor = String.valueOf(value);

            if (dropShadowColor != null)
            {
                getElement().setAttribute("dropShadowColor", dropShadowColor);
            }
            else
            {
                getElement().removeAttribute("dropShadowColor");
            }
        }
    }


    /**
     * Parses dropShadowOffset as a decimal int; negative values such as "-3" parse, but absent or
     * non-numeric text throws NumberFormatException.
     */
    public int getDropShadowOffset()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
        }
    }


    /**
     * Writes the offset in decimal; for example, -3 becomes "-3".
     */
    public void setDropShadowOffset(int value)
    {
        synchronized(getDomLockObject())
        {
            String dropShadowOffset = null;

            dropShadowOffset = String.valueOf(value);

            getElement().setAttribute("dropShadowOffset", dropShadowOffset);
        }
    }


    /**
     * Removes dropShadowOffset, leaving getDropShadowOffset with nothing to parse.
     */
    public void clearDropShadowOffset()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("dropShadowOffset");
        }
    }


    /**
     * Reads enabled; absent text reads as false, so unless the element already carries
     * enabled="true", this getter reports false.
     */
    public boolean getEnabled()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
        }
    }


    /**
     * Stores "true" or "false" for enabled under the DOM lock.
     */
    public void setEnabled(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String enabled = null;

            enabled = String.valueOf(value);

            getElement().setAttribute("enabled", enabled);
        }
    }


    /**
     * Removes enabled; getEnabled then returns false, whatever the rendering side assumes for a
     * missing attribute.
     */
    public void clearEnabled()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("enabled");
        }
    }


    /**
     * Reads extendVerticalLines using the Boolean.valueOf rule: true only for "true", ignoring
     * case.
     */
    public boolean getExtendVerticalLines()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("extendVerticalLines")).booleanValue();
        }
    }


    /**
     * Writes extendVerticalLines as "true" or "false".
     */
    public void setExtendVerticalLines(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String extendVerticalLines = null;

            extendVerticalLines = String.valueOf(value);

            getElement().setAttribute("extendVerticalLines", extendVerticalLines);
        }
    }


    /**
     * Removes extendVerticalLines from the element.
     */
    public void clearExtendVerticalLines()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("extendVerticalLines");
        }
    }


    /**
     * Parses flex as a decimal int; it throws when the attribute text is not a number.
     */
    public int getFlex()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("flex"));
        }
    }


    /**
     * Stores flex as decimal text; for example, 3 becomes "3".
     */
    public void setFlex(int value)
    {
        synchronized(getDomLockObject())
        {
            String flex = null;

            flex = String.valueOf(value);

            getElement().setAttribute("flex", flex);
        }
    }


    /**
     * Removes flex so that it is no longer stored on the element.
     */
    public void clearFlex()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("flex");
        }
    }


    /**
     * Reads focusable; only "true", ignoring case, returns true.
     */
    public boolean getFocusable()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
        }
    }


    /**
     * Stores the focusable flag as text.
     */
    public void setFocusable(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String focusable = null;

            focusable = String.valueOf(value);

            getElement().setAttribute("focusable", focusable);
        }
    }


    /**
     * Removes focusable; the getter then reports false.
     */
    public void clearFocusable()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("focusable");
        }
    }


    /**
     * Reports whatever the focused attribute holds, under the usual Boolean.valueOf rule.
     */
    public boolean getFocused()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
    }


    /**
     * Writes focused into the element; this only stores the attribute, and no focus change is made
     * here.
     */
    public void setFocused(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String focused = null;

            focused = String.valueOf(value);

            getElement().setAttribute("focused", focused);
        }
    }


    /**
     * Removes focused from the element.
     */
    public void clearFocused()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("focused");
        }
    }


    /**
     * Reads fontAntiAlias as a boolean; absent means false.
     */
    public boolean getFontAntiAlias()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
    }


    /**
     * Stores fontAntiAlias as "true" or "false".
     */
    public void setFontAntiAlias(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String fontAntiAlias = null;

            fontAntiAlias = String.valueOf(value);

            getElement().setAttribute("fontAntiAlias", fontAntiAlias);
        }
    }


    /**
     * Removes fontAntiAlias.
     */
    public void clearFontAntiAlias()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("fontAntiAlias");
        }
    }


    /**
     * Reads fontBold; only "true", ignoring case, yields true.
     */
    public boolean getFontBold()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
        }
    }


    /**
     * Stores fontBold as boolean text.
     */
    public void setFontBold(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String fontBold = null;

            fontBold = String.valueOf(value);

            getElement().setAttribute("fontBold", fontBold);
        }
    }


    /**
     * Removes fontBold.
     */
    public void clearFontBold()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("fontBold");
        }
    }


    /**
     * Returns fontColor text unvalidated.
     */
    public String getFontColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("fontColor");
        }
    }


    /**
     * Stores fontColor, or removes it for null.
     */
    public void setFontColor(String value)
    {
        synchronized(getDomLockObject())
        {
            String fontColor = null;

            if (value != null)
                fontColor = String.valueOf(value);

            if (fontColor != null)
            {
                getElement().setAttribute("fontColor", fontColor);
            }
            else
            {
                getElement().removeAttribute("fontColor");
            }
        }
    }


    /**
     * Reads fontItalic with the Boolean.valueOf rule.
     */
    public boolean getFontItalic()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
        }
    }


    /**
     * Stores fontItalic as "true" or "false".
     */
    public void setFontItalic(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String fontItalic = null;

            fontItalic = String.valueOf(value);

            getElement().setAttribute("fontItalic", fontItalic);
        }
    }


    /**
     * Removes fontItalic.
     */
    public void clearFontItalic()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("fontItalic");
        }
    }


    /**
     * Returns fontName as stored; no check is made that the name exists.
     */
    public String getFontName()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("fontName");
        }
    }


    /**
     * Stores fontName verbatim; null removes it.
     */
    public void setFontName(String value)
    {
        synchronized(getDomLockObject())
        {
            String fontName = null;

            if (value != null)
                fontName = String.valueOf(value);

            if (fontName != null)
            {
                getElement().setAttribute("fontName", fontName);
            }
            else
            {
                getElement().removeAttribute("fontName");
            }
        }
    }


    /**
     * Parses fontSize; it throws NumberFormatException if the attribute is missing or not a
     * decimal int.
     */
    public int getFontSize()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("fontSize"));
        }
    }


    /**
     * Stores fontSize as decimal text; for example, 12 becomes "12".
     */
    public void setFontSize(int value)
    {
        synchronized(getDomLockObject())
        {
            String fontSize = null;

            fontSize = String.valueOf(value);

            getElement().setAttribute("fontSize", fontSize);
        }
    }


    /**
     * Removes fontSize, so getFontSize has nothing to parse afterwards.
     */
    public void clearFontSize()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("fontSize");
        }
    }


    /**
     * Reads fontUnderline; absent means false.
     */
    public boolean getFontUnderline()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
        }
    }


    /**
     * Stores fontUnderline as boolean text.
     */
    public void setFontUnderline(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String fontUnderline = null;

            fontUnderline = String.valueOf(value);

            getElement().setAttribute("fontUnderline", fontUnderline);
        }
    }


    /**
     * Removes fontUnderline.
     */
    public void clearFontUnderline()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("fontUnderline");
        }
    }


    /**
     * Decodes hAlign through GridAlignmentType.findType; getVAlign uses the same type.
     */
    public GridAlignmentType getHAlign()
    {
        synchronized(getDomLockObject())
        {
            return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
        }
    }


    /**
     * Stores the GridAlignmentType's toString text, or removes hAlign for null.
     */
    public void setHAlign(GridAlignmentType value)
    {
        synchronized(getDomLockObject())
        {
            String hAlign = null;

            if (value != null)
                hAlign = String.valueOf(value);

            if (hAlign != null)
            {
                getElement().setAttribute("hAlign", hAlign);
            }
            else
            {
                getElement().removeAttribute("hAlign");
            }
        }
    }


    /**
     * Parses height as a decimal int; a cleared or never-set height can make this throw.
     */
    public int getHeight()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("height"));
        }
    }


    /**
     * Writes height as decimal text; no range check is made, so 0 and negatives are stored as
     * given.
     */
    public void setHeight(int value)
    {
        synchronized(getDomLockObject())
        {
            String height = null;

            height = String.valueOf(value);

            getElement().setAttribute("height", height);
        }
    }


    /**
     * Removes height.
     */
    public void clearHeight()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("height");
        }
    }


    /**
     * Reads hGrabSpace with the Boolean.valueOf rule.
     */
    public boolean getHGrabSpace()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
        }
    }


    /**
     * Stores hGrabSpace as "true" or "false".
     */
    public void setHGrabSpace(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String hGrabSpace = null;

            hGrabSpace = String.valueOf(value);

            getElement().setAttribute("hGrabSpace", hGrabSpace);
        }
    }


    /**
     * Removes hGrabSpace.
     */
    public void clearHGrabSpace()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("hGrabSpace");
        }
    }


    /**
     * Returns highlightBgColor text.
     */
    public String getHighlightBgColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("highlightBgColor");
        }
    }


    /**
     * Stores highlightBgColor, or removes it for null.
     */
    public void setHighlightBgColor(String value)
    {
        synchronized(getDomLockObject())
        {
            String highlightBgColor = null;

            if (value != null)
                highlightBgColor = String.valueOf(value);

            if (highlightBgColor != null)
            {
                getElement().setAttribute("highlightBgColor", highlightBgColor);
            }
            else
            {
                getElement().removeAttribute("highlightBgColor");
            }
        }
    }


    /**
     * Returns highlightFontColor text.
     */
    public String getHighlightFontColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("highlightFontColor");
        }
    }


    /**
     * Stores highlightFontColor verbatim; null removes it.
     */
    public void setHighlightFontColor(String value)
    {
        synchronized(getDomLockObject())
        {
            String highlightFontColor = null;

            if (value != null)
                highlightFontColor = String.valueOf(value);

            if (highlightFontColor != null)
            {
                getElement().setAttribute("highlightFontColor", highlightFontColor);
            }
            else
            {
                getElement().removeAttribute("highlightFontColor");
            }
        }
    }


    /**
     * Returns horizontalLines as a string; unlike the boolean flags it is not converted, so any
     * stored text comes back unchanged.
     */
    public String getHorizontalLines()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("horizontalLines");
        }
    }


    /**
     * Stores horizontalLines text unchecked; null removes it.
     */
    public void setHorizontalLines(String value)
    {
        synchronized(getDomLockObject())
        {
            String horizontalLines = null;

            if (value != null)
                horizontalLines = String.valueOf(value);

            if (horizontalLines != null)
            {
                getElement().setAttribute("horizontalLines", horizontalLines);
            }
            else
            {
                getElement().removeAttribute("horizontalLines");
            }
        }
    }


    /**
     * Decodes horizontalScrollBar through BehaviorPolicyType.findType, the same type getScrollBar
     * uses.
     */
    public BehaviorPolicyType getHorizontalScrollBar()
    {
        synchronized(getDomLockObject())
        {
            return BehaviorPolicyType.findType(getElement().getAttribute("horizontalScrollBar"));
        }
    }


    /**
     * Stores the BehaviorPolicyType's toString text, or removes horizontalScrollBar for null.
     */
    public void setHorizontalScrollBar(BehaviorPolicyType value)
    {
        synchronized(getDomLockObject())
        {
            String horizontalScrollBar = null;

            if (value != null)
                horizontalScrollBar = String.valueOf(value);

            if (horizontalScrollBar != null)
            {
                getElement().setAttribute("horizontalScrollBar", horizontalScrollBar);
            }
            else
            {
                getElement().removeAttribute("horizontalScrollBar");
            }
        }
    }


    /**
     * Returns the id attribute, the text that other components' popup references hold after a
     * leading '#'.
     */
    public String getId()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("id");
        }
    }


    /**
     * Changing or removing id does not update popup attributes that already copied the old id,
     * because setPopup stores text and not a reference.
     */
    public void setId(String value)
    {
        synchronized(getDomLockObject())
        {
            String id = null;

            if (value != null)
                id = String.valueOf(value);

            if (id != null)
            {
                getElement().setAttribute("id", id);
            }
            else
            {
                getElement().removeAttribute("id");
            }
        }
    }


    /**
     * Returns imgBackground as stored text.
     */
    public String getImgBackground()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("imgBackground");
        }
    }


    /**
     * Stores imgBackground verbatim; null removes it.
     */
    public void setImgBackground(String value)
    {
        synchronized(getDomLockObject())
        {
            String imgBackground = null;

            if (value != null)
                imgBackground = String.valueOf(value);

            if (imgBackground != null)
            {
                getElement().setAttribute("imgBackground", imgBackground);
            }
            else
            {
                getElement().removeAttribute("imgBackground");
            }
        }
    }


    /**
     * Returns imgClosed text.
     */
    public String getImgClosed()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("imgClosed");
        }
    }


    /**
     * Stores imgClosed, or removes it for null.
     */
    public void setImgClosed(String value)
    {
        synchronized(getDomLockObject())
        {
            String imgClosed = null;

            if (value != null)
                imgClosed = String.valueOf(value);

            if (imgClosed != null)
            {
                getElement().setAttribute("imgClosed", imgClosed);
            }
            else
            {
                getElement().removeAttribute("imgClosed");
            }
        }
    }


    /**
     * Returns imgLeaf text.
     */
    public String getImgLeaf()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("imgLeaf");
        }
    }


    /**
     * Stores imgLeaf, or removes it for null.
     */
    public void setImgLeaf(String value)
    {
        synchronized(getDomLockObject())
        {
            String imgLeaf = null;

            if (value != null)
                imgLeaf = String.valueOf(value);

            if (imgLeaf != null)
            {
                getElement().setAttribute("imgLeaf", imgLeaf);
            }
            else
            {
                getElement().removeAttribute("imgLeaf");
            }
        }
    }


    /**
     * Returns imgOpen text.
     */
    public String getImgOpen()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("imgOpen");
        }
    }


    /**
     * Stores imgOpen, or removes it for null.
     */
    public void setImgOpen(String value)
    {
        synchronized(getDomLockObject())
        {
            String imgOpen = null;

            if (value != null)
                imgOpen = String.valueOf(value);

            if (imgOpen != null)
            {
                getElement().setAttribute("imgOpen", imgOpen);
            }
            else
            {
                getElement().removeAttribute("imgOpen");
            }
        }
    }


    /**
     * Parses keyMatchReset as a decimal int; it throws when the attribute is absent or not
     * numeric.
     */
    public int getKeyMatchReset()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("keyMatchReset"));
        }
    }


    /**
     * Writes keyMatchReset in decimal with no range check.
     */
    public void setKeyMatchReset(int value)
    {
        synchronized(getDomLockObject())
        {
            String keyMatchReset = null;

            keyMatchReset = String.valueOf(value);

            getElement().setAttribute("keyMatchReset", keyMatchReset);
        }
    }


    /**
     * Removes keyMatchReset.
     */
    public void clearKeyMatchReset()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("keyMatchReset");
        }
    }


    /**
     * Returns margin as unparsed text.
     */
    public String getMargin()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("margin");
        }
    }


    /**
     * Stores margin verbatim; null removes it.
     */
    public void setMargin(String value)
    {
        synchronized(getDomLockObject())
        {
            String margin = null;

            if (value != null)
                margin = String.valueOf(value);

            if (margin != null)
            {
                getElement().setAttribute("margin", margin);
            }
            else
            {
                getElement().removeAttribute("margin");
            }
        }
    }


    /**
     * Returns the name attribute; it is separate from id, which is what getPopup's lookup uses.
     */
    public String getName()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("name");
        }
    }


    /**
     * Stores name, or removes it for null.
     */
    public void setName(String value)
    {
        synchronized(getDomLockObject())
        {
            String name = null;

            if (value != null)
                name = String.valueOf(value);

            if (name != null)
            {
                getElement().setAttribute("name", name);
            }
            else
            {
                getElement().removeAttribute("name");
            }
        }
    }


    /**
     * Decodes navigationWrapPolicy through TableNavWrapPolicyType.findType.
     */
    public TableNavWrapPolicyType getNavigationWrapPolicy()
    {
        synchronized(getDomLockObject())
        {
            return TableNavWrapPolicyType.findType(getElement().getAttribute("navigationWrapPolicy"));
        }
    }


    /**
     * Stores the policy's toString text; null removes navigationWrapPolicy.
     */
    public void setNavigationWrapPolicy(TableNavWrapPolicyType value)
    {
        synchronized(getDomLockObject())
        {
            String navigationWrapPolicy = null;

            if (value != null)
                navigationWrapPolicy = String.valueOf(value);

            if (navigationWrapPolicy != null)
            {
                getElement().setAttribute("navigationWrapPolicy", navigationWrapPolicy);
            }
            else
            {
                getElement().removeAttribute("navigationWrapPolicy");
            }
        }
    }


    /**
     * Returns the registry's vector for ONACTIVEGAINED; handleEvent treats a null result as having
     * no listeners.
     */
    public Vector getActiveGainedListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all ActiveGained listeners.
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }


    /**
     * Only IActiveListener is accepted, which is what keeps handleEvent's cast of this vector's
     * entries valid.
     */
    public void addActiveGainedListener(IActiveListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add ActiveGained listener.
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }


    /**
     * Passes ONACTIVEGAINED, so a listener also registered for ONACTIVELOST is not affected by
     * this call.
     */
    public void removeActiveGainedListener(IActiveListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove ActiveGained listener.
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }


    /**
     * Returns the ONACTIVELOST vector; it shares the IActiveListener type and ActiveEvent class
     * with ActiveGained.
     */
    public Vector getActiveLostListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all ActiveLost listeners.
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }


    /**
     * A single IActiveListener can be added here and to ActiveGained; each registration is kept
     * under its own event type.
     */
    public void addActiveLostListener(IActiveListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add ActiveLost listener.
            addEventListener(listener, EventType.ONACTIVELOST);
        }
    }


    /**
     * Unregisters from ONACTIVELOST only.
     */
    public void removeActiveLostListener(IActiveListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove ActiveLost listener.
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }


    /**
     * Returns the ONAFTERSORT vector, dispatched as TreeTableAfterSortEvent.
     */
    public Vector getAfterSortListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all AfterSort listeners.
            return getEventListeners(EventType.ONAFTERSORT);
        }
    }


    /**
     * Accepts only ITreeTableAfterSortListener, matching the cast in handleEvent.
     */
    public void addAfterSortListener(ITreeTableAfterSortListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add AfterSort listener.
            addEventListener(listener, EventType.ONAFTERSORT);
        }
    }


    /**
     * Unregisters from ONAFTERSORT; the ONSORT registrations are separate.
     */
    public void removeAfterSortListener(ITreeTableAfterSortListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove AfterSort listener.
            removeEventListener(listener, EventType.ONAFTERSORT);
        }
    }


    /**
     * Returns the ONBEFOREACTIVELOST vector, delivered as BeforeActiveLostEvent.
     */
    public Vector getBeforeActiveLostListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all BeforeActiveLost listeners.
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }


    /**
     * The listener type here differs from ActiveLost's IActiveListener, so the two registrations
     * cannot be swapped.
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add BeforeActiveLost listener.
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }


    /**
     * Unregisters from ONBEFOREACTIVELOST.
     */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove BeforeActiveLost listener.
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }


    /**
     * Returns the ONCOLLAPSE vector.
     */
    public Vector getCollapseListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all Collapse listeners.
            return getEventListeners(EventType.ONCOLLAPSE);
        }
    }


    /**
     * Registers a collapse handler, called with TreeTableCollapseEvent.
     */
    public void addCollapseListener(ITreeTableCollapseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add Collapse listener.
            addEventListener(listener, EventType.ONCOLLAPSE);
        }
    }


    /**
     * Unregisters from ONCOLLAPSE.
     */
    public void removeCollapseListener(ITreeTableCollapseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove Collapse listener.
            removeEventListener(listener, EventType.ONCOLLAPSE);
        }
    }


    /**
     * Returns the ONCONTEXTMENU vector.
     */
    public Vector getContextMenuListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all ContextMenu listeners.
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }


    /**
     * Registers a handler called with ContextMenuEvent.
     */
    public void addContextMenuListener(IContextMenuListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add ContextMenu listener.
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }


    /**
     * Unregisters from ONCONTEXTMENU.
     */
    public void removeContextMenuListener(IContextMenuListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove ContextMenu listener.
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }


    /**
     * Returns the ONCREATE vector.
     */
    public Vector getCreateListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all Create listeners.
            return getEventListeners(EventType.ONCREATE);
        }
    }


    /**
     * Registers a handler called with CreateEvent when handleEvent receives ONCREATE.
     */
    public void addCreateListener(ICreateListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add Create listener.
            addEventListener(listener, EventType.ONCREATE);
        }
    }


    /**
     * Unregisters from ONCREATE.
     */
    public void removeCreateListener(ICreateListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove Create listener.
            removeEventListener(listener, EventType.ONCREATE);
        }
    }


    /**
     * Returns the ONDOUBLECLICK vector; it is dispatched with the same MouseEvent class as the
     * other mouse types.
     */
    public Vector getDoubleClickListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all DoubleClick listeners.
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }


    /**
     * Takes IMouseListener, the type shared with the six other mouse registrations, so one object
     * can serve several of them.
     */
    public void addDoubleClickListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add DoubleClick listener.
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }


    /**
     * Unregisters from ONDOUBLECLICK only; the same object stays registered under any other mouse
     * type.
     */
    public void removeDoubleClickListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove DoubleClick listener.
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }


    /**
     * Returns the ONDRAGDROP vector.
     */
    public Vector getDragDropListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all DragDrop listeners.
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }


    /**
     * Registers a handler called with DragDropEvent.
     */
    public void addDragDropListener(IDragDropListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add DragDrop listener.
            addEventListener(listener, EventType.ONDRAGDROP);
        }
    }


    /**
     * Unregisters from ONDRAGDROP.
     */
    public void removeDragDropListener(IDragDropListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove DragDrop listener.
            removeEventListener(listener, EventType.ONDRAGDROP);
        }
    }


    /**
     * Returns the ONDRAGEND vector.
     */
    public Vector getDragEndListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all DragEnd listeners.
            return getEventListeners(EventType.ONDRAGEND);
        }
    }


    /**
     * Registers a handler called with DragEndEvent.
     */
    public void addDragEndListener(IDragEndListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add DragEnd listener.
            addEventListener(listener, EventType.ONDRAGEND);
        }
    }


    /**
     * Unregisters from ONDRAGEND.
     */
    public void removeDragEndListener(IDragEndListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove DragEnd listener.
            removeEventListener(listener, EventType.ONDRAGEND);
        }
    }


    /**
     * Returns the ONDRAGSTART vector.
     */
    public Vector getDragStartListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all DragStart listeners.
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }


    /**
     * Registers a handler called with DragStartEvent.
     */
    public void addDragStartListener(IDragStartListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add DragStart listener.
            addEventListener(listener, EventType.ONDRAGSTART);
        }
    }


    /**
     * Unregisters from ONDRAGSTART.
     */
    public void removeDragStartListener(IDragStartListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove DragStart listener.
            removeEventListener(listener, EventType.ONDRAGSTART);
        }
    }


    /**
     * Returns the ONEDIT vector.
     */
    public Vector getEditListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all Edit listeners.
            return getEventListeners(EventType.ONEDIT);
        }
    }


    /**
     * Registers a handler called with TreeTableEditEvent.
     */
    public void addEditListener(ITreeTableEditListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add Edit listener.
            addEventListener(listener, EventType.ONEDIT);
        }
    }


    /**
     * Unregisters from ONEDIT; editor open and close registrations are separate.
     */
    public void removeEditListener(ITreeTableEditListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove Edit listener.
            removeEventListener(listener, EventType.ONEDIT);
        }
    }


    /**
     * Returns the ONEDITORCLOSE vector.
     */
    public Vector getEditorCloseListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all EditorClose listeners.
            return getEventListeners(EventType.ONEDITORCLOSE);
        }
    }


    /**
     * Registers a handler called with TreeTableEditorCloseEvent.
     */
    public void addEditorCloseListener(ITreeTableEditorCloseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add EditorClose listener.
            addEventListener(listener, EventType.ONEDITORCLOSE);
        }
    }


    /**
     * Unregisters from ONEDITORCLOSE.
     */
    public void removeEditorCloseListener(ITreeTableEditorCloseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove EditorClose listener.
            removeEventListener(listener, EventType.ONEDITORCLOSE);
        }
    }


    /**
     * Returns the ONEDITOROPEN vector.
     */
    public Vector getEditorOpenListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all EditorOpen listeners.
            return getEventListeners(EventType.ONEDITOROPEN);
        }
    }


    /**
     * Registers a handler called with TreeTableEditorOpenEvent.
     */
    public void addEditorOpenListener(ITreeTableEditorOpenListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add EditorOpen listener.
            addEventListener(listener, EventType.ONEDITOROPEN);
        }
    }


    /**
     * Unregisters from ONEDITOROPEN.
     */
    public void removeEditorOpenListener(ITreeTableEditorOpenListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove EditorOpen listener.
            removeEventListener(listener, EventType.ONEDITOROPEN);
        }
    }


    /**
     * Returns the ONEXPAND vector; it is kept apart from ONFIRSTEXPAND.
     */
    public Vector getExpandListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all Expand listeners.
            return getEventListeners(EventType.ONEXPAND);
        }
    }


    /**
     * Registers a handler called with TreeTableExpandEvent.
     */
    public void addExpandListener(ITreeTableExpandListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add Expand listener.
            addEventListener(listener, EventType.ONEXPAND);
        }
    }


    /**
     * Unregisters from ONEXPAND.
     */
    public void removeExpandListener(ITreeTableExpandListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove Expand listener.
            removeEventListener(listener, EventType.ONEXPAND);
        }
    }


    /**
     * Returns the ONFIRSTEXPAND vector.
     */
    public Vector getFirstExpandListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all FirstExpand listeners.
            return getEventListeners(EventType.ONFIRSTEXPAND);
        }
    }


    /**
     * Registers a handler called with TreeTableFirstExpandEvent; a listener wanting both expand
     * kinds must be added here and through addExpandListener.
     */
    public void addFirstExpandListener(ITreeTableFirstExpandListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add FirstExpand listener.
            addEventListener(listener, EventType.ONFIRSTEXPAND);
        }
    }


    /**
     * Unregisters from ONFIRSTEXPAND.
     */
    public void removeFirstExpandListener(ITreeTableFirstExpandListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove FirstExpand listener.
            removeEventListener(listener, EventType.ONFIRSTEXPAND);
        }
    }


    /**
     * Returns the ONKEYCHAR vector; KeyChar, KeyDown and KeyUp all use IKeyListener and KeyEvent.
     */
    public Vector getKeyCharListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all KeyChar listeners.
            return getEventListeners(EventType.ONKEYCHAR);
        }
    }


    /**
     * Registers an IKeyListener for ONKEYCHAR only.
     */
    public void addKeyCharListener(IKeyListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add KeyChar listener.
            addEventListener(listener, EventType.ONKEYCHAR);
        }
    }


    /**
     * Unregisters from ONKEYCHAR; KeyDown and KeyUp registrations stay.
     */
    public void removeKeyCharListener(IKeyListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove KeyChar listener.
            removeEventListener(listener, EventType.ONKEYCHAR);
        }
    }


    /**
     * Returns the ONKEYDOWN vector.
     */
    public Vector getKeyDownListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all KeyDown listeners.
            return getEventListeners(EventType.ONKEYDOWN);
        }
    }


    /**
     * Registers an IKeyListener for ONKEYDOWN.
     */
    public void addKeyDownListener(IKeyListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add KeyDown listener.
            addEventListener(listener, EventType.ONKEYDOWN);
        }
    }


    /**
     * Unregisters from ONKEYDOWN.
     */
    public void removeKeyDownListener(IKeyListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove KeyDown listener.
            removeEventListener(listener, EventType.ONKEYDOWN);
        }
    }


    /**
     * Returns the ONKEYUP vector.
     */
    public Vector getKeyUpListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all KeyUp listeners.
            return getEventListeners(EventType.ONKEYUP);
        }
    }


    /**
     * Registers an IKeyListener for ONKEYUP.
     */
    public void addKeyUpListener(IKeyListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add KeyUp listener.
            addEventListener(listener, EventType.ONKEYUP);
        }
    }


    /**
     * Unregisters from ONKEYUP.
     */
    public void removeKeyUpListener(IKeyListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove KeyUp listener.
            removeEventListener(listener, EventType.ONKEYUP);
        }
    }


    /**
     * Returns the ONMOUSEDOWN vector.
     */
    public Vector getMouseDownListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all MouseDown listeners.
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }


    /**
     * Registers an IMouseListener for ONMOUSEDOWN.
     */
    public void addMouseDownListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add MouseDown listener.
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }


    /**
     * Unregisters from ONMOUSEDOWN.
     */
    public void removeMouseDownListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove MouseDown listener.
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }


    /**
     * Returns the ONMOUSEDRAG vector.
     */
    public Vector getMouseDragListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all MouseDrag listeners.
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }


    /**
     * Registers an IMouseListener for ONMOUSEDRAG.
     */
    public void addMouseDragListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add MouseDrag listener.
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }


    /**
     * Unregisters from ONMOUSEDRAG.
     */
    public void removeMouseDragListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove MouseDrag listener.
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }


    /**
     * Returns the ONMOUSEMOVE vector.
     */
    public Vector getMouseMoveListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all MouseMove listeners.
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }


    /**
     * Registers an IMouseListener for ONMOUSEMOVE.
     */
    public void addMouseMoveListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add MouseMove listener.
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }


    /**
     * Unregisters from ONMOUSEMOVE.
     */
    public void removeMouseMoveListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove MouseMove listener.
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }


    /**
     * Returns the ONMOUSEOUT vector.
     */
    public Vector getMouseOutListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all MouseOut listeners.
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }


    /**
     * Registers an IMouseListener for ONMOUSEOUT.
     */
    public void addMouseOutListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add MouseOut listener.
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }


    /**
     * Unregisters from ONMOUSEOUT.
     */
    public void removeMouseOutListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove MouseOut listener.
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }


    /**
     * Returns the ONMOUSEOVER vector.
     */
    public Vector getMouseOverListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all MouseOver listeners.
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }


    /**
     * Registers an IMouseListener for ONMOUSEOVER.
     */
    public void addMouseOverListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add MouseOver listener.
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }


    /**
     * Unregisters from ONMOUSEOVER.
     */
    public void removeMouseOverListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove MouseOver listener.
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }


    /**
     * Returns the ONMOUSEUP vector.
     */
    public Vector getMouseUpListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all MouseUp listeners.
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }


    /**
     * Registers an IMouseListener for ONMOUSEUP.
     */
    public void addMouseUpListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add MouseUp listener.
            addEventListener(listener, EventType.ONMOUSEUP);
        }
    }


    /**
     * Unregisters from ONMOUSEUP.
     */
    public void removeMouseUpListener(IMouseListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove MouseUp listener.
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }


    /**
     * Returns the ONPOSITIONCHANGE vector, delivered as ScrollPanePositionChangeEvent.
     */
    public Vector getPositionChangeListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all PositionChange listeners.
            return getEventListeners(EventType.ONPOSITIONCHANGE);
        }
    }


    /**
     * Registers an IScrollPanePositionChangeListener; this type is not one of the tree-table
     * listener interfaces.
     */
    public void addPositionChangeListener(IScrollPanePositionChangeListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add PositionChange listener.
            addEventListener(listener, EventType.ONPOSITIONCHANGE);
        }
    }


    /**
     * Unregisters from ONPOSITIONCHANGE.
     */
    public void removePositionChangeListener(IScrollPanePositionChangeListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove PositionChange listener.
            removeEventListener(listener, EventType.ONPOSITIONCHANGE);
        }
    }


    /**
     * Returns the ONSELECT vector.
     */
    public Vector getSelectListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all Select listeners.
            return getEventListeners(EventType.ONSELECT);
        }
    }


    /**
     * Registers a handler called with TreeTableSelectEvent.
     */
    public void addSelectListener(ITreeTableSelectListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add Select listener.
            addEventListener(listener, EventType.ONSELECT);
        }
    }


    /**
     * Unregisters from ONSELECT.
     */
    public void removeSelectListener(ITreeTableSelectListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove Select listener.
            removeEventListener(listener, EventType.ONSELECT);
        }
    }


    /**
     * Returns the ONSORT vector; ONAFTERSORT has its own vector.
     */
    public Vector getSortListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all Sort listeners.
            return getEventListeners(EventType.ONSORT);
        }
    }


    /**
     * Registers a handler called with TreeTableSortEvent.
     */
    public void addSortListener(ITreeTableSortListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add Sort listener.
            addEventListener(listener, EventType.ONSORT);
        }
    }


    /**
     * Unregisters from ONSORT.
     */
    public void removeSortListener(ITreeTableSortListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove Sort listener.
            removeEventListener(listener, EventType.ONSORT);
        }
    }


    /**
     * Returns the ONSTATECHANGE vector.
     */
    public Vector getStateChangeListeners()
    {
        synchronized(getDomLockObject())
        {
            // Get all StateChange listeners.
            return getEventListeners(EventType.ONSTATECHANGE);
        }
    }


    /**
     * Registers a handler called with TreeTableStateChangeEvent.
     */
    public void addStateChangeListener(ITreeTableStateChangeListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Add StateChange listener.
            addEventListener(listener, EventType.ONSTATECHANGE);
        }
    }


    /**
     * Unregisters from ONSTATECHANGE.
     */
    public void removeStateChangeListener(ITreeTableStateChangeListener listener)
    {
        synchronized(getDomLockObject())
        {
            // Remove StateChange listener.
            removeEventListener(listener, EventType.ONSTATECHANGE);
        }
    }


    /**
     * Resolves the popup attribute, stored as '#' plus an id, back to a component; for example,
     * "#menu1" leads to findComponent("menu1"). Null, empty text or a lone "#" returns null
     * without any lookup.
     */
    public Component getPopup()
    {
        synchronized(getDomLockObject())
        {
            // Get simple type attribute value.
            String stringValue = getElement().getAttribute("popup");

            // If value holds more than the leading '#',
            if (stringValue != null && stringValue.length() > 1)
                return findComponent(stringValue.substring(1)); // Find component.
            else
                return null;                                    // Else return null.
        }
    }


    /**
     * The value must be non-null, since value.getId() is called before anything is written; the id
     * is copied as text, so a later id change on that component is not reflected here.
     */
    public void setPopup(Component value)
    {
        synchronized(getDomLockObject())
        {
            // The '#' prefix is what getPopup strips with substring(1); storing without it would
            // make the lookup miss the id's first character.
            String popup = "#" + value.getId();
            getElement().setAttribute("popup", popup);
        }
    }


    /**
     * Removes the reference; getPopup then returns null.
     */
    public void clearPopup()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("popup");
        }
    }


    /**
     * Reads popupVisible; only "true", ignoring case, gives true.
     */
    public boolean getPopupVisible()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }


    /**
     * Stores popupVisible as boolean text; this is independent of whether a popup reference is
     * set.
     */
    public void setPopupVisible(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String popupVisible = null;

            popupVisible = String.valueOf(value);

            getElement().setAttribute("popupVisible", popupVisible);
        }
    }


    /**
     * Removes popupVisible.
     */
    public void clearPopupVisible()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("popupVisible");
        }
    }


    /**
     * Reads quickEdit; absent means false.
     */
    public boolean getQuickEdit()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("quickEdit")).booleanValue();
        }
    }


    /**
     * Stores quickEdit as "true" or "false".
     */
    public void setQuickEdit(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String quickEdit = null;

            quickEdit = String.valueOf(value);

            getElement().setAttribute("quickEdit", quickEdit);
        }
    }


    /**
     * Removes quickEdit.
     */
    public void clearQuickEdit()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("quickEdit");
        }
    }


    /**
     * Reads resizeColumns with the Boolean.valueOf rule.
     */
    public boolean getResizeColumns()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("resizeColumns")).booleanValue();
        }
    }


    /**
     * Stores resizeColumns as boolean text.
     */
    public void setResizeColumns(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String resizeColumns = null;

            resizeColumns = String.valueOf(value);

            getElement().setAttribute("resizeColumns", resizeColumns);
        }
    }


    /**
     * Removes resizeColumns.
     */
    public void clearResizeColumns()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("resizeColumns");
        }
    }


    /**
     * Parses rowHeight; it throws NumberFormatException when the text is absent or not a decimal
     * int.
     */
    public int getRowHeight()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("rowHeight"));
        }
    }


    /**
     * Stores rowHeight in decimal with no range check.
     */
    public void setRowHeight(int value)
    {
        synchronized(getDomLockObject())
        {
            String rowHeight = null;

            rowHeight = String.valueOf(value);

            getElement().setAttribute("rowHeight", rowHeight);
        }
    }


    /**
     * Removes rowHeight.
     */
    public void clearRowHeight()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("rowHeight");
        }
    }


    /**
     * Decodes rowImageAlignVertical through RowImageAlignVerticalType.findType.
     */
    public RowImageAlignVerticalType getRowImageAlignVertical()
    {
        synchronized(getDomLockObject())
        {
            return RowImageAlignVerticalType.findType(getElement().getAttribute("rowImageAlignVertical"));
        }
    }


    /**
     * Stores the constant's toString text, or removes the attribute for null.
     */
    public void setRowImageAlignVertical(RowImageAlignVerticalType value)
    {
        synchronized(getDomLockObject())
        {
            String rowImageAlignVertical = null;

            if (value != null)
                rowImageAlignVertical = String.valueOf(value);

            if (rowImageAlignVertical != null)
            {
                getElement().setAttribute("rowImageAlignVertical", rowImageAlignVertical);
            }
            else
            {
                getElement().removeAttribute("rowImageAlignVertical");
            }
        }
    }


    /**
     * Parses rowSpan as a decimal int; it throws if the attribute is missing.
     */
    public int getRowSpan()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("rowSpan"));
        }
    }


    /**
     * Stores rowSpan in decimal; for example, 2 becomes "2".
     */
    public void setRowSpan(int value)
    {
        synchronized(getDomLockObject())
        {
            String rowSpan = null;

            rowSpan = String.valueOf(value);

            getElement().setAttribute("rowSpan", rowSpan);
        }
    }


    /**
     * Removes rowSpan.
     */
    public void clearRowSpan()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("rowSpan");
        }
    }


    /**
     * Decodes scrollBar with BehaviorPolicyType, the same type as horizontalScrollBar but a
     * separate attribute.
     */
    public BehaviorPolicyType getScrollBar()
    {
        synchronized(getDomLockObject())
        {
            return BehaviorPolicyType.findType(getElement().getAttribute("scrollBar"));
        }
    }


    /**
     * Stores the policy text, or removes scrollBar for null; horizontalScrollBar is untouched.
     */
    public void setScrollBar(BehaviorPolicyType value)
    {
        synchronized(getDomLockObject())
        {
            String scrollBar = null;

            if (value != null)
                scrollBar = String.valueOf(value);

            if (scrollBar != null)
            {
                getElement().setAttribute("scrollBar", scrollBar);
            }
            else
            {
                getElement().removeAttribute("scrollBar");
            }
        }
    }


    /**
     * Parses scrollPosHorizontal from the attribute; it reports the stored value only, which
     * changes when a setter or other element update writes it.
     */
    public int getScrollPosHorizontal()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("scrollPosHorizontal"));
        }
    }


    /**
     * Writes the horizontal position as decimal text.
     */
    public void setScrollPosHorizontal(int value)
    {
        synchronized(getDomLockObject())
        {
            String scrollPosHorizontal = null;

            scrollPosHorizontal = String.valueOf(value);

            getElement().setAttribute("scrollPosHorizontal", scrollPosHorizontal);
        }
    }


    /**
     * Removes scrollPosHorizontal, after which its getter has nothing to parse.
     */
    public void clearScrollPosHorizontal()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("scrollPosHorizontal");
        }
    }


    /**
     * Parses scrollPosVertical; it throws when the attribute is absent or not numeric.
     */
    public int getScrollPosVertical()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("scrollPosVertical"));
        }
    }


    /**
     * Writes the vertical position as decimal text.
     */
    public void setScrollPosVertical(int value)
    {
        synchronized(getDomLockObject())
        {
            String scrollPosVertical = null;

            scrollPosVertical = String.valueOf(value);

            getElement().setAttribute("scrollPosVertical", scrollPosVertical);
        }
    }


    /**
     * Removes scrollPosVertical.
     */
    public void clearScrollPosVertical()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("scrollPosVertical");
        }
    }


    /**
     * Decodes selectionMode through SelectionModeType.findType.
     */
    public SelectionModeType getSelectionMode()
    {
        synchronized(getDomLockObject())
        {
            return SelectionModeType.findType(getElement().getAttribute("selectionMode"));
        }
    }


    /**
     * Stores the SelectionModeType's text, or removes selectionMode for null.
     */
    public void setSelectionMode(SelectionModeType value)
    {
        synchronized(getDomLockObject())
        {
            String selectionMode = null;

            if (value != null)
                selectionMode = String.valueOf(value);

            if (selectionMode != null)
            {
                getElement().setAttribute("selectionMode", selectionMode);
            }
            else
            {
                getElement().removeAttribute("selectionMode");
            }
        }
    }


    /**
     * Decodes sortType through SortType.findType.
     */
    public SortType getSortType()
    {
        synchronized(getDomLockObject())
        {
            return SortType.findType(getElement().getAttribute("sortType"));
        }
    }


    /**
     * Stores the SortType's text, or removes sortType for null.
     */
    public void setSortType(SortType value)
    {
        synchronized(getDomLockObject())
        {
            String sortType = null;

            if (value != null)
                sortType = String.valueOf(value);

            if (sortType != null)
            {
                getElement().setAttribute("sortType", sortType);
            }
            else
            {
                getElement().removeAttribute("sortType");
            }
        }
    }


    /**
     * Reads swapColumns; absent means false.
     */
    public boolean getSwapColumns()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("swapColumns")).booleanValue();
        }
    }


    /**
     * Stores swapColumns as boolean text.
     */
    public void setSwapColumns(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String swapColumns = null;

            swapColumns = String.valueOf(value);

            getElement().setAttribute("swapColumns", swapColumns);
        }
    }


    /**
     * Removes swapColumns.
     */
    public void clearSwapColumns()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("swapColumns");
        }
    }


    /**
     * Returns tabOrder as a String, not an int, so no parsing takes place and no
     * NumberFormatException can occur here.
     */
    public String getTabOrder()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("tabOrder");
        }
    }


    /**
     * Stores tabOrder text unchecked; null removes it.
     */
    public void setTabOrder(String value)
    {
        synchronized(getDomLockObject())
        {
            String tabOrder = null;

            if (value != null)
                tabOrder = String.valueOf(value);

            if (tabOrder != null)
            {
                getElement().setAttribute("tabOrder", tabOrder);
            }
            else
            {
                getElement().removeAttribute("tabOrder");
            }
        }
    }


    /**
     * Returns the tooltip text as stored.
     */
    public String getTooltip()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("tooltip");
        }
    }


    /**
     * Stores the tooltip verbatim; how it is read is set separately through tooltipFormat.
     */
    public void setTooltip(String value)
    {
        synchronized(getDomLockObject())
        {
            String tooltip = null;

            if (value != null)
                tooltip = String.valueOf(value);

            if (tooltip != null)
            {
                getElement().setAttribute("tooltip", tooltip);
            }
            else
            {
                getElement().removeAttribute("tooltip");
            }
        }
    }


    /**
     * Decodes tooltipFormat through TooltipFormatType.findType.
     */
    public TooltipFormatType getTooltipFormat()
    {
        synchronized(getDomLockObject())
        {
            return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
        }
    }


    /**
     * Stores the format's text, or removes tooltipFormat for null.
     */
    public void setTooltipFormat(TooltipFormatType value)
    {
        synchronized(getDomLockObject())
        {
            String tooltipFormat = null;

            if (value != null)
                tooltipFormat = String.valueOf(value);

            if (tooltipFormat != null)
            {
                getElement().setAttribute("tooltipFormat", tooltipFormat);
            }
            else
            {
                getElement().removeAttribute("tooltipFormat");
            }
        }
    }


    /**
     * Returns treeLines as plain text, with no boolean conversion.
     */
    public String getTreeLines()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("treeLines");
        }
    }


    /**
     * Stores treeLines verbatim; null removes it.
     */
    public void setTreeLines(String value)
    {
        synchronized(getDomLockObject())
        {
            String treeLines = null;

            if (value != null)
                treeLines = String.valueOf(value);

            if (treeLines != null)
            {
                getElement().setAttribute("treeLines", treeLines);
            }
            else
            {
                getElement().removeAttribute("treeLines");
            }
        }
    }


    /**
     * Decodes vAlign with the same GridAlignmentType used by hAlign.
     */
    public GridAlignmentType getVAlign()
    {
        synchronized(getDomLockObject())
        {
            return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
        }
    }


    /**
     * Stores the alignment text, or removes vAlign for null.
     */
    public void setVAlign(GridAlignmentType value)
    {
        synchronized(getDomLockObject())
        {
            String vAlign = null;

            if (value != null)
                vAlign = String.valueOf(value);

            if (vAlign != null)
            {
                getElement().setAttribute("vAlign", vAlign);
            }
            else
            {
                getElement().removeAttribute("vAlign");
            }
        }
    }


    /**
     * Returns verticalLines as plain text, like horizontalLines.
     */
    public String getVerticalLines()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("verticalLines");
        }
    }


    /**
     * Stores verticalLines verbatim; null removes it.
     */
    public void setVerticalLines(String value)
    {
        synchronized(getDomLockObject())
        {
            String verticalLines = null;

            if (value != null)
                verticalLines = String.valueOf(value);

            if (verticalLines != null)
            {
                getElement().setAttribute("verticalLines", verticalLines);
            }
            else
            {
                getElement().removeAttribute("verticalLines");
            }
        }
    }


    /**
     * Reads vGrabSpace; absent means false.
     */
    public boolean getVGrabSpace()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
        }
    }


    /**
     * Stores vGrabSpace as boolean text.
     */
    public void setVGrabSpace(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String vGrabSpace = null;

            vGrabSpace = String.valueOf(value);

            getElement().setAttribute("vGrabSpace", vGrabSpace);
        }
    }


    /**
     * Removes vGrabSpace.
     */
    public void clearVGrabSpace()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("vGrabSpace");
        }
    }


    /**
     * Reads visible; an element without the attribute reports false here, whatever default the
     * rendering side applies.
     */
    public boolean getVisible()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }


    /**
     * Stores visible as "true" or "false".
     */
    public void setVisible(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String visible = null;

            visible = String.valueOf(value);

            getElement().setAttribute("visible", visible);
        }
    }


    /**
     * Removes visible; getVisible then returns false.
     */
    public void clearVisible()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("visible");
        }
    }


    /**
     * Parses width; it throws NumberFormatException when the attribute is missing or not a decimal
     * int.
     */
    public int getWidth()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("width"));
        }
    }


    /**
     * Stores width in decimal with no range check.
     */
    public void setWidth(int value)
    {
        synchronized(getDomLockObject())
        {
            String width = null;

            width = String.valueOf(value);

            getElement().setAttribute("width", width);
        }
    }


    /**
     * Removes width.
     */
    public void clearWidth()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("width");
        }
    }


    /**
     * Parses the x attribute as an int.
     */
    public int getX()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("x"));
        }
    }


    /**
     * Stores x in decimal; negative values are kept as given.
     */
    public void setX(int value)
    {
        synchronized(getDomLockObject())
        {
            String x = null;

            x = String.valueOf(value);

            getElement().setAttribute("x", x);
        }
    }


    /**
     * Removes x.
     */
    public void clearX()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("x");
        }
    }


    /**
     * Parses the y attribute as an int.
     */
    public int getY()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("y"));
        }
    }


    /**
     * Stores y in decimal.
     */
    public void setY(int value)
    {
        synchronized(getDomLockObject())
        {
            String y = null;

            y = String.valueOf(value);

            getElement().setAttribute("y", y);
        }
    }


    /**
     * Removes y.
     */
    public void clearY()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("y");
        }
    }


    /**
     * Picks the Column children out of getChildren in document order, skipping footer rows and
     * rows; it returns null, not an empty array, when there are no columns, so callers must check
     * before indexing.
     */
    public Column[] getColumns()
    {
        synchronized(getDomLockObject())
        {
            Vector column = null;

            // Get children array.
            Component[] components = getChildren();
            // A null child array leaves column null, which falls through to the null return below.
            if (components != null)
            {
                column = new Vector();

                // Loop trough children.
                for (int i = 0; i < components.length; i++)
                {
                    // If component is column, add it to vector.
                    if (components[i] instanceof Column)
                        column.addElement(components[i]);
                }
            }

            // Were any columns found?
            if (column != null && column.size() > 0)
            {
                // If yes, construct array.
                Column[] columns = new Column[column.size()];

                // Transfer from vector to array.
                for (int i = 0; i < columns.length; i++)
                {
                    // The cast holds because only Column instances were added to the vector.
                    columns[i] = (Column)column.elementAt(i);
                }

                return columns;

            } // If no, return NULL;
            else
            {
                // The same null result covers both "no children" and "children but no columns".
                return null;
            }
        }
    }


    /**
     * The index counts columns only; a tree with no columns makes getColumns return null and this
     * throws NullPointerException, and an index outside 0..count-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public Column getColumn(int index)
    {
        synchronized(getDomLockObject())
        {
            return getColumns()[index];
        }
    }


    public void removeAllColumns()
    {
        synchronized(getDomLockObject())
        {
            // Takes a snapshot array first, so removing children inside the loop does not shift
            // what is still to be removed.
            Column[] columns = getColumns();
            if (columns != null)
            {
                for (int i = 0 ; i < columns.length; i++)
                {
                    // Calls super.remove explicitly so that Component's own removal is used, not
                    // an override.
                    super.remove(columns[i]);
                }
            }
        }
    }


    /**
     * Column-relative index: with children [Column A, FooterRow, Column B], removeColumn(1)
     * removes Column B even though it is the third child.
     */
    public void removeColumn(int index)
    {
        synchronized(getDomLockObject())
        {
            super.remove(getColumns()[index]);
        }
    }

    
    /**
     * Inserts the column before the first FooterRow or Row so that columns stay ahead of those
     * children. With children [Column A, Column B, FooterRow, Row], index stops at 2 and the new
     * column lands between B and the footer row.
     */
    public void addColumn(Column column)
    {
        synchronized(getDomLockObject())
        {
            // Stays 0 when getChildren returns null, so the column becomes the first child.
            int index = 0;

            // Get children array.
            Component[] components = getChildren();
            if (components != null)
            {
                // Loop trough children.
                for (index = 0; index < components.length; index++)
                {
                    // If no FooterRow or Row is found, the loop ends at components.length and the
                    // column is appended after every existing child.
                    if (components[index] instanceof FooterRow || components[index] instanceof Row)
                    {
                        break;
                    }
                }
            }

            // Add column to specified index position.
            Element element = column.getElement();
            // Inserts the column's element directly into this element at the computed position
            // rather than through super.add.
            getElement().insertChildAt(index, element);
        }
    }


    public void removeColumn(Column column)
    {
        synchronized(getDomLockObject())
        {
            // Delegates to Component.remove; the column must be a child of this tree for anything
            // to be removed.
            super.remove(column);
        }
    }


    /**
     * Returns the first FooterRow among the children, or null when there is none or there are no
     * children.
     */
    public FooterRow getFooterRow()
    {
        synchronized(getDomLockObject())
        {
            // Get children array.
            Component[] components = getChildren();
            if (components != null)
            {
                // Loop trough children.
                for (int i = 0; i < components.length; i++)
                {
                    // If component is footer row, return it.
                    if (components[i] instanceof FooterRow)
                        return (FooterRow)components[i];
                }
            }

            return null;
        }
    }


    /**
     * Keeps at most one footer row placed by this method: an existing one is replaced in place,
     * otherwise the new one goes before the first Row.
     */
    public void setFooterRow(FooterRow footerRow)
    {
        synchronized(getDomLockObject())
        {
            // Get children array.
            Component[] components = getChildren();
            if (components != null)
            {
                // Loop trough children.
                for (int i = 0; i < components.length; i++)
                {
                    // If component is footer row,
                    if (components[i] instanceof FooterRow)
                    {
                        // Replace existing footer row.
                        replaceComponent(components[i], footerRow);
                        // Returns right after replacing so that the insertion below does not add a
                        // second footer row.
                        return;
                    }
                }
            }

            // No footer row exists at this point; the position is recomputed from a fresh child
            // list.
            int index = 0;

            // Get children array.
            components = getChildren();
            if (components != null)
            {
                // Loop trough children.
                for (index = 0; index < components.length; index++)
                {
                    // Stops at the first Row only, so the footer row lands after all columns. For
                    // example, [Column A, Column B, Row r1, Row r2] gives index 2.
                    if (components[index] instanceof Row)
                    {
                        break;
                    }
                }
            }

            // Add row to specified index position.
            Element element = footerRow.getElement();
            // With no rows present, index equals the child count and the footer row is appended at
            // the end.
            getElement().insertChildAt(index, element);
        }
    }


    public void removeFooterRow(FooterRow footerRow)
    {
        synchronized(getDomLockObject())
        {
            // Delegates to Component.remove with the given footer row; nothing checks that it is
            // the one returned by getFooterRow.
            super.remove(footerRow);
        }
    }


    /**
     * Collects the Row children in document order; like getColumns, it returns null rather than an
     * empty array when there are none.
     */
    public Row[] getRows()
    {
        synchronized(getDomLockObject())
        {
            Vector row = null;

            // Get children array.
            Component[] components = getChildren();
            if (components != null)
            {
                row = new Vector();

                // Loop trough children.
                for (int i = 0; i < components.length; i++)
                {
                    // If component is row, add it to vector.
                    if (components[i] instanceof Row)
                        row.addElement(components[i]);
                }
            }

            // Were any rows found?
            if (row != null && row.size() > 0)
            {
                // If yes, construct array.
                Row[] rows = new Row[row.size()];

                // Transfer from vector to array.
                for (int i = 0; i < rows.length; i++)
                {
                    // The cast is valid because only Row instances were added to the vector.
                    rows[i] = (Row)row.elementAt(i);
                }

                return rows;

            } // If no, return NULL;
            else
            {
                // Null means no children or no rows; getRow and removeRow(int) then throw
                // NullPointerException.
                return null;
            }
        }
    }


    /**
     * Row-relative index: with children [Column, FooterRow, Row r0, Row r1], getRow(1) returns r1.
     */
    public Row getRow(int index)
    {
        synchronized(getDomLockObject())
        {
            return getRows()[index];
        }
    }


    public void removeAllRows()
    {
        synchronized(getDomLockObject())
        {
            // Snapshots the rows before removing, so the loop is not disturbed by removals as they
            // happen.
            Row[] rows = getRows();
            if (rows != null)
            {
                for (int i = 0 ; i < rows.length; i++)
                {
                    // Removes each row in turn; columns and the footer row are left in place.
                    super.remove(rows[i]);
                }
            }
        }
    }


    public void removeRow(int index)
    {
        synchronized(getDomLockObject())
        {
            // The index counts rows only and is resolved against a fresh getRows call, so after
            // one removal the later rows shift down by one.
            super.remove(getRows()[index]);
        }
    }


    public void addRow(Row row)
    {
        synchronized(getDomLockObject())
        {
            // Unlike addColumn and setFooterRow, no position is computed here; placement is left
            // to Component.add.
            super.add(row);
        }
    }


    public void removeRow(Row row)
    {
        synchronized(getDomLockObject())
        {
            // Delegates to Component.remove for the given row.
            super.remove(row);
        }
    }


    /**
     * Routes one incoming event to this tree's listeners. The "event" parameter picks the type,
     * one event object wraps the parameters and application, and each listener in the vector
     * receives that same object in vector order. This method takes no DOM lock itself; only the
     * listener lookups lock, so listeners run outside the lock.
     */
    public void handleEvent(Application application, IEventParameters eventParameters)
    {
        // Declared as Object and cast in each branch, because each event type uses a different
        // event class.
        Object event = null;

        // The comparisons below use ==, so this relies on findType returning the shared EventType
        // constants.
        EventType eventType = EventType.findType(eventParameters.getParameter("event"));

        if (eventType == EventType.ONACTIVEGAINED)
        {
            // A null vector skips the branch entirely: no event object is built and the superclass
            // is not called, so a recognised type with no listeners is simply dropped.
            Vector listener = getActiveGainedListeners();
            if (listener != null)
            {
                // Built only after a non-null vector is found; one ActiveEvent is shared by every
                // listener, so a change made by one listener is visible to the ones after it.
                event = new ActiveEvent(eventParameters, application);

                // Reads size on each pass and calls listeners in their order in the vector; the
                // order in which they were added decides who runs first.
                for (int i = 0; i < listener.size(); i++)
                {
                    ((IActiveListener)listener.elementAt(i)).processEvent((ActiveEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONACTIVELOST)
        {
            // ONACTIVELOST takes its own vector but the same ActiveEvent and IActiveListener types
            // as ONACTIVEGAINED.
            Vector listener = getActiveLostListeners();
            if (listener != null)
            {
                // A fresh ActiveEvent per dispatch, shared across this branch's listeners only.
                event = new ActiveEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IActiveListener)listener.elementAt(i)).processEvent((ActiveEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONAFTERSORT)
        {
            // ONAFTERSORT dispatch; it is separate from ONSORT, so listeners added through
            // addSortListener are not called here.
            Vector listener = getAfterSortListeners();
            if (listener != null)
            {
                // Wraps the parameters as TreeTableAfterSortEvent for the casted
                // ITreeTableAfterSortListener calls.
                event = new TreeTableAfterSortEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((ITreeTableAfterSortListener)listener.elementAt(i)).processEvent((TreeTableAfterSortEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONBEFOREACTIVELOST)
        {
            // ONBEFOREACTIVELOST uses its own listener type, not IActiveListener.
            Vector listener = getBeforeActiveLostListeners();
            if (listener != null)
            {
                // Creates the BeforeActiveLostEvent handed to each registered listener.
                event = new BeforeActiveLostEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IBeforeActiveLostListener)listener.elementAt(i)).processEvent((BeforeActiveLostEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONCOLLAPSE)
        {
            // ONCOLLAPSE dispatch.
            Vector listener = getCollapseListeners();
            if (listener != null)
            {
                // One TreeTableCollapseEvent is shared by all collapse listeners.
                event = new TreeTableCollapseEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((ITreeTableCollapseListener)listener.elementAt(i)).processEvent((TreeTableCollapseEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONCONTEXTMENU)
        {
            // ONCONTEXTMENU dispatch.
            Vector listener = getContextMenuListeners();
            if (listener != null)
            {
                // Builds the ContextMenuEvent for this call.
                event = new ContextMenuEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IContextMenuListener)listener.elementAt(i)).processEvent((ContextMenuEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONCREATE)
        {
            // ONCREATE dispatch.
            Vector listener = getCreateListeners();
            if (listener != null)
            {
                // Builds the CreateEvent shared by the create listeners.
                event = new CreateEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((ICreateListener)listener.elementAt(i)).processEvent((CreateEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONDOUBLECLICK)
        {
            // ONDOUBLECLICK uses the generic MouseEvent and IMouseListener, not a tree-specific
            // class.
            Vector listener = getDoubleClickListeners();
            if (listener != null)
            {
                // Builds one MouseEvent per double-click dispatch.
                event = new MouseEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IMouseListener)listener.elementAt(i)).processEvent((MouseEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONDRAGDROP)
        {
            // ONDRAGDROP dispatch.
            Vector listener = getDragDropListeners();
            if (listener != null)
            {
                // Builds the DragDropEvent for the drop listeners.
                event = new DragDropEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IDragDropListener)listener.elementAt(i)).processEvent((DragDropEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONDRAGEND)
        {
            // ONDRAGEND dispatch.
            Vector listener = getDragEndListeners();
            if (listener != null)
            {
                // Builds the DragEndEvent.
                event = new DragEndEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IDragEndListener)listener.elementAt(i)).processEvent((DragEndEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONDRAGSTART)
        {
            // ONDRAGSTART dispatch.
            Vector listener = getDragStartListeners();
            if (listener != null)
            {
                // Builds the DragStartEvent.
                event = new DragStartEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IDragStartListener)listener.elementAt(i)).processEvent((DragStartEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONEDIT)
        {
            // ONEDIT dispatch; the editor open and close types are handled in their own branches.
            Vector listener = getEditListeners();
            if (listener != null)
            {
                // Builds the TreeTableEditEvent.
                event = new TreeTableEditEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((ITreeTableEditListener)listener.elementAt(i)).processEvent((TreeTableEditEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONEDITORCLOSE)
        {
            // ONEDITORCLOSE dispatch.
            Vector listener = getEditorCloseListeners();
            if (listener != null)
            {
                // Builds the TreeTableEditorCloseEvent.
                event = new TreeTableEditorCloseEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((ITreeTableEditorCloseListener)listener.elementAt(i)).processEvent((TreeTableEditorCloseEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONEDITOROPEN)
        {
            // ONEDITOROPEN dispatch.
            Vector listener = getEditorOpenListeners();
            if (listener != null)
            {
                // Builds the TreeTableEditorOpenEvent.
                event = new TreeTableEditorOpenEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((ITreeTableEditorOpenListener)listener.elementAt(i)).processEvent((TreeTableEditorOpenEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONEXPAND)
        {
            // ONEXPAND dispatch; only listeners added through addExpandListener run here, not
            // FirstExpand ones.
            Vector listener = getExpandListeners();
            if (listener != null)
            {
                // Builds the TreeTableExpandEvent.
                event = new TreeTableExpandEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((ITreeTableExpandListener)listener.elementAt(i)).processEvent((TreeTableExpandEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONFIRSTEXPAND)
        {
            // ONFIRSTEXPAND dispatch, with its own vector and event class.
            Vector listener = getFirstExpandListeners();
            if (listener != null)
            {
                // Builds the TreeTableFirstExpandEvent.
                event = new TreeTableFirstExpandEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((ITreeTableFirstExpandListener)listener.elementAt(i)).processEvent((TreeTableFirstExpandEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONKEYCHAR)
        {
            // ONKEYCHAR; the three key branches build the same KeyEvent class, and only the vector
            // differs.
            Vector listener = getKeyCharListeners();
            if (listener != null)
            {
                // Builds a KeyEvent for the key-char listeners.
                event = new KeyEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IKeyListener)listener.elementAt(i)).processEvent((KeyEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONKEYDOWN)
        {
            // ONKEYDOWN dispatch to the key-down vector.
            Vector listener = getKeyDownListeners();
            if (listener != null)
            {
                // A separate KeyEvent instance, not shared with the other key types.
                event = new KeyEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IKeyListener)listener.elementAt(i)).processEvent((KeyEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONKEYUP)
        {
            // ONKEYUP dispatch to the key-up vector.
            Vector listener = getKeyUpListeners();
            if (listener != null)
            {
                // Builds the KeyEvent for key-up listeners.
                event = new KeyEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IKeyListener)listener.elementAt(i)).processEvent((KeyEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEDOWN)
        {
            // ONMOUSEDOWN; the remaining mouse branches differ only in which vector they read.
            Vector listener = getMouseDownListeners();
            if (listener != null)
            {
                // Builds the MouseEvent for mouse-down listeners.
                event = new MouseEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IMouseListener)listener.elementAt(i)).processEvent((MouseEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEDRAG)
        {
            // ONMOUSEDRAG dispatch.
            Vector listener = getMouseDragListeners();
            if (listener != null)
            {
                // Builds the MouseEvent for mouse-drag listeners.
                event = new MouseEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IMouseListener)listener.elementAt(i)).processEvent((MouseEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEMOVE)
        {
            // ONMOUSEMOVE dispatch.
            Vector listener = getMouseMoveListeners();
            if (listener != null)
            {
                // Builds the MouseEvent for mouse-move listeners.
                event = new MouseEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IMouseListener)listener.elementAt(i)).processEvent((MouseEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEOUT)
        {
            // ONMOUSEOUT dispatch.
            Vector listener = getMouseOutListeners();
            if (listener != null)
            {
                // Builds the MouseEvent for mouse-out listeners.
                event = new MouseEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IMouseListener)listener.elementAt(i)).processEvent((MouseEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEOVER)
        {
            // ONMOUSEOVER dispatch.
            Vector listener = getMouseOverListeners();
            if (listener != null)
            {
                // Builds the MouseEvent for mouse-over listeners.
                event = new MouseEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IMouseListener)listener.elementAt(i)).processEvent((MouseEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONMOUSEUP)
        {
            // ONMOUSEUP dispatch.
            Vector listener = getMouseUpListeners();
            if (listener != null)
            {
                // Builds the MouseEvent for mouse-up listeners.
                event = new MouseEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IMouseListener)listener.elementAt(i)).processEvent((MouseEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONPOSITIONCHANGE)
        {
            // ONPOSITIONCHANGE uses the scroll-pane event class rather than a tree-table one.
            Vector listener = getPositionChangeListeners();
            if (listener != null)
            {
                // Builds the ScrollPanePositionChangeEvent.
                event = new ScrollPanePositionChangeEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((IScrollPanePositionChangeListener)listener.elementAt(i)).processEvent((ScrollPanePositionChangeEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONSELECT)
        {
            // ONSELECT dispatch.
            Vector listener = getSelectListeners();
            if (listener != null)
            {
                // Builds the TreeTableSelectEvent.
                event = new TreeTableSelectEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((ITreeTableSelectListener)listener.elementAt(i)).processEvent((TreeTableSelectEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONSORT)
        {
            // ONSORT dispatch; ONAFTERSORT has its own branch above.
            Vector listener = getSortListeners();
            if (listener != null)
            {
                // Builds the TreeTableSortEvent.
                event = new TreeTableSortEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((ITreeTableSortListener)listener.elementAt(i)).processEvent((TreeTableSortEvent)event);
                }
            }
        }
        else if (eventType == EventType.ONSTATECHANGE)
        {
            // ONSTATECHANGE dispatch.
            Vector listener = getStateChangeListeners();
            if (listener != null)
            {
                // Builds the TreeTableStateChangeEvent.
                event = new TreeTableStateChangeEvent(eventParameters, application);

                for (int i = 0; i < listener.size(); i++)
                {
                    ((ITreeTableStateChangeListener)listener.elementAt(i)).processEvent((TreeTableStateChangeEvent)event);
                }
            }
        }
        else
        {
            // Reached only for types with no branch here, including a null result from findType; a
            // recognised type with an empty registration never gets here.
            super.handleEvent(application, eventParameters);
        }
    }
}
