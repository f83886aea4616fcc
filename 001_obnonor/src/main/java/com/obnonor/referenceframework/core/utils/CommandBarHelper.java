package com.obnonor.referenceframework.core.utils;

import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.referenceframework.conf.Config;
import com.obnonor.referenceframework.conf.ConfigProperties;
import com.obnonor.referenceframework.conf.components.CommandButton;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.referenceframework.core.page.Page;
import com.obnonor.referenceframework.core.page.PageUtils;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * This is a helper for the application command bar.
 */ 
public class CommandBarHelper {
    /**
     * This method refreshes the commandBar.  The commandBar normally contains the following:
     * <ul>
     *   <li>global buttons
     *    <li>page level buttons for the active page.
     * </ul>
     * When a page transition occurs, the caller should be calling this method to update the command bar.  The
     * procedure of this method is as follows:
     * <ul>
     *   <li>Clear any existing buttons in the command bar.
     *   <li>Add each of the button in the config.
     *   <li>Get the active page and add any buttons for that page.
     * </ul>
     * @exception ConfigSettingException This is thrown when the state of a configuration is invalid.
     */
    public static void refreshCommandBar() throws ConfigSettingException {
        // Everything here depends on an element with id "commandBar". When it is absent nothing is
        // cleared, added, enabled or positioned.
        Element cmdBar = AppContext.getAppContext().getUIDocument().getElementById("commandBar");
        if (cmdBar != null) {
            ContextContainerManager ccontainer = AppContext.getAppContext().getSession().getContextContainerManager();
            // Page buttons are removed by name or id under the active page's context before the
            // bar's children are cleared under "globals". Both cleanups read the active page at
            // the time of the call.
            cleanupPageCommandBar();
            cleanupCommandBar();
            // Every pushContext here has a matching popContext under the same null check, so the
            // context stack is left as it was found. Global buttons are built under "globals" and
            // page buttons under the page id.
            if(ccontainer != null) ccontainer.pushContext ("globals"); 

            Set buttons = AppContext.getAppContext().getClientConfig().getCommandButtons();
            addButtonsToCommandBar (cmdBar, buttons);
            if(ccontainer != null) ccontainer.popContext();

            // We need to get the active page and add any command buttons for it.
            Page activePage = AppContext.getAppContext().getUIActivePage();
            if (activePage != null) {
                if(ccontainer != null)
                    ccontainer.pushContext (activePage.getId()); 
                buttons = activePage.getCommandButtons();
                addButtonsToCommandBar (cmdBar, buttons);
                if(ccontainer != null) ccontainer.popContext();
            }

            // True disables the global buttons, so with no active page the global buttons are
            // shown but disabled.
            setCommandBarState(activePage == null);
            // Positioning runs after the buttons are appended and only changes the bar's
            // borderPosition attribute.
            setCommandBarPostion(cmdBar);

        }
    }

    /**
     * refresh the dialogCommandBar. The dialog commandBar contains the following:
     * <ul>
     *   <li>page level buttons for the active dialog.
     * </ul>
     * When a page dialog transition occurs, the caller should be calling this method to update the command bar.  The
     * procedure of this method is as follows:
     * <ul>
     *   <li>Clear any existing buttons in the command bar.
     *   <li>Get the active dialog and add any buttons for that page.
     * </ul>
     * @exception ConfigSettingException This is thrown when the state of a configuration is invalid.
     */
    public static void refreshDialogCommandBar() throws ConfigSettingException {
        // cleanup commandButtons
        cleanupDialogCommandBar();
        // setup commandButtons
        setupDialogCommandBar();
    }

