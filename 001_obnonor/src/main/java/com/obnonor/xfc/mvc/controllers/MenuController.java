package com.obnonor.xfc.mvc.controllers;

import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.BindingType;
import com.obnonor.nfc.mvc.model.INestedDataListener;
import com.obnonor.nfc.mvc.model.INestedDataProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;
import com.obnonor.nfc.mvc.model.NestedDataEvent;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.util.Utils;
import com.obnonor.xfc.components.CheckBoxMenuItem;
import com.obnonor.xfc.components.HorizontalSeparator;
import com.obnonor.xfc.components.Menu;
import com.obnonor.xfc.components.MenuBar;
import com.obnonor.xfc.components.MenuItem;
import com.obnonor.xfc.components.PopupMenu;
import com.obnonor.xfc.listeners.ICommandListener;
import com.obnonor.xfc.mvc.renderers.MenuItemRenderer;
import com.obnonor.xfc.mvc.renderers.MenuRenderer;
import com.obnonor.xfc.mvc.renderers.SeparatorRenderer;
import com.obnonor.xml.Element;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A controller that manages the contents of a <code>MenuBar</code> or a
 * <code>PopupMenu</code> using data from <code>INestedDataProvider</code>
 * together with an <code>IValueProvider</code> to get the text.
 * (Separators are represented as values in the IValueProvider).
 * @see BindingType
 * @see INestedDataProvider
 * @see IValueProvider
 * @see MenuBar
 * @see PopupMenu
 * @see MenuItem
 */
public class MenuController implements INestedDataListener {

    /**
     * To use a separator instead of a regular menuitem, it should have a text
     * of <code>SEPARATOR_VALUE</code>
     */
    public static final String SEPARATOR_VALUE = "SEPARATOR";

    private IValueProvider _valueProvider;
    private MenuBar _menuBar;
    private PopupMenu _popupMenu;
    /**
     * Defaults to ONE_WAY for the no-argument constructor. The other constructors overwrite it
     * before calling setDataProvider, because that setter reads the binding type.
     */
    BindingType _bindingType = BindingType.ONE_WAY;
    private INestedDataProvider _dataProvider;
    /**
     * Reverse map: each rendered component maps to exactly one datum. Every component listed under
     * a datum in _dataToMenuObjectMappings also appears here with that datum.
     */
    Hashtable _menuObjectToDataMappings = new Hashtable();
    /**
     * Forward map: each datum maps to a Vector of components, since one datum can be rendered more
     * than once. For example, a child datum is rendered once under each component mapped to its
     * parent.
     */
    Hashtable _dataToMenuObjectMappings = new Hashtable();

    private ICommandListener _actionListener;
    
    /**
     * The renderers are static, so the renderer setters replace them for every MenuController, not
     * just this instance.
     */
    private static IComponentRenderer _baseSeparatorRenderer = new SeparatorRenderer();
    private static IComponentRenderer _baseMenuRenderer = new MenuRenderer();
    private static IComponentRenderer _baseMenuItemRenderer = new MenuItemRenderer();

    /**
     * Constructs a menu controller without any of its properties
     * defined.
     */
    public MenuController() {}

    /**
     * Constructs a menu controller.
     * @param bindingType the binding type (one way or bi directional)
     * @param dataProvider provides the data as a nested tree
     * @param valueProvider provides the text value needed for the menu item
     * @param menuBar the menu bar to wire this controller with
     * @param listener listener that is attached to each MenuItem when widgets
     * are rendered
     */
    public MenuController(BindingType bindingType, INestedDataProvider dataProvider,
        IValueProvider valueProvider,
        MenuBar menuBar, ICommandListener listener)
    {
        // The binding type must be assigned before setDataProvider, which uses it to decide
        // whether to register as a data listener.
        _bindingType = bindingType;
        setDataProvider(dataProvider);
        setValueProvider(valueProvider);
        setMenuBar(menuBar);
        setCommandListener(listener);
    }

