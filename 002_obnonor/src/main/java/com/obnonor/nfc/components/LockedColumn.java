/*
 * Column backed by a "lockedColumn" element, adding nothing beyond its constructors.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public class LockedColumn extends Column {
	LockedColumn(Element element) {
		super.setElement(element);
	}

	public LockedColumn() {
		this(createElement("lockedColumn"));
	}

}
