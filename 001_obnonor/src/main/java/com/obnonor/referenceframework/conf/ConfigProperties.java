/*
 * Holds only compile-time constants and declares no methods or instance state. They are integer
 * codes for page, menu, toolbar, status bar and display choices, most paired with a lower-case
 * text form, plus the element names, attribute names and namespace strings used to look up
 * configuration entries. Nothing here converts between a code and its text, so any code that maps
 * a text value to a code must keep both lists in step. Every field is a static final primitive or
 * String set from a literal, so Java copies its value into each class that reads it, and after a
 * change every user must be recompiled.
 */
package com.obnonor.referenceframework.conf;

/**
 * This class provides configuration properties of this application ...
 */
@SuppressWarnings({"UnusedDeclaration"})
public class ConfigProperties {

    // Page styles are numbered 0 to 3 with no gaps. PAGE_STYLE_SUB_TAB (3) has no text form here,
    // so a lookup by text can only yield 0, 1 or 2.
    public static final int PAGE_STYLE_TABS = 0;
    // Each _TEXT value is the string form of the int declared just above it; for example, "tabs"
    // pairs with 0 and "sdi" with 2.
    public static final String PAGE_STYLE_TABS_TEXT = "tabs";

    // if the tab page shall be focusable, this flag should be set to true
    public static final boolean TAB_PAGE_FOCUSABLE = false;

    public static final int PAGE_STYLE_WINDOWS = 1;
    public static final String PAGE_STYLE_WINDOWS_TEXT = "windows";

    public static final int PAGE_STYLE_SDI = 2;
    public static final String PAGE_STYLE_SDI_TEXT = "sdi";

    // put the page under the splitpane (in windows page style) or tabpane (in tabs page style)
    public static final int PAGE_STYLE_SUB_TAB = 3;
    // Sub-page parent codes start at 1, not 0, and reuse the values 1 to 3 that the page styles
    // also use. A bare int therefore cannot show which set it came from, so keep the two in
    // separate variables.
    public static final int SUB_PAGE_PARENT_TAB_PANE = 1;
    public static final int SUB_PAGE_PARENT_PANEL = 2;
    public static final int SUB_PAGE_PARENT_BORDER_PANE = 3;


    // The following are the possible values for
    // statusbar/statuspanel/horizontal  attribute in configuration
    public static final int STATUS_BAR_ORIENTATION_HORIZONTAL = 1;
    // Orientation codes are 1 and 2 only. An int field left at its Java default of 0 matches
    // neither orientation.
    public static final int STATUS_BAR_ORIENTATION_VERTICAL = 2;

    // Menu key access codes also start at 1, and only two are declared.
    public static final int MENU_KEY_ACCESS_DEFAULT = 1;
    public static final int MENU_KEY_ACCESS_WINDOWS_OS = 2;


    // Menu styles run from 0 to 6, each with a text form. The text "none" equals
    // TOOLBAR_LOCATION_NONE_TEXT, so the text alone cannot tell which setting it came from.
    public static final int MENU_STYLE_NONE = 0;
    public static final String MENU_STYLE_NONE_TEXT = "none";

    public static final int MENU_STYLE_POPUP = 1;
    public static final String MENU_STYLE_POPUP_TEXT = "popup";

    public static final int MENU_STYLE_POPDOWN = 2;
    public static final String MENU_STYLE_POPDOWN_TEXT = "popdown";

    public static final int MENU_STYLE_DROPDOWN = 3;
    public static final String MENU_STYLE_DROPDOWN_TEXT = "dropdown";

    public static final int MENU_STYLE_SIDEBAR = 4;
    public static final String MENU_STYLE_SIDEBAR_TEXT = "sidebar";

    public static final int MENU_STYLE_TREE = 5;
    public static final String MENU_STYLE_TREE_TEXT = "tree";

    public static final int MENU_STYLE_XAL = 6;
    // The text "xal" equals CONFIG_NODE_GLOBALS_XAL and CONFIG_ATTR_PAGE_XAL; only the place where
    // it is read separates the three.
    public static final String MENU_STYLE_XAL_TEXT = "xal";

    // Toolbar locations run from 0 to 2. The matching preference key,
    // CONFIG_NODE_PREFERENCES_TOOLBAR_LOCATION, holds "commandbarLocation", so the Java name and
    // the configuration spelling differ.
    public static final int TOOLBAR_LOCATION_NONE = 0;
    public static final String TOOLBAR_LOCATION_NONE_TEXT = "none";

