/*
 * Exposes a Container's name-keyed storage through the BindingContainer interface, each method
 * forwarding to one inherited call and casting values back to BindingImpl.
 */
package com.obnonor.plugin.data.controller;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.Container;

public class BindingContainerImpl extends Container implements BindingContainer {

	public BindingContainerImpl(ClientSession sess) {
		super(sess);
	}
	
	public String[] getIds() { 
		return super.getNames(); 
	}

	public boolean hasBinding(BindingImpl binding) { 
		return super.containsValue(binding); 
	}

	public void addBinding(String id, BindingImpl binding) { 
		super.put(id, binding); 
	}

	public String getId(BindingImpl binding) { 
		return super.getName(binding); 
	}

	public BindingImpl getBinding(String id) { 
		return (BindingImpl)super.get(id); 
	}

	public boolean removeBinding(BindingImpl binding) { 
		return super.removeValue(binding); 
	}

	public BindingImpl removeBinding(String id) { 
		return (BindingImpl)super.remove(id); 
	}

	/**
	 * Copies element by element because the Object[] from getObjects cannot itself be cast to
	 * BindingImpl[]; a value of another type put in through the inherited methods makes the cast
	 * throw ClassCastException.
	 */
	public BindingImpl[] getBindings() { 
		Object[] objects = super.getObjects();
		BindingImpl[] bindings = new BindingImpl[objects.length];
		for (int i=0;i<bindings.length;i++) {
			bindings[i] = (BindingImpl)objects[i];
		}
		return bindings; 
	}

}
