/*
 * Holds the two vertical image alignments, "top" and "center", as shared constants whose toString
 * gives the stored name. findType maps an exactly matching string back to its constant, and
 * anything else, including null, to null.
 */
package com.obnonor.nfc.types;

public class RowImageAlignVerticalType
{


	protected String _value;

	
	public static final RowImageAlignVerticalType TOP = new RowImageAlignVerticalType("top");

	public static final RowImageAlignVerticalType CENTER = new RowImageAlignVerticalType("center");

	
	
	private RowImageAlignVerticalType(String value)
	{
		_value = value;
	}

	
	public String toString()
	{
		return _value;
	}

	
	public static RowImageAlignVerticalType findType(String value)
	{
		if (value == null)
		{
			return null;
		}

		if (value.equals(TOP.toString()))
		{
			return TOP;
		}
		if (value.equals(CENTER.toString()))
		{
			return CENTER;
		}

		return null;
	}

}
