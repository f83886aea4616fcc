/*
 * Presents a scroll bar component whose whole state is the attribute set of one XML element. Each
 * property getter reads an attribute and converts it, and each setter writes or removes it, all
 * while holding the component's DOM lock. String and enum properties are removed by passing null,
 * while int and boolean properties have separate clear methods because a primitive cannot be null.
 * Listeners are kept per event type through the base class. handleEvent turns an incoming
 * parameter set into one typed event object and passes it to every listener registered for that
 * type.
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
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * ScrollBar declares no fields of its own; every property below goes through getElement(), so the
 * element bound in the constructor is the single store for this bar's state.
 */
public class ScrollBar extends Component {

  /**
   * Binds an element supplied by the caller rather than creating one; it is package-private, so
   * only code in this package can wrap an existing element as a ScrollBar.
   */
  ScrollBar (Element xmlElement)
  {
    super.setElement(xmlElement);
  }

  public ScrollBar ()
  {
    // Creates a new element with the scrollBar tag through the base class, then delegates to the
    // package constructor so both paths bind the element the same way.
    this(Component.createElement("scrollBar"));
  }

  public String getAccessibleName ()
  {
    // Every accessor takes the same DOM lock, so a read here cannot interleave with a setter on
    // another thread that uses this component's lock.
    synchronized(getDomLockObject())
    {
      // Returns the raw attribute text with no conversion; the result for a missing attribute is
      // whatever Element.getAttribute gives.
      return getElement().getAttribute("accessibleName");
    }
  }

  public void setAccessibleName (String newValue)
  {
    synchronized(getDomLockObject())
    {
      // For a non-null String, String.valueOf returns text equal to the input, so the only real
      // decision below is null versus non-null.
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      // A null argument deletes the attribute instead of storing empty or placeholder text; every
      // String and enum setter in this class follows this rule.
      if(sv != null)
        getElement().setAttribute("accessibleName", sv);
      else
        getElement().removeAttribute("accessibleName");
    }
  }

  public String getBgColor ()
  {
    synchronized(getDomLockObject())
    {
      // Colors are kept as free text; nothing here checks the format, so any string the caller
      // stored comes back unchanged.
      return getElement().getAttribute("bgColor");
    }
  }

