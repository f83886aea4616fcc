package com.obnonor.xfc.types;

/**
 * Describes the tabPlacement properties.
 * 
 * 
 */
public class TabPlacementType {
    protected String _value;

    /**
     * The four placements are the only instances. The private constructor keeps the set closed, so
     * == comparison between results is reliable.
     */
    public static final TabPlacementType RIGHT = new TabPlacementType("right");

    public static final TabPlacementType TOP = new TabPlacementType("top");

    public static final TabPlacementType LEFT = new TabPlacementType("left");

    public static final TabPlacementType BOTTOM = new TabPlacementType("bottom");

    /**
     * 
     * This constructor is private. The list of available types is fixed.
     * 
     * @param value
     *            a String containing a property string constant (e.g.,
     *            "top").
     */
    private TabPlacementType(String value) {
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
     * Returns the predefined <b>TabPlacementType</b> instance whose string
     * form equals the given value.
     * 
     * @param value
     *            a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches
     *         none.
     */
    public static TabPlacementType findType(String value) {
        // Null and unknown strings both return null. Matching is case-sensitive, so "Top" or
        // "BOTTOM" is not recognised. The order of the checks has no effect because all four
        // strings differ.
        if (value == null) {
            return null;
        }
        if (value.equals(RIGHT.toString())) {
            return RIGHT;
        }
        if (value.equals(TOP.toString())) {
            return TOP;
        }
        if (value.equals(LEFT.toString())) {
            return LEFT;
        }
        if (value.equals(BOTTOM.toString())) {
            return BOTTOM;
        }
        return null;
    }
}
