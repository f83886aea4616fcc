/*
 * Represents four wrap policies as shared constants named by lowercase strings; toString produces
 * the name and findType reverses it.
 */
package com.obnonor.nfc.types;

public class TableNavWrapPolicyType
{


	protected String _value;

	
	public static final TableNavWrapPolicyType NEVER = new TableNavWrapPolicyType("never");

	public static final TableNavWrapPolicyType HORIZONTALLY = new TableNavWrapPolicyType("horizontally");

	public static final TableNavWrapPolicyType ALWAYS = new TableNavWrapPolicyType("always");

	public static final TableNavWrapPolicyType VERTICALLY = new TableNavWrapPolicyType("vertically");

	
	
	private TableNavWrapPolicyType(String value)
	{
		_value = value;
	}

	
	public String toString()
	{
		return _value;
	}

	
	/**
	 * Matching is exact and case-sensitive: "vertically" returns VERTICALLY, but "Vertically" or
	 * null returns null. The order of checks does not change the result, since the four names
	 * differ.
	 */
	public static TableNavWrapPolicyType findType(String value)
	{
		if (value == null)
		{
			return null;
		}

		if (value.equals(NEVER.toString()))
		{
			return NEVER;
		}
		if (value.equals(HORIZONTALLY.toString()))
		{
			return HORIZONTALLY;
		}
		if (value.equals(ALWAYS.toString()))
		{
			return ALWAYS;
		}
		if (value.equals(VERTICALLY.toString()))
		{
			return VERTICALLY;
		}

		return null;
	}

}
