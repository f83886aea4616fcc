package com.obnonor.nfc.mvc.model;

import java.util.Vector;

/**
 * A fine-grained data provider to wrap a collection
 * of objects.
 */
public class ListDataProvider extends AbstractDataProvider
{
	/**
	 * May be the caller's own Vector, since the Vector constructor and setData keep the reference.
	 */
	Vector _data = new Vector();
	protected Vector getData()
	{
		return _data;
	}
	
	public ListDataProvider()
	{
		super();
	}
	
	/**
	 * The array is copied element by element, and a null array gives an empty list.
	 */
	public ListDataProvider(Object[] data)
	{
		super();
		Vector d = getData();
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				d.addElement(data[i]);
			}
		}
	}
	
	public ListDataProvider(Vector data)
	{
		super();
		_data = data;
	}

    public int getDataCount()
    {
        return getData().size();
    }
	
	/**
	 * Indexes at or past the end return null. A negative index fails inside Vector.
	 */
	public Object getData(int i)
	{
		if (i < getDataCount()) {
			return getData().elementAt(i);
		}
		else {
			return null;
		}
	}
	
	/**
	 * The held reference is replaced. With null data, a new empty Vector is used, so
	 * the list ends up empty.
	 */
	public void setData(Vector data)
	{
        if (data != null) {
		    _data = data;
        }
        else {
		    _data = new Vector();
        }
		fireRefreshEvent();
	}
	
	public void addData(Object data)
	{
		getData().addElement(data);
		fireDataAddedEvent(data);
	}
	
	public void removeData(Object data)
	{
		getData().removeElement(data);
		fireDataRemovedEvent(data);
	}
}
