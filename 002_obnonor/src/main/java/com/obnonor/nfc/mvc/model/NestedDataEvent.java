/*
 * Tree change event that records, beside the affected item, its parent and the sibling after it;
 * either may be null, as in refresh events.
 */
package com.obnonor.nfc.mvc.model;

public class NestedDataEvent extends DataEvent
{
	Object _parent;
	Object _nextSibling;

	public NestedDataEvent(Object parent, Object data, Object nextSibling)
	{
		super(data);
		_parent = parent;
		_nextSibling = nextSibling;
	}
	
	public Object getParent()
	{
		return _parent;
	}
	
	public Object getNextSibling()
	{
		return _nextSibling;
	}
}