    /**
     * Constructs a menu controller.
     * @param bindingType the binding type (one way or bi directional)
     * @param dataProvider provides the data as a nested tree
     * @param valueProvider provides the text value needed for the menu item
     * @param popupMenu the pop menu to wire this controller with
     * @param listener listener that is attached to each MenuItem when widgets
     * are rendered
     */
    public MenuController(BindingType bindingType, INestedDataProvider dataProvider,
        IValueProvider valueProvider,
        PopupMenu popupMenu, ICommandListener listener)
    {
        // The binding type must be assigned before setDataProvider, which uses it to decide
        // whether to register as a data listener.
        _bindingType = bindingType;
        setDataProvider(dataProvider);
        setValueProvider(valueProvider);
        setPopupMenu(popupMenu);
        setCommandListener(listener);
    }

    /**
     * Retrieves the provider used for getting text for each menu item.
     * @return value provider for menu item's text
     */
    public IValueProvider getValueProvider() {
        return _valueProvider;
    }

    /**
     * Sets the provider used for getting text for each menu item.
     * @param valueProvider value provider for menu item's text
     */
    public void setValueProvider(IValueProvider valueProvider) {
        _valueProvider = valueProvider;
    }

    /**
     * Retrieves the <code>MenuBar</code> for menu items.
     * @return menu bar that holds menu items
     */
    public MenuBar getMenuBar() {
        return _menuBar;
    }

    /**
     * Sets the <code>MenuBar</code> for menu items.
     * @param menuBar menu bar to wire with data
     */
    public void setMenuBar(MenuBar menuBar) {
        _menuBar = menuBar;
    }

    /**
     * Retrieves the <code>PopupMenu</code> for menu items.
     * @return pop menu that holds menu items
     */
    public PopupMenu getPopupMenu() {
        return _popupMenu;
    }

    /**
     * Sets the <code>PopupMenu</code> for menu items.
     * @param menu pop menu to wire with data
     */
    public void setPopupMenu(PopupMenu menu) {
        _popupMenu = menu;
    }

    Hashtable getDataToMenuObjectMappings() {
        return _dataToMenuObjectMappings;
    }

    Hashtable getMenuObjectToDataMappings() {
        return _menuObjectToDataMappings;
    }

    public Application getApplication() {
        // getMenuRoot prefers the popup menu when both roots are set.
        return getMenuRoot().getApplication();
    }

    public BindingType getBindingType() {
        return _bindingType;
    }

    public INestedDataProvider getDataProvider() {
        return _dataProvider;
    }

    public void setDataProvider(INestedDataProvider dataProvider) {
        _dataProvider = dataProvider;
        // ONE_TIME controllers never register, so later provider events do not reach them. For any
        // other binding type, the provider must be non-null here.
        if (!getBindingType().equals(BindingType.ONE_TIME)) {
            _dataProvider.addDataListener(this);
        }
    }

    /**
     * Sets the listener that is attached to each <code>MenuItem</code> when
     * rendered
     * @param listener command listener attached to each menu item when
     * renderers create widgets
     */
    public void setCommandListener(ICommandListener listener) {
        _actionListener = listener;
    }
    public ICommandListener getCommandListener() {
        return _actionListener;
    }

    /**
     * Returns the menu renderer for this controller
     * @return the current menu renderer for this controller
     */
    public IComponentRenderer getMenuRenderer() {
        return _baseMenuRenderer;
    }

    /**
     * Sets the menu renderer for this controller
     * @param renderer the menu renderer to set for this controller
     */
    public void setMenuRenderer(IComponentRenderer renderer) {
        // Assigns a static field, so the change affects all controllers.
        _baseMenuRenderer = renderer;
    }

    /**
     * Returns the menu item renderer for this controller
     * @return the current menu item renderer for this controller
     */
    public IComponentRenderer getMenuItemRenderer() {
        return _baseMenuItemRenderer;
    }

