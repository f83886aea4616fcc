package com.obnonor.referenceframework.core.utils;

import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.referenceframework.conf.ConfigProperties;
import com.obnonor.referenceframework.conf.components.StatusPanel;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.referenceframework.core.page.Page;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Static helpers for two status bars: the page bar, found by id "statusPane" in the UI document,
 * and the dialog bar, found by name "dialogStatusPane" through the session. The setup, cleanup and
 * refresh methods do nothing when their pane element is absent.
 */
public class StatusBarHelper {

  /**
   * Refreshes the Status Bar panels by removing any panels that are currently in
   * the active window and adding panels that exist for the new context.
   *
   */
  public static void refreshStatusBar()
      throws ConfigSettingException {

    refreshStatusBarPanels();
  }

  /**
   * Refreshes the Dialog Status Bar panels by removing any panels that are
   * currently in the dialog and adding panels that exist for the new context.
   *
   */
  public static void refreshDialogStatusBar()
      throws ConfigSettingException {

    refreshDialogStatusBarPanels();
  }

  /**
   * Sets up the Status Bar for a Page by adding panels that exist for the new
   * context.
   *
   */
  public static void setupPageStatusBar()
      throws ConfigSettingException {

    Element statusElement = AppContext.getAppContext().getUIDocument().
        getElementById("statusPane");

    if (statusElement != null) {
      // Get Context Container Manager
      ContextContainerManager contextContainerManager =
          AppContext.getAppContext().getSession().getContextContainerManager();
      Page activeWindow = AppContext.getAppContext().getUIActivePage();
      if (activeWindow != null) {
        Set statusPanels = activeWindow.getStatusPanels();
        // An empty panel set adds nothing and pushes no context.
        if (statusPanels.size() >  0) {

          if (contextContainerManager != null) {
            // Panel elements are built and appended while the page's id is the current context.
            // Each push is paired with the pop below, and both are skipped when there is no
            // manager.
            contextContainerManager.pushContext(activeWindow.getId());
          }

          // Add new page Status Panels
          addStatusBarPanels(statusElement, statusPanels);

          if (contextContainerManager != null) {
            contextContainerManager.popContext();
          }
        }
      }
    }
  }

  /**
   * Clean up the Client Configuration Managed Status Bar panels.
   *
   */
  public static void cleanupStatusBar()
      throws ConfigSettingException {

    Element statusElement = AppContext.getAppContext().getUIDocument().
        getElementById("statusPane");

    if (statusElement != null) {
      // Get Context Container Manager
      ContextContainerManager contextContainerManager =
          AppContext.getAppContext().getSession().getContextContainerManager();

      if (contextContainerManager != null) {
        // Removal runs under the "globals" context. All children of the pane are removed,
        // including any page panels still present.
        contextContainerManager.pushContext("globals");
      }

      // Remove all existing Status Bar panels
      UIHelper.removeAllChildren(statusElement);

      if (contextContainerManager != null) {
        contextContainerManager.popContext();
      }
    }
  }

  /**
   * Cleans up a Page Status Bar.
   *
   */
  public static void cleanupPageStatusBar()
      throws ConfigSettingException {

    Element statusElement = AppContext.getAppContext().getUIDocument().
        getElementById("statusPane");

    if (statusElement != null) {
      // Get Context Container Manager
      ContextContainerManager contextContainerManager =
          AppContext.getAppContext().getSession().getContextContainerManager();
      Page activeWindow = AppContext.getAppContext().getUIActivePage();
      if (activeWindow != null) {
        Set statusPanels = activeWindow.getStatusPanels();
        if (statusPanels.size() >  0) {

          if (contextContainerManager != null) {
            contextContainerManager.pushContext(activeWindow.getId());
          }

          // Clean up page Status Panels
          cleanupStatusBarPanels(statusElement, statusPanels);

          if (contextContainerManager != null) {
            contextContainerManager.popContext();
          }
        }
      }
    }
  }

