package com.obnonor.referenceframework.core.page;

import com.obnonor.client.ClientEvent;
import com.obnonor.client.ClientSession;
import com.obnonor.client.component.NResponseDialog;
import com.obnonor.client.containers.ContextContainer;
import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.referenceframework.conf.Config;
import com.obnonor.referenceframework.conf.ConfigProperties;
import com.obnonor.referenceframework.conf.components.PageDefinition;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.referenceframework.core.exceptions.PageException;
import com.obnonor.referenceframework.core.utils.UIHelper;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.Vector;

/*
  Class: DialogManager
*/
public class DialogManager extends BasePageManager implements WindowListener
{
    // Dialogs that previously had focus, most recent last
    private Vector      _lastFocus                  = new Vector ();


    /*
      Variables that track the state of dialogs
    */
    private Dialog      _activeDialog;
    /**
     * True only while closeDialog or cleanupDialog remove a dialog element or select the next
     * dialog; onWindowFocused ignores every event while it is set.
     */
    private boolean     _isClosingDialog;
    /**
     * Ids of modal dialogs opened before the current one, most recent on top; the current modal id
     * lives in _modalDialog, not on this stack.
     */
    private Stack       _modalDialogStack;
    /**
     * Response dialogs displaced by a newer one; resetResponseDialog pops the previous one back
     * once the current one is finished.
     */
    private Stack       _modalResponseStack;
    private NResponseDialog _modalResponseDialog;
    /**
     * Id of the most recently added modal dialog still open, or null when none is.
     */
    String              _modalDialog;


    /*
      Method: DialogManager
      Constructor for the DialogManager class.

      Parameters:
      session - Instance of the current client session

    */
    public DialogManager (ClientSession session)
    {
      _activeDialog         = null;
      _modalResponseDialog  = null;
         _isClosingDialog      = false;
         _modalDialogStack     = new Stack ();
         _modalResponseStack   = new Stack ();
         _modalDialog          = null;
         setSession (session);
     }


    /*
      Method: getActiveDialog
      This method returns the currently active Dialog

      Return Value:
      Instance of the active Dialog
    */
    public Dialog getActiveDialog ()    { return _activeDialog; }


    /*
      Method: getDialogById
      This method returns the Dialog instance that has the corresponding Id

      Parameters:
      id - Id of the Dialog

      Return Value:
      Instance of the Dialog
    */
    public Dialog getDialogById (String id)
    {
       return (Dialog) getDialogContainer ().get (id);
    }


    /*
      Method: closeAllDialogs
      This method destroys all dialogs
    */
    public void closeAllDialogs () throws PageException
    {
       // Cleared first so every closeDialog call below takes the non-active branch: no next dialog
       // is selected and the page is not reloaded once per dialog.
       _activeDialog = null;

       // Names are read once before closing. The first exception stops the loop and leaves later
       // dialogs open. A close vetoed by a dialog's handlers returns false and is passed over
       // silently.
       String[] names = getDialogContainer ().getNames ();
       for (int i=0; i < names.length; ++i)
       {
           try
           { 
              closeDialog (names[i]);
           }
           catch (Exception ex)
           {
              String msg = "Failed to close dialog " + names[i];
              throw new PageException (msg, ex);
           }
       }
    }


    /*
      Method: showModalDialog
      This method creates a dialog using the PageDefinition identified by
      the passed pageId.  It then creates a modal window to contain the dialog
      content.

      Parameters:
      pageId - String representing the Id of the dialog's page definition.

      Return Value:
      Instance of the displayed Dialog

      Throws:
      PageException, If an exception occurs while creating the modal dialog
    */
    public Dialog showModalDialog (String pageId) throws PageException
    {
       // Null when no definition exists for pageId or the dialog could not be created.
       Dialog dialog = null;

       PageDefinition pageDef = getPageDefinition (pageId);
       if (pageDef != null)
       {
          dialog = showModalDialog (pageDef);
       }

       return dialog;
    }


    /*
      Method: showModalDialog
      This method uses the passed definition to create a modal window
      to contain the dialog content.

      Parameters:
      pageDef - PageDefinition  to use to create the modal dialog

      Return Value:
      Instance of the displayed Dialog

      Throws:
      PageException, If an exception occurs while creating the modal dialog.
    */
    public Dialog showModalDialog (PageDefinition pageDef) throws PageException
    {
       Dialog dialog = null;

       Dialog newDialog = createDialogFromDefinition (pageDef, true);
       if (newDialog != null)
       {
          dialog = showDialog (newDialog, true);
       }

       return dialog;
    }


