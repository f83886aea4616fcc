/*
 * Models the two tooltip formats as shared constants named "richtext" and "nonrichtext". findType
 * compares whole strings, so "richtext" never matches the longer name, and unknown or null input
 * yields null.
 */
package com.obnonor.nfc.types;

public class TooltipFormatType
{


	protected String _value;

	
	public static final TooltipFormatType RICHTEXT = new TooltipFormatType("richtext");

	public static final TooltipFormatType NONRICHTEXT = new TooltipFormatType("nonrichtext");

	
	
	private TooltipFormatType(String value)
	{
		_value = value;
	}

	
	public String toString()
	{
		return _value;
	}

	
	public static TooltipFormatType findType(String value)
	{
		if (value == null)
		{
			return null;
		}

		if (value.equals(RICHTEXT.toString()))
		{
			return RICHTEXT;
		}
		if (value.equals(NONRICHTEXT.toString()))
		{
			return NONRICHTEXT;
		}

		return null;
	}

}
