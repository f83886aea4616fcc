/*
 * Tree of data objects, read as roots and then as children per parent by index, with change
 * listeners.
 */
package com.obnonor.nfc.mvc.model;

public interface INestedDataProvider
{
	public void addDataListener(INestedDataListener listener);
	
	public int getRootCount();
	public Object getRoot(int i);
	
	public int getChildCount(Object parent);
	public Object getChild(Object parent, int i);
}
