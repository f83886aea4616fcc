package com.obnonor.nfc.listeners;

import com.obnonor.nfc.events.TreeTableEditorCloseEvent;

/**
 * Listens for the end of a cell-editing session on the <code>TreeTable</code>.
 */

public interface ITreeTableEditorCloseListener {
	/**
	 * Called when user event causes an cell editor to close inside of
	 * <code>TreeTable</code>.
	 * 
	 * @param event
	 *            contains the context of this event.
	 */
	public void processEvent(TreeTableEditorCloseEvent event);
}
