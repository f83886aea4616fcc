/*
 * Button variant backed by a new "link" element, with all behavior inherited.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public class Link extends Button {
	Link(Element element) {
		super.setElement(element);
	}

	public Link() {
		this(createElement("link"));
	}

}
