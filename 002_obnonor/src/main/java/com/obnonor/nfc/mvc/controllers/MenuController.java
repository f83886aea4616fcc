package com.obnonor.nfc.mvc.controllers;

import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.HorizontalSeparator;
import com.obnonor.nfc.components.Menu;
import com.obnonor.nfc.components.MenuBar;
import com.obnonor.nfc.components.MenuItem;
import com.obnonor.nfc.components.PopupMenu;
import com.obnonor.nfc.listeners.ICommandListener;
import com.obnonor.nfc.mvc.model.INestedDataListener;
import com.obnonor.nfc.mvc.model.INestedDataProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;
import com.obnonor.nfc.mvc.model.NestedDataEvent;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.nfc.mvc.renderers.MenuItemRenderer;
import com.obnonor.nfc.mvc.renderers.MenuRenderer;
import com.obnonor.nfc.mvc.renderers.SeparatorRenderer;
import com.obnonor.util.Utils;
import com.obnonor.xml.Element;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The MenuController is responsible for creating MenuBars or PopupMenus that
 * can be configured based on data bound to the MenuBar or PopupMenu. It works as follows: <br>
 * <ul>
 * <li>
 * The data is bound to the root of the MenuBar or PopupMenu based on a INestedDataProvider
 * </li>
 * <li>
 * Each menu object in the MenuBar or PopupMenu develops a relationship to the object in the INestedDataProvider that it
 * is representing.
 * This can be extracted from the MenuController by using the
 * getDataForMenuObject()
 * getMenuObjectsForData()
 * methods.
 * </li>
 * <li>
 * These MenuBars or PopupMenus may be completely configured solely through the INestedDataProvider, IValueProvider and
 * various ComponentRenderers.
 * </li>
 * </ul>
 */
public class MenuController implements INestedDataListener {
    /**
     * A display value equal to this string renders as a HorizontalSeparator instead of a menu or
     * item. The comparison is made from the constant, so a null value is allowed.
     */
    public static final String SEPARATOR_VALUE = "SEPARATOR";

    private INestedDataProvider _dataProvider;
    private IValueProvider _valueProvider;
    private MenuBar _menuBar;
    private PopupMenu _popupMenu;
    BindingType _bindingType = BindingType.ONE_WAY;
    /**
     * These two tables are kept in step: each menu object maps to one data object, and that data
     * object's Vector lists the menu object. Because Hashtable is used, data objects and rendered
     * components must be non-null.
     */
    Hashtable _menuObjectToDataMappings = new Hashtable();
    /**
     * One data object can have several renderings, one per rendering of each parent it appears
     * under. That is why the value is a Vector.
     */
    Hashtable _dataToMenuObjectMappings = new Hashtable();
    private ICommandListener _actionListener;

    /**
     * These renderers are static and their setters assign the static fields, so setting one
     * changes rendering for every MenuController.
     */
    private static IComponentRenderer _baseSeparatorRenderer = new SeparatorRenderer();
    private static IComponentRenderer _baseMenuRenderer = new MenuRenderer();
    private static IComponentRenderer _baseMenuItemRenderer = new MenuItemRenderer();

    /**
     * Default Constructor - builds an uninitialized MenuController.
     */
    public MenuController() {
    }

    /**
     * Constructor - builds a fully initialized MenuController.
     *
     * @param bindingType   BindingType for this MenuController - this is used
     *                      to auto-register this MenuController as a listener with the INestedDataProvider
     * @param dataProvider  INestedDataProvider
     * @param valueProvider IValueProvider
     * @param menuBar       MenuBar
     * @param actionListener  ICommandListener
     */
    public MenuController(BindingType bindingType,
                              INestedDataProvider dataProvider,
                              IValueProvider valueProvider,
                              MenuBar menuBar,
                              ICommandListener actionListener) {
        // The binding type must be assigned before setDataProvider, because that call reads it to
        // decide whether to register as a listener.
        _bindingType = bindingType;
        setDataProvider(dataProvider);
        setValueProvider(valueProvider);
        setMenuBar(menuBar);
        setCommandListener(actionListener);
    }

