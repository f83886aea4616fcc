/*
 * Single callback for a ScrollPanePositionChangeEvent, forwarded by MasterEventListener.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.ScrollPanePositionChangeEvent;

public interface IScrollPanePositionChangeListener {
   void processEvent(ScrollPanePositionChangeEvent e);
}
