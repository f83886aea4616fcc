package com.obnonor.nfc.listeners;

/**
 * Counterpart of ITreeTableSortListener; both can be implemented by one class.
 */
public interface ITreeTableAfterSortListener {

  /**
   * Dispatched right after the tree is sorted.
   *
   * @param event the tree table after sort event
   */
  public void processEvent(com.obnonor.nfc.events.TreeTableAfterSortEvent event);

}