  public void setBgColor (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      // Setting a value and reading it back with getBgColor returns the same text, since only null
      // is treated specially.
      if(sv != null)
        getElement().setAttribute("bgColor", sv);
      else
        getElement().removeAttribute("bgColor");
    }
  }

  public String getBorderColor ()
  {
    synchronized(getDomLockObject())
    {
      // Border color is plain text with the same null-removes rule as the other string properties.
      return getElement().getAttribute("borderColor");
    }
  }

  public void setBorderColor (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("borderColor", sv);
      else
        getElement().removeAttribute("borderColor");
    }
  }

  public String getBorderCorner ()
  {
    synchronized(getDomLockObject())
    {
      // Border corner is kept as free text, not converted to an enum or a number.
      return getElement().getAttribute("borderCorner");
    }
  }

  public void setBorderCorner (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("borderCorner", sv);
      else
        getElement().removeAttribute("borderCorner");
    }
  }

  public BorderPositionType getBorderPosition ()
  {
    synchronized(getDomLockObject())
    {
      // findType maps the stored text back to a BorderPositionType; what it returns for missing or
      // unknown text is decided by findType.
      return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
    }
  }

  public void setBorderPosition (BorderPositionType newValue)
  {
    synchronized(getDomLockObject())
    {
      // For an enum-like value String.valueOf calls its toString, so the stored text is that
      // string, and getBorderPosition can only read it back if findType accepts the same spelling.
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("borderPosition", sv);
      else
        getElement().removeAttribute("borderPosition");
    }
  }

  public BorderStyleType getBorderStyle ()
  {
    synchronized(getDomLockObject())
    {
      // Reads through BorderStyleType.findType, the same text-to-type lookup used for border
      // position.
      return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
    }
  }

  public void setBorderStyle (BorderStyleType newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("borderStyle", sv);
      else
        getElement().removeAttribute("borderStyle");
    }
  }

  public String getBorderWidth ()
  {
    synchronized(getDomLockObject())
    {
      // Border width is text, not an int, so reading it never goes through parseInt and cannot
      // throw a NumberFormatException.
      return getElement().getAttribute("borderWidth");
    }
  }

  public void setBorderWidth (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("borderWidth", sv);
      else
        getElement().removeAttribute("borderWidth");
    }
  }

  public String getStyleClass ()
  {
    synchronized(getDomLockObject())
    {
      // The property is named styleClass in Java but stored under the attribute name class.
      return getElement().getAttribute("class");
    }
  }

  public void setStyleClass (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("class", sv);
      else
        getElement().removeAttribute("class");
    }
  }

  public int getColumnSpan ()
  {
    synchronized(getDomLockObject())
    {
      // parseInt accepts only a decimal integer with an optional sign: "2" gives 2, while "2.0",
      // empty text or null throw NumberFormatException.
      return Integer.parseInt(getElement().getAttribute("columnSpan"));
    }
  }

  public void setColumnSpan (int newValue)
  {
    synchronized(getDomLockObject())
    {
      // String.valueOf(int) writes plain decimal, so setColumnSpan(3) stores "3" and getColumnSpan
      // then returns 3.
      String sv = String.valueOf(newValue);
      getElement().setAttribute("columnSpan", sv);
    }
  }

  public void clearColumnSpan ()
  {
    synchronized(getDomLockObject())
    {
      // An int argument cannot be null, so removing the attribute needs its own method instead of
      // the null rule the string setters use.
      getElement().removeAttribute("columnSpan");
    }
  }

  public CursorType getCursor ()
  {
    synchronized(getDomLockObject())
    {
      // Cursor text is resolved through CursorType.findType on each read; no converted value is
      // kept between calls.
      return CursorType.findType(getElement().getAttribute("cursor"));
    }
  }

  public void setCursor (CursorType newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("cursor", sv);
      else
        getElement().removeAttribute("cursor");
    }
  }

  public boolean getDraggable ()
  {
    synchronized(getDomLockObject())
    {
      // Boolean.valueOf yields true only for "true" in any letter case: "TRUE" reads true, while
      // "yes", "1", empty text or null read false instead of throwing.
      return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
    }
  }

  public void setDraggable (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      // Writes "true" or "false", and getDraggable reads the first as true and anything else as
      // false.
      String sv = String.valueOf(newValue);
      getElement().setAttribute("draggable", sv);
    }
  }

  public void clearDraggable ()
  {
    synchronized(getDomLockObject())
    {
      // Removes the attribute rather than storing "false"; this is the only way back to no
      // attribute, because the boolean setter always writes a value.
      getElement().removeAttribute("draggable");
    }
  }

  public boolean getDroppable ()
  {
    synchronized(getDomLockObject())
    {
      // Droppable uses the same case-insensitive "true" test as draggable; all other text reads
      // false.
      return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
    }
  }

  public void setDroppable (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("droppable", sv);
    }
  }

  public void clearDroppable ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("droppable");
    }
  }

  public String getDropShadowColor ()
  {
    synchronized(getDomLockObject())
    {
      // Shadow color is stored as given, with the same null-removes rule as the other color
      // properties.
      return getElement().getAttribute("dropShadowColor");
    }
  }

  public void setDropShadowColor (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("dropShadowColor", sv);
      else
        getElement().removeAttribute("dropShadowColor");
    }
  }

  public int getDropShadowOffset ()
  {
    synchronized(getDomLockObject())
    {
      // parseInt accepts a leading minus, so a stored "-2" reads back as -2 and a stored "+2" as
      // 2.
      return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
    }
  }

  public void setDropShadowOffset (int newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("dropShadowOffset", sv);
    }
  }

  public void clearDropShadowOffset ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("dropShadowOffset");
    }
  }

  public boolean getEnabled ()
  {
    synchronized(getDomLockObject())
    {
      // Any text other than some casing of "true" reads false, so a misspelled value behaves the
      // same as false.
      return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
    }
  }

  public void setEnabled (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      // Writes the literal "true" or "false" from String.valueOf(boolean).
      String sv = String.valueOf(newValue);
      getElement().setAttribute("enabled", sv);
    }
  }

  public void clearEnabled ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("enabled");
    }
  }

  public int getFlex ()
  {
    synchronized(getDomLockObject())
    {
      // Flex is read as an int, so non-numeric text stored in the element makes this throw
      // NumberFormatException.
      return Integer.parseInt(getElement().getAttribute("flex"));
    }
  }

  public void setFlex (int newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("flex", sv);
    }
  }

  public void clearFlex ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("flex");
    }
  }

  public boolean getFocusable ()
  {
    synchronized(getDomLockObject())
    {
      // Focusable and focused below are separate attributes; writing one does not touch the other.
      return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
    }
  }

  public void setFocusable (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("focusable", sv);
    }
  }

  public void clearFocusable ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("focusable");
    }
  }

  public boolean getFocused ()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
    }
  }

  public void setFocused (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      // Setting focused only writes the attribute; nothing in this class checks it against
      // focusable first.
      String sv = String.valueOf(newValue);
      getElement().setAttribute("focused", sv);
    }
  }

  public void clearFocused ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("focused");
    }
  }

  public boolean getFontAntiAlias ()
  {
    synchronized(getDomLockObject())
    {
      // Font properties are independent attributes, so each one can be set or cleared without
      // touching the others.
      return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    }
  }

  public void setFontAntiAlias (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("fontAntiAlias", sv);
    }
  }

  public void clearFontAntiAlias ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("fontAntiAlias");
    }
  }

  public boolean getFontBold ()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
    }
  }

  public void setFontBold (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("fontBold", sv);
    }
  }

  public void clearFontBold ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("fontBold");
    }
  }

  public String getFontColor ()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("fontColor");
    }
  }

  public void setFontColor (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("fontColor", sv);
      else
        getElement().removeAttribute("fontColor");
    }
  }

  public boolean getFontItalic ()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
    }
  }

  public void setFontItalic (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("fontItalic", sv);
    }
  }

  public void clearFontItalic ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("fontItalic");
    }
  }

  public String getFontName ()
  {
    synchronized(getDomLockObject())
    {
      // Font name is free text and is not checked against installed fonts here.
      return getElement().getAttribute("fontName");
    }
  }

  public void setFontName (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("fontName", sv);
      else
        getElement().removeAttribute("fontName");
    }
  }

  public int getFontSize ()
  {
    synchronized(getDomLockObject())
    {
      // Font size reads as an int: "12" gives 12, while "12pt" throws NumberFormatException.
      return Integer.parseInt(getElement().getAttribute("fontSize"));
    }
  }

  public void setFontSize (int newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("fontSize", sv);
    }
  }

  public void clearFontSize ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("fontSize");
    }
  }

  public boolean getFontUnderline ()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
    }
  }

  public void setFontUnderline (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("fontUnderline", sv);
    }
  }

  public void clearFontUnderline ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("fontUnderline");
    }
  }

  public GridAlignmentType getHAlign ()
  {
    synchronized(getDomLockObject())
    {
      // Horizontal alignment is resolved through GridAlignmentType, the same type later used for
      // vertical alignment.
      return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
    }
  }

  public void setHAlign (GridAlignmentType newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("hAlign", sv);
      else
        getElement().removeAttribute("hAlign");
    }
  }

  public int getHeight ()
  {
    synchronized(getDomLockObject())
    {
      // Height is an int attribute, unlike margin and border width, which are stored as text.
      return Integer.parseInt(getElement().getAttribute("height"));
    }
  }

  public void setHeight (int newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("height", sv);
    }
  }

  public void clearHeight ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("height");
    }
  }

  public boolean getHGrabSpace ()
  {
    synchronized(getDomLockObject())
    {
      // Reads the horizontal grab-space flag; it is separate from the vertical flag read by
      // getVGrabSpace.
      return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
    }
  }

  public void setHGrabSpace (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("hGrabSpace", sv);
    }
  }

  public void clearHGrabSpace ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("hGrabSpace");
    }
  }

  public String getId ()
  {
    synchronized(getDomLockObject())
    {
      // The id text is what setPopup writes after the "#" prefix, so it is the link other code
      // uses when this component is made a popup.
      return getElement().getAttribute("id");
    }
  }

  public void setId (String newValue)
  {
    synchronized(getDomLockObject())
    {
      // Changing or removing the id leaves existing popup attributes unchanged, because setPopup
      // stored the old id as plain text.
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("id", sv);
      else
        getElement().removeAttribute("id");
    }
  }

  public String getImgBackground ()
  {
    synchronized(getDomLockObject())
    {
      // Image background is an uninterpreted string; no loading or lookup happens here.
      return getElement().getAttribute("imgBackground");
    }
  }

  public void setImgBackground (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("imgBackground", sv);
      else
        getElement().removeAttribute("imgBackground");
    }
  }

  public int getIncrement ()
  {
    synchronized(getDomLockObject())
    {
      // Increment is parsed on every read; no cached int is kept between calls.
      return Integer.parseInt(getElement().getAttribute("increment"));
    }
  }

  public void setIncrement (int newValue)
  {
    synchronized(getDomLockObject())
    {
      // No range check is made, so zero or negative values are stored as given, e.g.
      // setIncrement(-5) stores "-5".
      String sv = String.valueOf(newValue);
      getElement().setAttribute("increment", sv);
    }
  }

  public void clearIncrement ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("increment");
    }
  }

  public String getMargin ()
  {
    synchronized(getDomLockObject())
    {
      // Margin is text rather than an int, so compound values can be stored without any parse.
      return getElement().getAttribute("margin");
    }
  }

  public void setMargin (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("margin", sv);
      else
        getElement().removeAttribute("margin");
    }
  }

  public String getName ()
  {
    synchronized(getDomLockObject())
    {
      // Name is a separate attribute from id; getPopup resolves components through the id text,
      // not the name.
      return getElement().getAttribute("name");
    }
  }

  public void setName (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("name", sv);
      else
        getElement().removeAttribute("name");
    }
  }

  public Vector getActiveGainedListeners ()
  {
    synchronized(getDomLockObject())
    {
      // Returns the base class's list for ONACTIVEGAINED; handleEvent walks it when that event
      // arrives and skips dispatch when it is null.
      return getEventListeners(EventType.ONACTIVEGAINED);
    }
  }

