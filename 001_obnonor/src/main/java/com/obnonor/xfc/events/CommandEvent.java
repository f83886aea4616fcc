package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

/**
 * General purpose command callback (button press, menu item choice); it carries the source component only.
 */
public class CommandEvent extends Event {

   public CommandEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
   }

}
