/*
 * Converts cursor names held as strings into one of 14 fixed CursorType instances. The constructor
 * is private, so these constants are the only instances that can exist. findType returns null for
 * any name that is not among them.
 */
package com.obnonor.xfc.types;

public class CursorType {
  protected String _value;
  /**
   * Private, so no instance beyond the constants below can be created, and == is enough to tell
   * two cursors apart.
   */
  private CursorType(String value)
  {
    _value = value;
  }
  public String toString()
  {
    return _value;
  }
  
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
  
  /**
   * Returns the constant whose text equals the input exactly and case-sensitively. For example,
   * "move" gives MOVE, while "Move" gives null; null input returns null before any comparison,
   * which keeps value.equals from throwing.
   */
  public static CursorType findType(String value)
  {
    if (value == null) return null;
    if (value.equals(NORTHWESTRESIZE.toString()))
    {
      return NORTHWESTRESIZE;
    }
    if (value.equals(SOUTHWESTRESIZE.toString()))
    {
      return SOUTHWESTRESIZE;
    }
    if (value.equals(CROSSHAIR.toString()))
    {
      return CROSSHAIR;
    }
    if (value.equals(NORTHEASTRESIZE.toString()))
    {
      return NORTHEASTRESIZE;
    }
    if (value.equals(DEFAULT.toString()))
    {
      return DEFAULT;
    }
    if (value.equals(WESTRESIZE.toString()))
    {
      return WESTRESIZE;
    }
    if (value.equals(TEXT.toString()))
    {
      return TEXT;
    }
    if (value.equals(SOUTHEASTRESIZE.toString()))
    {
      return SOUTHEASTRESIZE;
    }
    if (value.equals(HAND.toString()))
    {
      return HAND;
    }
    if (value.equals(WAIT.toString()))
    {
      return WAIT;
    }
    if (value.equals(SOUTHRESIZE.toString()))
    {
      return SOUTHRESIZE;
    }
    if (value.equals(NORTHRESIZE.toString()))
    {
      return NORTHRESIZE;
    }
    if (value.equals(EASTRESIZE.toString()))
    {
      return EASTRESIZE;
    }
    if (value.equals(MOVE.toString()))
    {
      return MOVE;
    }
    
    // Unmatched names are reported as null rather than wrapped, so callers must handle a missing
    // cursor.
    return null;
  }
}
