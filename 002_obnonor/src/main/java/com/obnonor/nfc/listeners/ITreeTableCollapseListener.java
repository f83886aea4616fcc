package com.obnonor.nfc.listeners;

/**
 * Paired with expand listeners; overloads keep their processEvent methods distinct.
 */
public interface ITreeTableCollapseListener {

  /**
   * Dispatched when a branch is collapsed.
   *
   * @param event the tree table collapse event
   */
  public void processEvent(com.obnonor.nfc.events.TreeTableCollapseEvent event);

}