    /**
     * Shared by modal and modeless display. Any failure while building, including the
     * PageException thrown below, is rethrown wrapped as "Failed to load dialog <id>". Page events
     * fire only after the dialog is registered and active, loaded before activated.
     */
    protected Dialog showDialog (Dialog dialog, boolean modal) throws PageException
    {
       // get xal file content
       HashMap fileInfo = null;
       try
       {
          String xalFile = dialog.getXalFile ();
          fileInfo = loadXalFile (xalFile);
          if (fileInfo != null)
          {
             // Get current client session
             ClientSession session = AppContext.getAppContext ().getSession ();

             // Get the ContextContainerManager
             ContextContainerManager ccm = getSession ().getContextContainerManager ();
             if (ccm != null)
             {
                // Add context for dialog and set as current context
                ccm.addContextContainer (dialog.getId (), new ContextContainer (session));
                // The dialog's context is made current before non-UI elements and the UI are
                // processed, so those steps run with it current. closeDialog later switches back
                // to the page or the next dialog.
                ccm.setCurrentContext (dialog.getId ());
             }

             // set the context for shortcuts
             AppContext.getAppContext ().getSession ().getDisplayService ().setShortcutContext (null);

             // process non-ui elements
             processNonUiElements (dialog, fileInfo);

             Element dialogRootElement;

             // process sidebar if applicable
             Element uiRoot = (Element) fileInfo.get ("rootUiElement");
             // The sidebar step may replace the root, so its result is what gets placed in the
             // dialog.
             uiRoot = processPageSideBar (dialog, uiRoot);

             // set up ui
             dialogRootElement = processDialog (uiRoot, dialog, modal);

             if (dialogRootElement != null)
             {
                // Modal dialogs also push the previous modal id onto _modalDialogStack.
                if (modal)
                   addModalDialog (dialog);
                else
                   addDialog (dialog);

                setActiveDialog (dialog);

                dialog.setUiRootElement (dialogRootElement);

                // set up any focusable fields
                setupShortcutFocusKeys (dialog, dialogRootElement);

                // Set readOnly
                String roleReadOnly = dialog.getRoleReadOnly ();
                if (roleReadOnly != null)
                {
                   // Failing the role check disables the whole dialog UI; a dialog without a
                   // read-only role stays editable.
                   if (! AppContext.getAppContext ().getSecurityManager ().validateRole (roleReadOnly))
					            dialogRootElement.setAttribute ("disabled", "true");
                }

                // Add registered listener to listen for page structure changes.
                AppContext.getAppContext ().getPageStructureChangedListener ().registerDialog (dialog.getId ());
             }
             else
             {
                String msg = "Failed to load dialog " + dialog.getId () + ".  Failed to create dialog UI.";
                throw new PageException (msg);
             }
          }
          else
          {
             String msg = "Failed to load dialog " + dialog.getId () + ".  No page content.";
             throw new PageException (msg);
          }
       }
       catch (Exception e)
       {
          String msg = "Failed to load dialog " + dialog.getId ();
          throw new PageException (msg, e);
       }

       // setup UI Manager listeners
       try
       {
          // Failures here are ignored; the dialog is already built and registered.
          AppContext.getAppContext ().getUIManager ().setupDialogUI ();
       }
       catch (Exception uuie)
       {}
 
       // Fire page events
       String eventExpression = dialog.getOnPageLoadedEvent ();
       if (eventExpression != null)
       {
          dialog.firePageEvent ("onPageLoaded", eventExpression, dialog.getId ());
       }
       eventExpression = dialog.getOnPageActivatedEvent ();
       if (eventExpression != null)
       {
          dialog.firePageEvent ("onPageActivated", eventExpression, dialog.getId ());
       }

       return dialog;
    }

    public void closeDialog () throws ConfigSettingException, PageException
    {
       // Without an active dialog this does nothing.
       if (_activeDialog != null)
          closeDialog (_activeDialog.getId ());
    }


    /*
      Method: closeDialog
      This method destroys the content of the passed dialogId and removes it
      from the dialog container.

      Parameters:
      dialogId - String representing the Id of the dialog to close.

      Return value:
      boolean indicating the status of close

      Throws:
      ConfigSettingException
      PageException
    */

    public boolean closeDialog (String dialogId) throws ConfigSettingException, PageException
    {
       // Returns false only when the deactivate or before-close handler vetoes, and nothing is
       // torn down then. An unknown id changes nothing and still returns true.
       Dialog dialog = getDialogById (dialogId);
       if (dialog != null)
       {
          // Fire PageDeactivated
          boolean deactivate = dialog.firePageDeactivateEvent ();
          if (! deactivate)
             return false;

          // Fire OnBeforePageClosed
          boolean closed = dialog.fireOnBeforePageClosed ();
          if (! closed)
             return false;

          // remove structure changed listener
          AppContext.getAppContext ().getPageStructureChangedListener ().unRegisterDialog (dialogId);

          // Clear dialog resources
          dialog.clearResources ();

          // Clear the UI for the dialog
          Element dialogElement = dialog.getPageElement ();
          if (dialogElement != null)
          {
             // Suppress focus handling while the dialog element is removed
             _isClosingDialog = true;
             // Any onWindowFocused call raised while the element is removed returns early. The
             // active dialog and focus history are then settled further down, not by the focus
             // callback.
             UIHelper.removeElementFromParent (dialogElement);
             _isClosingDialog = false;
          }

          // Remove the dialog from the dialog container and fire OnClosePageEvent
          dialog.setLoad (false);
          // removeDialog runs before the closed event. Handlers therefore see the dialog gone from
          // the container and, if it was the current modal, the previous modal id already
          // restored.
          removeDialog (dialogId);
          dialog.fireOnPageClosedEvent ();

          // Unregister and remove UIManager listeners
          AppContext.getAppContext ().getUIManager ().cleanupDialogUI ();

          // remove context for the dialog
          ContextContainerManager ccm = getSession ().getContextContainerManager ();
          if (ccm != null)
          {
             ccm.removeContextContainer (dialog.getId ());

             // need to set context back to main page context
             Page page = AppContext.getAppContext ().getActivePage ();
             if (page != null)
                ccm.setCurrentContext (page.getId ());
             else
                ccm.setCurrentContext (null);
          }

          // set next dialog to be active if the closed one was the active one
          if (dialog == _activeDialog)
          {
             // Find the next dialog that was focused
             Dialog nextDialog = getLastFocus ();
             if (nextDialog != null)
             {
                // Set the next dialog to be the active one
                _isClosingDialog = true;
                // selectPage may raise onWindowFocused. With the flag set, that callback returns
                // early, so setActiveDialog cannot push the closing dialog into _lastFocus and no
                // activation fires twice. _activeDialog is assigned directly below instead.
                UIHelper.selectPage (nextDialog, true);
                _isClosingDialog = false;
                _activeDialog = nextDialog;

                // need to reset dialog context container
                if (ccm != null)
                   ccm.setCurrentContext (nextDialog.getId ());
             }
             else
             {
                // If no next dialog, set active dialog back to null
                _activeDialog = null;

                // If there are no dialogs, load the active page
                Page activePage = AppContext.getAppContext ().getActivePage ();
                if (activePage != null)
                   AppContext.getAppContext ().getPageManager ().loadPage (activePage.getId ());
             }
          }
          else
          {
             // remove dialog from available choices for next active
             removeDialogFromFocusList (dialog);

             // need to reset active context container
             if (_activeDialog != null)
                ccm.setCurrentContext (_activeDialog.getId ());
          }

          // activate active dialog since the new active one was deactivated above
          if (_activeDialog != null)
             _activeDialog.fireOnPageActivatedEvent ();
       }
 
       // success
       return true;
    }

