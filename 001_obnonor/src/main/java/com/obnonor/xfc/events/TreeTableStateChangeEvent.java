/*
 * Describes a tree table state change by turning id parameters into typed arrays of cells, columns
 * and rows, and turning the comma-separated "rowIndex" parameter into ints. Each id parameter goes
 * through Utils.findComponents and is copied into an array of the wanted type, and parseRowIndex
 * is also used by the select event.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.Utils;
import com.obnonor.xfc.components.Cell;
import com.obnonor.xfc.components.Column;
import com.obnonor.xfc.components.Row;

import java.util.StringTokenizer;

public class TreeTableStateChangeEvent extends Event {
   private Cell[] _selectedCells;
   private Column[] _selectedColumns;
   private Row[] _selectedRows;
   private int[] _rowIndex;

   public TreeTableStateChangeEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      String sParam = parameters.getParameter("cellId");
      if (sParam != null) {
         Component[] selected = Utils.findComponents(application, sParam);
         // System.arraycopy checks each element against Cell, so a found component of another type
         // throws ArrayStoreException; an absent parameter leaves the field null.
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

   /**
    * The comma separated row indexes of the "rowIndex" parameter; null when it is absent.
    */
   static int[] parseRowIndex(String sParam) {
      if (sParam == null)
         return null;
      StringTokenizer t = new StringTokenizer(sParam, ",");
      // countTokens sizes the array up front and skips empty tokens, so "3, 7,,12" gives [3, 7,
      // 12], and an empty string gives a zero-length array rather than null.
      int[] rowIndex = new int[t.countTokens()];
      for (int i = 0; t.hasMoreTokens(); i++)
         rowIndex[i] = Integer.parseInt(t.nextToken().trim());
      return rowIndex;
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
