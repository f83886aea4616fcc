/*
 * Offers the two text entry modes, "overtype" and "insert", as shared constants. findType returns
 * the constant whose name equals the input exactly, and null otherwise, including for null input.
 */
package com.obnonor.nfc.types;

public class TextEntryModeType
{


	protected String _value;

	
	public static final TextEntryModeType OVERTYPE = new TextEntryModeType("overtype");

	public static final TextEntryModeType INSERT = new TextEntryModeType("insert");

	
	
	private TextEntryModeType(String value)
	{
		_value = value;
	}

	
	public String toString()
	{
		return _value;
	}

	
	public static TextEntryModeType findType(String value)
	{
		if (value == null)
		{
			return null;
		}

		if (value.equals(OVERTYPE.toString()))
		{
			return OVERTYPE;
		}
		if (value.equals(INSERT.toString()))
		{
			return INSERT;
		}

		return null;
	}

}
