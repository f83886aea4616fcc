/*
 * Defines six title positions, "top", "bottom" and the four above/below combinations, as one
 * shared object each. toString returns the position string, and findType maps a string back to its
 * object.
 */
package com.obnonor.nfc.types;

public class TitlePositionType {
    protected String _value;

    public static final TitlePositionType TOP = new TitlePositionType("top");
    public static final TitlePositionType BELOWBOTTOM = new TitlePositionType("belowBottom");
    public static final TitlePositionType ABOVETOP = new TitlePositionType("aboveTop");
    public static final TitlePositionType ABOVEBOTTOM = new TitlePositionType("aboveBottom");
    public static final TitlePositionType BOTTOM = new TitlePositionType("bottom");
    public static final TitlePositionType BELOWTOP = new TitlePositionType("belowTop");

    private TitlePositionType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Each test is a whole-string, case-sensitive match, so "top" finds TOP and is never confused
     * with "aboveTop"; null or unmatched input such as "belowtop" returns null.
     */
    public static TitlePositionType findType(String type) {
        return (type == null ? null :
            (type.equals(TOP.toString()) ? TOP :
             (type.equals(BELOWBOTTOM.toString()) ? BELOWBOTTOM :
              (type.equals(ABOVETOP.toString()) ? ABOVETOP :
               (type.equals(ABOVEBOTTOM.toString()) ? ABOVEBOTTOM :
                (type.equals(BOTTOM.toString()) ? BOTTOM :
                 (type.equals(BELOWTOP.toString()) ? BELOWTOP : null)
                )
               )
              )
             )
            )
        );
    }
}
