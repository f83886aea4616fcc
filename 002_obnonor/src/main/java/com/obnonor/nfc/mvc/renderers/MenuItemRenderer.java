/*
 * Renders a value as a MenuItem. Creation returns an empty item, and formatting casts the
 * component back and sets its text from the string form of the context value. A null value leaves
 * the text unchanged.
 */
package com.obnonor.nfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.MenuItem;
import com.obnonor.nfc.mvc.controllers.ControllerContext;

public class MenuItemRenderer implements IComponentRenderer {
  public MenuItemRenderer() {
  }

  public Component createComponent(ControllerContext context) {
    return new MenuItem();
  }

  public void formatComponent(Component component, ControllerContext context) {
    MenuItem item = (MenuItem) component;
    Object value = context.getValue();
    if (value != null) {
      item.setText(value.toString());
    }

  }

}
