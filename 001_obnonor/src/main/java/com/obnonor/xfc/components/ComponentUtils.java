/*
 * Turns parsed XML elements into UI component objects for one XML namespace, as the
 * ComponentModule for that namespace. Callers get the shared factory through instance() and pass
 * each element to createComponent, which looks at the element's local name and namespace and
 * builds the matching component around that element. An element named "ui" always becomes a Root.
 * Any other element must be in the accepted namespace, and its local name then picks one component
 * class. Null elements, elements from other namespaces and unknown local names all give null, so
 * callers must check the result.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.ComponentModule;
import com.obnonor.xml.Element;

public class ComponentUtils implements ComponentModule {

  /**
   * The constructor is private, so code outside this class can only get an object through
   * instance().
   */
  private ComponentUtils() {
  }

  /**
   * Creates the factory on the first call, while the static field is still null, stores it, and
   * returns that stored object on every later call. The check and the assignment are not
   * synchronized.
   */
  public static ComponentUtils instance() {
    if (_instance == null) {
      _instance = new ComponentUtils();
    }
    return _instance;
  }

  /**
   * Matching is exact and case-sensitive. Calling equals on the literal means a null namespace
   * gives false instead of throwing.
   */
  public boolean acceptsNamespace(String namespace) {
    return "http://openxal.org/ui/java".equals(namespace);
  }

  /**
   * Returns a component that wraps the given element, or null when nothing matches. Only the
   * element's local name and namespace URI are read here. Each class constructor receives the same
   * element, so the component and the XML node stay tied to each other.
   */
  public Component createComponent(Element element) {
    // This check runs before the namespace test. So a "ui" element in any namespace, or in none,
    // becomes a Root, while "xal" below becomes a Root only inside the accepted namespace.
    if (element != null && "ui".equals(element.getLocalName())) {
      // create as a root
      return new Root(element);
    }
    else if (element != null && acceptsNamespace(element.getNamespaceUri())) {

      // Every branch is an exact, case-sensitive equality test, so the order of the branches does
      // not change the result. For example, "menu" cannot match the "menuBar" branch, and
      // "BorderPane" with a capital B matches nothing and falls through to null.
      if (element.getLocalName().equals("borderPane")) {
        return new BorderPane(element);
      }
      else if (element.getLocalName().equals("bottom")) {
        return new Bottom(element);
      }
      else if (element.getLocalName().equals("button")) {
        return new Button(element);
      }
      else if (element.getLocalName().equals("cardPane")) {
        return new CardPane(element);
      }
      else if (element.getLocalName().equals("cell")) {
        return new Cell(element);
      }
      else if (element.getLocalName().equals("checkBox")) {
        return new CheckBox(element);
      }
      else if (element.getLocalName().equals("checkBoxMenuItem")) {
        return new CheckBoxMenuItem(element);
      }
      else if (element.getLocalName().equals("column")) {
        return new Column(element);
      }
      else if (element.getLocalName().equals("comboBox")) {
        return new ComboBox(element);
      }
      else if (element.getLocalName().equals("component")) {
        // The local name "component" maps to GenericComponent rather than to a class with the same
        // name.
        return new GenericComponent(element);
      }
      else if (element.getLocalName().equals("dateField")) {
        return new DateField(element);
      }
      else if (element.getLocalName().equals("defs")) {
        return new Defs(element);
      }
      else if (element.getLocalName().equals("desktopPane")) {
        return new DesktopPane(element);
      }
      else if (element.getLocalName().equals("dialog")) {
        return new Dialog(element);
      }
      else if (element.getLocalName().equals("footerRow")) {
        return new FooterRow(element);
      }
      else if (element.getLocalName().equals("freePane")) {
        return new FreePane(element);
      }
      else if (element.getLocalName().equals("gridColumn")) {
        return new GridColumn(element);
      }
      else if (element.getLocalName().equals("gridPane")) {
        return new GridPane(element);
      }
      else if (element.getLocalName().equals("gridRow")) {
        return new GridRow(element);
      }
      else if (element.getLocalName().equals("gridTable")) {
        return new GridTable(element);
      }
      else if (element.getLocalName().equals("header")) {
        return new Header(element);
      }
      else if (element.getLocalName().equals("horizontalBoxPane")) {
        return new HorizontalBoxPane(element);
      }
      else if (element.getLocalName().equals("horizontalFlowPane")) {
        return new HorizontalFlowPane(element);
      }
      else if (element.getLocalName().equals("horizontalSeparator")) {
        return new HorizontalSeparator(element);
      }
      else if (element.getLocalName().equals("horizontalSlider")) {
        return new HorizontalSlider(element);
      }
      else if (element.getLocalName().equals("horizontalSplitPane")) {
        return new HorizontalSplitPane(element);
      }
      else if (element.getLocalName().equals("horizontalToolBar")) {
        return new HorizontalToolBar(element);
      }
      else if (element.getLocalName().equals("label")) {
        return new Label(element);
      }
      else if (element.getLocalName().equals("left")) {
        return new Left(element);
      }
      else if (element.getLocalName().equals("linearGradient")) {
        return new LinearGradient(element);
      }
      else if (element.getLocalName().equals("link")) {
        return new Link(element);
      }
      else if (element.getLocalName().equals("listBox")) {
        return new ListBox(element);
      }
      else if (element.getLocalName().equals("listItem")) {
        return new ListItem(element);
      }
      else if (element.getLocalName().equals("lockedColumn")) {
        return new LockedColumn(element);
      }
      else if (element.getLocalName().equals("menuBar")) {
        return new MenuBar(element);
      }
      else if (element.getLocalName().equals("menu")) {
        return new Menu(element);
      }
      else if (element.getLocalName().equals("menuItem")) {
        return new MenuItem(element);
      }
      else if (element.getLocalName().equals("messageDialog")) {
        return new MessageDialog(element);
      }
      else if (element.getLocalName().equals("passwordField")) {
        return new PasswordField(element);
      }
      else if (element.getLocalName().equals("popup")) {
        return new Popup(element);
      }
      else if (element.getLocalName().equals("popupMenu")) {
        return new PopupMenu(element);
      }
      else if (element.getLocalName().equals("property")) {
        return new Property(element);
      }
      else if (element.getLocalName().equals("radioButton")) {
        return new RadioButton(element);
      }
      else if (element.getLocalName().equals("right")) {
        return new Right(element);
      }
      else if (element.getLocalName().equals("rootPane")) {
        return new RootPane(element);
      }
      else if (element.getLocalName().equals("row")) {
        return new Row(element);
      }
      else if (element.getLocalName().equals("scrollPane")) {
        return new ScrollPane(element);
      }
      else if (element.getLocalName().equals("stop")) {
        return new Stop(element);
      }
      else if (element.getLocalName().equals("tab")) {
        return new Tab(element);
      }
      else if (element.getLocalName().equals("table")) {
        return new Table(element);
      }
      else if (element.getLocalName().equals("tabPane")) {
        return new TabPane(element);
      }
      else if (element.getLocalName().equals("textArea")) {
        return new TextArea(element);
      }
      else if (element.getLocalName().equals("textField")) {
        return new TextField(element);
      }
      else if (element.getLocalName().equals("textView")) {
        return new TextView(element);
      }
      else if (element.getLocalName().equals("top")) {
        return new Top(element);
      }
      else if (element.getLocalName().equals("tree")) {
        return new Tree(element);
      }
      else if (element.getLocalName().equals("treeTable")) {
        return new TreeTable(element);
      }
      else if (element.getLocalName().equals("verticalBoxPane")) {
        return new VerticalBoxPane(element);
      }
      else if (element.getLocalName().equals("verticalFlowPane")) {
        return new VerticalFlowPane(element);
      }
      else if (element.getLocalName().equals("verticalSeparator")) {
        return new VerticalSeparator(element);
      }
      else if (element.getLocalName().equals("verticalSlider")) {
        return new VerticalSlider(element);
      }
      else if (element.getLocalName().equals("verticalSplitPane")) {
        return new VerticalSplitPane(element);
      }
      else if (element.getLocalName().equals("verticalToolBar")) {
        return new VerticalToolBar(element);
      }
      else if (element.getLocalName().equals("window")) {
        return new Window(element);
      }
      else if (element.getLocalName().equals("xal")) {
        // This is a second route to Root. It differs from the "ui" case because the element must
        // also pass the namespace check.
        return new Root(element);
      }
      else {
        // This is reached for an element in the accepted namespace whose local name is not in the
        // list above. To support a new element name, add a branch before this one.
        return null;
      }
    }
    else {
      // This is reached when the element is null, or when it is not named "ui" and its namespace
      // URI is not the accepted one.
      return null;
    }
  }

  /**
   * The singleton instance for this class
   */
  private static ComponentUtils _instance;

}
