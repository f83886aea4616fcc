/*
 * Solo pane component created from createElement("bottom"). It adds no attributes or event
 * handling of its own.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public class Bottom extends com.obnonor.nfc.components.SoloPane {
   Bottom(Element node) {
      super.setElement(node);
   }
	public Bottom(){
	    this(createElement("bottom"));
	}
}