    /**
     * Sets the menu item renderer for this controller
     * @param renderer the menu item renderer to set for this controller
     */
    public void setMenuItemRenderer(IComponentRenderer renderer) {
        _baseMenuItemRenderer = renderer;
    }

    /**
     * Returns the separator renderer for this controller
     * @return the current separator renderer for this controller
     */
    public IComponentRenderer getSeparatorRenderer() {
        return _baseSeparatorRenderer;
    }

    /**
     * Sets the separator renderer for this controller
     * @param renderer the separator renderer to set for this controller
     */
    public void setSeparatorRenderer(IComponentRenderer renderer) {
        _baseSeparatorRenderer = renderer;
    }

    /**
     * Address refresh event from a data provider
     * @param event event for a view refresh
     */
    public void refresh(NestedDataEvent event) {
        // Order matters. Mappings are cleared and old components removed before renderNodes
        // rebuilds everything, so no stale entries survive. The event itself is not used, which is
        // why handle passes null.
        checkConfiguration();
        clearMappings();
        removeExistingMenuObjects();
        renderNodes();
    }

    /**
     * An event for data added to the provider
     * @param event data added to the provider
     */
    public void dataAdded(NestedDataEvent event) {
        checkConfiguration();

        Object addedData = event.getData();

        // A null parent means the datum is added at root level.
        addMenuObjectsForData(event.getParent(), addedData);
    }

    /**
     * An event for data removed from the provider
     * @param event data removed from the provider
     */
    public void dataRemoved(NestedDataEvent event) {
        checkConfiguration();

        Object changedData = event.getData();

        // remove the components mapped to the changed data
        removeNodes(changedData);
    }

    /**
     * An event for data changed in the provider
     * @param event data changed in the provider
     */
    public void dataChanged(NestedDataEvent event) {
        checkConfiguration();

        Object changedData = event.getData();

        // refresh all nodes from changed data down
        refreshNodes(changedData);
    }

    // add a menu object at the root (menu bar or popup menu)
    protected void addRootMenuObject(Object rootData) {

        if (getMenuBar() != null) {
            // A datum rendered under a MenuBar goes through the menu renderer, which must return a
            // Menu for this cast.
            addMenuBarChild((Menu)renderMenuObject(getMenuBar(), rootData));
        }
        else {
            addPopupMenuChild(renderMenuObject(getPopupMenu(), rootData));
        }
    }

    // remove all nodes mapped to the given datum
    // here we also remove the datum from the mappings
    protected void removeNodes(Object changedData) {
        Hashtable dataMappings = getDataToMenuObjectMappings();
        if (dataMappings.containsKey(changedData)) {
            // Each mapped component is detached from its parent, the MenuBar for a top-level Menu
            // and a PopupMenu otherwise. The datum's own mappings are then dropped in both
            // directions.
            Vector nodes = (Vector)dataMappings.get(changedData);
            int nodeCount = nodes.size();

            for (int i = 0; i < nodeCount; i++) {
                Component node = (Component)nodes.elementAt(i);

                // unmap the components rendered beneath this node
                if (node instanceof Menu) {
                    unmapPopupContents(((Menu)node).getPopupMenu());
                }
                else if (node instanceof MenuItem) {
                    unmapPopupContents(((MenuItem)node).getPopupMenu());
                }

                // remove it from the parent of the node
                if (node.getParent() instanceof MenuBar) {
                    ((MenuBar)node.getParent()).removeMenu((Menu)node);
                    continue;
                }
                PopupMenu parent = (PopupMenu)node.getParent();
                if (node instanceof MenuItem) {
                    parent.removeMenuItem((MenuItem)node);
                }
                else if (node instanceof HorizontalSeparator) {
                    parent.removeHorizontalSeparator((HorizontalSeparator)node);
                }
                else if (node instanceof CheckBoxMenuItem) {
                    parent.removeCheckBoxMenuItem((CheckBoxMenuItem)node);
                }
            }
            removeMappings(changedData);
        }
    }

