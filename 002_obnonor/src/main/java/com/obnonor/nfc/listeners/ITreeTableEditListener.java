package com.obnonor.nfc.listeners;

/**
 * MasterEventListener routes TreeTableEditEvent through its final overload to processGenericEvent.
 */
public interface ITreeTableEditListener {

  /**
   * Dispatched when a cell is edited.
   *
   * @param event the tree table edit event
   */
  public void processEvent(com.obnonor.nfc.events.TreeTableEditEvent event);

}
