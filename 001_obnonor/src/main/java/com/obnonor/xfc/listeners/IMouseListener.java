/*
 * One processEvent callback for a MouseEvent, implemented by MasterEventListener.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.MouseEvent;

public interface IMouseListener {
   void processEvent(MouseEvent e);
}
