/*
 * Defines seven selection modes, single or multi over rows, columns and cells plus "none", as one
 * shared object each. toString returns the mode string, and findType maps a string back to its
 * object. Three of its strings also appear in ListBoxSelectionModeType, but the constants of the
 * two classes are separate objects of unrelated types.
 */
package com.obnonor.nfc.types;

public class SelectionModeType {
    protected String _value;

    public static final SelectionModeType MULTICOLUMN = new SelectionModeType("multiColumn");
    public static final SelectionModeType SINGLECELL = new SelectionModeType("singleCell");
    public static final SelectionModeType SINGLEROW = new SelectionModeType("singleRow");
    public static final SelectionModeType MULTICELL = new SelectionModeType("multiCell");
    public static final SelectionModeType NONE = new SelectionModeType("none");
    public static final SelectionModeType SINGLECOLUMN = new SelectionModeType("singleColumn");
    public static final SelectionModeType MULTIROW = new SelectionModeType("multiRow");

    private SelectionModeType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Up to seven exact, case-sensitive comparisons in declaration order; for example, "multiRow"
     * matches only on the last test, and null or unknown text returns null.
     */
    public static SelectionModeType findType(String type) {
        return (type == null ? null :
            (type.equals(MULTICOLUMN.toString()) ? MULTICOLUMN :
             (type.equals(SINGLECELL.toString()) ? SINGLECELL :
              (type.equals(SINGLEROW.toString()) ? SINGLEROW :
               (type.equals(MULTICELL.toString()) ? MULTICELL :
                (type.equals(NONE.toString()) ? NONE :
                 (type.equals(SINGLECOLUMN.toString()) ? SINGLECOLUMN :
                  (type.equals(MULTIROW.toString()) ? MULTIROW : null)
                 )
                )
               )
              )
             )
            )
        );
    }
}