// This method adds an event listener.

  public void addActiveGainedListener (IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      // The parameter type IActiveListener is what allows handleEvent to cast each entry of this
      // list to IActiveListener without checking.
      addEventListener(listener, EventType.ONACTIVEGAINED);
    }
  }

// This method removes an event listener.

  public void removeActiveGainedListener (IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      // Removes from the same ONACTIVEGAINED list that the add method fills.
      removeEventListener(listener, EventType.ONACTIVEGAINED);
    }
  }

  public Vector getActiveLostListeners ()
  {
    synchronized(getDomLockObject())
    {
      // Gained and lost share the IActiveListener type and ActiveEvent; the list a listener sits
      // in decides which of the two it receives, and one object may be in both.
      return getEventListeners(EventType.ONACTIVELOST);
    }
  }

// This method adds an event listener.

  public void addActiveLostListener (IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONACTIVELOST);
    }
  }

// This method removes an event listener.

  public void removeActiveLostListener (IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONACTIVELOST);
    }
  }

  public Vector getBeforeActiveLostListeners ()
  {
    synchronized(getDomLockObject())
    {
      // This list is kept apart from the active-lost list, and handleEvent builds a
      // BeforeActiveLostEvent for it instead of an ActiveEvent.
      return getEventListeners(EventType.ONBEFOREACTIVELOST);
    }
  }