    public Dialog showModelessDialog (String pageId) throws PageException
    {
       // Null when no definition exists for pageId or the dialog could not be created.
       Dialog dialog = null;

       PageDefinition pageDef = getPageDefinition (pageId);
       if (pageDef != null)
       {
          dialog = showModelessDialog (pageDef);
       }

       return dialog;
    }

    public Dialog showModelessDialog (String pageId, String dialogId) throws PageException
    {
       Dialog dialog = null;

       PageDefinition pageDef = getPageDefinition (pageId);
       if (pageDef != null)
       {
          // A non-null dialogId replaces the definition's id before the dialog is built, so the
          // dialog is registered under dialogId; null keeps the definition's id.
          if (dialogId != null)
             pageDef.setId (dialogId);

          dialog = showModelessDialog (pageDef);
       }

       return dialog;
    }

    
    /*
      Method: showModelessDialog
      This method creates a dialog from the passed definition and displays
      it as a modeless dialog.

      Parameters:
      pageDef - PageDefinition

      Return Value:
      Instance of the displayed Dialog

      Throws:
      PageException, If an exception occurs while displaying the page
    */
    public Dialog showModelessDialog (PageDefinition pageDef) throws PageException
    {
       Dialog dialog = null;

       Dialog newDialog = createDialogFromDefinition (pageDef, false);
       if (newDialog != null)
       {
          dialog = showDialog (newDialog, false);
       }

       return dialog;
    }

    
    /*
      Method: setDialogDirty
      This method sets the dirty bit for the page object whose id matches
      the passed dialogId string.

      Parameters:
      dialogId - String representing the id of the page object.
    */
    public void setDialogDirty (String dialogId, boolean dirty)
    {
       Dialog dialog = getDialogById (dialogId);
       if (dialog != null)
          dialog.setDirty (dirty);
    }


    /*
      Method: isDialogDirty
      This method checks whether the dirty bit for the page object whose id
      matches the passed dialogId string is enabled.

      Parameters:
      dialogId - String representing the id of the page object.

      Return Value
      boolean used to indicate the dirty state of the page object.
    */
    public boolean isDialogDirty (String dialogId)
    {
       boolean isDirty = false;

       Dialog dialog = getDialogById (dialogId);
       if (dialog != null)
          isDirty = dialog.isDirty ();

       return isDirty;
    }


    /**
     * Returns dialog ids, not Dialog objects; the list is empty when nothing is dirty.
     */
    public ArrayList getDirtyDialogs ()
    {
       ArrayList dirtyDialogs = new ArrayList ();

       Dialog dialog = null;
       String[] ids = getDialogContainer ().getNames ();
       int count = ids.length;
       for (int i=0; i<count; ++i)
       {
          if (isDialogDirty (ids[i]))
             dirtyDialogs.add (ids[i]);
       }

       return dirtyDialogs;
    }


    // Window listener callbacks
    /*
      Method: onWindowClosing
      This callback is invoked when a user clicks on the window-base
      "Close" button.

      Parameters:
      clientEvent - Instance of the ClientEvent object that precipitated
      the call.

      Throws:
      ConfigSettingException
      PageException - Thrown when failing to close page.
    */
    public Boolean onWindowClosing (ClientEvent clientEvent)
       throws ConfigSettingException, PageException
    {
       // Null means the event carried no dialog id. FALSE when the dialog's listener refuses;
       // otherwise closeDialog runs and its result is returned.
       Boolean okayToClose = null;

       String dialogId = getDialogIdFromClientEvent (clientEvent);
       if (dialogId != null)
       {
          // Set default return as close dialog
          boolean closable = true;

          Dialog dialog = getDialogById (dialogId);
          if (dialog != null)
          {
             // Get listener for dialog and fire page closing event
             PageWindowListener pageListener = dialog.getPageWindowListener ();
             if (pageListener != null)
             {
                closable = pageListener.pageClosing ();
             }
          }

          if (closable)
          {
             // close dialog
             okayToClose = Boolean.valueOf (closeDialog (dialogId));
          }
          else
             okayToClose = Boolean.FALSE;
      }

      return okayToClose;
    }


