package com.obnonor.referenceframework.core.bridges;

import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.client.tags.AbstractTagImpl;
import com.obnonor.client.tags.AwtComponentBridge;
import com.obnonor.client.tags.xal.ContainerBridge;
import com.obnonor.referenceframework.conf.components.PageDefinition;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.page.Page;
import com.obnonor.referenceframework.core.page.PageManager;
import com.obnonor.referenceframework.core.page.PageUtils;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.xml.Element;
import com.obnonor.xml.events.AttributeChangeEvent;

import java.util.HashMap;

public class SubPageBridge extends ContainerBridge {
   protected Page _page = null;
   protected AbstractTagImpl _panelHandler = null;

	protected void createUiComponent(){
	   
	   //Create the "delegate" border pane element handler that holds this subPage
	   //and use its component as the ui component of this bridge.
	   Element comp_elem = createSubPageElement();
	   _panelHandler = getSession().getUiContentHandler().parseChild(comp_elem);
	   setUiComponent(((AwtComponentBridge)_panelHandler).getUiComponent());
	}//end createUiComponent();
	
   public void onAttributeSet (AttributeChangeEvent evt) {
      String attrName = evt.getName();
      String newVal = evt.getNewValue();
      String oldVal = evt.getOldValue();
      
      if ("pageId".equals(attrName)){
         if (newVal != null){
            if (!newVal.equals(oldVal)){
               //The pageId attr has a different value;
               //remove the previous sub page then add the one for the current page id.
               boolean canRemoveSubPage = true;
               if (_page != null){
                  canRemoveSubPage = cleanupSubPage(_page);
               }
               if (canRemoveSubPage){
                  //Create the page class for this subPage
                  _page = initSubPage();
                  if (_page != null) {
                      createSubPage();
                  }
               }
               else {
                  writeBackAttribute("pageId", oldVal);
               }
            }
            else if (_page == null) {
                //newVal.equals(oldVal) is true.  The subpage has not been created yet.
               _page = initSubPage();
               if (_page != null) {
                   createSubPage();
               }
            }
         }
         else { //newVal == null
            //Remove the subpage; the old value is written back if it cannot be removed.
            removePageId(evt.getOldValue());
         }
      }
      else {
         //Another attribute other than pageId was set
         _panelHandler.onAttributeSet(evt);
      }
   }//end onAttributeSet()
   
   public void onAttributeRemoved (AttributeChangeEvent evt) {
      String attrName = evt.getName();
      if ("pageId".equals(attrName)){
         //Remove the subpage associated with this page
         removePageId(evt.getOldValue());
      }
      else {
         //Another attribute other than pageId was removed
         _panelHandler.onAttributeRemoved(evt);
      }
   }//end onAttributeRemoved()
   
	/**
    * Gets the page definition associated with this Page object and returns
    * all of the Xal elements found in the respective xal file.  If the xal
    * file is not provided or could not be parsed, then null is returned.
    */
   protected HashMap getXalElements () {
      HashMap xalElements = null;
      
      //Get xal file from the page
      String xalFile = _page.getXalFile();
      if (xalFile != null) {
         //Parse the xml for xal elements to process later.
         try {
            xalElements = PageUtils.loadXalFile(xalFile);
         }
         catch (Exception e) {
            //Parse of xal content failed
            String errMsg = "Failed to parse xal for subpage : " + getElement();
            LogFactory.getLog("ReferenceFramework").log(Log.EXCEPTION, errMsg, e);
         }
      }
      else {
         //If a xal page not specified, the subpage won't work correctly.
         Element pageElem = getElement();
         String pageId = pageElem.getAttribute("pageId");
         String errMsg = "Failed to create subpage.  Xal file not specfied for page definition " + 
                          pageId + " for element " + pageElem;
         LogFactory.getLog("ReferenceFramework").log(Log.ERROR, errMsg);
      }
      return xalElements;              
   }//end getXalElements
   
   /**
    * Creates the border pane element used to hold the subpage.
    */
   protected Element createSubPageElement () {
      Element comp_elem = null;
      
      //Create the border pane element
      comp_elem = AppContext.getAppContext().getUIDocument().createElement("borderPane", "http://openxal.org/ui/java");
      return comp_elem;
   }//End createSubPageElement()
   
