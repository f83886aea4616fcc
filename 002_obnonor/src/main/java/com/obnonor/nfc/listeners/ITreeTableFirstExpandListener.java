package com.obnonor.nfc.listeners;

/**
 * Distinct interface from ITreeTableExpandListener, so handlers can subscribe to either.
 */
public interface ITreeTableFirstExpandListener {

  /**
   * Dispatched when a branch is expanded for the first time.
   *
   * @param event the tree table first expand event
   */
  public void processEvent(com.obnonor.nfc.events.TreeTableFirstExpandEvent event);

}
