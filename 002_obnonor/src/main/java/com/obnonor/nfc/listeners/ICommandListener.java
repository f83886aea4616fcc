package com.obnonor.nfc.listeners;

/**
 * Implementers receive only CommandEvent here; other kinds come through sibling interfaces.
 */
public interface ICommandListener {

  /**
   * General purpose Command Event.
   *
   * @param event the command event
   */
  public void processEvent(com.obnonor.nfc.events.CommandEvent event);

}
