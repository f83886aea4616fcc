/*
 * Wraps the three cursor-style names "normal", "underline" and "block" as shared constants.
 * findType turns a stored string back into one of them by exact, case-sensitive comparison, and
 * returns null for null or any other text.
 */
package com.obnonor.nfc.types;

public class OvertypeTextCursorType
{


	protected String _value;

	
	public static final OvertypeTextCursorType NORMAL = new OvertypeTextCursorType("normal");

	public static final OvertypeTextCursorType UNDERLINE = new OvertypeTextCursorType("underline");

	public static final OvertypeTextCursorType BLOCK = new OvertypeTextCursorType("block");

	
	
	private OvertypeTextCursorType(String value)
	{
		_value = value;
	}

	
	public String toString()
	{
		return _value;
	}

	
	public static OvertypeTextCursorType findType(String value)
	{
		if (value == null)
		{
			return null;
		}

		if (value.equals(NORMAL.toString()))
		{
			return NORMAL;
		}
		if (value.equals(UNDERLINE.toString()))
		{
			return UNDERLINE;
		}
		if (value.equals(BLOCK.toString()))
		{
			return BLOCK;
		}

		return null;
	}

}
