/*
 * Callback typed on the base Event, so it accepts any event subtype.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.Event;

public interface IEventListener {
   void processEvent(Event e);
}
