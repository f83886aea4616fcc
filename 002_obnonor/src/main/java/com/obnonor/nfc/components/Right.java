package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
* The Right class is a SoloPane mapped to the "right" element. 
* 
*/
public class Right extends SoloPane {

/**
 * Wraps an existing "right" element.
 */
Right(Element elem) {super.setElement(elem);}


public Right()   {
  // Creates a new "right" element.
  this(Component.createElement("right"));
}




}
