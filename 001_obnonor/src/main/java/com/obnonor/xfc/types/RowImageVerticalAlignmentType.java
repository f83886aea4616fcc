package com.obnonor.xfc.types;

/**
 *  Describes vertical alignment properties for row images.
 *
 *
 */
public class RowImageVerticalAlignmentType {
    protected String _value;

    /**
     * Row images support only "top" and "center". There is no bottom constant, so
     * findType("bottom") returns null.
     */
    public static final RowImageVerticalAlignmentType TOP = new RowImageVerticalAlignmentType("top");
    public static final RowImageVerticalAlignmentType CENTER = new RowImageVerticalAlignmentType("center");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "top").
     */
    private RowImageVerticalAlignmentType(String value) {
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
     * Returns the predefined <b>RowImageVerticalAlignmentType</b> instance whose string form
     * equals the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static RowImageVerticalAlignmentType findType(String value) {
        // Null input returns null without throwing. Any returned instance is one of the two
        // constants, so == comparison works.
        if (value == null) {
            return null;
        }
        if (value.equals(TOP.toString())) {
            return TOP;
        }
        if (value.equals(CENTER.toString())) {
            return CENTER;
        }
        return null;
    }
}
