package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Holder for definitions. It offers typed get, add and remove methods for six child kinds, and
 * each one runs under the DOM lock object.
 */
public class Defs extends com.obnonor.nfc.components.Component {

  /**
   * Wraps an existing element. Package-private so the factory in ComponentUtils can build one from
   * parsed XML.
   */
  Defs(Element element) {
    super.setElement(element);
  }
  /**
   * Creates a new "defs" element in the same namespace and local name that ComponentUtils maps
   * back to Defs.
   */
  public Defs() {
    this(com.obnonor.nfc.components.Component.createElement("defs","http://openxal.org/ui/java"));
  }

  /**
   * Get child component as PopupMenu[]
   */
  public PopupMenu[] getPopupMenus() {
    // The child list is read and filtered under the lock, so it cannot change partway through the
    // scan.
    synchronized (super.getDomLockObject()) {
      PopupMenu[] comps = null;
      Component[] items = super.getChildren();
      if (items != null) {
        Vector temp = new Vector();
        for (int i = 0; i < items.length; i++) {
          // The instanceof test also matches subclasses of PopupMenu. Matches keep their order
          // among the children.
          if (items[i] instanceof PopupMenu) {
            temp.addElement(items[i]);
          }
        }
        // Returns null, not an empty array, when there are no children or none match. With
        // children [TextField, PopupMenu, Label, PopupMenu] the result holds both menus, and index
        // 1 is the child at position 3.
        if (temp.size() > 0) {
          comps = new PopupMenu[temp.size()];
          for (int i = 0; i < comps.length; i++) {
            comps[i] = (PopupMenu)temp.elementAt(i);
          }
        }
      }
      return comps;
    }//sync
  }

  /**
   * Get child component as PopupMenu at index
   */  public PopupMenu getPopupMenu(int index) {
    synchronized (super.getDomLockObject()) {
      // The index counts only PopupMenu children. With no matches the array is null and this
      // throws NullPointerException. An index outside 0..count-1 throws
      // ArrayIndexOutOfBoundsException. Java monitors are reentrant, so the inner lock taken by
      // getPopupMenus does not block this thread.
      return getPopupMenus()[index];
    }//sync
  }

  /**
   * Remove all child components of type PopupMenu
   */
  public void removeAllPopupMenus() {
    synchronized (super.getDomLockObject()) {
      // The matches are collected into an array before any removal, so removing children does not
      // disturb the loop.
      PopupMenu[] comp = getPopupMenus();
      if (comp != null) {
        for (int i = 0; i < comp.length; i++) {
          super.remove(comp[i]);
        }
      }
    }//sync
  }

  /**
   * Remove child component PopupMenu at index
   */
  public void removePopupMenu(int index) {
    synchronized (super.getDomLockObject()) {
      // The index is resolved and the child removed under one lock hold, so another thread cannot
      // shift the position between the two steps.
      super.remove(getPopupMenus()[index]);
    }//sync
  }

  /**
   * Add a new child component 'PopupMenu' to this component
   */
  public void addPopupMenu(PopupMenu component) {
    synchronized (super.getDomLockObject()) {
      // Adding does no position handling here. The new child shows up in getPopupMenus wherever
      // the child list places it.
      super.add(component);
    }//sync
  }

  /**
   * Remove an existing child component 'PopupMenu' from this component
   */
  public void removePopupMenu(PopupMenu component) {
    synchronized (super.getDomLockObject()) {
      super.remove(component);
    }//sync
  }

  /**
   * Get child component as TextField[]
   */
  public TextField[] getTextFields() {
    synchronized (super.getDomLockObject()) {
      TextField[] comps = null;
      Component[] items = super.getChildren();
      if (items != null) {
        Vector temp = new Vector();
        for (int i = 0; i < items.length; i++) {
          // Same filtering as getPopupMenus: subclasses count, and the result is null when nothing
          // matches.
          if (items[i] instanceof TextField) {
            temp.addElement(items[i]);
          }
        }
        if (temp.size() > 0) {
          comps = new TextField[temp.size()];
          for (int i = 0; i < comps.length; i++) {
            comps[i] = (TextField)temp.elementAt(i);
          }
        }
      }
      return comps;
    }//sync
  }

  /**
   * Get child component as TextField at index
   */  public TextField getTextField(int index) {
    synchronized (super.getDomLockObject()) {
      // Index counts TextField children only. It throws if there are none or if the index is out
      // of range.
      return getTextFields()[index];
    }//sync
  }

