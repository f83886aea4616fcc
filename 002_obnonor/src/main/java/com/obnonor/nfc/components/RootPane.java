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
* A RootPane is the root component backed by the "rootPane" element. It holds the layout manager,
* windows, dialogs and message dialogs.
* <p>
* @see Component
*/

public class RootPane extends Component {

    /**
    * The constructor that will connect to an existing Dom RootPane element instead of creating a
    * new RootPane element in the Dom.
    */
    RootPane(Element element) {
        // Wraps an element that already exists. No new element is created, so attributes already
        // on it are kept.
        super.setElement(element);
    }

    /**
    * The constructor that will create a new rootPane element for this component.
    */
    public RootPane() {
        // Creates a fresh "rootPane" element and then wraps it through the constructor above.
        this(Component.createElement("rootPane"));
    }

    /**
    * Will return the background color for the root of the root pane in html color notation (#FFFFFF)
    */
    public String getBgColor() {
        // Every accessor holds the DOM lock while it touches the element. Java monitors are
        // reentrant, so methods here that call other locked methods on the same lock do not block
        // themselves.
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("bgColor");
        }
    }

    /**
    * Sets the background color for the root of the root pane in html color notation (#FFFFFF)
    */
    public void setBgColor(String bgColor) {
        synchronized (getDomLockObject()) {
            // String.valueOf turns a null argument into the text "null", so passing null stores
            // that word rather than clearing the attribute. The same holds for every String setter
            // below.
            String value = String.valueOf(bgColor);
            getElement().setAttribute("bgColor", value);
        }
    }

    /**
    * Will return the border color of the root pane in html color notation (#FFFFFF)
    */
    public String getBorderColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderColor");
        }
    }

    /**
    * Sets the border color of the root pane in html color notation (#FFFFFF)
    */
    public void setBorderColor(String borderColor) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(borderColor);
            getElement().setAttribute("borderColor", value);
        }
    }

    /**
    * Will return the border corner of the root pane, defines the roundness of the corners.
    */
    public String getBorderCorner() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderCorner");
        }
    }

    /**
    * Sets the border corner of the root pane, defines the roundness of the corners.
    */
    public void setBorderCorner(String borderCorner) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(borderCorner);
            getElement().setAttribute("borderCorner", value);
        }
    }

    /**
    * Will return the border style of the root pane.
    * <p>
    * @see BorderStyleType
    */
    public BorderStyleType getBorderStyle() {
        synchronized (getDomLockObject()) {
            // The raw attribute text is handed to findType. What comes back for a missing or
            // unknown value is decided there.
            return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
        }
    }

    /**
    * Sets the border style of the root pane.
    * <p>
    * @see BorderStyleType
    */
    public void setBorderStyle(BorderStyleType borderStyle) {
        synchronized (getDomLockObject()) {
            // Stores the type's string form. A null type stores the text "null".
            String value = String.valueOf(borderStyle);
            getElement().setAttribute("borderStyle", value);
        }
    }

    /**
    * Will return the border width of the root pane, ei. 3px 4% etc
    */
    public String getBorderWidth() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("borderWidth");
        }
    }

    /**
    * Sets the border width of the root pane, ei. 3px 4% etc
    */
    public void setBorderWidth(String borderWidth) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(borderWidth);
            getElement().setAttribute("borderWidth", value);
        }
    }

    /**
    * Will return the class(css class) that will be applied to the root pane.
    */
    public String getStyleClass() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("class");
        }
    }

    /**
    * Sets the class(css class) that will be applied to the root pane.
    */
    public void setStyleClass(String styleClass) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(styleClass);
            getElement().setAttribute("class", value);
        }
    }

    /**
    * Will return the cursor that should be displayed when over the root pane
    */
    public CursorType getCursor() {
        synchronized (getDomLockObject()) {
            // The raw attribute text is handed to findType. What comes back for a missing or
            // unknown value is decided there.
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
    }

    /**
    * Sets the cursor that should be displayed when over the root pane
    */
    public void setCursor(CursorType cursor) {
        synchronized (getDomLockObject()) {
            // Stores the cursor's string form. A null cursor stores the text "null".
            String value = String.valueOf(cursor);
            getElement().setAttribute("cursor", value);
        }
    }

    /**
    * Will return true if the root pane is enabled
    */
    public boolean getEnabled() {
        synchronized (getDomLockObject()) {
            // Boolean.valueOf is true only for "true", ignoring case. A missing attribute or any
            // other text reads as false. The same holds for every boolean getter below.
            return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
        }
    }

    /**
    * Sets true if the root pane is enabled
    */
    public void setEnabled(boolean enabled) {
        synchronized (getDomLockObject()) {
            // Stores "true" or "false", which the matching getter reads back unchanged.
            String value = String.valueOf(enabled);
            getElement().setAttribute("enabled", value);
        }
    }

    /**
    * Will return true if the root pane is focused on the client
    */
    public boolean getFocused() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
    }

    /**
    * Sets true if the root pane is focused on the client
    */
    public void setFocused(boolean focused) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(focused);
            getElement().setAttribute("focused", value);
        }
    }

    /**
    * Will return true if font lines will be anti aliased, ei. softer edge
    */
    public boolean getFontAntiAlias() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
    }

    /**
    * Sets true if font lines will be anti aliased, ei. softer edge
    */
    public void setFontAntiAlias(boolean fontAntiAlias) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(fontAntiAlias);
            getElement().setAttribute("fontAntiAlias", value);
        }
    }

    /**
    * Will return true if the font on the root pane will be of the bold type
    */
    public boolean getFontBold() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
        }
    }

    /**
    * Sets true if the font on the root pane will be of the bold type
    */
    public void setFontBold(boolean fontBold) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(fontBold);
            getElement().setAttribute("fontBold", value);
        }
    }

    /**
    * Will return the color of the font on the root pane
    */
    public String getFontColor() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("fontColor");
        }
    }

    /**
    * Sets the color of the font on the root pane
    */
    public void setFontColor(String fontColor) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(fontColor);
            getElement().setAttribute("fontColor", value);
        }
    }

    /**
    * Will return true if the font will be displayed in italic
    */
    public boolean getFontItalic() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
        }
    }

    /**
    * Sets true if the font will be displayed in italic
    */
    public void setFontItalic(boolean fontItalic) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(fontItalic);
            getElement().setAttribute("fontItalic", value);
        }
    }

    /**
    * Will return the font name of the font of the root pane.
    */
    public String getFontName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("fontName");
        }
    }

    /**
    * Sets the font name of the font of the root pane.
    */
    public void setFontName(String fontName) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(fontName);
            getElement().setAttribute("fontName", value);
        }
    }

    /**
    * Will return the size of the font of the root pane.
    */
    public int getFontSize() {
        synchronized (getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException when the attribute is missing or is
            // not a plain decimal integer. For example, "12" gives 12, but "12px" throws.
            return Integer.parseInt(getElement().getAttribute("fontSize"));
        }
    }

    /**
    * Sets the size of the font of the root pane.
    */
    public void setFontSize(int fontSize) {
        synchronized (getDomLockObject()) {
            // Stores the decimal text of the int, such as "12" or "-3", which getFontSize parses
            // back to the same value.
            String value = String.valueOf(fontSize);
            getElement().setAttribute("fontSize", value);
        }
    }

    /**
    * Will return true if the font of the root pane will be underlined
    */
    public boolean getFontUnderline() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
        }
    }

    /**
    * Sets true if the font of the root pane will be underlined
    */
    public void setFontUnderline(boolean fontUnderline) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(fontUnderline);
            getElement().setAttribute("fontUnderline", value);
        }
    }

    /**
    * Will return the id of the root pane
    */
    public String getId() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("id");
        }
    }

    /**
    * Sets the id of the root pane
    */
    public void setId(String id) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(id);
            getElement().setAttribute("id", value);
        }
    }

    /**
    * Will return true if events should be ignored
    */
    public boolean getIgnoreEvents() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
        }
    }

    /**
    * Sets true if events should be ignored
    */
    public void setIgnoreEvents(boolean ignoreEvents) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(ignoreEvents);
            getElement().setAttribute("ignoreEvents", value);
        }
    }

    /**
    * Will return url that was set to the background of the root pane
    */
    public String getImgBackground() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("imgBackground");
        }
    }

    /**
    * Sets url that was set to the background of the root pane
    */
    public void setImgBackground(String imgBackground) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(imgBackground);
            getElement().setAttribute("imgBackground", value);
        }
    }

    /**
    * Will return the margin on the root pane
    */
    public String getMargin() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("margin");
        }
    }

    /**
    * Sets the margin on the root pane
    */
    public void setMargin(String margin) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(margin);
            getElement().setAttribute("margin", value);
        }
    }

    /**
    * Will return the name of the root pane
    */
    public String getName() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("name");
        }
    }

    /**
    * Sets the name of the root pane
    */
    public void setName(String name) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(name);
            getElement().setAttribute("name", value);
        }
    }

    /**
    * Will return the current active gained listeners registered with this component.
    */
    public Vector getActiveGainedListeners() {
        // handleEvent treats a null result as having no listeners, so callers should expect null
        // as well as a vector.
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    /**
    * Will add a active gained listener for this component.
    */
    public void addActiveGainedListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
    * Will remove a active gained listener for this component.
    */
    public void removeActiveGainedListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
    * Will return the current active lost listeners registered with this component.
    */
    public Vector getActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    /**
    * Will add a active lost listener for this component.
    */
    public void addActiveLostListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
    * Will remove a active lost listener for this component.
    */
    public void removeActiveLostListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
    * Will return the current before active lost listeners registered with this component.
    */
    public Vector getBeforeActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
    * Will add a before active lost listener for this component.
    */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
    * Will remove a before active lost listener for this component.
    */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
    * Will return the current context menu listeners registered with this component.
    */
    public Vector getContextMenuListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    /**
    * Will add a context menu listener for this component.
    */
    public void addContextMenuListener(IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
    * Will remove a context menu listener for this component.
    */
    public void removeContextMenuListener(IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
    * Will return the current create listeners registered with this component.
    */
    public Vector getCreateListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCREATE);
        }
    }

    /**
    * Will add a create listener for this component.
    */
    public void addCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
    * Will remove a create listener for this component.
    */
    public void removeCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
    * Will return the current double click listeners registered with this component.
    */
    public Vector getDoubleClickListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    /**
    * Will add a Double Click listener for this component.
    */
    public void addDoubleClickListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
    * Will remove a double click listener for this component.
    */
    public void removeDoubleClickListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
    * Will return the current mouse down listeners registered with this component.
    */
    public Vector getMouseDownListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    /**
    * Will add a mouse down listener for this component.
    */
    public void addMouseDownListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /**
    * Will remove a mouse down listener for this component.
    */
    public void removeMouseDownListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /**
    * Will return the current mouse drag listeners registered with this component.
    */
    public Vector getMouseDragListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    /**
    * Will add a mouse drag listener for this component.
    */
    public void addMouseDragListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /**
    * Will remove a mouse drag listener for this component.
    */
    public void removeMouseDragListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /**
    * Will return the current mouse move listeners registered with this component.
    */
    public Vector getMouseMoveListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    /**
    * Will add a mouse move listener for this component.
    */
    public void addMouseMoveListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /**
    * Will remove a mouse move listener for this component.
    */
    public void removeMouseMoveListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /**
    * Will return the current mouse out listeners registered with this component.
    */
    public Vector getMouseOutListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    /**
    * Will add a mouse out listener for this component.
    */
    public void addMouseOutListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /**
    * Will remove a mouse out listener for this component.
    */
    public void removeMouseOutListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /**
    * Will return the current mouse over listeners registered with this component.
    */
    public Vector getMouseOverListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    /**
    * Will add a mouse over listener for this component.
    */
    public void addMouseOverListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /**
    * Will remove a mouse over listener for this component.
    */
    public void removeMouseOverListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /**
    * Will return the current mouse up listeners registered with this component.
    */
    public Vector getMouseUpListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    /**
    * Will add a mouse up listener for this component.
    */
    public void addMouseUpListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /**
    * Will remove a mouse up listener for this component.
    */
    public void removeMouseUpListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /**
    * Will return the default popup component associated with this component. null can be returned.
    */
    public Component getPopup() {
        synchronized (getDomLockObject()) {
            String value = getElement().getAttribute("popup");
            // The popup attribute holds "#" followed by a component id. The length must exceed 1
            // so at least one character is left after the first one is dropped. For example,
            // "#menu1" looks up "menu1", while a missing attribute, "" or a lone "#" returns null.
            // The first character is dropped without being checked.
            if (value != null && value.length() > 1) {
                return findComponent(value.substring(1));
            }
            return null;
        }
    }

    /**
    * Sets the default popup component associated with this component.
    */
    public void setPopup(Component popupComponent) {
        synchronized (getDomLockObject()) {
            // Writes the "#id" form that getPopup strips again. A component whose id is "menu1" is
            // stored as "#menu1". A null popupComponent throws NullPointerException before
            // anything is written.
            String id = new StringBuffer().append("#").append(popupComponent.getId()).toString();
            getElement().setAttribute("popup", id);
        }
    }

    /**
    * Will return true if the default popup component associated with this component is current visible
    */
    public boolean getPopupVisible() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }

    /**
    * Sets true if the default popup component associated with this component is current visible
    */
    public void setPopupVisible(boolean popupVisible) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(popupVisible);
            getElement().setAttribute("popupVisible", value);
        }
    }

    /**
    * Will return the tooltip that is visible as soon as the user hovers the mouse over the root pane
    */
    public String getTooltip() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("tooltip");
        }
    }

    /**
    * Sets the tooltip that is visible as soon as the user hovers the mouse over the root pane
    */
    public void setTooltip(String tooltip) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(tooltip);
            getElement().setAttribute("tooltip", value);
        }
    }

    /**
    * Will return true if the root pane is curenly visible to the user
    */
    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }

    /**
    * Sets true if the root pane is curenly visible to the user
    */
    public void setVisible(boolean visible) {
        synchronized (getDomLockObject()) {
            String value = String.valueOf(visible);
            getElement().setAttribute("visible", value);
        }
    }


    /**
    * Will return the layout manager of this root pane or null if none
    * <p>
    * @see LayoutManager
    */
    public LayoutManager getLayoutManager() {
        synchronized (getDomLockObject()) {
            // Returns the first LayoutManager in child order. Any later one is never returned.
            Component[] children = getChildren();
            if (children != null) {
                for (int i=0; i<children.length; i++) {
                    if (children[i] instanceof LayoutManager) {
                        return (LayoutManager)children[i];
                    }
                }
            }
            return null;
        }
    }

    /**
    * Will set the layout manager of this root pane
    * <p>
    * @see LayoutManager
    */
    public void setLayoutManager(LayoutManager layoutManager) {
        synchronized (getDomLockObject()) {
            // Keeps at most one layout manager through this method. If a child already is a
            // LayoutManager, the first one found is replaced in place and nothing is inserted.
            Component[] children = getChildren();
            //Check if a layout manager exists
            if (children != null) {
                for (int i=0; i<children.length; i++) {
                    if (children[i] instanceof LayoutManager) {
                        //Replace component
                        replaceComponent(children[i], (Component)layoutManager);
                        return;
                    }
                }
            }
            //We have to find the the position to place the layout manager
            int position = 0;
            children = getChildren();
            if (children != null) {
                for (position=0; position<children.length; position++) {
                    Component child = children[position];
                    if (child instanceof Window ||
                        child instanceof Dialog ||
                        child instanceof MessageDialog) {
                        break;
                    }
                }
            }
            //Add the element the that postion
            getElement().insertChildAt(position, ((Component)layoutManager).getElement());
        }
    }

    /**
    * Will remove the layout manager of this root pane
    * <p>
    * @see LayoutManager
    */
    public void removeLayoutManager(LayoutManager layoutManager) {
        synchronized (getDomLockObject()) {
            // Removes exactly the component passed in. It does not look up the current layout
            // manager first.
            super.remove((Component)layoutManager);
        }
    }


    /**
    * Will return all the child components on this root pane
    */
    public Component[] getChildren() {
        synchronized (getDomLockObject()) {
            return super.getChildren();
        }
    }

    /**
    * Will return the child component at the specified index within the root pane. Use the getChildren method
    * to get an array of all the children.
    * <p>
    * IndexOutofBounds exceptions will be thrown if the index is wrong
    */
    public Component getChild(int index) {
        synchronized (getDomLockObject()) {
            // An index outside the array throws ArrayIndexOutOfBoundsException.
            return super.getChildren()[index];
        }
    }

    /**
    * Removes all the child components in the root pane
    */
    public void removeAllChildren() {
        synchronized (getDomLockObject()) {
            // The loop runs over the array fetched once before any removal. A Java array's length
            // cannot change, so every child present at the start gets one remove call.
            Component[] children = getChildren();
            if (children != null) {
                for (int i=0; i<children.length; i++) {
                    super.remove(children[i]);
                }
            }
        }
    }

    /**
    * Removes the child component at the specified index within the root pane. Use the getChildren method
    * to get an array of all the children.
    * <p>
    * IndexOutofBounds exceptions will be thrown if the index is wrong
    */
    public void removeChild(int index) {
        synchronized (getDomLockObject()) {
            // The index counts all children, including the layout manager, windows and dialogs, in
            // child order.
            super.remove(getChildren()[index]);
        }
    }

    /**
    * Adds a child component to this root pane
    */
    public void addChild(Component child) {
        synchronized (getDomLockObject()) {
            super.add(child);
        }
    }

    /**
    * Will remove the child component from this root pane
    */
    public void removeChild(Component child) {
        synchronized (getDomLockObject()) {
            super.remove(child);
        }
    }

    /**
    * Will return all the window child components on this root pane
    */
    public Window[] getWindows() {
        // Returns null both when there are no children and when none is a Window. It never returns
        // an empty array, so callers must check for null before using length.
        synchronized (getDomLockObject()) {
            Component[] children = getChildren();
            if (children != null) {
                Vector<Window> windows = new Vector<Window>();
                for (int i=0; i<children.length; i++) {
                    if (children[i] instanceof Window) {
                        windows.addElement((Window)children[i]);
                    }
                }
                // Stays null unless at least one window was found. The copy keeps the windows in
                // the same order as the children.
                Window[] windowsArray = null;
                if (windows.size() > 0) {
                    windowsArray = new Window[windows.size()];
                    for (int i=0; i<windowsArray.length; i++) {
                        windowsArray[i] = windows.elementAt(i);
                    }
                }
                return windowsArray;
            }
            return null;
        }
    }

    /**
    * Will return the window child component at the specified index within the root pane.
    * <p>
    * IndexOutofBounds exceptions will be thrown if the index is wrong
    */
    public Window getWindow(int index) {
        synchronized (getDomLockObject()) {
            // The index counts windows only, not positions among all children. For example, with
            // children [layout, windowA, dialog, windowB], index 1 gives windowB. With no windows
            // this throws NullPointerException rather than an index error.
            Window[] windows = getWindows();
            return windows[index];
        }
    }

    /**
    * Removes all the window child components in the root pane
    */
    public void removeAllWindows() {
        synchronized (getDomLockObject()) {
            // Removes only Window children. The layout manager, dialogs and message dialogs stay.
            Window[] windows = getWindows();
            if (windows != null) {
                for (int i=0; i<windows.length; i++) {
                    super.remove(windows[i]);
                }
            }
        }
    }

    /**
    * Removes the window child component at the specified index within the root pane
    * <p>
    * IndexOutofBounds exceptions will be thrown if the index is wrong
    */
    public void removeWindow(int index) {
        synchronized (getDomLockObject()) {
            // The lock is held from lookup to removal, so no other holder of the DOM lock can
            // change the children between picking the window and removing it.
            Window[] windows = getWindows();
            super.remove(windows[index]);
        }
    }

    /**
    * Will add a window child component to this root pane.
    */
    public void addWindow(Window window) {
        synchronized (getDomLockObject()) {
            // Adds the window through the superclass. The window's position is whatever super.add
            // gives it and is not adjusted relative to the layout manager here.
            super.add(window);
        }
    }

    /**
    * Will remove the window child component from this root pane
    */
    public void removeWindow(Window window) {
        synchronized (getDomLockObject()) {
            super.remove(window);
        }
    }

    /**
    * Will return all the dialog child components on this root pane
    */
    public Dialog[] getDialogs() {
        synchronized (getDomLockObject()) {
            // Same rule as getWindows: null when there are no children or no Dialog among them,
            // never an empty array.
            Component[] children = getChildren();
            if (children != null) {
                Vector<Dialog> dialogs = new Vector<Dialog>();
                for (int i=0; i<children.length; i++) {
                    if (children[i] instanceof Dialog) {
                        dialogs.addElement((Dialog)children[i]);
                    }
                }
                Dialog[] dialogsArray = null;
                if (dialogs.size() > 0) {
                    dialogsArray = new Dialog[dialogs.size()];
                    for (int i=0; i<dialogsArray.length; i++) {
                        dialogsArray[i] = dialogs.elementAt(i);
                    }
                }
                return dialogsArray;
            }
            return null;
        }
    }

    /**
    * Will return the dialog child component at the specified index within the root pane.
    * <p>
    * IndexOutofBounds exceptions will be thrown if the index is wrong
    */
    public Dialog getDialog(int index) {
        synchronized (getDomLockObject()) {
            // The index counts dialogs only. With no dialogs this throws NullPointerException
            // rather than an index error.
            Dialog[] dialogs = getDialogs();
            return dialogs[index];
        }
    }

    /**
    * Removes all the dialog child components in the root pane
    */
    public void removeAllDialogs() {
        synchronized (getDomLockObject()) {
            // Removes only Dialog children. Every other kind of child stays.
            Dialog[] dialogs = getDialogs();
            if (dialogs != null) {
                for (int i=0; i<dialogs.length; i++) {
                    super.remove(dialogs[i]);
                }
            }
        }
    }

    /**
    * Removes the dialog child component at the specified index within the root pane
    * <p>
    * IndexOutofBounds exceptions will be thrown if the index is wrong
    */
    public void removeDialog(int index) {
        synchronized (getDomLockObject()) {
            // The lookup and the removal run under one lock hold, so the index refers to the same
            // dialog list that is changed.
            Dialog[] dialogs = getDialogs();
            super.remove(dialogs[index]);
        }
    }

    /**
    * Will add a dialog child component to this root pane.
    */
    public void addDialog(Dialog dialog) {
        synchronized (getDomLockObject()) {
            super.add(dialog);
        }
    }

    /**
    * Will remove the dialog child component from this root pane
    */
    public void removeDialog(Dialog dialog) {
        synchronized (getDomLockObject()) {
            super.remove(dialog);
        }
    }

    /**
    * Will return all the message dialog child components on this root pane
    * <p>
    * @see MessageDialog
    */
    public MessageDialog[] getMessageDialogs() {
        synchronized (getDomLockObject()) {
            // Same rule as getWindows: null when there are no children or no MessageDialog among
            // them, never an empty array.
            Component[] children = getChildren();
            if (children != null) {
                Vector<MessageDialog> messages = new Vector<MessageDialog>();
                for (int i=0; i<children.length; i++) {
                    if (children[i] instanceof MessageDialog) {
                        messages.addElement((MessageDialog)children[i]);
                    }
                }
                MessageDialog[] messagesArray = null;
                if (messages.size() > 0) {
                    messagesArray = new MessageDialog[messages.size()];
                    for (int i=0; i<messagesArray.length; i++) {
                        messagesArray[i] = messages.elementAt(i);
                    }
                }
                return messagesArray;
            }
            return null;
        }
    }

    /**
    * Will return the message dialog child component at the specified index within the root pane.
    * <p>
    * IndexOutofBounds exceptions will be thrown if the index is wrong
    * <p>
    * @see MessageDialog
    */
    public MessageDialog getMessageDialog(int index) {
        synchronized (getDomLockObject()) {
            // The index counts message dialogs only. With none present this throws
            // NullPointerException rather than an index error.
            MessageDialog[] mesages = getMessageDialogs();
            return mesages[index];
        }
    }

    /**
    * Removes all the message dialog child components in the root pane
    * <p>
    * @see MessageDialog
    */
    public void removeAllMessageDialogs() {
        synchronized (getDomLockObject()) {
            // Removes only MessageDialog children. Every other kind of child stays.
            MessageDialog[] messages = getMessageDialogs();
            if (messages != null) {
                for (int i=0; i<messages.length; i++) {
                    super.remove(messages[i]);
                }
            }
        }
    }

    /**
    * Removes the message dialog child component at the specified index within the root pane
    * <p>
    * @see MessageDialog
    * <p>
    * IndexOutofBounds exceptions will be thrown if the index is wrong
    */
    public void removeMessageDialog(int index) {
        synchronized (getDomLockObject()) {
            // The lookup and the removal run under one lock hold, so the index matches the list
            // that is changed.
            MessageDialog[] messages = getMessageDialogs();
            super.remove(messages[index]);
        }
    }

    /**
    * Will add a message dialog child component to this root pane.
    */
    public void addMessageDialog(MessageDialog messageDialog) {
        synchronized (getDomLockObject()) {
            super.add(messageDialog);
        }
    }

    /**
    * Will remove the message dialog child component from this root pane
    * <p>
    * @see MessageDialog
    */
    public void removeMessageDialog(MessageDialog messageDialog) {
        synchronized (getDomLockObject()) {
            super.remove(messageDialog);
        }
    }

    /**
    * Will handle the event sent from the client
    */
    public void handleEvent(Application application, IEventParameters eventParameters){

        // Dispatches on the "event" parameter. Each type matched below is fully handled here and
        // never reaches the superclass, even when nobody listens.
        EventType eventType = EventType.findType(eventParameters.getParameter("event"));

        if (eventType == EventType.ONACTIVEGAINED) {
            // The listener getters take the DOM lock. handleEvent itself does not, so the loop
            // below runs without it.
            Vector listeners = getActiveGainedListeners();
            if (listeners != null) {
                ActiveEvent activeEvent = new ActiveEvent(eventParameters, application);
                // One event object is built per dispatch and passed to every listener, in the
                // order they sit in the vector. The cast holds because the typed add method only
                // accepts IActiveListener. The listener lookup takes the DOM lock, but the
                // listeners run after it is released.
                for (int i=0; i<listeners.size(); i++) {
                    ((IActiveListener)listeners.elementAt(i)).processEvent(activeEvent);
                }
            }
            // Returns even when the vector is null or empty, so the superclass never sees an
            // active-gained event.
            return;
        } else if (eventType == EventType.ONACTIVELOST) {
            Vector listeners = getActiveLostListeners();
            if (listeners != null) {
                ActiveEvent activeEvent = new ActiveEvent(eventParameters, application);
                for (int i=0; i<listeners.size(); i++) {
                    ((IActiveListener)listeners.elementAt(i)).processEvent(activeEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONBEFOREACTIVELOST) {
            Vector listeners = getBeforeActiveLostListeners();
            if (listeners != null) {
                // Before-active-lost listeners get their own event type, separate from the
                // ActiveEvent used for the gained and lost cases.
                BeforeActiveLostEvent beforeActiveLostEvent = new BeforeActiveLostEvent(eventParameters, application);
                for (int i=0; i<listeners.size(); i++) {
                    ((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(beforeActiveLostEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONCONTEXTMENU) {
            Vector listeners = getContextMenuListeners();
            if (listeners != null) {
                ContextMenuEvent contextMenuEvent = new ContextMenuEvent(eventParameters, application);
                for (int i=0; i<listeners.size(); i++) {
                    ((IContextMenuListener)listeners.elementAt(i)).processEvent(contextMenuEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONCREATE) {
            Vector listeners = getCreateListeners();
            if (listeners != null) {
                CreateEvent createEvent = new CreateEvent(eventParameters, application);
                for (int i=0; i<listeners.size(); i++) {
                    ((ICreateListener)listeners.elementAt(i)).processEvent(createEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONDOUBLECLICK) {
            Vector listeners = getDoubleClickListeners();
            if (listeners != null) {
                // All seven mouse event types share MouseEvent and IMouseListener. Only the
                // registered listener list differs from branch to branch.
                MouseEvent mouseEvent = new MouseEvent(eventParameters, application);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEDOWN) {
            Vector listeners = getMouseDownListeners();
            if (listeners != null) {
                MouseEvent mouseEvent = new MouseEvent(eventParameters, application);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEDRAG) {
            Vector listeners = getMouseDragListeners();
            if (listeners != null) {
                MouseEvent mouseEvent = new MouseEvent(eventParameters, application);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEMOVE) {
            Vector listeners = getMouseMoveListeners();
            if (listeners != null) {
                MouseEvent mouseEvent = new MouseEvent(eventParameters, application);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEOUT) {
            Vector listeners = getMouseOutListeners();
            if (listeners != null) {
                MouseEvent mouseEvent = new MouseEvent(eventParameters, application);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEOVER) {
            Vector listeners = getMouseOverListeners();
            if (listeners != null) {
                MouseEvent mouseEvent = new MouseEvent(eventParameters, application);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        } else if (eventType == EventType.ONMOUSEUP) {
            Vector listeners = getMouseUpListeners();
            if (listeners != null) {
                MouseEvent mouseEvent = new MouseEvent(eventParameters, application);
                for (int i=0; i<listeners.size(); i++) {
                    ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
                }
            }
            return;
        }

        // Only event types not matched above reach the superclass handler.
        super.handleEvent(application, eventParameters);
    }
}
