package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
 * Wraps a 'stop' element. Offset and stop-color are kept as plain strings, and no value is checked
 * or parsed.
 */
public class Stop extends Component
{
  /**
   * Public constructor creating a new 'stop' element.
   */
  public Stop ()
  {
    this (createElement("stop"));
  }
  
  /**
   * Package Protected Constructor used by classes creating wrapper instances
   * for exising elements.
   */
  Stop (Element element)
  {
    super.setElement(element);
  }
  
  public String getOffset ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("offset");
    }
  }
          
  /**
   * @see #getOffset()
   */
  public void setOffset (String offset)
  {
    synchronized (getDomLockObject())
    {
      // A null offset is stored as the text "null".
      String stringValue = String.valueOf(offset);
      getElement().setAttribute("offset", stringValue);
    }
  }
           
  /**
   * The 'stop-color' attribute.
   */
  public String getstopColor ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("stop-color");
    }
  }
          
  /**
   * @see #getstopColor()
   */
  public void setstopColor (String stopColor)
  {
    synchronized (getDomLockObject())
    {
      String stringValue = String.valueOf(stopColor);
      getElement().setAttribute("stop-color", stringValue);
    }
  }
}
