package com.obnonor.xfc.types;

/**
 * Describes the way to convert to upper or lower case characters in form
 * components.
 * 
 * 
 */
public class InputCaseType {
    protected String _value;

    /**
     * UPPER and LOWER are the only instances of this class, since the constructor is private. A
     * result can be tested with ==.
     */
    public static final InputCaseType UPPER = new InputCaseType("upper");

    public static final InputCaseType LOWER = new InputCaseType("lower");

    /**
     * 
     * This constructor is private. The list of available types is fixed.
     * 
     * @param value
     *            a String containing a property string constant (e.g.,
     *            "upper").
     */
    private InputCaseType(String value) {
        this._value = value;
    }

    /**
     * 
     * Returns string representation of this object.
     * 
     */
    public String toString() {
        return _value;
    }

    /**
     * Returns the predefined <b>InputCaseType</b> instance whose string form
     * equals the given value.
     * 
     * @param value
     *            a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches
     *         none.
     */
    public static InputCaseType findType(String value) {
        // Null and any string other than exactly "upper" or "lower" both give null. A null result
        // therefore means the case setting is either absent or unrecognised.
        if (value == null) {
            return null;
        }
        if (value.equals(UPPER.toString())) {
            return UPPER;
        }
        if (value.equals(LOWER.toString())) {
            return LOWER;
        }
        return null;
    }
}
