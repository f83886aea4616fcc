/*
 * Single callback for TreeTableFirstExpandEvent, a subtype of the expand event.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.TreeTableFirstExpandEvent;

public interface ITreeTableFirstExpandListener {
   void processEvent(TreeTableFirstExpandEvent e);
}
