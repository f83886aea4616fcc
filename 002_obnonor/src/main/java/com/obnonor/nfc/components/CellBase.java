package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Base class for all "In Cell" Components. This class is abstract and cannot be directly instantiated.
 */
abstract public class CellBase extends Component
{
   /**
    * Construct a new instance based on a XML element
    * @param element (required)
    */
   CellBase(Element element)
   {
      // Package-private. This element is the store that every getter and setter below reads and
      // writes as attributes.
      super.setElement(element);
   }

   /**
    * Constructor
    */
   protected CellBase()
   {
      // Builds a fresh element tagged "cellBase" and hands it to the element constructor.
      this(Component.createElement("cellBase"));
   }

	/**
	 * the alignHorizontal of the component
	 */
	public AlignHorizontalType getAlignHorizontal()
	{
     // Every accessor holds the lock from getDomLockObject, so a read or write of the element
     // never interleaves with other code holding that same lock.
     synchronized (getDomLockObject())
      { 
		  // The stored text is the one written by setAlignHorizontal, and findType turns it back
		  // into a type.
		  AlignHorizontalType retVal = AlignHorizontalType.findType(super.getElement().getAttribute("alignHorizontal"));
		  return retVal;
      }
	}

	/**
	 * the alignHorizontal of the component
	 * @param input (required)
	 */
	public void setAlignHorizontal(AlignHorizontalType input)
	{
     synchronized (getDomLockObject())
      {
		  // String.valueOf uses the type's toString. A null input is stored as the literal text
		  // "null" rather than removing the attribute.
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("alignHorizontal", value);
      }
	}

	/**
	 * the alignVertical of the component
	 */
	public AlignVerticalType getAlignVertical()
	{
     synchronized (getDomLockObject())
      { 
		  AlignVerticalType retVal = AlignVerticalType.findType(super.getElement().getAttribute("alignVertical"));
		  return retVal;
      }
	}