  /**
   * Remove all child components of type TextField
   */
  public void removeAllTextFields() {
    synchronized (super.getDomLockObject()) {
      TextField[] comp = getTextFields();
      if (comp != null) {
        for (int i = 0; i < comp.length; i++) {
          super.remove(comp[i]);
        }
      }
    }//sync
  }

  /**
   * Remove child component TextField at index
   */
  public void removeTextField(int index) {
    synchronized (super.getDomLockObject()) {
      // Lookup and removal happen under one lock hold, so the index stays valid between them.
      super.remove(getTextFields()[index]);
    }//sync
  }

  /**
   * Add a new child component 'TextField' to this component
   */
  public void addTextField(TextField component) {
    synchronized (super.getDomLockObject()) {
      super.add(component);
    }//sync
  }

  /**
   * Remove an existing child component 'TextField' from this component
   */
  public void removeTextField(TextField component) {
    synchronized (super.getDomLockObject()) {
      super.remove(component);
    }//sync
  }

  /**
   * Get child component as ComboBox[]
   */
  public ComboBox[] getComboBoxes() {
    synchronized (super.getDomLockObject()) {
      ComboBox[] comps = null;
      Component[] items = super.getChildren();
      if (items != null) {
        Vector temp = new Vector();
        for (int i = 0; i < items.length; i++) {
          // Same filtering as getPopupMenus: subclasses count, and the result is null when nothing
          // matches.
          if (items[i] instanceof ComboBox) {
            temp.addElement(items[i]);
          }
        }
        if (temp.size() > 0) {
          comps = new ComboBox[temp.size()];
          for (int i = 0; i < comps.length; i++) {
            comps[i] = (ComboBox)temp.elementAt(i);
          }
        }
      }
      return comps;
    }//sync
  }

  /**
   * Get child component as ComboBox at index
   */  public ComboBox getComboBox(int index) {
    synchronized (super.getDomLockObject()) {
      return getComboBoxes()[index];
    }//sync
  }

  /**
   * Remove all child components of type ComboBox
   */
  public void removeAllComboBoxes() {
    synchronized (super.getDomLockObject()) {
      ComboBox[] comp = getComboBoxes();
      if (comp != null) {
        for (int i = 0; i < comp.length; i++) {
          super.remove(comp[i]);
        }
      }
    }//sync
  }

  /**
   * Remove child component ComboBox at index
   */
  public void removeComboBox(int index) {
    synchronized (super.getDomLockObject()) {
      super.remove(getComboBoxes()[index]);
    }//sync
  }

  /**
   * Add a new child component 'ComboBox' to this component
   */
  public void addComboBox(ComboBox component) {
    synchronized (super.getDomLockObject()) {
      super.add(component);
    }//sync
  }

  /**
   * Remove an existing child component 'ComboBox' from this component
   */
  public void removeComboBox(ComboBox component) {
    synchronized (super.getDomLockObject()) {
      super.remove(component);
    }//sync
  }

  /**
   * Get child component as DateField[]
   */
  public DateField[] getDateFields() {
    synchronized (super.getDomLockObject()) {
      DateField[] comps = null;
      Component[] items = super.getChildren();
      if (items != null) {
        Vector temp = new Vector();
        for (int i = 0; i < items.length; i++) {
          // Same filtering as getPopupMenus: subclasses count, and the result is null when nothing
          // matches.
          if (items[i] instanceof DateField) {
            temp.addElement(items[i]);
          }
        }
        if (temp.size() > 0) {
          comps = new DateField[temp.size()];
          for (int i = 0; i < comps.length; i++) {
            comps[i] = (DateField)temp.elementAt(i);
          }
        }
      }
      return comps;
    }//sync
  }

  /**
   * Get child component as DateField at index
   */  public DateField getDateField(int index) {
    synchronized (super.getDomLockObject()) {
      return getDateFields()[index];
    }//sync
  }

  /**
   * Remove all child components of type DateField
   */
  public void removeAllDateFields() {
    synchronized (super.getDomLockObject()) {
      DateField[] comp = getDateFields();
      if (comp != null) {
        for (int i = 0; i < comp.length; i++) {
          super.remove(comp[i]);
        }
      }
    }//sync
  }

  /**
   * Remove child component DateField at index
   */
  public void removeDateField(int index) {
    synchronized (super.getDomLockObject()) {
      super.remove(getDateFields()[index]);
    }//sync
  }

