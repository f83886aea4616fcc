/*
 * Turns XAL page documents into live UI for a client session. loadXal fetches a document, from the
 * AppContext document cache when caching is on or otherwise through the request service.
 * processXalDocElements then splits it into one root UI element and a fragment document holding
 * everything else. processUiElements and processNonUiElements handle those two halves, with
 * subclasses supplying processPage and processSubPage, which throw here. On the way the root UI
 * element may be wrapped with a side bar, adjusted by role attributes and scanned for shortcut
 * focus keys. Callers must pair pushLoadingPage with popLoadingPage so getLoadingPage sees the
 * innermost page.
 */
package com.obnonor.referenceframework.core.page;

import com.obnonor.client.ClientEvent;
import com.obnonor.client.ClientSession;
import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.client.mco.AbstractMco;
import com.obnonor.client.netservice.HttpResponse;
import com.obnonor.referenceframework.conf.Config;
import com.obnonor.referenceframework.conf.ConfigProperties;
import com.obnonor.referenceframework.conf.components.PageDefinition;
import com.obnonor.referenceframework.conf.components.PageSideBar;
import com.obnonor.referenceframework.conf.components.ShortcutManager;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.security.SecurityManager;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.xpath.XPathFactory;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

/**
 * BasePageManager - base class for controlling loading of page definitions.
 * Can be used to load XAL content into a live client session.
 */

public class BasePageManager extends AbstractMco {

	// Stack for holding current loading page
	protected Stack _currentLoadingPage = new Stack();	

	protected final String FIND_MODIFICATION_ATTR = "xxFindxxModificationxxxElement".intern();
	protected final String FIND_PAGE_ATTR = "xxFindxxPagexxxElement".intern();
	/**
	 * Separator that buildPageId places between an ancestor's id and its child's id.
	 */
	private final String _pageDelim = "/";	

//--------------------------------------------------------------------------

	public BasePageManager( )
	{
		super();
	}

//--------------------------------------------------------------------------

	public BasePageManager( ClientSession session )
	{
		super();
		// The session is stored through AbstractMco.setSession, and getPageDefinitionContainer,
		// processXalDoc and setCurrentContext read it back through getSession.
		setSession( session );
	}

//--------------------------------------------------------------------------

    public PageDefinition getPageDefinition( String id )
    {
		// Get a copy of the page definition out of the container so it can be safely be modified
		PageDefinition pageDefinition = (PageDefinition) getPageDefinitionContainer().get( id );
		// An unknown id yields null rather than an exception, because copy() is only called on a
		// definition that was found.
		return pageDefinition == null ? null : (PageDefinition) pageDefinition.copy();
    }

//--------------------------------------------------------------------------

	public PageDefinitionContainer getPageDefinitionContainer( )
	{
		// Looks up the session container registered under "pageDef"; the cast throws
		// ClassCastException if some other container type is stored under that name.
		return (PageDefinitionContainer) getSession().getContainer( "pageDef" );
	}

//--------------------------------------------------------------------------

	public void pushLoadingPage( Page page )
	{
		_currentLoadingPage.push( page );
	}

//--------------------------------------------------------------------------

	public void popLoadingPage( )
	{
		// Stack.pop throws EmptyStackException when nothing was pushed, so each pop must follow a
		// matching pushLoadingPage.
		_currentLoadingPage.pop( );
	}

//--------------------------------------------------------------------------

	public Page getLoadingPage( )
	{
		// Peeks at the top of the stack without removing it; returns null when the stack is empty
		// or its top is not a Page.
		Page currentPage = null;
		if( _currentLoadingPage.size() > 0 ) 
		{
			Object obj = _currentLoadingPage.lastElement();
			if( obj instanceof Page )
			{
				currentPage = (Page) obj;
			}
		}
		return currentPage;
	}

//--------------------------------------------------------------------------

	public Page createPageFromDefinition( PageDefinition pageDef )
	{
		return pageDef.createPage( );
	}

