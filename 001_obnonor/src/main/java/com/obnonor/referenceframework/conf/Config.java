/*
 * Holds the framework's application settings, filled by init from an XML configuration document
 * and then read through getters. init walks the root element's children and hands each recognized
 * tag to a setup method. Those methods parse element text or attributes into fields, replace the
 * menu, command bar and status panel sets, collect globals, shortcuts and home pages, and put page
 * definitions into the container the caller passes in. Choice-valued preferences such as page
 * style or menu location are matched case-insensitively, and an unknown value raises
 * ConfigSettingException. The cache section also builds a document cache by reflection, installs
 * it on the shared AppContext and sends an asynchronous request to preload cache slots.
 */
package com.obnonor.referenceframework.conf;

import com.obnonor.client.cache.DocumentCache;
import com.obnonor.client.netservice.HttpRequest;
import com.obnonor.client.netservice.RequestService;
import com.obnonor.referenceframework.conf.components.HomePage;
import com.obnonor.referenceframework.conf.components.MenuDefinition;
import com.obnonor.referenceframework.conf.components.PageDefinition;
import com.obnonor.referenceframework.conf.components.Shortcut;
import com.obnonor.referenceframework.conf.components.StatusPanelDefinition;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.referenceframework.core.page.PageDefinitionContainer;
import com.obnonor.referenceframework.core.security.RoleValidator;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;

/**
 * Configuration class which represents reference-framework configuration file
 * 
 */
public class Config
{
    /**
     * One of the ConfigProperties PAGE_STYLE constants, chosen by setPageStyle from "tabs",
     * "windows" or "sdi"; the constructor starts it at tabs.
     */
    private int _pageStyle;
    private int _menuStyle;    
    private int _commandbarLocation;
    private boolean _showCommandBarText;
    private int _menuLocation;
    private boolean _statusbarVisible;
    private boolean _dialogStatusbarVisible;
    private boolean _dialogCommandbarVisible;
    private boolean _dialogMenuVisible;
    /**
     * Starts horizontal, so a missing statusbarOrientation preference, or one with no text, keeps
     * the horizontal layout.
     */
    private int _statusbarOrientation = ConfigProperties.STATUS_BAR_ORIENTATION_HORIZONTAL;
    /**
     * Encoded by setButtonGroupSelectionPolicy as 1 for focus, 2 for select and 3 for shiftSelect;
     * the initial 1 makes focus the default.
     */
    private int _buttonGroupSelectionPolicy = 1;
    private int _menuAccessKeyBehavior = ConfigProperties.MENU_KEY_ACCESS_DEFAULT;
    /**
     * Set by a homepage element that has no role attribute; if several such elements appear, the
     * last one read wins.
     */
    private HomePage _defaultHomePage = null;
    /**
     * HomePage entries that carry a role, kept in configuration order, because getHomepage picks
     * the first one whose role validates.
     */
    private Vector _roleBasedHomePages = new Vector();
    
    // contain MCO file specs for nested menus MenuDefinitions
    private HashMap _menuDefinitions = null;
    
    // contain status panel definitions
    private HashMap _statusPanelDefinitions = null;
    
    /**
     * These sets start empty so their getters have something to return when the matching section
     * is absent; each reader replaces the whole set instead of adding to it.
     */
    private TreeSet _menuItems = new TreeSet();
    private TreeSet _commandButtons = new TreeSet();
    private TreeSet _statusPanels = new TreeSet();
    private HashSet _pages = new HashSet();
    private String _header;
    private String _footer;
    private String _sidebarmenu;
    private String _loginPage;
    private String _rootPaneId;
    /**
     * Event names stay null until an appEvents section supplies onAppInit or onAppStartup.
     */
    private String _appInitEvent = null;
    private String _appStartupEvent = null;
    private boolean _securityEnabled = false;
    /**
     * Affirmative by default; only a roleVoter value of "unanimous" in the security section
     * changes it.
     */
    private int _roleVoter = RoleValidator.ROLE_VOTER_AFFIRMATIVE;
    private String _roleValidator = null;
    private String _loginSucceededEvent = null;
    private String _loginFailedEvent = null;
    private String _logoutEvent = null;
    private String _loginUrl = null;
    private String _logoutUrl = null;    
    /**
     * Raw Element objects from the globals section, stored unparsed in document order for whoever
     * reads getGlobalsList.
     */
    private Vector _globalList = new Vector();    
    private Vector _shortcutsList = new Vector();
    /**
     * Created eagerly, unlike the message configs below, so getDataServiceConfig returns an object
     * even without a dataService section; setupDataService only adjusts its settings.
     */
    private DataServiceConfig _dataServiceConfig = new DataServiceConfig();
    /**
     * These four stay null until messageDisplayService contains the matching child, so callers of
     * their getters must handle null.
     */
    private DisplayMessageConfig _errorMessageConfig = null;
    private DisplayMessageConfig _infoMessageConfig = null;
    private DisplayMessageConfig _warningMessageConfig = null;
    private DisplayMessageConfig _progressDialogConfig = null;    
    /**
     * On by default; only a contextSupport value of "disabled" turns it off.
     */
    private boolean _contextSupportEnabled = true;
    private String _useIDsForPages = null;
    /**
     * Zero is both the default and the fallback for negative or non-numeric input, so callers see
     * a limit that is never below zero.
     */
    private int _displayRowItemLimit = 0;
    private boolean _enableInstrumentation = false;
    private boolean _enableOnChildAddListener = false;

    /**
     * Package-private and never read from XML; only setCommandBarEmbedded changes it.
     */
    boolean _commandBarEmbedded = false;

    /**
     * Fixes defaults for settings the XML may not mention: tabbed pages, popup menu, command bar
     * at top with text, menu above, and the main status bar hidden while dialogs show status bar,
     * command bar and menu.
     */
    public Config()
    {
        _rootPaneId = "rootPane";
        _pageStyle = ConfigProperties.PAGE_STYLE_TABS;
        _menuStyle = ConfigProperties.MENU_STYLE_POPUP;
        _commandbarLocation  = ConfigProperties.TOOLBAR_LOCATION_TOP;
        _menuLocation = ConfigProperties.MENU_LOCATION_ABOVE;
        _statusbarVisible = false;
        _showCommandBarText = true;    
        _dialogStatusbarVisible = true;
        _dialogCommandbarVisible = true;
        _dialogMenuVisible = true;    
    }
    

    public String getRootPaneId()
    {
        return _rootPaneId;
    }

