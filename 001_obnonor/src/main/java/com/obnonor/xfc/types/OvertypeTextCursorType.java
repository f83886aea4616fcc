package com.obnonor.xfc.types;

/**
 * Describes the text cursor shapes used in overtype mode.
 *
 *
 */
public class OvertypeTextCursorType {
    /**
     * Backs toString and is the exact string given to the constructor. As a result,
     * findType(c.toString()) returns c for each constant.
     */
    protected String _value;

    public static final OvertypeTextCursorType NORMAL = new OvertypeTextCursorType("normal");
    public static final OvertypeTextCursorType UNDERLINE = new OvertypeTextCursorType("underline");
    public static final OvertypeTextCursorType BLOCK = new OvertypeTextCursorType("block");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "block").
     */
    private OvertypeTextCursorType(String value) {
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
     * Returns the predefined <b>OvertypeTextCursorType</b> instance whose string form equals
     * the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static OvertypeTextCursorType findType(String value) {
        // Null returns null rather than throwing. Any other text, including "Block" or an empty
        // string, also returns null, because a match requires exact equality with one of the three
        // constants.
        if (value == null) {
            return null;
        }
        if (value.equals(NORMAL.toString())) {
            return NORMAL;
        }
        if (value.equals(UNDERLINE.toString())) {
            return UNDERLINE;
        }
        if (value.equals(BLOCK.toString())) {
            return BLOCK;
        }
        return null;
    }
}
