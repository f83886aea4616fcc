package com.obnonor.referenceframework.core.utils;

import com.obnonor.client.macro.Macro;
import com.obnonor.client.tags.AbstractTagImpl;
import com.obnonor.referenceframework.conf.ConfigProperties;
import com.obnonor.referenceframework.conf.components.Custom;
import com.obnonor.referenceframework.conf.components.MenuItem;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.referenceframework.core.page.Page;
import com.obnonor.util.Log;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;

import java.text.ParseException;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * This class provides static methods that perform common operations on the UI.
 *
 */
public class UIHelper {
  /**
   * Refreshes Command Bar, Menu Bar and Status Bar
   */
  public static void refreshUI() throws ConfigSettingException {
    // refresh the command bar
    CommandBarHelper.refreshCommandBar();

    // refresh the menu bar
    MenuHelper.refreshMenuBar();

    // refresh the status pane
    StatusBarHelper.refreshStatusBar();
  }

  /**
   * Removes all children from an element.
   * @param element Element.
   */
  public static void removeAllChildren(Element element) {
    // Children are removed from the last index down, so each removal leaves the lower, still
    // unvisited indices in place. Counting upward would skip every other child.
    for (int i = element.getChildCount() - 1; i >= 0; i--) {
      element.removeChildAt(i);
    }
  }

