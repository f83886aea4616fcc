/*
 * Limits font weight to two fixed instances, BOLD and NORMAL; this NORMAL is a separate object
 * from FontStyleType's, even though both hold the same text.
 */
package com.obnonor.xfc.types;

public class FontWeightType {
  protected String _value;
  private FontWeightType(String value)
  {
    _value = value;
  }
  public String toString()
  {
    return _value;
  }
  
  public static final FontWeightType BOLD = new FontWeightType("bold");
  public static final FontWeightType NORMAL = new FontWeightType("normal");

  /**
   * Exact lowercase match of "bold" or "normal"; anything else, or null, returns null.
   */
  public static FontWeightType findType(String value)
  {
    if (value == null) return null;
    if (value.equals(BOLD.toString()))
    {
      return BOLD;
    }
    if (value.equals(NORMAL.toString()))
    {
      return NORMAL;
    }
    
    return null;
  }
}