// This method adds an event listener.

  public void addBeforeActiveLostListener (IBeforeActiveLostListener listener)
  {
    synchronized(getDomLockObject())
    {
      // Entries must be IBeforeActiveLostListener because handleEvent casts every element of this
      // list to that type.
      addEventListener(listener, EventType.ONBEFOREACTIVELOST);
    }
  }

// This method removes an event listener.

  public void removeBeforeActiveLostListener (IBeforeActiveLostListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
    }
  }

  public Vector getContextMenuListeners ()
  {
    synchronized(getDomLockObject())
    {
      // Context menu listeners get a ContextMenuEvent built from the same parameters the whole
      // dispatch received.
      return getEventListeners(EventType.ONCONTEXTMENU);
    }
  }

// This method adds an event listener.

  public void addContextMenuListener (IContextMenuListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONCONTEXTMENU);
    }
  }

// This method removes an event listener.

  public void removeContextMenuListener (IContextMenuListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONCONTEXTMENU);
    }
  }

  public Vector getCreateListeners ()
  {
    synchronized(getDomLockObject())
    {
      // Create listeners are dispatched only when an incoming event maps to ONCREATE; adding one
      // here does not fire it.
      return getEventListeners(EventType.ONCREATE);
    }
  }

// This method adds an event listener.

  public void addCreateListener (ICreateListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONCREATE);
    }
  }

// This method removes an event listener.

  public void removeCreateListener (ICreateListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONCREATE);
    }
  }

  public Vector getDoubleClickListeners ()
  {
    synchronized(getDomLockObject())
    {
      // Double clicks use the mouse listener type and arrive as MouseEvent, the same event class
      // as the mouse button and motion events.
      return getEventListeners(EventType.ONDOUBLECLICK);
    }
  }

