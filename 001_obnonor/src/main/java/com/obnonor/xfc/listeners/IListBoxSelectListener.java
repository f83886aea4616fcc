/*
 * One callback for a ListBoxSelectEvent, forwarded generically by MasterEventListener.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.ListBoxSelectEvent;

public interface IListBoxSelectListener {
   void processEvent(ListBoxSelectEvent e);
}
