package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ChartEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IChartListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.ChartType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.OrientationType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A chart component whose state lives entirely in its element. Every property is an attribute of
 * that element, and every accessor reads or writes it under getDomLockObject(). Through the
 * setters below, ValueAxis, LabelAxis, Content and Legend are kept at most one each and in that
 * order, followed by any number of Label children.
 */
public class Chart extends Component
{
    /**
     * Package-private: wraps an element that already exists. The public constructor below creates
     * a fresh "chart" element instead.
     */
    Chart(Element domElement)
    {
        super.setElement(domElement);
    }

    /** Create a new instance for the Chart class. */
    public Chart()
    {
        this( Component.createElement("chart") );
    }

    /** Return the value of the accessibleName attribute. */
    public java.lang.String getAccessibleName()
    {
        // Every accessor holds the DOM lock for its single read or write. A getter therefore never
        // interleaves with a setter on another thread that takes the same lock.
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("accessibleName");
        }
    }
    /** Change the value of the accessibleName attribute. */
    public void setAccessibleName(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            // A null argument removes the attribute instead of storing it. An empty string is not
            // null, so it is stored as an empty attribute rather than cleared.
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("accessibleName", realValue);
            }
            else
            {
                getElement().removeAttribute("accessibleName");
            }
        }
    }

    /** Return the value of the bgColor attribute. */
    public java.lang.String getBgColor()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("bgColor");
        }
    }
    /** Change the value of the bgColor attribute. */
    public void setBgColor(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("bgColor", realValue);
            }
            else
            {
                getElement().removeAttribute("bgColor");
            }
        }
    }

    /** Return the value of the borderColor attribute. */
    public java.lang.String getBorderColor()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("borderColor");
        }
    }
    /** Change the value of the borderColor attribute. */
    public void setBorderColor(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("borderColor", realValue);
            }
            else
            {
                getElement().removeAttribute("borderColor");
            }
        }
    }

    /** Return the value of the borderCorner attribute. */
    public java.lang.String getBorderCorner()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("borderCorner");
        }
    }
    /** Change the value of the borderCorner attribute. */
    public void setBorderCorner(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("borderCorner", realValue);
            }
            else
            {
                getElement().removeAttribute("borderCorner");
            }
        }
    }

    /** Return the value of the borderPosition attribute. */
    public BorderPositionType getBorderPosition()
    {
        synchronized ( getDomLockObject() )
        {
            // The attribute text is turned back into a BorderPositionType through findType. What
            // an absent or unrecognised value yields is decided by findType.
            return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
        }
    }
    /** Change the value of the borderPosition attribute. */
    public void setBorderPosition(BorderPositionType newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            // For the enum-like types, the stored text is String.valueOf(newValue), that is its
            // toString(). findType must accept that same text for the value to read back
            // unchanged.
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("borderPosition", realValue);
            }
            else
            {
                getElement().removeAttribute("borderPosition");
            }
        }
    }

    /** Return the value of the borderStyle attribute. */
    public BorderStyleType getBorderStyle()
    {
        synchronized ( getDomLockObject() )
        {
            return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
        }
    }
    /** Change the value of the borderStyle attribute. */
    public void setBorderStyle(BorderStyleType newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("borderStyle", realValue);
            }
            else
            {
                getElement().removeAttribute("borderStyle");
            }
        }
    }

    /** Return the value of the borderWidth attribute. */
    public java.lang.String getBorderWidth()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("borderWidth");
        }
    }
    /** Change the value of the borderWidth attribute. */
    public void setBorderWidth(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("borderWidth", realValue);
            }
            else
            {
                getElement().removeAttribute("borderWidth");
            }
        }
    }

    /** Return the value of the class attribute. */
    public java.lang.String getStyleClass()
    {
        synchronized ( getDomLockObject() )
        {
            // This is stored under the XML attribute "class". The accessor is called getStyleClass
            // because getClass() is final on Object and cannot be used for it.
            return getElement().getAttribute("class");
        }
    }
    /** Change the value of the class attribute. */
    public void setStyleClass(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("class", realValue);
            }
            else
            {
                getElement().removeAttribute("class");
            }
        }
    }

    /** Return the value of the columnSpan attribute. */
    public int getColumnSpan()
    {
        synchronized ( getDomLockObject() )
        {
            // There is no default value. Any text that is not a plain decimal int, including null,
            // the empty string, "2.5" or "3px", makes parseInt throw NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("columnSpan"));
        }
    }
    /** Change the value of the columnSpan attribute. */
    public void setColumnSpan(int newValue)
    {
        synchronized ( getDomLockObject() )
        {
            // Any int is stored as its decimal text, negatives included: -3 becomes "-3", and no
            // range is checked. An int cannot be null, so clearColumnSpan() is the only way to
            // remove the attribute.
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("columnSpan", realValue);
        }
    }
    /** Clear the value of the columnSpan attribute. */
    public void clearColumnSpan()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("columnSpan");
        }
    }

    /** Return the value of the cursor attribute. */
    public CursorType getCursor()
    {
        synchronized ( getDomLockObject() )
        {
            // The cursor is read through CursorType.findType. It round-trips only if findType
            // accepts the text that setCursor writes via toString().
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }
    /** Change the value of the cursor attribute. */
    public void setCursor(CursorType newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("cursor", realValue);
            }
            else
            {
                getElement().removeAttribute("cursor");
            }
        }
    }

    /** Return the value of the displayPointMarkers attribute. */
    public boolean getDisplayPointMarkers()
    {
        synchronized ( getDomLockObject() )
        {
            // Boolean.valueOf is true only for "true" in any letter case. Null, empty and any
            // other text read as false, so a cleared attribute cannot be told apart from an
            // explicit false here.
            return Boolean.valueOf( getElement().getAttribute("displayPointMarkers") ).booleanValue();
        }
    }
    /** Change the value of the displayPointMarkers attribute. */
    public void setDisplayPointMarkers(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            // Always writes "true" or "false". clearDisplayPointMarkers() is the only way to
            // remove the attribute.
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("displayPointMarkers", realValue);
        }
    }
    /** Clear the value of the displayPointMarkers attribute. */
    public void clearDisplayPointMarkers()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("displayPointMarkers");
        }
    }

    /** Return the value of the draggable attribute. */
    public boolean getDraggable()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("draggable") ).booleanValue();
        }
    }
    /** Change the value of the draggable attribute. */
    public void setDraggable(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("draggable", realValue);
        }
    }
    /** Clear the value of the draggable attribute. */
    public void clearDraggable()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("draggable");
        }
    }

    /** Return the value of the droppable attribute. */
    public boolean getDroppable()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("droppable") ).booleanValue();
        }
    }
    /** Change the value of the droppable attribute. */
    public void setDroppable(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("droppable", realValue);
        }
    }
    /** Clear the value of the droppable attribute. */
    public void clearDroppable()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("droppable");
        }
    }

    /** Return the value of the dropShadowColor attribute. */
    public java.lang.String getDropShadowColor()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("dropShadowColor");
        }
    }
    /** Change the value of the dropShadowColor attribute. */
    public void setDropShadowColor(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("dropShadowColor", realValue);
            }
            else
            {
                getElement().removeAttribute("dropShadowColor");
            }
        }
    }

    /** Return the value of the dropShadowOffset attribute. */
    public int getDropShadowOffset()
    {
        synchronized ( getDomLockObject() )
        {
            // Same parsing rule as getColumnSpan(): a missing or non-integer offset throws
            // NumberFormatException instead of returning 0.
            return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
        }
    }
    /** Change the value of the dropShadowOffset attribute. */
    public void setDropShadowOffset(int newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("dropShadowOffset", realValue);
        }
    }
    /** Clear the value of the dropShadowOffset attribute. */
    public void clearDropShadowOffset()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("dropShadowOffset");
        }
    }

    /** Return the value of the enabled attribute. */
    public boolean getEnabled()
    {
        synchronized ( getDomLockObject() )
        {
            // A chart whose enabled attribute was never set or was cleared reads as false here,
            // because no default is applied.
            return Boolean.valueOf( getElement().getAttribute("enabled") ).booleanValue();
        }
    }
    /** Change the value of the enabled attribute. */
    public void setEnabled(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("enabled", realValue);
        }
    }
    /** Clear the value of the enabled attribute. */
    public void clearEnabled()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("enabled");
        }
    }

    /** Return the value of the flex attribute. */
    public int getFlex()
    {
        synchronized ( getDomLockObject() )
        {
            // A missing or non-numeric flex value throws NumberFormatException. Check it first, or
            // write it with setFlex before reading.
            return Integer.parseInt(getElement().getAttribute("flex"));
        }
    }
    /** Change the value of the flex attribute. */
    public void setFlex(int newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("flex", realValue);
        }
    }
    /** Clear the value of the flex attribute. */
    public void clearFlex()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("flex");
        }
    }

    /** Return the value of the focusable attribute. */
    public boolean getFocusable()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("focusable") ).booleanValue();
        }
    }
    /** Change the value of the focusable attribute. */
    public void setFocusable(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("focusable", realValue);
        }
    }
    /** Clear the value of the focusable attribute. */
    public void clearFocusable()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("focusable");
        }
    }

    /** Return the value of the focused attribute. */
    public boolean getFocused()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("focused") ).booleanValue();
        }
    }
    /** Change the value of the focused attribute. */
    public void setFocused(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("focused", realValue);
        }
    }
    /** Clear the value of the focused attribute. */
    public void clearFocused()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("focused");
        }
    }

    /** Return the value of the fontAntiAlias attribute. */
    public boolean getFontAntiAlias()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("fontAntiAlias") ).booleanValue();
        }
    }
    /** Change the value of the fontAntiAlias attribute. */
    public void setFontAntiAlias(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("fontAntiAlias", realValue);
        }
    }
    /** Clear the value of the fontAntiAlias attribute. */
    public void clearFontAntiAlias()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("fontAntiAlias");
        }
    }

    /** Return the value of the fontBold attribute. */
    public boolean getFontBold()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("fontBold") ).booleanValue();
        }
    }
    /** Change the value of the fontBold attribute. */
    public void setFontBold(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("fontBold", realValue);
        }
    }
    /** Clear the value of the fontBold attribute. */
    public void clearFontBold()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("fontBold");
        }
    }

    /** Return the value of the fontColor attribute. */
    public java.lang.String getFontColor()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("fontColor");
        }
    }
    /** Change the value of the fontColor attribute. */
    public void setFontColor(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("fontColor", realValue);
            }
            else
            {
                getElement().removeAttribute("fontColor");
            }
        }
    }

    /** Return the value of the fontItalic attribute. */
    public boolean getFontItalic()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("fontItalic") ).booleanValue();
        }
    }
    /** Change the value of the fontItalic attribute. */
    public void setFontItalic(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("fontItalic", realValue);
        }
    }
    /** Clear the value of the fontItalic attribute. */
    public void clearFontItalic()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("fontItalic");
        }
    }

    /** Return the value of the fontName attribute. */
    public java.lang.String getFontName()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("fontName");
        }
    }
    /** Change the value of the fontName attribute. */
    public void setFontName(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("fontName", realValue);
            }
            else
            {
                getElement().removeAttribute("fontName");
            }
        }
    }

    /** Return the value of the fontSize attribute. */
    public int getFontSize()
    {
        synchronized ( getDomLockObject() )
        {
            // A size written by setFontSize(12) reads back as 12. Text such as "12pt" placed on
            // the element by other means makes this throw NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("fontSize"));
        }
    }
    /** Change the value of the fontSize attribute. */
    public void setFontSize(int newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("fontSize", realValue);
        }
    }
    /** Clear the value of the fontSize attribute. */
    public void clearFontSize()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("fontSize");
        }
    }

    /** Return the value of the fontUnderline attribute. */
    public boolean getFontUnderline()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("fontUnderline") ).booleanValue();
        }
    }
    /** Change the value of the fontUnderline attribute. */
    public void setFontUnderline(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("fontUnderline", realValue);
        }
    }
    /** Clear the value of the fontUnderline attribute. */
    public void clearFontUnderline()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("fontUnderline");
        }
    }

    /** Return the value of the hAlign attribute. */
    public GridAlignmentType getHAlign()
    {
        synchronized ( getDomLockObject() )
        {
            return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
        }
    }
    /** Change the value of the hAlign attribute. */
    public void setHAlign(GridAlignmentType newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("hAlign", realValue);
            }
            else
            {
                getElement().removeAttribute("hAlign");
            }
        }
    }

    /** Return the value of the height attribute. */
    public int getHeight()
    {
        synchronized ( getDomLockObject() )
        {
            // The height is parsed with no default: after clearHeight() this throws rather than
            // returning 0.
            return Integer.parseInt(getElement().getAttribute("height"));
        }
    }
    /** Change the value of the height attribute. */
    public void setHeight(int newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("height", realValue);
        }
    }
    /** Clear the value of the height attribute. */
    public void clearHeight()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("height");
        }
    }

    /** Return the value of the hGrabSpace attribute. */
    public boolean getHGrabSpace()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("hGrabSpace") ).booleanValue();
        }
    }
    /** Change the value of the hGrabSpace attribute. */
    public void setHGrabSpace(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("hGrabSpace", realValue);
        }
    }
    /** Clear the value of the hGrabSpace attribute. */
    public void clearHGrabSpace()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("hGrabSpace");
        }
    }

    /** Return the value of the highlightFill attribute. */
    public java.lang.String getHighlightFill()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("highlightFill");
        }
    }
    /** Change the value of the highlightFill attribute. */
    public void setHighlightFill(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("highlightFill", realValue);
            }
            else
            {
                getElement().removeAttribute("highlightFill");
            }
        }
    }

    /** Return the value of the highlightStroke attribute. */
    public java.lang.String getHighlightStroke()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("highlightStroke");
        }
    }
    /** Change the value of the highlightStroke attribute. */
    public void setHighlightStroke(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("highlightStroke", realValue);
            }
            else
            {
                getElement().removeAttribute("highlightStroke");
            }
        }
    }

    /** Return the value of the id attribute. */
    public java.lang.String getId()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("id");
        }
    }
    /** Change the value of the id attribute. */
    public void setId(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("id", realValue);
            }
            else
            {
                getElement().removeAttribute("id");
            }
        }
    }

    /** Return the value of the imgBackground attribute. */
    public java.lang.String getImgBackground()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("imgBackground");
        }
    }
    /** Change the value of the imgBackground attribute. */
    public void setImgBackground(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("imgBackground", realValue);
            }
            else
            {
                getElement().removeAttribute("imgBackground");
            }
        }
    }

    /** Return the value of the margin attribute. */
    public java.lang.String getMargin()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("margin");
        }
    }
    /** Change the value of the margin attribute. */
    public void setMargin(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("margin", realValue);
            }
            else
            {
                getElement().removeAttribute("margin");
            }
        }
    }

    /** Return the value of the name attribute. */
    public java.lang.String getName()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("name");
        }
    }
    /** Change the value of the name attribute. */
    public void setName(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("name", realValue);
            }
            else
            {
                getElement().removeAttribute("name");
            }
        }
    }

    /** Get a list of ActiveGained event listeners. */
    public java.util.Vector getActiveGainedListeners()
    {
        synchronized ( getDomLockObject() )
        {
            // handleEvent treats a null result as no ActiveGained listeners registered.
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }
    /** Add an ActiveGained event listener. */
    public void addActiveGainedListener(IActiveListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            // The parameter type ties this list to IActiveListener, which is the type handleEvent
            // casts each entry to.
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }
    /** Remove an ActiveGained event listener. */
    public void removeActiveGainedListener(IActiveListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /** Get a list of ActiveLost event listeners. */
    public java.util.Vector getActiveLostListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }
    /** Add an ActiveLost event listener. */
    public void addActiveLostListener(IActiveListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONACTIVELOST);
        }
    }
    /** Remove an ActiveLost event listener. */
    public void removeActiveLostListener(IActiveListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /** Get a list of BeforeActiveLost event listeners. */
    public java.util.Vector getBeforeActiveLostListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }
    /** Add an BeforeActiveLost event listener. */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }
    /** Remove an BeforeActiveLost event listener. */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /** Get a list of ContextMenu event listeners. */
    public java.util.Vector getContextMenuListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }
    /** Add an ContextMenu event listener. */
    public void addContextMenuListener(IContextMenuListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }
    /** Remove an ContextMenu event listener. */
    public void removeContextMenuListener(IContextMenuListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /** Get a list of Create event listeners. */
    public java.util.Vector getCreateListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONCREATE);
        }
    }
    /** Add an Create event listener. */
    public void addCreateListener(ICreateListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONCREATE);
        }
    }
    /** Remove an Create event listener. */
    public void removeCreateListener(ICreateListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    /** Get a list of DoubleClick event listeners. */
    public java.util.Vector getDoubleClickListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }
    /** Add an DoubleClick event listener. */
    public void addDoubleClickListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            // Double-click listeners are IMouseListener, the same type as the other mouse lists,
            // so one listener object can be added to several of them.
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }
    /** Remove an DoubleClick event listener. */
    public void removeDoubleClickListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /** Get a list of DragDrop event listeners. */
    public java.util.Vector getDragDropListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }
    /** Add an DragDrop event listener. */
    public void addDragDropListener(IDragDropListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONDRAGDROP);
        }
    }
    /** Remove an DragDrop event listener. */
    public void removeDragDropListener(IDragDropListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONDRAGDROP);
        }
    }

    /** Get a list of DragEnd event listeners. */
    public java.util.Vector getDragEndListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }
    /** Add an DragEnd event listener. */
    public void addDragEndListener(IDragEndListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONDRAGEND);
        }
    }
    /** Remove an DragEnd event listener. */
    public void removeDragEndListener(IDragEndListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONDRAGEND);
        }
    }

    /** Get a list of DragStart event listeners. */
    public java.util.Vector getDragStartListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }
    /** Add an DragStart event listener. */
    public void addDragStartListener(IDragStartListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONDRAGSTART);
        }
    }
    /** Remove an DragStart event listener. */
    public void removeDragStartListener(IDragStartListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONDRAGSTART);
        }
    }

    /** Get a list of MouseDown event listeners. */
    public java.util.Vector getMouseDownListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }
    /** Add an MouseDown event listener. */
    public void addMouseDownListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }
    /** Remove an MouseDown event listener. */
    public void removeMouseDownListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /** Get a list of MouseDrag event listeners. */
    public java.util.Vector getMouseDragListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }
    /** Add an MouseDrag event listener. */
    public void addMouseDragListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }
    /** Remove an MouseDrag event listener. */
    public void removeMouseDragListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /** Get a list of MouseMove event listeners. */
    public java.util.Vector getMouseMoveListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }
    /** Add an MouseMove event listener. */
    public void addMouseMoveListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }
    /** Remove an MouseMove event listener. */
    public void removeMouseMoveListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /** Get a list of MouseOut event listeners. */
    public java.util.Vector getMouseOutListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }
    /** Add an MouseOut event listener. */
    public void addMouseOutListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }
    /** Remove an MouseOut event listener. */
    public void removeMouseOutListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /** Get a list of MouseOver event listeners. */
    public java.util.Vector getMouseOverListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }
    /** Add an MouseOver event listener. */
    public void addMouseOverListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }
    /** Remove an MouseOver event listener. */
    public void removeMouseOverListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /** Get a list of MouseUp event listeners. */
    public java.util.Vector getMouseUpListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }
    /** Add an MouseUp event listener. */
    public void addMouseUpListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            addEventListener(listener, EventType.ONMOUSEUP);
        }
    }
    /** Remove an MouseUp event listener. */
    public void removeMouseUpListener(IMouseListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /** Get a list of Select event listeners. */
    public java.util.Vector getSelectListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONSELECT);
        }
    }
    /** Add an Select event listener. */
    public void addSelectListener(IChartListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            // ONSELECT entries must be IChartListener to match the cast in handleEvent, and this
            // parameter type ensures that.
            addEventListener(listener, EventType.ONSELECT);
        }
    }
    /** Remove an Select event listener. */
    public void removeSelectListener(IChartListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONSELECT);
        }
    }

    /** Get a list of StateChange event listeners. */
    public java.util.Vector getStateChangeListeners()
    {
        synchronized ( getDomLockObject() )
        {
            return getEventListeners(EventType.ONSTATECHANGE);
        }
    }
    /** Add an StateChange event listener. */
    public void addStateChangeListener(IChartListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            // State-change listeners share IChartListener with select listeners but are kept in a
            // separate list.
            addEventListener(listener, EventType.ONSTATECHANGE);
        }
    }
    /** Remove an StateChange event listener. */
    public void removeStateChangeListener(IChartListener listener)
    {
        synchronized ( getDomLockObject() )
        {
            removeEventListener(listener, EventType.ONSTATECHANGE);
        }
    }

    /** Return the value of the orientation attribute. */
    public OrientationType getOrientation()
    {
        synchronized ( getDomLockObject() )
        {
            // The orientation is read back through OrientationType.findType from the text that
            // setOrientation stored with toString().
            return OrientationType.findType(getElement().getAttribute("orientation"));
        }
    }
    /** Change the value of the orientation attribute. */
    public void setOrientation(OrientationType newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("orientation", realValue);
            }
            else
            {
                getElement().removeAttribute("orientation");
            }
        }
    }

    /** Return the value of the popup attribute. */
    public Component getPopup()
    {
        synchronized ( getDomLockObject() )
        {
            // The property is just a reference ("#id") to a component, search for it.
            String reference = getElement().getAttribute("popup");
            // The stored text is "#" followed by an id. Example: "#menu1" looks up "menu1". Null,
            // the empty string and a lone "#" all give null without any lookup.
            if (reference != null && reference.length() > 1)
            {
                // substring(1) drops the first character whatever it is. A value written without
                // the leading "#" therefore loses the first character of its id. The result is
                // whatever findComponent returns, which may be null.
                return findComponent(reference.substring(1));
            }
            else return null;
        }
    }
    /** Change the value of the popup attribute. */
    public void setPopup(Component newValue)
    {
        synchronized ( getDomLockObject() )
        {
            // The property is just a reference to a component, store the reference.
            String reference = "#" + newValue.getId();
            // newValue must not be null, because getId() is called on it. Only the id is stored,
            // not the component, so the component must carry an id that findComponent can locate
            // later. A null id is concatenated as the text "#null". Changing the component's id
            // afterwards leaves this reference pointing at the old id.
            getElement().setAttribute("popup", reference);
        }
    }
    /** Clear the value of the popup attribute. */
    public void clearPopup()
    {
        synchronized ( getDomLockObject() )
        {
            // setPopup cannot take null, so this is how the popup reference is removed.
            getElement().removeAttribute("popup");
        }
    }

    /** Return the value of the popupVisible attribute. */
    public boolean getPopupVisible()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("popupVisible") ).booleanValue();
        }
    }
    /** Change the value of the popupVisible attribute. */
    public void setPopupVisible(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            // Always writes "true" or "false". clearPopupVisible() removes the attribute, and the
            // getter then reads false.
            getElement().setAttribute("popupVisible", realValue);
        }
    }
    /** Clear the value of the popupVisible attribute. */
    public void clearPopupVisible()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("popupVisible");
        }
    }

    /** Return the value of the rowSpan attribute. */
    public int getRowSpan()
    {
        synchronized ( getDomLockObject() )
        {
            // Like columnSpan, rowSpan has no default and throws NumberFormatException when it is
            // missing or not an int.
            return Integer.parseInt(getElement().getAttribute("rowSpan"));
        }
    }
    /** Change the value of the rowSpan attribute. */
    public void setRowSpan(int newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("rowSpan", realValue);
        }
    }
    /** Clear the value of the rowSpan attribute. */
    public void clearRowSpan()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("rowSpan");
        }
    }

    /** Return the value of the tabOrder attribute. */
    public java.lang.String getTabOrder()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("tabOrder");
        }
    }
    /** Change the value of the tabOrder attribute. */
    public void setTabOrder(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("tabOrder", realValue);
            }
            else
            {
                getElement().removeAttribute("tabOrder");
            }
        }
    }

    /** Return the value of the tooltip attribute. */
    public java.lang.String getTooltip()
    {
        synchronized ( getDomLockObject() )
        {
            return getElement().getAttribute("tooltip");
        }
    }
    /** Change the value of the tooltip attribute. */
    public void setTooltip(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("tooltip", realValue);
            }
            else
            {
                getElement().removeAttribute("tooltip");
            }
        }
    }

    /** Return the value of the tooltipFormat attribute. */
    public TooltipFormatType getTooltipFormat()
    {
        synchronized ( getDomLockObject() )
        {
            return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
        }
    }
    /** Change the value of the tooltipFormat attribute. */
    public void setTooltipFormat(TooltipFormatType newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("tooltipFormat", realValue);
            }
            else
            {
                getElement().removeAttribute("tooltipFormat");
            }
        }
    }

    /** Return the value of the type attribute. */
    public ChartType getType()
    {
        synchronized ( getDomLockObject() )
        {
            // The chart type is read through ChartType.findType. An unrecognised stored value
            // yields whatever findType returns for it.
            return ChartType.findType(getElement().getAttribute("type"));
        }
    }
    /** Change the value of the type attribute. */
    public void setType(ChartType newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("type", realValue);
            }
            else
            {
                getElement().removeAttribute("type");
            }
        }
    }

    /** Return the value of the vAlign attribute. */
    public GridAlignmentType getVAlign()
    {
        synchronized ( getDomLockObject() )
        {
            return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
        }
    }
    /** Change the value of the vAlign attribute. */
    public void setVAlign(GridAlignmentType newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("vAlign", realValue);
            }
            else
            {
                getElement().removeAttribute("vAlign");
            }
        }
    }

    /** Return the value of the vGrabSpace attribute. */
    public boolean getVGrabSpace()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("vGrabSpace") ).booleanValue();
        }
    }
    /** Change the value of the vGrabSpace attribute. */
    public void setVGrabSpace(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("vGrabSpace", realValue);
        }
    }
    /** Clear the value of the vGrabSpace attribute. */
    public void clearVGrabSpace()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("vGrabSpace");
        }
    }

    /** Return the value of the visible attribute. */
    public boolean getVisible()
    {
        synchronized ( getDomLockObject() )
        {
            // An unset visible attribute reads as false, the same as an explicit false.
            return Boolean.valueOf( getElement().getAttribute("visible") ).booleanValue();
        }
    }
    /** Change the value of the visible attribute. */
    public void setVisible(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("visible", realValue);
        }
    }
    /** Clear the value of the visible attribute. */
    public void clearVisible()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("visible");
        }
    }

    /** Return the value of the width attribute. */
    public int getWidth()
    {
        synchronized ( getDomLockObject() )
        {
            // The width is parsed with no default and no range check. A stored "-1" reads back as
            // -1.
            return Integer.parseInt(getElement().getAttribute("width"));
        }
    }
    /** Change the value of the width attribute. */
    public void setWidth(int newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("width", realValue);
        }
    }
    /** Clear the value of the width attribute. */
    public void clearWidth()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("width");
        }
    }

    /** Return the value of the x attribute. */
    public int getX()
    {
        synchronized ( getDomLockObject() )
        {
            // x is parsed the same way as width. A cleared x throws NumberFormatException instead
            // of reading as 0.
            return Integer.parseInt(getElement().getAttribute("x"));
        }
    }
    /** Change the value of the x attribute. */
    public void setX(int newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("x", realValue);
        }
    }
    /** Clear the value of the x attribute. */
    public void clearX()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("x");
        }
    }

    /** Return the value of the y attribute. */
    public int getY()
    {
        synchronized ( getDomLockObject() )
        {
            // y follows the same rule as x.
            return Integer.parseInt(getElement().getAttribute("y"));
        }
    }
    /** Change the value of the y attribute. */
    public void setY(int newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("y", realValue);
        }
    }
    /** Clear the value of the y attribute. */
    public void clearY()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("y");
        }
    }

    /** Return the value of the zoom attribute. */
    public java.lang.String getZoom()
    {
        synchronized ( getDomLockObject() )
        {
            // zoom is kept as free text and is never parsed here. Only zoomable is read as a
            // boolean.
            return getElement().getAttribute("zoom");
        }
    }
    /** Change the value of the zoom attribute. */
    public void setZoom(java.lang.String newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = null;
            if (newValue != null) realValue = String.valueOf(newValue);
            if (realValue != null)
            {
                getElement().setAttribute("zoom", realValue);
            }
            else
            {
                getElement().removeAttribute("zoom");
            }
        }
    }

    /** Return the value of the zoomable attribute. */
    public boolean getZoomable()
    {
        synchronized ( getDomLockObject() )
        {
            return Boolean.valueOf( getElement().getAttribute("zoomable") ).booleanValue();
        }
    }
    /** Change the value of the zoomable attribute. */
    public void setZoomable(boolean newValue)
    {
        synchronized ( getDomLockObject() )
        {
            String realValue = String.valueOf(newValue);
            getElement().setAttribute("zoomable", realValue);
        }
    }
    /** Clear the value of the zoomable attribute. */
    public void clearZoomable()
    {
        synchronized ( getDomLockObject() )
        {
            getElement().removeAttribute("zoomable");
        }
    }

    /** Gets a child object. */
    public ValueAxis getValueAxis()
    {
        synchronized ( getDomLockObject() )
        {
            // Returns the first ValueAxis in child order, or null when there are no children or
            // none of them is a ValueAxis.
            Component[] children = this.getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof ValueAxis) {
                        return (ValueAxis) children[i];
                    }
                }
            }
            return null;
        }
    }
    /** Sets a child object. */
    public void setValueAxis(ValueAxis newValue)
    {
        synchronized ( getDomLockObject() )
        {
            // first search for an existing one.
            Component[] children = this.getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof ValueAxis) {
                        // found one, use replaceComponent() to replace it.
                        this.replaceComponent(children[i], newValue);
                        // Only the first ValueAxis found is replaced, and in place, so its
                        // position in the child order is kept and no second axis is added.
                        return;
                    }
                }
            }
            // didn't find one, so we add the new one.
            // the order is necessary in which Chart children are placed
            // after ValueAxis there could be only: LabelAxis, Content, Legend or Label
            int indexNewObject = 0;
            children = this.getChildren();
            if (children != null) {
                // The loop variable is declared outside the loop so that its value after the
                // break, or after running off the end, is the insert position.
                for (indexNewObject = 0; indexNewObject < children.length; indexNewObject++) {
                    Component child = children[indexNewObject];
                    if (child instanceof LabelAxis ||
                        child instanceof Content   ||
                        child instanceof Legend    ||
                        child instanceof Label) {
                        break;
                    }
                }
            }
            // No ValueAxis exists, so it is inserted before the first LabelAxis, Content, Legend
            // or Label child. This keeps the order ValueAxis, LabelAxis, Content, Legend, Labels.
            // If none of those is present, the loop ends at children.length and the axis is
            // appended. With no children the index stays 0. Example: [Content, Legend, Label]
            // gives 0, [Legend] gives 0 and [] gives 0. Children of any other type that come
            // before the first match stay ahead of the new axis. The index counts entries of
            // getChildren() but is applied to the element's child list, so both must count the
            // same nodes. newValue.getElement() is called without a null check.
            getElement().insertChildAt(indexNewObject, newValue.getElement());
        }
    }
    /** Deletes a child object. */
    public void removeValueAxis(ValueAxis oldValue)
    {
        synchronized ( getDomLockObject() )
        {
            // Nothing here checks that oldValue is this chart's ValueAxis. The argument goes
            // straight to the superclass remove.
            super.remove(oldValue);
        }
    }

    /** Gets a child object. */
    public LabelAxis getLabelAxis()
    {
        synchronized ( getDomLockObject() )
        {
            // Returns the first LabelAxis child, or null when there is none.
            Component[] children = this.getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof LabelAxis) {
                        return (LabelAxis) children[i];
                    }
                }
            }
            return null;
        }
    }
    /** Sets a child object. */
    public void setLabelAxis(LabelAxis newValue)
    {
        synchronized ( getDomLockObject() )
        {
            // first search for an existing one.
            Component[] children = this.getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof LabelAxis) {
                        // found one, use replaceComponent() to replace it.
                        this.replaceComponent(children[i], newValue);
                        // As in setValueAxis, the first LabelAxis found is replaced where it
                        // stands and the ordered insert below is skipped.
                        return;
                    }
                }
            }
            // didn't find one, so we add the new one.
            // the order is necessary in which Chart children are placed
            // after LabelAxis there could be only:         Content, Legend or Label
            int indexNewObject = 0;
            children = this.getChildren();
            if (children != null) {
                for (indexNewObject = 0; indexNewObject < children.length; indexNewObject++) {
                    Component child = children[indexNewObject];
                    if (child instanceof Content   ||
                        child instanceof Legend    ||
                        child instanceof Label) {
                        break;
                    }
                }
            }
            // Same rule one step later: a LabelAxis goes before the first Content, Legend or
            // Label, so a ValueAxis stays ahead of it. Example: [ValueAxis, Legend, Label] gives
            // index 1 and the result [ValueAxis, LabelAxis, Legend, Label].
            getElement().insertChildAt(indexNewObject, newValue.getElement());
        }
    }
    /** Deletes a child object. */
    public void removeLabelAxis(LabelAxis oldValue)
    {
        synchronized ( getDomLockObject() )
        {
            super.remove(oldValue);
        }
    }

    /** Gets a child object. */
    public Content getContent()
    {
        synchronized ( getDomLockObject() )
        {
            // Returns the first Content child, or null when there is none.
            Component[] children = this.getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof Content) {
                        return (Content) children[i];
                    }
                }
            }
            return null;
        }
    }
    /** Sets a child object. */
    public void setContent(Content newValue)
    {
        synchronized ( getDomLockObject() )
        {
            // first search for an existing one.
            Component[] children = this.getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof Content) {
                        // found one, use replaceComponent() to replace it.
                        this.replaceComponent(children[i], newValue);
                        // The first Content found is replaced in place, so the chart never holds
                        // two through this setter.
                        return;
                    }
                }
            }
            // didn't find one, so we add the new one.
            // the order is necessary in which Chart children are placed
            // after Content there could be only:            Legend or Label
            int indexNewObject = 0;
            children = this.getChildren();
            if (children != null) {
                for (indexNewObject = 0; indexNewObject < children.length; indexNewObject++) {
                    Component child = children[indexNewObject];
                    if (child instanceof Legend    ||
                        child instanceof Label) {
                        break;
                    }
                }
            }
            // Content goes before the first Legend or Label. Example: [ValueAxis, LabelAxis,
            // Label, Label] gives index 2, so both labels stay after it.
            getElement().insertChildAt(indexNewObject, newValue.getElement());
        }
    }
    /** Deletes a child object. */
    public void removeContent(Content oldValue)
    {
        synchronized ( getDomLockObject() )
        {
            super.remove(oldValue);
        }
    }

    /** Gets a child object. */
    public Legend getLegend()
    {
        synchronized ( getDomLockObject() )
        {
            // Returns the first Legend child, or null when there is none.
            Component[] children = this.getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof Legend) {
                        return (Legend) children[i];
                    }
                }
            }
            return null;
        }
    }
    /** Sets a child object. */
    public void setLegend(Legend newValue)
    {
        synchronized ( getDomLockObject() )
        {
            // first search for an existing one.
            Component[] children = this.getChildren();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof Legend) {
                        // found one, use replaceComponent() to replace it.
                        this.replaceComponent(children[i], newValue);
                        // The first Legend found is replaced in place. Any Label children after it
                        // keep their positions.
                        return;
                    }
                }
            }
            // didn't find one, so we add the new one.
            // the order is necessary in which Chart children are placed
            // after Legend there could be only:                         Label
            int indexNewObject = 0;
            children = this.getChildren();
            if (children != null) {
                for (indexNewObject = 0; indexNewObject < children.length; indexNewObject++) {
                    Component child = children[indexNewObject];
                    if (child instanceof Label) {
                        break;
                    }
                }
            }
            // A Legend goes before the first Label, or at the end when there is none. Example:
            // [ValueAxis, Content] gives index 2, which equals the length, so it is appended.
            getElement().insertChildAt(indexNewObject, newValue.getElement());
        }
    }
    /** Deletes a child object. */
    public void removeLegend(Legend oldValue)
    {
        synchronized ( getDomLockObject() )
        {
            super.remove(oldValue);
        }
    }
    
    /** Gets a list of child objects. */
    public Label[] getLabels()
    {
        // Collects the Label children in child order. Callers must check for null: the method
        // returns null, never an empty array, both when the chart has no children and when none of
        // them is a Label.
        synchronized ( getDomLockObject() )
        {
            Component[] children = this.getChildren();
            if (children != null) {
                Vector labels = new Vector();
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof Label) {
                        labels.addElement(children[i]);
                    }
                }
    
                // retList stays null when no Label was found, so no zero-length array is built.
                Label[] retList = null;
                if (labels.size() > 0) {
                    retList = new Label[labels.size()];
                    for (int i = 0; i < retList.length; i++) {
                        retList[i] = (Label) labels.elementAt(i);
                    }
                }
                return retList;
            }
            return null;
        }
    }
    /** Gets an child object. */
    public Label getLabel(int index)
    {
        synchronized ( getDomLockObject() )
        {
            // The index counts Labels only, not all children. Example: with children [ValueAxis,
            // Label, Legend, Label], getLabel(1) is the second Label. With no labels, getLabels()
            // returns null and this throws NullPointerException. An index outside 0 to count-1
            // throws ArrayIndexOutOfBoundsException. Calling getLabels() takes the same lock
            // again, which Java monitors allow.
            return this.getLabels()[index];
        }
    }
    /** Deletes all child objects. */
    public void removeAllLabels()
    {
        synchronized ( getDomLockObject() )
        {
            // The labels are gathered into an array first and removed afterwards, so the removals
            // do not disturb the list being walked. When there are no labels, nothing is done.
            Label[] list = this.getLabels();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    super.remove(list[i]);
                }
            }
        }
    }
    /** Deletes an child object. */
    public void removeLabel(int index)
    {
        synchronized ( getDomLockObject() )
        {
            Label[] list = this.getLabels();
            // Same indexing as getLabel(int): only Labels are counted. This throws
            // NullPointerException when there are none, or ArrayIndexOutOfBoundsException when the
            // index is out of range.
            super.remove(list[index]);
        }
    }
    /** Add an child object. */
    public void addLabel(Label obj)
    {
        // Unlike the single-child setters, this neither replaces an existing Label nor looks for
        // an insert position. Placement is left entirely to super.add.
        synchronized ( getDomLockObject() )
        {
            // we allow multiple of these to be added.
            super.add(obj);
        }
    }
    /** Deletes an child object. */
    public void removeLabel(Label obj)
    {
        synchronized ( getDomLockObject() )
        {
            super.remove(obj);
        }
    }

    /**
     * Dispatches one incoming event to this chart's listeners. The "event" parameter picks the
     * branch, and each matched branch returns. So super.handleEvent runs only for event types this
     * class does not list. The method takes no DOM lock itself: only the listener lookup inside
     * each branch is locked, so listeners run without holding it and may call the chart's setters.
     */
    public void handleEvent(Application app, IEventParameters eventParameters)
    {
        EventType type = null;
        // If the "event" value matches none of the branches below, whatever findType returns for
        // it, the call falls through to the superclass.
        type = EventType.findType( eventParameters.getParameter("event") );

        if (type==EventType.ONACTIVEGAINED)
        {
            // A null Vector means no listener of this kind is registered. No event object is then
            // built, and the method still returns here instead of reaching the superclass.
            Vector eventListeners = getActiveGainedListeners();
            if (eventListeners!=null)
            {
                // One event object is built and shared by every listener in the list, and the
                // listeners are called in Vector order.
                ActiveEvent event = new ActiveEvent(eventParameters, app);
                // The cast holds because addActiveGainedListener accepts only IActiveListener. An
                // entry of any other type in this list would raise ClassCastException here. The
                // size is re-read on every pass.
                for (int i=0;i<eventListeners.size();i++) ((IActiveListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONACTIVELOST)
        {
            Vector eventListeners = getActiveLostListeners();
            if (eventListeners!=null)
            {
                ActiveEvent event = new ActiveEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IActiveListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONBEFOREACTIVELOST)
        {
            Vector eventListeners = getBeforeActiveLostListeners();
            if (eventListeners!=null)
            {
                // BeforeActiveLost has its own event class and listener interface, separate from
                // the ActiveGained and ActiveLost pair.
                BeforeActiveLostEvent event = new BeforeActiveLostEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IBeforeActiveLostListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONCONTEXTMENU)
        {
            Vector eventListeners = getContextMenuListeners();
            if (eventListeners!=null)
            {
                ContextMenuEvent event = new ContextMenuEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IContextMenuListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONCREATE)
        {
            Vector eventListeners = getCreateListeners();
            if (eventListeners!=null)
            {
                CreateEvent event = new CreateEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((ICreateListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONDOUBLECLICK)
        {
            Vector eventListeners = getDoubleClickListeners();
            if (eventListeners!=null)
            {
                // Double-click and the mouse down, drag, move, out, over and up branches all build
                // the same MouseEvent type. Only the listener list they read differs.
                MouseEvent event = new MouseEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IMouseListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONDRAGDROP)
        {
            Vector eventListeners = getDragDropListeners();
            if (eventListeners!=null)
            {
                DragDropEvent event = new DragDropEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IDragDropListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONDRAGEND)
        {
            Vector eventListeners = getDragEndListeners();
            if (eventListeners!=null)
            {
                DragEndEvent event = new DragEndEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IDragEndListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONDRAGSTART)
        {
            Vector eventListeners = getDragStartListeners();
            if (eventListeners!=null)
            {
                DragStartEvent event = new DragStartEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IDragStartListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONMOUSEDOWN)
        {
            Vector eventListeners = getMouseDownListeners();
            if (eventListeners!=null)
            {
                MouseEvent event = new MouseEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IMouseListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONMOUSEDRAG)
        {
            Vector eventListeners = getMouseDragListeners();
            if (eventListeners!=null)
            {
                MouseEvent event = new MouseEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IMouseListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONMOUSEMOVE)
        {
            Vector eventListeners = getMouseMoveListeners();
            if (eventListeners!=null)
            {
                MouseEvent event = new MouseEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IMouseListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONMOUSEOUT)
        {
            Vector eventListeners = getMouseOutListeners();
            if (eventListeners!=null)
            {
                MouseEvent event = new MouseEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IMouseListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONMOUSEOVER)
        {
            Vector eventListeners = getMouseOverListeners();
            if (eventListeners!=null)
            {
                MouseEvent event = new MouseEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IMouseListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONMOUSEUP)
        {
            Vector eventListeners = getMouseUpListeners();
            if (eventListeners!=null)
            {
                MouseEvent event = new MouseEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IMouseListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONSELECT)
        {
            Vector eventListeners = getSelectListeners();
            if (eventListeners!=null)
            {
                // Select and StateChange both deliver a ChartEvent to IChartListener, but each
                // reads its own list.
                ChartEvent event = new ChartEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IChartListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        else if (type==EventType.ONSTATECHANGE)
        {
            Vector eventListeners = getStateChangeListeners();
            if (eventListeners!=null)
            {
                ChartEvent event = new ChartEvent(eventParameters, app);
                for (int i=0;i<eventListeners.size();i++) ((IChartListener)eventListeners.elementAt(i)).processEvent(event);
            }
            return;
        }
        // Reached only when the event type matched none of the branches above.
        super.handleEvent(app, eventParameters);
    }
}
