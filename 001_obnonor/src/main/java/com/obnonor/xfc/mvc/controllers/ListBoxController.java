package com.obnonor.xfc.mvc.controllers;

import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.mvc.listeners.IDataSelectionChangeListener;
import com.obnonor.nfc.mvc.model.DataEvent;
import com.obnonor.nfc.mvc.model.IDataListener;
import com.obnonor.nfc.mvc.model.IDataProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.session.NxSession;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.Utils;
import com.obnonor.xfc.components.ListBox;
import com.obnonor.xfc.components.ListItem;
import com.obnonor.xfc.events.ListBoxStateChangeEvent;
import com.obnonor.xfc.listeners.IListBoxStateChangeListener;
import com.obnonor.xfc.mvc.model.ValueProviderFactory;
import com.obnonor.xfc.mvc.renderers.ListItemRenderer;
import com.obnonor.xml.Element;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A ListBoxController is used to automatically populate a ListBox with prescribed collections of data.
 * By configuring a ListBoxController with an IDataProvider, IValueProvider and IComponentRenderer,
 * list items will automatically be added, removed and updated on the ListBox in response to changes
 * in the data values presented by the IDataProvider.  For each data object queried via the provided
 * IDataProvider an associated list item will be added to the list box, and the associated data value
 * will obtained from the configured IValueProvider.  The IComponentRenderer is called upon to create
 * and format the list items and to update these components at data changes.
 * A ListBoxController may be wired to a ListBox xml markup tag using the #initializeController and #handle methods.
 */
public class ListBoxController implements IDataListener
{

    /**
     * Both tables are kept in step by addMappings, removeMappings and clearMappings. Hashtable
     * rejects null keys and values, so data objects and rendered items must never be null. Keys
     * match by equals/hashCode, so equal data objects share one list item.
     */
    private Hashtable _dataToListItemMappings = new Hashtable();
    private Hashtable _listItemToDataMappings = new Hashtable();
    /**
     * Null until setListItemRenderer or the first checkConfiguration assigns one.
     */
    IComponentRenderer _renderer = null;
    private static final ListItem[] EMPTY_ITEM_ARRAY = new ListItem[0];
    private IDataProvider _dataProvider;
    private IValueProvider _valueProvider;
    private ListBox _listBox;
    private IListBoxStateChangeListener _globalStateChangeListener = null;
    protected Vector _selectionChangeListeners = new Vector();
    private ValueProviderFactory _valueProviderFactory = null;
    private ControlInfoRetriever _infoRetriever = null;

    private NxSession _session;
    /**
     * The logger is named after this class. The Class object is looked up once by name and cached
     * in listBoxControllerClass. The name string must match this class, or class initialization
     * fails with NoClassDefFoundError.
     */
    private static Log s_log = LogFactory.getLog(ListBoxController.listBoxControllerClass == null ? (listBoxControllerClass =
        loadClass("com.obnonor.xfc.mvc.controllers.ListBoxController")).getName() : ListBoxController.listBoxControllerClass.getName());

    /**
     * Constructs an unconfigured ListBoxController.
     */
    public ListBoxController()
    {
    }

    /**
     * Constructs a ListBoxController configured with the provided data provider, value provider
     * and list box.
     * @param dp IDataProvider providing a collection of list item data.
     * @param vp IValueProvider providing the value for any given item of data.
     * @param listBox The ListBox instance to be formatted by this controller.
     */
    public ListBoxController(IDataProvider dp, IValueProvider vp, ListBox listBox)
    {
        setDataProvider(dp);
        setValueProvider(vp);
        setListBox(listBox);
    }

    /**
     * Allows a control info retriever to be set on this object. The object supplies information
     * necessary to design the control.  The ControlInfoRetriever is used to obtain the query and renderer.
     * @param ctrlFactory ControlInfoRetriever.
     */
    public void setControlInfoRetriever(ControlInfoRetriever ctrlFactory)
    {
        this._infoRetriever = ctrlFactory;
    }

    /**
     * Retrieves the ControlInfoRetriever used for this controller.
     * @return ControlInfoRetriever
     */
    public ControlInfoRetriever getControlInfoRetriever()
    {
        return _infoRetriever;
    }

