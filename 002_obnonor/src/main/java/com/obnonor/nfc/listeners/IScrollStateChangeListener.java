package com.obnonor.nfc.listeners;

/**
 * Overload of the shared processEvent name, selected by the ScrollStateChangeEvent parameter.
 */
public interface IScrollStateChangeListener {

  /**
   * Dispatched when the scroll state changes.
   *
   * @param event the scroll state change event
   */
  public void processEvent(com.obnonor.nfc.events.ScrollStateChangeEvent event);

}
