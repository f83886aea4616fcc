package com.obnonor.nfc.listeners;

/**
 * Another processEvent overload, chosen by the TreeTableSelectEvent parameter type.
 */
public interface ITreeTableSelectListener {

  /**
   * Dispatched when a tree table cell is selected.
   *
   * @param event the tree table select event
   */
  public void processEvent(com.obnonor.nfc.events.TreeTableSelectEvent event);

}
