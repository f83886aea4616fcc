/*
 * two shared wrap constants, word and character; the private constructor means no other instance
 * exists, so == against WORD or CHARACTER is reliable.
 */
package com.obnonor.xfc.types;

public class AutoWrapType
{
	public static final AutoWrapType WORD = new AutoWrapType("word");
	public static final AutoWrapType CHARACTER = new AutoWrapType("character");

	protected String _value;

	private AutoWrapType(String value)
	{
		_value = value;
	}

	public String toString()
	{
		return  _value;
	}

	/**
	 * returns null for null or any unmatched text.
	 */
	public static AutoWrapType findType(String value)
	{
		if(value == null)
			return null;
		else if(value.equals(WORD.toString()))
			return WORD;
		else if(value.equals(CHARACTER.toString()))
			return CHARACTER;
		return null;
	}
}