    // render the nodes of this controller recursively
    protected void renderNodes() {
        INestedDataProvider dataProvider = getDataProvider();
        // Roots are appended in provider order. Index 0 ends up first.
        int rootCount = getDataProvider().getRootCount();

        for (int nRootIndex = 0; nRootIndex < rootCount; nRootIndex++) {
            Object rootData = dataProvider.getRoot(nRootIndex);

            if (getMenuBar() != null) {
                addMenuBarChild((Menu)renderMenuObject(getMenuBar(), rootData));
            }
            else {
                addPopupMenuChild(renderMenuObject(getPopupMenu(), rootData));
            }                    
        }
    }

    protected void addMenuObjectChild(PopupMenu popupMenu, Component menuObject)
    {
        // Components of any other type are silently not added.
        if (menuObject instanceof MenuItem) {
            popupMenu.addMenuItem((MenuItem)menuObject);
        }
        else if (menuObject instanceof CheckBoxMenuItem) {
            popupMenu.addCheckBoxMenuItem((CheckBoxMenuItem)menuObject);
        }
        else if (menuObject instanceof HorizontalSeparator) {
            popupMenu.addHorizontalSeparator((HorizontalSeparator)menuObject);
        }
    }

    protected void addMenuBarChild(Menu menu) {
        getMenuBar().addMenu(menu);
    }

    protected void addPopupMenuChild(Component component) {
        addMenuObjectChild(getPopupMenu(), component);
    }

    private Component getMenuRoot() {
        // When both roots are set, the popup menu wins. The menu bar is returned only when no
        // popup menu is set.
        if (getPopupMenu() == null) {
            return getMenuBar();
        }
        else {
            return getPopupMenu();
        }
    }

    private void setMenuRoot(Component menuRoot) {
        // Only the root matching the component's type is replaced. Any other type throws
        // IllegalArgumentException.
        if (menuRoot instanceof MenuBar)
            setMenuBar((MenuBar)menuRoot);
        else if (menuRoot instanceof PopupMenu)
            setPopupMenu((PopupMenu)menuRoot);
        else
            throw new IllegalArgumentException(
                "MenuController can only control the following: MenuBar, PopupMenu");
    }

    protected Component renderMenuObject(Component parentComponent, Object nodeData) {
        // -1 is passed to the context as the index. Renderers see it through getIndex; it is not a
        // position in the data.
        return renderMenuObject(parentComponent, nodeData, -1);
    }

