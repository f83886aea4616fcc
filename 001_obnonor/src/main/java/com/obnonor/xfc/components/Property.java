package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * The propery component is used in conjuction with a NDUIX <connection> object to
 identify the property wanted at that connection.  The property is identified with a
 draggable entity typically on the left side of the screen in the toolkit, in a <toolList>
 component for all properties in the given bus.
 */

public class Property extends Component 
{

	Property(Element element)
	{
		super.setElement(element);
	}

	/** 
	 * Create a new instance of Property 
	 */
	public Property()
	{
		// Created as a 'property' element; both name and value are plain string attributes.
		this(Component.createElement("property", "http://openxal.org/ui/java"));
	}

	/** 
	 * Get the 'name' property of this Property. 
	 * @return The 'name' property value, or null if the property is not set. 
	 */
	public String getName() 
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("name");
		}
	}

	/** 
	 * Set the 'name' property of this Property. 
	 * @param name The new 'name' property value, or null to clear the property value. 
	 */
	public void setName(String name)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			if (name != null) value = String.valueOf(name);
			if (value != null) {
				getElement().setAttribute("name", value);
			} else {
				getElement().removeAttribute("name");
			}
		}
	}

	/** 
	 * Get the 'value' property of this Property. 
	 * @return The 'value' property value, or null if the property is not set. 
	 */
	public String getValue() 
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("value");
		}
	}

	/** 
	 * Set the 'value' property of this Property. 
	 * @param value The new 'value' property value, or null to clear the property value. 
	 */
	public void setValue(String value)
	{
		synchronized (getDomLockObject())
		{
			// The local is named value1 because the parameter already uses the name value. Null
			// removes the 'value' attribute rather than storing text.
			String value1 = null;
			if (value != null) value1 = String.valueOf(value);
			if (value1 != null) {
				getElement().setAttribute("value", value1);
			} else {
				getElement().removeAttribute("value");
			}
		}
	}

}
