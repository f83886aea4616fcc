package com.obnonor.nfc.listeners;

/**
 * Shares the processEvent name with other listeners, so one class can implement many.
 */
public interface IActiveListener {

  /**
   * Dispatched when a GUI component receives focus by any means.
   *
   * @param event the active event
   */
  public void processEvent(com.obnonor.nfc.events.ActiveEvent event);

}