    protected Component renderMenuObject(Component parentComponent, Object nodeData, int index) { 
        // The child count is taken from the provider before the component exists. A positive count
        // triggers the recursion below.
        int nChildCount = getDataProvider().getChildCount(nodeData);

        Object value = null;
        IValueProvider valueProvider = getValueProvider();
        // Exceptions from the value provider are swallowed, and value stays null.
        try {
        	value = valueProvider.getValue(nodeData);
        } catch (Exception e) {
        }

        Component menuObject;

        // get the context
        MenuControllerContext context = new MenuControllerContext(parentComponent, nodeData, value);
        // The parent's datum is looked up through the reverse map. For top-level nodes the parent
        // is the MenuBar or PopupMenu root, which is never mapped, so parent data is null.
        context.setParentData(getMenuObjectToDataMappings().get(parentComponent));
        context.setMenuRoot(getMenuRoot());
        context.setIndex(index);
        
        // Directly under a MenuBar, the menu renderer is always used, whatever the value.
        // Elsewhere a value equal to SEPARATOR_VALUE (exact, case-sensitive) selects the separator
        // renderer, and any other value selects the menu item renderer.
        if (parentComponent instanceof MenuBar) {
            // this is top level, so use the base MenuRenderer.
            menuObject = _baseMenuRenderer.createComponent(context);
        }
        else {
            // we're encountering a MI or a separator
            if (SEPARATOR_VALUE.equals(value)) {
                menuObject = _baseSeparatorRenderer.createComponent(context);
            }
            else {
                menuObject = _baseMenuItemRenderer.createComponent(context);
            }
        }
        // The mapping is added before the children are rendered, so the line looking up parent
        // data above can resolve this component's datum for each child.
        addMappings(nodeData, menuObject);

        // Only MenuItem components receive the command listener here. A Menu is formatted without
        // one.
        if (menuObject instanceof Menu) {
            getMenuRenderer().formatComponent(menuObject, context);
        }
        else if (menuObject instanceof MenuItem) {
            // render the menuItem
            getMenuItemRenderer().formatComponent(menuObject, context);

            // attach listener if not null
            MenuItem mi = (MenuItem)menuObject;
            if (_actionListener != null) {
                mi.addCommandListener(_actionListener);
            }
        }

        // now that the component has been rendered, we need to render
        // every node beneath this one
        if (nChildCount > 0) {
            // create a popup menu to hold these items
            PopupMenu popupMenu = null;
            // An existing popup is reused, otherwise one is created. A component that is neither
            // Menu nor MenuItem, such as a separator, gets none, so its child data is not
            // rendered.
            if (menuObject instanceof Menu) {
                Menu m = (Menu)menuObject;
                popupMenu = m.getPopupMenu();
                if (popupMenu == null) {
                    popupMenu = new PopupMenu();
                    m.setPopupMenu(popupMenu);
                }
            }
            else if (menuObject instanceof MenuItem) {
                MenuItem mi = (MenuItem)menuObject;
                popupMenu = mi.getPopupMenu();
                if (popupMenu == null) {
                    popupMenu = new PopupMenu();
                    mi.setPopupMenu(popupMenu);
                }
            }

            if (popupMenu != null) {
                // Each child is rendered with this component as its parent and appended in
                // provider order.
                for (int nChildIndex = 0; nChildIndex < nChildCount; nChildIndex++) {
                    // recursively render the child data
                    Component menuChild = renderMenuObject(menuObject,
                        getDataProvider().getChild(nodeData, nChildIndex));

                    // now add the child 
                    addMenuObjectChild(popupMenu, menuChild);
                }
            }
        }
        return menuObject;
    }

    // remove all menus/menuItems from this controller
    protected void removeExistingMenuObjects() {
        // Only top-level components are removed. Nested popups go away with their owning Menu or
        // MenuItem.
        if (getMenuBar() != null) {
            getMenuBar().removeAllMenus();
            getMenuBar().removeAllVerticalSeparators();
        }
        else {
            getPopupMenu().removeAllMenuItems();
            getPopupMenu().removeAllCheckBoxMenuItems();
            getPopupMenu().removeAllHorizontalSeparators();
        }
    }

    private void unmapComponent(Component component) {
        if (component != null) {
            // Removes the component in both directions. A datum whose Vector becomes empty is
            // dropped, so containsKey keeps meaning "has at least one component".
            Object dataObj = _menuObjectToDataMappings.remove(component);
            if (dataObj != null) {
                Vector components = (Vector)_dataToMenuObjectMappings.get(dataObj);
                if (components != null && components.contains(component)) {
                    components.remove(component);
                    if (components.size() < 1)
                        _dataToMenuObjectMappings.remove(dataObj);
                }
            }
        }
    }

    private void unmapComponents(Component[] components) {
        if (components != null) {
            for (int i = 0; i < components.length; i++) {
                unmapComponent(components[i]);
            }
        }
    }

    /**
     * Depth-first: the contents of each item's popup are unmapped before the items themselves.
     * This only touches the mappings, not the component tree.
     */
    private void unmapMenuItems(MenuItem[] menuItems) {
        if (menuItems != null) {
            for (int i = 0; i < menuItems.length; i++) {
                PopupMenu menu = menuItems[i].getPopupMenu();
                if (menu != null) {
                    unmapComponents(menu.getCheckBoxMenuItems());
                    unmapComponents(menu.getHorizontalSeparators());
                    unmapMenuItems(menu.getMenuItems());

                }
            }
            unmapComponents(menuItems);
        }
    }

