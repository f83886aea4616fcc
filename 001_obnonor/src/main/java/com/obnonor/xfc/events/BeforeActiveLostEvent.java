package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

/**
 * Sent before a component loses focus; cancelDefaultHandler keeps the focus where it is.
 */
public class BeforeActiveLostEvent extends CancelableEvent {

   public BeforeActiveLostEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
   }

}
