/*
 * Describes the opening of a tree table cell editor by resolving the cell and the editor from the
 * "cellId" and "editorId" parameters and keeping the "text" parameter as given.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.components.Cell;

public class TreeTableEditorOpenEvent extends Event {
   private Cell _cell;
   private Component _editor;
   private String _text;

   public TreeTableEditorOpenEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      // If the component found for "cellId" is not a Cell, this cast throws ClassCastException;
      // the editor lookup on the next line needs no cast.
      _cell = (Cell) parameters.getEventComponent(application, parameters.getParameter("cellId"));
      _editor = parameters.getEventComponent(application, parameters.getParameter("editorId"));
      _text = parameters.getParameter("text");
   }

   public Cell getCell() {
      return _cell;
   }

   /**
    * Method getEditor.
    * @return Component
    */
   public Component getEditor() {
      return _editor;
   }

   /**
    * Method getText.
    * @return String
    */
   public String getText() {
      return _text;
   }
}
