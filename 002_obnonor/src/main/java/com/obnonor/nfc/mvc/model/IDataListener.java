/*
 * Callbacks a data provider invokes when items are added, removed, changed or refreshed.
 */
package com.obnonor.nfc.mvc.model;

public interface IDataListener
{
	public void dataAdded(DataEvent dataEvent);
	public void dataRemoved(DataEvent dataEvent);
	public void dataChanged(DataEvent dataEvent);
	public void refresh(DataEvent dataEvent);
}
