/*
 * One callback receiving a ScrollStateChangeEvent and its parsed position.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.ScrollStateChangeEvent;

public interface IScrollStateChangeListener {
   void processEvent(ScrollStateChangeEvent e);
}
