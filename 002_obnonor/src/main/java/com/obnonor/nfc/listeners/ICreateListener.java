package com.obnonor.nfc.listeners;

/**
 * MasterEventListener implements this with a final method that forwards generically.
 */
public interface ICreateListener {

  /**
   * Dispatched when the component is created.
   *
   * @param event the create event
   */
  public void processEvent(com.obnonor.nfc.events.CreateEvent event);

}
