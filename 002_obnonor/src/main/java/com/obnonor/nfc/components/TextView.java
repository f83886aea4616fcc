/*
 * Exposes a text-display UI component whose state lives entirely in a backing XML element rather
 * than in Java fields: every property getter reads one attribute of that element and every setter
 * writes it back as text, each inside a block synchronized on the lock object from
 * getDomLockObject(). Typed getters convert the stored text back through Integer.parseInt,
 * Boolean.valueOf or a type's findType, so values survive only as their string form. Listener
 * registration methods store listeners per EventType through inherited add/get/remove methods.
 * handleEvent reads the event name from incoming parameters, wraps the parameters in a matching
 * event object and calls the listeners registered for that type, handing any unmatched type to the
 * superclass. The displayed text itself is kept as the element's first text child, not as an
 * attribute.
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
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TextSelectionPolicyType;
import com.obnonor.nfc.types.TitlePositionType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Holds no fields of its own; all reads and writes go through getElement(), so two TextView
 * instances built on the same element see each other's changes, and the shared DOM lock serializes
 * access between threads touching the tree.
 */
public class TextView extends Component {

    /**
     * Adopts an element that already exists, so any attributes it carries at this point become the
     * component's initial property values without being set through the setters below.
     */
    TextView(Element domElement) {
        super.setElement(domElement);
    }


    /**
     * Builds a fresh element tagged "textView" and hands it to the element-taking constructor;
     * until a setter runs, the new element carries only whatever attributes createElement gives
     * it, so numeric getters may throw on it.
     */
    public TextView() {
        this(createElement("textView"));
    }


    /**
     * Reads the raw "alignHorizontal" text and maps it through AlignHorizontalType.findType, which
     * means a getter round trip only works when findType accepts the exact text the setter
     * produced.
     */
    public AlignHorizontalType getAlignHorizontal() {
        synchronized ( getDomLockObject() ) {
            return AlignHorizontalType.findType(getElement().getAttribute("alignHorizontal"));
        }
    }


