/*
 * Wraps the two percentage strings "100%" and "0%" as shared constants; toString returns the
 * string and findType turns it back into its constant.
 */
package com.obnonor.nfc.types;

public class GradientCoordinateType {
    protected String _value;

    public static final GradientCoordinateType ONE_HUNDRED_PERCENT = new GradientCoordinateType("100%");
    public static final GradientCoordinateType ZERO_PERCENT = new GradientCoordinateType("0%");

    private GradientCoordinateType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * The match is exact, so "100 %" or "100" returns null, as does null input.
     */
    public static GradientCoordinateType findType(String type) {
        return (type == null ? null :
            (type.equals(ONE_HUNDRED_PERCENT.toString()) ? ONE_HUNDRED_PERCENT :
             (type.equals(ZERO_PERCENT.toString()) ? ZERO_PERCENT : null)
            )
        );
    }
}
