/*
 * Wraps a scroll state change and reads an integer "position" parameter from the event parameters
 * once, when the event is built.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

public class ScrollStateChangeEvent extends Event {
   private int _position;

   public ScrollStateChangeEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      String sParam = parameters.getParameter("position");
      // An absent parameter leaves the position at 0, and a non-numeric value such as "12px" makes
      // Integer.parseInt throw NumberFormatException.
      if (sParam != null)
         _position = Integer.parseInt(sParam);
   }

   /**
    * Method getPosition.
    * @return int
    */
   public int getPosition() {
      return _position;
   }
}
