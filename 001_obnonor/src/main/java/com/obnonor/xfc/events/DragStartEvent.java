package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.Utils;

/**
 * Sent when a drag is about to start.
 */
public class DragStartEvent extends Event {
   private int _x;
   private int _y;
   private String _mods;
   private Component[] _draggedComponents;

   public DragStartEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      String sParam = parameters.getParameter("x");
      if (sParam != null)
         _x = Integer.parseInt(sParam);
      sParam = parameters.getParameter("y");
      if (sParam != null)
         _y = Integer.parseInt(sParam);
      _mods = parameters.getParameter("mods");
      sParam = parameters.getParameter("dragIdList");
      if (sParam != null)
         _draggedComponents = Utils.findComponents(application, sParam);
   }

   /**
    * The x coordinate of the mouse pointer on drag start.
    */
   public int getX() {
      return _x;
   }

   /**
    * The y coordinate of the mouse pointer on drag start.
    */
   public int getY() {
      return _y;
   }

   /**
    * The modifiers (e.g. control, alt, shift) depressed when the mouse button is pressed.
    */
   public String getMods() {
      return _mods;
   }

   /**
    * The dragged components, or null when the event names none.
    */
   public Component[] getdraggedComponents() {
      return _draggedComponents;
   }
}