	/**
	 * The modal flag is passed straight to the definition, which builds the Dialog.
	 */
	public Dialog createDialogFromDefinition( PageDefinition pageDef, 
													boolean isModal )
	{
		return pageDef.createDialog( isModal );
	}

//--------------------------------------------------------------------------

	protected HashMap loadXalFile( String url ) throws Exception
	{
		// The result map has at most two keys, "rootUiElement" and "fragDoc", and either may be
		// absent, so callers must check both for null.
		return processXalDocElements( loadXal( url ) );
	
	}

//--------------------------------------------------------------------------

	protected HashMap processXalDocElements( Document doc ) throws Exception
	{

		// Only the direct children of the document root are examined; non-element children such as
		// text are skipped.
		HashMap rval = new HashMap();
		Document fragDoc = null;
		Object childAtIdx = null;
		Element xalElement = null;
		Element rootEl = null;
		Element uiRootEl = null;
		Element node = null;
		ArrayList fragEls = new ArrayList();

		rootEl = doc.getRootElement();

		if( rootEl != null )
		{
            int i=0;
			for( int ncount = rootEl.getChildCount(); i < ncount; i++ )
			{
				childAtIdx = rootEl.getChildAt( i );
				if( childAtIdx instanceof Element )
				{
					node = (Element) childAtIdx;
					// The first UI element becomes the root UI element; everything else goes into the fragment document
					if( uiRootEl == null && isUiElement( node ) )
					{
						// A rootPane wrapper is unwrapped so that its first child becomes the UI
						// root; if that child is not an Element, uiRootEl stays null and a later
						// UI element can still claim the slot.
						if( "rootPane".equals( node.getLocalName( ) ) )
						{
							childAtIdx = node.getChildAt( 0 );
							if( childAtIdx instanceof Element )
							{
								uiRootEl = (Element) childAtIdx;
							}
						}
						else
						{
							uiRootEl = node;
						}
					}
					else
					{
						// Once a root is chosen, later UI elements land here too, along with defs,
						// dialog, messageDialog, window and elements from other namespaces.
						fragEls.add( node );
					}
				}
			}
		}

		if( uiRootEl != null )
		{

			// Set up componentRoles attributes where necessary.
			//

			applyComponentRoles( uiRootEl );

			// Role attributes are already applied by this point, so callers receive a tree that is
			// hidden, disabled or masked for the current user.
			rval.put( "rootUiElement", uiRootEl );
		}

		if( fragEls.size() > 0 )
		{

			// The collected fragments are gathered under a synthetic xal root element in the UI
			// namespace, in a new document built by the parser.
			fragDoc = ParserFactory.getParser( ).createEmptyDocument( );
			xalElement = fragDoc.createElement( "xal", "http://openxal.org/ui/java" );

			int nfrags = fragEls.size( );
			for( int idx=0; idx < nfrags; idx++ )
			{
				xalElement.appendChild( (Element) fragEls.get( idx ) );
			}

			// Carries over the source document's unique-id setting so the fragment follows the
			// same id rule.
			fragDoc.setEnforceUniqueIds( doc.getEnforceUniqueIds( ) );
			fragDoc.setRootElement( xalElement );
			rval.put( "fragDoc", fragDoc );
		}

		return rval;

	}

//--------------------------------------------------------------------------

	protected Document loadXal( String url ) throws Exception
	{

		// Read once, so the cache lookup and the later put both use this same value.
		boolean cachingEnabled = AppContext.getAppContext( ).isCachingEnabled( );

		Document doc = null;
		if( cachingEnabled )
		{
			// Check the document cache first
			doc = AppContext.getAppContext( ).getDocumentCache( ).getDocument( url );
		}

		// Reached on a cache miss or whenever caching is off.
		if( doc == null )
		{
			// Get XAL document from server
			HttpResponse response = AppContext.getAppContext( ).getRequestService( ).retrieve( url );
			// The response body is decoded as UTF-8; the finally block closes the reader even when
			// parsing throws, and the exception still reaches the caller.
			InputStreamReader reader = new InputStreamReader( response.getInputStream( ), "UTF8" );
			try
			{
				doc = ParserFactory.getParser( ).parseXml( reader, false );
			}
			finally
			{
				reader.close( );
			}

			// If document is non-null, put it into the cache
			if( cachingEnabled && doc != null )
			{
				// Only a non-null parse result is cached, and later calls for the same url then
				// return that cached Document.
				AppContext.getAppContext( ).getDocumentCache( ).putDocument( url, doc );
			}
		}

		return doc;

	}

//--------------------------------------------------------------------------

