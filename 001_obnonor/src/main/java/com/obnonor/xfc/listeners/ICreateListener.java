/*
 * Single callback for a CreateEvent; MasterEventListener funnels it to processGenericEvent.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.CreateEvent;

public interface ICreateListener {
   void processEvent(CreateEvent e);
}
