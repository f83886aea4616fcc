/*
 * One callback receiving a ContextMenuEvent; MasterEventListener forwards it onward.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.ContextMenuEvent;

public interface IContextMenuListener {
   void processEvent(ContextMenuEvent e);
}
