/*
 * Single callback receiving a ListBoxStateChangeEvent; MasterEventListener routes it generically.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.ListBoxStateChangeEvent;

public interface IListBoxStateChangeListener {
   void processEvent(ListBoxStateChangeEvent e);
}
