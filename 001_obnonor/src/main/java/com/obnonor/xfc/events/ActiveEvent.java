package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

/**
 * Sent when a component gains or loses focus; it carries the source component only.
 */
public class ActiveEvent extends Event {

   public ActiveEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
   }

}
