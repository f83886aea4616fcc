/*
 * Names three series kinds, "bar", "line" and "area", with one shared object per kind, converting
 * through toString and findType.
 */
package com.obnonor.nfc.types;

public class SeriesType {
    protected String _value;

    public static final SeriesType BAR = new SeriesType("bar");
    public static final SeriesType LINE = new SeriesType("line");
    public static final SeriesType AREA = new SeriesType("area");

    private SeriesType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Exact match only; "Bar", null or any other string returns null.
     */
    public static SeriesType findType(String type) {
        return (type == null ? null :
            (type.equals(BAR.toString()) ? BAR :
             (type.equals(LINE.toString()) ? LINE :
              (type.equals(AREA.toString()) ? AREA : null)
             )
            )
        );
    }
}
