/*
 * Single callback receiving a TreeTableEditorOpenEvent with its cell and editor.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.TreeTableEditorOpenEvent;

public interface ITreeTableEditorOpenListener {
   void processEvent(TreeTableEditorOpenEvent e);
}
