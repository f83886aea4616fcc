package com.obnonor.nfc.listeners;

/**
 * One processEvent overload; MasterEventListener implements it with a final forwarding method.
 */
public interface IToggleButtonStateChangeListener {

  /**
   * Dispatched when the selection state of the toggle button changes.
   *
   * @param event the toggle button state change event
   */
  public void processEvent(com.obnonor.nfc.events.ToggleButtonStateChangeEvent event);

}
