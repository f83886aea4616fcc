package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.xfc.components.HorizontalSeparator;

/**
 * This is the default renderer for instances of Separator.
*/
public class SeparatorRenderer implements IComponentRenderer {

	/**
	 * Constructs a new SeparatorRenderer.
	 */
	
	public SeparatorRenderer() {}

	
	/**
	 * This implementation instantiates a horizontal separator.
	 * @param context A controller context for dereferencing expressions and specifying
	 *  the separator to be created.
	 */
	public Component createComponent(ControllerContext context) {
	    // The context is ignored, so this renderer always produces a horizontal separator.
	    return new HorizontalSeparator();
	}

	/**
	 * This implementation does nothing.
	 * @param component The separator to be formatted.
	 * @param context A controller context for dereferencing expressions and obtaining a value.
	 */
	public void formatComponent(Component component, ControllerContext context) {
	    
	}
	
	
}