// This method adds an event listener.

  public void addDoubleClickListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONDOUBLECLICK);
    }
  }

// This method removes an event listener.

  public void removeDoubleClickListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONDOUBLECLICK);
    }
  }

  public Vector getDragDropListeners ()
  {
    synchronized(getDomLockObject())
    {
      // The three drag lists each have their own listener interface and event class, so each is
      // cast separately in handleEvent.
      return getEventListeners(EventType.ONDRAGDROP);
    }
  }

// This method adds an event listener.

  public void addDragDropListener (IDragDropListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONDRAGDROP);
    }
  }

// This method removes an event listener.

  public void removeDragDropListener (IDragDropListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONDRAGDROP);
    }
  }

  public Vector getDragEndListeners ()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONDRAGEND);
    }
  }

// This method adds an event listener.

  public void addDragEndListener (IDragEndListener listener)
  {
    synchronized(getDomLockObject())
    {
      // Registers for ONDRAGEND only; handleEvent wraps that event in a DragEndEvent for these
      // listeners.
      addEventListener(listener, EventType.ONDRAGEND);
    }
  }

// This method removes an event listener.

  public void removeDragEndListener (IDragEndListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONDRAGEND);
    }
  }

  public Vector getDragStartListeners ()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONDRAGSTART);
    }
  }

// This method adds an event listener.

  public void addDragStartListener (IDragStartListener listener)
  {
    synchronized(getDomLockObject())
    {
      // Registers for ONDRAGSTART; handleEvent wraps that event in a DragStartEvent for these
      // listeners.
      addEventListener(listener, EventType.ONDRAGSTART);
    }
  }

// This method removes an event listener.

  public void removeDragStartListener (IDragStartListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONDRAGSTART);
    }
  }

  public Vector getMouseDownListeners ()
  {
    synchronized(getDomLockObject())
    {
      // Mouse down, drag, move, out, over and up keep separate lists under different event types,
      // though all take IMouseListener.
      return getEventListeners(EventType.ONMOUSEDOWN);
    }
  }

// This method adds an event listener.

  public void addMouseDownListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONMOUSEDOWN);
    }
  }

// This method removes an event listener.

  public void removeMouseDownListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEDOWN);
    }
  }

  public Vector getMouseDragListeners ()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEDRAG);
    }
  }

// This method adds an event listener.

  public void addMouseDragListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      // One IMouseListener may be added to several mouse lists; it then receives a fresh
      // MouseEvent for each matching event type.
      addEventListener(listener, EventType.ONMOUSEDRAG);
    }
  }

// This method removes an event listener.

  public void removeMouseDragListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEDRAG);
    }
  }

  public Vector getMouseMoveListeners ()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEMOVE);
    }
  }

// This method adds an event listener.

  public void addMouseMoveListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONMOUSEMOVE);
    }
  }

// This method removes an event listener.

  public void removeMouseMoveListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEMOVE);
    }
  }

  public Vector getMouseOutListeners ()
  {
    synchronized(getDomLockObject())
    {
      // Mouse out and mouse over are separate lists, so pairing enter and leave handling means
      // adding the listener to both.
      return getEventListeners(EventType.ONMOUSEOUT);
    }
  }

// This method adds an event listener.

  public void addMouseOutListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONMOUSEOUT);
    }
  }

// This method removes an event listener.

  public void removeMouseOutListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEOUT);
    }
  }

  public Vector getMouseOverListeners ()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEOVER);
    }
  }

// This method adds an event listener.

  public void addMouseOverListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONMOUSEOVER);
    }
  }

// This method removes an event listener.

  public void removeMouseOverListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEOVER);
    }
  }

  public Vector getMouseUpListeners ()
  {
    synchronized(getDomLockObject())
    {
      // Mouse up listeners are looked up by ONMOUSEUP; they see nothing from the mouse down list.
      return getEventListeners(EventType.ONMOUSEUP);
    }
  }

// This method adds an event listener.

  public void addMouseUpListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONMOUSEUP);
    }
  }

