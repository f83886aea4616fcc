package com.obnonor.nfc.listeners;

/**
 * MasterEventListener implements this, forwarding the state change event generically.
 */
public interface ITreeTableStateChangeListener {

  /**
   * Dispatched when the state of the tree table changes.
   *
   * @param event the tree table state change event
   */
  public void processEvent(com.obnonor.nfc.events.TreeTableStateChangeEvent event);

}