    private void unmapPopupContents(PopupMenu menu) {
        if (menu != null) {
            unmapComponents(menu.getCheckBoxMenuItems());
            unmapComponents(menu.getHorizontalSeparators());
            unmapMenuItems(menu.getMenuItems());
        }
    }

    // refresh the nodes beneath this data, but do not use a stateful approach
    protected void refreshNodes(Object changedData) {
        // Refreshing keeps each existing component for the datum. It re-formats it with the new
        // value and rebuilds only the children below it.
        Hashtable dataMappings = getDataToMenuObjectMappings();
        if (dataMappings.containsKey(changedData)) {
            Vector nodes = (Vector)dataMappings.get(changedData);
            int nodeCount = nodes.size();

            for (int i = 0; i < nodeCount; i++) {
                Component node = (Component)nodes.elementAt(i);

                // first remove all nodes from this xfc node
                PopupMenu popupMenu = null;
                if (node instanceof Menu) {
                    Menu menu = (Menu)node;
                    popupMenu = menu.getPopupMenu();
                }
                else if (node instanceof MenuItem) {
                    MenuItem menuItem = (MenuItem)node;
                    popupMenu = menuItem.getPopupMenu();
                }

                // Checkbox items and separators are both unmapped and removed. Menu items are
                // unmapped and removed, and their own popups are unmapped recursively.
                if (popupMenu != null) {
                    // Remove all checkbox, separator components to unmap their data
                    // so the data doesn't get orphaned in the map
                    unmapComponents(popupMenu.getCheckBoxMenuItems());
                    popupMenu.removeAllCheckBoxMenuItems();
                    unmapComponents(popupMenu.getHorizontalSeparators());
                    popupMenu.removeAllHorizontalSeparators();
                    unmapMenuItems(popupMenu.getMenuItems());
                    popupMenu.removeAllMenuItems();
                }

                // next refresh the text of the xfc node
                Object value = null;
                try {
                    // Exceptions from the value provider are swallowed, and value stays null, as
                    // in renderMenuObject.
                    value = getValueProvider().getValue(changedData);
                } catch (Exception e) {
                }

                // now render the node; a node inside a submenu uses the
                // owning menu or menu item as its parent
                Component parentComponent = node.getParent();
                // Popups are never mapped, so climbing to the owning Menu or MenuItem is what lets
                // getParentData find the owner's datum. This matches the parent renderMenuObject
                // was given.
                if (parentComponent instanceof PopupMenu) {
                    Component p = parentComponent.getParent();
                    if (p instanceof MenuItem || p instanceof Menu) {
                        parentComponent = parentComponent.getParent();
                    }
                }
                MenuControllerContext context = new MenuControllerContext(parentComponent,
                    changedData, value);
                context.setParentData(getMenuObjectToDataMappings().get(parentComponent));
                context.setMenuRoot(getMenuRoot());
                // A popup is created only when the datum now has children and the component has
                // none yet.
                int nTypedNodeChildCount = getDataProvider().getChildCount(changedData);
                if (node instanceof Menu) {
                    Menu menu = (Menu)node;
                    getMenuRenderer().formatComponent(node, context);

                    // Unlike renderMenuObject, a refreshed Menu also gets the command listener.
                    if (_actionListener != null)
                        menu.addCommandListener(_actionListener);
                    // if this node has children, we must create a popup to
                    // attach them to
                    if (nTypedNodeChildCount > 0 && popupMenu == null) {
                        // create a popup menu to hold these items
                        popupMenu = new PopupMenu();
                        menu.setPopupMenu(popupMenu);
                    }

                }
                else if (node instanceof MenuItem) {
                    MenuItem menuItem = (MenuItem)node;
                    getMenuItemRenderer().formatComponent(node, context);

                    if (_actionListener != null)
                        menuItem.addCommandListener(_actionListener);

                    // if this node has children, we must create a popup to
                    // attach them to
                    if (nTypedNodeChildCount > 0 && popupMenu == null) {
                        // create a popup menu to hold these items
                        popupMenu = new PopupMenu();
                        menuItem.setPopupMenu(popupMenu);
                    }
                }

                // now that the node has been refreshed, we must re-render the
                // nodes that lie below this one
                for (int nChildIndex = 0; popupMenu != null && nChildIndex < nTypedNodeChildCount; nChildIndex++) {
                    // recursively render the child data
                    Component menuChild = renderMenuObject(node,
                        getDataProvider().getChild(changedData, nChildIndex));

                    // now add the child 
                    addMenuObjectChild(popupMenu, menuChild);
                }
            }
        }
    }

