package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * The basic text field is used for small pieces of text input.  Basic text fields cannot contain new line characters.
 */

public class TextField extends BaseTextField 
{

	TextField(Element element)
	{
		super.setElement(element);
	}

	/** 
	 * Create a new instance of TextField 
	 */
	public TextField()
	{
		this(Component.createElement("textField", "http://openxal.org/ui/java"));
	}

	/** 
	 * Get the 'text' property of this TextField. 
	 * @return The 'text' property value, or null if the property is not set. 
	 */
	public String getText() 
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("text");
		}
	}

	/** 
	 * Set the 'text' property of this TextField. 
	 * @param text The new 'text' property value, or null to clear the property value. 
	 */
	public void setText(String text)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			if (text != null) value = String.valueOf(text);
			if (value != null) {
				getElement().setAttribute("text", value);
			} else {
				getElement().removeAttribute("text");
			}
		}
	}

}
