package com.obnonor.plugin.data.controller;

/**
 * <p>Provides a container interface to a set of <code>{@link BindingImpl}</code> objects. Bindings can be
 * stored in this container using any user-defined String key and looked up later for use.</p>
 *
 * @see BindingImpl
 */
public interface BindingContainer {
	/**
	 * Bindings are stored under caller-chosen string ids; one binding can be looked up by id or by
	 * the binding itself.
	 */
	public String[] getIds();
	public boolean hasBinding(BindingImpl binding);
	public void addBinding(String id, BindingImpl binding);
	public String getId(BindingImpl binding);
	public BindingImpl getBinding(String id);
	/**
	 * Removing by binding reports success as a boolean; removing by id returns the binding that
	 * was removed.
	 */
	public boolean removeBinding(BindingImpl binding);
	public BindingImpl removeBinding(String id);
	public BindingImpl[] getBindings();
}
