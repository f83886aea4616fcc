package com.obnonor.nfc.listeners;

/**
 * One class may implement this alongside other listeners without name clashes.
 */
public interface ICancelableEventListener {

  /**
   * Dispatched when the active component fires an event which can be
   * cancelled.
   *
   * @param event the cancelable event
   */
  public void processEvent(com.obnonor.nfc.events.CancelableEvent event);

}