    // this is the method called to add a datum to the existing model
    protected void addMenuObjectsForData(Object parentData, Object addedData) {
        // check for root level addition
        if (parentData != null) {
            // parentData must already have components in the forward map. The new datum is
            // rendered once under each of them.
            addChildMenuObject(parentData, addedData);
        }
        else {
            addRootMenuObject(addedData);
        }
    }

    // add a child menu object under a specific parent context
    protected void addChildMenuObject(Object parentData, Object addedData) {
        // we need to get the parent node that contains the data
        Vector nodes = (Vector)getDataToMenuObjectMappings().get(parentData);
        int nodeCount = nodes.size();

        for (int i = 0; i < nodeCount; i++) {
            Component parentNode = (Component)nodes.elementAt(i);

            // get or create the popup menu of this xfc node
            PopupMenu popupMenu = null;
            if (parentNode instanceof Menu) {
                Menu menu = (Menu)parentNode;
                popupMenu = menu.getPopupMenu();
                if (popupMenu == null) {
                    popupMenu = new PopupMenu();
                    menu.setPopupMenu(popupMenu);
                }

            }
            else if (parentNode instanceof MenuItem) {
                MenuItem menuItem = (MenuItem)parentNode;
                popupMenu = menuItem.getPopupMenu();
                if (popupMenu == null) {
                    popupMenu = new PopupMenu();
                    menuItem.setPopupMenu(popupMenu);
                }
            }
            else {
                // A parent that is neither Menu nor MenuItem, such as a separator, cannot hold
                // children and is rejected.
                throw new RuntimeException("Missed condition!");
            }

            // now render the node under its parent
            Component nodeChild = renderMenuObject(parentNode, addedData);

            // The new child is appended at the end of the popup, not at its index in the data.
            if (nodeChild instanceof MenuItem)
                popupMenu.addMenuItem((MenuItem)nodeChild);
            else if (nodeChild instanceof HorizontalSeparator)
                popupMenu.addHorizontalSeparator((HorizontalSeparator)nodeChild);
            else if (nodeChild instanceof CheckBoxMenuItem)
                popupMenu.addCheckBoxMenuItem((CheckBoxMenuItem)nodeChild);
        }
    }

    // removes all item mappings of the given datum in both directions
    void removeMappings(Object data) {
        // first just get the item from the vector of items list
        if (getDataToMenuObjectMappings().containsKey(data)) {
            Vector nodes = (Vector)getDataToMenuObjectMappings().get(data);
            int size = nodes.size();

            for (int i = 0; i < size; i++) {
                // Drops the reverse entry of every component rendered from this datum.
                getMenuObjectToDataMappings().remove(nodes.elementAt(i));
            }

            // now remove the item from the data to menu items
            getDataToMenuObjectMappings().remove(data);
        }
    }

    // forces the addition of a new item to the controller mappings
    void addMappings(Object data, Component item) {
        // add the item to the vector of items for this datum
        Hashtable dataToViewMappings = getDataToMenuObjectMappings();
        // There is no duplicate check. Adding the same component twice lists it twice under the
        // datum.
        if (dataToViewMappings.containsKey(data)) {
            Vector components = (Vector)dataToViewMappings.get(data);
            components.addElement(item);
        }
        else {
            Vector components = new Vector();
            components.addElement(item);
            dataToViewMappings.put(data, components);
        }

        // Each component maps to a single datum. A second put replaces the earlier datum.
        getMenuObjectToDataMappings().put(item, data);
    }

