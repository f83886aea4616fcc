/*
 * Wraps a "stop" XML element and exposes its offset and stop-color attributes as raw strings. Both
 * attributes are read and written under the DOM lock object inherited from Component, and passing
 * null to either setter removes the attribute.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
 * Stop
 */
public class Stop extends Component
   {

   /**
    * Wraps a given element. The public constructor creates a new "stop" element and delegates
    * here.
    */
   Stop(Element element)
      {
      super.setElement(element);
      }

   public Stop()
      {
      this(createElement("stop"));
      }
      

   public String getOffset()
      {
      synchronized(getDomLockObject())
         {
         return(getElement().getAttribute("offset"));
         }
      }
           

   public void setOffset(String val)
      {
      synchronized(getDomLockObject())
         {
         // A null argument leaves value null and takes the removal branch, so "offset" becomes
         // absent rather than stored.
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("offset",value);
            }
         else
            {
            getElement().removeAttribute("offset");
            }
         }        
      }
           

   public String getstopColor()
      {
      synchronized(getDomLockObject())
         {
         // Reads the hyphenated "stop-color" attribute and returns it unparsed.
         return(getElement().getAttribute("stop-color"));
         }
      }
           

   public void setstopColor(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("stop-color",value);
            }
         else
            {
            getElement().removeAttribute("stop-color");
            }
         }        
      }
           

   }
