/*
 * Returns a new HorizontalSeparator for each creation request and ignores the context; formatting
 * leaves the component unchanged.
 */
package com.obnonor.nfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.HorizontalSeparator;
import com.obnonor.nfc.mvc.controllers.ControllerContext;

public class SeparatorRenderer implements IComponentRenderer {
  public SeparatorRenderer() {
  }

  public Component createComponent(ControllerContext data) {
    return new HorizontalSeparator();
  }

  public void formatComponent(Component comp, ControllerContext data) {
  }

}
