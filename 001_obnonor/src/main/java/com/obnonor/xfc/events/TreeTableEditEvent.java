/*
 * Reports an edit of a tree table cell by pairing the cell component looked up through the
 * "cellId" parameter with the raw "text" parameter.
 */
package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.components.Cell;

public class TreeTableEditEvent extends Event {
   private Cell _cell;
   private String _text;

   public TreeTableEditEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      // The looked-up component is cast to Cell, so an id that names another kind of component
      // throws ClassCastException here.
      _cell = (Cell) parameters.getEventComponent(application, parameters.getParameter("cellId"));
      _text = parameters.getParameter("text");
   }

   /**
    * Method getCell.
    * @return Cell
    */
   public Cell getCell() {
      return _cell;
   }

   /**
    * Method getText.
    * @return String
    */
   public String getText() {
      return _text;
   }
}
