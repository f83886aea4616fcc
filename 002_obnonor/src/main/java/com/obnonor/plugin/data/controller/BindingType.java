package com.obnonor.plugin.data.controller;

/**
 * <p>How a binding (or an iterator) follows its data. <code>ONE_TIME</code> (the default) takes the
 * data once; <code>ONE_WAY</code> stays tied to its targets and updates them each time the data
 * source refreshes. The private constructor limits instances to these two, so callers compare
 * binding types with ==.</p>
 */
public final class BindingType {
	public static final BindingType ONE_TIME = new BindingType("oneTime");
	public static final BindingType ONE_WAY = new BindingType("oneWay");

	private String _typeId;

	private BindingType(String typeId) {
		_typeId = typeId;
	}

	/**
	 * The id written in XAL ("type" attributes and "type=" parameters of bindings).
	 */
	public String getTypeId() {
		return _typeId;
	}

	/**
	 * Returns the binding type of that id, any case, or <code>null</code> when the string matches
	 * none.
	 */
	public static BindingType getBindingType(String typeId) {
		if (ONE_TIME._typeId.equalsIgnoreCase(typeId)) {
			return ONE_TIME;
		} else if (ONE_WAY._typeId.equalsIgnoreCase(typeId)) {
			return ONE_WAY;
		}
		return null;
	}

	public String toString() {
		return _typeId;
	}
}
