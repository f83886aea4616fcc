/*
 * holds three shared alignment constants, each keyed by its lower-case string; toString gives that
 * string back and findType maps it to the constant.
 */
package com.obnonor.xfc.types;

public class AlignmentType
{
	public static final AlignmentType START = new AlignmentType("start");
	public static final AlignmentType END = new AlignmentType("end");
	public static final AlignmentType CENTER = new AlignmentType("center");

	protected String _value;

	private AlignmentType(String value)
	{
		_value = value;
	}

	public String toString()
	{
		return  _value;
	}

	/**
	 * matching is exact and case-sensitive, so "Center" or null yields null rather than a
	 * constant.
	 */
	public static AlignmentType findType(String value)
	{
		if(value == null)
			return null;
		else if(value.equals(START.toString()))
			return START;
		else if(value.equals(END.toString()))
			return END;
		else if(value.equals(CENTER.toString()))
			return CENTER;
		return null;
	}
}
