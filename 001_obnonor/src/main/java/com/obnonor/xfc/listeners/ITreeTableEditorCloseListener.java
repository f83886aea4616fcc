/*
 * One callback for a TreeTableEditorCloseEvent, including its cancel flag.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.TreeTableEditorCloseEvent;

public interface ITreeTableEditorCloseListener {
   void processEvent(TreeTableEditorCloseEvent e);
}
