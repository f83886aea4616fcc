/*
 * Read-only renderer that creates a MenuItem and copies the context value's toString into its text
 * through the Label type; a null value leaves the text unchanged.
 */
package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.xfc.components.Label;
import com.obnonor.xfc.components.MenuItem;

public class MenuItemRenderer implements IComponentRenderer {
	public Component createComponent(ControllerContext controllerContext) {
		return new MenuItem();
	}

	public void formatComponent(Component component, ControllerContext controllerContext) {
		Label item = (MenuItem)component;
		Object data = controllerContext.getValue();
		if (data != null) {
			item.setText(data.toString());
		}

	}
}
