/*
 * Defines four grid alignment constants, named by the strings "start", "end", "center" and "fill".
 * findType maps a string back to its constant, and toString returns the string.
 */
package com.obnonor.nfc.types;

public class GridAlignmentType {
    protected String _value;

    public static final GridAlignmentType START = new GridAlignmentType("start");
    public static final GridAlignmentType END = new GridAlignmentType("end");
    public static final GridAlignmentType CENTER = new GridAlignmentType("center");
    public static final GridAlignmentType FILL = new GridAlignmentType("fill");

    private GridAlignmentType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Null or unknown input returns null; the result for "start" is this class's START, an object
     * separate from the same-named constants of PackType and TabAlignmentType.
     */
    public static GridAlignmentType findType(String type) {
        return (type == null ? null :
            (type.equals(START.toString()) ? START :
             (type.equals(END.toString()) ? END :
              (type.equals(CENTER.toString()) ? CENTER :
               (type.equals(FILL.toString()) ? FILL : null)
              )
             )
            )
        );
    }
}
