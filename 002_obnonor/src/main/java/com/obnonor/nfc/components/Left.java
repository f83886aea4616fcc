/*
 * A SoloPane bound to an XML element tagged "left", either wrapped or newly created.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public class Left extends SoloPane
{

	Left(Element element)
	{
		 super.setElement(element);
	}
	public Left()
	{
		this(Component.createElement("left"));
	}

}
