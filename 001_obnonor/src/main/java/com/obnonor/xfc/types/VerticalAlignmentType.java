package com.obnonor.xfc.types;

/**
 *  Describes vertical alignment properties.
 *
 *
 */
public class VerticalAlignmentType {
    protected String _value;

    /**
     * Three fixed instances. They are separate from the TOP and CENTER of
     * RowImageVerticalAlignmentType even though the strings match, so the two classes are not
     * interchangeable.
     */
    public static final VerticalAlignmentType TOP = new VerticalAlignmentType("top");
    public static final VerticalAlignmentType BOTTOM = new VerticalAlignmentType("bottom");
    public static final VerticalAlignmentType CENTER = new VerticalAlignmentType("center");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "top").
     */
    private VerticalAlignmentType(String value) {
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
     * Returns the predefined <b>VerticalAlignmentType</b> instance whose string form equals
     * the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static VerticalAlignmentType findType(String value) {
        // Null and unknown strings both return null. Matching is exact and case-sensitive, so
        // "middle" or "Top" is not recognised.
        if (value == null) {
            return null;
        }
        if (value.equals(TOP.toString())) {
            return TOP;
        }
        if (value.equals(BOTTOM.toString())) {
            return BOTTOM;
        }
        if (value.equals(CENTER.toString())) {
            return CENTER;
        }
        return null;
    }
}
