/*
 * Holds the four focus selection policy names, "last", "start", "end" and "all", as shared
 * constants. toString gives back the name, and findType maps a name to its constant.
 */
package com.obnonor.nfc.types;

public class FocusSelectionPolicyType {
    protected String _value;

    public static final FocusSelectionPolicyType LAST = new FocusSelectionPolicyType("last");
    public static final FocusSelectionPolicyType START = new FocusSelectionPolicyType("start");
    public static final FocusSelectionPolicyType END = new FocusSelectionPolicyType("end");
    public static final FocusSelectionPolicyType ALL = new FocusSelectionPolicyType("all");

    private FocusSelectionPolicyType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Exact, case-sensitive match against each name in declaration order; null or an unmatched
     * string such as "Start" returns null.
     */
    public static FocusSelectionPolicyType findType(String type) {
        return (type == null ? null :
            (type.equals(LAST.toString()) ? LAST :
             (type.equals(START.toString()) ? START :
              (type.equals(END.toString()) ? END :
               (type.equals(ALL.toString()) ? ALL : null)
              )
             )
            )
        );
    }
}
