package com.obnonor.nfc.listeners;

/**
 * Pairs with IDragStartListener; each receives its own event type through overloading.
 */
public interface IDragEndListener {

  /**
   * Fired when dragging of an object ends.
   *
   * @param event the drag end event
   */
  public void processEvent(com.obnonor.nfc.events.DragEndEvent event);

}
