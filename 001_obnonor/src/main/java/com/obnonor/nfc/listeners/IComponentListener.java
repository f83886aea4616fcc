package com.obnonor.nfc.listeners;

import com.obnonor.nfc.components.Component;

/**
 * Monitors and reacts to changes in <code>Components</code> owned by the
 * <code>Registry</code> of an <code>Application</code>.
 */
public interface IComponentListener {
	/**
	 * This method is called whenever a <code>Component</code> is added to the
	 * <code>Registry</code> of an <code>Application</code>.
	 * 
	 * @param component
	 *            added to the application's <code>Registry</code>.
	 */
	public void componentAdded(Component component);

	/**
	 * This method is called whenever a <code>Component</code> is removed from
	 * the <code>Registry</code> of an <code>Application</code>.
	 * 
	 * @param component
	 *            removed from the application's <code>Registry</code>.
	 */
	public void componentRemoved(Component component);
}
