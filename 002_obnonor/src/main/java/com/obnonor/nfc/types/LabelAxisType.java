/*
 * Provides the three label axis kinds "time", "real" and "custom" as single shared instances,
 * converting between them and their strings through toString and findType.
 */
package com.obnonor.nfc.types;

public class LabelAxisType {
    protected String _value;

    public static final LabelAxisType TIME = new LabelAxisType("time");
    public static final LabelAxisType REAL = new LabelAxisType("real");
    public static final LabelAxisType CUSTOM = new LabelAxisType("custom");

    private LabelAxisType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Case-sensitive lookup; "Time", null or any other unmatched string returns null.
     */
    public static LabelAxisType findType(String type) {
        return (type == null ? null :
            (type.equals(TIME.toString()) ? TIME :
             (type.equals(REAL.toString()) ? REAL :
              (type.equals(CUSTOM.toString()) ? CUSTOM : null)
             )
            )
        );
    }
}
