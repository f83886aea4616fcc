/*
 * Derives a component's controller settings from attributes on its element: the query, the binding
 * type, the renderer key and the validator key. Renderers come from the application's renderer
 * factory and are cached in one table, keyed by either the key string or the component class.
 * Every component that resolves to the same key or class therefore shares one renderer instance
 * for the life of this retriever. Validators are fetched from the validator factory on every call
 * and are not cached.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.BindingType;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.xfc.validation.Validator;

import java.util.Hashtable;

public class DefaultControlInfoRetriever implements ControlInfoRetriever{
	
	public static final String CONTROLLER_QUERY_ATTRIBUTE = "control.query";
	public static final String CONTROLLER_BINDING_TYPE_ATTRIBUTE = "control.bindType";
	public static final String CONTROLLER_RENDERER_KEY = "control.rendererKey";
	public static final String CONTROLLER_VALIDATOR_KEY = "control.validatorKey";
	
	/**
	 * Holds String keys and Class keys side by side; they cannot collide because a String never
	 * equals a Class.
	 */
	private Hashtable _rendererMap = new Hashtable();
	
	private Application _app = null;

	public DefaultControlInfoRetriever(Application app){
		_app = app;
	}
	
	private IComponentRenderer getRendererForKey(String key){
		Object renderer = _rendererMap.get(key);
		IComponentRenderer retRenderer = null;
		// Only non-null renderers are cached, so a missing renderer is asked of the factory again
		// next time. Instantiation failures are printed and yield null.
		if (renderer == null){
			try {
				retRenderer = _app.getRendererFactory().getRendererByKey(key);
				if (retRenderer != null){
					_rendererMap.put(key, retRenderer);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		} else{
			retRenderer = (IComponentRenderer)renderer;
		}
		return retRenderer;
	}
	
	/**
	 * Same caching rule as getRendererForKey, keyed by the component's runtime class instead of a
	 * key string.
	 */
	private IComponentRenderer getRendererForClass(Class componentClass){
		Object renderer = _rendererMap.get(componentClass);
		IComponentRenderer retRenderer = null;
		if (renderer == null){
			try {
				retRenderer = _app.getRendererFactory().getRendererByClass(componentClass);
				if (retRenderer != null){
					_rendererMap.put(componentClass, retRenderer);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		} else{
			retRenderer = (IComponentRenderer)renderer;
		}
		return retRenderer;
	}
	
	public BindingType getBindingType(Component component) {
		String bindValue = component.getElement().getAttribute(CONTROLLER_BINDING_TYPE_ATTRIBUTE);
		// Matches TWO_WAY's string form ignoring case; a missing attribute or any other value
		// falls back to ONE_WAY.
		if(BindingType.TWO_WAY.toString().equalsIgnoreCase(bindValue))
			return BindingType.TWO_WAY;
		else
			return BindingType.ONE_WAY;
	}

	public String getQuery(Component component) {
		return component.getElement().getAttribute(CONTROLLER_QUERY_ATTRIBUTE);
	}

	public IComponentRenderer getRenderer(Component component) {
		String rendererKey = component.getElement().getAttribute(CONTROLLER_RENDERER_KEY);
		// An explicit renderer key wins; only when it is absent is the renderer chosen by the
		// component's class.
		if (rendererKey != null){
			return getRendererForKey(rendererKey);
		} else{
			return getRendererForClass(component.getClass());
		}
	}

	public Validator getValidator(Component component) {
		String validatorKey = component.getElement().getAttribute(CONTROLLER_VALIDATOR_KEY);
		// Returns null when there is no validator key or when the factory throws.
		if (validatorKey != null){
			try {
				return _app.getValidatorFactory().getValidator(validatorKey);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			return null;
			
		} else{
			return null;
		}
	}
}
