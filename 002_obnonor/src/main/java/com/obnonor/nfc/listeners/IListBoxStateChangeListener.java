package com.obnonor.nfc.listeners;

/**
 * Distinct from selection events; a class may implement both without conflict.
 */
public interface IListBoxStateChangeListener {

  /**
   * Dispatched when the state of a list box changes.
   *
   * @param event the list box state change event
   */
  public void processEvent(com.obnonor.nfc.events.ListBoxStateChangeEvent event);

}