    /**
     * Stores the type's string form via String.valueOf; a null argument is written as the literal
     * text "null", which is then what the getter passes to findType.
     */
    public void setAlignHorizontal(AlignHorizontalType alignHorizontal) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(alignHorizontal);
            getElement().setAttribute("alignHorizontal", value);
        }
    }


    /**
     * Same text-to-type mapping as the horizontal alignment, but on the separate "alignVertical"
     * attribute, so the two axes never overwrite each other.
     */
    public AlignVerticalType getAlignVertical() {
        synchronized ( getDomLockObject() ) {
            return AlignVerticalType.findType(getElement().getAttribute("alignVertical"));
        }
    }


    /**
     * The value is turned into text before entering the DOM, so the element holds a string, not
     * the type object itself.
     */
    public void setAlignVertical(AlignVerticalType alignVertical) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(alignVertical);
            getElement().setAttribute("alignVertical", value);
        }
    }


    /**
     * Boolean.valueOf gives true only for the text "true" in any letter case; a missing attribute,
     * an empty string or any other text yields false, so "yes" or "1" read back as false.
     */
    public boolean getAutoWrap() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("autoWrap"));
        }
    }


    /**
     * Writes exactly "true" or "false", which the getter's Boolean.valueOf turns back into the
     * same value.
     */
    public void setAutoWrap(boolean autoWrap) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(autoWrap);
            getElement().setAttribute("autoWrap", value);
        }
    }


    /**
     * Returns the stored colour text unparsed and unchecked, exactly as the element holds it.
     */
    public java.lang.String getBgColor() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("bgColor");
        }
    }


    /**
     * String.valueOf keeps a non-null String as is, while a null argument becomes the
     * four-character text "null", which getBgColor will later return.
     */
    public void setBgColor(java.lang.String bgColor) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(bgColor);
            getElement().setAttribute("bgColor", value);
        }
    }


    /**
     * Border colour is free text like the background colour; no format is enforced by this
     * accessor.
     */
    public java.lang.String getBorderColor() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("borderColor");
        }
    }


    /**
     * Setting the border colour does not touch "borderWidth" or "borderStyle"; each border aspect
     * is its own attribute.
     */
    public void setBorderColor(java.lang.String borderColor) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(borderColor);
            getElement().setAttribute("borderColor", value);
        }
    }


    /**
     * The corner setting is kept as plain text rather than a type, so any string the caller
     * supplies is stored and returned unchanged.
     */
    public java.lang.String getBorderCorner() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("borderCorner");
        }
    }


    public void setBorderCorner(java.lang.String borderCorner) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(borderCorner);
            getElement().setAttribute("borderCorner", value);
        }
    }


    /**
     * Maps the "borderPosition" text through BorderPositionType.findType; the result depends
     * entirely on what that lookup does with the stored text.
     */
    public BorderPositionType getBorderPosition() {
        synchronized ( getDomLockObject() ) {
            return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
        }
    }


    public void setBorderPosition(BorderPositionType borderPosition) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(borderPosition);
            getElement().setAttribute("borderPosition", value);
        }
    }


    /**
     * Border style is one of the type-backed attributes, read back through
     * BorderStyleType.findType.
     */
    public BorderStyleType getBorderStyle() {
        synchronized ( getDomLockObject() ) {
            return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
        }
    }


    public void setBorderStyle(BorderStyleType borderStyle) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(borderStyle);
            getElement().setAttribute("borderStyle", value);
        }
    }


    /**
     * Unlike width and height, border width is kept as a string, so a value such as "2px" can be
     * stored and is returned without being parsed.
     */
    public java.lang.String getBorderWidth() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("borderWidth");
        }
    }


    public void setBorderWidth(java.lang.String borderWidth) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(borderWidth);
            getElement().setAttribute("borderWidth", value);
        }
    }


    /**
     * Caption text is an attribute named "caption", separate from the displayed body text held as
     * the element's first text child.
     */
    public java.lang.String getCaption() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("caption");
        }
    }


    /**
     * Overwrites the whole "caption" attribute on each call; there is no appending.
     */
    public void setCaption(java.lang.String caption) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(caption);
            getElement().setAttribute("caption", value);
        }
    }


    /**
     * Reuses AlignHorizontalType for the caption, but on the "captionAlignment" attribute,
     * independent of the content's "alignHorizontal" value.
     */
    public AlignHorizontalType getCaptionAlignment() {
        synchronized ( getDomLockObject() ) {
            return AlignHorizontalType.findType(getElement().getAttribute("captionAlignment"));
        }
    }


    public void setCaptionAlignment(AlignHorizontalType captionAlignment) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(captionAlignment);
            getElement().setAttribute("captionAlignment", value);
        }
    }


    /**
     * Caption placement uses TitlePositionType and is stored as "captionPosition".
     */
    public TitlePositionType getCaptionPosition() {
        synchronized ( getDomLockObject() ) {
            return TitlePositionType.findType(getElement().getAttribute("captionPosition"));
        }
    }


    public void setCaptionPosition(TitlePositionType captionPosition) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(captionPosition);
            getElement().setAttribute("captionPosition", value);
        }
    }


    /**
     * Backed by the attribute named "class", not "styleClass", so markup that sets the style class
     * must use "class".
     */
    public java.lang.String getStyleClass() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("class");
        }
    }


    /**
     * Writes the "class" attribute; any earlier class text is replaced, not merged.
     */
    public void setStyleClass(java.lang.String styleClass) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(styleClass);
            getElement().setAttribute("class", value);
        }
    }


    /**
     * Integer.parseInt turns stored text such as "3" into 3; if the attribute holds no decimal
     * integer (for example an empty or absent value), it throws NumberFormatException instead of
     * returning a default.
     */
    public int getColumnSpan() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("columnSpan"));
        }
    }


    /**
     * String.valueOf(int) writes plain decimal text, such as 2 becoming "2", which is exactly the
     * form parseInt reads back.
     */
    public void setColumnSpan(int columnSpan) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(columnSpan);
            getElement().setAttribute("columnSpan", value);
        }
    }


    /**
     * Mouse-pointer shape, held as text and resolved through CursorType.findType.
     */
    public CursorType getCursor() {
        synchronized ( getDomLockObject() ) {
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }


    public void setCursor(CursorType cursor) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(cursor);
            getElement().setAttribute("cursor", value);
        }
    }


    /**
     * The text cursor position is a separate integer attribute "cursorIndex"; it is not tied to
     * the "cursor" pointer attribute above, and nothing checks it against the text length.
     */
    public int getCursorIndex() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("cursorIndex"));
        }
    }


    public void setCursorIndex(int cursorIndex) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(cursorIndex);
            getElement().setAttribute("cursorIndex", value);
        }
    }


    /**
     * Reads false whenever the attribute is unset, so dragging stays off until setDraggable(true)
     * writes "true".
     */
    public boolean getDraggable() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("draggable"));
        }
    }


    public void setDraggable(boolean draggable) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(draggable);
            getElement().setAttribute("draggable", value);
        }
    }


    /**
     * Droppable is checked separately from draggable; a view can accept drops without being a drag
     * source.
     */
    public boolean getDroppable() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("droppable"));
        }
    }


    public void setDroppable(boolean droppable) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(droppable);
            getElement().setAttribute("droppable", value);
        }
    }


    /**
     * A missing "enabled" attribute reads as false through Boolean.valueOf, not as true.
     */
    public boolean getEnabled() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("enabled"));
        }
    }


    /**
     * Only updates the attribute; this method neither fires an event nor changes listener
     * registration.
     */
    public void setEnabled(boolean enabled) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(enabled);
            getElement().setAttribute("enabled", value);
        }
    }


    /**
     * End of a selection as an index; nothing here compares it with the start position or the text
     * length, so inconsistent values are stored as given.
     */
    public int getEndSelectIndex() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("endSelectIndex"));
        }
    }


    public void setEndSelectIndex(int endSelectIndex) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(endSelectIndex);
            getElement().setAttribute("endSelectIndex", value);
        }
    }


    /**
     * A second end marker kept as "endSelectTextPosition", read and written independently of
     * "endSelectIndex".
     */
    public int getEndSelectTextPosition() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("endSelectTextPosition"));
        }
    }


    public void setEndSelectTextPosition(int endSelectTextPosition) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(endSelectTextPosition);
            getElement().setAttribute("endSelectTextPosition", value);
        }
    }


    /**
     * Layout weight read with parseInt, so an unset "flex" attribute makes this getter throw
     * rather than return 0.
     */
    public int getFlex() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("flex"));
        }
    }


    public void setFlex(int flex) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(flex);
            getElement().setAttribute("flex", value);
        }
    }


    /**
     * Reports the stored flag only; it reflects the last value written or received, not a live
     * focus query.
     */
    public boolean getFocused() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("focused"));
        }
    }


    /**
     * Writing "true" here does not clear "focused" on any other component; each element keeps its
     * own flag.
     */
    public void setFocused(boolean focused) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(focused);
            getElement().setAttribute("focused", value);
        }
    }


    /**
     * Policy text resolved through FocusSelectionPolicyType.findType.
     */
    public FocusSelectionPolicyType getFocusSelectionPolicy() {
        synchronized ( getDomLockObject() ) {
            return FocusSelectionPolicyType.findType(getElement().getAttribute("focusSelectionPolicy"));
        }
    }


    public void setFocusSelectionPolicy(FocusSelectionPolicyType focusSelectionPolicy) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(focusSelectionPolicy);
            getElement().setAttribute("focusSelectionPolicy", value);
        }
    }


    /**
     * Font flags are separate boolean attributes, so anti-aliasing, bold, italic and underline can
     * be combined freely.
     */
    public boolean getFontAntiAlias() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias"));
        }
    }


    public void setFontAntiAlias(boolean fontAntiAlias) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(fontAntiAlias);
            getElement().setAttribute("fontAntiAlias", value);
        }
    }


    public boolean getFontBold() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("fontBold"));
        }
    }


    public void setFontBold(boolean fontBold) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(fontBold);
            getElement().setAttribute("fontBold", value);
        }
    }


    /**
     * Font colour is free text like the other colour attributes, returned unparsed.
     */
    public java.lang.String getFontColor() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("fontColor");
        }
    }


    public void setFontColor(java.lang.String fontColor) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(fontColor);
            getElement().setAttribute("fontColor", value);
        }
    }


    public boolean getFontItalic() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("fontItalic"));
        }
    }


    public void setFontItalic(boolean fontItalic) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(fontItalic);
            getElement().setAttribute("fontItalic", value);
        }
    }


    /**
     * Font name is stored verbatim; this accessor does not check whether any such font exists.
     */
    public java.lang.String getFontName() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("fontName");
        }
    }


    public void setFontName(java.lang.String fontName) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(fontName);
            getElement().setAttribute("fontName", value);
        }
    }


    /**
     * Parsed as an integer, for example "12" gives 12; the unit is whatever the renderer assumes,
     * and non-integer text such as "12.5" throws NumberFormatException.
     */
    public int getFontSize() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("fontSize"));
        }
    }


    /**
     * Negative numbers are written as text too, such as -1 becoming "-1", since no range check is
     * made here.
     */
    public void setFontSize(int fontSize) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(fontSize);
            getElement().setAttribute("fontSize", value);
        }
    }


    public boolean getFontUnderline() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("fontUnderline"));
        }
    }


    public void setFontUnderline(boolean fontUnderline) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(fontUnderline);
            getElement().setAttribute("fontUnderline", value);
        }
    }


    /**
     * Grid-cell alignment on "hAlign", distinct from the content alignment on "alignHorizontal"
     * and using GridAlignmentType instead.
     */
    public GridAlignmentType getHAlign() {
        synchronized ( getDomLockObject() ) {
            return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
        }
    }


    public void setHAlign(GridAlignmentType hAlign) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(hAlign);
            getElement().setAttribute("hAlign", value);
        }
    }


    /**
     * Height is an integer attribute; unset or non-numeric text makes parseInt throw.
     */
    public int getHeight() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("height"));
        }
    }


    public void setHeight(int height) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(height);
            getElement().setAttribute("height", value);
        }
    }


    /**
     * The attribute name starts with a lower-case "h" even though the setter's parameter is
     * spelled with a capital.
     */
    public boolean getHGrabSpace() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("hGrabSpace"));
        }
    }


    /**
     * Writes "hGrabSpace", the same attribute the getter reads, despite the upper-case parameter
     * name.
     */
    public void setHGrabSpace(boolean HGrabSpace) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(HGrabSpace);
            getElement().setAttribute("hGrabSpace", value);
        }
    }


    /**
     * Returns the "id" attribute; setPopup on any component builds its reference from this value,
     * so it must be set before this view is assigned as someone's popup.
     */
    public java.lang.String getId() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("id");
        }
    }


    /**
     * A popup reference already stored elsewhere as "#" plus the old id is not updated when the id
     * changes here.
     */
    public void setId(java.lang.String id) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(id);
            getElement().setAttribute("id", value);
        }
    }


    /**
     * Background image reference kept as plain text; it is not loaded or checked here.
     */
    public java.lang.String getImgBackground() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("imgBackground");
        }
    }


    public void setImgBackground(java.lang.String imgBackground) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(imgBackground);
            getElement().setAttribute("imgBackground", value);
        }
    }


    /**
     * Margin is a string attribute, so compound values such as "1 2 3 4" can be stored whole.
     */
    public java.lang.String getMargin() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("margin");
        }
    }


    public void setMargin(java.lang.String margin) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(margin);
            getElement().setAttribute("margin", value);
        }
    }


    /**
     * The name is a separate attribute from "id"; getPopup resolves references by id only.
     */
    public java.lang.String getName() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("name");
        }
    }


    public void setName(java.lang.String name) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(name);
            getElement().setAttribute("name", value);
        }
    }


    /**
     * Returns the inherited listener collection for ONACTIVEGAINED; handleEvent treats a null
     * result as having no listeners.
     */
    public Vector getActiveGainedListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONACTIVEGAINED);
        }
    }


    /**
     * Registers under ONACTIVEGAINED; handleEvent later casts each stored entry to
     * IActiveListener, which the parameter type here guarantees.
     */
    public void addActiveGainedListener(IActiveListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }


    /**
     * Unregisters from ONACTIVEGAINED only; the same object registered for ONACTIVELOST stays
     * registered there.
     */
    public void removeActiveGainedListener(IActiveListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }


    /**
     * Active-lost listeners share the IActiveListener type with active-gained ones but live under
     * their own event type.
     */
    public Vector getActiveLostListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONACTIVELOST);
        }
    }


    /**
     * A listener that should see both gain and loss must be added through both add methods.
     */
    public void addActiveLostListener(IActiveListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONACTIVELOST);
        }
    }


    public void removeActiveLostListener(IActiveListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }


    /**
     * Listeners run before the loss is reported as ONACTIVELOST and receive a
     * BeforeActiveLostEvent.
     */
    public Vector getBeforeActiveLostListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }


    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }


    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }


    /**
     * Context-menu listeners are keyed by ONCONTEXTMENU and get a ContextMenuEvent on dispatch.
     */
    public Vector getContextMenuListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONCONTEXTMENU);
        }
    }


    public void addContextMenuListener(IContextMenuListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }


    public void removeContextMenuListener(IContextMenuListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }


    /**
     * Create listeners receive a CreateEvent when a parameter set naming ONCREATE arrives at
     * handleEvent.
     */
    public Vector getCreateListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONCREATE);
        }
    }


    public void addCreateListener(ICreateListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONCREATE);
        }
    }


    public void removeCreateListener(ICreateListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONCREATE);
        }
    }


    /**
     * Double-click listeners use the same IMouseListener type as the other mouse events, so
     * handleEvent builds a MouseEvent for them as well.
     */
    public Vector getDoubleClickListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONDOUBLECLICK);
        }
    }


    public void addDoubleClickListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }


    public void removeDoubleClickListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }


    /**
     * Drop listeners get a DragDropEvent; the related start and end drag events use their own
     * listener types.
     */
    public Vector getDragDropListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONDRAGDROP);
        }
    }


    public void addDragDropListener(IDragDropListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONDRAGDROP);
        }
    }


    public void removeDragDropListener(IDragDropListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONDRAGDROP);
        }
    }


    /**
     * Drag-end listeners receive a DragEndEvent.
     */
    public Vector getDragEndListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONDRAGEND);
        }
    }


    public void addDragEndListener(IDragEndListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONDRAGEND);
        }
    }


    public void removeDragEndListener(IDragEndListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONDRAGEND);
        }
    }


    /**
     * Drag-start listeners receive a DragStartEvent.
     */
    public Vector getDragStartListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONDRAGSTART);
        }
    }


    public void addDragStartListener(IDragStartListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONDRAGSTART);
        }
    }


    public void removeDragStartListener(IDragStartListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONDRAGSTART);
        }
    }


    /**
     * Key-char, key-down and key-up listeners all share IKeyListener and KeyEvent, differing only
     * in the EventType they are registered under.
     */
    public Vector getKeyCharListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONKEYCHAR);
        }
    }


    public void addKeyCharListener(IKeyListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONKEYCHAR);
        }
    }


    public void removeKeyCharListener(IKeyListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONKEYCHAR);
        }
    }


    /**
     * Registered separately from key-char listeners, so a key press may notify both groups if both
     * event types arrive.
     */
    public Vector getKeyDownListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONKEYDOWN);
        }
    }


    public void addKeyDownListener(IKeyListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONKEYDOWN);
        }
    }


    public void removeKeyDownListener(IKeyListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONKEYDOWN);
        }
    }


    /**
     * Key-up listeners are stored under ONKEYUP.
     */
    public Vector getKeyUpListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONKEYUP);
        }
    }


    public void addKeyUpListener(IKeyListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONKEYUP);
        }
    }


    public void removeKeyUpListener(IKeyListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONKEYUP);
        }
    }


    /**
     * Mouse-down is one of seven mouse-related event types in this class that share
     * IMouseListener.
     */
    public Vector getMouseDownListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONMOUSEDOWN);
        }
    }


    public void addMouseDownListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }


    public void removeMouseDownListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }


    /**
     * Drag movement with a button held is reported under ONMOUSEDRAG, separate from plain
     * ONMOUSEMOVE.
     */
    public Vector getMouseDragListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONMOUSEDRAG);
        }
    }


    public void addMouseDragListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }


    public void removeMouseDragListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }


    /**
     * Mouse-move listeners are kept under their own type, apart from drag listeners.
     */
    public Vector getMouseMoveListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONMOUSEMOVE);
        }
    }


    public void addMouseMoveListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }


    public void removeMouseMoveListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }


    /**
     * Fired for ONMOUSEOUT with a MouseEvent.
     */
    public Vector getMouseOutListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONMOUSEOUT);
        }
    }


    public void addMouseOutListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }


    public void removeMouseOutListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }


    /**
     * Fired for ONMOUSEOVER with a MouseEvent.
     */
    public Vector getMouseOverListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONMOUSEOVER);
        }
    }


    public void addMouseOverListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }


    public void removeMouseOverListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }


    /**
     * Fired for ONMOUSEUP with a MouseEvent.
     */
    public Vector getMouseUpListeners() {
        synchronized ( getDomLockObject() ) {
            return this.getEventListeners(EventType.ONMOUSEUP);
        }
    }


    public void addMouseUpListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.addEventListener(listener, EventType.ONMOUSEUP);
        }
    }


    public void removeMouseUpListener(IMouseListener listener) {
        synchronized ( getDomLockObject() ) {
            this.removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }


    /**
     * Resolves the "popup" attribute, which holds a reference of the form "#" plus an id, back
     * into a component by looking that id up.
     */
    public Component getPopup() {
        synchronized ( getDomLockObject() ) {
            String id = getElement().getAttribute("popup");
            // The length check needs at least one character after the leading one: "#menu1" has
            // length 6 and passes, while a lone "#" or an empty value returns null. The first
            // character is dropped without checking that it is "#".
            if (id != null && id.length() > 1) {
                // substring(1) strips the leading character, so "#menu1" becomes the lookup key
                // "menu1".
                return findComponent(id.substring(1));
            } else {
                // Also covers an absent attribute, so callers must handle null.
                return null;
            }
        }
    }


    /**
     * Stores a reference to the popup's id, not the component itself; a null popup throws
     * NullPointerException on getId(), and a popup whose id is null is written as "#null".
     */
    public void setPopup(Component popup) {
        synchronized ( getDomLockObject() ) {
            // The "#" prefix is what getPopup strips off again with substring(1).
            String value = "#" + popup.getId();
            getElement().setAttribute("popup", value);
        }
    }


    /**
     * Visibility of the popup is a separate flag; setting it does not require or check the "popup"
     * reference.
     */
    public boolean getPopupVisible() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("popupVisible"));
        }
    }


    public void setPopupVisible(boolean popupVisible) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(popupVisible);
            getElement().setAttribute("popupVisible", value);
        }
    }


    /**
     * Rich-text mode is just a flag here; the body text returned by getText is the same string
     * either way.
     */
    public boolean getRichText() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("richText"));
        }
    }


    public void setRichText(boolean richText) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(richText);
            getElement().setAttribute("richText", value);
        }
    }


    /**
     * Row span parsed like column span, for example "2" gives 2; unset text throws
     * NumberFormatException.
     */
    public int getRowSpan() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("rowSpan"));
        }
    }


    public void setRowSpan(int rowSpan) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(rowSpan);
            getElement().setAttribute("rowSpan", value);
        }
    }


    /**
     * Scroll-bar behaviour resolved through BehaviorPolicyType.findType.
     */
    public BehaviorPolicyType getScrollBar() {
        synchronized ( getDomLockObject() ) {
            return BehaviorPolicyType.findType(getElement().getAttribute("scrollBar"));
        }
    }


    public void setScrollBar(BehaviorPolicyType scrollBar) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(scrollBar);
            getElement().setAttribute("scrollBar", value);
        }
    }


    /**
     * Reads false unless the attribute holds "true" in some letter case.
     */
    public boolean getSelectable() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("selectable"));
        }
    }


    public void setSelectable(boolean selectable) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(selectable);
            getElement().setAttribute("selectable", value);
        }
    }


    /**
     * Selection colours are plain text, returned exactly as stored.
     */
    public java.lang.String getSelectedBackgroundColor() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("selectedBackgroundColor");
        }
    }


    public void setSelectedBackgroundColor(java.lang.String selectedBackgroundColor) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(selectedBackgroundColor);
            getElement().setAttribute("selectedBackgroundColor", value);
        }
    }


    /**
     * Foreground colour for selected text, stored independently of "fontColor".
     */
    public java.lang.String getSelectedFontColor() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("selectedFontColor");
        }
    }


    public void setSelectedFontColor(java.lang.String selectedFontColor) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(selectedFontColor);
            getElement().setAttribute("selectedFontColor", value);
        }
    }


    /**
     * Selected style is a free-form string attribute.
     */
    public java.lang.String getSelectedStyle() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("selectedStyle");
        }
    }


    public void setSelectedStyle(java.lang.String selectedStyle) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(selectedStyle);
            getElement().setAttribute("selectedStyle", value);
        }
    }


    /**
     * Returns the stored "selectedText" attribute; it is not computed from getText and the
     * selection indexes.
     */
    public java.lang.String getSelectedText() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("selectedText");
        }
    }


    /**
     * Writing this attribute leaves the body text and all selection index attributes unchanged.
     */
    public void setSelectedText(java.lang.String selectedText) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(selectedText);
            getElement().setAttribute("selectedText", value);
        }
    }


    /**
     * Start position of a text range; no rule here keeps it below "endSelectTextPosition".
     */
    public int getStartTextPosition() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("startTextPosition"));
        }
    }


    public void setStartTextPosition(int startTextPosition) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(startTextPosition);
            getElement().setAttribute("startTextPosition", value);
        }
    }


    /**
     * Tab order is stored as text rather than an int, so its content is passed through unparsed.
     */
    public java.lang.String getTabOrder() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("tabOrder");
        }
    }


    public void setTabOrder(java.lang.String tabOrder) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(tabOrder);
            getElement().setAttribute("tabOrder", value);
        }
    }


    /**
     * Selection policy text mapped through TextSelectionPolicyType.findType.
     */
    public TextSelectionPolicyType getTextSelectionPolicy() {
        synchronized ( getDomLockObject() ) {
            return TextSelectionPolicyType.findType(getElement().getAttribute("textSelectionPolicy"));
        }
    }


    public void setTextSelectionPolicy(TextSelectionPolicyType textSelectionPolicy) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(textSelectionPolicy);
            getElement().setAttribute("textSelectionPolicy", value);
        }
    }


    /**
     * Tooltip text is kept verbatim.
     */
    public java.lang.String getTooltip() {
        synchronized ( getDomLockObject() ) {
            return getElement().getAttribute("tooltip");
        }
    }


    public void setTooltip(java.lang.String tooltip) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(tooltip);
            getElement().setAttribute("tooltip", value);
        }
    }


    /**
     * Vertical grid alignment shares GridAlignmentType with "hAlign" but uses its own "vAlign"
     * attribute.
     */
    public GridAlignmentType getVAlign() {
        synchronized ( getDomLockObject() ) {
            return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
        }
    }


    public void setVAlign(GridAlignmentType vAlign) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(vAlign);
            getElement().setAttribute("vAlign", value);
        }
    }


    /**
     * Vertical grab-space flag on "vGrabSpace", the partner of "hGrabSpace".
     */
    public boolean getVGrabSpace() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("vGrabSpace"));
        }
    }


    /**
     * The attribute name is lower-case "vGrabSpace" regardless of the parameter's capital letter.
     */
    public void setVGrabSpace(boolean VGrabSpace) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(VGrabSpace);
            getElement().setAttribute("vGrabSpace", value);
        }
    }


    /**
     * An element without a "visible" attribute reads as not visible, since Boolean.valueOf gives
     * false for missing text.
     */
    public boolean getVisible() {
        synchronized ( getDomLockObject() ) {
            return Boolean.valueOf(getElement().getAttribute("visible"));
        }
    }


    public void setVisible(boolean visible) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(visible);
            getElement().setAttribute("visible", value);
        }
    }


    /**
     * Width, x and y follow the same int rule: decimal text round-trips, anything else throws on
     * read.
     */
    public int getWidth() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("width"));
        }
    }


    public void setWidth(int width) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(width);
            getElement().setAttribute("width", value);
        }
    }


    /**
     * Horizontal position as an integer; a fresh element without "x" makes this getter throw.
     */
    public int getX() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("x"));
        }
    }


    public void setX(int x) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(x);
            getElement().setAttribute("x", value);
        }
    }


    /**
     * Vertical position, parsed the same way as x.
     */
    public int getY() {
        synchronized ( getDomLockObject() ) {
            return Integer.parseInt(getElement().getAttribute("y"));
        }
    }


    public void setY(int y) {
        synchronized ( getDomLockObject() ) {
            String value = String.valueOf(y);
            getElement().setAttribute("y", value);
        }
    }


    /**
     * Picks the listener group from the "event" parameter and calls each listener with one shared
     * event object; this method takes no lock itself, so the DOM lock is held only while each
     * listener collection is fetched and listener code runs outside it unless the caller holds it.
     * Unmatched types go to the superclass.
     */
    public void handleEvent(Application client, IEventParameters event) {
        // Declared as Object because each branch stores a different event class and then casts it
        // back for the listener call.
        Object eventObject = null;
        // Identity comparisons below only match when findType returns the shared EventType
        // constants for the given text.
        EventType eventType = EventType.findType(event.getParameter("event"));
        if (eventType == EventType.ONACTIVEGAINED) {
            Vector listeners = this.getActiveGainedListeners();
            // A null collection means no listener was ever added for this type, and then no event
            // object is created at all.
            if (listeners != null) {
                // Built once per dispatch, so every listener in the loop sees the same ActiveEvent
                // instance and any change one listener makes to it is visible to the next.
                eventObject = new ActiveEvent(event, client);
                // Listeners run in collection order, and size() is re-read on every pass; an
                // exception from one listener stops the rest from being called.
                for (int i = 0; i < listeners.size(); i++) {
                    IActiveListener listener = (IActiveListener) listeners.elementAt(i);
                    listener.processEvent((ActiveEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONACTIVELOST) {
            // Active-lost reuses ActiveEvent, the same event class as active-gained.
            Vector listeners = this.getActiveLostListeners();
            if (listeners != null) {
                eventObject = new ActiveEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IActiveListener listener = (IActiveListener) listeners.elementAt(i);
                    listener.processEvent((ActiveEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONBEFOREACTIVELOST) {
            // The before-loss notification has its own event class, BeforeActiveLostEvent, unlike
            // the gain and loss branches.
            Vector listeners = this.getBeforeActiveLostListeners();
            if (listeners != null) {
                eventObject = new BeforeActiveLostEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IBeforeActiveLostListener listener = (IBeforeActiveLostListener) listeners.elementAt(i);
                    listener.processEvent((BeforeActiveLostEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONCONTEXTMENU) {
            Vector listeners = this.getContextMenuListeners();
            if (listeners != null) {
                eventObject = new ContextMenuEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IContextMenuListener listener = (IContextMenuListener) listeners.elementAt(i);
                    listener.processEvent((ContextMenuEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONCREATE) {
            Vector listeners = this.getCreateListeners();
            if (listeners != null) {
                eventObject = new CreateEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    ICreateListener listener = (ICreateListener) listeners.elementAt(i);
                    listener.processEvent((CreateEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONDOUBLECLICK) {
            // Double-click is dispatched as a MouseEvent to IMouseListener, the same pairing used
            // by the mouse-button and movement branches.
            Vector listeners = this.getDoubleClickListeners();
            if (listeners != null) {
                eventObject = new MouseEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent((MouseEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONDRAGDROP) {
            Vector listeners = this.getDragDropListeners();
            if (listeners != null) {
                eventObject = new DragDropEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IDragDropListener listener = (IDragDropListener) listeners.elementAt(i);
                    listener.processEvent((DragDropEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONDRAGEND) {
            Vector listeners = this.getDragEndListeners();
            if (listeners != null) {
                eventObject = new DragEndEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IDragEndListener listener = (IDragEndListener) listeners.elementAt(i);
                    listener.processEvent((DragEndEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONDRAGSTART) {
            Vector listeners = this.getDragStartListeners();
            if (listeners != null) {
                eventObject = new DragStartEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IDragStartListener listener = (IDragStartListener) listeners.elementAt(i);
                    listener.processEvent((DragStartEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONKEYCHAR) {
            // The three key branches differ only in which listener group they read; each builds a
            // KeyEvent from the same parameters.
            Vector listeners = this.getKeyCharListeners();
            if (listeners != null) {
                eventObject = new KeyEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IKeyListener listener = (IKeyListener) listeners.elementAt(i);
                    listener.processEvent((KeyEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONKEYDOWN) {
            Vector listeners = this.getKeyDownListeners();
            if (listeners != null) {
                eventObject = new KeyEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IKeyListener listener = (IKeyListener) listeners.elementAt(i);
                    listener.processEvent((KeyEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONKEYUP) {
            Vector listeners = this.getKeyUpListeners();
            if (listeners != null) {
                eventObject = new KeyEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IKeyListener listener = (IKeyListener) listeners.elementAt(i);
                    listener.processEvent((KeyEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONMOUSEDOWN) {
            Vector listeners = this.getMouseDownListeners();
            if (listeners != null) {
                eventObject = new MouseEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent((MouseEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONMOUSEDRAG) {
            Vector listeners = this.getMouseDragListeners();
            if (listeners != null) {
                eventObject = new MouseEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent((MouseEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONMOUSEMOVE) {
            Vector listeners = this.getMouseMoveListeners();
            if (listeners != null) {
                eventObject = new MouseEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent((MouseEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONMOUSEOUT) {
            Vector listeners = this.getMouseOutListeners();
            if (listeners != null) {
                eventObject = new MouseEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent((MouseEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONMOUSEOVER) {
            Vector listeners = this.getMouseOverListeners();
            if (listeners != null) {
                eventObject = new MouseEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent((MouseEvent) eventObject);
                }
            }
        } else if (eventType == EventType.ONMOUSEUP) {
            Vector listeners = this.getMouseUpListeners();
            if (listeners != null) {
                eventObject = new MouseEvent(event, client);
                for (int i = 0; i < listeners.size(); i++) {
                    IMouseListener listener = (IMouseListener) listeners.elementAt(i);
                    listener.processEvent((MouseEvent) eventObject);
                }
            }
        } else {
            // Any type not matched above, including a null result from findType, is handed to
            // Component's own handling.
            super.handleEvent(client, event);
        }
    }


    /**
     * Body text lives as the element's first text child, not as an attribute, so it is separate
     * from "caption" and "selectedText".
     */
    public String getText() {
        synchronized ( getDomLockObject() ) {
            return getElement().getFirstTextChild();
        }
    }


    /**
     * Replaces only the first text child of the element; attributes, including the selection
     * positions, are left as they were.
     */
    public void setText(String text) {
        synchronized ( getDomLockObject() ) {
            getElement().setFirstTextChild(text);
        }
    }


}
