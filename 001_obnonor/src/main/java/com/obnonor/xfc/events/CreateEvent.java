package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

/**
 * Sent when the component is created on the client; it carries the source component only.
 */
public class CreateEvent extends Event {

   public CreateEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
   }

}