    public static final int TOOLBAR_LOCATION_TOP = 1;
    public static final String TOOLBAR_LOCATION_TOP_TEXT = "top";

    public static final int TOOLBAR_LOCATION_BOTTOM = 2;
    public static final String TOOLBAR_LOCATION_BOTTOM_TEXT = "bottom";


    // Menu locations run from 0 to 3 in the order above, below, left, right, and each has a text
    // form.
    public static final int MENU_LOCATION_ABOVE = 0;
    public static final String MENU_LOCATION_ABOVE_TEXT = "above";

    public static final int MENU_LOCATION_BELOW = 1;
    public static final String MENU_LOCATION_BELOW_TEXT = "below";

    public static final int MENU_LOCATION_LEFT = 2;
    public static final String MENU_LOCATION_LEFT_TEXT = "left";

    public static final int MENU_LOCATION_RIGHT = 3;
    public static final String MENU_LOCATION_RIGHT_TEXT = "right";


    // Names of entries under the preferences node. Any String.equals lookup on them is
    // case-sensitive, so "pageStyle" and "pagestyle" are different keys.
    public static final String CONFIG_NODE_PREFERENCES = "preferences";
    public static final String CONFIG_NODE_PREFERENCES_PAGE_STYLE = "pageStyle";
    public static final String CONFIG_NODE_PREFERENCES_TAB_PAGE_FOCUSABLE = "tabPageFocusable";
    public static final String CONFIG_NODE_PREFERENCES_MENU_STYLE = "menuStyle";
    // The key spelling is "xalMenu", unlike the plain "xal" used by MENU_STYLE_XAL_TEXT.
    public static final String CONFIG_NODE_PREFERENCES_MENU_XAL = "xalMenu";
    public static final String CONFIG_NODE_PREFERENCES_TOOLBAR_LOCATION = "commandbarLocation";
    public static final String CONFIG_NODE_PREFERENCES_SHOW_COMMANDBAR_TEXT = "showCommandBarText";
    public static final String CONFIG_NODE_PREFERENCES_MENU_LOCATION = "menuLocation";
    public static final String CONFIG_NODE_PREFERENCES_STATUSBAR_VISIBLE = "statusbarVisible";
    public static final String CONFIG_NODE_PREFERENCES_STATUSBAR_ORIENTATION = "statusbarOrientation";
    public static final String CONFIG_NODE_PREFERENCES_BUTTON_GROUP_SELECTION_POLICY = "buttonGroupSelectionPolicy";
    public static final String CONFIG_NODE_PREFERENCES_MENU_ACCESS_KEY_BEHAVIOR = "menuAccessKeyBehavior";
    public static final String CONFIG_NODE_PREFERENCES_DIALOG_STATUSBAR_VISIBLE = "dialogStatusbarVisible";
    public static final String CONFIG_NODE_PREFERENCES_DIALOG_COMMANDBAR_VISIBLE = "dialogCommandbarVisible";
    public static final String CONFIG_NODE_PREFERENCES_DIALOG_MENU_VISIBLE = "dialogMenuVisible";
    public static final String CONFIG_NODE_PREFERENCES_HEADER = "header";
    public static final String CONFIG_NODE_PREFERENCES_FOOTER = "footer";

    public static final String CONFIG_NODE_CONTEXT_SUPPORT = "contextSupport";
    // The key spelling is "useIDForPage", which differs from the constant's name.
    public static final String CONFIG_NODE_USE_IDS = "useIDForPage";
    public static final String CONFIG_NODE_PREFERENCES_SECURITY_CONTEXT = "securityContext";

    public static final String CONFIG_NODE_MENUBAR = "menubar";
    public static final String CONFIG_NODE_COMMANDBAR = "commandbar";
    public static final String CONFIG_NODE_STATUS_PANELS = "statusPanels";
    public static final String CONFIG_NODE_PAGES = "pages";
    public static final String CONFIG_NODE_MENU_GROUPS = "menuGroups";
    public static final String CONFIG_NODE_MENU_DEFINITIONS = "menuDefinitions";
    public static final String CONFIG_NODE_STATUS_PANEL_DEFINITIONS = "statusPanelDefinitions";
    public static final String CONFIG_NODE_GLOBALS = "globals";
    // The texts "mco" and "macro" equal RESOURCE_MCO and RESOURCE_MACRO, so both the globals nodes
    // and the security resource types share them.
    public static final String CONFIG_NODE_GLOBALS_MCO = "mco";
    public static final String CONFIG_NODE_GLOBALS_MACRO = "macro";
    public static final String CONFIG_NODE_GLOBALS_XAL = "xal";

