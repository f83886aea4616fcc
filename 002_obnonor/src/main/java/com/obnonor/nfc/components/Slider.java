/*
 * Exposes a slider component whose whole state lives as string attributes on one XML element, so
 * each typed property is converted to and from text on every access rather than kept in fields.
 * Getters read an attribute and parse it into an int, boolean or enum value; setters turn the
 * argument into text with String.valueOf and write it back. Each accessor and listener method
 * holds the lock from getDomLockObject while it touches the element or a listener list.
 * handleEvent matches the incoming event name, wraps the parameters in a typed event object and
 * passes it to the listeners of that type, leaving other types to Component.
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
import com.obnonor.nfc.events.ScrollStateChangeEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.IScrollStateChangeListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.OrientationType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Slider declares no fields of its own, so the element set in the constructor and the listener
 * lists reached through Component's methods are the only state; a getter therefore reflects any
 * attribute change made to the same element elsewhere.
 */
public class Slider extends Component {

    /**
     * Wraps an element that already exists instead of creating one; being package-private, only
     * code in this package can bind a Slider to a given element.
     */
    Slider(Element ele) {
        // The element has to be in place before any accessor runs, because every getter and setter
        // below goes through getElement().
        super.setElement(ele);

    }

    /**
     * Creates a fresh element named "slider" through Component.createElement and hands it to the
     * wrapping constructor, so both construction paths end in setElement.
     */
    public Slider() {
        this(Component.createElement("slider"));
    }

