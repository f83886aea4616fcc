package com.obnonor.xfc.types;

/**
 *
 * Describes tab alignment properties.
 *
 *
 */
public class TabAlignmentType {
    protected String _value;

    /**
     * Two fixed instances. Unlike GridAlignmentType there is no center or fill, so
     * findType("center") returns null here.
     */
    public static final TabAlignmentType START = new TabAlignmentType("start");
    public static final TabAlignmentType END = new TabAlignmentType("end");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "start").
     */
    private TabAlignmentType(String value) {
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
     * Returns the predefined <b>TabAlignmentType</b> instance whose string form equals
     * the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static TabAlignmentType findType(String value) {
        // Null returns null without throwing. Matching against "start" and "end" is exact and
        // case-sensitive.
        if (value == null) {
            return null;
        }
        if (value.equals(START.toString())) {
            return START;
        }
        if (value.equals(END.toString())) {
            return END;
        }
        return null;
    }
}