    /*
      Method: onWindowFocused
      This callback is invoked when a user selects a dialog within the
      client.

      Parameters:
      clientEvent - Instance of the ClientEvent object that precipitated
      the call.

      Throws:
      ConfigSettingException
    */
    public void onWindowFocused (ClientEvent clientEvent) throws ConfigSettingException
    {
       // Focus events raised while a dialog is being removed or the next one selected are ignored;
       // the closing code sets the active dialog itself.
       if (! _isClosingDialog)
       {
          String dialogId = getDialogIdFromClientEvent (clientEvent);
          if (dialogId != null)
          {
             Dialog dialog = getDialogById (dialogId);
             // Refocusing the already active dialog fires no activation event.
             if ((dialog != null) && (dialog != _activeDialog))
             {
                // Set new activeDialog
                setActiveDialog (dialog);

                // Fire OnPageActivated
                dialog.fireOnPageActivatedEvent ();
             }
          }
       }
    }


    /*
      Method: onWindowLostFocus
      This callback is invoked when a dialog loses focus, and allows the
      dialog's deactivate handling to prevent it from happening.

      Parameters:
      clientEvent - Instance of the ClientEvent object that precipitated
      the call.

      Throws:
      ConfigSettingException
    */
    public Boolean onWindowLostFocus (ClientEvent clientEvent) throws ConfigSettingException
    {
       // Null means no objection; FALSE only when the dialog's deactivate handler refuses.
       Boolean okayToDeactivate = null;

       String dialogId = getDialogIdFromClientEvent (clientEvent);
       if (dialogId != null)
       {
          Dialog dialog = getDialogById (dialogId);
          if (dialog != null)
          {
             boolean deactivate = dialog.firePageDeactivateEvent ();
             if (! deactivate)
                okayToDeactivate = new Boolean (false);
          }
       }

       return okayToDeactivate;
    }


    /**
     * Makes dialog active and moves the previously active one to the end of _lastFocus. Each
     * dialog appears there at most once, and the newly active one is taken out. Example: active C,
     * list [A, B]; activating A leaves list [B, C] with A active. With no current active dialog
     * the list is left untouched.
     */
    protected void setActiveDialog (Dialog dialog)
    {
        // Add the current dialog to the Vector
        if (_activeDialog != null)
        {
            if (_lastFocus.contains (_activeDialog))
                _lastFocus.removeElement (_activeDialog);
            if (_lastFocus.contains (dialog))
                _lastFocus.removeElement (dialog);

            _lastFocus.addElement (_activeDialog);
        }

        _activeDialog = dialog;
    }

    protected void removeDialogFromFocusList (Dialog dialog)
    {
       if (_lastFocus.contains (dialog))
          _lastFocus.removeElement (dialog);
    }

    /*
      Method: removeActiveDialog
      This method removes the passed dialog from the list of dialogs that
      have had focus and sets the active dialog to null.

      Parameters:
      dialog - Dialog instance that is being removed.
    */
    protected void removeActiveDialog (Dialog dialog)
    {
        // Unlike setActiveDialog, nothing is pushed onto the focus history, so getLastFocus will
        // not offer this dialog again.
        if (_lastFocus.contains (dialog))
            _lastFocus.removeElement (dialog);

        _activeDialog = null;
    }


    /*
      Method: markDialogAsLoaded
      This method makes the passed dialog the active dialog.

      Parameters:
      dialog - Dialog that is being marked as loaded.
    */
    private void markDialogAsLoaded (Dialog dialog)
    {
        setActiveDialog (dialog);
    }


    /*
      Method: getLastFocus
      This method retrieves and removes the last dialog that had focus

      Return Value:
      Dialog that previously had focus
    */
    private Dialog getLastFocus ()
    {
        // Pops the most recent entry. Because setActiveDialog keeps entries unique, removeElement,
        // which drops the first match, removes this same last entry. Returns null when the list is
        // empty.
        Dialog dialog = null;
        int numElements = _lastFocus.size ();

        if (numElements > 0)
        {
            dialog = (Dialog) _lastFocus.elementAt (numElements - 1);
            _lastFocus.removeElement (dialog);
        }

        return dialog;
    }


