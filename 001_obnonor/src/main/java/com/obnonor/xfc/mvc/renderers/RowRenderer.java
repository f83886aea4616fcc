package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.xfc.components.Row;

/**
 * This is the default renderer for instances of Row.
*/
public class RowRenderer implements IComponentRenderer {

	/**
	 * Constructs a new RowRenderer.
	 */
	
	public RowRenderer() {}

	/**
	 * This renderer does not handle a row's children.
	 * @param component The row whose children are being checked.
	 * @param context A controller context containing a value. 
	 * @return False always.
	 */
	public boolean handlesChildren(Row component, ControllerContext context) {
		// Returns false for every row and context.
		return false;
	}
	
	/**
	 * This implementation instantiates a new row.
	 * @param context A controller context for dereferencing expressions and specifying
	 *  the row to be created.
	 */
	public Component createComponent(ControllerContext context) {
	    // The context is not read; each call returns a new, empty Row.
	    return new Row();
	}

	/**
	 * This implementation does nothing.
	 * @param component The row to be formatted.
	 * @param context A controller context for dereferencing expressions and obtaining a value.
	 */
	public void formatComponent(Component component, ControllerContext context) {
	}
	
	
}
