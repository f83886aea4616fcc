package com.obnonor.nfc.types;

/**
 * Represents a border layout position.
 *
 */
public class BorderPositionType
{
    protected String _value;

    /**
     * Private, so the five positions below are the only instances and == comparison is reliable.
     */
    private BorderPositionType(String value)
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
     * Finds an BorderPositionType constant with the specified value.
     *
     *  @param value the String representation of the BorderPositionType
     *  @return the matching BorderPositionType or null if one could not
     *          be found
     */
    public static BorderPositionType findType(String value)
    {
        // Exact, case-sensitive match: "North" returns null, as does null. Branch order does not
        // matter because the strings are distinct.
        if (value == null) return null;
        if (value.equals(WEST.toString()))
            return WEST;
        if (value.equals(EAST.toString()))
            return EAST;
        if (value.equals(SOUTH.toString()))
            return SOUTH;
        if (value.equals(CENTER.toString()))
            return CENTER;
        if (value.equals(NORTH.toString()))
            return NORTH;
        return null;
    }

 //////////////////// Constants /////////////////
    public static final BorderPositionType WEST = new BorderPositionType("west");
    /**
     * A new constant needs its own branch in findType, or lookups never return it.
     */
    public static final BorderPositionType EAST = new BorderPositionType("east");
    public static final BorderPositionType SOUTH = new BorderPositionType("south");
    public static final BorderPositionType CENTER = new BorderPositionType("center");
    public static final BorderPositionType NORTH = new BorderPositionType("north");
}