// This method removes an event listener.

  public void removeMouseUpListener (IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEUP);
    }
  }

  public Vector getPositionChangeListeners ()
  {
    synchronized(getDomLockObject())
    {
      // Position change and select both hold IScrollStateChangeListener and both dispatch
      // ScrollStateChangeEvent, so a listener in both lists cannot tell them apart by class alone.
      return getEventListeners(EventType.ONPOSITIONCHANGE);
    }
  }

// This method adds an event listener.

  public void addPositionChangeListener (IScrollStateChangeListener listener)
  {
    synchronized(getDomLockObject())
    {
      // Adds under ONPOSITIONCHANGE; handleEvent builds a ScrollStateChangeEvent for these
      // listeners when that type arrives.
      addEventListener(listener, EventType.ONPOSITIONCHANGE);
    }
  }

// This method removes an event listener.

  public void removePositionChangeListener (IScrollStateChangeListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONPOSITIONCHANGE);
    }
  }

  public Vector getSelectListeners ()
  {
    synchronized(getDomLockObject())
    {
      // Select listeners are looked up under ONSELECT, a separate list from position change even
      // though both use the same listener interface.
      return getEventListeners(EventType.ONSELECT);
    }
  }

// This method adds an event listener.

  public void addSelectListener (IScrollStateChangeListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONSELECT);
    }
  }

