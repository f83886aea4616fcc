package com.obnonor.nfc.listeners;

/**
 * Same method name as IListBoxStateChangeListener; only the parameter type tells them apart.
 */
public interface IListBoxSelectListener {

  /**
   * Dispatched when an item of a list box is selected.
   *
   * @param event the selection change event
   */
  public void processEvent(com.obnonor.nfc.events.ListBoxSelectEvent event);

}
