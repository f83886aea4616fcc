/*
 * Carries the "text" and "value" parameters of a text event as raw strings, read at construction
 * with no parsing or null check, so each getter returns exactly what getParameter gave.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

public class TextEvent extends Event {
   private String _text;
   private String _value;

   public TextEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      _text = parameters.getParameter("text");
      _value = parameters.getParameter("value");
   }

   public String getText() {
      return _text;
   }

   public String getValue() {
      return _value;
   }
}
