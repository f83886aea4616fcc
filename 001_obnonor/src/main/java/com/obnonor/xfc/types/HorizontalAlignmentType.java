package com.obnonor.xfc.types;

/**
 *  Describes horizontal alignment properties.
 *
 *
 */
public class HorizontalAlignmentType {
    protected String _value;

    /**
     * These three constants are the only instances. The private constructor keeps the set fixed,
     * so == comparison between instances is reliable.
     */
    public static final HorizontalAlignmentType RIGHT = new HorizontalAlignmentType("right");
    public static final HorizontalAlignmentType LEFT = new HorizontalAlignmentType("left");
    public static final HorizontalAlignmentType CENTER = new HorizontalAlignmentType("center");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "left").
     */
    private HorizontalAlignmentType(String value) {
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
     * Returns the predefined <b>HorizontalAlignmentType</b> instance whose string form equals
     * the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static HorizontalAlignmentType findType(String value) {
        if (value == null) {
            return null;
        }
        // Strings must match exactly, including case. This "center" is a separate object from the
        // "center" constants of the other alignment classes, so they are not interchangeable.
        if (value.equals(RIGHT.toString())) {
            return RIGHT;
        }
        if (value.equals(LEFT.toString())) {
            return LEFT;
        }
        if (value.equals(CENTER.toString())) {
            return CENTER;
        }
        return null;
    }
}
