/*
 * One callback receiving a TreeTableSelectEvent with the selected component arrays.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.TreeTableSelectEvent;

public interface ITreeTableSelectListener {
   void processEvent(TreeTableSelectEvent e);
}
