/*
 * Carries the same row and index data as the expand event, typed separately so that it matches its
 * own listener interface.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

public class TreeTableFirstExpandEvent extends TreeTableExpandEvent {
   public TreeTableFirstExpandEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
   }
}
