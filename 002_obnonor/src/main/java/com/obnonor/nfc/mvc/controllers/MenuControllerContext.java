package com.obnonor.nfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.Menu;

/**
 * MenuControllerContext - this object is passed to IComponentRenderers by the MenuController.
 * It allows renderer to access various parameters that the controller has.
 * By introducing this object, on-going support for new parameters can be easily supported by the controller,
 * whilst distinguishing what object a menu is actually describing.
 *
 */
public class MenuControllerContext extends ControllerContext {

    Menu _menu = null;
    /**
     * -1 means no index. The controller leaves this value when it renders without a requested
     * position or when it reformats on refresh.
     */
    int _index = -1;
    Component _menuRoot = null;
    /**
     * This is null for top-level entries, because the MenuBar or PopupMenu itself has no data
     * mapping.
     */
    Object _parentData = null;


    void setParentData(Object parentData){
        _parentData = parentData;
    }

    void setMenu(Menu menu) {
        _menu = menu;
    }

    void setMenuRoot(Component menuRoot) {
        _menuRoot = menuRoot;
    }

    void setIndex(int index) {
        _index = index;
    }

    public Component getMenuRoot() {
        return _menuRoot;
    }

    public Menu getMenu() {
        return _menu;
    }

    public int getIndex() {
        return _index;
    }

    public Object getParentData() {
        return _parentData;
    }
    MenuControllerContext(){}

    MenuControllerContext(Component parentComponent, Object data, Object label)
    {
        super(parentComponent, data, label);
    }

}
