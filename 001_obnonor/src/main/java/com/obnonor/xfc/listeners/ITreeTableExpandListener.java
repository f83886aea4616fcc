/*
 * One callback for TreeTableExpandEvent, carrying the row and its index.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.TreeTableExpandEvent;

public interface ITreeTableExpandListener {
   void processEvent(TreeTableExpandEvent e);
}
