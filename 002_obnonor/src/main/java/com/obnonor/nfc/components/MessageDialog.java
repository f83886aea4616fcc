/*
 * Wraps one XML element as a message dialog component. Every property lives as a string attribute
 * on that element: setters format values with String.valueOf, and getters parse the text back into
 * a boolean, int, enum-style type, component reference or plain string. Each accessor synchronizes
 * on the object returned by getDomLockObject, so attribute reads and writes from different threads
 * go through that monitor. Listeners are registered per EventType through the inherited
 * addEventListener, and handleEvent later fetches them again by the type named in the incoming
 * parameters and calls each one with a typed event object. Buttons are not kept in a list of their
 * own: they are the Button instances among the children, filtered anew on every call, so the
 * indexes used by getButton and removeButton count buttons only.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.CancelableEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.Event;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.ICancelableEventListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IEventListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.MessageDialogType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own. All state is reached through inherited methods: attributes on the
 * element installed by setElement, and listeners through addEventListener and getEventListeners.
 */
public class MessageDialog extends Component
{
    /**
     * Package-private, so code in this package can wrap an element that already exists instead of
     * creating a new one. That element becomes the backing store for every accessor below.
     */
    MessageDialog(Element elem)
    {
        // This must happen before any accessor runs, because each getter and setter starts from
        // getElement().
        super.setElement(elem);
    }

    /**
     * Creates a fresh element tagged messageDialog and passes it to the package constructor, so
     * both constructors end in the same setElement call.
     */
    public MessageDialog()
    {
        this(Component.createElement("messageDialog"));
    }

