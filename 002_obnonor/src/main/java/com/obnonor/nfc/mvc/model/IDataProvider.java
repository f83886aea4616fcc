/*
 * Indexed list of data objects that reports changes to registered listeners.
 */
package com.obnonor.nfc.mvc.model;

public interface IDataProvider
{
	public void addDataListener(IDataListener listener);
	public void removeDataListener(IDataListener listener);
	
	public int getDataCount();
	public Object getData(int i);
}
