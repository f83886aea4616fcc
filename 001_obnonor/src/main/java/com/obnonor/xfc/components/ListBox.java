/*
 * Exposes a list box as a typed view over one XML element: each property getter and setter reads
 * or writes a like-named attribute on that element, converting between attribute text and typed
 * values such as enumerated types, integers, booleans and space-separated lists of at most four
 * entries. List entries are the element's ListItem children, reached through the inherited child
 * list. Listener methods store callbacks per EventType through inherited registry calls, and
 * handleEvent routes an incoming parameter set to the listeners registered for its event, handing
 * other event kinds to the superclass. Every attribute, listener and child access is made while
 * holding the object returned by getDomLockObject.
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
import com.obnonor.xfc.events.ListBoxSelectEvent;
import com.obnonor.xfc.events.ListBoxStateChangeEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IListBoxSelectListener;
import com.obnonor.xfc.listeners.IListBoxStateChangeListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BehaviorPolicyType;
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
import com.obnonor.xfc.types.HorizontalAlignmentType;
import com.obnonor.xfc.types.ListBoxSelectionModeType;
import com.obnonor.xfc.types.ListBoxSelectionPolicyType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Declares no fields of its own, so all property state lives in the wrapped element; two ListBox
 * objects wrapping the same element read and write the same attribute values.
 */
public class ListBox extends Component
{
    /**
     * Binds this object to an element that already exists instead of creating one; being
     * package-private, only classes in this package can use it, and the element's name is not
     * checked.
     */
    ListBox(Element e){ super.setElement(e); }

    public ListBox()
    {
        // Creates a new element named listBox in the namespace given here and wraps it through the
        // package-private constructor, so both construction paths end with the same
        // super.setElement call.
        this(createElement("listBox", "http://openxal.org/ui/java"));
    }

