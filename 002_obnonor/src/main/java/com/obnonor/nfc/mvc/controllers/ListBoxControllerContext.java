/*
 * Extends the renderer context with the list box and the item's 1-based position, or -1 when
 * unknown. Its setters are package-private, so ListBoxController fills them in before the context
 * reaches the renderer.
 */
package com.obnonor.nfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.ListBox;

public class ListBoxControllerContext extends ControllerContext {
	
	int _itemIndex = -1;
	ListBox _listBox = null;
	
	ListBoxControllerContext() { }
	
	ListBoxControllerContext(Component parent, Object data, Object value) {
		super(parent, data, value);
	}
	
	void setItemIndex(int itemIndex) { 
		_itemIndex = itemIndex;
	}
	
	public int getItemIndex() { 
		return _itemIndex;
	}
	
	void setListBox(ListBox listBox) {
		_listBox = listBox;
	}
	
	public ListBox getListBox() {
		return _listBox;
	}
}
