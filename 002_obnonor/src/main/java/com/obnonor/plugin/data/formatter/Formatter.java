package com.obnonor.plugin.data.formatter;

import com.obnonor.client.ClientSession;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.xml.Element;

/**
 * Turns the data a binding retrieves into the value shown in the UI.
 */
public interface Formatter {
   /**
    * Sets the formatter up from its element (the formatter tag) in the session.
    */
   public void initialize(String id, ClientSession session, Element formatterElement) throws InitializationException;

   public Object format(Object object) throws FormatException;
}