    /**
     * This method sets up the command bar with any buttons for the active page.
     * @exception ConfigSettingException This is thrown when the state of a configuration is invalid.
     */
    public static void setupPageCommandBar() throws ConfigSettingException {
        Element cmdBar = AppContext.getAppContext().getUIDocument().getElementById("commandBar");
        if (cmdBar != null) {
            ContextContainerManager ccontainer = AppContext.getAppContext().getSession().getContextContainerManager();
            // We need to get the active page and add any command buttons for it.
            Page activePage = AppContext.getAppContext().getUIActivePage();
            if (activePage != null) {
                if(ccontainer != null) {
                    ccontainer.pushContext (activePage.getId()); 
                }
                // add pageCommandBar buttons
                Set buttons = activePage.getCommandButtons();
                // Only the active page's buttons are appended here. Global buttons already on the
                // bar are neither added again nor removed.
                addButtonsToCommandBar (cmdBar, buttons);
                if(ccontainer != null) {
                    ccontainer.popContext();
                }
            }
            setCommandBarState(activePage == null);
            setCommandBarPostion(cmdBar);
        }
    }

    /**
     * This method sets up the command bar with any buttons for the active dialog.
     * @exception ConfigSettingException This is thrown when the state of a configuration is invalid.
     */
    public static void setupDialogCommandBar() throws ConfigSettingException {
        ContextContainerManager ccontainer = AppContext.getAppContext().getSession().getContextContainerManager();
        if (ccontainer != null) {
            ccontainer.getCurrentContext();
        }

        Page activeDialog = AppContext.getAppContext().getActiveDialog();
        if (activeDialog != null) {
            if(ccontainer != null) {
                ccontainer.pushContext(activeDialog.getId());
            }
            PageUtils.findElement ("dialogCommandBar");
            if(ccontainer != null) {
                ccontainer.popContext();
            }
        }

        Element cmdBar = null;
        cmdBar= PageUtils.findElement("dialogCommandBar");
        // When no "dialogCommandBar" element is found, no buttons are added.
        if (cmdBar != null) {
            ccontainer = AppContext.getAppContext().getSession().getContextContainerManager();
            // We need to get the active dialog and add any command buttons for it.
            Page currentPage = AppContext.getAppContext().getActiveDialog();
            if (currentPage != null) {
                if(ccontainer != null) {
                    ccontainer.pushContext (currentPage.getId());
                }
                // add pageCommandBar buttons
                Set buttons = currentPage.getCommandButtons();
                addButtonsToCommandBar (cmdBar, buttons);
                if(ccontainer!= null) {
                    ccontainer.popContext();
                }
            }
        }
    }

    /**
     * This method clean up the command bar of any buttons for the any global buttons.
     * @exception ConfigSettingException This is thrown when the state of a configuration is invalid.
     */
    public static void cleanupCommandBar() throws ConfigSettingException {
        Element cmdBar = AppContext.getAppContext().getUIDocument().getElementById("commandBar");
        if (cmdBar != null) {
            ContextContainerManager ccontainer = AppContext.getAppContext().getSession().getContextContainerManager();

            if(ccontainer != null) {
                ccontainer.pushContext ("globals"); 
            }
            UIHelper.removeAllChildren(cmdBar);
            if (ccontainer != null) { 
                ccontainer.popContext();
            }
        }
    }

    /**
     * This method clean up the command bar of any buttons for the active page.
     * @exception ConfigSettingException This is thrown when the state of a configuration is invalid.
     */
    public static void cleanupPageCommandBar() throws ConfigSettingException {
        Element cmdBar = AppContext.getAppContext().getUIDocument().getElementById("commandBar");
        if (cmdBar != null) {
            ContextContainerManager ccontainer = AppContext.getAppContext().getSession().getContextContainerManager();
            // We need to get the active page and remove any command buttons for it.
            Page activePage = AppContext.getAppContext().getUIActivePage();
            if (activePage != null) {

                if(ccontainer != null) {
                    ccontainer.pushContext (activePage.getId()); 
                }
                // remove pageCommandBar buttons
                Set buttons = activePage.getCommandButtons();
                cleanupCommandButtons (cmdBar, buttons);
                if (ccontainer != null) { 
                    ccontainer.popContext();
                }
            }
        }
    }


