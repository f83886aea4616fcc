package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
 * A pane whose state is the "top" element it wraps.
 */
public class Top extends com.obnonor.nfc.components.SoloPane {
   Top(Element node) {
      super(node);
   }
	/**
	 * Creates a fresh "top" element for the new pane.
	 */
	public Top(){
	    this(createElement("top"));
	}
}