  /**
   * Sets up the Status Bar for a Dialog by adding panels that exist for the new
   * context.
   *
   */
  public static void setupDialogStatusBar()
      throws ConfigSettingException {

    // The dialog pane is looked up by name through the session, not by id in the UI document like
    // the page pane.
    Element statusElement =
        AppContext.getAppContext().getSession().getElementByName(
            "dialogStatusPane");

    if (statusElement != null) {
      // Get Context Container Manager
      ContextContainerManager contextContainerManager =
          AppContext.getAppContext().getSession().getContextContainerManager();

      Page activeDialog = AppContext.getAppContext().getActiveDialog();
      if (activeDialog != null) {
        Set statusPanels = activeDialog.getStatusPanels();
        if (statusPanels.size() >  0) {

          if (contextContainerManager != null) {
            contextContainerManager.pushContext(activeDialog.getId());
          }

          // Add new dialog Status Panels
          addStatusBarPanels(statusElement, statusPanels);

          if (contextContainerManager != null) {
            contextContainerManager.popContext();
          }
        }
      }
    }
  }

  /**
   * Clean up the Dialog Status Bar panels.
   *
   */
  public static void cleanupDialogStatusBar()
      throws ConfigSettingException {

    Element statusElement =
        AppContext.getAppContext().getSession().getElementByName(
            "dialogStatusPane");

    if (statusElement != null) {
      // Get Context Container Manager
      ContextContainerManager contextContainerManager =
          AppContext.getAppContext().getSession().getContextContainerManager();

      Page activeDialog = AppContext.getAppContext().getActiveDialog();
      if (activeDialog != null) {
        Set statusPanels = activeDialog.getStatusPanels();
        if (statusPanels.size() >  0) {

          if (contextContainerManager != null) {
            contextContainerManager.pushContext(activeDialog.getId());
          }

          // Remove dialog Status Panels
          cleanupStatusBarPanels(statusElement, statusPanels);

          if (contextContainerManager != null) {
            contextContainerManager.popContext();
          }
        }
      }
    }
  }

  /**
   * Refreshes the Status Bar panels by removing any panels that are currently in
   * the active window and adding panels that exist for the new context.
   *
   */
  public static void refreshStatusBarPanels() throws ConfigSettingException {
    Element statusElement = AppContext.getAppContext().getUIDocument().
        getElementById("statusPane");

    if (statusElement != null) {
      // Get Context Container Manager
      ContextContainerManager contextContainerManager =
          AppContext.getAppContext().getSession().getContextContainerManager();

      // remove Page Status Bar panels
      cleanupPageStatusBar();

      // remove client config managed Status Bar panels
      cleanupStatusBar();

      Page activeWindow = AppContext.getAppContext().getUIActivePage();
      if (activeWindow != null) {
        Set statusPanels = activeWindow.getStatusPanels();
        // Only one group is shown: the active page's own panels when it has any, otherwise the
        // client configuration panels. The same fallback applies when there is no active page.
        if (statusPanels.size() > 0) {

          if (contextContainerManager != null) {
            contextContainerManager.pushContext(activeWindow.getId());
          }

          // Add new page Status Panels
          addStatusBarPanels(statusElement,
              statusPanels);

          if (contextContainerManager != null) {
            contextContainerManager.popContext();
          }
        } else {
          if (contextContainerManager != null) {
            contextContainerManager.pushContext("globals");
          }

          // Add client configuration managed status panels
          addStatusBarPanels(statusElement,
              AppContext.getAppContext().getClientConfig().getStatusPanels());

          if (contextContainerManager != null) {
            contextContainerManager.popContext();
          }
        }
      } else {
        if (contextContainerManager != null) {
          contextContainerManager.pushContext("globals");
        }

        // Add client configuration managed status panels
        addStatusBarPanels(statusElement,
            AppContext.getAppContext().getClientConfig().getStatusPanels());

        if (contextContainerManager != null) {
          contextContainerManager.popContext();
        }
      }
    }
  }