    /**
     * Constructor - builds a fully initialized MenuController.
     *
     * @param bindingType   BindingType
     * @param dataProvider  INestedDataProvider
     * @param valueProvider IValueProvider
     * @param popupMenu     PopupMenu
     * @param actionListener  ICommandListener
     */
    public MenuController(BindingType bindingType,
                              INestedDataProvider dataProvider,
                              IValueProvider valueProvider,
                              PopupMenu popupMenu,
                              ICommandListener actionListener) {
        _bindingType = bindingType;
        setDataProvider(dataProvider);
        setValueProvider(valueProvider);
        setPopupMenu(popupMenu);
        setCommandListener(actionListener);
    }

    /**
     * Gets the value provider for this controller - this is used to get
     * values from the data model object that can be associated with Menu or MenuItems.
     */
    public IValueProvider getValueProvider() {
        return _valueProvider;
    }


    /**
     * Sets the value provider for this controller - this is used to get
     * values from the data model object that can be associated with Menu or MenuItems
     */
    public void setValueProvider(IValueProvider valueProvider) {
        _valueProvider = valueProvider;
    }

    /**
     * Get the MenuBar controlled by this MenuController
     */
    public MenuBar getMenuBar() {
        return _menuBar;
    }

    /**
     * Set the MenuBar controlled by this MenuController
     */
    public void setMenuBar(MenuBar menuBar) {
        _menuBar = menuBar;
    }

    /**
     * Get the <code>PopupMenu</code> controlled by this MenuController.
     */
    public PopupMenu getPopupMenu() {
        return _popupMenu;
    }

    /**
     * Set the <code>PopupMenu</code> controlled by this MenuController.
     */
    public void setPopupMenu(PopupMenu popupMenu) {
        _popupMenu = popupMenu;
    }


    Hashtable getDataToMenuObjectMappings() {
        return _dataToMenuObjectMappings;
    }

    Hashtable getMenuObjectToDataMappings() {
        return _menuObjectToDataMappings;
    }

    public Application getApplication() {
        // This requires a MenuBar or PopupMenu to be configured, since it reads the menu root.
        return getMenuRoot().getApplication();
    }

    /**
     * Gets the BindingType for this controller.
     *
     * @return BindingType
     */
    public BindingType getBindingType() {
        return _bindingType;
    }

    /**
     * Gets the INestedDataProvider for this controller.
     * This is the data model which will be rendered into the menus.
     */
    public INestedDataProvider getDataProvider() {
        return _dataProvider;
    }

    /**
     * Sets the INestedDataProvider for this controller.
     * This is the data model which will be rendered into the menu bar or popup menu
     */
    public void setDataProvider(INestedDataProvider dataProvider) {
        // Unless the binding is ONE_TIME, dataProvider must be non-null and this controller is
        // registered for its change events. With ONE_TIME, only refresh or handle rebuild the
        // menus.
        _dataProvider = dataProvider;
        if (!(getBindingType().equals(BindingType.ONE_TIME)))
            _dataProvider.addDataListener(this);
    }

    public void setCommandListener(ICommandListener actionListener) {
        _actionListener = actionListener;
    }

    public ICommandListener getCommandListener() {
        return _actionListener;
    }

    /**
     * Gets the IComponentRenderer used to describe strategy to render menu objects which have children
     * represented by the data in the INestedDataProvider.
     * Note this renderer will be overridden if any MenuBar or PopupMenu specific renderer is installed.
     *
     * @return IComponentRenderer
     */
    public IComponentRenderer getMenuRenderer() {
        return _baseMenuRenderer;
    }

    /**
     * Sets the <code>IComponentRenderer</code> used to describe strategy to render menu objects which have children
     * represented by the data in the <code>INestedDataProvider</code>.
     * Note this renderer will be overridden if any <code>MenuBar</code> or <code>PopupMenu</code> specific renderer is installed.
     */
    public void setMenuRenderer(IComponentRenderer menuRenderer) {
        _baseMenuRenderer = menuRenderer;
    }

    /**
     * Gets the <code>IComponentRenderer</code> - this is the presentation object
     * for render logic that represent items on a MenuBar or PopupMenu which have no children
     * represented by the data in the <code>INestedDataProvider</code>.
     * Note this renderer will be overridden if any <code>MenuBar</code> or <code>PopupMenu</code> specific
     * renderer is installed.
     */
    public IComponentRenderer getMenuItemRenderer() {
        return _baseMenuItemRenderer;
    }

