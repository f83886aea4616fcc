package com.obnonor.plugin.data.controller;

/**
 * <p>A place in the UI document that the data framework fills or tracks: the output of an
 * iteration, or the target of a binding.</p>
 *
 * @see LocationListener
 */
public interface Location {
	/**
	 * Removes what the location holds from the document; the location is then invalid.
	 */
	public void remove();

	/**
	 * Sets the listener told when the location becomes invalid; null for none.
	 */
	public void setLocationListener(LocationListener locationListener);
}
