package com.obnonor.nfc.mvc.controllers;

import java.io.Serializable;

/**
 * Only the three constants below can exist, because the constructor is private. Nothing overrides
 * equals, so equals and == both compare by identity.
 */
public class BindingType implements Serializable
{

	// Support for typesafe enums.
	protected String _value;
	
	/**
	 * Data is rendered once.  No listeners are put on the Component, so any changes made to it don't affect the data.
	 */
	public final static BindingType ONE_TIME = new BindingType("one_time");
	
	/**
	 * The data is initially rendered in the Component; when the data is 
	 * changed, the Component is updated as well.   Changes that are made to the Component 
	 * do not affect the data.
	 */
	public final static BindingType ONE_WAY = new BindingType("one_way");
	
	/**
	 * The data is initially rendered in the Component and any changes made to the Component
	 * update the data.  Any changes to the data also update the Component.
	 */
	public final static BindingType TWO_WAY = new BindingType("two_way");
	
	/**
	 * Cannot make the constructor public, so that these are typesafe enums. 
	 */
	private BindingType(String s)
	{
		_value = s;
	}
	
	/**
	 * Replaces a deserialized copy with the matching constant, so that == keeps working.
	 */
	private Object readResolve()
	{
		if (ONE_TIME._value.equals(_value))
			return ONE_TIME;
		if (ONE_WAY._value.equals(_value))
			return ONE_WAY;
		if (TWO_WAY._value.equals(_value))
			return TWO_WAY;
		return this;
	}
	
	/**
	 * Returns the lowercase key given to the constructor, for example "two_way".
	 */
	public String toString() {
		return _value;
	}
	
}
