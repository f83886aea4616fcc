package com.obnonor.plugin.data.controller;

import com.obnonor.client.ClientSession;

/**
 * <p>A location a binding puts its value into.</p>
 */
public interface TargetLocation extends Location {
	/**
	 * Puts the (escaped) value into the document. Called on the UI update thread.
	 */
	public void setData(String data, ClientSession session);
}
