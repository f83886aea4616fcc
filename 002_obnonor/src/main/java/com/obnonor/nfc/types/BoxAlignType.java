package com.obnonor.nfc.types;

/**
 * Represents a component BoxAlign.
 *
 */
public class BoxAlignType
{
    protected String _value;

    /**
     * Private, so the four constants below are the only instances and == comparison is reliable.
     */
    private BoxAlignType(String value)
    {
        _value = value;
    }

    /**
     * Returns the String representation of the value
     *
     * @return the BoxAlignType String representation
     */
    public String toString()
    {
        return _value;
    }

    /**
     * Finds an BoxAlignType constant with the specified value.
     *
     *  @param value the String representation of the BoxAlignType
     *  @return the matching BoxAlignType or null if one could not
     *          be found
     */
    public static BoxAlignType findType(String value)
    {
        // Exact, case-sensitive match: "Stretch" returns null, as does null.
        if (value == null) return null;
        if (value.equals(START.toString()))
            return START;
        if (value.equals(STRETCH.toString()))
            return STRETCH;
        if (value.equals(END.toString()))
            return END;
        if (value.equals(CENTER.toString()))
            return CENTER;
        return null;
    }

 //////////////////// Constants /////////////////
    public static final BoxAlignType START = new BoxAlignType("start");
    /**
     * A new constant needs its own branch in findType, or lookups never return it.
     */
    public static final BoxAlignType STRETCH = new BoxAlignType("stretch");
    public static final BoxAlignType END = new BoxAlignType("end");
    public static final BoxAlignType CENTER = new BoxAlignType("center");
}
