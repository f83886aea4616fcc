/*
 * Single callback for a TextEvent carrying raw text and value strings.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.TextEvent;

public interface ITextListener {
   void processEvent(TextEvent e);
}
