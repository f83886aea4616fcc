/*
 * Names 8 data kinds as fixed DataType constants and resolves their string forms back to them
 * through findType.
 */
package com.obnonor.xfc.types;

public class DataType {
  protected String _value;
  /**
   * Private, so the constants below are the only instances, and they can be compared with ==.
   */
  private DataType(String value)
  {
    _value = value;
  }
  public String toString()
  {
    return _value;
  }
  
  public static final DataType DOUBLE = new DataType("double");
  public static final DataType BIGINTEGER = new DataType("bigInteger");
  public static final DataType STRING = new DataType("string");
  public static final DataType INTEGER = new DataType("integer");
  public static final DataType FLOAT = new DataType("float");
  public static final DataType BIGDECIMAL = new DataType("bigDecimal");
  public static final DataType LONG = new DataType("long");
  public static final DataType NUMBER = new DataType("number");
  
  /**
   * Exact, case-sensitive match against each constant's text. For example, "bigDecimal" gives
   * BIGDECIMAL, whereas "BigDecimal", any other unknown name, or null gives null.
   */
  public static DataType findType(String value)
  {
    if (value == null) return null;
    if (value.equals(DOUBLE.toString()))
    {
      return DOUBLE;
    }
    if (value.equals(BIGINTEGER.toString()))
    {
      return BIGINTEGER;
    }
    if (value.equals(STRING.toString()))
    {
      return STRING;
    }
    if (value.equals(INTEGER.toString()))
    {
      return INTEGER;
    }
    if (value.equals(FLOAT.toString()))
    {
      return FLOAT;
    }
    if (value.equals(BIGDECIMAL.toString()))
    {
      return BIGDECIMAL;
    }
    if (value.equals(LONG.toString()))
    {
      return LONG;
    }
    if (value.equals(NUMBER.toString()))
    {
      return NUMBER;
    }
    
    return null;
  }
}