    /**
     * Sets the IComponentRenderer - this is the presentation object
     * for render logic that represent items on a MenuBar or PopupMenu which have no children
     * represented by the data in the <code>INestedDataProvider</code>.
     * Note this renderer will be overridden if any <code>MenuBar</code> or <code>PopupMenu</code> specific
     * renderer is installed.
     */
    public void setMenuItemRenderer(IComponentRenderer menuItemRenderer) {
        _baseMenuItemRenderer = menuItemRenderer;
    }

    /**
     * @return IComponentRenderer
     */
    public IComponentRenderer getSeparatorRenderer() {
        return _baseSeparatorRenderer;
    }

    /**
     * @param separatorRenderer IComponentRenderer
     */
    public void setSeparatorRenderer(IComponentRenderer separatorRenderer) {
        _baseSeparatorRenderer = separatorRenderer;
    }

    /**
     * Called by INestedDataProvider to inform this controller that its data has been refreshed
     *
     * @param event NestedDataEvent
     */
    public void refresh(NestedDataEvent event) {
        // The order matters: both tables are emptied, then every rendered root is detached, and
        // renderNodes then rebuilds the tables from the current data. The event is not read, so
        // handle passes null.
        checkConfiguration();
        clearMappings();
        removeExistingMenuObjects();
        renderNodes();
    }

    /**
     * Called by the <code>NestedDataProvider</code> to inform this controller that a node has been added
     * on the <code>NestedDataProvider</code>.
     * This in turn leads to the appropriate nodes being added to the <code>MenuBar</code> or <code>PopupMenu</code> at the
     * appropriate place as described by the relationship between the new node and its parent.
     */
    public void dataAdded(NestedDataEvent event) {
        checkConfiguration();
        Object addedObject = event.getData();
        addMenuObjectsForData(event.getParent(), addedObject);
    }

    /**
     * Called by INestedDataProvider to inform this controller that a node has been removed
     * from the INestedDataProvider - this leads to the appropriate Menu or MenuItem for this node
     * being removed from the MenuBar or PopupMenu.
     *
     * @param event NestedDataEvent
     */
    public void dataRemoved(NestedDataEvent event) {
        checkConfiguration();
        Object removedNode = event.getData();
        removeNodes(removedNode);
    }

    /**
     * Called by INestedDataProvider to inform this component that a node has been changed -
     * this leads to the appropriate Menu or MenuItem for this node being re-rendered.
     */
    public void dataChanged(NestedDataEvent event) {
        checkConfiguration();
        Object changedNode = event.getData();
        refreshNodes(changedNode);
    }

    /**
     * Add appropriate menu objects to the MenuBar or PopupMenu, based on a new data model object
     * that has been added to the INestedDataProvider.
     */
    protected void addRootMenuObject(Object newData) {
        Object parent = null;
        if (getMenuBar() != null)
            addMenuBarChild((Menu) renderMenuObject(getMenuBar(), newData));
        else
            addPopupMenuChild(renderMenuObject(getPopupMenu(), newData));
    }

    /**
     * Remove appropriate Menu, MenuCheckBoxItem, MenuItem or HorizontalSeparator objects  from the MenuBar
     * or PopupMenu, based on a new data model object that has been removed
     * from the INestedDataProvider.
     *
     * @param removedData Object
     */
    protected void removeNodes(Object removedData) {
        //Determine which menu objects where renders for this data object...
        Hashtable dataToMenuMappings = getDataToMenuObjectMappings();
        // Unknown data is ignored. Each rendering is detached from its parent Menu; a rendering
        // directly under the MenuBar or PopupMenu leads to a full refresh instead. Then this data
        // object's mappings and those of the components beneath its renderings are dropped.
        if (dataToMenuMappings.containsKey(removedData)) {
            Vector existingMappings = (Vector) dataToMenuMappings
                    .get(removedData);
            int nodeCount = existingMappings.size();
            for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {
                Menu parentMenuObject;
                Component existingMenuObject = (Component) existingMappings.elementAt(nodeIndex);
                if (!(existingMenuObject.getParent() instanceof Menu)) {
                    refresh(null);
                    return;
                }
                parentMenuObject = (Menu) existingMenuObject.getParent();
                if (existingMenuObject instanceof Menu)
                    parentMenuObject.removeMenu((Menu) existingMenuObject);
                else if (existingMenuObject instanceof MenuItem)
                    parentMenuObject.removeMenuItem((MenuItem) existingMenuObject);
                else if (existingMenuObject instanceof HorizontalSeparator) {
                    parentMenuObject.removeHorizontalSeparator((HorizontalSeparator) existingMenuObject);
                }
            }

            removeMappings(removedData);
        }
    }

