/*
 * four shared alignment constants, start, stretch, end and center, keyed by lower-case strings;
 * the private constructor means only these four instances can exist.
 */
package com.obnonor.xfc.types;

public class BoxPaneAlignType
{
	public static final BoxPaneAlignType START = new BoxPaneAlignType("start");
	public static final BoxPaneAlignType STRETCH = new BoxPaneAlignType("stretch");
	public static final BoxPaneAlignType END = new BoxPaneAlignType("end");
	public static final BoxPaneAlignType CENTER = new BoxPaneAlignType("center");

	protected String _value;

	private BoxPaneAlignType(String value)
	{
		_value = value;
	}

	public String toString()
	{
		return  _value;
	}

	/**
	 * exact string match: "stretch" returns STRETCH, while null or "Stretch" returns null.
	 */
	public static BoxPaneAlignType findType(String value)
	{
		if(value == null)
			return null;
		else if(value.equals(START.toString()))
			return START;
		else if(value.equals(STRETCH.toString()))
			return STRETCH;
		else if(value.equals(END.toString()))
			return END;
		else if(value.equals(CENTER.toString()))
			return CENTER;
		return null;
	}
}