	protected Document parseDocument( String xal )
	{
		// Parse errors are printed and swallowed, so callers receive null instead of an exception.
		Document xalDoc = null;

		try
		{
			xalDoc = ParserFactory.getParser( ).parseXml( xal );
		}
		catch( Exception ex )
		{
			ex.printStackTrace( );
		}

		return xalDoc;
	}

//--------------------------------------------------------------------------

	protected Element processPage( int pageType, String pageId, Page parentPage, Element rootUiElement ) throws Exception
	{
		// The base version always throws, so processUiElements fails unless a subclass overrides
		// this.
		throw new Exception( "processPage() must be overridden" );
	}
	
//--------------------------------------------------------------------------	

	protected Element processSubPage( int pageType, String pageId, Page parentPage, Element rootUiElement ) throws Exception
	{
		// processSubPageUiElements reaches this, so sub-page loading fails unless a subclass
		// overrides it.
		throw new Exception( "processPage() must be overridden" );
	}

//--------------------------------------------------------------------------

	protected boolean processXalDoc( Document doc ) throws Exception
	{

		try
		{
			// Hands the document to the session's XML processing; any failure is rethrown
			// unchanged, so this either returns true or throws.
			getSession( ).processXml( doc );
			return true;
		}
		catch( Exception ex )
		{
			throw ex;
		}

	}

//--------------------------------------------------------------------------
	protected boolean isUiElement( Element el )
	{
		// True only for elements whose namespace matches the XAL UI namespace ignoring case and
		// whose local name is not defs, dialog, messageDialog or window; for example, a borderPane
		// in that namespace is UI and a dialog is not.
		boolean isUiElement = false;

		String namespaceStr = el.getNamespaceUri( );
		if( namespaceStr != null && namespaceStr.equalsIgnoreCase( "http://openxal.org/ui/java" ) )
		{
			String localName = el.getLocalName( );
			if( !localName.equalsIgnoreCase("defs") && !localName.equalsIgnoreCase("dialog") &&
				!localName.equalsIgnoreCase("messageDialog") &&
				!localName.equalsIgnoreCase("window" ) )
			{
				isUiElement = true;
			}			
		}

		return isUiElement;
	}

//--------------------------------------------------------------------------

	protected void doShowSideBar( Page page, PageSideBar sidebar ) throws Exception
	{
		// Swaps the page's root UI element in its parent for the wrapper built by buildSideBar;
		// nothing happens if the root is null or detached.
		Element uiRootElement = page.getUiRootElement( );
		if( uiRootElement != null )
		{
			Element parentEl = uiRootElement.getParent( );
			if( parentEl != null )
			{
				parentEl.removeChild ( uiRootElement );

				// With no side-bar XAL or an unrecognised style, buildSideBar returns the original
				// root, which is then re-appended as the parent's last child.
				Element sbUiElement = buildSideBar( uiRootElement, sidebar ); 
				if( sbUiElement != null )
				{
					parentEl.appendChild( sbUiElement );
					page.setUiRootElement( sbUiElement );
				}

				sidebar.setVisible( true ); 
			}
		}
	}

//--------------------------------------------------------------------------

	protected void doHideSideBar( Page action, PageSideBar sidebar )
	{
		// Reverses doShowSideBar by replacing the wrapper with its child 0, which both
		// buildSideBar styles fill with the page content.
		Element uiRootElement = action.getUiRootElement( );
		if( uiRootElement != null )
		{
			Element parentEl = uiRootElement.getParent( );
			if( parentEl != null )
			{
				parentEl.removeChild ( uiRootElement );

				// Removing borderPosition drops the "center" value that the borderPane style set
				// on the page content.
				Element sbUiElement = (Element) uiRootElement.getChildAt( 0 );
				if( sbUiElement != null )
				{
					sbUiElement.removeAttribute ( "borderPosition" ); 
					parentEl.appendChild( sbUiElement );
					action.setUiRootElement( sbUiElement );
				}

				sidebar.setVisible( false ); 

			}
		}
	}

//--------------------------------------------------------------------------

