/*
 * Read-only renderer that creates a Cell and shows the context value's toString as its text; a
 * null value leaves whatever text the cell already had.
 */
package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.xfc.components.Cell;
import com.obnonor.xfc.components.CellBase;

public class CellRenderer implements IComponentRenderer {
	public Component createComponent(ControllerContext controllerContext) {
		return new Cell();
	}

	public void formatComponent(Component component, ControllerContext controllerContext) {
		CellBase cell = (Cell)component;
		Object data = controllerContext.getValue();
		if (data != null) {
			cell.setText(data.toString());
		}
	}
}
