package com.obnonor.nfc.listeners;

/**
 * Counterpart of ITreeTableAfterSortListener; one class may implement both.
 */
public interface ITreeTableSortListener {

  /**
   * Dispatched before the tree is sorted.
   *
   * @param event the tree table sort event
   */
  public void processEvent(com.obnonor.nfc.events.TreeTableSortEvent event);

}