    /**
     * Initializes framework configuration from the xml file
     * 
     * @param configDocument document that holds framework configuration
     * @param pageDefinitionContainer container that receives the page definitions
     * @exception ConfigSettingException thrown if a configuration setting is invalid
     */
    public void init( Document configDocument, 
            PageDefinitionContainer pageDefinitionContainer ) 
    throws ConfigSettingException
    {
        // A null document is not an error; every setting simply keeps its constructor or field
        // default.
        if( configDocument != null )
        {
            Element documentElement = configDocument.getRootElement();
            Vector subs = documentElement.getChildren();
            
            // Children are handled in document order. A repeated section overwrites scalar
            // settings and replaces sets, while shortcuts, globals and role home pages accumulate.
            // An exception from an invalid value stops the loop, leaving only the sections before
            // it applied.
            for( int i = 0; i < subs.size(); i++ )
            {
                Element elem = (Element) subs.get( i );
                String tagName = elem.getLocalName();

                // Matching uses the exact, case-sensitive local name, so a tag spelled any other
                // way is skipped without an error.
                if( tagName.equals( "preferences" ) )
                {
                    setUIDisplay( elem );
                }
                else if( tagName.equals("menuGroups"))
                {
                    setMainMenu( elem );
                }
                else if ( tagName.equals( "menuDefinitions"))
                {
                    setupMenuDefinitions( elem );
                }
                else if ( tagName.equals( "statusPanelDefinitions"))
                {
                    setupStatusPanelDefinitions( elem );
                }
                
                else if ( tagName.equals( "commandbar"))
                {
                    setMainCommandBar( elem );
                }
                else if( tagName.equals( "statusPanels" ) )
                {
                    setMainStatusBar( elem );
                }
                else if( tagName.equals( "globals" ) )
                {
                    setGlobals( elem );
                }
                else if( tagName.equals( "security" ) )
                {
                    setSecurity( elem );
                }
                else if( tagName.equals( "appEvents" ) )
                {
                    setAppEvents( elem );
                }
                else if( tagName.equals( "shortcutKeys" ) )
                {
                    setShortcutKeys( elem );
                }
                else if( tagName.equals( "homepageConfig" ) ) 
                {
                    setupHomePageConfig( elem );
                }
                else if( tagName.equals( "pages" ) )
                {
                    // Page definitions are stored in the caller's container, not in this object,
                    // so the container must be non-null whenever the document has a pages section.
                    setupPageDefinitions( elem, pageDefinitionContainer );
                }
                else if( tagName.equals( "xalCache" ) )
                {
                    setupCache(elem);
                }
                else if( tagName.equals( "dataService" ) )
                {
                    setupDataService(elem);
                }
                else if( tagName.equals( "messageDisplayService" ) )
                {
                    setupMessageDisplayService(elem);
                }
            }
        } 
    }


    /**
     * Routes each child of the preferences element to its setter by exact local name; unrecognized
     * children are ignored, and the first invalid value throws and ends processing of the
     * remaining preferences.
     */
    private void setUIDisplay( Element E )
    throws ConfigSettingException
    {     
        Vector vect = E.getChildren();
        
        for( int i = 0; i < vect.size(); i++ )
        {
            Element elem = (Element) vect.get( i );
            String tagName = elem.getLocalName();

            if( tagName.equals( "pageStyle" ) )
            {
                setPageStyle( elem );
            }
            else if( tagName.equals( "menuStyle" ) )
            {
                setMenuStyle( elem );
            }
            else if( tagName.equals( "xalMenu" ) )
            {
                setMenuXal( elem );
            }
            else if( tagName.equals( "commandbarLocation" ) )
            {
                setCommandbarLocation( elem );
            }
            else if( tagName.equals( "showCommandBarText" ) )
            {
                setShowCommanBarText( elem );
            }
            else if( tagName.equals( "menuLocation" ) )
            {
                setMenuLocation( elem );
            }
            else if( tagName.equals( "statusbarVisible" ) )
            {
                setStatusbarVisible( elem );
            }
            else if(tagName.equals("menuAccessKeyBehavior"))
            {
                setMenuAccessKeyBehavior(elem);
            }
            else if(tagName.equals("dialogStatusbarVisible"))
            {
                setDialogStatusbarVisible(elem);
            }
            else if(tagName.equals("dialogCommandbarVisible"))
            {
                setDialogCommandbarVisible(elem);
            }
            else if(tagName.equals("dialogMenuVisible"))
            {
                setDialogMenuVisible(elem);
            }
            else if ( tagName.equals( "statusbarOrientation" ) )
            {
                setStatusbarOrientation( elem );
            }
            else if ( tagName.equals( "buttonGroupSelectionPolicy" ) )
            {
                setButtonGroupSelectionPolicy( elem );
            }    
            else if( tagName.equals( "header" ) )
            {
                setHeader( elem );
            }
            else if( tagName.equals( "footer" ) )
            {
                setFooter( elem );
            }
            else if( tagName.equals( "contextSupport" ) )
            {
                setContextSupportEnabled( elem );
            }
            else if( tagName.equals( "useIDForPage" ) )
            {
                setUseIDsForPages(elem);
            }
            else if(tagName.equals("displayRowItemLimit"))
            {
                setDisplayRowItemLimit(elem);
            }
            else if(tagName.equals("enableInstrumentation"))
            {
                setEnableInstrumentation(elem);
            }
        }
    }
    
    
    private void setCommandbarLocation( Element E )
    throws ConfigSettingException
    {
        String loc = E.getFirstTextChild();
        
        // The text is compared case-insensitively, so "Top" or "BOTTOM" are accepted, while a
        // value such as "left" throws and leaves the previous location in place.
        if( loc.equalsIgnoreCase( "none") )
        {
            _commandbarLocation = ConfigProperties.TOOLBAR_LOCATION_NONE;
        }
        else if( loc.equalsIgnoreCase( "top" ) )
        {
            _commandbarLocation = ConfigProperties.TOOLBAR_LOCATION_TOP;
        }
        else if( loc.equalsIgnoreCase( "bottom" ) )
        {
            _commandbarLocation = ConfigProperties.TOOLBAR_LOCATION_BOTTOM;
        }
        else
            throw new ConfigSettingException( 
                    "Wrong commandbar location setting!" );
    }
    