   /**
    * 
    * This method should be extended to set the position attributes according to whatever
    * SubPageBridge the extending page uses.
    * 
    * 
    * @param toElement--the element to set the position attributes to
    */
   protected void setPositionAttributes (Element toElement) {
          Element fromElem = getElement();
          copyAttributeValue(fromElem, toElement, "x");
          copyAttributeValue(fromElem, toElement, "y");      
   }
   
   /**
    * 
    * This method should be extended to set the size attributes according to whatever
    * SubPageBridge the extending page uses.
    * 
    * 
    * @param toElement--the element to set the size attributes to
    * 
    */
   protected void setSizeAttributes (Element toElement) {
          Element fromElem = getElement();
          copyAttributeValue(fromElem, toElement, "width");
          copyAttributeValue(fromElem, toElement, "height");         
   }
   
   protected void copyAttributeValue (Element fromElem, Element toElement, String attrName) {
      String value = fromElem.getAttribute(attrName);
      if (value != null){
         toElement.setAttribute(attrName, value);
      }
   }
   
    /**
     * Create the context string that will be used for this instance of
     * this sub page.
     */
    protected String createSubPageContext (Page page) {
        String context = null;
        
        //Create the context for the page and reset the page id to be the
        //context created for this page's context.
        ContextContainerManager ccm = getSession().getContextContainerManager();
        if (ccm != null) {
            //Create the context string for the page.
            String pageId = page.getId();
            if (pageId != null) {
                //The current context container is the context to use
                //for creating the sub context.
                context = ccm.getCurrentContextContainer().createSubContext(pageId);
                if (context != null) {
                    //Set the original page id to this contextual id.
                    String pageContext = context;
                    page.setId(context);

                    //The context for this page is nested under the current context.
                    //Prepend the context of the page with the context of the page
                    //containing the subPage.
                    String preContext = ccm.getCurrentContext();
                    if (preContext != null) {
                        pageContext = preContext + "/" + pageContext;
                    }
                    context = pageContext;
                }             
            }
        }
        return context;
    }//end createSubPageContext()
    
    protected void processNonUiElements (HashMap xalElements) {
        try {
            //Process the non-ui elements of this subpage
            PageUtils.processNonUiElements(_page, xalElements);
        }
        catch (Exception e) {
            String errMsg = "Error processing subPage." + getElement();
            LogFactory.getLog("ReferenceFramework").log(Log.EXCEPTION, errMsg, e);
        }       
    }//end processNonUiElements()
    
    protected Page initSubPage () {
        Page page = null;
        
        //Get the page definition related to this subpage
        Element subPageElem = getElement();
        String pageId = subPageElem.getAttribute("pageId");
        if (pageId != null) {
            PageManager pageMgr = AppContext.getAppContext().getPageManager();
            PageDefinition pageDef = pageMgr.getPageDefinition(pageId);
            if (pageDef != null) {
                if (validateOpen(pageDef)){
                    //Create a Page instance based on the page definition for this
                    //sub page.
                    Page subPage = pageDef.createPage();
                    if (subPage != null) {
                        String name = subPageElem.getAttribute("name");
                        if (name != null) {
                            subPage.setId(name);
                        }
                        page = subPage;
                    }
                    else {
                        String errMsg = "Unable to create subPage. Failed to create page instance from page definition.  " + 
                                         getElement();
                        LogFactory.getLog("ReferenceFramework").log(Log.EXCEPTION, errMsg);
                    }
                }
                else {
                    //Logged in user does not have rights to open the page
                    String errMsg = "Unable to create subPage. Logged in user does not have rights to open the page.  " + 
                                     getElement();
                    LogFactory.getLog("ReferenceFramework").log(Log.EXCEPTION, errMsg);                 
                }
            }
            else {
                //PageDefinition not found
                String errMsg = "Unable to create subPage.   No page definition exists with id " + pageId + ".  " + getElement();
                LogFactory.getLog("ReferenceFramework").log(Log.EXCEPTION, errMsg);
            }
        }
        return page;
    }//end initSubPage()
    
    protected boolean validateOpen (PageDefinition pageDef) {
        String requiredRole = pageDef.getRoleOpen();
        if (requiredRole == null) {
            return true;
        }
        else {
            return AppContext.getAppContext().getSecurityManager().validateRole(requiredRole);
        }
    }
    
