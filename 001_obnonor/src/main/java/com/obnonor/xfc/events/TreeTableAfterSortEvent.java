/*
 * Marks that a tree table sort has finished and reads no parameters beyond what its superclass
 * constructor takes.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

public class TreeTableAfterSortEvent extends Event {

   public TreeTableAfterSortEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
   }

}
