package com.obnonor.xfc.types;

/**
*  Describes the wrapping model for arrow key navigation within tables.
*
*
*/
public class TableNavWrapPolicyType {
    protected String _value;

    /**
     * Four fixed wrap policies. These constants are the only instances because the constructor is
     * private.
     */
    public static final TableNavWrapPolicyType NEVER = new TableNavWrapPolicyType("never");
    public static final TableNavWrapPolicyType HORIZONTALLY = new TableNavWrapPolicyType("horizontally");
    public static final TableNavWrapPolicyType ALWAYS = new TableNavWrapPolicyType("always");
    public static final TableNavWrapPolicyType VERTICALLY = new TableNavWrapPolicyType("vertically");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "never").
     */
    private TableNavWrapPolicyType(String value) {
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
     * Returns the predefined <b>TableNavWrapPolicyType</b> instance whose string form equals
     * the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static TableNavWrapPolicyType findType(String value) {
        // Null returns null rather than throwing, and so does any string not spelled exactly as
        // one of the four, such as "horizontal" or "Always". A new policy needs both a constant
        // and a branch here, or findType will not return it.
        if (value == null) {
            return null;
        }
        if (value.equals(NEVER.toString())) {
            return NEVER;
        }
        if (value.equals(HORIZONTALLY.toString())) {
            return HORIZONTALLY;
        }
        if (value.equals(ALWAYS.toString())) {
            return ALWAYS;
        }
        if (value.equals(VERTICALLY.toString())) {
            return VERTICALLY;
        }
        return null;
    }
}
