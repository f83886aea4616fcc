/*
 * Wraps a 'valueAxis' element so its attributes can be read and written as typed Java properties,
 * and dispatches create events to registered listeners. Each getter reads one attribute and
 * converts its text to boolean, int, float or a BorderStyleType lookup. Most setters convert their
 * argument with String.valueOf and write it back. Attribute access and listener registration all
 * run while holding the lock from getDomLockObject, so they serialize with other code using that
 * lock. The popup property is stored as a "#id" reference and resolved back through findComponent,
 * and handleEvent consumes create events here while passing every other event type to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class ValueAxis extends Component
{
  /**
   * Public constructor creating a new 'valueAxis' element.
   */
  public ValueAxis ()
  {
    // The no-argument form builds a fresh element named 'valueAxis' and hands it to the wrapping
    // constructor, so both constructors end with the element attached through setElement.
    this (createElement("valueAxis"));
  }
  
  /**
   * Package Protected Constructor used by classes creating wrapper instances
   * for exising elements.
   */
  ValueAxis (Element element)
  {
    // Attaches an existing element without reading or changing its attributes; every accessor
    // below works against whatever element is set here.
    super.setElement(element);
  }
  
  public String getBgColor ()
  {
    // Reads take the same lock as writes so that a getter does not interleave with a setter on
    // this component that holds that lock.
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("bgColor");
    }
  }
          
  /**
   * @see #getBgColor()
   */
  public void setBgColor (String bgColor)
  {
    synchronized (getDomLockObject())
    {
      // String.valueOf stores a null argument as the four-character text "null" rather than
      // removing the attribute; every String setter in this class behaves the same way.
      String stringValue = String.valueOf(bgColor);
      getElement().setAttribute("bgColor", stringValue);
    }
  }
           
  public String getBorderColor ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("borderColor");
    }
  }
          
  /**
   * @see #getBorderColor()
   */
  public void setBorderColor (String borderColor)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(borderColor);
      getElement().setAttribute("borderColor", stringValue);
    }
  }
           
  public String getBorderCorner ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("borderCorner");
    }
  }
          
  /**
   * @see #getBorderCorner()
   */
  public void setBorderCorner (String borderCorner)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(borderCorner);
      getElement().setAttribute("borderCorner", stringValue);
    }
  }

   
  public BorderStyleType getBorderStyle ()
  {
    synchronized (getDomLockObject())
    {
      // The stored text is mapped back to a BorderStyleType by findType, and the cast assumes
      // findType hands back that type for this text.
      return (BorderStyleType) BorderStyleType.findType (getElement().getAttribute("borderStyle"));
    }
  }
          
  /**
   * @see #getBorderStyle()
   */
  public void setBorderStyle (BorderStyleType borderStyle)
  {
    synchronized (getDomLockObject())
    {
      // The style is written as its String.valueOf text, and a null style becomes "null";
      // getBorderStyle only recovers a value if findType accepts that text.
      String stringValue = String.valueOf(borderStyle);
      getElement().setAttribute("borderStyle", stringValue);
    }
  }
           
  public String getBorderWidth ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("borderWidth");
    }
  }
          
  /**
   * @see #getBorderWidth()
   */
  public void setBorderWidth (String borderWidth)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(borderWidth);
      getElement().setAttribute("borderWidth", stringValue);
    }
  }
           
  /**
   * The 'class' attribute.
   */
  public String getStyleClass ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("class");
    }
  }
          
  /**
   * @see #getStyleClass()
   */
  public void setStyleClass (String styleClass)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(styleClass);
      getElement().setAttribute("class", stringValue);
    }
  }
           
  public boolean getFontAntiAlias ()
  {
    synchronized (getDomLockObject())
    {
      // Boolean.valueOf yields true only for the text "true" in any letter case; null, "yes" or
      // "1" all read as false, and the other boolean getters follow the same rule.
      return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    }
  }
          
  /**
   * @see #getFontAntiAlias()
   */
  public void setFontAntiAlias (boolean fontAntiAlias)
  {
    synchronized (getDomLockObject())
    {
      // Writes "true" or "false", which Boolean.valueOf in the getter reads back unchanged.
      String stringValue = String.valueOf(fontAntiAlias);
      getElement().setAttribute("fontAntiAlias", stringValue);
    }
  }
           
  public boolean getFontBold ()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
    }
  }
          
  /**
   * @see #getFontBold()
   */
  public void setFontBold (boolean fontBold)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(fontBold);
      getElement().setAttribute("fontBold", stringValue);
    }
  }
           
  public String getFontColor ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("fontColor");
    }
  }
          
  /**
   * @see #getFontColor()
   */
  public void setFontColor (String fontColor)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(fontColor);
      getElement().setAttribute("fontColor", stringValue);
    }
  }
           
  public boolean getFontItalic ()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
    }
  }
          
  /**
   * @see #getFontItalic()
   */
  public void setFontItalic (boolean fontItalic)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(fontItalic);
      getElement().setAttribute("fontItalic", stringValue);
    }
  }
           
  public String getFontName ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("fontName");
    }
  }
          
  /**
   * @see #getFontName()
   */
  public void setFontName (String fontName)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(fontName);
      getElement().setAttribute("fontName", stringValue);
    }
  }
           
  public int getFontSize ()
  {
    synchronized (getDomLockObject())
    {
      // Integer.parseInt throws NumberFormatException when the attribute is null, empty or not a
      // whole number, so "12.5" fails while "14" yields 14.
      return Integer.parseInt(getElement().getAttribute("fontSize"));
    }
  }
          
  /**
   * @see #getFontSize()
   */
  public void setFontSize (int fontSize)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(fontSize);
      getElement().setAttribute("fontSize", stringValue);
    }
  }
           
  public boolean getFontUnderline ()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
    }
  }
          
  /**
   * @see #getFontUnderline()
   */
  public void setFontUnderline (boolean fontUnderline)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(fontUnderline);
      getElement().setAttribute("fontUnderline", stringValue);
    }
  }
           
  public String getFormat ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("format");
    }
  }
          
  /**
   * @see #getFormat()
   */
  public void setFormat (String format)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(format);
      getElement().setAttribute("format", stringValue);
    }
  }
           
  /**
   * The 'id' attribute
   * Unique identifier assigned to the component. This identifier may be used to reference the component in interactive behaviors.
   * 
   */
  public String getId ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("id");
    }
  }
          
  /**
   * @see #getId()
   */
  public void setId (String id)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(id);
      getElement().setAttribute("id", stringValue);
    }
  }
           
  public String getImgBackground ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("imgBackground");
    }
  }
          
  /**
   * @see #getImgBackground()
   */
  public void setImgBackground (String imgBackground)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(imgBackground);
      getElement().setAttribute("imgBackground", stringValue);
    }
  }
           
  public float getMajorUnit ()
  {
    synchronized (getDomLockObject())
    {
      // Float.valueOf accepts text such as "0.5" or "2.0" and throws when the attribute is null or
      // not numeric.
      return Float.valueOf(getElement().getAttribute("majorUnit")).floatValue();
    }
  }
          
  /**
   * @see #getMajorUnit()
   */
  public void setMajorUnit (float majorUnit)
  {
    synchronized (getDomLockObject())
    {
      // A float is stored as Java float text, so 2f becomes "2.0", which the getter parses back to
      // the same value.
      String stringValue = String.valueOf(majorUnit);
      getElement().setAttribute("majorUnit", stringValue);
    }
  }
           
  public String getMargin ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("margin");
    }
  }
          
  /**
   * @see #getMargin()
   */
  public void setMargin (String margin)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(margin);
      getElement().setAttribute("margin", stringValue);
    }
  }
           
  public String getMax ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("max");
    }
  }
          
  /**
   * @see #getMax()
   */
  public void setMax (String max)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(max);
      getElement().setAttribute("max", stringValue);
    }
  }
           
  public String getMin ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("min");
    }
  }
          
  /**
   * @see #getMin()
   */
  public void setMin (String min)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(min);
      getElement().setAttribute("min", stringValue);
    }
  }
           
  public float getMinorUnit ()
  {
    synchronized (getDomLockObject())
    {
      // Parsed exactly like majorUnit, with the same exception on null or non-numeric text.
      return Float.valueOf(getElement().getAttribute("minorUnit")).floatValue();
    }
  }
          
  /**
   * @see #getMinorUnit()
   */
  public void setMinorUnit (float minorUnit)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(minorUnit);
      getElement().setAttribute("minorUnit", stringValue);
    }
  }
           
  /**
   * A Vector of create listeners
   * Vector of ICreateListeners assigned to the component.
   * 
   */
  public Vector getCreateListeners ()
  {
    synchronized (getDomLockObject())
    {
      // Returns the Vector the base class keeps under EventType.ONCREATE; handleEvent walks this
      // same Vector when a create event arrives.
      return getEventListeners(EventType.ONCREATE);
    }
  }
          
  /**
   * To add a ICreateListener implementor to an component instance's listeners list.
   */
  public void addCreateListener (ICreateListener listener)
  {
    synchronized (getDomLockObject())
    {
      // Registration is keyed by ONCREATE, so the listener is reached only through the create
      // branch of handleEvent.
      addEventListener(listener, EventType.ONCREATE);
    }
  }

  /**
   * Invoked to remove a ICreateListener implementer from an component instance's listeners.
   */
  public void removeCreateListener (ICreateListener listener)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(listener, EventType.ONCREATE);
    }
  }
           
  /**
   * The component referenced by the 'popup' attribute, stored as "#id".
   */
  public Component getPopup ()
  {
    synchronized (getDomLockObject())
    {
      String idref = (String) getElement().getAttribute("popup");
      // A reference shorter than two characters cannot hold an id after the leading marker, so "#"
      // or an empty value yields null instead of a lookup.
      if (idref == null || idref.length() <= 1) return null;
      // The first character is dropped whatever it is, so "#menu" resolves as
      // findComponent("menu").
      return findComponent(idref.substring(1));
    }
  }
          
  /**
   * @see #getPopup()
   */
  public void setPopup (Component popup)
  {
    synchronized (getDomLockObject())
    {
      // Builds the reference from the popup's id at call time, so id "menu" gives "#menu"; a null
      // popup throws NullPointerException at getId, and a null id is appended by StringBuffer as
      // "#null".
      String idref = new StringBuffer ().append("#").append(popup.getId()).toString();
      getElement().setAttribute("popup", idref);
    }
  }
           
  public boolean getPopupVisible ()
  {
    synchronized (getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    }
  }
          
  /**
   * @see #getPopupVisible()
   */
  public void setPopupVisible (boolean popupVisible)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(popupVisible);
      getElement().setAttribute("popupVisible", stringValue);
    }
  }
           
  public String getStroke ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("stroke");
    }
  }
          
  /**
   * @see #getStroke()
   */
  public void setStroke (String stroke)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(stroke);
      getElement().setAttribute("stroke", stringValue);
    }
  }
           
  /**
   * The 'stroke-width' attribute.
   */
  public int getStrokeWidth ()
  {
    synchronized (getDomLockObject())
    {
      // The attribute name is hyphenated 'stroke-width'; parseInt throws on null or non-integer
      // text such as "1.5".
      return Integer.parseInt(getElement().getAttribute("stroke-width"));
    }
  }
          
  /**
   * @see #getStrokeWidth()
   */
  public void setStrokeWidth (int strokeWidth)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(strokeWidth);
      getElement().setAttribute("stroke-width", stringValue);
    }
  }
           
  public String getTooltip ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("tooltip");
    }
  }
          
  /**
   * @see #getTooltip()
   */
  public void setTooltip (String tooltip)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(tooltip);
      // Like the other String setters, a null tooltip is stored as the text "null".
      getElement().setAttribute("tooltip", stringValue);
    }
  }
  
  
  /**
   * Internal method to handle events.
   */
	public void handleEvent(Application app, IEventParameters nfce)
	{
		EventType eventType = null;
		// to determine the type of the event.
		eventType = EventType.findType(nfce.getParameter("event"));
		// The 'event' parameter is mapped through findType and compared by identity, so only the
		// ONCREATE constant takes this branch.
		if (eventType == EventType.ONCREATE)
		{
			// The Vector is fetched under the DOM lock, but the loop below runs after that lock is
			// released.
			Vector listeners = getCreateListeners();
			if (listeners != null)
			{
				// One CreateEvent is built per incoming event and shared by every listener, which
				// receive it in Vector order.
				CreateEvent evt = new CreateEvent(nfce, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					ICreateListener listener = (ICreateListener) listeners.elementAt(i);
					listener.processEvent(evt);
				}
			}
			// Create events stop here and never reach Component.handleEvent, even when no
			// listeners are registered.
			return;
		}

		// Every other event type, including one findType does not match, falls through to the base
		// class handler.
		super.handleEvent(app, nfce);
	}
}
