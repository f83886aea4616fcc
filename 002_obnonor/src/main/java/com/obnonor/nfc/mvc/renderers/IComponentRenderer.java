package com.obnonor.nfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;

/**
 * A renderer is responsible for creating and formatting components based on controller and view metadata
 *
 *
 */
public interface IComponentRenderer {

  /**
   * Create a component.
   */
  Component createComponent(ControllerContext context);

  /**
   *  Format a the component.
   */
  void formatComponent(Component comp, ControllerContext data);

}
