/*
 * Renders a value as a ListItem. Creation returns an empty item, then formatting sets its text
 * from the string form of the context value and skips null values. createComponent is final, so a
 * subclass cannot return another component type.
 */
package com.obnonor.nfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.ListItem;
import com.obnonor.nfc.mvc.controllers.ControllerContext;

public class ListItemRenderer implements IComponentRenderer {
  public ListItemRenderer() {
  }

  public final Component createComponent(ControllerContext context) {
    return new ListItem();
  }

  public void formatComponent(Component comp, ControllerContext context) {
    ListItem item = (ListItem) comp;
    Object value = context.getValue();
    if (value != null) {
      item.setText(value.toString());
    }

  }

}