  /**
   * Add a new child component 'DateField' to this component
   */
  public void addDateField(DateField component) {
    synchronized (super.getDomLockObject()) {
      super.add(component);
    }//sync
  }

  /**
   * Remove an existing child component 'DateField' from this component
   */
  public void removeDateField(DateField component) {
    synchronized (super.getDomLockObject()) {
      super.remove(component);
    }//sync
  }

  /**
   * Get child component as LinearGradient[]
   */
  public LinearGradient[] getLinearGradients() {
    synchronized (super.getDomLockObject()) {
      LinearGradient[] comps = null;
      Component[] items = super.getChildren();
      if (items != null) {
        Vector temp = new Vector();
        for (int i = 0; i < items.length; i++) {
          // Same filtering as getPopupMenus: subclasses count, and the result is null when nothing
          // matches.
          if (items[i] instanceof LinearGradient) {
            temp.addElement(items[i]);
          }
        }
        if (temp.size() > 0) {
          comps = new LinearGradient[temp.size()];
          for (int i = 0; i < comps.length; i++) {
            comps[i] = (LinearGradient)temp.elementAt(i);
          }
        }
      }
      return comps;
    }//sync
  }

  /**
   * Get child component as LinearGradient at index
   */  public LinearGradient getLinearGradient(int index) {
    synchronized (super.getDomLockObject()) {
      return getLinearGradients()[index];
    }//sync
  }

  /**
   * Remove all child components of type LinearGradient
   */
  public void removeAllLinearGradients() {
    synchronized (super.getDomLockObject()) {
      LinearGradient[] comp = getLinearGradients();
      if (comp != null) {
        for (int i = 0; i < comp.length; i++) {
          super.remove(comp[i]);
        }
      }
    }//sync
  }

  /**
   * Remove child component LinearGradient at index
   */
  public void removeLinearGradient(int index) {
    synchronized (super.getDomLockObject()) {
      super.remove(getLinearGradients()[index]);
    }//sync
  }

  /**
   * Add a new child component 'LinearGradient' to this component
   */
  public void addLinearGradient(LinearGradient component) {
    synchronized (super.getDomLockObject()) {
      super.add(component);
    }//sync
  }

  /**
   * Remove an existing child component 'LinearGradient' from this component
   */
  public void removeLinearGradient(LinearGradient component) {
    synchronized (super.getDomLockObject()) {
      super.remove(component);
    }//sync
  }

  /**
   * Get child component as Popup[]
   */
  public Popup[] getPopups() {
    synchronized (super.getDomLockObject()) {
      Popup[] comps = null;
      Component[] items = super.getChildren();
      if (items != null) {
        Vector temp = new Vector();
        for (int i = 0; i < items.length; i++) {
          // Any subclass of Popup is counted here too, so this list can include children that
          // another typed getter also returns.
          if (items[i] instanceof Popup) {
            temp.addElement(items[i]);
          }
        }
        if (temp.size() > 0) {
          comps = new Popup[temp.size()];
          for (int i = 0; i < comps.length; i++) {
            comps[i] = (Popup)temp.elementAt(i);
          }
        }
      }
      return comps;
    }//sync
  }

  /**
   * Get child component as Popup at index
   */  public Popup getPopup(int index) {
    synchronized (super.getDomLockObject()) {
      // Index counts Popup children only. It throws if there are none or if the index is out of
      // range.
      return getPopups()[index];
    }//sync
  }

  /**
   * Remove all child components of type Popup
   */
  public void removeAllPopups() {
    synchronized (super.getDomLockObject()) {
      Popup[] comp = getPopups();
      if (comp != null) {
        for (int i = 0; i < comp.length; i++) {
          super.remove(comp[i]);
        }
      }
    }//sync
  }

  /**
   * Remove child component Popup at index
   */
  public void removePopup(int index) {
    synchronized (super.getDomLockObject()) {
      super.remove(getPopups()[index]);
    }//sync
  }

  /**
   * Add a new child component 'Popup' to this component
   */
  public void addPopup(Popup component) {
    synchronized (super.getDomLockObject()) {
      super.add(component);
    }//sync
  }

  /**
   * Remove an existing child component 'Popup' from this component
   */
  public void removePopup(Popup component) {
    synchronized (super.getDomLockObject()) {
      super.remove(component);
    }//sync
  }
}
// end class
