package com.obnonor.nfc.types;

/**
 * Represents a alignment.
 *
 */
public class AlignType
{
    protected String _value;

    /**
     * Private, so START, END and CENTER are the only instances and == comparison is reliable.
     */
    private AlignType(String value)
    {
        _value = value;
    }

    /**
     * Returns the String representation of the value
     *
     * @return the AlignType String representation
     */
    public String toString()
    {
        return _value;
    }

    /**
     * Finds an AlignType constant with the specified value.
     *
     *  @param value the String representation of the AlignType
     *  @return the matching AlignType or null if one could not
     *          be found
     */
    public static AlignType findType(String value)
    {
        // Exact, case-sensitive match; null or an unknown string returns null.
        if (value == null) return null;
        if (value.equals(START.toString()))
            return START;
        if (value.equals(END.toString()))
            return END;
        if (value.equals(CENTER.toString()))
            return CENTER;
        return null;
    }

 //////////////////// Constants /////////////////
    public static final AlignType START = new AlignType("start");
    /**
     * A new constant needs its own branch in findType, or lookups never return it.
     */
    public static final AlignType END = new AlignType("end");
    public static final AlignType CENTER = new AlignType("center");
}
