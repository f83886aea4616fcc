package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.ListItem;

/**
 * Callback for a change of the selection of a list box.
 */
public class ListBoxStateChangeEvent extends Event {
	/**
	 * The selected list items.
	 */
	private ListItem[] _selectedItems;

	/**
	 * The "listItemId" parameter lists the ids of the selected items, comma separated. Without it
	 * nothing is selected and the array is empty. arraycopy throws ArrayStoreException if an id
	 * names a component that is not a ListItem.
	 */
	public ListBoxStateChangeEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		String ids = parameters.getParameter("listItemId");
		Component[] selected = ids == null ? new Component[0] : Utils
				.findComponents(application, ids);
		_selectedItems = new ListItem[selected.length];
		System.arraycopy(selected, 0, _selectedItems, 0, selected.length);
	}

	/**
	 * Get the selected list items.
	 */
	public ListItem[] getSelectedItems() {
		return _selectedItems;
	}
}
