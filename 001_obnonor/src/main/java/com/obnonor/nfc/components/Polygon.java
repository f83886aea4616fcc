/*
 * Polygon keeps its whole state in the attributes of one XML element. Each property getter reads
 * an attribute, each setter writes one, and each property and listener accessor runs inside a
 * block synchronized on the object from getDomLockObject(). String and enum setters remove the
 * attribute when given null. Boolean and int setters always write and have matching clear methods
 * that remove the attribute. Listener registration goes to the inherited store keyed by EventType,
 * and handleEvent turns incoming parameters into a typed event object, passes it to each
 * registered listener and sends unmatched types to the superclass.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.IEventParameters;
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
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Relies on Component for getElement, setElement, getDomLockObject, createElement, findComponent
 * and the event-listener store; it declares no fields of its own.
 */
public class Polygon
  extends Component
{
  /**
   * Package-private, so only classes in this package can bind a Polygon to an element they already
   * hold; setElement must run here because every accessor reads through getElement().
   */
  Polygon(Element e)
  {
    super.setElement(e);
  }
  
  /**
   * Builds a fresh element tagged "polygon" with createElement and hands it to the wrapping
   * constructor.
   */
  public Polygon()
  {
    this(createElement("polygon"));
  }
  
  /**
   * Boolean.valueOf(String) yields true only for the text "true" in any letter case; a missing or
   * empty value, or text such as "1" or "yes", reads as false, so an absent attribute and an
   * explicit false look the same to callers.
   */
  public boolean getAntiAlias()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("antiAlias")).booleanValue();
    }
  }
  
  /**
   * Always writes "true" or "false"; a primitive cannot express an unset value, which is why
   * clearAntiAlias exists to remove the attribute instead.
   */
  public void setAntiAlias(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("antiAlias", s);
    }
  }
  
  /**
   * Removes the attribute rather than writing false, so getAntiAlias still returns false
   * afterwards but the element no longer carries an explicit value.
   */
  public void clearAntiAlias()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("antiAlias");
    }
  }
  
  /**
   * Returns the raw attribute text unchanged; no colour format is checked here, and the result for
   * an unset attribute is whatever Element.getAttribute gives.
   */
  public String getBgColor()
  {
    synchronized (getDomLockObject())
    {
      return getElement().getAttribute("bgColor");
    }
  }
  
  /**
   * Null means remove: passing null deletes bgColor from the element instead of storing an empty
   * or "null" string. For a non-null String, String.valueOf returns that same text, so the value
   * is stored as given.
   */
  public void setBgColor(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("bgColor", s);
      } else {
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
   * Same null-removes rule as setBgColor; any non-null text, even an empty string, is written as
   * it is.
   */
  public void setBorderColor(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("borderColor", s);
      } else {
        getElement().removeAttribute("borderColor");
      }
    }
  }
  
  /**
   * Stored and returned as free text; nothing in this class parses it.
   */
  public String getBorderCorner()
  {
    synchronized (getDomLockObject())
    {
      return getElement().getAttribute("borderCorner");
    }
  }
  
  public void setBorderCorner(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("borderCorner", s);
      } else {
        getElement().removeAttribute("borderCorner");
      }
    }
  }
  
  /**
   * Turns the stored text back into a BorderStyleType through its findType lookup; what happens
   * for text that matches no type is decided by findType, not here.
   */
  public BorderStyleType getBorderStyle()
  {
    synchronized (getDomLockObject())
    {
      return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
    }
  }
  
  /**
   * Stores String.valueOf of the enum, which is its toString(), so getBorderStyle reads it back
   * only if findType accepts that same text. Null removes the attribute.
   */
  public void setBorderStyle(BorderStyleType v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("borderStyle", s);
      } else {
        getElement().removeAttribute("borderStyle");
      }
    }
  }
  
  /**
   * Width is kept as a String, so any text is accepted; unlike getStrokeWidth, no number parsing
   * happens on read or write.
   */
  public String getBorderWidth()
  {
    synchronized (getDomLockObject())
    {
      return getElement().getAttribute("borderWidth");
    }
  }
  
  public void setBorderWidth(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("borderWidth", s);
      } else {
        getElement().removeAttribute("borderWidth");
      }
    }
  }
  
  /**
   * The Java name differs from the storage key: the style class lives in the element's "class"
   * attribute.
   */
  public String getStyleClass()
  {
    synchronized (getDomLockObject())
    {
      return getElement().getAttribute("class");
    }
  }
  
  public void setStyleClass(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("class", s);
      } else {
        getElement().removeAttribute("class");
      }
    }
  }
  
  /**
   * Uses the same findType round trip as borderStyle, keyed on the "cursor" attribute.
   */
  public CursorType getCursor()
  {
    synchronized (getDomLockObject())
    {
      return CursorType.findType(getElement().getAttribute("cursor"));
    }
  }
  
  /**
   * Null removes the cursor attribute; otherwise the type's toString() text is stored.
   */
  public void setCursor(CursorType v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("cursor", s);
      } else {
        getElement().removeAttribute("cursor");
      }
    }
  }
  
  /**
   * Same Boolean.valueOf rule as getAntiAlias: only case-insensitive "true" reads as true.
   */
  public boolean getDraggable()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
    }
  }
  
  public void setDraggable(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("draggable", s);
    }
  }
  
  /**
   * Removes the draggable attribute rather than storing "false"; getDraggable returns false in
   * both cases.
   */
  public void clearDraggable()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("draggable");
    }
  }
  
  /**
   * Only case-insensitive "true" counts; "TRUE" reads as true, "yes" as false.
   */
  public boolean getDroppable()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
    }
  }
  
  public void setDroppable(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("droppable", s);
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
  
  /**
   * Null removes the attribute; any other text is stored without validation.
   */
  public void setDropShadowColor(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("dropShadowColor", s);
      } else {
        getElement().removeAttribute("dropShadowColor");
      }
    }
  }
  
  /**
   * Integer.parseInt throws NumberFormatException when the stored text is not a plain decimal int,
   * for example "3px" or "2.5", and also when the attribute comes back null or empty, so callers
   * should set the offset before reading it.
   */
  public int getDropShadowOffset()
  {
    synchronized (getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
    }
  }
  
  /**
   * Writes the decimal form, e.g. -4 becomes "-4", which getDropShadowOffset parses back to the
   * same int.
   */
  public void setDropShadowOffset(int value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("dropShadowOffset", s);
    }
  }
  
  /**
   * Removes the attribute; unlike the boolean getters, the int getter has no fallback for a
   * missing value.
   */
  public void clearDropShadowOffset()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("dropShadowOffset");
    }
  }
  
  /**
   * Reports only the stored attribute; handleEvent in this class does not check it before
   * notifying listeners.
   */
  public boolean getEnabled()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
    }
  }
  
  public void setEnabled(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("enabled", s);
    }
  }
  
  public void clearEnabled()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("enabled");
    }
  }
  
  public String getFill()
  {
    synchronized (getDomLockObject())
    {
      return getElement().getAttribute("fill");
    }
  }
  
  /**
   * Null removes fill; other text is stored as given, with no colour parsing.
   */
  public void setFill(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("fill", s);
      } else {
        getElement().removeAttribute("fill");
      }
    }
  }
  
  public boolean getFocusable()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
    }
  }
  
  public void setFocusable(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("focusable", s);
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
   * Reads the attribute as last written; nothing in this class updates focused itself, for
   * instance from activation events.
   */
  public boolean getFocused()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
    }
  }
  
  /**
   * Writes the flag only; no focus or activation event is raised by this call.
   */
  public void setFocused(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("focused", s);
    }
  }
  
  public void clearFocused()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("focused");
    }
  }
  
  public boolean getFontAntiAlias()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    }
  }
  
  public void setFontAntiAlias(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("fontAntiAlias", s);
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
      return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
    }
  }
  
  public void setFontBold(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("fontBold", s);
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
  
  public void setFontColor(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("fontColor", s);
      } else {
        getElement().removeAttribute("fontColor");
      }
    }
  }
  
  public boolean getFontItalic()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
    }
  }
  
  public void setFontItalic(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("fontItalic", s);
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
  
  public void setFontName(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("fontName", s);
      } else {
        getElement().removeAttribute("fontName");
      }
    }
  }
  
  /**
   * Same parse rule as getDropShadowOffset: "12" returns 12, while "12pt" or an absent value makes
   * parseInt throw NumberFormatException.
   */
  public int getFontSize()
  {
    synchronized (getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("fontSize"));
    }
  }
  
  /**
   * Writes the decimal text of the int; negative values and zero are stored without any range
   * check.
   */
  public void setFontSize(int value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("fontSize", s);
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
      return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
    }
  }
  
  public void setFontUnderline(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("fontUnderline", s);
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
   * setPopup on another component reads getId() from its target to build a '#'-prefixed reference,
   * and getPopup passes the id part to findComponent.
   */
  public String getId()
  {
    synchronized (getDomLockObject())
    {
      return getElement().getAttribute("id");
    }
  }
  
  /**
   * Changing or removing an id leaves any popup reference built from it unchanged, because
   * setPopup copies the id text into its own attribute rather than linking to the component.
   */
  public void setId(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("id", s);
      } else {
        getElement().removeAttribute("id");
      }
    }
  }
  
  /**
   * handleEvent does not read this flag; it is only stored on the element.
   */
  public boolean getIgnoreEvents()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
    }
  }
  
  public void setIgnoreEvents(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("ignoreEvents", s);
    }
  }
  
  public void clearIgnoreEvents()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("ignoreEvents");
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
   * Null removes imgBackground; other text is stored unchanged.
   */
  public void setImgBackground(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("imgBackground", s);
      } else {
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
   * Margin is free text; no numeric parsing happens here.
   */
  public void setMargin(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("margin", s);
      } else {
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
   * Null removes name; non-null text, including an empty string, is written.
   */
  public void setName(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("name", s);
      } else {
        getElement().removeAttribute("name");
      }
    }
  }
  
  /**
   * Returns the Vector the inherited store holds for ONACTIVEGAINED; handleEvent treats a null
   * result as having no listeners.
   */
  public Vector getActiveGainedListeners()
  {
    synchronized (getDomLockObject())
    {
      return getEventListeners(EventType.ONACTIVEGAINED);
    }
  }
  
  /**
   * Registration is keyed by event type: IActiveListener serves both gained and lost, so the add
   * method chosen decides which event reaches the listener.
   */
  public void addActiveGainedListener(IActiveListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONACTIVEGAINED);
    }
  }
  
  /**
   * Removes only from the ONACTIVEGAINED list, so a listener added as active-lost stays registered
   * there.
   */
  public void removeActiveGainedListener(IActiveListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONACTIVEGAINED);
    }
  }
  
  public Vector getActiveLostListeners()
  {
    synchronized (getDomLockObject())
    {
      return getEventListeners(EventType.ONACTIVELOST);
    }
  }
  
  public void addActiveLostListener(IActiveListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONACTIVELOST);
    }
  }
  
  public void removeActiveLostListener(IActiveListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONACTIVELOST);
    }
  }
  
  public Vector getBeforeActiveLostListeners()
  {
    synchronized (getDomLockObject())
    {
      return getEventListeners(EventType.ONBEFOREACTIVELOST);
    }
  }
  
  /**
   * Before-active-lost listeners have their own interface and list, separate from the active-lost
   * pair.
   */
  public void addBeforeActiveLostListener(IBeforeActiveLostListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONBEFOREACTIVELOST);
    }
  }
  
  public void removeBeforeActiveLostListener(IBeforeActiveLostListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONBEFOREACTIVELOST);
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
   * Context-menu listeners are stored under ONCONTEXTMENU and receive a ContextMenuEvent from
   * handleEvent.
   */
  public void addContextMenuListener(IContextMenuListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONCONTEXTMENU);
    }
  }
  
  public void removeContextMenuListener(IContextMenuListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONCONTEXTMENU);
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
   * Create listeners are notified only when handleEvent receives an ONCREATE event.
   */
  public void addCreateListener(ICreateListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONCREATE);
    }
  }
  
  public void removeCreateListener(ICreateListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONCREATE);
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
   * Double-click, mouse down, drag, move, out, over and up all take IMouseListener and differ only
   * in the EventType key they register under.
   */
  public void addDoubleClickListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONDOUBLECLICK);
    }
  }
  
  public void removeDoubleClickListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONDOUBLECLICK);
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
   * Each drag phase has its own listener interface and list: drop, end and start are registered
   * separately.
   */
  public void addDragDropListener(IDragDropListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONDRAGDROP);
    }
  }
  
  public void removeDragDropListener(IDragDropListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONDRAGDROP);
    }
  }
  
  public Vector getDragEndListeners()
  {
    synchronized (getDomLockObject())
    {
      return getEventListeners(EventType.ONDRAGEND);
    }
  }
  
  public void addDragEndListener(IDragEndListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONDRAGEND);
    }
  }
  
  public void removeDragEndListener(IDragEndListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONDRAGEND);
    }
  }
  
  public Vector getDragStartListeners()
  {
    synchronized (getDomLockObject())
    {
      return getEventListeners(EventType.ONDRAGSTART);
    }
  }
  
  public void addDragStartListener(IDragStartListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONDRAGSTART);
    }
  }
  
  public void removeDragStartListener(IDragStartListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONDRAGSTART);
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
   * Mouse-down listeners are kept apart from double-click listeners even though both take
   * IMouseListener.
   */
  public void addMouseDownListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONMOUSEDOWN);
    }
  }
  
  public void removeMouseDownListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONMOUSEDOWN);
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
   * Stored under ONMOUSEDRAG, separate from the drag-start, drag-end and drag-drop lists.
   */
  public void addMouseDragListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONMOUSEDRAG);
    }
  }
  
  public void removeMouseDragListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONMOUSEDRAG);
    }
  }
  
  public Vector getMouseMoveListeners()
  {
    synchronized (getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEMOVE);
    }
  }
  
  public void addMouseMoveListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONMOUSEMOVE);
    }
  }
  
  public void removeMouseMoveListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONMOUSEMOVE);
    }
  }
  
  public Vector getMouseOutListeners()
  {
    synchronized (getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEOUT);
    }
  }
  
  /**
   * Mouse-out and mouse-over are separate lists; adding a listener to one does not register it for
   * the other.
   */
  public void addMouseOutListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONMOUSEOUT);
    }
  }
  
  public void removeMouseOutListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONMOUSEOUT);
    }
  }
  
  public Vector getMouseOverListeners()
  {
    synchronized (getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEOVER);
    }
  }
  
  public void addMouseOverListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONMOUSEOVER);
    }
  }
  
  public void removeMouseOverListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONMOUSEOVER);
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
   * Stored under ONMOUSEUP; the same listener object may also be added under other mouse types.
   */
  public void addMouseUpListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(e, EventType.ONMOUSEUP);
    }
  }
  
  public void removeMouseUpListener(IMouseListener e)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(e, EventType.ONMOUSEUP);
    }
  }
  
  /**
   * Kept as raw text in the "points" attribute; no coordinate parsing or validation happens here.
   */
  public String getPoints()
  {
    synchronized (getDomLockObject())
    {
      return getElement().getAttribute("points");
    }
  }
  
  /**
   * Null removes the points attribute; other text replaces it whole.
   */
  public void setPoints(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("points", s);
      } else {
        getElement().removeAttribute("points");
      }
    }
  }
  
  /**
   * Resolves a '#'-prefixed reference as written by setPopup. A value of length 0 or 1, such as
   * "#" alone, yields null without a lookup; otherwise the first character is dropped without
   * checking it, so "#menu" looks up "menu".
   */
  public Component getPopup()
  {
    synchronized (getDomLockObject())
    {
      String s = getElement().getAttribute("popup");
      if ((s != null) && (s.length() > 1))
      {
        return findComponent(s.substring(1));
      }
      return null;
    }
  }
  
  /**
   * v must be non-null, since v.getId() is called at once. The id is copied into the attribute as
   * text, e.g. id "menu" is stored as "#menu", so renaming the target later does not update this
   * reference.
   */
  public void setPopup(Component v)
  {
    synchronized (getDomLockObject())
    {
      String s = '#' + v.getId();
      getElement().setAttribute("popup", s);
    }
  }
  
  /**
   * Removing the attribute makes getPopup return null, through its length check.
   */
  public void clearPopup()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("popup");
    }
  }
  
  public boolean getPopupVisible()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    }
  }
  
  /**
   * Stores the flag only; no popup is shown or hidden by this class.
   */
  public void setPopupVisible(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("popupVisible", s);
    }
  }
  
  public void clearPopupVisible()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("popupVisible");
    }
  }
  
  public String getStroke()
  {
    synchronized (getDomLockObject())
    {
      return getElement().getAttribute("stroke");
    }
  }
  
  public void setStroke(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("stroke", s);
      } else {
        getElement().removeAttribute("stroke");
      }
    }
  }
  
  /**
   * The storage key is the hyphenated "stroke-width"; parseInt throws NumberFormatException on
   * missing or non-integer text, e.g. "1.5".
   */
  public int getStrokeWidth()
  {
    synchronized (getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("stroke-width"));
    }
  }
  
  /**
   * Writes the int as decimal text under "stroke-width", matching the key getStrokeWidth reads.
   */
  public void setStrokeWidth(int value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("stroke-width", s);
    }
  }
  
  public void clearStrokeWidth()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("stroke-width");
    }
  }
  
  public String getTooltip()
  {
    synchronized (getDomLockObject())
    {
      return getElement().getAttribute("tooltip");
    }
  }
  
  public void setTooltip(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("tooltip", s);
      } else {
        getElement().removeAttribute("tooltip");
      }
    }
  }
  
  /**
   * Reads the "tooltipFormat" attribute back through TooltipFormatType.findType.
   */
  public TooltipFormatType getTooltipFormat()
  {
    synchronized (getDomLockObject())
    {
      return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
    }
  }
  
  /**
   * Stores the type's toString() text; null removes the attribute.
   */
  public void setTooltipFormat(TooltipFormatType v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("tooltipFormat", s);
      } else {
        getElement().removeAttribute("tooltipFormat");
      }
    }
  }
  
  public String getTransform()
  {
    synchronized (getDomLockObject())
    {
      return getElement().getAttribute("transform");
    }
  }
  
  /**
   * Transform is stored as raw text with no parsing; null removes it.
   */
  public void setTransform(String v)
  {
    synchronized (getDomLockObject())
    {
      String s = null;
      if (v != null) {
        s = String.valueOf(v);
      }
      if (s != null) {
        getElement().setAttribute("transform", s);
      } else {
        getElement().removeAttribute("transform");
      }
    }
  }
  
  public boolean getVisible()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
    }
  }
  
  /**
   * Writes the flag only; this class does not redraw or hide anything itself.
   */
  public void setVisible(boolean value)
  {
    synchronized (getDomLockObject())
    {
      String s = String.valueOf(value);
      getElement().setAttribute("visible", s);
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
   * Dispatches one incoming event. Each branch fetches its listener Vector under the DOM lock,
   * returns early when it is null, builds one event object from params and app, and hands that
   * object to every listener in index order. The loop itself runs outside the lock. Types not
   * handled here go to Component.handleEvent.
   */
  public void handleEvent(Application app, IEventParameters params)
  {
    Vector v = null;
    
    // == compares references, so a branch matches only when findType returns that very constant
    // object.
    EventType et = EventType.findType(params.getParameter("event"));
    if (et == EventType.ONACTIVEGAINED)
    {
      v = getActiveGainedListeners();
      // With no list for this type the method returns at once, and the superclass is not
      // consulted.
      if (v == null) {
        return;
      }
      // All listeners in the loop receive this same event instance rather than a fresh one each.
      com.obnonor.nfc.events.ActiveEvent e = new com.obnonor.nfc.events.ActiveEvent(params, app);
      // The cast relies on addActiveGainedListener accepting only IActiveListener; any other
      // object stored under ONACTIVEGAINED would raise ClassCastException here.
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IActiveListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONACTIVELOST)
    {
      // Active-lost reuses ActiveEvent and IActiveListener; only the list fetched differs from the
      // gained branch.
      v = getActiveLostListeners();
      if (v == null) {
        return;
      }
      com.obnonor.nfc.events.ActiveEvent e = new com.obnonor.nfc.events.ActiveEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IActiveListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONBEFOREACTIVELOST)
    {
      v = getBeforeActiveLostListeners();
      if (v == null) {
        return;
      }
      // Before-active-lost has its own event class, distinct from the ActiveEvent used by the lost
      // branch.
      com.obnonor.nfc.events.BeforeActiveLostEvent e = new com.obnonor.nfc.events.BeforeActiveLostEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IBeforeActiveLostListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONCONTEXTMENU)
    {
      v = getContextMenuListeners();
      if (v == null) {
        return;
      }
      com.obnonor.nfc.events.ContextMenuEvent e = new com.obnonor.nfc.events.ContextMenuEvent(params, app);
      // Listeners run one after another on the calling thread; an exception thrown by one ends the
      // loop, so later listeners are skipped.
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IContextMenuListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONCREATE)
    {
      v = getCreateListeners();
      if (v == null) {
        return;
      }
      // Create listeners receive a CreateEvent built from the same parameters.
      com.obnonor.nfc.events.CreateEvent e = new com.obnonor.nfc.events.CreateEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.ICreateListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONDOUBLECLICK)
    {
      v = getDoubleClickListeners();
      if (v == null) {
        return;
      }
      // Double-click is delivered as a MouseEvent, like the six other mouse branches below.
      com.obnonor.nfc.events.MouseEvent e = new com.obnonor.nfc.events.MouseEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IMouseListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONDRAGDROP)
    {
      v = getDragDropListeners();
      if (v == null) {
        return;
      }
      // Drag-drop listeners receive a DragDropEvent and are cast to IDragDropListener.
      com.obnonor.nfc.events.DragDropEvent e = new com.obnonor.nfc.events.DragDropEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IDragDropListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONDRAGEND)
    {
      v = getDragEndListeners();
      if (v == null) {
        return;
      }
      com.obnonor.nfc.events.DragEndEvent e = new com.obnonor.nfc.events.DragEndEvent(params, app);
      // v.size() is read again on each pass, so the bound follows the Vector if it changes during
      // the loop.
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IDragEndListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONDRAGSTART)
    {
      v = getDragStartListeners();
      if (v == null) {
        return;
      }
      // Drag-start listeners receive a DragStartEvent, a type separate from the drop and end
      // events.
      com.obnonor.nfc.events.DragStartEvent e = new com.obnonor.nfc.events.DragStartEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IDragStartListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONMOUSEDOWN)
    {
      v = getMouseDownListeners();
      if (v == null) {
        return;
      }
      // Mouse down builds its own MouseEvent; no event object is carried over from another branch.
      com.obnonor.nfc.events.MouseEvent e = new com.obnonor.nfc.events.MouseEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IMouseListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONMOUSEDRAG)
    {
      v = getMouseDragListeners();
      if (v == null) {
        return;
      }
      // Mouse drag goes to the ONMOUSEDRAG list, not to the drag-start or drag-end lists.
      com.obnonor.nfc.events.MouseEvent e = new com.obnonor.nfc.events.MouseEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IMouseListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONMOUSEMOVE)
    {
      v = getMouseMoveListeners();
      if (v == null) {
        return;
      }
      com.obnonor.nfc.events.MouseEvent e = new com.obnonor.nfc.events.MouseEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IMouseListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONMOUSEOUT)
    {
      v = getMouseOutListeners();
      if (v == null) {
        return;
      }
      // Mouse-out listeners get a MouseEvent from the same params and app.
      com.obnonor.nfc.events.MouseEvent e = new com.obnonor.nfc.events.MouseEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IMouseListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONMOUSEOVER)
    {
      v = getMouseOverListeners();
      if (v == null) {
        return;
      }
      com.obnonor.nfc.events.MouseEvent e = new com.obnonor.nfc.events.MouseEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IMouseListener)v.elementAt(i)).processEvent(e);
      }
    }
    else if (et == EventType.ONMOUSEUP)
    {
      v = getMouseUpListeners();
      if (v == null) {
        return;
      }
      // Last handled type; anything else falls through to the superclass.
      com.obnonor.nfc.events.MouseEvent e = new com.obnonor.nfc.events.MouseEvent(params, app);
      for (int i = 0; i < v.size(); i++) {
        ((com.obnonor.nfc.listeners.IMouseListener)v.elementAt(i)).processEvent(e);
      }
    }
    else
    {
      // Any type not matched above is handed to the superclass with the same app and params.
      super.handleEvent(app, params);
    }
  }
}
