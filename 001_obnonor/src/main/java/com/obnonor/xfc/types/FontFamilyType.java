/*
 * Maps font family names to FontFamilyType. A known name returns one of six shared constants, and
 * any other family name is wrapped in a new instance, the same way ColorType handles colors.
 */
package com.obnonor.xfc.types;

public class FontFamilyType {
  protected String _value;
  public FontFamilyType(String value)
  {
    _value = value;
  }
  public String toString()
  {
    return _value;
  }
  
  public static final FontFamilyType DIALOG_INPUT = new FontFamilyType("dialog-input");
  public static final FontFamilyType DIALOG = new FontFamilyType("dialog");
  public static final FontFamilyType SERIF = new FontFamilyType("serif");
  public static final FontFamilyType SANS_SERIF = new FontFamilyType("sans-serif");
  public static final FontFamilyType DEFAULT = new FontFamilyType("default");
  public static final FontFamilyType MONOSPACED = new FontFamilyType("monospaced");
  
  /**
   * Matches case-sensitively, so "serif" gives SERIF while "Serif" becomes a new instance; null
   * gives null.
   */
  public static FontFamilyType findType(String value)
  {
    if (value == null) return null;
    if (value.equals(DIALOG_INPUT.toString()))
    {
      return DIALOG_INPUT;
    }
    if (value.equals(DIALOG.toString()))
    {
      return DIALOG;
    }
    if (value.equals(SERIF.toString()))
    {
      return SERIF;
    }
    if (value.equals(SANS_SERIF.toString()))
    {
      return SANS_SERIF;
    }
    if (value.equals(DEFAULT.toString()))
    {
      return DEFAULT;
    }
    if (value.equals(MONOSPACED.toString()))
    {
      return MONOSPACED;
    }
     
    // Unknown names are kept as new, unshared instances, so repeated calls with the same name
    // return different objects.
    return new FontFamilyType(value);
  }
}
