/*
 * Defines a fixed set of cursor constants, each a single instance that holds its name, and
 * findType maps a name back to its constant. The constructor is private, so only the fourteen
 * declared instances exist and callers can compare them by reference. findType tests the name
 * against each constant in turn with exact, case-sensitive equality. It returns null for null or
 * unknown input.
 */
package com.obnonor.nfc.types;

/**
 * Represents a Cursor Type
 *
 */
public class CursorType
{
    protected String _value;

    private CursorType(String value)
    {
        _value = value;
    }

    /**
     * Returns the String representation of the value
     *
     * @return the CursorType String representation
     */
    public String toString()
    {
        return _value;
    }

    /**
     * Finds an CursorType constant with the specified value.
     *
     *  @param value the String representation of the CursorType
     *  @return the matching CursorType or null if one could not
     *          be found
     */
    public static CursorType findType(String value)
    {
        // Null is turned away first, because calling equals on it would throw.
        if (value == null) return null;
        // The checks run in declaration order and stop at the first match. For example, "move"
        // fails thirteen comparisons and matches on the fourteenth, while "Move" matches nothing
        // and returns null.
        if (value.equals(NORTHWESTRESIZE.toString()))
            return NORTHWESTRESIZE;
        if (value.equals(SOUTHWESTRESIZE.toString()))
            return SOUTHWESTRESIZE;
        if (value.equals(CROSSHAIR.toString()))
            return CROSSHAIR;
        if (value.equals(NORTHEASTRESIZE.toString()))
            return NORTHEASTRESIZE;
        if (value.equals(DEFAULT.toString()))
            return DEFAULT;
        if (value.equals(WESTRESIZE.toString()))
            return WESTRESIZE;
        if (value.equals(TEXT.toString()))
            return TEXT;
        if (value.equals(SOUTHEASTRESIZE.toString()))
            return SOUTHEASTRESIZE;
        if (value.equals(HAND.toString()))
            return HAND;
        if (value.equals(WAIT.toString()))
            return WAIT;
        if (value.equals(SOUTHRESIZE.toString()))
            return SOUTHRESIZE;
        if (value.equals(NORTHRESIZE.toString()))
            return NORTHRESIZE;
        if (value.equals(EASTRESIZE.toString()))
            return EASTRESIZE;
        if (value.equals(MOVE.toString()))
            return MOVE;
        // Reached for any name not spelled exactly like a constant. A new constant needs its own
        // branch above, or a lookup of it ends here.
        return null;
    }

 //////////////////// Constants /////////////////
    public static final CursorType NORTHWESTRESIZE = new CursorType("northwestResize");
    public static final CursorType SOUTHWESTRESIZE = new CursorType("southwestResize");
    public static final CursorType CROSSHAIR = new CursorType("crosshair");
    public static final CursorType NORTHEASTRESIZE = new CursorType("northeastResize");
    public static final CursorType DEFAULT = new CursorType("default");
    public static final CursorType WESTRESIZE = new CursorType("westResize");
    public static final CursorType TEXT = new CursorType("text");
    public static final CursorType SOUTHEASTRESIZE = new CursorType("southeastResize");
    public static final CursorType HAND = new CursorType("hand");
    public static final CursorType WAIT = new CursorType("wait");
    public static final CursorType SOUTHRESIZE = new CursorType("southResize");
    public static final CursorType NORTHRESIZE = new CursorType("northResize");
    public static final CursorType EASTRESIZE = new CursorType("eastResize");
    public static final CursorType MOVE = new CursorType("move");
}
