/*
 * Passes the parent, the form data object and the bound value to ControllerContext unchanged;
 * FormController builds one for each component it formats.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;

public class FormControllerContext extends ControllerContext {
	
	public FormControllerContext(Component parent, Object modelObject, Object value) {
		super(parent, modelObject, value);
	}

}
