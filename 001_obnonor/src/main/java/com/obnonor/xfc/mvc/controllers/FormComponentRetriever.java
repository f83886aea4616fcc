package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Application;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Adds form-wide component lookup to the per-component settings it inherits.
 */
public interface FormComponentRetriever extends ControlInfoRetriever{
	/*
	 * Returns the Components found under the root element that belong to
	 * the form with the given id.
	 */
	
	public Vector getComponents(String formId, Application app, Element root);

}
