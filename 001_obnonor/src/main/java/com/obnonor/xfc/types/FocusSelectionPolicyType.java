/*
 * Defines four focus selection policies as fixed constants behind a private constructor and
 * matches them from their lowercase string forms.
 */
package com.obnonor.xfc.types;

public class FocusSelectionPolicyType {
  protected String _value;
  private FocusSelectionPolicyType(String value)
  {
    _value = value;
  }
  public String toString()
  {
    return _value;
  }
  
  public static final FocusSelectionPolicyType LAST = new FocusSelectionPolicyType("last");
  public static final FocusSelectionPolicyType START = new FocusSelectionPolicyType("start");
  public static final FocusSelectionPolicyType END = new FocusSelectionPolicyType("end");
  public static final FocusSelectionPolicyType ALL = new FocusSelectionPolicyType("all");
  
  /**
   * Returns the constant whose text exactly equals the input, such as "all" giving ALL; any other
   * string, including "All", and null give null.
   */
  public static FocusSelectionPolicyType findType(String value)
  {
    if (value == null) return null;
    if (value.equals(LAST.toString()))
    {
      return LAST;
    }
    if (value.equals(START.toString()))
    {
      return START;
    }
    if (value.equals(END.toString()))
    {
      return END;
    }
    if (value.equals(ALL.toString()))
    {
      return ALL;
    }
    
    return null;
  }
}
