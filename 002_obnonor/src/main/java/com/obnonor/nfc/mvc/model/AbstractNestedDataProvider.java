/*
 * Tree-shaped counterpart of the list provider base: subclasses expose root items and the children
 * of each parent, and this class sends add, remove, change and refresh notifications to
 * INestedDataListener objects. Each event names the parent, the affected item and the sibling
 * after it, so a listener can locate the item among the parent's children. All four fire methods
 * build their event through createDataEvent.
 */
package com.obnonor.nfc.mvc.model;

import java.util.Vector;

/**
 * Base class for nested dataProviders.  See INestedDataProvider Interface
 */
public abstract class AbstractNestedDataProvider implements INestedDataProvider
{
	/**
	 * Holds no duplicates, as judged by Vector.contains. This class has no removal method, so a
	 * listener stays registered for the provider's lifetime.
	 */
	Vector _dataListeners = new Vector(11);
	Vector getDataListeners()
	{
		return _dataListeners;
	}
	public void addDataListener(INestedDataListener listener)
	{
		if (!getDataListeners().contains(listener)) getDataListeners().addElement(listener);
	}
	
	public abstract int getRootCount();
	
	public abstract Object getRoot(int i);
	
	public abstract int getChildCount(Object parent);
	
	public abstract Object getChild(Object parent, int i);
	
	public void fireDataRemovedEvent(Object parent, Object data, Object nextSibling)
	{
		NestedDataEvent dataEvent = createDataEvent(parent, data, nextSibling);
		Vector dataListeners = getDataListeners();
		// The size is read once, so a listener added during dispatch is not called for this event.
		int len = dataListeners.size();
		for (int i = 0; i < len; i++) 
		{
			((INestedDataListener)dataListeners.elementAt(i)).dataRemoved(dataEvent);
		}
	}
	public void fireDataAddedEvent(Object parent, Object data, Object nextSibling)
	{
		NestedDataEvent dataEvent = createDataEvent(parent, data, nextSibling);
		Vector dataListeners = getDataListeners();
		int len = dataListeners.size();
		for (int i = 0; i < len; i++) 
		{
			((INestedDataListener)dataListeners.elementAt(i)).dataAdded(dataEvent);
		}
	}

	public void fireDataChangedEvent(Object parent, Object data, Object nextSibling)
	{
		NestedDataEvent dataEvent = createDataEvent(parent, data, nextSibling);
		Vector dataListeners = getDataListeners();
		int len = dataListeners.size();
		for (int i = 0; i < len; i++) 
		{
			((INestedDataListener)dataListeners.elementAt(i)).dataChanged(dataEvent);
		}
	}
	
	public void fireRefreshEvent()
	{
		// Parent, item and next sibling are all null in a refresh event; listeners must rebuild
		// from getRoot and getChild.
		NestedDataEvent dataEvent = createDataEvent(null, null, null);
		Vector dataListeners = getDataListeners();
		int len = dataListeners.size();
		for (int i = 0; i < len; i++) 
		{
			((INestedDataListener)dataListeners.elementAt(i)).refresh(dataEvent);
		}
	}
	
	/**
	 * Override point for sending a NestedDataEvent subtype from every fire method.
	 */
	protected NestedDataEvent createDataEvent(Object parent, Object data, Object nextSibling)
	{
		return new NestedDataEvent(parent, data, nextSibling);
	}
}
