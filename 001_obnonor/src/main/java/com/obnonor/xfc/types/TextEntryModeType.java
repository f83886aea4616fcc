package com.obnonor.xfc.types;

/**
 *
 * Describes the text entry modes: overtype or insert.
 *
 *
 */
public class TextEntryModeType {
    protected String _value;

    /**
     * OVERTYPE and INSERT are the only instances. The private constructor keeps the set fixed, so
     * == comparison works.
     */
    public static final TextEntryModeType OVERTYPE = new TextEntryModeType("overtype");
    public static final TextEntryModeType INSERT = new TextEntryModeType("insert");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g.,
     *            "insert").
     */
    private TextEntryModeType(String value) {
        this._value = value;
    }
    /**
     *
     * Returns string representation of this object.
     *
     */
    public String toString () {
        return _value;
    }

    /**
     * Returns the predefined <b>TextEntryModeType</b> instance whose string form equals
     * the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static TextEntryModeType findType(String value) {
        // Null or any other string returns null. "Insert" or "overwrite" does not match, because
        // equals is exact and case-sensitive.
        if (value == null) {
            return null;
        }
        if (value.equals(OVERTYPE.toString())) {
            return OVERTYPE;
        }
        if (value.equals(INSERT.toString())) {
            return INSERT;
        }
        return null;
    }
}
