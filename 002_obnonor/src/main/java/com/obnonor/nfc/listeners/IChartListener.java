package com.obnonor.nfc.listeners;

/**
 * MasterEventListener's final overload routes this event type into processGenericEvent.
 */
public interface IChartListener {

  /**
   * Dispatched for events on a chart component.
   *
   * @param event the chart event
   */
  public void processEvent(com.obnonor.nfc.events.ChartEvent event);

}
