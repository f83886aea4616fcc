package com.obnonor.nfc.types;

/**
 * Represents a horizontal alignment.
 *
 */
public class AlignHorizontalType
{
    protected String _value;

    /**
     * Private, so the three constants below are the only instances and == comparison is reliable.
     */
    private AlignHorizontalType(String value)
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
     * Finds an AlignHorizontalType constant with the specified value.
     *
     *  @param value the String representation of the AlignHorizontalType
     *  @return the matching AlignHorizontalType or null if one could not
     *          be found
     */
    public static AlignHorizontalType findType(String value)
    {
        // Matching is exact and case-sensitive: "Left" returns null, as does null.
        if (value == null) return null;
        if (value.equals(RIGHT.toString()))
            return RIGHT;
        if (value.equals(LEFT.toString()))
            return LEFT;
        if (value.equals(CENTER.toString()))
            return CENTER;
        return null;
    }

 //////////////////// Constants /////////////////
    public static final AlignHorizontalType RIGHT = new AlignHorizontalType("right");
    /**
     * A new constant needs its own branch in findType, or it can never be found.
     */
    public static final AlignHorizontalType LEFT = new AlignHorizontalType("left");
    public static final AlignHorizontalType CENTER = new AlignHorizontalType("center");
}
