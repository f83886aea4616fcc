/*
 * Declares what a controller looks up for each component: its data query, whether binding is
 * one-way or two-way, the renderer that draws it and an optional validator.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.BindingType;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.xfc.validation.Validator;

public interface ControlInfoRetriever {
	public String getQuery(Component component);
	public BindingType getBindingType(Component component);
	public IComponentRenderer getRenderer(Component component);
	public Validator getValidator(Component component);
}