    private void setShowCommanBarText( Element E )
    throws ConfigSettingException
    {
        // Accepts only "true" or "false" in any case; the exception message quotes the actual text
        // so a typo such as "yes" is easy to find.
        String showCommandBarText = E.getFirstTextChild();
        
        if( showCommandBarText.equalsIgnoreCase( "true" ) )
        {
            _showCommandBarText = true;
        }
        else if( showCommandBarText.equalsIgnoreCase( "false" ) )
        {
            _showCommandBarText = false;
        }
        else
            throw new ConfigSettingException( 
                "Wrong show commandbar text setting!  " +
                "Expected 'true' or 'false'." + " Actual was " + 
                showCommandBarText + "." );
    }
    
    
    private void setMenuLocation( Element E )
    throws ConfigSettingException
    {
        String loc = E.getFirstTextChild();
        
        // With the literal on the left, missing text makes equalsIgnoreCase return false for every
        // choice, so it falls through to the exception instead of failing with a null pointer.
        if( "above".equalsIgnoreCase(loc))
        {
            _menuLocation = ConfigProperties.MENU_LOCATION_ABOVE;
        }
        else if("below".equalsIgnoreCase(loc))
        {
            _menuLocation = ConfigProperties.MENU_LOCATION_BELOW;
        }
        else if("left".equalsIgnoreCase(loc))
        {
            _menuLocation = ConfigProperties.MENU_LOCATION_LEFT;
        }
        else if("right".equalsIgnoreCase(loc))
        {
            _menuLocation = ConfigProperties.MENU_LOCATION_RIGHT;
        }
        else
        {
            throw new ConfigSettingException( 
                    "Invalid menu location setting. ");
        }
    }


    private void setPageStyle( Element E )
    throws ConfigSettingException
    {
        // Maps the three accepted style names to ConfigProperties constants; for example "Windows"
        // selects PAGE_STYLE_WINDOWS, and any fourth word throws.
        String style = E.getFirstTextChild();

        if( style.equalsIgnoreCase("tabs") )
        {
            _pageStyle = ConfigProperties.PAGE_STYLE_TABS;
        }
        else if( style.equalsIgnoreCase("windows") )
        {
            _pageStyle = ConfigProperties.PAGE_STYLE_WINDOWS;
        }
        else if( style.equalsIgnoreCase("sdi") )
        {
            _pageStyle = ConfigProperties.PAGE_STYLE_SDI;
        }
        else
            throw new ConfigSettingException( 
                    "Wrong document display setting!" );
    }


    private void setMenuStyle( Element E )
    throws ConfigSettingException
    {
        // Accepts seven style names, case-insensitively: none, dropdown, popup, popdown, sidebar,
        // tree and xal. Anything else throws and keeps the popup default from the constructor.
        String style = E.getFirstTextChild();

        if( style.equalsIgnoreCase("none") )
        {
            _menuStyle = ConfigProperties.MENU_STYLE_NONE;
        }
        else if( style.equalsIgnoreCase("dropdown") )
        {
            _menuStyle = ConfigProperties.MENU_STYLE_DROPDOWN;
        }
        else if( style.equalsIgnoreCase("popup") )
        {
            _menuStyle = ConfigProperties.MENU_STYLE_POPUP;
        }
        else if( style.equalsIgnoreCase("popdown") )
        {
            _menuStyle = ConfigProperties.MENU_STYLE_POPDOWN;
        }
        else if( style.equalsIgnoreCase("sidebar") )
        {
            _menuStyle = ConfigProperties.MENU_STYLE_SIDEBAR;
        }
        else if( style.equalsIgnoreCase("tree") )
        {
            _menuStyle = ConfigProperties.MENU_STYLE_TREE;
        }
        else if( style.equalsIgnoreCase("xal") )
        {
            _menuStyle = ConfigProperties.MENU_STYLE_XAL;
        }
        else
            throw new ConfigSettingException( 
                    "Wrong menu style setting!" );
    }

    private void setMenuXal( Element E )
    {
        // Stored as raw text without validation and handed out unchanged by getSidebarmenu.
        _sidebarmenu = E.getFirstTextChild(); 
    }

    
    private void setStatusbarVisible( Element E )
    throws ConfigSettingException
    {
        // Visibility of the main status bar, strictly "true" or "false" in any case; the three
        // dialog setters below follow the same rule for their own flags.
        String vis = E.getFirstTextChild();
        
        if( vis.equalsIgnoreCase( "true" ) )
        {
            _statusbarVisible = true;
        }
        else if( vis.equalsIgnoreCase( "false" ) )
        {
            _statusbarVisible = false;
        }
        else
            throw new ConfigSettingException( 
                    "Wrong statusbar visibility setting!" );    
    }

    private void setDialogStatusbarVisible( Element E )
    throws ConfigSettingException
    {
        String vis = E.getFirstTextChild();
        
        if( vis.equalsIgnoreCase( "true" ) )
        {
            _dialogStatusbarVisible = true;
        }
        else if( vis.equalsIgnoreCase( "false" ) )
        {
            _dialogStatusbarVisible = false;
        }
        else
            throw new ConfigSettingException( 
                    "Wrong dialog statusbar visibility setting!" );    
    }


    private void setDialogCommandbarVisible( Element E )
    throws ConfigSettingException
    {
        String vis = E.getFirstTextChild();
        
        if( vis.equalsIgnoreCase( "true" ) )
        {
            _dialogCommandbarVisible = true;
        }
        else if( vis.equalsIgnoreCase( "false" ) )
        {
            _dialogCommandbarVisible = false;
        }
        else
            throw new ConfigSettingException( 
                    "Wrong dialog commandbar visibility setting!" );    
    }

    
    private void setDialogMenuVisible( Element E )
    throws ConfigSettingException
    {
        String vis = E.getFirstTextChild();
        
        if( vis.equalsIgnoreCase( "true" ) )
        {
            _dialogMenuVisible = true;
        }
        else if( vis.equalsIgnoreCase( "false" ) )
        {
            _dialogMenuVisible = false;
        }
        else
            throw new ConfigSettingException( 
                    "Wrong dialog menu visibility setting!" );    
    }
    
    
    public int getMenuAccessKeyBehavior()
    {
        return _menuAccessKeyBehavior;
    }
    
    public int getButtonGroupSelectionPolicy()
    {
    	return _buttonGroupSelectionPolicy;
    }
    
    private void setMenuAccessKeyBehavior( Element E )
    throws ConfigSettingException
    {
        // Only "default" and "WindowOS" are accepted, in any case; other text throws.
        String behavior = E.getFirstTextChild();
        
        if(behavior.equalsIgnoreCase("default"))
        {
            _menuAccessKeyBehavior = ConfigProperties.MENU_KEY_ACCESS_DEFAULT;
        }
        else if(behavior.equalsIgnoreCase("WindowOS"))
        {
            _menuAccessKeyBehavior = ConfigProperties.MENU_KEY_ACCESS_WINDOWS_OS;
        }
        else
        {
            throw new ConfigSettingException(
                "Wrong Window Style Menu Access setting!");    
        }
    }    
    
