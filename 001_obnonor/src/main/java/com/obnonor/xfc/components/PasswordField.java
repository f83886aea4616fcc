package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * The basic password field is used for small pieces of masked text input.  Basic password fields cannot contain new line characters.
 */

public class PasswordField extends BaseTextField 
{

	PasswordField(Element element)
	{
		super.setElement(element);
	}

	/** 
	 * Create a new instance of PasswordField 
	 */
	public PasswordField()
	{
		// Created as a 'passwordField' element in the openxal UI namespace.
		this(Component.createElement("passwordField", "http://openxal.org/ui/java"));
	}

	/** 
	 * Get the 'text' property of this PasswordField. 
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
	 * Set the 'text' property of this PasswordField. 
	 * @param text The new 'text' property value, or null to clear the property value. 
	 */
	public void setText(String text)
	{
		synchronized (getDomLockObject())
		{
			// The text lives in the element's 'text' attribute. Null removes it, so getText then
			// returns null rather than an empty string.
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
