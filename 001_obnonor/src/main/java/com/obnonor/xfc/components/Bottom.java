/*
 * Component built on a new "bottom" element, or on a given one, with no members beyond SoloPane's.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

public class Bottom extends SoloPane
{
	
	Bottom(Element element)
	{
		super.setElement(element);
	}

	
	public Bottom()
	{
		this(Component.createElement("bottom", "http://openxal.org/ui/java"));
	}

	
}
