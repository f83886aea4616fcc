package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

/**
 * Sent for mouse events over a component (click, double click, button up and down, move, drag, over and out).
 */
public class MouseEvent extends Event {
   private int _x;
   private int _y;
   private String _mods;

   public MouseEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      // Absent coordinates stay 0; non-numeric ones throw NumberFormatException.
      String sParam = parameters.getParameter("x");
      if (sParam != null)
         _x = Integer.parseInt(sParam);
      sParam = parameters.getParameter("y");
      if (sParam != null)
         _y = Integer.parseInt(sParam);
      _mods = parameters.getParameter("mods");
   }

   /**
    * The x coordinate of the mouse pointer.
    */
   public int getX() {
      return _x;
   }

   /**
    * The y coordinate of the mouse pointer.
    */
   public int getY() {
      return _y;
   }

   /**
    * The modifiers (e.g. control, alt, shift) depressed with the mouse button.
    */
   public String getMods() {
      return _mods;
   }
}
