package com.obnonor.nfc.listeners;

/**
 * Kept separate from drag start and end so handlers can subscribe selectively.
 */
public interface IDragDropListener {

  /**
   * Fired when an object is dragged and dropped on another.
   *
   * @param event the drag drop event
   */
  public void processEvent(com.obnonor.nfc.events.DragDropEvent event);

}
