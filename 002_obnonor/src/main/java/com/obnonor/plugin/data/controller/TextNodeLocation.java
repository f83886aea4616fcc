package com.obnonor.plugin.data.controller;

import com.obnonor.client.ClientSession;
import com.obnonor.xml.Element;

/**
 * <p>The text child at an index of an element: the target of a binding resolved in that text, or
 * a text an iteration put in. The index is the one the text had when the location was made; the
 * locations of one parent are removed from the last to the first, so those before stay right.</p>
 */
public class TextNodeLocation extends XmlLocation implements TargetLocation {
	private Element _element;
	private int _index;

	/**
	 * @param calledInParseInitialChildren true when the index was found from the text itself, as
	 * the runtime parsed the element's initial children; the location works the same either way
	 */
	public TextNodeLocation(Element element, int index, boolean calledInParseInitialChildren) {
		super(element);
		_element = element;
		_index = index;
	}

	public int getIndex() {
		return _index;
	}

	/**
	 * Replaces the text at the index with the value.
	 */
	public void setData(String data, ClientSession session) {
		if (holdsText()) {
			_element.removeChildAt(_index);
		}
		_element.insertChildAt(_index, data);
	}

	protected void removeContent() {
		if (holdsText()) {
			_element.removeChildAt(_index);
		}
	}

	private boolean holdsText() {
		return _index >= 0 && _index < _element.getChildCount() && _element.getChildAt(_index) instanceof String;
	}
}
