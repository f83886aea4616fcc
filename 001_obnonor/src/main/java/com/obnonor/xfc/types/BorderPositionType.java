/*
 * five shared constants for the positions north, south, east, west and center; toString returns
 * the lower-case key, and findType maps the key back to the same object.
 */
package com.obnonor.xfc.types;

public class BorderPositionType
{
	public static final BorderPositionType WEST =new BorderPositionType("west");
	public static final BorderPositionType EAST =new BorderPositionType("east");
	public static final BorderPositionType SOUTH =new BorderPositionType("south");
	public static final BorderPositionType CENTER =new BorderPositionType("center");
	public static final BorderPositionType NORTH =new BorderPositionType("north");

	protected String _value;

	private BorderPositionType(String value)
	{
		_value = value;
	}

	public String toString()
	{
		return _value;
	}

	/**
	 * because the constructor is private, a non-null result is always one of the five constants
	 * and can be tested with ==; null, or unmatched text such as "North", returns null.
	 */
	public static BorderPositionType findType(String value)
	{
		if(value == null)
			return null;
		else if(value.equals(WEST.toString()))
			return WEST;
		else if(value.equals(EAST.toString()))
			return EAST;
		else if(value.equals(SOUTH.toString()))
			return SOUTH;
		else if(value.equals(CENTER.toString()))
			return CENTER;
		else if(value.equals(NORTH.toString()))
			return NORTH;
		return null;
	}
}
