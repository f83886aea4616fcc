package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
 * A text field, provides the ability to show optional text
 */
public class TextField extends BaseTextField
   {

   TextField(Element element)
      {
      // Package-private, so only classes in this package can wrap an existing element.
      super.setElement(element);
      }

   public TextField()
      {
      this(createElement("textField"));
      }
      

   /**
    * Text shown in the field
    */
   public String getText()
      {
      synchronized(getDomLockObject())
         {
         return(getElement().getAttribute("text"));
         }
      }
           

   /**
    * Text shown in the field
    */
   public void setText(String val)
      {
      synchronized(getDomLockObject())
         {
         // Null removes the text attribute rather than storing "null". An empty string is kept as
         // an empty value.
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("text",value);
            }
         else
            {
            getElement().removeAttribute("text");
            }
         }        
      }
           

   }
