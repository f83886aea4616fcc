package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
* The PasswordField component is a text field for entering passwords. 
* 
*/
public class PasswordField extends BaseTextField {

/**
 * Wraps an existing element. All state lives in its attributes.
 */
PasswordField(Element elem) {super.setElement(elem);}


public PasswordField()   {
  this(Component.createElement("passwordField"));
}


/**
* Gets the text of the PasswordField.
*/
    public String getText(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("text");
      } 
    }


/**
* Sets the text of the PasswordField.
*/
    public void setText(String text){
        synchronized (getDomLockObject()) {
            // A null text removes the attribute, so getText then returns null.
            String attrStr = text;
            getElement().setAttribute("text",attrStr );
        }
    }


}
