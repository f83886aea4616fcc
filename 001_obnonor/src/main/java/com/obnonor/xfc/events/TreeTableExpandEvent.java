/*
 * Carries the row being expanded and its index, read from the "rowId" and "rowIndex" parameters;
 * the collapse and first-expand events reuse this constructor unchanged.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.components.Row;

public class TreeTableExpandEvent extends Event {
   private Row _row;
   private int _rowIndex;

   public TreeTableExpandEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      _row = (Row) parameters.getEventComponent(application, parameters.getParameter("rowId"));
      String sParam = parameters.getParameter("rowIndex");
      if (sParam != null)
         _rowIndex = Integer.parseInt(sParam);
   }

   /**
    * Method getRow.
    * @return Row
    */
   public Row getRow() {
      return _row;
   }

   /**
    * Method getRowIndex.
    * @return int
    */
   public int getRowIndex() {
      return _rowIndex;
   }
}
