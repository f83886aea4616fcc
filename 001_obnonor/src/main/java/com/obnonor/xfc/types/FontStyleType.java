/*
 * Limits font style to two fixed instances, ITALIC and NORMAL, behind a private constructor.
 */
package com.obnonor.xfc.types;

public class FontStyleType {
  protected String _value;
  private FontStyleType(String value)
  {
    _value = value;
  }
  public String toString()
  {
    return _value;
  }
  
  public static final FontStyleType ITALIC = new FontStyleType("italic");
  public static final FontStyleType NORMAL = new FontStyleType("normal");
  
  /**
   * Exact lowercase match of "italic" or "normal"; any other text, or null, gives null.
   */
  public static FontStyleType findType(String value)
  {
    if (value == null) return null;
    if (value.equals(ITALIC.toString()))
    {
      return ITALIC;
    }
    if (value.equals(NORMAL.toString()))
    {
      return NORMAL;
    }
    
    return null;
  }
}
