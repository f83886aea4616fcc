package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

/**
 * Sent when an item of a ListBox is selected; carries the same selection as the state change.
 */
public class ListBoxSelectEvent extends ListBoxStateChangeEvent {

   public ListBoxSelectEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
   }

}
