/*
 * Read-only renderer that creates a Label and sets its text to the context value's string form; a
 * null value sets null text and so clears the label.
 */
package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.xfc.components.Label;

public class LabelRenderer implements IComponentRenderer {
	public void formatComponent(Component component, ControllerContext controllerContext) {
		Label label = (Label)component;
		String data = null;
		if (controllerContext.getValue() != null)
			data = String.valueOf(controllerContext.getValue());
		label.setText(data);
	}

	public Component createComponent(ControllerContext controllerContext) {
		return new Label();
	}
}
