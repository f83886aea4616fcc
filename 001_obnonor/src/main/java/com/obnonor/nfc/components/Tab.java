package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
 * A tab of a <code>TabPane</code>, a pane whose state is the "tab" element it wraps.
 */
public class Tab extends com.obnonor.nfc.components.SoloPane {
   Tab(Element node) {
      super(node);
   }
	/**
	 * Creates a fresh "tab" element for the new tab.
	 */
	public Tab(){
	    this(createElement("tab"));
	}
}
