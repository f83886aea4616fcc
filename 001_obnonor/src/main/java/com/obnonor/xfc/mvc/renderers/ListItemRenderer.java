/*
 * Read-only renderer for ListItem components. Creation is final, so subclasses can change
 * formatting but always produce a ListItem, and a null value leaves the item's existing text.
 */
package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.xfc.components.CellBase;
import com.obnonor.xfc.components.ListItem;

public class ListItemRenderer implements IComponentRenderer {
	public final Component createComponent(ControllerContext controllerContext) {
		return new ListItem();
	}

	public void formatComponent(Component component, ControllerContext controllerContext) {
		CellBase listItem = (ListItem)component;
		Object data = controllerContext.getValue();
		if (data != null) {
			listItem.setText(data.toString());
		}
	}
}
