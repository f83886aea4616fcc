/*
 * Binds a "lockedColumn" XML element to Column, adding no members, so all behaviour comes from
 * Column.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

public class LockedColumn extends Column 
{

	LockedColumn(Element element)
	{
		super.setElement(element);
	}

	/** 
	 * Create a new instance of LockedColumn 
	 */
	public LockedColumn()
	{
		// Creates a fresh element and passes it to the package-private constructor.
		this(Component.createElement("lockedColumn", "http://openxal.org/ui/java"));
	}

}
