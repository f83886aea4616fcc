/*
 * Single processEvent callback for CommandEvent; MasterEventListener implements it generically.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.CommandEvent;

public interface ICommandListener {
   void processEvent(CommandEvent e);
}
