package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
 * The <code>Svg</code> component represents the root "svg" element of a drawing; it holds shapes
 * and groups as a <code>Group</code> does.
 */
public class Svg extends Group {
	/**
	 * Wraps an existing element; its tag name is not checked here.
	 */
	Svg(Element e) {
		super(e);
	}

	/**
	 * Construct an svg element
	 */
	public Svg() {
		this(Component.createElement("svg"));
	}
}