    /**
     * Builds an xmodify document that appends a dialog element under rootPane, puts uiRootElement
     * inside it and runs it. Returns the dialog's first child, or null when parsing, lookup or
     * processing fails.
     */
    protected Element processDialog (Element uiRootElement, Dialog dialog, boolean isModal) throws Exception
    {
       Element dialogRootElement = null;

       String dialogId = dialog.getId ();
       String wrapperId = dialogId;

       // build xml to modify xal
       StringBuffer buffer = new StringBuffer ();
       buffer.append ("<xal xmlns=\"http://openxal.org/ui/java\"> ");

       // xappend dialog
       buffer.append ("<xm:modifications xmlns:xm=\"http://openxal.org/core/xmodify\"> ");
       buffer.append ("<xm:append select=\"id('rootPane')\">");
       buffer.append ("<dialog dialogId=\"" + dialogId + "\"");
       addName (buffer, dialogId, dialog.getUseId ());
       if (isModal)
          buffer.append (" modal=\"" + isModal + "\"");
       if (dialog.getWidth() != null)
          buffer.append (" width=\"" + dialog.getWidth() + "\"");
       if (dialog.getHeight() != null)
          buffer.append (" height=\"" + dialog.getHeight() + "\"");
       addWindowAttributes (buffer, dialog.getWindowAttributes ());
       // These handlers route the window's focus, focus-loss and close events back to
       // onWindowFocused, onWindowLostFocus and onWindowClosing.
       buffer.append (" focused=\"true\" onActiveGained=\"DialogManager.onWindowFocused(event)\" onBeforeActiveLost=\"DialogManager.onWindowLostFocus(event)\" onClosing=\"DialogManager.onWindowClosing(event)\">");

       // See if we need the containers for menubar, command bar, status bar
       Config config = AppContext.getAppContext ().getClientConfig ();
       // A bar is built only when the dialog defines items for it and the client config shows that
       // bar for dialogs.
       boolean hasMenu = (dialog.getMenuItems().size() > 0 && config.isDialogMenuVisible());
       boolean hasCommands = (dialog.getCommandButtons().size() > 0 && config.isDialogCommandbarVisible());
       boolean hasStatus = (dialog.getStatusPanels().size() > 0 && config.isDialogStatusbarVisible());
       
       // If we do need a container, the XAL from the page will be added to this container
       if (hasMenu || hasCommands || hasStatus)
       {
          // Must match the name of the desktopPane written by addDialogUiWrapper, which then
          // receives the page content instead of the dialog element.
          wrapperId = "dialogMainContainer";
          addDialogUiWrapper (buffer, hasMenu, hasCommands, hasStatus);
       }

       buffer.append ("</dialog>");
       buffer.append ("</xm:append>");
       buffer.append ("</xm:modifications>");
       buffer.append ("</xal>");

       // modify xal file with above xml
       Document doc = parseDocument (buffer.toString());
       if (doc != null)
       {
          // Find xal modification element
          Element mainContainer = PageUtils.findElement (wrapperId, doc.getRootElement());
          if (mainContainer != null)
          {
             // add xal doc to the main container
             mainContainer.appendChild (uiRootElement);

             // process document
             if (processXalDoc (doc))
             {
                // Get the page element that is set in the process
                // and return the dialog content as uiRoot element
                Element pageParent = PageUtils.findElement (dialogId, AppContext.getAppContext ().getUIDocument ().getRootElement ());
                if (pageParent != null)
                {
                   dialog.setPageElement (pageParent);
                   // The first child is the wrapper borderPane when bars were added, otherwise the
                   // page's own UI root.
                   dialogRootElement = (Element) pageParent.getChildAt (0);
                }
             }
          }
       }

       return dialogRootElement;
    }


    /**
     * Returns contentUi unchanged when no bar is needed; otherwise returns the wrapper borderPane
     * with contentUi placed in its dialogMainContainer. Falls back to contentUi if parsing or
     * lookup fails.
     */
    protected Element setupDialogContent (Dialog dialog, Element contentUi)
    {
       Element dialogRootElement = contentUi;

       // See if we need the containers for menubar, command bar, status bar
       Config config = AppContext.getAppContext ().getClientConfig ();
       boolean hasMenu = (dialog.getMenuItems().size() > 0 && config.isDialogMenuVisible());
       boolean hasCommands = (dialog.getCommandButtons().size() > 0 && config.isDialogCommandbarVisible());
       boolean hasStatus = (dialog.getStatusPanels().size() > 0 && config.isDialogStatusbarVisible());
       
       // If we do need a container, the XAL from the page will be added to this container
       if (hasMenu || hasCommands || hasStatus)
       {
          // build xml to modify xal
          StringBuffer buffer = new StringBuffer ();
          buffer.append ("<xal xmlns=\"http://openxal.org/ui/java\"> ");

          // wrap content
          addDialogUiWrapper (buffer, hasMenu, hasCommands, hasStatus);

          buffer.append ("</xal>");

          // modify xal file with above xml
          Document doc = parseDocument (buffer.toString());
          if (doc != null)
          {
             // Find xal modification element
             Element mainContainer = PageUtils.findElement ("dialogMainContainer", doc.getRootElement());
             if (mainContainer != null)
             {
                // add xal doc to the main container
                mainContainer.appendChild (contentUi);

                dialogRootElement = (Element) doc.getRootElement().getChildAt (0);
             }
          }
       }

       return dialogRootElement;
    }


    /**
     * Layout: an outer borderPane with menu and command bar to the north, the desktopPane
     * dialogMainContainer in the center and the status pane to the south. Callers look up
     * dialogMainContainer by that name, so it must stay in step with them.
     */
    protected void addDialogUiWrapper (StringBuffer buffer, boolean hasMenu, boolean hasCommands, boolean hasStatus)
    {
       buffer.append ("<borderPane backgroundColor=\"ButtonFace\">");

       if (hasMenu || hasCommands)
       {
          buffer.append ("<verticalBoxPane backgroundColor=\"transparent\" borderCorner=\"0px\" borderPosition=\"north\">");
          buffer.append ("<borderPane borderCorner=\"0px\" class=\"command_bar\" name=\"dialogTopPane\" width=\"100%\">");
          if (hasMenu)
             buffer.append ("<menuBar borderPosition=\"center\" height=\"25px\" name=\"dialogNormalMenuBar\" width=\"340px\"/>");
          if (hasCommands)
             buffer.append ("<horizontalToolBar alignment=\"stretch\" padding=\"2px\" borderCorner=\"1px\" borderPosition=\"center\" borderStyle=\"solid\" borderWidth=\"1px\" height=\"28px\" name=\"dialogCommandBar\" pack=\"start\" backgroundColor=\"gradient(toolbar_gradient)\"/>");
          buffer.append ("</borderPane>");
          buffer.append ("</verticalBoxPane>");
       }

       buffer.append ("<desktopPane borderPosition=\"center\" name=\"dialogMainContainer\" backgroundColor=\"ButtonFace\"/>");

       if (hasStatus)
       {
          // Orientation 2 gives a vertical status pane; every other value falls back to the
          // horizontal one.
          switch (AppContext.getAppContext ().getClientConfig ().getStatusbarOrientation ())
          {
             // vertical status bar
             case ConfigProperties.STATUS_BAR_ORIENTATION_VERTICAL:
                buffer.append ("<verticalBoxPane name=\"dialogStatusPane\" backgroundColor=\"#eeeeee\" borderColor=\"#999999\" borderPosition=\"south\" borderStyle=\"solid\" borderWidth=\"1px 0px\" width=\"100%\" pack=\"start\"/>");
                break;

             default:
                buffer.append ("<horizontalBoxPane name=\"dialogStatusPane\" backgroundColor=\"#eeeeee\" borderColor=\"#999999\" borderPosition=\"south\" borderStyle=\"solid\" borderWidth=\"1px\" height=\"25px\" pack=\"start\"/>");
                break;
          }
       }

       // close outer dialog wrapper
       buffer.append ("</borderPane>");
    }


