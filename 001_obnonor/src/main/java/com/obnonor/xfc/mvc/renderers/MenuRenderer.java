/*
 * Creates a Menu and, through its Label type, sets the text to the context value's toString; a
 * null value leaves any previous text in place.
 */
package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.xfc.components.Label;
import com.obnonor.xfc.components.Menu;

public class MenuRenderer implements IComponentRenderer {
	public Component createComponent(ControllerContext controllerContext) {
		return new Menu();
	}

	public void formatComponent(Component component, ControllerContext controllerContext) {
		Label menu = (Menu)component;
		Object data = controllerContext.getValue();
		if (data != null) {
			menu.setText(data.toString());
		}

	}
}