    /**
     * Invokes a full model refresh causing existing list items to be removed and
     * recreated against the data in the current data provider's data model.  The DataEvent
     * provided to this method is ignored internally.
     *
     * @throws RuntimeException if the list box, data provider or value provider is not configured.
     * @param ev Ignored.
     */
    public void refresh(DataEvent ev)
    {
        // checkConfiguration runs first because it may create the value provider and renderer. All
        // items and mappings are cleared before re-rendering, so no stale item stays mapped.
        checkConfiguration();
        removeExistingListItems();
        renderListItems();
    }

    /**
     * Adds a new ListItem to the configured ListBox object for the data object of the event.
     *
     * @throws RuntimeException if the list box, data provider or value provider is not configured.
     * @param ev The event carrying the added data object.
     */
    public void dataAdded(DataEvent ev)
    {
        checkConfiguration();
        ListItem currentListItems[] = _listBox.getListItems();
        // A new item is appended, so its one-based index is the current count plus one. For
        // example, 3 existing items give 4, and a null item array gives 1.
        renderListItem(ev.getData(), currentListItems == null ? 1 : currentListItems.length + 1);
    }

    /**
     * Removes the ListItem of the event's data object from the configured ListBox object.
     *
     * @throws RuntimeException if the list box, data provider or value provider is not configured.
     * @param ev The event carrying the removed data object.
     */
    public void dataRemoved(DataEvent ev)
    {
        checkConfiguration();
        removeListItem(ev.getData());
    }

    /**
     * Updates the content of the ListItem corresponding to the event's data object
     * using the currently configured IComponentRenderer.
     *
     * @throws RuntimeException if the list box, data provider or value provider is not configured.
     * @param ev The event carrying the changed data object.
     */
    public void dataChanged(DataEvent ev)
    {
        checkConfiguration();
        // -1 tells renderListItem to find the item's current position instead of assigning one.
        renderListItem(ev.getData(), -1);
    }

    /**
     * Sets the component renderer to be used by this controller to create and format ListItem
     * objects. Passing a null value to this method configures the controller to use a default
     * renderer.
     *
     * @param renderer IComponentRenderer.
     */
    public void setListItemRenderer(IComponentRenderer renderer)
    {
        if(renderer == null)
            this._renderer = new com.obnonor.xfc.mvc.renderers.ListItemRenderer();
        else
            this._renderer = renderer;
    }

    /**
     * These return the live tables, so callers see and change the controller's own mappings.
     */
    Hashtable getDataToListItemMappings()
    {
        return _dataToListItemMappings;
    }

    Hashtable getListItemToDataMappings()
    {
        return _listItemToDataMappings;
    }

    /**
     * @return The IDataProvider to be used by this controller.
     */
    public IDataProvider getDataProvider()
    {
        return _dataProvider;
    }

    /**
     * Sets the IDataProvider to be used by this controller to generate the ListItem
     * data object collection.
     * @param dp IDataProvider.
     */
    public void setDataProvider(IDataProvider dp)
    {
        if(this._dataProvider != null)
            this._dataProvider.removeDataListener(this);
        this._dataProvider = dp;
        // dp must not be null. Registering here routes the provider's events to refresh,
        // dataAdded, dataRemoved and dataChanged.
        dp.addDataListener(this);
    }

    /**
     * @return The IValueProvider used by this controller.
     */
    public IValueProvider getValueProvider()
    {
        return _valueProvider;
    }

    /**
     * Assigns the IValueProvider used by this controller to obtain the data corresponding
     * to each list item obtained from the configured IDataProvider.
     * @param vp IValueProvider.
     */
    public void setValueProvider(IValueProvider vp)
    {
        _valueProvider = vp;
    }

    /**
     * Assigns a ValueProviderFactory responsible for creating value providers for a specific control.
     * @param factory ValueProviderFactory to be used by this controller.
     */
    public void setValueProviderFactory(ValueProviderFactory factory)
    {
        // A default retriever is created here only if a session already exists. Otherwise
        // initializeController creates it, so either call order ends with a retriever.
        _valueProviderFactory = factory;
        //Add in default ControlInfoRetriever if not set.
        if(_session != null && _infoRetriever == null)
            _infoRetriever = new DefaultControlInfoRetriever(Application.getApplication(_session));
    }

