package com.obnonor.nfc.types;

/**
 * Represents a border style.
 */
public class BorderStyleType
{
    protected String _value;

    /**
     * Private, so the five styles below are the only instances and == comparison is reliable.
     */
    private BorderStyleType(String value)
    {
        _value = value;
    }

    /**
     * Returns the String representation of the value
     *
     * @return the BorderStyleType String representation
     */
    public String toString()
    {
        return _value;
    }

    /**
     * Finds an BorderStyleType constant with the specified value.
     *
     *  @param value the String representation of the BorderStyleType
     *  @return the matching BorderStyleType or null if one could not
     *          be found
     */
    public static BorderStyleType findType(String value)
    {
        // Exact, case-sensitive match: "Solid" returns null, as does null. Branch order does not
        // matter because the strings are distinct.
        if (value == null) return null;
        if (value.equals(INSET.toString()))
            return INSET;
        if (value.equals(OUTSET.toString()))
            return OUTSET;
        if (value.equals(SOLID.toString()))
            return SOLID;
        if (value.equals(RIDGE.toString()))
            return RIDGE;
        if (value.equals(GROOVE.toString()))
            return GROOVE;
        return null;
    }

 //////////////////// Constants /////////////////
    public static final BorderStyleType INSET = new BorderStyleType("inset");
    /**
     * A new constant needs its own branch in findType, or lookups never return it.
     */
    public static final BorderStyleType OUTSET = new BorderStyleType("outset");
    public static final BorderStyleType SOLID = new BorderStyleType("solid");
    public static final BorderStyleType RIDGE = new BorderStyleType("ridge");
    public static final BorderStyleType GROOVE = new BorderStyleType("groove");
}