    /**
     * Boolean.valueOf returns true only for the text true in any letter case. A null, empty or
     * other value such as yes or 1 reads as false, and every boolean getter in this class follows
     * the same rule.
     */
    public boolean getAutoWrap()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("autoWrap")).booleanValue();
        }
    }

    public void setAutoWrap(boolean val)
    {
        synchronized(getDomLockObject())
        {
            // String.valueOf on a boolean always writes exactly true or false, which the matching
            // getter parses back without loss.
            String val2=String.valueOf(val);
            getElement().setAttribute("autoWrap",val2);
        }
    }

    /**
     * Returns the raw attribute text with no conversion or validation, so whatever colour format
     * was stored comes back unchanged.
     */
    public String getBgColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("bgColor");
        }
    }

    public void setBgColor(String val)
    {
        synchronized(getDomLockObject())
        {
            // For a String argument Java picks String.valueOf(Object), so passing null stores the
            // four-letter text null rather than removing the attribute. Every String setter in
            // this class behaves the same way.
            String val2=String.valueOf(val);
            getElement().setAttribute("bgColor",val2);
        }
    }

    /**
     * Stored and returned as free text, like bgColor; nothing here checks the format.
     */
    public String getBorderColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("borderColor");
        }
    }

    public void setBorderColor(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("borderColor",val2);
        }
    }

    /**
     * Free text as well; no parsing takes place, so no value can make this getter throw.
     */
    public String getBorderCorner()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("borderCorner");
        }
    }

    public void setBorderCorner(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("borderCorner",val2);
        }
    }

    /**
     * findType maps the stored text to a BorderPositionType. What it returns for text it does not
     * recognise is decided inside findType, not here.
     */
    public BorderPositionType getBorderPosition()
    {
        synchronized(getDomLockObject())
        {
            return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
        }
    }

    public void setBorderPosition(BorderPositionType val)
    {
        synchronized(getDomLockObject())
        {
            // String.valueOf calls the type's toString, or writes null for a null argument. The
            // getter reads the value back only as far as findType accepts that same text.
            String val2=String.valueOf(val);
            getElement().setAttribute("borderPosition",val2);
        }
    }

    public BorderStyleType getBorderStyle()
    {
        synchronized(getDomLockObject())
        {
            // Same text-to-type round trip as borderPosition, using BorderStyleType.findType.
            return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
        }
    }

    public void setBorderStyle(BorderStyleType val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("borderStyle",val2);
        }
    }

    /**
     * Unlike width and height, this is read and written as text, so a value with units or decimals
     * is kept as given and no parse can fail.
     */
    public String getBorderWidth()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("borderWidth");
        }
    }

    public void setBorderWidth(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("borderWidth",val2);
        }
    }

    /**
     * Read with the same true-only rule as autoWrap, so an unset attribute means false.
     */
    public boolean getCentered()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("centered")).booleanValue();
        }
    }

    public void setCentered(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("centered",val2);
        }
    }

    /**
     * The attribute is named class, but the accessor needs another name because Object.getClass is
     * final and cannot be replaced by a property getter.
     */
    public String getStyleClass()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("class");
        }
    }

    public void setStyleClass(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("class",val2);
        }
    }

    /**
     * Only the attribute is read. handleEvent dispatches close and closing listeners whatever this
     * flag holds.
     */
    public boolean getClosable()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("closable")).booleanValue();
        }
    }

    public void setClosable(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("closable",val2);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException when the attribute is null, empty, not a whole
     * number (2.5, for example) or outside the int range. The getter succeeds only when the
     * attribute holds a plain integer.
     */
    public int getColumnSpan()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("columnSpan"));
        }
    }

    public void setColumnSpan(int val)
    {
        synchronized(getDomLockObject())
        {
            // Writes decimal digits with a leading minus for negatives, so 3 is stored as 3 and -1
            // as -1, and parseInt reads both back unchanged.
            String val2=String.valueOf(val);
            getElement().setAttribute("columnSpan",val2);
        }
    }

    public CursorType getCursor()
    {
        synchronized(getDomLockObject())
        {
            // Converted through CursorType.findType, the same scheme as the border types.
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }

    public void setCursor(CursorType val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("cursor",val2);
        }
    }

    /**
     * Only stored here. handleEvent dispatches drag start, drag end and drag drop listeners
     * without consulting draggable or droppable.
     */
    public boolean getDraggable()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
        }
    }

    public void setDraggable(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("draggable",val2);
        }
    }

    /**
     * Read with the true-only rule; see draggable for how it relates to event dispatch here.
     */
    public boolean getDroppable()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
        }
    }

    public void setDroppable(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("droppable",val2);
        }
    }

    /**
     * handleEvent does not read this flag either, so listeners registered on this class are called
     * whatever enabled holds.
     */
    public boolean getEnabled()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
        }
    }

    public void setEnabled(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("enabled",val2);
        }
    }

    public int getFlex()
    {
        synchronized(getDomLockObject())
        {
            // Parsed with the same rules as columnSpan, so a blank or fractional flex throws
            // NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("flex"));
        }
    }

    public void setFlex(int val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("flex",val2);
        }
    }

    /**
     * Writing this attribute is all setFocused does. It fires none of the active-gained or
     * active-lost listeners itself.
     */
    public boolean getFocused()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
    }

    public void setFocused(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("focused",val2);
        }
    }

    /**
     * The font flags (antiAlias, bold, italic, underline) are four independent attributes, each
     * read with the true-only boolean rule.
     */
    public boolean getFontAntiAlias()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
    }

    public void setFontAntiAlias(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("fontAntiAlias",val2);
        }
    }

    /**
     * Independent of the other font flags; setting bold leaves italic and underline untouched.
     */
    public boolean getFontBold()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
        }
    }

    public void setFontBold(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("fontBold",val2);
        }
    }

    /**
     * Free text like the other colour attributes; no colour parsing happens here.
     */
    public String getFontColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("fontColor");
        }
    }

    public void setFontColor(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("fontColor",val2);
        }
    }

    public boolean getFontItalic()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
        }
    }

    public void setFontItalic(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("fontItalic",val2);
        }
    }

    /**
     * Returned exactly as stored. No font lookup or fallback is done here.
     */
    public String getFontName()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("fontName");
        }
    }

    public void setFontName(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("fontName",val2);
        }
    }

    /**
     * Parsed as an int, so a stored size such as 12px or 10.5 makes this getter throw
     * NumberFormatException, while 12 returns 12.
     */
    public int getFontSize()
    {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("fontSize"));
        }
    }

    public void setFontSize(int val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("fontSize",val2);
        }
    }

    /**
     * Last of the font flags, read with the same true-only rule.
     */
    public boolean getFontUnderline()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
        }
    }

    public void setFontUnderline(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("fontUnderline",val2);
        }
    }

    /**
     * Shares GridAlignmentType with vAlign, so both axes use the same findType conversion and
     * accept the same values.
     */
    public GridAlignmentType getHAlign()
    {
        synchronized(getDomLockObject())
        {
            return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
        }
    }

    public void setHAlign(GridAlignmentType val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("hAlign",val2);
        }
    }

    public int getHeight()
    {
        synchronized(getDomLockObject())
        {
            // Parsed as an int, unlike borderWidth and margin, which stay text; an empty height
            // throws.
            return Integer.parseInt(getElement().getAttribute("height"));
        }
    }

    public void setHeight(int val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("height",val2);
        }
    }

    /**
     * Paired with vGrabSpace below. The two axes are separate attributes and are never derived
     * from each other.
     */
    public boolean getHGrabSpace()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
        }
    }

    public void setHGrabSpace(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("hGrabSpace",val2);
        }
    }

    /**
     * This is the value setPopup copies, behind a # prefix, when this dialog is passed to another
     * component's setPopup.
     */
    public String getId()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("id");
        }
    }

    public void setId(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("id",val2);
        }
    }

    /**
     * Image attributes are stored as given, with no check here that the referenced image exists.
     */
    public String getImgBackground()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("imgBackground");
        }
    }

    public void setImgBackground(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("imgBackground",val2);
        }
    }

    /**
     * Free text, like imgBackground; the same holds for imgIcon, imgMax, imgMin and imgRestore
     * below.
     */
    public String getImgClose()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("imgClose");
        }
    }

    public void setImgClose(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("imgClose",val2);
        }
    }

    public String getImgIcon()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("imgIcon");
        }
    }

    public void setImgIcon(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("imgIcon",val2);
        }
    }

    public String getImgMax()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("imgMax");
        }
    }

    public void setImgMax(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("imgMax",val2);
        }
    }

    public String getImgMin()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("imgMin");
        }
    }

    public void setImgMin(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("imgMin",val2);
        }
    }

    /**
     * Kept as text like the other image attributes. Whether it is ever shown depends on the
     * minimized and maximized attributes being read elsewhere, not in this class.
     */
    public String getImgRestore()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("imgRestore");
        }
    }

    public void setImgRestore(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("imgRestore",val2);
        }
    }

    /**
     * Text, not an int, so a margin made of several values can be stored without any parse.
     */
    public String getMargin()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("margin");
        }
    }

    public void setMargin(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("margin",val2);
        }
    }

    /**
     * maximizable and maximized are independent attributes. setMaximized does not check
     * maximizable.
     */
    public boolean getMaximizable()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("maximizable")).booleanValue();
        }
    }

    public void setMaximizable(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("maximizable",val2);
        }
    }

    public boolean getMaximized()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("maximized")).booleanValue();
        }
    }

    /**
     * Only writes the attribute. No maximize or maximizing listener is called from here, since
     * dispatch happens only in handleEvent.
     */
    public void setMaximized(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("maximized",val2);
        }
    }

    /**
     * The dialog's body text, stored as given. How it is rendered, plain or rich, is governed by
     * the separate richText attribute.
     */
    public String getMessage()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("message");
        }
    }

    public void setMessage(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("message",val2);
        }
    }

    /**
     * Independent of minimized, like the maximize pair above.
     */
    public boolean getMinimizable()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("minimizable")).booleanValue();
        }
    }

    public void setMinimizable(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("minimizable",val2);
        }
    }

    public boolean getMinimized()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("minimized")).booleanValue();
        }
    }

    /**
     * Only writes the attribute, so the minimize and minimizing listeners are not called from
     * here.
     */
    public void setMinimized(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("minimized",val2);
        }
    }

    /**
     * True-only boolean read; nothing in this class acts on modal beyond storing it.
     */
    public boolean getModal()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("modal")).booleanValue();
        }
    }

    public void setModal(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("modal",val2);
        }
    }

    /**
     * Separate from id. getPopup resolves references through id, not name.
     */
    public String getName()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("name");
        }
    }

    public void setName(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("name",val2);
        }
    }

    /**
     * Returns whatever Vector getEventListeners holds for this type. handleEvent checks the result
     * for null before looping, so a type with no registrations can come back null.
     */
    public Vector getActiveGainedListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Typed to IActiveListener so it matches the cast handleEvent applies for ONACTIVEGAINED.
     * Gained and lost share that interface but are stored under separate event types.
     */
    public void addActiveGainedListener(IActiveListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Removes only from the ONACTIVEGAINED list; the same object registered for active-lost stays
     * registered there.
     */
    public void removeActiveGainedListener(IActiveListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONACTIVEGAINED);
        }
    }

    public Vector getActiveLostListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    /**
     * Because it shares IActiveListener with active-gained, one object can be added to both lists
     * and is then called once per type.
     */
    public void addActiveLostListener(IActiveListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONACTIVELOST);
        }
    }

    public void removeActiveLostListener(IActiveListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONACTIVELOST);
        }
    }

    public Vector getBeforeActiveLostListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Uses its own listener interface and event class, BeforeActiveLostEvent, unlike the gained
     * and lost pair.
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONBEFOREACTIVELOST);
        }
    }

    public void removeBeforeActiveLostListener(IBeforeActiveLostListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONBEFOREACTIVELOST);
        }
    }

    public Vector getCloseListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONCLOSE);
        }
    }

    /**
     * Close takes a plain IEventListener and is dispatched with the base Event. Maximize, minimize
     * and restore follow the same pattern.
     */
    public void addCloseListener(IEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONCLOSE);
        }
    }

    public void removeCloseListener(IEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONCLOSE);
        }
    }

    public Vector getClosingListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONCLOSING);
        }
    }

    /**
     * Closing takes ICancelableEventListener and is dispatched with a CancelableEvent. Maximizing,
     * minimizing and restoring are paired with their completed events in the same way.
     */
    public void addClosingListener(ICancelableEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONCLOSING);
        }
    }

    public void removeClosingListener(ICancelableEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONCLOSING);
        }
    }

    public Vector getContextMenuListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Dispatched as a ContextMenuEvent to IContextMenuListener, the only type in this class using
     * that pair.
     */
    public void addContextMenuListener(IContextMenuListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONCONTEXTMENU);
        }
    }

    public void removeContextMenuListener(IContextMenuListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONCONTEXTMENU);
        }
    }

    public Vector getCreateListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONCREATE);
        }
    }

    /**
     * handleEvent builds a CreateEvent for these listeners from the same parms as every other
     * type.
     */
    public void addCreateListener(ICreateListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONCREATE);
        }
    }

    public void removeCreateListener(ICreateListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONCREATE);
        }
    }

    public Vector getDoubleClickListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Double click uses IMouseListener and MouseEvent, the same pair as the six mouse branches
     * (down, drag, move, out, over and up) further below.
     */
    public void addDoubleClickListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONDOUBLECLICK);
        }
    }

    public void removeDoubleClickListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONDOUBLECLICK);
        }
    }

    public Vector getDragDropListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }

    /**
     * The drag events use three distinct listener interfaces: IDragDropListener, IDragEndListener
     * and IDragStartListener, matching the three casts in handleEvent.
     */
    public void addDragDropListener(IDragDropListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONDRAGDROP);
        }
    }

    public void removeDragDropListener(IDragDropListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONDRAGDROP);
        }
    }

    public Vector getDragEndListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }

    public void addDragEndListener(IDragEndListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONDRAGEND);
        }
    }

    public void removeDragEndListener(IDragEndListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONDRAGEND);
        }
    }

    public Vector getDragStartListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }

    /**
     * Registration does not depend on the draggable attribute; listeners are stored either way.
     */
    public void addDragStartListener(IDragStartListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONDRAGSTART);
        }
    }

    public void removeDragStartListener(IDragStartListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONDRAGSTART);
        }
    }

    public Vector getMaximizeListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMAXIMIZE);
        }
    }

    /**
     * Completed maximize, called with a plain Event; pairs with the cancelable maximizing list
     * below.
     */
    public void addMaximizeListener(IEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONMAXIMIZE);
        }
    }

    public void removeMaximizeListener(IEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONMAXIMIZE);
        }
    }

    public Vector getMaximizingListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMAXIMIZING);
        }
    }

    /**
     * Listeners here receive one shared CancelableEvent per dispatch; see handleEvent.
     */
    public void addMaximizingListener(ICancelableEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONMAXIMIZING);
        }
    }

    public void removeMaximizingListener(ICancelableEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONMAXIMIZING);
        }
    }

    public Vector getMinimizeListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMINIMIZE);
        }
    }

    /**
     * Same plain-event pattern as close and maximize.
     */
    public void addMinimizeListener(IEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONMINIMIZE);
        }
    }

    public void removeMinimizeListener(IEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONMINIMIZE);
        }
    }

    public Vector getMinimizingListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMINIMIZING);
        }
    }

    /**
     * Same cancelable pattern as closing and maximizing.
     */
    public void addMinimizingListener(ICancelableEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONMINIMIZING);
        }
    }

    public void removeMinimizingListener(ICancelableEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONMINIMIZING);
        }
    }

    public Vector getMouseDownListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    /**
     * The mouse lists are separate per type, so a listener added here is not called for mouse up
     * or mouse move unless it is added to those lists too.
     */
    public void addMouseDownListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONMOUSEDOWN);
        }
    }

    public void removeMouseDownListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONMOUSEDOWN);
        }
    }

    public Vector getMouseDragListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Kept apart from the drag start, drag end and drag drop lists, which use their own
     * interfaces.
     */
    public void addMouseDragListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONMOUSEDRAG);
        }
    }

    public void removeMouseDragListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONMOUSEDRAG);
        }
    }

    public Vector getMouseMoveListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Move, out and over each have their own EventType and list, though all three share
     * IMouseListener.
     */
    public void addMouseMoveListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONMOUSEMOVE);
        }
    }

    public void removeMouseMoveListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONMOUSEMOVE);
        }
    }

    public Vector getMouseOutListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    public void addMouseOutListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONMOUSEOUT);
        }
    }

    public void removeMouseOutListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONMOUSEOUT);
        }
    }

    public Vector getMouseOverListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    public void addMouseOverListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONMOUSEOVER);
        }
    }

    public void removeMouseOverListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONMOUSEOVER);
        }
    }

    public Vector getMouseUpListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    /**
     * Last of the mouse lists; dispatched in handleEvent exactly like mouse down.
     */
    public void addMouseUpListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONMOUSEUP);
        }
    }

    public void removeMouseUpListener(IMouseListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONMOUSEUP);
        }
    }

    public Vector getRestoreListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONRESTORE);
        }
    }

    /**
     * Completed restore, called with a plain Event.
     */
    public void addRestoreListener(IEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONRESTORE);
        }
    }

    public void removeRestoreListener(IEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONRESTORE);
        }
    }

    public Vector getRestoringListeners()
    {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONRESTORING);
        }
    }

    /**
     * Cancelable restore, called with a shared CancelableEvent like closing.
     */
    public void addRestoringListener(ICancelableEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            addEventListener(objValue,EventType.ONRESTORING);
        }
    }

    public void removeRestoringListener(ICancelableEventListener objValue)
    {
        synchronized(getDomLockObject())
        {
            removeEventListener(objValue,EventType.ONRESTORING);
        }
    }

    /**
     * The attribute holds a # followed by a component id, as setPopup writes it. For #menu1 the
     * lookup is findComponent("menu1").
     */
    public Component getPopup()
    {
        synchronized(getDomLockObject())
        {
            String val=getElement().getAttribute("popup");
            // length()>1 ensures at least one character remains after the prefix is dropped, so
            // null, empty or a lone # all return null. substring(1) drops the first character
            // without checking that it is #.
            if (val!=null && val.length()>1)
            {
                return findComponent(val.substring(1));
            }
            return null;
        }
    }

    public void setPopup(Component objValue)
    {
        synchronized(getDomLockObject())
        {
            // getId is called on objValue, so a null argument throws NullPointerException rather
            // than clearing the attribute. A component whose id is null produces #null. The id is
            // copied at call time, so renaming that component later leaves this text unchanged.
            String val2="#"+objValue.getId();
            getElement().setAttribute("popup",val2);
        }
    }

    /**
     * A separate attribute from popup. Setting it does not check that a popup reference is stored.
     */
    public boolean getPopupVisible()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }

    public void setPopupVisible(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("popupVisible",val2);
        }
    }

    /**
     * True-only boolean read; nothing here restricts width or height when it is false.
     */
    public boolean getResizable()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("resizable")).booleanValue();
        }
    }

    public void setResizable(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("resizable",val2);
        }
    }

    /**
     * Boolean attribute beside message; the message text itself is stored the same way either way.
     */
    public boolean getRichText()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("richText")).booleanValue();
        }
    }

    public void setRichText(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("richText",val2);
        }
    }

    public int getRowSpan()
    {
        synchronized(getDomLockObject())
        {
            // Parsed with the same rules as columnSpan, so a blank rowSpan throws
            // NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("rowSpan"));
        }
    }

    public void setRowSpan(int val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("rowSpan",val2);
        }
    }

    /**
     * True-only read; the title, titleBgColor and titleFontColor attributes are kept whatever this
     * flag holds.
     */
    public boolean getShowTitleBar()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("showTitleBar")).booleanValue();
        }
    }

    public void setShowTitleBar(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("showTitleBar",val2);
        }
    }

    /**
     * Kept as text, not parsed, so any value is accepted and returned exactly as stored.
     */
    public String getTabOrder()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("tabOrder");
        }
    }

    public void setTabOrder(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("tabOrder",val2);
        }
    }

    /**
     * Free text, stored through the shared String setter rule, so null becomes the text null.
     */
    public String getTitle()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("title");
        }
    }

    public void setTitle(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("title",val2);
        }
    }

    /**
     * Title bar colours are separate attributes from bgColor and fontColor and never fall back to
     * them here.
     */
    public String getTitleBgColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("titleBgColor");
        }
    }

    public void setTitleBgColor(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("titleBgColor",val2);
        }
    }

    public String getTitleFontColor()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("titleFontColor");
        }
    }

    public void setTitleFontColor(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("titleFontColor",val2);
        }
    }

    /**
     * Free text, stored as given.
     */
    public String getTooltip()
    {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("tooltip");
        }
    }

    public void setTooltip(String val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("tooltip",val2);
        }
    }

    /**
     * Converted through MessageDialogType.findType, the same text-to-type scheme as the border and
     * cursor types.
     */
    public MessageDialogType getType()
    {
        synchronized(getDomLockObject())
        {
            return MessageDialogType.findType(getElement().getAttribute("type"));
        }
    }

    public void setType(MessageDialogType val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("type",val2);
        }
    }

    /**
     * Same GridAlignmentType conversion as hAlign.
     */
    public GridAlignmentType getVAlign()
    {
        synchronized(getDomLockObject())
        {
            return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
        }
    }

    public void setVAlign(GridAlignmentType val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("vAlign",val2);
        }
    }

    /**
     * Vertical counterpart of hGrabSpace, read with the true-only rule.
     */
    public boolean getVGrabSpace()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
        }
    }

    public void setVGrabSpace(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("vGrabSpace",val2);
        }
    }

    /**
     * setVisible only writes the attribute and fires none of the listeners registered on this
     * class.
     */
    public boolean getVisible()
    {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }

    public void setVisible(boolean val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("visible",val2);
        }
    }

    public int getWidth()
    {
        synchronized(getDomLockObject())
        {
            // Parsed as an int like height. The x and y getters below throw NumberFormatException
            // in the same cases.
            return Integer.parseInt(getElement().getAttribute("width"));
        }
    }

    public void setWidth(int val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("width",val2);
        }
    }

    public int getX()
    {
        synchronized(getDomLockObject())
        {
            // Position is stored as two separate int attributes; setting x leaves y untouched.
            return Integer.parseInt(getElement().getAttribute("x"));
        }
    }

    public void setX(int val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("x",val2);
        }
    }

    public int getY()
    {
        synchronized(getDomLockObject())
        {
            // Same parse rules as x; an empty or non-integer y makes this throw.
            return Integer.parseInt(getElement().getAttribute("y"));
        }
    }

    public void setY(int val)
    {
        synchronized(getDomLockObject())
        {
            String val2=String.valueOf(val);
            getElement().setAttribute("y",val2);
        }
    }



    /**
     * Walks getChildren in order and keeps only Button instances, so children Label, Button A,
     * Label, Button B give [A, B]. The result is null, not an empty array, when there are no
     * children or none is a Button, and each call builds a new array.
     */
    public Button[] getButtons()
    {
        synchronized(getDomLockObject())
        {
            Component[] childrens = getChildren();
            Button[] result=null;
            // A null child array is treated the same as having no buttons.
            if (childrens!=null)
            {
                // The match count is unknown until the scan ends, so matches are gathered in a
                // Vector first and then copied into an exactly sized array.
                Vector vect=new Vector();
                for (int i=0;i<childrens.length;i++)
                {
                    if (childrens[i] instanceof Button){vect.addElement(childrens[i]);}
                }
                // Leaving result null when nothing matched is why callers see null instead of a
                // zero-length array.
                if (vect.size()>0)
                {
                    result=new Button[vect.size()];
                    for (int i=0;i<result.length;i++)
                    {
                        result[i]=(Button)vect.elementAt(i);
                    }
                }
            }

            return result;
        }
    }


    /**
     * pos indexes the Button-only array, so with children Label, A, B, pos 1 returns B. With no
     * buttons getButtons returns null and this throws NullPointerException; pos outside 0 to
     * count-1 throws ArrayIndexOutOfBoundsException. The nested lock inside getButtons is allowed
     * because Java monitors are reentrant.
     */
    public Button getButton(int pos)
    {
        synchronized(getDomLockObject())
        {
            return getButtons()[pos];
        }
    }

    public void removeAllButtons()
    {
        synchronized(getDomLockObject())
        {
            // Snapshots the buttons before removing any, so removals do not shift the positions
            // being walked. Children that are not Buttons stay attached.
            Button[] childrens = getButtons();
           // With no buttons getButtons returns null, and this guard turns the whole call into a
           // no-op.
           if (childrens!=null)
           {
                for (int i=0;i<childrens.length;i++)
                {
                    super.remove(childrens[i]);
                }
            }
        }
    }

    /**
     * pos counts buttons only, as in getButton, and fails the same ways when there are no buttons
     * or the index is out of range.
     */
    public void removeButton(int pos)
    {
        synchronized(getDomLockObject())
        {
            super.remove(getButtons()[pos]);
        }
    }


    /**
     * Goes through the base Component add. Because getButtons reads children in order, the new
     * button's index depends on where it sits among all children, not just among buttons.
     */
    public void addButton(Button component)
    {
        synchronized(getDomLockObject())
        {
            super.add(component);
        }
    }

    /**
     * Delegates to the base remove; what happens for a button that is not a child is decided
     * there.
     */
    public void removeButton(Button component)
    {
        synchronized(getDomLockObject())
        {
            super.remove(component);
        }
    }


    /**
     * Reads the event parameter, maps it with EventType.findType and compares by reference against
     * each constant, so at most one branch runs. For the matched type it fetches that type's
     * listener Vector, builds one event object from parms and application, and passes that same
     * object to each listener in Vector index order. No lock is held around the loops, only while
     * each listener Vector is fetched.
     */
    public void handleEvent(Application application,IEventParameters parms)
    {
        // Every branch that dispatches assigns list before reading it; the null start keeps the
        // variable definitely assigned.
        Vector list=null;
        EventType typ=EventType.findType(parms.getParameter("event"));
        if(typ==EventType.ONACTIVEGAINED)
        {
            list=getActiveGainedListeners();
            if(list!=null)
            {
                // Built only when the Vector is not null, and shared by every listener in it.
                ActiveEvent evt=new ActiveEvent(parms,application);
                    // Listeners run synchronously in index order. An exception from one propagates
                    // out of handleEvent and skips the listeners after it, and the same holds in
                    // every branch below.
                    for(int i=0;i<list.size();i++)
                    {
                        ((IActiveListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONACTIVELOST)
        {
            list=getActiveLostListeners();
            if(list!=null)
            {
                // Gained and lost both build an ActiveEvent and cast to IActiveListener; only the
                // Vector they read differs.
                ActiveEvent evt=new ActiveEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IActiveListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONBEFOREACTIVELOST)
        {
            list=getBeforeActiveLostListeners();
            if(list!=null)
            {
                // Uses BeforeActiveLostEvent, matching the listener type accepted by
                // addBeforeActiveLostListener.
                BeforeActiveLostEvent evt=new BeforeActiveLostEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IBeforeActiveLostListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONCLOSE)
        {
            list=getCloseListeners();
            if(list!=null)
            {
                // Close builds the base Event, matching the IEventListener that addCloseListener
                // accepts.
                Event evt=new Event(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IEventListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONCLOSING)
        {
            list=getClosingListeners();
            if(list!=null)
            {
                // One CancelableEvent goes to each closing listener in turn, so any state one
                // listener sets on it is what the next one sees. This method never reads the event
                // back after the loop.
                CancelableEvent evt=new CancelableEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((ICancelableEventListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONCONTEXTMENU)
        {
            list=getContextMenuListeners();
            if(list!=null)
            {
                // The only branch that builds a ContextMenuEvent.
                ContextMenuEvent evt=new ContextMenuEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IContextMenuListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONCREATE)
        {
            list=getCreateListeners();
            if(list!=null)
            {
                // A CreateEvent is built from the same parms as every other branch; only the event
                // class differs.
                CreateEvent evt=new CreateEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((ICreateListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONDOUBLECLICK)
        {
            list=getDoubleClickListeners();
            if(list!=null)
            {
                // Double click shares MouseEvent and the IMouseListener cast with the six mouse
                // branches below.
                MouseEvent evt=new MouseEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IMouseListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONDRAGDROP)
        {
            list=getDragDropListeners();
            if(list!=null)
            {
                // Each drag branch builds its own event class and casts to the interface its add
                // method accepts; the draggable and droppable attributes are not consulted.
                DragDropEvent evt=new DragDropEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IDragDropListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONDRAGEND)
        {
            list=getDragEndListeners();
            if(list!=null)
            {
                // Drag end uses DragEndEvent and IDragEndListener, the pairing addDragEndListener
                // enforces.
                DragEndEvent evt=new DragEndEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IDragEndListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONDRAGSTART)
        {
            list=getDragStartListeners();
            if(list!=null)
            {
                // Drag start uses DragStartEvent and IDragStartListener, the pairing
                // addDragStartListener enforces.
                DragStartEvent evt=new DragStartEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IDragStartListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONMAXIMIZE)
        {
            list=getMaximizeListeners();
            if(list!=null)
            {
                // Maximize uses the plain Event, like close; nothing checks maximizable before
                // dispatching.
                Event evt=new Event(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IEventListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONMAXIMIZING)
        {
            list=getMaximizingListeners();
            if(list!=null)
            {
                // A shared CancelableEvent again, as in closing; its state after the loop is not
                // inspected here.
                CancelableEvent evt=new CancelableEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((ICancelableEventListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONMINIMIZE)
        {
            list=getMinimizeListeners();
            if(list!=null)
            {
                // Minimize uses the plain Event and ignores the minimizable attribute.
                Event evt=new Event(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IEventListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONMINIMIZING)
        {
            list=getMinimizingListeners();
            if(list!=null)
            {
                // Shared CancelableEvent for the minimizing listeners, as in closing.
                CancelableEvent evt=new CancelableEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((ICancelableEventListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONMOUSEDOWN)
        {
            list=getMouseDownListeners();
            if(list!=null)
            {
                // Each mouse branch builds a fresh MouseEvent from parms, so listeners of
                // different mouse types never share an instance.
                MouseEvent evt=new MouseEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IMouseListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONMOUSEDRAG)
        {
            list=getMouseDragListeners();
            if(list!=null)
            {
                // Mouse drag is kept apart from the drag start and drag end branches; a single
                // event type in parms reaches only one of them.
                MouseEvent evt=new MouseEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IMouseListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONMOUSEMOVE)
        {
            list=getMouseMoveListeners();
            if(list!=null)
            {
                // Same MouseEvent pattern, for the mouse move list.
                MouseEvent evt=new MouseEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IMouseListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONMOUSEOUT)
        {
            list=getMouseOutListeners();
            if(list!=null)
            {
                // Same MouseEvent pattern, for the mouse out list.
                MouseEvent evt=new MouseEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IMouseListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONMOUSEOVER)
        {
            list=getMouseOverListeners();
            if(list!=null)
            {
                // Same MouseEvent pattern, for the mouse over list.
                MouseEvent evt=new MouseEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IMouseListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONMOUSEUP)
        {
            list=getMouseUpListeners();
            if(list!=null)
            {
                // Last mouse branch, for the mouse up list.
                MouseEvent evt=new MouseEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IMouseListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONRESTORE)
        {
            list=getRestoreListeners();
            if(list!=null)
            {
                // Restore uses the plain Event, like close, maximize and minimize.
                Event evt=new Event(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((IEventListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else if(typ==EventType.ONRESTORING)
        {
            list=getRestoringListeners();
            if(list!=null)
            {
                // Shared CancelableEvent for the restoring listeners, matching
                // addRestoringListener.
                CancelableEvent evt=new CancelableEvent(parms,application);
                    for(int i=0;i<list.size();i++)
                    {
                        ((ICancelableEventListener)list.elementAt(i)).processEvent(evt);
                    }
            }
        }
        else
        {
            // Any event type without a branch above is passed to the base Component, so its own
            // handling applies.
            super.handleEvent(application,parms);
        }
    }
}