  /**
   * Refreshes the Dialog Status Bar panels by removing any panels that are
   * currently in the dialog and adding panels that exist for the new context.
   *
   */
  public static void refreshDialogStatusBarPanels() throws ConfigSettingException {
    Element statusElement =
        AppContext.getAppContext().getSession().getElementByName(
        "dialogStatusPane");

    if (statusElement != null) {
      // Get Context Container Manager
      ContextContainerManager contextContainerManager =
          AppContext.getAppContext().getSession().getContextContainerManager();

      // Remove all existing Dialog Status Bar panels
      UIHelper.removeAllChildren(statusElement);

      Page activeDialog = AppContext.getAppContext().getActiveDialog();
      if (activeDialog != null) {
        Set statusPanels = activeDialog.getStatusPanels();
        if (statusPanels.size() > 0) {

          if (contextContainerManager != null) {
            contextContainerManager.pushContext(activeDialog.getId());
          }

          // Add new Dialog Status Panels
          addStatusBarPanels(statusElement,
              statusPanels);

          if (contextContainerManager != null) {
            contextContainerManager.popContext();
          }
        }
      }
    }
  }

  /*
   * Constructs the Panel xal and adds each Panel to the statusbar.
   * This method does not check for a status bar element, caller should
   * ensure that the element exists before calling this method.
   */
  public static void addStatusBarPanels(Element statusElement,
      Set statusPanels) throws ConfigSettingException {

    // The document and orientation are read once per call and used for every panel.
    Document doc = AppContext.getAppContext().getUIDocument();
    int orientation =
        AppContext.getAppContext().getClientConfig().getStatusbarOrientation();


    // Every panel except the last gets a border as a separator: bottom borders when orientation is
    // 2, right borders for any other value. The last panel gets none, so with three panels the
    // first two are bordered and the third is not. Panels are appended in the set's iteration
    // order.
    for (Iterator iter = statusPanels.iterator(); iter.hasNext(); ) {
      StatusPanel panel = (StatusPanel) iter.next();
      if (iter.hasNext()) {
        switch (orientation) {
          case ConfigProperties.STATUS_BAR_ORIENTATION_VERTICAL:
            UIHelper.appendElementChild(statusElement, panel.
                toElementWithBottomBorder(doc, orientation));
            break;
          default:
            UIHelper.appendElementChild(statusElement, panel.
                toElementWithRightBorder(doc, orientation));
            break;
        }
      } else {
        UIHelper.appendElementChild(statusElement, panel.
            toElementWithoutBorder(doc, orientation));
      }
    }
  }

  /*
   * Cleans up the Panels in the supplied Status Bar.
   * This method does not check for a status bar element, caller should
   * ensure that the element exists before calling this method.
   */
  public static void cleanupStatusBarPanels(Element statusElement,
      Set statusPanels) throws ConfigSettingException {

    for (Iterator iter = statusPanels.iterator(); iter.hasNext(); ) {
      StatusPanel panel = (StatusPanel) iter.next();

      if (panel != null) {
        // Null entries are skipped. Each panel is removed by its name through UIHelper's session
        // lookup, and a name with no element is ignored.
        UIHelper.removeElementByName(panel.getName());
      }
    }
  }

  /** Sets the text of a status panel in the active status bar at the specified
   *  location, replacing the current text contained in the panel. */
  public static void addToPanelText(int panelLocation, String text) {

    // Despite the name, the panel's text is replaced. An active page with no panels yields null
    // here, so nothing changes and there is no fallback to the configuration panels.
    StatusPanel statusPanel = getActiveStatusPanelIdByIndex(panelLocation);

    if (statusPanel != null) {
      setStatusPanelText(statusPanel, text);
    }
  }

