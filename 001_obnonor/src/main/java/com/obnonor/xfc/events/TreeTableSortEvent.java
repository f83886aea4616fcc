/*
 * Represents a cancelable sort request for one tree table column, found through the "columnId"
 * parameter when the event is built.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.components.Column;

public class TreeTableSortEvent extends CancelableEvent {
   private Column _column;

   public TreeTableSortEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      // A component of any type other than Column for that id makes this cast throw
      // ClassCastException.
      _column = (Column) parameters.getEventComponent(application, parameters.getParameter("columnId"));
   }

   /**
    * Method getColumn.
    * @return Column
    */
   public Column getColumn() {
      return _column;
   }
}