    /**
     * Sets layout orientation style for the statusbar
     * 
     * @param E the &lt;statusbarOrientation&gt; element
     * @throws ConfigSettingException thrown if not &lt;vertical&gt;
     *  or &lt;horizontal&gt;
     */
    private void setStatusbarOrientation( Element E )
    throws ConfigSettingException
    {
        String orientation = E.getFirstTextChild();
        
        // Missing text leaves the current orientation unchanged without an error; only non-null
        // text that is neither value throws.
        if ( orientation != null )
        {
            if ( orientation.equalsIgnoreCase( "vertical" ) )
            {
                _statusbarOrientation = ConfigProperties.STATUS_BAR_ORIENTATION_VERTICAL;
                return;
            }
    
            if ( orientation.equalsIgnoreCase( "horizontal" ) )
            {
                _statusbarOrientation = ConfigProperties.STATUS_BAR_ORIENTATION_HORIZONTAL;
                return;
            }
            
            throw new ConfigSettingException( 
                    "Wrong statusbar orientation setting!" );
        }
    }
    

    /**
     * Sets button group selection policy for the application - by default
     * a button is selected by focus.
     * 
     * @param E the &lt;buttonGroupSelectionPolicy&gt; element
     * @throws ConfigSettingException thrown if not &lt;focus&gt;,
     *  &lt;select&gt; or &lt;shiftSelect&gt;
     */
    private void setButtonGroupSelectionPolicy( Element E )
    throws ConfigSettingException
    {
        String policy = E.getFirstTextChild();
        
        // As with orientation, missing text keeps the current policy, while unknown text throws;
        // for example "Select" stores 2.
        if ( policy != null )
        {
            if ( policy.equalsIgnoreCase( "focus" ) )
            {
                _buttonGroupSelectionPolicy = 1;
                return;
            }
    
            if ( policy.equalsIgnoreCase( "select" ) )
            {
                _buttonGroupSelectionPolicy = 2;
                return;
            }        
    
            if ( policy.equalsIgnoreCase( "shiftSelect" ) )
            {
                _buttonGroupSelectionPolicy = 3;
                return;
            }
            
            throw new ConfigSettingException( 
                    "Wrong button group selection policy setting!" );
        }
    }
    
    
    
    private void setLoginPage( Element E )
    {
        _loginPage = E.getFirstTextChild();
    }
    

    private void setHeader( Element E )
    {
        _header = E.getFirstTextChild();
    }
    
    private void setFooter( Element E )
    {
        _footer = E.getFirstTextChild();
    }
    


    private void setMainMenu( Element E ) 
    {
        // Replaces the whole main menu set, so a second menuGroups section discards the items of
        // the first.
        _menuItems = ConfigUtils.readMenuItems( E, 1 );
    }

    
    /**
     * Retrieves MenuDefinition for this id if it exists
     * 
     * @param id to retreive MenuDefinition for
     * @return MenuDefinition for this id or null if it does not exist 
     */
    public MenuDefinition getMenuDefintion(String id)
    {
        // Returns null both when no menuDefinitions section was read and when the id is not among
        // the defined names.
        MenuDefinition result= null;
        if(_menuDefinitions != null)
        {
            result = (MenuDefinition)_menuDefinitions.get(id);     
        }
        return result;
    }
    
    
    /**
     * Setup MenuDefinition items by reading from the configuration file and
     * adding them to a map. 
     * 
     * @param pParentElement parent element which is assumed to be the
     *  definition parent that holds&lt;menu&gt; elements
     */
    private void setupMenuDefinitions(Element pParentElement)
    {
        Vector v = pParentElement.getChildren();
        
        // A fresh map is built on every call, so a later menuDefinitions section discards earlier
        // definitions; an empty section leaves the previous map, or null, in place.
        if(v != null && v.size() > 0)
        {
            _menuDefinitions = new HashMap();
            int size = v.size();
            Element iChild = null;
            Element iGrandChild = null;
            String name;
            MenuDefinition iMDef;
            
            for (int i = 0; i < size; i++)
            {
                iChild =  (Element)v.get(i);
                name = iChild.getAttribute("name");
                TreeSet menuItems = ConfigUtils.readMenuItems(iChild,1);
                // Children without a name attribute, or whose items cannot be read, are skipped
                // silently; a repeated name replaces the earlier definition. The menuMco and
                // menuClass attributes are optional and may be stored as null.
                if(name != null && menuItems!= null)
                {
                    iMDef= new MenuDefinition();
                    iMDef.setMenuItems(menuItems);
                    String menuMco = iChild.getAttribute("menuMco");
                    iMDef.setMenuMco(menuMco);
                    String menuClass = iChild.getAttribute("menuClass");
                    iMDef.setMenuClassName(menuClass);
                    
                    _menuDefinitions.put(name, iMDef); 
                }      
            }    
        } 
    }
    

    /**
     * Setup StatusPanelDefinition items by reading from the configuration file
     * and adding them to a map. 
     * 
     * @param pParentElement parent element which is assumed to be the
     *  definition group element that holds&lt;statusPanel&gt; elements
     */
    private void setupStatusPanelDefinitions(Element pParentElement)
    {
        Vector v = pParentElement.getChildren();
        
        // Same rules as setupMenuDefinitions: a non-empty section replaces the whole map, and a
        // child needs a name and readable panels to be stored under that name.
        if(v != null && v.size() > 0)
        {
            _statusPanelDefinitions = new HashMap();
            int size = v.size();
            Element iChild = null;
            Element iGrandChild = null;
            String name;
            StatusPanelDefinition iSPDef;
            
            for (int i = 0; i < size; i++)
            {
                iChild =  (Element)v.get(i);
                name = iChild.getAttribute("name");
                TreeSet statusPanels = ConfigUtils.readStatusPanels(iChild);    
                
                if(name != null && statusPanels!= null)
                {
                    iSPDef= new StatusPanelDefinition();
                    iSPDef.setStatusPanels(statusPanels);
                    _statusPanelDefinitions.put(name, iSPDef); 
                }      
            }    
        } 
    }    
    
    
    /**
     * Retrieves StatusPanelDefinition for this id if it exists
     * 
     * @param id to retreive StatusPanelDefinition for
     * @return StatusPanelDefinition for this id or null if it does not exist 
     */
    public StatusPanelDefinition getStatusPanelDefintion(String id)
    {
        StatusPanelDefinition result= null;
        
        // Null when no statusPanelDefinitions section was read or the id was never defined.
        if(_statusPanelDefinitions != null)
        {
            result = (StatusPanelDefinition)_statusPanelDefinitions.get(id);     
        }
        
        return result;
    }    


    private void setMainCommandBar( Element E)
    {
        // Replaces the command button set wholesale; a repeated commandbar section keeps only the
        // last one.
        _commandButtons = ConfigUtils.readCommandButtons( E );
    }


