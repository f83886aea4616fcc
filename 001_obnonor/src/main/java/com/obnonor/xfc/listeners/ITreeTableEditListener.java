/*
 * Single callback receiving a TreeTableEditEvent with its cell and text.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.TreeTableEditEvent;

public interface ITreeTableEditListener {
   void processEvent(TreeTableEditEvent e);
}
