package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
* The Popup is a Pane shown as a popup. 
* 
*/
public class Popup extends Pane {

/**
 * Wraps an existing element. All state lives in its attributes.
 */
Popup(Element elem) {super.setElement(elem);}


public Popup()   {
  this(Component.createElement("popup"));
}


/**
* Gets whether this is a context popup.
*/
    public boolean getContextPopup(){
      synchronized (getDomLockObject()) {
           // An unset contextPopup reads as false.
           return Boolean.valueOf(getElement().getAttribute("contextPopup")).booleanValue();
      } 
    }


/**
* Sets whether this is a context popup.
*/
    public void setContextPopup(boolean contextPopup){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(contextPopup);
            getElement().setAttribute("contextPopup",attrStr );
        }
    }


}
