/*
 * Tree-model callbacks; each event also names the affected item's parent and its following
 * sibling.
 */
package com.obnonor.nfc.mvc.model;

public interface INestedDataListener
{
	public void dataAdded(NestedDataEvent dataEvent);
	public void dataRemoved(NestedDataEvent dataEvent);
	public void dataChanged(NestedDataEvent dataEvent);
	public void refresh(NestedDataEvent dataEvent);
}
