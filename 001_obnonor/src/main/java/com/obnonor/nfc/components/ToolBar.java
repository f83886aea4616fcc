/*
 * Models a tool bar component whose properties all live as attributes on a backing XML element,
 * read and written under the lock from getDomLockObject. Setters turn values into text with
 * String.valueOf, and getters parse the text back: Integer.parseInt for numbers, Boolean.valueOf
 * for flags, each enum type's findType for enumerated values, and a "#"-prefixed id for the popup
 * reference. Listener registration goes to the inherited listener store, keyed by EventType.
 * handleEvent later reads an event name from incoming parameters, wraps them in the matching event
 * class, and hands that one object to every listener registered for that type. Child management
 * forwards to the inherited add and remove under the same lock.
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
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.OrientationType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own, so all of a tool bar's state lives in the element from setElement
 * plus whatever the Component superclass keeps, such as listeners and children.
 */
public class ToolBar extends Component
{
    /**
     * Package-private entry that adopts an existing element without checking its tag name. Both
     * constructors funnel through here, so every accessor below works on the element stored by
     * setElement.
     */
    ToolBar(Element element)
    {
        super.setElement(element);
    }
    
    /**
     * Public constructor that builds a fresh "toolBar" element and chains to the element
     * constructor, so a new tool bar starts with no attributes set.
     */
    public ToolBar()
    {
        this(Component.createElement("toolBar"));
    }

// Methods specific to ToolBar

