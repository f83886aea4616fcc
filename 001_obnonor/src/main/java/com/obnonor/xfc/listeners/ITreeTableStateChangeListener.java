/*
 * One callback for TreeTableStateChangeEvent, the superclass of the select event.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.TreeTableStateChangeEvent;

public interface ITreeTableStateChangeListener {
   void processEvent(TreeTableStateChangeEvent e);
}
