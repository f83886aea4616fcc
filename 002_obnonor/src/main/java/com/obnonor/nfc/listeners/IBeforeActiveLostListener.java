package com.obnonor.nfc.listeners;

/**
 * Differs from sibling listeners only by parameter type; MasterEventListener implements it.
 */
public interface IBeforeActiveLostListener {

  /**
   * Dispatched before a component loses focus.
   *
   * @param event the before active lost event
   */
  public void processEvent(com.obnonor.nfc.events.BeforeActiveLostEvent event);

}
