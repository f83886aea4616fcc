package com.obnonor.nfc.listeners;

/**
 * Overload resolution picks this method when the argument's static type is DragStartEvent.
 */
public interface IDragStartListener {

  /**
   * Fires when dragging of an object starts.
   *
   * @param event the drag start event
   */
  public void processEvent(com.obnonor.nfc.events.DragStartEvent event);

}
