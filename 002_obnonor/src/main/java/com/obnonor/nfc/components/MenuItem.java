/*
 * Button backed by a "menuItem" element, adding nothing beyond its constructors.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public class MenuItem extends Button {
	MenuItem(Element element) {
		super.setElement(element);
	}

	public MenuItem() {
		this(createElement("menuItem"));
	}

}
