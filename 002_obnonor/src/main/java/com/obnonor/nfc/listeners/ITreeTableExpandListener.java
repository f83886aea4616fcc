package com.obnonor.nfc.listeners;

/**
 * Separate from ITreeTableFirstExpandListener; each takes its own event parameter type.
 */
public interface ITreeTableExpandListener {

  /**
   * Dispatched when a branch is expanded.
   *
   * @param event the tree table expand event
   */
  public void processEvent(com.obnonor.nfc.events.TreeTableExpandEvent event);

}
