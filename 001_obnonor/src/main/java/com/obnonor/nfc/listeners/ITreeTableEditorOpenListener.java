package com.obnonor.nfc.listeners;

import com.obnonor.nfc.events.TreeTableEditorOpenEvent;

/**
 * Listens for the beginning of a cell-editing session on the
 * <code>TreeTable</code>.
 */

public interface ITreeTableEditorOpenListener {
	/**
	 * Called when user event causes an cell editor to open inside of
	 * <code>TreeTable</code>.
	 * 
	 * @param event
	 *            contains the context of this event.
	 */
	public void processEvent(TreeTableEditorOpenEvent event);
}
