/*
 * Reuses the row and row index parsing of the expand event for a collapse and adds no state of its
 * own.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

public class TreeTableCollapseEvent extends TreeTableExpandEvent {

   public TreeTableCollapseEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
   }

}
