/*
 * Wraps the two marker strings "#arrowhead1" and "#arrowhead2" as shared constants, converting
 * through toString and findType.
 */
package com.obnonor.nfc.types;

public class MarkerType {
    protected String _value;

    public static final MarkerType ARROWHEADONE = new MarkerType("#arrowhead1");
    public static final MarkerType ARROWHEAD2 = new MarkerType("#arrowhead2");

    private MarkerType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * The input must include the leading "#"; "arrowhead1" or null returns null.
     */
    public static MarkerType findType(String type) {
        return (type == null ? null :
            (type.equals(ARROWHEADONE.toString()) ? ARROWHEADONE :
             (type.equals(ARROWHEAD2.toString()) ? ARROWHEAD2 : null)
            )
        );
    }
}
