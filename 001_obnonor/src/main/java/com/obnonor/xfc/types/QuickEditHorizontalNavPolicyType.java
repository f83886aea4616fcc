package com.obnonor.xfc.types;

/**
 *
 * Describes which keys navigate horizontally during quick edit.
 * 
 */
public class QuickEditHorizontalNavPolicyType {
    protected String _value;

    /**
     * TABS, ALL and ARROWS are the only instances, since the private constructor prevents others.
     * Results of findType can therefore be compared with ==.
     */
    public static final QuickEditHorizontalNavPolicyType TABS = new QuickEditHorizontalNavPolicyType("tabs");
    public static final QuickEditHorizontalNavPolicyType ALL = new QuickEditHorizontalNavPolicyType("all");
    public static final QuickEditHorizontalNavPolicyType ARROWS = new QuickEditHorizontalNavPolicyType("arrows");

    /**
     * 
     * This constructor is private. The list of available types is fixed.
     * 
     * @param value
     *            a String containing a property string constant (e.g.,
     *            "tabs").
     */
    private QuickEditHorizontalNavPolicyType(String value) {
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
     * Returns the predefined <b>QuickEditHorizontalNavPolicyType</b> instance
     * whose string form equals the given value.
     * 
     * @param value
     *            a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches
     *         none.
     */
    public static QuickEditHorizontalNavPolicyType findType(String value) {
        // Null and unknown strings both give null. Matching is exact and case-sensitive, so "Tabs"
        // or "arrow" is not recognised. Adding a policy needs both a new constant and a new branch
        // here.
        if (value == null) {
            return null;
        }
        if (value.equals(TABS.toString())) {
            return TABS;
        }
        if (value.equals(ALL.toString())) {
            return ALL;
        }
        if (value.equals(ARROWS.toString())) {
            return ARROWS;
        }
        return null;
    }
}
