/*
 * Captures a tree table selection. Like its superclass, it turns the "cellId", "columnId" and
 * "rowId" parameters into typed component arrays through Utils.findComponents, and turns
 * "rowIndex" into an int array through the shared parseRowIndex. It keeps its own private copies
 * of these arrays, and its getters override the superclass ones and return those copies.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.Utils;
import com.obnonor.xfc.components.Cell;
import com.obnonor.xfc.components.Column;
import com.obnonor.xfc.components.Row;

public class TreeTableSelectEvent extends TreeTableStateChangeEvent {
   private Cell[] _selectedCells;
   private Column[] _selectedColumns;
   private Row[] _selectedRows;
   private int[] _rowIndex;

   public TreeTableSelectEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      String sParam = parameters.getParameter("cellId");
      if (sParam != null) {
         Component[] selected = Utils.findComponents(application, sParam);
         // Copying into a new Cell array gives a typed result, and an element that is not a Cell
         // makes System.arraycopy throw ArrayStoreException. An absent parameter leaves the array
         // null rather than empty.
         System.arraycopy(selected, 0, _selectedCells = new Cell[selected.length], 0, selected.length);
      }
      sParam = parameters.getParameter("columnId");
      if (sParam != null) {
         Component[] selected = Utils.findComponents(application, sParam);
         System.arraycopy(selected, 0, _selectedColumns = new Column[selected.length], 0, selected.length);
      }
      sParam = parameters.getParameter("rowId");
      if (sParam != null) {
         Component[] selected = Utils.findComponents(application, sParam);
         System.arraycopy(selected, 0, _selectedRows = new Row[selected.length], 0, selected.length);
      }
      sParam = parameters.getParameter("rowIndex");
      _rowIndex = parseRowIndex(sParam);
   }

   public Cell[] getSelectedCells() {
      return _selectedCells;
   }

   public Column[] getSelectedColumns() {
      return _selectedColumns;
   }

   public Row[] getSelectedRows() {
      return _selectedRows;
   }

   public int[] getRowIndex() {
      return _rowIndex;
   }
}
