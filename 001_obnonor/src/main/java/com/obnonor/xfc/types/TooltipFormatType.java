package com.obnonor.xfc.types;

/**
 * Describes whether tooltip text is rich text or not.
 *
 *
 */
public class TooltipFormatType {
    protected String _value;

    /**
     * The strings are all lower case with no separator. "richText" or "rich-text" will not match
     * in findType.
     */
    public static final TooltipFormatType RICHTEXT = new TooltipFormatType("richtext");
    public static final TooltipFormatType NONRICHTEXT = new TooltipFormatType("nonrichtext");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "richtext").
     */
    private TooltipFormatType(String value) {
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
     * Returns the predefined <b>TooltipFormatType</b> instance whose string form equals
     * the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static TooltipFormatType findType(String value) {
        // Null returns null without throwing. Since the constructor is private, a non-null result
        // is RICHTEXT or NONRICHTEXT and can be tested with ==.
        if (value == null) {
            return null;
        }
        if (value.equals(RICHTEXT.toString())) {
            return RICHTEXT;
        }
        if (value.equals(NONRICHTEXT.toString())) {
            return NONRICHTEXT;
        }
        return null;
    }
}
