/*
 * Single callback for a cancelable TreeTableSortEvent naming one column.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.TreeTableSortEvent;

public interface ITreeTableSortListener {
   void processEvent(TreeTableSortEvent e);
}
