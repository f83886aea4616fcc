/*
 * One processEvent callback for DragDropEvent, implemented generically by MasterEventListener.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.DragDropEvent;

public interface IDragDropListener {
   void processEvent(DragDropEvent e);
}
