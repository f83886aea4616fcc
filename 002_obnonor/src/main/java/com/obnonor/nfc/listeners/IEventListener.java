package com.obnonor.nfc.listeners;

/**
 * Takes the base Event type, so callers holding only Event reach this overload.
 */
public interface IEventListener {

  /**
   * Handles a generic event.
   *
   * @param event the event
   */
  public void processEvent(com.obnonor.nfc.events.Event event);

}
