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
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Rectangle component. Every property is kept as an attribute of its backing XML element and read
 * back from there, so this object holds no property state of its own. Each access runs under the
 * DOM lock so that it stays in step with other code using that lock.
 */
public class Rect extends Component {

  /**
   * Wraps an element that already exists, for example one from a parsed document, instead of
   * creating a new one. Package-private, so outside code goes through the public constructor.
   */
  Rect(Element e) {
    super.setElement(e);
  }

 /**
  * Default constructor
  */
  public Rect() {
    // Creates a new element with the tag "rect" and wraps it through the element constructor.
    this(Component.createElement("rect"));
  }


 /**
  * @return Anti Alias text and background
  */
  public boolean getAntiAlias() {
    synchronized(getDomLockObject()) {
      // Boolean.valueOf gives true only for "true" in any letter case. A missing attribute, an
      // empty one or any other text reads as false, so an unset flag and an explicit "false"
      // cannot be told apart.
      return Boolean.valueOf(getElement().getAttribute("antiAlias")).booleanValue();
    }
  }


 /**
  * @param b Anti Alias text and background
  */
  public void setAntiAlias(boolean b) {
    synchronized(getDomLockObject()) {
      // Stored as "true" or "false", which the boolean getters read back unchanged.
      String str = String.valueOf(b);
      getElement().setAttribute("antiAlias", str);
    }
  }