	/**
	 * the alignVertical of the component
	 * @param input (required)
	 */
	public void setAlignVertical(AlignVerticalType input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("alignVertical", value);
      }
	}

	/**
	 * the bgColor of the component
	 */
	public String getBgColor()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("bgColor");
		  return retVal;
      }
	}

	/**
	 * the bgColor of the component
	 * @param input (required)
	 */
	public void setBgColor(String input)
	{
     synchronized (getDomLockObject())
      {
		  // String.valueOf turns a null reference into the word "null", so a null colour is stored
		  // as that text. The same holds for every String setter here.
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("bgColor", value);
      }
	}

	/**
	 * the class of the component
	 */
	public String getStyleClass()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("class");
		  return retVal;
      }
	}

	/**
	 * the class of the component
	 * @param input (required)
	 */
	public void setStyleClass(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("class", value);
      }
	}

	/**
	 * the cursor for the component
	 */
	public CursorType getCursor()
	{
     synchronized (getDomLockObject())
      { 
		  CursorType retVal = CursorType.findType(super.getElement().getAttribute("cursor"));
		  return retVal;
      }
	}

	/**
	 * the cursor for the component
	 * @param input (required)
	 */
	public void setCursor(CursorType input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("cursor", value);
      }
	}

	/**
	 * is the component enabled (true or false)
	 */
	public boolean getEnabled()
	{
     synchronized (getDomLockObject())
      { 
		  // Only the text "true", in any letter case, reads as true. An absent attribute, an empty
		  // value or any other text reads as false.
		  boolean retVal = (new Boolean(super.getElement().getAttribute("enabled"))).booleanValue();
		  return retVal;
      }
	}

	/**
	 * is the component enabled (true or false)
	 * @param input (required)
	 */
	public void setEnabled(boolean input)
	{
     synchronized (getDomLockObject())
      {
		  // Writes "true" or "false", which the getter reads back unchanged.
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("enabled", value);
      }
	}

	/**
	 * is the component focused (true or false)
	 */
	public boolean getFocused()
	{
     synchronized (getDomLockObject())
      { 
		  boolean retVal = (new Boolean(super.getElement().getAttribute("focused"))).booleanValue();
		  return retVal;
      }
	}

	/**
	 * is the component focused (true or false)
	 * @param input (required)
	 */
	public void setFocused(boolean input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("focused", value);
      }
	}

	/**
	 * is anti-aliasing used on font (true or false) 
	 */
	public boolean getFontAntiAlias()
	{
     synchronized (getDomLockObject())
      { 
		  boolean retVal = (new Boolean(super.getElement().getAttribute("fontAntiAlias"))).booleanValue();
		  return retVal;
      }
	}

	/**
	 * is anti-aliasing used on font (true or false) 
	 * @param input (required)
	 */
	public void setFontAntiAlias(boolean input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("fontAntiAlias", value);
      }
	}

	/**
	 * is the font bold (true or false) 
	 */
	public boolean getFontBold()
	{
     synchronized (getDomLockObject())
      { 
		  boolean retVal = (new Boolean(super.getElement().getAttribute("fontBold"))).booleanValue();
		  return retVal;
      }
	}

	/**
	 * is the font bold (true or false) 
	 * @param input (required)
	 */
	public void setFontBold(boolean input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("fontBold", value);
      }
	}

	/**
	 * the font color
	 */
	public String getFontColor()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("fontColor");
		  return retVal;
      }
	}

	/**
	 * the font color
	 * @param input (required)
	 */
	public void setFontColor(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("fontColor", value);
      }
	}

	/**
	 * is the font italic (true or false) 
	 */
	public boolean getFontItalic()
	{
     synchronized (getDomLockObject())
      { 
		  boolean retVal = (new Boolean(super.getElement().getAttribute("fontItalic"))).booleanValue();
		  return retVal;
      }
	}

	/**
	 * is the font italic (true or false) 
	 * @param input (required)
	 */
	public void setFontItalic(boolean input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("fontItalic", value);
      }
	}

	/**
	 * the font name
	 */
	public String getFontName()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("fontName");
		  return retVal;
      }
	}

	/**
	 * the font name
	 * @param input (required)
	 */
	public void setFontName(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("fontName", value);
      }
	}

	/**
	 * the size of the font
	 */
	public int getFontSize()
	{
     synchronized (getDomLockObject())
      { 
		  // Integer.parseInt throws NumberFormatException if the attribute is missing, empty or
		  // not a whole number. For example, "12" gives 12 but "12px" throws.
		  int retVal = Integer.parseInt(super.getElement().getAttribute("fontSize"));
		  return retVal;
      }
	}

	/**
	 * the size of the font
	 * @param input (required)
	 */
	public void setFontSize(int input)
	{
     synchronized (getDomLockObject())
      {
		  // Stored as plain decimal text, e.g. 14 becomes "14", so getFontSize can parse it back.
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("fontSize", value);
      }
	}

	/**
	 * is the font underlined (true or false) 
	 */
	public boolean getFontUnderline()
	{
     synchronized (getDomLockObject())
      { 
		  boolean retVal = (new Boolean(super.getElement().getAttribute("fontUnderline"))).booleanValue();
		  return retVal;
      }
	}

	/**
	 * is the font underlined (true or false) 
	 * @param input (required)
	 */
	public void setFontUnderline(boolean input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("fontUnderline", value);
      }
	}

	/**
	 * the component height
	 */
	public int getHeight()
	{
     synchronized (getDomLockObject())
      { 
		  // Same parsing as getFontSize: an absent or non-numeric height throws
		  // NumberFormatException instead of yielding a default.
		  int retVal = Integer.parseInt(super.getElement().getAttribute("height"));
		  return retVal;
      }
	}

	/**
	 * the component height
	 * @param input (required)
	 */
	public void setHeight(int input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("height", value);
      }
	}

	/**
	 * the ID of the component
	 */
	public String getId()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("id");
		  return retVal;
      }
	}

	/**
	 * the ID of the component
	 * @param input (required)
	 */
	public void setId(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("id", value);
      }
	}

	/**
	 * The full path to the image to associate with this component
	 */
	public String getImg()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("img");
		  return retVal;
      }
	}

	/**
	 * The full path to the image to associate with this component
	 * @param input (required)
	 */
	public void setImg(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("img", value);
      }
	}

	/**
	 * the image name to be set as the component's background if any
	 */
	public String getImgBackground()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("imgBackground");
		  return retVal;
      }
	}

	/**
	 * the image name to be set as the component's background if any
	 * @param input (required)
	 */
	public void setImgBackground(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("imgBackground", value);
      }
	}

	/**
	 * the name of the component
	 */
	public String getName()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("name");
		  return retVal;
      }
	}

	/**
	 * the name of the component
	 * @param input (required)
	 */
	public void setName(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("name", value);
      }
	}

	/**
	 * Listeners for ONCREATE events raised by this component
	 */
	public java.util.Vector getCreateListeners()
	{
     synchronized (getDomLockObject())
      { 
		  // handleEvent treats a null result as having no create listeners.
		  return (getEventListeners(EventType.ONCREATE));
      }
	}

	/**
	 * Listeners for ONCREATE events raised by this component
	 * @param listener (required)
	 */
	public void addCreateListener(ICreateListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  // The parameter is typed ICreateListener, so the cast in handleEvent holds for every
		  // listener added through this method.
		  addEventListener(listener, EventType.ONCREATE);
      }
	}

	/**
	 * Listeners for ONCREATE events raised by this component
	 * @param listener (optional)
	 */
	public void removeCreateListener(ICreateListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  removeEventListener(listener, EventType.ONCREATE);
      }
	}

	/**
	 * Listeners for double click events raised by this component
	 */
	public java.util.Vector getDoubleClickListeners()
	{
     synchronized (getDomLockObject())
      { 
		  return (getEventListeners(EventType.ONDOUBLECLICK));
      }
	}

	/**
	 * Listeners for double click events raised by this component
	 * @param listener (required)
	 */
	public void addDoubleClickListener(IMouseListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  addEventListener(listener, EventType.ONDOUBLECLICK);
      }
	}

	/**
	 * Listeners for double click events raised by this component
	 * @param listener (optional)
	 */
	public void removeDoubleClickListener(IMouseListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  removeEventListener(listener, EventType.ONDOUBLECLICK);
      }
	}

	/**
	 * Listeners for mouse down events raised by this component
	 */
	public java.util.Vector getMouseDownListeners()
	{
     synchronized (getDomLockObject())
      { 
		  return (getEventListeners(EventType.ONMOUSEDOWN));
      }
	}

	/**
	 * Listeners for mouse down events raised by this component
	 * @param listener (required)
	 */
	public void addMouseDownListener(IMouseListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  addEventListener(listener, EventType.ONMOUSEDOWN);
      }
	}

	/**
	 * Listeners for mouse down events raised by this component
	 * @param listener (optional)
	 */
	public void removeMouseDownListener(IMouseListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  removeEventListener(listener, EventType.ONMOUSEDOWN);
      }
	}

	/**
	 * Listeners for mouse up events raised by this component
	 */
	public java.util.Vector getMouseUpListeners()
	{
     synchronized (getDomLockObject())
      { 
		  return (getEventListeners(EventType.ONMOUSEUP));
      }
	}

	/**
	 * Listeners for mouse up events raised by this component
	 * @param listener (required)
	 */
	public void addMouseUpListener(IMouseListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  addEventListener(listener, EventType.ONMOUSEUP);
      }
	}

	/**
	 * Listeners for mouse up events raised by this component
	 * @param listener (optional)
	 */
	public void removeMouseUpListener(IMouseListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  removeEventListener(listener, EventType.ONMOUSEUP);
      }
	}

	/**
	 * The pop up menu that may be associated with the component
	 */
	public Component getPopup()
	{
     synchronized (getDomLockObject())
      { 
       // The attribute holds the "#"-prefixed id written by setPopup, e.g. "#menu1".
       String reference = super.getElement().getAttribute("popup");
       // At least one character must follow the prefix. A null, empty or one-character value
       // returns null without a lookup.
       if ((reference != null) && (reference.length() > 1))
       {
 		   // The first character is dropped whatever it is, so "#menu1" looks up "menu1".
 		   Component retVal = findComponent(reference.substring(1));
		   return retVal;
       }
       return null;
      }
	}

	/**
	 * The pop up menu that may be associated with the component
	 * @param input (required)
	 */
	public void setPopup(Component input)
	{
     synchronized (getDomLockObject())
      {
		  // Only the id is stored, so input must be non-null and should already have its id set.
		  // Renaming the popup later breaks the lookup in getPopup. A null id is stored as
		  // "#null".
		  String value = String.valueOf("#" + input.getId());
		  super.getElement().setAttribute("popup", value);
      }
	}

	/**
	 * is the assigned pop up menu visible (true or false)
	 */
	public boolean getPopupVisible()
	{
     synchronized (getDomLockObject())
      { 
		  boolean retVal = (new Boolean(super.getElement().getAttribute("popupVisible"))).booleanValue();
		  return retVal;
      }
	}

	/**
	 * is the assigned pop up menu visible (true or false)
	 * @param input (required)
	 */
	public void setPopupVisible(boolean input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("popupVisible", value);
      }
	}

	/**
	 * is the component selected (true or false)
	 */
	public boolean getSelected()
	{
     synchronized (getDomLockObject())
      { 
		  boolean retVal = (new Boolean(super.getElement().getAttribute("selected"))).booleanValue();
		  return retVal;
      }
	}

	/**
	 * is the component selected (true or false)
	 * @param input (required)
	 */
	public void setSelected(boolean input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("selected", value);
      }
	}

	/**
	 * the text associated with the component
	 */
	public String getText()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("text");
		  return retVal;
      }
	}

	/**
	 * the text associated with the component
	 * @param input (required)
	 */
	public void setText(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("text", value);
      }
	}

	/**
	 * the tooltip that pops up when you roll over the component
	 */
	public String getTooltip()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("tooltip");
		  return retVal;
      }
	}

	/**
	 * the tooltip that pops up when you roll over the component
	 * @param input (required)
	 */
	public void setTooltip(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("tooltip", value);
      }
	}

	/**
	 * the value of the component
	 */
	public String getValue()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("value");
		  return retVal;
      }
	}

	/**
	 * the value of the component
	 * @param input (required)
	 */
	public void setValue(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("value", value);
      }
	}

	/**
	 * is the component visible (true or false)
	 */
	public boolean getVisible()
	{
     synchronized (getDomLockObject())
      { 
		  boolean retVal = (new Boolean(super.getElement().getAttribute("visible"))).booleanValue();
		  return retVal;
      }
	}

	/**
	 * is the component visible (true or false)
	 * @param input (required)
	 */
	public void setVisible(boolean input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("visible", value);
      }
	}

	/**
	 * the component width
	 */
	public int getWidth()
	{
     synchronized (getDomLockObject())
      { 
		  // Same parsing as getFontSize: an absent or non-numeric width throws
		  // NumberFormatException.
		  int retVal = Integer.parseInt(super.getElement().getAttribute("width"));
		  return retVal;
      }
	}

	/**
	 * the component width
	 * @param input (required)
	 */
	public void setWidth(int input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("width", value);
      }
	}


  /**
   * Propagate an event to the registered listeners
   * @param application (required)
   * @param evt (required)
   */
  public void handleEvent(Application application, IEventParameters evt)
  {
    java.util.Vector listeners = null;
    // The type comes from the "event" parameter text. Anything other than the four types below
    // goes to the superclass.
    EventType eventType = EventType.findType(evt.getParameter("event"));

    if (eventType == EventType.ONCREATE)
    {
      listeners = getCreateListeners();
      // With no listeners nothing happens, and the event is not passed to the superclass.
      if (listeners != null)
      {
        // One event object is built per dispatch and shared by every listener. Listeners are
        // called in vector order.
        CreateEvent componentEvent = new CreateEvent(evt, application);
        // The DOM lock is released once getCreateListeners returns, so listeners run without it
        // held. A listener of another type in this list throws ClassCastException and the
        // remaining listeners are skipped.
        for (int i = 0; i < listeners.size(); i++)
        {
          ((ICreateListener) listeners.elementAt(i)).processEvent(componentEvent);
        }
      }
    }
    else if (eventType == EventType.ONDOUBLECLICK)
    {
      listeners = getDoubleClickListeners();
      if (listeners != null)
      {
        // Double click, mouse down and mouse up all wrap the parameters in a MouseEvent. Each list
        // gets its own instance.
        MouseEvent componentEvent = new MouseEvent(evt, application);
        for (int i = 0; i < listeners.size(); i++)
        {
          ((IMouseListener) listeners.elementAt(i)).processEvent(componentEvent);
        }
      }
    }
    else if (eventType == EventType.ONMOUSEDOWN)
    {
      listeners = getMouseDownListeners();
      if (listeners != null)
      {
        MouseEvent componentEvent = new MouseEvent(evt, application);
        for (int i = 0; i < listeners.size(); i++)
        {
          ((IMouseListener) listeners.elementAt(i)).processEvent(componentEvent);
        }
      }
    }
    else if (eventType == EventType.ONMOUSEUP)
    {
      listeners = getMouseUpListeners();
      if (listeners != null)
      {
        MouseEvent componentEvent = new MouseEvent(evt, application);
        for (int i = 0; i < listeners.size(); i++)
        {
          ((IMouseListener) listeners.elementAt(i)).processEvent(componentEvent);
        }
      }
    }
    else
    {
      // Every type not matched above is passed to the superclass handleEvent.
      super.handleEvent(application, evt);
    }

  }
}
