/*
 * Holds the two tab alignments "start" and "end" as shared constants, with toString returning the
 * string and findType mapping it back.
 */
package com.obnonor.nfc.types;

public class TabAlignmentType {
    protected String _value;

    public static final TabAlignmentType START = new TabAlignmentType("start");
    public static final TabAlignmentType END = new TabAlignmentType("end");

    private TabAlignmentType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Exact match; anything else, including "center" or null, returns null.
     */
    public static TabAlignmentType findType(String type) {
        return (type == null ? null :
            (type.equals(START.toString()) ? START :
             (type.equals(END.toString()) ? END : null)
            )
        );
    }
}