    /**
     * This method clean up the dialog command bar of any buttons for the active dialog page.
     * @exception ConfigSettingException This is thrown when the state of a configuration is invalid.
     */
    public static void cleanupDialogCommandBar() throws ConfigSettingException {
        Element cmdBar = PageUtils.findElement("dialogCommandBar");
        if (cmdBar != null) {
            ContextContainerManager ccontainer = AppContext.getAppContext().getSession().getContextContainerManager();
            // We need to get the active dialog and remove any command buttons for it.
            Page currentPage = AppContext.getAppContext().getActiveDialog();
            if (currentPage != null) {

                if(ccontainer != null) {
                    ccontainer.pushContext (currentPage.getId()); 
                }
                // remove pageCommandBar buttons
                Set buttons = currentPage.getCommandButtons();
                cleanupCommandButtons (cmdBar, buttons);
                if(ccontainer != null) {
                    ccontainer.popContext();
                }
            }
        }
    }

    /**
     * This method enables or disables the global command buttons based on whether we
     * have an active page or not.
     *
     * @param state This allows the caller to change the state of the command buttons.  If the caller
     * passes true it'll disable all command buttons else it'll enable them.
     */
    public static void setCommandBarState(boolean state) {
        // Only the global buttons from the client config are touched. Page buttons keep their own
        // disabled state.
        TreeSet cmdSet = AppContext.getAppContext().getClientConfig().getCommandButtons();
        Iterator it = cmdSet.iterator();
        while (it.hasNext()) {
            CommandButton button = ((CommandButton)it.next());
            // Buttons are looked up by name, so a global button whose element is not in the UI has
            // nothing to change.
            UIHelper.setElementDisabled (button.getName(), state);
        }
    }

    /**
     * This method Sets the Command Bar attributes.
     * @param commandBar This is the <code>Element</code> that represents the command bar.
     */
    public static void setCommandBarPostion(Element commandBar) {
        // This is the default, and it is also used when the menu location is outside 0 to 3.
        String borderPosition = "south";
        Config config = AppContext.getAppContext().getClientConfig();
        int menuStyle = config.getMenuStyle();
        // the position is only applied for the border menu style
        if (menuStyle == ConfigProperties.MENU_STYLE_DROPDOWN) {
            // This uses getMenuLocation, not getCommandbarLocation, which setCommandBarVisible
            // reads. Mapping: 0 south, 1 north, 2 east, 3 west.
            int menuLocation = config.getMenuLocation();
            switch (menuLocation) {
                case ConfigProperties.MENU_LOCATION_ABOVE:
                        {
                            borderPosition = "south";
                        }
                        break;
                case ConfigProperties.MENU_LOCATION_BELOW:
                        {
                            borderPosition = "north";
                        }
                        break;
                case ConfigProperties.MENU_LOCATION_LEFT:
                        {
                            borderPosition = "east";
                        }
                        break;
                case ConfigProperties.MENU_LOCATION_RIGHT:
                        {
                            borderPosition = "west";
                        }
                        break;
            }
            // The attribute is written only for menu style 3. Otherwise the bar's existing
            // borderPosition is left untouched.
            commandBar.setAttribute("borderPosition", borderPosition);
        }
    }

    /**
     * This method adds the buttons to the command bar.  The addition is simply appending the DOM
     * defined by the button to the specified command bar element.
     * <br>
     * The URL style depends on whether the command bar is embedded.
     *
     * @param commandBar This is the command bar component of the UI.
     * @param buttons These are the collection of buttons to add to the command bar.
     * @exception ConfigSettingException This is thrown when the state of a configuration is invalid.
     */
    protected static void addButtonsToCommandBar(Element commandBar, Set buttons) throws ConfigSettingException {
        Document uiDocument = AppContext.getAppContext().getUIDocument();
        // We need to figure out the URL style for the image names.
        String ustyle = ".buttonAtTop";
        if (AppContext.getAppContext().getClientConfig().isCommandBarEmbedded()) {
            ustyle = ".buttonAtBottom";
        }

        CommandButton button;
        Element rv = null;
        Iterator it = buttons.iterator();
        while (it.hasNext()) {
            button = (CommandButton)it.next();
            // build <button>
            rv = button.createElement (uiDocument, ustyle);
            // A button that yields no element is skipped, so buttons can be configured that never
            // appear. Elements are appended in iteration order, and the global set from the config
            // is a TreeSet, so it iterates in that set's sorted order.
            if (rv != null) {
                UIHelper.appendElementChild(commandBar, rv); 
            }
        }
    }

