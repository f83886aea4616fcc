/*
 * Exposes a vertical split-pane UI element as typed Java properties and event hooks, all kept on
 * one XML element held by the Component base class. Getters read an attribute string and convert
 * it through a findType lookup, Integer.parseInt, Boolean.valueOf or a space-split array, and most
 * object-valued setters convert back with String.valueOf and remove the attribute on null. Each
 * attribute access runs inside a synchronized block on getDomLockObject(), so threads sharing that
 * lock never see a half-done update. setTop places a Top child ahead of the first Bottom child,
 * and setBottom hands its child to super.add. handleEvent routes an incoming event name to the
 * listeners registered through the add methods here and passes any name it does not own to the
 * base class.
 */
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
 * Declares no fields of its own; all state lives in the Element installed through setElement, in
 * what the base class keeps for addEventListener, and in the child list.
 */
public class VerticalSplitPane extends Component
{
    /**
     * Wraps an element that already exists, such as one built elsewhere in this package, since the
     * constructor is visible only within the package.
     */
    VerticalSplitPane(Element element)
    {
        // Goes through setElement on the base class so getElement and the lock-guarded accessors
        // below all work on this one element.
        super.setElement(element);
    }
        
    /**
     * Creates a new element with the tag name verticalSplitPane in the namespace given, then
     * delegates to the wrapping constructor so both ways of building a pane install the element
     * the same way.
     */
    public VerticalSplitPane()
    {
        this(Component.createElement("verticalSplitPane", "http://openxal.org/ui/java"));
    }

    

