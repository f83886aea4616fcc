/*
 * Carries per-node rendering details to menu renderers: the menu controller builds one context for
 * each node it renders or refreshes, filling in the parent's datum, the menu bar or popup root,
 * and an insertion index before handing it to a renderer.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.xfc.components.MenuItem;

/**
 * A menu controller context for user renderers.
 */
public class MenuControllerContext extends ControllerContext {

    MenuItem _menu = null;
    /**
     * Stays -1 unless an index is set; the controller's two-argument render path passes -1.
     */
    int _index = -1;
    Component _menuRoot = null;
    /**
     * Null when the parent component has no mapped datum, as for top-level nodes.
     */
    Object _parentData = null;

    void setParentData(Object parentData) {
        _parentData = parentData;
    }

    void setMenu(MenuItem newMenu) {
        _menu = newMenu;
    }

    void setMenuRoot(Component menuRoot) {
        _menuRoot = menuRoot;
    }

    void setIndex(int newIndex) {
        _index = newIndex;
    }

	public Component getMenuRoot() {
        return _menuRoot;
    }
    
    public MenuItem getMenu() {
        return _menu;
    }

    public int getIndex() {
        return _index;
    }

    public Object getParentData() {
        return _parentData;
    }

    MenuControllerContext() {
        super();
    }

    /// NON-API

    // this shall create a new context
    MenuControllerContext(Component component, Object data, Object value) {
        // Holds the parent component, the node's datum and its value from the value provider.
        super(component, data, value);
    }

}
