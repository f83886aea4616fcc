/*
 * Receives CancelableEvent instances, including sort events, through one processEvent callback.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.CancelableEvent;

public interface ICancelableEventListener {
   void processEvent(CancelableEvent e);
}
