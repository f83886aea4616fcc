/*
 * One callback receiving a ToggleButtonStateChangeEvent and its selected flag.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.ToggleButtonStateChangeEvent;

public interface IToggleButtonStateChangeListener {
   void processEvent(ToggleButtonStateChangeEvent e);
}
