package com.obnonor.xfc.types;

/**
 * Describes the selectionMode properties supported by <b>ListBox</b>.
 *
 *
 */
public class ListBoxSelectionModeType {
    protected String _value;

    /** 
     * This indicates that only one value may be selected at a time.
     */
    public static final ListBoxSelectionModeType SINGLEROW = new ListBoxSelectionModeType("singleRow");
    /**
     * NONE and MULTIROW share their strings with SelectionModeType constants. They are still
     * distinct objects of an unrelated class, so a value from one cannot stand in for the other.
     */
    public static final ListBoxSelectionModeType NONE = new ListBoxSelectionModeType("none");
    public static final ListBoxSelectionModeType MULTIROW = new ListBoxSelectionModeType("multiRow");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "singleRow").
     */
    private ListBoxSelectionModeType(String value) {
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
     * Returns the predefined <b>ListBoxSelectionModeType</b> instance whose string form equals
     * the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static ListBoxSelectionModeType findType(String value) {
        if (value == null) {
            return null;
        }
        // Lookup is exact and case-sensitive. "singlerow" or "single-row" returns null, and so
        // does a null value.
        if (value.equals(SINGLEROW.toString())) {
            return SINGLEROW;
        }
        if (value.equals(NONE.toString())) {
            return NONE;
        }
        if (value.equals(MULTIROW.toString())) {
            return MULTIROW;
        }
        return null;
    }
}
