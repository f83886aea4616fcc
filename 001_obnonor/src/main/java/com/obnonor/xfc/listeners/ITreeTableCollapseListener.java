/*
 * One callback for TreeTableCollapseEvent, a subtype of the expand event.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.TreeTableCollapseEvent;

public interface ITreeTableCollapseListener {
   void processEvent(TreeTableCollapseEvent e);
}
