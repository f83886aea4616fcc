/*
 * three shared policy constants, never, always and automatic, each backed by its lower-case
 * string; the private constructor keeps these the only instances.
 */
package com.obnonor.xfc.types;

public class BehaviorPolicyType
{
	public static final BehaviorPolicyType NEVER = new BehaviorPolicyType("never");
	public static final BehaviorPolicyType ALWAYS = new BehaviorPolicyType("always");
	public static final BehaviorPolicyType AUTOMATIC= new BehaviorPolicyType("automatic");

	protected String _value;

	private BehaviorPolicyType(String value)
	{
		_value = value;
	}

	public String toString()
	{
		return _value;
	}

	/**
	 * exact, case-sensitive lookup; null or any other text, such as "Always", returns null.
	 */
	public static BehaviorPolicyType findType(String value)
	{
		if(value == null)
			return null;
		else if(value.equals(NEVER.toString()))
			return NEVER;
		else if(value.equals(ALWAYS.toString()))
			return ALWAYS;
		else if(value.equals(AUTOMATIC.toString()))
			return AUTOMATIC;
		return null;
	}
}
