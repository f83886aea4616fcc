/*
 * Renders a value as a Cell. Creation builds an empty cell, and formatting copies the string form
 * of the context value into its text. A null value leaves the text unchanged.
 */
package com.obnonor.nfc.mvc.renderers;

import com.obnonor.nfc.components.Cell;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;

public class CellRenderer implements IComponentRenderer {
  public CellRenderer() {
  }

  public Component createComponent(ControllerContext context) {
    return new Cell();
  }

  public void formatComponent(Component component, ControllerContext context) {
    Cell cell = (Cell) component;
    Object value = context.getValue();
    if (value != null) {
      cell.setText(value.toString());
    }

  }

}
