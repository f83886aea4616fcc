package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.xfc.components.ListBox;

/**
 * A class representing the state of an XFC ListBoxControllerContext.
 */
public class ListBoxControllerContext extends ControllerContext
{

    /**
     * -1 means no position is known, for example a changed item no longer found in the list box.
     */
    int _itemIndex = -1;
    /**
     * Set separately from the component given to the superclass; ListBoxController passes the same
     * list box to both.
     */
    ListBox _listBox = null;

    /** Creates a ListBoxControllerContext instance. */
    ListBoxControllerContext()
    {
    }

    /**
     * Creates a ListBoxControllerContext instance.
     * @param c The component for which this context is created.
     * @param data This data item.
     * @param value The value of this data item.
     */
    ListBoxControllerContext(Component c, Object data, Object value)
    {
        super(c, data, value);
    }

    /**
     * Sets the item index of this ListItem instance's position in the collection of list items
     * presented by this ListBoxContext.
     * @param ind one based item index.
     */
    void setItemIndex(int ind)
    {
        // One-based: the first list item is 1. -1 marks an unknown position.
        this._itemIndex = ind;
    }

    /**
     * Accesses the one based item index of this ListItem instance's position in the collection of list items
     * presented by this ListBoxContext.
     * @return ListItem index or -1.
     */
    public int getItemIndex()
    {
        return this._itemIndex;
    }

    /** Sets the ListBox used to access the list items.
     * @param lb ListBox used to access list items.  */
    void setListBox(ListBox lb)
    {
        this._listBox = lb;
    }

    /** Returns the ListBox associated with this context.
     * @return ListBox this context's ListBox.  */
    public ListBox getListBox()
    {
        return this._listBox;
    }
}
