/*
 * Holds the two orientations "horizontal" and "vertical" as shared constants, with toString and
 * findType converting to and from those strings.
 */
package com.obnonor.nfc.types;

public class OrientationType {
    protected String _value;

    public static final OrientationType HORIZONTAL = new OrientationType("horizontal");
    public static final OrientationType VERTICAL = new OrientationType("vertical");

    private OrientationType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Null, or any string other than these two exact names, returns null.
     */
    public static OrientationType findType(String type) {
        return (type == null ? null :
            (type.equals(HORIZONTAL.toString()) ? HORIZONTAL :
             (type.equals(VERTICAL.toString()) ? VERTICAL : null)
            )
        );
    }
}
