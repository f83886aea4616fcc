package com.obnonor.referenceframework.core.page;

import com.obnonor.client.ClientEvent;
import com.obnonor.client.ClientSession;
import com.obnonor.client.containers.ContextContainer;
import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.referenceframework.conf.ConfigProperties;
import com.obnonor.referenceframework.conf.components.PageDefinition;
import com.obnonor.referenceframework.conf.components.PageSideBar;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.referenceframework.core.exceptions.PageException;
import com.obnonor.referenceframework.core.utils.UIHelper;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * PageManager is responsible for loading, closing, and managing pages within a
 * ReferenceFramework application. The page manager makes it possible to switch
 * between pages, to load and unload pages (or subpages), and obtain information
 * from loaded pages.
 * <br/><br/>
 * All pages in a obnonor ReferenceFramework application are defined within a
 * configuration file. The configuration file allows page developers to separate
 * the page layout (xal file), the page code (java file), and the database
 * configuration (resource) within the page dialog (pd file).
 */
public class PageManager extends BasePageManager
  {

  /**
   * Focus history of previously active pages, most recent at the end. The active page is never
   * kept in this list, and no page appears twice, because setActivePage removes a page before
   * adding it.
   */
  private Vector _lastFocus = new Vector();

  private Page _activePage = null;
  /**
   * Set when a deselected tab's page refuses deactivation. The next tab select event consumes it:
   * the select is undone and the flag is reset.
   */
  private boolean _rejectTabSelect = false;

  /**
   * Creates a new PageManager instance for the given ClientSession.
   *
   * @param session The client session.
   */
  public PageManager(ClientSession session)
    {
    setSession(session);
    }

  /**
   * Returns the active Page object of the session.
   *
   * @return The currently active page (or null).
   */
  public Page getActivePage()
    {
    return _activePage;
    }

  /**
   * Returns the active page as seen from the UI persepctive.  This
   * will always be the owner (parent) page of any subpages.
   *
   * @return The curently active ui page (or null).
   */
  public Page getUIActivePage()
    {
    Page activePage = AppContext.getAppContext().getActivePage();

    if (activePage != null)
      {
      Page parent = activePage.getParentPage();
      if (parent != null)
        activePage = parent;
      }

    return activePage;
    }

  /**
   * Returns the Page object by id.  The Page object
   * represents the loaded page within the framework.
   * The id may be a "/" separated path; a leading "." refers
   * to the active page.
   *
   * @param pageId The page id.
   *
   * @return The page or null.
   *
   * @see #getSubPageById
   */
  public Page getPageById(String pageId)
    {
    Page page = null;

    // Empty segments are skipped, so "a//b" and "/a/b" both resolve like "a/b", and an empty id
    // resolves to null.
    StringTokenizer st = new StringTokenizer(pageId, "/");
    while (st.hasMoreTokens())
      {
      String name = st.nextToken();

      if (page != null)
        {
        page = page.getSubPage(name);
        }
      else
        {
        // Only the first segment is looked up in the page container. Later segments are looked up
        // as subpages of the page found so far.
        page = (Page)getPageContainer().get(name);
        // "." means the active page only when no page is registered under the name ".". For
        // example, "./details" resolves to the active page's subpage "details".
        if ((page == null) && (name.equals(".")))
          {
          page = _activePage;
          }
        }
      }

    return page;
    }

  /**
   * Returns the give subpage id or null if not found.
   *
   * @param subPageId The subpage id.
   *
   * @return The subpage or null if not found.
   */
  public Page getSubPageById(String subPageId)
    {
    Page page = null;

    // Subpages are always resolved relative to the active page.
    page = getPageById("./" + subPageId);

    return page;
    }

  /**
   * Loads the page into the active content area as indicated 
   * by the configuration file or returns the page if already loaded.
   *
   * @param pageId The page id as defined in the config file.
   *
   * @return The loaded page (or existing page).
   *
   * @exception PageException If a problem occurs.
   */
  public Page loadPage(String pageId) throws PageException
    {
    Page page = null;

    Page pageToCheck = getPageById(pageId);
    // Only pages marked as loaded are reactivated. A page that is registered but never marked
    // loaded, such as the login page or any page in page style 2, is built again from its
    // definition.
    if ((pageToCheck != null) && (pageToCheck.isLoad()))
      {
      // Page is already loaded activate it
      page = doLoadPage(pageToCheck);
      }
    else
      {
      // Page is not loaded yet 
      PageDefinition pageDefinition = getPageDefinition(pageId);
      if (pageDefinition != null)
        {
        page = loadPageFromDefinition(null, pageDefinition);
        }
      }

    return page;
    }

  /**
   * Loads the page into the optional target location 
   * or returns the page if already loaded.  If the optional 
   * target location is null when this method behaves like
   * loadPage().
   *
   * @param pageId The page id as defined in the config file.
   * @param location The optional target location.
   *
   * @return The loaded page (or existing page).
   *
   * @exception PageException If a problem occurs.
   */
  public Page loadPageToLocation(String pageId, String location) throws PageException
    {
    Page page = null;

    Page pageToCheck = getPageById(pageId);
    if ((pageToCheck != null) && (pageToCheck.isLoad()))
      {
      // Page is already loaded activate it
      page = doLoadPage(pageToCheck);
      }
    else
      {
      // Page is not loaded yet 
      PageDefinition pageDefinition = getPageDefinition(pageId);
      if (pageDefinition != null)
        {
        // The location is written into the definition object itself before loading.
        if (location != null)
          pageDefinition.setTargetLocation(location);
        page = loadPageFromDefinition(null, pageDefinition);
        }
      }

    return page;
    }

  /**
   * Loads the given page definition into the optional target
   * location or returns the page if already loaded.  If the 
   * optional target location is null then this method behaves
   * like loadPage().
   *
   * @param pageDefinition The page definition.
   * @param location The optional target location.
   *
   * @return The loaded page (or existing page).
   *
   * @exception PageException If a problem occurs.
   */
  public Page loadPageToLocation(PageDefinition pageDefinition, String location) throws PageException
    {
    Page page = null;

    if (pageDefinition != null)
      {
      if (location != null)
        pageDefinition.setTargetLocation(location);
      page = loadPageFromDefinition(null, pageDefinition);
      }
    else
      throw new PageException("Attempt to load page from a NULL PageDefinition.");


    return page;
    }

  /**
   * Loads the page into the content area as indicated 
   * by the configuration file or returns the page if already loaded.
   *
   * @param pageId The page id as defined in the config file.
   * @param usePageId The Use this page id.
   *
   * @return The loaded page (or existing page).
   *
   * @exception PageException If a problem occurs.
   */
  public Page loadPage(String pageId, String usePageId) throws PageException
    {
    Page page = null;

    // Unlike loadPage(String), this never reuses a loaded page. It always builds a new one,
    // renamed to usePageId when that is not null.
    PageDefinition pageDefinition = getPageDefinition(pageId);
    if (pageDefinition != null)
      {
      page = loadPageFromDefinition(usePageId, pageDefinition);
      }

    return page;
    }

  /**
   * Loads the page using the provided run time page definition.
   *
   * @param pageDefinition The page definition object.
   *
   * @return The page.
   *
   * @exception PageException If a problem occurs.
   */
  public Page loadPage(PageDefinition pageDefinition) throws PageException
    {
    Page page = null;

    if (pageDefinition != null)
      {
      page = loadPageFromDefinition(null, pageDefinition);
      }
    else
      throw new PageException("Attempt to load page from a NULL PageDefinition.");


    return page;
    }

  /**
   * Loads the subpage with the given page id.  Passing
   * null for the page id will ignore the page.
   *
   * @param pageId The page id.
   * @param elementId The element to load this page into.
   *
   * @return The subpage.
   *
   * @exception PageException If a problem occurs.
   *
   * @see #loadSubPage(java.lang.String, java.lang.String, java.lang.String)
   * @see #loadSubPage(com.obnonor.referenceframework.conf.components.PageDefinition, java.lang.String)
   */
  public Page loadSubPage(String pageId, String elementId) throws PageException
    {
    Page page = null;

    PageDefinition pageDefinition = getPageDefinition(pageId);
    if (pageDefinition != null)
      {
      page = loadSubPageFromDefinition(null, pageDefinition, elementId);
      }

    return page;
    }

  /**
   * Loads the subpage with the given (new) PageId.
   *
   * @param pageId The page id.
   * @param elementId The element id to load.
   * @param subPageId The new sub page id.
   *
   * @return The subpage.
   *
   * @exception PageException If a problem occurs.
   *
   * @see #loadSubPage(java.lang.String, java.lang.String)
   * @see #loadSubPage(com.obnonor.referenceframework.conf.components.PageDefinition, java.lang.String)
   */
  public Page loadSubPage(String pageId, String elementId, String subPageId) throws PageException
    {
    Page page = null;

    PageDefinition pageDefinition = getPageDefinition(pageId);
    if (pageDefinition != null)
      {
      page = loadSubPageFromDefinition(subPageId, pageDefinition, elementId);
      }

    return page;
    }

  /**
   * Loads the subpage using the provided run time page definition.
   *
   * @param pageDefinition The run time page definition.
   * @param elementId The element id.
   *
   * @return The subpage.
   *
   * @exception PageException If a problem occurs.
   *
   * @see #loadSubPage(java.lang.String, java.lang.String)
   * @see #loadSubPage(java.lang.String, java.lang.String, java.lang.String)
   */
  public Page loadSubPage(PageDefinition pageDefinition, String elementId) throws PageException
    {
    Page page = null;

    if (pageDefinition != null)
      {
      page = loadSubPageFromDefinition(null, pageDefinition, elementId);
      }
    else
      throw new PageException("Attempt to load subpage from a NULL PageDefinition.");

    return page;
    }

  /**
   * Sets the active child of a parent page.  Applications should only change the active
   * child of a page at the same level (sibling).
   *
   * @param pageId The page id.
   *
   * @see #getActivePage
   */
  public void setActiveChild(String pageId)
    {
    Page childToSelect = getPageById(pageId);
    if ((childToSelect != null) && (childToSelect.isLoad()))
      {
      // Page is already loaded make sure that the page is a parent of the active page.
      Page parent = childToSelect.getParentPage();

      // Only a child of the active page can become the current context. _activePage itself is not
      // changed.
      if ((parent != null) && (parent == _activePage))
        setCurrentContext(childToSelect);
      }
    }

  /**
   * Closes the active page.
   *
   * @exception ConfigSettingException If an invalid page definition file id detected.
   *
   * @see #closeAllPages
   * @see #closePage(java.lang.String)
   * @see #closeSubPage
   */
  public void closePage() throws ConfigSettingException
    {
    if (_activePage != null)
      closePage(_activePage.getId());
    }

  /**
   * Closes all the loaded pages in an application.
   *
   * @exception ConfigSettingException If an invalid page definition file id detected.
   *
   * @see #closePage(java.lang.String)
   * @see #closePage()
   * @see #closeSubPage
   */
  public void closeAllPages() throws ConfigSettingException
    {
    // The focus history is emptied first, so closing the active page finds no page to reactivate.
    // It also keeps pages that are about to close from being reactivated.
    _lastFocus.clear();

    // The names are taken up front because each close removes its entry from the container.
    String[] pageIds = getPageContainer().getNames();
    for (int i = 0; i < pageIds.length; i++)
      closePage(pageIds[i]);

    // The active page is cleared even when some page vetoed its close and stays open.
    _activePage = null;
    }

  /**
   * Closes the page with the given page id.  This method
   * also calls any Page (onBeforePageClosed) callbacks associated
   * with the page.
   *
   * @param pageId The page id.
   *
   * @return True if the page was closed, otherwise false.
   *
   * @exception ConfigSettingException If an invalid page definition file id detected.
   *
   * @see #closeAllPages
   * @see #closePage()
   * @see #closeSubPage
   */
  public boolean closePage(String pageId) throws ConfigSettingException
    {
    boolean pageClosed = false;

    // call the page closing callback of the page to be closed.
    // callback is responsible for determining if closing performed.
    Page page = getPageById(pageId);
    if (page != null)
      {
      if (!page.isSubPage())
        pageClosed = doClosePage(page);
      else
        pageClosed = doCloseSubPage(page);
      }

    return pageClosed;
    }

  /**
   * Closes the subpage with the give pageId.
   *
   * @param subPageId The subpage id.
   *
   * @return True if the subpage was closed, otherwise false.
   *
   * @exception ConfigSettingException If an invalid page definition file id detected.
   *
   * @see #closePage()
   * @see #closePage(java.lang.String)
   * @see #closeAllPages
   */
  public boolean closeSubPage(String subPageId) throws ConfigSettingException
    {
    return closePage("./" + subPageId);
    }

  /**
   * Closes the page represented by the given page object.
   *
   * @param page The page object.
   */
  protected boolean doClosePage(Page page)
    {
    // Either veto returns before anything is removed, leaving the page fully intact.
    if (!page.firePageDeactivateEvent())
      return false;

    if (!page.fireOnBeforePageClosed())
      return false;

    // The parent is read before cleanup() and is used below to suppress activation events when the
    // closed page's parent becomes active.
    Page parent = page.getParentPage();
    // remove page from tab pane
    Element element = page.getPageElement();
    if (element != null)
      UIHelper.removeElementFromParent(element);

    page.fireOnPageClosedEvent();

    boolean isChild = page.isChildPage();

    // Page specific UI is torn down only for an active top level page. A failure here must not
    // stop the close.
    if (!isChild && (page == _activePage))
    {
      try
      {
        AppContext.getAppContext().getUIManager().cleanupPageUI();
      }
      catch (Exception ex)
      {
        // Unable to cleanup ui on page close.
      }
    }

    // remove references to page so it can be garbage collected.
    page.cleanup();

    // remove the page from the page container.
    getPageContainer().remove(page.getId());

    // remove from context container
    ContextContainerManager ccm = getSession().getContextContainerManager();
    if (ccm != null)
      {
      ccm.removeContextContainer(page.getId());

      // Closing the active page clears both the current and the shortcut context. Closing any
      // other page moves the shortcut context to its parent.
      if (page == _activePage)
        {
        ccm.setCurrentContext(null);
        AppContext.getAppContext().getSession().getDisplayService().setShortcutContext(null);
        }
      else
        {
        if (page.getParentPage() != null)
          setShortcutContext(page.getParentPage());
        }
      }

    // Perform page focus management
    if (page == _activePage)
    {
      // Active Page being closed.  Activate the last focused page.
      Page lp = getLastFocus();
      // The most recently focused page takes over, and its tab and context are selected.
      if (lp != null)
      {
        _activePage = lp;
        UIHelper.selectTab(lp.getId(), true);
        setCurrentContext(lp);
      }
      else
        _activePage = null;

      // Do not invoke activation/deactivation events when
      // closing subpage
      if ((_activePage != null) && (parent != _activePage))
      {
        _activePage.fireOnPageActivatedEvent();
        if (!isChild)
        {
          try
          {
            AppContext.getAppContext().getUIManager().setupPageUI();
          }
          catch (Exception ex)
          {
            // Unable to setup ui on page activation changed.
          }
        }
      }
    }
    else
      // remove this page from focus list (not active so want to
      // remove it from list so don't have to load up page objects
      // to check if still loaded or not).
      removePageFromFocusList(page);

    return true;
    }

  /**
   * Closes the subpage represented by the given page object.  This method
   * also calls any Page (onBeforePageClosed) callbacks associated
   * with the page.
   *
   * @param page The subpage object.
   *
   * @return True if the page was closed, otherwise false.
   */
  protected boolean doCloseSubPage(Page page)
    {
    // Get the context container manager.
    ContextContainerManager ccm = getSession().getContextContainerManager();
    // Records whether a context was pushed, so every exit path pops it exactly once.
    boolean pushed = false;

    // Push the subpage context onto the context manager
    // in order to get the parent subcontext container
    // from the ccm.
    if (ccm != null)
      {
      String parentContext = page.getContextString();
      if (parentContext != null)
        {
        pushed = true;
        // The subpage's context is made current while its close callbacks run.
        ccm.pushContext(parentContext);
        }
      }

    if (!page.firePageDeactivateEvent())
      {
      if (pushed && ccm != null)
        ccm.popContext();

      return false;
      }

    if (!page.fireOnBeforePageClosed())
      {
      if (pushed && ccm != null)
        ccm.popContext();

      return false;
      }

    // remove page from tab pane
    Element element = page.getPageElement();
    if (element != null)
      {
      // Remove the pageId attribute, the element itself
      // or its children, depending on the subpage type.
      switch (page.getSubPageType())
        {
        case Page.SUBPAGE_TYPE_SUBPAGE_TAG:
          element.removeAttribute("pageId");
          break;

        case Page.SUBPAGE_TYPE_TAB:
          UIHelper.removeElementFromParent(element);
          break;

        case Page.SUBPAGE_TYPE_PANEL:
          UIHelper.removeAllChildren(element);
          break;
        }
      }

    page.fireOnPageClosedEvent();

    // remove references to page so it can be garbage collected.
    page.cleanup();

    // Remove the page from the page container.
    getPageContainer().remove(page.getId());

    // Remove the subpage context.
    if (pushed && ccm != null)
      ccm.popContext();

    // The container is removed by the subpage's context string, not by its id.
    if (ccm != null)
      ccm.removeContextContainer(page.getContextString());

    return true;
    }

  /**
   * Sets the dirty flag of the given page.  This is to
   * be used to mark pages as dirty when changes have occured.
   * The framework doesn't care what the dirty flag is used for.
   *
   * @param pageId The page id.
   * @param dirty The dirty flag.
   */
  public void setPageDirty(String pageId, boolean dirty)
    {
    Page page = getPageById(pageId);
    if (page != null)
      page.setDirty(dirty);
    }

  /**
   * Returns the dirty flag of the given page.  This is a simple
   * mechinism that can be used to mark pages as dirty requiring some
   * action or update from the user.  The framework doesn't care what
   * this flag is used for or when it is set.
   *
   * @param pageId The page id.
   *
   * @return True if the page id dirty.
   */
  public boolean isPageDirty(String pageId)
    {
    boolean dirty = false;

    Page page = getPageById(pageId);
    if (page != null)
      {
      dirty = page.isDirty();
      }

    return dirty;
    }

  /**
   * Returns a list of the dirty pages (currently loaded).
   *
   * @return Arraylist of the ids of the dirty pages.
   */
  public ArrayList getDirtyPages()
    {
    ArrayList list = new ArrayList();
    Page page = null;

    String[] pageIds = getPageContainer().getNames();

    for (int i = 0; i < pageIds.length; i++)
      {
      String pageId = pageIds[i];
      // Each id is resolved again through getPageById.
      if (isPageDirty(pageId))
        {
        list.add(pageId);
        }
      }

    return list;
    }

  /**
   * Loads the home page as defined in the configuration file.
   *
   * @exception PageException If a problem occurs.
   *
   * @see #loadPage(java.lang.String)
   */
  public void homePage() throws PageException
    {
    String homePage = AppContext.getAppContext().getClientConfig().getHomepage();
    if (homePage != null)
      {
      loadPage(homePage);
      }
    }

  /**
   * Loads the next page if defined for the active page.
   *
   * @see #nextPage(java.lang.String)
   * @see #nextSubPage
   */
  public void nextPage() throws PageException
    {
    Page page = getActivePage();

    if (page != null)
      doNextPage(page);
    }

  /**
   * Loads the next page if defined for the page with the given page id.
   *
   * @param pageId The page id.
   *
   * @see #nextPage
   * @see #nextSubPage
   */
  public void nextPage(String pageId) throws PageException
    {
    Page page = getPageById(pageId);

    if (page != null)
      doNextPage(page);
    }

  /**
   * Loads the next subpage if defined for the subpage with the given page id.
   *
   * @param subPageId The subpage id.
   *
   * @see #nextPage
   * @see #nextPage(java.lang.String)
   */
  public void nextSubPage(String subPageId) throws PageException
    {
    Page subPage = getSubPageById(subPageId);

    if (subPage != null)
      doNextPage(subPage);
    }

  /**
   * Loads the previous page if defined for the active page.
   *
   * @see #prevPage(java.lang.String)
   * @see #prevSubPage
   */
  public void prevPage() throws PageException
    {
    Page page = getActivePage();

    if (page != null)
      doPrevPage(page);
    }

  /**
   * Loads the previous page if defined for the page with the given page id.
   *
   * @param pageId The page id.
   *
   * @see #prevPage
   * @see #prevSubPage
   */
  public void prevPage(String pageId) throws PageException
    {
    Page page = getPageById(pageId);

    if (page != null)
      doPrevPage(page);
    }

  /**
   * Loads the previous subpage if defined for the subpage with the given page id.
   *
   * @param subPageId The subpage id.
   *
   * @see #prevPage
   * @see #prevPage(java.lang.String)
   */
  public void prevSubPage(String subPageId) throws PageException
    {
    Page subPage = getSubPageById(subPageId);

    if (subPage != null)
      doPrevPage(subPage);
    }

  /**
   * Implements next page functionality.  If the page does not
   * contain a next page value this method will not do anything.
   */
  protected void doNextPage(Page page) throws PageException
    {
    if (page != null)
      {
      String nextPage = page.getNextPage();
      if (nextPage != null)
        {
        boolean isSubPage = page.isSubPage();
        // A top level page switches to another page. A subpage is replaced in place in its parent.
        if (!isSubPage)
          loadPage(nextPage);
        else
          loadNewSubPage(page, nextPage);
        }
      }
    }

  /**
   * Handles loading the next subpage.
   */
  protected void loadNewSubPage(Page subPage, String nextPageId) throws PageException
    {
    if ((subPage != null) && (subPage.isSubPage()))
      {
      int subPageType = subPage.getSubPageType();

      // Type 1 only retargets the pageId attribute. Type 3 closes the subpage and loads the next
      // one into the same target. Type 2 does nothing.
      switch (subPageType)
        {
        case Page.SUBPAGE_TYPE_SUBPAGE_TAG:
          Element pageElement = subPage.getPageElement();
          if (pageElement != null)
            {
            pageElement.setAttribute("pageId", nextPageId);
            }
          break;

        case Page.SUBPAGE_TYPE_PANEL:
          // The context string is read before the close and used as the target element id of the
          // replacement. No replacement is loaded if the close is vetoed.
          String targetId = subPage.getContextString();
          boolean closed = doCloseSubPage(subPage);
          if (closed && targetId != null)
            loadSubPage(nextPageId, targetId);
          break;
        }
      }
    }

  /**
   * Implements previous page functionality.
   */
  protected void doPrevPage(Page page) throws PageException
    {
    if (page != null)
      {
      String prevPage = page.getPrevPage();
      if (prevPage != null)
        {
        boolean isSubPage = page.isSubPage();
        if (!isSubPage)
          loadPage(prevPage);
        else
          loadNewSubPage(page, prevPage);
        }
      }
    }

  /**
   * Selects the next tab in an application running in tabbed page style.
   *
   * @see #prevTab
   */
  public void nextTab() throws PageException
    {
    // Page style 0 is the tabbed style.
    if (AppContext.getAppContext().getClientConfig().getPageStyle() == ConfigProperties.PAGE_STYLE_TABS)
      {
      Page activePage = AppContext.getAppContext().getActivePage();
      if (activePage != null)
        {
        String tabId = activePage.getPageElementId();
        Element tabElement = AppContext.getAppContext().getUIDocument().getElementById(tabId);
        if (tabElement != null)
          {
          Element tabParent = tabElement.getParent();
          int tabIndex = tabParent.indexOfChild(tabElement);

          int tabCount = tabParent.getChildCount();

          // There is no wrap around. With 3 tabs, index 2 is the last one, so the call does
          // nothing.
          if (tabIndex < (tabCount - 1))
            {
            Element nextTab = (Element)tabParent.getChildAt((tabIndex + 1));
            if (nextTab != null)
              {
              String pageId = nextTab.getAttribute("pageId");
              if (pageId != null)
                {
                loadPage(pageId);
                }
              }
            }
          }
        }
      }
    }

  /**
   * Selects the previous tab in an application running in tabbed page style.
   * 
   * @see #nextTab
   */
  public void prevTab() throws PageException
    {
    if (AppContext.getAppContext().getClientConfig().getPageStyle() == ConfigProperties.PAGE_STYLE_TABS)
      {
      Page activePage = AppContext.getAppContext().getActivePage();
      if (activePage != null)
        {
        String tabId = activePage.getPageElementId();
        Element tabElement = AppContext.getAppContext().getUIDocument().getElementById(tabId);
        if (tabElement != null)
          {
          Element tabParent = tabElement.getParent();
          int tabIndex = tabParent.indexOfChild(tabElement);

          // There is no wrap around: the first tab has no previous tab.
          if (tabIndex > 0)
            {
            Element prevTab = (Element)tabParent.getChildAt((tabIndex - 1));
            if (prevTab != null)
              {
              String pageId = prevTab.getAttribute("pageId");
              if (pageId != null)
                {
                loadPage(pageId);
                }
              }
            }
          }
        }
      }
    }

  /**
   * Sets the visible flag of the active pages side bar to true.
   *
   * @exception Exception If a problem occurs.
   */
  public void showSideBar() throws Exception
    {
    Page activePage = AppContext.getAppContext().getActivePage();

    if (activePage != null)
      {
      PageSideBar sideBar = activePage.getPageSideBar();
      if ((sideBar != null) && (!sideBar.isVisible()))
        doShowSideBar(activePage, sideBar);
      }
    }

  /**
   * Hides the active pages side bar.
   */
  public void hideSideBar()
    {
    Page activePage = AppContext.getAppContext().getActivePage();

    if (activePage != null)
      {
      PageSideBar sideBar = activePage.getPageSideBar();
      if ((sideBar != null) && (sideBar.isVisible()))
        doHideSideBar(activePage, sideBar);
      }
    }

  /**
   * Shows/hides the active pages side bar.
   *
   * @exception Exception If a problem occurs.
   */
  public void toggleSideBar() throws Exception
    {
    Page activePage = AppContext.getAppContext().getActivePage();

    if (activePage != null)
      {
      PageSideBar sideBar = activePage.getPageSideBar();
      if (sideBar != null)
        {
        if (sideBar.isVisible())
          doHideSideBar(activePage, sideBar);
        else
          doShowSideBar(activePage, sideBar);
        }
      }
    }

  /**
   * Event handler for page close.
   *
   * @param event The client event.
   *
   * @return True to indicate the page allows close or false if the close should be canceled.
   */
  public Boolean onWindowClosing(ClientEvent event) throws ConfigSettingException
    {
    // null means the event carried no page id, so nothing is decided here.
    Boolean closed = null;

    String pageId = getPageIdFromClientEvent(event);
    if (pageId != null)
      {
      boolean result = closePage(pageId);
      closed = new Boolean(result);
      }

    return closed;
    }

  /**
   * Event handler for page gain focus.
   */
  public void onWindowFocused(ClientEvent event) throws ConfigSettingException
    {
    String pageId = getPageIdFromClientEvent(event);
    if (pageId != null)
      {
      Page page = getPageById(pageId);
      // Focusing the page that is already active does nothing.
      if ((page != null) && (page != _activePage))
        {
        setActivePage(page);
        setCurrentContext(page);
        AppContext.getAppContext().getUIManager().setupPageUI();
        page.fireOnPageActivatedEvent();
        }
      }
    }

  /**
   * Event handler for page lost focus.
   *
   * @return Boolean.FALSE if the focus change is to be canceled.
   */
  public Boolean onWindowLostFocus(ClientEvent event) throws ConfigSettingException
    {
    // null allows the focus change. Only a refused deactivation returns false.
    Boolean result = null;

    String pageId = getPageIdFromClientEvent(event);
    if (pageId != null)
      {
      Page page = getPageById(pageId);
      if (page != null)
        {
        boolean allowDeactivate = page.firePageDeactivateEvent();
        if (!allowDeactivate)
          result = new Boolean(false);
        else
          AppContext.getAppContext().getUIManager().cleanupPageUI();
        }
      }

    return result;
    }

  /**
   * Event handler for tab state change.
   */
  public void onTabStateChange(ClientEvent event) throws ConfigSettingException
    {
    String pageId = getPageIdFromClientEvent(event);

    if (pageId != null)
      {
      Page page = getPageById(pageId);
      if (page != null)
        {
        Page parentPage = page.getParentPage();

        String selectValue = event.getParameter("selected");

        // Do not invoke activation/deactivation events when
        // doing page transition for a subpage.
        boolean checkParent = ((!page.isSubPage()));

        if (selectValue.equals("true"))
          {
          // A deselect event for the old tab precedes the select event for the new tab. If the old
          // page refused deactivation, this select is rejected.
          if (!_rejectTabSelect)
            {
            if (page != _activePage)
              {
              // The page does not become active when its parent is already the active page.
              if (checkParent && (parentPage != _activePage))
                setActivePage(page);

              setCurrentContext(page);
              page.getPageElement().setAttribute("focused", "true");
              page.fireOnPageActivatedEvent();


              // Do not invoke activation/deactivation events when
              // doing page transition for a subpage.
              if (checkParent && (parentPage != _activePage))
                {
                // Refresh ui based on new page
                AppContext.getAppContext().getUIManager().setupPageUI();
                }
              }
            }
          else
            {
            // Reselect the active page's tab asynchronously.
            _rejectTabSelect = false;
            // The active tab is reselected after the current event is handled. Passing checkParent
            // lets TabSelector restore the page UI that the deselect cleaned up.
            getSession().getUiUpdateQueue().invokeLater(new TabSelector(_activePage.getId(), true, checkParent));

            }
          }
        else
          {
          // Determine if page allows deactivation.
          boolean allowDeactivate = page.firePageDeactivateEvent();

          // Reject the following tab selection if the page refused deactivation.
          if (!allowDeactivate)
            _rejectTabSelect = true;

          // The UI is cleaned up even if deactivation was refused. In that case the page UI is
          // rebuilt by TabSelector.
          if ((checkParent && (parentPage != _activePage) && (page == _activePage)))
            {
            AppContext.getAppContext().getUIManager().cleanupPageUI();
            }
          }
        }
      }
    }

  /**
   * Creates the page from the given definition, attaches it to its
   * parent page if one is defined and loads it into its target location.
   *
   * @param id The optional editable id (may be null) used by the page.
   * @param def The page definition.
   *
   * @return The page or null if a problem occurs.
   *
   * @exception PageException If a problem occurs.
   */
  protected Page loadPageFromDefinition(String id, PageDefinition def) throws PageException
    {
    Page page = null;

    Page newPage = createPageFromDefinition(def);
    if (newPage != null)
      {
      // The id is set before the page is attached and loaded, so both use the new id.
      if (id != null)
        newPage.setId(id);

      String parentId = def.getParentId();
      if (parentId != null)
        {
        Page parentPage = getPageById(parentId);
        // An unknown parent id leaves the page unattached, but it is still loaded.
        if (parentPage != null)
          {
          parentPage.addChildPage(newPage);
          }
        }

      page = doLoadPage(newPage, def.getTargetLocation());
      }

    return page;
    }

  /**
   * Loads a subpage into the given target element.
   *
   * @param id The optional editable subpage id.
   * @param pageDefinition The page definition.
   * @param elementId The reference page element.
   *
   * @return The subpage.
   */
  protected Page loadSubPageFromDefinition(String id, PageDefinition pageDefinition,
    String elementId) throws PageException
    {
    Page page = null;

    Page newPage = createPageFromDefinition(pageDefinition);
    if (newPage != null)
      {
      if (id != null)
        newPage.setId(id);
      page = doLoadSubPage(newPage, elementId);
      }

    return page;
    }

  /**
   * Loads the given page into the content area.  If the page has a role open
   * defined this method checks if the logged in user has the provided role.
   * If the logged in user does not have the correct role then a PageException
   * is thrown to prevent the page from loading.
   *
   * @param page The page.
   *
   * @exception PageException If the page can not be loaded.
   */
  protected Page doLoadPage(Page page) throws PageException
    {
    return doLoadPage(page, null);
    }

  /**
   * Loads a page into the optional location or the given (or existing) page if
   * it is already loaded.  If the optional modulePaneId is null then this method
   * behaves almost identical to doLoadPage(Page).
   *
   * @param page The page.
   * @param modulePaneId The optional module pane id.
   *
   * @return The page.
   *
   * @exception PageException If the page can not be loaded.
   *
   * @see #doLoadPage(com.obnonor.referenceframework.core.page.Page)
   */
  protected Page doLoadPage(Page page, String modulePaneId) throws PageException
    {
    // Reloading the active page only syncs the context. No events are fired.
    if (_activePage == page)
      {
      hideMenu();
      // Ensure that current session context is correct.
      setCurrentContext(page);
      return _activePage;
      }

    // If the page being loaded is a parent of
    // the active page then no need to call the
    // page deactivate callback.
    Page parentPage = page.getParentPage();

    // The role check happens before the active page is asked to deactivate.
    String openRole = page.getRoleOpen();

    if (openRole != null)
      {
      if (!AppContext.getAppContext().getSecurityManager().validateRole(openRole))
        {
        hideMenu();
        String error = "Unable to load page (" + page.getId() + ").  Logged in user does not have rights to open the page.";
        throw new PageException(error);
        }
      }

    // The active page is not deactivated when it is the parent of the page being loaded.
    if ((_activePage != null) && (_activePage != parentPage))
    {
      // don't call deactivate for the parent of the page as well.
      boolean allowdeactivate = _activePage.firePageDeactivateEvent();
      if (!allowdeactivate)
      {
        hideMenu();
        // On a veto the still active page is returned instead of the requested one.
        return _activePage;
      }

      // Clear page specific ui
      if (!_activePage.isSubPage())
      {
        try
        {
          AppContext.getAppContext().getUIManager().cleanupPageUI();
        }
        catch (Exception ex)
        {
          // Unable to cleanup ui on page being loaded.
        }
      }
    }

    PageException pageException = null;

    String pageId = page.getId();
    // Read before loading. It decides below whether onPageLoaded fires.
    boolean isLoaded = page.isLoad();

    int pageStyle = AppContext.getAppContext().getClientConfig().getPageStyle();

    try
      {
      if (!isLoaded)
        {
        // Load up the page from scratch
        HashMap pageMap = loadXalFile(page.getXalFile());
        if (pageMap != null)
          {
          ClientSession session = AppContext.getAppContext().getSession();
          ContextContainer cc = null;

          // Create a new ContextContainer for the new page.
          ContextContainerManager ccm = getSession().getContextContainerManager();
          // The new page's context container is keyed by its id and made current before
          // processing, so framework elements resolve against it.
          if (ccm != null)
          {
            cc = new ContextContainer(session);
            ccm.addContextContainer(page.getId(), cc);
            // set current context for framework element process to get right overlay.
            ccm.setCurrentContext(page.getId());
          }

          setShortcutContext(page);

          processNonUiElements(page, pageMap);
          // Subpages met while the UI is processed attach to this page through getLoadingPage().
          pushLoadingPage(page);
          try
            {
            processUiElements(pageStyle, modulePaneId, page, pageMap);
            }
          finally
            {
            popLoadingPage();
            }

          // Styles 0 and 1 mark the page loaded and activate it. Style 2 only assigns _activePage:
          // the page is never marked loaded and the focus history is not updated.
          switch (pageStyle)
            {
            case ConfigProperties.PAGE_STYLE_TABS:
            case ConfigProperties.PAGE_STYLE_WINDOWS:
              markPageAsLoaded(page);
              break;

            case ConfigProperties.PAGE_STYLE_SDI:
              _activePage = page;
              break;
            }


          // The page is registered even when it is not marked loaded, as with the login page or
          // style 2.
          getPageContainer().put(page.getId(), page);

          // Fire off structure notification
          AppContext.getAppContext().getPageStructureChangedListener().registerPage(page.getId());
          }
        }
      else // page is already loaded.
        {
        switch (pageStyle)
          {
          // The old tab is deselected before the new one is selected.
          case ConfigProperties.PAGE_STYLE_TABS:
            {
            if (_activePage != null)
              UIHelper.selectTab(_activePage.getId(), false);

            UIHelper.selectTab(pageId, true);
            setActivePage(page);
            break;
            }

          // In style 1 no focus history update happens here. Activation otherwise comes from
          // onWindowFocused.
          case ConfigProperties.PAGE_STYLE_WINDOWS:
            {
            if (_activePage != null)
              UIHelper.selectTab(_activePage.getId(), false);

            UIHelper.selectTab(pageId, true);
            break;
            }

          case ConfigProperties.PAGE_STYLE_SDI:
            {
            _activePage = page;
            break;
            }
          }

        // A page loaded beneath the active page leaves its parent active.
        if ((_activePage == null) || (_activePage != parentPage))
          {
          _activePage = page;
          }

        // Just make sure that the session is at the correct level
        // if calls for example page.getSubPageById are executed
        // in onPageActivated method.
        setCurrentContext(page);
        }
      }
    catch (Exception ex)
      {
      // The failure is held so the menu and UI setup still run before it is thrown. A later UI
      // failure replaces it.
      String error = "Failed to load page " + pageId;
      pageException = new PageException(error, ex);
      }

    hideMenu();

    // Load up page specific ui.
    if (!page.isChildPage())
      {
      try
        {
        AppContext.getAppContext().getUIManager().setupPageUI();
        }
      catch (Exception ex)
        {
        String error = "Failed to refresh ui after loading page " + pageId;
        pageException = new PageException(error, ex);
        }
      }

    if (pageException != null)
      {
      throw pageException;
      }
    else  // Run the loaded and activated page events
      {
      // only a newly loaded page fires the loaded callback
      if (!isLoaded)
        {
        String loadedExpression = page.getOnPageLoadedEvent();
        if (loadedExpression != null)
          {
          page.firePageEvent("onPageLoaded", loadedExpression, pageId);
          }
        }

      String activatedExpression = page.getOnPageActivatedEvent();
      if (activatedExpression != null)
        page.firePageEvent("onPageActivated", activatedExpression, pageId);
      }

    // Return the loaded page.
    return page;
    }

  /**
   * Loads the given subpage into the target element.
   */
  protected Page doLoadSubPage(Page page, String targetElementId) throws PageException
    {
    // Find the element.  Used to determine the context names.
    Element element = PageUtils.findElement(targetElementId);

    // Check to see if a page is loaded in the target element
    if (element != null)
      {
      // A subpage already in the target is closed first. If its close is vetoed, that subpage is
      // returned and nothing is loaded.
      String existingSubPageId = element.getAttribute("pageId");
      if (existingSubPageId != null)
        {
        Page existingSubPage = getSubPageById(existingSubPageId);
        if (existingSubPage != null)
          {
          boolean closed = doCloseSubPage(existingSubPage);
          if (!closed) // someone prevented closing
            return existingSubPage;
          }
        }
      }

    // Check to see if the permission exists to load the subpage.
    String openRole = page.getRoleOpen();

    if (openRole != null)
      {
      if (!AppContext.getAppContext().getSecurityManager().validateRole(openRole))
        {
        String error = "Unable to load page (" + page.getId() + ").  Logged in user does not have rights to open the page.";
        throw new PageException(error);
        }
      }

    PageException pageException = null;

    // Remember the current context so it can be restored afterwards.
    ContextContainerManager ccm =
      AppContext.getAppContext().getSession().getContextContainerManager();

    String parentContext = null;

    if (ccm != null)
      {
      // The current context is restored after loading, even on failure.
      parentContext = ccm.getCurrentContext();
      }

    // Only load if the target element exists
    if (element != null)
      {
      String pageId = page.getId();

      String xalFile = page.getXalFile();

      int subPageType = Page.getSubPageTypeFromElement(element);

      try
        {
        HashMap pageMap = loadXalFile(xalFile);
        if (pageMap != null)
          {
          // Get the current context container and create a new container
          // from the name provided by the user.
          if (ccm != null)
            {
            // Type 2 names its sub context after the page id. Other types use the panel's name or
            // id, which may be null.
            if (subPageType != Page.SUBPAGE_TYPE_TAB)
              pageId = getSubContextNameFromPanel(element);

            // The container may pick its own name. The page id follows it, and the context string
            // is built from the parent's path, e.g. "orders" + "/" + "detail" gives
            // "orders/detail".
            String newContextID = ccm.getCurrentContextContainer().createSubContext(pageId);
            if (newContextID != null)
              {
              pageId = newContextID;
              page.setId(pageId);

              // This is the context that the page is loaded into.
              if (parentContext != null)
                newContextID = parentContext + "/" + newContextID;

              page.setContextString(newContextID);

              ccm.setCurrentContext(newContextID);
              }
            }

          pushLoadingPage(page);

          try
            {
            processNonUiElements(page, pageMap);

            processSubPageUiElements(element, page, pageMap);
            }
          finally
            {
            popLoadingPage();
            }

          // Mark as loaded subpage
          page.setSubPageType(subPageType);

          // Add the subpage to the current loading page, if the
          // loading page stack is not empty other wise use current
          // _activePage as the owner of the subpage.
          Page loadingPage = getLoadingPage();

          // The owner is the innermost page being loaded; otherwise it is the active page, which
          // must then be set.
          if (loadingPage != null)
            loadingPage.addSubPage(pageId, page);
          else
            _activePage.addSubPage(pageId, page);

          // Fire off structure notification.
          AppContext.getAppContext().getPageStructureChangedListener().registerPage(pageId);
          }
        }
      catch (Exception ex)
        {
        String error = "Failed to load page " + pageId;
        pageException = new PageException(error, ex);
        }

      // If no errors have occurred then fire off page callbacks.
      if (pageException == null)
        {
        String loadedExpression = page.getOnPageLoadedEvent();
        if (loadedExpression != null)
          page.firePageEvent("onPageLoaded", loadedExpression, pageId);

        String activatedExpression = page.getOnPageActivatedEvent();
        if (activatedExpression != null)
          page.firePageEvent("onPageActivated", activatedExpression, pageId);
        }
      }

    // Restore the previous context.
    if (ccm != null)
      {
      ccm.setCurrentContext(parentContext);
      }

    // Throw the pageException if not null
    if (pageException != null)
      throw pageException;

    return page;
    }

  /**
   * Sets the active page.  This method maintains a list of the last focused pages.
   */
  protected void setActivePage(Page page)
    {
    // Example: history [A, B], active C, activating A gives history [B, C] and active A.
    if (_activePage != page)
      {
      if (_activePage != null)
        {
        // Move the previous active page to the end of the focus list.
        if (_lastFocus.contains(_activePage))
          _lastFocus.removeElement(_activePage);

        _lastFocus.addElement(_activePage);
        }

      // The newly active page leaves the history, so it is never both active and listed.
      if (_lastFocus.contains(page))
        _lastFocus.removeElement(page);

      _activePage = page;
      }
    }

  /**
   * Remove the specified page from the focus list.
   */
  protected void removePageFromFocusList(Page page)
    {
    if (_lastFocus.contains(page))
      _lastFocus.removeElement(page);
    }

  /**
   * Marks the page as loaded (and makes it active unless it is a child page).
   * The login page is never marked.
   */
  private void markPageAsLoaded(Page page)
    {
    // The login page is never marked loaded or activated here. It is rebuilt on each load and
    // never enters the focus history.
    if (!page.getId().equals("loginpage"))
      {
      // Mark page as loaded
      page.setLoad(true);

      if (!page.isChildPage())
        {
        setActivePage(page);
        }
      }
    }

  /**
   * Returns and removes the last focused page.
   */
  private Page getLastFocus()
    {
    Page page = null;
    int lastFocusSize = _lastFocus.size();

    if (lastFocusSize > 0)
      {
      // The last element is the most recently focused. removeElement removes its only occurrence.
      page = (Page)_lastFocus.elementAt(lastFocusSize - 1);
      _lastFocus.removeElement(page);
      }

    return page;
    }

  /**
   * Builds the XAL script to load the given page (used for subpages).
   */
  @Override
  protected Element processSubPage(int subPageType, String elementId, Page page, Element pageXalDoc) throws Exception
    {
    StringBuffer modification = new StringBuffer();

    modification.append("<xal xmlns=\"http://openxal.org/ui/java\"> ");
    modification.append("<xm:modifications xmlns:xm=\"http://openxal.org/core/xmodify\"> ");

    switch (subPageType)
      {
      // Loading the subpage into a tabbed pane
      case ConfigProperties.SUB_PAGE_PARENT_TAB_PANE:
        {
        // FIND_MODIFICATION_ATTR marks where the page XAL is inserted. FIND_PAGE_ATTR marks the
        // element found later in the UI document.
        modification.append("<xm:append select=\"id('" + elementId + "')\">");

        String pageHasFocus = " focusable=\"false\" ";
        if (page.isTabPageFocusable())
          {
          pageHasFocus = " focusable=\"true\" ";
          }

        modification.append("<tab onStateChange=\"PageManager.onTabStateChange(event)\" selected=\"true\" " + pageHasFocus + " tabOrder=\"none\" " + FIND_PAGE_ATTR + "=\"true\" " + FIND_MODIFICATION_ATTR + "=\"true\"");

        String title = page.getTitle();
        if (title != null)
          {
          modification.append(" text=\"");
          modification.append(title);
          modification.append("\"");
          }

        modification.append("/>");
        modification.append("</xm:append>");
        break;
        }

      // Replace the children of the target and center the page
      case ConfigProperties.SUB_PAGE_PARENT_BORDER_PANE:
        {
        modification.append("<xm:replace-children select=\"id('" + elementId + "')\" " + FIND_MODIFICATION_ATTR + "=\"true\"/>");

        // A borderPosition from the page is kept; center is only the default.
        String border = pageXalDoc.getAttribute("borderPosition");
        if (border == null)
          pageXalDoc.setAttribute("borderPosition", "center");
        break;
        }

      case ConfigProperties.SUB_PAGE_PARENT_PANEL:
        {
        modification.append("<xm:replace-children select=\"id('" + elementId + "')\" " + FIND_MODIFICATION_ATTR + "=\"true\"/>");

        // Set the height and width attribs to fill the target if not specified
        String height = pageXalDoc.getAttribute("height");
        // The page fills the target unless it sets its own size.
        if (height == null)
          pageXalDoc.setAttribute("height", "100%");

        String width = pageXalDoc.getAttribute("width");
        if (width == null)
          pageXalDoc.setAttribute("width", "100%");
        break;
        }
      }

    modification.append("</xm:modifications>");
    modification.append("</xal>");

    Element pageElement = null;

    // Parse an inner document that wraps the page Xal File
    Document modDoc = parseDocument(modification.toString());

    if (modDoc != null)
      {
      // Find where to put in the page xal document.
      Element modElement = findElementWithAttribute(modDoc, FIND_MODIFICATION_ATTR);
      if (modElement != null)
        {
        // Stick the page in the modification document.
        modElement.appendChild(pageXalDoc);

        // Process the xal document.
        boolean processed = processXalDoc(modDoc);

        if (processed)
          {
          Element pageParent = null;
          Document uiDoc = AppContext.getAppContext().getUIDocument();

          // obtain the loaded pageParents elementId based on sub page type.
          switch (subPageType)
            {
            // Type 1 returns the new tab's first child as the page element. Types 2 and 3 store
            // the target as the page element but return null.
            case ConfigProperties.SUB_PAGE_PARENT_TAB_PANE:
              pageParent = findElementWithAttribute(uiDoc, FIND_PAGE_ATTR);
              if (pageParent != null)
                pageElement = (Element)pageParent.getChildAt(0);
              break;

            case ConfigProperties.SUB_PAGE_PARENT_PANEL:
            case ConfigProperties.SUB_PAGE_PARENT_BORDER_PANE:
              pageParent = uiDoc.getElementById(elementId);
              break;
            }

          if (pageParent != null)
            {
            // Add the pageId as an attribute to the loaded page.
            // Used for firing page events.
            String pageId = page.getId();
            // The pageId attribute is what later page events and subpage lookups read from the
            // element.
            if (pageId != null)
              pageParent.setAttribute("pageId", pageId);

            String contextString = page.getContextString();
            if (contextString != null)
              pageParent.setAttribute("contextString", contextString);

            page.setPageElement(pageParent);
            }
          }
        }
      }

    return pageElement;
    }

  /**
   * Builds the xal document to load the given top level page
   */
  @Override
  protected Element processPage(int navigationStyle, String element, Page page, Element pageXalDoc) throws Exception
    {
    String pageId = page.getId();
    String title = page.getTitle();

    StringBuffer modification = new StringBuffer();

    modification.append("<xal xmlns=\"http://openxal.org/ui/java\"> ");
    modification.append("<xm:modifications xmlns:xm=\"http://openxal.org/core/xmodify\"> ");

    switch (navigationStyle)
      {
      case ConfigProperties.PAGE_STYLE_TABS:
        {
        // Defaults to "tabPane" when no target element is given.
        String tabPaneId = "tabPane";
        if (element != null)
          tabPaneId = element;

        modification.append("<xm:append select=\"id('" + tabPaneId + "')\">");
        modification.append("<tab pageId=\"" + pageId + "\"");
        addName(modification, pageId, page.getUseId());

        String pageHasFocus = " focusable=\"false\" ";
        if (page.isTabPageFocusable())
          {
          pageHasFocus = " focusable=\"true\" ";
          }

        modification.append(" onStateChange=\"PageManager.onTabStateChange(event)\" selected=\"true\" " + pageHasFocus + " tabOrder=\"none\" " + FIND_PAGE_ATTR + "=\"true\" " + FIND_MODIFICATION_ATTR + "=\"true\"");

        if (title != null)
          {
          modification.append(" text=\"");
          modification.append(title);
          modification.append("\"");
          }

        modification.append("/>");
        modification.append("</xm:append>");
        break;
        }

      case ConfigProperties.PAGE_STYLE_WINDOWS:
        {
        String width = "100%";
        if (page.getWidth() != null)
          width = page.getWidth();

        String height = "100%";
        if (page.getHeight() != null)
          height = page.getHeight();

        // Defaults to "modulePane" when no target element is given.
        String modulePaneId = "modulePane";
        if (element != null)
          modulePaneId = element;

        modification.append("<xm:append select=\"id('" + modulePaneId + "')\">");
        modification.append("<window pageId=\"" + pageId + "\"");
        addName(modification, pageId, page.getUseId());
        modification.append(" width=\"" + width + "\"");
        modification.append(" height=\"" + height + "\"");
        addWindowAttributes(modification, page.getWindowAttributes());
        // Put in window callbacks
        modification.append(" focused=\"true\" onActiveGained=\"PageManager.onWindowFocused(event)\" onBeforeActiveLost=\"PageManager.onWindowLostFocus(event)\" onClosing=\"PageManager.onWindowClosing(event)\" " + FIND_PAGE_ATTR + "=\"true\" " + FIND_MODIFICATION_ATTR + "=\"true\"/>");
        modification.append("</xm:append>");
        break;
        }

      case ConfigProperties.PAGE_STYLE_SDI:
        {
        // Any existing window is removed first, so style 2 shows one page at a time.
        modification.append("<xm:remove-element select=\"id('modulePane')/window\"/>");
        modification.append("<xm:append select=\"id('modulePane')\">");
        modification.append("<window pageId=\"" + pageId + "\"");
        addName(modification, pageId, page.getUseId());
        modification.append(" maximized=\"true\" showTitleBar=\"false\" " + FIND_PAGE_ATTR + "=\"true\" " + FIND_MODIFICATION_ATTR + "=\"true\"/>");
        modification.append("</xm:append>");
        break;
        }
      }

    modification.append("</xm:modifications>");
    modification.append("</xal>");

    Element pageElement = null;
    Document modDoc = parseDocument(modification.toString());

    if (modDoc != null)
      {
      Element modElement = findElementWithAttribute(modDoc, FIND_MODIFICATION_ATTR);
      if (modElement != null)
        {
        modElement.appendChild(pageXalDoc);

        boolean processed = processXalDoc(modDoc);

        if (processed)
          {
          Document uiDoc = AppContext.getAppContext().getUIDocument();
          // Element must have the attrib FIND_PAGE_ATTR
          Element pageParent = findElementWithAttribute(uiDoc, FIND_PAGE_ATTR);
          if (pageParent != null)
            {
            page.setPageElement(pageParent);
            // The container is stored as the page element. Its first child is returned.
            pageElement = (Element)pageParent.getChildAt(0);
            }
          }
        }
      }

    return pageElement;
    }

  /**
   * Utility method to determine what the name of the context container
   * should be for a subpage loaded into a panel.
   *
   * This method will check for a name attribute and if it is not set then it will try
   * to find an id attribute.  If the id value does not contain "nx:" it will be used
   * as the context container name.  If all of these checks fail then a null value is
   * returned.
   *
   */
  protected String getSubContextNameFromPanel(Element element)
    {
    String name = null;

    String panelId = element.getAttribute("name");
    if (panelId != null)
      name = panelId;
    else
      {
      panelId = element.getAttribute("id");
      // Ids containing "nx:" are not used. For example, "nx:12" gives null, while "customerPanel"
      // is used as is.
      if ((panelId != null) && (panelId.indexOf("nx:") == -1))
        name = panelId;
      }

    return name;
    }

  /**
   * Returns the page container.
   *
   * @return The page container or null.
   */
  protected PageContainer getPageContainer()
    {
    // Pages are kept in the session container named "page".
    return (PageContainer)getSession().getContainer("page");
    }

  /**
   * Inner class used to select tab used via invokeLater method
   */
  private static class TabSelector implements Runnable
    {
    private String _tabId;
    private boolean _selection;
    private boolean _notSubPage = false;

    public TabSelector(String tabId, boolean selection, boolean notSubPage)
      {
      _tabId = tabId;
      _selection = selection;
      _notSubPage = notSubPage;
      }

    /**
     * Runs later from the UI update queue, when the tab may no longer exist, so failures are
     * ignored.
     */
    public void run()
      {
      try
        {
        UIHelper.selectTab(_tabId, _selection);
        // Rebuilds the page UI that was cleaned up when the top level tab was deselected.
        if (_notSubPage)
          AppContext.getAppContext().getUIManager().setupPageUI();
        }
      catch (Exception ex)
        {
        // Unable to select/deselected tab - State for object was destroyed or invalid.
        }
      }
    }

  }
