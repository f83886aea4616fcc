/*
 * Names three list box selection modes, "singleRow", "none" and "multiRow", as shared constants;
 * findType converts a mode string into its constant and toString converts back.
 */
package com.obnonor.nfc.types;

public class ListBoxSelectionModeType {
    protected String _value;

    public static final ListBoxSelectionModeType SINGLEROW = new ListBoxSelectionModeType("singleRow");
    public static final ListBoxSelectionModeType NONE = new ListBoxSelectionModeType("none");
    public static final ListBoxSelectionModeType MULTIROW = new ListBoxSelectionModeType("multiRow");

    private ListBoxSelectionModeType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * The constant NONE is a real value for the string "none", distinct from the null this method
     * returns for null or unmatched input.
     */
    public static ListBoxSelectionModeType findType(String type) {
        return (type == null ? null :
            (type.equals(SINGLEROW.toString()) ? SINGLEROW :
             (type.equals(NONE.toString()) ? NONE :
              (type.equals(MULTIROW.toString()) ? MULTIROW : null)
             )
            )
        );
    }
}
