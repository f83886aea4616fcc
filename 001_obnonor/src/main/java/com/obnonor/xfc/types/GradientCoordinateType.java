package com.obnonor.xfc.types;

/**
 * Type-safe set of gradient coordinates. The constructor is private, so these two constants are
 * the only instances and can be compared with ==.
 */
public class GradientCoordinateType {
    protected String _value;

    public static final GradientCoordinateType ONE_HUNDRED_PERCENT = new GradientCoordinateType("100%");
    public static final GradientCoordinateType ZERO_PERCENT = new GradientCoordinateType("0%");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "100%").
     */
    private GradientCoordinateType(String value) {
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
     * Returns the predefined <b>GradientCoordinateType</b> instance whose string form equals
     * the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static GradientCoordinateType findType(String value) {
        if (value == null) {
            return null;
        }
        // Matching is exact and case-sensitive. "50%", " 100%" and "100 %" all fall through to
        // null, just as a null value does.
        if (value.equals(ONE_HUNDRED_PERCENT.toString())) {
            return ONE_HUNDRED_PERCENT;
        }
        if (value.equals(ZERO_PERCENT.toString())) {
            return ZERO_PERCENT;
        }
        return null;
    }
}
