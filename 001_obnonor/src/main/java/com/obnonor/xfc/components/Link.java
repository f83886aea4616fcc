package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * This element is used in a bar to indicate a choice that should be made. The link
 uses common link colors to indicate to the user that the option is a link.  Most everything
 found on a UI bar can be done using either a link or a button.
 */

public class Link extends Button 
{

	Link(Element element)
	{
		super.setElement(element);
	}

	/** 
	 * Create a new instance of Link 
	 */
	public Link()
	{
		// A Link is a Button whose element is tagged 'link'. It adds no properties or events of
		// its own.
		this(Component.createElement("link", "http://openxal.org/ui/java"));
	}

}
