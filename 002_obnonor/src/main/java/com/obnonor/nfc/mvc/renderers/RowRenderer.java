/*
 * Creates empty Row components and applies no formatting. handlesChildren returns false for every
 * row, so this renderer never claims to render a row's children itself.
 */
package com.obnonor.nfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.Row;
import com.obnonor.nfc.mvc.controllers.ControllerContext;

public class RowRenderer implements IComponentRenderer {
  public RowRenderer() {
  }

  public boolean handlesChildren(Row comp, ControllerContext context) {
    return false;
  }

  public Component createComponent(ControllerContext context) {
    return new Row();
  }

  public void formatComponent(Component comp, ControllerContext data) {
  }

}