    /**
     * Example: opening M1 then M2 leaves _modalDialog = M2 with M1 on the stack; closing M2
     * restores M1 through removeDialog.
     */
    protected void addModalDialog (Dialog dialog)
    {
       if (_modalDialog != null)
          _modalDialogStack.push (_modalDialog);

       _modalDialog = dialog.getId (); 
       addDialog (dialog);
    }


    protected void addDialog (Dialog dialog)
    {
       getDialogContainer ().put (dialog.getId (), dialog);
    }


    protected void removeDialog (String dialogId)
    {
       // remove dialog from modal stack
       if (dialogId.equals (_modalDialog))
       {
          // Closing the current modal restores the one opened before it, or null if none remains.
          if (_modalDialogStack.isEmpty ())
             _modalDialog = null;
          else
             _modalDialog = (String) _modalDialogStack.pop ();
       }

       // remove dialog from dialog container
       getDialogContainer ().remove (dialogId);
    }


    protected DialogContainer getDialogContainer ()
    {
       // Dialogs live in the session's "dialog" container, keyed by id.
       return (DialogContainer) getSession ().getContainer ("dialog");
    }


    /**
     * The previous response dialog is stacked, not discarded, and comes back through
     * resetResponseDialog.
     */
    protected void setModalResponseDialog (NResponseDialog dialog)
    {
       if (_modalResponseDialog != null)
          _modalResponseStack.push (_modalResponseDialog);

       _modalResponseDialog = dialog; 
    }


    public NResponseDialog getModalResponseDialog ()
    {
       return _modalResponseDialog;
    }


    public void hideModalResponseDialog ()
    {
       if (_modalResponseDialog != null)
          _modalResponseDialog.setVisible (false);
    }


    /**
     * Registers this manager as window listener so windowClosing can consult the active dialog's
     * listener. Everything after setVisible(true) treats the dialog as finished: blocking is
     * cleared, the response dialog and current modal page dialog are cleaned up, and any earlier
     * response dialog becomes current and blocking again.
     */
    public void showModalResponseDialog ()
    {
       if (_modalResponseDialog != null)
       {
          _modalResponseDialog.setWindowListener (this);

          AppContext.getAppContext ().getSession ().getDisplayService ().setBlockingDialog (_modalResponseDialog);

          _modalResponseDialog.setVisible (true);

          AppContext.getAppContext ().getSession ().getDisplayService ().setBlockingDialog (null);

          _modalResponseDialog.cleanup ();
          _modalResponseDialog = null;
          // _modalDialog must name a registered dialog here, since cleanupDialog dereferences the
          // dialog it looks up.
          cleanupDialog (_modalDialog);
          resetResponseDialog ();
       }
    }


    public Dialog createModalResponseDialog (String pageId)
    {
       Dialog dialog = null;

       PageDefinition pageDef = getPageDefinition (pageId);
       if (pageDef != null)
       { 
          dialog = createModalResponseDialog (pageDef);
       }

       return dialog;
    }


    public void cleanupModalResponseDialog ()
    {
       if (_modalResponseDialog != null)
       {
          _modalResponseDialog.cleanup ();
          resetResponseDialog ();
       }
    }


    /**
     * Builds and registers a response dialog but does not display it; showModalResponseDialog()
     * does that. Returns null when pageDef is null or either creation step fails.
     */
    public Dialog createModalResponseDialog (PageDefinition pageDef)
    {
       Dialog returnDialog = null;

       if (pageDef != null)
       {
          Dialog newDialog = createDialogFromDefinition (pageDef, true);
          if (newDialog != null)
          {
             Element contentUi = getDialogRootElement (newDialog);

             NResponseDialog modalResponseDialog = AppContext.getAppContext ().getSession ().getDisplayService ().createResponseDialog ();
             if ((contentUi != null) && (modalResponseDialog != null))
             {
                String title = pageDef.getTitle ();
                if (title != null)
                   modalResponseDialog.setTitle (title);

                // wrap content
                Element newContentUi = setupDialogContent (newDialog, contentUi);

                String width = pageDef.getWidth ();
                if (width != null)
                   newContentUi.setAttribute ("width", width);

                String height = pageDef.getHeight ();
                if (height != null)
                   newContentUi.setAttribute ("height", height);
                 
                // Now set response dialog content
                contentUi = modalResponseDialog.setContent (newContentUi);

                // The page dialog becomes current modal and active before the response dialog
                // replaces the previous one, which is stacked.
                addModalDialog (newDialog);
                setActiveDialog (newDialog);
                setModalResponseDialog (modalResponseDialog);

                newDialog.setUiRootElement (contentUi);

                // set up any focusable fields
                setupShortcutFocusKeys (newDialog, contentUi);

                // Set readOnly
                String roleReadOnly = newDialog.getRoleReadOnly ();
                if (roleReadOnly != null)
                {
                   if (! AppContext.getAppContext ().getSecurityManager ().validateRole (roleReadOnly))
                      contentUi.setAttribute ("disabled", "true");
                }

                // Add registered listener to listen for page structure changes.
                AppContext.getAppContext ().getPageStructureChangedListener ().registerDialog (newDialog.getId ());

                // setup UI Manager listeners
                try
                {
                   AppContext.getAppContext ().getUIManager ().setupDialogUI ();
                }
                catch (Exception uuie)
                {}

                // Fire page events
                String eventExpression = newDialog.getOnPageLoadedEvent ();
                if (eventExpression != null)
                {
                   newDialog.firePageEvent ("onPageLoaded", eventExpression, newDialog.getId ());
                }
                eventExpression = newDialog.getOnPageActivatedEvent ();
                if (eventExpression != null)
                {
                   newDialog.firePageEvent ("onPageActivated", eventExpression, newDialog.getId ());
                }

                returnDialog = newDialog;
             }
          }
       }

       return returnDialog;
    }


