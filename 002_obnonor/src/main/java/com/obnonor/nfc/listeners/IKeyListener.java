package com.obnonor.nfc.listeners;

/**
 * Implemented by MasterEventListener, which sends KeyEvent to its single generic handler.
 */
public interface IKeyListener {

  /**
   * Dispatched when the user presses a keyboard key.
   *
   * @param event the key event
   */
  public void processEvent(com.obnonor.nfc.events.KeyEvent event);

}
