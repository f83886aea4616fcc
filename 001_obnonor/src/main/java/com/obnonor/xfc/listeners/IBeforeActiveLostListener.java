/*
 * Single callback for a BeforeActiveLostEvent, also implemented by MasterEventListener.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.BeforeActiveLostEvent;

public interface IBeforeActiveLostListener {
   void processEvent(BeforeActiveLostEvent e);
}