	protected Element buildSideBar( Element rootUiElement, PageSideBar sidebar ) throws Exception
	{
		// Starts from the unwrapped root, so the input comes back unchanged when there is no
		// side-bar XAL or the style is neither borderPane nor splitPane.
		Element sideBarEl = rootUiElement;

		String sbXalFile = sidebar.getXal( );
		if( sbXalFile != null )
		{
			// The side-bar XAL is split like a page: its non-UI fragment is sent to the session
			// first, and its root UI element becomes the bar itself.
			HashMap results = loadXalFile( sbXalFile );
			Element sbRootUIEl = (Element) results.get( "rootUiElement" );
			Document sbFragDoc = (Document) results.get( "fragDoc" );
			if( sbFragDoc != null )
			{
				processXalDoc( sbFragDoc );
			}

			// Defaults are a borderPane style, "20%" width and "west" position; each is replaced
			// only by a non-null value from the side-bar definition.
			String sidebarStyle = "borderPane";
			if( sidebar.getStyle( ) != null )
			{
				sidebarStyle = sidebar.getStyle( );
			}

			String sidebarWidth = "20%";
			if( sidebar.getWidth( ) != null )
			{
				sidebarWidth = sidebar.getWidth( );
			}

			String sidebarPosition = "west";
			if( sidebar.getPosition( ) != null )
			{
				sidebarPosition = sidebar.getPosition( );
			}

			Element sideBarContainerEl = null;

			// For borderPane, the bar receives the width and position and the page content is
			// placed at center; with the defaults the bar sits west at 20% width.
			if( sidebarStyle.equalsIgnoreCase( "borderPane" ) )
			{
				// New containers are created in the application's UI document, not in the side
				// bar's own document.
				sideBarContainerEl = AppContext.getAppContext( ).getUIDocument( ).createElement( "borderPane", "http://openxal.org/ui/java" );
				sbRootUIEl.setAttribute( "width", sidebarWidth );
				sbRootUIEl.setAttribute( "borderPosition", sidebarPosition );

				rootUiElement.setAttribute( "borderPosition", "center" );
				sideBarContainerEl.appendChild( rootUiElement );
				sideBarContainerEl.appendChild( sbRootUIEl );
			}
			else if( sidebarStyle.equalsIgnoreCase( "splitPane" ) )
			{
				sideBarContainerEl = AppContext.getAppContext( ).getUIDocument( ).createElement( "splitPane", "http://openxal.org/ui/java" );
				// The page content is appended first, because doHideSideBar recovers it as child 0.
				sideBarContainerEl.appendChild( rootUiElement );
				sideBarContainerEl.appendChild( sbRootUIEl );
			}

			// The side bar is marked visible here only when a wrapper was actually built.
			if( sideBarContainerEl != null )
			{
				sidebar.setVisible( true ); 
				sideBarEl = sideBarContainerEl;
			}
		}
		return sideBarEl;
	}

//--------------------------------------------------------------------------

	protected void hideMenu()
	{
		// Only the pop-down and pop-up menu styles have a popup to hide; other styles are left
		// alone.
		Config appConfig = AppContext.getAppContext( ).getClientConfig( );
			
		if( appConfig.getMenuStyle( ) == ConfigProperties.MENU_STYLE_POPDOWN || 
			appConfig.getMenuStyle( ) == ConfigProperties.MENU_STYLE_POPUP  )
		{					
			AppContext.getAppContext( ).getUIManager( ).hidePopupMenu( );
		}
	}

//--------------------------------------------------------------------------

	protected void setupShortcutFocusKeys( Page page, Element rootEl )
	{
		// Replaces any shortcut focus keys the page already has.
		setupShortcutFocusKeys( page, rootEl, false );
	}

//--------------------------------------------------------------------------

