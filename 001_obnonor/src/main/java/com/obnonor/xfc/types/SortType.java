package com.obnonor.xfc.types;

/**
 * Sort types.
 * 
 */
public class SortType {
    protected String _value;

    /**
     * UNSTABLE and STABLE are the only instances, since the constructor is private, so ==
     * comparison works.
     */
    public static final SortType UNSTABLE = new SortType("unstable");

    public static final SortType STABLE = new SortType("stable");

    /**
     * 
     * This constructor is private. The list of available types is fixed.
     * 
     * @param value
     *            a String containing a property string constant (e.g.,
     *            "stable").
     */
    private SortType(String value) {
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
     * Returns the predefined <b>SortType</b> instance whose string form equals
     * the given value.
     * 
     * @param value
     *            a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches
     *         none.
     */
    public static SortType findType(String value) {
        // Null or any other string returns null, so a null result means the sort type was absent
        // or unrecognised. Comparison is case-sensitive.
        if (value == null) {
            return null;
        }
        if (value.equals(UNSTABLE.toString())) {
            return UNSTABLE;
        }
        if (value.equals(STABLE.toString())) {
            return STABLE;
        }
        return null;
    }
}