    private void setMainStatusBar( Element E)
    {
        // Like the command bar, a repeated statusPanels section replaces the earlier panel set.
        _statusPanels = ConfigUtils.readStatusPanels( E );
    }
    
    
    /**
     * Reads page definitions from the xml file and puts them into the 
     * container that is passed as a parameter
     * 
     * @param pParentElement parent element that holds &lt;page&gt; elements 
     *  which we use to find the PageDefinition items
     */
    private void setupPageDefinitions( Element pParentElement, 
            PageDefinitionContainer pageDefinitionContainer)
    {
        Vector v = pParentElement.getChildren();

        // Each child is turned into a PageDefinition by ConfigUtils.setupPage; children for which
        // it returns null are dropped, and the rest are keyed by their own id.
        for( int i = 0; i < v.size(); i++)
        {
            Element iChild = (Element) v.get( i );
            PageDefinition iDef = ConfigUtils.setupPage( iChild );
                      
            if( iDef != null )
            {
                pageDefinitionContainer.put( iDef.getId(), iDef );
            }  
        }
    }
    
    
    /**
     * Public setter that lets code override the showCommandBarText preference after init has read
     * it.
     */
    public void setShowCommandBarText( boolean showText )
    {
        _showCommandBarText = showText;
    }
    
    
    public boolean getShowCommandBarText( )
    {
        return _showCommandBarText;
    }
    
    
    public int getCommandbarLocation()
    {
        return _commandbarLocation;
    }


    public int getMenuLocation()
    {
        return _menuLocation;
    }
    
    
    public boolean isCommandBarEmbedded()
    {
        return _commandBarEmbedded;
    }

    
    public void setCommandBarEmbedded( boolean embedded )
    {
        _commandBarEmbedded = embedded;
    }

    
    public int getPageStyle()
    {
        return _pageStyle;
    }

    
    public int getMenuStyle()
    {
        return _menuStyle;
    }
    
    
    public boolean isStatusbarVisible()
    {
        return _statusbarVisible;
    }

    
    public boolean isDialogStatusbarVisible()
    {
        return _dialogStatusbarVisible;
    }
    
    
    public boolean isDialogCommandbarVisible()
    {
        return _dialogCommandbarVisible;
    }

    
    public boolean isDialogMenuVisible()
    {
        return _dialogMenuVisible;
    }

    /**
     * Returns the orientation for statusbar - 2 for vertical
     * or 1 for horizontal
     *
     * @return the orientation for statusbar 
     */
    public int getStatusbarOrientation()
    {
        return _statusbarOrientation;
    }

    
    /**
     * Returns all main menu items from the main menu tag
     * 
     * @return TreeSet which contains all main menu items from the
     *   main menu tag
     */
    public TreeSet getMenuItems()
    {
        // Returns the stored set itself, so changes a caller makes to it are seen by every later
        // reader of this config.
        return _menuItems;
    }

    
    /**
     * Returns all the pages
     * 
     * @return HashSet which contains all pages
     */
    public HashSet getPages()
    {
        return _pages;
    }
    
    
    /**
     * Returns all main status panels from main statusbar panels
     * 
     * @return TreeSet that holds list of all status panels on the application
     *   level
     */
    public TreeSet getStatusPanels()
    {
        return _statusPanels;
    }

    public TreeSet getCommandButtons()
    {
        return _commandButtons;
    }

    
    public String getFooter()
    {
        return _footer;    
    }
    
    
    public String getHeader()
    {
        return _header;
    }

    
    public String getSidebarmenu()
    {
        return _sidebarmenu;
    }

    
    public String getLoginPage()
    {
        return _loginPage;
    }
    
    
    /**
     * Reads the security section: event names, login page and URLs are stored as raw text, while
     * enabled, roleVoter and roleValidator are validated and may throw. Children with other names
     * are ignored.
     */
    private void setSecurity(Element E) throws ConfigSettingException
    {
        Vector vect = null;
        Element elem = null;
        vect = E.getChildren();

        for(int i=0; i<vect.size(); i++)
        {
             elem = (Element)vect.elementAt(i);
             String name = elem.getLocalName();

             if (name.equals("onLoginSucceeded"))
             {
                _loginSucceededEvent = elem.getFirstTextChild();
             }
             else if(name.equals("loginPage"))
             {
                // This is where the login page returned by getLoginPage is set from the XML.
                _loginPage = elem.getFirstTextChild();
             }
            else if(name.equals("onLoginFailed"))
            {
                _loginFailedEvent = elem.getFirstTextChild();
            }
            else if(name.equals("onLogout"))
            {
                 _logoutEvent = elem.getFirstTextChild();
            }
            else if(name.equals("enabled"))
            {
                setSecurityEnabled(elem);
            }
            else if(name.equals("roleVoter"))
            {
                setSecurityRoleVoter(elem);
            }
            else if(name.equals("roleValidator"))
            {
                setSecurityRoleValidator(elem);
            }
            else if(name.equals("loginUrl"))
            {
                 _loginUrl = elem.getFirstTextChild();
            }
            else if(name.equals("logoutUrl"))
            {
                 _logoutUrl = elem.getFirstTextChild();
            }
        }
    }


    private void setContextSupportEnabled( Element E )
    throws ConfigSettingException
    {
        // Accepts "enabled" or "disabled" in any case, not true and false, and reports the actual
        // text when it is neither.
        String enabled = E.getFirstTextChild();
        
        if( enabled.equalsIgnoreCase( "enabled" ) )
        {
            _contextSupportEnabled = true;
        }
        else if( enabled.equalsIgnoreCase( "disabled" ) )
        {
            _contextSupportEnabled = false;
        }
        else
            throw new ConfigSettingException( 
                "Wrong context support enabled setting!  " +
                "Expected 'enabled' or 'disabled'." + " Actual was " + 
                enabled + "." );
    }


    private void setDisplayRowItemLimit(Element E)
    {
        String val = E.getFirstTextChild();
        // Integer.parseInt throws NumberFormatException for null as well as for non-numeric text,
        // so "abc", an empty element and "-5" all end up as 0, while "25" gives 25.
        try
        {
            _displayRowItemLimit = Integer.parseInt(val);
            // A negative value falls back to 0.
            if(_displayRowItemLimit < 0)
            {
                _displayRowItemLimit = 0;
            }
        }
        catch(NumberFormatException e)
        {
            _displayRowItemLimit = 0;
        }        
    
    }
       
    public int getDisplayRowItemLimit()
    {
        return _displayRowItemLimit;
    }
    
    private void setEnableInstrumentation(Element E)
    {
        // Exact, case-sensitive match with the literal first: "true" enables it, while "TRUE",
        // other text or missing text disables it, and nothing throws.
        _enableInstrumentation = "true".equals(E.getFirstTextChild());
    }