	protected void setupShortcutFocusKeys( Page page, Element rootEl, boolean addToExisting )
	{
		// Builds a fresh key table from every match of the shared shortcut-focus XPath that has
		// both a shortcutFocus value and an id; elements lacking either are skipped.
		Vector els = PageUtils.xpathShortcutFocus.evaluate( rootEl );
		if( els != null )
		{
			int nels = els.size( );
			// When nothing matches, the page's existing keys stay untouched, even in replace mode.
			if( nels > 0 )
			{
				String attrVal = null;
				String elId = null;
				Element node = null;
				Hashtable keyTable = new Hashtable( );

				for( int i=0; i < nels; i++ )
				{
					node = (Element) els.get( i );
					if( node != null )
					{
						attrVal = node.getAttribute( "shortcutFocus" );
						if( attrVal != null )
						{
							elId = node.getAttribute( "id" );
							if( elId != null )
							{
								ShortcutManager.processShortcutFocusKeys( attrVal, elId, keyTable );
							}
						}
					}
				}

				// putAll lets new entries overwrite existing ones with the same key; when no table
				// exists yet, the new one is installed as it is.
				if( addToExisting )
				{
					if( page.getShortcutFocusKeys( ) != null )
					{
						page.getShortcutFocusKeys( ).putAll( keyTable );
					}
					else
					{
						page.setShortcutFocusKeys( keyTable );
					}
				}
				else
				{
					page.setShortcutFocusKeys( keyTable );
				}
			}
		}

	}

//--------------------------------------------------------------------------
	protected void applyComponentRoles( Element rootEl )
	{

		// Each element matched by the component-roles XPath is either handed wholly to the
		// security manager (validate="true") or adjusted here from its role attributes.
		Vector els = PageUtils.xpathComponentRoles.evaluate( rootEl );
		if( els != null )
		{
			int nels = els.size( );
			if( nels > 0 )
			{
				boolean rolePolicyDeny;
				String roleAttr;
				Element node = null;
				SecurityManager secManager = AppContext.getAppContext( ).getSecurityManager( );

				for( int i=0; i < nels; i++ )
				{
					node = (Element) els.get( i );
					if( node != null )
					{	
						if( validateElement( node ) )
						{	
							// Pass the element on to the security manager to be validated.
							secManager.validateElement( node );
							// continue skips every role attribute below, so this loop never
							// changes a validated element.
							continue;	
						}

						// rolePolicy="deny" inverts every check below so the action fires when the
						// user does hold the role; for example, roleVisible="admin" with deny
						// hides the component from admins, and without deny hides it from everyone
						// else.
						rolePolicyDeny = isRolePolicyDeny( node );
						// Hide the component when the role check fails.
						roleAttr = node.getAttribute( "roleVisible" );
						if( roleAttr != null )
						{
							boolean userCanSee = secManager.validateRole( roleAttr );
							// Attributes are only ever set to the restrictive value here, so a
							// visible="false" already written in the XAL is never cleared.
							if( (!userCanSee && rolePolicyDeny == false) ||
							    ( userCanSee && rolePolicyDeny == true ) )
							{	
								node.setAttribute( "visible", "false" );
							}							
						}
						
						// Same rule for enabling: a failed role check, or a passed one under deny,
						// sets disabled to true.
						roleAttr = node.getAttribute( "roleEnabled" );
						if( roleAttr != null )
						{
							boolean userCanSee = secManager.validateRole( roleAttr );
							if( (!userCanSee && rolePolicyDeny == false) ||
							    ( userCanSee && rolePolicyDeny == true ) )
							{
								node.setAttribute( "disabled", "true" );
							}
						}	

						// roleReadOnly has the opposite sense: holding the role disables the
						// component, unless the policy is deny.
						roleAttr = node.getAttribute( "roleReadOnly" );					
						if( roleAttr != null )
						{
							boolean userIsReadOnly = secManager.validateRole( roleAttr );
							if( (userIsReadOnly && rolePolicyDeny == false) ||
							    ( !userIsReadOnly && rolePolicyDeny == true ) )
							{
								node.setAttribute( "disabled", "true" ); 
							}
						}

						// When the check passes (or fails under deny), a mask of "*" is added
						// unless one is already set; otherwise any mask is removed, including one
						// written in the XAL.
						roleAttr = node.getAttribute( "roleMask" );
						if( roleAttr != null )
						{
							boolean maskOverride = secManager.validateRole( roleAttr );
							if( (maskOverride && rolePolicyDeny == false) ||
							    ( !maskOverride && rolePolicyDeny == true ) )
							{
								if( node.getAttribute( "mask" ) == null )
								{
									node.setAttribute( "mask", "*" ); 
								}
							}
							else
							{ 
								node.removeAttribute( "mask" ); 
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Only the exact value "true" counts; "TRUE" or "yes" leave validation off.
	 */
	protected boolean validateElement( Element node )
	{
		boolean valCheckOn = false;
		String valAttr = node.getAttribute( "validate" );
		if( valAttr != null && valAttr.equals( "true" ) )
		{
			valCheckOn = true;
		}
		return valCheckOn;
	}

	/**
	 * Only the exact value "deny" turns on the inverted policy; any other value, or no attribute,
	 * keeps the normal sense.
	 */
	protected boolean isRolePolicyDeny( Element node )
	{
		boolean denyOn = false;
		String denyAttr = node.getAttribute( "rolePolicy" );
		if( denyAttr != null && denyAttr.equals( "deny" ) )
		{
			denyOn = true;
		}
		return denyOn;
	}

//-------------------------------------------------------------------------- 

	protected void processNonUiElements( Page page, HashMap xalDocElements ) throws Exception
	{

		// Nothing happens when the split produced no fragment document.
		Document fragDoc = (Document) xalDocElements.get( "fragDoc" );

		if( fragDoc != null )
		{
			// A listener built for this page watches the application's UI document while the
			// fragment is processed; the finally block detaches it even when processing throws.
			PageLoadStructureChangeListener listener = new PageLoadStructureChangeListener( page );
			Document currentDoc = AppContext.getAppContext( ).getUIDocument( );

			currentDoc.addStructureChangeListener( listener );
			try
			{
				processXalDoc( fragDoc );
			}
			finally
			{
				currentDoc.removeStructureChangeListener( listener );
			}
		}

	}

//--------------------------------------------------------------------------

	protected Element processPageSideBar( Page page, Element rootUiElement ) throws Exception
	{

		// Does the same side-bar wrapping as the first step of processUiElements, without the rest
		// of page processing.
		PageSideBar sidebar = page.getPageSideBar( );
		if( sidebar != null )
		{
			rootUiElement = buildSideBar( rootUiElement, sidebar );
		}

		return rootUiElement;

	}

//--------------------------------------------------------------------------

	protected void processUiElements( int pageType, String pageId, Page page, HashMap xalDocElements ) throws Exception
	{

		// Order matters: the side bar is wrapped first so processPage receives, and may replace,
		// the wrapped tree; shortcut keys and read-only state then apply to whatever processPage
		// returns.
		Element rootUiElement = (Element) xalDocElements.get( "rootUiElement" );

		// Special handling of side bars. This method will put into the
		// rootUiElement hierarchy if necessary.
		//

		PageSideBar sidebar = page.getPageSideBar( );
		if( sidebar != null )
		{
			rootUiElement = buildSideBar( rootUiElement, sidebar );
		}

		// Process the page using subclass's behavior 
		//
		rootUiElement = processPage( pageType, pageId, page, rootUiElement );

		// A null result from processPage leaves the page's root element, shortcut keys and
		// read-only state untouched.
		if( rootUiElement != null )
		{

			page.setUiRootElement( rootUiElement );
			setupShortcutFocusKeys( page, rootUiElement );

			// Page-level read-only role: a user holding it gets the whole root disabled, and
			// unlike component roles there is no deny policy here.
			String readonlyRole = page.getRoleReadOnly( );
			if( readonlyRole != null )
			{
				SecurityManager secManager = AppContext.getAppContext( ).getSecurityManager( );
				boolean userReadOnly = secManager.validateRole( readonlyRole );
				if( userReadOnly )
				{
					rootUiElement.setAttribute( "disabled", "true" );	
				}
			}

		}	

	}

//--------------------------------------------------------------------------

	protected void processSubPageUiElements( Element pageEl, Page page, HashMap xalDocElements ) throws Exception
	{

		// The sub-page type defaults to panel; under a tabPane host, a root "tab" element counts
		// as a panel and anything else as tab-pane content, while a borderPane host gives the
		// border-pane type.
		Element rootUiElement = (Element) xalDocElements.get( "rootUiElement" );

		int pageType = ConfigProperties.SUB_PAGE_PARENT_PANEL;

		if( pageEl.getLocalName( ).equals( "tabPane" ) )
		{
			// Is this a tab, or is it a panel?
			//
			if( rootUiElement.getLocalName( ).equals( "tab" ) )
			{
				pageType = ConfigProperties.SUB_PAGE_PARENT_PANEL;
			}
			else
			{
				pageType = ConfigProperties.SUB_PAGE_PARENT_TAB_PANE;
			}
		}
		else if( pageEl.getLocalName( ).equals( "borderPane" ) )
		{
			pageType = ConfigProperties.SUB_PAGE_PARENT_BORDER_PANE;
		}

		// The host element's id serves as the page id; unlike processUiElements, no side bar is
		// applied here.
		rootUiElement = processSubPage( pageType, pageEl.getAttribute( "id" ), page, rootUiElement );
		if( rootUiElement != null )
		{
			page.setUiRootElement( rootUiElement );
			setupShortcutFocusKeys( page, rootUiElement );

			String readonlyRole = page.getRoleReadOnly( );
			if( readonlyRole != null )
			{
				SecurityManager secManager = AppContext.getAppContext( ).getSecurityManager( );
				boolean userReadOnly = secManager.validateRole( readonlyRole );
				if( userReadOnly )
				{
					rootUiElement.setAttribute( "disabled", "true" );	
				}
			}
		}

	}

//--------------------------------------------------------------------------

	protected void setCurrentContext( Page page )
	{
		// The context switch is skipped when the session has no context container manager, but
		// setShortcutContext still runs.
		ContextContainerManager contextContainerManager = getSession( ).getContextContainerManager( );
		if( contextContainerManager != null )
		{
			contextContainerManager.setCurrentContext( page.getId( ) );	
		}	
			
		setShortcutContext( page );
	}

//--------------------------------------------------------------------------

	protected Element findElementWithAttribute( Document doc, String attrName )
	{
		Element curEl = null;
		// Searches below the root for elements whose attribute equals "true"; when several match,
		// the last in the result order wins and only it loses the marker attribute.
		Vector attrSearchResults = XPathFactory.createXPath( ".//[@" + attrName + "='true']" ).evaluate( doc.getRootElement( ) );
		if( attrSearchResults != null )
		{
			int nResults = attrSearchResults.size( );
			if( nResults > 0 )
			{
				// Take the last matching element.

				Object fallback = attrSearchResults.elementAt( nResults - 1 );
				if( fallback instanceof Element )
				{
					curEl = (Element) fallback;
					// Remove the attribute
					curEl.removeAttribute( attrName );
				}
			}
		}

		return curEl;
	}

//--------------------------------------------------------------------------

	protected void addName( StringBuffer strBuff, String idVal, String pageElUseIdVal )
	{
		// Appends a space-prefixed attribute to the buffer, for example ` id="home"` when
		// determineUseId returns true and ` name="home"` otherwise.
		if( !determineUseId( pageElUseIdVal ) )
		{
			strBuff.append( " name=\"" + idVal + "\"" );
		}
		else
		{
			strBuff.append( " id=\"" + idVal + "\"" );
		}
	}

//--------------------------------------------------------------------------

	protected boolean determineUseId( String pageElUseIdVal )
	{
		// Two modes with opposite defaults: with context support on, ids are used only when the
		// page value (if present), or else the global value, is "true"; with it off, ids are used
		// unless that value is "false". For example, context off with a page value of "no" gives
		// true.
		Config appConfig = AppContext.getAppContext( ).getClientConfig( );
		String globalValue = appConfig.getUseIDsForPages( );
		boolean contextConfigValue = appConfig.isContextSupportEnabled( );
		boolean rval = false;

		if( contextConfigValue )
		{
			if( pageElUseIdVal != null )
			{
				if( pageElUseIdVal.equals( "true" ) ) 
				{ 
					rval = true; 
				}
			}
			else if( globalValue != null && globalValue.equals( "true" ) )
			{
				rval = true;
			}
		}
		else
		{
			rval = true;
			if( pageElUseIdVal != null )
			{
				if( pageElUseIdVal.equals( "false" ) ) 
				{ 
					rval = false; 
				}
			}
			else if( globalValue != null && globalValue.equals( "false" ) )
			{
				rval = false;
			}
		}

		return rval;
	}

//--------------------------------------------------------------------------

	protected void addWindowAttributes( StringBuffer scratch, Hashtable winAttrs ) 
	{
		// Each pair becomes a space-prefixed attr="value" entry; Hashtable enumeration order is
		// unspecified, so the attribute order in the output can vary.
		String attrName = null;
		String attrVal = null;
		Enumeration attrKeys = winAttrs.keys( );
		while( attrKeys.hasMoreElements( ) )
		{
			attrName = (String) attrKeys.nextElement( );
			if( attrName != null )
			{
				attrVal = (String) winAttrs.get( attrName );
				if( attrVal != null )
				{
					scratch.append( " " + attrName + "=\"" + attrVal + "\"" );
				}
			}
		}

	}

//--------------------------------------------------------------------------

	protected String getPageIdFromClientEvent( ClientEvent event )
	{
		// Resolves the event's id parameter to a UI element and reads its pageId; returns null for
		// a null event, a missing id or an unknown element.
		String rVal = null;
		if( event != null )
		{
			String clientId = event.getParameter( "id" );
			if( clientId != null )
			{
				rVal = getPageIdFromElement( clientId, "pageId" );
			}
		}
		return rVal;
	}

//--------------------------------------------------------------------------

	protected String getDialogIdFromClientEvent( ClientEvent event )
	{
		// Same lookup as getPageIdFromClientEvent, but falls back to the element's dialogId
		// attribute instead.
		String rVal = null;
		if( event != null )
		{
			String clientId = event.getParameter( "id" );
			if( clientId != null )
			{
				rVal = getPageIdFromElement( clientId, "dialogId" );
			}
		}
		return rVal;
	}

//--------------------------------------------------------------------------

	protected String getPageIdFromElement( String clientId, String elIdAttrName )
	{
		String rVal = null;
			
		if( clientId != null )
		{ 
			// A contextString attribute on the element takes priority over the named id attribute.
			Element element = AppContext.getAppContext( ).getUIDocument( ).getElementById( clientId );
			if( element != null )
			{
				String val = element.getAttribute( "contextString" );
				if( val != null )
				{
					rVal = val;
				}
				else	
				{
					rVal = element.getAttribute( elIdAttrName ); 
				}
			}
		}

		return rVal;
	}

//--------------------------------------------------------------------------

	protected void setShortcutContext( Page page )
	{
		// The shortcut context is the page's full path built by buildPageId, not just its own id.
		String contextStr = buildPageId( page );	
		AppContext.getAppContext( ).getSession( ).getDisplayService( ).setShortcutContext( contextStr );

	}

//--------------------------------------------------------------------------

	private String buildPageId( Page page )
	{
		// Recurses up the parent chain, joining ids with _pageDelim; for example, a page "orders"
		// under "main" gives "main/orders".
		if( page.getParentPage( ) != null )
		{
			return buildPageId( page.getParentPage( ) ) + _pageDelim + page.getId( );
		}
		else
		{
			return page.getId( );
		}
	}

//--------------------------------------------------------------------------

}
