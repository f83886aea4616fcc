package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
 * Text field component backed by a 'textField' element.
 */
public class TextField extends BaseTextField
{
  /**
   * Public constructor creating a new 'textField' element.
   */
  public TextField ()
  {
    // Builds a new 'textField' element and hands it to the element-wrapping constructor.
    this (createElement("textField"));
  }
  
  /**
   * Package Protected Constructor used by classes creating wrapper instances
   * for exising elements.
   */
  TextField (Element element)
  {
    super.setElement(element);
  }
  
  /**
   * The 'text' attribute.
   */
  public String getText ()
  {
    synchronized (getDomLockObject())
    {
      // Text lives in the element's 'text' attribute.
      return (String) getElement().getAttribute("text");
    }
  }
          
  /**
   * @see #getText()
   */
  public void setText (String text)
  {
    synchronized (getDomLockObject())
    {
      // A null argument is passed through as is.
      String stringValue = text;
      getElement().setAttribute("text", stringValue);
    }
  }
}