    public boolean getEnableInstrumentation()
    {
        return _enableInstrumentation;
    }
    /**
     * Sets whether an onChildAdded listener should be added to the DOM.
     * @param enableOnChildAddListener
     */
    public void setEnableOnChildAddListener(boolean enableOnChildAddListener)
    {
        _enableOnChildAddListener = enableOnChildAddListener;
    }
    
    /**
    * Returns whether an onChildAdded listener should be added to the DOM
    * @return boolean
    */
    public boolean getEnableOnChildAddListener()
    {
        return _enableOnChildAddListener;
    }          
    
    private void setUseIDsForPages( Element E )
    throws ConfigSettingException
    {
        String useIDsStr = E.getFirstTextChild();
        
        // The text is stored as given without validation; missing text keeps any earlier value,
        // and the field stays null when the preference is absent.
        if( useIDsStr != null )
        {
            _useIDsForPages = useIDsStr;
        }
    }

    
    private void setSecurityEnabled(Element elem) throws ConfigSettingException
    {
        String enabled = elem.getFirstTextChild();
        
        // Strict "true" or "false" in any case; other text throws with the actual value in the
        // message.
        if( enabled.equalsIgnoreCase( "true" ) )
        {
            _securityEnabled = true;
        }
        else if( enabled.equalsIgnoreCase( "false" ) )
        {
            _securityEnabled = false;
        }
        else
            throw new ConfigSettingException( 
                "Wrong security enabled setting!  " +
                    "Expected 'true' or 'false'." + " Actual was " + enabled + 
                    "." ); 
    }


    private void setSecurityRoleVoter(Element elem) throws ConfigSettingException
    {
        String roleVoter = elem.getFirstTextChild();
        // Only "unanimous" and "affirmative" are accepted, case-insensitively; the exception
        // quotes the rejected value.
        if(roleVoter.equalsIgnoreCase("unanimous"))
        {
            _roleVoter = RoleValidator.ROLE_VOTER_UNANIMOUS;
        }
        else if(roleVoter.equalsIgnoreCase("affirmative"))
        {
            _roleVoter = RoleValidator.ROLE_VOTER_AFFIRMATIVE;
        }
        else
        {
            throw new ConfigSettingException("Invalid security role voter setting : "
                + roleVoter);
        }
    }    
    

    private void setSecurityRoleValidator(Element elem) throws ConfigSettingException
    {
        String roleValidator = elem.getFirstTextChild();
        // The validator name is stored as text, so it must be non-empty; a missing or empty value
        // throws instead of keeping the previous name.
        if(roleValidator != null && roleValidator.length() > 0)
        {
            _roleValidator = roleValidator;
        }
        else
        {
            throw new ConfigSettingException("Invalid security role validator setting : "
                + roleValidator);
        }
    }    


     /**
      * Stores the onAppInit and onAppStartup event names as raw text and ignores other children; a
      * repeated child overwrites the earlier name.
      */
     private void setAppEvents(Element E) throws ConfigSettingException
    {
        Vector vect = null;
        Element elem = null;
        vect = E.getChildren();

        for(int i=0; i<vect.size(); i++)
        {
             elem = (Element)vect.elementAt(i);
             String name = elem.getLocalName();

             if (name.equals("onAppInit"))
            {
                _appInitEvent = elem.getFirstTextChild();
             }
             else if(name.equals("onAppStartup"))
             {
                _appStartupEvent = elem.getFirstTextChild();
             }
        }
    }


    private void setGlobals(Element E) throws ConfigSettingException
    {
        
        Vector vect = null;
        Element elem = null;
        vect = E.getChildren();

        // Every non-null child is kept whatever its tag, through the overridable addToGlobalList,
        // so a subclass can change how globals are collected.
        for(int i=0; i<vect.size(); i++)
        {
             elem = (Element)vect.elementAt(i);

             if (elem != null)
                 addToGlobalList(elem);
        }
    }


    private void setShortcutKeys(Element E) throws ConfigSettingException
    {
        Vector vect = null;
        Element elem = null;
        vect = E.getChildren();

        for(int i=0; i<vect.size(); i++)
        {
             elem = (Element)vect.elementAt(i);
             String name = elem.getLocalName();

             // Only children named shortcut are read; the first invalid shortcut throws and stops
             // the loop, keeping those already added.
             if (name.equals("shortcut"))
             {
                 addToShortcutList(elem);
             }
        }
    }   


    /**
     * Public so shortcuts can also be added after init. The key and onCommand attributes are
     * required and role is optional, so a Shortcut may carry a null role. Duplicates are appended
     * rather than merged.
     */
    public void addToShortcutList(Element elem) throws ConfigSettingException
    {
        String shortCutKey = elem.getAttribute("key");
        String handlerName = elem.getAttribute("onCommand");
        if(shortCutKey != null && handlerName != null)
        {
            String role = elem.getAttribute("role");
            Shortcut sc = new Shortcut(shortCutKey, handlerName, role);
            _shortcutsList.addElement(sc);
        }
        else
        {
            throw new ConfigSettingException("Invalid shortcut definition : " 
               + elem.toString());
        }
    }   


    /**
     * Vector.remove drops only the first entry equal to the argument, so a shortcut added twice
     * needs two calls to disappear completely.
     */
    public void removeFromShortcutList(Shortcut shortcut)
    {
        if(_shortcutsList.contains(shortcut))
        {
            _shortcutsList.remove(shortcut);
        }
    }
    
    
    /**
     * Protected hook used by setGlobals; a subclass can override it to filter or transform global
     * elements.
     */
    protected void addToGlobalList(Element elem)
    {
		_globalList.addElement(elem);
    }


    public String getAppInitEvent()
    {
        return _appInitEvent;
    }
    
    
    public String getAppStartupEvent()
    {
        return _appStartupEvent;
    }
    

    public boolean isSecurityEnabled()
    {
        return _securityEnabled;
    }

    public boolean isContextSupportEnabled()
    {
        return _contextSupportEnabled;
    }

    
    public String getUseIDsForPages()
    {
        return _useIDsForPages;
    }

    
    public int getRoleVoter()
    {
        return _roleVoter;
    }
    
    public String getRoleValidator()
    {
        return _roleValidator;
    }
    
    public String getLoginSucceededEvent()
    {
        return _loginSucceededEvent;
    }
    
    public String getLoginFailedEvent()
    {
        return _loginFailedEvent;
    }
    
    public String getLogoutEvent()
    {
        return _logoutEvent;
    }
    
    public String getLoginUrl()
    {
        return _loginUrl;
    }
    
    public String getLogoutUrl()
    {
        return _logoutUrl;
    }
    
    public Vector getGlobalsList()
    {
        return _globalList;
    }    
    