// This method removes an event listener.

  public void removeSelectListener (IScrollStateChangeListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONSELECT);
    }
  }

  public OrientationType getOrientation ()
  {
    synchronized(getDomLockObject())
    {
      // Orientation is read through OrientationType.findType, so the stored text must be a
      // spelling that findType knows.
      return OrientationType.findType(getElement().getAttribute("orientation"));
    }
  }

  public void setOrientation (OrientationType newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("orientation", sv);
      else
        getElement().removeAttribute("orientation");
    }
  }

  public int getPageIncrement ()
  {
    synchronized(getDomLockObject())
    {
      // Page increment is a separate int attribute from increment; neither is derived from the
      // other.
      return Integer.parseInt(getElement().getAttribute("pageIncrement"));
    }
  }

  public void setPageIncrement (int newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("pageIncrement", sv);
    }
  }

  public void clearPageIncrement ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("pageIncrement");
    }
  }

  public Component getPopup ()
  {
    synchronized(getDomLockObject())
    {
      // The attribute holds a "#" followed by a component id, as written by setPopup.
      String id = getElement().getAttribute("popup");
      // Length must exceed 1 so at least one character remains after the prefix: "#menu" resolves
      // "menu", while "#" alone or a missing value returns null; the first character is dropped
      // without checking that it is "#".
      if(id != null && id.length() > 1)
        return (findComponent(id.substring(1)));
      return null;
    }
  }

  public void setPopup (Component newValue)
  {
    synchronized(getDomLockObject())
    {
      // newValue must be non-null, since getId is called on it before anything is written; a
      // component with id "menu" is stored as "#menu".
      String id = "#" + newValue.getId();
      getElement().setAttribute("popup", id);
    }
  }

  public void clearPopup ()
  {
    synchronized(getDomLockObject())
    {
      // After removal getPopup returns null, since the stored value can no longer pass the length
      // check.
      getElement().removeAttribute("popup");
    }
  }

  public boolean getPopupVisible ()
  {
    synchronized(getDomLockObject())
    {
      // Popup visibility is its own flag, separate from the popup reference, and uses the same
      // case-insensitive "true" test.
      return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    }
  }

  public void setPopupVisible (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("popupVisible", sv);
    }
  }

  public void clearPopupVisible ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("popupVisible");
    }
  }

  public int getPos ()
  {
    synchronized(getDomLockObject())
    {
      // Pos is parsed like the other ints; with nothing stored as a decimal number it throws
      // NumberFormatException.
      return Integer.parseInt(getElement().getAttribute("pos"));
    }
  }

  public void setPos (int newValue)
  {
    synchronized(getDomLockObject())
    {
      // No setter here checks pos against posMin and posMax; setPos(150) with posMax 100 stores
      // "150" unchanged.
      String sv = String.valueOf(newValue);
      getElement().setAttribute("pos", sv);
    }
  }

  public void clearPos ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("pos");
    }
  }

  public int getPosMax ()
  {
    synchronized(getDomLockObject())
    {
      // posMax is read independently, so nothing in this class keeps posMin at or below posMax.
      return Integer.parseInt(getElement().getAttribute("posMax"));
    }
  }

  public void setPosMax (int newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("posMax", sv);
    }
  }

  public void clearPosMax ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("posMax");
    }
  }

  public int getPosMin ()
  {
    synchronized(getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("posMin"));
    }
  }

  public void setPosMin (int newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      // Writes only posMin; pos is not adjusted when the new minimum exceeds the current position.
      getElement().setAttribute("posMin", sv);
    }
  }

  public void clearPosMin ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("posMin");
    }
  }

  public int getRowSpan ()
  {
    synchronized(getDomLockObject())
    {
      // Row span is parsed on read, the same way as columnSpan.
      return Integer.parseInt(getElement().getAttribute("rowSpan"));
    }
  }

  public void setRowSpan (int newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("rowSpan", sv);
    }
  }

  public void clearRowSpan ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("rowSpan");
    }
  }

  public String getTabOrder ()
  {
    synchronized(getDomLockObject())
    {
      // Tab order is stored and returned as text, not parsed as an int.
      return getElement().getAttribute("tabOrder");
    }
  }

  public void setTabOrder (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("tabOrder", sv);
      else
        getElement().removeAttribute("tabOrder");
    }
  }

  public String getTooltip ()
  {
    synchronized(getDomLockObject())
    {
      // Tooltip text is stored verbatim; how it is shown depends on the separate tooltipFormat
      // attribute.
      return getElement().getAttribute("tooltip");
    }
  }

  public void setTooltip (String newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("tooltip", sv);
      else
        getElement().removeAttribute("tooltip");
    }
  }

  public TooltipFormatType getTooltipFormat ()
  {
    synchronized(getDomLockObject())
    {
      // Resolves the stored text through TooltipFormatType.findType; it has no effect on the
      // tooltip text itself.
      return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
    }
  }

  public void setTooltipFormat (TooltipFormatType newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("tooltipFormat", sv);
      else
        getElement().removeAttribute("tooltipFormat");
    }
  }

  public GridAlignmentType getVAlign ()
  {
    synchronized(getDomLockObject())
    {
      // Same GridAlignmentType as getHAlign but a separate attribute, so horizontal and vertical
      // alignment are set independently.
      return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
    }
  }

  public void setVAlign (GridAlignmentType newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = null;
      if(newValue != null)
        sv = String.valueOf(newValue);

      if(sv != null)
        getElement().setAttribute("vAlign", sv);
      else
        getElement().removeAttribute("vAlign");
    }
  }

  public boolean getVGrabSpace ()
  {
    synchronized(getDomLockObject())
    {
      // Reads the vertical grab-space flag, independent of hGrabSpace.
      return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
    }
  }

  public void setVGrabSpace (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("vGrabSpace", sv);
    }
  }

  public void clearVGrabSpace ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("vGrabSpace");
    }
  }

  public boolean getVisible ()
  {
    synchronized(getDomLockObject())
    {
      // Any stored text other than some casing of "true" reads as not visible.
      return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
    }
  }

  public void setVisible (boolean newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("visible", sv);
    }
  }

  public void clearVisible ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("visible");
    }
  }

  public int getWidth ()
  {
    synchronized(getDomLockObject())
    {
      // Width, like height, is an int attribute parsed on each read.
      return Integer.parseInt(getElement().getAttribute("width"));
    }
  }

  public void setWidth (int newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("width", sv);
    }
  }

  public void clearWidth ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("width");
    }
  }

  public int getX ()
  {
    synchronized(getDomLockObject())
    {
      // x and y below are separate int attributes, so moving the bar means setting both.
      return Integer.parseInt(getElement().getAttribute("x"));
    }
  }

  public void setX (int newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      getElement().setAttribute("x", sv);
    }
  }

  public void clearX ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("x");
    }
  }

  public int getY ()
  {
    synchronized(getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("y"));
    }
  }

  public void setY (int newValue)
  {
    synchronized(getDomLockObject())
    {
      String sv = String.valueOf(newValue);
      // Writes y alone; x keeps its existing value.
      getElement().setAttribute("y", sv);
    }
  }

  public void clearY ()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("y");
    }
  }