    // Names for the cache node, its size attribute and each slot's path and keepInCache
    // attributes. This class holds no parsing or default for any of them.
    public static final String CONFIG_NODE_XAL_CACHE = "xalCache";
    public static final String CONFIG_ATTR_CACHE_SIZE = "cacheSize";
    public static final String CONFIG_NODE_CACHE_SLOT = "cacheSlot";
    public static final String CONFIG_ATTR_FILE_PATH = "path";
    public static final String CONFIG_ATTR_KEEP_IN_CACHE = "keepInCache";

    public static final String CONFIG_NODE_SECURITY = "security";
    // Child names under the security node. CONFIG_NODE_SECURITY_LOGIN_PAGE is "loginPage", which
    // is a different string from the all-lower-case CONFIG_ATTR_PAGE_LOGINPAGE.
    public static final String CONFIG_NODE_SECURITY_ENABLED = "enabled";
    public static final String CONFIG_NODE_SECURITY_LOGIN_PAGE = "loginPage";
    public static final String CONFIG_NODE_SECURITY_ON_SUCCEEDED = "onLoginSucceeded";
    public static final String CONFIG_NODE_SECURITY_ON_FAILED = "onLoginFailed";
    public static final String CONFIG_NODE_SECURITY_ON_LOGOUT = "onLogout";
    public static final String CONFIG_NODE_SECURITY_LOGIN_URL = "loginUrl";
    public static final String CONFIG_NODE_SECURITY_LOGOUT_URL = "logoutUrl";
    public static final String CONFIG_NODE_SECURITY_ROLE_VALIDATOR = "roleValidator";
    public static final String CONFIG_NODE_SECURITY_ROLE_VOTER = "roleVoter";

    // Only these two role-voter values are declared here; any other text has no matching constant.
    public static final String CONFIG_VALUE_SECURITY_UNANIMOUS = "unanimous";
    public static final String CONFIG_VALUE_SECURITY_AFFIRMATIVE = "affirmative";

    public static final String CONFIG_NODE_APP_EVENTS = "appEvents";
    public static final String CONFIG_NODE_APP_EVENTS_ON_INIT = "onAppInit";
    public static final String CONFIG_NODE_APP_EVENTS_ON_STARTUP = "onAppStartup";

    public static final String CONFIG_NODE_SHORTCUT_KEYS = "shortcutKeys";
    public static final String CONFIG_NODE_SHORTCUT = "shortcut";
    public static final String CONFIG_ATTR_KEY = "key";


    // The data service node and its encoding, request and response child names.
    public static final String CONFIG_NODE_DATA_SERVICE = "dataService";
    public static final String CONFIG_NODE_DATA_SERVICE_ENCODING = "encoding";
    public static final String CONFIG_NODE_DATA_SERVICE_ENCODE_REQUEST = "encodeRequest";
    public static final String CONFIG_NODE_DATA_SERVICE_ENCODE_RESPONSE = "encodeResponse";

    // The message display service node and its children. The text "dialog" also equals
    // DIALOG_CONTAINER_NAME.
    public static final String CONFIG_NODE_MESSAGE_DISPLAY_SERVICE = "messageDisplayService";
    public static final String CONFIG_NODE_MESSAGE_SERVICE_ERROR_MESSAGE = "errorMessage";
    public static final String CONFIG_NODE_MESSAGE_SERVICE_INFO_MESSAGE = "infoMessage";
    public static final String CONFIG_NODE_MESSAGE_SERVICE_WARNING_MESSAGE = "warningMessage";
    public static final String CONFIG_NODE_MESSAGE_SERVICE_PROGRESS_DIALOG = "progressDialog";
    public static final String CONFIG_NODE_MESSAGE_SERVICE_DIALOG = "dialog";
    public static final String CONFIG_NODE_MESSAGE_SERVICE_PANEL = "panel";
    public static final String CONFIG_NODE_MESSAGE_SERVICE_LABEL = "label";

