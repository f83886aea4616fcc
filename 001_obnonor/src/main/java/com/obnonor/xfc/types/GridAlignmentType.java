package com.obnonor.xfc.types;

/**
 *  Describes alignment properties that are supported in <b>Grid</b>.
 *
 *
 */
public class GridAlignmentType {
    /**
     * Holds the exact string given to the constructor. toString returns it unchanged, so
     * findType(t.toString()) returns t for every constant.
     */
    protected String _value;

    public static final GridAlignmentType START = new GridAlignmentType("start");
    public static final GridAlignmentType END = new GridAlignmentType("end");
    public static final GridAlignmentType CENTER = new GridAlignmentType("center");
    public static final GridAlignmentType FILL = new GridAlignmentType("fill");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "start").
     */
    private GridAlignmentType(String value) {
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
     * Returns the predefined <b>GridAlignmentType</b> instance whose string form equals
     * the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static GridAlignmentType findType(String value) {
        // A null value yields null rather than an exception. An unknown value gives the same
        // result, so callers cannot tell the two apart.
        if (value == null) {
            return null;
        }
        // Comparison is case-sensitive, so "Start" or "FILL" returns null.
        if (value.equals(START.toString())) {
            return START;
        }
        if (value.equals(END.toString())) {
            return END;
        }
        if (value.equals(CENTER.toString())) {
            return CENTER;
        }
        if (value.equals(FILL.toString())) {
            return FILL;
        }
        return null;
    }
}