    public String getAccessibleName()
    {
        // Returns the raw attribute text with no conversion; for a missing attribute the result is
        // whatever Element.getAttribute yields for an absent name.
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("accessibleName");
        }
    }

    /**
     * Follows the set-or-remove shape shared by every nullable setter here: null removes the
     * attribute, any other value is stored as text.
     */
    public void setAccessibleName(String value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                // For a String argument String.valueOf returns the same text unchanged; in the
                // typed setters of the same shape this call is where the value's toString produces
                // the stored text.
                bufValue = String.valueOf(value);
            }

            // bufValue is null exactly when value was null, so this test alone chooses between
            // writing and removing the attribute.
            if(bufValue != null)
            {
                getElement().setAttribute("accessibleName", bufValue);
            }
            else
            {
                getElement().removeAttribute("accessibleName");
            }
        }
    }

    public BackgroundColorType getBackgroundColor()
    {
        synchronized(getDomLockObject())
        {
            // Converts the stored text back through BackgroundColorType.findType, the reverse of
            // the text written by setBackgroundColor; the read happens under the lock so it sees
            // one consistent attribute value.
            return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
        }
    }

    /**
     * The stored text is the type's toString result, and that text must be one findType recognises
     * for getBackgroundColor to return the value written here.
     */
    public void setBackgroundColor(BackgroundColorType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("backgroundColor", bufValue);
            }
            else
            {
                getElement().removeAttribute("backgroundColor");
            }
        }
    }

    public String getBackgroundImage()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("backgroundImage");
        }
    }

    /**
     * Plain string attribute: whatever text is passed is stored verbatim, with no check that it
     * refers to anything.
     */
    public void setBackgroundImage(String value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("backgroundImage", bufValue);
            }
            else
            {
                getElement().removeAttribute("backgroundImage");
            }
        }
    }

    /**
     * Splits the borderColor text on spaces and maps each token through ColorType.findType,
     * keeping token order; text holding two tokens yields a two-element array whose first entry
     * comes from the first token.
     */
    public ColorType[] getBorderColor()
    {
        synchronized(getDomLockObject())
        {
            String attVal = getElement().getAttribute("borderColor");
            // StringTokenizer treats a run of spaces as one separator and skips leading and
            // trailing spaces, so stray spaces never produce empty tokens.
            StringTokenizer attTok = new StringTokenizer(attVal, " ");

            // The array is sized by countTokens before any token is consumed, so the loop reads
            // exactly that many tokens; attribute text with no tokens gives a zero-length array,
            // never null.
            ColorType array[] = new ColorType[attTok.countTokens()];

            for(int i = 0; i < array.length; i++)
            {
                array[i] = ColorType.findType(attTok.nextToken());
            }

            return array;
        }
    }

    /**
     * Stores a single colour as the whole list, which getBorderColor then reads back as a
     * one-element array.
     */
    public void setBorderColor(ColorType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("borderColor", bufValue);
            }
            else
            {
                getElement().removeAttribute("borderColor");
            }
        }
    }

    /**
     * Joins zero to four colours into one space-separated attribute; corners, style, width and
     * padding use the same convention and the same limit.
     */
    public void setBorderColor(ColorType value[])
    {
        // A null array clears the attribute, matching the single-value setter, and returns before
        // the length check runs.
        if(value == null)
        {
            synchronized(getDomLockObject())
            {
                getElement().removeAttribute("borderColor");
            }

            return;
        }

        // Rejected before the lock is taken and before anything is written, so a call with five or
        // more entries leaves the attribute exactly as it was.
        if(value.length > 4)
        {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }

        synchronized(getDomLockObject())
        {
            // A zero-length array leaves the buffer empty, and the empty string is then written as
            // the attribute value rather than removing the attribute.
            StringBuffer attVal = new StringBuffer();

            for(int i = 0; i < value.length; i++)
            {
                // The separator goes before every entry except the first, so three entries become
                // the first text, a space, the second, a space, the third, with nothing at either
                // end.
                if(i > 0)
                {
                    attVal.append(" ");
                }

                attVal.append(String.valueOf(value[i]));
            }

            // The joined text replaces the previous value in one write, so entries from an
            // earlier, longer list do not survive.
            getElement().setAttribute("borderColor", attVal.toString());
        }
    }

    public MeasureType[] getBorderCorner()
    {
        synchronized(getDomLockObject())
        {
            // Same tokenizing read as borderColor, but each token becomes a MeasureType through
            // MeasureType.findType.
            String attVal = getElement().getAttribute("borderCorner");
            StringTokenizer attTok = new StringTokenizer(attVal, " ");

            MeasureType array[] = new MeasureType[attTok.countTokens()];

            for(int i = 0; i < array.length; i++)
            {
                array[i] = MeasureType.findType(attTok.nextToken());
            }

            return array;
        }
    }

    /**
     * Stores one measure as the whole borderCorner list; getBorderCorner reads it back as a
     * single-element array.
     */
    public void setBorderCorner(MeasureType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("borderCorner", bufValue);
            }
            else
            {
                getElement().removeAttribute("borderCorner");
            }
        }
    }

    /**
     * Array form of the borderCorner setter, with the same rules: null clears, zero to four
     * entries are joined, more throw IllegalArgumentException.
     */
    public void setBorderCorner(MeasureType value[])
    {
        if(value == null)
        {
            synchronized(getDomLockObject())
            {
                getElement().removeAttribute("borderCorner");
            }

            return;
        }

        // Zero to four entries pass this check; five or more throw IllegalArgumentException.
        if(value.length > 4)
        {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }

        synchronized(getDomLockObject())
        {
            StringBuffer attVal = new StringBuffer();

            for(int i = 0; i < value.length; i++)
            {
                if(i > 0)
                {
                    attVal.append(" ");
                }

                // Each entry's text comes from its toString and must contain no space, or
                // getBorderCorner would split it into several tokens and return a longer array
                // than was written.
                attVal.append(String.valueOf(value[i]));
            }

            getElement().setAttribute("borderCorner", attVal.toString());
        }
    }

    public BorderPositionType getBorderPosition()
    {
        synchronized(getDomLockObject())
        {
            // Single-valued, unlike the other border attributes: the whole attribute text is
            // parsed as one BorderPositionType.
            return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
        }
    }

    /**
     * There is no array form for borderPosition, so only one value can ever be stored.
     */
    public void setBorderPosition(BorderPositionType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("borderPosition", bufValue);
            }
            else
            {
                getElement().removeAttribute("borderPosition");
            }
        }
    }

    public BorderStyleType[] getBorderStyle()
    {
        synchronized(getDomLockObject())
        {
            // Tokenizes borderStyle the same way as borderColor, mapping each token through
            // BorderStyleType.findType.
            String attVal = getElement().getAttribute("borderStyle");
            StringTokenizer attTok = new StringTokenizer(attVal, " ");

            BorderStyleType array[] = new BorderStyleType[attTok.countTokens()];

            for(int i = 0; i < array.length; i++)
            {
                array[i] = BorderStyleType.findType(attTok.nextToken());
            }

            return array;
        }
    }

    /**
     * Single-entry form; the stored text is one token, read back as a one-element array.
     */
    public void setBorderStyle(BorderStyleType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("borderStyle", bufValue);
            }
            else
            {
                getElement().removeAttribute("borderStyle");
            }
        }
    }

    /**
     * For a two-entry array the attribute becomes the first entry's text, one space, then the
     * second's; getBorderStyle splits it back into the same two entries in the same order.
     */
    public void setBorderStyle(BorderStyleType value[])
    {
        if(value == null)
        {
            synchronized(getDomLockObject())
            {
                getElement().removeAttribute("borderStyle");
            }

            return;
        }

        // Same upper bound of four entries as the other list attributes, checked before any change
        // is made.
        if(value.length > 4)
        {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }

        synchronized(getDomLockObject())
        {
            StringBuffer attVal = new StringBuffer();

            for(int i = 0; i < value.length; i++)
            {
                if(i > 0)
                {
                    attVal.append(" ");
                }

                attVal.append(String.valueOf(value[i]));
            }

            getElement().setAttribute("borderStyle", attVal.toString());
        }
    }

    public MeasureType[] getBorderWidth()
    {
        synchronized(getDomLockObject())
        {
            // Reads borderWidth as a list of MeasureType values; both setters below feed this one
            // reader.
            String attVal = getElement().getAttribute("borderWidth");
            StringTokenizer attTok = new StringTokenizer(attVal, " ");

            MeasureType array[] = new MeasureType[attTok.countTokens()];

            for(int i = 0; i < array.length; i++)
            {
                array[i] = MeasureType.findType(attTok.nextToken());
            }

            return array;
        }
    }

    /**
     * Writes a single measure, replacing any list stored earlier by the array setter.
     */
    public void setBorderWidth(MeasureType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("borderWidth", bufValue);
            }
            else
            {
                getElement().removeAttribute("borderWidth");
            }
        }
    }

    /**
     * Array form for borderWidth; null clears the attribute, more than four entries throw,
     * anything else is joined with single spaces.
     */
    public void setBorderWidth(MeasureType value[])
    {
        if(value == null)
        {
            synchronized(getDomLockObject())
            {
                getElement().removeAttribute("borderWidth");
            }

            return;
        }

        if(value.length > 4)
        {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }

        synchronized(getDomLockObject())
        {
            StringBuffer attVal = new StringBuffer();

            for(int i = 0; i < value.length; i++)
            {
                if(i > 0)
                {
                    attVal.append(" ");
                }

                // Entries are written in array order, and that order is the order getBorderWidth
                // returns them in.
                attVal.append(String.valueOf(value[i]));
            }

            getElement().setAttribute("borderWidth", attVal.toString());
        }
    }

    public int getBoxFlex()
    {
        synchronized(getDomLockObject())
        {
            // Integer.parseInt accepts only an optional sign followed by decimal digits; any other
            // text, including empty text, null or a value with spaces, throws
            // NumberFormatException instead of giving a default.
            return Integer.parseInt(getElement().getAttribute("boxFlex"));
        }
    }

    /**
     * Primitive setter with no null to signal removal: any int, zero and negatives included, is
     * written as decimal text, so 3 becomes 3 and -1 becomes -1; clearBoxFlex is the only way to
     * remove it.
     */
    public void setBoxFlex(int value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            // The null assigned just above is overwritten at once; this setter has no removal
            // branch.
            bufValue = String.valueOf(value);
            getElement().setAttribute("boxFlex", bufValue);
        }
    }

    /**
     * Removes the attribute; afterwards getBoxFlex parses whatever getAttribute returns for a
     * missing name.
     */
    public void clearBoxFlex()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("boxFlex");
        }
    }

    public String getCardName()
    {
        synchronized(getDomLockObject())
        {
            // Plain string attribute, returned exactly as stored.
            return getElement().getAttribute("cardName");
        }
    }

    /**
     * Null removes cardName; any other string, including an empty one, is stored verbatim.
     */
    public void setCardName(String value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("cardName", bufValue);
            }
            else
            {
                getElement().removeAttribute("cardName");
            }
        }
    }

    public String getStyleClass()
    {
        synchronized(getDomLockObject())
        {
            // Reads the attribute named class; a method called getClass could not be used for
            // this, since Object.getClass is final.
            return getElement().getAttribute("class");
        }
    }

    /**
     * Writes the class attribute; an empty string is stored as-is rather than removing it, because
     * only null triggers removal.
     */
    public void setStyleClass(String value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("class", bufValue);
            }
            else
            {
                getElement().removeAttribute("class");
            }
        }
    }

    public ColorType getColor()
    {
        synchronized(getDomLockObject())
        {
            // Foreground colour, parsed with ColorType.findType just like each borderColor token,
            // so one ColorType text form serves both attributes.
            return ColorType.findType(getElement().getAttribute("color"));
        }
    }

    /**
     * Null removes the color attribute; otherwise the ColorType's toString text is stored.
     */
    public void setColor(ColorType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("color", bufValue);
            }
            else
            {
                getElement().removeAttribute("color");
            }
        }
    }

    public CursorType getCursor()
    {
        synchronized(getDomLockObject())
        {
            // Parses the cursor text through CursorType.findType, the reverse of the text
            // setCursor stores.
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }

    /**
     * Null removes the cursor attribute; any CursorType is stored as its toString text.
     */
    public void setCursor(CursorType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("cursor", bufValue);
            }
            else
            {
                getElement().removeAttribute("cursor");
            }
        }
    }

    public boolean getDisabled()
    {
        synchronized(getDomLockObject())
        {
            // Boolean.valueOf(String) gives true only for the text true in any letter case; null,
            // empty and every other text read as false.
            return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
        }
    }

    /**
     * Always writes true or false as text; clearDisabled is the only way to remove the attribute.
     */
    public void setDisabled(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("disabled", bufValue);
        }
    }

    /**
     * Removes the attribute instead of storing false, so the element no longer carries a disabled
     * value at all.
     */
    public void clearDisabled()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("disabled");
        }
    }

    public boolean getDraggable()
    {
        synchronized(getDomLockObject())
        {
            // Same case-insensitive true test as getDisabled: text such as TRUE reads as true,
            // while yes or 1 read as false.
            return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
        }
    }

    /**
     * Stores true or false as text; removal needs clearDraggable.
     */
    public void setDraggable(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("draggable", bufValue);
        }
    }

    /**
     * Removes draggable entirely rather than writing false.
     */
    public void clearDraggable()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("draggable");
        }
    }

    public boolean getDroppable()
    {
        synchronized(getDomLockObject())
        {
            // Any text other than true in some letter case reads as false.
            return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
        }
    }

    /**
     * Writes the boolean's text form, so false is stored as the word false rather than removing
     * the attribute.
     */
    public void setDroppable(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("droppable", bufValue);
        }
    }

    /**
     * Removes droppable; the stored element then differs from one where setDroppable(false) was
     * called.
     */
    public void clearDroppable()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("droppable");
        }
    }

    public ColorType getDropShadowColor()
    {
        synchronized(getDomLockObject())
        {
            // Parses with ColorType.findType, the same lookup used for color and each borderColor
            // token.
            return ColorType.findType(getElement().getAttribute("dropShadowColor"));
        }
    }

    /**
     * Null removes dropShadowColor; otherwise the colour's text is stored.
     */
    public void setDropShadowColor(ColorType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("dropShadowColor", bufValue);
            }
            else
            {
                getElement().removeAttribute("dropShadowColor");
            }
        }
    }

    public MeasureType getDropShadowOffset()
    {
        synchronized(getDomLockObject())
        {
            // One MeasureType parsed from the whole text, not a list, even though padding and
            // borderWidth store lists of the same type.
            return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
        }
    }

    /**
     * Stores a single measure; a space-separated list is not accepted here.
     */
    public void setDropShadowOffset(MeasureType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("dropShadowOffset", bufValue);
            }
            else
            {
                getElement().removeAttribute("dropShadowOffset");
            }
        }
    }

    public boolean getFocusable()
    {
        synchronized(getDomLockObject())
        {
            // True only when the focusable text is true in some letter case.
            return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
        }
    }

    /**
     * Always writes the text form of the boolean; clearFocusable removes it.
     */
    public void setFocusable(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("focusable", bufValue);
        }
    }

    public void clearFocusable()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("focusable");
        }
    }

    public boolean getFocused()
    {
        synchronized(getDomLockObject())
        {
            // Reports only what the focused attribute text says; nothing here checks any other
            // focus state.
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
    }

    /**
     * Writing focused only changes the attribute text; no event is fired from this method.
     */
    public void setFocused(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("focused", bufValue);
        }
    }

    /**
     * Removes focused rather than storing false.
     */
    public void clearFocused()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("focused");
        }
    }

    public boolean getFontAntiAlias()
    {
        synchronized(getDomLockObject())
        {
            // Same true-text rule as the other boolean getters.
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
    }

    /**
     * Writes true or false as text.
     */
    public void setFontAntiAlias(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("fontAntiAlias", bufValue);
        }
    }

    /**
     * Removes fontAntiAlias from the element.
     */
    public void clearFontAntiAlias()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("fontAntiAlias");
        }
    }

    public FontFamilyType getFontFamily()
    {
        synchronized(getDomLockObject())
        {
            // Parses through FontFamilyType.findType, the reverse of setFontFamily's stored text.
            return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
        }
    }

    /**
     * Null removes fontFamily; otherwise the family's text is stored.
     */
    public void setFontFamily(FontFamilyType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("fontFamily", bufValue);
            }
            else
            {
                getElement().removeAttribute("fontFamily");
            }
        }
    }

    public FontMeasureType getFontSize()
    {
        synchronized(getDomLockObject())
        {
            // Uses FontMeasureType rather than MeasureType, so font sizes go through their own
            // parser and cannot be read with MeasureType.findType.
            return FontMeasureType.findType(getElement().getAttribute("fontSize"));
        }
    }

    /**
     * Null removes fontSize; otherwise the FontMeasureType text is stored.
     */
    public void setFontSize(FontMeasureType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("fontSize", bufValue);
            }
            else
            {
                getElement().removeAttribute("fontSize");
            }
        }
    }

    public FontStyleType getFontStyle()
    {
        synchronized(getDomLockObject())
        {
            // Parses through FontStyleType.findType.
            return FontStyleType.findType(getElement().getAttribute("fontStyle"));
        }
    }

    /**
     * Null removes fontStyle; otherwise its text is stored.
     */
    public void setFontStyle(FontStyleType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("fontStyle", bufValue);
            }
            else
            {
                getElement().removeAttribute("fontStyle");
            }
        }
    }

    public FontWeightType getFontWeight()
    {
        synchronized(getDomLockObject())
        {
            // Parses through FontWeightType.findType.
            return FontWeightType.findType(getElement().getAttribute("fontWeight"));
        }
    }

    /**
     * Null removes fontWeight; otherwise its text is stored.
     */
    public void setFontWeight(FontWeightType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("fontWeight", bufValue);
            }
            else
            {
                getElement().removeAttribute("fontWeight");
            }
        }
    }

    public int getGridColumnSpan()
    {
        synchronized(getDomLockObject())
        {
            // parseInt again: text 2 gives 2, while text 2.0 or an absent value throws
            // NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
        }
    }

    /**
     * No range is enforced, so zero or negative spans are written without complaint; for example
     * -1 is stored as the text -1.
     */
    public void setGridColumnSpan(int value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("gridColumnSpan", bufValue);
        }
    }

    /**
     * Removes gridColumnSpan, the only way to unset it since the setter takes a primitive.
     */
    public void clearGridColumnSpan()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("gridColumnSpan");
        }
    }

    public GridAlignmentType getGridHorizontalAlignment()
    {
        synchronized(getDomLockObject())
        {
            // Uses GridAlignmentType, the same type as gridVerticalAlignment, so one value can be
            // stored in either.
            return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
        }
    }

    /**
     * Null removes gridHorizontalAlignment; otherwise its text is stored.
     */
    public void setGridHorizontalAlignment(GridAlignmentType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("gridHorizontalAlignment", bufValue);
            }
            else
            {
                getElement().removeAttribute("gridHorizontalAlignment");
            }
        }
    }

    public boolean getGridHorizontalGrabSpace()
    {
        synchronized(getDomLockObject())
        {
            // True only for the text true in some letter case.
            return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
        }
    }

    /**
     * Always writes true or false; clearGridHorizontalGrabSpace removes it.
     */
    public void setGridHorizontalGrabSpace(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("gridHorizontalGrabSpace", bufValue);
        }
    }

    public void clearGridHorizontalGrabSpace()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("gridHorizontalGrabSpace");
        }
    }

    public int getGridRowSpan()
    {
        synchronized(getDomLockObject())
        {
            // parseInt of the gridRowSpan text, so malformed or absent text throws
            // NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
        }
    }

    /**
     * Any int is written, with no range check.
     */
    public void setGridRowSpan(int value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("gridRowSpan", bufValue);
        }
    }

    /**
     * Removes gridRowSpan.
     */
    public void clearGridRowSpan()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("gridRowSpan");
        }
    }

    public GridAlignmentType getGridVerticalAlignment()
    {
        synchronized(getDomLockObject())
        {
            // Same GridAlignmentType parsing as the horizontal counterpart.
            return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
        }
    }

    /**
     * Null removes gridVerticalAlignment; otherwise its text is stored.
     */
    public void setGridVerticalAlignment(GridAlignmentType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("gridVerticalAlignment", bufValue);
            }
            else
            {
                getElement().removeAttribute("gridVerticalAlignment");
            }
        }
    }

    public boolean getGridVerticalGrabSpace()
    {
        synchronized(getDomLockObject())
        {
            // True only for the text true in some letter case.
            return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
        }
    }

    /**
     * Always writes true or false.
     */
    public void setGridVerticalGrabSpace(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("gridVerticalGrabSpace", bufValue);
        }
    }

    /**
     * Removes gridVerticalGrabSpace.
     */
    public void clearGridVerticalGrabSpace()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("gridVerticalGrabSpace");
        }
    }

    public MeasureType getHeight()
    {
        synchronized(getDomLockObject())
        {
            // A single MeasureType parsed from the whole height text.
            return MeasureType.findType(getElement().getAttribute("height"));
        }
    }

    /**
     * Null removes height; otherwise the measure's text is stored.
     */
    public void setHeight(MeasureType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("height", bufValue);
            }
            else
            {
                getElement().removeAttribute("height");
            }
        }
    }

    public BackgroundColorType getHighlightBackgroundColor()
    {
        synchronized(getDomLockObject())
        {
            // Uses BackgroundColorType, the same type as backgroundColor, while highlightColor
            // uses ColorType.
            return BackgroundColorType.findType(getElement().getAttribute("highlightBackgroundColor"));
        }
    }

    /**
     * Null removes highlightBackgroundColor; otherwise its text is stored.
     */
    public void setHighlightBackgroundColor(BackgroundColorType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("highlightBackgroundColor", bufValue);
            }
            else
            {
                getElement().removeAttribute("highlightBackgroundColor");
            }
        }
    }

    public ColorType getHighlightColor()
    {
        synchronized(getDomLockObject())
        {
            // Parsed with ColorType.findType, like color.
            return ColorType.findType(getElement().getAttribute("highlightColor"));
        }
    }

    /**
     * Null removes highlightColor; otherwise its text is stored.
     */
    public void setHighlightColor(ColorType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("highlightColor", bufValue);
            }
            else
            {
                getElement().removeAttribute("highlightColor");
            }
        }
    }

    public HorizontalAlignmentType getHorizontalAlignment()
    {
        synchronized(getDomLockObject())
        {
            // HorizontalAlignmentType, a different type from the GridAlignmentType used by
            // gridHorizontalAlignment, so values from one cannot be passed to the other's setter.
            return HorizontalAlignmentType.findType(getElement().getAttribute("horizontalAlignment"));
        }
    }

    /**
     * Null removes horizontalAlignment; otherwise its text is stored.
     */
    public void setHorizontalAlignment(HorizontalAlignmentType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("horizontalAlignment", bufValue);
            }
            else
            {
                getElement().removeAttribute("horizontalAlignment");
            }
        }
    }

    public BehaviorPolicyType getHorizontalScrollBarPolicy()
    {
        synchronized(getDomLockObject())
        {
            // BehaviorPolicyType is shared with verticalScrollBarPolicy, so the same values apply
            // to both scroll bars.
            return BehaviorPolicyType.findType(getElement().getAttribute("horizontalScrollBarPolicy"));
        }
    }

    /**
     * Null removes horizontalScrollBarPolicy; otherwise its text is stored.
     */
    public void setHorizontalScrollBarPolicy(BehaviorPolicyType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("horizontalScrollBarPolicy", bufValue);
            }
            else
            {
                getElement().removeAttribute("horizontalScrollBarPolicy");
            }
        }
    }

    public MeasureType getHorizontalScrollPosition()
    {
        synchronized(getDomLockObject())
        {
            // The position is read as a single MeasureType from the attribute text.
            return MeasureType.findType(getElement().getAttribute("horizontalScrollPosition"));
        }
    }

    /**
     * Setting the position only rewrites the attribute; nothing in this method fires a
     * position-change event to the listeners registered below.
     */
    public void setHorizontalScrollPosition(MeasureType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("horizontalScrollPosition", bufValue);
            }
            else
            {
                getElement().removeAttribute("horizontalScrollPosition");
            }
        }
    }

    public String getId()
    {
        synchronized(getDomLockObject())
        {
            // setPopup builds its reference from a component's getId, so the id text stored here
            // is what ties a popup reference to a component.
            return getElement().getAttribute("id");
        }
    }

    /**
     * setId only rewrites this attribute; popup references built earlier from the old id keep that
     * old text.
     */
    public void setId(String value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("id", bufValue);
            }
            else
            {
                getElement().removeAttribute("id");
            }
        }
    }

    public int getKeyMatchReset()
    {
        synchronized(getDomLockObject())
        {
            // Parsed with Integer.parseInt; absent or non-integer text throws
            // NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("keyMatchReset"));
        }
    }

    /**
     * Any int is written as decimal text, with no range check.
     */
    public void setKeyMatchReset(int value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("keyMatchReset", bufValue);
        }
    }

    /**
     * Removes keyMatchReset, the only way to unset it.
     */
    public void clearKeyMatchReset()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("keyMatchReset");
        }
    }

    public String getName()
    {
        synchronized(getDomLockObject())
        {
            // Plain string attribute, returned as stored.
            return getElement().getAttribute("name");
        }
    }

    /**
     * Null removes name; any other string is stored verbatim.
     */
    public void setName(String value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("name", bufValue);
            }
            else
            {
                getElement().removeAttribute("name");
            }
        }
    }

    public java.util.Vector getActiveGainedListeners()
    {
        synchronized(getDomLockObject())
        {
            // Returns the registry's Vector for ONACTIVEGAINED; handleEvent treats a null result
            // as no listeners, so other callers should expect null too.
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    public void addActiveGainedListener(IActiveListener l)
    {
        synchronized(getDomLockObject())
        {
            // IActiveListener is also used for ONACTIVELOST, so the registering method, not the
            // listener's type, decides which of the two events a listener hears.
            addEventListener(l, EventType.ONACTIVEGAINED);
        }
    }

    public void removeActiveGainedListener(IActiveListener l)
    {
        synchronized(getDomLockObject())
        {
            // Removes the listener only from the ONACTIVEGAINED list; a registration of the same
            // object for ONACTIVELOST stays.
            removeEventListener(l, EventType.ONACTIVEGAINED);
        }
    }

    public java.util.Vector getActiveLostListeners()
    {
        synchronized(getDomLockObject())
        {
            // Listeners for ONACTIVELOST, kept apart from the gained list.
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    public void addActiveLostListener(IActiveListener l)
    {
        synchronized(getDomLockObject())
        {
            // Registers for loss of active state only.
            addEventListener(l, EventType.ONACTIVELOST);
        }
    }

    public void removeActiveLostListener(IActiveListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONACTIVELOST);
        }
    }

    public java.util.Vector getBeforeActiveLostListeners()
    {
        synchronized(getDomLockObject())
        {
            // Listeners receiving a BeforeActiveLostEvent, dispatched as their own branch in
            // handleEvent.
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    public void addBeforeActiveLostListener(IBeforeActiveLostListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONBEFOREACTIVELOST.
            addEventListener(l, EventType.ONBEFOREACTIVELOST);
        }
    }

    public void removeBeforeActiveLostListener(IBeforeActiveLostListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONBEFOREACTIVELOST);
        }
    }

    public java.util.Vector getContextMenuListeners()
    {
        synchronized(getDomLockObject())
        {
            // Listeners receiving a ContextMenuEvent.
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    public void addContextMenuListener(IContextMenuListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONCONTEXTMENU.
            addEventListener(l, EventType.ONCONTEXTMENU);
        }
    }

    public void removeContextMenuListener(IContextMenuListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONCONTEXTMENU);
        }
    }

    public java.util.Vector getCreateListeners()
    {
        synchronized(getDomLockObject())
        {
            // Listeners receiving a CreateEvent.
            return getEventListeners(EventType.ONCREATE);
        }
    }

    public void addCreateListener(ICreateListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONCREATE.
            addEventListener(l, EventType.ONCREATE);
        }
    }

    public void removeCreateListener(ICreateListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONCREATE);
        }
    }

    public java.util.Vector getDoubleClickListeners()
    {
        synchronized(getDomLockObject())
        {
            // IMouseListener serves seven events here, double click, down, drag, move, out, over
            // and up, each kept in its own list under its own EventType.
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    public void addDoubleClickListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            // A listener added here hears only double clicks, even though its type could also be
            // registered for the other mouse events.
            addEventListener(l, EventType.ONDOUBLECLICK);
        }
    }

    public void removeDoubleClickListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONDOUBLECLICK);
        }
    }

    public java.util.Vector getDragDropListeners()
    {
        synchronized(getDomLockObject())
        {
            // Drag start, drag end and drop each have their own listener interface and event
            // class; this is the drop list.
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }

    public void addDragDropListener(IDragDropListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONDRAGDROP.
            addEventListener(l, EventType.ONDRAGDROP);
        }
    }

    public void removeDragDropListener(IDragDropListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONDRAGDROP);
        }
    }

    public java.util.Vector getDragEndListeners()
    {
        synchronized(getDomLockObject())
        {
            // Listeners receiving a DragEndEvent.
            return getEventListeners(EventType.ONDRAGEND);
        }
    }

    public void addDragEndListener(IDragEndListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONDRAGEND.
            addEventListener(l, EventType.ONDRAGEND);
        }
    }

    public void removeDragEndListener(IDragEndListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONDRAGEND);
        }
    }

    public java.util.Vector getDragStartListeners()
    {
        synchronized(getDomLockObject())
        {
            // Listeners receiving a DragStartEvent.
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }

    public void addDragStartListener(IDragStartListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONDRAGSTART.
            addEventListener(l, EventType.ONDRAGSTART);
        }
    }

    public void removeDragStartListener(IDragStartListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONDRAGSTART);
        }
    }

    public java.util.Vector getMouseDownListeners()
    {
        synchronized(getDomLockObject())
        {
            // Mouse-button-down listeners, sharing IMouseListener and MouseEvent with the other
            // mouse lists.
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    public void addMouseDownListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONMOUSEDOWN.
            addEventListener(l, EventType.ONMOUSEDOWN);
        }
    }

    public void removeMouseDownListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONMOUSEDOWN);
        }
    }

    public java.util.Vector getMouseDragListeners()
    {
        synchronized(getDomLockObject())
        {
            // Mouse-drag listeners, separate from the drag start, end and drop lists above.
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    public void addMouseDragListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONMOUSEDRAG.
            addEventListener(l, EventType.ONMOUSEDRAG);
        }
    }

    public void removeMouseDragListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONMOUSEDRAG);
        }
    }

    public java.util.Vector getMouseMoveListeners()
    {
        synchronized(getDomLockObject())
        {
            // Mouse-move listeners.
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    public void addMouseMoveListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONMOUSEMOVE.
            addEventListener(l, EventType.ONMOUSEMOVE);
        }
    }

    public void removeMouseMoveListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONMOUSEMOVE);
        }
    }

    public java.util.Vector getMouseOutListeners()
    {
        synchronized(getDomLockObject())
        {
            // Mouse-out listeners.
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    public void addMouseOutListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONMOUSEOUT.
            addEventListener(l, EventType.ONMOUSEOUT);
        }
    }

    public void removeMouseOutListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONMOUSEOUT);
        }
    }

    public java.util.Vector getMouseOverListeners()
    {
        synchronized(getDomLockObject())
        {
            // Mouse-over listeners.
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    public void addMouseOverListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONMOUSEOVER.
            addEventListener(l, EventType.ONMOUSEOVER);
        }
    }

    public void removeMouseOverListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONMOUSEOVER);
        }
    }

    public java.util.Vector getMouseUpListeners()
    {
        synchronized(getDomLockObject())
        {
            // Mouse-up listeners.
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    public void addMouseUpListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONMOUSEUP.
            addEventListener(l, EventType.ONMOUSEUP);
        }
    }

    public void removeMouseUpListener(IMouseListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONMOUSEUP);
        }
    }

    public java.util.Vector getPositionChangeListeners()
    {
        synchronized(getDomLockObject())
        {
            // Position-change listeners take IScrollPanePositionChangeListener and receive a
            // ScrollPanePositionChangeEvent.
            return getEventListeners(EventType.ONPOSITIONCHANGE);
        }
    }

    public void addPositionChangeListener(IScrollPanePositionChangeListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONPOSITIONCHANGE.
            addEventListener(l, EventType.ONPOSITIONCHANGE);
        }
    }

    public void removePositionChangeListener(IScrollPanePositionChangeListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONPOSITIONCHANGE);
        }
    }

    public java.util.Vector getSelectListeners()
    {
        synchronized(getDomLockObject())
        {
            // Selection listeners receiving a ListBoxSelectEvent.
            return getEventListeners(EventType.ONSELECT);
        }
    }

    public void addSelectListener(IListBoxSelectListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONSELECT.
            addEventListener(l, EventType.ONSELECT);
        }
    }

    public void removeSelectListener(IListBoxSelectListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONSELECT);
        }
    }

    public java.util.Vector getStateChangeListeners()
    {
        synchronized(getDomLockObject())
        {
            // State-change listeners receiving a ListBoxStateChangeEvent.
            return getEventListeners(EventType.ONSTATECHANGE);
        }
    }

    public void addStateChangeListener(IListBoxStateChangeListener l)
    {
        synchronized(getDomLockObject())
        {
            // Stored under ONSTATECHANGE.
            addEventListener(l, EventType.ONSTATECHANGE);
        }
    }

    public void removeStateChangeListener(IListBoxStateChangeListener l)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(l, EventType.ONSTATECHANGE);
        }
    }

    public MeasureType[] getPadding()
    {
        synchronized(getDomLockObject())
        {
            // Reads padding as a space-separated list of MeasureType values, in stored order.
            String attVal = getElement().getAttribute("padding");
            StringTokenizer attTok = new StringTokenizer(attVal, " ");

            MeasureType array[] = new MeasureType[attTok.countTokens()];

            for(int i = 0; i < array.length; i++)
            {
                array[i] = MeasureType.findType(attTok.nextToken());
            }

            return array;
        }
    }

    /**
     * Stores one measure as the whole padding list.
     */
    public void setPadding(MeasureType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("padding", bufValue);
            }
            else
            {
                getElement().removeAttribute("padding");
            }
        }
    }

    /**
     * Array form of the padding setter, with the list rules shared by the border setters.
     */
    public void setPadding(MeasureType value[])
    {
        if(value == null)
        {
            synchronized(getDomLockObject())
            {
                getElement().removeAttribute("padding");
            }

            return;
        }

        // More than four entries throw IllegalArgumentException before anything is written.
        if(value.length > 4)
        {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }

        synchronized(getDomLockObject())
        {
            StringBuffer attVal = new StringBuffer();

            for(int i = 0; i < value.length; i++)
            {
                if(i > 0)
                {
                    attVal.append(" ");
                }

                attVal.append(String.valueOf(value[i]));
            }

            // An empty array stores empty text; getPadding then returns a zero-length array.
            getElement().setAttribute("padding", attVal.toString());
        }
    }

    public Component getPopup()
    {
        synchronized(getDomLockObject())
        {
            // The popup attribute holds a reference made of one leading character and an id, as
            // written by setPopup with a leading #.
            String attr = getElement().getAttribute("popup");

            // Requiring length above one keeps substring(1) non-empty: #menu gives menu, while a
            // lone # or empty text returns null without a lookup.
            if(attr != null && attr.length() > 1)
            {
                // The first character is dropped whatever it is, and the rest is resolved by
                // findComponent on each call.
                return findComponent(attr.substring(1));
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * value must be non-null because its getId is called directly; clearPopup is the way to remove
     * the link.
     */
    public void setPopup(Component value)
    {
        synchronized(getDomLockObject())
        {
            // Only the id is stored, not the component, so getPopup resolves it afresh and the
            // link follows whichever component carries that id at read time.
            String bufValue = "#" + value.getId();
            getElement().setAttribute("popup", bufValue);
        }
    }

    public void clearPopup()
    {
        synchronized(getDomLockObject())
        {
            // Removes the popup reference; getPopup then returns null as long as getAttribute
            // gives null or text of length one or less for a missing name.
            getElement().removeAttribute("popup");
        }
    }

    public boolean getPopupVisible()
    {
        synchronized(getDomLockObject())
        {
            // True only when popupVisible is the text true in some letter case.
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }

    /**
     * Writing popupVisible changes only the attribute; nothing here checks that a popup is set.
     */
    public void setPopupVisible(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("popupVisible", bufValue);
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

    public ListBoxSelectionModeType getSelectionMode()
    {
        synchronized(getDomLockObject())
        {
            // Parsed through ListBoxSelectionModeType.findType.
            return ListBoxSelectionModeType.findType(getElement().getAttribute("selectionMode"));
        }
    }

    /**
     * Null removes selectionMode; otherwise its text is stored.
     */
    public void setSelectionMode(ListBoxSelectionModeType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("selectionMode", bufValue);
            }
            else
            {
                getElement().removeAttribute("selectionMode");
            }
        }
    }

    public ListBoxSelectionPolicyType getSelectionPolicy()
    {
        synchronized(getDomLockObject())
        {
            // Parsed through ListBoxSelectionPolicyType.findType, separate from the selection
            // mode.
            return ListBoxSelectionPolicyType.findType(getElement().getAttribute("selectionPolicy"));
        }
    }

    /**
     * Null removes selectionPolicy; otherwise its text is stored.
     */
    public void setSelectionPolicy(ListBoxSelectionPolicyType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("selectionPolicy", bufValue);
            }
            else
            {
                getElement().removeAttribute("selectionPolicy");
            }
        }
    }

    public String getTabOrder()
    {
        synchronized(getDomLockObject())
        {
            // Stored and returned as free text, not parsed as a number, unlike gridColumnSpan.
            return getElement().getAttribute("tabOrder");
        }
    }

    /**
     * Null removes tabOrder; any string is accepted.
     */
    public void setTabOrder(String value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("tabOrder", bufValue);
            }
            else
            {
                getElement().removeAttribute("tabOrder");
            }
        }
    }

    public TextDecorationType getTextDecoration()
    {
        synchronized(getDomLockObject())
        {
            // Parsed through TextDecorationType.findType.
            return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
        }
    }

    /**
     * Null removes textDecoration; otherwise its text is stored.
     */
    public void setTextDecoration(TextDecorationType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("textDecoration", bufValue);
            }
            else
            {
                getElement().removeAttribute("textDecoration");
            }
        }
    }

    public String getTooltip()
    {
        synchronized(getDomLockObject())
        {
            // Tooltip text as stored; tooltipFormat is a separate attribute.
            return getElement().getAttribute("tooltip");
        }
    }

    /**
     * Null removes tooltip; any string, including empty, is stored.
     */
    public void setTooltip(String value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("tooltip", bufValue);
            }
            else
            {
                getElement().removeAttribute("tooltip");
            }
        }
    }

    public TooltipFormatType getTooltipFormat()
    {
        synchronized(getDomLockObject())
        {
            // Parsed through TooltipFormatType.findType.
            return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
        }
    }

    /**
     * Null removes tooltipFormat; otherwise its text is stored.
     */
    public void setTooltipFormat(TooltipFormatType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("tooltipFormat", bufValue);
            }
            else
            {
                getElement().removeAttribute("tooltipFormat");
            }
        }
    }

    public BehaviorPolicyType getVerticalScrollBarPolicy()
    {
        synchronized(getDomLockObject())
        {
            // Same BehaviorPolicyType as the horizontal scroll bar policy.
            return BehaviorPolicyType.findType(getElement().getAttribute("verticalScrollBarPolicy"));
        }
    }

    /**
     * Null removes verticalScrollBarPolicy; otherwise its text is stored.
     */
    public void setVerticalScrollBarPolicy(BehaviorPolicyType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("verticalScrollBarPolicy", bufValue);
            }
            else
            {
                getElement().removeAttribute("verticalScrollBarPolicy");
            }
        }
    }

    public MeasureType getVerticalScrollPosition()
    {
        synchronized(getDomLockObject())
        {
            // A single MeasureType read from verticalScrollPosition.
            return MeasureType.findType(getElement().getAttribute("verticalScrollPosition"));
        }
    }

    /**
     * Only the attribute changes; no position-change listener is called from here.
     */
    public void setVerticalScrollPosition(MeasureType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("verticalScrollPosition", bufValue);
            }
            else
            {
                getElement().removeAttribute("verticalScrollPosition");
            }
        }
    }

    public boolean getVisible()
    {
        synchronized(getDomLockObject())
        {
            // True only for the text true in some letter case, so an element without visible reads
            // as false.
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }

    /**
     * Always writes true or false as text.
     */
    public void setVisible(boolean value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            bufValue = String.valueOf(value);
            getElement().setAttribute("visible", bufValue);
        }
    }

    /**
     * Removes visible rather than storing false.
     */
    public void clearVisible()
    {
        synchronized(getDomLockObject())
        {
            getElement().removeAttribute("visible");
        }
    }

    public MeasureType getWidth()
    {
        synchronized(getDomLockObject())
        {
            // A single MeasureType read from the width text.
            return MeasureType.findType(getElement().getAttribute("width"));
        }
    }

    /**
     * Null removes width; otherwise its text is stored.
     */
    public void setWidth(MeasureType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("width", bufValue);
            }
            else
            {
                getElement().removeAttribute("width");
            }
        }
    }

    public MeasureType getX()
    {
        synchronized(getDomLockObject())
        {
            // A single MeasureType read from the x text.
            return MeasureType.findType(getElement().getAttribute("x"));
        }
    }

    /**
     * Null removes x; otherwise its text is stored.
     */
    public void setX(MeasureType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("x", bufValue);
            }
            else
            {
                getElement().removeAttribute("x");
            }
        }
    }

    public MeasureType getY()
    {
        synchronized(getDomLockObject())
        {
            // A single MeasureType read from the y text.
            return MeasureType.findType(getElement().getAttribute("y"));
        }
    }

    /**
     * Null removes y; otherwise its text is stored.
     */
    public void setY(MeasureType value)
    {
        synchronized(getDomLockObject())
        {
            String bufValue = null;

            if(value != null)
            {
                bufValue = String.valueOf(value);
            }

            if(bufValue != null)
            {
                getElement().setAttribute("y", bufValue);
            }
            else
            {
                getElement().removeAttribute("y");
            }
        }
    }

    /**
     * Filters the inherited child list down to ListItem instances in child order, so for children
     * A (ListItem), a non-ListItem, and B (ListItem) the result is A then B.
     */
    public ListItem[] getListItems()
    {
        synchronized(getDomLockObject())
        {
            Component children[] = super.getChildren();

            // Both stay null unless a ListItem is found, so the method returns null, not an empty
            // array, when there are no children or none is a ListItem.
            Vector vList1 = null;
            ListItem retArray[] = null;

            if(children != null)
            {
                vList1 = new Vector();

                for(int i = 0; i < children.length; i++)
                {
                    // Non-ListItem children are skipped here, so list indices count only
                    // ListItems.
                    if(children[i] instanceof ListItem)
                    {
                        vList1.addElement(children[i]);
                    }
                }

                // Leaving retArray null when nothing matched makes the empty case null, which
                // removeAllListItems tests for.
                if(vList1.size() > 0)
                {
                    retArray = new ListItem[vList1.size()];

                    for(int i = 0; i < retArray.length; i++)
                    {
                        retArray[i] = (ListItem)vList1.elementAt(i);
                    }
                }
            }

            return retArray;
        }
    }

    /**
     * index counts ListItems only; with A, a non-ListItem, then B, index 1 is B.
     */
    public ListItem getListItem(int index)
    {
        synchronized(getDomLockObject())
        {
            // getListItems takes the same lock again, which Java monitors allow. A null result
            // makes indexing throw NullPointerException, and an index outside the filtered range
            // throws ArrayIndexOutOfBoundsException.
            return getListItems()[index];
        }
    }

    public void removeAllListItems()
    {
        synchronized(getDomLockObject())
        {
            // Takes one array snapshot first and removes from it, so removals do not disturb the
            // loop; non-ListItem children remain.
            ListItem items[] = getListItems();

            // A null snapshot means there are no ListItems, and the method does nothing.
            if(items != null)
            {
                for(int i = 0; i < items.length; i++)
                {
                    super.remove(items[i]);
                }
            }
        }
    }

    /**
     * The list is rebuilt on each call, so indices shift after a removal: with A, B, C, removing
     * index 0 and then index 1 removes A and C.
     */
    public void removeListItem(int index)
    {
        synchronized(getDomLockObject())
        {
            // Throws as getListItem does when there are no ListItems or the index is out of range.
            super.remove(getListItems()[index]);
        }
    }

    /**
     * Delegates to the inherited add; the item's position among existing children is decided
     * there, and getListItems reports it in child order.
     */
    public void addListItem(ListItem value)
    {
        synchronized(getDomLockObject())
        {
            super.add(value);
        }
    }

    /**
     * Removes one specific item through the inherited remove, independent of its index.
     */
    public void removeListItem(ListItem value)
    {
        synchronized(getDomLockObject())
        {
            super.remove(value);
        }
    }

    /**
     * Dispatches one incoming event: the event parameter is mapped to an EventType and compared
     * with each kind listed below. On a match, one event object is built and passed to each
     * listener in list order; a matched kind never reaches super.handleEvent, even with no
     * listeners. Only kinds missing from this chain fall through to the superclass.
     */
    public void handleEvent(Application xObjectContext, IEventParameters evtParams)
    {
        EventType event = null;

        // Comparisons below use ==, so dispatch depends on findType returning the same constants
        // that EventType exposes.
        event = EventType.findType(evtParams.getParameter("event"));

        // This method takes no lock of its own; each listener getter holds the lock only while
        // fetching the Vector, so listeners run outside it.
        if(event == EventType.ONACTIVEGAINED)
        {
            // A null Vector means no listener was ever registered for this event.
            Vector vListeners = getActiveGainedListeners();

            if(vListeners != null)
            {
                // One ActiveEvent is built per dispatch, so every listener receives the same
                // instance.
                ActiveEvent evt = new ActiveEvent(evtParams, xObjectContext);

                // Listeners run in Vector order, and an exception thrown by one stops the rest,
                // since nothing here catches it.
                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IActiveListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                // Nothing follows the chain, so this return has the same effect as falling
                // through; dispatch is skipped and the superclass is not called.
                return;
            }
        }
        else
        
        if(event == EventType.ONACTIVELOST)
        {
            // Shares ActiveEvent and IActiveListener with the gained branch; only the list fetched
            // differs.
            Vector vListeners = getActiveLostListeners();

            if(vListeners != null)
            {
                // Built once from the same parameters and context as in every other branch.
                ActiveEvent evt = new ActiveEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IActiveListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONBEFOREACTIVELOST)
        {
            // Fetches the before-active-lost listeners, a list separate from the active-lost one.
            Vector vListeners = getBeforeActiveLostListeners();

            if(vListeners != null)
            {
                // BeforeActiveLostEvent is its own event class, distinct from ActiveEvent.
                BeforeActiveLostEvent evt = new BeforeActiveLostEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IBeforeActiveLostListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONCONTEXTMENU)
        {
            // Context-menu listeners only.
            Vector vListeners = getContextMenuListeners();

            if(vListeners != null)
            {
                // One ContextMenuEvent is shared by all listeners in the loop.
                ContextMenuEvent evt = new ContextMenuEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IContextMenuListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONCREATE)
        {
            // Create listeners only.
            Vector vListeners = getCreateListeners();

            if(vListeners != null)
            {
                // One CreateEvent is shared by all listeners in the loop.
                CreateEvent evt = new CreateEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((ICreateListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONDOUBLECLICK)
        {
            // Double clicks use the double-click list only, not the mouse-down or mouse-up lists.
            Vector vListeners = getDoubleClickListeners();

            if(vListeners != null)
            {
                // Double clicks arrive as a MouseEvent for IMouseListener, the same pair used by
                // the six mouse branches below.
                MouseEvent evt = new MouseEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IMouseListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONDRAGDROP)
        {
            // Drop listeners only.
            Vector vListeners = getDragDropListeners();

            if(vListeners != null)
            {
                // One DragDropEvent is shared by all listeners in the loop.
                DragDropEvent evt = new DragDropEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IDragDropListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONDRAGEND)
        {
            // Drag-end listeners only.
            Vector vListeners = getDragEndListeners();

            if(vListeners != null)
            {
                // One DragEndEvent is shared by all listeners in the loop.
                DragEndEvent evt = new DragEndEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IDragEndListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONDRAGSTART)
        {
            // Drag-start listeners only.
            Vector vListeners = getDragStartListeners();

            if(vListeners != null)
            {
                // One DragStartEvent is shared by all listeners in the loop.
                DragStartEvent evt = new DragStartEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IDragStartListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONMOUSEDOWN)
        {
            // Mouse-down listeners only.
            Vector vListeners = getMouseDownListeners();

            if(vListeners != null)
            {
                // Mouse down is delivered as a MouseEvent like the other mouse branches; only the
                // list differs.
                MouseEvent evt = new MouseEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IMouseListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONMOUSEDRAG)
        {
            // Mouse-drag listeners only.
            Vector vListeners = getMouseDragListeners();

            if(vListeners != null)
            {
                // One MouseEvent is shared by every listener in the loop.
                MouseEvent evt = new MouseEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IMouseListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONMOUSEMOVE)
        {
            // Mouse-move listeners only.
            Vector vListeners = getMouseMoveListeners();

            if(vListeners != null)
            {
                // One MouseEvent is shared by every listener in the loop.
                MouseEvent evt = new MouseEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IMouseListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONMOUSEOUT)
        {
            // Mouse-out listeners only.
            Vector vListeners = getMouseOutListeners();

            if(vListeners != null)
            {
                // One MouseEvent is shared by every listener in the loop.
                MouseEvent evt = new MouseEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IMouseListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONMOUSEOVER)
        {
            // Mouse-over listeners only.
            Vector vListeners = getMouseOverListeners();

            if(vListeners != null)
            {
                // One MouseEvent is shared by every listener in the loop.
                MouseEvent evt = new MouseEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IMouseListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONMOUSEUP)
        {
            // Mouse-up listeners only.
            Vector vListeners = getMouseUpListeners();

            if(vListeners != null)
            {
                // One MouseEvent is shared by every listener in the loop.
                MouseEvent evt = new MouseEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IMouseListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONPOSITIONCHANGE)
        {
            // Position-change listeners registered through addPositionChangeListener.
            Vector vListeners = getPositionChangeListeners();

            if(vListeners != null)
            {
                // Position changes use ScrollPanePositionChangeEvent, built from the same
                // parameters and context.
                ScrollPanePositionChangeEvent evt = new ScrollPanePositionChangeEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IScrollPanePositionChangeListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONSELECT)
        {
            // Select listeners registered through addSelectListener.
            Vector vListeners = getSelectListeners();

            if(vListeners != null)
            {
                // Selections use ListBoxSelectEvent, shared by all select listeners in the loop.
                ListBoxSelectEvent evt = new ListBoxSelectEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IListBoxSelectListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        
        if(event == EventType.ONSTATECHANGE)
        {
            // State-change listeners registered through addStateChangeListener.
            Vector vListeners = getStateChangeListeners();

            if(vListeners != null)
            {
                // State changes use ListBoxStateChangeEvent, shared by all listeners in the loop.
                ListBoxStateChangeEvent evt = new ListBoxStateChangeEvent(evtParams, xObjectContext);

                for(int i = 0; i < vListeners.size(); i++)
                {
                    ((IListBoxStateChangeListener)(vListeners.elementAt(i))).processEvent(evt);
                }
            }
            else
            {
                return;
            }
        }
        else
        {
            // Reached for any EventType not tested above, including whatever findType gives for
            // text matching none of these constants, so the superclass decides how it is handled.
            super.handleEvent(xObjectContext, evtParams);
        }
    }
}
