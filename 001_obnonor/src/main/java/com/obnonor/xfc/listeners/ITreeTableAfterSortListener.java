/*
 * Single callback for a TreeTableAfterSortEvent, which carries no extra data.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.TreeTableAfterSortEvent;

public interface ITreeTableAfterSortListener {
   void processEvent(TreeTableAfterSortEvent e);
}
