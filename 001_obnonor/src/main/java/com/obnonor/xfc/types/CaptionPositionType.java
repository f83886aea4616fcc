/*
 * six shared caption position constants: top and bottom plus the four camel-case combinations
 * aboveTop, belowTop, aboveBottom and belowBottom; toString returns that exact spelling and
 * findType maps it back to the constant.
 */
package com.obnonor.xfc.types;

public class CaptionPositionType
{

	public static final CaptionPositionType TOP = new CaptionPositionType("top");
	public static final CaptionPositionType BELOWBOTTOM = new   CaptionPositionType("belowBottom");
	public static final CaptionPositionType ABOVETOP = new   CaptionPositionType("aboveTop");
	public static final CaptionPositionType ABOVEBOTTOM = new  CaptionPositionType("aboveBottom");
	public static final CaptionPositionType BOTTOM = new CaptionPositionType("bottom");
	public static final CaptionPositionType BELOWTOP = new CaptionPositionType("belowTop");

	protected String _value;

	private CaptionPositionType(String value)
	{
		_value = value;
	}

	public String toString()
	{
		return _value;
	}

	/**
	 * comparison is case-sensitive, so the inner capital matters: "aboveTop" returns ABOVETOP, but
	 * "abovetop" returns null, as does null; since all the strings differ, the test order does not
	 * affect the result.
	 */
	public static CaptionPositionType findType(String value)
	{
		if(value == null)
			return null;
		else if(value.equals(TOP.toString()))
			return TOP;
		else if(value.equals(BELOWBOTTOM.toString()))
			return BELOWBOTTOM;
		else if(value.equals(ABOVETOP.toString()))
			return ABOVETOP;
		else if(value.equals(ABOVEBOTTOM.toString()))
			return ABOVEBOTTOM;
		else if(value.equals(BOTTOM.toString()))
			return BOTTOM;
		else if(value.equals(BELOWTOP.toString()))
			return BELOWTOP;
		return null;
	}
}
