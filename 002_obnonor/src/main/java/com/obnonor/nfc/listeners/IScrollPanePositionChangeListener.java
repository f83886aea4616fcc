package com.obnonor.nfc.listeners;

/**
 * Separate from IScrollStateChangeListener; each declares its own processEvent parameter type.
 */
public interface IScrollPanePositionChangeListener {

  /**
   * Dispatched when the scroll pane position changes.
   *
   * @param event the scroll pane position change event
   */
  public void processEvent(com.obnonor.nfc.events.ScrollPanePositionChangeEvent event);

}
