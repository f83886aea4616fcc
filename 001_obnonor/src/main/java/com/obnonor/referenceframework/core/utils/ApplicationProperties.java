package com.obnonor.referenceframework.core.utils;

/**
 * This class stores the static properties related to the application.
 */
public class ApplicationProperties {
    /**
     * This is the name of the macro to be used to remove the element by it's id.
     */
    public static final String MACRO_REMOVE_ELEMENT_BY_ID = "removeElementById";
    /**
     * This is the constant used in setting the status bar properties of a tab.
     */
    public static final String MACRO_SET_STATUS_ON_TAB = "setStatusOnTab";
    /**
     * This is the constant used in associating a XAL with a window.
     */
    public static final String MACRO_SHOW_XAL_IN_WINDOW = "showXalInWindow";
    /**
     * This is the constant used in associating a XAL with a tab.
     */
    public static final String MACRO_SHOW_XAL_IN_TAB = "showXalInTab";
    /**
     * This is the constant used in associating a XAL with a SDI page.
     */
    public static final String MACRO_SHOW_XAL_IN_SDI = "showXalInSdi";
    /**
     * This is the constant used in associating a XAL with a status bar.
     */
    public static final String MACRO_SHOW_STATUS_BAR = "showStatusBar";
    /**
     * This is the constant used in adding a child status bar to the actual Status Bar.
     */
    public static final String MACRO_ADD_STACKED_STATUS_BAR = "addStackedStatusBar";
    /**
     * This is the constant used in adding a menu.
     */
    public static final String MACRO_ADD_MENU = "addMenu";
    /**
     * This is the constant used in adding a menu .
     */
    public static final String MACRO_ADD_NORMAL_MENU = "addNormalMenu";
    /**
     * This is the constant used in adding a command bar.
     */
    public static final String MACRO_ADD_COMMAND_BAR = "addCommandBar";
    /**
     * This is the constant used in adding a header / footer zone.
     */
    public static final String MACRO_ADD_HEADER_OR_FOOTER = "addHeaderOrFooter";
    /**
     * This is the constant used in adding the side bar zone.
     */
    public static final String MACRO_ADD_SIDE_BAR = "addSideBar";
    /**
     * This is the constant used in adding the tree menu bar zone.
     */
    public static final String MACRO_ADD_TREE_MENU = "addTreeMenu";
    /**
     * This is the constant used in adding the custom xal.
     */
    public static final String MACRO_ADD_CUSTOM_XAL = "addCustomXAL";
    /**
     * This is the constant used in adding the Application.
     */
    public static final String MACRO_ADD_APPLICATION = "application";


    /**
     * This is the constant used in adding the sidebarpage to the sidebar.
     */
    public static final String MACRO_ADD_SIDEBAR_PAGE = "addSidebarPage";

    /**
     * This is the string suffix that is appended to the sidebar page id. So basically the dom element is not the same as the 
     * page id.
     */
    public static final String SIDE_BAR_PAGE_SUFFIX = "sidebarpageContainer";

    /**
     * This is the constant used for indication of different tab closing operations.
     */
    public static final int TAB_CLOSE_TYPE_CURRENT = 0; // close selected tab
    /**
     * The three TAB_CLOSE_TYPE values are distinct int codes, 0, 1 and 2, that callers pass and
     * compare by value. Renumbering any of them silently changes which tabs a caller's existing
     * code closes, so keep them unique and stable; a new close mode needs a new unused number.
     */
    public static final int TAB_CLOSE_TYPE_OHTERS = 1; // close all other tabs  
    /**
     * This is the widest mode. A value outside 0 to 2 matches none of these constants, so whatever
     * compares against them finds no mode for it.
     */
    public static final int TAB_CLOSE_TYPE_ALL = 2; // close all tabs
}