    /**
     * @return The ValueProviderFactory to be used by this controller.
     */
    public ValueProviderFactory getValueProviderFactory()
    {
        return this._valueProviderFactory;
    }

    /**
     * @return The Application of the controlled ListBox.
     */
    public Application getApplication()
    {
        // Requires a list box to be set.
        return _listBox.getApplication();
    }

    /**
     * @return The ListBox instance controlled by this ListBoxController.
     */
    public ListBox getListBox()
    {
        return _listBox;
    }

    /**
     * Assigns the ListBox instance to be controlled by this ListBoxController.
     * @param listBox ListBox.
     */
    public void setListBox(ListBox listBox)
    {
        // The selection listener, if any, moves from the old list box to the new one.
        if(this._globalStateChangeListener != null && listBox != _listBox)
        {
            if(_listBox != null)
                _listBox.removeStateChangeListener(this._globalStateChangeListener);
            if(listBox != null)
                listBox.addStateChangeListener(this._globalStateChangeListener);
        }
        _listBox = listBox;
    }

    /**
     * Removes a list item by data object.
     * @param data Data object for which ListItem removal will take place.
     */
    protected void removeListItem(Object data)
    {
        // The item is read before removeMappings, which drops the only lookup from data to item.
        // Data without an item leaves the list box as it is.
        ListItem li = (ListItem) getDataToListItemMappings().get(data);
        if(li != null)
            _listBox.removeListItem(li);
        removeMappings(data);
    }

    /**
     * Protected method used to validate the members of this controller for non-null values.
     * @throws RuntimeException if the list box, data provider or value provider is not configured.
     */
    protected void checkConfiguration()
    {
        if(getListBox() == null)
        {
            throw new RuntimeException("No list box configured on the ListBox controller");
        }
        if(getDataProvider() == null)
        {
            throw new RuntimeException("No data provider configured on the ListBox controller");
        }
        if(getValueProvider() == null)
        {
            if(_valueProviderFactory == null)
            {
                throw new RuntimeException("No value provider configured on the ListBox controller");

            }
            else
            {
                if(_infoRetriever == null)
                {
                    throw new RuntimeException("No Control Info Retriever configured for query retrieval");
                }
                else
                {
                    // The value provider is built lazily from the factory, using the query for the
                    // list box. Once built it is kept, so later calls skip this branch. The list
                    // box is checked first because the query is taken from it.
                    _valueProvider = _valueProviderFactory.createValueProvider(_infoRetriever.getQuery(_listBox));
                }
            }
        }
        // Renderer precedence: the one set explicitly, then the info retriever's, then the default
        // ListItemRenderer. It is resolved only once and then kept.
        if(_renderer == null)
        {
            if(_infoRetriever != null)
            {
                _renderer = _infoRetriever.getRenderer(_listBox);
                if(_renderer == null && s_log.shouldLog(Log.DEBUG))
                    s_log.log(Log.DEBUG, "Renderer not found for list items the default list item renderer will be used.");
            }
            if(_renderer == null)
            {
                _renderer = new ListItemRenderer();
            }
        }
    }

    /**
     * Removes any existing ListItem objects from the managed ListBox object.
     */
    protected void removeExistingListItems()
    {
        _listBox.removeAllListItems();
        clearMappings();
    }

    /**
     * Creates a list item for each object generated by the configured IDataProvider.
     */
    protected void renderListItems()
    {
        IDataProvider dp = getDataProvider();
        // Data position i gets item index i + 1, so the first data object is item 1.
        int i, j = dp.getDataCount();
        for(i = 0; i < j; i++)
        {
            Object data = dp.getData(i);
            renderListItem(data, i + 1);
        }
    }