  /**
   * Appends the child element to the parent element.
   * @param parentElement Element.
   * @param childElement Element.
   */
  public static void appendElementChild(Element parentElement, Element childElement) {
    try {
      // The child is serialized and parsed again under the parent, so the parent receives elements
      // built from childElement's XML. Any failure is printed and not rethrown, so callers carry
      // on with the next element.
      parentElement.appendXml(childElement.toXml(true));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds the xal contained in the client configuration <code>Custom</code> to
   * the menubar.
   * @param list TreeSet.
   */
  public static void addCustomXAL(TreeSet list) {
    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
      Object item = iterator.next();
      if (item instanceof Custom) {
        Custom custom = (Custom) item;
        // With menu style 5 a Custom is placed by its parent id; with any other style it is placed
        // by its before id.
        if (AppContext.getAppContext().getClientConfig().getMenuStyle()
            == ConfigProperties.MENU_STYLE_TREE) {

          execMacro("addCustomXAL", new String[] {custom.getParentId(),
                    custom.getHref()});
        } else {
          execMacro("addCustomXAL", new String[] {custom.getBeforeId(),
                    custom.getHref()});
        }
      } else {
        // This is a menu group; process its children
        addCustomXAL( ( (MenuItem) item).getChildren());
      }
    }
  }

  /**
   * Executes a macro
   * @param macroName String.
   * @param args Object[]
   */
  public static void execMacro(String macroName, Object[] args) {
    Macro macro = getMacro(macroName);
    if (macro != null) {
      try {
        // Parse failures are printed and swallowed. Unlike the no-argument overload, a missing
        // macro is ignored without a log entry.
        macro.execute(args);
      } catch (ParserException e) {
        e.printStackTrace();
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Executes a macro
   * @param macroName String.
   */
  public static void execMacro(String macroName) {

    Macro macro = getMacro(macroName);
    if (macro != null) {
      try {
        macro.execute();
      } catch (ParserException e) {
        e.printStackTrace();
      }
    } else {
      // A missing macro is logged at level 3 rather than thrown.
      String msg = "Failed to execute macro " + macroName +
          ".  Macro not found.";
      AppContext.getAppContext().getSession().getLogProvider().
          getLog("ReferenceFramework").log(Log.EXCEPTION, msg);
    }
  }

  /* Searches ObnoNor to find the Macro specifed by name and
   * returns the macro object
   */
  private static Macro getMacro(String name) {
    Macro result = null;
    // Macros are registered in the session under a "macro:" prefix, and elements under "obj:".
    String key = "macro:" + name;
    result = (Macro) AppContext.getAppContext().getSession().findObject(key);
    return result;
  }

  /**
   * Retrieves an element for the name in the passed in string.
   * @param elementName String.
   * @return Element.
   */
  private static Element getElementByName(String elementName) {
    Element result = null;
    Object object = AppContext.getAppContext().getSession().findObject("obj:" +
        elementName);
    // An object stored under the key that is not an Element yields null rather than a cast
    // failure.
    if (object instanceof Element) {
      result = (Element) object;
    }
    return result;
  }

  /**
   * Set the disabled attribute of the element found by elementName
   * @param elementName String.
   * @param disabled boolean.
   */
  public static void setElementDisabled(String elementName, boolean disabled) {

    // Attribute values are written as the strings "true" and "false".
    String disabledAttr = disabled ? "true" : "false";
    Element element = getElementByName(elementName);
    if (element != null) {
      element.setAttribute("disabled", disabledAttr);
    }
  }

  /**
   * Set the visible attribute of the element found by elementName
   * @param elementName String.
   * @param visible boolean.
   */
  public static void setElementVisible(String elementName, boolean visible) {
    String visibleAttr = visible ? "true" : "false";
    Element element = getElementByName(elementName);
    if (element != null) {
      element.setAttribute("visible", visibleAttr);
    }
  }

  /**
   * Set the text attribute of the element found by elementName
   * @param elementName String.
   * @param text String.
   */
  public static void setElementText(String elementName, String text) {
    Element element = getElementByName(elementName);
    if (element != null) {
      element.setAttribute("text", text);
    }
  }

  /**
   * Set the accesskey attribute of the element found by elementName
   * @param elementName String.
   * @param accessKey String.
   */
  public static void setElementAccessKey(String elementName, String accessKey) {
    Element element = getElementByName(elementName);
    if (element != null) {
      element.setAttribute("accesskey", accessKey);
    }
  }

  /** Sets the text of a status panel in the active status bar at the specified
   *  location, replacing the current text contained in the panel. */
  public static void addToPanelText(int panelLocation, String text) {
    StatusBarHelper.addToPanelText(panelLocation, text);
  }


  /**
   * Removes an element from the XAL based on it's name.
   * @param elementName String.
   */
  public static void removeElementByName(String elementName) {
    Element element = getElementByName(elementName);
    if (element != null) {
      removeElementFromParent(element);
    }
  }

  public static void removeElementById(String elementName) {

  // This looks up by id in the UI document, unlike removeElementByName, which goes through the
  // session's "obj:" lookup.
  Element element = AppContext.getAppContext().getUIDocument().getElementById(elementName);
    if (element != null) {
      removeElementFromParent(element);
    }
  }

  public static void removeElementFromParent(Element element) {
    Element parentElem = element.getParent();
    if (parentElem != null) {
      parentElem.removeChild( element);
    } else {
      // if we are removing the Root node, set the rootElement to null.
      element.getOwnerDocument().setRootElement(null);
    }
  }

  /**
   * Retrieves the Peer object for the passed in string.
   * @param elementName String.
   * @return Object.
   */
  public static Object getPeerForElement(String elementName) {
    Object result = null;
    Element element = AppContext.getAppContext().getUIDocument().
        getElementById(elementName);
    if (element != null) {
      Object handler = AppContext.getAppContext().getSession().
          getUiContentHandler().getHandlerForElement(element);
      if (handler != null) {
        // Only handlers derived from AbstractTagImpl expose a peer. Any other handler, a missing
        // handler or a missing element gives null.
        if (handler instanceof AbstractTagImpl) {
          result = ((AbstractTagImpl) handler).getPeer();
        }
      }
    }
    return result;
  }

  /**
   * Selects the tab at tabId to the value in toSelect
   * @param tabId String.
   * @param toSelect boolean.
   */
  public static void selectTab(String tabId, boolean toSelect) {
    Page window = AppContext.getAppContext().getPageManager().getPageById(tabId);
    if (window != null) {
      selectPage(window, toSelect);
    }
  }

  /**
   * Selects the window to the value in toSelect
   * @param window Page.
   * @param toSelect boolean.
   */
  public static void selectPage(Page window, boolean toSelect) {
    // window must be non-null; a page without an element is ignored.
    Element windowElem = window.getPageElement();
    if (windowElem != null) {
      selectElement(windowElem, toSelect);
    }
  }

  /**
   * Sets the selected and focused attributes of the element to the value in
   * toSelect.
   * @param element Element.
   * @param toSelect boolean.
   */
  private static void selectElement(Element element, boolean toSelect) {
    if (toSelect) {
      element.setAttribute("selected", "true");
      element.setAttribute("focused", "true");
    } else {
      // Deselecting removes both attributes rather than setting them to "false".
      element.removeAttribute("selected");
      element.removeAttribute("focused");
    }
  }
}
