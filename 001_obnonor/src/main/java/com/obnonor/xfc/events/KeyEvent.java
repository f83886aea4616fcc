package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.events.IEventParameters;

/**
 * Sent when a keyboard key goes down, comes up or types a character.
 */
public class KeyEvent extends Event {
   private int _keyCode;
   private String _mods;

   public KeyEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      // An absent keyCode stays 0; a non-numeric one throws NumberFormatException.
      String sParam = parameters.getParameter("keyCode");
      if (sParam != null)
         _keyCode = Integer.parseInt(sParam);
      _mods = parameters.getParameter("mods");
   }

   /**
    * The code of the key.
    */
   public int getKeyCode() {
      return _keyCode;
   }

   /**
    * The modifiers (e.g. control, alt, shift) depressed with the key.
    */
   public String getMods() {
      return _mods;
   }
}
