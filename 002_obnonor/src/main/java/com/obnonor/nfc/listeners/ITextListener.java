package com.obnonor.nfc.listeners;

/**
 * Implementers handle only TextEvent here; MasterEventListener funnels it generically.
 */
public interface ITextListener {

  /**
   * Dispatched when text is entered into a text input object.
   *
   * @param event the text event
   */
  public void processEvent(com.obnonor.nfc.events.TextEvent event);

}