    /**
     * Builds the response dialog the same way as createModalResponseDialog, then shows it at once.
     * Page events fire only after showModalResponseDialog returns.
     */
    public void showModalResponseDialog (String pageId)
    {
       PageDefinition pageDef = getPageDefinition (pageId);
       if (pageDef != null)
       { 
          Dialog newDialog = createDialogFromDefinition (pageDef, true);
          if (newDialog != null)
          {
             Element contentUi = getDialogRootElement (newDialog);

             NResponseDialog dialog = AppContext.getAppContext ().getSession ().getDisplayService ().createResponseDialog ();
             if ((contentUi != null) && (dialog != null))
             {
                String title = pageDef.getTitle ();
                if (title != null)
                   dialog.setTitle (title);

                // wrap content
                Element newContentUi = setupDialogContent (newDialog, contentUi);

                String width = pageDef.getWidth ();
                if (width != null)
                   newContentUi.setAttribute ("width", width);

                String height = pageDef.getHeight ();
                if (height != null)
                   newContentUi.setAttribute ("height", height);
                 
                // Now set response dialog content
                dialog.setContent (newContentUi);

                addModalDialog (newDialog);
                setActiveDialog (newDialog);
                setModalResponseDialog (dialog);

                newDialog.setUiRootElement (newContentUi);

                // set up any focusable fields
                setupShortcutFocusKeys (newDialog, newContentUi);

                // Set readOnly
                String roleReadOnly = newDialog.getRoleReadOnly ();
                if (roleReadOnly != null)
                {
                   if (! AppContext.getAppContext ().getSecurityManager ().validateRole (roleReadOnly))
                      newContentUi.setAttribute ("disabled", "true");
                }

                // Add registered listener to listen for page structure changes.
                AppContext.getAppContext ().getPageStructureChangedListener ().registerDialog (newDialog.getId ());

                // setup UI Manager listeners
                try
                {
                   AppContext.getAppContext ().getUIManager ().setupDialogUI ();
                }
                catch (Exception uuie)
                {}

                // Display the response dialog
                showModalResponseDialog ();

                // Fire page events
                String eventExpression = newDialog.getOnPageLoadedEvent ();
                if (eventExpression != null)
                {
                   newDialog.firePageEvent ("onPageLoaded", eventExpression, newDialog.getId ());
                }
                eventExpression = newDialog.getOnPageActivatedEvent ();
                if (eventExpression != null)
                {
                   newDialog.firePageEvent ("onPageActivated", eventExpression, newDialog.getId ());
                }
             }
          }
       }
    }


    /**
     * Loads the page content and, as a side effect, adds the dialog's context container and makes
     * it current. Any exception is printed and yields null.
     */
    protected Element getDialogRootElement (Dialog dialog)
    {
       Element dialogRootElement = null;

       // get xal file content
       try
       {
          String xalFile = dialog.getXalFile ();
          HashMap fileInfo = loadXalFile (xalFile);
          if (fileInfo != null)
          {
             // Get current client session
             ClientSession session = AppContext.getAppContext ().getSession ();

             // Get the ContextContainerManager
             ContextContainerManager ccm = getSession ().getContextContainerManager ();
             if (ccm != null)
             {
                // Add context for dialog and set as current
                ccm.addContextContainer (dialog.getId (), new ContextContainer (session));
                ccm.setCurrentContext (dialog.getId ());
             }

             // set the context for shortcuts
             AppContext.getAppContext ().getSession ().getDisplayService ().setShortcutContext (null);

             // process non-ui elements
             processNonUiElements (dialog, fileInfo);

             Element uiRoot = (Element) fileInfo.get ("rootUiElement");
             dialogRootElement = processPageSideBar (dialog, uiRoot);
          }
       }
       catch (Exception e) 
       {
          e.printStackTrace ();
       }

       return dialogRootElement;
    }


