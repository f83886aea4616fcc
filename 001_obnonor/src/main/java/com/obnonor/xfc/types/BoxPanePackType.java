/*
 * three shared packing constants, start, end and center; unlike the box alignment type there is no
 * stretch, so findType("stretch") returns null here.
 */
package com.obnonor.xfc.types;

public class BoxPanePackType
{
	public static final BoxPanePackType START = new BoxPanePackType("start");
	public static final BoxPanePackType END = new BoxPanePackType("end");
	public static final BoxPanePackType CENTER = new BoxPanePackType("center");

	protected String _value;

	private BoxPanePackType(String value)
	{
		_value = value;
	}

	public String toString()
	{
		return _value;
	}

	/**
	 * null for null or any text other than the three exact names.
	 */
	public static BoxPanePackType findType(String value)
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
