package com.obnonor.plugin.data.controller;

import com.obnonor.xml.Element;

/**
 * <p>An element of the document: an element an iteration put in, the template of an iterator, or
 * the parent an iterator fills.</p>
 */
public class ElementLocation extends XmlLocation {
	/**
	 * Read by Iterator to find the location of an element.
	 */
	Element _element;

	public ElementLocation(Element element) {
		super(element);
		_element = element;
	}

	/**
	 * The index of the element in its parent, or -1 when it has none.
	 */
	public int getIndex() {
		Element parent = _element.getParent();
		return parent == null ? -1 : parent.indexOfChild(_element);
	}

	protected void removeContent() {
		Element parent = _element.getParent();
		if (parent != null) {
			parent.removeChild(_element);
		}
	}
}
