/*
 * Holds the selected flag of a toggle button state change, parsed from the "selected" parameter
 * when the event is built.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

public class ToggleButtonStateChangeEvent extends Event {
   private boolean _selected;

   public ToggleButtonStateChangeEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      String sParam = parameters.getParameter("selected");
      // Boolean.valueOf yields true only for "true" in any letter case, so "yes", "1" or an absent
      // parameter all leave the flag false.
      if (sParam != null)
         _selected = Boolean.valueOf(sParam).booleanValue();
   }

   /**
    * Method getSelected.
    * @return boolean
    */
   public boolean getSelected() {
      return _selected;
   }
}