    protected void clearMappings() {
        // clear all item to datum mappings completely
        // clear all datum to item mappings completely
        getMenuObjectToDataMappings().clear();
        getDataToMenuObjectMappings().clear();
    }

    // make sure this controller has all of it's dependencies solved
    protected void checkConfiguration() {
        // Exactly one of MenuBar or PopupMenu is enough. The data and value providers are both
        // required.
        if (getMenuBar() == null && getPopupMenu() == null)
            throw new RuntimeException("No MenuBar or PopupMenu configured on the menu controller");
        if (getDataProvider() == null)
            throw new RuntimeException("No data provider configured on the menu controller");
        if (getValueProvider() == null)
            throw new RuntimeException("No property provider configured on the menu controller");
    }

    /**
     * This method retrieves the data for a given menu object
     * @return a reference to the data for the given menu object or
     * null if there is none
     * @param menuObject MenuItem or separator that the data is being retrieved
     * from
     */
    public Object getDataForMenuObject(Component menuObject) {
        return getMenuObjectToDataMappings().get(menuObject);
    }

    /**
     * This method retrieves the xfc menu objects that are being
     * controlled by this controller and are rendered from the reference data
     * in the data model.  This may not return the indeces respective to the
     * data.
     * @return list of MenuItem that have been mapped to this data object
     * @param data data that has at least one MenuItem mapped to it
     */
    public Component[] getMenuObjectsForData(Object data) {
        Component[] array;
        // Returns a copy of the mapping Vector. An unmapped datum yields an empty array, never
        // null.
        Vector objectMappings = (Vector)getDataToMenuObjectMappings().get(data);
        if (null != objectMappings) {
            // make a new array that is a list of the mappings.
            array = new Component[objectMappings.size()];
            objectMappings.copyInto(array);
        } else { 
            array = new Component[0];
        }
        return array;
    }

    /**
     * This method updates the model data with a given view property value
     * @param menuObject MenuItem that the data is being retrieved from
     */
    protected void updateModelData(Component menuObject) {
        // For an unmapped component, the data is null, and null is passed on to setValue.
        Object modelData = getDataForMenuObject(menuObject);
        updateModelData(modelData, menuObject);
    }

    /**
     * This method updates the model data with a given view property value
     * @param data data object that is being updated
     * @param menuObject MenuItem or separator that the data is coming from
     */
    protected void updateModelData(Object data, Component menuObject) {
        Object propValue = getValueFromMenuObject(menuObject);
        getValueProvider().setValue(data, propValue);
    }

    /**
     * This method retrieves the value for the given menu object
     * @return a reference to the value for the given menu object
     * @param menuObject MenuItem or separator that the value is being retrieved
     * from
     */
    protected Object getValueFromMenuObject(Component menuObject) {
        // Menu is checked before MenuItem. Separators report SEPARATOR_VALUE, so writing back
        // keeps them separators, and other component types give null.
        String value = null;
        if (menuObject instanceof Menu) {
            value = ((Menu)menuObject).getText();
        }
        else if (menuObject instanceof MenuItem) {
            value = ((MenuItem)menuObject).getText();
        }
        else if (menuObject instanceof HorizontalSeparator) {
            value = SEPARATOR_VALUE;
        }
        return value;
    }

    /**
     * Allows a client bean to refresh the client model for a server model
     * change via a bean property change event.
     * @param cmd element containing information from the server side view
     */
    public void handle(Element cmd) {
        // only make this call from the client
        if (Utils.isRunningOnClient()) {
            // The root component is resolved from the element, replaces this controller's root,
            // and is then fully rebuilt.
            Application application =
                Application.getApplication(McoContainer.getClientSessionFromMco(this));
            setMenuRoot(application.getComponent(cmd));
            refresh(null);
        }
        else 
            throw new RuntimeException("handle method must be called from client bean.");
    }

}
