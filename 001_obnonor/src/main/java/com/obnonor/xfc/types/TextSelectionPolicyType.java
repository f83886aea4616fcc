package com.obnonor.xfc.types;

/**
 * Policy for displaying text selection when component is not 
 * focused.
 * 
 */
public class TextSelectionPolicyType {
    protected String _value;

    /**
     * FOCUSED and ALWAYS are the only instances because the constructor is private, so results can
     * be tested with ==.
     */
    public static final TextSelectionPolicyType FOCUSED = new TextSelectionPolicyType("focused");

    public static final TextSelectionPolicyType ALWAYS = new TextSelectionPolicyType("always");

    /**
     * This constructor is private. The list of available types is fixed.
     * 
     * @param value
     *            a String containing a property string constant (e.g.,
     *            "focused").
     */
    private TextSelectionPolicyType(String value) {
        this._value = value;
    }

    /**
     * Returns string representation of this object.
     * 
     */
    public String toString() {
        return _value;
    }

    /**
     * Returns the predefined <b>TextSelectionPolicyType</b> instance whose
     * string form equals the given value.
     * 
     * @param value
     *            a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches
     *         none.
     */
    public static TextSelectionPolicyType findType(String value) {
        // Null input gives null instead of an exception, and so does any string other than exactly
        // "focused" or "always". A null result therefore means the policy is absent or
        // unrecognised.
        if (value == null) {
            return null;
        }
        if (value.equals(FOCUSED.toString())) {
            return FOCUSED;
        }
        if (value.equals(ALWAYS.toString())) {
            return ALWAYS;
        }
        return null;
    }
}