    public Vector getShortcutsList()
    {
        return _shortcutsList;
    }    
    

    public DataServiceConfig getDataServiceConfig()
    {
        return _dataServiceConfig;
    }
    
    
    public DisplayMessageConfig getErrorMessageConfig()
    {
        return _errorMessageConfig;
    }
    
    
    public DisplayMessageConfig getInfoMessageConfig()
    {
        return _infoMessageConfig;
    }

    
    public DisplayMessageConfig getWarningMessageConfig()
    {
        return _warningMessageConfig;
    }

    
    public DisplayMessageConfig getProgressMessageConfig()
    {
        return _progressDialogConfig;
    }


    private void setupHomePageConfig(Element E) throws ConfigSettingException
    {
        Vector vect = null;
        Element elem = null;
        vect = E.getChildren();

        for(int i=0; i<vect.size(); i++)
        {
            elem = (Element)vect.elementAt(i);
            String name = elem.getLocalName();

        	// Only children named homepage are read; others are skipped, and an invalid homepage
        	// throws before the rest are read.
        	if (name.equals("homepage"))
            {
                addToHomePageList(elem);
            }
        }
    }
    
    
	protected void addToHomePageList(Element pElem) 
	    throws ConfigSettingException
    {
        // pageId is required. A role makes the entry role-based and appends it to the list;
        // without a role it becomes the default, replacing any earlier default.
        String id = pElem.getAttribute( "pageId" );
        
        if ( id != null )
        {
        	String role = 
                pElem.getAttribute( "role" );
         	HomePage page = new HomePage( id, role );

         	if ( role != null )
	        {
				_roleBasedHomePages.addElement( page );
	        } 
	        else
	        {
		         _defaultHomePage = page;
	        }
	        return;
        }
        else
        {
            throw new ConfigSettingException( 
                    "Invalid homepage definition : " + pElem.toString() );
        }
    }
    

   /**
    * Returns Home page if one is available - a Role based home page takes 
    * precedence over default home page
    * 
    * @return String homepage XAL Id or null if a homepage is not available
    */ 
    public String getHomepage()
    {
        String id = null;
        // The security manager is looked up on every call, even when security is disabled, so an
        // AppContext must exist before this is used.
        com.obnonor.referenceframework.core.security.SecurityManager mgr =
            AppContext.getAppContext().getSecurityManager();
        HomePage homePage = _defaultHomePage;
        
        // Example: with security enabled and role pages A for "admin" and B for "user", a session
        // that validates only "user" fails on A, matches B and returns B's page id. If no role
        // matches, or security is off, the default's id is returned, or null without a default.
        if (isSecurityEnabled())
        {
            String role = null;
            HomePage rolePage = null;
    
            for(int i=0; i < _roleBasedHomePages.size(); i++)
            {
                rolePage = (HomePage)_roleBasedHomePages.elementAt(i);
                if(rolePage != null && 
                        mgr.validateRole(rolePage.getRole()))
                {
                    homePage =  rolePage;
                    break;
                }
            }
        }
        
        if ( homePage != null )
        {
        	id = homePage.getPageId();
        }
        
        return id;
    }
    

    private void setupCache(Element E)
    {
        // getCacheSize yields 10 when the attribute is absent or unparsable, otherwise the parsed
        // number; a configured "-1" is the one value that skips cache creation and logs an error
        // here.
        int cacheSize = getCacheSize(E);
        if(cacheSize == -1)
        {
            LogFactory.getLog("ReferenceFramework").log(Log.EXCEPTION,
                            "Invalide Cache Size Configuration. " + E);
        }
        else   
        {
            DocumentCache cache = createDocumentCache(cacheSize);
            if(cache != null)
            {
                // Only the first cache is installed on the AppContext; a second xalCache section,
                // or a cache already set elsewhere, is logged and its preload slots are never set
                // up.
                if(AppContext.getAppContext().getDocumentCache() == null)
                {
                    AppContext.getAppContext().setDocumentCache( cache );

                    Vector cacheSlotPreloads = setupCachePreloads( cache, E );

                    // A server request is made only if at least one cacheSlot was accepted by the
                    // cache, so an xalCache element without accepted slots causes no network
                    // traffic.
                    if( cacheSlotPreloads.size() > 0 )
                    {
                        retrievePreloads( cacheSlotPreloads );
                    }
                }
                else
                {
                    LogFactory.getLog( "ReferenceFramework" ).log( 
                        Log.EXCEPTION, "Invalid Configuration. " +
                            "Attempting to configure second DocumentCache in " +
                            "obnonor-reference-framework.xml.fs" );
                }
            }
        }
    }


    private int getCacheSize(Element E)
    {
        // Example: no cacheSize attribute gives 10, "25" gives 25, and "abc" makes Integer.valueOf
        // throw, which is logged at INFO level while 10 is kept.
        int result = 10; // default
       
        String sizeStr = E.getAttribute("cacheSize");
        
        if(sizeStr != null)
        {
            try
            {
                result = Integer.valueOf(sizeStr);
            }
            catch(Exception e)
            {
                LogFactory.getLog("ReferenceFramework").log(Log.INFO,
                 "Invalide cache size configuration.  Defaulting the size to 10.", e);
            }
        }
        
        return result;
    }


    private void setupDataService(Element E)
    throws ConfigSettingException
    {
        Vector vect = null;
        Element elem = null;
        vect = E.getChildren();

        for(int i=0; i<vect.size(); i++)
        {
            elem = (Element)vect.elementAt(i);
            String name = elem.getLocalName();

        	// Encoding text is passed through as given; the two encode flags are strict booleans
        	// that default to true when their element has no text.
        	if (name.equals( "encoding" ))
            {
                String encoding = elem.getFirstTextChild();            
                _dataServiceConfig.setEncodingString( encoding );
            }
        	else if ( name.equals( "encodeRequest" ))
            {
                boolean encodeReqeust = 
                    getBooleanValue( elem, "encodeRequest", 
                            true );  
                _dataServiceConfig.setEncodeRequest( encodeReqeust );
            }
        	else if ( name.equals( "encodeResponse" ))
            {
                boolean encodeResponse = 
                    getBooleanValue( elem, "encodeResponse", 
                            true );  
                _dataServiceConfig.setEncodeResponse( encodeResponse );
            }
        }
    }
    
    
    private void setupMessageDisplayService(Element E)
    throws ConfigSettingException
    {
        Vector vect = null;
        Element elem = null;
        vect = E.getChildren();

        for(int i=0; i<vect.size(); i++)
        {
            elem = (Element)vect.elementAt(i);
            String name = elem.getLocalName();

        	// Each matching child builds a new DisplayMessageConfig from its element, so a
        	// repeated tag replaces the earlier configuration of that kind.
        	if (name.equals( "errorMessage" ))
            {
            	_errorMessageConfig = new DisplayMessageConfig( elem );
            }
        	else if ( name.equals( "infoMessage" ))
            {
                _infoMessageConfig = new DisplayMessageConfig( elem );
            }
        	else if ( name.equals( "warningMessage" ))
            {
                _warningMessageConfig = new DisplayMessageConfig( elem );
            }
        	else if ( name.equals( "progressDialog" ))
            {
                _progressDialogConfig = new DisplayMessageConfig( elem );
            }
        }
    }
    

