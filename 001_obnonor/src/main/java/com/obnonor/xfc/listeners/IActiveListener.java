/*
 * Single callback receiving an ActiveEvent; MasterEventListener routes it generically.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.ActiveEvent;

public interface IActiveListener {
   void processEvent(ActiveEvent e);
}
