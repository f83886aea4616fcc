package com.obnonor.xfc.types;

/**
 * Describes possible selection mode properties.
 * 
 * 
 */
public class SelectionModeType {
    protected String _value;

    /**
     * Seven fixed instances; the private constructor prevents any others. "singleRow", "none" and
     * "multiRow" also appear in ListBoxSelectionModeType, but those are separate objects of
     * another class.
     */
    public static final SelectionModeType MULTICOLUMN = new SelectionModeType("multiColumn");
    public static final SelectionModeType SINGLECELL = new SelectionModeType("singleCell");
    public static final SelectionModeType SINGLEROW = new SelectionModeType("singleRow");
    public static final SelectionModeType MULTICELL = new SelectionModeType("multiCell");
    public static final SelectionModeType NONE = new SelectionModeType("none");
    public static final SelectionModeType SINGLECOLUMN = new SelectionModeType("singleColumn");
    public static final SelectionModeType MULTIROW = new SelectionModeType("multiRow");

    /** 
     * This constructor is private. The list of available types is fixed.
     * 
     * @param value
     *            a String containing a property string constant (e.g.,
     *            "singleCell").
     */
    private SelectionModeType(String value) {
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
     * Returns the predefined <b>SelectionModeType</b> instance whose string
     * form equals the given value.
     * 
     * @param value
     *            a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches
     *         none.
     */
    public static SelectionModeType findType(String value) {
        // Null returns null, as does any string that is not one of the seven camel-case forms;
        // "singlerow" or "SingleRow" does not match. A new mode needs both a constant and a branch
        // below, or findType will not return it.
        if (value == null) {
            return null;
        }
        if (value.equals(MULTICOLUMN.toString())) {
            return MULTICOLUMN;
        }
        if (value.equals(SINGLECELL.toString())) {
            return SINGLECELL;
        }
        if (value.equals(SINGLEROW.toString())) {
            return SINGLEROW;
        }
        if (value.equals(MULTICELL.toString())) {
            return MULTICELL;
        }
        if (value.equals(NONE.toString())) {
            return NONE;
        }
        if (value.equals(SINGLECOLUMN.toString())) {
            return SINGLECOLUMN;
        }
        if (value.equals(MULTIROW.toString())) {
            return MULTIROW;
        }
        return null;
    }
}
