package com.obnonor.nfc.listeners;

/**
 * Overloads processEvent by parameter type, like every other listener in this package.
 */
public interface IContextMenuListener {

  /**
   * Fired when a context menu is requested.
   *
   * @param event the context menu event
   */
  public void processEvent(com.obnonor.nfc.events.ContextMenuEvent event);

}
