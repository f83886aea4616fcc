/*
 * Keeps a list box in step with a data provider, one list item per data object. The controller
 * listens to the provider: refresh rebuilds every item, dataAdded appends one, dataChanged
 * re-formats the item already bound to the data and dataRemoved drops it. Two hashtables map data
 * to list item and back and are always updated together. A renderer creates and formats items from
 * a ListBoxControllerContext carrying the data, its derived value and the item's 1-based position.
 * Selection changes on the list box are translated into the bound data and passed to registered
 * selection listeners.
 */
package com.obnonor.nfc.mvc.controllers;

import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.CellBase;
import com.obnonor.nfc.components.ListBox;
import com.obnonor.nfc.components.ListItem;
import com.obnonor.nfc.events.ListBoxStateChangeEvent;
import com.obnonor.nfc.listeners.IListBoxStateChangeListener;
import com.obnonor.nfc.mvc.listeners.IDataSelectionChangeListener;
import com.obnonor.nfc.mvc.model.DataEvent;
import com.obnonor.nfc.mvc.model.IDataListener;
import com.obnonor.nfc.mvc.model.IDataProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.nfc.mvc.renderers.ListItemRenderer;
import com.obnonor.util.Utils;
import com.obnonor.xml.Element;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ListBoxController implements IDataListener
{
	/**
	 * Keys are matched by equals and hashCode, so equal data objects share one list item;
	 * Hashtable rejects null keys, so data must be non-null.
	 */
	private Hashtable _dataToListItemMappings = new Hashtable();
	private Hashtable _listItemToDataMappings = new Hashtable();
	/**
	 * Default renderer, also restored when setListItemRenderer is given null.
	 */
	IComponentRenderer _renderer = new ListItemRenderer();
	private static final ListItem[] EMPTY_ITEM_ARRAY = new ListItem[]{};
	
	private IDataProvider _dataProvider;
	private IValueProvider _valueProvider;
	private ListBox _listBox;
	
	/**
	 * Created on the first addSelectionChangeListener and shared by all selection listeners.
	 */
	private IListBoxStateChangeListener _globalStateChangeListener = null;

	protected Vector _selectionChangeListeners = new Vector();

	public ListBoxController()
	{
	}

	/**
	 * Takes no binding type: setDataProvider always registers this controller as a data listener.
	 */
	public ListBoxController(
		IDataProvider dataProvider,
		IValueProvider valueProvider,
		ListBox listBox)
	{
		setDataProvider(dataProvider);
		setValueProvider(valueProvider);
		setListBox(listBox);
	}
	
    /**
     * The event is unused; all items and mappings are removed before every provider element is
     * rendered again in order.
     */
    public void refresh(DataEvent event) {
		checkConfiguration();
		removeExistingListItems();
		renderListItems();
    }
    
    public void dataAdded(DataEvent event) {
		checkConfiguration();
		ListItem[] listItems = _listBox.getListItems(); 
		// Appends at the next 1-based position: with 3 items the new one gets index 4, with a null
		// item array it gets 1.
		renderListItem(event.getData(), (listItems == null ? 1 : listItems.length + 1));
    }
    
    public void dataRemoved(DataEvent event) {
    	checkConfiguration();
		removeListItem(event.getData());
    }
    
    public void dataChanged(DataEvent event) {
    	checkConfiguration();
    	// -1 makes renderListItem look up the item's current position; if the data has no item
    	// yet, a new one is created and appended with index -1.
    	renderListItem(event.getData(), -1);
    }

    public void setListItemRenderer(IComponentRenderer renderer)
    {
        // Null falls back to a fresh default, so _renderer is never null.
        if (renderer == null) {
            _renderer = new ListItemRenderer();
        }
        else {
	        _renderer = renderer;
        }
    }
    
    Hashtable getDataToListItemMappings() {
    	return _dataToListItemMappings;
    }
    
    Hashtable getListItemToDataMappings() {
    	return _listItemToDataMappings;
    }
    
    public IDataProvider getDataProvider() {
    	return _dataProvider; 
    }
    
    public void setDataProvider(IDataProvider dataProvider) {
    	if (_dataProvider != null)
    		_dataProvider.removeDataListener(this);
    	_dataProvider = dataProvider;
    	_dataProvider.addDataListener(this);
    }
    
    public IValueProvider getValueProvider() {
    	return _valueProvider; 
    }
    
    public void setValueProvider(IValueProvider valueProvider) {
    	_valueProvider = valueProvider;
    }
    
	public Application getApplication()
	{
		return _listBox.getApplication();
	}
    
    public ListBox getListBox() {
		return _listBox;
	}

	public void setListBox(ListBox listBox) {
		// Moves the selection listener from the old list box to the new one, only when it exists
		// and the box really changes; if it is created later, initializeGlobalStateChangeListener
		// attaches it.
		if (_globalStateChangeListener != null && listBox != _listBox) {
			if (_listBox != null)
				_listBox.removeStateChangeListener(_globalStateChangeListener);
			if (listBox != null)
				listBox.addStateChangeListener(_globalStateChangeListener);
		}
		_listBox = listBox;
	}
	
	protected void removeListItem(Object data) {
		ListItem listItem = (ListItem)getDataToListItemMappings().get(data);
		if (listItem != null)
			_listBox.removeListItem(listItem);
		// Mappings are cleared even when no list item was found for the data.
		removeMappings(data);
	}

    protected void checkConfiguration()
    {
		if (getListBox() == null) {
			throw new RuntimeException("No list box configured on the ListBox controller");
		}
		if (getDataProvider() == null) {
			throw new RuntimeException("No data provider configured on the ListBox controller");
		}
		if (getValueProvider() == null) {
			throw new RuntimeException("No value provider configured on the ListBox controller");
		}
    }

    protected void removeExistingListItems() {
		_listBox.removeAllListItems();
		clearMappings();
    }
    
    protected void renderListItems() {
    	IDataProvider dp = getDataProvider();
    	int size = dp.getDataCount();
    	for (int i = 0; i < size; i++) {
    		// Provider index 0 becomes item index 1.
    		renderListItem(dp.getData(i), i+1);
    	}
    }
    
    /**
     * Render the list item
     * @param itemIndex the 1-based index of the list item
     * or -1 if an existing list item is being re-rendered.
     */
    protected void renderListItem(Object data, int itemIndex) {
		ListItem listItem = (ListItem)_dataToListItemMappings.get(data); 
		
		// Get the value from the value provider
		IValueProvider dataToValueMappings = getValueProvider();
		Object value = null;
		// Any exception while deriving the value is swallowed and the item is rendered with a null
		// value.
		try
		{
			value = dataToValueMappings.getValue(data);
		}
		catch(Exception e)
		{
		}
		
		// The list box serves as both the context parent and its list box.
		ListBoxControllerContext context = new ListBoxControllerContext(_listBox, data, value);
		context.setListBox(_listBox);
		
		// When re-rendering an existing list item, look up its position in the list
		// box.
		if (itemIndex == -1 && listItem != null) {
			ListItem[] listItems = _listBox.getListItems();
			if (listItems != null) {
				// Searches by identity: an item at array slot 2 yields index 3; if it is not found
				// the index stays -1.
				for (int i=0; i<listItems.length; i++) {
					if (listItems[i]==listItem)
						itemIndex = i + 1;
				}
			}
		}

		context.setItemIndex(itemIndex);
		
		// If the list item for the data does not already exist, create one
		// and assign to the data.  
		if (listItem == null) {
			
			// New items are always appended at the end; itemIndex only informs the renderer.
			listItem = (ListItem)_renderer.createComponent(context);
			
			// set the rendered data on the component.
			_renderer.formatComponent(listItem, context);
			
			_listBox.addListItem(listItem);
			addMappings(data, listItem);
		} 
		// if the list item does exist, use the renderer to set the data.
		else  {
			_renderer.formatComponent(listItem, context); 
		}
    }
    
    void removeMappings(Object data) {
        // The reverse entry is removed only when a forward entry existed.
        ListItem listItem = (ListItem)getDataToListItemMappings().remove(data);
        if (listItem != null) {
            getListItemToDataMappings().remove(listItem);
        }
    }
    
    void addMappings(Object data, ListItem listItem) {
		getDataToListItemMappings().put(data, listItem);
		getListItemToDataMappings().put(listItem, data);
    }
    
    public ListItem getListItemForData(Object data) {
    	return (ListItem)getDataToListItemMappings().get(data);
    }
    
    public Object getDataForListItem(ListItem listItem) {
    	return _listItemToDataMappings.get(listItem);
    }
    
    /**
     * Items with no bound data yield null in the same slot.
     */
    public Object[] getDataForListItems(ListItem[] listItem) {
		Object[] data = new Object[listItem.length];
    	for (int i=0;i<listItem.length;i++)  {
            data[i] = getDataForListItem(listItem[i]);
    	}
    	return data;    	
    }

    private void clearMappings() {
        getListItemToDataMappings().clear();
        getDataToListItemMappings().clear();
    }
    
    public ListItem[] getSelectedListItems() {
        // A shared zero-length array is returned when there is no list box, no items or no
        // selection.
        ListItem[] listItems = EMPTY_ITEM_ARRAY;
        if (_listBox != null) {
            ListItem[] listBoxComponents = _listBox.getListItems(); 
            if (listBoxComponents != null) {
	            Vector tempSelectedListItemsList = new Vector();
                for (int i=0; i<listBoxComponents.length; i++) {
					// Selection is read from each item's selected flag, in list order.
					CellBase component = listBoxComponents[i];
					if (component.getSelected()) {
		                tempSelectedListItemsList.addElement(component);
					}
		        }
	            
	            if (tempSelectedListItemsList.size() > 0) {
					listItems = new ListItem[tempSelectedListItemsList.size()];
					tempSelectedListItemsList.copyInto(listItems);
	            }
            }
        }

        return listItems;
    }
    
    public Object[] getSelectedData() {
    	ListItem[] listItems = getSelectedListItems();
		// Same length and order as the selected items; an item without bound data gives null.
		Object[] data = new Object[listItems.length];    	
		if ((listItems != null) && (listItems.length > 0)) {
			for (int i=0; i<listItems.length; i++) {
	            data[i] = getDataForListItem(listItems[i]);
	        }
		}
		return data;
    }
    
	private void initializeGlobalStateChangeListener() {
        
		// If the global state change listener hasn't been created
		// or registered on the ListBox, go ahead and do that now.
        if ( _globalStateChangeListener == null ) {
            // Converts the event's selected items to their bound data and notifies each selection
            // listener with both arrays.
            _globalStateChangeListener =
                new IListBoxStateChangeListener() {
                    public void processEvent(ListBoxStateChangeEvent event) {
                        ListItem[] selectedItems = event.getSelectedItems();
                        
                        Object[] selectedData = getDataForListItems(selectedItems);
                        Enumeration e = _selectionChangeListeners.elements();
                        while (e.hasMoreElements()) {
                            IDataSelectionChangeListener listener = 
                                (IDataSelectionChangeListener)e.nextElement();
                            listener.onSelectionChange(selectedData, selectedItems);
                        }
                    }
                };
            // The list box must be set before the first selection listener is added.
            _listBox.addStateChangeListener(_globalStateChangeListener);
        }
        
	}
	
	public void addSelectionChangeListener(IDataSelectionChangeListener listener) {
		_selectionChangeListeners.addElement(listener);
		initializeGlobalStateChangeListener();
	}
	
	public void removeSelectionChangeListener(IDataSelectionChangeListener listener) {
		// The shared listener stays registered on the list box even when no selection listeners
		// remain.
		_selectionChangeListeners.removeElement(listener);
	}

	public void handle(Element target)
	{
		if(Utils.isRunningOnClient())
		{
			// Resolves the ListBox for the target element through the Application of the current
			// client session, then rebuilds all items.
			ListBox lb = (ListBox) Application.getApplication(McoContainer.getClientSessionFromMco(this)).getComponent(target);
			setListBox(lb);
			refresh(null);
		}
		else
		{
			throw new RuntimeException("handle method must be called from client bean.");
		}
		
	}
}
