/*
 * Wraps any font measure string without checking it; findType returns null only for null input.
 */
package com.obnonor.xfc.types;

public class FontMeasureType {
  protected String _value;
  public FontMeasureType(String value)
  {
    _value = value;
  }
  public String toString()
  {
    return _value;
  }
    
  public static FontMeasureType findType(String value)
  {
    if (value == null) return null;
    return new FontMeasureType(value);
  }
}
