/*
 * Represents the two list box selection triggers, "doubleClick" and "singleClick", as shared
 * constants that toString and findType convert to and from their strings.
 */
package com.obnonor.nfc.types;

public class ListBoxSelectionPolicyType {
    protected String _value;

    public static final ListBoxSelectionPolicyType DOUBLECLICK = new ListBoxSelectionPolicyType("doubleClick");
    public static final ListBoxSelectionPolicyType SINGLECLICK = new ListBoxSelectionPolicyType("singleClick");

    private ListBoxSelectionPolicyType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Only the exact strings match; "doubleclick" in lower case, or null, returns null.
     */
    public static ListBoxSelectionPolicyType findType(String type) {
        return (type == null ? null :
            (type.equals(DOUBLECLICK.toString()) ? DOUBLECLICK :
             (type.equals(SINGLECLICK.toString()) ? SINGLECLICK : null)
            )
        );
    }
}
