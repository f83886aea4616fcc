/*
 * Represents the two sort kinds "unstable" and "stable" as shared constants that toString and
 * findType convert to and from strings.
 */
package com.obnonor.nfc.types;

public class SortType {
    protected String _value;

    public static final SortType UNSTABLE = new SortType("unstable");
    public static final SortType STABLE = new SortType("stable");

    private SortType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Null or unmatched input returns null.
     */
    public static SortType findType(String type) {
        return (type == null ? null :
            (type.equals(UNSTABLE.toString()) ? UNSTABLE :
             (type.equals(STABLE.toString()) ? STABLE : null)
            )
        );
    }
}