    /**
     * Returns the attribute text with no parsing, so whatever setBgColor stored comes back
     * unchanged, including the text "null" if null was passed in.
     */
    public String getBgColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("bgColor");
        }
    }

    /**
     * String.valueOf returns a String argument as is, except that null becomes the four-letter
     * text "null", which is then stored like any colour value.
     */
    public void setBgColor(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("bgColor", value);
        }
    }

    /**
     * Plain text read; no colour format is checked on the way in or out.
     */
    public String getBorderColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderColor");
        }
    }

    /**
     * Any string is accepted and written verbatim; a null argument is stored as "null".
     */
    public void setBorderColor(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("borderColor", value);
        }
    }

    /**
     * Read as stored text without conversion, the same as the other String-typed attributes.
     */
    public String getBorderCorner() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderCorner");
        }
    }

    public void setBorderCorner(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("borderCorner", value);
        }
    }

    /**
     * Turns the stored text back into a BorderPositionType through findType; a round trip with
     * setBorderPosition works only if findType accepts the text that String.valueOf produced from
     * the constant.
     */
    public BorderPositionType getBorderPosition() {
        synchronized (getDomLockObject()) {
            return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
        }
    }

    /**
     * String.valueOf on an enum constant yields its toString text, and on null yields "null"; what
     * findType later returns for "null" is decided in BorderPositionType.
     */
    public void setBorderPosition(BorderPositionType bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("borderPosition", value);
        }
    }

    /**
     * Same text-to-enum lookup as getBorderPosition, using BorderStyleType.findType.
     */
    public BorderStyleType getBorderStyle() {
        synchronized (getDomLockObject()) {
            return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
        }
    }

    /**
     * Stores the constant's String.valueOf text, which getBorderStyle later maps back through
     * findType.
     */
    public void setBorderStyle(BorderStyleType bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("borderStyle", value);
        }
    }

    /**
     * Typed as String, unlike width and height, so the value is returned unparsed and cannot throw
     * on non-numeric text such as a unit suffix.
     */
    public String getBorderWidth() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderWidth");
        }
    }

    /**
     * Written verbatim with no numeric check.
     */
    public void setBorderWidth(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("borderWidth", value);
        }
    }

    /**
     * The Java property is styleClass but the attribute read and written is named "class".
     */
    public String getStyleClass() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("class");
        }
    }

    /**
     * Writes the "class" attribute; null is stored as "null".
     */
    public void setStyleClass(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("class", value);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException unless the stored text is a plain decimal
     * integer: "2" reads back as 2, while "2px", empty text or null all throw.
     */
    public int getColumnSpan() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("columnSpan"));
        }
    }

    /**
     * Stored as decimal text, e.g. 3 becomes "3"; zero and negative spans are written too, since
     * nothing here checks the range.
     */
    public void setColumnSpan(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("columnSpan", value);
        }
    }

    /**
     * Maps the stored text back to a CursorType with findType, mirroring setCursor.
     */
    public CursorType getCursor() {
        synchronized (getDomLockObject()) {
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }

    /**
     * The constant is stored by its String.valueOf text; null becomes "null".
     */
    public void setCursor(CursorType bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("cursor", value);
        }
    }

    /**
     * Boolean.valueOf yields true only for "true" in any letter case; "yes", "1", empty text or
     * null all read as false.
     */
    public boolean getDraggable() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
        }
    }

    /**
     * Writes exactly "true" or "false", which getDraggable reads back without loss.
     */
    public void setDraggable(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("draggable", value);
        }
    }

    /**
     * Same boolean rule as getDraggable: anything but a case-insensitive "true" counts as false.
     */
    public boolean getDroppable() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
        }
    }

    /**
     * Writes "true" or "false" into the "droppable" attribute.
     */
    public void setDroppable(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("droppable", value);
        }
    }

    /**
     * If the attribute holds anything other than a case-insensitive "true", including null, this
     * reports the slider as disabled.
     */
    public boolean getEnabled() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
        }
    }

    /**
     * Only the attribute changes; this method dispatches no event and notifies no listener.
     */
    public void setEnabled(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("enabled", value);
        }
    }

    /**
     * Parsed with Integer.parseInt, so the stored text must be a decimal integer or
     * NumberFormatException is thrown.
     */
    public int getFlex() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("flex"));
        }
    }

    /**
     * Stored as decimal text; no range is enforced.
     */
    public void setFlex(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("flex", value);
        }
    }

    /**
     * Reads the attribute only; it reports whatever was last written, not a focus state tracked
     * elsewhere in this class.
     */
    public boolean getFocused() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
    }

    /**
     * Writing "true" here does not run the ONACTIVEGAINED listeners; those fire only when
     * handleEvent receives that event.
     */
    public void setFocused(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("focused", value);
        }
    }

    /**
     * Boolean attribute read with the same case-insensitive "true" rule as the other flags.
     */
    public boolean getFontAntiAlias() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
    }

    /**
     * Stores "true" or "false".
     */
    public void setFontAntiAlias(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("fontAntiAlias", value);
        }
    }

    /**
     * Anything other than "true" in any case reads as not bold.
     */
    public boolean getFontBold() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
        }
    }

    /**
     * Stores "true" or "false" in "fontBold".
     */
    public void setFontBold(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("fontBold", value);
        }
    }

    /**
     * Colour text returned as stored.
     */
    public String getFontColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("fontColor");
        }
    }

    /**
     * Stored verbatim; null becomes "null".
     */
    public void setFontColor(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("fontColor", value);
        }
    }

    /**
     * Boolean read; absent or unexpected text gives false.
     */
    public boolean getFontItalic() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
        }
    }

    /**
     * Stores "true" or "false" in "fontItalic".
     */
    public void setFontItalic(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("fontItalic", value);
        }
    }

    /**
     * Font name returned as the raw attribute text.
     */
    public String getFontName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("fontName");
        }
    }

    /**
     * Written verbatim; no check that the name is known.
     */
    public void setFontName(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("fontName", value);
        }
    }

    /**
     * Integer.parseInt on the stored text: "12" gives 12, while text such as "12pt" throws
     * NumberFormatException.
     */
    public int getFontSize() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("fontSize"));
        }
    }

    /**
     * Stored as decimal text; zero or negative sizes are accepted here.
     */
    public void setFontSize(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("fontSize", value);
        }
    }

    /**
     * Boolean read; false unless the text is a case-insensitive "true".
     */
    public boolean getFontUnderline() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
        }
    }

    /**
     * Stores "true" or "false" in "fontUnderline".
     */
    public void setFontUnderline(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("fontUnderline", value);
        }
    }

    /**
     * Horizontal alignment shares GridAlignmentType with getVAlign, each mapped from its own
     * attribute through findType.
     */
    public GridAlignmentType getHAlign() {
        synchronized (getDomLockObject()) {
            return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
        }
    }

    /**
     * Stores the constant's String.valueOf text in "hAlign"; null becomes "null".
     */
    public void setHAlign(GridAlignmentType bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("hAlign", value);
        }
    }

    /**
     * NumberFormatException unless the stored text is a decimal integer such as "40".
     */
    public int getHeight() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("height"));
        }
    }

    /**
     * Stored as decimal text with no lower bound, so 0 or negative heights are written as given.
     */
    public void setHeight(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("height", value);
        }
    }

    /**
     * Boolean read with the same rule as the other flags.
     */
    public boolean getHGrabSpace() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
        }
    }

    /**
     * Stores "true" or "false" in "hGrabSpace".
     */
    public void setHGrabSpace(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("hGrabSpace", value);
        }
    }

    /**
     * setPopup on another component copies this id at call time behind a "#", so changing the id
     * afterwards leaves that stored reference naming the old id.
     */
    public String getId() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("id");
        }
    }

    /**
     * A null argument stores the text "null" as the id, which getPopup elsewhere would then look
     * up as "null".
     */
    public void setId(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("id", value);
        }
    }

    /**
     * Background image reference returned as stored text.
     */
    public String getImgBackground() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("imgBackground");
        }
    }

    /**
     * Written verbatim; nothing here checks that the image exists.
     */
    public void setImgBackground(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("imgBackground", value);
        }
    }

    /**
     * Kept as unparsed text, so any format is returned as written.
     */
    public String getMargin() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("margin");
        }
    }

    /**
     * Stored verbatim in "margin".
     */
    public void setMargin(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("margin", value);
        }
    }

    /**
     * Name returned as raw attribute text.
     */
    public String getName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("name");
        }
    }

    /**
     * Stored verbatim; null becomes "null".
     */
    public void setName(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("name", value);
        }
    }

    /**
     * Returns the list Component keeps under ONACTIVEGAINED; handleEvent treats a null result as
     * having no listeners to call.
     */
    public Vector getActiveGainedListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    /**
     * The parameter type IActiveListener matches the cast handleEvent applies to every entry of
     * this list, which is why each add method is typed to its event.
     */
    public void addActiveGainedListener(IActiveListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Removes from the ONACTIVEGAINED list only; the same listener stays registered under any
     * other type it was added to.
     */
    public void removeActiveGainedListener(IActiveListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Listeners for ONACTIVELOST, read through the same lock as the attributes.
     */
    public Vector getActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    /**
     * Takes the same IActiveListener type as the gained list, since handleEvent gives both an
     * ActiveEvent; one object can be added to both lists.
     */
    public void addActiveLostListener(IActiveListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONACTIVELOST);
        }
    }

    /**
     * Affects only the ONACTIVELOST list.
     */
    public void removeActiveLostListener(IActiveListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONACTIVELOST);
        }
    }

    /**
     * List keyed by ONBEFOREACTIVELOST, whose entries handleEvent casts to
     * IBeforeActiveLostListener.
     */
    public Vector getBeforeActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Registers for the event that receives a BeforeActiveLostEvent in handleEvent, separate from
     * the ONACTIVELOST list.
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Removes from the ONBEFOREACTIVELOST list only.
     */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * List keyed by ONCONTEXTMENU, read under the DOM lock.
     */
    public Vector getContextMenuListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Entries must be IContextMenuListener because handleEvent casts each one to that type.
     */
    public void addContextMenuListener(IContextMenuListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Removes from the ONCONTEXTMENU list.
     */
    public void removeContextMenuListener(IContextMenuListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * List keyed by ONCREATE.
     */
    public Vector getCreateListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCREATE);
        }
    }

    /**
     * Registers for ONCREATE; handleEvent wraps the parameters in a CreateEvent for these
     * listeners.
     */
    public void addCreateListener(ICreateListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONCREATE);
        }
    }

    /**
     * Removes from the ONCREATE list.
     */
    public void removeCreateListener(ICreateListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONCREATE);
        }
    }

    /**
     * Double-click shares IMouseListener with the down, up, move, drag, over and out lists, but
     * each list is keyed by its own EventType.
     */
    public Vector getDoubleClickListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Adding here does not register the listener for any other mouse event.
     */
    public void addDoubleClickListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Removes from the ONDOUBLECLICK list only.
     */
    public void removeDoubleClickListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * List keyed by ONDRAGDROP.
     */
    public Vector getDragDropListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }

    /**
     * Entries are cast to IDragDropListener and receive a DragDropEvent.
     */
    public void addDragDropListener(IDragDropListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONDRAGDROP);
        }
    }

    /**
     * Removes from the ONDRAGDROP list.
     */
    public void removeDragDropListener(IDragDropListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONDRAGDROP);
        }
    }

    /**
     * List keyed by ONDRAGEND.
     */
    public Vector getDragEndListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }

    /**
     * Entries are cast to IDragEndListener and receive a DragEndEvent.
     */
    public void addDragEndListener(IDragEndListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONDRAGEND);
        }
    }

    /**
     * Removes from the ONDRAGEND list.
     */
    public void removeDragEndListener(IDragEndListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONDRAGEND);
        }
    }

    /**
     * List keyed by ONDRAGSTART.
     */
    public Vector getDragStartListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }

    /**
     * Entries are cast to IDragStartListener and receive a DragStartEvent.
     */
    public void addDragStartListener(IDragStartListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONDRAGSTART);
        }
    }

    /**
     * Removes from the ONDRAGSTART list.
     */
    public void removeDragStartListener(IDragStartListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONDRAGSTART);
        }
    }

    /**
     * List keyed by ONMOUSEDOWN.
     */
    public Vector getMouseDownListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Receives a MouseEvent built from the same parameters that arrived in handleEvent.
     */
    public void addMouseDownListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Removes from the ONMOUSEDOWN list.
     */
    public void removeMouseDownListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONMOUSEDOWN);
        }
    }

    /**
     * List keyed by ONMOUSEDRAG, separate from the drag-and-drop lists above.
     */
    public Vector getMouseDragListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Registers an IMouseListener for ONMOUSEDRAG.
     */
    public void addMouseDragListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Removes from the ONMOUSEDRAG list.
     */
    public void removeMouseDragListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONMOUSEDRAG);
        }
    }

    /**
     * List keyed by ONMOUSEMOVE.
     */
    public Vector getMouseMoveListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Registers an IMouseListener for ONMOUSEMOVE.
     */
    public void addMouseMoveListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Removes from the ONMOUSEMOVE list.
     */
    public void removeMouseMoveListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONMOUSEMOVE);
        }
    }

    /**
     * List keyed by ONMOUSEOUT.
     */
    public Vector getMouseOutListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    /**
     * Registers an IMouseListener for ONMOUSEOUT.
     */
    public void addMouseOutListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONMOUSEOUT);
        }
    }

    /**
     * Removes from the ONMOUSEOUT list.
     */
    public void removeMouseOutListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONMOUSEOUT);
        }
    }

    /**
     * List keyed by ONMOUSEOVER.
     */
    public Vector getMouseOverListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    /**
     * Registers an IMouseListener for ONMOUSEOVER.
     */
    public void addMouseOverListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONMOUSEOVER);
        }
    }

    /**
     * Removes from the ONMOUSEOVER list.
     */
    public void removeMouseOverListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONMOUSEOVER);
        }
    }

    /**
     * List keyed by ONMOUSEUP.
     */
    public Vector getMouseUpListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    /**
     * Registers an IMouseListener for ONMOUSEUP.
     */
    public void addMouseUpListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONMOUSEUP);
        }
    }

    /**
     * Removes from the ONMOUSEUP list.
     */
    public void removeMouseUpListener(IMouseListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONMOUSEUP);
        }
    }

    /**
     * Position change and select both take IScrollStateChangeListener and both receive a
     * ScrollStateChangeEvent in handleEvent, but they are kept in separate lists.
     */
    public Vector getPositionChangeListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONPOSITIONCHANGE);
        }
    }

    /**
     * Registers under ONPOSITIONCHANGE only; the listener is not added to the select list.
     */
    public void addPositionChangeListener(IScrollStateChangeListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONPOSITIONCHANGE);
        }
    }

    /**
     * Removes from the ONPOSITIONCHANGE list.
     */
    public void removePositionChangeListener(IScrollStateChangeListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONPOSITIONCHANGE);
        }
    }

    /**
     * List keyed by ONSELECT.
     */
    public Vector getSelectListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONSELECT);
        }
    }

    /**
     * Typed as IScrollStateChangeListener because handleEvent casts ONSELECT entries to that
     * interface.
     */
    public void addSelectListener(IScrollStateChangeListener bValue) {
        synchronized (getDomLockObject()) {
            addEventListener(bValue, EventType.ONSELECT);
        }
    }

    /**
     * Removes from the ONSELECT list.
     */
    public void removeSelectListener(IScrollStateChangeListener bValue) {
        synchronized (getDomLockObject()) {
            removeEventListener(bValue, EventType.ONSELECT);
        }
    }

    /**
     * Maps the stored text back to an OrientationType through findType.
     */
    public OrientationType getOrientation() {
        synchronized (getDomLockObject()) {
            return OrientationType.findType(getElement().getAttribute("orientation"));
        }
    }

    /**
     * Stores the constant's String.valueOf text; null becomes "null".
     */
    public void setOrientation(OrientationType bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("orientation", value);
        }
    }

    /**
     * Parsed with Integer.parseInt, so a missing or non-numeric value throws
     * NumberFormatException.
     */
    public int getPageIncrement() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("pageIncrement"));
        }
    }

    /**
     * Stored as decimal text; no check relates it to posMin or posMax.
     */
    public void setPageIncrement(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("pageIncrement", value);
        }
    }

    /**
     * Resolves the stored reference back to a live component: the attribute holds "#" plus an id,
     * and the id part is looked up with findComponent.
     */
    public Component getPopup() {
        synchronized (getDomLockObject()) {
            String id = getElement().getAttribute("popup");
            // length() > 1 rules out both a missing value and a bare "#"; the first character is
            // dropped without checking that it really is '#'.
            if (id != null && id.length() > 1) {
                // Example: setPopup on a component with id "menu1" stores "#menu1", so
                // substring(1) gives "menu1" and findComponent looks that id up.
                return findComponent(id.substring(1));
            } else {
                return null;
            }
        }
    }

    /**
     * Stores a reference by id, not the component itself; bValue must be non-null since getId is
     * called on it, and an id reading "null" yields "#null".
     */
    public void setPopup(Component bValue) {
        synchronized (getDomLockObject()) {
            String value = "#" + bValue.getId();
            getElement().setAttribute("popup", value);
        }
    }

    /**
     * Boolean read; false unless the text is a case-insensitive "true".
     */
    public boolean getPopupVisible() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }

    /**
     * Writes "true" or "false"; only the attribute changes and no listener is called.
     */
    public void setPopupVisible(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("popupVisible", value);
        }
    }

    /**
     * Nothing here clamps the position to posMin..posMax: setPos(150) with posMax 100 stores "150"
     * and getPos returns 150.
     */
    public int getPos() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("pos"));
        }
    }

    /**
     * Stored as decimal text; nothing here raises ONPOSITIONCHANGE.
     */
    public void setPos(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("pos", value);
        }
    }

    /**
     * Integer.parseInt on the stored text; the range ends are not checked against each other, so
     * posMax below posMin is returned as stored.
     */
    public int getPosMax() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("posMax"));
        }
    }

    /**
     * Stored as decimal text without comparing it to posMin or pos.
     */
    public void setPosMax(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("posMax", value);
        }
    }

    /**
     * Parsed like posMax; a non-numeric value throws NumberFormatException.
     */
    public int getPosMin() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("posMin"));
        }
    }

    /**
     * Stored as decimal text without comparing it to posMax or pos.
     */
    public void setPosMin(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("posMin", value);
        }
    }

    /**
     * Parsed like columnSpan; "1" reads as 1, while non-numeric text throws.
     */
    public int getRowSpan() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("rowSpan"));
        }
    }

    /**
     * Stored as decimal text; no range is enforced.
     */
    public void setRowSpan(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("rowSpan", value);
        }
    }

    /**
     * Typed as String, so the tab order is returned unparsed even when it holds a number.
     */
    public String getTabOrder() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("tabOrder");
        }
    }

    /**
     * Written verbatim; null becomes "null".
     */
    public void setTabOrder(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("tabOrder", value);
        }
    }

    /**
     * Tooltip text returned as stored.
     */
    public String getTooltip() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("tooltip");
        }
    }

    /**
     * Stored verbatim; null becomes "null".
     */
    public void setTooltip(String bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("tooltip", value);
        }
    }

    /**
     * Vertical alignment, read through the same GridAlignmentType lookup as getHAlign.
     */
    public GridAlignmentType getVAlign() {
        synchronized (getDomLockObject()) {
            return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
        }
    }

    /**
     * Stores the constant's String.valueOf text in "vAlign".
     */
    public void setVAlign(GridAlignmentType bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("vAlign", value);
        }
    }

    /**
     * Boolean read with the same rule as hGrabSpace.
     */
    public boolean getVGrabSpace() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
        }
    }

    /**
     * Stores "true" or "false" in "vGrabSpace".
     */
    public void setVGrabSpace(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("vGrabSpace", value);
        }
    }

    /**
     * Reads false for any text other than a case-insensitive "true", so a null or empty attribute
     * reports the slider as hidden.
     */
    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }

    /**
     * Stores "true" or "false" in "visible".
     */
    public void setVisible(boolean bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("visible", value);
        }
    }

    /**
     * Integer.parseInt on the stored text; "120" gives 120 and "120px" throws
     * NumberFormatException.
     */
    public int getWidth() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("width"));
        }
    }

    /**
     * Stored as decimal text with no lower bound.
     */
    public void setWidth(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("width", value);
        }
    }

    /**
     * Parsed with Integer.parseInt; a missing or non-numeric x throws.
     */
    public int getX() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("x"));
        }
    }

    /**
     * Stored as decimal text; negative coordinates are written as given.
     */
    public void setX(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("x", value);
        }
    }

    /**
     * Parsed with Integer.parseInt; a missing or non-numeric y throws.
     */
    public int getY() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("y"));
        }
    }

    /**
     * Stored as decimal text; negative coordinates are written as given.
     */
    public void setY(int bValue) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(bValue);
            getElement().setAttribute("y", value);
        }
    }


    /**
     * Routes one incoming event to the listeners of its type: the "event" parameter selects a
     * branch, that branch builds one event object and calls processEvent on each listener in
     * vector order. Unlike the accessors, this method holds no lock itself; the lock is taken only
     * inside the listener getter for the duration of that call.
     */
    public void handleEvent(Application app, IEventParameters params) {
        // Assigned in whichever branch matches; if no listener getter runs, the value stays null
        // and is never read.
        Vector vlistener = null;
        // findType converts the parameter text to a constant; a value not listed in the chain
        // below goes to Component through the final else.
        EventType e = EventType.findType(params.getParameter("event"));

        // check which event was fired and dispatch the event objects to all
        // registered listeners
        if (e == EventType.ONACTIVEGAINED) {
            // Obtained through the synchronized getter, so the lock is released before any
            // listener runs.
            vlistener = getActiveGainedListeners();
            // With a null list nothing is dispatched, and super.handleEvent is not called either,
            // because the else branch covers only unmatched types.
            if (vlistener != null) {
                // create event binding
                ActiveEvent ev = new ActiveEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // The same ActiveEvent instance goes to every listener, so any state one
                    // listener changes on it is seen by the ones after it.
                    IActiveListener current = (IActiveListener) vlistener.elementAt(i);
                    // An exception thrown by a listener ends the loop, so the listeners after it
                    // in the vector are not called for this event.
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONACTIVELOST) {
            // Lost uses the same ActiveEvent type as gained; only the list differs.
            vlistener = getActiveLostListeners();
            // A null list skips dispatch for this event.
            if (vlistener != null) {
                // create event binding
                ActiveEvent ev = new ActiveEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // The cast assumes every entry implements IActiveListener, which
                    // addActiveLostListener guarantees for entries added through this class.
                    IActiveListener current = (IActiveListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONBEFOREACTIVELOST) {
            // Its own list, separate from the ONACTIVELOST one handled above.
            vlistener = getBeforeActiveLostListeners();
            if (vlistener != null) {
                // create event binding
                BeforeActiveLostEvent ev = new BeforeActiveLostEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // Entries are cast to IBeforeActiveLostListener, the type
                    // addBeforeActiveLostListener requires.
                    IBeforeActiveLostListener current = (IBeforeActiveLostListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONCONTEXTMENU) {
            // List keyed by ONCONTEXTMENU; its listeners get a ContextMenuEvent.
            vlistener = getContextMenuListeners();
            if (vlistener != null) {
                // create event binding
                ContextMenuEvent ev = new ContextMenuEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // The cast matches the type accepted by addContextMenuListener.
                    IContextMenuListener current = (IContextMenuListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONCREATE) {
            // List keyed by ONCREATE; its listeners get a CreateEvent.
            vlistener = getCreateListeners();
            if (vlistener != null) {
                // create event binding
                CreateEvent ev = new CreateEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // The cast matches the type accepted by addCreateListener.
                    ICreateListener current = (ICreateListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONDOUBLECLICK) {
            // Double-click builds the same MouseEvent type used by the six mouse branches below.
            vlistener = getDoubleClickListeners();
            if (vlistener != null) {
                // create event binding
                MouseEvent ev = new MouseEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // Entries are cast to IMouseListener, the type addDoubleClickListener accepts.
                    IMouseListener current = (IMouseListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONDRAGDROP) {
            // List keyed by ONDRAGDROP; its listeners get a DragDropEvent.
            vlistener = getDragDropListeners();
            if (vlistener != null) {
                // create event binding
                DragDropEvent ev = new DragDropEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // The cast matches the type accepted by addDragDropListener.
                    IDragDropListener current = (IDragDropListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONDRAGEND) {
            // List keyed by ONDRAGEND; its listeners get a DragEndEvent.
            vlistener = getDragEndListeners();
            if (vlistener != null) {
                // create event binding
                DragEndEvent ev = new DragEndEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // The cast matches the type accepted by addDragEndListener.
                    IDragEndListener current = (IDragEndListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONDRAGSTART) {
            // List keyed by ONDRAGSTART; its listeners get a DragStartEvent.
            vlistener = getDragStartListeners();
            if (vlistener != null) {
                // create event binding
                DragStartEvent ev = new DragStartEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // The cast matches the type accepted by addDragStartListener.
                    IDragStartListener current = (IDragStartListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONMOUSEDOWN) {
            // Mouse-down listeners each get one shared MouseEvent built from params.
            vlistener = getMouseDownListeners();
            if (vlistener != null) {
                // create event binding
                MouseEvent ev = new MouseEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // Entries are cast to IMouseListener.
                    IMouseListener current = (IMouseListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONMOUSEDRAG) {
            // Mouse-drag is dispatched from its own list, separate from the drag-start, drag-drop
            // and drag-end lists.
            vlistener = getMouseDragListeners();
            if (vlistener != null) {
                // create event binding
                MouseEvent ev = new MouseEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // Entries are cast to IMouseListener.
                    IMouseListener current = (IMouseListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONMOUSEMOVE) {
            // Mouse-move listeners each get one shared MouseEvent.
            vlistener = getMouseMoveListeners();
            if (vlistener != null) {
                // create event binding
                MouseEvent ev = new MouseEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // Entries are cast to IMouseListener.
                    IMouseListener current = (IMouseListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONMOUSEOUT) {
            // Mouse-out listeners each get one shared MouseEvent.
            vlistener = getMouseOutListeners();
            if (vlistener != null) {
                // create event binding
                MouseEvent ev = new MouseEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // Entries are cast to IMouseListener.
                    IMouseListener current = (IMouseListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONMOUSEOVER) {
            // Mouse-over listeners each get one shared MouseEvent.
            vlistener = getMouseOverListeners();
            if (vlistener != null) {
                // create event binding
                MouseEvent ev = new MouseEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // Entries are cast to IMouseListener.
                    IMouseListener current = (IMouseListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONMOUSEUP) {
            // Mouse-up listeners each get one shared MouseEvent.
            vlistener = getMouseUpListeners();
            if (vlistener != null) {
                // create event binding
                MouseEvent ev = new MouseEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // Entries are cast to IMouseListener.
                    IMouseListener current = (IMouseListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONPOSITIONCHANGE) {
            // Position change arrives as a ScrollStateChangeEvent, the same type the ONSELECT
            // branch below builds.
            vlistener = getPositionChangeListeners();
            if (vlistener != null) {
                // create event binding
                ScrollStateChangeEvent ev = new ScrollStateChangeEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // Entries are cast to IScrollStateChangeListener, the type
                    // addPositionChangeListener accepts.
                    IScrollStateChangeListener current = (IScrollStateChangeListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else if (e == EventType.ONSELECT) {
            // Select reuses ScrollStateChangeEvent but reads its own list, so position-change
            // listeners are not called here.
            vlistener = getSelectListeners();
            if (vlistener != null) {
                // create event binding
                ScrollStateChangeEvent ev = new ScrollStateChangeEvent(params, app);
                // loop over all listeners and dispatch event object
                for (int i = 0; i < vlistener.size(); i++) {
                    // The cast matches the type accepted by addSelectListener.
                    IScrollStateChangeListener current = (IScrollStateChangeListener) vlistener.elementAt(i);
                    current.processEvent(ev);
                }
            }
        } else {
            // Every type not listed above, including whatever findType returns for an unrecognised
            // name, is handed to Component's handleEvent with the same app and params.
            super.handleEvent(app, params);
        }

    }
}