    /**
     * Remove the buttons in the specified command bar element in the XML 
     * DOM, by name if the button has one, otherwise by element id.
     * @param commandBar This is the base element or perhaps a parent element
     * of the command buttons in the XML DOM.
     * @param buttons This is the set button configurations.
     */
    protected static void cleanupCommandButtons(Element commandBar, Set buttons) throws ConfigSettingException {
        CommandButton button;
        String id, name;
        Iterator it = buttons.iterator();
        while (it.hasNext()) {
            button = (CommandButton)it.next();
            // Null entries in the set are ignored rather than failing the whole cleanup.
            if (button == null) {
                continue;
            }
            name = button.getName();
            // The name takes priority. The element id is used only when the button has no name, so
            // a named button is never removed by id.
            if (name != null) {
                UIHelper.removeElementByName(name);
            }
            else {
                id = button.getElementId();
                UIHelper.removeElementById(id);
            }
        }
    }

    /**
     * This method toggels the visibility of the command bar.&nbsp; It has no effect
     * when the command bar location is 0.
     *
     * @param cmdbarVisible This specifies the state of the command bar.&nbsp; A true value implies
     * the command bar will be visible, false implies it'll be hidden.
     **/
    public static void setCommandBarVisible(boolean cmdbarVisible) {
        Config config = AppContext.getAppContext().getClientConfig();
        // This reads the command bar location, a different setting from the menu location used for
        // positioning. Location 0 leaves visibility unchanged.
        int loc = config.getCommandbarLocation();
        if (loc == ConfigProperties.TOOLBAR_LOCATION_NONE) {
            return;
        }

        Element commandBar = AppContext.getAppContext().getUIDocument().getElementById("commandBar");
        if (commandBar == null) {
            return;
        }
        // The value is stored as the string "true" or "false", which getPageCommandBarVisible
        // compares case-insensitively.
        commandBar.setAttribute("visible", (cmdbarVisible ? "true" : "false"));
    }

    /**
     * This method enables or disables the visiblity of the command bar defined in the XAL.&nbsp;
     * This command bar is setup for each page inorder to control the base look of that page.
     * @param cmdbarVisible true means it'll be visible, false, the opposite.
     */
    public static void setPageCommandBarVisible(boolean cmdbarVisible) {
        Element commandBar = AppContext.getAppContext().getUIDocument().getElementById("commandBar");
        if (commandBar == null) {
            return;
        }
        commandBar.setAttribute("visible", (cmdbarVisible ? "true" : "false"));
    }

    /**
     * This method is used to obtain the visibility status of the page command bar.           
     */
    public static boolean getPageCommandBarVisible() {
        boolean rv = false;
        Element commandBar = AppContext.getAppContext().getUIDocument().getElementById("commandBar");
        // With no command bar element, it reports hidden.
        if (commandBar == null) {
            return rv;
        }
        String visible = commandBar.getAttribute("visible");
        // A bar without a visible attribute counts as visible.
        if (visible == null) {
            return true;
        }
        // Only "true" in any case, for example "TRUE", means visible. Any other value, such as
        // "yes" or "1", counts as hidden.
        if (visible.equalsIgnoreCase("true") == true) {
            return true;
        }
        return false;
    }