    /**
     * Creates or reformats the list item for the given data object.
     * Once created a list item is mapped to its corresponding data object, enabling
     * item retrieval by data object and vice versa.
     * @param data Data object
     * @param ItemIndex One-based item index, or -1 to look up the index of an existing item.
     */
    protected void renderListItem(Object data, int ItemIndex)
    {
        ListItem li = (ListItem) _dataToListItemMappings.get(data);
        IValueProvider vp = getValueProvider();
        Object value = null;
        try
        {
            // If the value provider throws, value stays null and the item is still created or
            // formatted with a null value.
            value = vp.getValue(data);
        }
        catch(Exception e)
        {
        }
        ListBoxControllerContext context = new ListBoxControllerContext(this._listBox, data, value);
        context.setListBox(this._listBox);
        // Linear scan for the item's one-based position. If the item is no longer in the list box,
        // the index stays -1.
        if(ItemIndex == -1 && li != null)
        {
            ListItem currentListItems[] = _listBox.getListItems();
            if(currentListItems != null)
            {
                for(int i = 0; i < currentListItems.length; i++)
                {
                    if(currentListItems[i] == li)
                        ItemIndex = i + 1;
                }
            }
        }
        context.setItemIndex(ItemIndex);
        // Unmapped data always gets a new item, even when the index is -1. The item is formatted
        // before it is added, and mapped only after it is in the list box.
        if(li == null)
        {
            li = (ListItem) this._renderer.createComponent(context);
            this._renderer.formatComponent(li, context);
            _listBox.addListItem(li);
            addMappings(data, li);
        }
        else
            this._renderer.formatComponent(li, context);
    }

    /**
     * Removes a list item mapping for the provided data object.
     * @param data Data object
     */
    void removeMappings(Object data)
    {
        // The removed item is used to drop the reverse entry. Data without a mapping yields null
        // here, and there is then no reverse entry to drop.
        ListItem li = (ListItem) getDataToListItemMappings().remove(data);
        if(li != null)
            getListItemToDataMappings().remove(li);
    }

    /**
     * Adds a list item mapping for the provided data object and list item.
     * @param data Data object
     * @param li Associated list item
     */
    void addMappings(Object data, ListItem li)
    {
        getDataToListItemMappings().put(data, li);
        getListItemToDataMappings().put(li, data);
    }

    /**
     * @param data  The data object to queried for a ListItem.
     * @return The ListItem instance associated with the provided data object.
     */
    public ListItem getListItemForData(Object data)
    {
        return (ListItem) getDataToListItemMappings().get(data);
    }

    /**
     * Retrieves the data object associated with the provided ListItem.
     * @param li The ListItem to be queried for the data object.
     * @return The data object associated with the provided ListItem.
     */
    public Object getDataForListItem(ListItem li)
    {
        return _listItemToDataMappings.get(li);
    }

    /**
     * Retrieves the data object values for the indicated list items.
     * @param items The list items queried.
     * @return The data objects associated with the provided list items.
     */
    public Object[] getDataForListItems(ListItem[] items)
    {
        int i;
        Object[] ret = new Object[items.length];
        for(i = 0; i < items.length; i++)
        {
            ret[i] = getDataForListItem(items[i]);
        }
        return ret;
    }

    /**
     * Clears all the mappings managed by this controller.
     */
    private void clearMappings()
    {
        getListItemToDataMappings().clear();
        getDataToListItemMappings().clear();
    }

    /**
     * Returns a list of currently selected list items.
     * @return Currently selected list items.
     */
    public ListItem[] getSelectedListItems()
    {
        // Never returns null: the shared empty array stands for no selection.
        ListItem[] ret = EMPTY_ITEM_ARRAY;
        if(_listBox != null)
        {
            ListItem[] kids = _listBox.getListItems();
            if(kids != null)
            {
                ListItem li;
                Vector vec = new Vector();
                for(int i = 0; i < kids.length; i++)
                {
                    li = kids[i];
                    if(li.getSelected()) vec.addElement(li);
                }
                if(vec.size() > 0)
                {
                    ret = new ListItem[vec.size()];
                    vec.copyInto(ret);
                }
            }
        }
        return ret;
    }

    /**
     * Returns a list of data object associated with the currently selected list items.
     * @return Data objects of currently selected list items.
     */
    public Object[] getSelectedData()
    {
        ListItem[] selectedItems = getSelectedListItems();
        // selectedItems is never null here. An entry is null when a selected item has no mapped
        // data.
        Object[] ret = new Object[selectedItems.length];
        if(selectedItems != null && selectedItems.length > 0)
        {
            for(int i = 0; i < selectedItems.length; i++)
                ret[i] = getDataForListItem(selectedItems[i]);
        }
        return ret;
    }

