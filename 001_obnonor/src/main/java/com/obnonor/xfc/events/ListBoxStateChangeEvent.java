package com.obnonor.xfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.Utils;
import com.obnonor.xfc.components.ListItem;

/**
 * Sent when the selection of a ListBox changes.
 */
public class ListBoxStateChangeEvent extends Event {
   private ListItem[] _selectedItems;

   public ListBoxStateChangeEvent(IEventParameters parameters, Application application) {
      super(parameters, application);
      // "listItemId" lists the ids of the selected items, comma separated; without it nothing is
      // selected. arraycopy throws ArrayStoreException if an id names a component that is not a
      // ListItem.
      String sParam = parameters.getParameter("listItemId");
      Component[] selected = sParam == null ? new Component[0] : Utils.findComponents(application, sParam);
      System.arraycopy(selected, 0, _selectedItems = new ListItem[selected.length], 0, selected.length);
   }

   /**
    * Method getSelectedItems.
    * @return ListItem[], empty when nothing is selected
    */
   public ListItem[] getSelectedItems() {
      return _selectedItems;
   }
}
