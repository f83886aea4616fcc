package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;

/**
 * Base of all events handed to listeners. The source is the component named by the "id"
 * parameter, the same component the event was dispatched to.
 */
public class Event {
   private Component _source;

   public Event(IEventParameters parameters, Application application) {
      _source = parameters.getEventComponent(application, parameters.getParameter("id"));
   }

   /**
    * Method getSource.
    * @return Component
    */
   public Component getSource() {
      return _source;
   }
}