    /**
     * Lazily initializes the globally interested state change listener on this controller.
     */
    private void initializeGlobalStateChangeListener()
    {
        // The list box listener is attached only once, when the first selection listener arrives.
        // _listBox must already be set.
        if(this._globalStateChangeListener == null)
        {
            this._globalStateChangeListener = new IListBoxStateChangeListener()
            {
                public void processEvent(ListBoxStateChangeEvent ev)
                {
                    ListItem[] selectedItems = ev.getSelectedItems();
                    // Selected items are translated to their data objects once, then the same
                    // arrays are passed to every registered listener.
                    Object[] selectedData = getDataForListItems(selectedItems);
                    Enumeration _enum = _selectionChangeListeners.elements();
                    while(_enum.hasMoreElements())
                    {
                        IDataSelectionChangeListener secl = (IDataSelectionChangeListener) _enum.nextElement();
                        secl.onSelectionChange(selectedData, selectedItems);
                    }
                }
            };
            this._listBox.addStateChangeListener(this._globalStateChangeListener);
        }
    }

    /**
     * Destroys the globally interested state change listener on this controller.
     */
    private void destroyGlobalStateChangeListener()
    {
        if(this._globalStateChangeListener != null)
        {
            this._listBox.removeStateChangeListener(this._globalStateChangeListener);
            this._globalStateChangeListener = null;
        }
    }

    /**
     * Add an interest in events of state change to the selection state of the dependent
     * represented by the IDataProvider.
     * @param listener IDataSelectionChangeListener.
     */
    public void addSelectionChangeListener(IDataSelectionChangeListener listener)
    {
        this._selectionChangeListeners.addElement(listener);
        initializeGlobalStateChangeListener();
    }

    /**
     * Removes an interest in events of state change to the selection state of the dependent
     * represented by the IDataProvider.
     * @param listener IDataSelectionChangeListener.
     */
    public void removeSelectionChangeListener(IDataSelectionChangeListener listener)
    {
        this._selectionChangeListeners.removeElement(listener);
        // Detach from the list box when the last listener leaves; the next add attaches a fresh
        // one.
        if(this._selectionChangeListeners.size() == 0)
        {
            destroyGlobalStateChangeListener();
        }
    }

    /**
     * Initializes this controller by assigning a session.  If a ValueProviderFactory is set and no
     * ControlInfoRetriever is configured, a default ControlInfoRetriever is created for the session's application.
     * @param session NxSession
     */
    public void initializeController(NxSession session)
    {
        this._session = session;
        // Mirrors setValueProviderFactory, so the retriever is created whichever of the two is
        // called last.
        if(this._valueProviderFactory != null && this._infoRetriever == null)
            this._infoRetriever = new DefaultControlInfoRetriever(Application.getApplication(this._session));
    }

    /**
     * Intended for use as an "attachTo" method from an XML tag, this method uses the session associated with the
     * client producing the call.
     * The method must be called on the client while no session has been assigned to this controller;
     * otherwise a runtime exception is thrown.
     * @param element Element wired to the parent ListBox object on the controlled page.
     */
    public void handle(Element element)
    {
        // Runs only on the client and only once, while no session is set; a second call throws.
        // Order matters: session, then retriever, then list box, then refresh, which needs all
        // three.
        if(_session == null && com.obnonor.util.Utils.isRunningOnClient())
        {
            initializeController(McoContainer.getClientSessionFromMco(this));
            Application application = Application.getApplication(this._session);
            if(this._infoRetriever == null)
            {
                this._infoRetriever = new DefaultControlInfoRetriever(application);
            }
            setListBox((ListBox) application.getComponent(element));
            // The event is ignored by refresh, so null is passed.
            refresh(null);
        }
        else
        {
            throw new RuntimeException("handle method must be called from client " +
                "bean, or initializeController must be called prior to this call.");
        }
    }

    static Class listBoxControllerClass;

    /**
     * Turns the checked ClassNotFoundException into an Error, so this can be called from a static
     * initializer without declaring it.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
