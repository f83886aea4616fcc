package com.obnonor.nfc.types;

/**
 * Represents a component behavior policy
 *
 */
public class BehaviorPolicyType
{
    protected String _value;

    /**
     * Private, so NEVER, ALWAYS and AUTOMATIC are the only instances and == comparison is
     * reliable.
     */
    private BehaviorPolicyType(String value)
    {
        _value = value;
    }

    /**
     * Returns the String representation of the value
     *
     * @return the BehaviorPolicyType String representation
     */
    public String toString()
    {
        return _value;
    }

    /**
     * Finds an BehaviorPolicyType constant with the specified value.
     *
     *  @param value the String representation of the BehaviorPolicyType
     *  @return the matching BehaviorPolicyType or null if one could not
     *          be found
     */
    public static BehaviorPolicyType findType(String value)
    {
        // Exact, case-sensitive match: "Always" returns null, as does null.
        if (value == null) return null;
        if (value.equals(NEVER.toString()))
            return NEVER;
        if (value.equals(ALWAYS.toString()))
            return ALWAYS;
        if (value.equals(AUTOMATIC.toString()))
            return AUTOMATIC;
        return null;
    }

 //////////////////// Constants /////////////////
    public static final BehaviorPolicyType NEVER = new BehaviorPolicyType("never");
    /**
     * A new constant needs its own branch in findType, or lookups never return it.
     */
    public static final BehaviorPolicyType ALWAYS = new BehaviorPolicyType("always");
    public static final BehaviorPolicyType AUTOMATIC = new BehaviorPolicyType("automatic");
}
