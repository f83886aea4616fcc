/*
 * Defines the four tab placements "right", "top", "left" and "bottom" as one shared object each,
 * converting to and from those strings through toString and findType.
 */
package com.obnonor.nfc.types;

public class TabPlacementType {
    protected String _value;

    public static final TabPlacementType RIGHT = new TabPlacementType("right");
    public static final TabPlacementType TOP = new TabPlacementType("top");
    public static final TabPlacementType LEFT = new TabPlacementType("left");
    public static final TabPlacementType BOTTOM = new TabPlacementType("bottom");

    private TabPlacementType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Tests the names in declaration order with case-sensitive equals; "Top", null or any
     * unmatched text returns null.
     */
    public static TabPlacementType findType(String type) {
        return (type == null ? null :
            (type.equals(RIGHT.toString()) ? RIGHT :
             (type.equals(TOP.toString()) ? TOP :
              (type.equals(LEFT.toString()) ? LEFT :
               (type.equals(BOTTOM.toString()) ? BOTTOM : null)
              )
             )
            )
        );
    }
}