    /**
     * Add nodes to the MenuBar and/or PopupMenu based on the current data model in the
     * INestedDataProvider.
     */
    protected void renderNodes() {
        INestedDataProvider dataProvider = getDataProvider();
        int rootCount = getDataProvider().getRootCount();
        for (int rootIndex = 0; rootIndex < rootCount; rootIndex++) {
            Object rootData = dataProvider.getRoot(rootIndex);
            Object parent = null;
            // When both roots are set, the MenuBar receives the nodes here, while getMenuRoot
            // reports the PopupMenu.
            if (getMenuBar() != null)
                addMenuBarChild((Menu) renderMenuObject(getMenuBar(), rootData));
            else
                addPopupMenuChild(renderMenuObject(getPopupMenu(), rootData));
        }
    }

    /**
     * Add a child to a Menu -
     * this ensures that MenuItems are treated differently from Menus when added.
     */
    protected void addMenuObjectChild(Menu parentMenu, Component childObject) {
        if (childObject instanceof Menu)
            parentMenu.addMenu((Menu) childObject);
        else if (childObject instanceof MenuItem)
            parentMenu.addMenuItem((MenuItem) childObject);
        else if (childObject instanceof HorizontalSeparator)
            parentMenu.addHorizontalSeparator((HorizontalSeparator) childObject);
    }

    /**
     * Add a child to a MenuBar
     */
    protected void addMenuBarChild(Menu menuObject) {
        getMenuBar().addMenu(menuObject);
    }

    /**
     * Add a child to a PopupMenu
     */
    protected void addPopupMenuChild(Component menuObject) {
        // Only MenuItems and Menus are attached to a PopupMenu. Any other rendered component, such
        // as a separator, is not added here.
        if (menuObject instanceof MenuItem)
            getPopupMenu().addMenuItem((MenuItem) menuObject);
        else if (menuObject instanceof Menu)
            getPopupMenu().addMenu((Menu) menuObject);
    }

    private Component getMenuRoot() {
        // The PopupMenu takes precedence whenever it is set. Returns null if neither root is
        // configured.
        if (getPopupMenu() == null)
            return getMenuBar();
        return getPopupMenu();
    }

    private void setMenuRoot(Component menuRoot) {
        if (menuRoot instanceof MenuBar)
            setMenuBar((MenuBar) menuRoot);
        else if (menuRoot instanceof PopupMenu)
            setPopupMenu((PopupMenu) menuRoot);
        else
            throw new IllegalArgumentException("MenuController can only control the following: "
                    + "MenuBar, PopupMenu");
    }

    /**
     * Render the MenuComponents described by the data.
     * The root note must be either a <code>MenuBar</code> or <code>PopupMenu</code>.
     * All sub-menus must be of type <code>Menu</code>
     * All leaf node menu items must be of type <code>MenuItem</code> or <code>MenuCheckBoxItem</code>
     */
    protected Component renderMenuObject(Component parent, Object data) {
        return renderMenuObject(parent, data, -1);
    }

