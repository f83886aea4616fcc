/*
 * Wraps an XML element as a legend component whose every property is an attribute on that element,
 * read and written while holding the object returned by getDomLockObject(). String and enum
 * setters store the value's text, or remove the attribute when given null. Int and boolean
 * properties pair a setter that always writes with a clear method that removes the attribute, and
 * their getters parse the stored text. Listener methods register handlers per EventType with the
 * inherited store, and handleEvent later reads an incoming "event" parameter, builds the matching
 * event object and passes it to those handlers in order; unlisted types go to
 * Component.handleEvent.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own: its state is the wrapped element's attributes plus the listener
 * lists kept through Component's methods, so Legend objects wrapping the same element read the
 * same attribute values.
 */
public class Legend extends Component {

    /**
     * Wraps an element that already exists and is package-private, so code outside the package
     * builds legends through the public constructor. The element is installed before any accessor
     * runs, since every accessor reaches the attributes through getElement().
     */
    Legend(Element element) {
        super.setElement(element);
    }

    /**
     * Builds a new element with tag name "legend" through the inherited createElement and hands it
     * to the wrapping constructor.
     */
    public Legend() {
        this(createElement("legend"));
    }

    public String getBgColor() {
        // Every accessor synchronizes on the object from getDomLockObject(), so a single attribute
        // read or write does not interleave with other code that locks the same object.
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("bgColor");
        }
    }

    /**
     * A null argument removes the attribute instead of storing text. For a non-null string,
     * String.valueOf returns that same string, so val is null exactly when bgColor is; each String
     * setter in this class uses this same rule.
     */
    public void setBgColor(String bgColor) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (bgColor != null) {
                val = String.valueOf(bgColor);
            }
            if (val != null) {
                getElement().setAttribute("bgColor", val);
            } else {
                getElement().removeAttribute("bgColor");
            }
        }
    }

    /**
     * Returns the stored text unchanged; no colour parsing or validation happens here or in the
     * setter.
     */
    public String getBorderColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderColor");
        }
    }

    /**
     * Null removes "borderColor"; any other string, including an empty one, is stored as given.
     */
    public void setBorderColor(String borderColor) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (borderColor != null) {
                val = String.valueOf(borderColor);
            }
            if (val != null) {
                getElement().setAttribute("borderColor", val);
            } else {
                getElement().removeAttribute("borderColor");
            }
        }
    }

    /**
     * Free text: the setter stores whatever it gets, so any format rules for corners are applied
     * by whoever reads the attribute.
     */
    public String getBorderCorner() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderCorner");
        }
    }

    public void setBorderCorner(String borderCorner) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (borderCorner != null) {
                val = String.valueOf(borderCorner);
            }
            if (val != null) {
                getElement().setAttribute("borderCorner", val);
            } else {
                getElement().removeAttribute("borderCorner");
            }
        }
    }

    /**
     * The stored text goes to BorderPositionType.findType, so what comes back for a missing or
     * unrecognised value is decided by findType, not by this method.
     */
    public BorderPositionType getBorderPosition() {
        synchronized (getDomLockObject()) {
            return BorderPositionType.findType(getElement().getAttribute(
                    "borderPosition"));
        }
    }

    /**
     * Stores String.valueOf of the enum, which is its toString() text; getBorderPosition reads
     * that text back through findType. A null type removes the attribute, matching the string
     * setters.
     */
    public void setBorderPosition(BorderPositionType borderPosition) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (borderPosition != null) {
                val = String.valueOf(borderPosition);
            }
            if (val != null) {
                getElement().setAttribute("borderPosition", val);
            } else {
                getElement().removeAttribute("borderPosition");
            }
        }
    }

    /**
     * Like getBorderPosition, the result for absent or unknown text is whatever
     * BorderStyleType.findType returns.
     */
    public BorderStyleType getBorderStyle() {
        synchronized (getDomLockObject()) {
            return BorderStyleType.findType(getElement().getAttribute(
                    "borderStyle"));
        }
    }

    /**
     * Writes the type's toString() text, or removes "borderStyle" when given null.
     */
    public void setBorderStyle(BorderStyleType borderStyle) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (borderStyle != null) {
                val = String.valueOf(borderStyle);
            }
            if (val != null) {
                getElement().setAttribute("borderStyle", val);
            } else {
                getElement().removeAttribute("borderStyle");
            }
        }
    }

    /**
     * Kept as a string rather than parsed as an int, so a value such as "2px" is returned as
     * written and never throws.
     */
    public String getBorderWidth() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderWidth");
        }
    }

    public void setBorderWidth(String borderWidth) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (borderWidth != null) {
                val = String.valueOf(borderWidth);
            }
            if (val != null) {
                getElement().setAttribute("borderWidth", val);
            } else {
                getElement().removeAttribute("borderWidth");
            }
        }
    }

    /**
     * The property lives under the attribute name "class", not "styleClass", so markup and this
     * accessor meet on "class".
     */
    public String getStyleClass() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("class");
        }
    }

    /**
     * Null removes the "class" attribute; any other string replaces the whole value rather than
     * adding to it.
     */
    public void setStyleClass(String styleClass) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (styleClass != null) {
                val = String.valueOf(styleClass);
            }
            if (val != null) {
                getElement().setAttribute("class", val);
            } else {
                getElement().removeAttribute("class");
            }
        }
    }

    /**
     * Looks the stored text up with CursorType.findType; the result for text it does not know
     * depends on findType.
     */
    public CursorType getCursor() {
        synchronized (getDomLockObject()) {
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }

    /**
     * Stores the cursor's toString() text, or removes "cursor" on null.
     */
    public void setCursor(CursorType cursor) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (cursor != null) {
                val = String.valueOf(cursor);
            }
            if (val != null) {
                getElement().setAttribute("cursor", val);
            } else {
                getElement().removeAttribute("cursor");
            }
        }
    }

    public String getDropShadowColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("dropShadowColor");
        }
    }

    /**
     * Null removes "dropShadowColor"; other strings are stored as given.
     */
    public void setDropShadowColor(String dropShadowColor) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (dropShadowColor != null) {
                val = String.valueOf(dropShadowColor);
            }
            if (val != null) {
                getElement().setAttribute("dropShadowColor", val);
            } else {
                getElement().removeAttribute("dropShadowColor");
            }
        }
    }

    /**
     * Parses with Integer.parseInt, so "3" gives 3 and "-2" gives -2, while null, empty or
     * non-numeric text throws NumberFormatException instead of yielding a default.
     */
    public int getDropShadowOffset() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute(
                    "dropShadowOffset"));
        }
    }

    /**
     * An int can't be null, so this setter always writes; unsetting needs clearDropShadowOffset,
     * which is why each int and boolean property comes as a set and clear pair.
     */
    public void setDropShadowOffset(int dropShadowOffset) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(dropShadowOffset);
            getElement().setAttribute("dropShadowOffset", val);
        }
    }

    /**
     * Removes the attribute outright; this is the only way to unset the offset once it has been
     * written.
     */
    public void clearDropShadowOffset() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("dropShadowOffset");
        }
    }

    /**
     * Boolean.valueOf yields true only for the text "true" in any letter case; null, empty or
     * other text yields false, so "TRUE" reads as true while "yes" or "1" read as false.
     */
    public boolean getEnabled() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("enabled"))
                    .booleanValue();
        }
    }

    /**
     * Writes "true" or "false" as produced by String.valueOf(boolean), which getEnabled reads back
     * to the same value.
     */
    public void setEnabled(boolean enabled) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(enabled);
            getElement().setAttribute("enabled", val);
        }
    }

    /**
     * Removes the attribute; unlike setEnabled(false) this leaves no stored text at all.
     */
    public void clearEnabled() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("enabled");
        }
    }

    /**
     * Same true-only parsing as getEnabled: any text other than "true", ignoring case, reports
     * false.
     */
    public boolean getFocusable() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("focusable"))
                    .booleanValue();
        }
    }

    /**
     * Always writes "true" or "false"; clearFocusable is the way to remove the attribute.
     */
    public void setFocusable(boolean focusable) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(focusable);
            getElement().setAttribute("focusable", val);
        }
    }

    public void clearFocusable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("focusable");
        }
    }

    /**
     * Reads the stored flag only; it reflects the last value written to the attribute, whoever
     * wrote it.
     */
    public boolean getFocused() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("focused"))
                    .booleanValue();
        }
    }

    /**
     * Writes the flag as text; this changes the attribute only, and any effect on focus comes from
     * whatever consumes it.
     */
    public void setFocused(boolean focused) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(focused);
            getElement().setAttribute("focused", val);
        }
    }

    public void clearFocused() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("focused");
        }
    }

    /**
     * Same true-only parsing as the other boolean getters.
     */
    public boolean getFontAntiAlias() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias"))
                    .booleanValue();
        }
    }

    public void setFontAntiAlias(boolean fontAntiAlias) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontAntiAlias);
            getElement().setAttribute("fontAntiAlias", val);
        }
    }

    public void clearFontAntiAlias() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontAntiAlias");
        }
    }

    /**
     * Reads "fontBold" with the true-only parsing, so a missing or malformed value reports false.
     */
    public boolean getFontBold() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontBold"))
                    .booleanValue();
        }
    }

    public void setFontBold(boolean fontBold) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontBold);
            getElement().setAttribute("fontBold", val);
        }
    }

    public void clearFontBold() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontBold");
        }
    }

    /**
     * Returns the colour text exactly as stored.
     */
    public String getFontColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("fontColor");
        }
    }

    /**
     * Null removes "fontColor"; other strings are stored as given.
     */
    public void setFontColor(String fontColor) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (fontColor != null) {
                val = String.valueOf(fontColor);
            }
            if (val != null) {
                getElement().setAttribute("fontColor", val);
            } else {
                getElement().removeAttribute("fontColor");
            }
        }
    }

    /**
     * Reads "fontItalic" with the same true-only parsing.
     */
    public boolean getFontItalic() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontItalic"))
                    .booleanValue();
        }
    }

    public void setFontItalic(boolean fontItalic) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontItalic);
            getElement().setAttribute("fontItalic", val);
        }
    }

    public void clearFontItalic() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontItalic");
        }
    }

    /**
     * Returns the font name as stored; no check that such a font exists is made here.
     */
    public String getFontName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("fontName");
        }
    }

    public void setFontName(String fontName) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (fontName != null) {
                val = String.valueOf(fontName);
            }
            if (val != null) {
                getElement().setAttribute("fontName", val);
            } else {
                getElement().removeAttribute("fontName");
            }
        }
    }

    /**
     * Parses as a decimal int, so "12" gives 12 but "12pt" or a blank value throws
     * NumberFormatException.
     */
    public int getFontSize() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("fontSize"));
        }
    }

    /**
     * Writes String.valueOf(fontSize), so 14 becomes "14", which getFontSize parses back to 14;
     * there is no range check, so 0 or negatives are stored too.
     */
    public void setFontSize(int fontSize) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontSize);
            getElement().setAttribute("fontSize", val);
        }
    }

    public void clearFontSize() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontSize");
        }
    }

    /**
     * Reads "fontUnderline" with the same true-only parsing.
     */
    public boolean getFontUnderline() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontUnderline"))
                    .booleanValue();
        }
    }

    public void setFontUnderline(boolean fontUnderline) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontUnderline);
            getElement().setAttribute("fontUnderline", val);
        }
    }

    public void clearFontUnderline() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontUnderline");
        }
    }

    /**
     * Parses "height" as a decimal int; text that isn't one, including a missing value, throws
     * NumberFormatException.
     */
    public int getHeight() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("height"));
        }
    }

    /**
     * No range check: 0 and negative heights are written as given, e.g. -5 is stored as "-5".
     */
    public void setHeight(int height) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(height);
            getElement().setAttribute("height", val);
        }
    }

    public void clearHeight() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("height");
        }
    }

    /**
     * getPopup locates its target by this kind of id: setPopup stores "#" followed by the target's
     * getId().
     */
    public String getId() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("id");
        }
    }

    /**
     * Null removes "id"; any other string replaces it.
     */
    public void setId(String id) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (id != null) {
                val = String.valueOf(id);
            }
            if (val != null) {
                getElement().setAttribute("id", val);
            } else {
                getElement().removeAttribute("id");
            }
        }
    }

    /**
     * Stored as plain text; this class does not load or check the image.
     */
    public String getImgBackground() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("imgBackground");
        }
    }

    public void setImgBackground(String imgBackground) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (imgBackground != null) {
                val = String.valueOf(imgBackground);
            }
            if (val != null) {
                getElement().setAttribute("imgBackground", val);
            } else {
                getElement().removeAttribute("imgBackground");
            }
        }
    }

    /**
     * Kept as free text, not parsed, so multi-part values come back exactly as written.
     */
    public String getMargin() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("margin");
        }
    }

    public void setMargin(String margin) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (margin != null) {
                val = String.valueOf(margin);
            }
            if (val != null) {
                getElement().setAttribute("margin", val);
            } else {
                getElement().removeAttribute("margin");
            }
        }
    }

    /**
     * Returns the "name" attribute, which is separate from "id" and plays no part in getPopup's
     * lookup.
     */
    public String getName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("name");
        }
    }

    public void setName(String name) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (name != null) {
                val = String.valueOf(name);
            }
            if (val != null) {
                getElement().setAttribute("name", val);
            } else {
                getElement().removeAttribute("name");
            }
        }
    }

    /**
     * Returns whatever getEventListeners holds for ONACTIVEGAINED; handleEvent treats a null
     * result as no listeners, so other callers should check for null too. The lock is released on
     * return, so iterating the Vector happens outside it.
     */
    public Vector getActiveGainedListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Files the listener under ONACTIVEGAINED. handleEvent casts each entry of that list to
     * IActiveListener, and the typed parameter keeps that cast from failing.
     */
    public void addActiveGainedListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Removes the listener from the ONACTIVEGAINED list only; the same object registered under
     * other types stays there.
     */
    public void removeActiveGainedListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Active-lost shares IActiveListener and ActiveEvent with active-gained but keeps its own
     * ONACTIVELOST list.
     */
    public Vector getActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    /**
     * Files under ONACTIVELOST, separately from active-gained, so a listener wanting both must be
     * added twice.
     */
    public void addActiveLostListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    public void removeActiveLostListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
     * Listeners here are cast to IBeforeActiveLostListener by handleEvent and receive a
     * BeforeActiveLostEvent.
     */
    public Vector getBeforeActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * The IBeforeActiveLostListener type matches the cast handleEvent applies to entries in the
     * ONBEFOREACTIVELOST list.
     */
    public void addBeforeActiveLostListener(
            IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    public void removeBeforeActiveLostListener(
            IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Entries in this list are cast to IContextMenuListener and given a ContextMenuEvent.
     */
    public Vector getContextMenuListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    public void addContextMenuListener(IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    public void removeContextMenuListener(IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Entries are cast to ICreateListener and given a CreateEvent when an ONCREATE event arrives.
     */
    public Vector getCreateListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCREATE);
        }
    }

    /**
     * Only ONCREATE events that arrive after registration reach this listener; nothing replays
     * earlier ones.
     */
    public void addCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCREATE);
        }
    }

    public void removeCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
     * Double clicks use IMouseListener and MouseEvent like the mouse methods below, but keep their
     * own ONDOUBLECLICK list.
     */
    public Vector getDoubleClickListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    public void addDoubleClickListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    public void removeDoubleClickListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Each mouse event type has its own list, so the same listener added here does not also
     * receive mouse-up or double-click events.
     */
    public Vector getMouseDownListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    public void addMouseDownListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    public void removeMouseDownListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Drag events go only to the ONMOUSEDRAG list, separate from mouse-move listeners.
     */
    public Vector getMouseDragListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    public void addMouseDragListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    public void removeMouseDragListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Entries are cast to IMouseListener and each receives the same MouseEvent object.
     */
    public Vector getMouseMoveListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    public void addMouseMoveListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    public void removeMouseMoveListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Out and over are kept in separate lists, so tracking the pointer entering and leaving needs
     * both registrations.
     */
    public Vector getMouseOutListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    public void addMouseOutListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    public void removeMouseOutListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    public Vector getMouseOverListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    public void addMouseOverListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    public void removeMouseOverListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /**
     * Last of the mouse lists; handleEvent checks its type just before falling through to the base
     * class.
     */
    public Vector getMouseUpListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    public void addMouseUpListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    public void removeMouseUpListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /**
     * The attribute holds "#" followed by a component id, as setPopup writes it. Text of length 0
     * or 1 yields null; otherwise the first character is dropped, without checking that it is "#",
     * and the rest goes to findComponent: "#menu1" becomes findComponent("menu1").
     */
    public Component getPopup() {
        synchronized (getDomLockObject()) {
            String id = getElement().getAttribute("popup");
            if (id != null && id.length() > 1) {
                return findComponent(id.substring(1));
            }
            return null;
        }
    }

    /**
     * Stores a reference by id rather than the object, so a component with id "menu1" is stored as
     * "#menu1"; a null component throws NullPointerException at getId().
     */
    public void setPopup(Component component) {
        synchronized (getDomLockObject()) {
            String val = "#" + component.getId();
            getElement().setAttribute("popup", val);
        }
    }

    /**
     * Removes only the reference; the referenced component itself is left untouched.
     */
    public void clearPopup() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("popup");
        }
    }

    /**
     * Same true-only parsing as the other boolean getters.
     */
    public boolean getPopupVisible() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("popupVisible"))
                    .booleanValue();
        }
    }

    /**
     * Writes the flag as "true" or "false"; it is independent of the "popup" reference.
     */
    public void setPopupVisible(boolean popupVisible) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(popupVisible);
            getElement().setAttribute("popupVisible", val);
        }
    }

    public void clearPopupVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("popupVisible");
        }
    }

    /**
     * Returns the tooltip text as stored; how it is read is given separately by tooltipFormat.
     */
    public String getTooltip() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("tooltip");
        }
    }

    /**
     * Null removes "tooltip"; other strings are stored as given.
     */
    public void setTooltip(String tooltip) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (tooltip != null) {
                val = String.valueOf(tooltip);
            }
            if (val != null) {
                getElement().setAttribute("tooltip", val);
            } else {
                getElement().removeAttribute("tooltip");
            }
        }
    }

    /**
     * Resolves the stored text with TooltipFormatType.findType; unknown or absent text yields
     * whatever findType returns.
     */
    public TooltipFormatType getTooltipFormat() {
        synchronized (getDomLockObject()) {
            return TooltipFormatType.findType(getElement().getAttribute(
                    "tooltipFormat"));
        }
    }

    /**
     * Writes the format's toString() text, or removes "tooltipFormat" on null.
     */
    public void setTooltipFormat(TooltipFormatType tooltipFormat) {
        synchronized (getDomLockObject()) {
            String val = null;
            if (tooltipFormat != null) {
                val = String.valueOf(tooltipFormat);
            }
            if (val != null) {
                getElement().setAttribute("tooltipFormat", val);
            } else {
                getElement().removeAttribute("tooltipFormat");
            }
        }
    }

    /**
     * Same true-only parsing, so a missing "visible" attribute reports false here.
     */
    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("visible"))
                    .booleanValue();
        }
    }

    public void setVisible(boolean visible) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(visible);
            getElement().setAttribute("visible", val);
        }
    }

    public void clearVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("visible");
        }
    }

    /**
     * Parses "width" as a decimal int; a non-numeric or missing value throws
     * NumberFormatException.
     */
    public int getWidth() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("width"));
        }
    }

    /**
     * No range check, so any int including 0 or negatives is written as its decimal text.
     */
    public void setWidth(int width) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(width);
            getElement().setAttribute("width", val);
        }
    }

    public void clearWidth() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("width");
        }
    }

    /**
     * x and y hold integer positions as decimal text: "10" gives 10, while blank or non-numeric
     * text throws NumberFormatException.
     */
    public int getX() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("x"));
        }
    }

    /**
     * Writes the position as text, e.g. 40 becomes "40"; clearX is the only way to remove it.
     */
    public void setX(int x) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(x);
            getElement().setAttribute("x", val);
        }
    }

    public void clearX() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("x");
        }
    }

    /**
     * Parsed like getX, so it throws on any value that isn't a plain decimal int.
     */
    public int getY() {
        synchronized (getDomLockObject()) {
            return Integer.parseInt(getElement().getAttribute("y"));
        }
    }

    /**
     * Writes the position as decimal text, with no bounds check.
     */
    public void setY(int y) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(y);
            getElement().setAttribute("y", val);
        }
    }

    public void clearY() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("y");
        }
    }

    /**
     * The "event" parameter selects an EventType, and at most one matching branch runs. Each
     * branch fetches that type's listener list, taking the lock only for the fetch, builds one
     * event object and passes that same object to every listener in list order. It then returns
     * even when no listener is registered, so only unlisted types reach super.handleEvent.
     */
    public void handleEvent(Application application,
            IEventParameters parameters) {
        // Declared as Object and cast in each branch, since the branches build different event
        // classes.
        Object event = null;
        // Branches compare with ==, so a branch runs only when findType returns that very
        // constant.
        EventType et = EventType.findType(parameters.getParameter("event"));
        if (et == EventType.ONACTIVEGAINED) {
            Vector listeners = getActiveGainedListeners();
            // The event object is built only when a list exists, so an event type with no
            // listeners allocates nothing.
            if (listeners != null) {
                event = new ActiveEvent(parameters, application);
                // Runs without holding the DOM lock, which getActiveGainedListeners released on
                // return; size() is read again on each pass.
                for (int i = 0; i < listeners.size(); i++) {
                    ((IActiveListener) listeners.elementAt(i))
                            .processEvent((ActiveEvent) event);
                }
            }
            // Returning here keeps a handled type from reaching super.handleEvent, even when its
            // list was null.
            return;
        }
        if (et == EventType.ONACTIVELOST) {
            Vector listeners = getActiveLostListeners();
            if (listeners != null) {
                // A fresh ActiveEvent is built for this branch, though the class is the same as
                // for active-gained.
                event = new ActiveEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IActiveListener) listeners.elementAt(i))
                            .processEvent((ActiveEvent) event);
                }
            }
            return;
        }
        if (et == EventType.ONBEFOREACTIVELOST) {
            Vector listeners = getBeforeActiveLostListeners();
            if (listeners != null) {
                // This branch builds a BeforeActiveLostEvent rather than an ActiveEvent, matching
                // the listener type stored in this list.
                event = new BeforeActiveLostEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IBeforeActiveLostListener) listeners.elementAt(i))
                            .processEvent((BeforeActiveLostEvent) event);
                }
            }
            return;
        }
        if (et == EventType.ONCONTEXTMENU) {
            Vector listeners = getContextMenuListeners();
            if (listeners != null) {
                // Context-menu events get their own event class and listener cast.
                event = new ContextMenuEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IContextMenuListener) listeners.elementAt(i))
                            .processEvent((ContextMenuEvent) event);
                }
            }
            return;
        }
        if (et == EventType.ONCREATE) {
            Vector listeners = getCreateListeners();
            if (listeners != null) {
                // Every create listener receives this one CreateEvent object, so a change one
                // listener makes to it is seen by the next.
                event = new CreateEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ICreateListener) listeners.elementAt(i))
                            .processEvent((CreateEvent) event);
                }
            }
            return;
        }
        if (et == EventType.ONDOUBLECLICK) {
            Vector listeners = getDoubleClickListeners();
            if (listeners != null) {
                // Double click shares MouseEvent with the mouse branches below; only the list
                // consulted differs.
                event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i))
                            .processEvent((MouseEvent) event);
                }
            }
            return;
        }
        if (et == EventType.ONMOUSEDOWN) {
            Vector listeners = getMouseDownListeners();
            if (listeners != null) {
                // One MouseEvent is built per dispatch and shared by all mouse-down listeners.
                event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i))
                            .processEvent((MouseEvent) event);
                }
            }
            return;
        }
        if (et == EventType.ONMOUSEDRAG) {
            Vector listeners = getMouseDragListeners();
            if (listeners != null) {
                // Drag events follow the same one-object-per-dispatch pattern as the other mouse
                // branches.
                event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i))
                            .processEvent((MouseEvent) event);
                }
            }
            return;
        }
        if (et == EventType.ONMOUSEMOVE) {
            Vector listeners = getMouseMoveListeners();
            if (listeners != null) {
                event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i))
                            .processEvent((MouseEvent) event);
                }
            }
            return;
        }
        if (et == EventType.ONMOUSEOUT) {
            // Reads the ONMOUSEOUT list, separate from mouse-over listeners handled next.
            Vector listeners = getMouseOutListeners();
            if (listeners != null) {
                event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i))
                            .processEvent((MouseEvent) event);
                }
            }
            return;
        }
        if (et == EventType.ONMOUSEOVER) {
            Vector listeners = getMouseOverListeners();
            if (listeners != null) {
                event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i))
                            .processEvent((MouseEvent) event);
                }
            }
            return;
        }
        if (et == EventType.ONMOUSEUP) {
            Vector listeners = getMouseUpListeners();
            if (listeners != null) {
                // Last listed type; after this branch only the base class is left to handle the
                // event.
                event = new MouseEvent(parameters, application);
                for (int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i))
                            .processEvent((MouseEvent) event);
                }
            }
            return;
        }
        // Reached only when et matched none of the twelve types above, including any value
        // findType gives for an unrecognised name, so Component can handle events it defines.
        super.handleEvent(application, parameters);
    }
}
