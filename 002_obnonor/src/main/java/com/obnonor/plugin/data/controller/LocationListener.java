package com.obnonor.plugin.data.controller;

/**
 * <p>Told when a location it tracks is no longer valid (its content was removed, or left the
 * document).</p>
 */
public interface LocationListener {
	public void locationInvalidated(Location location);
}