    protected Component renderMenuObject(
            Component parent,
            Object data,
            int index) {
        Component menuObject;
        Object parentData = null;
        int childCount = getDataProvider().getChildCount(data);
        IValueProvider vProvider = getValueProvider();
        // If the value provider throws, the value stays null. The node is then never a separator
        // and is rendered by child count alone.
        Object menuDisplayValue = null;
        try {
            menuDisplayValue = vProvider.getValue(data);
        } catch (Exception e) { }

        MenuControllerContext context =
                new MenuControllerContext(parent, data, menuDisplayValue);
        // For a root, the parent is the MenuBar or PopupMenu, which has no mapping, so the parent
        // data is null.
        parentData = getMenuObjectToDataMappings().get(parent);
        context.setParentData(parentData);
        context.setMenuRoot(getMenuRoot());
        // -1 means no position was requested. The two-argument overload always passes it.
        context.setIndex(index);

        // The separator test comes before the child count, so separator data must have no
        // children. Otherwise the child loop below casts the separator to Menu.
        if (SEPARATOR_VALUE.equals(menuDisplayValue)) {
            menuObject = _baseSeparatorRenderer.createComponent(context);
        } else if (childCount == 0)
            menuObject = _baseMenuItemRenderer.createComponent(context);
        else {
            menuObject = _baseMenuRenderer.createComponent(context);
        }
        // The mapping is added before the children are rendered. Each child's context looks up its
        // parent's data through this mapping, so reordering would give children null parent data.
        addMappings(data, menuObject);
        // Separators are created but never formatted. Only Menus and MenuItems go through
        // formatComponent and, for items, get the command listener.
        if (menuObject instanceof Menu)
            getMenuRenderer().formatComponent(menuObject, context);
        else if (menuObject instanceof MenuItem) {
            getMenuItemRenderer().formatComponent(menuObject, context);
            if (_actionListener != null)
                ((MenuItem)menuObject).addCommandListener(_actionListener);
        }

        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            Object childData = getDataProvider().getChild(data, childIndex);
            Component childMenuObject =
                    renderMenuObject(menuObject, childData);
            addMenuObjectChild((Menu) menuObject, childMenuObject);
        }
        return menuObject;
    }

    protected void removeExistingMenuObjects() {
        // A MenuBar only ever receives Menus through addMenuBarChild, so removing menus empties
        // it. A PopupMenu can also hold MenuItems.
        if (getMenuBar() != null)
            getMenuBar().removeAllMenus();
        else {
            getPopupMenu().removeAllMenus();
            getPopupMenu().removeAllMenuItems();
        }

    }

    private void unmapComponent(Component comp) {
         // remove mapping for menu object
        if (comp == null) return;
        // The removal returns the mapped data. Null means the component was never mapped, so
        // nothing else needs updating.
        Object data = _menuObjectToDataMappings.remove(comp);
        if (data == null) return;

        // remove mapping from data to menu object
        Vector  menuObjects = (Vector) _dataToMenuObjectMappings.get(data);
        if (menuObjects == null) return;
        if (menuObjects.contains(comp)) {
            menuObjects.remove(comp);
            // The data key is dropped once its last rendering is gone, so containsKey still means
            // "has at least one rendering".
            if (menuObjects.size() < 1)
                _dataToMenuObjectMappings.remove(data);
        }
    }

    private void unmapComponents(Component[] comps) {
        if (comps == null) return;
        for (int i=0; i<comps.length; i++)
            unmapComponent(comps[i]);
    }

    private void unmapMenus(Menu[] menus) {
        if (menus == null) return;
        for (int i=0; i<menus.length; i++) {
            Menu menu = menus[i];
            unmapComponents(menu.getCheckBoxMenuItems());
            unmapComponents(menu.getHorizontalSeparators());
            unmapComponents(menu.getMenuItems());
            unmapMenus(menu.getMenus());
            unmapComponents(menus);
        }
    }

    protected void refreshNodes(Object dataObject) {
        //Determine which menu objects where renders for this data object...
        Hashtable dataToMenuMappings = getDataToMenuObjectMappings();
        if (dataToMenuMappings.containsKey(dataObject)) {
            Vector existingMappings = (Vector) dataToMenuMappings
                    .get(dataObject);
            int nodeCount = existingMappings.size();
            for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {
                Component existingMenuObject = (Component) existingMappings.elementAt(nodeIndex);
                if (existingMenuObject instanceof Menu) {
                    // Clear all sub menu items and menus before re-render
                    unmapComponents(((Menu)existingMenuObject).getCheckBoxMenuItems());
                    ((Menu)existingMenuObject).removeAllCheckBoxMenuItems();
                    unmapComponents(((Menu)existingMenuObject).getHorizontalSeparators());
                    ((Menu)existingMenuObject).removeAllHorizontalSeparators();
                    unmapComponents(((Menu)existingMenuObject).getMenuItems());
                    ((Menu)existingMenuObject).removeAllMenuItems();
                    unmapMenus(((Menu)existingMenuObject).getMenus());
                    ((Menu)existingMenuObject).removeAllMenus();
                }
                //redraw menu object entry - note this call is independent of other MenuObjects
                // associated with this data.
                Object menuDisplayValue = null;
                try {
                    menuDisplayValue = getValueProvider().getValue(dataObject);
                } catch (Exception e) { }

                // No index is set on this context, so renderers see -1.
                MenuControllerContext context = new MenuControllerContext(
                        existingMenuObject.getParent(),
                        dataObject,
                        menuDisplayValue);
                context.setParentData(getMenuObjectToDataMappings().get(existingMenuObject.getParent()));
                context.setMenuRoot(getMenuRoot());
                // The existing component is reformatted in place rather than recreated, so it
                // keeps its identity and its mapping key stays valid.
                if (existingMenuObject instanceof Menu) {
                    getMenuRenderer().formatComponent(
                            existingMenuObject,
                            context);
                } else if (existingMenuObject instanceof MenuItem) {
                    getMenuItemRenderer().formatComponent(
                            existingMenuObject,
                            context);
                    if (_actionListener != null) {
                        ((MenuItem)existingMenuObject).addCommandListener(_actionListener);
                    }
                }

                //Render Children of data
                int childCount = getDataProvider().getChildCount(dataObject);
                // Children are re-rendered under the existing component with a cast to Menu. Data
                // first rendered as a MenuItem must therefore still have no children.
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    Object childDataObject = getDataProvider().getChild(
                            dataObject,
                            childIndex);
                    Component childMenuObject = renderMenuObject(
                            existingMenuObject,
                            childDataObject);
                    addMenuObjectChild((Menu) existingMenuObject, childMenuObject);
                }
            }
        }
    }


    /**
     * Go through all existing renderings of parent object - and add a rendering
     * for the supplied data object based on these renderings.
     */
    protected void addMenuObjectsForData(
            Object parentObject,
            Object childDataObject) {
        // A null parent means the new node is a root of the data provider.
        if (parentObject != null) //Add to every rendering of the Parent Object
            addChildMenuObject(parentObject, childDataObject);
        else
            addRootMenuObject(childDataObject); //For Root Item, Add root item if no Parent
    }

    protected void addChildMenuObject(
            Object parentObject,
            Object childDataObject) {
        // parentObject must already have a rendering. Otherwise get returns null and size()
        // throws. A rendering that is not a Menu leads to a full refresh.
        Vector existingMenuObjects = (Vector) getDataToMenuObjectMappings()
                .get(parentObject);
        // A new child is rendered once for each rendering of the parent. For example, a parent
        // shown in 2 places gives the child 2 components and 2 mapping entries.
        int nodeCount = existingMenuObjects.size();
        //For each parent, add child
        for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {
            Component existingMenuObject = (Component) existingMenuObjects.elementAt(nodeIndex);
            if (!(existingMenuObject instanceof Menu)) {
                refresh(null);
                return;
            }
            Component childMenuObject = renderMenuObject(
                    existingMenuObject,
                    childDataObject);
            if (childMenuObject instanceof Menu)
                ((Menu) existingMenuObject).addMenu((Menu) childMenuObject);
            else if (childMenuObject instanceof MenuItem)
                ((Menu) existingMenuObject).addMenuItem((MenuItem) childMenuObject);
            else if (childMenuObject instanceof HorizontalSeparator)
                ((Menu) existingMenuObject).addHorizontalSeparator((HorizontalSeparator) childMenuObject);
        }

    }

    /**
     * Remove data from mappings
     */
    void removeMappings(Object dataObject) {
        // The data object's renderings and the components beneath them are unmapped here.
        if (getDataToMenuObjectMappings().containsKey(dataObject)) {
            Vector menuObjects = (Vector) getDataToMenuObjectMappings()
                    .get(dataObject);
            int nodeCount = menuObjects.size();
            for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {
                Object menuObject = menuObjects.elementAt(nodeIndex);
                if (menuObject instanceof Menu) {
                    unmapComponents(((Menu) menuObject).getCheckBoxMenuItems());
                    unmapComponents(((Menu) menuObject).getHorizontalSeparators());
                    unmapComponents(((Menu) menuObject).getMenuItems());
                    unmapMenus(((Menu) menuObject).getMenus());
                }
                getMenuObjectToDataMappings().remove(menuObjects.elementAt(nodeIndex));
            }
            getDataToMenuObjectMappings().remove(dataObject);
        }
    }

    /**
     * Add data mappings
     */
    void addMappings(Object dataObject, Component menuObject) {
        Hashtable dataToMenuMappings = getDataToMenuObjectMappings();
        // Adding the same menu object twice for the same data appends it twice to the Vector.
        if (dataToMenuMappings.containsKey(dataObject)) {
            ((Vector) dataToMenuMappings.get(dataObject))
                    .addElement(menuObject);
        } else {
            Vector menuObjectList = new Vector();
            menuObjectList.addElement(menuObject);
            dataToMenuMappings.put(dataObject, menuObjectList);
        }
        getMenuObjectToDataMappings().put(menuObject, dataObject);
    }

    protected void clearMappings() {
        getMenuObjectToDataMappings().clear();
        getDataToMenuObjectMappings().clear();
    }

    protected void checkConfiguration() {
        // This runs at the start of every listener callback, so a misconfigured controller throws
        // before any mapping or menu is changed.
        if ((getMenuBar() == null) && (getPopupMenu() == null))
            throw new RuntimeException(
                    "No MenuBar or PopupMenu configured on the menu controller");
        if (getDataProvider() == null) {
            throw new RuntimeException(
                    "No data provider configured on the menu controller");
        }
        if (getValueProvider() == null) {
            throw new RuntimeException(
                    "No property provider configured on the menu controller");
        }
    }

    /**
     * Returns the data model object associated with an MenuItem on
     * a rendered MenuBar or PopupMenu
     * Expect that the renderer which created this Menu or MenuItem should be able to
     * track this data if relevant.
     */
    public Object getDataForMenuObject(Component menuObject) {
        return getMenuObjectToDataMappings().get(menuObject);
    }

    /**
     * Gets the array of MenuItem components for the data model object
     * that contains the data supplied
     */
    public Component[] getMenuObjectsForData(Object data) {
        // A copy of the renderings is returned. Unknown data gives an empty array, never null.
        Component menuObjects[] = null;
        Vector existingMenuObjects = (Vector) getDataToMenuObjectMappings()
                .get(data);
        if (null != existingMenuObjects) {
            menuObjects = new Component[existingMenuObjects.size()];
            existingMenuObjects.copyInto(menuObjects);
        } else
            menuObjects = new Component[0];
        return menuObjects;

    }

    /**
     * Finds the data model object associated with this menu object and updates it
     */
    protected void updateModelData(Component menuObject) {
        Object dataObject = getDataForMenuObject(menuObject);
        updateModelData(dataObject, menuObject);
    }

    /**
     * Updates the data object associated with this Menu or MenuItem.
     */
    protected void updateModelData(Object data, Component menuObject) {
        // A component with no mapping yields null data, which is passed to setValue unchanged.
        Object textValue = getValueFromMenuObject(menuObject);
        getValueProvider().setValue(data, textValue);
    }

    /**
     * Get the value stored in this menu object
     */
    protected Object getValueFromMenuObject(Component menuObject) {
        String textValue = null;
        if (menuObject instanceof Menu)
            textValue = ((Menu) menuObject).getText();
        else if (menuObject instanceof MenuItem)
            textValue = ((MenuItem) menuObject).getText();
        else if (menuObject instanceof HorizontalSeparator)
            textValue = SEPARATOR_VALUE;
        return textValue;
    }

    public void handle(Element el) {
        // Make sure that this is the client
        if(Utils.isRunningOnClient()) {
            // The component found for the element becomes the MenuBar or PopupMenu. Any other type
            // throws IllegalArgumentException before refresh runs.
            setMenuRoot(Application.getApplication(McoContainer.getClientSessionFromMco(this)).getComponent(el));
            refresh(null);
            return;
        }
        throw new RuntimeException("handle method must be called from client bean.");
    }
}