 /**
  * @return ARGB color value
  */
  public String getBgColor() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("bgColor");
    }
  }


 /**
  * @param str ARGB color value
  */
  public void setBgColor(String str) {
    synchronized(getDomLockObject()) {
      // String.valueOf turns a null argument into the four-letter text "null". Passing null
      // therefore stores that text and does not remove the attribute.
      String newStr = String.valueOf(str);
      getElement().setAttribute("bgColor", newStr);
    }
  }


 /**
  * @return ARGB color value
  */
  public String getBorderColor() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("borderColor");
    }
  }


 /**
  * @param str ARGB color value
  */
  public void setBorderColor(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("borderColor", newStr);
    }
  }


 /**
  * @return File or path name of corner object
  */
  public String getBorderCorner() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("borderCorner");
    }
  }


 /**
  * @param str File or path name of corner object
  */
  public void setBorderCorner(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("borderCorner", newStr);
    }
  }


 /**
  * @return Style of dot edging arround box
  */
  public BorderStyleType getBorderStyle() {
    synchronized(getDomLockObject()) {
      // The raw attribute text is passed to findType as it stands, including null when the
      // attribute is absent.
      return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
    }
  }


 /**
  * @param t Style of dot edging arround box
  */
  public void setBorderStyle(BorderStyleType t) {
    synchronized(getDomLockObject()) {
      // String.valueOf stores t's toString text, and a null t stores the text "null".
      // getBorderStyle reads it back only if findType accepts that text.
      String str = String.valueOf(t);
      getElement().setAttribute("borderStyle", str);
    }
  }


 /**
  * @return Width of the border
  */
  public String getBorderWidth() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("borderWidth");
    }
  }


 /**
  * @param str Width of the border
  */
  public void setBorderWidth(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("borderWidth", newStr);
    }
  }


 /**
  * @return Define style class name for this object
  */
  public String getStyleClass() {
    synchronized(getDomLockObject()) {
      // The XML attribute is "class", not "styleClass".
      return getElement().getAttribute("class");
    }
  }


 /**
  * @param str Define style class name for this object
  */
  public void setStyleClass(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("class", newStr);
    }
  }


 /**
  * @return Default cursor on mouse hover
  */
  public CursorType getCursor() {
    synchronized(getDomLockObject()) {
      return CursorType.findType(getElement().getAttribute("cursor"));
    }
  }


 /**
  * @param t Default cursor on mouse hover
  */
  public void setCursor(CursorType t) {
    synchronized(getDomLockObject()) {
      // Stored as t's toString text, and a null t is stored as "null". This is the text
      // CursorType.findType sees on the next read.
      String str = String.valueOf(t);
      getElement().setAttribute("cursor", str);
    }
  }


 /**
  * @return Identifies if a component is draggable
  */
  public boolean getDraggable() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
    }
  }


 /**
  * @param b Identifies if a component is draggable
  */
  public void setDraggable(boolean b) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(b);
      getElement().setAttribute("draggable", str);
    }
  }


 /**
  * @return Identifies if a component is as droppable or not
  */
  public boolean getDroppable() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
    }
  }


 /**
  * @param b Identifies if a component is as droppable or not
  */
  public void setDroppable(boolean b) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(b);
      getElement().setAttribute("droppable", str);
    }
  }


 /**
  * @return Enables and disables events
  */
  public boolean getEnabled() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
    }
  }


 /**
  * @param b Enables and disables events
  */
  public void setEnabled(boolean b) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(b);
      getElement().setAttribute("enabled", str);
    }
  }


 /**
  * @return ARGB color value
  */
  public String getFill() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("fill");
    }
  }


 /**
  * @param str ARGB color value
  */
  public void setFill(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("fill", newStr);
    }
  }


 /**
  * @return Acquires input focus when using the tab key
  */
  public boolean getFocused() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
    }
  }


 /**
  * @param b Acquires input focus when using the tab key
  */
  public void setFocused(boolean b) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(b);
      getElement().setAttribute("focused", str);
    }
  }


 /**
  * @return Anti Alias the font contents
  */
  public boolean getFontAntiAlias() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    }
  }


 /**
  * @param b Anti Alias the font contents
  */
  public void setFontAntiAlias(boolean b) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(b);
      getElement().setAttribute("fontAntiAlias", str);
    }
  }


 /**
  * @return Bold the font of the contents
  */
  public boolean getFontBold() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
    }
  }


 /**
  * @param b Bold the font of the contents
  */
  public void setFontBold(boolean b) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(b);
      getElement().setAttribute("fontBold", str);
    }
  }


 /**
  * @return ARGB color value
  */
  public String getFontColor() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("fontColor");
    }
  }


 /**
  * @param str ARGB color value
  */
  public void setFontColor(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("fontColor", newStr);
    }
  }


 /**
  * @return Italic the font contents
  */
  public boolean getFontItalic() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
    }
  }


 /**
  * @param b Italic the font contents
  */
  public void setFontItalic(boolean b) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(b);
      getElement().setAttribute("fontItalic", str);
    }
  }


 /**
  * @return Name of font
  */
  public String getFontName() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("fontName");
    }
  }


 /**
  * @param str Name of font
  */
  public void setFontName(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("fontName", newStr);
    }
  }


 /**
  * @return Size of font
  */
  public int getFontSize() {
    synchronized(getDomLockObject()) {
      // Integer.parseInt throws NumberFormatException when the attribute is missing, empty or not
      // a plain decimal integer. "12" gives 12, and "12px" or "12.0" throws. Set a value before
      // reading it.
      return Integer.parseInt(getElement().getAttribute("fontSize"));
    }
  }


 /**
  * @param newVal Size of font
  */
  public void setFontSize(int newVal) {
    synchronized(getDomLockObject()) {
      // Written in decimal, for example 12 becomes "12", so getFontSize reads it back without
      // loss.
      String str = String.valueOf(newVal);
      getElement().setAttribute("fontSize", str);
    }
  }


 /**
  * @return Underline the font contents
  */
  public boolean getFontUnderline() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
    }
  }


 /**
  * @param b Underline the font contents
  */
  public void setFontUnderline(boolean b) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(b);
      getElement().setAttribute("fontUnderline", str);
    }
  }


 /**
  * @return Height of the component
  */
  public int getHeight() {
    synchronized(getDomLockObject()) {
      // Throws NumberFormatException if height was never set or holds anything but a plain
      // integer. A negative value such as "-5" parses to -5 without complaint.
      return Integer.parseInt(getElement().getAttribute("height"));
    }
  }


 /**
  * @param newVal Height of the component
  */
  public void setHeight(int newVal) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(newVal);
      getElement().setAttribute("height", str);
    }
  }


 /**
  * @return Id of the component
  */
  public String getId() {
    synchronized(getDomLockObject()) {
      // A Rect's id is what another component's popup attribute names, after the "#", when this
      // Rect is used as a popup.
      return getElement().getAttribute("id");
    }
  }


 /**
  * @param str Id of the component
  */
  public void setId(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("id", newStr);
    }
  }


 /**
  * @return Ignore events on this component
  */
  public boolean getIgnoreEvents() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
    }
  }


 /**
  * @param b Ignore events on this component
  */
  public void setIgnoreEvents(boolean b) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(b);
      getElement().setAttribute("ignoreEvents", str);
    }
  }


 /**
  * @return Background image in popup component
  */
  public String getImgBackground() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("imgBackground");
    }
  }


 /**
  * @param str Background image in popup component
  */
  public void setImgBackground(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("imgBackground", newStr);
    }
  }


 /**
  * @return Margin for items
  */
  public String getMargin() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("margin");
    }
  }


 /**
  * @param str Margin for items
  */
  public void setMargin(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("margin", newStr);
    }
  }


 /**
  * @return Name of the component
  */
  public String getName() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("name");
    }
  }


 /**
  * @param str Name of the component
  */
  public void setName(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("name", newStr);
    }
  }


 /**
  * @return Vector of "onactivegained" event listeners
  * @see IActiveListener
  */
  public Vector getActiveGainedListeners() {
    synchronized(getDomLockObject()) {
      // Returns the vector that handleEvent iterates for "onactivegained", or null when no
      // listener is registered. The lock covers only this fetch, not later use of the vector.
      return getEventListeners(EventType.ONACTIVEGAINED);
    }
  }


 /**
  * Adds an event listener for "onactivegained" events
  * @see IActiveListener
  */
  public void addActiveGainedListener(IActiveListener listener) {
    synchronized(getDomLockObject()) {
      // Registration is keyed by event type, so the same listener can be added under several types
      // and is called once for each.
      addEventListener(listener, EventType.ONACTIVEGAINED);
    }
  }


 /**
  * Removes an event listener for "onactivegained" events
  * @see IActiveListener
  */
  public void removeActiveGainedListener(IActiveListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONACTIVEGAINED);
    }
  }


 /**
  * @return Vector of "onactivelost" event listeners
  * @see IActiveListener
  */
  public Vector getActiveLostListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONACTIVELOST);
    }
  }


 /**
  * Adds an event listener for "onactivelost" events
  * @see IActiveListener
  */
  public void addActiveLostListener(IActiveListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONACTIVELOST);
    }
  }


 /**
  * Removes an event listener for "onactivelost" events
  * @see IActiveListener
  */
  public void removeActiveLostListener(IActiveListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONACTIVELOST);
    }
  }


 /**
  * @return Vector of "onbeforeactivelost" event listeners
  * @see IBeforeActiveLostListener
  */
  public Vector getBeforeActiveLostListeners() {
    synchronized(getDomLockObject()) {
      // Listeners here get a BeforeActiveLostEvent, a different type from the ActiveEvent given to
      // gained and lost listeners.
      return getEventListeners(EventType.ONBEFOREACTIVELOST);
    }
  }


 /**
  * Adds an event listener for "onbeforeactivelost" events
  * @see IBeforeActiveLostListener
  */
  public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONBEFOREACTIVELOST);
    }
  }


 /**
  * Removes an event listener for "onbeforeactivelost" events
  * @see IBeforeActiveLostListener
  */
  public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
    }
  }


 /**
  * @return Vector of "oncontextmenu" event listeners
  * @see IContextMenuListener
  */
  public Vector getContextMenuListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONCONTEXTMENU);
    }
  }


 /**
  * Adds an event listener for "oncontextmenu" events
  * @see IContextMenuListener
  */
  public void addContextMenuListener(IContextMenuListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONCONTEXTMENU);
    }
  }


 /**
  * Removes an event listener for "oncontextmenu" events
  * @see IContextMenuListener
  */
  public void removeContextMenuListener(IContextMenuListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONCONTEXTMENU);
    }
  }


 /**
  * @return Vector of "oncreate" event listeners
  * @see ICreateListener
  */
  public Vector getCreateListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONCREATE);
    }
  }


 /**
  * Adds an event listener for "oncreate" events
  * @see ICreateListener
  */
  public void addCreateListener(ICreateListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONCREATE);
    }
  }


 /**
  * Removes an event listener for "oncreate" events
  * @see ICreateListener
  */
  public void removeCreateListener(ICreateListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONCREATE);
    }
  }


 /**
  * @return Vector of "ondoubleclick" event listeners
  * @see IMouseListener
  */
  public Vector getDoubleClickListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONDOUBLECLICK);
    }
  }


 /**
  * Adds an event listener for "ondoubleclick" events
  * @see IMouseListener
  */
  public void addDoubleClickListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONDOUBLECLICK);
    }
  }


 /**
  * Removes an event listener for "ondoubleclick" events
  * @see IMouseListener
  */
  public void removeDoubleClickListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONDOUBLECLICK);
    }
  }


 /**
  * @return Vector of "ondragdrop" event listeners
  * @see IDragDropListener
  */
  public Vector getDragDropListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGDROP);
    }
  }


 /**
  * Adds an event listener for "ondragdrop" events
  * @see IDragDropListener
  */
  public void addDragDropListener(IDragDropListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONDRAGDROP);
    }
  }


 /**
  * Removes an event listener for "ondragdrop" events
  * @see IDragDropListener
  */
  public void removeDragDropListener(IDragDropListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONDRAGDROP);
    }
  }


 /**
  * @return Vector of "ondragend" event listeners
  * @see IDragEndListener
  */
  public Vector getDragEndListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGEND);
    }
  }


 /**
  * Adds an event listener for "ondragend" events
  * @see IDragEndListener
  */
  public void addDragEndListener(IDragEndListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONDRAGEND);
    }
  }


 /**
  * Removes an event listener for "ondragend" events
  * @see IDragEndListener
  */
  public void removeDragEndListener(IDragEndListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONDRAGEND);
    }
  }


 /**
  * @return Vector of "ondragstart" event listeners
  * @see IDragStartListener
  */
  public Vector getDragStartListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGSTART);
    }
  }


 /**
  * Adds an event listener for "ondragstart" events
  * @see IDragStartListener
  */
  public void addDragStartListener(IDragStartListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONDRAGSTART);
    }
  }


 /**
  * Removes an event listener for "ondragstart" events
  * @see IDragStartListener
  */
  public void removeDragStartListener(IDragStartListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONDRAGSTART);
    }
  }


 /**
  * @return Vector of "onmousedown" event listeners
  * @see IMouseListener
  */
  public Vector getMouseDownListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEDOWN);
    }
  }


 /**
  * Adds an event listener for "onmousedown" events
  * @see IMouseListener
  */
  public void addMouseDownListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEDOWN);
    }
  }


 /**
  * Removes an event listener for "onmousedown" events
  * @see IMouseListener
  */
  public void removeMouseDownListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEDOWN);
    }
  }


 /**
  * @return Vector of "onmousedrag" event listeners
  * @see IMouseListener
  */
  public Vector getMouseDragListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEDRAG);
    }
  }


 /**
  * Adds an event listener for "onmousedrag" events
  * @see IMouseListener
  */
  public void addMouseDragListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEDRAG);
    }
  }


 /**
  * Removes an event listener for "onmousedrag" events
  * @see IMouseListener
  */
  public void removeMouseDragListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEDRAG);
    }
  }


 /**
  * @return Vector of "onmousemove" event listeners
  * @see IMouseListener
  */
  public Vector getMouseMoveListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEMOVE);
    }
  }


 /**
  * Adds an event listener for "onmousemove" events
  * @see IMouseListener
  */
  public void addMouseMoveListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEMOVE);
    }
  }


 /**
  * Removes an event listener for "onmousemove" events
  * @see IMouseListener
  */
  public void removeMouseMoveListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEMOVE);
    }
  }


 /**
  * @return Vector of "onmouseout" event listeners
  * @see IMouseListener
  */
  public Vector getMouseOutListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEOUT);
    }
  }


 /**
  * Adds an event listener for "onmouseout" events
  * @see IMouseListener
  */
  public void addMouseOutListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEOUT);
    }
  }


 /**
  * Removes an event listener for "onmouseout" events
  * @see IMouseListener
  */
  public void removeMouseOutListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEOUT);
    }
  }


 /**
  * @return Vector of "onmouseover" event listeners
  * @see IMouseListener
  */
  public Vector getMouseOverListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEOVER);
    }
  }


 /**
  * Adds an event listener for "onmouseover" events
  * @see IMouseListener
  */
  public void addMouseOverListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEOVER);
    }
  }


 /**
  * Removes an event listener for "onmouseover" events
  * @see IMouseListener
  */
  public void removeMouseOverListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEOVER);
    }
  }


 /**
  * @return Vector of "onmouseup" event listeners
  * @see IMouseListener
  */
  public Vector getMouseUpListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEUP);
    }
  }


 /**
  * Adds an event listener for "onmouseup" events
  * @see IMouseListener
  */
  public void addMouseUpListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEUP);
    }
  }


 /**
  * Removes an event listener for "onmouseup" events
  * @see IMouseListener
  */
  public void removeMouseUpListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEUP);
    }
  }


 /**
  * @return Popup component
  */
  public Component getPopup() {
    synchronized(getDomLockObject()) {
      String str = getElement().getAttribute("popup");
      // A stored popup reference is "#" followed by the target id, as setPopup writes it. A
      // missing value, an empty one, or a lone "#" has no id after the marker, so the getter
      // returns null instead of searching.
      if (str == null || str.length() <= 1)
        return null;
      else
        return findComponent(str.substring(1));
    }
  }


 /**
  * @param c Popup component
  */
  public void setPopup(Component c) {
    synchronized(getDomLockObject()) {
      // The popup is stored by reference as "#" plus the component's id, not as the component
      // itself, so getPopup can only find it again through findComponent with that id. A null c
      // throws NullPointerException here before the attribute changes.
      String str = "#" + c.getId();
      getElement().setAttribute("popup", str);
    }
  }


 /**
  * @return Toggles the display of popup
  */
  public boolean getPopupVisible() {
    synchronized(getDomLockObject()) {
      // Same rule as the other flags: only "true", in any letter case, reads as true.
      return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    }
  }


 /**
  * @param b Toggles the display of popup
  */
  public void setPopupVisible(boolean b) {
    synchronized(getDomLockObject()) {
      // Written as "true" or "false", the same form getPopupVisible reads back.
      String str = String.valueOf(b);
      getElement().setAttribute("popupVisible", str);
    }
  }


 /**
  * @return ARGB color value
  */
  public String getStroke() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("stroke");
    }
  }


 /**
  * @param str ARGB color value
  */
  public void setStroke(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("stroke", newStr);
    }
  }


 /**
  * @return Width of the stroke
  */
  public int getStrokeWidth() {
    synchronized(getDomLockObject()) {
      // The attribute name is hyphenated, "stroke-width", unlike the camel-case names used
      // elsewhere. Reading it throws NumberFormatException when it is unset or not an integer.
      return Integer.parseInt(getElement().getAttribute("stroke-width"));
    }
  }


 /**
  * @param newVal Width of the stroke
  */
  public void setStrokeWidth(int newVal) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(newVal);
      // Written under the hyphenated "stroke-width" name, so the getter must use the same
      // spelling.
      getElement().setAttribute("stroke-width", str);
    }
  }


 /**
  * @return XML text to show as a tooltip on mouse over
  */
  public String getTooltip() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("tooltip");
    }
  }


 /**
  * @param str XML text to show as a tooltip on mouse over
  */
  public void setTooltip(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("tooltip", newStr);
    }
  }


 /**
  * @return Transforms (scale,translate,rotate) objects on x,y axis
  */
  public String getTransform() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("transform");
    }
  }


 /**
  * @param str Transforms (scale,translate,rotate) objects on x,y axis
  */
  public void setTransform(String str) {
    synchronized(getDomLockObject()) {
      String newStr = String.valueOf(str);
      getElement().setAttribute("transform", newStr);
    }
  }


 /**
  * @return Identifies if a component as visible or not
  */
  public boolean getVisible() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
    }
  }


 /**
  * @param b Identifies if a component as visible or not
  */
  public void setVisible(boolean b) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(b);
      getElement().setAttribute("visible", str);
    }
  }


 /**
  * @return Width of the component
  */
  public int getWidth() {
    synchronized(getDomLockObject()) {
      // Throws NumberFormatException when width is unset or not a plain integer. "100" gives 100.
      return Integer.parseInt(getElement().getAttribute("width"));
    }
  }


 /**
  * @param newVal Width of the component
  */
  public void setWidth(int newVal) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(newVal);
      getElement().setAttribute("width", str);
    }
  }


 /**
  * @return x position of the component
  */
  public int getX() {
    synchronized(getDomLockObject()) {
      // Throws NumberFormatException when x is unset or not a plain integer. A negative position
      // such as "-20" parses to -20.
      return Integer.parseInt(getElement().getAttribute("x"));
    }
  }


 /**
  * @param newVal x position of the component
  */
  public void setX(int newVal) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(newVal);
      getElement().setAttribute("x", str);
    }
  }


 /**
  * @return y position of the component
  */
  public int getY() {
    synchronized(getDomLockObject()) {
      // Throws NumberFormatException when y is unset or not a plain integer.
      return Integer.parseInt(getElement().getAttribute("y"));
    }
  }


 /**
  * @param newVal y position of the component
  */
  public void setY(int newVal) {
    synchronized(getDomLockObject()) {
      String str = String.valueOf(newVal);
      getElement().setAttribute("y", str);
    }
  }


 /**
  * Process an event for this object.  This method will be called when
  * the application detects an event has occurred for this object.
  */
  public void handleEvent(Application app, IEventParameters ep) {
    ActiveEvent be;
    BeforeActiveLostEvent bale;
    ContextMenuEvent cme;
    CreateEvent ce;
    MouseEvent me;
    EventType eType = null;
    Vector listeners = null;
    // The "event" parameter decides which listener list runs. Any type this class does not list
    // here, including an unrecognised name, goes to Component.handleEvent at the end of the chain.
    eType = EventType.findType(ep.getParameter("event"));
    //active listeners
    if (eType == EventType.ONACTIVEGAINED) {
      // The getter takes the DOM lock only while fetching the vector. The loop below and every
      // listener callback run without holding that lock.
      listeners = getActiveGainedListeners();
      // A null vector means no listener of this kind. Nothing is built or called in that case, and
      // the event does not go on to the superclass either.
      if (listeners != null) {
        // One event object is built per dispatch and handed to every listener in turn, so a change
        // one listener makes to it is seen by the listeners after it.
        be = new ActiveEvent(ep, app);
        // Listeners are called in vector order. The size is read again on each pass, so the loop
        // follows any change to the vector made during dispatch.
        for (int i = 0; i < listeners.size(); i++)
          ((IActiveListener)listeners.elementAt(i)).processEvent(be);
      }
    }
    else if (eType == EventType.ONACTIVELOST) {
      listeners = getActiveLostListeners();
      if (listeners != null) {
        // Gained and lost share the ActiveEvent type and IActiveListener, and only the list chosen
        // differs. A listener added for both is called once for each kind.
        be = new ActiveEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IActiveListener)listeners.elementAt(i)).processEvent(be);
      }
    }
    //beforeactivelost listeners
    else if (eType == EventType.ONBEFOREACTIVELOST) {
      listeners = getBeforeActiveLostListeners();
      if (listeners != null) {
        bale = new BeforeActiveLostEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(bale);
      }
    }
    //contextmenu listeners
    else if (eType == EventType.ONCONTEXTMENU) {
      listeners = getContextMenuListeners();
      if (listeners != null) {
        cme = new ContextMenuEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IContextMenuListener)listeners.elementAt(i)).processEvent(cme);
      }
    }
    //create listeners
    else if (eType == EventType.ONCREATE) {
      listeners = getCreateListeners();
      if (listeners != null) {
        ce = new CreateEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((ICreateListener)listeners.elementAt(i)).processEvent(ce);
      }
    }
    //doubleclick listeners
    else if (eType == EventType.ONDOUBLECLICK) {
      listeners = getDoubleClickListeners();
      if (listeners != null) {
        // Double-click and all the mouse events below build the same MouseEvent type for
        // IMouseListener. A listener object can sit on several of these lists and is told apart
        // only by which list called it.
        me = new MouseEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(me);
      }
    }
    //dragdrop listeners
    else if (eType == EventType.ONDRAGDROP) {
      listeners = getDragDropListeners();
      if (listeners != null) {
        DragDropEvent dde = new DragDropEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IDragDropListener)listeners.elementAt(i)).processEvent(dde);
      }
    }
    //dragend listeners
    else if (eType == EventType.ONDRAGEND) {
      listeners = getDragEndListeners();
      if (listeners != null) {
        DragEndEvent dee = new DragEndEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IDragEndListener)listeners.elementAt(i)).processEvent(dee);
      }
    }
    //dragstart listeners
    else if (eType == EventType.ONDRAGSTART) {
      listeners = getDragStartListeners();
      if (listeners != null) {
        DragStartEvent dse = new DragStartEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IDragStartListener)listeners.elementAt(i)).processEvent(dse);
      }
    }
    //mousedown listeners
    else if (eType == EventType.ONMOUSEDOWN) {
      listeners = getMouseDownListeners();
      if (listeners != null) {
        me = new MouseEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(me);
      }
    }
    //mousedrag listeners
    else if (eType == EventType.ONMOUSEDRAG) {
      listeners = getMouseDragListeners();
      if (listeners != null) {
        me = new MouseEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(me);
      }
    }
    //mousemove listeners
    else if (eType == EventType.ONMOUSEMOVE) {
      listeners = getMouseMoveListeners();
      if (listeners != null) {
        me = new MouseEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(me);
      }
    }
    //mouseout listeners
    else if (eType == EventType.ONMOUSEOUT) {
      listeners = getMouseOutListeners();
      if (listeners != null) {
        me = new MouseEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(me);
      }
    }
    //mouseover listeners
    else if (eType == EventType.ONMOUSEOVER) {
      listeners = getMouseOverListeners();
      if (listeners != null) {
        me = new MouseEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(me);
      }
    }
    //mouseup listeners
    else if (eType == EventType.ONMOUSEUP) {
      listeners = getMouseUpListeners();
      if (listeners != null) {
        me = new MouseEvent(ep, app);
        for (int i = 0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(me);
      }
    }
    else
      super.handleEvent(app, ep);
  }

}