  /**
   * Sets text to a Status Panel on the Client configuration managed Status Bar
   * at a specified location.
   * @param location int.
   * @param text String.
   */
  public static void setAppStatusText(int location, String text) {

    StatusPanel statusPanel =
        loadStatusPanelByIndex(location, AppContext.getAppContext().
        getClientConfig().getStatusPanels());

    if (statusPanel != null) {
      setStatusPanelText(statusPanel, text);
    }
  }

  /*
   * Gets the status panel associated
   * with the status bar position and active window.
   * If there is no active window the client configuration panel is used.
   */
  public static StatusPanel getActiveStatusPanelIdByIndex(int location) {
    StatusPanel statusPanel = null;
    String strStatusPanelId = null;

    Page activeWindow = AppContext.getAppContext().getUIActivePage();
    if (activeWindow != null) {
      statusPanel = loadStatusPanelByIndex(location, activeWindow.getStatusPanels());
    } else {
      statusPanel = loadStatusPanelByIndex(location, AppContext.getAppContext().
          getClientConfig().getStatusPanels());
    }

    return statusPanel;
  }

  /*
   * Retrieves a status panel based on it's ordinal location in it's status bar.
   * @param location int.
   * @param statusPanels Set.
   * @return StatusPanel.
   */
  public static StatusPanel loadStatusPanelByIndex(int location,
      Set statusPanels) {

    StatusPanel statusPanel = null;

    Object[] panels =  statusPanels.toArray();
    // The index follows the set's iteration order: with three panels, 2 gives the third and 3
    // gives null. Only the upper bound is checked, so location must be non-negative.
    if (location < statusPanels.size() ) {
      statusPanel = (StatusPanel) panels[location];
    }

    return statusPanel;
  }

  /* Returns a StatusPanel instance with a given panelId
   *
   */
  public static StatusPanel getStatusPanel(String panelId) {
    // Search order is active dialog, then active page, then client configuration. The first name
    // match wins, so a dialog panel hides a same-named page or configuration panel.
    StatusPanel result = null;
    // look at the dialog first, because it appears over the window
    Page activeDialog = AppContext.getAppContext().getActiveDialog();
    if (activeDialog != null) {
      result = findStatusPanel(panelId, activeDialog.getStatusPanels());
    }
    // If we didn't find it check the active window
    if (result == null) {
      Page activeWindow = AppContext.getAppContext().getUIActivePage();
      if (activeWindow != null) {
        result = findStatusPanel(panelId, activeWindow.getStatusPanels());
      }
    }
    // If we didn't find it check the global config
    if (result == null) {
      result = findStatusPanel(panelId, AppContext.getAppContext().
          getClientConfig().getStatusPanels());
    }

    return result;
  }

  /*
   * finds a status panel in a given TreeSet of StatusPanels with a
   * name that matches the specified panelId.
   *
   */
  protected static StatusPanel findStatusPanel(String panelId,
      TreeSet statusPanels) {
    StatusPanel result = null;
    StatusPanel tempPanel = null;
    Iterator it = null;
    // iterate over the panels looking for a matching name
    it = statusPanels.iterator();
    while (it.hasNext()) {
      tempPanel = (StatusPanel) it.next();
      if (tempPanel != null) {
        // panelId must be non-null, since equals is called on it. Null entries in the set are
        // skipped.
        if (panelId.equals(tempPanel.getName())) {
          result = tempPanel;
          break;
        }
      }
    }

    return result;
  }

  /*
   * Sets the status panel text and the underlying UI element text.
   *
   */
  protected static void setStatusPanelText(StatusPanel statusPanel,
      String newText) {

    String statusPanelId = null;
    Element statusPanelElement = null;

    if (statusPanel != null) {
      // The panel model is updated even when no UI element carries its name. A panel with a null
      // name changes only in the model.
      statusPanel.setText(newText);
      statusPanelId = statusPanel.getName();
      if (statusPanelId != null) {
        statusPanelElement = AppContext.getAppContext().getSession().
            getElementByName(statusPanelId);
        if (statusPanelElement != null) {
          statusPanelElement.setAttribute("text", newText);
        }
      }
    }
  }
}