    public static final String CONFIG_NODE_DISPLAY_ROW_ITEM_LIMIT = "displayRowItemLimit";
    public static final String CONFIG_NODE_ENABLE_INSTRUMENTATION = "enableInstrumentation";

    // Display styles run from 0 to 3 with no text forms declared. The dialog, panel and label node
    // names above are strings and are not linked to these ints by any code here.
    public static final int DISPLAY_STYLE_NONE = 0;
    public static final int DISPLAY_STYLE_DIALOG = 1;
    public static final int DISPLAY_STYLE_PANEL = 2;
    public static final int DISPLAY_STYLE_LABEL = 3;

    //config node names in page definition
    public static final String CONFIG_NODE_PAGE_CLEANS = "cleanups";
    public static final String CONFIG_NODE_PAGE_CLEANS_TAG = "tag";
    public static final String CONFIG_NODE_PAGE_SIDE_BAR = "sideBar";

    // config attributes
    public static final String CONFIG_ATTR_XMLNS = "xmlns";
    // Common attribute names shared by many configuration elements.
    public static final String CONFIG_ATTR_ID = "id";
    public static final String CONFIG_ATTR_NAME = "name";
    public static final String CONFIG_ATTR_TEXT = "text";
    public static final String CONFIG_ATTR_IMAGE = "image";
    public static final String CONFIG_ATTR_TOOLTIP = "tooltip";
    public static final String CONFIG_ATTR_HORIZONTAL_ALIGNMENT = "horizontalAlignment";
    public static final String CONFIG_ATTR_DISABLED = "disabled";
    public static final String CONFIG_ATTR_VISIBLE = "visible";
    public static final String CONFIG_ATTR_CLASSNAME = "className";

    // Names of position, size and styling attributes. Only the names are fixed here, not the value
    // formats.
    public static final String CONFIG_ATTR_X = "x";
    public static final String CONFIG_ATTR_Y = "y";
    public static final String CONFIG_ATTR_WIDTH = "width";
    public static final String CONFIG_ATTR_HEIGHT = "height";
    public static final String CONFIG_ATTR_COLOR = "color";
    public static final String CONFIG_ATTR_BACKGROUND_COLOR = "backgroundColor";
    public static final String CONFIG_ATTR_PADDING = "padding";
    public static final String CONFIG_ATTR_BORDER_COLOR = "borderColor";
    public static final String CONFIG_ATTR_BORDER_WIDTH = "borderWidth";
    public static final String CONFIG_ATTR_BORDER_STYLE = "borderStyle";

    // The text "ref" equals CONFIG_ATTR_EVENT_PAGE_REF.
    public static final String CONFIG_ATTR_REF = "ref";
    // The text "onCommand" equals CONFIG_VALUE_MENU_EVENT_BINDING.
    public static final String CONFIG_ATTR_ON_COMMAND = "onCommand";
    // The text "class" equals CONFIG_ATTR_STYLE_CLASS.
    public static final String CONFIG_ATTR_MCO_CLASS = "class";

    //config attributes for pageDef
    public static final String CONFIG_ATTR_PAGE_XAL = "xal";
    // Attribute names read from a page definition, covering its title, window, lifecycle event
    // hooks, role checks and neighbouring pages.
    public static final String CONFIG_ATTR_PAGE_TITLE = "title";
    public static final String CONFIG_ATTR_WINDOW_TYPE = "windowType";
    public static final String CONFIG_ATTR_PAGE_LOADED_EVENT = "onPageLoaded";
    public static final String CONFIG_ATTR_PAGE_CLOSED_EVENT = "onPageClosed";
    public static final String CONFIG_ATTR_PAGE_ACTIVATED_EVENT = "onPageActivated";
    public static final String CONFIG_ATTR_PAGE_DEACTIVATED_EVENT = "onPageDeactivated";
    public static final String CONFIG_ATTR_BEFORE_PAGE_CLOSED_EVENT = "onBeforePageClosed";
    public static final String CONFIG_ATTR_PAGE_WINDOW_CLASS = "windowClass";
    public static final String CONFIG_ATTR_PAGE_ROLE_OPEN = "roleOpen";
    public static final String CONFIG_ATTR_PAGE_ROLE_READ_ONLY = "roleReadOnly";
    public static final String CONFIG_ATTR_PAGE_NEXT_PAGE = "nextPage";
    public static final String CONFIG_ATTR_PAGE_PREV_PAGE = "prevPage";

