/*
 * Renders a value as a Menu whose text comes from the string form of the context value during
 * formatting. A null value leaves the text untouched, and the component passed in must be a Menu.
 */
package com.obnonor.nfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.Menu;
import com.obnonor.nfc.mvc.controllers.ControllerContext;

public class MenuRenderer implements IComponentRenderer {
  public MenuRenderer() {
  }

  public Component createComponent(ControllerContext context) {
    return new Menu();
  }

  public void formatComponent(Component component, ControllerContext context) {
    Menu menu = (Menu) component;
    Object value = context.getValue();
    if (value != null) {
      menu.setText(value.toString());
    }

  }

}