    /**
     * Width and height keep the preferred size when absent or unparseable. Example: width "300px"
     * with a preferred size of 200x150 gives 300x150.
     */
    protected void configureDialogFromDefinition (NResponseDialog dialog, PageDefinition pageDef)
    {
       String title  = pageDef.getTitle ();
       // position values are read but not applied
       pageDef.getX ();
       pageDef.getY ();
       String width  = pageDef.getWidth ();
       String height = pageDef.getHeight ();

       if (title != null)
          dialog.setTitle (title);

       Dimension d = dialog.getPreferredSize ();

       // set width
       if (width != null)
       {
          int value = getMeasure (width);
          if (value != -1)
             d.width = value;
       }

       // set height
       if (height != null)
       {
          int value = getMeasure (height);
          if (value != -1)
             d.height = value;
       }

       dialog.setSize (d.width, d.height);
    }

 
    /**
     * Parses an integer after dropping everything from the first "px". Examples: "120px" and "120"
     * give 120; "50%", " 120" or an out-of-range number give -1. Null gives -1, and so does "-1",
     * which callers treat as unset.
     */
    protected int getMeasure (String input)
    {
       int measure = -1;

       if (input != null)
       {
          int index = input.indexOf ("px");
          if (index != -1)
             input = input.substring (0, index);

          try
          {
             measure = Integer.valueOf (input);
          }
          catch (Exception e)
          {}
       }

       return measure;
    }


    /**
     * Restores the previous response dialog and makes it blocking again. With none stacked only
     * the field is cleared, and the display service's blocking dialog is left as it is.
     */
    protected void resetResponseDialog ()
    {
       if (! _modalResponseStack.isEmpty ())
       {
          _modalResponseDialog = (NResponseDialog) _modalResponseStack.pop ();
          AppContext.getAppContext ().getSession ().getDisplayService ().setBlockingDialog (_modalResponseDialog);
       }
       else
          _modalResponseDialog = null;
    }


    /**
     * Tears down dialogId without firing deactivate or before-close events, so it cannot be
     * vetoed. dialogId must name a registered dialog. The current context is set to null before a
     * next dialog is picked.
     */
    protected void cleanupDialog (String dialogId)
    {
       Dialog dialog = getDialogById (dialogId);

       // remove structure changed listener
       AppContext.getAppContext ().getPageStructureChangedListener ().unRegisterDialog (dialogId);

       // Clear dialog resources
       dialog.clearResources ();

       // Clear page window listener
       clearPageWindowListener (dialog);

       Element dialogElement = dialog.getPageElement ();
       if (dialogElement != null)
       {
       }

       // Remove the dialog from the dialog container and fire OnClosePageEvent
       dialog.setLoad (false);
       removeDialog (dialogId);
       dialog.fireOnPageClosedEvent ();

       // Unregister and remove UIManager listeners
       try
       {
          // Errors are printed and the teardown continues.
          AppContext.getAppContext ().getUIManager ().cleanupDialogUI ();
       }
       catch (Exception uie)
       {
uie.printStackTrace ();
       }

       // remove context for the dialog
       ContextContainerManager ccm = getSession ().getContextContainerManager ();
       if (ccm != null)
       {
          ccm.removeContextContainer (dialog.getId ());

          // give no definite context
          ccm.setCurrentContext (null);
       }

       // set next dialog to be active
       if (dialog == _activeDialog)
       {
          // Find the next dialog that was focused
          Dialog nextDialog = getLastFocus ();
          if (nextDialog != null)
          {
             _activeDialog = null;

             // Set the next dialog to be the active one
             _isClosingDialog = true;
             // Same focus suppression as in closeDialog: onWindowFocused returns early, so the
             // closed dialog is not pushed into the focus history.
             UIHelper.selectPage (nextDialog, true);
             _isClosingDialog = false;
             _activeDialog = nextDialog;

             // need to reset active context container
             if (ccm != null)
                ccm.setCurrentContext (nextDialog.getId ());
          }
          else
          {
             // If no next dialog, set active dialog back null
             _activeDialog = null;

             // If there are no dialogs, load the active page
             Page activePage = AppContext.getAppContext ().getActivePage ();
             if (activePage != null)
             {
                try
                {
                   // A failed reload is printed, not thrown.
                   AppContext.getAppContext ().getPageManager ().loadPage (activePage.getId ());
                }
                catch (Exception e)
                {
e.printStackTrace();
                }
             }
          }
       }
       else
       {
          removeDialogFromFocusList (dialog);

          // need to reset active context container
          ccm.setCurrentContext (_activeDialog.getId ());
       }
    }


    /**
     * Lets the listener release its resources before the dialog drops it.
     */
    public void clearPageWindowListener (Dialog dialog)
    {
       PageWindowListener pcl = dialog.getPageWindowListener ();
       if (pcl != null)
       {
          pcl.cleanup ();
          dialog.clearPageWindowListener ();
       }
    }


    public void windowClosed(WindowEvent e) 
    {
       PageWindowListener pcl = _activeDialog.getPageWindowListener ();
       if (pcl != null)
         pcl.pageClosed ();
    }

    
    public void windowClosing (WindowEvent e) 
    {
       // Acts only while a response dialog is current. The active dialog's listener may veto;
       // otherwise the response dialog is hidden.
       if ((_activeDialog != null) && (_modalResponseDialog != null)) 
       {
          // Set default return as close dialog
          boolean closable = true;

          PageWindowListener pcl = _activeDialog.getPageWindowListener ();
          if (pcl != null)
             closable = pcl.pageClosing ();

          if (closable)
             _modalResponseDialog.setVisible (false);
       }
    }

    
    public void windowActivated (WindowEvent e) 
    {}


    public void windowDeactivated (WindowEvent e) 
    {}


    public void windowIconified (WindowEvent e) 
    {}


    public void windowDeiconified (WindowEvent e) 
    {}


    public void windowOpened (WindowEvent e) 
    {}
 }