// This method handles incoming events.

  public void handleEvent (Application application, IEventParameters parameters)
  {
    Vector listeners = null;
    // The "event" parameter names the type; findType maps it, the branches below compare by
    // identity, and a type with no branch here falls through to super.handleEvent.
    EventType evtType = EventType.findType(parameters.getParameter("event"));
    if(evtType == EventType.ONACTIVEGAINED)
    {
      // The getter holds the DOM lock only while fetching the list, so the listener calls below
      // run after that lock has been released.
      listeners = getActiveGainedListeners();
      // A null list means no listeners for this type, and the event object is then never built.
      if(listeners != null)
      {
        // One event object is built and shared by every listener in the loop, so anything one
        // listener changes on it is seen by the ones after it.
        ActiveEvent event = new ActiveEvent(parameters, application);
        // Listeners run in list order; an exception from one stops the loop, and the later
        // listeners are not called.
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IActiveListener listener = (IActiveListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONACTIVELOST)
    {
      listeners = getActiveLostListeners();
      if(listeners != null)
      {
        ActiveEvent event = new ActiveEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IActiveListener listener = (IActiveListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONBEFOREACTIVELOST)
    {
      listeners = getBeforeActiveLostListeners();
      if(listeners != null)
      {
        // Before-active-lost gets its own event class, unlike gained and lost, which both use
        // ActiveEvent.
        BeforeActiveLostEvent event = new BeforeActiveLostEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IBeforeActiveLostListener listener = (IBeforeActiveLostListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONCONTEXTMENU)
    {
      listeners = getContextMenuListeners();
      if(listeners != null)
      {
        ContextMenuEvent event = new ContextMenuEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IContextMenuListener listener = (IContextMenuListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONCREATE)
    {
      listeners = getCreateListeners();
      if(listeners != null)
      {
        CreateEvent event = new CreateEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          ICreateListener listener = (ICreateListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONDOUBLECLICK)
    {
      listeners = getDoubleClickListeners();
      if(listeners != null)
      {
        // Double clicks are dispatched as MouseEvent, the same class the mouse button and motion
        // branches below build.
        MouseEvent event = new MouseEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IMouseListener listener = (IMouseListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONDRAGDROP)
    {
      listeners = getDragDropListeners();
      if(listeners != null)
      {
        DragDropEvent event = new DragDropEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IDragDropListener listener = (IDragDropListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONDRAGEND)
    {
      listeners = getDragEndListeners();
      if(listeners != null)
      {
        DragEndEvent event = new DragEndEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IDragEndListener listener = (IDragEndListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONDRAGSTART)
    {
      listeners = getDragStartListeners();
      if(listeners != null)
      {
        DragStartEvent event = new DragStartEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IDragStartListener listener = (IDragStartListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONMOUSEDOWN)
    {
      listeners = getMouseDownListeners();
      if(listeners != null)
      {
        MouseEvent event = new MouseEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IMouseListener listener = (IMouseListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONMOUSEDRAG)
    {
      listeners = getMouseDragListeners();
      if(listeners != null)
      {
        MouseEvent event = new MouseEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IMouseListener listener = (IMouseListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONMOUSEMOVE)
    {
      listeners = getMouseMoveListeners();
      if(listeners != null)
      {
        MouseEvent event = new MouseEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IMouseListener listener = (IMouseListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONMOUSEOUT)
    {
      listeners = getMouseOutListeners();
      if(listeners != null)
      {
        MouseEvent event = new MouseEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IMouseListener listener = (IMouseListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONMOUSEOVER)
    {
      listeners = getMouseOverListeners();
      if(listeners != null)
      {
        MouseEvent event = new MouseEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IMouseListener listener = (IMouseListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONMOUSEUP)
    {
      listeners = getMouseUpListeners();
      if(listeners != null)
      {
        MouseEvent event = new MouseEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IMouseListener listener = (IMouseListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONPOSITIONCHANGE)
    {
      listeners = getPositionChangeListeners();
      if(listeners != null)
      {
        // Position change and select build the same ScrollStateChangeEvent class from the incoming
        // parameters.
        ScrollStateChangeEvent event = new ScrollStateChangeEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IScrollStateChangeListener listener = (IScrollStateChangeListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
    if(evtType == EventType.ONSELECT)
    {
      listeners = getSelectListeners();
      if(listeners != null)
      {
        // Select is the last type this class handles; any other type goes to the superclass
        // handler.
        ScrollStateChangeEvent event = new ScrollStateChangeEvent(parameters, application);
        for(int idx = 0; idx < listeners.size(); idx++)
        {
          IScrollStateChangeListener listener = (IScrollStateChangeListener)listeners.elementAt(idx);
          listener.processEvent(event);
        }
      }
    }
    else
      super.handleEvent(application, parameters);
  }
}
