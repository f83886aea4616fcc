package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
 * Creates a checkboxMenuItem component
 */
public class CheckBoxMenuItem extends CheckBox
{
   /**
    * Construct a new instance based on a XML element
    * @param element (required)
    */
   CheckBoxMenuItem(Element element)
   {
      // CheckBox() runs first and builds a checkBox element, which this element then replaces.
      super.setElement(element);
   }

   /**
    * constructor for the checkBoxMenuItem component
    */
   public CheckBoxMenuItem()
   {
      this(Component.createElement("checkBoxMenuItem"));
   }

}
