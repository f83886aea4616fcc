/*
 * Gives cell-like components a typed property API over a single XML element, plus listener
 * registration and event dispatch for create, double-click, mouse-down and mouse-up. Every
 * property exists only as an attribute of the element returned by getElement(). Getters parse the
 * attribute text and setters write text back; nothing is cached in fields. Each accessor and
 * listener method runs inside synchronized(getDomLockObject()), so threads reading and writing one
 * cell are serialized on the lock that Component supplies. Events enter through handleEvent, which
 * maps the "event" parameter to an EventType, fetches the matching listener list and gives every
 * listener one shared event object, passing other types to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Object-typed setters treat null as "remove the attribute". Primitive-typed properties cannot
 * take null, so each has a separate clear method that does the removal.
 */
public abstract class CellBase extends Component
{
   /**
    * Adopts an existing element as this component's backing store. It is package-private, so only
    * classes in this package can wrap a prebuilt element. The element must be set before any
    * accessor runs, because each accessor calls getElement().
    */
   CellBase(Element element)
   {
      super.setElement(element);
   }

   protected CellBase()
   {
      // Delegates to the element constructor with a new element named "cellBase" from
      // Component.createElement, so a subclass built this way starts with no attributes set.
      this(Component.createElement("cellBase"));
   }

   public AlignHorizontalType getAlignHorizontal()
   {
      synchronized(getDomLockObject()) {
         // The raw attribute text goes to AlignHorizontalType.findType, so the result for an
         // absent or unrecognised value is decided there, not here.
         return AlignHorizontalType.findType(getElement().getAttribute("alignHorizontal"));
      }
   }

   public void setAlignHorizontal(AlignHorizontalType alignHorizontal)
   {
      synchronized(getDomLockObject()) {
         // Every object-typed setter in this class follows this pattern. A non-null argument
         // becomes text through String.valueOf, which calls toString on an enum type. A null
         // argument removes the attribute instead of storing the text "null". For example,
         // setAlignHorizontal(null) deletes alignHorizontal, and getAlignHorizontal then passes
         // the absent value to findType.
         String attrValue = null;
         if (alignHorizontal != null)
            attrValue = String.valueOf(alignHorizontal);
         if (attrValue != null)
            getElement().setAttribute("alignHorizontal", attrValue);
         else
            getElement().removeAttribute("alignHorizontal");
      }
   }

   public AlignVerticalType getAlignVertical()
   {
      synchronized(getDomLockObject()) {
         // Same lookup rule as getAlignHorizontal: findType alone decides what an absent or
         // unknown value maps to.
         return AlignVerticalType.findType(getElement().getAttribute("alignVertical"));
      }
   }