    /**
     * This method enables/disables the command button text.&nbsp; By default command
     * buttons on the command bar have both label and text.&nbsp; This method
     * enables or disables the command buttons on the command bar view.
     * @param showText This let the caller control the command bar button text on the client.
     */
    public static void setShowCommandBarText(boolean showText) {
        Config config = AppContext.getAppContext().getClientConfig();
        // If the flag already matches, it returns early and leaves the DOM alone, so repeated
        // calls are cheap.
        if (config.getShowCommandBarText() == showText) {
            return;
        }
        // The config flag is updated before the element lookup. It therefore changes even when
        // there is no command bar to update, and later calls then return early at the check above.
        config.setShowCommandBarText(showText);
        Document uiDocument = AppContext.getAppContext().getUIDocument();
        // Get the Command Bar
        Element cmdBar = uiDocument.getElementById("commandBar");
        if (cmdBar == null) {
            return;
        }
        ContextContainerManager ccontainer = AppContext.getAppContext().getSession().getContextContainerManager();

        Set buttons = null;

        // First we handle pagecommandbar buttons of the active page
        Page targetPage = null;

        // This takes the page manager's active page, not getUIActivePage or any active dialog, so
        // dialog buttons are not changed here.
        targetPage = AppContext.getAppContext().getPageManager().getActivePage();

        if (targetPage != null) {
            buttons = targetPage.getCommandButtons();
        }
        // Buttons are non-null only when targetPage is non-null, so targetPage.getId() below is
        // reached only with a page.
        if (buttons != null) {

            if(ccontainer != null) {
                ccontainer.pushContext (targetPage.getId());
            }
            // Page buttons are handled before the global buttons, each under its own context,
            // because buttons are looked up by name within that context.
            showCommandButtonText(uiDocument, buttons, showText);
            if(ccontainer != null) {
                ccontainer.popContext();
            }
        }

        // We need to set up for the global/application buttons.
        buttons = AppContext.getAppContext().getClientConfig().getCommandButtons();
        if (buttons != null) {
            if(ccontainer != null) {
                ccontainer.pushContext ("globals"); 
            }
            showCommandButtonText(uiDocument, buttons, showText);
            if(ccontainer != null) {
                ccontainer.popContext();
            }
        }
    }

    protected static void showCommandButtonText(Document uiDocument, Set commandButtons, boolean showText) {
        CommandButton button;
        Element btnElement;
        String btnElementName;
        String text;
        Iterator it = commandButtons.iterator();
        while (it.hasNext()) {
            button = (CommandButton)it.next();
            btnElementName = button.getName();
            // Get the button
            btnElement = AppContext.getAppContext().getSession().getElementByName(btnElementName);
            if (btnElement != null) {
                // With showText true and no configured text, any existing text attribute is kept,
                // not cleared.
                if (showText == true) {
                    // Show the configured text
                    text = button.getText();
                    if (text != null) {
                        btnElement.setAttribute ("text",text);
                    }
                }
                else {
                    // Hide the text
                    btnElement.removeAttribute("text");
                }
            }
        }
    }


    /**
     * Return the state whether command button text is turned on or not globally.
     */
    public static boolean getShowCommandBarText() {
        // This defaults to showing text when there is no client config.
        boolean showText = true;
        // Get Config        
        Config config = AppContext.getAppContext().getClientConfig();
        if (config != null) {
            showText = config.getShowCommandBarText();
        }
        return showText;
    }

    /**
     * Return the current active page which is either a dialog or a page 
     * if there is no dialog
     * @return the current active page.
     */    
    protected static Page getActivePageOrDialog() {
        Page targetPage = null;
        targetPage = AppContext.getAppContext().getDialogManager().getActiveDialog(); 
        // An active dialog takes precedence. The page manager's active page is returned only when
        // no dialog is active, and the result is null when neither exists.
        if (targetPage == null) {
            targetPage = AppContext.getAppContext().getPageManager().getActivePage();
        }
        return targetPage;
    }
}
