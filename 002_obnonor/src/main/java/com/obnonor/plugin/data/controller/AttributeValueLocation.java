package com.obnonor.plugin.data.controller;

import com.obnonor.client.ClientSession;
import com.obnonor.xml.Element;

/**
 * <p>The value of an attribute of an element: the target of a binding resolved in that
 * attribute.</p>
 */
public class AttributeValueLocation extends XmlLocation implements TargetLocation {
	private Element _element;
	private String _attributeName;

	public AttributeValueLocation(Element element, String attributeName) {
		super(element);
		_element = element;
		_attributeName = attributeName;
	}

	public void setData(String data, ClientSession session) {
		_element.setAttribute(_attributeName, data);
	}

	protected void removeContent() {
		_element.removeAttribute(_attributeName);
	}
}
