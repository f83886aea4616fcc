package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

/**
 * Sent when a scroll pane's position changes; it carries the source component only.
 */
public class ScrollPanePositionChangeEvent extends Event {

   public ScrollPanePositionChangeEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
   }

}