   public void setAlignVertical(AlignVerticalType alignVertical)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (alignVertical != null)
            attrValue = String.valueOf(alignVertical);
         if (attrValue != null)
            getElement().setAttribute("alignVertical", attrValue);
         else
            getElement().removeAttribute("alignVertical");
      }
   }

   public String getBgColor()
   {
      synchronized(getDomLockObject()) {
         // Returned exactly as stored; neither this getter nor setBgColor checks any colour
         // format.
         return getElement().getAttribute("bgColor");
      }
   }

   public void setBgColor(String bgColor)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         // For a String argument String.valueOf returns the same text, so the value is stored
         // verbatim; the call only keeps this setter shaped like the enum-typed ones.
         if (bgColor != null)
            attrValue = String.valueOf(bgColor);
         if (attrValue != null)
            getElement().setAttribute("bgColor", attrValue);
         else
            getElement().removeAttribute("bgColor");
      }
   }

   public String getBorderColor()
   {
      synchronized(getDomLockObject()) {
         return getElement().getAttribute("borderColor");
      }
   }

   public void setBorderColor(String borderColor)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (borderColor != null)
            attrValue = String.valueOf(borderColor);
         if (attrValue != null)
            getElement().setAttribute("borderColor", attrValue);
         else
            getElement().removeAttribute("borderColor");
      }
   }

   public String getBorderCorner()
   {
      synchronized(getDomLockObject()) {
         // Free text with no parsing on either side; whatever setBorderCorner stored comes back
         // unchanged.
         return getElement().getAttribute("borderCorner");
      }
   }

   public void setBorderCorner(String borderCorner)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (borderCorner != null)
            attrValue = String.valueOf(borderCorner);
         if (attrValue != null)
            getElement().setAttribute("borderCorner", attrValue);
         else
            getElement().removeAttribute("borderCorner");
      }
   }

   public BorderStyleType getBorderStyle()
   {
      synchronized(getDomLockObject()) {
         // The stored text is whatever BorderStyleType's toString produced in setBorderStyle, and
         // findType must map it back for a round trip to work.
         return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
      }
   }

   public void setBorderStyle(BorderStyleType borderStyle)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (borderStyle != null)
            attrValue = String.valueOf(borderStyle);
         if (attrValue != null)
            getElement().setAttribute("borderStyle", attrValue);
         else
            getElement().removeAttribute("borderStyle");
      }
   }

   public String getBorderWidth()
   {
      synchronized(getDomLockObject()) {
         // Unlike height and width, border width is kept as a String, so a value such as "2px"
         // round-trips without any numeric parse that could throw.
         return getElement().getAttribute("borderWidth");
      }
   }

   public void setBorderWidth(String borderWidth)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (borderWidth != null)
            attrValue = String.valueOf(borderWidth);
         if (attrValue != null)
            getElement().setAttribute("borderWidth", attrValue);
         else
            getElement().removeAttribute("borderWidth");
      }
   }

   public String getStyleClass()
   {
      synchronized(getDomLockObject()) {
         // The Java property is called styleClass but it reads and writes the attribute named
         // "class", so markup and other code must use that key.
         return getElement().getAttribute("class");
      }
   }

   public void setStyleClass(String styleClass)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (styleClass != null)
            attrValue = String.valueOf(styleClass);
         if (attrValue != null)
            getElement().setAttribute("class", attrValue);
         else
            getElement().removeAttribute("class");
      }
   }

   public CursorType getCursor()
   {
      synchronized(getDomLockObject()) {
         // Cursor text is resolved through CursorType.findType, the same way as the alignment and
         // border style getters.
         return CursorType.findType(getElement().getAttribute("cursor"));
      }
   }

   public void setCursor(CursorType cursor)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (cursor != null)
            attrValue = String.valueOf(cursor);
         if (attrValue != null)
            getElement().setAttribute("cursor", attrValue);
         else
            getElement().removeAttribute("cursor");
      }
   }

   public boolean getEnabled()
   {
      synchronized(getDomLockObject()) {
         // Boolean.valueOf yields true only for text equal to "true" ignoring case. An absent,
         // empty or any other value reads as false, so getEnabled cannot tell "cleared" from "set
         // to false".
         return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
      }
   }

   public void setEnabled(boolean enabled)
   {
      synchronized(getDomLockObject()) {
         // String.valueOf on a boolean writes exactly "true" or "false", which the getter parses
         // back unchanged.
         String attrValue = String.valueOf(enabled);
         getElement().setAttribute("enabled", attrValue);
      }
   }

   /**
    * Removing the attribute is the only way to unset this property, because setEnabled takes a
    * primitive and always writes a value.
    */
   public void clearEnabled()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("enabled");
      }
   }

   public boolean getFocusable()
   {
      synchronized(getDomLockObject()) {
         // Same parsing as getEnabled: anything other than a case-insensitive "true", including no
         // attribute, reads as false.
         return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
      }
   }

   public void setFocusable(boolean focusable)
   {
      synchronized(getDomLockObject()) {
         String attrValue = String.valueOf(focusable);
         getElement().setAttribute("focusable", attrValue);
      }
   }

   public void clearFocusable()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("focusable");
      }
   }

   public boolean getFocused()
   {
      synchronized(getDomLockObject()) {
         // Only the stored flag is read. Nothing in this class moves focus or consults
         // getFocusable when setFocused writes it.
         return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
      }
   }

   public void setFocused(boolean focused)
   {
      synchronized(getDomLockObject()) {
         String attrValue = String.valueOf(focused);
         getElement().setAttribute("focused", attrValue);
      }
   }

   public void clearFocused()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("focused");
      }
   }

   public boolean getFontAntiAlias()
   {
      synchronized(getDomLockObject()) {
         // Absent reads as false, so a cleared anti-alias setting and an explicit false look the
         // same to callers.
         return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
      }
   }

   public void setFontAntiAlias(boolean fontAntiAlias)
   {
      synchronized(getDomLockObject()) {
         String attrValue = String.valueOf(fontAntiAlias);
         getElement().setAttribute("fontAntiAlias", attrValue);
      }
   }

   public void clearFontAntiAlias()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("fontAntiAlias");
      }
   }

   public boolean getFontBold()
   {
      synchronized(getDomLockObject()) {
         return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
      }
   }

   public void setFontBold(boolean fontBold)
   {
      synchronized(getDomLockObject()) {
         String attrValue = String.valueOf(fontBold);
         getElement().setAttribute("fontBold", attrValue);
      }
   }

   public void clearFontBold()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("fontBold");
      }
   }

   public String getFontColor()
   {
      synchronized(getDomLockObject()) {
         // Stored verbatim like bgColor and borderColor; no colour validation happens here.
         return getElement().getAttribute("fontColor");
      }
   }

   public void setFontColor(String fontColor)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (fontColor != null)
            attrValue = String.valueOf(fontColor);
         if (attrValue != null)
            getElement().setAttribute("fontColor", attrValue);
         else
            getElement().removeAttribute("fontColor");
      }
   }

   public boolean getFontItalic()
   {
      synchronized(getDomLockObject()) {
         return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
      }
   }

   public void setFontItalic(boolean fontItalic)
   {
      synchronized(getDomLockObject()) {
         String attrValue = String.valueOf(fontItalic);
         getElement().setAttribute("fontItalic", attrValue);
      }
   }

   public void clearFontItalic()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("fontItalic");
      }
   }

   public String getFontName()
   {
      synchronized(getDomLockObject()) {
         return getElement().getAttribute("fontName");
      }
   }

   public void setFontName(String fontName)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (fontName != null)
            attrValue = String.valueOf(fontName);
         if (attrValue != null)
            getElement().setAttribute("fontName", attrValue);
         else
            getElement().removeAttribute("fontName");
      }
   }

   public int getFontSize()
   {
      synchronized(getDomLockObject()) {
         // Integer.parseInt throws NumberFormatException when the attribute holds nothing, as
         // after clearFontSize, or holds text that is not a plain decimal integer, such as "12pt".
         // Callers reading an optional size must be ready for that.
         return Integer.parseInt(getElement().getAttribute("fontSize"));
      }
   }

   public void setFontSize(int fontSize)
   {
      synchronized(getDomLockObject()) {
         // Written as decimal text: 14 becomes "14", which getFontSize parses back to 14. Negative
         // values are written as they are.
         String attrValue = String.valueOf(fontSize);
         getElement().setAttribute("fontSize", attrValue);
      }
   }

   public void clearFontSize()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("fontSize");
      }
   }

   public boolean getFontUnderline()
   {
      synchronized(getDomLockObject()) {
         return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
      }
   }

   public void setFontUnderline(boolean fontUnderline)
   {
      synchronized(getDomLockObject()) {
         String attrValue = String.valueOf(fontUnderline);
         getElement().setAttribute("fontUnderline", attrValue);
      }
   }

   public void clearFontUnderline()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("fontUnderline");
      }
   }

   public int getHeight()
   {
      synchronized(getDomLockObject()) {
         // Same parse rule as getFontSize: a missing or non-numeric height throws
         // NumberFormatException instead of returning a default.
         return Integer.parseInt(getElement().getAttribute("height"));
      }
   }

   public void setHeight(int height)
   {
      synchronized(getDomLockObject()) {
         String attrValue = String.valueOf(height);
         getElement().setAttribute("height", attrValue);
      }
   }

   public void clearHeight()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("height");
      }
   }

   public String getId()
   {
      synchronized(getDomLockObject()) {
         // setPopup on another cell writes this id after "#". A popup attribute built from an old
         // id keeps that old text when the id changes here.
         return getElement().getAttribute("id");
      }
   }

   public void setId(String id)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (id != null)
            attrValue = String.valueOf(id);
         if (attrValue != null)
            getElement().setAttribute("id", attrValue);
         else
            getElement().removeAttribute("id");
      }
   }

   public String getImg()
   {
      synchronized(getDomLockObject()) {
         // The image reference is stored as given; nothing here loads it or checks that it exists.
         return getElement().getAttribute("img");
      }
   }

   public void setImg(String img)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (img != null)
            attrValue = String.valueOf(img);
         if (attrValue != null)
            getElement().setAttribute("img", attrValue);
         else
            getElement().removeAttribute("img");
      }
   }

   public String getImgBackground()
   {
      synchronized(getDomLockObject()) {
         return getElement().getAttribute("imgBackground");
      }
   }

   public void setImgBackground(String imgBackground)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (imgBackground != null)
            attrValue = String.valueOf(imgBackground);
         if (attrValue != null)
            getElement().setAttribute("imgBackground", attrValue);
         else
            getElement().removeAttribute("imgBackground");
      }
   }

   public String getMargin()
   {
      synchronized(getDomLockObject()) {
         // Margin is kept as free text, not parsed into numbers, so any format the renderer
         // accepts passes through untouched.
         return getElement().getAttribute("margin");
      }
   }

   public void setMargin(String margin)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (margin != null)
            attrValue = String.valueOf(margin);
         if (attrValue != null)
            getElement().setAttribute("margin", attrValue);
         else
            getElement().removeAttribute("margin");
      }
   }

   public String getName()
   {
      synchronized(getDomLockObject()) {
         // The name is separate from the id. getPopup resolves components by the id stored after
         // "#", not by this attribute.
         return getElement().getAttribute("name");
      }
   }

   public void setName(String name)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (name != null)
            attrValue = String.valueOf(name);
         if (attrValue != null)
            getElement().setAttribute("name", attrValue);
         else
            getElement().removeAttribute("name");
      }
   }

   public Vector getCreateListeners()
   {
      synchronized(getDomLockObject()) {
         // Listener storage lives in Component; this method only selects the ONCREATE slot.
         // handleEvent treats a null result as "no listeners registered".
         return getEventListeners(EventType.ONCREATE);
      }
   }

   public void addCreateListener(ICreateListener listener)
   {
      synchronized(getDomLockObject()) {
         // Accepting only ICreateListener is what lets handleEvent cast every ONCREATE entry to
         // that interface.
         addEventListener(listener, EventType.ONCREATE);
      }
   }

   public void removeCreateListener(ICreateListener listener)
   {
      synchronized(getDomLockObject()) {
         removeEventListener(listener, EventType.ONCREATE);
      }
   }
    public Vector getDoubleClickListeners()
   {
      synchronized(getDomLockObject()) {
         return getEventListeners(EventType.ONDOUBLECLICK);
      }
   }

   public void addDoubleClickListener(IMouseListener listener)
   {
      synchronized(getDomLockObject()) {
         // Double-click, mouse-down and mouse-up all register IMouseListener, and handleEvent
         // casts every entry of those three lists to that interface.
         addEventListener(listener, EventType.ONDOUBLECLICK);
      }
   }

   public void removeDoubleClickListener(IMouseListener listener)
   {
      synchronized(getDomLockObject()) {
         removeEventListener(listener, EventType.ONDOUBLECLICK);
      }
   }

   public Vector getMouseDownListeners()
   {
      synchronized(getDomLockObject()) {
         return getEventListeners(EventType.ONMOUSEDOWN);
      }
   }

   public void addMouseDownListener(IMouseListener listener)
   {
      synchronized(getDomLockObject()) {
         addEventListener(listener, EventType.ONMOUSEDOWN);
      }
   }

   public void removeMouseDownListener(IMouseListener listener)
   {
      synchronized(getDomLockObject()) {
         removeEventListener(listener, EventType.ONMOUSEDOWN);
      }
   }

   public Vector getMouseUpListeners()
   {
      synchronized(getDomLockObject()) {
         return getEventListeners(EventType.ONMOUSEUP);
      }
   }

   public void addMouseUpListener(IMouseListener listener)
   {
      synchronized(getDomLockObject()) {
         addEventListener(listener, EventType.ONMOUSEUP);
      }
   }

   public void removeMouseUpListener(IMouseListener listener)
   {
      synchronized(getDomLockObject()) {
         removeEventListener(listener, EventType.ONMOUSEUP);
      }
   }

   public Component getPopup()
   {
      synchronized(getDomLockObject()) {
         String popup = getElement().getAttribute("popup");
         // The stored form is "#" followed by the target's id. Requiring length > 1 means at least
         // one character must follow the marker, so a bare "#" returns null instead of looking up
         // an empty id. For example, "#menu1" is looked up as "menu1".
         if ((popup != null) && (popup.length() > 1))
            return findComponent(popup.substring(1));
         return null;
      }
   }

   public void setPopup(Component popup)
   {
      synchronized(getDomLockObject()) {
         // The popup argument must be non-null because getId() is called on it; use clearPopup to
         // drop the reference. The id is read once, so changing the popup's id later does not
         // update this attribute.
         String attrValue = "#" + popup.getId();
         getElement().setAttribute("popup", attrValue);
      }
   }

   public void clearPopup()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("popup");
      }
   }

   public boolean getPopupVisible()
   {
      synchronized(getDomLockObject()) {
         // Only records whether the popup should show. A cell with no popup attribute can still
         // have popupVisible set to true.
         return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
      }
   }

   public void setPopupVisible(boolean popupVisible)
   {
      synchronized(getDomLockObject()) {
         String attrValue = String.valueOf(popupVisible);
         getElement().setAttribute("popupVisible", attrValue);
      }
   }

   public void clearPopupVisible()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("popupVisible");
      }
   }

   public boolean getSelected()
   {
      synchronized(getDomLockObject()) {
         // Absent or any text other than "true" means not selected.
         return Boolean.valueOf(getElement().getAttribute("selected")).booleanValue();
      }
   }

   public void setSelected(boolean selected)
   {
      synchronized(getDomLockObject()) {
         String attrValue = String.valueOf(selected);
         getElement().setAttribute("selected", attrValue);
      }
   }

   public void clearSelected()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("selected");
      }
   }

   public String getText()
   {
      synchronized(getDomLockObject()) {
         // Display text is held in an attribute rather than as element content, so setText(null)
         // removes it entirely.
         return getElement().getAttribute("text");
      }
   }

   public void setText(String text)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (text != null)
            attrValue = String.valueOf(text);
         if (attrValue != null)
            getElement().setAttribute("text", attrValue);
         else
            getElement().removeAttribute("text");
      }
   }

   public String getTooltip()
   {
      synchronized(getDomLockObject()) {
         return getElement().getAttribute("tooltip");
      }
   }

   public void setTooltip(String tooltip)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (tooltip != null)
            attrValue = String.valueOf(tooltip);
         if (attrValue != null)
            getElement().setAttribute("tooltip", attrValue);
         else
            getElement().removeAttribute("tooltip");
      }
   }

   public TooltipFormatType getTooltipFormat()
   {
      synchronized(getDomLockObject()) {
         // Resolved through TooltipFormatType.findType like the other enum-backed properties, so
         // the format text must match what that type's toString wrote.
         return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
      }
   }

   public void setTooltipFormat(TooltipFormatType tooltipFormat)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (tooltipFormat != null)
            attrValue = String.valueOf(tooltipFormat);
         if (attrValue != null)
            getElement().setAttribute("tooltipFormat", attrValue);
         else
            getElement().removeAttribute("tooltipFormat");
      }
   }

   public String getValue()
   {
      synchronized(getDomLockObject()) {
         // The value is stored separately from text, so setting one does not change the other.
         return getElement().getAttribute("value");
      }
   }

   public void setValue(String value)
   {
      synchronized(getDomLockObject()) {
         String attrValue = null;
         if (value != null)
            attrValue = String.valueOf(value);
         if (attrValue != null)
            getElement().setAttribute("value", attrValue);
         else
            getElement().removeAttribute("value");
      }
   }

   public boolean getVisible()
   {
      synchronized(getDomLockObject()) {
         // Absent reads as false here, so a cell whose visible attribute was never set or was
         // cleared reports itself as not visible.
         return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
      }
   }

   public void setVisible(boolean visible)
   {
      synchronized(getDomLockObject()) {
         String attrValue = String.valueOf(visible);
         getElement().setAttribute("visible", attrValue);
      }
   }

   public void clearVisible()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("visible");
      }
   }

   public int getWidth()
   {
      synchronized(getDomLockObject()) {
         // Throws NumberFormatException under the same conditions as getHeight, for example after
         // clearWidth.
         return Integer.parseInt(getElement().getAttribute("width"));
      }
   }

   public void setWidth(int width)
   {
      synchronized(getDomLockObject()) {
         // Written as plain decimal text, so getWidth returns exactly this number back.
         String attrValue = String.valueOf(width);
         getElement().setAttribute("width", attrValue);
      }
   }

   public void clearWidth()
   {
      synchronized(getDomLockObject()) {
         getElement().removeAttribute("width");
      }
   }

   /**
    * The DOM lock is not held across this method; each getXListeners call takes it only while the
    * list is fetched, so listener code runs without the lock.
    */
   public void handleEvent(Application app, IEventParameters params)
   {
      EventType eventType = null;
      // A missing or unknown "event" value leaves eventType as whatever findType returns. Unless
      // that matches one of the four types below, the event goes to Component.handleEvent.
      eventType = EventType.findType(params.getParameter("event"));
      // Types are compared with ==, which relies on findType returning the shared EventType
      // constants.
      if (eventType == EventType.ONCREATE) {
         Vector listeners = getCreateListeners();
         // When nothing is registered the method returns here, so a create event for this cell is
         // not passed on to Component.handleEvent.
         if (listeners == null) return;
         // One event object is built per dispatch, and the same instance goes to every listener in
         // the order they sit in the Vector.
         CreateEvent event = new CreateEvent(params, app);
         for (int i = 0; i < listeners.size(); i++) {
            ICreateListener listener = (ICreateListener) listeners.elementAt(i);
            listener.processEvent(event);
         }
      }
      else if (eventType == EventType.ONDOUBLECLICK) {
         Vector listeners = getDoubleClickListeners();
         // As with create, a null list ends handling here without calling Component.handleEvent.
         if (listeners == null) return;
         // A single MouseEvent wraps the raw parameters and is shared by every double-click
         // listener in turn.
         MouseEvent event = new MouseEvent(params, app);
         for (int i = 0; i < listeners.size(); i++) {
            IMouseListener listener = (IMouseListener) listeners.elementAt(i);
            listener.processEvent(event);
         }
      }
      else if (eventType == EventType.ONMOUSEDOWN) {
         Vector listeners = getMouseDownListeners();
         if (listeners == null) return;
         // Mouse-down uses the same MouseEvent type as double-click; only the listener list
         // differs.
         MouseEvent event = new MouseEvent(params, app);
         for (int i = 0; i < listeners.size(); i++) {
            IMouseListener listener = (IMouseListener) listeners.elementAt(i);
            listener.processEvent(event);
         }
      }
      else if (eventType == EventType.ONMOUSEUP) {
         Vector listeners = getMouseUpListeners();
         if (listeners == null) return;
         // Mouse-up builds its own MouseEvent from the same parameters and passes it to each
         // registered listener by index.
         MouseEvent event = new MouseEvent(params, app);
         for (int i = 0; i < listeners.size(); i++) {
            IMouseListener listener = (IMouseListener) listeners.elementAt(i);
            listener.processEvent(event);
         }
      }
      else
         super.handleEvent(app, params);
   }
}
