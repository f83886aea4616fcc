/*
 * Collects the components that belong to one form. It walks an XML element tree depth-first and
 * asks the application for the component of each element whose form.id attribute equals the form
 * id.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Application;
import com.obnonor.xml.Element;

import java.util.Vector;

public class DefaultFormComponentRetriever extends DefaultControlInfoRetriever implements FormComponentRetriever {

	public static final String FORM_ID_ATTRIBUTE = "form.id";
	
	public DefaultFormComponentRetriever(Application app) {
		super(app);
	}
	
	private Vector getComponentsRecursive(String id, Application app, Vector components, Element element){
		for (int i = 0; i<element.getChildCount(); i++){
			Object child = element.getChildAt(i);
			if (child instanceof Element){
				String formAttribute = ((Element)child).getAttribute(FORM_ID_ATTRIBUTE);
				// A null id matches nothing, since equals(null) is false. Matched elements are
				// still descended into, so nested members are found in document order.
				if (formAttribute != null && formAttribute.equals(id)){
					components.addElement(app.getComponent((Element)child));
				}
				//recurse through the children of this element.
                getComponentsRecursive(id, app, components, (Element)child);
			}
		}
		return components;
	}
	
	public Vector getComponents(String id, Application app, Element root) {
       Vector components = new Vector();
       return this.getComponentsRecursive(id, app, components, root);
	}
}
