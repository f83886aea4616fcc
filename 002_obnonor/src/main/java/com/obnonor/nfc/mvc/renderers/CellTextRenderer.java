/*
 * Builds a text component whose content is the interned string of the context value, fixed when
 * the component is created. Formatting does nothing, and the value must be non-null when
 * createComponent runs.
 */
package com.obnonor.nfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.TextComponent;
import com.obnonor.nfc.mvc.controllers.ControllerContext;

/**
 *  Small class for "inlining" unsophisticated text into model input
 *
 */
public class CellTextRenderer implements IComponentRenderer {

  public Component createComponent(ControllerContext context) {
    return new TextComponent(context.getValue().toString().intern());
  }

  public void formatComponent(Component component, ControllerContext context) {
  }

}
