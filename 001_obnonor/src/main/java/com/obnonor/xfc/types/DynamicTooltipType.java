/*
 * Represents the tooltip setting as one of two fixed instances, TRUE and FALSE, each built from
 * its string form.
 */
package com.obnonor.xfc.types;

public class DynamicTooltipType {
  protected String _value;
  private DynamicTooltipType(String value)
  {
    _value = value;
  }
  public String toString()
  {
    return _value;
  }
  
  public static final DynamicTooltipType TRUE = new DynamicTooltipType("true");
  public static final DynamicTooltipType FALSE = new DynamicTooltipType("false");
  
  /**
   * Only the exact lowercase strings "true" and "false" match; "TRUE", any other text, or null
   * gives null.
   */
  public static DynamicTooltipType findType(String value)
  {
    if (value == null) return null;
    if (value.equals(TRUE.toString()))
    {
      return TRUE;
    }
    if (value.equals(FALSE.toString()))
    {
      return FALSE;
    }
    
    return null;
  }
}
