/*
 * One callback for a DragStartEvent, routed by MasterEventListener to its generic handler.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.DragStartEvent;

public interface IDragStartListener {
   void processEvent(DragStartEvent e);
}
