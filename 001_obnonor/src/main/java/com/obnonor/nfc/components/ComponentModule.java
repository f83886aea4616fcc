package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
 * A module that creates UI components.
 */
public interface ComponentModule
{
	/**
	 * Creates a Component.
	 * @param element the element to create a Component for
	 * @return null if this module cannot create a Component for the specified element.
	 */
	public Component createComponent(Element element);

}
