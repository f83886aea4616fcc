/*
 * eight shared constants for the line styles double, inset, dotted, outset, solid, dashed, ridge
 * and groove; toString gives the lower-case name and findType maps a name back to its constant.
 * The private constructor keeps these eight the only instances, so results from findType can be
 * compared with ==.
 */
package com.obnonor.xfc.types;

public class BorderStyleType
{

	public static final BorderStyleType DOUBLE = new BorderStyleType("double");
	public static final BorderStyleType INSET = new BorderStyleType("inset");
	public static final BorderStyleType DOTTED = new BorderStyleType("dotted");
	public static final BorderStyleType OUTSET = new BorderStyleType("outset");
	public static final BorderStyleType SOLID = new BorderStyleType("solid");
	public static final BorderStyleType DASHED = new BorderStyleType("dashed");
	public static final BorderStyleType RIDGE = new BorderStyleType("ridge");
	public static final BorderStyleType GROOVE = new BorderStyleType("groove");

	protected String _value;

	private BorderStyleType(String value)
	{
		_value = value;
	}

	public String toString()
	{
		return _value;
	}

	/**
	 * each of the eight strings is tested in turn with case-sensitive equals; "Solid" or null
	 * falls through to null, so callers must handle a missing style.
	 */
	public static BorderStyleType findType(String value)
	{
		if(value == null)
			return null;
		else if(value.equals(DOUBLE.toString()))
			return DOUBLE;
		else if(value.equals(INSET.toString()))
			return INSET;
		else if(value.equals(DOTTED.toString()))
			return DOTTED;
		else if(value.equals(OUTSET.toString()))
			return OUTSET;
		else if(value.equals(SOLID.toString()))
			return SOLID;
		else if(value.equals(DASHED.toString()))
			return DASHED;
		else if(value.equals(RIDGE.toString()))
			return RIDGE;
		else if(value.equals(GROOVE.toString()))
			return GROOVE;
		return null;
	}
}
