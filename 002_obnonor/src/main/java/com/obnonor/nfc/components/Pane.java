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
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Base for pane components. Every property lives as a string attribute on the backing Element:
 * getters parse that text and setters format values with String.valueOf. Every property accessor
 * and listener method runs while synchronized on getDomLockObject().
 */
public abstract class Pane extends Component {

    /**
     * Package-private constructor that wraps an existing element. The element must be set here,
     * before any accessor runs, because every accessor goes through getElement().
     */
    Pane(Element el) {
        super.setElement(el);
    }

    /**
     * Subclasses that pass no element get a fresh element named "pane".
     */
    protected Pane() {
        this(Component.createElement("pane"));
    }

    /**
     * Returns the bgColor for this component.
     * 
     * The bgColor property returns the background color of the Pane.
     * @return The bgColor for this component.
     */
    public String getBgColor() {
        // Reads and writes of the element synchronize on the same lock object, so attribute access
        // here is serialized with other code that locks it.
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("bgColor");
        }
    }

    /**
     * Sets the bgColor for this component.
     * 
     * The bgColor property returns the background color of the Pane.
     * @param bgColor The new bgColor for this component.
     */
    public void setBgColor(java.lang.String bgColor) {
        synchronized (getDomLockObject()) {
            // String.valueOf on a null reference returns the text "null", so passing null stores
            // "null" as the attribute value instead of clearing it. Every String and type setter
            // in this class behaves the same way.
            String val = String.valueOf(bgColor);
            getElement().setAttribute("bgColor", val);
        }
    }

    /**
     * Returns the borderColor for this component.
     * 
     * The borderColor property returns the border color value of the component.
     * @return The borderColor for this component.
     */
    public String getBorderColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderColor");
        }
    }

    /**
     * Sets the borderColor for this component.
     * 
     * The borderColor property returns the border color value of the component.
     * @param borderColor The new borderColor for this component.
     */
    public void setBorderColor(java.lang.String borderColor) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(borderColor);
            getElement().setAttribute("borderColor", val);
        }
    }

    /**
     * Returns the borderCorner for this component.
     * 
     * The borderCorner property returns the border corner values if the borderStyle is roundEdge.
     * @return The borderCorner for this component.
     */
    public String getBorderCorner() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderCorner");
        }
    }

    /**
     * Sets the borderCorner for this component.
     * 
     * The borderCorner property returns the border corner values if the borderStyle is roundEdge.
     * @param borderCorner The new borderCorner for this component.
     */
    public void setBorderCorner(java.lang.String borderCorner) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(borderCorner);
            getElement().setAttribute("borderCorner", val);
        }
    }

    /**
     * Returns the borderStyle for this component.
     * 
     * The borderStyle property returns the border style value.
     * @return The borderStyle for this component.
     */
    public BorderStyleType getBorderStyle() {
        synchronized (getDomLockObject()) {
            // The setter stores String.valueOf(type), that is its toString() text. findType must
            // map exactly that text back, or a value written by setBorderStyle will not read back
            // as the same type.
            return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
        }
    }

    /**
     * Sets the borderStyle for this component.
     * 
     * The borderStyle property returns the border style value.
     * @param borderStyle The new borderStyle for this component.
     */
    public void setBorderStyle(com.obnonor.nfc.types.BorderStyleType borderStyle) {
        synchronized (getDomLockObject()) {
            // A null borderStyle is written as the text "null".
            String val = String.valueOf(borderStyle);
            getElement().setAttribute("borderStyle", val);
        }
    }

    /**
     * Returns the borderWidth for this component.
     * 
     * The borderWidth property returns the border width in pixels for the component.
     * @return The borderWidth for this component.
     */
    public String getBorderWidth() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderWidth");
        }
    }

    /**
     * Sets the borderWidth for this component.
     * 
     * The borderWidth property returns the border width in pixels for the component.
     * @param borderWidth The new borderWidth for this component.
     */
    public void setBorderWidth(java.lang.String borderWidth) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(borderWidth);
            getElement().setAttribute("borderWidth", val);
        }
    }

    /**
     * Returns the styleclass for this component.
     * 
     * The class property retrieves or sets a CSS style class name of the component on the server display. Multiple style class names are separated by the space seperator.
     * @return The styleclass for this component.
     */
    public String getStyleClass() {
        synchronized (getDomLockObject()) {
            // The style class is kept under the attribute name "class", not "styleClass". Several
            // names go in one space-separated string, as in "a b".
            return getElement().getAttribute("class");
        }
    }

    /**
     * Sets the styleclass for this component.
     * 
     * The class property retrieves or sets a CSS style class name of the component on the server display. Multiple style class names are separated by the space seperator.
     * @param styleclass The new styleclass for this component.
     */
    public void setStyleClass(java.lang.String styleclass) {
        synchronized (getDomLockObject()) {
            // The whole string replaces any earlier class list; names are not appended.
            String val = String.valueOf(styleclass);
            getElement().setAttribute("class", val);
        }
    }

    /**
     * Returns the cursor for this component.
     * 
     * The cursor property retrieves or sets a cursor type for the component.
     * @return The cursor for this component.
     */
    public CursorType getCursor() {
        synchronized (getDomLockObject()) {
            // As with borderStyle, the cursor round trip depends on findType accepting the text
            // produced by the type's toString().
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }

    /**
     * Sets the cursor for this component.
     * 
     * The cursor property retrieves or sets a cursor type for the component.
     * @param cursor The new cursor for this component.
     */
    public void setCursor(com.obnonor.nfc.types.CursorType cursor) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(cursor);
            getElement().setAttribute("cursor", val);
        }
    }

    /**
     * Returns whether the component is enabled.
     * 
     * The enabled property retrieves whether the component is enabled.
     * @return The enabled for this component.
     */
    public boolean getEnabled() {
        synchronized (getDomLockObject()) {
            // Boolean.valueOf(String) is true only for "true" in any letter case. A null, empty or
            // other value reads as false, so an attribute that was never set reports false here.
            return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
        }
    }

    /**
     * Enables or disables the component.
     * 
     * The enabled property retrieves whether the component is enabled.
     * @param enabled The new enabled for this component.
     */
    public void setEnabled(boolean enabled) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(enabled);
            // Stored as "true" or "false", which the getter above reads back unchanged.
            getElement().setAttribute("enabled", val);
        }
    }

    /**
     * Returns whether the component is in focus.
     * 
     * The focused property retrieves whether the component has the focus.
     * @return The focused for this component.
     */
    public boolean getFocused() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
    }

    /**
     * Sets the focus to/of the component.
     * 
     * The focused property retrieves whether the component has the focus.
     * @param focused The new focused for this component.
     */
    public void setFocused(boolean focused) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(focused);
            getElement().setAttribute("focused", val);
        }
    }

    /**
     * Returns the fontAntiAlias for this component.
     * 
     * The fontAntiAlias property returns whether the font is to be rendered using Anti Aliasing algorithm.
     * @return The fontAntiAlias for this component.
     */
    public boolean getFontAntiAlias() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
    }

    /**
     * Sets the fontAntiAlias for this component.
     * 
     * The fontAntiAlias property returns whether the font is to be rendered using Anti Aliasing algorithm.
     * @param fontAntiAlias The new fontAntiAlias for this component.
     */
    public void setFontAntiAlias(boolean fontAntiAlias) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontAntiAlias);
            getElement().setAttribute("fontAntiAlias", val);
        }
    }

    /**
     * Returns the fontBold for this component.
     * 
     * The fontBold property returns the font weight as bold.
     * @return The fontBold for this component.
     */
    public boolean getFontBold() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
        }
    }

    /**
     * Sets the fontBold for this component.
     * 
     * The fontBold property returns the font weight as bold.
     * @param fontBold The new fontBold for this component.
     */
    public void setFontBold(boolean fontBold) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontBold);
            getElement().setAttribute("fontBold", val);
        }
    }

    /**
     * Returns the fontColor for this component.
     * 
     * The fontColor property returns the color value of the text content of the component.
     * @return The fontColor for this component.
     */
    public String getFontColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("fontColor");
        }
    }

    /**
     * Sets the fontColor for this component.
     * 
     * The fontColor property returns the color value of the text content of the component.
     * @param fontColor The new fontColor for this component.
     */
    public void setFontColor(java.lang.String fontColor) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontColor);
            getElement().setAttribute("fontColor", val);
        }
    }

    /**
     * Returns the fontItalic for this component.
     * 
     * The fontItalic property returns the font as Italic.
     * @return The fontItalic for this component.
     */
    public boolean getFontItalic() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
        }
    }

    /**
     * Sets the fontItalic for this component.
     * 
     * The fontItalic property returns the font as Italic.
     * @param fontItalic The new fontItalic for this component.
     */
    public void setFontItalic(boolean fontItalic) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontItalic);
            getElement().setAttribute("fontItalic", val);
        }
    }

    /**
     * Returns the fontName for this component.
     * 
     * The fontName property returns the font name of the component.
     * @return The fontName for this component.
     */
    public String getFontName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("fontName");
        }
    }

    /**
     * Sets the fontName for this component.
     * 
     * The fontName property returns the font name of the component.
     * @param fontName The new fontName for this component.
     */
    public void setFontName(java.lang.String fontName) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontName);
            getElement().setAttribute("fontName", val);
        }
    }

    /**
     * Returns the fontSize for this component.
     * 
     * The fontSize property returns the font size.
     * @return The fontSize for this component.
     */
    public int getFontSize() {
        synchronized (getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException when the text is null or not a decimal
            // integer. This getter therefore only works once a value such as "12" is stored.
            return Integer.parseInt(getElement().getAttribute("fontSize"));
        }
    }

    /**
     * Sets the fontSize for this component.
     * 
     * The fontSize property returns the font size.
     * @param fontSize The new fontSize for this component.
     */
    public void setFontSize(int fontSize) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontSize);
            getElement().setAttribute("fontSize", val);
        }
    }

    /**
     * Returns the fontUnderline for this component.
     * 
     * The fontUnderline property returns whether the font is underlined.
     * @return The fontUnderline for this component.
     */
    public boolean getFontUnderline() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
        }
    }

    /**
     * Sets the fontUnderline for this component.
     * 
     * The fontUnderline property returns whether the font is underlined.
     * @param fontUnderline The new fontUnderline for this component.
     */
    public void setFontUnderline(boolean fontUnderline) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(fontUnderline);
            getElement().setAttribute("fontUnderline", val);
        }
    }

    /**
     * Returns the height for this component.
     * 
     * The height property retrieves or sets the height of the component.
     * @return The height for this component.
     */
    public int getHeight() {
        synchronized (getDomLockObject()) {
            // Same parse rule as fontSize: a null or non-numeric height attribute makes this throw
            // NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("height"));
        }
    }

    /**
     * Sets the height for this component.
     * 
     * The height property retrieves or sets the height of the component.
     * @param height The new height for this component.
     */
    public void setHeight(int height) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(height);
            getElement().setAttribute("height", val);
        }
    }

    /**
     * Returns the id for this component.
     * 
     * The id property returns a unique identifier used to identify the component on client-side.
     * @return The id for this component.
     */
    public String getId() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("id");
        }
    }

    /**
     * The id set here is what setPopup copies into another pane's popup reference. References
     * already written keep the id they were built with.
     */
    public void setId(String id) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(id);
            getElement().setAttribute("id", val);
        }
    }

    /**
     * Returns the imgBackground for this component.
     * 
     * The imgBackground property is used to specify an image background for the Pane.
     * @return The imgBackground for this component.
     */
    public String getImgBackground() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("imgBackground");
        }
    }

    /**
     * Sets the imgBackground for this component.
     * 
     * The imgBackground property is used to specify an image background for the Pane.
     * @param imgBackground The new imgBackground for this component.
     */
    public void setImgBackground(java.lang.String imgBackground) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(imgBackground);
            getElement().setAttribute("imgBackground", val);
        }
    }

    /**
     * Returns the margin for this component.
     * 
     * The margin property returns the margin for this component.
     * @return The margin for this component.
     */
    public String getMargin() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("margin");
        }
    }

    /**
     * Sets the margin for this component.
     * 
     * The margin property returns the margin for this component.
     * @param margin The new margin for this component.
     */
    public void setMargin(java.lang.String margin) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(margin);
            getElement().setAttribute("margin", val);
        }
    }

    /**
     * Returns the name for this component.
     * 
     * The name property retrieves or sets a symbolic name for the component.
     * @return The name for this component.
     */
    public String getName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("name");
        }
    }

    /**
     * Sets the name for this component.
     * 
     * The name property retrieves or sets a symbolic name for the component.
     * @param name The new name for this component.
     */
    public void setName(java.lang.String name) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(name);
            getElement().setAttribute("name", val);
        }
    }

    /**
     * Returns the component's listeners for the ActiveGained Event.
     * 
     * onActiveGained Event handler is invoked when a component gets the input focus.
     * @return The component's listeners for the ActiveGained Event.
     */
    public Vector getActiveGainedListeners() {
        // handleEvent treats a null result from this getter as having no listeners.
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Adds a listener for the ActiveGained event on this component.
     * 
     * The listener is called when the ActiveGained event occurs.
     * @param listener The listener to add for the ActiveGained event.
     */
    public void addActiveGainedListener(IActiveListener listener) {
        // Entries added here are cast back to IActiveListener when an ActiveGained event is
        // dispatched.
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Removes a listener for the ActiveGained event on this component.
     * 
     * The listener is no longer called when the ActiveGained event occurs.
     * @param listener The listener to remove for the ActiveGained event.
     */
    public void removeActiveGainedListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Returns the component's listeners for the ActiveLost Event.
     * 
     * onActiveLost Event handler is invoked when a component loses the focus.
     * @return The component's listeners for the ActiveLost Event.
     */
    public Vector getActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    /**
     * Adds a listener for the ActiveLost event on this component.
     * 
     * The listener is called when the ActiveLost event occurs.
     * @param listener The listener to add for the ActiveLost event.
     */
    public void addActiveLostListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
     * Removes a listener for the ActiveLost event on this component.
     * 
     * The listener is no longer called when the ActiveLost event occurs.
     * @param listener The listener to remove for the ActiveLost event.
     */
    public void removeActiveLostListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
     * Returns the component's listeners for the BeforeActiveLost Event.
     * 
     * Similar to ActiveLost, except it is invoked before the component is about to lose the focus.
     * @return The component's listeners for the BeforeActiveLost Event.
     */
    public Vector getBeforeActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Adds a listener for the BeforeActiveLost event on this component.
     * 
     * The listener is called when the BeforeActiveLost event occurs.
     * @param listener The listener to add for the BeforeActiveLost event.
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            // These entries are cast to IBeforeActiveLostListener and receive a
            // BeforeActiveLostEvent.
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Removes a listener for the BeforeActiveLost event on this component.
     * 
     * The listener is no longer called when the BeforeActiveLost event occurs.
     * @param listener The listener to remove for the BeforeActiveLost event.
     */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Returns the component's listeners for the ContextMenu Event.
     * 
     * ContextMenu event handler is invoked when a component is clicked using the right mouse button.
     * @return The component's listeners for the ContextMenu Event.
     */
    public Vector getContextMenuListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Adds a listener for the ContextMenu event on this component.
     * 
     * The listener is called when the ContextMenu event occurs.
     * @param listener The listener to add for the ContextMenu event.
     */
    public void addContextMenuListener(IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Removes a listener for the ContextMenu event on this component.
     * 
     * The listener is no longer called when the ContextMenu event occurs.
     * @param listener The listener to remove for the ContextMenu event.
     */
    public void removeContextMenuListener(IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Returns the component's listeners for the Create Event.
     * 
     * The Create event is invoked when the application is ready to be shown on the browser, that is the complete layout initialization is done. This property is normally set for the top level component of the application.
     * @return The component's listeners for the Create Event.
     */
    public Vector getCreateListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCREATE);
        }
    }

    /**
     * Adds a listener for the Create event on this component.
     * 
     * The listener is called when the Create event occurs.
     * @param listener The listener to add for the Create event.
     */
    public void addCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
     * Removes a listener for the Create event on this component.
     * 
     * The listener is no longer called when the Create event occurs.
     * @param listener The listener to remove for the Create event.
     */
    public void removeCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
     * Returns the component's listeners for the DoubleClick Event.
     * 
     * DoubleClick event handler is invoked when the component has been double clicked using the left mouse button.
     * @return The component's listeners for the DoubleClick Event.
     */
    public Vector getDoubleClickListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Adds a listener for the DoubleClick event on this component.
     * 
     * The listener is called when the DoubleClick event occurs.
     * @param listener The listener to add for the DoubleClick event.
     */
    public void addDoubleClickListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            // The same IMouseListener may be added for several mouse event types; each type keeps
            // its own list.
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Removes a listener for the DoubleClick event on this component.
     * 
     * The listener is no longer called when the DoubleClick event occurs.
     * @param listener The listener to remove for the DoubleClick event.
     */
    public void removeDoubleClickListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Returns the component's listeners for the MouseDown Event.
     * 
     * MouseDown Event handler is invoked when a mouse button is pressed down.
     * @return The component's listeners for the MouseDown Event.
     */
    public Vector getMouseDownListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Adds a listener for the MouseDown event on this component.
     * 
     * The listener is called when the MouseDown event occurs.
     * @param listener The listener to add for the MouseDown event.
     */
    public void addMouseDownListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Removes a listener for the MouseDown event on this component.
     * 
     * The listener is no longer called when the MouseDown event occurs.
     * @param listener The listener to remove for the MouseDown event.
     */
    public void removeMouseDownListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Returns the component's listeners for the MouseDrag Event.
     * 
     * MouseDrag Event handler is invoked when the component is being dragged using the mouse.
     * @return The component's listeners for the MouseDrag Event.
     */
    public Vector getMouseDragListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Adds a listener for the MouseDrag event on this component.
     * 
     * The listener is called when the MouseDrag event occurs.
     * @param listener The listener to add for the MouseDrag event.
     */
    public void addMouseDragListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Removes a listener for the MouseDrag event on this component.
     * 
     * The listener is no longer called when the MouseDrag event occurs.
     * @param listener The listener to remove for the MouseDrag event.
     */
    public void removeMouseDragListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Returns the component's listeners for the MouseMove Event.
     * 
     * MouseMove Event handler is invoked when the mouse is moved while over the component.
     * @return The component's listeners for the MouseMove Event.
     */
    public Vector getMouseMoveListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Adds a listener for the MouseMove event on this component.
     * 
     * The listener is called when the MouseMove event occurs.
     * @param listener The listener to add for the MouseMove event.
     */
    public void addMouseMoveListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Removes a listener for the MouseMove event on this component.
     * 
     * The listener is no longer called when the MouseMove event occurs.
     * @param listener The listener to remove for the MouseMove event.
     */
    public void removeMouseMoveListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Returns the component's listeners for the MouseOut Event.
     * 
     * MouseOut Event handler is invoked when the mouse is moved outside the component.
     * @return The component's listeners for the MouseOut Event.
     */
    public Vector getMouseOutListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    /**
     * Adds a listener for the MouseOut event on this component.
     * 
     * The listener is called when the MouseOut event occurs.
     * @param listener The listener to add for the MouseOut event.
     */
    public void addMouseOutListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /**
     * Removes a listener for the MouseOut event on this component.
     * 
     * The listener is no longer called when the MouseOut event occurs.
     * @param listener The listener to remove for the MouseOut event.
     */
    public void removeMouseOutListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /**
     * Returns the component's listeners for the MouseOver Event.
     * 
     * MouseOver Event handler is invoked when the mouse is moved over the component.
     * @return The component's listeners for the MouseOver Event.
     */
    public Vector getMouseOverListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    /**
     * Adds a listener for the MouseOver event on this component.
     * 
     * The listener is called when the MouseOver event occurs.
     * @param listener The listener to add for the MouseOver event.
     */
    public void addMouseOverListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /**
     * Removes a listener for the MouseOver event on this component.
     * 
     * The listener is no longer called when the MouseOver event occurs.
     * @param listener The listener to remove for the MouseOver event.
     */
    public void removeMouseOverListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /**
     * Returns the component's listeners for the MouseUp Event.
     * 
     * Fires when a mouse button is released over the component.
     * @return The component's listeners for the MouseUp Event.
     */
    public Vector getMouseUpListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    /**
     * Adds a listener for the MouseUp event on this component.
     * 
     * The listener is called when the MouseUp event occurs.
     * @param listener The listener to add for the MouseUp event.
     */
    public void addMouseUpListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /**
     * Removes a listener for the MouseUp event on this component.
     * 
     * The listener is no longer called when the MouseUp event occurs.
     * @param listener The listener to remove for the MouseUp event.
     */
    public void removeMouseUpListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /**
     * Returns the popup for this component.
     * 
     * The popup property retrieves or sets an object to be used as a context menu for the component.
     * @return The popup for this component.
     */
    public Component getPopup() {
        synchronized (getDomLockObject()) {
            // The popup attribute holds a reference of the form "#" followed by an id, as written
            // by setPopup. The first character is dropped before the lookup, so "#p1" looks up the
            // component whose id is "p1".
            String id = getElement().getAttribute("popup");
            // A null attribute, an empty one, or a lone "#" of length 1 yields null instead of a
            // lookup with an empty id.
            if(id != null && id.length() > 1) {
                return findComponent(id.substring(1));
            } else {
                return null;
            }
        }
    }

    /**
     * Sets the popup for this component.
     * 
     * The popup property retrieves or sets an object to be used as a context menu for the component.
     * @param popup The new popup for this component.
     */
    public void setPopup(Component popup) {
        synchronized (getDomLockObject()) {
            // Writes the "#" + id form that getPopup strips. The popup must be non-null, because
            // getId() is called on it. Its id is copied into the text now, so a later setId on the
            // popup does not update this reference.
            String val = new StringBuffer().append("#").append(popup.getId()).toString();
            getElement().setAttribute("popup", val);
        }
    }

    /**
     * Returns whether the popup is visible.
     * 
     * The popupVisible property retrieves or sets the visibility of the popup menu.
     * @return The popupVisible for this component.
     */
    public boolean getPopupVisible() {
        // Reads false unless the stored text is "true", ignoring letter case.
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }

    /**
     * Toggles the popup visibility.
     * 
     * The popupVisible property retrieves or sets the visibility of the popup menu.
     * @param popupVisible The new popupVisible for this component.
     */
    public void setPopupVisible(boolean popupVisible) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(popupVisible);
            getElement().setAttribute("popupVisible", val);
        }
    }

    /**
     * Returns the tooltip for this component.
     * 
     * The tooltip property returns the text that appears in a tooltip when the mouse hovers over the component.
     * @return The tooltip for this component.
     */
    public String getTooltip() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("tooltip");
        }
    }

    /**
     * Sets the tooltip for this component.
     * 
     * The tooltip property returns the text that appears in a tooltip when the mouse hovers over the component.
     * @param tooltip The new tooltip for this component.
     */
    public void setTooltip(java.lang.String tooltip) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(tooltip);
            getElement().setAttribute("tooltip", val);
        }
    }

    /**
     * Returns the visible for this component.
     * 
     * The visible property returns whether the component is visible.
     * @return The visible for this component.
     */
    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }

    /**
     * Sets the visible for this component.
     * 
     * The visible property returns whether the component is visible.
     * @param visible The new visible for this component.
     */
    public void setVisible(boolean visible) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(visible);
            getElement().setAttribute("visible", val);
        }
    }

    /**
     * Returns the width for this component.
     * 
     * The width property retrieves or sets the width of the component.
     * @return The width for this component.
     */
    public int getWidth() {
        synchronized (getDomLockObject()) {
            // Same parse rule: the width attribute must hold integer text such as "200", or
            // NumberFormatException is thrown.
            return Integer.parseInt(getElement().getAttribute("width"));
        }
    }

    /**
     * Sets the width for this component.
     * 
     * The width property retrieves or sets the width of the component.
     * @param width The new width for this component.
     */
    public void setWidth(int width) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(width);
            getElement().setAttribute("width", val);
        }
    }

    /**
     * Returns the x for this component.
     * 
     * The x property retrieves or sets the x coordinate of the component in its parent bounds, it is always relative to its parent.
     * @return The x for this component.
     */
    public int getX() {
        synchronized (getDomLockObject()) {
            // Same parse rule: x must hold integer text, and it may be negative, as in "-5".
            return Integer.parseInt(getElement().getAttribute("x"));
        }
    }

    /**
     * Sets the x for this component.
     * 
     * The x property retrieves or sets the x coordinate of the component in its parent bounds, it is always relative to its parent.
     * @param x The new x for this component.
     */
    public void setX(int x) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(x);
            getElement().setAttribute("x", val);
        }
    }

    /**
     * Returns the y for this component.
     * 
     * The y property retrieves or sets the y coordinate of the component in its parent bounds, it is always relative to its parent.
     * @return The y for this component.
     */
    public int getY() {
        synchronized (getDomLockObject()) {
            // Same parse rule: y must hold integer text, and it may be negative.
            return Integer.parseInt(getElement().getAttribute("y"));
        }
    }

    /**
     * Sets the y for this component.
     * 
     * The y property retrieves or sets the y coordinate of the component in its parent bounds, it is always relative to its parent.
     * @param y The new y for this component.
     */
    public void setY(int y) {
        synchronized (getDomLockObject()) {
            String val = String.valueOf(y);
            getElement().setAttribute("y", val);
        }
    }

    /**
     * Returns a reference to an existing Layout manager for the panel.
     * 
     * The layout property associates a layout manager to the pane component.
     * @return The layout for this component.
     */
    public LayoutManager getLayoutManager() {
        synchronized (getDomLockObject()) {
            // The layout manager is kept as an ordinary child. It therefore also shows up in
            // getChildren(), in getChild and in child indexes.
            Component[] children = getChildren();
            if(children != null) {
                for (int i = 0; i < children.length; i++) {
                    // Returns the first LayoutManager child only. Null is returned when there is
                    // none or when getChildren() returns null.
                    if(children[i] instanceof LayoutManager)
                    return (LayoutManager)children[i];
                }
            }
            return null;
        }
    }

    /**
     * Associate a layout manager with panel.
     * 
     * The layout property associates a layout manager to the pane component.
     * @param layout The reference to an existing layout.
     */
    public void setLayoutManager(LayoutManager layout) {
        synchronized (getDomLockObject()) {
            Component[] children = getChildren();
            if(children != null) {
                for (int i = 0; i < children.length; i++) {
                    // Only the first LayoutManager child is considered. It is handed to
                    // replaceComponent together with the new one, and the method returns at once,
                    // skipping the insertion below.
                    if(children[i] instanceof LayoutManager) {
                        // The cast requires the LayoutManager passed in to also be a Component.
                        // Otherwise a ClassCastException is thrown before replaceComponent is
                        // reached.
                        replaceComponent(children[i], (Component)layout);
                        return;
                    }
                }
            }
            // no LayoutManager exists on that pane
            // search for the first component in the list of children
            int pos = 0;
            children = getChildren();
            if(children != null) {
                for (pos = 0; pos < children.length; pos++) {
                    if(children[pos] instanceof com.obnonor.nfc.components.Component)
                        break;
                }
            }
            // This is reached only when no child is a LayoutManager. The new element goes in at
            // index pos among the pane element's children; pos stays 0 when getChildren() returns
            // null. The cast again requires the layout to be a Component.
            getElement().insertChildAt(pos, ((Component)layout).getElement());
            return;
        }
    }

    /**
     * Removes the layout manager
     * 
     * The layout property associates a layout manager to the pane component.
     * @param layout The reference to remove for this layout.
     */
    public void removeLayoutManager(LayoutManager layout) {
        synchronized (getDomLockObject()) {
            // The layout is removed like any other child. The cast requires it to be a Component.
            super.remove(((Component)layout));
        }
    }

    /**
     * Returns An array containing the children of the component.
     * 
     * @return The children for this component.
     */
    public Component[] getChildren() {
        synchronized (getDomLockObject()) {
            // Java monitors are reentrant, so callers that already hold the DOM lock, such as
            // getLayoutManager and removeAllChildren, can call this while holding it.
            return super.getChildren();
        }
    }

    /**
     * Returns A reference to an existing child Component.
     * 
     * @param index The index of the child component.
     * @return The child for this component.
     */
    public Component getChild(int index) {
        synchronized (getDomLockObject()) {
            // The index counts every child, the layout manager included. It must lie in
            // 0..length-1 of the current children, or the array access throws
            // ArrayIndexOutOfBoundsException.
            return super.getChildren()[index];
        }
    }

    /**
     * Removes all the children of a component in the layout
     * 
     */
    public void removeAllChildren() {
        synchronized (getDomLockObject()) {
            // Each child in the array fetched before the first removal is removed in turn. A
            // layout manager child is removed along with the rest.
            Component[] children = getChildren();
            if(children != null) {
                for (int i = 0; i < children.length; i++) {
                    super.remove(children[i]);
                }
            }
        }
    }

    /**
     * Removes a child at position index in the layout
     * 
     * @param index The index of the child to remove.
     */
    public void removeChild(int index) {
        synchronized (getDomLockObject()) {
            // Uses the same index space as getChild, with the layout manager counted. The array is
            // fetched again on every call, so indexes shift after each removal.
            super.remove(getChildren()[index]);
        }
    }

    /**
     * Adds a child component in the layout
     * 
     * @param child The new component to add.
     */
    public void addChild(Component child) {
        synchronized (getDomLockObject()) {
            // A LayoutManager added here becomes a plain child. getLayoutManager returns it only
            // if no earlier child is a LayoutManager.
            super.add(child);
        }
    }

    /**
     * Removes a child component in the layout
     * 
     * @param child The component to remove.
     */
    public void removeChild(Component child) {
        synchronized (getDomLockObject()) {
            super.remove(child);
        }
    }

    /**
     * Called by the application when an event occurs.
     * This method should be overriden for each component that will receive events.
     * @param application The application for this event.
     * @param event The event.
     */
    public void handleEvent(Application application, IEventParameters event) {
        EventType eventType = null;
        // The event name is taken from the "event" parameter. Every branch below compares with ==,
        // so findType has to return the shared EventType constants themselves, not equal copies.
        eventType = EventType.findType(event.getParameter("event"));
        // Each type listed here is handled completely in its own branch and returns without
        // reaching super.handleEvent, even when it has no listeners. Only types that match no
        // branch fall through to the superclass at the end.
        if(eventType == EventType.ONACTIVEGAINED) {
            // handleEvent takes no lock of its own. The DOM lock is held only while the listener
            // getter fetches the Vector, and the listeners then run after that getter has released
            // it.
            Vector listeners = getActiveGainedListeners();
            // A null Vector means nothing is registered, and the event is then dropped rather than
            // passed to the superclass.
            if(listeners == null) return;
            // One event object is built per dispatch and shared by every listener, which are
            // called in Vector order. A listener that throws stops the ones after it and
            // propagates out of handleEvent.
            ActiveEvent nfcEvent = new ActiveEvent(event, application);
            // The cast holds for entries registered through addActiveGainedListener, which accepts
            // only IActiveListener.
            for(int i = 0; i < listeners.size(); i++) {
                ((IActiveListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        if(eventType == EventType.ONACTIVELOST) {
            Vector listeners = getActiveLostListeners();
            if(listeners == null) return;
            // ActiveLost reuses the ActiveEvent wrapper and the IActiveListener interface of
            // ActiveGained; only the Vector consulted differs.
            ActiveEvent nfcEvent = new ActiveEvent(event, application);
            for(int i = 0; i < listeners.size(); i++) {
                ((IActiveListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        if(eventType == EventType.ONBEFOREACTIVELOST) {
            Vector listeners = getBeforeActiveLostListeners();
            if(listeners == null) return;
            // BeforeActiveLost gets its own event and listener types, distinct from ActiveLost.
            BeforeActiveLostEvent nfcEvent = new BeforeActiveLostEvent(event, application);
            for(int i = 0; i < listeners.size(); i++) {
                ((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        if(eventType == EventType.ONCONTEXTMENU) {
            Vector listeners = getContextMenuListeners();
            if(listeners == null) return;
            ContextMenuEvent nfcEvent = new ContextMenuEvent(event, application);
            for(int i = 0; i < listeners.size(); i++) {
                ((IContextMenuListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        if(eventType == EventType.ONCREATE) {
            Vector listeners = getCreateListeners();
            if(listeners == null) return;
            CreateEvent nfcEvent = new CreateEvent(event, application);
            for(int i = 0; i < listeners.size(); i++) {
                ((ICreateListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        if(eventType == EventType.ONDOUBLECLICK) {
            Vector listeners = getDoubleClickListeners();
            if(listeners == null) return;
            // DoubleClick, MouseDown, MouseDrag, MouseMove, MouseOut, MouseOver and MouseUp all
            // wrap the parameters in a MouseEvent for IMouseListener, so one listener object can
            // be registered for several of them.
            MouseEvent nfcEvent = new MouseEvent(event, application);
            for(int i = 0; i < listeners.size(); i++) {
                ((IMouseListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        if(eventType == EventType.ONMOUSEDOWN) {
            Vector listeners = getMouseDownListeners();
            if(listeners == null) return;
            MouseEvent nfcEvent = new MouseEvent(event, application);
            for(int i = 0; i < listeners.size(); i++) {
                ((IMouseListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        if(eventType == EventType.ONMOUSEDRAG) {
            Vector listeners = getMouseDragListeners();
            if(listeners == null) return;
            MouseEvent nfcEvent = new MouseEvent(event, application);
            for(int i = 0; i < listeners.size(); i++) {
                ((IMouseListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        if(eventType == EventType.ONMOUSEMOVE) {
            Vector listeners = getMouseMoveListeners();
            if(listeners == null) return;
            MouseEvent nfcEvent = new MouseEvent(event, application);
            for(int i = 0; i < listeners.size(); i++) {
                ((IMouseListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        if(eventType == EventType.ONMOUSEOUT) {
            Vector listeners = getMouseOutListeners();
            if(listeners == null) return;
            MouseEvent nfcEvent = new MouseEvent(event, application);
            for(int i = 0; i < listeners.size(); i++) {
                ((IMouseListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        if(eventType == EventType.ONMOUSEOVER) {
            Vector listeners = getMouseOverListeners();
            if(listeners == null) return;
            MouseEvent nfcEvent = new MouseEvent(event, application);
            for(int i = 0; i < listeners.size(); i++) {
                ((IMouseListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        if(eventType == EventType.ONMOUSEUP) {
            Vector listeners = getMouseUpListeners();
            if(listeners == null) return;
            MouseEvent nfcEvent = new MouseEvent(event, application);
            for(int i = 0; i < listeners.size(); i++) {
                ((IMouseListener)listeners.elementAt(i)).processEvent(nfcEvent);
            }
            return;
        }
        // Reached only for event types that none of the branches above matched.
        super.handleEvent(application, event);
    }
}
