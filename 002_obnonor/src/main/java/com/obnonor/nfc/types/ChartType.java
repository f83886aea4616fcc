package com.obnonor.nfc.types;

/**
 * Represents a Chart Type
 *
 */
public class ChartType
{
    protected String _value;

    /**
     * Private, so SERIES and STACKED are the only instances and == comparison is reliable.
     */
    private ChartType(String value)
    {
        _value = value;
    }

    /**
     * Returns the String representation of the value
     *
     * @return the ChartType String representation
     */
    public String toString()
    {
        return _value;
    }

    /**
     * Finds an ChartType constant with the specified value.
     *
     *  @param value the String representation of the ChartType
     *  @return the matching ChartType or null if one could not
     *          be found
     */
    public static ChartType findType(String value)
    {
        // Exact, case-sensitive match; null or any other string returns null.
        if (value == null) return null;
        if (value.equals(SERIES.toString()))
            return SERIES;
        if (value.equals(STACKED.toString()))
            return STACKED;
        return null;
    }

 //////////////////// Constants /////////////////
    public static final ChartType SERIES = new ChartType("series");
    /**
     * A new constant needs its own branch in findType.
     */
    public static final ChartType STACKED = new ChartType("stacked");
}
