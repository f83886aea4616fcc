/*
 * Provides the pack positions "start", "end" and "center" as shared constants that toString and
 * findType convert to and from their strings.
 */
package com.obnonor.nfc.types;

public class PackType {
    protected String _value;

    public static final PackType START = new PackType("start");
    public static final PackType END = new PackType("end");
    public static final PackType CENTER = new PackType("center");

    private PackType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Returns PackType's own constants, not those of other classes with the same strings; null or
     * unmatched input gives null.
     */
    public static PackType findType(String type) {
        return (type == null ? null :
            (type.equals(START.toString()) ? START :
             (type.equals(END.toString()) ? END :
              (type.equals(CENTER.toString()) ? CENTER : null)
             )
            )
        );
    }
}
