package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

/**
 * An event whose default handling on the client can be cancelled by a listener.
 */
public class CancelableEvent extends Event {
   private IEventParameters _parameters;

   public CancelableEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      _parameters = parameters;
   }

   /**
    * Cancels the client's default handling of this event: the handler returns Boolean.FALSE to
    * the client.
    */
   public void cancelDefaultHandler() {
      _parameters.setEventReturnObject(Boolean.FALSE);
   }
}
