/*
 * Single callback receiving a DragEndEvent; MasterEventListener forwards it generically.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.DragEndEvent;

public interface IDragEndListener {
   void processEvent(DragEndEvent e);
}
