package com.obnonor.nfc.listeners;

/**
 * MasterEventListener forwards this event unchanged to processGenericEvent for subclasses.
 */
public interface IMouseListener {

  /**
   * Dispatched for mouse events over a component.
   *
   * @param event the mouse event
   */
  public void processEvent(com.obnonor.nfc.events.MouseEvent event);

}
