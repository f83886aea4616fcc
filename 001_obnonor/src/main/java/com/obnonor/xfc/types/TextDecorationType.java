package com.obnonor.xfc.types;

/**
 * Describes the different text decoration types supported by XFC.
 *
 */
public class TextDecorationType {
    protected String _value;

    public static final TextDecorationType NONE = new TextDecorationType("none");
    /**
     * The constant name uses an underscore but its string uses a hyphen. findType("line_through")
     * returns null; only "line-through" matches.
     */
    public static final TextDecorationType LINE_THROUGH = new TextDecorationType("line-through");
    public static final TextDecorationType OVERLINE = new TextDecorationType("overline");
    public static final TextDecorationType UNDERLINE = new TextDecorationType("underline");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "underline").
     */
    private TextDecorationType(String value) {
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
     * Returns the predefined <b>TextDecorationType</b> instance whose string form equals
     * the given value.
     *
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static TextDecorationType findType(String value) {
        // Null returns null without throwing. NONE is a real instance, distinct from the null
        // returned for an unrecognised string, so callers can tell "no decoration" from "unknown".
        if (value == null) {
            return null;
        }
        if (value.equals(NONE.toString())) {
            return NONE;
        }
        if (value.equals(LINE_THROUGH.toString())) {
            return LINE_THROUGH;
        }
        if (value.equals(OVERLINE.toString())) {
            return OVERLINE;
        }
        if (value.equals(UNDERLINE.toString())) {
            return UNDERLINE;
        }
        return null;
    }
}