    protected void removePageId (String attrVal) {
        //Remove the subpage.  If it cannot be removed, write the old
        //value back to the attribute.
        if (_page != null) {
           if (cleanupSubPage(_page)){
              _page = null;
           }
           else {
              writeBackAttribute("pageId", attrVal);
           }
        }
    }
    
    protected boolean cleanupSubPage (Page subPage) {
        //Called the onPageDeactivated event
        if (!subPage.firePageDeactivateEvent()) {
            return false;
        }
        
        //Call the onBeforePageClosed event.
        if (!subPage.fireOnBeforePageClosed()){
            return false;
        }
       
        //Call cleanup() on the page to release the resources related to this page.
        subPage.cleanup();
        
        //Remove the children of the delegate element.
        Element cnt = _panelHandler.getElement();
        if (cnt.getChildCount() > 0) {
           for (int i=cnt.getChildCount()-1;i>=0;i--){
              cnt.removeChildAt(i);
              }
        }
        
        //Now remove the ui components from the subPageContainer
        getUiComponent().removeAll();
        
        //Call fireOnPageClosedEvent() on the page to close the subPage.
        subPage.fireOnPageClosedEvent();
        
        //Remove the context container of the subpage
        ContextContainerManager ccm = getSession().getContextContainerManager();
        if (ccm != null){
            ccm.removeContextContainer(subPage.getContextString());
        }
        
        return true;
    }//end cleanupSubPage();
    
   protected void createSubPage () {
       HashMap xalElements = getXalElements();
       if (xalElements != null) {
           //Create the context for the sub page.  The _page id is changed to
           //the context created for this page rather than the id provided
           //in the subpage tag (if present).  This must be done before
           //non-ui elements are processed so that the correct context is
           //set up for them.
           boolean contextPushed = false;
            ContextContainerManager ccm = getSession().getContextContainerManager();
            if (ccm != null){
                String subPageContext = createSubPageContext(_page);
                if (subPageContext != null){
                    //Push the new context onto the stack
                    contextPushed = true;
                    //Store the context on the page
                    _page.setContextString(subPageContext);
                    ccm.pushContext(subPageContext);
                }
            }
       
           //First, process non-ui elements within the pushed context.
           //Remember to pop context after processing has completed.
           processNonUiElements(xalElements);
           
           //Create the ui structure for this page and add it to the panel.
           //The root border pane is assigned to the center of the parent
           //border pane.  The page is set as the loading page while its ui
           //is parsed.
           PageManager pageMgr = AppContext.getAppContext().getPageManager();
           pageMgr.pushLoadingPage(_page);
           
           Element bpElem = (Element)xalElements.get("rootUiElement");
           bpElem.setAttribute("borderPosition", "center");
           AbstractTagImpl bpHandler = getSession().getUiContentHandler().parseChild(bpElem);
           
           //Now add the borderpane to the panel delegate
           Element tmpElem = bpHandler.getElement();
           getUiComponent().add(((AwtComponentBridge)bpHandler).getUiComponent());
           
           //Remove the loading page since it is done loading
           pageMgr.popLoadingPage();
          
           //Configure the page as a subpage before it is added to its parent page.
           _page.setSubPageType(Page.SUBPAGE_TYPE_SUBPAGE_TAG);
           _page.setPageElement(getElement());
           
           //Add the sub page to the page that is currently loading, if any
           //(a subPage nested in another subPage); otherwise add it to the
           //active page.
           Page parentPage = pageMgr.getLoadingPage();
           if (parentPage != null){
              parentPage.addSubPage (_page.getId(), _page);
           }
           else {
              parentPage = pageMgr.getActivePage();
              parentPage.addSubPage (_page.getId(), _page);
           }
           
           //Register the page
           AppContext.getAppContext().getPageStructureChangedListener().registerPage(_page.getId());
           
           //Fire onPageLoaded event
           String pageId = _page.getId();
           String loadedEvent = _page.getOnPageLoadedEvent();
           if (loadedEvent != null){
              _page.firePageEvent ("onPageLoaded", loadedEvent, pageId);
           }
           
           //Fire onPageActivated event
           String activatedEvent = _page.getOnPageActivatedEvent();
           if (activatedEvent != null){
              _page.firePageEvent ("onPageActivated", activatedEvent, pageId);
           }
           
           //Finally, make sure the context is pop'd if it was pushed
            if (contextPushed && ccm != null){
                ccm.popContext();
            }
       }
   }//end createSubPage()
}
