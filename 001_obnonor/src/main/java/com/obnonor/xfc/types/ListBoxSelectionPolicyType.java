package com.obnonor.xfc.types;

/**
 * Describes the selectionPolicy property possibilities for XFC components.
 * 
 * 
 */
public class ListBoxSelectionPolicyType {
    protected String _value;

    /**
     * The string forms are camel-case. findType compares with equals, so "doubleclick" in lower
     * case does not match DOUBLECLICK.
     */
    public static final ListBoxSelectionPolicyType DOUBLECLICK = new ListBoxSelectionPolicyType("doubleClick");
    public static final ListBoxSelectionPolicyType SINGLECLICK = new ListBoxSelectionPolicyType("singleClick");

    /**
     * 
     * This constructor is private. The list of available types is fixed.
     * 
     * @param value
     *            a String containing a property string constant (e.g.,
     *            "singleClick").
     */
    private ListBoxSelectionPolicyType(String value) {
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
     * Returns the predefined <b>ListBoxSelectionPolicyType</b> instance whose
     * string form equals the given value.
     * 
     * @param value
     *            a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches
     *         none.
     */
    public static ListBoxSelectionPolicyType findType(String value) {
        // Null input returns null instead of throwing, the same result as an unrecognised policy
        // string. Because the constructor is private, a non-null result is one of the two
        // constants.
        if (value == null) {
            return null;
        }
        if (value.equals(DOUBLECLICK.toString())) {
            return DOUBLECLICK;
        }
        if (value.equals(SINGLECLICK.toString())) {
            return SINGLECLICK;
        }
        return null;
    }
}