    /**
     * Returns the stored attribute text unchanged, with no conversion.
     */
    public String getAccessibleName()
    {
        // Holding the DOM lock keeps this read from interleaving with a writer that holds the same
        // lock on the shared element.
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("accessibleName");
        
        }
    }
    
    /**
     * Null removes the attribute; any other text is stored as given.
     */
    public void setAccessibleName(String value)
    {
        synchronized (getDomLockObject())
        {
            // String.valueOf on a non-null String returns equal text, so s is null exactly when
            // value is null.
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            // The null test means a null argument removes the attribute rather than storing the
            // literal text null, which String.valueOf would produce for a null object.
            if (s != null)
                getElement().setAttribute("accessibleName", s);
            else
                getElement().removeAttribute("accessibleName");
        
        }
    }
    
    /**
     * findType maps the stored text back to a BackgroundColorType constant; what it gives for text
     * it does not recognise is decided inside findType.
     */
    public BackgroundColorType getBackgroundColor()
    {
        synchronized (getDomLockObject())
        {
            return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
        
        }
    }
    
    /**
     * Stores the String.valueOf text of the constant, which the getter feeds back through
     * findType, so a set followed by a get round-trips only if findType accepts that text.
     */
    public void setBackgroundColor(BackgroundColorType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("backgroundColor", s);
            else
                getElement().removeAttribute("backgroundColor");
        
        }
    }
    
    /**
     * Returns the image reference as raw text; no parsing or checking is done here.
     */
    public String getBackgroundImage()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("backgroundImage");
        
        }
    }
    
    /**
     * Same null-removes rule as setAccessibleName; the text is stored verbatim.
     */
    public void setBackgroundImage(String value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("backgroundImage", s);
            else
                getElement().removeAttribute("backgroundImage");
        
        }
    }
    
    /**
     * Splits the attribute on spaces and passes each token through ColorType.findType, so stored
     * text "a b" gives a two-element array in the order the tokens appear.
     */
    public ColorType[] getBorderColor()
    {
        synchronized (getDomLockObject())
        {
            String v = getElement().getAttribute("borderColor");
            // StringTokenizer treats runs of spaces as one separator and skips leading and
            // trailing ones, so "a  b" still yields two entries.
            StringTokenizer st = new StringTokenizer(v, " ");
            // countTokens is read before any nextToken call, so it counts every token and sizes
            // the array exactly; text with no tokens yields a zero-length array.
            int count = st.countTokens();
            ColorType[] values = new ColorType[count];
            for (int i = 0; i < count; i++) values[i] = ColorType.findType(st.nextToken());
            return values;
        
        }
    }
    
    /**
     * Single-value form: one colour becomes the whole attribute, so getBorderColor then returns a
     * one-element array.
     */
    public void setBorderColor(ColorType v)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (v != null)
                s = String.valueOf(v);
        
            if (s != null)
                getElement().setAttribute("borderColor", s);
            else
                getElement().removeAttribute("borderColor");
        }
    }
    
    /**
     * Array form: accepts at most four entries and joins them with single spaces in the order
     * given.
     */
    public void setBorderColor(ColorType[] values)
    {
        // Null clears the attribute and returns before the length check, so it never throws.
        if (values == null)
        {
            synchronized (getDomLockObject())
            {
                getElement().removeAttribute("borderColor");
            }
            return;
        }
        
        // More than four entries is rejected before the lock is taken or the element touched, so a
        // failed call leaves the stored value as it was.
        if (values.length > 4)
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        
        synchronized (getDomLockObject())
        {
            // Builds the joined text with a space only between entries: three values v0, v1, v2
            // become "v0 v1 v2". A zero-length array writes an empty string rather than removing
            // the attribute.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < values.length; i++)
            {
                if (i > 0) sb.append(" ");
                sb.append(String.valueOf(values[i]));
            }
            getElement().setAttribute("borderColor", sb.toString());
        }
    }
    
    /**
     * Same space-split decoding as getBorderColor, but each token goes through
     * MeasureType.findType.
     */
    public MeasureType[] getBorderCorner()
    {
        synchronized (getDomLockObject())
        {
            String v = getElement().getAttribute("borderCorner");
            StringTokenizer st = new StringTokenizer(v, " ");
            int count = st.countTokens();
            MeasureType[] values = new MeasureType[count];
            for (int i = 0; i < count; i++) values[i] = MeasureType.findType(st.nextToken());
            return values;
        
        }
    }
    
    /**
     * Stores one measure as the whole attribute; a null argument removes it.
     */
    public void setBorderCorner(MeasureType v)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (v != null)
                s = String.valueOf(v);
        
            if (s != null)
                getElement().setAttribute("borderCorner", s);
            else
                getElement().removeAttribute("borderCorner");
        }
    }
    
    /**
     * Up to four measures, space-joined in order; null clears and more than four throws
     * IllegalArgumentException.
     */
    public void setBorderCorner(MeasureType[] values)
    {
        if (values == null)
        {
            synchronized (getDomLockObject())
            {
                getElement().removeAttribute("borderCorner");
            }
            return;
        }
        
        // The limit check happens outside the lock and before any change, so an oversized array
        // never alters the element.
        if (values.length > 4)
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        
        synchronized (getDomLockObject())
        {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < values.length; i++)
            {
                if (i > 0) sb.append(" ");
                sb.append(String.valueOf(values[i]));
            }
            getElement().setAttribute("borderCorner", sb.toString());
        }
    }
    
    /**
     * Single value, not a list: read through BorderPositionType.findType.
     */
    public BorderPositionType getBorderPosition()
    {
        synchronized (getDomLockObject())
        {
            return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
        
        }
    }
    
    /**
     * Null removes the attribute; otherwise the constant's text is stored.
     */
    public void setBorderPosition(BorderPositionType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("borderPosition", s);
            else
                getElement().removeAttribute("borderPosition");
        
        }
    }
    
    /**
     * Each space-separated token maps through BorderStyleType.findType, so the array length equals
     * the token count in the attribute.
     */
    public BorderStyleType[] getBorderStyle()
    {
        synchronized (getDomLockObject())
        {
            String v = getElement().getAttribute("borderStyle");
            StringTokenizer st = new StringTokenizer(v, " ");
            int count = st.countTokens();
            BorderStyleType[] values = new BorderStyleType[count];
            for (int i = 0; i < count; i++) values[i] = BorderStyleType.findType(st.nextToken());
            return values;
        
        }
    }
    
    /**
     * One style stored alone; getBorderStyle then yields a single-element array.
     */
    public void setBorderStyle(BorderStyleType v)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (v != null)
                s = String.valueOf(v);
        
            if (s != null)
                getElement().setAttribute("borderStyle", s);
            else
                getElement().removeAttribute("borderStyle");
        }
    }
    
    /**
     * Joins at most four styles with single spaces; the encoding matches what getBorderStyle
     * splits.
     */
    public void setBorderStyle(BorderStyleType[] values)
    {
        if (values == null)
        {
            synchronized (getDomLockObject())
            {
                getElement().removeAttribute("borderStyle");
            }
            return;
        }
        
        // Rejects five or more entries before the element is touched.
        if (values.length > 4)
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        
        synchronized (getDomLockObject())
        {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < values.length; i++)
            {
                if (i > 0) sb.append(" ");
                sb.append(String.valueOf(values[i]));
            }
            getElement().setAttribute("borderStyle", sb.toString());
        }
    }
    
    /**
     * Decodes the space-separated width list; a stored "w1 w2" yields two MeasureType entries in
     * that order.
     */
    public MeasureType[] getBorderWidth()
    {
        synchronized (getDomLockObject())
        {
            String v = getElement().getAttribute("borderWidth");
            StringTokenizer st = new StringTokenizer(v, " ");
            int count = st.countTokens();
            MeasureType[] values = new MeasureType[count];
            for (int i = 0; i < count; i++) values[i] = MeasureType.findType(st.nextToken());
            return values;
        
        }
    }
    
    /**
     * Sets one width as the whole attribute, replacing any list stored before.
     */
    public void setBorderWidth(MeasureType v)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (v != null)
                s = String.valueOf(v);
        
            if (s != null)
                getElement().setAttribute("borderWidth", s);
            else
                getElement().removeAttribute("borderWidth");
        }
    }
    
    /**
     * Null removes the attribute; otherwise up to four widths are space-joined.
     */
    public void setBorderWidth(MeasureType[] values)
    {
        if (values == null)
        {
            synchronized (getDomLockObject())
            {
                getElement().removeAttribute("borderWidth");
            }
            return;
        }
        
        // An array longer than four throws, leaving the existing widths in place.
        if (values.length > 4)
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        
        synchronized (getDomLockObject())
        {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < values.length; i++)
            {
                if (i > 0) sb.append(" ");
                sb.append(String.valueOf(values[i]));
            }
            getElement().setAttribute("borderWidth", sb.toString());
        }
    }
    
    /**
     * Integer.parseInt throws NumberFormatException whenever the stored text is not a decimal int,
     * so read this only when a value has been set.
     */
    public int getBoxFlex()
    {
        synchronized (getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("boxFlex"));
        
        }
    }
    
    /**
     * An int always has a text form, so there is no removal path here; clearBoxFlex is the only
     * way in this class to drop the attribute.
     */
    public void setBoxFlex(int value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("boxFlex", s);
        
        }
    }
    
    /**
     * Removes the attribute outright; getBoxFlex then has nothing numeric to parse.
     */
    public void clearBoxFlex()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("boxFlex");
        
        }
    }
    
    /**
     * Returns the card name as raw text.
     */
    public String getCardName()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("cardName");
        
        }
    }
    
    /**
     * Null removes the attribute; any other text, including an empty one, is stored.
     */
    public void setCardName(String value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("cardName", s);
            else
                getElement().removeAttribute("cardName");
        
        }
    }
    
    /**
     * The Java accessor is named StyleClass while the stored attribute is class, since Object
     * already declares a final getClass.
     */
    public String getStyleClass()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("class");
        
        }
    }
    
    /**
     * Writes to the class attribute; null removes it.
     */
    public void setStyleClass(String value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("class", s);
            else
                getElement().removeAttribute("class");
        
        }
    }
    
    /**
     * Reads the foreground colour through ColorType.findType, the same lookup used for each border
     * colour token.
     */
    public ColorType getColor()
    {
        synchronized (getDomLockObject())
        {
            return ColorType.findType(getElement().getAttribute("color"));
        
        }
    }
    
    /**
     * Null removes the colour; otherwise the constant's text is stored.
     */
    public void setColor(ColorType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("color", s);
            else
                getElement().removeAttribute("color");
        
        }
    }
    
    /**
     * Mapped through CursorType.findType from the cursor attribute.
     */
    public CursorType getCursor()
    {
        synchronized (getDomLockObject())
        {
            return CursorType.findType(getElement().getAttribute("cursor"));
        
        }
    }
    
    /**
     * Same null-removes rule as the other object-valued setters.
     */
    public void setCursor(CursorType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("cursor", s);
            else
                getElement().removeAttribute("cursor");
        
        }
    }
    
    /**
     * Boolean.valueOf gives true only for the text true in any letter case; every other value,
     * including null, reads as false.
     */
    public boolean getDisabled()
    {
        synchronized (getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
        
        }
    }
    
    /**
     * Always writes exactly true or false, which the getter reads back unchanged.
     */
    public void setDisabled(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("disabled", s);
        
        }
    }
    
    /**
     * Removing the attribute is distinct from setting false: the element then carries no disabled
     * attribute at all.
     */
    public void clearDisabled()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("disabled");
        
        }
    }
    
    /**
     * Any stored text other than true, ignoring case, reads as false.
     */
    public boolean getDraggable()
    {
        synchronized (getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
        
        }
    }
    
    /**
     * Writes true or false; use clearDraggable to drop the attribute.
     */
    public void setDraggable(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("draggable", s);
        
        }
    }
    
    /**
     * Removes the attribute rather than storing false.
     */
    public void clearDraggable()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("draggable");
        
        }
    }
    
    /**
     * Parsed with Boolean.valueOf, so only true in some letter case gives true.
     */
    public boolean getDroppable()
    {
        synchronized (getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
        
        }
    }
    
    /**
     * Stores the text form of the flag.
     */
    public void setDroppable(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("droppable", s);
        
        }
    }
    
    /**
     * Drops the attribute entirely.
     */
    public void clearDroppable()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("droppable");
        
        }
    }
    
    /**
     * Single colour, read through ColorType.findType.
     */
    public ColorType getDropShadowColor()
    {
        synchronized (getDomLockObject())
        {
            return ColorType.findType(getElement().getAttribute("dropShadowColor"));
        
        }
    }
    
    /**
     * Null removes the attribute.
     */
    public void setDropShadowColor(ColorType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("dropShadowColor", s);
            else
                getElement().removeAttribute("dropShadowColor");
        
        }
    }
    
    /**
     * Single measure rather than a list, read through MeasureType.findType.
     */
    public MeasureType getDropShadowOffset()
    {
        synchronized (getDomLockObject())
        {
            return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
        
        }
    }
    
    /**
     * Null removes the offset; otherwise the measure's text is stored.
     */
    public void setDropShadowOffset(MeasureType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("dropShadowOffset", s);
            else
                getElement().removeAttribute("dropShadowOffset");
        
        }
    }
    
    /**
     * Reads true only for the text true in any letter case.
     */
    public boolean getFocusable()
    {
        synchronized (getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
        
        }
    }
    
    /**
     * Writes true or false.
     */
    public void setFocusable(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("focusable", s);
        
        }
    }
    
    /**
     * Removes the attribute rather than writing false.
     */
    public void clearFocusable()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("focusable");
        
        }
    }
    
    /**
     * Reflects whatever is stored in the element, parsed with Boolean.valueOf.
     */
    public boolean getFocused()
    {
        synchronized (getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        
        }
    }
    
    /**
     * Only changes the stored attribute; any other effect depends on code reading the element.
     */
    public void setFocused(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("focused", s);
        
        }
    }
    
    /**
     * Removes the attribute.
     */
    public void clearFocused()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("focused");
        
        }
    }
    
    /**
     * Reads the flag; any text other than true reads as false.
     */
    public boolean getFontAntiAlias()
    {
        synchronized (getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        
        }
    }
    
    /**
     * Writes true or false.
     */
    public void setFontAntiAlias(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("fontAntiAlias", s);
        
        }
    }
    
    /**
     * Drops the attribute.
     */
    public void clearFontAntiAlias()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("fontAntiAlias");
        
        }
    }
    
    /**
     * Mapped through FontFamilyType.findType.
     */
    public FontFamilyType getFontFamily()
    {
        synchronized (getDomLockObject())
        {
            return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
        
        }
    }
    
    /**
     * Null removes the font family.
     */
    public void setFontFamily(FontFamilyType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("fontFamily", s);
            else
                getElement().removeAttribute("fontFamily");
        
        }
    }
    
    /**
     * Uses FontMeasureType rather than MeasureType, so the size goes through its own findType.
     */
    public FontMeasureType getFontSize()
    {
        synchronized (getDomLockObject())
        {
            return FontMeasureType.findType(getElement().getAttribute("fontSize"));
        
        }
    }
    
    /**
     * Null removes the size; otherwise the constant's text is stored.
     */
    public void setFontSize(FontMeasureType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("fontSize", s);
            else
                getElement().removeAttribute("fontSize");
        
        }
    }
    
    /**
     * Mapped through FontStyleType.findType.
     */
    public FontStyleType getFontStyle()
    {
        synchronized (getDomLockObject())
        {
            return FontStyleType.findType(getElement().getAttribute("fontStyle"));
        
        }
    }
    
    /**
     * Null removes the style.
     */
    public void setFontStyle(FontStyleType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("fontStyle", s);
            else
                getElement().removeAttribute("fontStyle");
        
        }
    }
    
    /**
     * Mapped through FontWeightType.findType.
     */
    public FontWeightType getFontWeight()
    {
        synchronized (getDomLockObject())
        {
            return FontWeightType.findType(getElement().getAttribute("fontWeight"));
        
        }
    }
    
    /**
     * Null removes the weight.
     */
    public void setFontWeight(FontWeightType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("fontWeight", s);
            else
                getElement().removeAttribute("fontWeight");
        
        }
    }
    
    /**
     * Integer.parseInt throws NumberFormatException unless the attribute holds a decimal int, e.g.
     * stored text 2 gives 2.
     */
    public int getGridColumnSpan()
    {
        synchronized (getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
        
        }
    }
    
    /**
     * Stores the decimal text of the int, so the getter parses it straight back.
     */
    public void setGridColumnSpan(int value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("gridColumnSpan", s);
        
        }
    }
    
    /**
     * Removes the span; reading it afterwards leaves parseInt nothing numeric.
     */
    public void clearGridColumnSpan()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("gridColumnSpan");
        
        }
    }
    
    /**
     * Horizontal and vertical alignment share GridAlignmentType but use separate attributes.
     */
    public GridAlignmentType getGridHorizontalAlignment()
    {
        synchronized (getDomLockObject())
        {
            return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
        
        }
    }
    
    /**
     * Null removes the attribute.
     */
    public void setGridHorizontalAlignment(GridAlignmentType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("gridHorizontalAlignment", s);
            else
                getElement().removeAttribute("gridHorizontalAlignment");
        
        }
    }
    
    /**
     * Reads true only for stored true in any letter case.
     */
    public boolean getGridHorizontalGrabSpace()
    {
        synchronized (getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
        
        }
    }
    
    /**
     * Writes true or false.
     */
    public void setGridHorizontalGrabSpace(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("gridHorizontalGrabSpace", s);
        
        }
    }
    
    /**
     * Removes the attribute.
     */
    public void clearGridHorizontalGrabSpace()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("gridHorizontalGrabSpace");
        
        }
    }
    
    /**
     * Parsed with Integer.parseInt, which throws on text that is not a decimal int.
     */
    public int getGridRowSpan()
    {
        synchronized (getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
        
        }
    }
    
    /**
     * Writes the int in decimal.
     */
    public void setGridRowSpan(int value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("gridRowSpan", s);
        
        }
    }
    
    /**
     * Removes the row span.
     */
    public void clearGridRowSpan()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("gridRowSpan");
        
        }
    }
    
    /**
     * Read through the same GridAlignmentType lookup as the horizontal alignment.
     */
    public GridAlignmentType getGridVerticalAlignment()
    {
        synchronized (getDomLockObject())
        {
            return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
        
        }
    }
    
    /**
     * Null removes the vertical alignment.
     */
    public void setGridVerticalAlignment(GridAlignmentType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("gridVerticalAlignment", s);
            else
                getElement().removeAttribute("gridVerticalAlignment");
        
        }
    }
    
    /**
     * Any stored text other than true, ignoring case, reads as false.
     */
    public boolean getGridVerticalGrabSpace()
    {
        synchronized (getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
        
        }
    }
    
    /**
     * Writes true or false.
     */
    public void setGridVerticalGrabSpace(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("gridVerticalGrabSpace", s);
        
        }
    }
    
    /**
     * Removes the attribute.
     */
    public void clearGridVerticalGrabSpace()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("gridVerticalGrabSpace");
        
        }
    }
    
    /**
     * Single measure, read through MeasureType.findType.
     */
    public MeasureType getHeight()
    {
        synchronized (getDomLockObject())
        {
            return MeasureType.findType(getElement().getAttribute("height"));
        
        }
    }
    
    /**
     * Null removes the height.
     */
    public void setHeight(MeasureType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("height", s);
            else
                getElement().removeAttribute("height");
        
        }
    }
    
    /**
     * Returns the id as stored; setPopup on another component copies this value into its popup
     * reference.
     */
    public String getId()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("id");
        
        }
    }
    
    /**
     * setPopup captures the id at call time, so changing it later leaves existing popup references
     * on the old id, and getPopup then looks up that old id.
     */
    public void setId(String value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("id", s);
            else
                getElement().removeAttribute("id");
        
        }
    }
    
    /**
     * Returns the name text as stored.
     */
    public String getName()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("name");
        
        }
    }
    
    /**
     * Null removes the name.
     */
    public void setName(String value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("name", s);
            else
                getElement().removeAttribute("name");
        
        }
    }
   
        
            
    /**
     * Returns whatever getEventListeners holds for this type; handleEvent casts each element to
     * IActiveListener, which matches what addActiveGainedListener accepts.
     */
    public Vector getActiveGainedListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }
    
    /**
     * The parameter type narrows what can be registered, so the cast in handleEvent matches what
     * was added here.
     */
    public void addActiveGainedListener(IActiveListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }    
    }

    /**
     * Removal is keyed by the same EventType as the add.
     */
    public void removeActiveGainedListener(IActiveListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONACTIVEGAINED);
        }    
    }
            
        
        
            
    /**
     * Shares IActiveListener with the gained list; the EventType key given to the base class is
     * what tells the two lists apart.
     */
    public Vector getActiveLostListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }
    
    /**
     * Registers under ONACTIVELOST.
     */
    public void addActiveLostListener(IActiveListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONACTIVELOST);
        }    
    }

    /**
     * Removes from the ONACTIVELOST registration only.
     */
    public void removeActiveLostListener(IActiveListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONACTIVELOST);
        }    
    }
            
        
        
            
    /**
     * Elements are cast to IBeforeActiveLostListener when handleEvent dispatches.
     */
    public Vector getBeforeActiveLostListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }
    
    /**
     * Accepts only IBeforeActiveLostListener, the type the dispatcher casts to.
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }    
    }

    /**
     * Removes from the ONBEFOREACTIVELOST registration.
     */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }    
    }
            
        
        
            
    /**
     * Listeners here receive a ContextMenuEvent when handleEvent dispatches.
     */
    public Vector getContextMenuListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }
    
    /**
     * Registers under ONCONTEXTMENU.
     */
    public void addContextMenuListener(IContextMenuListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }    
    }

    /**
     * Removes under ONCONTEXTMENU.
     */
    public void removeContextMenuListener(IContextMenuListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONCONTEXTMENU);
        }    
    }
            
        
        
            
    /**
     * Listeners here receive a CreateEvent.
     */
    public Vector getCreateListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONCREATE);
        }
    }
    
    /**
     * Registers under ONCREATE.
     */
    public void addCreateListener(ICreateListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONCREATE);
        }    
    }

    /**
     * Removes under ONCREATE.
     */
    public void removeCreateListener(ICreateListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONCREATE);
        }    
    }
            
        
        
            
    /**
     * Double-click uses IMouseListener and is dispatched as a MouseEvent, like the mouse events
     * below.
     */
    public Vector getDoubleClickListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }
    
    /**
     * One IMouseListener can be added to several mouse lists; each list is keyed by its own
     * EventType.
     */
    public void addDoubleClickListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }    
    }

    /**
     * Removes from the double-click registration only.
     */
    public void removeDoubleClickListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONDOUBLECLICK);
        }    
    }
            
        
        
            
    /**
     * Listeners here receive a DragDropEvent.
     */
    public Vector getDragDropListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }
    
    /**
     * Registers under ONDRAGDROP.
     */
    public void addDragDropListener(IDragDropListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONDRAGDROP);
        }    
    }

    /**
     * Removes under ONDRAGDROP.
     */
    public void removeDragDropListener(IDragDropListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONDRAGDROP);
        }    
    }
            
        
        
            
    /**
     * Listeners here receive a DragEndEvent.
     */
    public Vector getDragEndListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }
    
    /**
     * Registers under ONDRAGEND.
     */
    public void addDragEndListener(IDragEndListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONDRAGEND);
        }    
    }

    /**
     * Removes under ONDRAGEND.
     */
    public void removeDragEndListener(IDragEndListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONDRAGEND);
        }    
    }
            
        
        
            
    /**
     * Listeners here receive a DragStartEvent.
     */
    public Vector getDragStartListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }
    
    /**
     * Registers under ONDRAGSTART.
     */
    public void addDragStartListener(IDragStartListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONDRAGSTART);
        }    
    }

    /**
     * Removes under ONDRAGSTART.
     */
    public void removeDragStartListener(IDragStartListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONDRAGSTART);
        }    
    }
            
        
        
            
    /**
     * Fetched under the lock; handleEvent calls these listeners after the lock is released.
     */
    public Vector getMouseDownListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }
    
    /**
     * Registers under ONMOUSEDOWN.
     */
    public void addMouseDownListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }    
    }

    /**
     * Removes under ONMOUSEDOWN.
     */
    public void removeMouseDownListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONMOUSEDOWN);
        }    
    }
            
        
        
            
    /**
     * Dispatched as MouseEvent, like the other mouse types.
     */
    public Vector getMouseDragListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }
    
    /**
     * Registers under ONMOUSEDRAG.
     */
    public void addMouseDragListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }    
    }

    /**
     * Removes under ONMOUSEDRAG.
     */
    public void removeMouseDragListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONMOUSEDRAG);
        }    
    }
            
        
        
            
    /**
     * Dispatched as MouseEvent.
     */
    public Vector getMouseMoveListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }
    
    /**
     * Registers under ONMOUSEMOVE.
     */
    public void addMouseMoveListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }    
    }

    /**
     * Removes under ONMOUSEMOVE.
     */
    public void removeMouseMoveListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONMOUSEMOVE);
        }    
    }
            
        
        
            
    /**
     * Dispatched as MouseEvent.
     */
    public Vector getMouseOutListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }
    
    /**
     * Registers under ONMOUSEOUT.
     */
    public void addMouseOutListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }    
    }

    /**
     * Removes under ONMOUSEOUT.
     */
    public void removeMouseOutListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONMOUSEOUT);
        }    
    }
            
        
        
            
    /**
     * Dispatched as MouseEvent.
     */
    public Vector getMouseOverListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }
    
    /**
     * Registers under ONMOUSEOVER.
     */
    public void addMouseOverListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }    
    }

    /**
     * Removes under ONMOUSEOVER.
     */
    public void removeMouseOverListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONMOUSEOVER);
        }    
    }
            
        
        
            
    /**
     * Dispatched as MouseEvent.
     */
    public Vector getMouseUpListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }
    
    /**
     * Registers under ONMOUSEUP.
     */
    public void addMouseUpListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(listener, EventType.ONMOUSEUP);
        }    
    }

    /**
     * Removes under ONMOUSEUP.
     */
    public void removeMouseUpListener(IMouseListener listener)
    {
        synchronized (getDomLockObject())
        {
             removeEventListener(listener, EventType.ONMOUSEUP);
        }    
    }
            
        
        

    /**
     * Space-separated list of up to four measures, decoded token by token through
     * MeasureType.findType.
     */
    public MeasureType[] getPadding()
    {
        synchronized (getDomLockObject())
        {
            String v = getElement().getAttribute("padding");
            StringTokenizer st = new StringTokenizer(v, " ");
            int count = st.countTokens();
            MeasureType[] values = new MeasureType[count];
            for (int i = 0; i < count; i++) values[i] = MeasureType.findType(st.nextToken());
            return values;
        
        }
    }
    
    /**
     * One measure stored alone, so getPadding then returns a one-element array.
     */
    public void setPadding(MeasureType v)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (v != null)
                s = String.valueOf(v);
        
            if (s != null)
                getElement().setAttribute("padding", s);
            else
                getElement().removeAttribute("padding");
        }
    }
    
    /**
     * Null clears the padding; more than four entries throws before anything changes.
     */
    public void setPadding(MeasureType[] values)
    {
        if (values == null)
        {
            synchronized (getDomLockObject())
            {
                getElement().removeAttribute("padding");
            }
            return;
        }
        
        if (values.length > 4)
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        
        synchronized (getDomLockObject())
        {
            // Joins entries with single spaces, e.g. two values p0 and p1 become "p0 p1".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < values.length; i++)
            {
                if (i > 0) sb.append(" ");
                sb.append(String.valueOf(values[i]));
            }
            getElement().setAttribute("padding", sb.toString());
        }
    }
    
    
    /**
     * The attribute holds a reference of the form # followed by an id, as setPopup writes it; the
     * first character is dropped and the rest is passed to findComponent. Example: stored #menu
     * gives findComponent("menu").
     */
    public Component getPopup()
    {
        synchronized (getDomLockObject())
        {
            String id = getElement().getAttribute("popup");
            
            // Requiring length above one keeps substring(1) non-empty; a bare # or an empty value
            // returns null without a lookup.
            if (id != null && id.length() > 1)
            {
                return findComponent(id.substring(1));    
            }
            
            return null;
        
        }
    }
    
    /**
     * comp must be non-null because its id is read; the id is copied now, not followed later.
     */
    public void setPopup(Component comp)
    {
        synchronized (getDomLockObject())
        {
            // Example: a component whose id is menu is stored as #menu, which getPopup strips back
            // to menu.
            String s = new StringBuffer().append("#").append(comp.getId()).toString();
            getElement().setAttribute("popup", s);
        
        }
    }
    
    /**
     * Removes the link; getPopup then finds no usable reference and returns null unless the
     * attribute is set again.
     */
    public void clearPopup()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("popup");
        
        }
    }

    /**
     * Reads true only for stored true in any letter case.
     */
    public boolean getPopupVisible()
    {
        synchronized (getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        
        }
    }
    
    /**
     * Writes true or false.
     */
    public void setPopupVisible(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("popupVisible", s);
        
        }
    }
    
    /**
     * Removes the attribute.
     */
    public void clearPopupVisible()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("popupVisible");
        
        }
    }

    /**
     * Kept as free text rather than a MeasureType, so no lookup or parsing happens here.
     */
    public String getSplitPosition()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("splitPosition");
        
        }
    }
    
    /**
     * Null removes the split position; any other text is stored verbatim.
     */
    public void setSplitPosition(String value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("splitPosition", s);
            else
                getElement().removeAttribute("splitPosition");
        
        }
    }
    
    /**
     * Tab order is stored and returned as text, not parsed as a number.
     */
    public String getTabOrder()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("tabOrder");
        
        }
    }
    
    /**
     * Null removes the attribute.
     */
    public void setTabOrder(String value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("tabOrder", s);
            else
                getElement().removeAttribute("tabOrder");
        
        }
    }
    
    /**
     * Mapped through TextDecorationType.findType.
     */
    public TextDecorationType getTextDecoration()
    {
        synchronized (getDomLockObject())
        {
            return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
        
        }
    }
    
    /**
     * Null removes the decoration.
     */
    public void setTextDecoration(TextDecorationType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("textDecoration", s);
            else
                getElement().removeAttribute("textDecoration");
        
        }
    }
    
    /**
     * Returns the tooltip text as stored; how it is rendered is controlled by tooltipFormat.
     */
    public String getTooltip()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("tooltip");
        
        }
    }
    
    /**
     * Null removes the tooltip.
     */
    public void setTooltip(String value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("tooltip", s);
            else
                getElement().removeAttribute("tooltip");
        
        }
    }
    
    /**
     * Mapped through TooltipFormatType.findType.
     */
    public TooltipFormatType getTooltipFormat()
    {
        synchronized (getDomLockObject())
        {
            return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
        
        }
    }
    
    /**
     * Null removes the format.
     */
    public void setTooltipFormat(TooltipFormatType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("tooltipFormat", s);
            else
                getElement().removeAttribute("tooltipFormat");
        
        }
    }
    
    /**
     * Any stored text other than true, ignoring case, reads as false.
     */
    public boolean getVisible()
    {
        synchronized (getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        
        }
    }
    
    /**
     * Writes true or false.
     */
    public void setVisible(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String s = String.valueOf(value);
            getElement().setAttribute("visible", s);
        
        }
    }
    
    /**
     * Removes the attribute rather than storing false.
     */
    public void clearVisible()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("visible");
        
        }
    }
    
    /**
     * Single measure, read through MeasureType.findType.
     */
    public MeasureType getWidth()
    {
        synchronized (getDomLockObject())
        {
            return MeasureType.findType(getElement().getAttribute("width"));
        
        }
    }
    
    /**
     * Null removes the width.
     */
    public void setWidth(MeasureType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("width", s);
            else
                getElement().removeAttribute("width");
        
        }
    }
    
    /**
     * Read through MeasureType.findType, like y, width and height.
     */
    public MeasureType getX()
    {
        synchronized (getDomLockObject())
        {
            return MeasureType.findType(getElement().getAttribute("x"));
        
        }
    }
    
    /**
     * Null removes x.
     */
    public void setX(MeasureType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("x", s);
            else
                getElement().removeAttribute("x");
        
        }
    }
    
    /**
     * Read through MeasureType.findType.
     */
    public MeasureType getY()
    {
        synchronized (getDomLockObject())
        {
            return MeasureType.findType(getElement().getAttribute("y"));
        
        }
    }
    
    /**
     * Null removes y.
     */
    public void setY(MeasureType value)
    {
        synchronized (getDomLockObject())
        {
            String s = null;
            if (value != null)
                s = String.valueOf(value);
        
            if (s != null)
                getElement().setAttribute("y", s);
            else
                getElement().removeAttribute("y");
        
        }
    }
    
    /**
     * Scans the children in order and returns the first one that is a Top, or null when there is
     * none or getChildren returns null.
     */
    public Top getTop()
    {
        synchronized (getDomLockObject())
        {
            Component[] children = getChildren();
            
            if (children != null)
            {
                for (int i=0; i < children.length; i++)
                {
                    if (children[i] instanceof Top) return (Top)children[i];
                }
            }
            
            return null;        
            
        }
    }
    
    /**
     * If a Top child already exists, replaceComponent puts the new one in its place; otherwise the
     * new Top is inserted just before the first Bottom.
     */
    public void setTop(Top top)
    {
        synchronized (getDomLockObject())
        {
            Component[] children = getChildren();
            
            if (children != null)
            {
                for (int i=0; i < children.length; i++)
                {
                    if (children[i] instanceof Top) 
                    {
                        replaceComponent(children[i], top);
                        // Returning here keeps the insertion path below from adding a second Top.
                        return;
                    }
                }
            }
            
            // index counts the children before the first Bottom. Example: children A, Bottom, B
            // give index 1, so the Top goes between A and Bottom; with no Bottom index ends equal
            // to the child count, placing the Top last.
            int index=0;
            
            children = getChildren();
            
            if (children != null)
            {
                for (int i=0; i < children.length; i++)
                {
                    if (children[i] instanceof Bottom) 
                      break;
                    else
                      index++;
                }
            }
            
            // Inserts directly into the XML element at the computed position, unlike setBottom,
            // which goes through super.add.
            getElement().insertChildAt(index, top.getElement());
        
        }
    }
    
    /**
     * Delegates to the base class remove with the Top the caller passes, such as the one from
     * getTop; nothing is looked up here.
     */
    public void removeTop(Top top)
    {
        synchronized (getDomLockObject())
        {
            super.remove(top);
        
        }
    }

    /**
     * Returns the first Bottom child in order, or null when there is none or the child array is
     * null.
     */
    public Bottom getBottom()
    {
        synchronized (getDomLockObject())
        {
            Component[] children = getChildren();
            
            if (children != null)
            {
                for (int i=0; i < children.length; i++)
                {
                    if (children[i] instanceof Bottom) return (Bottom)children[i];
                }
            }
            
            return null;        
            
        }
    }
    
    /**
     * Replaces an existing Bottom in place through replaceComponent; only when none exists is the
     * new one handed to super.add.
     */
    public void setBottom(Bottom bottom)
    {
        synchronized (getDomLockObject())
        {
            Component[] children = getChildren();
            
            if (children != null)
            {
                for (int i=0; i < children.length; i++)
                {
                    if (children[i] instanceof Bottom) 
                    {
                        replaceComponent(children[i], bottom);
                        // Returning here keeps super.add from adding a second Bottom.
                        return;
                    }
                }
            }
        
            super.add(bottom);
        
        }
    }
    
    /**
     * Delegates to the base class remove with the given Bottom.
     */
    public void removeBottom(Bottom bottom)
    {
        synchronized (getDomLockObject())
        {
            super.remove(bottom);
        
        }
    }
    
    /**
     * Maps the event parameter to an EventType and compares it by identity with each type this
     * class registers listeners for. On a match it fetches that list, which takes the DOM lock
     * only briefly, builds one event from params and app, and calls each listener in list order
     * without holding the lock. Only a type matching none of the branches reaches
     * super.handleEvent, since that call is the final else.
     */
    public void handleEvent(Application app, IEventParameters params)
    {
        // The == tests below rely on findType returning the shared EventType constant for a known
        // name.
        EventType type = EventType.findType(params.getParameter("event"));

        if (type == EventType.ONACTIVEGAINED)
        {
            Vector listeners = getActiveGainedListeners();
            
            // A null list means nothing was returned for this type; the event then stops here and
            // is not forwarded to the base class.
            if (listeners != null)
            {
                // One event object is built per dispatch and the same instance goes to every
                // listener.
                ActiveEvent event = new ActiveEvent(params, app);
                
                // Listeners run in Vector order; an exception thrown by one ends the loop, so
                // later listeners are not called.
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IActiveListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONACTIVELOST)
        {
            // Active-lost reuses ActiveEvent; listeners receive that event type whether activity
            // was gained or lost.
            Vector listeners = getActiveLostListeners();
            
            if (listeners != null)
            {
                ActiveEvent event = new ActiveEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IActiveListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONBEFOREACTIVELOST)
        {
            // Dispatches BeforeActiveLostEvent to the listeners registered for that type.
            Vector listeners = getBeforeActiveLostListeners();
            
            if (listeners != null)
            {
                BeforeActiveLostEvent event = new BeforeActiveLostEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONCONTEXTMENU)
        {
            // Dispatches a ContextMenuEvent to each registered listener.
            Vector listeners = getContextMenuListeners();
            
            if (listeners != null)
            {
                ContextMenuEvent event = new ContextMenuEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IContextMenuListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONCREATE)
        {
            // Dispatches a CreateEvent built from the same params.
            Vector listeners = getCreateListeners();
            
            if (listeners != null)
            {
                CreateEvent event = new CreateEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((ICreateListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONDOUBLECLICK)
        {
            // Double-click builds a MouseEvent, the event type used by the five mouse branches
            // below.
            Vector listeners = getDoubleClickListeners();
            
            if (listeners != null)
            {
                MouseEvent event = new MouseEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONDRAGDROP)
        {
            // Dispatches a DragDropEvent.
            Vector listeners = getDragDropListeners();
            
            if (listeners != null)
            {
                DragDropEvent event = new DragDropEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IDragDropListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONDRAGEND)
        {
            // Dispatches a DragEndEvent.
            Vector listeners = getDragEndListeners();
            
            if (listeners != null)
            {
                DragEndEvent event = new DragEndEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IDragEndListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONDRAGSTART)
        {
            // Dispatches a DragStartEvent.
            Vector listeners = getDragStartListeners();
            
            if (listeners != null)
            {
                DragStartEvent event = new DragStartEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IDragStartListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONMOUSEDOWN)
        {
            // Mouse-down builds its own MouseEvent from params, separate from any other dispatch.
            Vector listeners = getMouseDownListeners();
            
            if (listeners != null)
            {
                MouseEvent event = new MouseEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONMOUSEDRAG)
        {
            // Mouse-drag listeners each receive the same MouseEvent instance.
            Vector listeners = getMouseDragListeners();
            
            if (listeners != null)
            {
                MouseEvent event = new MouseEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONMOUSEMOVE)
        {
            // Mouse-move dispatch follows the same pattern.
            Vector listeners = getMouseMoveListeners();
            
            if (listeners != null)
            {
                MouseEvent event = new MouseEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONMOUSEOUT)
        {
            // Mouse-out dispatch follows the same pattern.
            Vector listeners = getMouseOutListeners();
            
            if (listeners != null)
            {
                MouseEvent event = new MouseEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONMOUSEOVER)
        {
            // Mouse-over dispatch follows the same pattern.
            Vector listeners = getMouseOverListeners();
            
            if (listeners != null)
            {
                MouseEvent event = new MouseEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else
        if (type == EventType.ONMOUSEUP)
        {
            // Last typed branch; the super.handleEvent call after it is the else of this chain, so
            // a handled mouse-up never reaches the base class.
            Vector listeners = getMouseUpListeners();
            
            if (listeners != null)
            {
                MouseEvent event = new MouseEvent(params, app);
                
                for (int i=0; i < listeners.size(); i++)
                {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(event);
                }
            }
        }
        else

        super.handleEvent(app, params);
    }
    
    
}