    /**
     * Parses the element's text as a boolean, case-insensitively. Missing text returns pDefault,
     * and any other text throws; pTagName appears only in the exception message.
     */
    private boolean getBooleanValue( Element pElement, String pTagName,
    	 boolean pDefault ) 
    throws ConfigSettingException
    {
        String val =  pElement.getFirstTextChild();
        boolean result = pDefault;
        
        if( val != null)
        {
            if( "true".equalsIgnoreCase( val)) {
                result = true;
            }
            else if( "false".equalsIgnoreCase( val)) 
            {
                result = false;
            }
            else
            {
                throw new ConfigSettingException( "Failed to set " + 
                	pTagName + ".  Expected Boolean value.  Actual was " + 
                	val );
            }
        }
        
        return result;
    } 


    /**
     * Registers each cacheSlot child with the cache and returns the paths the cache accepted, in
     * document order; children with other tags, no path, or a false result from
     * setupPreloadCacheSlot are left out.
     */
    private Vector setupCachePreloads( DocumentCache pCache, Element pElement)
    {
        Vector preloads = new Vector();
        Vector children = pElement.getChildren();
        
        if( children.size() > 0 )
        {
            String tagName = null;
            String path = null;
            Element child = null;
            
            for( int i = 0; i < children.size(); i++ ) 
            {
                child = (Element)children.get( i );
                tagName = child.getLocalName();
                
                if( "cacheSlot".equals( tagName ))
                {
                    // keepInCache defaults to false, and an invalid value is only logged, so a bad
                    // attribute never stops cache setup.
                    boolean keepInCache = 
                    	getBooleanAttribute( child, "keepInCache", 
                    			false );                    
                    path = child.getAttribute( "path" );
                    
                    if( path != null && pCache.setupPreloadCacheSlot( path, keepInCache))
                    {
                        preloads.addElement( path );
                    }
                }
            }
        }
        
        return preloads;
    }


    /**
     * Reads a boolean attribute case-insensitively. Unlike getBooleanValue, an invalid value is
     * logged and pDefault returned instead of throwing.
     */
    private boolean getBooleanAttribute( Element pElement, String pKey,
    		boolean pDefault ) 
    {
        String val = pElement.getAttribute( pKey );
        boolean result = pDefault;
       
        if( val != null)
        {
            if( "true".equalsIgnoreCase( val)) {
                result = true;
            }
            else if( "false".equalsIgnoreCase( val)) 
            {
                result = false;
            }
            else
            {
            	LogFactory.getLog("ReferenceFramework").log(Log.EXCEPTION,
                    "Invalid value for attribute " + pKey + " on node " +
                    pElement + ".  Expected Boolean value.  Actual was " + val);
                
            }
        }
        
        return result;
    } 

	
	/**
	 * Sends the accepted preload paths to the cache service in a single asynchronous request;
	 * PreloadCacheListener handles the reply, so init does not wait for it.
	 */
	private void retrievePreloads( Vector pPreloads )
	{
		RequestService service = AppContext.getAppContext().getRequestService();				
		HttpRequest request = service.createHttpRequest( "/RfCacheService/getPreloads" );
		// Asks the server to gzip its reply, matching the compressed request body written below.
		request.addHeader( "Accept-Encoding", "gzip" );

		// If serializing the path list fails, the error is logged and no request is sent; the
		// cache stays installed, just without preloaded slots.
		try
		{
			writeGzipObjectToRequest( request, pPreloads );
			service.retrieveAsynchronously(request, new PreloadCacheListener());
		}
		catch( IOException ioe )
		{
			LogFactory.getLog( "ReferenceFramework" ).log( Log.EXCEPTION,
				"Failed to build the cache preload request.", ioe );
		}
	}

	
	/**
	 * Serializes pObj with Java object serialization through a gzip stream into memory, then
	 * stores the bytes as the request body with a Content-Encoding header so the receiver knows to
	 * decompress it. pObj must be serializable, and the whole body is held in memory.
	 */
	protected void writeGzipObjectToRequest( HttpRequest pRequest, 
			Object pObj ) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		GZIPOutputStream gos = new GZIPOutputStream( baos );
		ObjectOutputStream oos = new ObjectOutputStream( gos );
		oos.writeObject( pObj );
		gos.finish();
		oos.flush();
		gos.flush();
		pRequest.addHeader( "Content-Encoding", "gzip" );
		pRequest.setContent( baos.toByteArray() );
		
		if( baos != null )
		{
			try
			{
				baos.close();
			}
			catch( IOException ioe ){};
		}
	}


	/**
	 * Builds the cache by reflection in three steps: load the class by name, find its constructor
	 * taking one int, then call it with pCacheSize. Each step runs only if the ones before it
	 * succeeded; the first exception is kept and logged.
	 */
	protected DocumentCache createDocumentCache( int pCacheSize )
	{
		DocumentCache result = null;
		Class docCacheImpl = null;
		Constructor constructor = null;
		Object instance = null;
		// Describes the single int parameter of the wanted constructor, and cacheSize boxes the
		// value passed to it.
		Class[] args = { int.class };
		Object[] cacheSize = { new Integer(pCacheSize ) };
		Exception ex = null;
        
		try
		{
            // The cache implementation is loaded reflectively by class name.
			docCacheImpl = Class.forName( "com.obnonor.client.cache.DocumentCacheImpl" );
		}
		catch( Exception e )
		{
			ex = e;
		}

		if( ex == null )
		{
			try
			{
				constructor = docCacheImpl.getConstructor( args );
			}
			catch( Exception e )
			{
				ex = e;
			}
		}
		
		if( ex == null )
		{
			try
			{
				instance = constructor.newInstance( cacheSize );
			}
			catch( Exception e )
			{
				ex = e;
			}
		}
		
		// If the built object is not a DocumentCache, the method returns null without logging
		// anything, and setupCache then does nothing further.
		if( ex == null && instance instanceof DocumentCache )
		{
			result = (DocumentCache)instance;
		}
		
		if( ex != null )
		{
			LogFactory.getLog( "ReferenceFramework" ).log(Log.EXCEPTION, ex);
		}
		
		return result;
	}

}