    //config attributes for pageDef\menuBar
    public static final String CONFIG_ATTR_MENU_ID = "menuId";

    public static final String CONFIG_ATTR_MENU_CLASS_NAME = "menuClassName";
    public static final String CONFIG_ATTR_STATUS_PANEL_ID = "statusPanelId";
    // The spelling is all lower case, unlike the camel case of the other attribute names.
    public static final String CONFIG_ATTR_PAGE_LOGINPAGE = "loginpage";  //attr used under the securityFilter element

    public static final String CONFIG_ATTR_EVENT_PAGE_REF = "ref"; // attribute used under the securityFilter/loginPage/event ex: login, ok

    // The text "width" equals CONFIG_ATTR_WIDTH.
    public static final String CONFIG_ATTR_STATUS_PANEL_WITDH = "width";
    public static final String CONFIG_ATTR_STYLE_CLASS = "class";

    //config attributes of homePageConfig
    public static final String CONFIG_NODE_HOMEPAGE_CONFIG = "homepageConfig";
    // The homepage node and its pageId, displayStyle, messageId, panelLocation and defaultTitle
    // attributes.
    public static final String CONFIG_NODE_HOMEPAGE = "homepage";
    public static final String CONFIG_ATTR_PAGE_ID = "pageId";
    public static final String CONFIG_ATTR_DISPLAY_STYLE = "displayStyle";
    public static final String CONFIG_ATTR_MESSAGE_ID = "messageId";
    public static final String CONFIG_ATTR_PANEL_LOCATION = "panelLocation";
    public static final String CONFIG_ATTR_DIALOG_TITLE = "defaultTitle";

    // Node names for the resource manager's locale, bundle and bundle location, plus the bundle
    // name attribute.
    public static final String CONFIG_NODE_RESOURCE_MANAGER = "resourceManager";
    public static final String CONFIG_NODE_APP_LOCALE = "appLocale";
    public static final String CONFIG_NODE_APP_BUNDLE = "appResourceBundle";
    public static final String CONFIG_NODE_BUNDLE_LOCATION = "resourceBundleLocation";
    public static final String CONFIG_ATTR_RESOURCE_BUNDLE_NAME = "resourceBundleName";

    // Namespace URIs are held as plain strings, so a match must be exact, character for character.
    public static final String CONFIG_VALUE_XMLNS_JAVA = "http://openxal.org/ui/java";
    public static final String CONFIG_VALUE_XMLNS_AJAX = "http://openxal.org/ui/html";

    // Namespace URIs for the mco and macro elements, distinct from the two UI namespaces above.
    public static final String XAL_MCO_NAMESPACE = "http://openxal.org/core/mco";
    public static final String XAL_MACRO_NAMESPACE = "http://openxal.org/core/macro";

    public static final String CONFIG_VALUE_MENU_EVENT_BINDING = "onCommand";

    // Role attributes for an element's role, visibility and enabled state.
    public static final String CONFIG_ATTR_ROLE = "role";
    public static final String CONFIG_ATTR_ROLE_VISIBLE = "roleVisible";

    public static final String CONFIG_ATTR_ROLE_ENABLED = "roleEnabled";

    // The text "shortcut" equals CONFIG_NODE_SHORTCUT.
    public static final String CONFIG_ATTR_ACCESS_KEY = "accessKey";
    public static final String CONFIG_ATTR_SHORTCUT = "shortcut";
    public static final String CONFIG_ATTR_SHORTCUT_TEXT = "shortcutText";

    // constants used in security context to specify the resource types.
    public static final String RESOURCE_MCO = "mco";
    public static final String RESOURCE_MACRO = "macro";
    public static final String RESOURCE_DATASOURCE = "dataSource";

    // Only these two role names are declared as constants.
    public static final String ROLE_ADMIN = "admin";
    public static final String ROLE_USER = "user";

    // Container names for pages, dialogs and page definitions. The text "dialog" equals
    // CONFIG_NODE_MESSAGE_SERVICE_DIALOG.
    public static final String PAGE_CONTAINER_NAME = "page";
    public static final String DIALOG_CONTAINER_NAME = "dialog";
    public static final String PAGE_DEF_CONTAINER_NAME = "pageDef";

}
