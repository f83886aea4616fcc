package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.xfc.components.TextView;

/**
 * This is the default renderer for instances of TextView.
*/

public class TextViewRenderer implements IComponentRenderer {
	
	/**
	 * Constructs a new TextViewRenderer.
	 */
	public TextViewRenderer() {}

	/**
	 * Obtains the node's value for the text and sets the text of the component to the value.
	 * @param component The text view whose text is being set.
	 * @param context A controller context for dereferencing expressions and obtaining a value.
	 */
	public void formatComponent(Component component, ControllerContext context) {
		
	    TextView text = (TextView)component;
	    String value = null;
	    // Skipping String.valueOf for null keeps the literal text "null" out of the view.
	    if (context.getValue() != null) value = String.valueOf(context.getValue());
		    
		text.setText(value);
	}

	/**
	 * The context is not read. This renderer only writes the value and never reports user changes
	 * back.
	 */
	public Component createComponent(ControllerContext context) {
	    return new TextView();
	}
}