    public String getAccessibleName()
    {
        // Returns the stored text as is, with no default or parsing applied, so the result is
        // exactly what the element reports for the attribute.
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("accessibleName");
        }
    }

    /**
     * Passing null removes the attribute rather than storing anything, so null is the way to unset
     * a string property. The same null-removes rule holds for every String and enum setter in this
     * class.
     */
    public void setAccessibleName(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            // For a String argument, String.valueOf returns the text itself. The step only matters
            // for the enum setters, where it calls toString on the value.
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("accessibleName", buf);
            }
            else 
            {
                getElement().removeAttribute("accessibleName");
            }
        }
    }

    public String getBgColor()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("bgColor");
        }
    }

    /**
     * No colour format is checked here; any non-null text, valid or not, is written straight into
     * the bgColor attribute.
     */
    public void setBgColor(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("bgColor", buf);
            }
            else 
            {
                getElement().removeAttribute("bgColor");
            }
        }
    }

    public String getBorderColor()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("borderColor");
        }
    }

    /**
     * Like the other colour setters, this stores the text unvalidated; interpreting it is left to
     * whatever reads the element.
     */
    public void setBorderColor(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("borderColor", buf);
            }
            else 
            {
                getElement().removeAttribute("borderColor");
            }
        }
    }

    public String getBorderCorner()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("borderCorner");
        }
    }

    /**
     * The corner value is free text, not an enum, so no findType round trip applies; a null
     * argument removes it.
     */
    public void setBorderCorner(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("borderCorner", buf);
            }
            else 
            {
                getElement().removeAttribute("borderCorner");
            }
        }
    }

    /**
     * Hands the raw attribute text to BorderPositionType.findType. A value read back matches the
     * one set only if findType recognises the toString form that setBorderPosition wrote.
     */
    public BorderPositionType getBorderPosition()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("borderPosition");
            return BorderPositionType.findType(buf);
        }
    }

    /**
     * String.valueOf on an enum object calls its toString, and that text is what gets stored. A
     * null value skips toString entirely and removes the attribute instead.
     */
    public void setBorderPosition(BorderPositionType value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("borderPosition", buf);
            }
            else 
            {
                getElement().removeAttribute("borderPosition");
            }
        }
    }

    /**
     * Decoding mirrors getBorderPosition, but goes through BorderStyleType.findType, so a style
     * written by setBorderStyle is read back through that type's own lookup.
     */
    public BorderStyleType getBorderStyle()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("borderStyle");
            return BorderStyleType.findType(buf);
        }
    }

    public void setBorderStyle(BorderStyleType value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("borderStyle", buf);
            }
            else 
            {
                getElement().removeAttribute("borderStyle");
            }
        }
    }

    /**
     * The border width is kept as text rather than an int, so values that are not plain numbers
     * can be stored and returned without any parsing error.
     */
    public String getBorderWidth()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("borderWidth");
        }
    }

    public void setBorderWidth(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("borderWidth", buf);
            }
            else 
            {
                getElement().removeAttribute("borderWidth");
            }
        }
    }

    /**
     * The property is named styleClass in Java but stored under the XML attribute "class", because
     * class is a reserved word and cannot be a method name suffix alone.
     */
    public String getStyleClass()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("class");
        }
    }

    public void setStyleClass(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("class", buf);
            }
            else 
            {
                getElement().removeAttribute("class");
            }
        }
    }

    /**
     * Throws NumberFormatException when the attribute is absent, because Integer.parseInt rejects
     * both null and empty text, and also for non-decimal text. For example "3" gives 3, but "3.0"
     * and " 3" both throw.
     */
    public int getColumnSpan()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("columnSpan");
            return Integer.parseInt(buf);
        }
    }

    /**
     * Because an int can never be null, this setter always writes a value, so only clearColumnSpan
     * can remove the attribute. For example, setColumnSpan(2) stores "2".
     */
    public void setColumnSpan(int value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("columnSpan", buf);
        }
    }

    /**
     * After this call getColumnSpan throws NumberFormatException instead of returning a default,
     * so callers that may clear the span must guard the read.
     */
    public void clearColumnSpan()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("columnSpan");
        }
    }

    /**
     * Same findType decoding as the other enum getters, here against CursorType.
     */
    public CursorType getCursor()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("cursor");
            return CursorType.findType(buf);
        }
    }

    public void setCursor(CursorType value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("cursor", buf);
            }
            else 
            {
                getElement().removeAttribute("cursor");
            }
        }
    }

    /**
     * Boolean.valueOf yields true only for the text "true" in any letter case, so an absent
     * attribute, "yes" or "1" all read as false. Unset and false therefore cannot be told apart.
     */
    public boolean getDraggable()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("draggable");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    /**
     * Always writes either "true" or "false", the exact forms the matching getter parses back.
     */
    public void setDraggable(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("draggable", buf);
        }
    }

    /**
     * Once removed, getDraggable reports false, the same answer as after setDraggable(false).
     */
    public void clearDraggable()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("draggable");
        }
    }

    /**
     * Shares the drag flag's parsing rule: only "true", ignoring case, counts as set.
     */
    public boolean getDroppable()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("droppable");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    public void setDroppable(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("droppable", buf);
        }
    }

    public void clearDroppable()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("droppable");
        }
    }

    public String getDropShadowColor()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("dropShadowColor");
        }
    }

    public void setDropShadowColor(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("dropShadowColor", buf);
            }
            else 
            {
                getElement().removeAttribute("dropShadowColor");
            }
        }
    }

    /**
     * Accepts signed values, so a stored "-4" reads back as -4. An absent or non-numeric attribute
     * throws NumberFormatException, as with every int getter here.
     */
    public int getDropShadowOffset()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("dropShadowOffset");
            return Integer.parseInt(buf);
        }
    }

    /**
     * String.valueOf(int) writes a plain decimal such as "-4" or "12", which Integer.parseInt in
     * the getter reads back exactly.
     */
    public void setDropShadowOffset(int value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("dropShadowOffset", buf);
        }
    }

    public void clearDropShadowOffset()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("dropShadowOffset");
        }
    }

    /**
     * An absent attribute reads as false here, so after clearEnabled this getter reports the tool
     * bar as disabled even though no false was ever stored.
     */
    public boolean getEnabled()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("enabled");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    /**
     * Stores the flag as text on every call, with no null path, because the parameter is a
     * primitive.
     */
    public void setEnabled(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("enabled", buf);
        }
    }

    public void clearEnabled()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("enabled");
        }
    }

    /**
     * Flex is stored as an integer attribute, so a fractional value such as "1.5" in the element
     * makes this getter throw NumberFormatException.
     */
    public int getFlex()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("flex");
            return Integer.parseInt(buf);
        }
    }

    public void setFlex(int value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("flex", buf);
        }
    }

    public void clearFlex()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("flex");
        }
    }

    /**
     * Follows the shared boolean rule: any text other than a case-insensitive "true" gives false.
     */
    public boolean getFocusable()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("focusable");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    public void setFocusable(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("focusable", buf);
        }
    }

    public void clearFocusable()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("focusable");
        }
    }

    /**
     * Reads the attribute only. Whether the element reflects real input focus depends on code
     * outside this class that writes the attribute.
     */
    public boolean getFocused()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("focused");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    /**
     * Writing "true" here only changes the attribute; this class does not fire any focus or active
     * event when it does so.
     */
    public void setFocused(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("focused", buf);
        }
    }

    public void clearFocused()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("focused");
        }
    }

    /**
     * The font flags (antialias, bold, italic, underline) are four independent boolean attributes,
     * each cleared to false-on-read by its own clear method.
     */
    public boolean getFontAntiAlias()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("fontAntiAlias");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    public void setFontAntiAlias(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("fontAntiAlias", buf);
        }
    }

    public void clearFontAntiAlias()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("fontAntiAlias");
        }
    }

    public boolean getFontBold()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("fontBold");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    public void setFontBold(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("fontBold", buf);
        }
    }

    public void clearFontBold()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("fontBold");
        }
    }

    public String getFontColor()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("fontColor");
        }
    }

    /**
     * Colour is free text; null removes the attribute, leaving the font colour unset rather than
     * set to an empty string.
     */
    public void setFontColor(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("fontColor", buf);
            }
            else 
            {
                getElement().removeAttribute("fontColor");
            }
        }
    }

    public boolean getFontItalic()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("fontItalic");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    public void setFontItalic(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("fontItalic", buf);
        }
    }

    public void clearFontItalic()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("fontItalic");
        }
    }

    public String getFontName()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("fontName");
        }
    }

    /**
     * The font name is stored verbatim, so spacing and letter case are kept exactly as passed.
     */
    public void setFontName(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("fontName", buf);
            }
            else 
            {
                getElement().removeAttribute("fontName");
            }
        }
    }

    /**
     * Parses a whole number; for example "12" gives 12, while "12pt" throws NumberFormatException.
     */
    public int getFontSize()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("fontSize");
            return Integer.parseInt(buf);
        }
    }

    public void setFontSize(int value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("fontSize", buf);
        }
    }

    public void clearFontSize()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("fontSize");
        }
    }

    public boolean getFontUnderline()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("fontUnderline");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    public void setFontUnderline(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("fontUnderline", buf);
        }
    }

    public void clearFontUnderline()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("fontUnderline");
        }
    }

    /**
     * hAlign and vAlign share GridAlignmentType, so both decode through the same findType lookup.
     */
    public GridAlignmentType getHAlign()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("hAlign");
            return GridAlignmentType.findType(buf);
        }
    }

    /**
     * Stores the alignment's toString text, or removes the attribute when given null.
     */
    public void setHAlign(GridAlignmentType value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("hAlign", buf);
            }
            else 
            {
                getElement().removeAttribute("hAlign");
            }
        }
    }

    /**
     * Height is an int attribute, so a stored "100%" or "auto" makes this getter throw
     * NumberFormatException rather than return a value.
     */
    public int getHeight()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("height");
            return Integer.parseInt(buf);
        }
    }

    public void setHeight(int value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("height", buf);
        }
    }

    public void clearHeight()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("height");
        }
    }

    /**
     * A flag like the others: unset, "false" and any other text apart from "true" all read as
     * false.
     */
    public boolean getHGrabSpace()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("hGrabSpace");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    public void setHGrabSpace(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("hGrabSpace", buf);
        }
    }

    public void clearHGrabSpace()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("hGrabSpace");
        }
    }

    /**
     * setPopup on another component embeds this id, so the popup reference holds the id text that
     * was current when it was linked.
     */
    public String getId()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("id");
        }
    }

    /**
     * Removing or changing the id does not update "#id" references already written by setPopup;
     * getPopup will then look up the old text.
     */
    public void setId(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("id", buf);
            }
            else 
            {
                getElement().removeAttribute("id");
            }
        }
    }

    public String getImgBackground()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("imgBackground");
        }
    }

    /**
     * Stored as plain text; this class does not load or check the image it names.
     */
    public void setImgBackground(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("imgBackground", buf);
            }
            else 
            {
                getElement().removeAttribute("imgBackground");
            }
        }
    }

    public String getMargin()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("margin");
        }
    }

    /**
     * Margin is text rather than an int, so forms such as "2 4" can be stored without parsing.
     */
    public void setMargin(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("margin", buf);
            }
            else 
            {
                getElement().removeAttribute("margin");
            }
        }
    }

    public String getName()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("name");
        }
    }

    /**
     * Null removes the name attribute; any other text, including an empty string, is written as
     * given.
     */
    public void setName(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("name", buf);
            }
            else 
            {
                getElement().removeAttribute("name");
            }
        }
    }

    /**
     * Returns whatever the inherited store holds for ONACTIVEGAINED, and handleEvent treats a null
     * result as having no listeners. The lock covers only this fetch, not later iteration over the
     * vector.
     */
    public Vector getActiveGainedListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Registration is keyed by EventType, so the same IActiveListener type serves both gained and
     * lost events but is stored on separate lists.
     */
    public void addActiveGainedListener(IActiveListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Removes the listener only from the ONACTIVEGAINED list; a registration of the same object
     * under ONACTIVELOST stays in place.
     */
    public void removeActiveGainedListener(IActiveListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONACTIVEGAINED);
        }
    }

    public Vector getActiveLostListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    public void addActiveLostListener(IActiveListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONACTIVELOST);
        }
    }

    public void removeActiveLostListener(IActiveListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONACTIVELOST);
        }
    }

    /**
     * Listeners here are dispatched a BeforeActiveLostEvent, a different class from the
     * ActiveEvent used for gained and lost.
     */
    public Vector getBeforeActiveLostListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Only IBeforeActiveLostListener is accepted, which is the type handleEvent casts these
     * entries to.
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONBEFOREACTIVELOST);
        }
    }

    public void removeBeforeActiveLostListener(IBeforeActiveLostListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONBEFOREACTIVELOST);
        }
    }

    public Vector getContextMenuListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Only IContextMenuListener is accepted, matching the cast in the ONCONTEXTMENU branch of
     * handleEvent.
     */
    public void addContextMenuListener(IContextMenuListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONCONTEXTMENU);
        }
    }

    public void removeContextMenuListener(IContextMenuListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONCONTEXTMENU);
        }
    }

    public Vector getCreateListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONCREATE);
        }
    }

    /**
     * Create listeners are called when handleEvent receives an ONCREATE event name, not when the
     * Java object is constructed.
     */
    public void addCreateListener(ICreateListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONCREATE);
        }
    }

    public void removeCreateListener(ICreateListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONCREATE);
        }
    }

    public Vector getDoubleClickListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Double-click and all six mouse event types take IMouseListener and receive a MouseEvent,
     * each kept on its own list keyed by EventType.
     */
    public void addDoubleClickListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONDOUBLECLICK);
        }
    }

    public void removeDoubleClickListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONDOUBLECLICK);
        }
    }

    public Vector getDragDropListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }

    /**
     * The three drag types (drop, end, start) each use their own listener interface and event
     * class.
     */
    public void addDragDropListener(IDragDropListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONDRAGDROP);
        }
    }

    public void removeDragDropListener(IDragDropListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONDRAGDROP);
        }
    }

    public Vector getDragEndListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }

    public void addDragEndListener(IDragEndListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONDRAGEND);
        }
    }

    public void removeDragEndListener(IDragEndListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONDRAGEND);
        }
    }

    public Vector getDragStartListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }

    public void addDragStartListener(IDragStartListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONDRAGSTART);
        }
    }

    public void removeDragStartListener(IDragStartListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONDRAGSTART);
        }
    }

    public Vector getMouseDownListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Adds to the ONMOUSEDOWN list only; mouse up, move, drag, out and over are registered
     * separately below.
     */
    public void addMouseDownListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONMOUSEDOWN);
        }
    }

    public void removeMouseDownListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONMOUSEDOWN);
        }
    }

    public Vector getMouseDragListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Mouse-drag events go to this IMouseListener list, separate from the drag-and-drop lists
     * keyed by ONDRAGSTART, ONDRAGEND and ONDRAGDROP.
     */
    public void addMouseDragListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONMOUSEDRAG);
        }
    }

    public void removeMouseDragListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONMOUSEDRAG);
        }
    }

    public Vector getMouseMoveListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    public void addMouseMoveListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONMOUSEMOVE);
        }
    }

    public void removeMouseMoveListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONMOUSEMOVE);
        }
    }

    public Vector getMouseOutListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    public void addMouseOutListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONMOUSEOUT);
        }
    }

    public void removeMouseOutListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONMOUSEOUT);
        }
    }

    public Vector getMouseOverListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    public void addMouseOverListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONMOUSEOVER);
        }
    }

    public void removeMouseOverListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONMOUSEOVER);
        }
    }

    public Vector getMouseUpListeners()
    {
        synchronized (getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    /**
     * Registers for ONMOUSEUP, the last of the mouse event types that handleEvent routes
     * explicitly.
     */
    public void addMouseUpListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            addEventListener(value, EventType.ONMOUSEUP);
        }
    }

    public void removeMouseUpListener(IMouseListener value)
    {
        synchronized (getDomLockObject())
        {
            removeEventListener(value, EventType.ONMOUSEUP);
        }
    }

    /**
     * Decodes the stored text through OrientationType.findType, as with the other enum getters.
     */
    public OrientationType getOrientation()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("orientation");
            return OrientationType.findType(buf);
        }
    }

    /**
     * Stores the orientation's toString text; null removes it.
     */
    public void setOrientation(OrientationType value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("orientation", buf);
            }
            else 
            {
                getElement().removeAttribute("orientation");
            }
        }
    }

    /**
     * The attribute stores a reference of the form "#" plus an id, and the component is found
     * again by id. For example, "#menu1" is looked up as "menu1".
     */
    public Component getPopup()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("popup");
            // Text of length 0 or 1, such as a lone "#", returns null without a lookup, since
            // nothing would remain after stripping the first character.
            if (buf != null && buf.length() > 1)
            {
                // substring(1) drops the first character whatever it is, so the attribute is
                // expected to hold exactly what setPopup wrote.
                return findComponent(buf.substring(1));
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Needs a non-null component, because value.getId() is called directly and a null argument
     * throws NullPointerException; clearPopup is the way to unset.
     */
    public void setPopup(Component value)
    {
        synchronized (getDomLockObject())
        {
            // Builds the reference from the popup's id at call time, for example "#" plus "menu1"
            // gives "#menu1".
            String buf = "#" + value.getId();
            getElement().setAttribute("popup", buf);
        }
    }

    /**
     * After removal getPopup returns null, because the attribute no longer has more than one
     * character.
     */
    public void clearPopup()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("popup");
        }
    }

    /**
     * Only a case-insensitive "true" reads as visible; an unset attribute reports the popup as
     * hidden.
     */
    public boolean getPopupVisible()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("popupVisible");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    public void setPopupVisible(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("popupVisible", buf);
        }
    }

    public void clearPopupVisible()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("popupVisible");
        }
    }

    /**
     * rowSpan follows the same parse rules as columnSpan: "2" gives 2, and an absent attribute
     * throws NumberFormatException.
     */
    public int getRowSpan()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("rowSpan");
            return Integer.parseInt(buf);
        }
    }

    public void setRowSpan(int value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("rowSpan", buf);
        }
    }

    public void clearRowSpan()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("rowSpan");
        }
    }

    /**
     * Tab order is stored as text, not parsed as an int, so no NumberFormatException can arise
     * here.
     */
    public String getTabOrder()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("tabOrder");
        }
    }

    public void setTabOrder(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("tabOrder", buf);
            }
            else 
            {
                getElement().removeAttribute("tabOrder");
            }
        }
    }

    public String getTooltip()
    {
        synchronized (getDomLockObject())
        {
            return getElement().getAttribute("tooltip");
        }
    }

    /**
     * A null tooltip removes the attribute; an empty string is stored as an empty attribute
     * instead.
     */
    public void setTooltip(String value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("tooltip", buf);
            }
            else 
            {
                getElement().removeAttribute("tooltip");
            }
        }
    }

    /**
     * The format is decoded separately from the tooltip text, through TooltipFormatType.findType.
     */
    public TooltipFormatType getTooltipFormat()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("tooltipFormat");
            return TooltipFormatType.findType(buf);
        }
    }

    public void setTooltipFormat(TooltipFormatType value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("tooltipFormat", buf);
            }
            else 
            {
                getElement().removeAttribute("tooltipFormat");
            }
        }
    }

    /**
     * Uses the same GridAlignmentType as getHAlign, but reads the separate "vAlign" attribute.
     */
    public GridAlignmentType getVAlign()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("vAlign");
            return GridAlignmentType.findType(buf);
        }
    }

    public void setVAlign(GridAlignmentType value)
    {
        synchronized (getDomLockObject())
        {
            String buf = null;
            if (value != null) buf = String.valueOf(value);
            if (buf != null) 
            {
                getElement().setAttribute("vAlign", buf);
            }
            else 
            {
                getElement().removeAttribute("vAlign");
            }
        }
    }

    public boolean getVGrabSpace()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("vGrabSpace");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    public void setVGrabSpace(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("vGrabSpace", buf);
        }
    }

    public void clearVGrabSpace()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("vGrabSpace");
        }
    }

    /**
     * Reads as false whenever the attribute is absent, so a freshly constructed tool bar reports
     * invisible until setVisible(true) is called.
     */
    public boolean getVisible()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("visible");
            return Boolean.valueOf(buf).booleanValue();
        }
    }

    public void setVisible(boolean value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("visible", buf);
        }
    }

    public void clearVisible()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("visible");
        }
    }

    /**
     * Like height, width must be whole decimal text; "80" gives 80 and "80px" throws
     * NumberFormatException.
     */
    public int getWidth()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("width");
            return Integer.parseInt(buf);
        }
    }

    public void setWidth(int value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("width", buf);
        }
    }

    public void clearWidth()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("width");
        }
    }

    /**
     * x and y are separate int attributes; each throws NumberFormatException on read once cleared.
     */
    public int getX()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("x");
            return Integer.parseInt(buf);
        }
    }

    public void setX(int value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("x", buf);
        }
    }

    public void clearX()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("x");
        }
    }

    public int getY()
    {
        synchronized (getDomLockObject())
        {
            String buf = getElement().getAttribute("y");
            return Integer.parseInt(buf);
        }
    }

    public void setY(int value)
    {
        synchronized (getDomLockObject())
        {
            String buf = String.valueOf(value);
            getElement().setAttribute("y", buf);
        }
    }

    public void clearY()
    {
        synchronized (getDomLockObject())
        {
            getElement().removeAttribute("y");
        }
    }

    /**
     * Wraps the inherited lookup in the DOM lock. The same lock is taken again by the methods
     * below, and Java's re-entrant monitors let them call this while already holding it.
     */
    public Component[] getChildren()
    {
        synchronized (getDomLockObject())
        {
            return super.getChildren();
        }
    }

    public Component getChild(int index) 
    {
        synchronized (getDomLockObject())
        {
            // Indexes straight into the inherited array, so an index outside 0 to length minus 1
            // throws ArrayIndexOutOfBoundsException.
            return super.getChildren()[index];
        }
    }

    public void removeAllChildren()
    {
        synchronized (getDomLockObject())
        {
            // Calls this class's getChildren while already holding the lock, which re-enters the
            // same monitor without blocking. The array is fetched once before any removal.
            Component[] cmps = getChildren();

            // A null children array is treated as having no children to remove.
            if (cmps != null)
            {
                for (int i=0; i < cmps.length; i++)
                    super.remove(cmps[i]);
            }
        }
    }

    public void removeChild(int index)
    {
        synchronized (getDomLockObject())
        {
            // Resolves the index against the current children and then removes that component, so
            // the index refers to positions before the removal.
            super.remove(getChildren()[index]);
        }
    }

    public void addChild(Component child)
    {
        synchronized (getDomLockObject())
        {
            // Delegates to the inherited add under the DOM lock, so it is serialised with the
            // attribute accessors above.
            super.add(child);
        }
    }

    public void removeChild(Component child)
    {
        synchronized (getDomLockObject())
        {
            super.remove(child);
        }
    }

    /**
     * Turns the parameters' "event" value into an EventType and runs the matching branch. Each
     * branch handles its type fully and returns, so only types not listed here reach
     * super.handleEvent. The method itself takes no lock; each listener-list getter locks only
     * while fetching.
     */
    public void handleEvent(Application app, IEventParameters p)
    {
        Object obj = null;
        // The event kind comes from the "event" parameter via EventType.findType, and the chain
        // below compares that result by reference against each constant.
        EventType type = EventType.findType(p.getParameter("event"));

        if (type == EventType.ONACTIVEGAINED)
        {
            Vector listeners = getActiveGainedListeners();
            // With no list for this type, no event object is created. The branch still returns, so
            // the superclass never sees the event.
            if (listeners != null)
            {
                // One event object is built and shared by all listeners in the list, so a change
                // one listener makes to it is visible to the listeners called after it.
                ActiveEvent e = new ActiveEvent(p, app);
                // Listeners are called in the vector's order, one after another on the calling
                // thread.
                for (int i=0; i < listeners.size(); i++)
                {
                    IActiveListener entry = (IActiveListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            // Returning here, even when nothing was dispatched, keeps a handled type from falling
            // through to the superclass as well.
            return;
        }
        else
        if (type == EventType.ONACTIVELOST)
        {
            Vector listeners = getActiveLostListeners();
            if (listeners != null)
            {
                ActiveEvent e = new ActiveEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IActiveListener entry = (IActiveListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONBEFOREACTIVELOST)
        {
            Vector listeners = getBeforeActiveLostListeners();
            if (listeners != null)
            {
                // This branch builds a BeforeActiveLostEvent rather than an ActiveEvent, and the
                // cast below relies on addBeforeActiveLostListener accepting only that interface.
                BeforeActiveLostEvent e = new BeforeActiveLostEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IBeforeActiveLostListener entry = (IBeforeActiveLostListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONCONTEXTMENU)
        {
            Vector listeners = getContextMenuListeners();
            if (listeners != null)
            {
                ContextMenuEvent e = new ContextMenuEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IContextMenuListener entry = (IContextMenuListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONCREATE)
        {
            Vector listeners = getCreateListeners();
            if (listeners != null)
            {
                CreateEvent e = new CreateEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    ICreateListener entry = (ICreateListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONDOUBLECLICK)
        {
            Vector listeners = getDoubleClickListeners();
            if (listeners != null)
            {
                // Double-click reuses the MouseEvent class of the mouse branches; listeners tell
                // it apart only by which list they were registered on.
                MouseEvent e = new MouseEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IMouseListener entry = (IMouseListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONDRAGDROP)
        {
            Vector listeners = getDragDropListeners();
            if (listeners != null)
            {
                // Drag-drop, drag-end and drag-start each build their own event class from the
                // same parameters and application.
                DragDropEvent e = new DragDropEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IDragDropListener entry = (IDragDropListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONDRAGEND)
        {
            Vector listeners = getDragEndListeners();
            if (listeners != null)
            {
                DragEndEvent e = new DragEndEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IDragEndListener entry = (IDragEndListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONDRAGSTART)
        {
            Vector listeners = getDragStartListeners();
            if (listeners != null)
            {
                DragStartEvent e = new DragStartEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IDragStartListener entry = (IDragStartListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONMOUSEDOWN)
        {
            Vector listeners = getMouseDownListeners();
            if (listeners != null)
            {
                // Mouse-down, drag, move, out, over and up branches are alike except for the list
                // they read; each builds a fresh MouseEvent.
                MouseEvent e = new MouseEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IMouseListener entry = (IMouseListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONMOUSEDRAG)
        {
            Vector listeners = getMouseDragListeners();
            if (listeners != null)
            {
                MouseEvent e = new MouseEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IMouseListener entry = (IMouseListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONMOUSEMOVE)
        {
            Vector listeners = getMouseMoveListeners();
            if (listeners != null)
            {
                MouseEvent e = new MouseEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IMouseListener entry = (IMouseListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONMOUSEOUT)
        {
            Vector listeners = getMouseOutListeners();
            if (listeners != null)
            {
                MouseEvent e = new MouseEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IMouseListener entry = (IMouseListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONMOUSEOVER)
        {
            Vector listeners = getMouseOverListeners();
            if (listeners != null)
            {
                MouseEvent e = new MouseEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IMouseListener entry = (IMouseListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        else
        if (type == EventType.ONMOUSEUP)
        {
            Vector listeners = getMouseUpListeners();
            if (listeners != null)
            {
                // Last explicit branch; an event name matching none of the constants above skips
                // every branch.
                MouseEvent e = new MouseEvent(p, app);
                for (int i=0; i < listeners.size(); i++)
                {
                    IMouseListener entry = (IMouseListener) listeners.elementAt(i);
                    entry.processEvent(e);
                }
            }
            return;
        }
        // Reached only when the type matched no branch above, so the superclass handles event
        // kinds this class does not route itself.
        super.handleEvent(app, p);
    }

}
