/*
 * Describes the closing of a tree table cell editor. The constructor resolves the cell and the
 * editor components from their id parameters and keeps the text and a cancel flag. Every value is
 * read once at construction, and the getters only return those fields.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.components.Cell;

public class TreeTableEditorCloseEvent extends Event {
   private Cell _cell;
   private Component _editor;
   private String _text;
   private boolean _wasCancelled;

   public TreeTableEditorCloseEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      _cell = (Cell) parameters.getEventComponent(application, parameters.getParameter("cellId"));
      // Only the cell is cast; the editor stays a plain Component, so any component type is
      // accepted for "editorId".
      _editor = parameters.getEventComponent(application, parameters.getParameter("editorId"));
      _text = parameters.getParameter("text");
      String sParam = parameters.getParameter("wasCancelled");
      if (sParam != null)
         _wasCancelled = Boolean.valueOf(sParam).booleanValue();
   }

   public Cell getCell() {
      return _cell;
   }

   public Component getEditor() {
      return _editor;
   }

   public String getText() {
      return _text;
   }

   public boolean getWasCancelled() {
      return _wasCancelled;
   }
}
