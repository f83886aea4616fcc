/*
 * Keeps a list of IDataListener objects and sends them add, remove, change and refresh
 * notifications, while subclasses supply the item count and per-index lookup. Each fire method
 * builds one DataEvent through createDataEvent and passes that same event to every registered
 * listener, in registration order.
 */
package com.obnonor.nfc.mvc.model;

import java.util.Vector;

/**
 * Base class for dataProviders.  See IDataProvider Interface
 */
public abstract class AbstractDataProvider implements IDataProvider
{
	/**
	 * Holds no duplicates: addDataListener skips a listener already present, as judged by
	 * Vector.contains (equals).
	 */
	Vector _dataListeners = new Vector(11);
	Vector getDataListeners()
	{
		return _dataListeners;
	}
	public void addDataListener(IDataListener listener)
	{
		if (!getDataListeners().contains(listener)) getDataListeners().addElement(listener);
	}
	public void removeDataListener(IDataListener listener)
	{
		if(getDataListeners().contains(listener)) getDataListeners().removeElement(listener);
	}
	
	public abstract int getDataCount();
	
	public abstract Object getData(int i);
	
	public void fireDataRemovedEvent(Object data) {
		DataEvent dataEvent = createDataEvent(data);
		Vector dataListeners = getDataListeners();
		// The size is read once before the loop, so a listener added during dispatch is not called
		// in this round.
		int len = dataListeners.size();
		for (int i = 0; i < len; i++) 
		{
			((IDataListener)dataListeners.elementAt(i)).dataRemoved(dataEvent);
		}
	}
	public void fireDataAddedEvent(Object data)
	{
		DataEvent dataEvent = createDataEvent(data);
		Vector dataListeners = getDataListeners();
		int len = dataListeners.size();
		for (int i = 0; i < len; i++) 
		{
			((IDataListener)dataListeners.elementAt(i)).dataAdded(dataEvent);
		}
	}
	
	public void fireDataChangedEvent(Object data)
	{
		DataEvent dataEvent = createDataEvent(data);
		Vector dataListeners = getDataListeners();
		int len = dataListeners.size();
		for (int i = 0; i < len; i++) 
		{
			((IDataListener)dataListeners.elementAt(i)).dataChanged(dataEvent);
		}
	}
	
	public void fireRefreshEvent()
	{
		// A refresh event carries no data object, so getData() on it returns null and listeners
		// must read the provider again.
		DataEvent dataEvent = createDataEvent(null);
		Vector dataListeners = getDataListeners();
		int len = dataListeners.size();
		for (int i = 0; i < len; i++) 
		{
			((IDataListener)dataListeners.elementAt(i)).refresh(dataEvent);
		}
	}
	
	/**
	 * All four fire methods build their event here, so a subclass can override this to send a
	 * DataEvent subtype.
	 */
	protected DataEvent createDataEvent(Object data)
	{
		return new DataEvent(data);
	}
}
