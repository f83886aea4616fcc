package com.obnonor.nfc.types;

/**
 * Represents a vertical alignment.
 *
 */
public class AlignVerticalType
{
    protected String _value;

    /**
     * Private, so TOP, BOTTOM and CENTER are the only instances and == comparison is reliable.
     */
    private AlignVerticalType(String value)
    {
        _value = value;
    }

    /**
     * Returns the String representation of the value
     *
     */
    public String toString()
    {
        return _value;
    }

    /**
     * Finds an AlignVerticalType constant with the specified value.
     *
     *  @param value the String representation of the AlignVerticalType
     *  @return the matching AlignVerticalType or null if one could not
     *          be found
     */
    public static AlignVerticalType findType(String value)
    {
        // Exact, case-sensitive match: "Top" returns null, as does null.
        if (value == null) return null;
        if (value.equals(TOP.toString()))
            return TOP;
        if (value.equals(BOTTOM.toString()))
            return BOTTOM;
        if (value.equals(CENTER.toString()))
            return CENTER;
        return null;
    }

 //////////////////// Constants /////////////////
    public static final AlignVerticalType TOP = new AlignVerticalType("top");
    /**
     * A new constant needs its own branch in findType, or lookups never return it.
     */
    public static final AlignVerticalType BOTTOM = new AlignVerticalType("bottom");
    public static final AlignVerticalType CENTER = new AlignVerticalType("center");
}
