package com.obnonor.nfc.types;

/**
 * Represents a data type.
 *
 */
public class DataType
{
    protected String _value;

    /**
     * Private, so the eight constants below are the only instances and == comparison is reliable.
     */
    private DataType(String value)
    {
        _value = value;
    }

    /**
     * The String representation of the value.
     *
     * @return the DataType String representation
     */
    public String toString()
    {
        return _value;
    }

    /**
     * Finds a DataType constant with the specified value.
     *
     *  @param value the String representation of the DataType
     *  @return the matching DataType or null if one could not
     *          be found
     */
    public static DataType findType(String value)
    {
        // Exact, case-sensitive match: "bigDecimal" matches but "BigDecimal" and "bigdecimal"
        // return null, as does null.
        if (value == null) return null;
        if (value.equals(DOUBLE.toString()))
            return DOUBLE;
        if (value.equals(BIGINTEGER.toString()))
            return BIGINTEGER;
        if (value.equals(STRING.toString()))
            return STRING;
        if (value.equals(INTEGER.toString()))
            return INTEGER;
        if (value.equals(FLOAT.toString()))
            return FLOAT;
        if (value.equals(BIGDECIMAL.toString()))
            return BIGDECIMAL;
        if (value.equals(LONG.toString()))
            return LONG;
        if (value.equals(NUMBER.toString()))
            return NUMBER;
        return null;
    }

    /**
     * The two-word names are camel case, as in "bigInteger". A new constant needs its own branch
     * in findType, or lookups never return it.
     */
    public static final DataType DOUBLE = new DataType("double");
    public static final DataType BIGINTEGER = new DataType("bigInteger");
    public static final DataType STRING = new DataType("string");
    public static final DataType INTEGER = new DataType("integer");
    public static final DataType FLOAT = new DataType("float");
    public static final DataType BIGDECIMAL = new DataType("bigDecimal");
    public static final DataType LONG = new DataType("long");
    public static final DataType NUMBER = new DataType("number");
}
